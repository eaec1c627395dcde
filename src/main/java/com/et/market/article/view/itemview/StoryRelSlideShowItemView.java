/*
 * Shows the slideshow related to a story inside the story's item list. The related slideshow's
 * path is made absolute, and the shared StoryItemsViewModel is asked for its detail. A one-shot
 * observer on the view model's slideshow LiveData then binds the first slideshow's title,
 * dateline, slides and share URL. When no slideshow comes back, the row is collapsed to one pixel
 * high.
 */
package com.et.market.article.view.itemview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.et.market.R;
import com.et.market.article.viewmodel.StoryItemsViewModel;
import com.et.market.databinding.ViewItemStorySlideshowEmbedBinding;
import com.et.market.models.NewsItemNew;
import com.et.market.models.SlideshowItemListModel;
import com.et.market.models.SlideshowItemsNew;
import com.et.market.views.itemviews.BaseRecyclerItemView;

public class StoryRelSlideShowItemView extends BaseStoryItemView {

    public StoryRelSlideShowItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StoryRelSlideShowItemView(Context context, NewsItemNew nin) {
        super(context,nin);
    }

    @Override
    protected int getLayoutId() {
          return R.layout.view_item_story_slideshow_embed;
    }

    @Override
    public boolean isMultiTypedItem() {
        return true;
    }

    @Override
    protected void setViewData(Object data, BaseRecyclerItemView.ThisViewHolder holder) {
        String ssu= "";
        final NewsItemNew nin = (NewsItemNew)data;
        if (nin.getRelatedSlideshow() != null) {
            ssu = nin.getRelatedSlideshow().getSsu();
        }
        // A story with no related slideshow, or with an empty path, returns before any request is
        // made. The bound view is left as it was.
        if (TextUtils.isEmpty(ssu)) {
            return;
        }
        final ViewItemStorySlideshowEmbedBinding binding = (ViewItemStorySlideshowEmbedBinding) holder.getBinding();
        final StoryItemsViewModel storyItemsViewModel = (StoryItemsViewModel) getViewModel();
        // A path that does not start with "http" is treated as relative and prefixed with the site
        // base URL. A value starting with "http" is used as is.
        if (!TextUtils.isEmpty(ssu) && !ssu.startsWith("http")) {
            ssu = "https://www.news-portal.example/"+ ssu;
        }
        storyItemsViewModel.fetchSlideShowDetail(ssu);
        storyItemsViewModel.getSlideShowMutableLiveData().
                observe((LifecycleOwner) context,new Observer<SlideshowItemListModel>() {
                    @Override
                    public void onChanged(SlideshowItemListModel slideshowItemListModel) {
                        if (slideshowItemListModel != null && slideshowItemListModel.getNewsList() != null
                                && slideshowItemListModel.getNewsList().size() > 0 ) {
                            // Only the first entry of the returned list is shown. Its slide list
                            // is bound as received, with no template filtering.
                            SlideshowItemsNew slideshowItemsNew = slideshowItemListModel.getNewsList().get(0);
                            binding.setSlideShowTitle(slideshowItemsNew.getSlideName());
                            binding.setSlideShowDateTime(slideshowItemsNew.getDateline());
                            binding.setSlideShowItems(slideshowItemsNew.getArrlistItem());
                            binding.setSlideShowShareUrl(slideshowItemsNew.getWebUrl());
                            // The click listener is bound only when the base class provides one.
                            if (getStoryItemClickListener() !=null) {
                                binding.setClickListener(getStoryItemClickListener());
                            }
                        } else {
                            // LayoutParams height is in pixels, so the row shrinks to one pixel
                            // and the empty embed takes almost no space.
                            binding.getRoot().getLayoutParams().height = 1;
                        }
                        // The observer removes itself after the first value it receives, whether
                        // or not that value held a slideshow.
                        storyItemsViewModel.getSlideShowMutableLiveData().removeObserver(this);
                    }
                });
    }
}
