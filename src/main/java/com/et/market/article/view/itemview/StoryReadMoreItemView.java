/*
 * Fills a story's read-more row with a horizontal list. It asks the shared StoryItemsViewModel for
 * the story's metadata, then waits on that view model's metadata LiveData. When a result with an
 * item list arrives, the items go to a StoryReadMoreAdapter. That adapter also gets the story
 * click listener and the analytics dimension from the base class. The observer is bound to the
 * hosting context, so that context must be a LifecycleOwner.
 */
package com.et.market.article.view.itemview;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.et.market.R;
import com.et.market.article.adapter.StoryReadMoreAdapter;
import com.et.market.article.viewmodel.StoryItemsViewModel;
import com.et.market.databinding.ViewItemStoryReadMoreBinding;
import com.et.market.models.MetaDataInfo;
import com.et.market.models.NewsItemNew;
import com.et.market.models.ReadMoreObject;
import com.et.market.views.itemviews.BaseRecyclerItemView;

import java.util.ArrayList;

public class StoryReadMoreItemView extends BaseStoryItemView{
    public StoryReadMoreItemView(Context context, NewsItemNew nin) {
        super(context,nin);
    }


    @Override
    protected void setViewData(Object data, BaseRecyclerItemView.ThisViewHolder holder) {
        NewsItemNew nin = (NewsItemNew)data;
        ViewItemStoryReadMoreBinding binding = (ViewItemStoryReadMoreBinding) holder.getBinding();
        StoryItemsViewModel storyItemsViewModel = (StoryItemsViewModel) getViewModel();
        // The request is made before the observer is added. A missing or empty metadata URL is
        // passed as an empty string, not as null (see getUrl).
        storyItemsViewModel.fetchMetaData(getUrl(nin));
        storyItemsViewModel.getMetaDataInfoMutableLiveData().
                observe((LifecycleOwner) context,new Observer<MetaDataInfo>() {
                    @Override
                    public void onChanged(MetaDataInfo metaDataInfo) {
                        if (metaDataInfo!=null && metaDataInfo.getArrlistItem() != null) {
                            ArrayList<ReadMoreObject> arrlistItem = (ArrayList<ReadMoreObject>) metaDataInfo.getArrlistItem();
                            if (arrlistItem != null) {
                                StoryReadMoreAdapter newsListAdapter = new StoryReadMoreAdapter(arrlistItem,getStoryItemClickListener(),getGaDimensionForWidget());
                                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
                                linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                                binding.readMoreRecyclerView.setLayoutManager(linearLayoutManager);
                                // The item count is passed to the binding along with the adapter,
                                // so the layout sees the same size the adapter shows.
                                binding.setItemSize(arrlistItem.size());
                                binding.readMoreRecyclerView.setAdapter(newsListAdapter);
                            }
                            // The observer removes itself only after a result with a list has been
                            // handled. A null result, or one without items, leaves it registered
                            // for the next value.
                            storyItemsViewModel.getMetaDataInfoMutableLiveData().removeObserver(this);
                        }
                    }
                });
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
        return R.layout.view_item_story_read_more;
    }

    @Override
    public boolean isMultiTypedItem() {
        return  true;
    }
}
