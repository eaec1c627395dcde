/*
 * Creates and upgrades the app's SQLite database through a single shared SQLiteOpenHelper.
 * onCreate builds all five tables. onUpgrade drops and rebuilds the four default tables and adds
 * the watchlist reco table when moving to version 4. getInstance hands out the one helper, and
 * getDB hands out a cached writable connection.
 */
package com.et.market.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.et.market.ETMarketApplication;
import com.ixbevan.services.Util;

public class DatabaseHelper extends SQLiteOpenHelper implements DBConstants {

    /**
     * This is static, so all callers share one connection; getDB reopens it once it has been
     * closed.
     */
    private static SQLiteDatabase mDB;
    private static DatabaseHelper helper;
    private Context context;

    private DatabaseHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
        this.context = context;
    }

    /**
     * The whole method is synchronized, so only the first caller's context is kept by the helper
     * and later contexts are ignored.
     */
    public static synchronized DatabaseHelper getInstance(Context context) {
        if( helper == null ) {
            synchronized (DatabaseHelper.class) {
                if( helper == null ) {
                    helper = new DatabaseHelper(context);
                }
            }
        }
        return helper;
    }

    public synchronized SQLiteDatabase getDB() {
        if(mDB==null || !mDB.isOpen()) {
            mDB = this.getWritableDatabase();
        }

        return mDB;
    }


    @Override
    public void onCreate(SQLiteDatabase db) {
        Log.d("DBHelper", "onCreate");
        createDefaultTables(db);
        createWatchlistReco(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Log.d("DBHelper", "onUpgrade");
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_ET_DASHBOARD);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_LAST_VISITED_STOCKS);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_LAST_SEARCHED_STOCKS);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_MULTI_LINE_NOTIFICATIONS);

        createDefaultTables(db);
        // For any other target version, this table is neither dropped nor created here.
        if(newVersion == 4){
            createWatchlistReco(db);
        }
    }


    private void createDefaultTables(SQLiteDatabase db){
        db.execSQL(DBConstants.CREATE_TABLE_ET_DASHBOARD);
        db.execSQL(DBConstants.CREATE_TABLE_LAST_VISITED_STOCKS);
        db.execSQL(DBConstants.CREATE_TABLE_LAST_SEARCHED_STOCKS);
        db.execSQL(DBConstants.CREATE_TABLE_MULTI_LINE_NOTIFICATIONS);
    }

    /**
     * The stored time is taken each time this runs. An upgrade to version 4 therefore records a
     * new time even when the table already existed and kept its rows.
     */
    private void createWatchlistReco(SQLiteDatabase db){
        db.execSQL(DBConstants.CREATE_TABLE_WATCHLIST_RECO);
        // Remember when the watchlist reco table was created
        Util.writeLongToPrefrences(ETMarketApplication.getAppContext(), "WATCHLIST_RECO_TABLE_TS", System.currentTimeMillis());
    }


}
