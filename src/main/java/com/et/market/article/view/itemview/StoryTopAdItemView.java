/*
 * Serves the header ad at the top of a story. The ad unit comes from the story, then the section
 * item, then the root feed default, in that order. The isRefreshAdView flag lets the ad load on
 * the first bind and blocks it on later binds until setRefreshAdView(true) is called.
 */
package com.et.market.article.view.itemview;

import android.content.Context;
import android.text.TextUtils;

import com.et.market.R;
import com.et.market.databinding.StoryTopAdItemViewBinding;
import com.et.market.feed.RootFeedManager;
import com.et.market.managers.AdManagerNew;
import com.et.market.models.NewsItemNew;
import com.et.market.models.SectionItem;
import com.et.market.views.itemviews.BaseRecyclerItemView;

public class StoryTopAdItemView extends BaseStoryItemView{
    /**
     * True means the next bind serves a fresh ad. setViewData clears it after every bind.
     */
    private boolean isRefreshAdView = true;
    public StoryTopAdItemView(Context context, NewsItemNew nin) {
        super(context,nin);
    }

    public void setRefreshAdView (boolean refreshAdView) {
        this.isRefreshAdView = refreshAdView;
    }

    @Override
    protected void setViewData(Object data, BaseRecyclerItemView.ThisViewHolder holder) {
        SectionItem item = (SectionItem) data;
        final StoryTopAdItemViewBinding binding = (StoryTopAdItemViewBinding) holder.getBinding();
        if (isRefreshAdView)  {
            // The root feed default is the fallback. The story's own header ad wins, and the
            // section item's is used only when the story has none. For example, a story with no
            // ads and a section item header ad X serves X.
            String headerADFromHPJson = RootFeedManager.getInstance().getDefaultHeaderAd();
            if (newsItem != null && newsItem.getAds() != null && !TextUtils.isEmpty(newsItem.getAds().getHeaderAd())) {
                headerADFromHPJson = newsItem.getAds().getHeaderAd();
            } else {
                if (item!= null && !TextUtils.isEmpty(item.getHeaderAd())) {
                    headerADFromHPJson = item.getHeaderAd();
                }
            }
            AdManagerNew.getInstance().serveTopAd(mContext, headerADFromHPJson, binding.InPagetopAd,null);
        }
        // The flag is cleared even when no ad was served, so scrolling back and rebinding does not
        // reload the ad.
        isRefreshAdView = false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.story_top_ad_item_view;
    }


    @Override
    public boolean isMultiTypedItem() {
        return true;
    }
}
