/*
 * Stores bookmarks in the bookmark table, each as a serialized BusinessObject in the item column
 * keyed by its id, with an optional type and a timestamp. Writes come through the two insert
 * methods and updateDB; reads return deserialized objects, raw strings or the ids of rows that no
 * longer deserialize. The class has its own static connection, separate from the base class's, and
 * all methods reach it through the overridden getDB. Type-filtered reads depend on the type
 * column, which the base onCreate adds.
 */
package com.library.db.helper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.text.TextUtils;
import android.util.Log;

import com.library.basemodels.BusinessObject;
import com.library.util.Serializer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class BookmarkDBHelper extends BaseDBHelper {
	
	public static final String BOOKMARK_TABLE = "bookmark_table";
	public static final String COL_BMARK_ID = "bookmark_id";
	public static final String COL_BMARK_ITEM = "bookmark_item";
    public static final String COL_BMARK_TIME_STAMP = "bookmark_time_stamp";
    public static final String COL_BMARK_STRING = "bookmark_string";
	public static final String COL_BMARK_TYPE = "bookmark_type";
	/**
	 * Hides the base class's connection field, so closeDB on this class closes only this
	 * connection and not the one the base class's getDB opens.
	 */
	private static SQLiteDatabase mDB = null;

	
	public BookmarkDBHelper(Context context) {
		super(context);
	}

    /**
     * Returns true when at least one row has the object's id; any exception, such as a failed
     * query, yields false.
     */
    public boolean checkIfExist(BusinessObject object) {
	  	boolean exist=false;
	  	Cursor cursor=null;
	  	try{
	  		cursor = getDB().rawQuery("Select * from " + BOOKMARK_TABLE + " where " + COL_BMARK_ID + " = ?", new String[]{object.getId()});
	    	
		  	if (cursor.getCount() > 0) {
		  		exist= true;
	        }
		}catch(Exception e){
		}finally {
			if(cursor != null)
				cursor.close();
		}
		return exist; 
	  	
  	}
    
    /**
     * onCreate recreates every table with IF NOT EXISTS, so only the bookmark table is rebuilt
     * empty, and it gets its string and type columns back.
     */
    public void clearData() {
    	SQLiteDatabase db=getDB();
		db.execSQL("DROP TABLE IF EXISTS " + BOOKMARK_TABLE);
		this.onCreate(db);
    }
    
    @Override
    public synchronized SQLiteDatabase getDB() {
    	if (mDB == null || !mDB.isOpen()) {
    		mDB = getWritableDatabase();
        }
        return mDB;
    }
    
	@Override
	public void closeDB() {
		if(mDB!= null && mDB.isOpen()){
			mDB.close();
		}
	}
	
    /**
     * The delete runs inside a transaction; an SQLiteException skips setTransactionSuccessful, so
     * endTransaction rolls the delete back.
     */
    public void delete(String id) {
        SQLiteDatabase sqLiteDatabase = null;
        try {
            sqLiteDatabase = getDB();
            sqLiteDatabase.beginTransaction();
            sqLiteDatabase.delete(BOOKMARK_TABLE, COL_BMARK_ID+"=?", new String[]{id});
            sqLiteDatabase.setTransactionSuccessful();
        } catch (SQLiteException sqliteException) {
        } finally {
            sqLiteDatabase.endTransaction();
        }
    }
    
    /**
     * The timestamp is a local-time string from getDateTime, whereas the four-argument insert lets
     * SQLite stamp CURRENT_TIMESTAMP, which is UTC. The type column is not set here, so it takes
     * its default of -1. An id that already exists makes insert return -1 and leaves the old row
     * unchanged.
     */
    public void insert(String jsonString, String dbId) {
		SQLiteDatabase db = getDB();

        ContentValues cv = new ContentValues();
        cv.put(COL_BMARK_ITEM, jsonString);
        cv.put(COL_BMARK_ID, dbId);
        cv.put(COL_BMARK_TIME_STAMP, getDateTime());

		String whereClause = COL_BMARK_ID;

        // The second argument of insert is the null-column hack, not a where clause; it matters
        // only when the values are empty, which they never are here.
        db.insert(BOOKMARK_TABLE, whereClause, cv);
	}

    public void insert(String jsonString, String bookmarkTypeString, String dbId, int bookmarkType) {
        SQLiteDatabase db = getDB();

        // The type goes into the SQL text as an integer literal; the other three values are bound.
        // Unlike SQLiteDatabase.insert, execSQL throws on a duplicate id.
        db.execSQL("INSERT INTO " + BOOKMARK_TABLE + " (" + COL_BMARK_ID + "," + COL_BMARK_ITEM + "," + COL_BMARK_STRING + "," +COL_BMARK_TYPE + "," + COL_BMARK_TIME_STAMP + ") " +
                "VALUES(?,?,?,"+bookmarkType+",CURRENT_TIMESTAMP)", new Object[]{dbId, jsonString, bookmarkTypeString});
    }

	private String getDateTime() {
		 SimpleDateFormat dateFormat = new SimpleDateFormat(
					"yyyy-MM-dd HH:mm:ss", Locale.getDefault());
		 Date date = new Date();
		 return dateFormat.format(date);
	}


    /**
     * Collects the ids of rows of the given type whose stored item no longer deserializes. For
     * example, a row with id "42" whose item makes deserializeBookmark return null adds "42"; rows
     * that deserialize, and rows with an empty id, add nothing.
     */
    public ArrayList<String> getUnUpdatedMSID(int type) {
        SQLiteDatabase db = this.getDB();
        ArrayList<String> itemList = new ArrayList<>();
        Cursor cursor = null;
        try {
            String selectQuery = "SELECT * FROM " + BOOKMARK_TABLE;
            cursor = db.rawQuery(selectQuery, null);
            // A first unfiltered query tells whether the timestamp column exists; when it does,
            // the second query lists the newest rows first.
            if (cursor.getColumnIndex(COL_BMARK_TIME_STAMP) != -1) {
                selectQuery = "SELECT * FROM " + BOOKMARK_TABLE + " WHERE "+ COL_BMARK_TYPE +" = " +type+
                        " ORDER BY " + COL_BMARK_TIME_STAMP + " DESC";
            }else {
                selectQuery = "SELECT * FROM " + BOOKMARK_TABLE + " WHERE "+ COL_BMARK_TYPE +" = " +type ;
            }



            cursor.close();
            cursor = db.rawQuery(selectQuery, null);
            // looping through all rows and adding to list
            if (cursor.moveToFirst()) {
                do {
                    String rawObject = cursor.getString( cursor.getColumnIndex(COL_BMARK_ITEM));
                    String bookmarkID = cursor.getString( cursor.getColumnIndex(COL_BMARK_ID));

                    BusinessObject bookmarkBusinessObject = (BusinessObject) Serializer.deserializeBookmark(rawObject);

                    if(bookmarkBusinessObject==null){
                        if(!TextUtils.isEmpty(bookmarkID)){
                            itemList.add(bookmarkID);
                        }
                    }

                } while (cursor.moveToNext());
            }

        } catch (SQLiteException sqle) {
            Log.d("test", "ex " + sqle.toString());
        }
        finally {
            if(cursor != null)
                cursor.close();
        }

        return itemList;
    }

    /**
     * Returns every bookmark that deserializes, newest first when the timestamp column exists and
     * in table order otherwise; rows whose item fails to deserialize are silently left out.
     */
    public ArrayList<BusinessObject> getAllBookmarks() {
		SQLiteDatabase db = this.getDB();
		ArrayList<BusinessObject> itemList = new ArrayList<BusinessObject>();
        Cursor cursor = null;
		try {
			String selectQuery = "SELECT * FROM " + BOOKMARK_TABLE;

			cursor = db.rawQuery(selectQuery, null);

			if (cursor.getColumnIndex(COL_BMARK_TIME_STAMP) != -1) {
				selectQuery = "SELECT * FROM " + BOOKMARK_TABLE
						+ " ORDER BY " + COL_BMARK_TIME_STAMP + " DESC";
			}

			cursor.close();
			cursor = db.rawQuery(selectQuery, null);

			// looping through all rows and adding to list
			if (cursor.moveToFirst()) {
				do {
					String rawObject = cursor.getString( cursor.getColumnIndex(COL_BMARK_ITEM));
					BusinessObject bookmarkObject = (BusinessObject) Serializer.deserializeBookmark(rawObject);
					if(bookmarkObject!=null)
						itemList.add(bookmarkObject);


				} while (cursor.moveToNext());
			}

		} catch (SQLiteException sqle) {
			Log.d("test", "ex " + sqle.toString());
		}finally {
            if(cursor != null)
                cursor.close();
        }

		return itemList;
    }

    /**
     * Same as getAllBookmarks, limited to rows whose type column equals bookmarkType; both
     * branches filter on the type column, and only the ordering depends on the timestamp probe.
     */
    public ArrayList<BusinessObject> getAllBookmarks(int bookmarkType) {
        SQLiteDatabase db = this.getDB();
        ArrayList<BusinessObject> itemList = new ArrayList<BusinessObject>();
        Cursor cursor = null;
        try {
            String selectQuery = "SELECT * FROM " + BOOKMARK_TABLE;

            cursor = db.rawQuery(selectQuery, null);

            if (cursor.getColumnIndex(COL_BMARK_TIME_STAMP) != -1) {
                selectQuery = "SELECT * FROM " + BOOKMARK_TABLE + " WHERE "+ COL_BMARK_TYPE +" = " +bookmarkType+
                        " ORDER BY " + COL_BMARK_TIME_STAMP + " DESC";
            }else {
                selectQuery = "SELECT * FROM " + BOOKMARK_TABLE + " WHERE "+ COL_BMARK_TYPE +" = " +bookmarkType ;
            }



            cursor.close();
            cursor = db.rawQuery(selectQuery, null);

            // looping through all rows and adding to list
            if (cursor.moveToFirst()) {
                do {
                    String rawObject = cursor.getString( cursor.getColumnIndex(COL_BMARK_ITEM));
                    BusinessObject bookmarkObject = (BusinessObject) Serializer.deserializeBookmark(rawObject);
                    if(bookmarkObject!=null)
                        itemList.add(bookmarkObject);


                } while (cursor.moveToNext());
            }

        } catch (SQLiteException sqle) {
            Log.d("test", "ex " + sqle.toString());
        }finally {
            if(cursor != null)
                cursor.close();
        }

        return itemList;
    }

	/**
	 * Returns every item string unfiltered and in table order, including ones that would not
	 * deserialize and null items.
	 */
	public ArrayList<String> getRawBookmarks() {
		SQLiteDatabase db = this.getDB();
		ArrayList<String> itemList = new ArrayList<String>();

		Cursor cursor = null;
		try {
			String selectQuery = "SELECT * FROM " + BOOKMARK_TABLE;

			cursor = db.rawQuery(selectQuery, null);

			// looping through all rows and adding to list
			if (cursor.moveToFirst()) {
				do {
					String rawObject = cursor.getString( cursor.getColumnIndex(COL_BMARK_ITEM));
					itemList.add(rawObject);
				} while (cursor.moveToNext());
			}

		} catch (SQLiteException sqle) {
			Log.d("test", "ex " + sqle.toString());
		}finally {
			if(cursor != null)
				cursor.close();
		}

		return itemList;
	}

	/**
	 * Each element is cast to BusinessObject; null elements and those with an empty id are
	 * skipped.
	 */
	public void updateDB(ArrayList<?> itemList){
		SQLiteDatabase db =getDB();
		for(int i=0; i<itemList.size(); i++){
			BusinessObject businessObject = (BusinessObject) itemList.get(i);
			if(businessObject !=null && !TextUtils.isEmpty(businessObject.getId()))
				updateDBRow(db,businessObject,businessObject.getId());
		}
		
	}
	
	/**
	 * Rewrites only the item column of the row with this id; if no such row exists nothing is
	 * inserted, and any failure is printed and ignored.
	 */
	private void updateDBRow(SQLiteDatabase db ,BusinessObject businessObject, String id){
		try{
			ContentValues values = new ContentValues();
			values.put(COL_BMARK_ITEM, Serializer.serialize(businessObject));
			db.update(BOOKMARK_TABLE, values,COL_BMARK_ID + "=?", new String[]{id});
		}catch(Exception e){
			e.printStackTrace();
		}
		
	}
}
