/*
 * Binds an image story element: it parses src, data-caption and data-agency from the element's
 * HTML string and pushes them into the image layout's binding. The story's headline, its web URL
 * and the shared click listener go in alongside them.
 */
package com.et.market.article.view.itemview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.et.market.R;
import com.et.market.databinding.ViewItemStoryImageBinding;
import com.et.market.models.NewsItemNew;
import com.et.market.views.itemviews.BaseRecyclerItemView;

/**
 * Story item view that shows an image entity
 */
public class StoryImageItemView extends BaseStoryItemView {

    /**
     * Overridden constructor
     * @param context Context
     * @param attrs AttributeSet
     */
    public StoryImageItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Overridden constructor
     * @param context Context
     * @param newsItemNew NewsItemNew
     */
    public StoryImageItemView(Context context, NewsItemNew newsItemNew) {
        super(context, newsItemNew);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_item_story_image;
    }

    @Override
    protected void setViewData(Object data, BaseRecyclerItemView.ThisViewHolder itemVH) {
        ViewItemStoryImageBinding binding = (ViewItemStoryImageBinding) itemVH.getBinding();
        String dataString = (String) data;
        // When src is empty, the image URL setter is skipped, so the binding keeps whatever image
        // URL it already held.
        String imageUrl = BaseStoryItemView.getAtrribute(dataString, "src");
        if (!TextUtils.isEmpty(imageUrl)) {
            binding.setImageURL(imageUrl);
        }

        // Caption and agency are set even when the attribute is absent, so a recycled row does not
        // carry over the old text.
        binding.setCaption(BaseStoryItemView.getAtrribute(dataString, "data-caption"));
        binding.setStoryItemClickListener(getStoryItemClickListener());
        binding.setAgency(BaseStoryItemView.getAtrribute(dataString, "data-agency"));
        // Headline and web URL come from the inherited story item, not from the element data.
        binding.setHeadline(newsItem.getHl());
        binding.setWebURL(newsItem.getWu());
    }
}
