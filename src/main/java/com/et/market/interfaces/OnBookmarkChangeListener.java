/*
 * Receives the bookmark list, as BusinessObject entries, each time that list changes.
 */
package com.et.market.interfaces;

import com.library.basemodels.BusinessObject;

import java.util.ArrayList;

/**
 * Interface for getting fetched bookmarks.
 **/

public interface OnBookmarkChangeListener {
    void onBookmarkListChanged(ArrayList<BusinessObject> bookmarks);
}
