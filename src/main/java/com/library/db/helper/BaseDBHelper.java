/*
 * Defines the SQLite schema for the "TOI_DB" database (feed, bookmark, generic-object and read
 * tables) and keeps one static, lazily opened writable connection that subclasses share. Table
 * creation runs in onCreate, which finishes by adding any of the three later bookmark columns that
 * the table still lacks. Upgrades and downgrades drop and rebuild only the feed and generic
 * tables, so bookmarks and read ids carry over and are then brought up to the current columns.
 */
package com.library.db.helper;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

abstract class BaseDBHelper extends SQLiteOpenHelper {
	private static final String DB_NAME = "TOI_DB";
	/**
	 * Static, so every helper instance that uses this class's getDB and closeDB gets the same
	 * connection; getDB opens it on first use.
	 */
	private static SQLiteDatabase mDB = null;
	/**
	 * feeds table resource
	 */
	public static final String FEED_TABLE = "feed_table";

	/**
	 * feed db columns
	 */
	public static final String COL_FEED_ID = "feed_id";
	public static final String COL_FEED_CONTENT = "feed_content";
	public static final String COL_FEED_URL = "feed_url";
	public static final String FEED_TIME_STAMP = "feed_time_stamp";
	
	/**
	 * user type
	 */
	public static final String USER_TYPE = "feed_user_type";


	/**
	 * bookmark table reference
	 */
	public static final String BOOKMARK_TABLE = "bookmark_table";
	public static final String COL_BMARK_ID = "bookmark_id";
	public static final String COL_BMARK_ITEM = "bookmark_item";
    public static final String COL_BMARK_TIME_STAMP = "bookmark_time_stamp";

    public static final String COL_BMARK_STRING = "bookmark_string";

	public static final String COL_BMARK_TYPE = "bookmark_type";

	/**
	 * generic ID for caching different view types
	 */
	public static final String GENERIC_OBJECT_TABLE = "generic_table";
	public static final String GENERIC_COLUMN_ID = "generic_id";
	public static final String GENERIC_OBJECT = "generic_object";
	public static final String GENERIC_OBJECT_TYPE = "generic_object_type";
	public static final String GENERIC_OBJECT_STRING = "generic_object_string";
	/**
	 * Same column name as FEED_TIME_STAMP, but it belongs to the generic table.
	 */
	public static final String GENERIC_TIME_STAMP = "feed_time_stamp";

    //READ TABLE
	public static final String READ_TABLE = "read_table";
	public static final String COL_READ_ID = "read_id";

	public BaseDBHelper(Context context) {
		// Version 25: a device holding any other version runs onUpgrade or onDowngrade on first
		// open.
		super(context, DB_NAME, null, 25);
	}

	/**
	 * Finds out which columns the bookmark table already has from the column names of a one-row
	 * query, which works even when the table is empty, and adds only the missing ones. On a fresh
	 * install onCreate builds the table without the string and type columns, so those two are
	 * always added here; existing rows get -1 as their type.
	 */
	private void addBookmarksExtraColumns(SQLiteDatabase db) {

		String timeStamp = null;
		String bookmarkJson = null;
		String bookmarkType = null;

		Cursor c = db.rawQuery("SELECT * FROM " + BOOKMARK_TABLE + " LIMIT 1", null);

		if (c.getColumnIndex(COL_BMARK_TIME_STAMP) == -1) {
			 timeStamp = "ALTER TABLE " + BOOKMARK_TABLE + " ADD '" + COL_BMARK_TIME_STAMP + "' DATETIME";
		}

		if (c.getColumnIndex(COL_BMARK_STRING) == -1) {
			bookmarkJson = "ALTER TABLE " + BOOKMARK_TABLE + " ADD '" + COL_BMARK_STRING + "' TEXT";
		}

		if (c.getColumnIndex(COL_BMARK_TYPE) == -1) {
			bookmarkType = "ALTER TABLE " + BOOKMARK_TABLE + " ADD '" + COL_BMARK_TYPE + "' INTEGER NOT NULL DEFAULT (-1)";
		}
		c.close();

		// The ALTER statements run only after the cursor is closed; a column that already exists
		// leaves its statement null, and executeQuery skips it.
		executeQuery(db, timeStamp);
		executeQuery(db, bookmarkJson);
		executeQuery(db, bookmarkType);
	}

	/**
	 * Null or empty statements are skipped; SQL errors are printed and do not stop the remaining
	 * statements.
	 */
	private void executeQuery(SQLiteDatabase db, String query) {
		try {
			if (!TextUtils.isEmpty(query))
				db.execSQL(query);
		} catch (SQLException exception) {
			exception.printStackTrace();
		}
	}

	public void closeDB() {
		if (mDB != null && mDB.isOpen()) {
			mDB.close();
		}
	}

	/**
	 * Reopens through getWritableDatabase when the shared connection has not been made yet or was
	 * closed by closeDB.
	 */
	public synchronized SQLiteDatabase getDB() {
		if (mDB == null || !mDB.isOpen()) {
			mDB = getWritableDatabase();
		}
		return mDB;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE IF NOT EXISTS " + FEED_TABLE + " " + "("
				+ COL_FEED_ID + " INTEGER PRIMARY KEY , " + COL_FEED_URL
				+ " TEXT UNIQUE ON CONFLICT REPLACE, " + COL_FEED_CONTENT
				+ " TEXT, " + FEED_TIME_STAMP + " TEXT, " + USER_TYPE
				+ " INTEGER)");

		db.execSQL("CREATE TABLE IF NOT EXISTS " + BOOKMARK_TABLE + " " + "("
                + COL_BMARK_ID + " INTEGER PRIMARY KEY , "
				+ COL_BMARK_ITEM + " TEXT , " + COL_BMARK_TIME_STAMP
				+ " DATETIME DEFAULT CURRENT_TIMESTAMP " + ")");

		db.execSQL("CREATE TABLE IF NOT EXISTS " + GENERIC_OBJECT_TABLE
				+ " (" + GENERIC_COLUMN_ID + " INTEGER PRIMARY KEY , "
				+ GENERIC_OBJECT_TYPE + " TEXT, " + GENERIC_OBJECT_STRING
				+ " TEXT, " + GENERIC_TIME_STAMP + " TEXT, " + GENERIC_OBJECT + " TEXT)");

		db.execSQL("CREATE TABLE IF NOT EXISTS " + READ_TABLE + " " + "("
				+ COL_READ_ID + " INTEGER PRIMARY KEY )");

		addBookmarksExtraColumns(db);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// The bookmark and read tables are not dropped, so onCreate's IF NOT EXISTS keeps them and
		// only gives the bookmark table any columns it lacks.
		db.execSQL("DROP TABLE IF EXISTS " + FEED_TABLE);
		db.execSQL("DROP TABLE IF EXISTS " + GENERIC_OBJECT_TABLE);
		onCreate(db);
	}

	@Override
	public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		db.execSQL("DROP TABLE IF EXISTS " + FEED_TABLE);
		db.execSQL("DROP TABLE IF EXISTS " + GENERIC_OBJECT_TABLE);
		onCreate(db);
	}
}
