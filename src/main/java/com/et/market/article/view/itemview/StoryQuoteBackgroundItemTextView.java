/*
 * Shows a quote with a background: the bound object is an HTML string. Its text is wrapped in
 * double quotes, and the author name and description come from its data-author and
 * data-author-desc attributes.
 */
package com.et.market.article.view.itemview;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;

import com.et.market.R;
import com.et.market.databinding.ViewItemStoryTextQuoteBackgroundBinding;
import com.et.market.models.NewsItemNew;
import com.et.market.views.itemviews.BaseRecyclerItemView;

public class StoryQuoteBackgroundItemTextView extends BaseStoryItemView {


    public StoryQuoteBackgroundItemTextView(Context context, NewsItemNew newsItem) {
        super(context, newsItem);
    }

    public StoryQuoteBackgroundItemTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_item_story_text_quote_background;
    }

    @Override
    protected void setViewData(Object object, BaseRecyclerItemView.ThisViewHolder thisViewHolder) {

        ViewItemStoryTextQuoteBackgroundBinding binding = (ViewItemStoryTextQuoteBackgroundBinding) thisViewHolder.getBinding();
        String strHtml = (String) object;
        // Joining the Spanned from Html.fromHtml with strings calls toString on it, so the quote
        // shows plain text and any HTML styling is dropped.
        binding.htmlTexview.setText("\"" + Html.fromHtml(strHtml) + "\"");
        binding.setAuthorName(BaseStoryItemView.getAtrribute(strHtml, "data-author"));
        binding.setAuthorDesc(BaseStoryItemView.getAtrribute(strHtml, "data-author-desc"));
    }
}
