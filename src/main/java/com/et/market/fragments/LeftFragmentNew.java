/*
 * Shows a second-level drawer list of the SectionItem passed under "lhs_section_item", through an
 * ExpandableListAdapter with a TopLHSView header. A back click pops this fragment's back-stack
 * entry.
 */
package com.et.market.fragments;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ProgressBar;

import com.et.market.R;
import com.et.market.library.adapter.ExpandableListAdapter;
import com.et.market.models.SectionItem;
import com.et.market.views.TopLHSView;

public class LeftFragmentNew extends BaseFragmentETMarket implements ExpandableListAdapter.OnBackClickListener{

	private ExpandableListView mListView;
	private ExpandableListAdapter adapter;

	private ProgressBar progressBar;
	private TopLHSView mTopLHSView;

	private SectionItem sectionItem;

	private void addTopLHSView() {
		updateLoginInfo(true);
	}

	private void initUI() {
		mListView = (ExpandableListView) mView.findViewById(R.id.navigationList);
		mListView.setBackgroundColor(Color.WHITE);
		mTopLHSView = new TopLHSView(mContext);
	}

	@Override
	public void initUIFirstTime() {
		initUI();
		// The spinner is shown here; nothing in this class hides it again.
		progressBar.setVisibility(View.VISIBLE);
		addTopLHSView();

		Bundle bundle = getArguments();
		if (bundle != null) {
			// sectionItem stays null when there are no arguments, and the adapter gets that null.
			sectionItem = (SectionItem) bundle.getSerializable("lhs_section_item");
		}

		adapter = new ExpandableListAdapter(mContext, mListView, sectionItem,this);
		mListView.setAdapter(adapter);
	}

	public void notifyDataSetChanged() {
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		mView = inflater.inflate(R.layout.fragment_left_new, container, false);
		// The spinner is looked up here because initUIFirstTime uses it before initUI could find
		// it.
		progressBar = (ProgressBar) mView.findViewById(R.id.progressBar);
		return mView;
	}

	@Override
	public void onResume() {
		super.onResume();
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}
		updateLoginInfo(true);
	}

	/**
	 * Re-creates the header so it reflects the current state. It is removed first only when the
	 * list already has a header.
	 */
	public void updateLoginInfo(boolean orientationChange) {
		if (mTopLHSView != null) {
			if (mListView != null && mListView.getHeaderViewsCount() > 0) {
				mListView.removeHeaderView(mTopLHSView);
			}
			mTopLHSView.initView(orientationChange);
			mListView.addHeaderView(mTopLHSView);
		}
	}

	@Override
	public void OnBackClick() {
		// Flag 1 is FragmentManager.POP_BACK_STACK_INCLUSIVE, so the most recent "LeftFragmentNew"
		// entry is popped along with everything above it, which closes this list.
		getActivity().getSupportFragmentManager().popBackStack("LeftFragmentNew", 1);
	}
}
