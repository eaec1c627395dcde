package com.digits.sdk.android;

import android.content.res.Resources;
import android.util.SparseIntArray;

/**
 * Stand-in for the Twitter Digits SDK's error-message table, which no registry serves: subclasses
 * fill {@code codeIdMap} with error code -> string resource id, and getMessage looks a code up.
 */
abstract class DigitsErrorCodes {

    protected final SparseIntArray codeIdMap = new SparseIntArray();
    private final Resources resources;

    DigitsErrorCodes(Resources resources) {
        this.resources = resources;
    }

    /**
     * The message for an error code, or null when the code has none.
     */
    public String getMessage(int code) {
        int id = codeIdMap.get(code, 0);
        return id == 0 ? null : resources.getString(id);
    }
}
