/*
 * Shows podcasts in a HomePodcastTabView that is built on each onCreateView, set up with the
 * section and a deeplink id, and made the fragment's view. The view's player listener is added in
 * onResume and removed in onPause. Pressing back also sends a minimize broadcast.
 */
package com.et.market.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.et.market.R;
import com.et.market.activities.BaseActivity;
import com.et.market.models.NavigationControl;
import com.et.market.models.SectionItem;
import com.et.market.util.Utils;
import com.et.market.views.HomePodcastTabView;

public class PodcastFragment extends BaseFragmentETMarket implements BackFragment {
    private HomePodcastTabView homePodcastTabView;
    private String msid;

    /**
     * Builds a new view on every call and makes it mView, so the view returned by onCreateView is
     * always this podcast view. setMSId must run before onCreateView for its id to reach the view.
     */
    private void initView() {
        homePodcastTabView = new HomePodcastTabView(mContext);
        homePodcastTabView.setViewForeGround(true);
        homePodcastTabView.setSectionItem(mSectionItem);
        homePodcastTabView.setDataFromDeepLink(msid);
        setGAValues();
        homePodcastTabView.initView();
        mView = homePodcastTabView;
    }

    /**
     * Example: parent "Home" and current "Podcast" give "Home/Podcast". A parent alone gives just
     * the parent. With no parent the name is empty. Nothing is sent when mNavigationControl is
     * null.
     */
    private void setGAValues() {
        if (mNavigationControl != null) {
            String screenName = "";
            if (!TextUtils.isEmpty(mNavigationControl.getParentSection())) {
                if (!TextUtils.isEmpty(mNavigationControl.getCurrentSection())) {
                    screenName = mNavigationControl.getParentSection() + "/" + mNavigationControl.getCurrentSection();
                } else {
                    screenName = mNavigationControl.getParentSection();
                }
            }
            setGAandScreenName(screenName);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Utils.sendMinimizeBroadcast(7);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        if (mView == null) {
            mView = inflater.inflate(R.layout.layout_indices_frag, null);
        }
        initView();
        return mView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (homePodcastTabView != null) {
            Log.d("SLIKE_LISTENER", "onPause: remove listerner podcast fragment lhs");
            homePodcastTabView.removeSlikeListener();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        if (homePodcastTabView != null) {
            Log.d("SLIKE_LISTENER", "onResume: add listeneer podcast fragment lhs");
            homePodcastTabView.addSlikeListener();
        }
    }


    @Override
    public void setActionBar() {
        super.setActionBar();
        ((BaseActivity) mContext).setToolbarBackButtonEnabled(true);
        ((BaseActivity) mContext).setActionBarBackButtonVisibility(true);
        if (mSectionItem == null || TextUtils.isEmpty(mSectionItem.getName())) {
            ((BaseActivity) mContext).setTitle("Podcasts");
        } else {
            ((BaseActivity) mContext).setTitle(mSectionItem.getName());
        }
    }

    /**
     * Strips every slash, so "/12345/" becomes "12345". A null or empty id leaves the previous
     * value in place.
     */
    public void setMSId(String msid) {
        if (!TextUtils.isEmpty(msid))
            this.msid = msid.replace("/", "");
    }

}
