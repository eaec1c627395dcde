/*
 * Loads an iframe's src URL straight into a WebView instead of rendering the iframe HTML.
 * setViewData extracts src and loads it only if it is non-empty and passes Utils.isValidUrl;
 * otherwise it just hides the progress bar. A WebViewClient hides the WebView from page start to
 * page finish, then shows it and hides the progress bar, and cancels every navigation the page
 * starts. Subclasses reuse the mobile-frame layout from getLayoutId and replace setViewData.
 */
package com.et.market.article.view.itemview;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.et.market.R;
import com.et.market.databinding.ViewItemStoryMobileframeBinding;
import com.et.market.models.NewsItemNew;
import com.et.market.util.Utils;
import com.et.market.views.itemviews.BaseRecyclerItemView;

/**
 * Story item view that shows an iframe entity
 */
public class StoryMobileFrameItemView extends BaseStoryItemView {

    /**
     * Overridden constructor
     * @param context Context
     */
    public StoryMobileFrameItemView(Context context, NewsItemNew newsItemNew) {
        super(context, newsItemNew);
    }

    /**
     * Overridden constructor
     * @param context Context
     */
    public StoryMobileFrameItemView(Context context) {
        super(context);
    }

    /**
     * Overridden constructor
     * @param context Context
     * @param attrs AttributeSet
     */
    public StoryMobileFrameItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean isMultiTypedItem() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_item_story_mobileframe;
    }

    @Override
    protected void setViewData(Object data, BaseRecyclerItemView.ThisViewHolder itemVH) {
        ViewItemStoryMobileframeBinding binding = (ViewItemStoryMobileframeBinding) itemVH.getBinding();
        String iframeString = (String) data;
        WebView webView = binding.webView;
        ProgressBar progressBar = binding.progressLoader;

        // getAtrribute is the static helper on BaseStoryItemView that every story item view here
        // uses to read attributes from an element string.
        String src = BaseStoryItemView.getAtrribute(iframeString, "src");
        // A missing, empty or invalid src goes to the else branch, so nothing is loaded.
        if (!TextUtils.isEmpty(src) && Utils.isValidUrl(src)) {
            int heightDp = 300;
            try {
                if (!TextUtils.isEmpty(BaseStoryItemView.getAtrribute(iframeString, "height"))) {
                    heightDp = Integer.parseInt(BaseStoryItemView.getAtrribute(iframeString, "height"));
                }
            } catch (Exception ex) {
            }

            int heightPix = Utils.convertDpToPixelInt(heightDp, mContext);
            WebSettings webSettings = webView.getSettings();
            webSettings.setBuiltInZoomControls(true);
            webSettings.setSupportZoom(false);
            webSettings.setJavaScriptEnabled(true);
            webSettings.setDomStorageEnabled(true);
            // The wide viewport makes the WebView honour the page's viewport meta tag rather than
            // fitting to the view width.
            webSettings.setUseWideViewPort(true); //work for desktop websites
            webSettings.setLoadsImagesAutomatically(true);
            webSettings.setDefaultTextEncodingName("UTF-8");
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    if (progressBar != null) {
                        progressBar.setVisibility(View.GONE);
                    }
                    webView.setVisibility(View.VISIBLE);
                    view.setVisibility(View.VISIBLE);
                }

                @Override
                public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                    super.onPageStarted(webView, s, bitmap);
                    // GONE removes the view from layout until onPageFinished sets it visible
                    // again.
                    webView.setVisibility(View.GONE);
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                    // Returning true cancels links and other page-initiated navigation, so the
                    // frame stays on src.
                    return true;
                }
            });
            try {
                // Load exceptions are ignored, and in that case the progress bar is never hidden.
                webView.loadUrl(src);
            } catch (Exception ex) {
            }

        }else {
            if (progressBar != null)
                progressBar.setVisibility(View.GONE);
        }
    }
}
