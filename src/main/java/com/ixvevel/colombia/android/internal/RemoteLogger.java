package com.ixvevel.colombia.android.internal;

/**
 * Receives every throwable the SDK logs, whatever the log level.
 */
public interface RemoteLogger {
    /**
     * Gets the throwable itself, so its type and stack trace are available.
     */
    void logException(Throwable e);
}
