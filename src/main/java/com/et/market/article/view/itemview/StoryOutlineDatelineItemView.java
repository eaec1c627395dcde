/*
 * Fills the story header row from the bound item: the agency or author name, the publish time with
 * reading time, and an outline block.
 */
package com.et.market.article.view.itemview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.et.market.R;
import com.et.market.databinding.ViewItemStoryOutlineAuthorBinding;
import com.et.market.models.NewsItemNew;
import com.et.market.views.itemviews.BaseRecyclerItemView;

public class StoryOutlineDatelineItemView extends BaseStoryItemView {

    public StoryOutlineDatelineItemView(Context context, NewsItemNew newsItem) {
        super(context, newsItem);
    }

    public StoryOutlineDatelineItemView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    protected void setViewData(Object object, BaseRecyclerItemView.ThisViewHolder thisViewHolder) {
        // This local newsItem is the object being bound and hides any item field of the view.
        NewsItemNew newsItem = (NewsItemNew) object;
        /*
         * Story Outline view shows Author detail, Story Outline(highlights) or synopsis
         * Story Outline will be shown if highlights are available in feed,
         * other wise synopsis will be shown
         * */
        final ViewItemStoryOutlineAuthorBinding binding = (ViewItemStoryOutlineAuthorBinding) thisViewHolder.getBinding();

        // Either dateline part sets isDateLineAvailable. If both are empty, the flag is never set
        // here and keeps whatever value the binding already had.
        if (!TextUtils.isEmpty(newsItem.getDtline1())) {
            binding.setAuthorAgencyName(newsItem.getDtline1());
            binding.setIsDateLineAvailable(true );
        }
        if (!TextUtils.isEmpty(newsItem.getDtline2())) {
            binding.setPublishTime(newsItem.getDtline2());
            binding.setMinRead(newsItem.getMinRead());
            binding.setIsDateLineAvailable(true );
        }

        // Highlights win over the synopsis. If there are no highlights and the synopsis is empty,
        // neither the heading nor the outline content is set.
        if (newsItem.getHighlights() != null && newsItem.getHighlights().size() > 0) {
            binding.setOutlineHeading(mContext.getResources().getString(R.string.story_outline));
            binding.setStoryOutlines(newsItem.getHighlights());
        } else if (!TextUtils.isEmpty(newsItem.getSyn())) {
            binding.setOutlineHeading(mContext.getResources().getString(R.string.synopsis));
            binding.setSummaryText(newsItem.getSyn());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_item_story_outline_author;
    }

    @Override
    public boolean isMultiTypedItem() {
        return true;
    }
}
