/*
 * Shows a quote whose bound object is an HTML string. The parsed text is set as it is, so its
 * markup styling stays; only the layout resource differs from the other quote views.
 */
package com.et.market.article.view.itemview;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;

import com.et.market.R;
import com.et.market.databinding.ViewItemStoryTextQuoteBoldBinding;
import com.et.market.models.NewsItemNew;
import com.et.market.views.itemviews.BaseRecyclerItemView;

public class StoryQuoteBoldItemTextView extends BaseStoryItemView {


    public StoryQuoteBoldItemTextView(Context context, NewsItemNew newsItem) {
        super(context, newsItem);
    }

    public StoryQuoteBoldItemTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_item_story_text_quote_bold;
    }

    @Override
    protected void setViewData(Object object, BaseRecyclerItemView.ThisViewHolder thisViewHolder) {
        ViewItemStoryTextQuoteBoldBinding binding = (ViewItemStoryTextQuoteBoldBinding) thisViewHolder.getBinding();
        String strHtml = (String) object;
        // The Spanned is set directly rather than joined into a String, so spans such as bold or
        // links survive.
        binding.htmlTexview.setText(Html.fromHtml(strHtml));
    }
}
