package com.ixvevel.colombia.android.internal;

/**
 * Thrown when an ad request cannot be made.
 */
public class ColombiaException extends Exception {

    /**
     * The message is the only detail this exception carries; it has no cause.
     */
    public ColombiaException(String message) {
        super(message);
    }
}
