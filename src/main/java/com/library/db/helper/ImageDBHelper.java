/*
 * Maps image URLs to stored paths in bitmap_table. insertFeed writes a row only when isUrlExist
 * finds none for that URL, so the first path saved for a URL stays and later ones are dropped.
 * onCreate adds this table after the base setup, and onUpgrade drops and recreates it, discarding
 * every mapping.
 */
package com.library.db.helper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class ImageDBHelper extends BaseDBHelper {

	public final static String BMP_TABLE = "bitmap_table";
	public final static String COL_BMP_ID = "bmp_id";
	public final static String COL_BMP_URL = "bmp_url";
	public final static String COL_BMP_PATH = "bmp_path";

	public ImageDBHelper(Context context) {
		super(context);
	}

	private Boolean isUrlExist(String url) {
		SQLiteDatabase db = getDB();
		String sql = "SELECT " + COL_BMP_URL + " FROM " + BMP_TABLE + " WHERE "
				+ COL_BMP_URL + "=?";
		// The URL is bound as a parameter, and the number of matching rows decides the result.
		Cursor c = db.rawQuery(sql, new String[] { url });
		c.moveToFirst();
		Boolean ret = c.getCount() > 0;
		c.close();
		return ret;
	}

	public void insertFeed(String url, String path) {
		if (!isUrlExist(url)) {
			SQLiteDatabase database = getDB();
			ContentValues values = new ContentValues();
			values.put(COL_BMP_URL, url);
			values.put(COL_BMP_PATH, path);
			// bmp_id is left unset, so as an INTEGER PRIMARY KEY it is assigned by SQLite.
			database.insert(BMP_TABLE, COL_BMP_ID, values);
		}
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		super.onCreate(db);
		String SQL_BMP_TABLE_CREATE = "CREATE TABLE " + BMP_TABLE + " ("
				+ COL_BMP_ID + " INTEGER PRIMARY KEY , " + COL_BMP_URL
				+ " TEXT , " + COL_BMP_PATH + " TEXT)";
		db.execSQL(SQL_BMP_TABLE_CREATE);

	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		super.onUpgrade(db, oldVersion, newVersion);
		String SQL_BMP_TABLE_DELETE = "DROP TABLE IF EXISTS " + BMP_TABLE;
		db.execSQL(SQL_BMP_TABLE_DELETE);
		onCreate(db);

	}
}
