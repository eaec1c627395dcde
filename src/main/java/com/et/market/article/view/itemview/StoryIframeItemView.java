/*
 * Renders an HTML iframe snippet inside the WebView of the mobile-frame layout inherited from
 * StoryMobileFrameItemView. setViewData reads the height, width and src attributes from the
 * snippet. When src mentions infogram, it rewrites the width to the screen width minus 20dp and
 * the height to a value scaled by getHeightForIframe, and it stops drag gestures from reaching the
 * WebView. The snippet is then loaded as inline HTML: the WebView is hidden while the page loads,
 * and on finish it is shown and the progress bar hidden. Navigation started from inside the frame
 * is cancelled.
 */
package com.et.market.article.view.itemview;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.et.market.activities.BaseActivity;
import com.et.market.databinding.ViewItemStoryMobileframeBinding;
import com.et.market.models.NewsItemNew;
import com.et.market.util.Utils;
import com.et.market.views.itemviews.BaseRecyclerItemView;

/**
 * No layout override is given, so the inherited mobile-frame layout is inflated, and the
 * ViewItemStoryMobileframeBinding cast in setViewData depends on that.
 */
public class StoryIframeItemView extends StoryMobileFrameItemView{

    /**
     * Overridden constructor
     * @param context Context
     */
    public StoryIframeItemView(Context context, NewsItemNew newsItemNew) {
        super(context, newsItemNew);
    }

    /**
     * Overridden constructor
     * @param context Context
     * @param attrs AttributeSet
     */
    public StoryIframeItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean isMultiTypedItem() {
        return true;
    }
    
    @Override
    protected void setViewData(Object data, BaseRecyclerItemView.ThisViewHolder itemVH) {
        ViewItemStoryMobileframeBinding binding = (ViewItemStoryMobileframeBinding) itemVH.getBinding();
        // The data for this row must be the raw iframe HTML string; any other type fails this
        // cast.
        String iframeString = (String) data;
        WebView webView = binding.webView;
        ProgressBar progressBar = binding.progressLoader;
        if (!TextUtils.isEmpty(iframeString)) {
            String height = "";
            String width = "";
            String source = "";
            // Each attribute is read twice, once to test and once to keep it, and a missing
            // attribute leaves the empty-string default.
            if (!TextUtils.isEmpty(BaseStoryItemView.getAtrribute(iframeString, "height"))) {
                height = BaseStoryItemView.getAtrribute(iframeString, "height");
            }
            
            if (!TextUtils.isEmpty(BaseStoryItemView.getAtrribute(iframeString, "width"))) {
                width = BaseStoryItemView.getAtrribute(iframeString, "width");
            }
            
            if (!TextUtils.isEmpty(BaseStoryItemView.getAtrribute(iframeString, "src"))) {
                source = BaseStoryItemView.getAtrribute(iframeString, "src");
            }

            // Infogram embeds are rescaled to the screen width
            if(Utils.isNotNull(source) && source.contains("infogram")) {
                // Example: width "600", height "400" and a 1080 px screen give a scale of 400/600,
                // so hgt = round(0.667 × 1080) = 720.
                int hgt = getHeightForIframe(width, height);
                // String.replace substitutes every occurrence of the width and height text
                // anywhere in the snippet, not only the attribute values.
                iframeString = iframeString.replace(width, String.valueOf(Utils.getScreenWidth((BaseActivity) mContext) - Utils.convertDpToPixelInt(20,mContext)))
                        .replace(height, String.valueOf(hgt));
            }

            WebSettings webSettings = webView.getSettings();
            webSettings.setBuiltInZoomControls(true);
            webSettings.setSupportZoom(false);
            // JavaScript and DOM storage are turned on so that embed scripts can run inside the
            // inline HTML.
            webSettings.setJavaScriptEnabled(true);
            webSettings.setDomStorageEnabled(true);
            webSettings.setLoadsImagesAutomatically(true);
            webSettings.setDefaultTextEncodingName("UTF-8");

            if(Utils.isNotNull(source) && source.contains("infogram")) {
                webView.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        // Returning true for ACTION_MOVE consumes drags before the WebView handles
                        // them, so the infogram frame does not scroll itself; down and up events
                        // still pass through.
                        if (event.getAction() == MotionEvent.ACTION_MOVE) {
                            return true;
                        }
                        return false;
                    }
                });
            }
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
                    // The view is GONE from page start until onPageFinished makes it visible
                    // again, so the row takes no space while loading.
                    webView.setVisibility(View.GONE);
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                    // Returning true cancels every navigation the page starts, so links inside the
                    // embed open nothing.
                    return true;
                }

            });
            try {
                // The base URL gives the inline HTML an http origin, so relative and
                // scheme-relative URLs in the snippet resolve against it. Load errors are
                // swallowed.
                webView.loadDataWithBaseURL("http://www.google.com", iframeString, "text/html", "utf-8", null);
            } catch (Exception ex) {
            }

        } else {
            // With an empty snippet, only the progress bar is hidden and the WebView is left
            // untouched.
            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Scales the iframe height to keep its aspect ratio at full screen width, and returns 300 if
     * either value fails to parse, for example "400px" or "". A width of "100%" counts as the
     * screen width, so the height comes back unchanged.
     */
    private int getHeightForIframe(String width, String height) {
        int heightForIframe = 300;
        try {
            float screenWidth = Utils.getScreenWidth((BaseActivity) mContext);
            float widthFloat = 1f;
            if (width.equalsIgnoreCase("100%"))
                widthFloat = screenWidth;
            else
                widthFloat = Float.parseFloat(width);

            float heightFloat = Float.parseFloat(height);
            float scale = heightFloat / widthFloat;
            heightForIframe = Math.round(scale * screenWidth);
        } catch (Exception exp) {

        }
        return heightForIframe;
    }
}
