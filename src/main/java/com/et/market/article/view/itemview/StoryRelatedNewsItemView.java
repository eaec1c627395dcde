/*
 * Shows a vertical list of stories related to an article. getUrl picks the story's metadata URL,
 * the shared StoryItemsViewModel fetches it, and a one-shot observer on the metadata LiveData
 * handles the result. When related stories are present, it sets the RecyclerView's layout manager,
 * divider, ImageEmbedNewsListAdapter, item count and header text. Each private helper builds one
 * of those pieces per call. The adapter uses the story click listener and analytics dimension from
 * the base class. A result with no related stories sets the item count to zero and collapses the
 * row.
 */
package com.et.market.article.view.itemview;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.et.market.R;
import com.et.market.article.adapter.ImageEmbedNewsListAdapter;
import com.et.market.article.viewmodel.StoryItemsViewModel;
import com.et.market.databinding.ViewItemStoryRelatedNewsBinding;
import com.et.market.models.MetaDataInfo;
import com.et.market.models.NewsItemNew;
import com.et.market.util.RecyclerViewDivider;
import com.et.market.views.itemviews.BaseRecyclerItemView;

import java.util.ArrayList;

public class StoryRelatedNewsItemView extends BaseStoryItemView {
    public StoryRelatedNewsItemView(Context context, NewsItemNew nin) {
        super(context,nin);
    }

    @Override
    protected void setViewData(Object data, BaseRecyclerItemView.ThisViewHolder holder) {
        NewsItemNew nin = (NewsItemNew)data;
        final ViewItemStoryRelatedNewsBinding binding = (ViewItemStoryRelatedNewsBinding) holder.getBinding();
        final StoryItemsViewModel storyItemsViewModel = (StoryItemsViewModel) getViewModel();
        // The fetch is started before observing. An absent metadata URL is sent as an empty
        // string.
        storyItemsViewModel.fetchMetaData(getUrl(nin));
        storyItemsViewModel.getMetaDataInfoMutableLiveData().
                observe((LifecycleOwner) context,new Observer<MetaDataInfo>() {
                    @Override
                    public void onChanged(MetaDataInfo metaDataInfo) {
                        if (metaDataInfo!=null && metaDataInfo.getRelatedStories() != null) {
                            ArrayList<NewsItemNew> relatedStories = metaDataInfo.getRelatedStories();
                            // A non-null but empty list matches neither branch, so nothing is
                            // bound or collapsed for it. The observer is still removed below.
                            if (relatedStories != null && relatedStories.size() > 0) {
                                binding.rvNewsListTemplateStory.setLayoutManager(getLayoutManager());
                                binding.rvNewsListTemplateStory.addItemDecoration(getItemDecoration());
                                binding.rvNewsListTemplateStory.setAdapter(getAdapter(relatedStories));
                                binding.setItemSize(relatedStories.size());
                                // The header comes from the metadata when it has one, and
                                // otherwise from the related_news string resource.
                                binding.setRelatedNewsHeaderName(getRelatedNewsWidgetHeaderName(metaDataInfo.getRelatedStoriesHeaderName()));
                            }
                        } else {
                            // An item size of 0 together with a one-pixel height hides the widget
                            // when the metadata holds no related stories.
                            binding.setItemSize(0);
                            binding.getRoot().getLayoutParams().height = 1;
                        }
                        // The observer removes itself after the first value, whatever that value
                        // held.
                        storyItemsViewModel.getMetaDataInfoMutableLiveData().removeObserver(this);
                    }
                });
    }

    /**
     * Returns the given header, or the related_news string resource when the header is null or
     * empty. For example, an empty header name yields the resource text.
     */
    private String getRelatedNewsWidgetHeaderName(String relatedNewsHeaderName) {
        if (!TextUtils.isEmpty(relatedNewsHeaderName)) {
            return relatedNewsHeaderName;
        } else {
            return getContext().getString(R.string.related_news);
        }
    }

    /**
     * Each call returns a new divider drawn with divider_drawable.
     */
    private RecyclerView.ItemDecoration getItemDecoration() {
        return new RecyclerViewDivider(getContext(),R.drawable.divider_drawable);
    }

    private LinearLayoutManager getLayoutManager() {
        // Vertical orientation, not reversed.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false);
        return mLayoutManager;
    }

    private ImageEmbedNewsListAdapter getAdapter(ArrayList<NewsItemNew> relatedStories) {
        return new ImageEmbedNewsListAdapter(relatedStories,getStoryItemClickListener(),getGaDimensionForWidget());
    }

    /**
     * Returns the story's metadata URL. It returns an empty string when the story is null or its
     * URL is null or empty.
     */
    private String getUrl(NewsItemNew nin) {
        String metaDataUrl = "";
        if (nin != null && !TextUtils.isEmpty(nin.getMetaDataUrl())) {
            metaDataUrl =  nin.getMetaDataUrl();
        }
        return metaDataUrl;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_item_story_related_news;
    }

    @Override
    public boolean isMultiTypedItem() {
        return  true;
    }
}
