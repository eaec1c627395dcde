/*
 * Renders a slideshow embedded in a story's body. The bound data is a string carrying attributes.
 * The slideurl attribute is read from it and made absolute before the shared StoryItemsViewModel
 * fetches the slideshow detail. A one-shot observer on the slideshow LiveData binds the first
 * slideshow's title, dateline, share URL and its slides, minus mrec and col templates. When
 * nothing arrives, the row is collapsed instead. The analytics dimension is bound in both cases.
 */
package com.et.market.article.view.itemview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.et.market.R;
import com.et.market.article.models.SlideshowItem;
import com.et.market.article.viewmodel.StoryItemsViewModel;
import com.et.market.databinding.ViewItemStorySlideshowEmbedBinding;
import com.et.market.models.NewsItemNew;
import com.et.market.models.SlideshowItemListModel;
import com.et.market.models.SlideshowItemsNew;
import com.et.market.views.itemviews.BaseRecyclerItemView;

import java.util.ArrayList;
import java.util.Iterator;

public class StorySlideShowItemView extends BaseStoryItemView {

    public StorySlideShowItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StorySlideShowItemView(Context context, NewsItemNew nin) {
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
        // The data must be a String, or this cast throws ClassCastException. Attributes are read
        // from it through the base class's getAtrribute.
        String slideStringWithAttributes = (String)data;
        String slideurl = getAtrribute(slideStringWithAttributes,"slideurl");
        String slideId = getAtrribute(slideStringWithAttributes,"slideid");
        final ViewItemStorySlideshowEmbedBinding binding = (ViewItemStorySlideshowEmbedBinding) holder.getBinding();
        final StoryItemsViewModel storyItemsViewModel = (StoryItemsViewModel) getViewModel();
        // A relative path gets the site base URL in front. An empty slideurl stays empty and is
        // still passed to fetchSlideShowDetail.
        if (!TextUtils.isEmpty(slideurl) && !slideurl.startsWith("http")) {
            slideurl = "https://www.news-portal.example/"+ slideurl;
        }
        storyItemsViewModel.fetchSlideShowDetail(slideurl);
        storyItemsViewModel.getSlideShowMutableLiveData().
                observe((LifecycleOwner) context,new Observer<SlideshowItemListModel>() {
                    @Override
                    public void onChanged(SlideshowItemListModel slideshowItemListModel) {
                        if (slideshowItemListModel != null && slideshowItemListModel.getNewsList() != null
                                && slideshowItemListModel.getNewsList().size() > 0 ) {
                            SlideshowItemsNew slideshowItemsNew = slideshowItemListModel.getNewsList().get(0);
                            // Height is set back to WRAP_CONTENT because the else branch shrinks
                            // the same root to one pixel. Without this, a recycled holder that was
                            // collapsed once would stay collapsed.
                            binding.getRoot().getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                            binding.setSlideShowTitle(slideshowItemsNew.getSlideName());
                            binding.setSlideShowDateTime(slideshowItemsNew.getDateline());
                            // Slides pass through getSlideShowItemList, which drops the mrec and
                            // col templates, before they are bound.
                            binding.setSlideShowItems(getSlideShowItemList(slideshowItemsNew.getArrlistItem()));
                            binding.setSlideShowShareUrl(slideshowItemsNew.getWebUrl());
                            if (getStoryItemClickListener() !=null) {
                                binding.setClickListener(getStoryItemClickListener());
                            }
                        } else {
                            binding.getRoot().getLayoutParams().height = 1;
                        }
                        // The analytics dimension is set in both branches, so it is bound even for
                        // a collapsed row.
                        binding.setGaDimension(getGaDimensionForWidget());
                        // The observer removes itself after the first value it receives.
                        storyItemsViewModel.getSlideShowMutableLiveData().removeObserver(this);
                    }
                });
    }

    /**
     * Drops slides whose template is "mrec" or "col", ignoring case; a null list yields an empty list.
     */
    private ArrayList<SlideshowItem> getSlideShowItemList(ArrayList<SlideshowItem> arrlistItem) {
        // A new list is built, so the model's own slide list keeps every entry.
        ArrayList<SlideshowItem> arrFilterListItem = new ArrayList<>();
        if (arrlistItem == null) {
            return arrFilterListItem;
        }
        Iterator<SlideshowItem> iterator = arrlistItem.iterator();
        while (iterator.hasNext()) {
            SlideshowItem slideshowItem = iterator.next();
            // equalsIgnoreCase returns false for a null template, so a slide with no template is
            // kept. For templates "MREC", "col" and "photo", only "photo" survives.
            if (!"mrec".equalsIgnoreCase(slideshowItem.getTemplate()) && !"col".equalsIgnoreCase(slideshowItem.getTemplate())) {
                arrFilterListItem.add(slideshowItem);
            }
        }
        return arrFilterListItem;
    }

}
