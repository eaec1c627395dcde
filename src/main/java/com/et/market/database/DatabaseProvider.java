/*
 * Exposes the five tables through a content provider. Each call maps its URI to a table, runs the
 * SQLite operation on the shared DatabaseHelper's writable database, and notifies observers of the
 * URI so that cursors from query refresh. Only the bare table paths are registered, so URIs with
 * an appended row id are rejected.
 */
package com.et.market.database;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.util.Log;

import java.sql.SQLException;

public class DatabaseProvider extends ContentProvider {

    /**
     * Paths are the table names, which match the paths of the URI constants in DBConstants; URIs
     * that match nothing yield NO_MATCH.
     */
    private static UriMatcher mUriMatcher = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        mUriMatcher.addURI(DBConstants.AUTHORITY, DBConstants.TABLE_ET_DASHBOARD,
                DBConstants.CODE_ET_DASHBOARD);
        mUriMatcher.addURI(DBConstants.AUTHORITY, DBConstants.TABLE_LAST_VISITED_STOCKS,
                DBConstants.CODE_LAST_VISITED_STOCKS);
        mUriMatcher.addURI(DBConstants.AUTHORITY, DBConstants.TABLE_LAST_SEARCHED_STOCKS,
                DBConstants.CODE_LAST_SEARCHED_STOCKS);
        mUriMatcher.addURI(DBConstants.AUTHORITY, DBConstants.TABLE_MULTI_LINE_NOTIFICATIONS,
                DBConstants.CODE_MULTI_LINE_NOTIFICATIONS);
        mUriMatcher.addURI(DBConstants.AUTHORITY, DBConstants.TABLE_WATCHLIST_RECO,
                DBConstants.CODE_WATCHLIST_RECO);
    }

    /**
     * Inserts are all or nothing. If one row fails, for example when insertOrThrow throws on a
     * duplicate company_id in watchlist reco, the exception is caught. The transaction then ends
     * without being marked successful, so every earlier row in the batch is rolled back, and 0 is
     * returned with no notification. With 3 valid rows it returns 3 and notifies once. An empty
     * array also returns 0 without notifying.
     */
    public int bulkInsert(final Uri paramUri,
                          final ContentValues[] paramArrayOfContentValues) {
        SQLiteDatabase db = getWritableDb();
        String tableName = getTableName(paramUri);
        db.beginTransaction();
        int returnCount = 0;
        try {
            for (ContentValues eachInsert : paramArrayOfContentValues) {
                if (db.insertOrThrow(tableName, null, eachInsert) <= 0) {
                    throw new SQLException("Failed to insert row into "
                            + paramUri);
                }
            }
            db.setTransactionSuccessful();
            returnCount = paramArrayOfContentValues.length;
        } catch (final Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }
        if (returnCount > 0) {
            this.getContext().getContentResolver()
                    .notifyChange(paramUri, null);
        }
        return returnCount;
    }

    /**
     * Notifies even when no row matched. A null selection deletes every row of the table.
     */
    public int delete(final Uri uri, final String rowSelection,
                      final String[] selectionArgs) {
        SQLiteDatabase db = getWritableDb();
        String tableName = getTableName(uri);
        int numRowsAffected = db.delete(tableName, rowSelection,selectionArgs);
        Uri notifyUri = uri;
        this.getContext().getContentResolver().notifyChange(notifyUri,null);
        return numRowsAffected;
    }


    /**
     * No MIME type is given for any URI.
     */
    @Override
    public String getType(Uri paramUri) {
        return null;
    }


    public Uri insert(final Uri uri, final ContentValues values) {
        SQLiteDatabase db = getWritableDb();
        String tableName = getTableName(uri);
        long id = db.insert(tableName, null, values);
        Log.e("Db","Index" + id);
        if (id > 0) {
            Uri newUri = ContentUris.withAppendedId(uri, id);
            getContext().getContentResolver().notifyChange(newUri, null);
            return newUri;
        } else {
            return null;
        }
    }

    /**
     * Only builds the helper; the database file is opened on the first query or write.
     */
    @Override
    public boolean onCreate() {
        DatabaseHelper.getInstance(getContext());
        return true;
    }

    public Cursor query(final Uri uri, final String[] projection,
                        final String selection, final String[] selectionArgs,
                        final String sortOrder) {
        SQLiteQueryBuilder queryBuilder = new SQLiteQueryBuilder();
        queryBuilder.setTables(getTableName(uri));
        Cursor resultCursor = queryBuilder.query(getWritableDb(), projection,
                selection, selectionArgs, null, null, sortOrder);
        // Registers the cursor for change notifications on this URI, so the notifyChange calls in
        // the write methods reach it.
        resultCursor.setNotificationUri(getContext().getContentResolver(), uri);
        return resultCursor;
    }

    public int update(final Uri uri, final ContentValues values,
                      final String whereClause, final String[] whereArgs) {
        String tableName = getTableName(uri);
        int affectedRows = getWritableDb().update(tableName, values,
                whereClause, whereArgs);
        // Notifies after every update, including one that changed zero rows.
        if (affectedRows >= 0) {
            getContext().getContentResolver().notifyChange(uri, null);
        }
        return affectedRows;
    }

    private SQLiteDatabase getWritableDb() {
        DatabaseHelper dbHelper = DatabaseHelper.getInstance(getContext());
        return dbHelper.getWritableDatabase();
    }

    /**
     * Every write and query passes through here before touching the database. An unknown URI
     * therefore throws IllegalArgumentException before any transaction begins or any notification
     * is sent.
     */
    private String getTableName(final Uri uri) {
        String tableName = null;
        switch (mUriMatcher.match(uri)) {
            case DBConstants.CODE_ET_DASHBOARD:
                tableName = DBConstants.TABLE_ET_DASHBOARD;
                break;
            case DBConstants.CODE_LAST_VISITED_STOCKS:
                tableName = DBConstants.TABLE_LAST_VISITED_STOCKS;
                break;
            case DBConstants.CODE_LAST_SEARCHED_STOCKS:
                tableName = DBConstants.TABLE_LAST_SEARCHED_STOCKS;
                break;
            case DBConstants.CODE_MULTI_LINE_NOTIFICATIONS:
                tableName = DBConstants.TABLE_MULTI_LINE_NOTIFICATIONS;
                break;
            case DBConstants.CODE_WATCHLIST_RECO:
                tableName = DBConstants.TABLE_WATCHLIST_RECO;
                break;
            default:
                throw new IllegalArgumentException("Please specify the Uri");
        }
        return tableName;
    }
}
