/*
 * Shows a plain quote whose bound object is an HTML string. The parsed HTML is set on the layout's
 * text view with its styling kept, and nothing is added around it.
 */
package com.et.market.article.view.itemview;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;

import com.et.market.R;
import com.et.market.databinding.ViewItemStoryTextQuoteBinding;
import com.et.market.models.NewsItemNew;
import com.et.market.views.itemviews.BaseRecyclerItemView;

public class StoryQuoteItemTextView extends BaseStoryItemView {


    public StoryQuoteItemTextView(Context context, NewsItemNew newsItem) {
        super(context, newsItem);
    }

    public StoryQuoteItemTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_item_story_text_quote;
    }


    @Override
    protected void setViewData(Object object, BaseRecyclerItemView.ThisViewHolder thisViewHolder) {
        ViewItemStoryTextQuoteBinding binding = (ViewItemStoryTextQuoteBinding) thisViewHolder.getBinding();
        String strHtml = (String) object;
        // The Spanned is passed straight to the text view, so spans created from the HTML markup
        // are not lost.
        binding.htmlTexview.setText(Html.fromHtml(strHtml));
    }
}
