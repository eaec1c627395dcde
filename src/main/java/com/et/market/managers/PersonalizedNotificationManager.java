/*
 * Builds parameter maps for personalisation events and provides a background HTTP POST sender.
 * updateEvents adds the mandatory source and device id and, when the SSO manager reports a current
 * user, that user's ssoid and ticket id. It then turns the map into name-value pairs.
 * updatePersonalizedNotificationEventForActivityPage fills in asset type, activity and page name
 * before calling updateEvents. The cached ssoid, acctoken and login flag are instance state on a
 * lazily created singleton, and the nested classes hold the string codes and parameter keys used
 * in these maps.
 */
package com.et.market.managers;

import android.content.Context;
import android.text.TextUtils;

import com.et.market.constants.UrlConstants;
import com.et.market.sso.TILSDKSSOManager;
import com.et.market.sso.User;
import com.ixbevan.services.Util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;

public class PersonalizedNotificationManager
{
    private static final String LOG_TAG = PersonalizedNotificationManager.class.getName();
    private static final boolean PERSONALIZATION_ENABLED = false;
    private static final boolean loggingEnabled = false;
    private static PersonalizedNotificationManager mInstance = null;
    /**
     * Recomputed by each isUserLogin call.
     */
    private boolean IsUserLogin = false;
    /**
     * These are overwritten only with non-empty values, so earlier values remain when the current
     * user's fields are empty.
     */
    private String ssoid, acctoken;

    /**
     * @return the mInstance
     */
    public static PersonalizedNotificationManager getInstance()
    {
        if (mInstance == null)
        {
            mInstance = new PersonalizedNotificationManager();
        }
        return mInstance;
    }

    /**
     * Returns true whenever a current user object exists, even if its ssoid and ticket id are both
     * empty.
     */
    private boolean isUserLogin(Context mContext)
    {
        if (TILSDKSSOManager.getInstance().getCurrentUserDetails() != null)
        {
            User oldUser = TILSDKSSOManager.getInstance().getCurrentUserDetails();
            if (!TextUtils.isEmpty(oldUser.getSsoid()))
                ssoid = oldUser.getSsoid();

            if (!TextUtils.isEmpty(oldUser.getTicketId()))
                acctoken = oldUser.getTicketId();

            IsUserLogin = true;

        } else IsUserLogin = false;

        return IsUserLogin;
    }

    /**
     * Returns without sending when Util reports no internet access. Otherwise it posts the pairs
     * form-encoded to Personalised_Notification_URL on a new thread, so the caller never waits.
     * Any exception, from encoding or from execution, is printed and not retried.
     */
    private void sendPostEvents(final Context mContext, final List<NameValuePair> nameValuePair)
    {
        if (!Util.hasInternetAccess(mContext)) return;
        Thread thread = new Thread(new Runnable()
        {
            @Override
            public void run()
            {
                try
                {
                    HttpClient httpclient = new DefaultHttpClient();

                    HttpPost httppost = new HttpPost(UrlConstants.Personalised_Notification_URL);

                    httppost.setEntity(new UrlEncodedFormEntity(nameValuePair));

                    httpclient.execute(httppost);

                } catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        });

        thread.start();
    }

    /**
     * Changes the given map and returns that same map. source is always "0".
     */
    private HashMap<String, String> updateMandatoryEvents(Context mContext, HashMap<String, String> params)
    {
        params.put(Params.SOURCE, "0");
        params.put(Params.DEVICEID, Util.getDeviceId(mContext));

        return params;
    }

    private HashMap<String, String> updateOptionalEvents(Context mContext, HashMap<String, String> params)
    {
        // The login check refreshes ssoid and acctoken first. Each key ("ssouuid", "acctocken") is
        // added only when its cached value is non-empty.
        if (isUserLogin(mContext))
        {
            if (!TextUtils.isEmpty(ssoid))
                params.put(Params.SSOID, ssoid);

            if (!TextUtils.isEmpty(acctoken))
                params.put(Params.ACCESSTOKENID, acctoken);
        }
        return params;
    }

    /**
     * Both steps write into the caller's map, so the caller sees the added keys afterwards, and
     * existing keys with the same names are overwritten. Example: {activity=x} becomes
     * {activity=x, source=0, deviceid=…}, plus the login keys when a user is present.
     */
    public void updateEvents(Context mContext, HashMap<String, String> params)
    {
        params = updateMandatoryEvents(mContext, params);
        params = updateOptionalEvents(mContext, params);

        List<NameValuePair> nameValues = new ArrayList<NameValuePair>();
        // Builds one pair per key. HashMap iteration order is unspecified, so the order of the
        // pairs can vary.
        for (String key : params.keySet())
            nameValues.add(new BasicNameValuePair(key, params.get(key)));
    }

    /**
     * Tags the event with CMS_STORY ("3") as assettype, eventName as activity and eventValue as
     * pagename, then routes it through the singleton rather than this instance.
     */
    public void updatePersonalizedNotificationEventForActivityPage
            (Context mContext, String eventName, String eventValue)
    {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("assettype", PersonalizedNotificationManager.AssetType.CMS_STORY);
        params.put("activity", eventName);
        params.put("pagename", eventValue);

        PersonalizedNotificationManager.getInstance().updateEvents(mContext, params);
    }

    public void sendPersonalizedPushNotificationCategory(Context mContext, String utm_source, String utm_medium, String utm_campaign)
    {

    }

    /**
     * Asset type codes are held as digit strings because the params maps carry only strings.
     */
    public static class AssetType
    {
        public static final String STOCK = "0";
        public static final String MUTUAL_FUND = "1";
        public static final String ETF = "2";
        public static final String CMS_STORY = "3";
        public static final String NONE = "4";

        public static final String COMMODITIES = "5";
    }

    /**
     * Declaration order does not follow code order: ARTICLE_READ is "2" and STOCK_PAGE_VISITED is
     * "3".
     */
    public static class Activity
    {
        public static final String PORTFOLIO_WATCHLIST = "0";
        public static final String STOCK_SEARCH = "1";
        public static final String STOCK_PAGE_VISITED = "3";
        public static final String ARTICLE_READ = "2";

        public static final String MUTUALFUNDREAD = "9";
    }

    /**
     * Several constants share one string: PORTFOLIO and PORTFOLIO_PERSONALIZED are both
     * "portfolio", TOPIC_PERSONALIZED equals TOPIC_PERSONILIZED, and NOTIFICATION_PERSONALIZED
     * equals NOTIFICATION_REFERER. A receiver cannot tell these apart.
     */
    public static class PageName
    {
        public static final String PORTFOLIO_PERSONALIZED = "portfolio";
        public static final String PORTFOLIO = "portfolio";
        public static final String NOTIFICATION_HUB_PERSONALIZED = "notificationhub";
        public static final String MARKETS_PERSONALIZED = "Home";
        public static final String NEWSLIST_PERSONALIZED = "articleList";
        public static final String LIVETV_PERSONALIZED = "livetv";
        public static final String LIVEBLOG_PERSONALIZED = "liveblog";
        public static final String SEARCH_PERSONALIZED = "search";
        public static final String AUDIO_PERSONALIZED = "etnowaudio";
        public static final String WATCHLIST_PERSONALIZED = "watchlist";
        public static final String HOME_NEWS_PERSONALIZED = "homenews";
        public static final String WEBVIEW_PERSONALIZED = "webview";
        public static final String TRENDING_PERSONALIZED = "trending";
        public static final String HOME_PERSONALIZED = "homepage";
        public static final String RHS_PERSONALIZED = "RHS";
        public static final String TOPIC_PERSONALIZED = "topic";
        public static final String NOTIFICATION_PERSONALIZED = "notification";
        public static final String HOME_RECOS_PERSONALIZED = "homerecos";
        public static final String NEWSSHOW_PERSONALIZED = "articleshow";
        public static final String COMMENT_PERSONALIZED = "comments";
        public static final String COMMENT_POSTED_PERSONALIZED = "comment post";
        public static final String BOOKMARKS_PERSONALIZED = "bookmark";
        public static final String SLIDE_PERSONALIZED = "slideShow";
        public static final String FEEDBACK_PERSONALIZED = "feedback";
        public static final String STOCK_PERSONILIZED = "stock";
        public static final String SETTINGS_PERSONALIZED = "settings";
        public static final String COMMODITY_PERSONALIZED = "commodity";
        public static final String TOPIC_PERSONILIZED = "topic";
        public static final String MUTUAL_FUND = "mutualfund";
        public static final String FIFTY_TWO_WEEK_HIGH = "52W High";
        public static final String FIFTY_TWO_WEEK_LOW = "52W Low";
        public static final String GUESS_THE_SENSEX = "guess the sensex";
        public static final String RECOMMENDED_APPS = "recommended_apps";
        public static final String MORE_APPS = "more_apps";
        public static final String MOVERS = "movers";
        public static final String GAINERS = "gainers";
        public static final String LOSERS = "losers";
        public static final String CHART_MANTRA = "chart mantra";
        public static final String FOREX = "forex";
        public static final String CURRENCIES = "currencies";
        public static final String AUDIO_ONLY = "audio only";
        public static final String NOTIFICATION_REFERER = "notification";
    }

    /**
     * Parameter keys. Some strings differ from the constant names, for example ACCESSTOKENID is
     * "acctocken" and SSOID is "ssouuid", so refer to the constants rather than retyping the
     * strings.
     */
    public static class Params
    {
        public static final String SECTION_1 = "section1";
        public static final String UACHANNELID = "uachannelid";
        public static final String APPLICATIONNAME = "applicationname";
        public static final String PRIMARYEMAIL = "primaryemail";
        public static final String MOBILENO = "mobileno";
        public static final String ACCESSTOKENID = "acctocken";
        public static final String REFERRER = "refrer";
        public static final String PAGENAME = "pagename";
        public static final String CLIENTIP = "clientip";
        public static final String ASSETTYPE = "assettype";
        public static final String SECTION_3 = "section3";
        public static final String SECTION_2 = "section2";
        public static final String DEVICEID = "deviceid";
        public static final String SOURCE = "source";
        public static final String REFRESHTOKEN = "reftoken";
        public static final String SSOID = "ssouuid";
        public static final String SECTION_4 = "section4";
        public static final String ACTIVITY = "activity";
        public static final String ASSETID = "assetId";
    }
}
