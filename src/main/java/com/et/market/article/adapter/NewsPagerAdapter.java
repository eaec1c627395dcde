/*
 * Supplies one page fragment per news item to a ViewPager and chooses the fragment class from the
 * item's template string. getItem reads the item at the requested position and compares its
 * template, ignoring case, against "News"/"PrimePlus", "web", "Slide", "fullpageAd" and "col". It
 * hands each new fragment the shared NavigationControl plus only the fields that fragment type
 * uses. Any other template falls back to a plain story fragment. Fragments are built fresh on each
 * getItem call, and getItemPosition makes the pager drop and rebuild live pages when it is told
 * the data changed.
 */
package com.et.market.article.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.et.market.article.helper.StoryFragmentHelper;
import com.et.market.article.view.PrimeStoryFragment;
import com.et.market.article.view.SingleStoryFragment;
import com.et.market.fragments.ColumbiaAdFragment;
import com.et.market.fragments.FullPageAdFragment;
import com.et.market.fragments.NestedCustomWebViewFragment;
import com.et.market.fragments.ShowCaseFragment;
import com.et.market.models.NavigationControl;
import com.et.market.models.NewsItemNew;
import com.et.market.models.SectionItem;

import java.util.ArrayList;

public class NewsPagerAdapter extends FragmentStatePagerAdapter {
    private ArrayList<NewsItemNew> newsLists = new ArrayList<>();
    private NavigationControl navigationControl;
    private SectionItem sectionItem;
    private StoryFragmentHelper helper;

    public NewsPagerAdapter(FragmentManager supportFragmentManager, ArrayList<NewsItemNew> newsItemNews, NavigationControl navigationControl, SectionItem sectionItem, StoryFragmentHelper helper) {
        super(supportFragmentManager);
        this.newsLists = newsItemNews;
        this.navigationControl = navigationControl;
        this.sectionItem = sectionItem;
        this.helper = helper;
    }

    @Override
    public int getCount() {
        // A null list yields zero pages instead of failing.
        return newsLists == null ? 0 : newsLists.size();
    }

    @Override
    public Fragment getItem(int position) {
        Fragment f;
        NewsItemNew nin = newsLists.get(position);
        String template = nin.getTemplate();
        // Because matching ignores case, "news" or "PRIMEPLUS" also lands in this branch.
        if ("News".equalsIgnoreCase(template) || "PrimePlus".equalsIgnoreCase(nin.getTemplate())) {
            // getting Template for news
            if (nin.isPrimeArticle() || nin.isPrimePlusArticle()) {
                // Prime and prime-plus articles both get PrimeStoryFragment, and it receives both
                // flags so it can tell which kind it shows.
                PrimeStoryFragment fragment = new PrimeStoryFragment();
                fragment.setNavigationControl(navigationControl);
                fragment.setStoryFragmentHelper(helper);
                fragment.setPrimePlusArticle(nin.isPrimePlusArticle());
                fragment.setPrimeArticle(nin.isPrimeArticle());
                fragment.setNewsItem(nin);
                return fragment;
            } else {
                // Unlike the fallback branch below, this story fragment gets the helper but no
                // section item.
                SingleStoryFragment fragment = new SingleStoryFragment();
                fragment.setStoryFragmentHelper(helper);
                fragment.setNavigationControl(navigationControl);
                fragment.setNewsItem(nin);
                f = fragment;
                return f;
            }
        } else if ("web".equalsIgnoreCase(template)) {
            // The fragment receives only the item's web url, not the item itself.
            NestedCustomWebViewFragment webFragment = new NestedCustomWebViewFragment();
            webFragment.setNavigationControl(navigationControl);
            webFragment.setWebUrl(nin.getWu());
            return webFragment;
        } else if ("Slide".equalsIgnoreCase(template)) {
            //handling slideshow template
            ShowCaseFragment fragment = new ShowCaseFragment();
            // Slideshow items are passed only when present. The slide group id and slideshow url
            // are set in every case.
            if (nin.getSlideshowItems() != null) {
                fragment.setSlideshowItems(nin.getSlideshowItems());
            }
            fragment.setNavigationControl(navigationControl);
            fragment.setMsid(nin.getSlideGrpId());
            fragment.setSectionItem(this.sectionItem);
            fragment.setSlideShowUrl(nin.getSlideShowUrl());
            return fragment;
        } else if ("fullpageAd".equalsIgnoreCase(template)) {
            // FullPage Ad fragment
            FullPageAdFragment adFragment = new FullPageAdFragment();
            adFragment.setNavigationControl(navigationControl);
            // The ad fragment is keyed by the item's id.
            adFragment.setAdId(nin.getId());
            return adFragment;
        } else if ("col".equalsIgnoreCase(template)) {
            // columbia fragment
            ColumbiaAdFragment columbiaFragment = new ColumbiaAdFragment();
            columbiaFragment.setNavigationControl(navigationControl);
            columbiaFragment.setNewsItem(nin);
            // Only this branch passes the pager position to its fragment.
            columbiaFragment.setPosition(position);
            return columbiaFragment;
        } else {
            // other templates
            SingleStoryFragment fragment = new SingleStoryFragment();
            // This fallback is the only place a SingleStoryFragment gets the section item, and it
            // gets no StoryFragmentHelper.
            fragment.setSectionItem(sectionItem);
            fragment.setNavigationControl(navigationControl);
            if (this.newsLists != null && this.newsLists.size() > 0) {
                fragment.setNewsItem(newsLists.get(position));
            }
            f = fragment;
            return f;
        }
    }

    /**
     * Built this way, newsLists stays the empty list from its initializer, so getCount returns 0,
     * and the navigation control, section and helper stay null.
     */
    public NewsPagerAdapter(FragmentManager fm, int behavior) {
        super(fm, behavior);
    }

    /**
     * Because -2 is returned for every page, notifyDataSetChanged makes the pager destroy and
     * recreate each live fragment instead of keeping stale ones.
     */
    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE: pages are always recreated
        return -2;
    }
}
