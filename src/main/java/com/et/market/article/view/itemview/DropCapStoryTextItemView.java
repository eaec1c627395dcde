/*
 * Renders a text chunk with its own layout and sets the text size from the stored font preference
 * before passing the HTML string to setTextViewHTML of StoryTextItemView.
 */
package com.et.market.article.view.itemview;

import android.content.Context;

import com.et.market.R;
import com.et.market.databinding.ViewDropCapItemStoryTextBinding;
import com.et.market.models.NewsItemNew;
import com.et.market.views.itemviews.BaseRecyclerItemView;
import com.ixbevan.services.Util;

/**
 * The first paragraph of a story, drawn with a drop cap; the text, links and font size as in
 * StoryTextItemView.
 */
public class DropCapStoryTextItemView extends StoryTextItemView {

    public DropCapStoryTextItemView(Context context, NewsItemNew nin) {
        super(context, nin);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_drop_cap_item_story_text;
    }

    @Override
    protected void setViewData(Object data, BaseRecyclerItemView.ThisViewHolder holder) {
        ViewDropCapItemStoryTextBinding binding = (ViewDropCapItemStoryTextBinding) holder.getBinding();
        // The "fontSize" preference defaults to 1 when unset. A value of 0 gives 18, 2 gives 22,
        // and 1 or any other value gives 20, in TextView.setTextSize's default scaled units.
        int fontsize = Util.getIntPrefrences(mContext, "fontSize", 1);
        if (fontsize == 2) {
            binding.htmlTexview.setTextSize(22);
        } else if (fontsize == 0) {
            binding.htmlTexview.setTextSize(18);
        } else {
            binding.htmlTexview.setTextSize(20);
        }
        // The bound data must be a String; any other type throws ClassCastException here.
        setTextViewHTML(binding.htmlTexview, (String) data);
    }
}
