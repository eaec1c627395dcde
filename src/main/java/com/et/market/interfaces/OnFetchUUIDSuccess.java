package com.et.market.interfaces;

/**
 * Callback for passing a fetched UUID.
 **/

public interface OnFetchUUIDSuccess {
    /**
     * Called with the fetched UUID, or the failure callback when none is fetched.
     */
    void updateUUID(String uuid);
    void fetchUUIDFailed();
}
