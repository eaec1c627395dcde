/*
 * Background WorkManager job whose startWork starts a new thread and hands back a resolvable
 * future for the job's result straight away. The thread's body and the future are independent
 * objects, and nothing in the body refers to the future.
 */
package in.slike.player.v3.workers;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.concurrent.futures.ResolvableFuture;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.google.common.util.concurrent.ListenableFuture;

public class DownloaderWorker extends ListenableWorker {
    String tag = getClass().getSimpleName();

    public DownloaderWorker(Context appContext, WorkerParameters workerParams) {
        super(appContext, workerParams);
    }

    @SuppressLint("RestrictedApi")
    @Override
    public ListenableFuture<Result> startWork() {
        ResolvableFuture<Result> future = ResolvableFuture.create();

        Thread t = new Thread(() -> {
        });
        t.start();

        return future;
    }

}
