/*
 * Shows a CustomWebView for a web URL, which is either set through setWebUrl or taken from the
 * section's default URL. While the fragment is resumed, the screen may rotate and the action bar
 * is hidden. On pause, portrait mode is forced again and the action bar reappears. The GA screen
 * name is built from the navigation section names followed by "/Graph".
 */
package com.et.market.fragments;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import com.et.market.R;
import com.et.market.activities.BaseActivity;
import com.et.market.views.CustomWebView;

public class LandScapeWebViewFragment extends BaseFragmentETMarket {

	private String mWebUrl;
	private String mActionBarTitle;

	/**
	 * A URL from setWebUrl wins over the section default. If both are empty, mView stays the plain
	 * inflated layout.
	 */
	private void populateView() {
		setGAValues();

		if (TextUtils.isEmpty(mWebUrl) && getSectionItem() != null) {
			mWebUrl = mSectionItem.getDefaultUrl();
		}

		if (!TextUtils.isEmpty(mWebUrl)) {
			CustomWebView customWebView = new CustomWebView(mContext, mWebUrl);
			customWebView.setNavigationControl(mNavigationControl);
			customWebView.initView();
			mView = customWebView;
		}
	}

	/**
	 * With parent "Markets" and current "Nifty", the name is "Markets/Nifty/Graph". With no parent
	 * it is "/Graph", and the current section is ignored. Nothing is sent when mNavigationControl
	 * is null.
	 */
	private void setGAValues() {
		String gaEvent = "";

		if (mNavigationControl != null) {
			if (!TextUtils.isEmpty(mNavigationControl.getParentSection())) {
				gaEvent = mNavigationControl.getParentSection();

				if (!TextUtils.isEmpty(mNavigationControl.getCurrentSection())) {
					gaEvent += "/" + mNavigationControl.getCurrentSection();
				}
			}

			gaEvent += "/Graph";
			setGAandScreenName(gaEvent);
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		inflater.inflate(R.menu.menu_home, menu);
		menu.findItem(R.id.action_notifications).setVisible(false);
		menu.findItem(R.id.action_search).setVisible(false);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		// The view is reused, so it must be detached from its old parent, because a view can have
		// only one parent.
		if (this.mView == null) {
			mView = inflater.inflate(R.layout.fragment_generic, container, false);
			populateView();
		} else {
			if (mView.getParent() != null) {
				((ViewGroup) mView.getParent()).removeView(mView);
			}
		}
		return mView;
	}

	@Override
	public void onPause() {
		super.onPause();
		// Forces portrait mode again for whatever screen follows.
		getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		((BaseActivity) mContext).getSupportActionBar().show();
	}

	@Override
	public void onResume() {
		super.onResume();
		// SCREEN_ORIENTATION_USER lets the device rotate according to the user's rotation setting.
		getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
		((BaseActivity) mContext).getSupportActionBar().hide();
	}

	@Override
	public void setActionBar() {
		super.setActionBar();
		// A stored title wins; otherwise the section-name logic sets the title.
		if (!TextUtils.isEmpty(mActionBarTitle)) {
			((BaseActivity) mContext).setActionBarBackButtonVisibility(true);
			((BaseActivity) mContext).setTitle(mActionBarTitle);
		} else {
			updateActionBarWithSectionName();
		}
	}

	public void setActionBarTitle(String actionBarTitle) {
		this.mActionBarTitle = actionBarTitle;
	}

	public void setWebUrl(String webUrl) {
		this.mWebUrl = webUrl;
	}

	/**
	 * Only stores the title and doesn't touch the action bar. The explicit title wins, then the
	 * current section name; if neither is set, the earlier title is kept.
	 */
	public void setActionBar(String actionBarTitle) {
		if (!TextUtils.isEmpty(actionBarTitle)) {
			mActionBarTitle = actionBarTitle;
		} else if (mNavigationControl != null) {
			if (!TextUtils.isEmpty(mNavigationControl.getCurrentSection())) {
				mActionBarTitle = mNavigationControl.getCurrentSection();
			}
		}
	}
}
