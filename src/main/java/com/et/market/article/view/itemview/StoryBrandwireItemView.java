/*
 * Renders the sponsored block with its own layout, passing the bound string to setTextViewHTML of
 * StoryTextItemView.
 */
package com.et.market.article.view.itemview;

import android.content.Context;

import com.et.market.R;
import com.et.market.databinding.ViewItemStoryTextBrandwireBinding;
import com.et.market.models.NewsItemNew;
import com.et.market.views.itemviews.BaseRecyclerItemView;

/**
 * The brandwire (sponsored) block at the foot of a story: its HTML text with clickable links.
 */
public class StoryBrandwireItemView extends StoryTextItemView {

    public StoryBrandwireItemView(Context context, NewsItemNew nin) {
        super(context, nin);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_item_story_text_brandwire;
    }

    @Override
    protected void setViewData(Object data, BaseRecyclerItemView.ThisViewHolder holder) {
        // The bound data must be the HTML String. Unlike DropCapStoryTextItemView, this method
        // sets no text size before the text is applied.
        ViewItemStoryTextBrandwireBinding binding = (ViewItemStoryTextBrandwireBinding) holder.getBinding();
        setTextViewHTML(binding.htmlTexview, (String) data);
    }

    @Override
    public boolean isMultiTypedItem() {
        return true;
    }
}
