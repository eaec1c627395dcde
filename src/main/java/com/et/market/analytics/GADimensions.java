/*
 * Builds integer-keyed maps of string dimension values for analytics hits, drawing on a news item
 * and its Analytics block, login state, subscription details, stored preferences and remote
 * config. Each public builder starts a fresh HashMap and passes it through private set* helpers
 * that each put one or a few keys; setNewsClickGADimension instead fills a map the caller
 * supplies. Most helpers skip a key when its value is empty, so missing data leaves the key out
 * rather than sending a blank. The private getters turn a null Analytics block or an empty field
 * into an empty string, which those isEmpty guards then drop. A later put replaces an earlier one
 * under the same key, so call order decides which value wins for shared keys such as 1 and 3.
 */
package com.et.market.analytics;

import android.text.TextUtils;

import com.et.market.ETMarketApplication;
import com.et.market.feed.RootFeedManager;
import com.et.market.models.Analytics;
import com.et.market.models.NewsItemNew;
import com.et.market.util.DateUtil;
import com.et.market.util.RemoteConfigHelper;
import com.et.market.util.Utils;
import com.ixbevan.services.Util;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class GADimensions {

    /**
     * Returns getBl() as is, with no null or empty handling, unlike the Analytics-backed getters;
     * callers filter it through TextUtils.isEmpty, which treats null as empty.
     */
    private static String getAuthorName(NewsItemNew newsItemNew) {
        return newsItemNew.getBl();
    }

    /**
     * Feeds key 4 in setNewsData; returned unnormalised, like getAuthorName.
     */
    private static String getScreenTitle(NewsItemNew newsItemNew) {
        return newsItemNew.getHl();
    }

    private static String getAgency(NewsItemNew newsItemNew) {
        return newsItemNew.getAg();
    }

    /**
     * Same shape as every Analytics-backed getter below: a null Analytics block or an empty field
     * yields an empty string, so a caller needs only one isEmpty check to decide whether to put
     * the key.
     */
    private static String getSpecialCoverage(Analytics analytics) {
        if (analytics != null && !TextUtils.isEmpty(analytics.getSpecialCoverage())) {
            return analytics.getSpecialCoverage();
        }
        return "";
    }

    private static String getPageTemplate(Analytics analytics) {
        if (analytics != null && !TextUtils.isEmpty(analytics.getPageTemplate())) {
            return analytics.getPageTemplate();
        }
        return "";
    }

    private static String getSiteSection(Analytics analytics) {
        if (analytics != null && !TextUtils.isEmpty(analytics.getSiteSection())) {
            return analytics.getSiteSection();
        }
        return "";
    }


    private static String getSiteSubSection(Analytics analytics) {
        if (analytics != null && !TextUtils.isEmpty(analytics.getSiteSubSection())) {
            return analytics.getSiteSubSection();
        }
        return "";
    }

    private static String getAuthorId(Analytics analytics) {
        if (analytics != null && !TextUtils.isEmpty(analytics.getAuthorIds())) {
            return analytics.getAuthorIds();
        }
        return "";
    }

    private static String getCmsContentPublishingType(Analytics analytics) {
        if (analytics != null && !TextUtils.isEmpty(analytics.getContentType())) {
            return analytics.getContentType();
        }
        return "";
    }

    private static String getBudgetStory(Analytics analytics) {
        if (analytics != null && !TextUtils.isEmpty(analytics.getBudgetStory())) {
            return analytics.getBudgetStory();
        }
        return "";
    }

    private static String getContentTheme(Analytics analytics) {
        if (analytics != null && !TextUtils.isEmpty(analytics.getContentTheme())) {
            return analytics.getContentTheme();
        }
        return "";
    }

    /**
     * The raw publish value is handed to DateUtil with a 12-hour time pattern; getContentAge
     * parses the same field as epoch milliseconds. The result feeds key 12.
     */
    private static String getPublishTime(Analytics analytics) {
        if (analytics != null && !TextUtils.isEmpty(analytics.getPublishDate())) {
            return DateUtil.convertLongDateToChangedFormat(analytics.getPublishDate(), "hh.mm a z");
        }
        return "";
    }

    /**
     * Same raw value as getPublishTime, formatted with a date pattern; setNewsData writes the
     * result under both key 7 and key 11.
     */
    private static String getPublishDate(Analytics analytics) {
        if (analytics != null && !TextUtils.isEmpty(analytics.getPublishDate())) {
            return DateUtil.convertLongDateToChangedFormat(analytics.getPublishDate(), "MMM dd, YYYY");
        }
        return "";
    }

    /**
     * Labels the item by the time elapsed since its publish value. Returns an empty string when
     * Analytics is null or has no publish date, so key 34 is then left out.
     */
    private static String getContentAge(NewsItemNew newsItemNew) {
        if (newsItemNew.getAnalytics() != null) {
            if (!TextUtils.isEmpty(newsItemNew.getAnalytics().getPublishDate())) {
                // Long.valueOf throws NumberFormatException if the publish value is not a plain
                // integer, and nothing here catches it.
                long publishDateMS = Long.valueOf(newsItemNew.getAnalytics().getPublishDate());
                // Example: an item published 36,000,000 ms (10 h) ago gives a difference below
                // 172,800,000, so "< 48hrs"; a publish time in the future gives a negative
                // difference and takes the same branch.
                long currentDateMS = new Date().getTime();
                // 48 hours in milliseconds
                if ((currentDateMS - publishDateMS) < 172800000L) {
                    return "< 48hrs";
                } else {
                    return "> 48hs";
                }
            }
        }
        return "";
    }

    /**
     * Only free articles produce a value, so key 40 is present only for them.
     */
    private static String getFreeToRead(NewsItemNew newsItemNew) {
        if (newsItemNew.getIsFreeArticle()) {
            return "Free to read";
        } else {
            return "";
        }
    }

    /**
     * Takes the last entry of the comma-separated category list, e.g. "10,20,30" gives "30"; a
     * single id with no comma is returned whole. Feeds key 31.
     */
    private static String getSectionId(NewsItemNew newsItemNew) {
        if (!TextUtils.isEmpty(newsItemNew.getCatids())) {
            String[] catIDs = newsItemNew.getCatids().split(",");
            return catIDs[catIDs.length - 1];
        } else {
            return "";
        }
    }

    /**
     * Both branches return a non-empty label, so setNewsData always writes key 43. Example: embed
     * check true with embed value "123" gives "Yes - Video : 123"; check false and no value gives
     * "No - Video".
     */
    private static String getVideoEmbedInArticle(NewsItemNew newsItemNew) {
        String videoIDorMSID = "";
        // The lookup runs twice, once to test and once to build the suffix.
        if (!TextUtils.isEmpty(getVideoIdOrNewsMsId(newsItemNew))) {
            videoIDorMSID = " : " + getVideoIdOrNewsMsId(newsItemNew);
        }
        // The Yes/No part comes from AnalyticsUtil.videoEmbedInArticle, while the suffix comes
        // from the Analytics block; the two are worked out separately.
        if (AnalyticsUtil.videoEmbedInArticle(newsItemNew)) {
            return "Yes - Video" + videoIDorMSID;
        } else {
            return "No - Video" + videoIDorMSID;
        }
    }

    /**
     * Returns the Analytics video-embed text exactly as stored, or an empty string when there is
     * none.
     */
    private static String getVideoIdOrNewsMsId(NewsItemNew newsItemNew) {
        if (newsItemNew.getAnalytics() != null) {
            if (!TextUtils.isEmpty(newsItemNew.getAnalytics().getVideoEmbeds())) {
                return newsItemNew.getAnalytics().getVideoEmbeds();
            }
        }
        return "";
    }

    /**
     * Audio counterpart of getVideoEmbedInArticle, also never empty, so key 42 is always written
     * by setNewsData; e.g. "No - Audio" when the check fails and no audio value exists.
     */
    private static String getAudioEmbedInArticle(NewsItemNew newsItemNew) {
        String audioIdOrMsId = "";
        if (!TextUtils.isEmpty(getAudioIdOrNewsMsId(newsItemNew))) {
            audioIdOrMsId = " : " + getAudioIdOrNewsMsId(newsItemNew);
        }
        if (AnalyticsUtil.audioEmbedInArticle(newsItemNew)) {
            return "Yes - Audio" + audioIdOrMsId;
        } else {
            return "No - Audio" + audioIdOrMsId;
        }
    }

    /**
     * Returns the Analytics audio-embed text as stored, or an empty string.
     */
    private static String getAudioIdOrNewsMsId(NewsItemNew newsItemNew) {
        if (newsItemNew.getAnalytics() != null) {
            if (!TextUtils.isEmpty(newsItemNew.getAnalytics().getAudioEmbeds())) {
                return newsItemNew.getAnalytics().getAudioEmbeds();
            }
        }
        return "";
    }

    /**
     * The item id; used for key 48 and, in the item-based subscription builder, for key 24.
     */
    private static String getContentMsId(NewsItemNew newsItemNew) {
        return newsItemNew.getId();
    }

    /**
     * Keyword formatting is left entirely to AnalyticsUtil.getKeywords; key 9 is skipped when it
     * returns empty.
     */
    private static String getTagsMetaKeyword(NewsItemNew newsItemNew) {
        return AnalyticsUtil.getKeywords(newsItemNew.getTags());
    }

    /**
     * The big-image flag is checked first and wins even when the no-image flags are set. Otherwise
     * any one of the two "1" flags, an empty image field or a "Herotext" type gives "No Image";
     * anything else is "Small Image". Never empty.
     */
    private static String getNewsItemImageType(NewsItemNew newsItemNew) {
        if (newsItemNew.isBigImageEnabled()) {
            return "Big Image";
        } else if ("1".equalsIgnoreCase(newsItemNew.getNoImage()) || "1".equalsIgnoreCase(newsItemNew.getNoim()) || TextUtils.isEmpty(newsItemNew.getIm()) || "Herotext".equalsIgnoreCase(newsItemNew.getType())) {
            return "No Image";
        } else {
            return "Small Image";
        }
    }

    /**
     * Joins news type, layout, item type and image type with " - ". Example: a premium article
     * with layout "grid", type "news" and an image gives "ET Premium - grid - news - Small Image";
     * with an empty layout it gives "ET Premium - news - Small Image".
     */
    private static String getNewsItemTypeLayout(NewsItemNew newsItemNew) {
        String newsType = getNewsType(newsItemNew);
        String layout = getNewsItemLayout(newsItemNew);
        String type = getNewsItemType(newsItemNew);
        String imageType = getNewsItemImageType(newsItemNew);
        // getNewsType never returns empty, so this separator is always added and the result always
        // starts with the news type.
        if (!TextUtils.isEmpty(newsType)) {
            newsType = newsType + " - ";
        }
        String newsItemTypeLayout = newsType;
        if (!TextUtils.isEmpty(layout)) {
            newsItemTypeLayout = newsItemTypeLayout + layout + " - ";
        }
        if (!TextUtils.isEmpty(type)) {
            newsItemTypeLayout = newsItemTypeLayout + type + " - ";
        }

        // The image type is never empty either, so the string always ends with it and never with a
        // dangling separator.
        if (!TextUtils.isEmpty(imageType)) {
            newsItemTypeLayout = newsItemTypeLayout + imageType;
        }
        return newsItemTypeLayout;
    }

    private static String getSubsectionName(NewsItemNew newsItemNew) {
        return newsItemNew.getSectionName();
    }

    /**
     * Normalises a null or empty type to an empty string so the composition above can skip it.
     */
    private static String getNewsItemType(NewsItemNew newsItemNew) {
        if (!TextUtils.isEmpty(newsItemNew.getType()))
            return newsItemNew.getType();
        else
            return "";
    }

    /**
     * Normalises a null or empty layout to an empty string, as for the type.
     */
    private static String getNewsItemLayout(NewsItemNew newsItemNew) {
        if (!TextUtils.isEmpty(newsItemNew.getLayout()))
            return newsItemNew.getLayout();
        else
            return "";
    }

    /**
     * Prime is tested before prime-plus, so an item flagged both reads "ET Premium". These labels
     * differ from getETProductContentType's and are used only inside key 44.
     */
    private static String getNewsType(NewsItemNew newsItemNew) {
        String newsType;
        if (newsItemNew.isPrimeArticle()) {
            newsType = "ET Premium";
        } else if (newsItemNew.isPrimePlusArticle()) {
            newsType = "Prime";
        } else {
            newsType = "ET Free";
        }
        return newsType;
    }

    /**
     * Never empty, so key 38 is always written on a news click.
     */
    private static String getPersonalisedNewsType(NewsItemNew newsItemNew) {
        String personalisedNewsType;
        if (newsItemNew.isPersonalized()) {
            personalisedNewsType = "Personalised";
        } else {
            personalisedNewsType = "Non - Personalised";
        }
        return personalisedNewsType;
    }

    /**
     * Editorial Analytics fields map to keys 52 to 56 in setNewsData; each follows the
     * null-or-empty-to-empty rule.
     */
    private static String getDegreeOfContent(Analytics analytics) {
        if (analytics != null && !TextUtils.isEmpty(analytics.getDegreeOfContent())) {
            return analytics.getDegreeOfContent();
        }
        return "";
    }

    private static String getContentTone(Analytics analytics) {
        if (analytics != null && !TextUtils.isEmpty(analytics.getContentTone())) {
            return analytics.getContentTone();
        }
        return "";
    }

    /**
     * Reads getContentShelfLife and feeds key 54.
     */
    private static String getContentSelfLife(Analytics analytics) {
        if (analytics != null && !TextUtils.isEmpty(analytics.getContentShelfLife())) {
            return analytics.getContentShelfLife();
        }
        return "";
    }

    private static String getContentTargetAudience(Analytics analytics) {
        if (analytics != null && !TextUtils.isEmpty(analytics.getContentTargetAudience())) {
            return analytics.getContentTargetAudience();
        }
        return "";
    }

    private static String getNatureOfContent(Analytics analytics) {
        if (analytics != null && !TextUtils.isEmpty(analytics.getNatureOfContent())) {
            return analytics.getNatureOfContent();
        }
        return "";
    }

    /**
     * Key 1 here is always "ET Free", since the product type is asked for with no item and isPrime
     * false. Key 3 and the subscription keys 35 and 99 follow.
     */
    public static Map<Integer, String> getETHomePageGADimension() {
        Map<Integer, String> gaDimensions = new HashMap<>();
        if (!TextUtils.isEmpty(getETProductContentType(null, false))) {
            gaDimensions.put(1, getETProductContentType(null, false));
        }
        setUserDataOnHitLevel(gaDimensions);
        setSubscriptionDataHitLevel(gaDimensions);
        return gaDimensions;
    }

    /**
     * Shorthand with no item, so the grid keys 45 to 47 are never set.
     */
    public static Map<Integer, String> getPrimeHomePageGADimension() {
        return getPrimeHomePageGADimension(null);
    }

    /**
     * isPrime is true, so key 1 is always "Prime Plus". Key 35 is put directly rather than through
     * setSubscriptionDataHitLevel, so key 99 is not sent from this builder.
     */
    public static Map<Integer, String> getPrimeHomePageGADimension(NewsItemNew newsItemNew) {
        Map<Integer, String> gaDimensions = new HashMap<>();
        // product name
        if (!TextUtils.isEmpty(getETProductContentType(null, true)))
            gaDimensions.put(1, getETProductContentType(null, true));

        // subscription method
        if (!TextUtils.isEmpty(AnalyticsUtil.getSubscriptionMethod()))
            gaDimensions.put(35, AnalyticsUtil.getSubscriptionMethod());

        // Keys 45 to 47 are written only when an item is given and its grid type section is
        // non-empty; layout and theme are skipped otherwise even if present.
        if (newsItemNew != null) {
            if (!TextUtils.isEmpty(newsItemNew.getGridTypeSection())) {
                /*section*/
                if (!TextUtils.isEmpty(newsItemNew.getGridTypeSection()))
                    gaDimensions.put(45, newsItemNew.getGridTypeSection());

                /*Layout*/
                if (!TextUtils.isEmpty(newsItemNew.getLayout()))
                    gaDimensions.put(46, newsItemNew.getLayout());

                /*Theme*/
                if (!TextUtils.isEmpty(newsItemNew.getTheme()))
                    gaDimensions.put(47, newsItemNew.getTheme());
            }
        }
        // Put last, so key 3 reflects the login state at call time.
        setUserDataOnHitLevel(gaDimensions);
        return gaDimensions;
    }

    /**
     * Adds to the caller's map and returns that same map. A null map is returned as null with
     * nothing done; once the map is non-null, newsItemNew is read without a check and must not be
     * null.
     */
    public static Map<Integer, String> setNewsClickGADimension(Map<Integer, String> gaDimensions, NewsItemNew newsItemNew) {
        if (gaDimensions != null) {
            if (!TextUtils.isEmpty(getPersonalisedNewsType(newsItemNew))) {
                // The personalised label is never empty, so key 38 is always set here.
                gaDimensions.put(38, getPersonalisedNewsType(newsItemNew)); /* Personalised news*/
            }
            if (!TextUtils.isEmpty(getNewsItemTypeLayout(newsItemNew))) {
                gaDimensions.put(44, getNewsItemTypeLayout(newsItemNew));
            }

            // These put key 3 unconditionally and may replace keys 35 and 99 already in the
            // caller's map.
            setUserDataOnHitLevel(gaDimensions);
            setSubscriptionDataHitLevel(gaDimensions);
        }

        return gaDimensions;
    }


    /**
     * Builder for the subscription flow when the caller supplies the product name and the
     * initiating page and position; key 1 is left out if the name is empty.
     */
    public static Map<Integer, String> getPrimeSubscriptionFlowGaDimensions(String productName, String syltInitiatePosition, String syltInitiatePage) {
        Map<Integer, String> gaDimensions = new HashMap<>();
        if (!TextUtils.isEmpty(productName)) {
            gaDimensions.put(1, productName);
        }

        // UserLoggedIn or Non UserLoggedIn
        gaDimensions.put(3, getUserLoginStatus()); /* Logedin status*/

        // By the helper's parameter order, the position argument ends up under key 49 and the page
        // argument under key 24.
        setSYFTInitiatePageAndPosition(gaDimensions, syltInitiatePosition, syltInitiatePage);
        // Key 32 is always written; see setReadCountBeforeSyftGaDimension.
        setReadCountBeforeSyftGaDimension(gaDimensions);
        // Keys 71 and 73 come from remote config and are left out when their values are empty.
        setRemoteConfigSubscriptionPlanGroup(gaDimensions);
        setRemoteConfigSubscriptionPlanViewType(gaDimensions);
        return gaDimensions;
    }

    /**
     * newsItemNew must be non-null: getId() is read here before setNewsData's own null check. Key
     * 49 gets "articleshow" and key 24 the item id.
     */
    public static Map<Integer, String> getPrimeSubscriptionFlowGaDimensions(NewsItemNew newsItemNew) {
        Map<Integer, String> gaDimensions = new HashMap<>();

        gaDimensions.put(3, getUserLoginStatus());
        setSYFTInitiatePageAndPosition(gaDimensions, "articleshow", newsItemNew.getId());
        // setNewsData writes none of keys 3, 24, 32, 49 or 71 to 73, so nothing put around it is
        // replaced.
        setNewsData(gaDimensions, newsItemNew);
        setReadCountBeforeSyftGaDimension(gaDimensions);
        setRemoteConfigSubscriptionPlanGroup(gaDimensions);
        setRemoteConfigSubscriptionPlanViewType(gaDimensions);
        // Key 72 is added last and only for items that pass the check in setArticlePaywallView.
        setArticlePaywallView(gaDimensions, newsItemNew);
        return gaDimensions;

    }

    /**
     * Key 72 is written only when the item has content1 but an empty story. The "with Offer"
     * wording needs both the article blocker sale flag and the IND region flag from
     * RootFeedManager.
     */
    private static void setArticlePaywallView(Map<Integer, String> gaDimensions, NewsItemNew newsItemNew) {
        if (newsItemNew != null && !TextUtils.isEmpty(newsItemNew.getContent1()) && TextUtils.isEmpty(newsItemNew.getStory())) {
            String articlePaywallCustomDimension = "Shown SYFT on Paywall";
            if (RootFeedManager.getInstance().isArticleBlockerSaleActive() && RootFeedManager.getInstance().isINDRegion()) {
                articlePaywallCustomDimension = "Shown SYFT on Paywall with Offer";
            }

            gaDimensions.put(72, articlePaywallCustomDimension);
        }
    }

    /**
     * requiredAction must be non-null. Any action containing the login deep link, not only an
     * exact match, adds keys 36 and 50.
     */
    public static Map<Integer, String> getBelowHeaderCTAGADimension(boolean isTimesPrimePlan, String requiredAction) {
        Map<Integer, String> gaDimensions = new HashMap<>();
        if (!TextUtils.isEmpty(getETProductContentType(null, isTimesPrimePlan))) {
            gaDimensions.put(1, getETProductContentType(null, isTimesPrimePlan));
        }

        /*User Loggdin or NonUserLoggedin*/
        setUserDataOnHitLevel(gaDimensions);

        if (requiredAction.contains("etmarketandroidapp://login")) {
            gaDimensions.put(36, "ATF - ET Home");
            gaDimensions.put(50, "ET Home");
        }
        return gaDimensions;
    }

    /**
     * Key 1 is always "ET Free". Keys 36 and 50 come straight from the arguments when non-empty,
     * and key 3 is put last.
     */
    public static Map<Integer, String> getLoginFlowGADimension(String loginType, String flowName) {
        Map<Integer, String> gaDimensions = new HashMap<>();
        if (!TextUtils.isEmpty(getETProductContentType(null, false))) {
            gaDimensions.put(1, getETProductContentType(null, false));
        }

        if (!TextUtils.isEmpty(loginType)) {
            gaDimensions.put(36, loginType);
        }

        if (!TextUtils.isEmpty(flowName)) {
            gaDimensions.put(50, flowName);
        }
        setUserDataOnHitLevel(gaDimensions);
        return gaDimensions;
    }

    /**
     * Key 1 is fixed to "Stock Report". Key 3 is put here and again by setUserDataOnHitLevel with
     * the same value; key 25 carries the section name, where article builders use it for the page
     * template.
     */
    public static Map<Integer, String> getStockReportsGADimension(String sectionName) {
        Map<Integer, String> gaDimensions = new HashMap<>();
        gaDimensions.put(1, "Stock Report");

        /*User Loggdin or NonUserLoggedin*/
        gaDimensions.put(3, getUserLoginStatus());

        if (!TextUtils.isEmpty(sectionName)) {
            gaDimensions.put(25, sectionName);
        }

        setUserDataOnHitLevel(gaDimensions);
        setSubscriptionDataHitLevel(gaDimensions);
        return gaDimensions;
    }

    /**
     * Puts only keys 1, 25, 26, 27 and 48, with no login or subscription data; a null item gives
     * an empty map.
     */
    public static Map<Integer, String> getArticleShowPageWidgetGADimension(NewsItemNew newsItemNew) {
        Map<Integer, String> gaDimensions = new HashMap<>();
        if (newsItemNew != null) {
            Analytics analytics = newsItemNew.getAnalytics();

            if (!TextUtils.isEmpty(getETProductContentType(newsItemNew, false))) {
                gaDimensions.put(1, getETProductContentType(newsItemNew, false)); /* ET Market Type*/
            }

            if (!TextUtils.isEmpty(getPageTemplate(analytics))) {
                gaDimensions.put(25, getPageTemplate(analytics));
            }

            if (!TextUtils.isEmpty(getSiteSection(analytics))) {
                gaDimensions.put(26, getSiteSection(analytics));
            }

            if (!TextUtils.isEmpty(getSiteSubSection(analytics))) {
                gaDimensions.put(27, getSiteSubSection(analytics));
            }

            if (!TextUtils.isEmpty(getContentMsId(newsItemNew))) {
                gaDimensions.put(48, getContentMsId(newsItemNew)); /*Content MSID*/
            }
        }
        return gaDimensions;
    }

    /**
     * Starts with the same five keys as the widget builder, then setNewsData writes those keys
     * again with the same values and adds the rest of the article keys.
     */
    public static Map<Integer, String> getArticleShowPageWidgetGADimensionForSubscription(NewsItemNew newsItemNew) {
        Map<Integer, String> gaDimensions = new HashMap<>();
        if (newsItemNew != null) {
            Analytics analytics = newsItemNew.getAnalytics();

            if (!TextUtils.isEmpty(getETProductContentType(newsItemNew, false))) {
                gaDimensions.put(1, getETProductContentType(newsItemNew, false)); /* ET Market Type*/
            }

            if (!TextUtils.isEmpty(getPageTemplate(analytics))) {
                gaDimensions.put(25, getPageTemplate(analytics));
            }

            if (!TextUtils.isEmpty(getSiteSection(analytics))) {
                gaDimensions.put(26, getSiteSection(analytics));
            }

            if (!TextUtils.isEmpty(getSiteSubSection(analytics))) {
                gaDimensions.put(27, getSiteSubSection(analytics));
            }

            if (!TextUtils.isEmpty(getContentMsId(newsItemNew))) {
                gaDimensions.put(48, getContentMsId(newsItemNew)); /*Content MSID*/
            }

            setNewsData(gaDimensions, newsItemNew);
        }

        return gaDimensions;
    }

    /**
     * A null item still yields a map, holding only key 3 and any subscription keys, since
     * setNewsData and setArticlePaywallView both skip a null item.
     */
    public static Map<Integer, String> getArticleGADimension(NewsItemNew newsItemNew) {
        Map<Integer, String> gaDimensions = new HashMap<>();

        setNewsData(gaDimensions, newsItemNew);

        setUserDataOnHitLevel(gaDimensions);
        /*Subscription Method**/
        setSubscriptionDataHitLevel(gaDimensions);
        setArticlePaywallView(gaDimensions, newsItemNew);
        return gaDimensions;
    }

    /**
     * Does nothing unless both the map and the item are non-null. Every value is computed twice,
     * once for the isEmpty test and once for the put.
     */
    private static void setNewsData(Map<Integer, String> gaDimensions, NewsItemNew newsItemNew) {

        if (newsItemNew != null && gaDimensions != null) {
            // May be null; each Analytics-backed getter then returns an empty string, so those
            // keys are simply left out.
            Analytics analytics = newsItemNew.getAnalytics();

            // Key 1 is decided from the item's own flags because isPrime is false here.
            if (!TextUtils.isEmpty(getETProductContentType(newsItemNew, false))) {
                gaDimensions.put(1, getETProductContentType(newsItemNew, false)); /* ET Market Type*/
            }

            if (!TextUtils.isEmpty(getContentTheme(analytics))) {
                gaDimensions.put(2, getContentTheme(analytics));
            }

            if (!TextUtils.isEmpty(getScreenTitle(newsItemNew))) {
                gaDimensions.put(4, getScreenTitle(newsItemNew));
            }

            if (!TextUtils.isEmpty(getAgency(newsItemNew))) {
                gaDimensions.put(5, getAgency(newsItemNew));
            }

            // The same author value is written under key 6 and, below, key 10.
            if (!TextUtils.isEmpty(getAuthorName(newsItemNew))) {
                gaDimensions.put(6, getAuthorName(newsItemNew));
            }

            // The same formatted date is written under key 7 and, below, key 11.
            if (!TextUtils.isEmpty(getPublishDate(analytics))) {
                gaDimensions.put(7, getPublishDate(analytics));
            }

            if (!TextUtils.isEmpty(getSubsectionName(newsItemNew))) {
                gaDimensions.put(8, getSubsectionName(newsItemNew)); /*SubsectionName*/
            }

            if (!TextUtils.isEmpty(getTagsMetaKeyword(newsItemNew))) {
                gaDimensions.put(9, getTagsMetaKeyword(newsItemNew)); /*Keywords*/
            }

            if (!TextUtils.isEmpty(getAuthorName(newsItemNew))) {
                gaDimensions.put(10, getAuthorName(newsItemNew)); /*Author Name*/
            }

            if (!TextUtils.isEmpty(getPublishDate(analytics))) {
                gaDimensions.put(11, getPublishDate(analytics)); /*published date*/
            }

            if (!TextUtils.isEmpty(getPublishTime(analytics))) {
                gaDimensions.put(12, getPublishTime(analytics)); /*published time*/
            }

            if (!TextUtils.isEmpty(getSpecialCoverage(analytics))) {
                gaDimensions.put(14, getSpecialCoverage(analytics));
            }

            if (!TextUtils.isEmpty(getBudgetStory(analytics))) {
                gaDimensions.put(20, getBudgetStory(analytics));
            }

            if (!TextUtils.isEmpty(getPageTemplate(analytics))) {
                gaDimensions.put(25, getPageTemplate(analytics));
            }

            if (!TextUtils.isEmpty(getSiteSection(analytics))) {
                gaDimensions.put(26, getSiteSection(analytics));
            }

            if (!TextUtils.isEmpty(getSiteSubSection(analytics))) {
                gaDimensions.put(27, getSiteSubSection(analytics));
            }

            if (!TextUtils.isEmpty(getAuthorId(analytics))) {
                gaDimensions.put(29, getAuthorId(analytics));
            }

            if (!TextUtils.isEmpty(getSectionId(newsItemNew))) {
                gaDimensions.put(31, getSectionId(newsItemNew)); /*Subsection Id*/
            }

            // Present only when a publish date exists.
            if (!TextUtils.isEmpty(getContentAge(newsItemNew))) {
                gaDimensions.put(34, getContentAge(newsItemNew)); /*AGEOfContent*/
            }

            if (!TextUtils.isEmpty(getFreeToRead(newsItemNew))) {
                gaDimensions.put(40, getFreeToRead(newsItemNew));
            }

            if (!TextUtils.isEmpty(getCmsContentPublishingType(analytics))) {
                gaDimensions.put(41, getCmsContentPublishingType(analytics));
            }

            // Keys 42 and 43 are always written, because both embed labels are never empty.
            if (!TextUtils.isEmpty(getAudioEmbedInArticle(newsItemNew))) {
                gaDimensions.put(42, getAudioEmbedInArticle(newsItemNew));
            }

            if (!TextUtils.isEmpty(getVideoEmbedInArticle(newsItemNew))) {
                gaDimensions.put(43, getVideoEmbedInArticle(newsItemNew));
            }

            if (!TextUtils.isEmpty(getContentMsId(newsItemNew))) {
                gaDimensions.put(48, getContentMsId(newsItemNew)); /*Content MSID*/
            }

            if (!TextUtils.isEmpty(getNatureOfContent(analytics))) {
                gaDimensions.put(52, getNatureOfContent(analytics));
            }

            if (!TextUtils.isEmpty(getContentTargetAudience(analytics))) {
                gaDimensions.put(53, getContentTargetAudience(analytics));
            }

            if (!TextUtils.isEmpty(getContentSelfLife(analytics))) {
                gaDimensions.put(54, getContentSelfLife(analytics));
            }

            if (!TextUtils.isEmpty(getContentTone(analytics))) {
                gaDimensions.put(55, getContentTone(analytics));
            }

            if (!TextUtils.isEmpty(getDegreeOfContent(analytics))) {
                gaDimensions.put(56, getDegreeOfContent(analytics));
            }
        }
    }

    /**
     * Login status here comes from AnalyticsUtil.getUserLoginStatus, not the local
     * getUserLoginStatus, and push-notification status goes under key 58.
     */
    public static Map<Integer, String> getAppLaunchGaDimension() {
        Map<Integer, String> gaDimensions = new HashMap<>();
        setUseLoggedInStatus(gaDimensions);
        setUserLevelPushNotificationStatus(gaDimensions);
        setLastVisitedDate(gaDimensions);
        setWatchlistActiveStatus(gaDimensions);
        setTrafficSource(gaDimensions);
        setAppInstallSource(gaDimensions);

        return gaDimensions;
    }

    /**
     * Key 79 is always set, even for a null count.
     */
    public static Map<Integer, String> getStockInWatchlistGaDimension(String noOfStocksInWatchList) {
        Map<Integer, String> gaDimensions = new HashMap<>();
        setNoOfStocksInWatchList(gaDimensions, noOfStocksInWatchList);
        return gaDimensions;
    }

    /**
     * Push-notification status goes under key 77 here, read from the same source that fills key 58
     * at app launch.
     */
    public static Map<Integer, String> getCompanyPageGaDimension(String companyName, String companyBSECode, String companyNSECode) {
        Map<Integer, String> gaDimensions = new HashMap<>();
        setWatchlistActiveStatus(gaDimensions);
        setHitLevelPushNotificationStatus(gaDimensions);
        setUseLoggedInStatus(gaDimensions);
        setMarketNewsLetterStatus(gaDimensions);
        setCompanyPageParameters(gaDimensions, companyName, companyBSECode, companyNSECode);
        return gaDimensions;
    }

    private static String getSyftInitiatePosition() {
        return "";

    }

    private static String getSyftInitiatePage() {
        return "";
    }

    /**
     * Label comes from Utils.isUserLoggedIn at call time; it is what the builders that do not use
     * AnalyticsUtil put under key 3.
     */
    private static String getUserLoginStatus() {
        String loginStatus;
        if (Utils.isUserLoggedIn()) {
            loginStatus = "Logged in";
        } else {
            loginStatus = "Non Logged in";
        }
        return loginStatus;
    }

    /**
     * isPrime outranks every item flag; then premium, then prime-plus (split by the free flag),
     * then login-required, else "ET Free". Example: isPrime false and an item flagged prime-plus
     * and free gives "Prime - Free". Never empty, so callers' isEmpty checks always pass.
     */
    public static String getETProductContentType(NewsItemNew newsItemNew, boolean isPrime) {

        if (isPrime) {
            return "Prime Plus";
        } else if (newsItemNew != null) {
            if (newsItemNew.isPrimeArticle()) {
                return "Premium";
            } else if (newsItemNew.isPrimePlusArticle()) {
                if (newsItemNew.getIsFreeArticle()) {
                    return "Prime - Free";
                } else {
                    return "Prime Plus";
                }
            } else if (newsItemNew.isLoginRequired()) {
                return "Behind Signin";
            } else {
                return "ET Free";
            }
        } else {
            return "ET Free";
        }
    }

    /**
     * Keys 35 and 99 are each written only when non-empty, and each AnalyticsUtil getter is called
     * twice.
     */
    private static void setSubscriptionDataHitLevel(Map<Integer, String> gaDimensions) {
        //Subscription Method
        if (!TextUtils.isEmpty(AnalyticsUtil.getSubscriptionMethod()))
            gaDimensions.put(35, AnalyticsUtil.getSubscriptionMethod());

        if (!TextUtils.isEmpty(AnalyticsUtil.getCurrentSubscriptionPlanName()))
            gaDimensions.put(99, AnalyticsUtil.getCurrentSubscriptionPlanName());
    }

    /**
     * Reads an int preference defaulting to 0. String.valueOf of an int is never empty, so key 32
     * is always written, "0" when nothing has been stored.
     */
    public static void setReadCountBeforeSyftGaDimension(Map<Integer, String> gaDimensions) {
        String readCountBeforeSyft = String.valueOf(Util.getIntPrefrences(ETMarketApplication.getInstance().getApplicationContext(), "preferences_syft_first_read_count", 0));
        if (!TextUtils.isEmpty(readCountBeforeSyft))
            gaDimensions.put(32, readCountBeforeSyft);
    }

    //Remote Config Group GA Dimension
    private static void setRemoteConfigSubscriptionPlanGroup(Map<Integer, String> gaDimensions) {
        // Read from remote config on every call, so key 71 follows the latest fetched value.
        String groupPackage = RemoteConfigHelper.INSTANCE.getStringValue("subscription_plangroup");
        if (!TextUtils.isEmpty(groupPackage))
            gaDimensions.put(71, groupPackage);
    }

    //Remote Config Plan View Type GA Dimension
    private static void setRemoteConfigSubscriptionPlanViewType(Map<Integer, String> gaDimensions) {
        // Example: a plan_view_type value "grid" gives "Old Plan Page | grid" under key 73; an
        // empty value leaves the key out.
        String planView = RemoteConfigHelper.INSTANCE.getStringValue("plan_view_type");
        if (!TextUtils.isEmpty(planView))
            gaDimensions.put(73, "Old Plan Page | " + planView);
    }

    /**
     * Uses AnalyticsUtil's login status, which may differ in wording from the local
     * getUserLoginStatus.
     */
    private static void setUseLoggedInStatus(Map<Integer, String> gaDimensions) {
        String userLoginStatus = AnalyticsUtil.getUserLoginStatus();
        if (!TextUtils.isEmpty(userLoginStatus))
            gaDimensions.put(3, userLoginStatus);
    }

    /**
     * Same source as setHitLevelPushNotificationStatus; this one fills key 58, used at app launch.
     */
    private static void setUserLevelPushNotificationStatus(Map<Integer, String> gaDimensions) {
        String notificationStatus = AnalyticsUtil.getUserPushNotificationSettings();
        if (!TextUtils.isEmpty(notificationStatus))
            gaDimensions.put(58, notificationStatus);
    }

    /**
     * Key 74 is taken as given from AnalyticsUtil; left out when empty.
     */
    private static void setLastVisitedDate(Map<Integer, String> gaDimensions) {
        String lastVisitedDate = AnalyticsUtil.getLastVisitedDate();
        if (!TextUtils.isEmpty(lastVisitedDate))
            gaDimensions.put(74, lastVisitedDate);
    }

    /**
     * Shared by the app-launch and company-page builders under key 75.
     */
    private static void setWatchlistActiveStatus(Map<Integer, String> gaDimensions) {
        String watchListActiveStatus = AnalyticsUtil.getWatchListActiveStatus();
        if (!TextUtils.isEmpty(watchListActiveStatus))
            gaDimensions.put(75, watchListActiveStatus);
    }

    /**
     * Traffic source under key 78; the install source goes separately under key 80.
     */
    private static void setTrafficSource(Map<Integer, String> gaDimensions) {
        String referrerSource = AnalyticsUtil.getTrafficSource();
        if (!TextUtils.isEmpty(referrerSource))
            gaDimensions.put(78, referrerSource);
    }

    /**
     * Same value as the user-level setter, but written under key 77 for company-page hits.
     */
    private static void setHitLevelPushNotificationStatus(Map<Integer, String> gaDimensions) {
        String notificationStatus = AnalyticsUtil.getUserPushNotificationSettings();
        if (!TextUtils.isEmpty(notificationStatus))
            gaDimensions.put(77, notificationStatus);
    }

    /**
     * Key 76 is written only when AnalyticsUtil returns a non-empty status.
     */
    private static void setMarketNewsLetterStatus(Map<Integer, String> gaDimensions) {
        String marketNewsletterStatus = AnalyticsUtil.getMarketNewsletterStatus();
        if (!TextUtils.isEmpty(marketNewsletterStatus))
            gaDimensions.put(76, marketNewsletterStatus);
    }

    /**
     * The put is unconditional and replaces any earlier key 3, so builders that call it last end
     * up with this label.
     */
    private static void setUserDataOnHitLevel(Map<Integer, String> gaDimensions) {
        /*Logged in or Non Logged in*/
        gaDimensions.put(3, getUserLoginStatus());
    }

    /**
     * The second parameter goes to key 49 and the third to key 24; each is skipped on its own when
     * empty.
     */
    private static void setSYFTInitiatePageAndPosition(Map<Integer, String> gaDimensions, String syltInitiatePage, String syftInitiatePosition) {
        if (!TextUtils.isEmpty(syftInitiatePosition))
            gaDimensions.put(24, syftInitiatePosition);

        if (!TextUtils.isEmpty(syltInitiatePage))
            gaDimensions.put(49, syltInitiatePage);
    }

    /**
     * No empty check: String.valueOf turns a null String into "null", so key 79 is always present.
     */
    private static void setNoOfStocksInWatchList(Map<Integer, String> gaDimensions, String noOfStocksInWatchList) {
        gaDimensions.put(79, String.valueOf(noOfStocksInWatchList));
    }

    /**
     * Each of keys 82 to 84 is added independently, so a company with only one exchange code still
     * gets the other keys.
     */
    private static void setCompanyPageParameters(Map<Integer, String> gaDimensions, String companyName, String companyBSECode, String companyNSECode) {
        if (!TextUtils.isEmpty(companyName))
            gaDimensions.put(82, companyName);

        if (!TextUtils.isEmpty(companyBSECode))
            gaDimensions.put(83, companyBSECode);

        if (!TextUtils.isEmpty(companyNSECode))
            gaDimensions.put(84, companyNSECode);
    }

    /**
     * Install source under key 80; when AnalyticsUtil returns empty, the key is left out.
     */
    private static void setAppInstallSource(Map<Integer, String> gaDimensions) {
        String referrerSource = AnalyticsUtil.getAppInstallSource();
        if (!TextUtils.isEmpty(referrerSource))
            gaDimensions.put(80, referrerSource);
    }

}
