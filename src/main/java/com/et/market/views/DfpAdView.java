/*
 * Binds an ad row in a recycler list and fills it with an ad from LibAdManager. onGetViewCalled
 * first shrinks the row to 1 pixel. It builds an inner ad container only when the device is
 * online, ad-free is off, MREC ads are on and the bound item yields a non-empty cache key.
 * loadNativeAd then reuses an ad cached in DfpAdUtil under that key, or requests a new one and
 * caches it. setViewData places a caption above the ad content. Caching works only after
 * setDfpAdUtil has been called.
 */
package com.et.market.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.et.market.R;
import com.et.market.article.models.SlideshowItem;
import com.et.market.feed.RootFeedManager;
import com.et.market.managers.LibAdManager;
import com.et.market.models.HomeNewsItemList;
import com.et.market.models.NewsItemNew;
import com.et.market.sso.TILSDKSSOManager;
import com.et.market.util.DfpAdUtil;
import com.et.market.util.Utils;
import com.et.market.views.itemviews.BaseItemViewNew;

public class DfpAdView extends BaseItemViewNew {
    /**
     * Inner container from the most recent initialiseAdView call; the one-argument setViewData
     * draws into whatever this holds at that moment.
     */
    private ViewGroup dfpView;
    /**
     * Ad cache keyed by cache key; while it is null, lookups and stores are both skipped.
     */
    private DfpAdUtil dfpAdUtil;

    public DfpAdView(final Context context) {
        this(context, null);
    }

    @Override
    public boolean isAdItemView() {
        return true;
    }

    public DfpAdView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    public RecyclerView.ViewHolder onCreateHolder(final ViewGroup parent, final int viewType) {
        return getViewHolder(R.layout.dfp_ad_row_new, parent);
    }

    @Override
    public View onGetViewCalled(final View view, final ViewGroup parent, final Object item, final Boolean isUserCloseClicked) {
        View resultView = view;
        if (resultView == null) {
            resultView = mInflater.inflate(R.layout.ad_layout_file, parent, false);
        }
        // The row starts 1 pixel high, so any path that does not set isAdAvailable leaves it
        // nearly invisible.
        ViewGroup.LayoutParams param = resultView.getLayoutParams();
        param.height = 1;
        if (!Utils.hasInternetAccess(mContext)) return resultView;
        ViewGroup adLayout = (ViewGroup) resultView;
        // Drops the previous bind's ad before deciding whether this item gets one.
        adLayout.removeAllViews();

        boolean isAdAvailable = false;
        // Ad-free takes precedence over MREC, so no ad is built even when MREC is enabled.
        if (RootFeedManager.getInstance().isAdFreeEnabled()) {
            param.height = 1;
            resultView = adLayout;
        } else if (RootFeedManager.getInstance().isMrecEnabled()) {
            // A String item is its own key with the global keyword, and a NewsItemNew also swaps
            // in getWu() as the keyword. Other types leave the key empty, so no ad is built.
            String keyword = Utils.getAdKeyWord();
            String cacheKey = "";
            if (item instanceof String) {
                cacheKey = (String) item;
            } else if (item instanceof NewsItemNew) {
                NewsItemNew item1 = (NewsItemNew) item;
                cacheKey = item1.getId();
                keyword = item1.getWu();
            } else if (item instanceof HomeNewsItemList) {
                HomeNewsItemList item1 = (HomeNewsItemList) item;
                cacheKey = item1.getId();
            } else if (item instanceof SlideshowItem) {
                SlideshowItem item1 = (SlideshowItem) item;
                cacheKey = item1.getId();
            }
            if (!TextUtils.isEmpty(cacheKey)) {
                initialiseAdView(adLayout, parent, cacheKey, keyword);
                // The row goes to GONE here and then to VISIBLE with WRAP_CONTENT below. The inner
                // container stays GONE until setViewData or a failure.
                resultView.setVisibility(View.GONE);
                isAdAvailable = true;
            }
        }
        if (isAdAvailable) {
            param.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            resultView.setVisibility(View.VISIBLE);
        }
        return resultView;
    }

    private void initialiseAdView(ViewGroup convertView, ViewGroup parent, String cacheKey, String keyword) {
        // A fresh inner view is made on every bind and stored in the field; each load draws into
        // the inner view it was started for.
        dfpView = (ViewGroup) super.getNewView(R.layout.dfp_ad_row_new, parent);
        // Tags the inner container with the key it was loaded for.
        dfpView.setTag(R.id.param_ad_code_id, cacheKey);
        dfpView.setVisibility(View.GONE);
        // A cache hit fills the container here, before it is attached to the row.
        loadNativeAd(dfpView, cacheKey, keyword);
        convertView.removeAllViews();
        // addView throws if the child already has a parent, so any earlier parent is detached
        // first.
        if (dfpView.getParent() != null) {
            ((ViewGroup) dfpView.getParent()).removeView(dfpView);
        }
        convertView.addView(dfpView);
    }

    /**
     * Load the ad
     */
    private void loadNativeAd(final ViewGroup dfpView, final String unitid, final String keyword) {
        if (dfpAdUtil != null && dfpAdUtil.isExist(unitid)) {
            // A cache hit draws through the dfpView field, which was set just before this call.
            setViewData(dfpAdUtil.getAd(unitid));
            return;
        }

        LibAdManager libAdManager = LibAdManager.getInstance();
        // AdLoaded caches the view and draws into the container captured for this load, not the
        // field. AdFailed hides that container, while the outer row stays WRAP_CONTENT.
        libAdManager.loadAd(mContext, unitid, keyword,
                new LibAdManager.AdManagerListener() {
                    @Override
                    public void AdLoaded(View contentView) {
                        if (dfpAdUtil != null) {
                            dfpAdUtil.putAd(unitid, contentView);
                            dfpAdUtil.putReqCode(unitid);
                        }
                        setViewData(dfpView, contentView);
                    }

                    @Override
                    public void AdFailed(int errorcode) {
                        if (dfpView != null)
                            dfpView.setVisibility(View.GONE);
                    }
                }, TILSDKSSOManager.getInstance().getDmpAudienceArrayData(), null,
                RootFeedManager.getInstance().getMrecAdSizes(mContext));
    }

    private void setViewData(View contentView) {
        setViewData(dfpView, contentView);
    }

    private void setViewData(final ViewGroup dfpView, View contentView) {
        if (dfpView != null) {
            LinearLayout.LayoutParams defaultLayParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);

            int smallPadding = Utils.convertDpToPixelInt(4.0F, mContext);
            int bigPadding = Utils.convertDpToPixelInt(30.0F, mContext);
            // The bottom margin is 30dp converted to pixels and then halved, so at density 2 it is
            // 60 / 2 = 30 px.
            defaultLayParam.setMargins(0, 0, 0, bigPadding / 2);
            dfpView.setLayoutParams(defaultLayParam);
            dfpView.setVisibility(View.VISIBLE);
            dfpView.removeAllViews();

            // A cached ad view may still sit in an older row, so it is detached before being
            // re-added here.
            if (contentView != null && contentView.getParent() != null)
                ((ViewGroup) contentView.getParent()).removeView(contentView);

            TextView titleTxt = new TextView(mContext);
            titleTxt.setLayoutParams(new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));

            titleTxt.setPadding(bigPadding, smallPadding, bigPadding, smallPadding);
            titleTxt.setText(R.string.advertisement);
            titleTxt.setTextColor(ContextCompat.getColor(mContext, R.color.gray));
            titleTxt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            // The caption text comes from R.string.advertisement, in gray 12sp text with 30dp side
            // padding and 4dp vertical padding.
            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_REGULAR, new TextView[]{titleTxt});

            dfpView.addView(titleTxt);
            dfpView.addView(contentView);
        }
    }

    public void setDfpAdUtil(DfpAdUtil dfpAdUtil) {
        // A null argument is replaced by a new DfpAdUtil, so caching is active after any call.
        this.dfpAdUtil = dfpAdUtil;
        if (dfpAdUtil == null)
            this.dfpAdUtil = new DfpAdUtil();
    }

}
