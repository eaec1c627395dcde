/*
 * Deletes bookmarks off the main thread and returns the refreshed list. doInBackground deletes the
 * given ids through BookmarkManager and reads its cached list; onPostExecute then passes that list
 * to the listener on the main thread.
 */
package com.et.market.managers;

import android.os.AsyncTask;

import com.et.market.interfaces.OnBookmarkChangeListener;
import com.library.basemodels.BusinessObject;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Class to delete the selected bookmarks and fetch the updated list on a background thread
 *
 */
public class BookmarkBackgroundOperations extends AsyncTask<Void, Void, ArrayList<BusinessObject>> {

	/**
	 * Both collaborators are held weakly so a pending task does not keep them alive, and either
	 * may be gone by the time it runs.
	 */
	private WeakReference<BookmarkManager> bookmarkManager;
	private WeakReference<OnBookmarkChangeListener> bookmarkChangeListener;
	private ArrayList<String> selectedIds;

	public BookmarkBackgroundOperations(BookmarkManager bookmarkManager, ArrayList<String> selectedIds, OnBookmarkChangeListener listener) {
		super();
		this.selectedIds = selectedIds;
		this.bookmarkChangeListener = new WeakReference<>(listener);
		this.bookmarkManager = new WeakReference<>(bookmarkManager);
	}

	@Override
	protected ArrayList<BusinessObject> doInBackground(Void... params) {

		ArrayList<BusinessObject> list = null;
		// If the manager has been collected, nothing is deleted and null is delivered to the
		// listener.
		if (bookmarkManager.get() != null) {
			BookmarkManager manager = bookmarkManager.get();
			manager.deleteBookmarks(selectedIds);
			list = manager.getBookmarksList();
		}
		return list;
	}

	@Override
	protected void onPostExecute(ArrayList<BusinessObject> arrayList) {
		super.onPostExecute(arrayList);
		if (bookmarkChangeListener.get() != null) {
			bookmarkChangeListener.get().onBookmarkListChanged(arrayList);
		}
	}
}
