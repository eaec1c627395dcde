/*
 * Tracks which items have been marked read. Their ids are kept in a list that mirrors ReadDBHelper
 * storage and is loaded once, when the single shared instance is created. Lookups scan that list,
 * and additions write to both the list and the database.
 */
package com.library.managers;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import com.library.basemodels.BusinessObject;
import com.library.db.helper.ReadDBHelper;

import java.util.ArrayList;

public class ReadManager {

	private static ReadManager mReadManager = null;
	private ArrayList<String> mReadItemIdList = null;
	private ReadDBHelper mReadDBHelper = null;
	private Boolean mEnableDebugging = true;

	private ReadManager(Context context) {
		mReadDBHelper = new ReadDBHelper(context);
		// In debuggable builds a null item id makes isRead throw; in other builds it counts as
		// unread.
		mEnableDebugging = (0 != (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE));
		this.getAllRead();
	}

	private void getAllRead() {
		mReadItemIdList = mReadDBHelper.getAllRead();
	}

	/**
	 * The context is used only by the call that creates the instance.
	 */
	public static ReadManager getInstance(Context context) {
		if (null == mReadManager) {
			mReadManager = new ReadManager(context);
		}
		return mReadManager;
	}

	public void addReadItem(BusinessObject businessObject) {
		if (isRead(businessObject))// Already exist, Don't insert
			return;
		mReadItemIdList.add(businessObject.getId());
		mReadDBHelper.insert(businessObject.getId());
	}

	public void clearReadItems() {
		mReadDBHelper.clearData();
		if (null != mReadItemIdList) {
			mReadItemIdList.clear();
		}
	}

	public boolean isRead(BusinessObject businessObject) {
		String itemId = businessObject.getId();
		if(null == itemId) {
			if(mEnableDebugging) {
				throw new NullPointerException("BusinessObject id should not be null.. businessObject.getId() returning null.. ");
			}
			return false;
		}
		for (String id : mReadItemIdList) {
			if (itemId.equals(id)) {
				return true;
			}
		}
		return false;
	}
}
