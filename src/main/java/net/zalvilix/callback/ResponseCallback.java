package net.zalvilix.callback;

import net.zalvilix.SendResult;
import net.zalvilix.SendTask;

/**
 * Told how one SendTask ended. Both calls come on the pool thread that ran the task.
 */
public interface ResponseCallback {
    /**
     * For each task, exactly one of onSuccess and onFailure is called.
     */
    void onSuccess(SendTask req, SendResult res);

    void onFailure(SendTask req, SendResult res);
}
