/*
 * Callback reporting whether an ad request succeeded or failed.
 */
package com.et.market.interfaces;

public interface OnAdSuccessListener {
    void onSuccess();
    void onFailure();
}
