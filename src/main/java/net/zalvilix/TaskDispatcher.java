/*
 * Turns tracker URLs into SendTasks and runs them on a 15-thread priority pool held by a lazily
 * created singleton. enqueue encodes the URL and creates the task at attempt 1. submit wraps the
 * task and its callback in a SendTaskRunner, ordered by the task's priority.
 */
package net.zalvilix;

import app.visibility.UrlEncoder;

import net.zalvilix.callback.ResponseCallback;

import java.util.concurrent.ExecutorService;

public class TaskDispatcher {
    public ExecutorService executor;

    /**
     * volatile, so the double-checked locking in getInstance hands out a fully built instance.
     * Only the first caller through the lock creates it.
     */
    public static volatile TaskDispatcher instance;

    public TaskDispatcher() {
        executor = PriorityThreadPool.newPriorityPool(15);
    }
    public static TaskDispatcher getInstance() {
        if (instance == null) {
            synchronized (TaskDispatcher.class) {
                if (instance == null) {
                    instance = new TaskDispatcher();
                }
            }
        }
        return instance;
    }

    public static void enqueue(String sendObject, int priority, ResponseCallback callback) {
        try {
            // If encoding throws, the raw URL is sent unchanged.
            sendObject = UrlEncoder.encode(sendObject);
        } catch (Exception ignored) {
        }
        SendTask task = new SendTask(sendObject, priority, 1);
        getInstance().submit(task, callback);
    }
    public void submit(SendTask sendObject, ResponseCallback callback) {
        // The cast holds because the constructor builds the executor with newPriorityPool.
        // Replacing the public field with another executor type would break it.
        PriorityThreadPool pool = (PriorityThreadPool) executor;
        pool.executeWithPriority(new SendTaskRunner(sendObject, callback), sendObject.getPriority());
    }
    public void executeTask(Runnable runnable, int priority) {
        if (runnable != null) {
            PriorityThreadPool pool = (PriorityThreadPool) executor;
            pool.executeWithPriority(runnable, priority);
        }
    }
    /**
     * Counts only waiting tasks. NetworkHelper uses this count to choose its retry delay.
     */
    public int getQueueSize() {
        PriorityThreadPool pool = (PriorityThreadPool) executor;
        return pool.getQueueSize();
    }
}
