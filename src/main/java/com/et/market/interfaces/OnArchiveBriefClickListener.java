package com.et.market.interfaces;

/**
 * Callback for a click on an archive item.
 **/

public interface OnArchiveBriefClickListener {
    /**
     * Fires when an archive item is tapped.
     */
    void onArchiveItemClick();
}
