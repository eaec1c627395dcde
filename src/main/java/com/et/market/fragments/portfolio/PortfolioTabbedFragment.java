/*
 * Hosts a portfolio list in a tab. onCreateView inflates a generic layout once and keeps it in
 * mView. populateView then puts a freshly built PortfolioView into its container and reports the
 * screen name. onRefresh and onActivityResult both lead back to populateView, so each refresh
 * replaces the whole list view rather than updating it.
 */
package com.et.market.fragments.portfolio;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.et.market.R;
import com.et.market.activities.BaseActivity;
import com.et.market.fragments.BaseFragmentETMarket;
import com.et.market.views.portfolio.PortfolioView;

/**
 * The portfolio tab: the signed-in user's portfolios with their net worth and today's change
 * (PortfolioView), each opening its asset classes, plus the card that creates a portfolio. Without a
 * signed-in user the list stays empty.
 */
public class PortfolioTabbedFragment extends BaseFragmentETMarket {

    private PortfolioView mPortfolioView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The inflated view is kept across calls and reused. On a later call it must first leave
        // its old parent, because a View that already has a parent cannot be added again.
        if (mView == null) {
            mView = inflater.inflate(R.layout.fragment_generic, container, false);
            populateView();
        } else if (mView.getParent() != null) {
            ((ViewGroup) mView.getParent()).removeView(mView);
        }
        return mView;
    }

    private void populateView() {
        LinearLayout parent = (LinearLayout) mView.findViewById(R.id.arr_parent);
        // Clearing first keeps exactly one PortfolioView in the container when populateView runs
        // again on refresh.
        parent.removeAllViews();
        mPortfolioView = new PortfolioView(mContext);
        mPortfolioView.setViewForeGround(true);
        mPortfolioView.setSectionItem(mSectionItem);
        mPortfolioView.setNavigationControl(mNavigationControl);
        mPortfolioView.initView();
        parent.addView(mPortfolioView);
        // With a parent section such as "markets" the screen name becomes "markets/portfolio";
        // otherwise it is just "portfolio".
        if (mNavigationControl != null && !TextUtils.isEmpty(mNavigationControl.getParentSection())) {
            setGAandScreenName(mNavigationControl.getParentSection() + "/portfolio");
        } else {
            setGAandScreenName("portfolio");
        }
    }

    /** Back from adding or editing a portfolio: the list is read again. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // Before onCreateView has run there is no layout to fill, so a refresh then does nothing.
        if (mView != null) {
            populateView();
        }
    }

    @Override
    public boolean isBottomNavigationVisible() {
        return true;
    }

    @Override
    public void setActionBar() {
        // The back button is turned off, and the title falls back to the portfolio string when the
        // section is missing or has no name.
        super.setActionBar();
        ((BaseActivity) mContext).setToolbarBackButtonEnabled(false);
        ((BaseActivity) mContext).setToolbarTitle(mSectionItem != null && !TextUtils.isEmpty(mSectionItem.getName())
                ? mSectionItem.getName() : getString(R.string.portfolio));
    }
}
