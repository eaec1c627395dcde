/*
 * Hosts the IPO section as an IPOSBaseView. On the first onCreateView pass a placeholder layout is
 * inflated, and if the arguments carry both the section item and the child position, initView
 * builds the IPO view, selects that position and replaces mView with it, so the IPO view is what
 * gets returned. Later passes return the view already held. onRefresh forwards to the IPO view,
 * and setActionBar shows a back button and the IPO title.
 */
package com.et.market.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import com.et.market.R;
import com.et.market.activities.BaseActivity;
import com.et.market.models.SectionItem;
import com.et.market.views.IPOSBaseView;

public class IPOSFragment extends BaseFragmentETMarket {

	IPOSBaseView iposBaseView;
	private boolean isViewFirstCreated;

	private void initView(SectionItem items, int position) {
		// The view is given its section items and put in the foreground before initView, and the
		// position is set only afterwards.
		iposBaseView = new IPOSBaseView(getActivity());
		iposBaseView.setSectionItemsList(items);
		iposBaseView.setViewForeGround(true);
		iposBaseView.initView();

		iposBaseView.setCurrentItem(position);
		// Only child position 0 inflates the ad view and records the section item for analytics.
		if (position == 0) {
			inflateAdView(items);
			setGASectionItem(items,true);
		}
		iposBaseView.setNavigationControl(mNavigationControl);
		// Replaces the placeholder inflated in onCreateView, so the IPO view is what onCreateView
		// returns.
		mView = iposBaseView;
	}

	@Override
	public void setActionBar() {
		super.setActionBar();
		((BaseActivity) mContext).setToolbarBackButtonEnabled(true);
		((BaseActivity) mContext).setTitle(getString(R.string.ipo));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setHasOptionsMenu(true);
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		// When mView is already set, the view was built on an earlier pass, and isViewFirstCreated
		// stays false so initView is not run again.
		if (mView == null) {
			isViewFirstCreated = true;
			mView = inflater.inflate(R.layout.layout_indices_frag, container, false);

		} else {
			isViewFirstCreated = false;
		}
		Bundle args = getArguments();
		// Both keys must be present; a missing position value falls back to 0.
		if (args != null && args.containsKey("bundle ipos") && args.containsKey("bundle ipos child pos") && isViewFirstCreated) {
			initView((SectionItem)args.getSerializable("bundle ipos"), args.getInt("bundle ipos child pos", 0));
		}
		return mView;
	}

	@Override
	public void onRefresh() {
		// iposBaseView is null until initView has run, so a refresh before then does nothing.
		if(iposBaseView!=null){
			iposBaseView.doManualRefresh();
		}
	}

	@Override
	protected boolean isRefreshAdFromOnResume() {
		return false;
	}
}
