/*
 * Turns a tapped navigation section into a screen by picking a fragment class from the section's
 * own template or its parent's template, filling in arguments and handing the fragment to the
 * hosting BaseActivity. Before routing, any ad slot the child leaves empty is filled from the
 * parent. A few templates open a custom tab or the subscription flow instead of a fragment.
 * fetchSections separately loads the section feed and reports it, or an error code, to an
 * iSectionFetchedListener.
 */
package com.et.market.managers;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.et.market.activities.BaseActivity;
import com.et.market.fragments.BaseFragmentETMarket;
import com.et.market.fragments.BookmarkFragment;
import com.et.market.fragments.CommodityFragmentNew;
import com.et.market.fragments.CustomWebViewFragment;
import com.et.market.fragments.DailyBriefFragment;
import com.et.market.fragments.ETFsFragment;
import com.et.market.fragments.ForexFragmentNew;
import com.et.market.fragments.HomeFragmentNew;
import com.et.market.fragments.IPOSFragment;
import com.et.market.fragments.IndicesFragment;
import com.et.market.fragments.ListedBondsFragment;
import com.et.market.fragments.MoversFragmentNew;
import com.et.market.fragments.MutualFundFragmentNew;
import com.et.market.fragments.NewSensexFragment;
import com.et.market.fragments.NewsListFragment;
import com.et.market.fragments.NotificationHubFragment;
import com.et.market.fragments.PodcastFragment;
import com.et.market.fragments.PrimeTabbedFragment;
import com.et.market.fragments.RecosFragment;
import com.et.market.fragments.SectorsFragment;
import com.et.market.fragments.SettingsFragment;
import com.et.market.fragments.TabbedFragment;
import com.et.market.fragments.UlipFragmentNew;
import com.et.market.helper.PrimeHelper;
import com.et.market.helper.SubscriptionHelper;
import com.et.market.models.NavigationControl;
import com.et.market.models.SectionFeedItems;
import com.et.market.models.SectionItem;
import com.et.market.util.Utils;
import com.ixbevan.services.Util;

public class SectionManager {

    public static SectionManager mInstance;
    /**
     * Replaced by a fresh NavigationControl on every navigation that produces a fragment, which
     * then carries the section's GA value as its parent section.
     */
    private NavigationControl mNavigationControl = null;
    /**
     * Starts true and is set back to true after each fragment navigation; nothing in this class
     * sets it false.
     */
    public boolean isCBCallFromLeftMenu = true;

    public static SectionManager getInstance() {
        if (mInstance == null) {
            mInstance = new SectionManager();
        }

        return mInstance;
    }

    /**
     * The listener may be null, in which case the response is parsed and then dropped.
     */
    public void fetchSections(String feedurl, final iSectionFetchedListener listener) {
        FeedParams params = new FeedParams(feedurl, SectionFeedItems.class, new Response.Listener<Object>() {
            @Override
            public void onResponse(Object response) {
                SectionFeedItems items = null;
                if (response != null && response instanceof SectionFeedItems) {
                    items = (SectionFeedItems) response;
                }

                if (listener != null) {
                    if (items != null) {
                        listener.onSectionsFeedFetched(items);
                    } else {
                        // Code 1 means a response arrived but was null or not a SectionFeedItems;
                        // code 0 below means the request itself failed.
                        listener.onSectionsFeedError(1);
                    }
                }
            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (listener != null) {
                    listener.onSectionsFeedError(0);
                }
            }
        });
        FeedManager.getInstance().queueJob(params);
    }

    /**
     * The if-chain is checked top to bottom and the first match wins. The child-template tests
     * from Sensex to chromecustomtabs therefore beat the parent-template tests, which in turn beat
     * the later child tests such as web, Settings or News. For example, a child with template
     * "web" under a parent with template "Stocks" opens MoversFragmentNew, not a web view.
     * sectionPosition is the child's index and is passed on to the parent-based screens.
     */
    public void handleSectionClicked(Context context, SectionItem parentItem, SectionItem mSectionItem, int sectionPosition) {
        String parentSecTmplt = "";
        String tmplt = mSectionItem.getTemplate();
        String parentName = "";
        // Ad inheritance only happens when a parent with a name exists. Each of the four ad fields
        // is copied only when the child's own value is empty, so a child's own ad is never
        // overwritten.
        if (parentItem != null && Util.isNotNull(parentItem.getName())) {
            parentSecTmplt = parentItem.getTemplate();
            parentName = parentItem.getName();
            mSectionItem.setParentSection(parentName);

            if (TextUtils.isEmpty(mSectionItem.getHeaderAd())) {
                mSectionItem.setHeaderAd(parentItem.getHeaderAd());
            }

            if (TextUtils.isEmpty(mSectionItem.getFooterAd())) {
                mSectionItem.setFooterAd(parentItem.getFooterAd());
            }

            if (TextUtils.isEmpty(mSectionItem.getVideoStoryAd())) {
                mSectionItem.setVideoStoryAd(parentItem.getVideoStoryAd());
            }

            if (TextUtils.isEmpty(mSectionItem.getStoryAd())) {
                mSectionItem.setStoryAd(parentItem.getStoryAd());
            }
        }
        // A section with no template is treated as News, so under a Home parent it opens
        // NewsListFragment and anywhere else a TabbedFragment.
        if (TextUtils.isEmpty(tmplt)) {
            tmplt = "News";
        }
        boolean showHomeIcon = false;
        BaseFragmentETMarket fragment = null;
        // Sensex and Nifty share NewSensexFragment and differ only in the "segment" argument, bse
        // or nse.
        if ("Sensex".equalsIgnoreCase(tmplt)) {
            fragment = new NewSensexFragment();
            Bundle Bundle = new Bundle();
            Bundle.putString("segment", "bse");
            fragment.setArguments(Bundle);

        } else if ("Home".equalsIgnoreCase(tmplt)) {
            showHomeIcon = true;
            // The market tab is marked as selected only when the context is a BaseActivity; this
            // branch is also the only one that shows the home icon.
            if (context != null && context instanceof BaseActivity) {
                ((BaseActivity) context).setMarketTabSelected();
            }
            fragment = new HomeFragmentNew();

        } else if ("Recos".equalsIgnoreCase(tmplt)) {
            fragment = new RecosFragment();
            Bundle Bundle = new Bundle();
            Bundle.putSerializable("bundle recos", mSectionItem);
            fragment.setArguments(Bundle);

        } else if ("Nifty".equalsIgnoreCase(tmplt)) {
            fragment = new NewSensexFragment();
            Bundle Bundle = new Bundle();
            Bundle.putString("segment", "nse");
            fragment.setArguments(Bundle);

        } else if ("ULIP".equalsIgnoreCase(tmplt)) {
            fragment = new UlipFragmentNew();
            fragment.setSectionItem(mSectionItem);

        } else if ("chromecustomtabs".equalsIgnoreCase(tmplt)) {
            // Returns at once, so no fragment is created and the navigation block below is
            // skipped.
            openChromeCustomTabs(context, mSectionItem);
            return;

        } else if ("Stocks".equalsIgnoreCase(parentSecTmplt)) {
            fragment = new MoversFragmentNew();
            fragment.setSectionItem(parentItem, mSectionItem, sectionPosition);

        } else if ("Forex".equalsIgnoreCase(parentSecTmplt)) {
            fragment = new ForexFragmentNew();
            fragment.setSectionItem(parentItem, mSectionItem, sectionPosition);

        } else if ("MutualFunds".equalsIgnoreCase(parentSecTmplt)) {
            fragment = new MutualFundFragmentNew();
            fragment.setSectionItem(parentItem, mSectionItem, sectionPosition);

        } else if ("Commodities".equalsIgnoreCase(parentSecTmplt)) {
            fragment = new CommodityFragmentNew();
            fragment.setSectionItem(parentItem, mSectionItem, sectionPosition);

        } else if ("Indices".equalsIgnoreCase(parentSecTmplt)) {
            // Indices, IPO, Sectors, Industries and ETF pass the parent as a serializable argument
            // with the child position under screen-specific keys; Sectors and Industries share
            // keys, and ETF reuses the IPO keys.
            fragment = new IndicesFragment();
            Bundle Bundle = new Bundle();
            Bundle.putSerializable("bundle indices", parentItem);
            Bundle.putInt("bundle indices child pos", sectionPosition);
            fragment.setArguments(Bundle);

        } else if ("IPO".equalsIgnoreCase(parentSecTmplt)) {
            fragment = new IPOSFragment();
            Bundle Bundle = new Bundle();
            Bundle.putSerializable("bundle ipos", parentItem);
            Bundle.putInt("bundle ipos child pos", sectionPosition);
            fragment.setArguments(Bundle);

        } else if ("Sectors".equalsIgnoreCase(parentSecTmplt)) {
            fragment = new SectorsFragment();
            Bundle Bundle = new Bundle();
            Bundle.putSerializable("bundle sector industry template", parentItem);
            Bundle.putInt("bundle sector industry child pos", sectionPosition);
            fragment.setArguments(Bundle);

        } else if ("Industries".equalsIgnoreCase(parentSecTmplt)) {
            fragment = new SectorsFragment();
            Bundle Bundle = new Bundle();
            Bundle.putSerializable("bundle sector industry template", parentItem);
            Bundle.putInt("bundle sector industry child pos", sectionPosition);
            fragment.setArguments(Bundle);

        } else if ("ETF".equalsIgnoreCase(parentSecTmplt)) {
            fragment = new ETFsFragment();
            Bundle Bundle = new Bundle();
            Bundle.putSerializable("bundle ipos", parentItem);
            Bundle.putInt("bundle ipos child pos", sectionPosition);
            fragment.setArguments(Bundle);

        } else if ("web".equalsIgnoreCase(tmplt)) {
            if ("Home".equalsIgnoreCase(parentSecTmplt)) {
                fragment = new CustomWebViewFragment();
                fragment.setSectionItem(mSectionItem);
            } else {
                fragment = new TabbedFragment();
                fragment.setSectionItem(parentItem, mSectionItem, sectionPosition);
            }
        } else if ("Bonds".equalsIgnoreCase(parentSecTmplt)) {
            fragment = new ListedBondsFragment();
            fragment.setSectionItem(parentItem, mSectionItem, sectionPosition);

        } else if ("Settings".equalsIgnoreCase(tmplt)) {
            fragment = new SettingsFragment();
            Bundle Bundle = new Bundle();
            Bundle.putSerializable("bundle settings", mSectionItem);
            fragment.setArguments(Bundle);

        } else if ("Brief".equalsIgnoreCase(tmplt)) {
            fragment = new DailyBriefFragment();
        } else if ("Notification".equalsIgnoreCase(tmplt)) {
            fragment = new NotificationHubFragment();

        } else if ("Bookmarks".equalsIgnoreCase(tmplt)) {
            fragment = new BookmarkFragment();

        } else if ("Podcast".equalsIgnoreCase(tmplt)) {
            fragment = new PodcastFragment();
            fragment.setSectionItem(mSectionItem);
        } else if ("ETPrime_Become_Member".equalsIgnoreCase(tmplt)) {
            onBecomeMemberClick(context, mSectionItem.getGA());
        } else if ("ETPrime_Become_Member_Payu".equalsIgnoreCase(tmplt)) {
            SubscriptionHelper.launchSubscription(context, "ETPR", "ETPAY", mSectionItem.getGA(), null);

        } else if ("CryptoCorner".equalsIgnoreCase(tmplt)) {
            fragment = new TabbedFragment();
            fragment.setSectionItem(parentItem, mSectionItem, sectionPosition);
        } else if ("News".equalsIgnoreCase(tmplt)) {
            if ("Home".equalsIgnoreCase(parentSecTmplt)) {
                fragment = new NewsListFragment();
                fragment.setSectionItem(mSectionItem);
            } else {
                fragment = new TabbedFragment();
                fragment.setSectionItem(parentItem, mSectionItem, sectionPosition);
                showHomeIcon = false;
            }

        } else if ("PrimeHome".equalsIgnoreCase(tmplt) || "Category".equalsIgnoreCase(tmplt)) {
            // PrimeHome and Category both open PrimeTabbedFragment, named after the section.
            fragment = new PrimeTabbedFragment();
            ((PrimeTabbedFragment) fragment).setSectionName(mSectionItem.getName());
        }


        if (fragment != null) {
            // The tag joins the template and the default name; for example, "News" and "Markets"
            // give "NewsMarkets".
            String tag = tmplt + mSectionItem.getDefaultName();
            mNavigationControl = new NavigationControl();
            if (mNavigationControl != null) {
                if (!TextUtils.isEmpty(mSectionItem.getGA())) {
                    mNavigationControl.setParentSection(mSectionItem.getGA());
                }
            }
            fragment.setNavigationControl(mNavigationControl);
            // Runs for every fragment, after any branch-specific setSectionItem call.
            fragment.setSectionItem(mSectionItem);
            // The context must be a BaseActivity here; only HomeFragmentNew passes true as the
            // last changeFragment argument.
            if(fragment instanceof HomeFragmentNew){
                ((BaseActivity) context).changeFragment(fragment, tag, showHomeIcon, true);
            }else{
                ((BaseActivity) context).changeFragment(fragment, tag, showHomeIcon, false);
            }

            isCBCallFromLeftMenu = true;
        }
    }

    /**
     * A logged-in subscriber goes to the prime home page; everyone else, including a logged-out
     * user, starts the "ETPR" subscription with the "GOOGLEPLAY" option. The drawer closes in both
     * cases, which needs a BaseActivity context.
     */
    private void onBecomeMemberClick(Context context, String ga) {
        if (Utils.isUserLoggedIn() && PrimeHelper.getInstance().isUserSubscribed()) {
            PrimeHelper.getInstance().openPrimeHomePageForSubscribedUser(context);
        } else {
            SubscriptionHelper.launchSubscription(context, "ETPR", "GOOGLEPLAY", ga, null);
        }
        ((BaseActivity) context).closeDrawer();

    }

    /**
     * Opens the section's default URL in a custom tab and logs the section's GA value as an
     * analytics event before closing the drawer.
     */
    private void openChromeCustomTabs(Context context, SectionItem sectionItem) {
        String defaultUrl = sectionItem.getDefaultUrl();
        Utils.openChromeCustomTabs(context, defaultUrl);
        GoogleAnalyticsManager.getInstance().setGoogleAnalyticsEvent(sectionItem.getGA());
        ((BaseActivity) context).closeDrawer();
    }

    /**
     * Callback for fetchSections, where errorcode is 0 for a failed request and 1 for a missing or
     * wrongly typed response.
     */
    public interface iSectionFetchedListener {
        void onSectionsFeedFetched(SectionFeedItems feedItems);

        void onSectionsFeedError(int errorcode);
    }
}
