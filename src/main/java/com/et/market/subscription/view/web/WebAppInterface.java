/*
 * Bridges checkout results from a WebView page to the hosting fragment: each method exposed to
 * JavaScript forwards its arguments to the matching ETPayWebViewFragment callback.
 */
package com.et.market.subscription.view.web;

import android.webkit.JavascriptInterface;

import androidx.fragment.app.Fragment;

import com.et.market.subscription.common.ETPayWebViewFragment;

public class WebAppInterface {
    /**
     * Must be an ETPayWebViewFragment, because both methods cast it and would throw
     * ClassCastException otherwise.
     */
    private final Fragment mFragment;

    /** Instantiate the interface and set the fragment */
    public WebAppInterface(Fragment fragment) {
        mFragment = fragment;
    }

    @JavascriptInterface
    public void onETPayCheckout(String json) {
        ((ETPayWebViewFragment) mFragment).onTransactionComplete(json);
    }

    @JavascriptInterface
    public void onUpgradeETPayCheckout(String json, String successUrl) {
        ((ETPayWebViewFragment) mFragment).onUpgradeTransactionComplete(json, successUrl);
    }
}
