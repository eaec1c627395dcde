/*
 * Shows a URL-encoded HTML fragment in the WebView of the mobile-frame layout it inherits.
 * setViewData URL-decodes the view-data string, turns on JavaScript and DOM storage, installs a
 * client, and loads the decoded markup against a fixed base URL. The client hides the WebView
 * while a page loads. When loading finishes it shows the WebView again and hides the progress
 * loader. Link navigation inside the WebView is swallowed, and an empty input only hides the
 * loader.
 */
package com.et.market.article.view.itemview;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.et.market.databinding.ViewItemStoryMobileframeBinding;
import com.et.market.models.NewsItemNew;
import com.et.market.util.Utils;

import java.net.URLDecoder;

public class StoryDataWrapperIframeItemView extends StoryMobileFrameItemView {
    public StoryDataWrapperIframeItemView(Context context, NewsItemNew newsItem) {
        super(context, newsItem);
    }

    public StoryDataWrapperIframeItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean isMultiTypedItem() {
        return true;
    }

    @Override
    protected void setViewData(Object viewData, ThisViewHolder thisViewHolder) {
        ViewItemStoryMobileframeBinding viewDataBinding = (ViewItemStoryMobileframeBinding) thisViewHolder.getBinding();


        String url = (String) viewData;

        WebView web_view = viewDataBinding.webView;
        ProgressBar progressBar = viewDataBinding.progressLoader;
        if (!TextUtils.isEmpty(url)) {

            String decodedString = "";
            try {
                // URLDecoder turns percent escapes into characters and "+" into a space. For
                // example, "%3Cb%3Ehi+there%3C%2Fb%3E" becomes "<b>hi there</b>".
                decodedString = URLDecoder.decode(url, "UTF-8");
                Log.d("DATAWRAPPER", "setViewData: decodedString :: "+decodedString);

            } catch (Exception e) {
                Log.d("DATAWRAPPER", "setViewData: exception :: "+e.getMessage());
            }

            WebSettings webSettings = web_view.getSettings();
            webSettings.setBuiltInZoomControls(true);
            webSettings.setSupportZoom(false);
            webSettings.setJavaScriptEnabled(true);
            webSettings.setDomStorageEnabled(true);
            webSettings.setLoadsImagesAutomatically(true);
            webSettings.setDefaultTextEncodingName("UTF-8");

            if (Utils.isNotNull("")) {
                web_view.setOnTouchListener(new View.OnTouchListener() {
                    public boolean onTouch(View v, MotionEvent event) {
                        return (event.getAction() == MotionEvent.ACTION_MOVE);
                    }
                });
            }

            web_view.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    if (progressBar != null) progressBar.setVisibility(View.GONE);
                    // Both references point to the same WebView. It becomes visible again here
                    // after onPageStarted hid it.
                    web_view.setVisibility(View.VISIBLE);
                    view.setVisibility(View.VISIBLE);
                }

                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);
                    // The view stays hidden during loading, so partly rendered content is not
                    // shown.
                    view.setVisibility(View.GONE);

                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Returning true tells the WebView the navigation was handled, so links
                    // clicked inside the frame go nowhere.
                    return true;
                }
            });

            try {
                // The base URL gives relative paths in the markup a host to resolve against. It
                // also sets the page origin for scripts and DOM storage.
                web_view.loadDataWithBaseURL("https://www.news.example/", decodedString, "text/html", "utf-8", null);
            } catch (Exception e) {
            }

        } else {
            if (progressBar != null) progressBar.setVisibility(View.GONE);
        }
    }
}
