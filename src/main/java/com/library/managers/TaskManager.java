/*
 * Holds one lazily made manager whose queueJob wraps a listener in a pool task. Each task runs the
 * background step, then always posts the completion step to the main looper, so callbacks reach UI
 * code even when the background step throws.
 */
package com.library.managers;

import android.os.Handler;
import android.os.Looper;

import com.library.helpers.ExclusiveThreadPoolExecutor;

/**
 * Runs jobs in arrival order on a background pool: doBackGroundTask on a pool thread, then
 * onBackGroundTaskCompleted on the main thread.
 */
public class TaskManager {

    private static TaskManager mInstanse;
    private final ExclusiveThreadPoolExecutor mThreadPoolExecuter = new ExclusiveThreadPoolExecutor();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private TaskManager() {
    }

    /**
     * Synchronized, so concurrent first calls still create only one manager.
     */
    public static synchronized TaskManager getInstanse() {
        if (mInstanse == null) {
            mInstanse = new TaskManager();
        }
        return mInstanse;
    }

    public void queueJob(final TaskListner taskListner) {
        mThreadPoolExecuter.execute(new Runnable() {
            @Override
            public void run() {
                // The finally block posts the completion even when doBackGroundTask throws; the
                // exception still ends that pool task.
                try {
                    taskListner.doBackGroundTask();
                } finally {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            // This runs on the main thread after doBackGroundTask has returned or
                            // thrown.
                            taskListner.onBackGroundTaskCompleted();
                        }
                    });
                }
            }
        });
    }

    public interface TaskListner {
        void doBackGroundTask();

        void onBackGroundTaskCompleted();
    }
}
