/*
 * Caches feed data in one SQLite table, generic_table. Each row has a key (generic_id), a type tag
 * (generic_object_type), a serialized BusinessObject, an optional raw string and an insert time.
 * All writes go through the public insertFeed, which replaces a conflicting row. Reads either
 * collect every row of one type into a list or fetch one column of the row with a given key.
 * Deletes by type or key run in a transaction on the handle from the inherited getDB, and schema
 * setup is left to the base helper.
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

import java.util.ArrayList;
import java.util.Date;

public class GenericDBHelper extends BaseDBHelper {

	private GenericDBHelper mInstance;

	public GenericDBHelper(Context context) {
		super(context);
	}

	/**
	 * Drops generic_table and rebuilds it through onCreate. onCreate here only forwards to the
	 * base helper, so the fresh table's schema comes from there.
	 */
	public void clearData() {
		SQLiteDatabase db = getDB();
		String SQL_GENERIC_TABLE_DELETE = "DROP TABLE IF EXISTS generic_table";
		db.execSQL(SQL_GENERIC_TABLE_DELETE);
		onCreate(db);
	}

	public void deleteObjectsByType(String type) {
		SQLiteDatabase db = null;
		try {
			db = getDB();
			// A SQLiteException is swallowed. The transaction then ends without
			// setTransactionSuccessful, so the delete is rolled back and the caller is not told.
			db.beginTransaction();
			db.delete("generic_table",
					"generic_object_type=?",
					new String[] { String.valueOf(type) });
			db.setTransactionSuccessful();
		} catch (SQLiteException e) {

		} finally {
			db.endTransaction();
		}
	}

	public void deleteObjectsPrimeryKey(String id) {
		SQLiteDatabase db = null;
		try {
			db = getDB();
			// Same transaction handling as deleteObjectsByType: on a SQLiteException the delete is
			// rolled back silently.
			db.beginTransaction();
			db.delete("generic_table", "generic_id=?",
					new String[] { String.valueOf(id) });
			db.setTransactionSuccessful();
		} catch (SQLiteException e) {

		} finally {
			db.endTransaction();
		}
	}

	public ArrayList<BusinessObject> getSerializedObjectByObjectType(
			String objectType) {
		SQLiteDatabase db = getDB();
		ArrayList<BusinessObject> aLstMovies = new ArrayList<BusinessObject>();
		Cursor c = null;
		try {
			String sql = "SELECT * FROM generic_table WHERE generic_object_type=?";
			c = db.rawQuery(sql, new String[] { objectType });
			// Rows whose blob deserializes to null are skipped, so the list can be shorter than
			// the row count. A query error is logged and returns whatever was collected so far.
			if (c.moveToFirst()) {
				while (!c.isAfterLast()) {
					BusinessObject movie = (BusinessObject) Serializer
							.deserializeBookmark(c.getString(c
									.getColumnIndex("generic_object")));
					if (movie != null)
						aLstMovies.add(movie);
					c.moveToNext();
				}
			}
		} catch (SQLiteException ex) {
			Log.d("test", "ex " + ex.toString());
		} finally {
			if (c != null)
				c.close();
		}
		return aLstMovies;
	}

	public String getSerializedObjectByPrimeryKey(String feedId) {
		SQLiteDatabase db = getDB();
		Cursor c = null;
		try {
			String sql = "SELECT * FROM generic_table WHERE generic_id=?";
			c = db.rawQuery(sql, new String[] { feedId });
			// With no matching row, moveToFirst returns false and getString throws, which the
			// catch turns into null.
			c.moveToFirst();
			return c.getString(c.getColumnIndex("generic_object"));
		} catch (Exception e) {
			return null;
		} finally {
			c.close();
		}
	}

	public ArrayList<String> getStringByObjectType(String objectType) {
		SQLiteDatabase db = getDB();
		ArrayList<String> stringList = new ArrayList<String>();
		Cursor c = null;
		try {
			String sql = "SELECT * FROM generic_table WHERE generic_object_type=?";
			c = db.rawQuery(sql, new String[] { objectType });
			// Null or empty strings are skipped, so rows written by insertObject, whose string is
			// null, never appear here.
			if (c.moveToFirst()) {
				while (!c.isAfterLast()) {
					String feed = c.getString(c
							.getColumnIndex("generic_object_string"));
					if (!TextUtils.isEmpty(feed))
						stringList.add(feed);
					c.moveToNext();
				}
			}
		} catch (SQLiteException ex) {
			Log.d("test", "ex " + ex.toString());
		} finally {
			if (c != null)
				c.close();
		}
		return stringList;
	}

	public String getStringByPrimeryKey(String feedId) {
		SQLiteDatabase db = getDB();
		Cursor c = null;
		try {
			String sql = "SELECT * FROM generic_table WHERE generic_id=?";
			c = db.rawQuery(sql, new String[] { feedId });
			// With no matching row, getString throws, and unlike getSerializedObjectByPrimeryKey
			// nothing here catches it.
			c.moveToFirst();
			return c.getString(c.getColumnIndex("generic_object_string"));
		} finally {
			c.close();
		}
	}

	public void insertFeed(String primaryKey, String objectType,
			BusinessObject businessObject, String feedString) {
		SQLiteDatabase database = getDB();
		ContentValues values = new ContentValues();
		values.put("generic_id", primaryKey);
		values.put("generic_object_type", objectType);
		values.put("generic_object",
				Serializer.serialize(businessObject));
		// Milliseconds since the epoch, stored as decimal text.
		values.put("feed_time_stamp",
				String.valueOf(new Date().getTime()));
		values.put("generic_object_string", feedString);

		// With CONFLICT_REPLACE, a constraint conflict deletes the clashing row and inserts this
		// one instead of failing.
		database.insertWithOnConflict("generic_table",
				"generic_id", values,
				SQLiteDatabase.CONFLICT_REPLACE);
	}

	public void insertObject(String objectType, BusinessObject businessObject) {
		// The key is taken from the object's own id, and no raw string is stored.
		insertFeed(businessObject.getId(), objectType, businessObject, null);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		super.onCreate(db);
	}

	@Override
	public void onUpgrade(SQLiteDatabase database, int oldVersion,
			int newVersion) {
		super.onUpgrade(database, oldVersion, newVersion);
	}

	private void insertFeed(String primaryKey, String feedString) {
		// The key doubles as the type tag, so getStringByObjectType(primaryKey) also finds this
		// row.
		insertFeed(primaryKey, primaryKey, null, feedString);
	}

	
	public ArrayList<BusinessObject> getSerializedObjectByObjectType(
			String objectType, int limit) {
		SQLiteDatabase db = getDB();
		ArrayList<BusinessObject> aLstMovies = new ArrayList<BusinessObject>();
		Cursor c = null;
		try {
			String sql = "SELECT * FROM generic_table WHERE generic_object_type=?";

			c = db.rawQuery(sql, new String[] { objectType });

			if (c.moveToFirst()) {
				int count = 0;
				// count rises per row visited, not per object kept. With limit 3 and the second
				// row deserializing to null, the list holds at most 2 objects. A limit of 0 or
				// less returns an empty list.
				while (!c.isAfterLast() && count < limit) {
					BusinessObject movie = (BusinessObject) Serializer
							.deserializeBookmark(c.getString(c
									.getColumnIndex("generic_object")));
					if (movie != null)
						aLstMovies.add(movie);
					count++;
					c.moveToNext();
				}
			}

		} catch (SQLiteException ex) {

		} finally {
			if (c != null)
				c.close();
		}
		return aLstMovies;
	}
}
