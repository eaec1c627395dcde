/*
 * Shows a web page inside a CustomWebView, using the URL from setWebUrl or, when that is empty,
 * the section item's default URL. The setters store the cookies, the top-ad flag, the back-button
 * flag and the feedback flag, and they only take effect if called before the first onCreateView,
 * because populateView reads these fields once. The built view is cached in mView and reused on
 * later onCreateView calls. Back presses step through the web view's history before the base
 * fragment handles them, and onDestroy stops any loading.
 */
package com.et.market.fragments;

import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;

import com.et.market.R;
import com.et.market.activities.BaseActivity;
import com.et.market.managers.UIChangeReportManager;
import com.et.market.views.CustomWebView;

import java.util.ArrayList;

/**
 * Purpose of the fragment is to show web page in the app.
 */
public class CustomWebViewFragment extends BaseFragmentETMarket {


    /**
     * Explicit page URL. If it is still empty when populateView runs, it is filled with the
     * section item's default URL, so later reads see that value.
     */
    private String mWebUrl;
    private boolean showBackButton = true;
    private boolean showTopAd = true;
    /**
     * Cookie strings passed as-is to the web view; null if setCookies was never called.
     */
    private ArrayList<String> mCookie;
    /**
     * When true, the window uses adjustResize while resumed and is set back to adjustPan on
     * destroy.
     */
    private boolean isFromFeedbackPage;

    /**
     * Replaces the inflated generic layout in mView with a configured CustomWebView. If no URL can
     * be found, mView stays the generic layout, so canGoBack returns false and back presses go
     * straight to the base fragment.
     */
    private void populateView() {
        setGAValues();

        if (TextUtils.isEmpty(mWebUrl)) {
            if (getSectionItem() != null) {
                mWebUrl = mSectionItem.getDefaultUrl();
            }
        }

        if (!TextUtils.isEmpty(mWebUrl)) {
            CustomWebView webView = new CustomWebView(mContext, mWebUrl);
            // showTopAd is true unless setShowTopAd(false) was called before the view was built.
            webView.setViewForeGround(showTopAd);
            webView.setSectionItem(mSectionItem);
            webView.setNavigationControl(mNavigationControl);
            webView.setCookies(mCookie);
            // All setters are applied before initView is called.
            webView.initView();
            mView = webView;

        }
    }

    /**
     * Set the necessary parameters for GA tracking.
     */
    private void setGAValues() {
        // The screen name joins parent and current section with a slash. For example, parent
        // "Markets" and current "Stocks" give "Markets/Stocks". A parent with an empty current
        // gives just the parent. An empty parent gives "", even when current is set.
        if (mNavigationControl != null) {
            String gaString = "";
            if (!TextUtils.isEmpty(mNavigationControl.getParentSection())) {
                if (!TextUtils.isEmpty(mNavigationControl.getCurrentSection())) {
                    gaString = mNavigationControl.getParentSection() + "/" + mNavigationControl.getCurrentSection();
                } else {
                    gaString = mNavigationControl.getParentSection();
                }
            }

            setGAandScreenName(gaString);
        }
    }

    /**
     * Returns true if back navigation is possible in the {@link com.et.market.views.CustomWebView}
     */
    public boolean canGoBack() {
        // False when no CustomWebView was built or it has no inner WebView.
        if (mView != null && mView instanceof CustomWebView) {
            WebView webView = ((CustomWebView) mView).getWebView();
            if (webView != null) {
                return webView.canGoBack();
            }
        }

        return false;
    }

    @Override
    public void onBackPressed() {
        // Each back press goes back one page in the web history. Only when the history is empty,
        // or there is no web view, does the base fragment handle it.
        if (mView != null && mView instanceof CustomWebView) {
            WebView webView = ((CustomWebView) mView).getWebView();
            if (webView != null && webView.canGoBack()) {
                webView.goBack();
            } else {
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // mView is null only on the first creation. Afterwards the same view is returned again.
        if (mView == null) {
            mView = inflater.inflate(R.layout.fragment_generic, container, false);
            populateView();
        } else {
            //parent has view, it needs to be removed from the parent
            if (mView.getParent() != null) {
                ((ViewGroup) mView.getParent()).removeView(mView);
            }
        }
        return mView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the adjustResize mode that onResume set for the feedback page.
        if (isFromFeedbackPage) {
            ((BaseActivity)mContext).getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        }

        /**
         * Stop the web view loading if loading any url
         */
        if (mView != null && mView instanceof CustomWebView) {
            ((CustomWebView) mView).stopWebView();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isFromFeedbackPage) {
            ((BaseActivity)mContext).getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
    }

    @Override
    public void setActionBar() {
        super.setActionBar();
        ((BaseActivity) mContext).setToolbarBackButtonEnabled(showBackButton);

        // Title priority is the navigation control's action bar title unless it equals "AppIcon"
        // in any case, then the section item name, then the R.string.news text.
        String title;
        if (mSectionItem != null && !TextUtils.isEmpty(mSectionItem.getName())) {
            title = mSectionItem.getName();
        } else {
            title = getString(R.string.news);
        }

        if (mNavigationControl != null && !TextUtils.isEmpty(mNavigationControl.getActionBarTitle()) && !mNavigationControl.getActionBarTitle().equalsIgnoreCase("AppIcon")) {
            title = mNavigationControl.getActionBarTitle();
        }

        ((BaseActivity) mContext).setToolbarTitle(title);
    }

    public void setCookies(ArrayList<String> mCookie) {
        this.mCookie = mCookie;
    }

    public void setFromFeedbackPage(boolean isFromFeedbackPage) {
        this.isFromFeedbackPage = isFromFeedbackPage;
    }

    public void setShowTopAd(boolean showTopAd) {
        this.showTopAd = showTopAd;
    }

    public void setWebUrl(String webUrl) {
        this.mWebUrl = webUrl;
    }

    public void showBackButton(boolean showBackButton) {
        this.showBackButton = showBackButton;
    }

    @Override
    public void updateNavigationControl() {
        super.updateNavigationControl();
        // After the base update, tags the navigation control as a WEBVIEW business object.
        this.mNavigationControl.setBusinessObjectType(UIChangeReportManager.BusinessObjectType.WEBVIEW);
    }
}
