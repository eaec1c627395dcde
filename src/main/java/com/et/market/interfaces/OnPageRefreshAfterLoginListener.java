package com.et.market.interfaces;

/**
 * Notifies a page after login is done so that it can refresh.
 **/

public interface OnPageRefreshAfterLoginListener {
    /**
     * Lets a page reload once login completes.
     */
    void onPageRefreshAfterLogin();
}
