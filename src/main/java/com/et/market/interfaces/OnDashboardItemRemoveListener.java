package com.et.market.interfaces;

/**
 * Callback for notifying a removed dashboard entry.
 **/

public interface OnDashboardItemRemoveListener {
    /**
     * Gives the position of the removed dashboard entry.
     */
    void onRemove(int position);
}
