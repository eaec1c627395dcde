/*
 * Shows the URL passed to setUrl, which must be called before the view is first built.
 * onCreateView makes the WebView once, turns on JavaScript and DOM storage, loads the URL and
 * shows the progress bar while each page loads. onBackPressed steps back through the WebView's own
 * history and hands back to the base class only on its first page.
 */
package com.et.market.fragments;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.et.market.R;
import com.et.market.activities.BaseActivity;

/**
 * A web page opened from a story's embedded content; links inside it stay in this page, and back
 * goes back through the page's history first.
 */
public class WebViewFragment extends BaseFragmentETMarket {

    private String mUrl;
    private WebView mWebView;

    public void setUrl(String url) {
        mUrl = url;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        if (mView == null) {
            mView = inflater.inflate(R.layout.fragment_webview, container, false);
            final ProgressBar progressBar = (ProgressBar) mView.findViewById(R.id.webview_progress);
            mWebView = (WebView) mView.findViewById(R.id.webview);
            mWebView.getSettings().setJavaScriptEnabled(true);
            mWebView.getSettings().setDomStorageEnabled(true);
            // With a WebViewClient set and no URL override, clicked links load in this WebView
            // instead of going to another app.
            mWebView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    progressBar.setVisibility(View.VISIBLE);
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    progressBar.setVisibility(View.GONE);
                }
            });
            // With no URL nothing is loaded, and the screen name becomes "webview/null".
            if (mUrl != null) {
                mWebView.loadUrl(mUrl);
            }
            setGAandScreenName("webview/" + mUrl);
        } else if (mView.getParent() != null) {
            ((ViewGroup) mView.getParent()).removeView(mView);
        }
        return mView;
    }

    @Override
    public void onBackPressed() {
        // Each back press moves one page back while there is history; on the first page the base
        // handling runs.
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void setActionBar() {
        super.setActionBar();
        ((BaseActivity) mContext).setToolbarBackButtonEnabled(true);
        ((BaseActivity) mContext).setToolbarTitle("");
    }
}
