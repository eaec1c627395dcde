/*
 * Shows a web page inside a fragment. Callers set the URL, cookies and display flags before the
 * view is created, and onCreateView builds a CustomNestedWebView once and reuses it afterwards.
 * populateView records the analytics screen path, falls back to the section item's default URL,
 * and replaces the inflated generic layout with the web view. Back presses step through the page
 * history before leaving the fragment, and the feedback flag switches the window's soft-input mode
 * between resize while resumed and pan on destroy.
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
import com.et.market.models.NavigationControl;
import com.et.market.models.SectionItem;
import com.et.market.views.CustomNestedWebView;
import com.et.market.views.CustomWebView;

import java.util.ArrayList;

public class NestedCustomWebViewFragment extends BaseFragmentETMarket {

    /**
     * Page to load; when empty at view creation, the section item's default URL is used instead.
     */
    private String mWebUrl;
    private boolean isFromFeedbackPage;
    /**
     * Both flags default to true, so the back button and top ad appear unless a caller turns them
     * off.
     */
    private boolean showBackButton = true;
    private boolean showTopAd = true;
    private ArrayList<String> mCookie;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // The view outlives view recreation and is reused, so it must be detached from its old
        // parent first; Android rejects adding a child that already has a parent.
        if (mView == null) {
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
    public void updateNavigationControl() {
        super.updateNavigationControl();
        mNavigationControl.setBusinessObjectType(UIChangeReportManager.BusinessObjectType.WEBVIEW);
    }



    @Override
    public void setActionBar() {
        super.setActionBar();
        ((BaseActivity) mContext).setToolbarBackButtonEnabled(showBackButton);

        // Title precedence: the navigation control's action bar title, then the section name, then
        // the news string.
        String defaultTitle = (mSectionItem != null && !TextUtils.isEmpty(mSectionItem.getName())) ? mSectionItem.getName() :
                getString(R.string.news);

        String actionbarTitle = (mNavigationControl != null && !TextUtils.isEmpty(mNavigationControl.getActionBarTitle())) ? mNavigationControl.getActionBarTitle() :
                defaultTitle;

        ((BaseActivity) mContext).setToolbarTitle(actionbarTitle);
    }

    private void populateView() {

        setGAValues();

        if (TextUtils.isEmpty(mWebUrl) && getSectionItem() != null)
            mWebUrl = mSectionItem.getDefaultUrl();

        // With no URL, mView stays the inflated generic layout and no web page is shown.
        if (!TextUtils.isEmpty(mWebUrl)) {
            CustomNestedWebView CustomNestedWebView = new CustomNestedWebView(mContext, mWebUrl);
            CustomNestedWebView.setViewForeGround(showTopAd);
            CustomNestedWebView.setSectionItem(mSectionItem);
            CustomNestedWebView.setNavigationControl(mNavigationControl);
            CustomNestedWebView.setCookies(mCookie);
            // initView runs last so the view is built with the ad flag, section, navigation and
            // cookies already set.
            CustomNestedWebView.initView();
            mView = CustomNestedWebView;
        }
    }

    @Override
    public void onBackPressed() {
        // Back navigates inside the page only when the view is a CustomWebView with history;
        // otherwise the default fragment handling runs.
        if (mView != null && mView instanceof CustomWebView) {
            WebView wb = ((CustomWebView) mView).getWebView();
            if (wb != null && wb.canGoBack()) {
                wb.goBack();
            } else {
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Reports the same condition onBackPressed uses, and gives false when there is no web view.
     */
    public boolean canGoBack() {
        boolean isBackEnabled = false;
        if (mView != null && mView instanceof CustomWebView) {
            WebView wb = ((CustomWebView) mView).getWebView();
            if (wb != null) {
                isBackEnabled = wb.canGoBack();
            }
        }
        return isBackEnabled;
    }


    private void setGAValues() {
        if (null != mNavigationControl) {
            // Example: parent "markets" and current "stocks" give "markets/stocks"; a current
            // section without a parent is ignored and the path stays empty.
            String path = "";

            if (!TextUtils.isEmpty(mNavigationControl.getParentSection())) {
                path = mNavigationControl.getParentSection();
                if (!TextUtils.isEmpty(mNavigationControl.getCurrentSection()))
                    path += "/" + mNavigationControl.getCurrentSection();
            }
            setGAandScreenName(path);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Restores pan mode, undoing the resize mode that onResume sets for the feedback page.
        if (isFromFeedbackPage) {
            ((BaseActivity) mContext).getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        }

        //Stopping webview when navigating
        if (mView != null && mView instanceof CustomWebView) {
            CustomWebView CustomWebView = (CustomWebView) mView;
            CustomWebView.stopWebView();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resize mode lets the window shrink when the keyboard opens.
        if (isFromFeedbackPage) {
            ((BaseActivity) mContext).getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
    }

    public void setWebUrl(String url) {
        mWebUrl = url;
    }

    public void setFromFeedbackPage(boolean isFromFeedback) {
        isFromFeedbackPage = isFromFeedback;
    }

    public void showBackButton(boolean b) {
        showBackButton = b;
    }

    public void setShowTopAd(boolean showTopAd) {
        this.showTopAd = showTopAd;
    }

    public void setCookies(ArrayList<String> cookies) {
        mCookie = cookies;
    }
}
