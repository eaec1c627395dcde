/*
 * Save-settings result: a message on success, nothing on failure.
 */
package com.et.market.interfaces;

public interface OnSaveSettingsListener {
    void onSuccess(String message);

    void onFail();
}
