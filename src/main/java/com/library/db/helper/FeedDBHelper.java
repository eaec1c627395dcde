package com.library.db.helper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.library.util.Serializer;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The feed cache on disk (feed_table): one row per URL with the response and the time it was
 * stored (epoch milliseconds).
 */
public class FeedDBHelper extends BaseDBHelper {

    public FeedDBHelper(Context context) {
        super(context);
    }

    /**
     * Loads the URL's row into the caches: the content (deserialized when isSerialized) and its
     * time stamp. Returns false when the URL has no row or its content can't be read.
     */
    public synchronized boolean getFeed(String url, HashMap<String, Object> cache,
                                        HashMap<String, String> timeStamps, Boolean isSerialized) {
        // The URL goes in as a bound argument, so its characters are never read as SQL.
        Cursor cursor = getDB().query(FEED_TABLE, new String[]{COL_FEED_CONTENT, FEED_TIME_STAMP},
                COL_FEED_URL + "=?", new String[]{url}, null, null, null);
        try {
            // Only the first matching row is read.
            if (!cursor.moveToFirst()) return false;
            String content = cursor.getString(0);
            Object value = isSerialized ? Serializer.deserialize(content) : content;
            // Content that comes back null, including a null result from Serializer, counts as a
            // miss, and the caches stay untouched.
            if (value == null) return false;
            cache.put(url, value);
            String timeStamp = cursor.getString(1);
            // A row without a time stamp still loads its content, but leaves timeStamps as it was.
            if (timeStamp != null) timeStamps.put(url, timeStamp);
            return true;
        } finally {
            cursor.close();
        }
    }

    /**
     * Stores the response for the URL with the current time, replacing an earlier row.
     */
    public synchronized void insertFeed(String url, String content, Boolean isSerialized) {
        ContentValues values = new ContentValues();
        values.put(COL_FEED_URL, url);
        values.put(COL_FEED_CONTENT, content);
        // Stored as text, the decimal digits of epoch milliseconds.
        values.put(FEED_TIME_STAMP, String.valueOf(System.currentTimeMillis()));
        getDB().insert(FEED_TABLE, null, values);
    }

    public synchronized void deleteFeed(String url) {
        getDB().delete(FEED_TABLE, COL_FEED_URL + "=?", new String[]{url});
    }

    /**
     * The stored URLs, most recently stored first.
     */
    public synchronized ArrayList<String> getArrayListofStoredUrl() {
        ArrayList<String> urls = new ArrayList<>();
        Cursor cursor = getDB().query(FEED_TABLE, new String[]{COL_FEED_URL}, null, null, null, null,
                "CAST(" + FEED_TIME_STAMP + " AS INTEGER) DESC");
        try {
            while (cursor.moveToNext()) urls.add(cursor.getString(0));
        } finally {
            cursor.close();
        }
        return urls;
    }

    /**
     * Removes every row; the table itself stays.
     */
    public synchronized void clearData() {
        SQLiteDatabase db = getDB();
        db.delete(FEED_TABLE, null, null);
    }
}
