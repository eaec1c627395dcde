package in.slike.player.v3core.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

import java.io.File;

/**
 * Keeps the local copies of downloaded media: a remote url maps to a file on the device. A url
 * whose file is present plays from the file; others play from the network.
 */
public final class DbHelper extends SQLiteOpenHelper {
    /**
     * Seven days in milliseconds: 7 × 24 × 60 × 60 × 1000 = 604,800,000.
     */
    private static final long MAX_AGE_MS = 7L * 24 * 60 * 60 * 1000;
    private static DbHelper instance;

    private DbHelper(Context context) {
        super(context, "slkdnlddb", null, 1);
    }

    /**
     * The application context is kept, so the single instance does not hold an Activity alive.
     */
    public static synchronized DbHelper getInstance(Context context) {
        if (instance == null) instance = new DbHelper(context.getApplicationContext());
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // url is the primary key, so one url has at most one entry.
        db.execSQL("CREATE TABLE IF NOT EXISTS slkdnld (url TEXT PRIMARY KEY, path TEXT, timestamp INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // A schema version change drops every entry; the files on disk are not deleted here.
        db.execSQL("DROP TABLE IF EXISTS slkdnld");
        onCreate(db);
    }

    public void saveDownload(String url, String path) {
        ContentValues cv = new ContentValues();
        cv.put("url", url);
        cv.put("path", path);
        cv.put("timestamp", System.currentTimeMillis());
        // CONFLICT_REPLACE makes a repeat download of the same url overwrite its path and restart
        // its age.
        getWritableDatabase().insertWithOnConflict("slkdnld", null, cv, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /**
     * Returns the local file uri for the url when its download is present, else the url itself.
     * With removeMissing set, an entry whose file is gone is dropped.
     */
    public String resolveUrl(Context context, String url, boolean removeMissing) {
        if (url == null) return null;
        try (Cursor c = getReadableDatabase().query("slkdnld", new String[]{"path"}, "url=?", new String[]{url}, null, null, null)) {
            if (c.moveToFirst()) {
                String path = c.getString(0);
                if (path != null && new File(path).exists()) return Uri.fromFile(new File(path)).toString();
                // Without removeMissing the entry stays, and the caller still gets the remote url.
                if (removeMissing) getWritableDatabase().delete("slkdnld", "url=?", new String[]{url});
            }
        }
        return url;
    }

    /**
     * Drops entries older than a week or whose file is gone, and deletes those old files.
     */
    public void prune() {
        SQLiteDatabase db = getWritableDatabase();
        // Entries stamped before this instant are more than a week old.
        long limit = System.currentTimeMillis() - MAX_AGE_MS;
        try (Cursor c = db.query("slkdnld", new String[]{"url", "path", "timestamp"}, null, null, null, null, null)) {
            while (c.moveToNext()) {
                String path = c.getString(1);
                File f = path == null ? null : new File(path);
                // An entry is dropped when its path is null, its file is gone, or it is over a
                // week old; only a file that still exists is deleted from disk.
                if (f == null || !f.exists() || c.getLong(2) < limit) {
                    if (f != null && f.exists()) f.delete();
                    db.delete("slkdnld", "url=?", new String[]{c.getString(0)});
                }
            }
        }
    }
}
