/*
 * Shows an embedded web page inside a list row. onCreateHolder stores a holder on the row view
 * under a keyed tag, and onGetViewCalled reads it back into the mViewHolder field before
 * setViewData runs. setViewData takes the URL, height and width from either of two news models,
 * sizes the WebView to the device width and loads the page. Because mViewHolder is reassigned on
 * every bind, the web client captures its own holder reference. Links containing "web=true" open
 * in a separate web fragment; other links load in place.
 */
package com.et.market.views.itemviews;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.et.market.R;
import com.et.market.activities.BaseActivity;
import com.et.market.fragments.CustomWebViewFragment;
import com.et.market.models.BusinessObjectNew;
import com.et.market.models.NewsItemNew;
import com.et.market.models.NewsItemsNew;
import com.et.market.util.Utils;
import com.et.market.views.BaseViewHolder;

public class IFrameItemView extends BaseItemViewNew {
    private int mLayoutId = R.layout.mobileframe_view_html;
    private ThisViewHolder mViewHolder;

    public IFrameItemView(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // The holder is stored under a keyed tag so it survives the plain setTag call in
        // onGetViewCalled, which uses a separate slot.
        CustomViewHolder vh = (CustomViewHolder) getViewHolder(mLayoutId, parent);
        ThisViewHolder holder = new ThisViewHolder(vh.itemView);
        vh.itemView.setTag(R.id.view_item_iframe, holder);
        return vh;
    }

    @Override
    public View onGetViewCalled(View convertView, ViewGroup parent, final Object item, final Boolean shouldSave) {
        View view = convertView;
        if (view == null) {
            view = super.getNewView(mLayoutId, parent);
        }
        // Expects the keyed tag set in onCreateHolder; mViewHolder then points at this row until
        // the next bind.
        mViewHolder = (ThisViewHolder) view.getTag(R.id.view_item_iframe);
        final BusinessObjectNew mNewsItem = (BusinessObjectNew) item;
        view.setTag(mNewsItem);
        setViewData(mNewsItem, shouldSave);
        return view;
    }

    private class ThisViewHolder extends BaseViewHolder {
        ProgressBar progressBar;
        WebView webView;

        public ThisViewHolder(View view) {
            webView = view.findViewById(R.id.webView);
            progressBar = view.findViewById(R.id.progress_loader);
        }
    }

    private void setViewData(BusinessObjectNew mNewsItem, Boolean shouldSave) {
        // The loader is shown before any checks, so it stays visible when one of the early returns
        // below is taken.
        mViewHolder.progressBar.setVisibility(View.VISIBLE);
        String du = "", height = "", width = "";
        if (mNewsItem instanceof NewsItemsNew) {
            NewsItemsNew iNewsItem = (NewsItemsNew) mNewsItem;
            if (!TextUtils.isEmpty(iNewsItem.getDu()))
                du = iNewsItem.getDu();
            if (!TextUtils.isEmpty(iNewsItem.getHeight()))
                height = iNewsItem.getHeight();
            if (!TextUtils.isEmpty(iNewsItem.getWidth()))
                width = iNewsItem.getWidth();
        } else if (mNewsItem instanceof NewsItemNew) {
            NewsItemNew iNewsItem = (NewsItemNew) mNewsItem;
            if (!TextUtils.isEmpty(iNewsItem.getDefaultUrl()))
                du = iNewsItem.getDefaultUrl();
            if (!TextUtils.isEmpty(iNewsItem.getHeight()))
                height = iNewsItem.getHeight();
            if (!TextUtils.isEmpty(iNewsItem.getWidth()))
                width = iNewsItem.getWidth();
        } else {
            // Items of any other model type leave the row untouched.
            return;
        }

        // Nothing loads for an empty URL or one that Utils.isValidUrl rejects.
        if (TextUtils.isEmpty(du) || !Utils.isValidUrl(du))
            return;
        try {
            WebSettings webSettings = mViewHolder.webView.getSettings();
            webSettings.setBuiltInZoomControls(true);
            webSettings.setSupportZoom(false);
            webSettings.setJavaScriptEnabled(true);
            webSettings.setDomStorageEnabled(true);
            webSettings.setAppCacheEnabled(true);
            webSettings.setAppCachePath(mContext.getCacheDir().getPath());
            webSettings.setUseWideViewPort(true);
            webSettings.setLoadsImagesAutomatically(true);
            webSettings.setDefaultTextEncodingName("UTF-8");

            // The cast requires the WebView's parent to be a LinearLayout.
            final LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) mViewHolder.webView.getLayoutParams();
            int heightNum = 0;
            if (!TextUtils.isEmpty(height)) {
                // A non-numeric height or width throws NumberFormatException, which the catch
                // below logs, so the page is not loaded.
                heightNum = Integer.parseInt(height);
            }

            if (!TextUtils.isEmpty(width)) {
                int widthNum = Integer.parseInt(width);
                int ratio;
                int widthOfDevice = Resources.getSystem().getDisplayMetrics().widthPixels;
                // scale the height to the device width, keeping the source aspect ratio
                ratio = (heightNum * widthOfDevice) / widthNum;
                // A ratio of 0, for example from a missing height, leaves heightNum unchanged.
                if (ratio != 0) {
                    heightNum = ratio;
                }
                linearParams.width = widthOfDevice;
                linearParams.height = heightNum;
            } else {
                // Without a width, the view fills its parent's width and keeps the raw height,
                // which is 0 when no height is given.
                linearParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
                linearParams.height = heightNum;
            }
            linearParams.gravity = Gravity.CENTER;
            mViewHolder.webView.setLayoutParams(linearParams);
            // Captured so the callbacks update the holder from this bind, even after mViewHolder
            // points to another row.
            final ThisViewHolder boundHolder = mViewHolder;

            mViewHolder.webView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    // When the page finishes, the loader is hidden and the WebView is shown.
                    if (boundHolder.progressBar != null) {
                        boundHolder.progressBar.setVisibility(View.GONE);
                    }
                    boundHolder.webView.setVisibility(View.VISIBLE);
                }

                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    if (!TextUtils.isEmpty(url)) {
                        if (url.contains("web=true")) {
                            CustomWebViewFragment fragment = new CustomWebViewFragment();
                            fragment.setWebUrl(url);
                            if (mNavigationControl != null) {
                                mNavigationControl.setActionBarTitle("News");
                                fragment.setNavigationControl(mNavigationControl);
                            }
                            ((BaseActivity) mContext).changeFragment(fragment);
                        } else {
                            boundHolder.webView.loadUrl(url);
                        }
                    }
                    // Returning true stops the WebView's own navigation; the code above handles it
                    // by opening a fragment or by loading the URL itself.
                    return true;
                }
            });
            mViewHolder.webView.loadUrl(du);
        } catch (Exception e) {
            // Any failure during setup is only logged; the row stays as it is with the loader
            // shown.
            e.printStackTrace();
        }
    }

}
