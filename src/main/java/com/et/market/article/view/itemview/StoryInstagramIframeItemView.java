/*
 * Shows an Instagram post from its URL. setViewData fixes the row at a provisional height derived
 * from the screen width. fetchData then builds an oEmbed request, asks StoryItemsViewModel to
 * fetch it, and subscribes on the main thread to the view model's response stream. The first
 * successful response with non-empty html goes to bindData, which loads it into the WebView, and
 * the subscription is then disposed. When the page finishes, the row height is released to
 * WRAP_CONTENT. Links tapped in the post go to the Instagram app, or to any handler if that app is
 * absent.
 */
package com.et.market.article.view.itemview;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.GridLayoutManager;

import com.et.market.R;
import com.et.market.activities.BaseActivity;
import com.et.market.article.models.InstagramPostResponse;
import com.et.market.article.viewmodel.StoryItemsViewModel;
import com.et.market.databinding.ViewItemStoryInstagramFrameBinding;
import com.et.market.models.NewsItemNew;
import com.et.market.util.Utils;
import com.et.market.views.itemviews.BaseRecyclerItemView;

import core.data.resource.Resource;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class StoryInstagramIframeItemView extends StoryMobileFrameItemView {

    /**
     * Root layout params captured in setViewData and reused in onPageFinished, so the provisional
     * height and its release act on the same object.
     */
    private GridLayoutManager.LayoutParams params;
    private StoryItemsViewModel storyItemsViewModel;
    /**
     * The live subscription to the response stream. It is null until the first fetch and is
     * disposed on success, on refetch and on detach.
     */
    private Disposable subscribe;


    /**
     * Overridden constructor
     * @param context Context
     */
    public StoryInstagramIframeItemView(Context context, NewsItemNew newsItemNew) {
        super(context, newsItemNew);
    }

    /**
     * Overridden constructor
     * @param context Context
     * @param attrs AttributeSet
     */
    public StoryInstagramIframeItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean isMultiTypedItem() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_item_story_instagram_frame;
    }
    private static final String TAG = StoryInstagramIframeItemView.class.getName();

    @Override
    protected void setViewData(Object data, BaseRecyclerItemView.ThisViewHolder itemVH) {
        ViewItemStoryInstagramFrameBinding binding = (ViewItemStoryInstagramFrameBinding) itemVH.getBinding();
        String uRl = (String) data;
        // getViewModel must return a StoryItemsViewModel for this row, or the cast fails.
        storyItemsViewModel = (StoryItemsViewModel)getViewModel();

        // The cast assumes the row sits in a RecyclerView driven by a GridLayoutManager.
        params = (GridLayoutManager.LayoutParams) binding.getRoot().getLayoutParams();
        // Example: on a 1080 px wide screen the value passed is 1080 × 1.33 + 50 = 1486.4, which
        // convertDpToPixelInt turns into the placeholder height.
        params.height = Utils.convertDpToPixelInt(Utils.getScreenWidth((BaseActivity) mContext)*1.33f + 50, mContext);
        binding.getRoot().setLayoutParams(params);

        fetchData(binding, uRl);
    }

    private void fetchData(ViewItemStoryInstagramFrameBinding binding, String dataString) {
        String baseUrl = "https://graph.facebook.com/v9.0/instagram_oembed?";
        // The post URL is percent-encoded as the url parameter, maxwidth is the screen width
        // truncated to int, and captions are hidden.
        String feedBackUrlApi = baseUrl + "url=" + Uri.encode(dataString) + "&maxwidth=" + (int)Utils.getScreenWidth((BaseActivity) mContext) + "&hidecaption=true&access_token=YOUR_APP_ID|YOUR_CLIENT_TOKEN";
        // Disposing any earlier subscription stops a previous bind of this recycled view from also
        // writing into the row.
        if (subscribe != null) {
            subscribe.dispose();
        }
        storyItemsViewModel.fetchInstagramPost(feedBackUrlApi);
        subscribe = storyItemsViewModel.getInstagramResponseLiveData().
                observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Resource<InstagramPostResponse>>() {
                    @Override
                    public void accept(Resource<InstagramPostResponse> instagramPostResponseEvent) {
                        // Null results, non-success results and results with empty html are
                        // ignored, and the subscription stays open for a later emission.
                        if(instagramPostResponseEvent != null && instagramPostResponseEvent.isSuccess()){
                            InstagramPostResponse response = instagramPostResponseEvent.getData();
                            if(response != null && !TextUtils.isEmpty(response.getHtml())){
                                Log.d(TAG, "fetchData: " + response.toString());
                                bindData(binding, response);
                                // Disposing after the first usable response means later emissions
                                // on the stream do not rebind this row.
                                subscribe.dispose();
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // Errors are only printed, so the progress bar stays visible.
                        throwable.printStackTrace();
                    }
                });
    }


    private void bindData(ViewItemStoryInstagramFrameBinding binding, InstagramPostResponse response) {
        String iframeString = response.getHtml();
        WebView webView = binding.webView;
        ProgressBar progressBar = binding.progressLoader;
        if (!TextUtils.isEmpty(iframeString)) {
            float hgt = (float) response.getThumbnailHeight();
            String height = "";
            String width = "";
            String source = "";
            if (!TextUtils.isEmpty(BaseStoryItemView.getAtrribute(iframeString, "height"))) {
                height = BaseStoryItemView.getAtrribute(iframeString, "height");
            }

            if (!TextUtils.isEmpty(BaseStoryItemView.getAtrribute(iframeString, "max-width"))) {
                width = BaseStoryItemView.getAtrribute(iframeString, "width");
            }

            if (!TextUtils.isEmpty(BaseStoryItemView.getAtrribute(iframeString, "src"))) {
                source = BaseStoryItemView.getAtrribute(iframeString, "src");
            }

            WebSettings webSettings = webView.getSettings();
            webSettings.setBuiltInZoomControls(true);
            webSettings.setSupportZoom(false);
            webSettings.setJavaScriptEnabled(true);
            webSettings.setDomStorageEnabled(true);
            webSettings.setLoadsImagesAutomatically(true);
            webSettings.setDefaultTextEncodingName("UTF-8");

            if(Utils.isNotNull(source)) {
                // Consuming ACTION_MOVE keeps drags away from the WebView, while taps still reach
                // it.
                webView.setOnTouchListener((v, event) -> event.getAction() == MotionEvent.ACTION_MOVE);
            }
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    if (progressBar != null) {
                        progressBar.setVisibility(View.GONE);
                    }
                    // The fixed placeholder height is dropped once content is rendered, so the row
                    // wraps the actual embed.
                    params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    binding.getRoot().setLayoutParams(params);
                    webView.setVisibility(View.VISIBLE);
                    view.setVisibility(View.VISIBLE);
                }

                @Override
                public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                    super.onPageStarted(webView, s, bitmap);
                    // INVISIBLE, unlike the parent class's GONE, keeps the placeholder space
                    // reserved while the page loads.
                    webView.setVisibility(View.INVISIBLE);
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                    // Every in-page navigation is cancelled and sent out as an ACTION_VIEW intent,
                    // first restricted to the Instagram package. If that app is missing, the
                    // ActivityNotFoundException triggers an unrestricted intent for the same URL.
                    if (!TextUtils.isEmpty(url)) {
                        Uri uri = Uri.parse(url);
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        intent.setPackage("com.instagram.android");
                        try {
                            mContext.startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                        }
                    }
                    return true;
                }
            });
            try {
                // The https base URL gives the embed HTML an origin, so its relative and
                // scheme-relative URLs resolve over https.
                webView.loadDataWithBaseURL("https://instagram.com", iframeString, "text/html", "utf-8", null);
            } catch (Exception ex) {
                ex.printStackTrace();
            }

        } else {
            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
            }

        }
    }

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

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Dispose is skipped only when no fetch ever ran, and disposing an already disposed
        // subscription has no effect.
        if(subscribe != null){
            subscribe.dispose();
        }
    }
}
