package com.et.market.article.view.itemview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.lifecycle.ViewModel;

import com.et.market.analytics.GADimensions;
import com.et.market.article.listener.StoryItemClickListener;
import com.et.market.models.NewsItemNew;
import com.et.market.views.itemviews.BaseRecyclerItemView;
import com.ixvevel.colombia.android.service.ColombiaAdManager;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * Base of the story page item views: keeps the story the item belongs to, the hosting context
 * (observed as the LifecycleOwner by the items that load their own data), the shared story view
 * model and the click listener the bindings call.
 */
public abstract class BaseStoryItemView extends BaseRecyclerItemView {

    protected Context context;
    protected NewsItemNew newsItem;
    protected ColombiaAdManager colombiaAdManager;
    private ViewModel viewModel;
    private StoryItemClickListener storyItemClickListener;

    public BaseStoryItemView(Context context) {
        super(context);
        this.context = context;
    }

    public BaseStoryItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public BaseStoryItemView(Context context, NewsItemNew newsItem) {
        super(context);
        this.context = context;
        this.newsItem = newsItem;
    }

    public ViewModel getViewModel() {
        return viewModel;
    }

    public void setViewModel(ViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public StoryItemClickListener getStoryItemClickListener() {
        return storyItemClickListener;
    }

    public void setStoryItemClickListener(StoryItemClickListener storyItemClickListener) {
        this.storyItemClickListener = storyItemClickListener;
    }

    /**
     * GA dimensions of the article page, sent with the clicks inside the item's widgets.
     */
    protected java.util.Map<Integer, String> getGaDimensionForWidget() {
        // newsItem is null for views built without a story, and it is passed on as it is.
        return GADimensions.getArticleShowPageWidgetGADimension(newsItem);
    }

    /**
     * Returns the given attribute of the last element in the parsed html, "" when it is absent.
     */
    public static String getAtrribute(String html, String attribute) {
        // Jsoup always adds html, head and body, so the element list is never empty. The last
        // element in document order is the last one opened: for '<div><img src="a.png"></div>' it
        // is the img, so "src" gives "a.png".
        Document doc = Jsoup.parse(html);
        Elements elements = doc.getAllElements();
        Element element = elements.get(elements.size() - 1);
        return element.attr(attribute);
    }
}
