/*
 * Keeps bookmarks in one SQLite table, with each row holding a serialized item string under an id,
 * an optional type and a timestamp. Every instance shares one static database handle, which getDB
 * opens lazily and reopens after closeDB. Writes go through the insert overloads and updateDB.
 * Reads turn the item column back into objects through Serializer and unwrap photo and news
 * wrappers into business objects. Most reads first run a plain select to see whether the timestamp
 * column exists, then query again with a type filter and, where possible, newest-first ordering.
 */
package com.et.market.library.db.helper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.text.TextUtils;
import android.util.Log;

import com.et.market.models.BusinessObjectNew;
import com.et.market.models.NewNewsItems;
import com.et.market.models.PhotoItemNew;
import com.library.basemodels.BusinessObject;
import com.library.util.Serializer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class BookmarkDBHelper extends BaseDBHelper{
	/**
	 * Static, so all helper instances share one connection; getDB is synchronized, which keeps two
	 * callers from opening it at the same time.
	 */
	private static SQLiteDatabase mDB;
	public static final String BOOKMARK_TABLE   = "bookmark_table";
	public static final String COL_BMARK_ID   = "bookmark_id";
	public static final String COL_BMARK_ITEM = "bookmark_item";
	public static final String COL_BMARK_STRING = "bookmark_string";
	public static final String COL_BMARK_TIME_STAMP = "bookmark_time_stamp";
	public static final String COL_BMARK_TYPE = "bookmark_type";
	public BookmarkDBHelper(Context context) {
		super(context);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		super.onCreate(db);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		super.onUpgrade(db, oldVersion, newVersion);
	}

	@Override
	public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		super.onDowngrade(db, oldVersion, newVersion);
	}

	@Override
	public synchronized SQLiteDatabase getDB() {
		if (mDB == null || !mDB.isOpen()) {
			mDB = getWritableDatabase();
		}
		return mDB;
	}

	public void clearData(){
		SQLiteDatabase database = getDB();
		// Dropping the table removes every bookmark; onCreate, which only delegates to the base
		// class, is then called to rebuild the schema on the same handle.
		database.execSQL("DROP TABLE IF EXISTS "+BOOKMARK_TABLE);
		onCreate(database);
	}


	/**
	 * Uses device local time with zero-padded, fixed-width fields, so the strings sort as text in
	 * time order. The four-argument insert uses SQLite CURRENT_TIMESTAMP instead, which SQLite
	 * writes in UTC.
	 */
	private String getDateTime() {
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
		Date date = new Date();
		return dateFormat.format(date);
	}

	/**
	 * closes opened db
	 */
	@Override
	public void closeDB() {
		if (mDB != null && mDB.isOpen())
			mDB.close();
	}

	public void delete(String id) {
		SQLiteDatabase db = null;
		// A SQLiteException is swallowed; setTransactionSuccessful is then never reached, so
		// endTransaction rolls the delete back.
		try {
			db = this.getDB();
			db.beginTransaction();
			db.delete(BOOKMARK_TABLE, COL_BMARK_ID + "=?", new String[]{id});
			db.setTransactionSuccessful();
		} catch (SQLiteException ignored) {
		} finally {
			db.endTransaction();
		}
	}

	public void delete(ArrayList<String> bookmarkList) {
		SQLiteDatabase db = null;
		try {
			db = getDB();
			db.beginTransaction();
			// Builds one placeholder per id, bound in list order; for example, three ids give
			// "bookmark_id IN ( ?,?,? )", so one statement removes them all.
			int size = bookmarkList.size();
			String[] ids = bookmarkList.toArray(new String[size]);
			String[] args = new String[size];
			for (int i = 0; i < size; i++)
				args[i] = "?";
			db.delete(BOOKMARK_TABLE, COL_BMARK_ID + " IN ( " + TextUtils.join(",", args) + " ) ", ids);
			db.setTransactionSuccessful();
		} catch (SQLiteException ignored) {
		} finally {
			db.endTransaction();
		}
	}

	/**
	 * The id, item and JSON string are bound as arguments, while the int type is appended as a
	 * literal; SQLite fills the timestamp itself.
	 */
	public void insert(String item, String objectArrayToJSON, String id, int bookmarkType){
		SQLiteDatabase db = this.getDB();
		String insertQuery = new StringBuilder("INSERT INTO ").append(BOOKMARK_TABLE).append(" (").append(COL_BMARK_ID)
				.append(",").append(COL_BMARK_ITEM).append(",").append(COL_BMARK_STRING).append(",").append(COL_BMARK_TYPE)
				.append(",").append(COL_BMARK_TIME_STAMP).append(") VALUES(")
				.append("?").append(",").append("?")
				.append(",").append("?").append(",").append(bookmarkType)
				.append(",").append("CURRENT_TIMESTAMP").append(")").toString();
		db.execSQL(insertQuery, new Object[]{id, item, objectArrayToJSON});
	}

	public void insert(String itemData, String Id){
		SQLiteDatabase db = this.getDB();
		ContentValues values = new ContentValues();
		values.put(COL_BMARK_ITEM, itemData);
		values.put(COL_BMARK_ID, Id);
		values.put(COL_BMARK_TIME_STAMP, this.getDateTime());
		// The type column is not set here. SQLiteDatabase.insert reports failure by returning -1
		// rather than throwing, and that result is ignored.
		db.insert(BOOKMARK_TABLE, COL_BMARK_ID, values);
	}

	public ArrayList<BusinessObject> getAllBookmarks() {
		String selectQuery = "SELECT * FROM " + BOOKMARK_TABLE;
		SQLiteDatabase db = this.getDB();
		ArrayList<BusinessObject> arrayList = new ArrayList<>();
		Cursor cursor = null;
		try {
			// sort by timestamp only when the column exists
			cursor = db.rawQuery(selectQuery, null);
			if(cursor.getColumnIndex(COL_BMARK_TIME_STAMP) != -1)
				selectQuery = selectQuery + " ORDER BY "+COL_BMARK_TIME_STAMP+" DESC";
			cursor.close();
			cursor = db.rawQuery(selectQuery, null);
			if (cursor.moveToFirst()) {
				while (!cursor.isAfterLast()) {
					String bm_info = cursor.getString(cursor.getColumnIndex(COL_BMARK_ITEM));
					// The type checks run in order, so an object that matches an earlier branch
					// never reaches a later one. A null result matches no branch and is skipped,
					// and a PhotoItemNew is added as its slideshow items.
					Object bookmark = Serializer.deserializeBookmark(bm_info);
					if(bookmark instanceof BusinessObject){
						BusinessObject businessObject = (BusinessObject) bookmark;
						if(businessObject!=null)
							arrayList.add(businessObject);
					}else if(bookmark instanceof PhotoItemNew){
						PhotoItemNew itemNew = (PhotoItemNew) bookmark;
						arrayList.add(itemNew.getSlideShowItems());
					}else if(bookmark instanceof BusinessObjectNew){
						BusinessObjectNew businessObjectNew =  (BusinessObjectNew) bookmark;
						if(businessObjectNew!=null)
							arrayList.add(businessObjectNew);
					}
					cursor.moveToNext();
				}
			}
		} catch (SQLiteException ex) {
			// After a failure the method logs it and returns whatever rows were collected before
			// it.
			Log.d("test", "ex "+ex.toString());
		}finally {
			if (cursor != null)
				cursor.close();
		}
		return arrayList;
	}

	/**
	 * Returns the non-empty ids of rows of the given type whose item deserializes to null;
	 * updateDB can later rewrite those rows by id.
	 */
	public ArrayList<String> getUnUpdatedMSID(int type) {
		String selectQuery = "SELECT * FROM " + BOOKMARK_TABLE;
		SQLiteDatabase db = this.getDB();
		ArrayList<String> arrayList = new ArrayList<>();
		Cursor cursor = null;
		try {
			cursor = db.rawQuery(selectQuery, null);
			// The type is concatenated as an int. Without the timestamp column the rows come back
			// in table order.
			if(cursor.getColumnIndex(COL_BMARK_TIME_STAMP) == -1)
				selectQuery = selectQuery +" WHERE "+COL_BMARK_TYPE+" = "+type;
			else
				selectQuery = selectQuery +" WHERE "+COL_BMARK_TYPE+" = "+type+" ORDER BY "+COL_BMARK_TIME_STAMP+" DESC";
			cursor.close();
			cursor = db.rawQuery(selectQuery, null);
			if (cursor.moveToFirst()) {
				while (!cursor.isAfterLast()) {

					String info = cursor.getString(cursor.getColumnIndex(COL_BMARK_ITEM));
					String id = cursor.getString(cursor.getColumnIndex(COL_BMARK_ID));

					BusinessObjectNew businessObject = (BusinessObjectNew) Serializer.deserializeBookmark(info);
					if(businessObject==null){
						if(!TextUtils.isEmpty(id))
							arrayList.add(id);
					}
					cursor.moveToNext();
				}
			}
		} catch (SQLiteException ex) {
			Log.d("test", "ex "+ex.toString());
		} finally {
			if (cursor != null)
				cursor.close();
		}
		return arrayList;
	}

	/**
	 * Returns the item strings in table order without deserializing them, for callers that need
	 * the stored form.
	 */
	public ArrayList<String> getRawBookmarks() {
		String selectQuery = "SELECT * FROM "+BOOKMARK_TABLE;
		SQLiteDatabase db = this.getDB();
		ArrayList<String> arrayList = new ArrayList<>();
		Cursor cursor = null;
		try{
			cursor = db.rawQuery(selectQuery,null);

			if (cursor.moveToFirst()) {
				while (!cursor.isAfterLast()) {
					String bm_info = cursor.getString(cursor.getColumnIndex(COL_BMARK_ITEM));
					arrayList.add(bm_info);
					cursor.moveToNext();
				}
			}
		}catch (SQLiteException ex){
			Log.d("test", "ex "+ex.toString());
		}finally {
			if(cursor!=null)
				cursor.close();
		}
		return arrayList;

	}

	/**
	 * Matches on the object's id alone. Any exception, including a null argument, leaves the
	 * result false.
	 */
	public boolean checkIfExist(BusinessObjectNew businessObjectNew){
		String query  = new StringBuilder("Select * from ").append(BOOKMARK_TABLE).append(" where ")
				.append(COL_BMARK_ID).append(" = ?").toString();
		boolean isDuplicate = false;
		try{
			SQLiteDatabase db = getDB();
			Cursor cursor = db.rawQuery(query, new String[]{businessObjectNew.getId()});
			// A count of one or more means the id is already stored.
			if(cursor.getCount() > 0) {
				isDuplicate = true;
			}
		}catch (Exception ex){
		}
		return isDuplicate;
	}

	/**
	 * Casts every element to BusinessObjectNew, skips null entries and entries with empty ids, and
	 * uses one handle for every row update.
	 */
	public void updateDB(ArrayList<?> itemsList){
		SQLiteDatabase sqLiteDatabase = getDB();
		for(int i=0; i < itemsList.size(); i++){
			BusinessObjectNew businessObjectNew = (BusinessObjectNew) itemsList.get(i);
			if(businessObjectNew!=null && !TextUtils.isEmpty(businessObjectNew.getId())){
				String id = businessObjectNew.getId();
				updateDBRow(sqLiteDatabase, businessObjectNew, id);
			}
		}
	}

	/**
	 * Same two-step query as getUnUpdatedMSID, but it rebuilds objects: a NewsItem is unwrapped
	 * through getNewNewsItem and a PhotoItemNew through getSlideShowItems.
	 */
	public ArrayList<BusinessObjectNew> getAllBookmarks(int bookmarkType) {
		SQLiteDatabase db = this.getDB();
		ArrayList<BusinessObjectNew> arrayList = new ArrayList<>();
		String selectQuery = "";
		Cursor cursor = null;
		try {

			cursor = db.rawQuery("SELECT * FROM " + BOOKMARK_TABLE, null);
			if(cursor.getColumnIndex(COL_BMARK_TIME_STAMP) == -1)
				selectQuery = "SELECT * FROM "+ BOOKMARK_TABLE +" WHERE "+COL_BMARK_TYPE+" = "+bookmarkType;
			else
				selectQuery = "SELECT * FROM "+ BOOKMARK_TABLE +" WHERE "+COL_BMARK_TYPE+" = "+bookmarkType+
						" ORDER BY "+COL_BMARK_TIME_STAMP+" DESC";
			cursor.close();
			cursor = db.rawQuery(selectQuery, null);

			// The variable is declared outside the loop but reassigned on each NewsItem row, so no
			// value carries over between rows.
			NewNewsItems.NewsItem newsItem = null;
			if (cursor.moveToFirst()) {
				while (!cursor.isAfterLast()) {
					String info = cursor.getString(cursor.getColumnIndex(COL_BMARK_ITEM));
					Object businessObjectNew =Serializer.deserializeBookmark(info);

					if(businessObjectNew instanceof NewNewsItems.NewsItem){
						newsItem = (NewNewsItems.NewsItem) businessObjectNew;
						if(newsItem!=null)
							arrayList.add(newsItem.getNewNewsItem());
					}else if(businessObjectNew instanceof PhotoItemNew){
						PhotoItemNew itemNew = (PhotoItemNew) businessObjectNew;
						arrayList.add(itemNew.getSlideShowItems());
					}else if(businessObjectNew instanceof BusinessObjectNew){
						BusinessObjectNew businessObjectNew1 =  (BusinessObjectNew) businessObjectNew;
						if(businessObjectNew1!=null)
							arrayList.add(businessObjectNew1);
					}
					cursor.moveToNext();
				}
			}
		} catch (SQLiteException ex) {
			Log.d("test", "ex "+ex.toString());
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return arrayList;
	}

	/**
	 * Rewrites only the item column, so the timestamp and type stay as they were. An id with no
	 * row updates nothing, and errors are printed rather than thrown.
	 */
	private void updateDBRow(SQLiteDatabase database, BusinessObjectNew businessObjectNew, String Id)
	{
		try
		{
			ContentValues values = new ContentValues();
			values.put(COL_BMARK_ITEM,Serializer.serialize(businessObjectNew));
			database.update(BOOKMARK_TABLE, values, COL_BMARK_ID + "=?", new String[]{Id});
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
	}
}
