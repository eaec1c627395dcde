/*
 * Keeps bookmarked BusinessObjects in a database through BookmarkDBHelper and mirrors them in an
 * in-memory list, which is reloaded after each add, delete and updateDB. isBookmarked searches
 * only that list by id, so addBookmark skips duplicates based on the cached copy. One instance is
 * created lazily with double-checked locking, built from the first Context passed.
 */
package com.library.managers;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.library.basemodels.BusinessObject;
import com.library.constants.AppConstants;
import com.library.db.helper.BookmarkDBHelper;
import com.library.util.Serializer;

import java.util.ArrayList;
import java.util.Objects;

public class BookmarkManager {
    // implementing singleton
    private static BookmarkManager mBookmarkManager = null;
    /**
     * Cache of getAllBookmarks; clearBookMark empties it in place instead of reloading it.
     */
    private ArrayList<BusinessObject> mBookarkedItemList = null;
    private BookmarkDBHelper mBookmarkDBHelper = null;

    private BookmarkManager(Context context) {
        mBookmarkDBHelper = new BookmarkDBHelper(context);
        updateList();
    }

    /**
     * The Context is used only by the call that creates the instance; later calls ignore theirs.
     */
    public static BookmarkManager getInstance(Context context) {
        if (null == mBookmarkManager) {

            synchronized (BookmarkManager.class) {
                if (null == mBookmarkManager) {
                    mBookmarkManager = new BookmarkManager(context);
                }
            }
        }
        return mBookmarkManager;
    }


    private void updateList() {
        mBookarkedItemList = mBookmarkDBHelper.getAllBookmarks();
    }

    /**
     * Stores the serialized object under its id and refreshes the list; returns false without
     * writing when the id is already cached.
     */
    public boolean addBookmark(BusinessObject businessObject) {
        if (!isBookmarked(businessObject)) {
            mBookmarkDBHelper.insert(Serializer.serialize(businessObject), businessObject.getId());
            updateList();
            return true;
        } else {
            if (AppConstants.DBG_LEVEL)
                Log.d("Test", "BusinessObject is already present in Bookmarked list");
        }
        return false;
    }

    public boolean checkIfExist(BusinessObject businessObject) {


        return mBookmarkDBHelper.checkIfExist(businessObject);
    }

    public void clearBookMark() {
        mBookmarkDBHelper.clearData();
        if (mBookarkedItemList != null) {
            mBookarkedItemList.clear();
        }
    }

    /**
     * Returns true for any non-null object, whatever the delete matched; null returns false with
     * no database call.
     */
    public boolean deleteBookmark(BusinessObject businessObject) {
        if (null != businessObject) {
            mBookmarkDBHelper.delete(businessObject.getId());
            updateList();
            return true;
        }
        return false;
    }

    /**
     * Returns the cached list itself rather than a copy, substituting an empty list when it is
     * null.
     */
    public ArrayList<BusinessObject> getBookmarksList() {
        if (mBookarkedItemList == null) {
            mBookarkedItemList = new ArrayList<BusinessObject>();
        }
        return mBookarkedItemList;
    }

    public ArrayList<String> getRawBookmarkList() {
        return mBookmarkDBHelper.getRawBookmarks();
    }

    public ArrayList<String> getUnUpdatedMSID(int SIZE) {
        return mBookmarkDBHelper.getUnUpdatedMSID(SIZE);
    }

    /**
     * A null id throws NullPointerException with the message below; otherwise this is a linear
     * scan comparing ids with equals.
     */
    public boolean isBookmarked(BusinessObject businessObject) {

        String id = businessObject.getId();

        Objects.requireNonNull(id, "BusinessObject id should not be null.. businessObject.getId() returning null.. ");

        for (BusinessObject item : mBookarkedItemList) {

            if (id.equals(item.getId())) {
                return true;
            }

        }
        return false;

    }

    public void updateDB(ArrayList<?> rowIDList) {
        mBookmarkDBHelper.updateDB(rowIDList);
        updateList();

    }

    /**
     * Queries the database by type directly; the in-memory list is neither used nor refreshed.
     */
    public ArrayList<BusinessObject> getBookmarksList(int type) {
        return mBookmarkDBHelper.getAllBookmarks(type);
    }

    /**
     * Writes both the serialized form and the Gson JSON, plus the type's ordinal, so PHOTO is
     * stored as 1.
     */
    public boolean addBookmark(BusinessObject businessObject, BusinessObjectType type) {
        if (!isBookmarked(businessObject)) {
            mBookmarkDBHelper.insert(Serializer.serialize(businessObject), new Gson().toJson(businessObject), businessObject.getId(), type.ordinal());
            updateList();
            return true;
        } else {
            if (AppConstants.DBG_LEVEL)
                Log.d("Test", "BusinessObject is already present in Bookmarked list");
        }
        return false;
    }

    /**
     * Stored by ordinal, so reordering or inserting constants changes what existing rows mean.
     */
    public enum BusinessObjectType {
        NEWS,
        PHOTO,
        VIDEO,
        MOVIEW_REVIEW,
        PHOTO_STORY
    }
}
