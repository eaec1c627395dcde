package com.et.market.constants;

import android.util.Log;

import java.util.HashMap;

/**
 * App-wide keys and fixed values: preference keys, podcast playlist sources, the placeholders of
 * the global currency URL template and the choices that fill them.
 */
public class Constants {

    public static final String PERCENTAGE = "%";

    /**
     * Preference keys.
     */
    public static final String IS_INTERSTITIAL_FIRST_TIME = "is_interstitial_first_time";
    public static final String SHARED_PREFERENCE_15MIN_INTERSTTIAL = "shared_preference_15min_interstitial";
    public static final String SETTINGS_NOTIFICATION_COUNT = "settings_notification_count";
    public static final String SETTINGS_NOTIFICATION_PAYLOAD = "settings_notification_payload";

    /**
     * Where a podcast playlist was built; compared by value in the player.
     */
    public static final int PODCAST_HOME = 1;
    public static final int PODCAST_LISTING = 2;
    public static final int PODCAST_TOPICAL = 3;
    public static final int PODCAST_MULTIMEDIA = 4;

    /**
     * Placeholders of the global currency URL template, replaced by the selected values.
     */
    public static final String CONTINENT = "<continent>";
    public static final String CURRENCYCODE = "<currencycode>";
    public static final String PERIOD = "<period>";

    /**
     * Same order as the continent, currency and day choices shown in the global currency header.
     */
    public static final String[] ARR_CONTINENT = {"all", "asia", "europe", "america", "africa", "australia"};
    /**
     * The index of a currency here matches the position of its choice in the header, so reordering
     * this array changes what each choice sends.
     */
    public static final String[] ARR_CURRENCYCODE = {"INR", "USD", "EUR", "GBP", "JPY"};
    public static final String[] ARR_DAYS = {"1 Week", "1 Month", "3 Months", "6 Months", "1 Year"};

    /**
     * Day choice -> period value sent in the URL.
     */
    public static HashMap<String, String> getDays() {
        // A new map is built on each call, so a caller may change it without affecting other
        // callers. The keys are the ARR_DAYS strings themselves, so a lookup must use the exact
        // label. For example, "3 Months" gives "90", and "1 Year" gives "365".
        HashMap<String, String> days = new HashMap<>();
        days.put(ARR_DAYS[0], "7");
        days.put(ARR_DAYS[1], "30");
        days.put(ARR_DAYS[2], "90");
        days.put(ARR_DAYS[3], "180");
        days.put(ARR_DAYS[4], "365");
        return days;
    }

    /**
     * Every message goes to the debug log under the given tag; nothing in this method filters by
     * build type.
     */
    public static void log(String tag, String message) {
        Log.d(tag, message);
    }

    public enum ErrorType {
        OTHER
    }

    public enum MARKET_STATUS {
        MARKET_ON, MARKET_OFF
    }

    public enum ShareTypes {
        SMS, TWITTER, WHATSAPP, GOOGLE_PLUS, FACEBOOK
    }
}
