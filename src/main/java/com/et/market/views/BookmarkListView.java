/*
 * Shows saved bookmarks as a recycler list with an ad row on top. The user can open a bookmarked
 * news story or slideshow, or switch to select mode and delete the chosen items. initView must run
 * after construction: it reads the bookmark list from BookmarkManager, turns each news or
 * slideshow entry into a single-column row, and attaches the adapter. The selection state is
 * shared with the item views and with BookmarkBackgroundOperations, and every change to it
 * rebuilds all rows through notifyBookmarkView. After a deletion, the callback replaces the list,
 * reports the count, leaves select mode and tells the host through OnToggleChangeListener.
 */
package com.et.market.views;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.et.market.R;
import com.et.market.activities.BaseActivity;
import com.et.market.article.view.NewStoryPageFragment;
import com.et.market.fragments.ShowCaseFragment;
import com.et.market.fragments.StoryPageFragmentNew;
import com.et.market.interfaces.OnBookmarkChangeListener;
import com.et.market.interfaces.OnToggleChangeListener;
import com.et.market.managers.BookmarkBackgroundOperations;
import com.et.market.managers.BookmarkManager;
import com.et.market.models.BusinessObjectNew;
import com.et.market.models.NewsItemNew;
import com.et.market.models.SlideshowItemsNew;
import com.et.market.util.TemplateUtil;
import com.et.market.util.Utils;
import com.et.market.util.ViewTemplate;
import com.et.market.views.itemviews.BaseItemViewNew;
import com.et.market.views.itemviews.BookmarkNewsItemView;
import com.et.market.views.itemviews.BookmarkSlideShowItemView;
import com.library.basemodels.BusinessObject;
import com.obbenor.recyclerview.MultiItemRowAdapter;
import com.obbenor.recyclerview.AdapterParam;

import java.util.ArrayList;

public class BookmarkListView extends BaseViewNew {
	private Button buttonRemoveBookmarks;
	private BookmarkManager mBookmarkManager = null;
	private ArrayList<AdapterParam> mArrListAdapterParam;
	protected AdapterParam mAdapterParam;
	/**
	 * Holds only the news bookmarks, in list order. It is handed to the story pages with the
	 * clicked id and is rebuilt together with the rows.
	 */
	private ArrayList<BusinessObjectNew> mArrListNewsBusinessObject = null;
	private ArrayList<BusinessObjectNew> mArrListSlideShowBusinessObject = null;

	private View viewReference = null;
	private LinearLayout llNoDataFound = null;
	private TextView tvNoDataFound = null;
	private ProgressBar progressBar = null;
	/**
	 * True while in select mode. A row tap then toggles that row's selection instead of opening
	 * the item.
	 */
	private boolean isSelect = false;

	/**
	 * Ids chosen for deletion. The same list object goes to the item views and to
	 * BookmarkBackgroundOperations, so it is only changed in place.
	 */
	private ArrayList<String> selectedIds = new ArrayList<String>();

	private MultiItemRowAdapter mMultiItemRowAdapter;
	private ViewGroup mListContainer;
	private TemplateUtil mTemplateUtil;
	/**
	 * Current bookmarks from BookmarkManager; rows are always rebuilt from this list.
	 */
	private ArrayList<BusinessObject> arrList;
	private BookmarkSlideShowItemView mBookmarkSlideShowItemView;
	private BookmarkNewsItemView mbookmarkNewsItemView;
	private AdItemView adItemView;

	/**
	 * Receives the result of a background deletion started by the remove button.
	 */
	private OnBookmarkChangeListener onBookmarkChangeListener = new OnBookmarkChangeListener() {

		@Override
		public void onBookmarkListChanged(ArrayList<BusinessObject> arrlistBookmarks) {
			// A null list changes nothing, so the selection and select mode stay as they were.
			if (arrlistBookmarks != null) {
				arrList = arrlistBookmarks;
			} else {
				return;
			}
			((BaseActivity) mContext).showSnackBar(selectedIds.size() + " items deleted successfully");
			toggleSelectOption(false);
			toggleChangeListener.onToggle(false);
			// When the list is now empty, toggleSelectOption took its no-data branch without
			// rebuilding. This rebuild drops the deleted rows and shows the no-content state.
			if (arrList != null && arrList.size() == 0) {
				notifyBookmarkView();
			}
		}
	};

	/**
	 * Host callback told when select mode ends; only the constructors that take it set it.
	 */
	private OnToggleChangeListener toggleChangeListener;

	private OnClickListener onClickListener = new OnClickListener() {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {

			case R.id.button_remove_bookmark: {
				// Deletion runs in the background only when at least one id is selected; otherwise
				// a snackbar asks for a selection.
				if (selectedIds.size() > 0)
					new BookmarkBackgroundOperations(mBookmarkManager, selectedIds, onBookmarkChangeListener)
							.execute();
				else {
					((BaseActivity) mContext).showSnackBar(getResources().getString(R.string.Select_At_least_one));
				}
			}
				break;

			case R.id.ll_bookmark_news:
				// Row views carry their bookmark under the tag_business_object key.
				BusinessObject newsBusinessObject = (BusinessObject) v.getTag(R.string.tag_business_object);

				final String newsId = newsBusinessObject.getId();
				// In select mode a tap toggles the id, so tapping the same row twice leaves it
				// unselected. All rows are then rebuilt to show the new state.
				if (isSelect) {
					if (selectedIds.contains(newsId)) {
						selectedIds.remove(newsId);
					} else {
						selectedIds.add(newsId);
					}
					notifyBookmarkView();
				} else {
					setGoogleAnalyticsEvent("General", "Clicks", "Bookmark Item");

					// Utils.showNewStoryPage chooses between the two story pages. Both get the
					// clicked id and the news-only bookmark list.
					if (Utils.showNewStoryPage(mContext)) {
						NewStoryPageFragment newsFragment = new NewStoryPageFragment();
						newsFragment.setNavigationControl(mNavigationControl);
						newsFragment.setClickedNewsItemId(newsId);
						newsFragment.setNewsBusinessObjectItems(mArrListNewsBusinessObject, false);
						((BaseActivity) mContext).changeFragment(newsFragment);
					}else{
						StoryPageFragmentNew newsFragment = new StoryPageFragmentNew();
						newsFragment.setNavigationControl(mNavigationControl);
						newsFragment.setClickedNewsItemId(newsId);
						newsFragment.setNewsItems(mArrListNewsBusinessObject, false);
						((BaseActivity) mContext).changeFragment(newsFragment);
					}

				}
				break;

			case R.id.rl_bookmark_slide_show:
				// Uses the same toggle-or-open flow as news rows, but opening shows this one
				// slideshow in a ShowCaseFragment for the current section.
				SlideshowItemsNew slideItem = (SlideshowItemsNew) v.getTag(R.string.tag_business_object);

				final String slideId = slideItem.getId();
				if (isSelect) {
					if (selectedIds.contains(slideId)) {
						selectedIds.remove(slideId);
					} else {
						selectedIds.add(slideId);
					}
					notifyBookmarkView();
				} else {
					setGoogleAnalyticsEvent("General", "Clicks", "Bookmark Item");
					ShowCaseFragment showCaseFragment = new ShowCaseFragment();
					((BaseActivity) mContext).getCurrentFragment();
					showCaseFragment.setNavigationControl(mNavigationControl);
					showCaseFragment.setSectionItem(getSectionItem());
					showCaseFragment.setSlideshowItems(slideItem);
					((BaseActivity) mContext).changeFragment(showCaseFragment);
				}

			}
		}
	};

	/**
	 * Inflates nothing and sets no toggle listener; only the constructors below inflate
	 * view_list_bookmark.
	 */
	public BookmarkListView(Context context) {
		super(context);
	}

	public BookmarkListView(Context context, OnToggleChangeListener onTogglechangeListener) {
		this(context, null, onTogglechangeListener);
	}

	public BookmarkListView(Context context, AttributeSet attrs, OnToggleChangeListener onToggleChangeListener) {
		this(context, attrs, 0, onToggleChangeListener);
	}

	public BookmarkListView(Context context, AttributeSet attrs, int defStyle, OnToggleChangeListener onToggleChangeListener) {
		super(context, attrs, defStyle);

		// initView looks up every child view in this inflated layout.
		viewReference = getNewView(R.layout.view_list_bookmark, this);
		this.toggleChangeListener = onToggleChangeListener;
	}

	/**
	 * Wires the remove button and TemplateUtil to the shared click listener, then loads the list
	 * synchronously.
	 */
	public void initView() {
		mBookmarkManager = BookmarkManager.getInstance();
		mListContainer = (ViewGroup) viewReference.findViewById(R.id.list_container);
		tvNoDataFound = (TextView) viewReference.findViewById(R.id.tvNoDataFound);
		llNoDataFound = (LinearLayout) viewReference.findViewById(R.id.ll_NoDataFound);
		progressBar = (ProgressBar) viewReference.findViewById(R.id.list_progressBar);
		buttonRemoveBookmarks = (Button) viewReference.findViewById(R.id.button_remove_bookmark);
		buttonRemoveBookmarks.setOnClickListener(onClickListener);
		progressBar.setVisibility(View.VISIBLE);
		mTemplateUtil = new TemplateUtil(mContext, onClickListener);
		mArrListAdapterParam = new ArrayList<AdapterParam>();
		mArrListNewsBusinessObject = new ArrayList<BusinessObjectNew>();
		initializeList();
	}

	/**
	 * Leaving select mode clears the selection. With bookmarks present, the remove button follows
	 * the flag and rows are rebuilt to pick up the new state. With none, the button hides and the
	 * host is told select mode is off, whatever the flag.
	 */
	public void toggleSelectOption(boolean flag) {
		isSelect = flag;
		if (!flag) {
			selectedIds.clear();
		}
		if (arrList != null && arrList.size() > 0) {
			buttonRemoveBookmarks.setVisibility(flag ? View.VISIBLE : View.GONE);
			notifyBookmarkView();
		} else {
			buttonRemoveBookmarks.setVisibility(GONE);
			toggleChangeListener.onToggle(false);
		}
	}

	private void initializeList() {
		arrList = mBookmarkManager.getBookmarksList();
		prepareAdapterParams();
		// The progress bar can be hidden here because the bookmark list was read synchronously
		// above.
		progressBar.setVisibility(View.GONE);
		populateList();
	}

	/**
	 * One AdItemView is kept and reused across rebuilds; each call appends a new single-column ad
	 * row for the section.
	 */
	private void setAdAdapterParam(boolean isDFPCall) {
		if (adItemView == null) {
			adItemView = new AdItemView(mContext);
		}
		adItemView.setRefreshAdView(isDFPCall);
		AdapterParam mAdAdapterParam = new AdapterParam(mSectionItem, adItemView);
		mAdAdapterParam.setNumOfColumns(1);
		mArrListAdapterParam.add(mAdAdapterParam);
	}

	private BaseItemViewNew getItemView(ViewTemplate viewTemplate) {
		BaseItemViewNew mItemView = null;
		mItemView = (BaseItemViewNew) mTemplateUtil.getItemViewByTemplate(viewTemplate);
		return mItemView;
	}

	/**
	 * The first call creates and attaches the adapter; later calls only notify it.
	 */
	private void populateList() {
		if (mMultiItemRowAdapter == null) {
			initMultiListAdapter();
		} else {
			mMultiItemRowAdapter.notifyDataSetChanged();
		}
	}

	private void showNoDataFound() {
		Resources resources = mContext.getResources();
		String noSavedStoriesMessage = resources.getString(R.string.no_saved_stories);
		tvNoDataFound.setText(noSavedStoriesMessage);
		llNoDataFound.setVisibility(View.VISIBLE);

	}

	private void initMultiListAdapter() {
		mMultiItemRowAdapter = new MultiItemRowAdapter();
		mMultiItemRowAdapter.setAdapterParams(mArrListAdapterParam);
		// Pull-to-refresh is disabled here; rows change only through rebuilds from arrList.
		mMultiItemRecycleView.setPullToRefreshEnabled(false);
		mMultiItemRecycleView.setAdapter(mMultiItemRowAdapter);
		if (mListContainer != null) {
			// The container's children are replaced by the recycler's populated view.
			mListContainer.removeAllViews();
			mListContainer.addView(mMultiItemRecycleView.getPopulatedView());
		}
	}

	private void prepareAdapterParams() {
		// The ad row is added before any bookmark, so it is always row 0.
		setAdAdapterParam(true);
		if (arrList != null && arrList.size() > 0) {
			llNoDataFound.setVisibility(View.GONE);
			BusinessObject businessObject = null;
			for (int index = 0, length = arrList.size(); index < length; index++) {
				businessObject = arrList.get(index);
				// Each news item is appended to the news list, and the shared news item view gets
				// the list so far plus the selection state. Each row asks TemplateUtil for its
				// view.
				if (businessObject instanceof NewsItemNew) {
					if (mbookmarkNewsItemView == null)
						mbookmarkNewsItemView = (BookmarkNewsItemView) getItemView(ViewTemplate.BOOKMARKS_NEWS);
					mArrListNewsBusinessObject.add((BusinessObjectNew) businessObject);
					mbookmarkNewsItemView.setNewsList(mArrListNewsBusinessObject, isSelect, selectedIds);
					mAdapterParam = new AdapterParam(businessObject,
							getItemView(ViewTemplate.BOOKMARKS_NEWS));
					mAdapterParam.setNumOfColumns(1);
					mArrListAdapterParam.add(mAdapterParam);

				} else if (businessObject instanceof SlideshowItemsNew) {
					if (mBookmarkSlideShowItemView == null)
						mBookmarkSlideShowItemView = (BookmarkSlideShowItemView) getItemView(ViewTemplate.BOOKMARKS_SLIDESHOW);
					mBookmarkSlideShowItemView.toggleSelectOption(isSelect, selectedIds);
					mAdapterParam = new AdapterParam(businessObject,
							getItemView(ViewTemplate.BOOKMARKS_SLIDESHOW));
					mAdapterParam.setNumOfColumns(1);
					mArrListAdapterParam.add(mAdapterParam);
				}

			}
		} else {
			// With no bookmarks only the ad row remains, and the base no-content view is shown.
			showNoContentAvailable();
		}
	}

	/**
	 * Rebuilds every row from arrList, so initView must already have created the adapter.
	 */
	private void notifyBookmarkView() {
		// Without clearing, every row, the ad included, would be appended again after the old
		// ones.
		mArrListAdapterParam.clear();
		// the news list is rebuilt along with the adapter params
		mArrListNewsBusinessObject.clear();
		prepareAdapterParams();
		mMultiItemRowAdapter.notifyDataSetChanged();
	}
}
