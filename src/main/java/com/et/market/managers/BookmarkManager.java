/*
 * Keeps one process-wide bookmark store backed by BookmarkDBHelper, plus a cached list of all
 * bookmarks read from it. Adds, deletes and updateDB write the database first and then reload the
 * cache through updateList, while clearBookMark empties the cache in place. isBookmarked and
 * getBookmarksList read only the cache. The typed add, getBookmarksList(int), checkIfExist and the
 * raw queries go straight to the helper.
 */
package com.et.market.managers;

import com.et.market.ETMarketApplication;
import com.et.market.library.db.helper.BookmarkDBHelper;
import com.et.market.models.BusinessObjectNew;
import com.google.gson.Gson;
import com.library.basemodels.BusinessObject;
import com.library.util.Serializer;

import java.util.ArrayList;
import java.util.Objects;

public class BookmarkManager {

	private static BookmarkManager mBookmarkManager = null;


	public enum BusinessObjectNewType {
		NEWS, PHOTO, VIDEO, MOVIEW_REVIEW, PHOTO_STORY
	}
	private BookmarkDBHelper mBookmarkDBHelper = null;

	private ArrayList<BusinessObject> mBookarkedItemList = null;

	/**
	 * Private so instances come only from getInstance; the cache is filled here, so the first
	 * getInstance call loads all bookmarks through the helper on the calling thread.
	 */
	private BookmarkManager() {
		mBookmarkDBHelper = new BookmarkDBHelper(ETMarketApplication.getInstance());
		updateList();
	}

	public static synchronized BookmarkManager getInstance() {
		if (mBookmarkManager == null) {
			synchronized (com.library.managers.BookmarkManager.class) {
				if (mBookmarkManager == null) {
					mBookmarkManager = new BookmarkManager();
				}
			}
		}
		return mBookmarkManager;
	}

	/**
	 * Replaces the cached reference rather than refilling it, so a list returned earlier by
	 * getBookmarksList keeps its old contents after later adds or deletes.
	 */
	private void updateList() {
		this.mBookarkedItemList = mBookmarkDBHelper.getAllBookmarks();
	}

	public boolean addBookmark(BusinessObjectNew businessObjectNew) {
        if (!isBookmarked(businessObjectNew)) {
            String data = Serializer.serialize(businessObjectNew);
            mBookmarkDBHelper.insert(data, businessObjectNew.getId());
            updateList();
            return true;
        }
        return false;
    }
	
	public boolean checkIfExist(BusinessObjectNew businessObjectNew){
		return mBookmarkDBHelper.checkIfExist(businessObjectNew);
		
	}

	/**
	 * Unlike the other writes, this empties the current list object in place, so lists already
	 * handed out become empty too.
	 */
	public void clearBookMark() {
		mBookmarkDBHelper.clearData();
		if (mBookarkedItemList != null) {
			mBookarkedItemList.clear();
		}
	}

	public boolean deleteBookmark(BusinessObjectNew businessObjectNew) {
		if (businessObjectNew != null) {
			mBookmarkDBHelper.delete(businessObjectNew.getId());
			updateList();
			return true;
		}
		return false;
	}

	public boolean deleteBookmarks(ArrayList<String> bookmarkIdList) {
		// A null or empty id list leaves the database untouched and returns false.
		if (bookmarkIdList != null && bookmarkIdList.size() > 0) {
			mBookmarkDBHelper.delete(bookmarkIdList);
			updateList();
			return true;
		}
		return false;
	}

	public ArrayList<BusinessObject> getBookmarksList() {
		if (mBookarkedItemList == null) {
			mBookarkedItemList = new ArrayList<BusinessObject>();
		}
		return mBookarkedItemList;
	}

	public ArrayList<String> getRawBookmarkList() {
		return mBookmarkDBHelper.getRawBookmarks();
	}

	public ArrayList<String> getUnUpdatedMSID(int initRecords) {
		return mBookmarkDBHelper.getUnUpdatedMSID(initRecords);
	}

	/**
	 * Checks only the cached list, not the database, so it is as fresh as the last updateList; a
	 * null id throws NullPointerException with this message.
	 */
	public boolean isBookmarked(BusinessObjectNew businessObjectNew) {
		String id = businessObjectNew.getId();
		Objects.requireNonNull(id, "BusinessObjectNew id should not be null.. businessObjectNew.getId() returning null.. ");

		for (BusinessObject object : mBookarkedItemList) {
			if (id.equals(object.getId())) {
				return true;
			}
		}
		return false;
	}

	public void updateDB(ArrayList<?> newsItems) {
		mBookmarkDBHelper.updateDB(newsItems);
		updateList();
	}

	/**
	 * Stores both the serialized object and its Gson JSON, tagged with the enum's ordinal, so
	 * reordering BusinessObjectNewType changes the stored numbers (VIDEO is 2).
	 */
	public boolean addBookmark(BusinessObjectNew businessObjectNew, BusinessObjectNewType type) {
		if (!isBookmarked(businessObjectNew)) {
			String data = Serializer.serialize(businessObjectNew);
			String json = new Gson().toJson(businessObjectNew);
			mBookmarkDBHelper.insert(data, json, businessObjectNew.getId(), type.ordinal());
			updateList();
			return true;
		}
		return false;
	}

	public ArrayList<BusinessObjectNew> getBookmarksList(int type) {
		ArrayList<BusinessObjectNew> allBookmarks = mBookmarkDBHelper.getAllBookmarks(type);
		return allBookmarks;
	}
}
