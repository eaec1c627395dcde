/*
 * Hosts OfflineDashboardFragment as a child fragment and keeps its edit-mode flag. onViewCreated
 * makes the child only once, giving it a copy of this fragment's arguments, the section and the
 * navigation control. The flag is read once from "in_edit_mode". onBackPressed uses it to switch
 * the child back to view mode before normal back handling. Activity results that reach this
 * fragment are passed on to every child fragment.
 */
package com.et.market.fragments.dashboard;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.et.market.R;
import com.et.market.activities.BaseActivity;
import com.et.market.fragments.BaseFragmentETMarket;
import com.et.market.fragments.OfflineDashboardFragment;

/**
 * The watchlist tab ("My Dashboard"): the scrips and news of the watchlist kept on the device
 * (OfflineDashboardFragment). Its arguments pass through: "deeplink" (a sort order or an
 * add-to-watchlist link) and "in_edit_mode", which opens the scrips list for editing; back then
 * leaves edit mode before it leaves the screen.
 */
public class DashBoardFragment extends BaseFragmentETMarket {

    private OfflineDashboardFragment mDashboardFragment;
    private boolean mInEditMode;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflated once and reused; a reused view is detached from its old parent first, because a
        // view with a parent cannot be added to another one.
        if (mView == null) {
            mView = inflater.inflate(R.layout.fragment_dashboard, container, false);
        } else if (mView.getParent() != null) {
            ((ViewGroup) mView.getParent()).removeView(mView);
        }
        return mView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The null check keeps a re-created view from getting a second child or re-reading the
        // edit flag from the arguments.
        if (mDashboardFragment == null) {
            mInEditMode = getArguments() != null && getArguments().getBoolean("in_edit_mode", false);
            mDashboardFragment = new OfflineDashboardFragment();
            // A copy, so the child gets the same keys ("deeplink", "in_edit_mode") without sharing
            // this fragment's Bundle.
            mDashboardFragment.setArguments(getArguments() != null ? new Bundle(getArguments()) : null);
            mDashboardFragment.setSectionItem(mSectionItem);
            mDashboardFragment.setNavigationControl(mNavigationControl);
            // replace leaves only this child in the container; commit runs it asynchronously, so
            // the child is not added yet when this returns.
            getChildFragmentManager().beginTransaction().replace(R.id.dashboard_container, mDashboardFragment).commit();
        }
    }

    public boolean isInEditMode() {
        return mInEditMode;
    }

    @Override
    public void onBackPressed() {
        // The first back press in edit mode only switches the child to view mode and clears the
        // flag; the next one leaves the screen. The isAdded check skips the switch if the child is
        // not attached yet.
        if (mInEditMode && mDashboardFragment != null && mDashboardFragment.isAdded()) {
            mInEditMode = false;
            mDashboardFragment.setMode(OfflineDashboardFragment.Mode.VIEW);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every child gets the same result, so the dashboard child sees results delivered to this
        // fragment.
        for (Fragment fragment : getChildFragmentManager().getFragments()) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected boolean isRefreshAdFromOnResume() {
        return false;
    }

    @Override
    public boolean isBottomNavigationVisible() {
        return true;
    }

    @Override
    public void setActionBar() {
        super.setActionBar();
        ((BaseActivity) mContext).setToolbarBackButtonEnabled(false);
        // The section's name wins when present; otherwise the dashboard's own page title is used.
        if (mSectionItem != null && !TextUtils.isEmpty(mSectionItem.getName())) {
            ((BaseActivity) mContext).setToolbarTitle(mSectionItem.getName());
        } else {
            ((BaseActivity) mContext).setToolbarTitle(OfflineDashboardFragment.PAGE_TITLE);
        }
    }
}
