/*
 * Sends article analytics for story screens to several trackers: Google Analytics screens and
 * events, SeldeLix events, app indexing, Survicate screen entries and a prime issue-tracking
 * event. Each public tracker builds one GA dimension map from the news item and passes that same
 * map to both the GA call and its SeldeLix counterpart; which of the two is sent first differs per
 * event. trackStoryAnalytics is the article-open path: it indexes the story, sets the GA screen
 * path built by getGaStory, and then fires the remaining events. The embed helpers parse an HTML
 * snippet with Jsoup and fold audio or video ids into the comma-separated embed lists held on the
 * item's analytics object. All members are static, and the class keeps no state beyond a log tag.
 */
package com.et.market.article.analytics;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.et.market.ETMarketApplication;
import com.et.market.activities.BaseActivity;
import com.et.market.analytics.AnalyticsTracker;
import com.et.market.analytics.AnalyticsUtil;
import com.et.market.analytics.GADimensions;
import com.et.market.analytics.SurvicateHelper;
import com.et.market.feed.RootFeedManager;
import com.et.market.seldelix.SeldeLixHelper;
import com.et.market.helper.PrimeHelper;
import com.et.market.managers.AppIndexingManager;
import com.et.market.managers.GoogleAnalyticsManager;
import com.et.market.models.NavigationControl;
import com.et.market.models.NewsItemNew;
import com.et.market.util.Utils;

import java.util.ArrayList;
import java.util.Map;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

public class StoryAnalytics {

    private static final String TAG = "TRACKER";

    /**
     * Built once per public tracking call and passed to every GA and SeldeLix call of that event,
     * so both trackers see the same dimension values.
     */
    private static Map<Integer, String> getArticleGaDimensionMap(NewsItemNew newsItem) {
        return GADimensions.getArticleGADimension(newsItem);
    }

    /**
     * Parses html with Jsoup and reads attribute from the last element in document order, which
     * for a single-tag embed snippet is that tag. Jsoup's attr returns an empty string when the
     * attribute is absent, so callers get "" rather than null.
     */
    public static String getAtrribute(String html, String attribute) {
        Document doc = Jsoup.parse(html);
        ArrayList<Element> elements = doc.getAllElements();

        /* last element would be our embed if any */
        return elements.get((elements.size() - 1)).attr(attribute);
    }

    /**
     * Appends audioId to the item's existing comma-separated list, for example "a1,b2" with "c3"
     * gives "a1,b2,c3". The list comes back unchanged when it is empty, when audioId is empty, or
     * when the list already contains audioId as a substring, so repeat calls with the same id add
     * nothing. Callers check getAnalytics() for null before calling.
     */
    private static String getAudioEmbeds(NewsItemNew newsItem, String audioId) {

        String audioEmbeds = newsItem.getAnalytics().getAudioEmbeds();
        if (!TextUtils.isEmpty(audioEmbeds)) {
            if (!TextUtils.isEmpty(audioId)) {
                if (!audioEmbeds.contains(audioId)) {
                    return audioEmbeds + "," + audioId;
                }
            }
        }
        return audioEmbeds;
    }

    /**
     * Builds the GA screen path by prefixing section. A non-empty ga wins; otherwise a non-empty
     * wu becomes "/article/" + wu. For example, section "S" and wu "x.cms" with no ga give
     * "S/article/x.cms".
     */
    public static String getGaStory(NewsItemNew newsItem, String section) {

        String story = "";
        String ga = newsItem.getGa();
        String template = newsItem.getTemplate();

        if (TextUtils.isEmpty(ga) && !TextUtils.isEmpty(newsItem.getWu()))
            ga = "/article/" + newsItem.getWu();

        if (!TextUtils.isEmpty(ga))
            story = section + ga;
        else {

            // With neither ga nor wu, the path is section + mapped template + "/" + headline.
            // "News" maps to "article", "Slide" in any case maps to "Slide", and other templates
            // are used as given, so template "News" and headline "H" give section + "article/H".
            if ("News".equalsIgnoreCase(template))
                template = "article";
            else if ("web".equalsIgnoreCase(template))
                template = "webview/";
            else if ("Slide".equalsIgnoreCase(template))
                template = "Slide";
            story = section + template + "/" + newsItem.getHl();
        }
        return story;
    }

    /**
     * Same merge as getAudioEmbeds, on the video list: an empty list or an empty videoId returns
     * the list as is, and an id already found inside the list is not added again.
     */
    private static String getVideoEmbeds(NewsItemNew newsItem, String videoId) {

        String videoEmbeds = newsItem.getAnalytics().getVideoEmbeds();
        if (!TextUtils.isEmpty(videoEmbeds)) {
            if (!TextUtils.isEmpty(videoId)) {
                if (!videoEmbeds.contains(videoId)) {
                    return videoEmbeds + "," + videoId;
                }
            }
        }
        return videoEmbeds;
    }
    
    /**
     * Chooses the personalised parent section when it is non-empty, else the parent section, and
     * appends it to pageIdentifier; for example "P" with personalised "X" sends "PX". context is
     * cast to BaseActivity, so it must be one, and a null context sends nothing.
     */
    private static void sendLotameEvents(Context context, String pageIdentifier, String parentSection,
                                         String personlisedParentSection) {
        if (context == null)
            return ;
        if (!TextUtils.isEmpty(personlisedParentSection)) {
            logEvents("lotame personalised events");
            ((BaseActivity) context).sendLotameEvents(pageIdentifier + personlisedParentSection);
        } else {
            logEvents("lotame  events");
            ((BaseActivity) context).sendLotameEvents(pageIdentifier + parentSection);
        }
    }
    
    /**
     * Same section choice as sendLotameEvents, but pageIdentifier stays a separate argument and
     * only prefix is joined to the chosen section, using the two-argument BaseActivity overload.
     */
    private static void sendLotameEventsWithPrefix(Context context, String pageIdentifier, String prefix, String parentSection,
                                         String personlisedParentSection) {
        if (context == null)
            return ;
        if (!TextUtils.isEmpty(personlisedParentSection)) {
            logEvents("lotame personalised events");
            ((BaseActivity) context).sendLotameEvents(pageIdentifier, prefix+personlisedParentSection);
        } else {
            logEvents("lotame  events");
            ((BaseActivity) context).sendLotameEvents(pageIdentifier, prefix+parentSection);
        }
    }

    private static void setArticleGAEventsForIssueTracking(NewsItemNew newsItem,
                                                           Map<Integer, String> dimensionMap) {

        // Nothing is sent unless the root feed enables prime issue tracking; after that, only
        // prime or prime-plus items send an event.
        if(!RootFeedManager.getInstance().isPrimeIssueGATrackingEnabled()){
            return ;
        }
        if (newsItem != null) {

            logEvents("GA Issue Tracking with dimension :: " + newsItem.getId());

            if (newsItem.isPrimeArticle() || newsItem.isPrimePlusArticle()) {

                String category = Utils.getCategoryForPrimeIssueTracking(newsItem.isPrimePlusArticle(),
                        newsItem.isPrimeArticle());
                // The action is whatever the PrimeHelper singleton holds in oAuthJsonResponse at
                // the moment of the call.
                String action = PrimeHelper.getInstance().oAuthJsonResponse;
                String eventLabel = "";

                // An empty content1 is reported as full content shown; any non-empty content1 is
                // reported as the blocker view.
                if (TextUtils.isEmpty(newsItem.getContent1())) {
                    eventLabel = "Full Content Shown";
                } else {
                    eventLabel = "Blocker View Shown";
                }

                // A single call reports this event to both GA and SeldeLix with the shared
                // dimension map.
                AnalyticsTracker.getInstance().trackEventsForGaAndSeldeLix(category,
                        eventLabel, action, dimensionMap);
            }
        }
    }

    /**
     * Sets the GA screen name to getGaStory(newsItem, section) with the shared dimensions; a null
     * item is skipped.
     */
    private static void setArticleGAScreenValues(NewsItemNew newsItem, String section,
                                                 Map<Integer, String> dimensionMap) {

        if (newsItem != null) {
            logEvents("GA with dimension :: " + newsItem.getId());
            GoogleAnalyticsManager.getInstance().setGoogleAnalyticsScreen(getGaStory(newsItem, 
                    section), dimensionMap);
        }
    }

    /**
     * Records an audio embed id. The slikeid attribute is preferred and the id attribute is the
     * fallback, so type ends up as one of them or empty.
     */
    public static void setAudioEmbedIdsForAnalytics(String str, NewsItemNew newsItem) {

        String type = "";
        String id = getAtrribute(str, "slikeid");
        if (TextUtils.isEmpty(id)) {
            id = getAtrribute(str, "id");
            if (!TextUtils.isEmpty(id))
                type = id;
        } else
            type = id;

        // With no existing list, the id becomes the whole list, even when it is empty; otherwise
        // getAudioEmbeds appends it without duplicating. Nothing happens when the item or its
        // analytics object is null.
        if (newsItem != null) {
            if (newsItem.getAnalytics() != null) {
                if (TextUtils.isEmpty(newsItem.getAnalytics().getAudioEmbeds()))
                    newsItem.getAnalytics().setAudioEmbeds(type);
                else
                    newsItem.getAnalytics().setAudioEmbeds(getAudioEmbeds(newsItem, type));
            }
        }
    }

    private static void setGAEventValues(String category, String action, String label,
                                         Map<Integer, String> dimensionMap) {

        GoogleAnalyticsManager.getInstance().setGoogleAnalyticsEvent(category, action,
                label, dimensionMap);
    }

    public static void setVideoEmbedIdsForAnalytics(String str, NewsItemNew newsItem) {

        // Missing attributes come back as empty strings, so the equalsIgnoreCase checks below
        // never receive null.
        String type = getAtrribute(str, "type");
        String id = getAtrribute(str, "id");
        String src = getAtrribute(str, "src");

        // youtube embeds are tracked by id, kaltura and mp4 by src, others not at all
        if (type.equalsIgnoreCase("youtube")) {
            type = id;
        } else if (type.equalsIgnoreCase("kaltura") || type.equalsIgnoreCase("mp4")) {
            type = src;
        } else {
            // An unrecognised type leaves an empty id, which getVideoEmbeds ignores when a list
            // already exists.
            type = "";
        }

        if (newsItem != null) {
            if (newsItem.getAnalytics() != null) {
                if (TextUtils.isEmpty(newsItem.getAnalytics().getVideoEmbeds()))
                    newsItem.getAnalytics().setVideoEmbeds(type);
                else
                    newsItem.getAnalytics().setVideoEmbeds(getVideoEmbeds(newsItem, type));
            }
        }


    }

    /**
     * Starts app indexing only when id, headline and web URL are all non-empty, and uses the
     * application context rather than a screen context.
     */
    private static void startStroyAppIndexing(NewsItemNew newsItem) {

        String hl;
        String storyId;
        String wu;

        storyId = newsItem.getId();
        hl = newsItem.getHl();
        wu = newsItem.getWu();

        if (!TextUtils.isEmpty(storyId)
                && !TextUtils.isEmpty(hl)
                && !TextUtils.isEmpty(wu)) {
            logEvents("story app indexing :: " + newsItem.getId());
            AppIndexingManager.getInstance(ETMarketApplication.getAppContext()).startIndexTheArticle(storyId, hl,
                    wu);
        }
    }

    public static void trackArticleBookmark(Context context, NewsItemNew newsItem,
                                            NavigationControl navigationControl) {
        // navigationControl is read as soon as newsItem is non-null, so it must be non-null then.
        // GA receives the save event with the item's GA string as its label, then SeldeLix gets
        // the bookmark event with the same dimensions.
        if (newsItem != null) {


            String parentSection = navigationControl.getParentSection();
            String personlisedParentSection = navigationControl.getPersonlisedParentSection();
            Map<Integer, String> dimensionMap = getArticleGaDimensionMap(newsItem);
            String articleBookmarkCategory = "UB - Save an Article";
            String articleBookmarkAction = "Save an Article - " + newsItem.getId();
            String bookmarkSourceLabel = AnalyticsUtil.INSTANCE.getGaFromNewsItem(newsItem);
            setGAEventValues(articleBookmarkCategory, articleBookmarkAction, bookmarkSourceLabel, dimensionMap);
            trackSeldeLixBookmarkEvents(newsItem, dimensionMap);
        }
    }

    /**
     * List variant: the caller supplies both the label and the dimension map, so no map is built
     * here. GA is sent before SeldeLix.
     */
    public static void trackArticleBookmarkFromList(Context context, NewsItemNew newsItem, String eventLabel,
                                                    Map<Integer, String> dimensionMap) {

        if (newsItem != null) {
            String articleBookmarkCategory = "UB - Save an Article";
            String articleBookmarkAction = "Save an Article - " + newsItem.getId();
            setGAEventValues(articleBookmarkCategory, articleBookmarkAction, eventLabel, dimensionMap);
            trackSeldeLixBookmarkEvents(newsItem, dimensionMap);
        }
    }

    /**
     * Tracks a font change of the article from currentRanking to africaRanking.
     */
    public static void trackArticleFontChange(NewsItemNew newsItem, String africaRanking,
                                              String currentRanking) {

        if (newsItem != null) {
            String label = "";
            Map<Integer, String> dimensionMap = getArticleGaDimensionMap(newsItem);
            // SeldeLix is sent before GA. Both use the same dimension map.
            trackSeldeLixFontChangeEvents(newsItem, africaRanking, dimensionMap);
            String category = "UB - Font Change";
            // For example, currentRanking "Small" and africaRanking "Large" give "Font Change -
            // Small to Large"; the label is the item's wu.
            String action = "Font Change - " + currentRanking + " to " + africaRanking;
            label = newsItem.getWu();
            setGAEventValues(category, action, label, dimensionMap);

        }
    }

    /**
     * Tracks a click on the font change option of an article.
     *
     * @param newsItem The story item for which the option was clicked
     */
    public static void trackArticleFontChangeClick(NewsItemNew newsItem) {
        if (newsItem != null) {
            // Only SeldeLix is told about the click; no GA event is sent.
            Map<Integer, String> dimensionMap = getArticleGaDimensionMap(newsItem);
            trackSeldeLixFontChangeClickEvents(newsItem, dimensionMap);
        }
    }

    /**
     * navigationControl must be non-null whenever newsItem is, because it is read first. GA gets
     * the share with an empty label before SeldeLix gets it.
     */
    public static void trackArticleShare(Context context, NewsItemNew newsItem, NavigationControl navigationControl) {
        if (newsItem != null) {

            String parentSection = navigationControl.getParentSection();
            String personlisedParentSection = navigationControl.getPersonlisedParentSection();
            Map<Integer, String> dimensionMap = getArticleGaDimensionMap(newsItem);
            String category = "UB - Share";
            String action = "Clicks Share - " + newsItem.getId();
            String label = "";
            setGAEventValues(category, action, label, dimensionMap);
            trackSeldeLixShareEvents(newsItem, dimensionMap);
        }
    }

    /**
     * Sends only the GA event. No SeldeLix call is made for this path.
     */
    public static void trackArticleUnBookmark(NewsItemNew newsItem) {

        if (newsItem != null) {
            // Uses the same label source as the save path: the item's GA string from
            // AnalyticsUtil.
            String action = "Unsave an Article - " + newsItem.getId();
            Map<Integer, String> map = getArticleGaDimensionMap(newsItem);
            setGAEventValues("UB - Unsave an Article", action,
                    AnalyticsUtil.INSTANCE.getGaFromNewsItem(newsItem), map);
        }
    }

    /**
     * The unsave event is reported to SeldeLix through the bookmark tracker, the same call used
     * for saves.
     */
    public static void trackArticleUnBookmarkFromList(Context context, NewsItemNew newsItem, String eventLabel,
                                                      Map<Integer, String> dimensionMap) {
        // The label and dimensions come from the caller, and GA is sent before SeldeLix.
        if (newsItem != null) {
            String articleUnBookmarkCategory = "UB - Unsave an Article";
            String articleUnBookmarkAction = "Unsave an Article - " + newsItem.getId();
            setGAEventValues(articleUnBookmarkCategory, articleUnBookmarkAction, eventLabel, dimensionMap);
            trackSeldeLixBookmarkEvents(newsItem, dimensionMap);
        }
    }

    /**
     * SeldeLix is told before GA, and the GA label is always "ATF".
     */
    public static void trackCommentClickEvent(NewsItemNew newsItem) {
        if (newsItem != null) {
            Map<Integer, String> map = getArticleGaDimensionMap(newsItem);
            trackSeldeLixCommentClickEvents(newsItem, map);
            String category = "UB - Comment Clicks";
            String action = "Clicks Comment - " + newsItem.getId();
            String label = "ATF";
            setGAEventValues(category, action, label, map);
        }
    }

    /**
     * navigationControl must be non-null whenever newsItem is. The comment text goes only to
     * SeldeLix, not to GA.
     */
    public static void trackCommentWriteEvent(Context context, NewsItemNew newsItem, String comment,
                                              NavigationControl navigationControl) {
        if (newsItem != null) {
            String parentSection = navigationControl.getParentSection();
            String personalizedSection = navigationControl.getPersonlisedParentSection();
            Map<Integer, String> dimensionMap = getArticleGaDimensionMap(newsItem);
            trackSeldeLixCommentWriteEvents(newsItem, comment, dimensionMap);
            // The trailing space in the category is part of the value GA receives, so report
            // filters must match it exactly.
            String category = "UB - Comment Submit Clicks ";
            String action = "Clicks Submit Comment - " + newsItem.getId();
            String label = "";
            setGAEventValues(category, action, label, dimensionMap);
        }
    }

    /**
     * Only writes the flag to the debug log; no content-insight event is sent.
     */
    private static void trackContentInsightEvents(NewsItemNew newsItem, boolean isContentInsightEnabled) {
        Log.d("++++++++++++++++", "trackContentInsightEvents -- > "+isContentInsightEnabled);
    }

    /**
     * SeldeLix first, then GA, with the item's GA string as the label and the article id in the
     * action.
     */
    public static void trackGiftStoryClickEvent(NewsItemNew newsItem) {
        if (newsItem != null) {
            String category = "UB - Gift an Article";
            Map<Integer, String> map = getArticleGaDimensionMap(newsItem);
            trackSeldeLixGiftArticleClickEvents(newsItem, map);
            String action = "Gift an Article Button Click - " + newsItem.getId();
            setGAEventValues(category, action, AnalyticsUtil.INSTANCE.getGaFromNewsItem(newsItem), map);
        }
    }

    /**
     * The giftId reaches SeldeLix only. The GA action carries the article id.
     */
    public static void trackGiftStoryEvent(NewsItemNew newsItem, String giftId) {
        if (newsItem != null) {
            String category = "UB - Gift an Article";
            Map<Integer, String> map = getArticleGaDimensionMap(newsItem);
            // SeldeLix is called before GA, with the same dimension map.
            trackSeldeLixGiftArticleEvents(newsItem, giftId, map);
            String action = "Gift an Article Send Click -  " + newsItem.getId();
            setGAEventValues(category, action, AnalyticsUtil.INSTANCE.getGaFromNewsItem(newsItem), map);
        }
    }

    /**
     * This and each SeldeLix helper below make a no-op logEvents call and then delegate to the
     * SeldeLixHelper singleton with the shared dimension map.
     */
    private static void trackSeldeLixBookmarkEvents(NewsItemNew newsItem, Map<Integer, String> dimensionMap) {
        logEvents("seldeLix Bookmark events");
        SeldeLixHelper.getInstance().setAndTrackBookmarkEvents(newsItem, dimensionMap);
    }

    private static void trackSeldeLixCommentClickEvents(NewsItemNew newsItem, Map<Integer, String> dimensionMap) {
        logEvents("seldeLix Comment read events");
        SeldeLixHelper.getInstance().setAndTrackArticleReadCommentsEvents(newsItem, dimensionMap);
    }

    private static void trackSeldeLixCommentWriteEvents(NewsItemNew newsItem, String comment, Map<Integer, String> dimensionMap) {
        logEvents("seldeLix Comment write events");
        SeldeLixHelper.getInstance().setAndTrackArticleWroteCommentsEvents(newsItem, comment, dimensionMap);
    }

    /**
     * articleGa is the screen path from getGaStory, so SeldeLix and the GA screen receive the same
     * string.
     */
    private static void trackSeldeLixEvents(String articleGa, NewsItemNew newsItem, Map<Integer, String> dimensionMap) {
        logEvents("seldeLix  Article Show events");
        SeldeLixHelper.getInstance().setAndTrackArticleShowEvents(articleGa, newsItem, dimensionMap);
    }

    private static void trackSeldeLixFontChangeClickEvents(NewsItemNew newsItem, Map<Integer, String> dimensionMap) {
        logEvents("seldeLix Font Change Click events");
        SeldeLixHelper.getInstance().setAndTrackArticleFontClickEvents(newsItem, dimensionMap);
    }

    /**
     * bookmarkSource receives the new font size passed in by trackArticleFontChange.
     */
    private static void trackSeldeLixFontChangeEvents(NewsItemNew newsItem, String bookmarkSource, Map<Integer, String> dimensionMap) {
        logEvents("seldeLix Font Change events");
        SeldeLixHelper.getInstance().setAndTrackArticleFontChangeEvents(newsItem, bookmarkSource, dimensionMap);
    }

    private static void trackSeldeLixGiftArticleClickEvents(NewsItemNew newsItem, Map<Integer, String> dimensionMap) {
        logEvents("seldeLix Gift Article Click events");
        SeldeLixHelper.getInstance().setAndTrackArticleGiftArticleClickEvents(newsItem, dimensionMap);
    }

    private static void trackSeldeLixGiftArticleEvents(NewsItemNew newsItem, String giftId, Map<Integer, String> dimensionMap) {
        logEvents("seldeLix Gift Article events");
        SeldeLixHelper.getInstance().setAndTrackArticleGiftArticleEvents(newsItem, giftId, dimensionMap);
    }

    private static void trackSeldeLixShareEvents(NewsItemNew newsItem, Map<Integer, String> dimensionMap) {
        logEvents("seldeLix Share events");
        SeldeLixHelper.getInstance().setAndTrackArticleShareEvents(newsItem, dimensionMap);
    }

    /**
     * Order matters here. The dimension map is built once and shared by GA screen, issue tracking
     * and SeldeLix. Everything runs inside one try, so an exception in an early step skips the
     * later ones, including Survicate. A null navigationControl ends up in this catch rather than
     * reaching callers.
     */
    public static void trackStoryAnalytics(Context context, NewsItemNew newsItem, NavigationControl navigationControl, boolean isContentInsightEnabled) {

        if (newsItem == null)
            return;

        try {

            // Read before anything is sent, so a null navigationControl throws here and no tracker
            // is reached.
            String section = navigationControl.getParentSection();
            String personlisedSection = navigationControl.getPersonlisedParentSection();
            Map<Integer, String> dimensionMap = getArticleGaDimensionMap(newsItem);

            // Steps run in this order: indexing, GA screen, issue tracking, SeldeLix show,
            // content-insight log, then Survicate.
            startStroyAppIndexing(newsItem);
            setArticleGAScreenValues(newsItem, section, dimensionMap);
            setArticleGAEventsForIssueTracking(newsItem, dimensionMap);
            // getGaStory is computed again with the same inputs, giving the same path that
            // setArticleGAScreenValues used.
            trackSeldeLixEvents(getGaStory(newsItem, section), newsItem, dimensionMap);
            StoryAnalytics.trackContentInsightEvents(newsItem, isContentInsightEnabled);

            trackSurvicate(newsItem);
        } catch (Exception e) {
            // Failures are logged and never rethrown; the message line is written only when a
            // message exists.
            e.printStackTrace();
            if (e.getMessage() != null)
                Log.e("StoryAnalytics", "" + e.getMessage());
        }

    }

    /**
     * Prime plus is checked first, so an item flagged as both prime and prime plus enters "Prime
     * Article". A prime-only item enters "Premium Article", and every other item enters "Free
     * Article".
     */
    private static void trackSurvicate(NewsItemNew newsItem) {
        if(newsItem.isPrimePlusArticle()){
            SurvicateHelper.INSTANCE.enterScreen("Prime Article");
        }else if(newsItem.isPrimeArticle()){
            SurvicateHelper.INSTANCE.enterScreen("Premium Article");
        }else{
            SurvicateHelper.INSTANCE.enterScreen("Free Article");
        }
    }


    /**
     * Every logEvents call is a no-op, though callers still build its string argument.
     */
    private static void logEvents(String message) {
        // logging is disabled
    }

}
