package com.et.market.subscription.view.fragment.listener;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Web client of the subscription pages: web links stay in the view; other schemes (mail, phone,
 * payment apps) go to the app that handles them.
 */
public class SubcriptionWebClient extends WebViewClient {

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return handle(view, request.getUrl());
    }

    /**
     * The String overload is what older Android versions (before API 24) call; both paths share
     * handle().
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return handle(view, Uri.parse(url));
    }

    private boolean handle(WebView view, Uri uri) {
        String scheme = uri == null ? null : uri.getScheme();
        // false lets the WebView load the page itself. A URL with no scheme is loaded too.
        if (scheme == null || "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
            return false;
        }
        try {
            // NEW_TASK because the view's context need not be an Activity.
            view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (ActivityNotFoundException e) {
            // nothing handles it: the page stays as it is
        }
        // true even when no app takes the link, so the WebView never tries to load a mail, phone
        // or payment link itself.
        return true;
    }
}
