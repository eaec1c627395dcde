/*
 * Background WorkManager job that clears stale data on a separate thread. It prunes stored media
 * entries and sent analytics, then prunes the database helper's data and empties the network
 * cache, in that order. The returned future is set to success when that thread finishes, whether
 * or not a step threw.
 */
package in.slike.player.v3core;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.concurrent.futures.ResolvableFuture;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.google.common.util.concurrent.ListenableFuture;

import in.slike.player.v3core.utils.NetworkManager;
import in.slike.player.v3core.db.DbHelper;

public class DBPruneWorker extends ListenableWorker {

    String tag = getClass().getSimpleName();

    public DBPruneWorker(Context appContext, WorkerParameters workerParams) {
        super(appContext, workerParams);
    }

    private void pruneDatabases(ResolvableFuture<Result> future) {
        // An exception in one step skips all the steps after it.
        try {
            DataStore ds = DataStore.getInstance();
            ds.pruneMediaEntries();
            ds.clearSentAnalytics();

            DbHelper.getInstance(getApplicationContext()).prune();
            NetworkManager.getInstance().clearCache();
        }
        catch (Exception e) {
            //NOP
        }
        future.set(Result.success());
    }

    @SuppressLint("RestrictedApi")
    @Override
    public ListenableFuture<Result> startWork() {
        ResolvableFuture<Result> future = ResolvableFuture.create();

        Thread t = new Thread(() -> {
            pruneDatabases(future);
        });
        t.start();

        return future;
    }
}
