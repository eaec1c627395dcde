/*
 * Keeps three SQLite tables behind one lazily built singleton: queued analytics strings with a
 * sent flag, serialized objects keyed by mid with a millisecond time, and resume positions keyed
 * by mid with a timestamp in seconds. Analytics rows move through insertAnalytics (sent=0),
 * getUnsentAnalytics, markSent (sent=1) and clearSentAnalytics. The resume table is kept near 100
 * rows by dropping its oldest timestamp before a new insert. A ReentrantReadWriteLock wraps each
 * database method, and most of them open the database from the helper and close it again before
 * returning. Building the instance also queues a daily WorkManager job.
 */
package in.slike.player.v3core;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;
import android.util.Log;

import androidx.work.Constraints;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import in.slike.player.v3core.utils.Pair;
import in.slike.player.v3core.utils.SlikeUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

final class DataStore extends SQLiteOpenHelper {
    private static DataStore instance;
    private final Lock readLock, writeLock;
    private final ReentrantReadWriteLock lock;
    private String tag = DataStore.class.getSimpleName();
    /**
     * Incremented and logged by onSendFailed.
     */
    private int failedSends = 0;
    private long lastPrune = 0;

    private DataStore() {
        // Database version 5; whenever the stored version differs, onUpgrade or onDowngrade drops
        // all three tables and recreates them empty.
        super(SlikeUtils.getAppContext(), "slkanadb.db", null, 5);
        lock = new ReentrantReadWriteLock();
        readLock = lock.readLock();
        writeLock = lock.writeLock();

        // Runs once, when getInstance first builds the singleton.
        schedulePrune();
    }

    private void schedulePrune() {
        // The daily job waits for a connected network and a battery that is not low.
        Constraints constraints = new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED).setRequiresBatteryNotLow(true)
                .build();

        PeriodicWorkRequest request = new PeriodicWorkRequest.Builder(DBPruneWorker.class, 1, TimeUnit.DAYS)
                .setConstraints(constraints)
                .addTag("DBPRUNING")
                .build();

        // REPLACE means each process start swaps out any queued "DBPRUNING" request for this new
        // one.
        WorkManager.getInstance(SlikeUtils.getAppContext())
                .enqueueUniquePeriodicWork("DBPRUNING", ExistingPeriodicWorkPolicy.REPLACE, request);
    }

    /**
     * Deletes every row whose timestamp equals the smallest one, so two rows saved in the same
     * second are both removed (returns 2). It returns -1 if the query throws. On an empty table,
     * MIN still yields one row holding NULL, which becomes the string "null" and matches nothing,
     * so it returns 0.
     */
    private int deleteOldestResume() {
        int count = -1;
        try {
            readLock.lock();

            SQLiteDatabase db = this.getWritableDatabase();
            String SELECT_MIN = "SELECT MIN(timestamp) FROM slkrsmdb";
            Cursor c = db.rawQuery(SELECT_MIN, null);
            if (c != null) {
                if (c.getCount() > 0) {
                    c.moveToFirst();
                    String minOld = c.getString(0);
                    count = db.delete("slkrsmdb", "timestamp=?", new String[]{minOld + ""});
                    db.close();
                }
            }
        } catch (Exception ignored) {
        } finally {
            readLock.unlock();
        }
        return count;
    }

    public static DataStore getInstance() {
        if (instance == null) {
            synchronized (DataStore.class) {
                if (instance == null) {
                    instance = new DataStore();
                }
            }
        }
        return instance;
    }

    /**
     * Returns false for null data, an empty mid, a null database or any exception, and true
     * otherwise.
     */
    boolean saveEntry(String mid, Serializable data) {
        if (data == null) {
            return false;
        } else if (TextUtils.isEmpty(mid)) {
            return false;
        }

        boolean success = true;

        try {
            writeLock.lock();
            ContentValues cv = new ContentValues();
            cv.put("mid", mid);
            cv.put("entry", SlikeUtils.serialize(data));
            // Millisecond time that pruneMediaEntries compares against its three-day cutoff.
            cv.put("time", System.currentTimeMillis());
            SQLiteDatabase db = this.getWritableDatabase();

            if (db == null) {
                return false;
            }
            // The update rewrites every row with this mid. The replace runs only when no row
            // matched; mid is not a unique column, so it adds a new row.
            int count = db.updateWithOnConflict("slkmeddb", cv, "mid=?", new String[]{mid}, SQLiteDatabase.CONFLICT_IGNORE);
            if (count <= 0) {
                db.replace("slkmeddb", null, cv);
            }
            db.close();
        } catch (Exception ex) {
            success = false;
        } finally {
            writeLock.unlock();
        }

        return success;
    }

    /**
     * Null or empty strings are dropped, and insert errors are swallowed, so the caller gets no
     * signal of failure.
     */
    void insertAnalytics(String data) {
        if (data == null) {
            return;
        } else if (data.isEmpty()) {
            return;
        }

        try {
            writeLock.lock();
            ContentValues values = new ContentValues();
            values.put("entry", data);
            // sent=0 is what makes the row visible to getUnsentAnalytics.
            values.put("sent", 0);
            values.put("time", System.currentTimeMillis());
            SQLiteDatabase db = this.getWritableDatabase();
            // ID is not supplied and autoincrements, so CONFLICT_REPLACE never matches an existing
            // row and each call adds a row.
            db.insertWithOnConflict("slkanadb", null, values, SQLiteDatabase.CONFLICT_REPLACE);
            db.close();
        } catch (Exception ignored) {
        } finally {
            writeLock.unlock();
        }
    }

    public void saveResumePosition(String mid, long pos) {
        if (mid == null) {
            return;
        } else if (mid.isEmpty()) {
            return;
        }

        // Example: with 101 rows, deleteOldestResume runs. If it removed exactly one row, the
        // recursive call sees 100 rows, which is not above 100, and inserts. If it removed zero or
        // several rows, the position is not saved.
        int count = countResumeEntries();
        if (count > 100) {
            int opResult = deleteOldestResume();
            if (opResult == 1) {
                logResumeTable("DELETE");
                saveResumePosition(mid, pos);
            }

            return;
        }

        try {
            writeLock.lock();
            ContentValues values = new ContentValues();
            values.put("mid", mid);
            values.put("position", pos);
            // Seconds here, unlike the millisecond time in the other two tables.
            values.put("timestamp", SlikeUtils.getUnixTimeSeconds());

            SQLiteDatabase db = this.getWritableDatabase();
            // mid is this table's primary key, so saving the same mid again overwrites its
            // position and timestamp.
            db.insertWithOnConflict("slkrsmdb", null, values, SQLiteDatabase.CONFLICT_REPLACE);
            db.close();
            // Dumps the whole table to the debug log after every insert.
            logResumeTable("INSERT");
        } catch (Exception ignored) {
        } finally {
            writeLock.unlock();
        }
    }

    boolean clearAnalytics() {
        try {
            writeLock.lock();
            SQLiteDatabase db = this.getWritableDatabase();
            db.delete("slkanadb", null, null);
            db.close();
        } catch (Exception e) {
            return false;
        } finally {
            writeLock.unlock();
        }

        return true;
    }

    boolean clearEntries() {
        try {
            writeLock.lock();
            SQLiteDatabase db = this.getWritableDatabase();
            db.delete("slkmeddb", null, null);
            db.close();
        } catch (Exception e) {
            return false;
        } finally {
            writeLock.unlock();
        }

        return true;
    }

    boolean clearSentAnalytics() {
        try {
            writeLock.lock();
            SQLiteDatabase db = this.getWritableDatabase();
            // Only rows that markSent flagged are removed; unsent rows stay queued.
            db.delete("slkanadb", "sent=" + 1, null);
            db.close();
        } catch (Exception e) {
            return false;
        } finally {
            writeLock.unlock();
        }

        return true;
    }

    /**
     * Errors, including a null mid, are swallowed and nothing is reported.
     */
    public void removeResumePosition(String mid) {
        try {
            readLock.lock();
            SQLiteDatabase db = this.getWritableDatabase();
            db.delete("slkrsmdb", "mid=?", new String[]{mid});
            db.close();
        } catch (Exception ignored) {
        } finally {
            readLock.unlock();
        }
    }

    /**
     * Counts by loading every row. It returns 0 when an exception occurs.
     */
    public int countResumeEntries() {
        try {
            readLock.lock();
            SQLiteDatabase db = this.getReadableDatabase();
            String SELECT_ALL = "SELECT * FROM slkrsmdb";
            Cursor c = db.rawQuery(SELECT_ALL, null);
            if (c != null) {
                int total = c.getCount();
                c.close();

                return total;
            }
            db.close();
        } catch (Exception ignored) {
        } finally {
            readLock.unlock();
        }

        return 0;
    }

    void pruneMediaEntries() {
        try {
            writeLock.lock();
            SQLiteDatabase db = this.getWritableDatabase();
            if (db != null) {
                // Cutoff is now minus 259200000 ms. A row saved at now-4 days is deleted, and one
                // saved at now-2 days is kept.
                db.delete("slkmeddb", "time < ?", new String[]{String.valueOf(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(3))});
                db.close();
            }
        } catch (Exception ignored) {
        } finally {
            writeLock.unlock();
        }
    }

    /**
     * Builds one line per row of "column : value" pairs separated by tabs. The parameter shadows
     * the tag field and becomes part of the log tag.
     */
    public void logResumeTable(String tag) {
        try {
            readLock.lock();
            SQLiteDatabase db = this.getReadableDatabase();
            String SELECT_ALL = "SELECT * FROM slkrsmdb";
            Cursor c = db.rawQuery(SELECT_ALL, null);
            String tmp = "";
            if (c.moveToFirst()) {
                do {
                    String[] columnNames = c.getColumnNames();
                    for (String name : columnNames)
                        tmp += String.format("%s : %s \t", name, c.getString(c.getColumnIndex(name)));

                    tmp += "\n";
                } while (c.moveToNext());
            }
            Log.d("RESUME_MEDIA " + tag + " ", tmp);

            c.close();
            db.close();
        } catch (Exception ignored) {
        } finally {
            readLock.unlock();
        }
    }

    /**
     * Column 0 is ID and column 1 is entry, in the order onCreate declares them. ids[i] and
     * data.get(i) describe the same row. On an exception, whatever was collected so far is
     * returned.
     */
    Pair<Long[], List<String>> getUnsentAnalytics() {
        List<String> data = new ArrayList<>();
        Long[] ids = new Long[0];

        try {
            readLock.lock();
            SQLiteDatabase db = this.getReadableDatabase();
            Cursor c = db.query("slkanadb", null, "sent==" + 0, null, null, null, null);

            ids = new Long[c.getCount()];
            int cnt = 0;
            while (c.moveToNext()) {
                data.add(c.getString(1));
                ids[cnt] = c.getLong(0);
                cnt++;
            }
            c.close();
            db.close();
        } catch (Exception ignored) {
        } finally {
            readLock.unlock();
        }
        return Pair.create(ids, data);
    }

    /**
     * Reads only the first row matching mid and deserializes its blob. It returns null for an
     * empty mid, no match, or any failure.
     */
    Serializable loadEntry(String mid) {
        if (TextUtils.isEmpty(mid)) {
            return null;
        }

        try {
            readLock.lock();
            SQLiteDatabase db = this.getReadableDatabase();
            if (db == null) {
                return null;
            }

            Cursor c = db.query("slkmeddb", new String[]{"entry"}, "mid=?", new String[]{mid}, null, null, null);
            if (c.moveToNext()) {
                return SlikeUtils.deserialize(c.getBlob(0));
            }

            c.close();
            db.close();
        } catch (Exception ignored) {
        } finally {
            readLock.unlock();
        }
        return null;
    }

    /**
     * slkrsmdb uses "if not exists" while the other two tables do not, so the first two statements
     * throw if those tables already exist.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        String SQL = "CREATE TABLE slkanadb (" +
                "ID INTEGER PRIMARY KEY AUTOINCREMENT," +
                "entry TEXT, sent TINYINT, time INTEGER" + ")";
        db.execSQL(SQL);

        SQL = "CREATE TABLE slkmeddb (" +
                "ID INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "mid VARCHAR(50), entry BLOB, time INTEGER" + ")";
        db.execSQL(SQL);

        SQL = "CREATE TABLE if not exists slkrsmdb (" +
                "mid VARCHAR(50) PRIMARY KEY, " +
                "position INTEGER, " +
                "timestamp INTEGER" + ")";
        db.execSQL(SQL);
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        onUpgrade(db, oldVersion, newVersion);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Every version change discards all stored analytics, entries and resume positions.
        db.execSQL("DROP TABLE IF EXISTS slkanadb");
        db.execSQL("DROP TABLE IF EXISTS slkmeddb");
        db.execSQL("DROP TABLE IF EXISTS slkrsmdb");
        onCreate(db);
    }

    /**
     * Columns 1 and 2 are position and timestamp (seconds), as ordered in onCreate. It returns
     * null when mid has no row or the query fails.
     */
    public Pair<Long, Long> getResumePosition(String mid) {
        try {
            readLock.lock();
            SQLiteDatabase db = this.getReadableDatabase();
            String SELECT_ALL = "SELECT * FROM slkrsmdb where mid=?";
            Cursor c = db.rawQuery(SELECT_ALL, new String[]{mid});
            if (c == null || c.getCount() <= 0) {
                if (c != null) {
                    c.close();
                }

                db.close();
                return null;
            }

            c.moveToFirst();
            long pos = c.getLong(1);
            long timestamp = c.getLong(2);
            return Pair.create(pos, timestamp);
        } catch (Exception ignored) {
        } finally {
            readLock.unlock();
        }

        return null;
    }

    /**
     * Updates the rows one at a time without a transaction. If an exception stops the loop, the
     * ids already updated stay marked while the method returns false.
     */
    boolean markSent(Long[] ids) {
        if (ids == null) {
            return false;
        } else if (ids.length == 0) {
            return false;
        }

        try {
            writeLock.lock();
            SQLiteDatabase db = this.getWritableDatabase();
            for (Long id : ids) {
                ContentValues cv = new ContentValues();
                cv.put("sent", 1);
                db.update("slkanadb", cv, "ID=" + id, null);
            }
            db.close();
        } catch (Exception e) {
            return false;
        } finally {
            writeLock.unlock();
        }
        return true;
    }

    /**
     * Counts failed sends; the unsent rows stay in the table for the next run.
     */
    void onSendFailed() {
        failedSends++;
        if (DebugFlags.debugMode) Log.d(tag, "send failed, attempts: " + failedSends);
    }
}
