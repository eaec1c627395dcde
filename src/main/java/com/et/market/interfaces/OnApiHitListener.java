package com.et.market.interfaces;

/**
 * Callback for the result of an API hit.
 **/

public interface OnApiHitListener {
    /**
     * The int is passed through to identify the hit.
     */
    void onApiSuccess(int i);
    void onApiFailed(int i);
}
