/*
 * Shows a display ad inside a story, described by an HTML widget string. setViewData collapses the
 * row to one pixel and reads the ad unit id from that string's "id" attribute. It takes the
 * allowed sizes from RootFeedManager and asks LibAdManager to load the ad, passing the story URL.
 * When the ad arrives, the row grows to wrap-content and the ad view is moved into llParentDfp.
 */
package com.et.market.article.view.itemview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.et.market.R;
import com.et.market.databinding.ViewItemStoryMrecAdBinding;
import com.et.market.feed.RootFeedManager;
import com.et.market.managers.LibAdManager;
import com.et.market.models.NewsItemNew;
import com.et.market.views.itemviews.BaseRecyclerItemView;
import com.google.android.gms.ads.AdSize;

public class StoryMrecItemView extends BaseStoryItemView {

    public StoryMrecItemView(Context context, NewsItemNew newsItem) {
        super(context, newsItem);
    }

    public StoryMrecItemView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_item_story_mrec_ad;
    }

    @Override
    public boolean isMultiTypedItem() {
        return true;
    }

    @Override
    protected void setViewData(Object object, BaseRecyclerItemView.ThisViewHolder thisViewHolder) {
        final ViewItemStoryMrecAdBinding binding = (ViewItemStoryMrecAdBinding) thisViewHolder.getBinding();
        // The row stays one pixel tall until AdLoaded restores its height.
        binding.getRoot().getLayoutParams().height = 1;

        String parseHtmlWidgetText = (String) object;
        String adUnitId = BaseStoryItemView.getAtrribute(parseHtmlWidgetText, "id");
        String adType = BaseStoryItemView.getAtrribute(parseHtmlWidgetText, "cmsdata-type");
        AdSize[] adSizes = RootFeedManager.getInstance().getMrecAdSizes(mContext);
        LibAdManager.getInstance().loadAd(mContext, adUnitId, newsItem.getWu(), new LibAdManager.AdManagerListener() {
            @Override
            public void AdFailed(int errorCode) {
                // On failure the binding is still marked as loaded, but the height is not
                // restored, so the row keeps its one-pixel height.
                binding.setIsAdLoaded(true);
                String debugInfo = "no_id";
                if (!TextUtils.isEmpty(newsItem.getGa())) {
                    debugInfo = newsItem.getGa();
                } else if (!TextUtils.isEmpty(newsItem.getWu())) {
                    debugInfo = newsItem.getWu();
                } else {
                    debugInfo = newsItem.getId();
                }
            }

            @Override
            public void AdLoaded(View adView) {
                binding.getRoot().getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                binding.setIsAdLoaded(true);
                // Empties the container first, so a rebind shows only the newest ad.
                binding.llParentDfp.removeAllViews();
                // A View can have only one parent, and addView throws if the ad view is still
                // attached elsewhere, so it is detached first.
                if (adView.getParent() instanceof ViewGroup) {
                    ((ViewGroup) adView.getParent()).removeView(adView);
                }
                binding.llParentDfp.addView(adView);
            }
        }, adSizes);
    }
}
