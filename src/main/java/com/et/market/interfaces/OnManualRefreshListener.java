/*
 * Callback telling whether a refresh was triggered manually.
 */
package com.et.market.interfaces;

public interface OnManualRefreshListener {
    void onManualRefreshClicked(boolean isManualRefresh);
}
