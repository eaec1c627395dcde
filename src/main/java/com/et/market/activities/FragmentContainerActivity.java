/*
 * Turns an incoming NavigationControl into the fragment this activity shows, and handles what
 * comes back from login and subscription screens. onCreate and onNewIntent both call
 * changeFragment(), which rewrites the deeplink section fields and then asks
 * retrieveFragmentFromNavigationControl to pick and configure a fragment by menu id. That method
 * also sends the deeplink analytics event and sets a default footer ad. Company deeplinks go
 * through openCompanyPage and handleDeeplink, which read the URL and extra params.
 * onActivityResult routes login and subscription results to the current fragment or back to a
 * fresh home fragment, often after an asynchronous prime token refresh in onLoginSuccessful. The
 * GDPR OK button posts a consent request, fetching a UUID first when none is stored.
 */
package com.et.market.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.et.market.R;
import com.et.market.analytics.AnalyticsTracker;
import com.et.market.analytics.GADimensions;
import com.et.market.article.view.NewStoryPageFragment;
import com.et.market.company.view.NewCompanyDetailFragment;
import com.et.market.feed.RootFeedManager;
import com.et.market.fragments.BaseFragmentETMarket;
import com.et.market.fragments.CommodityDetailTabFragment;
import com.et.market.fragments.CompanyDetailFragmentNew;
import com.et.market.fragments.CustomWebViewFragment;
import com.et.market.fragments.DailyBriefFragment;
import com.et.market.fragments.HomeFragmentNew;
import com.et.market.fragments.LiveBlogFragment;
import com.et.market.fragments.MutualFundDetailFragmentNew;
import com.et.market.fragments.NewSensexFragment;
import com.et.market.fragments.PodcastFragment;
import com.et.market.fragments.PrimeTabbedFragment;
import com.et.market.fragments.StockReportFragment;
import com.et.market.fragments.StockReportPDFFragment;
import com.et.market.fragments.StockScreenerFragment;
import com.et.market.fragments.StoryPageFragmentNew;
import com.et.market.fragments.TopicPageFragmentNew;
import com.et.market.fragments.dashboard.DashBoardFragment;
import com.et.market.fragments.portfolio.PortfolioTabbedFragment;
import com.et.market.helper.DnsmiHelper;
import com.et.market.helper.PrimeHelper;
import com.et.market.helper.SubscriptionHelper;
import com.et.market.interfaces.OnFetchUUIDSuccess;
import com.et.market.interfaces.OnTokenFetchListener;
import com.et.market.managers.AppThemeChanger;
import com.et.market.managers.FeedManager;
import com.et.market.managers.FeedParams;
import com.et.market.managers.GoogleAnalyticsManager;
import com.et.market.managers.InAppSuggestionsManager;
import com.et.market.managers.InstallRefererManager;
import com.et.market.managers.SectionManager;
import com.et.market.models.BusinessObjectNew;
import com.et.market.models.NavigationControl;
import com.et.market.models.NewsItemNew;
import com.et.market.models.SectionFeedItems;
import com.et.market.models.SectionItem;
import com.et.market.models.prime.Token;
import com.et.market.sso.TILSDKSSOManager;
import com.et.market.subscription.common.SubscriptionManager;
import com.et.market.util.BottomNavigationBehavior;
import com.et.market.util.FetchUUID;
import com.et.market.util.TapAction;
import com.et.market.util.TapTargetManager;
import com.et.market.util.Utils;
import com.ixbevan.services.Util;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.tabs.TabLayout;

import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Container activity that always shows the bottom bar and left menu and swaps fragments chosen
 * from mNavigationControl, which it inherits and replaces on each new intent.
 */
public class FragmentContainerActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Dismissed in onClick after the OK button is handled, and only when it is non-null.
     */
    private BottomSheetDialog dialog;
    /**
     * Theme data type passed to AppThemeChanger when setTabThemeGDPRDialog styles a tab layout; it
     * defaults to GDPR.
     */
    protected AppThemeChanger.DataType mSelectedDataType = AppThemeChanger.DataType.GDPR;
    /**
     * Passed to TapTargetManager by showWatchListTapTarget so that acting on the tap target
     * selects the dashboard tab.
     */
    private TapAction tapAction = new TapAction() {
        @Override
        public void performAction() {
            setDashboardTabSelected();
        }
    };


    /**
     * Order matters: the content view is set before changeFragment places the first fragment, and
     * the config calls run last so they don't hold up the first screen.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        this.setContentViewAsFragment();

        changeFragment();

        // The in-app suggestions manager is started only when the root feed enables it.
        if (RootFeedManager.getInstance().isInAppSuggestionEnabled()) {
            InAppSuggestionsManager.INSTANCE.init(this);
        }

        callConfigApis();
    }

    /**
     * Starts three fire-and-forget config loads (message config, dynamic offers and discounts,
     * location); nothing here waits for or reads their results.
     */
    private void callConfigApis() {
        SubscriptionHelper.setMessageConfig();
        SubscriptionHelper.fetchSubsDynamicOffersAndDiscount();
        RootFeedManager.getInstance().loadLocationAPI();
    }

    /**
     * Prepares mNavigationControl for display, builds the fragment for it and shows it; if no
     * fragment comes back, the current screen stays as it is.
     */
    private void changeFragment() {
        if (mNavigationControl != null) {

            String deeplinkSource = mNavigationControl.getDeeplinkSource();
            String parentSection = mNavigationControl.getParentSection();

            // A deeplink source wins over a parent section: with source "push" the action bar
            // title becomes "push" and the parent section "deeplink/push"; with no source, an
            // existing parent section "markets" becomes "deeplink/markets".
            if (!TextUtils.isEmpty(deeplinkSource)) {
                mNavigationControl.setActionBarTitle(deeplinkSource);
                mNavigationControl.setParentSection("deeplink/" + deeplinkSource);
            } else if (!TextUtils.isEmpty(parentSection)) {
                mNavigationControl.setParentSection("deeplink/" + parentSection);
            }
        }

        // Passing true sends the deeplink analytics event; this call may also set
        // isFromDeepLinking through handleDeeplink, which is why the check below comes after it.
        BaseFragmentETMarket baseFragmentETMarket = retrieveFragmentFromNavigationControl(mNavigationControl, true);

        if (baseFragmentETMarket != null) {
            // A legacy story page gets the news item from the control only when that item carries
            // a non-empty news collection, so it can open with the list it came from.
            if (baseFragmentETMarket instanceof StoryPageFragmentNew
                    && mNavigationControl != null && mNavigationControl.getBusinessObject() != null) {
                BusinessObjectNew businessObjectNew = mNavigationControl.getBusinessObject();

                if (businessObjectNew != null && businessObjectNew instanceof NewsItemNew) {

                    NewsItemNew newsItemNew = ((NewsItemNew) businessObjectNew);

                    if (newsItemNew.getNewsCollectionNonTransient() != null && newsItemNew.getNewsCollectionNonTransient().size() > 0) {
                        ((StoryPageFragmentNew) baseFragmentETMarket).setNewsItem(newsItemNew, false);
                    }
                }
            }
            baseFragmentETMarket.setNavigationControl(mNavigationControl);

            // For chart deeplinks, handleDeeplink has just set isFromDeepLinking, so the hash code
            // of the fragment about to be shown is kept in isFromDeeplinkPath.
            if (isFromDeepLinking) {
                isFromDeeplinkPath = baseFragmentETMarket.hashCode();
            }

            changeFragment(baseFragmentETMarket);
        }
    }

    /**
     * Maps navigationControl's menu id to a new, configured fragment, using extraParam1 as the
     * deeplink value and extraParam2 as extra params. It returns null for menu ids with no case
     * and for the audio and live TV ids, which only set a label. The label starts as the deeplink
     * label and most cases overwrite it with a page name before the analytics event.
     * navigationControl must be non-null, since its fields are read first.
     */
    public BaseFragmentETMarket retrieveFragmentFromNavigationControl(NavigationControl navigationControl, boolean shouldSendAnalytics) {

        BaseFragmentETMarket baseFragmentETMarket = null;
        // Always a fresh item, so every fragment except DailyBriefFragment ends up with the
        // default footer ad set below.
        SectionItem sectionItem = new SectionItem();
        int menuId = navigationControl.getMenuId();
        String deepLinkUrl = navigationControl.getExtraParam1();
        String[] params = navigationControl.getExtraParam2();
        String category = navigationControl.getDeeplinkCategory();
        String source = navigationControl.getDeeplinkSource();
        String label = navigationControl.getDeeplinkLabel();
        switch (menuId) {

            case R.id.Company:
            case R.id.CompanyDetail:
                baseFragmentETMarket = openCompanyPage(deepLinkUrl, params);
                label = "COMPANY Page";
                break;

            // Plain destinations are built with no arguments taken from the deeplink.
            case R.id.Portfolio:
                baseFragmentETMarket = new PortfolioTabbedFragment();
                label = "Portfolio";
                break;

            // The raw deeplink is passed to the dashboard under the "deeplink" argument key for it
            // to read itself.
            case R.id.Watchlist:
                baseFragmentETMarket = new DashBoardFragment();
                Bundle bundle = new Bundle();
                bundle.putString("deeplink", deepLinkUrl);
                baseFragmentETMarket.setArguments(bundle);
                label = "Watchlist";
                break;

            case R.id.Article:
            case R.id.ArticleShow:
                // Utils.showNewStoryPage chooses the newer story page; both variants get the
                // deeplink value as the clicked news item id, and only the legacy one gets a
                // "News" title.
                if (Utils.showNewStoryPage(getApplicationContext())) {
                    NewStoryPageFragment storyPageFragmentNew = new NewStoryPageFragment();
                    storyPageFragmentNew.setClickedNewsItemId(deepLinkUrl);
                    baseFragmentETMarket = storyPageFragmentNew;
                } else {
                    StoryPageFragmentNew storyPageFragmentNew = new StoryPageFragmentNew();
                    storyPageFragmentNew.setActionBarTitle("News");
                    storyPageFragmentNew.setClickedNewsItemId(deepLinkUrl);
                    baseFragmentETMarket = storyPageFragmentNew;
                }
                label = "Article";
                break;

            case R.id.CommoditySummary:
                CommodityDetailTabFragment commodityDetailTabFragment = new CommodityDetailTabFragment();

                // Arguments are set only when there is a deeplink and an activity control;
                // otherwise the commodity fragment is returned with no arguments.
                if (!TextUtils.isEmpty(deepLinkUrl) && mNavigationControl != null) {
                    // get the commodity symbol from the deep link
                    String deepLink = deepLinkUrl;
                    // Takes the letters between the first hyphen and the following dot: in
                    // "commodity-abc.cms" the match is "-abc.", and trimming one character from
                    // each end gives "abc". With no match, the whole deeplink is used as the
                    // symbol.
                    String patternString = "-[a-zA-Z]+\\.";
                    Pattern pattern = Pattern.compile(patternString);
                    Matcher matcher = pattern.matcher(deepLink);
                    if (matcher.find()) {
                        int start = matcher.start();
                        int end = matcher.end();
                        deepLink = deepLink.substring(start + 1, end - 1);
                    }

                    // The same extracted value is used for symbol, name and spot symbol.
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("commoditySymbol", deepLink);
                    bundle1.putString("commodityName", deepLink);
                    bundle1.putString("commoditySpotSymbol", deepLink);
                    commodityDetailTabFragment.setArguments(bundle1);
                    commodityDetailTabFragment.setNavigationControl(mNavigationControl);
                }
                label = "CommoditySummary";
                baseFragmentETMarket = commodityDetailTabFragment;
                break;

            case R.id.DailyBrief:
                String briefType = null;

                // params[0], when present, is the brief type and goes into the label, e.g. url
                // "daily" with params ["market"] gives "NewsBrief/daily/market"; without params
                // the label is "DailyBrief/daily" and the brief type stays null.
                if (params != null && params.length > 0) {
                    briefType = params[0];
                    label = "NewsBrief/" + deepLinkUrl + "/" + briefType;
                } else {
                    label = "DailyBrief/" + deepLinkUrl;
                }
                DailyBriefFragment dailyBriefFragment = new DailyBriefFragment();
                dailyBriefFragment.setBriefType(deepLinkUrl, briefType);
                // A second, all-digit param opens the brief at that position, e.g. params
                // ["market","3"] opens item 3.
                if (params != null && params.length > 1 && TextUtils.isDigitsOnly(params[1])) {
                    dailyBriefFragment.setClickedPosition(Integer.parseInt(params[1]));
                }
                baseFragmentETMarket = dailyBriefFragment;
                break;

            // Only the label is set; no fragment is built, so nothing is shown for this id.
            case R.id.EtNowAudio:
                label = "ET Now Audio";
                break;

            case R.id.HomePage:
                // The home fragment also receives the incoming control here, while
                // changeFragment() sets the activity's control on it afterwards.
                baseFragmentETMarket = getHomeFragmentNew();
                baseFragmentETMarket.setNavigationControl(navigationControl);
                label = "Home";
                break;

            case R.id.IndicesSummary:
                NewSensexFragment newSensexFragment = new NewSensexFragment();

                // Reads the index id and exchange from the deeplink text. For
                // "indexid-123,exchange-45.cms", the id runs from after the first hyphen to the
                // first comma ("123") and the exchange from after the last hyphen to ".cms"
                // ("45").
                if (!TextUtils.isEmpty(deepLinkUrl) && mNavigationControl != null) {
                    String index_id = "";
                    String exchange = "";
                    if (deepLinkUrl.contains("indexid-")) {
                        index_id = deepLinkUrl.substring(deepLinkUrl.indexOf("-") + 1, deepLinkUrl.indexOf(","));
                    }

                    if (deepLinkUrl.contains("exchange-")) {
                        exchange = deepLinkUrl.substring(deepLinkUrl.lastIndexOf("-") + 1, deepLinkUrl.indexOf(".cms"));
                    }

                    Bundle args = new Bundle();
                    args.putBoolean("fandoFlag", false);

                    // If the id text isn't a number, the trace is printed and the "indexid" key is
                    // left out, while the exchange and flag are still set.
                    try {
                        args.putInt("indexid", Integer.parseInt(index_id));
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }

                    args.putString("exchange", exchange);
                    newSensexFragment.setArguments(args);
                    newSensexFragment.setNavigationControl(mNavigationControl);
                }
                label = "Indices Summary";
                baseFragmentETMarket = newSensexFragment;
                break;

            // Home is shown at once; the left-menu feed then loads asynchronously and, when it
            // arrives, the matching section is opened on top through SectionManager.
            case R.id.LHSNavigation:
                baseFragmentETMarket = getHomeFragmentNew();
                RootFeedManager.getInstance().initLhsFeed(new RootFeedManager.iLHSFeedFetchedListener() {
                    @Override
                    public void onLHSFeedFetched(SectionFeedItems sectionFeedItems) {

                        // A parent section matches when its non-empty deep link is contained in
                        // the deeplink URL. A URL with no "/" opens that parent at position 0 and
                        // stops the search; otherwise its children are searched for one whose deep
                        // link is also contained in the URL.
                        if (sectionFeedItems != null && sectionFeedItems.getSectionList() != null && sectionFeedItems.getSectionList().size() > 0) {

                            for (SectionItem parentSection : sectionFeedItems.getSectionList()) {

                                if (!TextUtils.isEmpty(parentSection.getDeepLink()) && !TextUtils.isEmpty(deepLinkUrl) && deepLinkUrl.contains(parentSection.getDeepLink())) {
                                    String[] deepLinksParam = deepLinkUrl.split("/");
                                    if (deepLinksParam.length == 1) {
                                        SectionManager.getInstance().handleSectionClicked(
                                            FragmentContainerActivity.this, null, parentSection, 0);
                                        break;
                                    } else if (deepLinksParam.length > 1) {

                                        if (parentSection.getSectionItems() != null) {
                                            for (int position = 0; position < parentSection.getSectionItems().size(); position++) {
                                                SectionItem childSection = parentSection.getSectionItems().get(position);
                                                if (!TextUtils.isEmpty(childSection.getDeepLink()) && deepLinkUrl.contains(childSection.getDeepLink())) {
                                                    SectionManager.getInstance().handleSectionClicked(
                                                        FragmentContainerActivity.this, parentSection, childSection, position);
                                                    // This break only ends the child loop; the outer
                                                    // loop goes on checking the remaining parent
                                                    // sections.
                                                    break;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }

                    // Feed errors are ignored, so the user simply stays on the home fragment.
                    @Override
                    public void onLHSFeedError(int errorCode) {

                    }
                });

                break;

            case R.id.LiveBlog:
                LiveBlogFragment liveBlogFragment = new LiveBlogFragment();
                liveBlogFragment.setLiveBlogMsid(deepLinkUrl);
                baseFragmentETMarket = liveBlogFragment;
                label = "liveblog";
                break;

            case R.id.LiveTvPage:
                label = "LiveTv";
                break;

            // The deeplink value is the scheme id.
            case R.id.MutualFundDetail:
                MutualFundDetailFragmentNew mutualFundDetailFragmentNew = new MutualFundDetailFragmentNew();
                mutualFundDetailFragmentNew.setSchemeId(deepLinkUrl);
                baseFragmentETMarket = mutualFundDetailFragmentNew;
                label = "Mutual Fund Page";
                break;

            // Fixed arguments for this index page; the same keys are used by the indices deeplink
            // case and the Sensex case.
            case R.id.NiftyPage:
                NewSensexFragment niftyFragment = new NewSensexFragment();

                Bundle bundle2 = new Bundle();
                bundle2.putBoolean("fandoFlag", false);
                bundle2.putInt("indexid", 2369);
                bundle2.putString("exchange", "50");
                bundle2.putString("index_short_name", "Nifty 50");
                niftyFragment.setArguments(bundle2);
                niftyFragment.setNavigationControl(mNavigationControl);
                label = "Nifty";
                baseFragmentETMarket = niftyFragment;
                break;

            case R.id.Podcast:
                PodcastFragment podcastFragment = new PodcastFragment();
                podcastFragment.setNavigationControl(mNavigationControl);
                if (!TextUtils.isEmpty(deepLinkUrl)) {
                    label = "Podcast" + deepLinkUrl;
                    podcastFragment.setMSId(deepLinkUrl);
                } else {
                    label = "Podcast";
                }
                baseFragmentETMarket = podcastFragment;
                break;

            // No label is set in the prime cases, so the analytics event keeps the label from the
            // deeplink itself.
            case R.id.PrimeHome:
                baseFragmentETMarket = new PrimeTabbedFragment();
                break;

            // params[0] is the web URL of the article and must be present, since it is read
            // without a length check.
            case R.id.PrimeArticleShow:
                NewStoryPageFragment newStoryPageFragment = new NewStoryPageFragment();
                newStoryPageFragment.setClickedNewsItemId(deepLinkUrl);
                newStoryPageFragment.setClickedItemPrime(true);
                newStoryPageFragment.setClickedItemWebUrl(params[0]);
                baseFragmentETMarket = newStoryPageFragment;
                break;

            case R.id.PrimeListing:
                PrimeTabbedFragment primeTabbedFragment = new PrimeTabbedFragment();
                primeTabbedFragment.setDeeplinkURL(deepLinkUrl);
                baseFragmentETMarket = primeTabbedFragment;
                break;

            case R.id.PrimePlusArticleShow:
                NewStoryPageFragment newStoryPageFragment1 = new NewStoryPageFragment();
                newStoryPageFragment1.setClickedNewsItemId(deepLinkUrl);
                newStoryPageFragment1.setClickedItemPrimePlus(true);
                newStoryPageFragment1.setClickedItemWebUrl(params[0]);
                baseFragmentETMarket = newStoryPageFragment1;
                break;

            // A home fragment is returned as the screen to show while the upgrade page is
            // launched. The subscription code defaults to "" when no params are given, and only
            // the query part of the deeplink is forwarded.
            case R.id.PrimePlanUpgrade: {
                baseFragmentETMarket = new HomeFragmentNew();
                String subsCode = params != null && params.length > 0 ? params[0] : "";
                String deeplinkUrlForPrimeUpgradePage = "";

                if(!TextUtils.isEmpty(deepLinkUrl)) {
                    deeplinkUrlForPrimeUpgradePage = Utils.getQueryParametersFromDeeplinkUrl(deepLinkUrl);
                }
                SubscriptionHelper.launchPrimeSubscriptionUpgradePage(this, true, subsCode,
                        deeplinkUrlForPrimeUpgradePage);
                break;
            }

            case R.id.PrimePlanExtension:{
                baseFragmentETMarket = new HomeFragmentNew();
                // Same pattern as the upgrade case: an empty string stands in when no params are
                // given.
                String params1 = (params==null || params.length<=0) ? "" : params[0];
                SubscriptionHelper.launchPrimeSubscriptionExtensionPage(this, true, params1);
                break;
            }

            // params[0] is the campaign label and must be present. The GA label sent with the
            // config is that campaign label when it is an in-app message campaign or when no
            // stored GA label exists; otherwise the stored label is used.
            case R.id.PrimeSubscriptionNative:
                baseFragmentETMarket = new HomeFragmentNew();
                String campaignLabel = params[0];

                Map<Integer, String> multipleGaUpdates = SubscriptionHelper.getSubscriptionGaDimension(GADimensions.getETProductContentType(null, false), "deeplink");
                String analyticsGaValue = SubscriptionManager.getInstance().getGaLabelReference();
                SubscriptionHelper.setOtherConfigs(deepLinkUrl, SubscriptionHelper.checkInAppMessageCampaignGaLabel(campaignLabel) || TextUtils.isEmpty(analyticsGaValue) ? campaignLabel : analyticsGaValue);
                SubscriptionHelper.launchSubscription(this, "ETPR", "GOOGLEPLAY", "Deeplink", multipleGaUpdates);
                break;

            // Same label choice as the native case, but here the chosen label is also passed as
            // the source of the launch, where the native case passes "Deeplink".
            case R.id.PrimeSubscriptionPayu:
                baseFragmentETMarket = new HomeFragmentNew();
                String campaignLabelPayu = params[0];

                Map<Integer, String> multipleGaUpdatesPayu = SubscriptionHelper.getSubscriptionGaDimension(GADimensions.getETProductContentType(null, false), "deeplink");
                String analyticsGaValuePayu = SubscriptionManager.getInstance().getGaLabelReference();
                if(SubscriptionHelper.checkInAppMessageCampaignGaLabel(campaignLabelPayu) || TextUtils.isEmpty(analyticsGaValuePayu))
                    analyticsGaValuePayu = campaignLabelPayu;
                SubscriptionHelper.setOtherConfigs(deepLinkUrl, analyticsGaValuePayu);
                SubscriptionHelper.launchSubscription(this, "ETPR", "ETPAY", analyticsGaValuePayu, multipleGaUpdatesPayu);
                break;

            case R.id.SensexPage:
                NewSensexFragment sensexFragment = new NewSensexFragment();
                Bundle bundle1 = new Bundle();
                bundle1.putBoolean("fandoFlag", false);
                bundle1.putInt("indexid", 2365);
                bundle1.putString("exchange", "47");
                bundle1.putString("index_short_name", "S&P BSE Sensex");
                sensexFragment.setArguments(bundle1);
                sensexFragment.setNavigationControl(mNavigationControl);
                label = "Sensex";
                baseFragmentETMarket = sensexFragment;
                break;

            case R.id.StockReports:
                baseFragmentETMarket = new StockReportFragment();
                break;

            // The PDF opens only for a non-empty report id when the user is subscribed or that id
            // is a free sample; anything else falls back to the stock report list.
            case R.id.StockReportsPdf:
                if (!TextUtils.isEmpty(deepLinkUrl) && (PrimeHelper.getInstance().isUserSubscribed()
                        || RootFeedManager.getInstance().isSampleReportIdFree(deepLinkUrl))) {
                    StockReportPDFFragment stockReportPDFFragment = new StockReportPDFFragment();
                    Bundle stockReportBundle = new Bundle();
                    stockReportBundle.putString("KEY_STOCK_REPORT_COMPANY_ID", deepLinkUrl);
                    stockReportPDFFragment.setArguments(stockReportBundle);
                    baseFragmentETMarket = stockReportPDFFragment;
                } else {
                    baseFragmentETMarket = new StockReportFragment();
                }
                break;

            // Anything after "?" is dropped before use: "top-gainers?x=1" becomes the screener
            // "top-gainers" and the label "Stock Screenertop-gainers".
            case R.id.StockScreener:
                StockScreenerFragment stockScreenerFragment = new StockScreenerFragment();
                stockScreenerFragment.setNavigationControl(mNavigationControl);
                stockScreenerFragment.setFromDeeplinking(true);
                if (!TextUtils.isEmpty(deepLinkUrl)) {
                    if (deepLinkUrl.contains("?")) {
                        String substring = deepLinkUrl.substring(0, deepLinkUrl.indexOf("?"));
                        label = "Stock Screener" + substring;
                        stockScreenerFragment.setPreDefinedScreener(substring);
                    } else {
                        label = "Stock Screener" + deepLinkUrl;
                        stockScreenerFragment.setPreDefinedScreener(deepLinkUrl);
                    }
                } else {
                    label = "Stock Screener";
                }

                baseFragmentETMarket = stockScreenerFragment;
                break;

            case R.id.TP:
            case R.id.TopicPage:
                TopicPageFragmentNew topicPageFragmentNew = new TopicPageFragmentNew();
                topicPageFragmentNew.setQuery(deepLinkUrl);
                baseFragmentETMarket = topicPageFragmentNew;
                label = "Topic Page";
                break;

            // The action bar title is the current section, or the news string resource when that
            // is empty; it is set on the control before the control is handed to the fragment.
            case R.id.WebView:
                CustomWebViewFragment customWebViewFragment = new CustomWebViewFragment();
                String title = navigationControl.getCurrentSection();
                navigationControl.setActionBarTitle(TextUtils.isEmpty(title) ? getResources().getString(R.string.news) : title);
                customWebViewFragment.setNavigationControl(navigationControl);
                customWebViewFragment.setWebUrl(deepLinkUrl);
                baseFragmentETMarket = customWebViewFragment;
                label = "WebView";
                break;
        }
        // Reads the activity's mNavigationControl rather than the navigationControl parameter.
        boolean isFromLanguageSelectionScreen = mNavigationControl.isCalledFromLanguageSelectionScreen();
        // The event fires only when asked for, when not coming from the language selection screen,
        // and when both category and source are non-empty; the same source is then recorded as the
        // app-open traffic source.
        if (shouldSendAnalytics && !isFromLanguageSelectionScreen && !TextUtils.isEmpty(category) && !TextUtils.isEmpty(source)) {
            GoogleAnalyticsManager.getInstance().setGoogleAnalyticsEvent(category, source, label);
            InstallRefererManager.setAppOpenTrafficSource(source);
        }
        if (baseFragmentETMarket != null) {
            // Daily briefs are the only fragments that don't get the default footer ad.
            if (!(baseFragmentETMarket instanceof DailyBriefFragment)) {
                if (TextUtils.isEmpty(sectionItem.getFooterAd())) {
                    sectionItem.setFooterAd(RootFeedManager.getInstance().getDefaultFooterAd());
                }
            }
            baseFragmentETMarket.setSectionItem(sectionItem);
        }

        // Only deeplinks marked as not internal record the fragment's hash code in
        // deeplinkFragmentHashCode.
        if(!navigationControl.isInternalDeeplink() && baseFragmentETMarket != null) {
            deeplinkFragmentHashCode = baseFragmentETMarket.hashCode();
        }

        return baseFragmentETMarket;
    }

    /**
     * Builds the new company page from the deeplink: the company id is the part before the first
     * "/", e.g. "1234/abc" gives "1234". The extras are read only when at least two params exist,
     * and any exception while reading them is printed, with the fragment still returned holding
     * its id.
     */
    private NewCompanyDetailFragment handleDeeplink(String deepLinkUrl, String[] params){
        String[] deeplinks = deepLinkUrl.split("/");
        String companyId = deeplinks != null && deeplinks.length > 0 ? deeplinks[0] : deepLinkUrl;
        NewCompanyDetailFragment newCompanyDetailFragment = new NewCompanyDetailFragment();
        newCompanyDetailFragment.setCompanyId(companyId);
        try {
            if (params != null && params.length > 1) {
                newCompanyDetailFragment.setCompanyType(params[0]);
                String extra = params[1];
                if (!TextUtils.isEmpty(extra)) {
                    // Only the first matching keyword counts, checked in this order: insights,
                    // technicalchart, candlestickchart, then tabs/. The two chart cases take the
                    // exchange from an optional third param and mark the activity as coming from
                    // deep linking.
                    if (extra.contains("insights")) {
                        newCompanyDetailFragment.setScrollToInsights(true);
                    }else if(extra.contains("technicalchart")){
                        newCompanyDetailFragment.setShowTechnicalChart(true);
                        if(params.length > 2) {
                            newCompanyDetailFragment.setExchange(params[2]);
                        }
                        isFromDeepLinking = true;
                    }
                    else if(extra.contains("candlestickchart")){
                        newCompanyDetailFragment.setShowCandleStickChart(true);
                        if(params.length>2) {
                            newCompanyDetailFragment.setExchange(params[2]);
                        }
                        isFromDeepLinking = true;
                    }
                    else if (extra.contains("tabs/")) {
                       // extra is in the form of tabs/<value>
                        String[] extras = extra.split("tabs/");
                        // "tabs/2" splits into "" and "2", so the tab position becomes 2; a
                        // non-digit value leaves the default tab.
                        if (extras.length > 1 && TextUtils.isDigitsOnly(extras[1])) {
                            newCompanyDetailFragment.setTabPosition(Integer.parseInt(extras[1]));
                        }

                    }
                }
            }
        }
        catch (Exception e){
            e.printStackTrace();
        }
        return newCompanyDetailFragment;
    }

    /**
     * Uses the fragment from handleDeeplink when it returns one; the settings-based choice between
     * the new and legacy company pages is the fallback.
     */
    private BaseFragmentETMarket openCompanyPage(String deepLinkUrl, String[] params) {
        BaseFragmentETMarket baseFragmentETMarket;

        NewCompanyDetailFragment handledDeepLink = handleDeeplink(deepLinkUrl,params);
        if(handledDeepLink !=null){
            return handledDeepLink;
        }
            if (Utils.showNewCompanyPage(getApplicationContext())) {
                NewCompanyDetailFragment companyDetailFragmentNew = new NewCompanyDetailFragment();
                companyDetailFragmentNew.setCompanyId(deepLinkUrl);
                baseFragmentETMarket = companyDetailFragmentNew;
            } else {
                CompanyDetailFragmentNew companyDetailFragmentNew = new CompanyDetailFragmentNew();
                companyDetailFragmentNew.setCompanyId(deepLinkUrl);
                baseFragmentETMarket = companyDetailFragmentNew;
            }

        return baseFragmentETMarket;
    }

    /**
     * A new deeplink reuses this activity: the control from the "DeeplinkBundle" extra replaces
     * mNavigationControl, defaulting to the home page when the extra is absent, and the fragment
     * is rebuilt.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            NavigationControl navigationControl = (NavigationControl) intent.getSerializableExtra("DeeplinkBundle");
            if (navigationControl == null) {
                navigationControl = new NavigationControl();
                navigationControl.setMenuId(R.id.HomePage);
            }
            mNavigationControl = navigationControl;

            changeFragment();
        }
    }

    /**
     * For the OK button: logs the click, posts consent with the stored UUID when one exists,
     * otherwise fetches one first, and dismisses the dialog without waiting for either request.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_ok) {
            GoogleAnalyticsManager.getInstance().setGoogleAnalyticsEvent("GdprDialog", "Clicked", "OK");
            if (!TextUtils.isEmpty(Util.getStringPrefrences(this, "prefernce_uuid"))) {
                postConsentApi(Util.getStringPrefrences(this, "prefernce_uuid"));
            } else {
                fetchUUID();
            }
            if (dialog != null) {
                dialog.dismiss();
            }

        }
    }

    /**
     * Whether a user is logged in is passed to FetchUUID; consent is posted only when a UUID comes
     * back, and a failure is ignored.
     */
    private void fetchUUID() {
        new FetchUUID(FragmentContainerActivity.this, TILSDKSSOManager.getInstance().getCurrentUserDetails() != null).fetchUUID(new OnFetchUUIDSuccess() {
            @Override
            public void updateUUID(String uuid) {
                postConsentApi(uuid);
            }

            @Override
            public void fetchUUIDFailed() {
            }
        });
    }

    /**
     * Queues a POST of the consent body through FeedManager. Only a successful response sets the
     * consent-dialog preference to false, and errors are ignored, so the dialog flag stays
     * unchanged on failure.
     */
    private void postConsentApi(String uuid) {
        FeedParams feedParams = new FeedParams(RootFeedManager.getInstance().getConsentApi(), Object.class, new Response.Listener<Object>() {
            @Override
            public void onResponse(Object object) {
                // save in shared pref
                Util.addBooleanToSharedPref("is_consent_dialog_visible_new", false, FragmentContainerActivity.this);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {

            }
        });

        Map<String, String> headerParams = feedParams.getHeaderParams();
        // The auth and UUID headers are added only when the params already hold a header map;
        // otherwise null is set back.
        if (headerParams != null) {
            headerParams.put("Authorization", "auth");
            headerParams.put("X-PRIMARY", uuid);
        }
        feedParams.setMethod(Request.Method.POST);
        feedParams.setPostBody(Utils.getConsentRequest());
        feedParams.setHeaderParams(headerParams);
        feedParams.setShouldCache(true);
        feedParams.isToBeRefreshed(true);
        FeedManager.getInstance().queueJob(feedParams);

    }

    private void showEuInfoDialog() {
    }

    /**
     * Sends the follow event at most once per install: the second preference is set before the
     * event fires, and it blocks later pauses.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (Util.getBooleanDataFromSharedPref("PREFERENCE_TAG_FOLLOWING", this, false)
                && !Util.getBooleanDataFromSharedPref("PREFERENCE_TAG_FOLLOWING_GA", this, false)) {
            Util.addBooleanToSharedPref("PREFERENCE_TAG_FOLLOWING_GA", true, this);
            GoogleAnalyticsManager.getInstance().setGoogleAnalyticsEvent("Follow", "Add to watchlist", Util.getDeviceId(this));
        }
    }

    @Override
    public boolean isBottomBarNavigationVisible() {
        return true;
    }

    @Override
    public boolean isLeftMenuVisible() {
        return true;
    }

    public void setTabThemeGDPRDialog(TabLayout tabLayout) {
        if (tabLayout != null) {
            AppThemeChanger.getInstance().setTabTheme(this, tabLayout, mSelectedDataType);
        }
    }

    /**
     * Request codes match the comments on each case. Only results with RESULT_OK act; any other
     * result is ignored.
     */
    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d("subscription_flow", "FragmentContainerActivity :: onActivityResult :: requestCode :: " + requestCode+" resultCode :: "+resultCode+" data :: "+data);
        switch (requestCode) {
            // login request
            case 9001: {
                // Story page and stock report fragments keep their screen and get the result data
                // forwarded after login; anything else returns to home with null data, so no
                // fragment gets the result.
                if(resultCode == RESULT_OK) {
                    Log.d("subscription_flow", "FragmentContainerActivity :: onActivityResult :: LOGIN_REQUEST_CODE :: " +getCurrentFragment());
                    if (getCurrentFragment() instanceof NewStoryPageFragment) {
                        onLoginSuccessful(false, requestCode, resultCode, data);
                    } else if (getCurrentFragment() instanceof StockReportFragment) {
                        onLoginSuccessful(false, requestCode, resultCode, data);
                    } else {
                        onLoginSuccessful(true, requestCode, resultCode, null);
                    }
                }
                break;
            }

            // ETPay prime subscription success
            case 3001:
                // After a successful payment, login info and ad state are refreshed first, so the
                // fragment that handles the result sees the subscribed user.
                if (resultCode == RESULT_OK) {
                    updateLoginInfo();
                    sendBroadcastToHideAdsForPrimeUsers();
                    Log.d("subscription_flow", "FragmentContainerActivity :: onActivityResult :: ETPAY_PRIME_SUBSCRIPTION_SUCCESS_REQUESTCODE :: " +getCurrentFragment());
                    if (getCurrentFragment() instanceof NewStoryPageFragment) {
                        refreshStoryPageCallback(requestCode, resultCode, data);
                    } else if (getCurrentFragment() instanceof StockReportFragment) {
                        ((StockReportFragment) getCurrentFragment()).onActivityResultCallback(requestCode, resultCode, data);
                    } else if (getCurrentFragment() instanceof StockReportPDFFragment) {
                        ((StockReportPDFFragment) getCurrentFragment()).onActivityResultCallback(requestCode, resultCode, data);
                    } else {
                        // With no fragment that can take the result, home is shown and an optional
                        // "TOAST_MSG" extra is shown as a snackbar.
                        changeFragment(new HomeFragmentNew(), null, true);
                        if (data != null && !TextUtils.isEmpty(data.getStringExtra("TOAST_MSG"))) {
                            showSnackBar(data.getStringExtra("TOAST_MSG"));
                        }
                    }

                    AnalyticsTracker.getInstance().trackSessionLevelData(true);
                }
                break;

            // dashboard tab redirect
            case 3003:
                // This case has no break of its own and falls into the default case, which only
                // breaks.
                if(resultCode==RESULT_OK){
                    changeFragment(new HomeFragmentNew(), null, true);
                    AnalyticsTracker.getInstance().trackSessionLevelData(true);
                }

            default:
                break;

        }
    }

    /**
     * The "USER_PERMISSION_CHANGED" broadcast is sent only when the user is now subscribed.
     */
    private void sendBroadcastToHideAdsForPrimeUsers() {
        if (PrimeHelper.getInstance().isUserSubscribed())
            LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("USER_PERMISSION_CHANGED"));
    }


    /**
     * Updates consent, then force-fetches the prime token asynchronously. Any result from the
     * login screen is forwarded only after the fetch succeeds, so the fragment sees the new token;
     * a failed fetch always returns to home and drops the result.
     */
    public void onLoginSuccessful(final boolean callHomePage, final int requestCode, final int resultCode, final Intent data) {

        DnsmiHelper.getInstance().consentUpdateAfterLogin();

        PrimeHelper.getInstance().forceFetchPrimeToken(new OnTokenFetchListener() {
            @Override
            public void onTokenFetchFailure(Throwable e) {
                changeFragment(new HomeFragmentNew(), null, true);
                updateLoginInfo();
                AnalyticsTracker.getInstance().trackSessionLevelData();
            }

            @Override
            public void onTokenFetchSuccess(Token token) {
                updateLoginInfo();
                AnalyticsTracker.getInstance().trackSessionLevelData(true);
                // callHomePage resets to the home fragment and home tab; otherwise the screen
                // stays and only the ad broadcast goes out.
                if (callHomePage) {
                    changeFragment(new HomeFragmentNew(), null, true);
                    setBottomTabsPositionToHome();
                } else {
                    sendBroadcastToHideAdsForPrimeUsers();
                }

                // Non-null data is forwarded to the current fragment, with story pages going
                // through refreshStoryPageCallback.
                if (data != null) {
                    if (getCurrentFragment() instanceof NewStoryPageFragment) {
                        refreshStoryPageCallback(requestCode, resultCode, data);
                    } else
                        getCurrentFragment().onActivityResult(requestCode, resultCode, data);
                }
            }
        });
    }

    /**
     * Marks the intent with "isStoryPageRefresh" before handing it over; the cast assumes callers
     * have already checked that the current fragment is a NewStoryPageFragment.
     */
    private void refreshStoryPageCallback(int requestCode, int resultCode, Intent data) {
        if (getCurrentFragment() != null) {
            if (data != null)
                data.putExtra("isStoryPageRefresh", true);
            ((NewStoryPageFragment) getCurrentFragment()).onActivityResultCallback(requestCode, resultCode, data);
        }
    }
    /**
     * Show tapTargetManager only if under the BottomNavigationBehavior container
     */

    public void showWatchListTapTarget() {
        // Forces the bottom bar container and its scroll-hiding behavior to visible, since the tap
        // target needs a tab view that is on screen.
        if (getBottomNavigationView() != null && isBottomNavigationVisibileInFragment()) {
            getBottomNavigationViewContainer().setVisibility(View.VISIBLE);

            // force the bottom navigation bar to show
            CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) getBottomNavigationViewContainer().getLayoutParams();
            BottomNavigationBehavior behavior = (BottomNavigationBehavior) params.getBehavior();
            behavior.setHidden(getBottomNavigationViewContainer(), false);
            setBottomNavigationView(false);

            getBottomNavigationView().setVisibility(View.VISIBLE);
            // The tab lookup runs 150 ms later on the main looper, after the visibility changes
            // above, and uses the tab at tabPositions[3]; acting on the target runs tapAction.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    View currentTabItemView = getBottomNavigationView().getViewAtPosition(tabPositions[3]);
                    //else clause is not required because if tabItemView is null then simply it will not show anything.
                    if (currentTabItemView != null) {
                        TapTargetManager.INSTANCE.checkToShowTapTarget(2, FragmentContainerActivity.this, currentTabItemView, tapAction);
                    }
                }
            }, 150);
        }
    }
}
