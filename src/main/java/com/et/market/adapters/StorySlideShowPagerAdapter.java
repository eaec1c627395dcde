/*
 * Pages through an article's embedded slideshow, binding each SlideshowItem into a data-binding
 * layout together with values every slide shares: title, share link, click listener, the pager and
 * analytics dimensions. Each page also carries a GaModel whose label is built from the slide's
 * position and its GA text, web link or headline, so clicks can be tracked per slide. Pages are
 * created on demand and returned as their own keys, and every page is reported as changed so the
 * pager rebuilds them when the data changes.
 */
package com.et.market.adapters;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.PagerAdapter;

import com.et.market.R;
import com.et.market.analytics.GaModel;
import com.et.market.article.listener.StoryItemClickListener;
import com.et.market.article.models.SlideshowItem;
import com.et.market.databinding.ViewItemStorySlideEmbedBinding;
import com.et.market.views.ViewPagerWrapContent;

import java.util.ArrayList;
import java.util.Map;

public class StorySlideShowPagerAdapter extends PagerAdapter {

    private ArrayList<SlideshowItem> slideshowItems;
    /**
     * Read in instantiateItem, so setViewPager has to run before pages are built; a page built
     * earlier is bound with null.
     */
    private ViewPagerWrapContent viewPagerWrapContent;
    private String slideTitle;
    private String shareUrl;
    private Map<Integer, String> mapGaDimension;
    private StoryItemClickListener storyItemClickListener;

    public StorySlideShowPagerAdapter(ArrayList<SlideshowItem> slideshowItems, StoryItemClickListener storyItemClickListener, String slideTitle, String shareUrl, Map<Integer, String> mapGaDimension) {
        this.slideshowItems = slideshowItems;
        this.storyItemClickListener = storyItemClickListener;
        this.slideTitle = slideTitle;
        this.shareUrl = shareUrl;
        this.mapGaDimension = mapGaDimension;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        // Zero for a null or empty list, so the pager shows no pages.
        return (slideshowItems != null && slideshowItems.size() > 0) ? slideshowItems.size() : 0;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // attachToRoot is false because the view is added to the container explicitly below.
        ViewItemStorySlideEmbedBinding mBinding = DataBindingUtil.inflate(LayoutInflater.from(container.getContext()), R.layout.view_item_story_slide_embed, container, false);
        SlideshowItem slideshowItem = slideshowItems.get(position);
        mBinding.setCaption(slideshowItem.getCaption());
        mBinding.setHeadline(slideshowItem.getHeadline());
        mBinding.setPosition(position);
        mBinding.setTotalCount(slideshowItem.getTotalPages());
        mBinding.setSlideImgUrl(slideshowItem.getImageUrl());
        mBinding.setSlideTitle(slideTitle);
        mBinding.setViewPager(viewPagerWrapContent);
        mBinding.setSlideShareUrl(shareUrl);
        mBinding.setClickListener(storyItemClickListener);
        mBinding.setAgency(slideshowItem.getAgencyOnImage());
        String label = getGaLabel(position, slideshowItem.getGA(), slideshowItem.getWebUrl(), slideshowItem.getHeadline());
        mBinding.setGaObj(getGaObj(label));
        View view = mBinding.getRoot();
        container.addView(view);
        return view;
    }

    /**
     * Picks the first non-empty of the GA text and web link and prefixes the 1-based slide number;
     * with neither, the headline alone is returned. Java adds position and 1 before joining the
     * strings, so position 0 with ga "x" gives "1 - x".
     */
    private String getGaLabel(int position, String ga, String web_url, String headLine) {
        if (!TextUtils.isEmpty(ga))
            return position + 1 + " - " + ga;
        if (!TextUtils.isEmpty(web_url))
            return position + 1 + " - " + web_url;
        return headLine;
    }

    public void setViewPager(ViewPagerWrapContent viewPagerWrapContent) {
        this.viewPagerWrapContent = viewPagerWrapContent;
    }


    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE; // Needed to refresh view pager when data set chnages dynamically
    }

    /**
     * Category and action are fixed strings; only the label changes per slide, and the same
     * dimension map is passed for every page.
     */
    private GaModel getGaObj(String label) {
        GaModel store = new GaModel();
        store.setGaCategory("Android Articleshow Clicks");
        store.setGaAction("Embaded Slide clicks");
        store.setGaLabel(label);
        store.setGaDimension(mapGaDimension);
        return store;
    }
}
