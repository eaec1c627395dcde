package com.et.market.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.et.market.R;
import com.et.market.activities.BaseActivity;
import com.et.market.managers.Interfaces;
import com.et.market.views.StockScreenerView;

/**
 * The stock screeners page (StockScreenerView): the predefined screeners, the user's own ones and the
 * entry that creates one. Opened with a predefined screener's key it opens that screener as soon as
 * the list has loaded.
 */
public class StockScreenerFragment extends BaseFragmentETMarket implements Interfaces.OnUserScreenerRefresh {

    private String mPreDefinedScreener;
    private boolean mPreDefinedScreenerGARemove;
    private boolean mFromDeeplinking;
    private StockScreenerView mScreenerView;

    /** Takes a screener's key; a deep link hands its path after "stockscreener", "/<key>". */
    public void setPreDefinedScreener(String preDefinedScreener) {
        // "/abc" becomes "abc". A key without a leading slash, or null, is kept as given.
        mPreDefinedScreener = preDefinedScreener != null && preDefinedScreener.startsWith("/")
                ? preDefinedScreener.substring(1) : preDefinedScreener;
    }

    /** True when the opener already sent the analytics of the screener it opens. */
    public void setPreDefinedScreenerGARemove(boolean preDefinedScreenerGARemove) {
        mPreDefinedScreenerGARemove = preDefinedScreenerGARemove;
    }

    public void setFromDeeplinking(boolean fromDeeplinking) {
        mFromDeeplinking = fromDeeplinking;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The view is built once and kept when the fragment comes back from the back stack. A kept
        // view is detached first, since a view can have only one parent.
        if (mView == null) {
            mView = inflater.inflate(R.layout.fragment_generic, container, false);
            LinearLayout parent = (LinearLayout) mView.findViewById(R.id.arr_parent);
            parent.removeAllViews();
            mScreenerView = new StockScreenerView(mContext);
            mScreenerView.setViewForeGround(true);
            mScreenerView.setNavigationControl(mNavigationControl);
            mScreenerView.setSectionItem(mSectionItem);
            mScreenerView.setOpenPreDefinedScreener(mPreDefinedScreener);
            mScreenerView.setOpenPreDefinedScreenerGARemove(mPreDefinedScreenerGARemove);
            mScreenerView.setOnUserScreenerRefresh(this);
            mScreenerView.initView();
            parent.addView(mScreenerView);
            // This runs only when the view is first built, so showing a kept view again does not
            // resend the screen name.
            setGA();
        } else if (mView.getParent() != null) {
            ((ViewGroup) mView.getParent()).removeView(mView);
        }
        return mView;
    }

    private void setGA() {
        String ga = "stockscreener";
        if (mFromDeeplinking) {
            // A deep link wins over the parent section. The result is "deeplink/stockscreener",
            // "<parent>/stockscreener", or plain "stockscreener".
            ga = "deeplink/" + ga;
        } else if (mNavigationControl != null && !TextUtils.isEmpty(mNavigationControl.getParentSection())) {
            ga = mNavigationControl.getParentSection() + "/" + ga;
        }
        setGAandScreenName(ga);
    }

    /** A screener was saved, renamed or deleted: the user's screeners are read again. */
    @Override
    public void onScreenerRefresh() {
        if (mScreenerView != null) {
            mScreenerView.refreshUserScreener();
        }
    }

    @Override
    public void onRefresh() {
        // A refresh rereads only the user's screeners; the predefined list is left as loaded.
        onScreenerRefresh();
    }

    @Override
    public void setActionBar() {
        super.setActionBar();
        ((BaseActivity) mContext).setToolbarBackButtonEnabled(true);
        ((BaseActivity) mContext).setToolbarTitle(getString(R.string.stock_screener));
    }
}
