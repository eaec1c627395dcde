package com.ixvevel.colombia.android.network;

/**
 * Why a request got no answer.
 */
public enum ErrorCode {
    /**
     * valueOf and name() use these exact names, so renaming changes them.
     */
    NETWORK_ERROR,
    TIMEOUT
}
