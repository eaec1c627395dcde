/*
 * Shows a story's related slideshow as a titled horizontal pager whose pages open the full
 * slideshow when tapped. setSlideshowData inflates the layout into this view once, sets the title
 * and gives the pager the slide count plus a callback that builds each page through getSlideItem.
 * Each page carries its slide and the slideshow's base URL as view tags, and onClick reads them
 * back to open a ShowCaseFragment through the hosting activity, so the context must be a
 * BaseActivity.
 */
package com.et.market.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.et.market.R;
import com.et.market.activities.BaseActivity;
import com.et.market.article.models.SlideshowItem;
import com.et.market.custom.control.CustomImageView;
import com.et.market.fragments.BaseFragment;
import com.et.market.fragments.ShowCaseFragment;
import com.et.market.library.controls.CustomViewPager;
import com.et.market.models.SectionItem;
import com.et.market.models.SlideshowItemsNew;
import com.et.market.util.Utils;
import com.library.controls.CrossFadeImageView;

import java.util.ArrayList;

public class StoryPageSlideshowViewNew extends BaseViewNew implements View.OnClickListener
{


    /**
     * Stays null until the first successful setSlideshowData call; from then on it acts as a
     * guard, so later calls with new data change nothing.
     */
    private CustomViewPager slideshowPager = null;
    private ArrayList<SlideshowItem> arrayList = null;

    private View view;
    private TextView slideshowTitle;


    public StoryPageSlideshowViewNew(Context c) {
        super(c);
    }

    private View getSlideItem(ViewGroup container, SlideshowItem slideshowItem, String  baseUrl) {
        // Built on demand by the pager callback; the page is returned for the caller to add rather
        // than attached here.
        View view = mInflater.inflate(R.layout.view_item_storypage_slideshow, container, false);

        CrossFadeImageView imgSlideShow = (CustomImageView) view.findViewById(R.id.slideImage);
        TextView txtCaption = (TextView) view.findViewById(R.id.slideCaption);
        Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_LIGHT, txtCaption);

        // With an empty image URL nothing is bound, so the image view keeps its layout default.
        if (!TextUtils.isEmpty(slideshowItem.getImageUrl()))
        imgSlideShow.bindImage(slideshowItem.getImageUrl());

        if (!TextUtils.isEmpty(slideshowItem.getCaption())) {
            txtCaption.setVisibility(View.VISIBLE);
            txtCaption.setText(slideshowItem.getCaption());
        } else {
            txtCaption.setVisibility(View.GONE);
        }
        // These two tags are the only data onClick uses; a page missing either does nothing when
        // tapped.
        view.setTag(R.id.embedSlideImage, slideshowItem);
        view.setTag(R.id.param_url_id, baseUrl);
        view.setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View view) {
        SlideshowItem slideshowItem = (SlideshowItem) view.getTag(R.id.embedSlideImage);
        String  baseUrl =  (String ) view.getTag( R.id.param_url_id);
        if (slideshowItem != null && !TextUtils.isEmpty( baseUrl)) {
            // The new section takes header, footer and interstitial ad settings from the section
            // of the fragment now shown, but only for fields it has left empty; a current fragment
            // with no section item skips that copy.
            BaseFragment fragment  =  new ShowCaseFragment();
            SectionItem sectionItem = new SectionItem();
            sectionItem.setName(slideshowItem.getHeadline());
            sectionItem.setDefaultName(slideshowItem.getHeadline());
            sectionItem.setTemplateName("Slide");
            sectionItem.setDefaultUrl( baseUrl);
            SectionItem parentSectionItem = ((BaseActivity) mContext).getCurrentFragment().getSectionItem();
            if (parentSectionItem != null) {
                if (TextUtils.isEmpty(sectionItem.getFooterAd()))
                    sectionItem.setFooterAd(parentSectionItem.getFooterAd());
                if (TextUtils.isEmpty(sectionItem.getHeaderAd()))
                    sectionItem.setHeaderAd(parentSectionItem.getHeaderAd());
                if (TextUtils.isEmpty(sectionItem.getInterstitialAd()))
                    sectionItem.setInterstitialAd(parentSectionItem.getInterstitialAd());
            }
            fragment.setSectionItem(sectionItem);
            ((BaseActivity) mContext).changeFragment(fragment);
        }
    }

    public void setSlideshowData(SlideshowItemsNew coloredItems) {
        // Proceeds only for a non-empty list and only before the pager exists. With attachToRoot
        // true the inflater returns this view itself, so the lookups below search the whole
        // slideshow layout.
        if (coloredItems != null && coloredItems.getArrlistItem() != null && coloredItems.getArrlistItem().size() > 0 && slideshowPager == null) {
            setVisibility(View.VISIBLE);
            arrayList = coloredItems.getArrlistItem();

            view = mInflater.inflate(R.layout.view_storypage_related_slideshow, this, true);

            slideshowTitle =  (TextView) view.findViewById(R.id.slideshowTitle);

            if(!TextUtils.isEmpty(coloredItems.getSlideName())) {
                Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_BOLD, slideshowTitle);
                slideshowTitle.setText(coloredItems.getSlideName());
                slideshowTitle.setVisibility(View.VISIBLE);
            }
            else{
                slideshowTitle.setVisibility(GONE);
            }

            slideshowPager = (CustomViewPager) view.findViewById(R.id.slideshowPager);
            slideshowPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener()
            {
                @Override
                public void onPageScrollStateChanged(int position) {
                }

                @Override
                public void onPageScrolled (int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                }
            });

            // Pages are requested by position from arrayList, which covers 0 to size-1 for the
            // count passed here; every page gets the same base URL from getSsu.
            slideshowPager.setAdapterParams(arrayList.size(), new CustomViewPager.OnGetViewCalledListner()
            {
                @Override
                public View onGetViewCalled(int position, ViewGroup parent)
                {
                    return getSlideItem(parent, arrayList.get(position), coloredItems.getSsu());
                }
            },0.9f);
        }
    }

    public StoryPageSlideshowViewNew(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public StoryPageSlideshowViewNew(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }

}
