/*
 * Hosts an IndicesView built from the SectionItem and child position passed in the arguments, and
 * shows a countdown progress bar in the action bar while an auto-refresh timer runs. The view is
 * built only on the first onCreateView call; later calls return the same mView and skip setup. The
 * base class may start the timer only between onResume and onPause, because isStartTimer reports
 * that window. onStartTimer draws progress only when the scheduled timer's name matches the
 * current tab's name. The action bar title prefers the parent section's name over the section's
 * own name.
 */
package com.et.market.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.et.market.ETMarketApplication;
import com.et.market.R;
import com.et.market.activities.BaseActivity;
import com.et.market.models.SectionItem;
import com.et.market.views.IndicesView;

public class IndicesFragment extends BaseFragmentETMarket {

	private IndicesView indicesView;

	private ProgressBar progressBar;
	private MenuItem menuItem;
	private boolean isViewFirstCreated;

	private boolean isResume;

	/**
	 * Replaces the layout inflated in onCreateView with a new IndicesView opened at tab cursor.
	 * The ad and the GA section values are set here only for the first tab, so cursor 2 skips
	 * both.
	 */
	private void initView(SectionItem sectionItem, int cursor) {

		indicesView = new IndicesView(getActivity());
		indicesView.setViewForeGround(true);
		indicesView.initView(sectionItem);
		indicesView.setCurrentItem(cursor);

		if(cursor == 0){
			inflateAdView(sectionItem);
			setGASectionItem(sectionItem,true);
		}

		indicesView.setNavigationControl(mNavigationControl);
		// Whatever mView holds is what onCreateView returns, so this swap is what puts the
		// IndicesView on screen.
		mView = indicesView;
	}

	/**
	 * Goes false in onPause and true again in onResume, so a timer can't start while the fragment
	 * is in the background.
	 */
	@Override
	protected boolean isStartTimer() {
		return isResume;
	}

	@Override
	protected boolean isRefreshAdFromOnResume() {
		return false;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setHasOptionsMenu(true);
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		inflater.inflate(R.menu.menu_company_detail, menu);
		menu.findItem(R.id.action_add_to_watchlist).setVisible(false);
		// onStartTimer toggles this item and uses the progress bar inside its action view, so it
		// relies on both being set here. The item stays hidden until a timer starts.
		menuItem = menu.findItem(R.id.statusTextview);
		progressBar = (ProgressBar) menuItem.getActionView().findViewById(R.id.progress_custom);
		menuItem.setVisible(false);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		// mView outlives view recreation, for example on back navigation, so a returning fragment
		// keeps its existing IndicesView.
		if (this.mView == null) {
			isViewFirstCreated = true;
			mView = inflater.inflate(R.layout.layout_indices_frag, container, false);
		} else {
			isViewFirstCreated = false;
		}

		Bundle bundle = getArguments();

		// Both keys must be present and the view must be newly created; otherwise no IndicesView
		// is built.
		if (bundle != null && bundle.containsKey("bundle indices") && bundle.containsKey("bundle indices child pos") && isViewFirstCreated) {
			SectionItem sectionItem = (SectionItem) bundle.getSerializable("bundle indices");
			int cursor = bundle.getInt("bundle indices child pos", 0);
			initView(sectionItem, cursor);
		}

		return mView;
	}

	@Override
	public void onPause() {
		super.onPause();
		isResume = false;
	}

	@Override
	public void onRefresh() {
		if (indicesView != null) {
			indicesView.doManualRefresh();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		isResume = true;
	}

	@Override
	public void onStartTimer(boolean startTimer, String scheduledTimerName) {
		// The item's visibility follows startTimer even when no progress is drawn.
		menuItem.setVisible(startTimer);
		if (startTimer && progressBar != null) {
			String tabName = indicesView.getName();
			int seconds = indicesView.getSecondsLeftIndices();

			// Progress is drawn only for a matching, non-empty name compared case-insensitively,
			// so "Sensex" matches "SENSEX". initProgress then gets the app refresh rate and the
			// seconds left on this view.
			if (!TextUtils.isEmpty(scheduledTimerName)) {
				if (!TextUtils.isEmpty(tabName) && tabName.equalsIgnoreCase(scheduledTimerName)) {
					int refreshRateInSeconds = ((ETMarketApplication) mContext.getApplicationContext()).getRefeshRateInSeconds();
					initProgress(progressBar, refreshRateInSeconds, seconds);
				}
			}
		}
	}

	@Override
	public void setActionBar() {
		super.setActionBar();
		updateActionBarWithSectionName();
	}

	@Override
	public void updateActionBarWithSectionName() {
		((BaseActivity) mContext).setActionBarBackButtonVisibility(true);
		// The parent name wins. Otherwise the section's own name is used, and if both are empty
		// the title stays unchanged.
		if (mParentSectionItem != null && !TextUtils.isEmpty(mParentSectionItem.getName())) {
			((BaseActivity) mContext).setTitle(mParentSectionItem.getName());
		} else if (mSectionItem != null && !TextUtils.isEmpty(mSectionItem.getName())) {
			((BaseActivity) mContext).setTitle(mSectionItem.getName());
		}
	}
}
