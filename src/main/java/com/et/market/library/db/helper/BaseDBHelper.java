/*
 * SQLite helper for a schema at version 25 with feed, bookmark, generic-object and read tables. A
 * single static database handle is shared by every instance: getDB opens it lazily and closeDB
 * closes it. onCreate creates the tables and then adds any bookmark columns that are missing. Both
 * upgrade and downgrade drop only the feed and generic tables and rerun onCreate, so bookmark and
 * read rows survive a version change.
 */
package com.et.market.library.db.helper;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

abstract class BaseDBHelper extends SQLiteOpenHelper {

    public static final String FEED_TABLE = "feed_table";
    public static final String READ_TABLE = "read_table";
    public static final String COL_FEED_ID = "feed_id";
    public static final String COL_FEED_URL = "feed_url";
    public static final String COL_FEED_CONTENT = "feed_content";
    public static final String COL_READ_ID = "read_id";
    public static final String USER_TYPE = "feed_user_type";
    public static final String FEED_TIME_STAMP = "feed_time_stamp";
    public static final String GENERIC_OBJECT_TABLE = "generic_table";
    public static final String GENERIC_COLUMN_ID = "generic_id";
    public static final String GENERIC_OBJECT_STRING = "generic_object_string";
    public static final String GENERIC_OBJECT_TYPE = "generic_object_type";
    public static final String GENERIC_OBJECT = "generic_object";
    /**
     * Uses the same column name as FEED_TIME_STAMP; the two belong to different tables.
     */
    public static final String GENERIC_TIME_STAMP = "feed_time_stamp";

    public static final String BOOKMARK_TABLE = "bookmark_table";
    public static final String COL_BMARK_ID = "bookmark_id";
    public static final String COL_BMARK_ITEM = "bookmark_item";
    public static final String COL_BMARK_STRING = "bookmark_string";
    public static final String COL_BMARK_TYPE = "bookmark_type";
    public static final String COL_BMARK_TIME_STAMP = "bookmark_time_stamp";

    private static final String DB_NAME = "TOI_DB";
    /**
     * Static, so every helper instance reads and closes the same connection.
     */
    private static SQLiteDatabase mDB = null;

    public BaseDBHelper(Context context) {
        // Changing this version number triggers onUpgrade or onDowngrade, which wipe the feed and
        // generic tables.
        super(context, DB_NAME, null, 25);
    }

    /**
     * Use it ONLY if you have to add additional columns in
     * bookmark table. Since this method checks
     * for every column existence before applying
     * the query, method's performance can be improved
     * if required by simply executing those queries rather than
     * checking for column existence every time
     */
    private void addBookmarksExtraColumns(SQLiteDatabase db) {
        // The cursor is used only for its column names, which are known even when the table has no
        // rows.
        Cursor cursor = db.rawQuery("SELECT * FROM " + BOOKMARK_TABLE + " LIMIT 1", null);
        String alterQueryTimeStamp = null;
        String alterQueryString = null;
        String alterQueryType = null;
        if (cursor.getColumnIndex(COL_BMARK_TIME_STAMP) == -1) {
            // A statement is built only when its column is missing and stays null otherwise;
            // executeQuery skips null. On a fresh create the timestamp column already exists, so
            // only the string and type columns are added.
            alterQueryTimeStamp = "ALTER TABLE " + BOOKMARK_TABLE + " ADD '" + COL_BMARK_TIME_STAMP + "' DATETIME";
        }
        if (cursor.getColumnIndex(COL_BMARK_STRING) == -1) {
            alterQueryString = "ALTER TABLE " + BOOKMARK_TABLE + " ADD '" + COL_BMARK_STRING + "' TEXT";
        }
        if (cursor.getColumnIndex(COL_BMARK_TYPE) == -1) {
            // SQLite only lets ADD COLUMN use NOT NULL with a non-null default, which here fills
            // existing rows with -1.
            alterQueryType = "ALTER TABLE " + BOOKMARK_TABLE + " ADD '" + COL_BMARK_TYPE + "' INTEGER NOT NULL DEFAULT (-1)";
        }
        // Closed before the ALTER statements run against the same table.
        cursor.close();
        executeQuery(db, alterQueryTimeStamp);
        executeQuery(db, alterQueryString);
        executeQuery(db, alterQueryType);
    }

    /**
     * Skips null or empty statements. SQL errors are printed and not rethrown, so one failing
     * ALTER does not stop the later ones.
     */
    private void executeQuery(SQLiteDatabase db, String query) {
        try {
            if (!TextUtils.isEmpty(query))
                db.execSQL(query);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public void closeDB() {
        if ((mDB != null) && (mDB.isOpen())) {
            mDB.close();
        }
    }

    public synchronized SQLiteDatabase getDB() {
        // Reopens through getWritableDatabase whenever the shared handle is null or was closed by
        // closeDB.
        if ((mDB == null) || (!mDB.isOpen())) {
            mDB = getWritableDatabase();
        }
        return mDB;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The feed URL is UNIQUE with ON CONFLICT REPLACE, so inserting a URL that already exists
        // replaces the old row.
        db.execSQL("CREATE TABLE IF NOT EXISTS " + FEED_TABLE + " (" + COL_FEED_ID + " INTEGER PRIMARY KEY , "
                + COL_FEED_URL + " TEXT UNIQUE ON CONFLICT REPLACE, "+ COL_FEED_CONTENT + " TEXT, "
                + FEED_TIME_STAMP + " TEXT, " + USER_TYPE + " INTEGER)");
        // The bookmark timestamp defaults to the insert time.
        db.execSQL("CREATE TABLE IF NOT EXISTS " + BOOKMARK_TABLE + " (" + COL_BMARK_ID + " INTEGER PRIMARY KEY , "
                + COL_BMARK_ITEM + " TEXT , " + COL_BMARK_TIME_STAMP + " DATETIME DEFAULT CURRENT_TIMESTAMP )");
        db.execSQL("CREATE TABLE IF NOT EXISTS " + GENERIC_OBJECT_TABLE + " (" + GENERIC_COLUMN_ID + " INTEGER PRIMARY KEY , "
                + GENERIC_OBJECT_TYPE + " TEXT, " + GENERIC_OBJECT_STRING + " TEXT, "
                + GENERIC_TIME_STAMP + " TEXT, " + GENERIC_OBJECT + " TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS " + READ_TABLE + " (" + COL_READ_ID + " INTEGER PRIMARY KEY )");
        // Runs after the tables exist, which is what lets it inspect the bookmark columns. It also
        // brings bookmark tables kept across upgrades up to date.
        addBookmarksExtraColumns(db);
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Bookmark and read tables are not dropped; CREATE IF NOT EXISTS leaves them and their
        // rows in place.
        db.execSQL("DROP TABLE IF EXISTS " + FEED_TABLE);
        db.execSQL("DROP TABLE IF EXISTS " + GENERIC_OBJECT_TABLE);
        onCreate(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + FEED_TABLE);
        db.execSQL("DROP TABLE IF EXISTS " + GENERIC_OBJECT_TABLE);
        onCreate(db);
    }
}
