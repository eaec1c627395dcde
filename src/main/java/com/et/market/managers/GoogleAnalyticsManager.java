/*
 * Wraps one shared Google Analytics tracker and sends screen-view, event and timing hits through
 * it. getInstance creates the singleton and, while the GoogleAnalytics object is still absent,
 * runs initializeGa with a fixed property id, which also overwrites
 * AppConstants.GOOGLE_ANALYTICS_ID; initialization stops early when RootFeedManager reports GA
 * disabled. Most send methods first check that same flag and fetch the tracker through
 * getGaTracker. They set the screen name where one is given, build a hit map with HitBuilders,
 * hand a converted copy to AnalyticsUtil.printTrackingDetails and send the map. The
 * GoogleAnalytics object, the tracker and the property id are static, so every caller shares them.
 */
package com.et.market.managers;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;

import com.et.market.ETMarketApplication;
import com.et.market.analytics.AnalyticsUtil;
import com.et.market.feed.RootFeedManager;
import com.et.market.models.ArticleGADimensions;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.library.constants.AppConstants;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class GoogleAnalyticsManager {

    /**
     * Log tag; only the catch block of the interaction event overload writes with it.
     */
    private final static String TAG = GoogleAnalyticsManager.class.getName();
    /**
     * Preference key whose changes switch the app-wide opt-out, through the listener registered by
     * initializeGa.
     */
    private static final String TRACKING_PREF_KEY = "trackingPreference";
    /**
     * Property id used for new trackers; it starts from AppConstants and is replaced whenever
     * initializeGa(Context, String) runs.
     */
    private static String GA_PROPERTY_ID = AppConstants.GOOGLE_ANALYTICS_ID;
    private static final boolean GA_IS_DRY_RUN = false;
    /**
     * Stays null until initializeGa runs with GA enabled, and getInstance retries initialization
     * on every call while it is null.
     */
    private static GoogleAnalytics mGoogleAnalytics;
    /**
     * Shared by all hits, so a screen name set on it carries over to later hits until it is
     * replaced.
     */
    private static Tracker mTracker;
    private static GoogleAnalyticsManager mInstance = null;

    /**
     * Creates the singleton on first use. The GA check runs on every call, so a start where the
     * feed had GA disabled is retried once the flag turns on.
     */
    public static GoogleAnalyticsManager getInstance() {
        if (mInstance == null) {
            mInstance = new GoogleAnalyticsManager();
        }
        if (mGoogleAnalytics == null) {
            // This property id also replaces the global AppConstants value, so other readers of
            // that constant see it too.
            GoogleAnalyticsManager.initializeGa(ETMarketApplication.getAppContext(), "UA-00000000-0");
        }
        return mInstance;
    }

    /**
     * Returns null until initialization has run with GA enabled.
     */
    public static GoogleAnalytics getGaInstance() {
        return mGoogleAnalytics;
    }

    /**
     * Creates the tracker on demand when the property id is non-empty and none exists yet.
     * Advertising id collection is switched on only for a tracker created here; a tracker already
     * made by initializeGa is returned unchanged.
     */
    public Tracker getGaTracker() {
        if (!TextUtils.isEmpty(GA_PROPERTY_ID)) {
            if (mTracker == null) {
                mTracker = mGoogleAnalytics.newTracker(GA_PROPERTY_ID);
                mTracker.enableAdvertisingIdCollection(true);
            }
        }
        // The tracker can be null here only when the property id is empty, so callers that test
        // the result for null receive this exception instead.
        if (mTracker == null) {
            throw new IllegalStateException("Tracker is not initialized. You must call initializeGa before using. ");
        }
        return mTracker;
    }

    /**
     * Writes the id to both the constant and the field before the shared setup, so getGaTracker
     * later builds trackers with the same id.
     */
    private static void initializeGa(Context context, String property_id) {
        AppConstants.GOOGLE_ANALYTICS_ID = property_id;
        GA_PROPERTY_ID = property_id;
        initializeGa(context);
    }

    private static void initializeGa(final Context context) {
        // Leaves all state untouched when GA is disabled, which keeps mGoogleAnalytics null and
        // makes getInstance try again.
        if (!RootFeedManager.getInstance().isGAEnabled())
            return;
        mGoogleAnalytics = GoogleAnalytics.getInstance(context);
        if (!TextUtils.isEmpty(GA_PROPERTY_ID)) {
            // An empty property id leaves mTracker unset here, and getGaTracker will then throw.
            mTracker = mGoogleAnalytics.newTracker(GA_PROPERTY_ID);
        }
        // Dry run is off, so built hits are actually dispatched.
        mGoogleAnalytics.setDryRun(false);

        // The default preferences are the store in which the tracking preference key is watched.
        final SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(context);

        // Watch for changes in tracking preference and configure Analytics when preference changes.
        sharedPrefs.registerOnSharedPreferenceChangeListener(new SharedPreferences.OnSharedPreferenceChangeListener() {
            @Override
            public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String s) {
                if (TRACKING_PREF_KEY.equals(s)) {
                    // A missing key reads as false, meaning not opted out. The GoogleAnalytics
                    // instance is looked up again from the captured context rather than taken from
                    // the static field.
                    GoogleAnalytics.getInstance(context).setAppOptOut(sharedPreferences.getBoolean(s, false));
                }
            }
        });
    }

    /**
     * Sends one screen view with the screen name, plus the article fields in custom dimensions 4
     * to 9 (title, agency, author, publish date, section, tags). articleGADimensions is read field
     * by field, so it must be non-null whenever the title is non-empty. An empty title sends
     * nothing.
     */
    @SuppressWarnings("unused")
    public void setGoogleAnalyticsScreen(String screenTitle, ArticleGADimensions articleGADimensions) {
        if (!RootFeedManager.getInstance().isGAEnabled())
            return;
        if (!TextUtils.isEmpty(screenTitle)) {
            if (getGaTracker() != null) {
                // Set on the tracker before building, so the screen view below carries this name.
                setGAScreenName(screenTitle);
                HitBuilders.ScreenViewBuilder screenViewBuilder = new HitBuilders.ScreenViewBuilder();
                screenViewBuilder.setCustomDimension(4, articleGADimensions.screenTitle);
                screenViewBuilder.setCustomDimension(5, articleGADimensions.agency);
                screenViewBuilder.setCustomDimension(6, articleGADimensions.authorName);
                screenViewBuilder.setCustomDimension(7, articleGADimensions.publishDate);
                screenViewBuilder.setCustomDimension(8, articleGADimensions.sectionName);
                screenViewBuilder.setCustomDimension(9, articleGADimensions.tags);

                Map<String, String> hitParams = screenViewBuilder.build();
                // The converted copy is only printed; the original map is what gets sent.
                Map<String, Object> duplicate = AnalyticsUtil.covertToAnalyticsVerificationMap(hitParams);
                AnalyticsUtil.printTrackingDetails(duplicate, "--------------Set Screen Name  -------------- \n screenName :: " + screenTitle, getClass().getName());

                getGaTracker().send(hitParams);
            }
        }
    }

    /**
     * Sends a screen view whose only content is the screen name stored on the tracker. An empty
     * title returns before anything is printed or sent.
     */
    public void setGoogleAnalyticsScreen(String screenTitle) {
        if (!RootFeedManager.getInstance().isGAEnabled())
            return;
        if (TextUtils.isEmpty(screenTitle))
            return;

        // An empty map is printed because this hit has no parameters of its own besides the
        // tracker's screen name.
        Map<String, String> duplicate = new HashMap<>();
        AnalyticsUtil.printTrackingDetails(duplicate, "-------------- Set Screen Name  -------------- \n screenName :: " + screenTitle, getClass().getName());
        if (getGaTracker() != null) {
            setGAScreenName(screenTitle);
            getGaTracker().send(new HitBuilders.ScreenViewBuilder().build());
        }
    }

    /**
     * Sends a screen view with the given custom dimensions, or a plain one when the map is null.
     * The screen name is set first in both cases.
     */
    public void setGoogleAnalyticsScreen(String screenTitle, Map<Integer, String> customDimensions) {
        if (!RootFeedManager.getInstance().isGAEnabled())
            return;
        if (getGaTracker() == null)
            return;

        if (TextUtils.isEmpty(screenTitle))
            return;

        setGAScreenName(screenTitle);

        if (customDimensions == null) {
            Map<String, String> duplicate = new HashMap<>();
            AnalyticsUtil.printTrackingDetails(duplicate, "-------------- Set Screen Name  -------------- \n screenName :: " + screenTitle, getClass().getName());
            getGaTracker().send(new HitBuilders.ScreenViewBuilder().build());

        } else {
            // Each key becomes a dimension index, so a map of 3 to "Equity" sends dimension 3 with
            // value Equity alongside the screen name.
            Map<String, String> hitParams = getScreenViewCustomDimension(customDimensions);
            Map<String, Object> duplicate = AnalyticsUtil.covertToAnalyticsVerificationMap(hitParams);
            AnalyticsUtil.printTrackingDetails(duplicate, "-------------- Set Screen Name  --------------  \n screenName :: " + screenTitle, getClass().getName());
            getGaTracker().send(hitParams);
        }

    }


    /**
     * Sends an event with only a category; a null or empty category sends nothing.
     */
    @SuppressWarnings("ConstantConditions")
    public void setGoogleAnalyticsEvent(String category) {
        if (!RootFeedManager.getInstance().isGAEnabled())
            return;
        if (TextUtils.isEmpty(category) || getGaTracker() == null)
            return;
        Map<String, String> hitParams = new HitBuilders.EventBuilder()
                .setCategory(category)
                .build();

        Map<String, Object> duplicate = AnalyticsUtil.covertToAnalyticsVerificationMap(hitParams);
        AnalyticsUtil.printTrackingDetails(duplicate, "-------------- GA Events  --------------", getClass().getName());
        getGaTracker().send(hitParams);

    }

    /**
     * The category must be non-empty, while the action is passed through without a check.
     */
    @SuppressWarnings("ConstantConditions")
    public void setGoogleAnalyticsEvent(String category, String action) {
        if (!RootFeedManager.getInstance().isGAEnabled())
            return;
        if (TextUtils.isEmpty(category) || getGaTracker() == null)
            return;
        Map<String, String> hitParams = new HitBuilders.EventBuilder()
                .setCategory(category)
                .setAction(action)
                .build();

        Map<String, Object> duplicate = AnalyticsUtil.covertToAnalyticsVerificationMap(hitParams);
        AnalyticsUtil.printTrackingDetails(duplicate, "-------------- GA Events  --------------", getClass().getName());
        getGaTracker().send(hitParams);

    }

    /**
     * Unlike the shorter overloads, category, action and label go to the builder without any
     * emptiness check.
     */
    @SuppressWarnings({"unused", "ConstantConditions"})
    public void setGoogleAnalyticsEvent(String category, String action, String label) {
        if (!RootFeedManager.getInstance().isGAEnabled())
            return;
        if (getGaTracker() == null)
            return;


        Map<String, String> hitParams = new HitBuilders.EventBuilder()
                .setCategory(category)
                .setAction(action)
                .setLabel(label)
                .build();

        Map<String, Object> duplicate = AnalyticsUtil.covertToAnalyticsVerificationMap(hitParams);
        AnalyticsUtil.printTrackingDetails(duplicate, "-------------- GA Events  --------------", getClass().getName());
        getGaTracker().send(hitParams);

    }

    /**
     * value is a boxed Long handed to setValue, which takes a primitive long, so it must be
     * non-null or unboxing throws.
     */
    @SuppressWarnings({"unused", "ConstantConditions"})
    public void setGoogleAnalyticsEvent(String category, String action, String label, Long value) {
        if (!RootFeedManager.getInstance().isGAEnabled())
            return;
        if (getGaTracker() == null)
            return;


        Map<String, String> hitParams = new HitBuilders.EventBuilder()
                .setCategory(category)
                .setAction(action)
                .setLabel(label)
                .setValue(value)
                .build();

        Map<String, Object> duplicate = AnalyticsUtil.covertToAnalyticsVerificationMap(hitParams);
        AnalyticsUtil.printTrackingDetails(duplicate, "-------------- GA Events  --------------", getClass().getName());
        getGaTracker().send(hitParams);

    }

    /**
     * A null category sends nothing, but an empty one is still sent. An empty action or label is
     * left off the hit, and a null or empty dimension map adds no dimensions.
     */
    @SuppressWarnings("ConstantConditions")
    public void setGoogleAnalyticsEvent(String category, String action, String label, Map<Integer, String> customDimension) {
        if (!RootFeedManager.getInstance().isGAEnabled())
            return;
        if (getGaTracker() == null || category == null)
            return;

        HitBuilders.EventBuilder eventBuilder = new HitBuilders.EventBuilder();
        eventBuilder.setCategory(category);

        if (!TextUtils.isEmpty(action)) {
            eventBuilder.setAction(action);
        }

        if (!TextUtils.isEmpty(label)) {
            eventBuilder.setLabel(label);
        }

        if (customDimension != null && !customDimension.isEmpty()) {
            setEventCustomDimension(eventBuilder, customDimension);
        }

        // build() is called twice, once for the printed copy and once for the hit, so both come
        // from the same builder state.
        Map<String, Object> duplicate = AnalyticsUtil.covertToAnalyticsVerificationMap(eventBuilder.build());
        AnalyticsUtil.printTrackingDetails(duplicate, "-------------- GA Events  --------------", getClass().getName());
        getGaTracker().send(eventBuilder.build());
    }

    /**
     * With a null dimension map this delegates to the four-argument overload, which applies the
     * interaction flag. The builder path below sends category, action, label and dimensions
     * without that flag. An empty category sends nothing on either path.
     */
    @SuppressWarnings("ConstantConditions")
    public void setGoogleAnalyticsEvent(String category, String action, String label, boolean interaction, Map<Integer, String> customDimension) {
        if (!RootFeedManager.getInstance().isGAEnabled())
            return;
        if (getGaTracker() == null)
            return;

        if (TextUtils.isEmpty(category))
            return;

        if (customDimension == null) {
            setGoogleAnalyticsEvent(category, action, label, interaction);

        } else {
            HitBuilders.EventBuilder eventBuilder = new HitBuilders.EventBuilder();
            eventBuilder.setCategory(category);

            if (!TextUtils.isEmpty(action)) {
                eventBuilder.setAction(action);
            }

            if (!TextUtils.isEmpty(label)) {
                eventBuilder.setLabel(label);
            }

            // An empty but non-null map sends the event with no dimensions.
            if (!customDimension.isEmpty()) {
                setEventCustomDimension(eventBuilder, customDimension);
            }


            Map<String, Object> duplicate = AnalyticsUtil.covertToAnalyticsVerificationMap(eventBuilder.build());
            AnalyticsUtil.printTrackingDetails(duplicate, "-------------- GA Events  --------------", getClass().getName());
            getGaTracker().send(eventBuilder.build());
        }


    }


    /**
     * The only event overload with no GA-enabled check. The flag goes to setNonInteraction, so
     * true marks the hit as non-interaction. Any exception, including the IllegalStateException
     * from getGaTracker when no tracker exists, is caught and logged at debug level, so the caller
     * never sees it.
     */
    @SuppressWarnings("ConstantConditions")
    public void setGoogleAnalyticsEvent(String category, String action, String label, boolean interaction) {
        try {
            if (getGaTracker() != null) {
                HitBuilders.EventBuilder eventBuilder = new HitBuilders.EventBuilder();
                eventBuilder.setCategory(category);
                eventBuilder.setAction(action);
                eventBuilder.setLabel(label);
                eventBuilder.setNonInteraction(interaction);
                Map<String, String> hitParams = eventBuilder.build();
                Map<String, Object> duplicate = AnalyticsUtil.covertToAnalyticsVerificationMap(hitParams);
                AnalyticsUtil.printTrackingDetails(duplicate, "-------------- GA Events  --------------", getClass().getName());
                getGaTracker().send(hitParams);
            }
        } catch (Exception e) {
            Log.d(TAG, "caught exception in setGoogleAnalyticsEvent()  with interaction :: " + e.getMessage());
        }
    }

    private void logMessage(String msgToLog) {
    }


    /**
     * Sends a timing hit in which interval becomes the timing value and name the variable;
     * category and label are passed as given.
     */
    public void trackUserTiming(String category, long interval, String name, String label) {

        if (!RootFeedManager.getInstance().isGAEnabled())
            return;
        if (getGaTracker() == null)
            return;

        getGaTracker().send(new HitBuilders.TimingBuilder().setCategory(category).setValue(interval).setVariable(name).setLabel(label).build());
    }

    /**
     * Ignores empty names. A name that is set stays on the shared tracker and applies to every
     * later hit until another name replaces it.
     */
    @SuppressWarnings("unused")
    private void setGAScreenName(String screenName) {
        if (this.getGaTracker() != null) {
            if (!TextUtils.isEmpty(screenName)) {
                this.getGaTracker().setScreenName(screenName);
            }
        }
    }

    /**
     * Helper method that populates dynamic variable values into the 'Custom Dimension Fields' on the Google Analytics Screen View template
     *
     * @param customDimensions : data for the custom fields to be sent
     * @return String->String map containing data for the Custom fields.
     */
    private Map<String, String> getScreenViewCustomDimension(Map<Integer, String> customDimensions) {
        HitBuilders.ScreenViewBuilder viewBuilder = new HitBuilders.ScreenViewBuilder();
        Set<Integer> integerObj = customDimensions.keySet();
        // Each key is used as the dimension index and its mapped value as the content; an empty
        // map yields a hit with no dimensions.
        for (Integer index : integerObj) {
            viewBuilder.setCustomDimension(index, customDimensions.get(index));
        }

        return viewBuilder.build();
    }

    /**
     * Adds the dimensions to the caller's builder in place; the caller builds and sends
     * afterwards.
     */
    private void setEventCustomDimension(HitBuilders.EventBuilder eventBuilder, Map<Integer, String> customDimensions) {

        Set<Integer> integerObj = customDimensions.keySet();
        for (Integer index : integerObj) {
            eventBuilder.setCustomDimension(index, customDimensions.get(index));
        }

    }

    /**
     * Sends a screen view that carries only these dimensions, plus the screen name already on the
     * tracker. The map must be non-null because its key set is read directly.
     */
    public void setGoogleAnalyticsDimension(Map<Integer, String> customDimensions) {
        if (!RootFeedManager.getInstance().isGAEnabled())
            return;
        if (getGaTracker() == null)
            return;

        getGaTracker().send(getScreenViewCustomDimension(customDimensions));

    }

}
