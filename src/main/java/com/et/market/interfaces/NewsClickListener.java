/*
 * Handles taps on news views by reading the tapped view's tag. A NewsItemNew tag picks a
 * destination from the item's template: a slideshow, the video activity, a Chrome custom tab, a
 * web view, a live blog or a story page. A String tag opens a "view all" news list or the prime
 * tabs. Fragment destinations go through changeFragment, which sets the title, passes the
 * navigation control, fills in a missing section item from the current fragment and asks the host
 * BaseActivity to show it. Analytics calls to AnalyticsTracker take their category and dimensions
 * from whichever fragment is current, so the context must be that activity.
 */
package com.et.market.interfaces;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.webkit.URLUtil;

import com.et.market.R;
import com.et.market.activities.BaseActivity;
import com.et.market.activities.FragmentContainerActivity;
import com.et.market.activities.VideoViewActivity;
import com.et.market.analytics.AnalyticsTracker;
import com.et.market.analytics.AnalyticsUtil;
import com.et.market.analytics.GADimensions;
import com.et.market.article.view.NewStoryPageFragment;
import com.et.market.fragments.BaseFragment;
import com.et.market.fragments.BaseFragmentETMarket;
import com.et.market.fragments.CustomWebViewFragment;
import com.et.market.fragments.HomeFragmentNew;
import com.et.market.fragments.LiveBlogFragment;
import com.et.market.fragments.NewsListFragment;
import com.et.market.fragments.PrimeTabbedFragment;
import com.et.market.fragments.ShowCaseFragment;
import com.et.market.fragments.StoryPageFragmentNew;
import com.et.market.fragments.TabbedFragment;
import com.et.market.managers.LanguageManagerNew;
import com.et.market.models.NavigationControl;
import com.et.market.models.NewsItemNew;
import com.et.market.models.SectionItem;
import com.et.market.util.Utils;
import com.et.market.views.BaseViewNew;
import com.et.market.views.itemviews.BaseItemViewNew;

import java.util.HashMap;
import java.util.Map;

public class NewsClickListener implements View.OnClickListener {
    /**
     * Cast to BaseActivity for fragment changes and to FragmentContainerActivity in
     * setGAForViewAll, so it must be an activity of those types.
     */
    private Context mContext = null;
    /**
     * Optional. It is read and changed only when non-null, but it is handed as is to fragments and
     * to the video intent.
     */
    private NavigationControl mNavigationControl = null;
    /**
     * Optional item view whose BaseViewNew supplies the parent section and section item for story
     * pages.
     */
    private BaseItemViewNew mBaseItemViewNew;

    public NewsClickListener(Context mContext, NavigationControl mNavigationControl, BaseItemViewNew baseItemViewNew) {
        this.mContext = mContext;
        this.mNavigationControl = mNavigationControl;
        this.mBaseItemViewNew = baseItemViewNew;
    }

    /**
     * A null fragment is ignored. Templates that start an activity or a custom tab, and live blogs
     * without any URL, therefore open nothing here.
     */
    private void changeFragment(BaseFragment fragment) {
        if (fragment != null) {
            if (null != mNavigationControl) {
                // This runs after any title set in onClick's branches, so the NEWS title is the
                // one left in place.
                mNavigationControl.setActionBarTitle(mContext.getResources().getString(R.string.NEWS));
            }
            fragment.setNavigationControl(mNavigationControl);
            BaseFragment currentFragment = ((BaseActivity) mContext).getCurrentFragment();
            // Only a fragment without a section item inherits the current fragment's item. Items
            // set in onClick (slideshow, story page section, view-all list) are kept.
            if (fragment.getSectionItem() == null) {
                if (currentFragment != null && currentFragment.getSectionItem() != null) {
                    fragment.setSectionItem(currentFragment.getSectionItem());
                }
            }
            ((BaseActivity) mContext).changeFragment(fragment, null, false, false);
        }
    }

    /**
     * With a non-empty screen name and language code, the code is prefixed, so "hi" and
     * "Markets/Stocks" give "hi/Markets/Stocks". Otherwise the item's web URL is appended instead,
     * so an empty name yields "/" plus that URL.
     */
    private String getGAScreenNameWithLanguageParameter(String GA_Parameters, NewsItemNew newsItem) {
        if (!TextUtils.isEmpty(GA_Parameters)) {
            String langCode = LanguageManagerNew.getInstance().getLanguageCode(mContext);
            if (!TextUtils.isEmpty(langCode))
                return langCode + "/" + GA_Parameters;
        }
        return GA_Parameters + "/" + newsItem.getWu();
    }

    /**
     * Without a URL the section name is repeated. Section "Stocks" with no URL gives "View all
     * Stocks - Stocks".
     */
    private String getViewAllLabel(String section, String strDefaultUrl) {
        if (TextUtils.isEmpty(strDefaultUrl))
            return "View all " + section + " - " + section;
        return "View all " + section + " - " + strDefaultUrl;
    }

    /**
     * Sends the click event for a story opened on the new story page. Category and dimensions come
     * from the current fragment's type; for any other type the category stays "" and the map stays
     * empty.
     */
    private void setGA(NewsItemNew newsItem) {
        Map<Integer, String> mapDimensions = new HashMap<>();
        String categoryName = "";
        BaseFragment baseFragment = ((BaseActivity) mContext).getCurrentFragment();
        // The home and tabbed branches add this item's click dimensions to the map they fetch. The
        // story page and list branches send their maps without adding anything here.
        if (baseFragment instanceof HomeFragmentNew) {
            HomeFragmentNew homeFragmentNew = (HomeFragmentNew) baseFragment;
            categoryName = homeFragmentNew.getGaCategory();
            mapDimensions = homeFragmentNew.getMapGaDimension();
            GADimensions.setNewsClickGADimension(mapDimensions, newsItem);
        } else if (baseFragment instanceof TabbedFragment) {
            TabbedFragment tabsFragment = (TabbedFragment) baseFragment;
            categoryName = tabsFragment.getGaCategory();
            mapDimensions = tabsFragment.getMapGaDimension();
            GADimensions.setNewsClickGADimension(mapDimensions, newsItem);
        } else if (baseFragment instanceof NewStoryPageFragment) {
            NewStoryPageFragment newStoryPageFragment = ((NewStoryPageFragment) baseFragment);
            categoryName = newStoryPageFragment.getGaCategoryForArticleShowWidget();
            mapDimensions = newStoryPageFragment.getGaDimensions();
        } else if (baseFragment instanceof NewsListFragment) {
            NewsListFragment newsListFragment = ((NewsListFragment) baseFragment);
            categoryName = newsListFragment.getGaCategory();
            mapDimensions = GADimensions.getETHomePageGADimension();
        }

        String label = "";
        label = newsItem.getGaSectionName();

        // The label prefers the GA section name, then the parent section name, with " Click"
        // appended: "Markets" gives "Markets Click". With neither name it is plain "Click".
        if (TextUtils.isEmpty(label) && !TextUtils.isEmpty(newsItem.getParentSectionName())) {
            label = newsItem.getParentSectionName();
        }
        if (!TextUtils.isEmpty(label)) {
            label = label + " Click";
        } else {
            label = "Click";
        }
        AnalyticsTracker.getInstance().trackEventsForGaAndSeldeLix(categoryName, label, AnalyticsUtil.getGaFromNewsItem(newsItem), mapDimensions);
    }

    /**
     * Logs a page view only when there is a navigation control. The screen name is the parent
     * section plus "/current section" when both are set, for example "Markets/Stocks". It is then
     * passed through the language prefixing above.
     */
    private void setGAValues(NewsItemNew newsItem) {
        if (mNavigationControl != null) {
            String section = mNavigationControl.getParentSection();
            String strGAScreenName = "";

            if (!TextUtils.isEmpty(section)) {
                strGAScreenName = section;
                if (!TextUtils.isEmpty(mNavigationControl.getCurrentSection()))
                    strGAScreenName = strGAScreenName + "/" + mNavigationControl.getCurrentSection();
            }
            AnalyticsTracker.getInstance().trackPageViewForGaAndSeldeLix(getGAScreenNameWithLanguageParameter(strGAScreenName, newsItem), null, null);
        }
    }

    @Override
    public void onClick(View v) {
        // Only NewsItemNew or String tags are handled; any other tag, or no tag, makes the click
        // do nothing.
        if (v.getTag() instanceof NewsItemNew || v.getTag() instanceof String) {
            BaseFragmentETMarket newFragment = null;
            NewsItemNew newsItem = null;
            if (v.getTag() instanceof NewsItemNew) {
                newsItem = (NewsItemNew) v.getTag();
            }
            // A null item here means the tag is a String, which is handled in the else branch
            // below.
            if (null != newsItem) {
                // Templates match case-insensitively. Any template not listed, including none,
                // opens a story page.
                if ("slide".equalsIgnoreCase(newsItem.getTemplate())) {
                    // The slideshow gets its own section item built from the headline and
                    // slideshow URL, so changeFragment keeps it rather than inheriting one.
                    newFragment = new ShowCaseFragment();
                    SectionItem sectionItem = new SectionItem();
                    sectionItem.setName(newsItem.getHl());
                    sectionItem.setDefaultName(newsItem.getHl());
                    sectionItem.setTemplateName("Slide");
                    sectionItem.setDefaultUrl(newsItem.getSlideShowUrl());
                    newFragment.setSectionItem(sectionItem);
                } else if ("video".equalsIgnoreCase(newsItem.getTemplate())) {
                    Intent intent = new Intent(mContext, VideoViewActivity.class);
                    intent.putExtra("VideoDetailUrl", newsItem.getVideoUrl());
                    intent.putExtra("SlikePageTemplate", "video");
                    intent.putExtra("navigationIntent", mNavigationControl);
                    mContext.startActivity(intent);
                } else if ("chromecustomtabs".equalsIgnoreCase(newsItem.getTemplate())) {
                    // The page view is logged before the tab opens. No fragment is created.
                    setGAValues(newsItem);
                    Utils.openChromeCustomTabs(mContext, newsItem.getWu());
                } else if ("web".equalsIgnoreCase(newsItem.getTemplate())) {
                    newFragment = new CustomWebViewFragment();
                    ((CustomWebViewFragment) newFragment).setWebUrl(newsItem.getWu());
                    if(null != mNavigationControl){
                        mNavigationControl.setActionBarTitle(mContext.getResources().getString(R.string.news));
                    }
                } else if ("liveblog".equalsIgnoreCase(newsItem.getTemplate())) {
                    // Prefers the live-blog URL and falls back to a web view of the item URL. If
                    // both are empty, newFragment stays null and nothing opens.
                    if (!TextUtils.isEmpty(newsItem.getLiveblogUrl())) {
                        newFragment = new LiveBlogFragment();
                        ((LiveBlogFragment) newFragment).setLiveBlogUrl(newsItem.getLiveblogUrl());
                    } else if (!TextUtils.isEmpty(newsItem.getWu())) {
                        newFragment = new CustomWebViewFragment();
                        ((CustomWebViewFragment) newFragment).setWebUrl(newsItem.getWu());
                        if(null != mNavigationControl){
                            mNavigationControl.setActionBarTitle(mContext.getResources().getString(R.string.live_blog));
                        }
                    }
                } else {

                    // The setting chooses the story screen. Only the NewStoryPageFragment path
                    // sends a click event through setGA; StoryPageFragmentNew sends none here.
                    if (Utils.showNewStoryPage(mContext)) {
                        NewStoryPageFragment newStoryPageFragment = new NewStoryPageFragment();
                        newStoryPageFragment.setClickedNewsItemId(newsItem.getId());
                        newFragment = newStoryPageFragment;
                        newStoryPageFragment.setEpochTime(newsItem.getEpochTime());
                        newStoryPageFragment.setNewsItem(newsItem, false);
                        newStoryPageFragment.setClickedItemPrime(newsItem.isPrimeArticle());
                        newStoryPageFragment.setClickedItemPrimePlus(newsItem.isPrimePlusArticle());
                        newStoryPageFragment.setDustUrl(newsItem.getDustUrl());
                        setGA(newsItem);
                    } else {
                        StoryPageFragmentNew storyPageFragment = new StoryPageFragmentNew();
                        storyPageFragment.setClickedNewsItemId(newsItem.getId());
                        newFragment = storyPageFragment;
                        storyPageFragment.setEpochTime(newsItem.getEpochTime());
                        storyPageFragment.setNewsItem(newsItem, false);
                        storyPageFragment.setDustUrl(newsItem.getDustUrl());

                    }
                    // When the item view gives context, it overwrites the shared navigation
                    // control's parent section (non-empty values only). It also supplies the
                    // section item, which changeFragment then keeps.
                    if (null != mBaseItemViewNew) {
                        BaseViewNew baseViewNew = mBaseItemViewNew.getBaseViewNew();
                        if (null != baseViewNew) {
                            NavigationControl navigationControl = baseViewNew.getNavigationControl();
                            // This changes this listener's own navigation control, so the new
                            // parent section stays for later clicks and analytics.
                            if(null != mNavigationControl && null != navigationControl && !TextUtils.isEmpty(navigationControl.getParentSection())){
                                mNavigationControl.setParentSection(navigationControl.getParentSection());
                            }
                            if (null != baseViewNew.getSectionItem()) {
                                newFragment.setSectionItem(baseViewNew.getSectionItem());
                            }
                        }

                    }
                }
                // Reached for every item template. For video, custom tab or a live blog without
                // URLs the fragment is null and this does nothing.
                changeFragment(newFragment);
            } else if (v.getTag() instanceof String) {
                String sectionName = (String) v.getTag();
                // a valid URL in the view-all tag opens a news list, otherwise the prime tabs
                String viewlleUrl = (String) v.getTag(R.id.view_all_tv);
                if (!TextUtils.isEmpty(viewlleUrl) && URLUtil.isValidUrl(viewlleUrl)) {
                    NewsListFragment mListFragment = new NewsListFragment();
                    mListFragment.setNavigationControl(mNavigationControl);
                    // The list gets its own section item (name plus URL), so changeFragment will
                    // not replace it with the current fragment's item.
                    SectionItem sectionItem = new SectionItem();
                    sectionItem.setName(sectionName);
                    sectionItem.setDefaultUrl(viewlleUrl);
                    mListFragment.setSectionItem(sectionItem);
                    changeFragment(mListFragment);
                } else {
                    // Prime tabs get only the section name; changeFragment fills in the current
                    // fragment's section item if theirs is unset.
                    PrimeTabbedFragment primeFragment = new PrimeTabbedFragment();
                    primeFragment.setSectionName(sectionName);
                    changeFragment(primeFragment);
                }
                // Sent for both destinations with the raw URL tag, which may be empty or not a
                // valid URL.
                setGAForViewAll(sectionName, viewlleUrl);
            }
        }
    }

    /**
     * The category depends on the current fragment. A tabbed fragment gives "MKT <name>", or "MKT
     * Prime HP <name>" when the name contains "Prime" or "prime" ("Prime Picks" gives "MKT Prime
     * HP Prime Picks"). A new story page gives "Android Articleshow Clicks". Any other fragment
     * leaves an empty category and an empty dimension map.
     */
    public void setGAForViewAll(String section, String strDefaultUrl) {
        Map<Integer, String> mapDimensions = new HashMap<>();

        String label;
        BaseFragment currentFragment = ((FragmentContainerActivity) mContext).getCurrentFragment();
        String category = "";
        if (currentFragment instanceof TabbedFragment) {
            // Requires the tabbed fragment to have a section item with a non-null name; otherwise
            // a NullPointerException is thrown.
            String sectionDefaultName = ((TabbedFragment) currentFragment).getSectionItem().getName();
            if (sectionDefaultName.contains("Prime") || sectionDefaultName.contains("prime")) {
                category = "MKT" + " " + "Prime HP" + " " + sectionDefaultName;
            } else {
                category = "MKT" + " " + sectionDefaultName;
            }
            mapDimensions = AnalyticsUtil.getMapGaDimensions(sectionDefaultName);
        } else if (currentFragment instanceof NewStoryPageFragment) {
            mapDimensions = ((NewStoryPageFragment) currentFragment).getGaDimensions();
            category = "Android Articleshow Clicks";
        }
        // The label is "<section> Click", for example "Stocks Click". The event action comes from
        // getViewAllLabel.
        label = section + " Click";
        AnalyticsTracker.getInstance().trackEventsForGaAndSeldeLix(category, label, getViewAllLabel(section, strDefaultUrl), mapDimensions);
    }
}
