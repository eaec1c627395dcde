/*
 * Maps three-letter language types such as "HIN" to two-letter locale codes such as "hi" and back,
 * stores the chosen type and its native-script name in shared preferences, and applies the locale
 * through LocaleHelper. checkDeviceLangSupported fills the preference from the system locale when
 * nothing is stored yet and that locale is one of the listed non-English languages.
 * getLanguageCode and updateLastSavedLanguage read the stored type back. updateLanguage switches
 * language at runtime: it sets the locale, clears the cache and feeds, saves the new type, then
 * restarts at Splash in a fresh task. getInstance creates the singleton lazily, without locking.
 */
package com.et.market.managers;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.text.TextUtils;

import com.et.market.activities.Splash;
import com.et.market.feed.RootFeedManager;
import com.et.market.util.LocaleHelper;
import com.ixbevan.services.Util;

public class LanguageManagerNew
{
    private static LanguageManagerNew mInstance;

    public static LanguageManagerNew getInstance()
    {
        if (mInstance == null)
            mInstance = new LanguageManagerNew();
        return mInstance;
    }

    /**
     * Turns a stored language type into the locale code given to LocaleHelper. Any unlisted key,
     * including "ENG" and the empty string, yields "en". A null key throws NullPointerException,
     * because a String switch calls hashCode on it.
     */
    public static String getLanguageCodeFromLanguageType(String languageKey)
    {
        switch (languageKey)
        {
            case "HIN":
                return "hi";
            case "BEN":
                return "bn";
            case "MAR":
                return "mr";
            case "TEL":
                return "te";
            case "TAM":
                return "ta";
            case "MAL":
                return "ml";
            case "KAN":
                return "kn";
            case "ORI":
                return "or";
            case "GUJ":
                return "gu";
            default:
                return "en";
        }
    }

    /**
     * The inverse of getLanguageCodeFromLanguageType, except that the default is "ENG".
     * checkDeviceLangSupported tests for "ENG" to detect an unsupported device language. For
     * example, "fr" gives "ENG", so no preference is written.
     */
    public static String getLanguageTypeFromLanguageCode(String languageCode)
    {
        switch (languageCode)
        {
            case "hi":
                return "HIN";
            case "bn":
                return "BEN";
            case "mr":
                return "MAR";
            case "te":
                return "TEL";
            case "ta":
                return "TAM";
            case "ml":
                return "MAL";
            case "kn":
                return "KAN";
            case "or":
                return "ORI";
            case "gu":
                return "GUJ";
            default:
                return "ENG";
        }
    }

    public void checkDeviceLangSupported(Context mContext)
    {
        // Resources.getSystem() reflects the device setting, not a locale that LocaleHelper
        // applied to the app context.
        String device_language = Resources.getSystem().getConfiguration().locale.getLanguage();

        String currentSetLanguage = Util.getStringPrefrences(mContext, "PREFERENCE_LANGUAGE");

        // Selects a language automatically only when nothing is stored yet and the device language
        // maps to a non-English type. For example, a device set to "ta" stores "TAM" and its
        // native-script name, writes false to language_popup_visible and sets the locale to "ta".
        // A device set to "en" or "fr" maps to "ENG", so nothing is written and the preference
        // stays empty.
        if (TextUtils.isEmpty(currentSetLanguage) && !TextUtils.isEmpty(device_language)
                && !TextUtils.isEmpty(getLanguageTypeFromLanguageCode(device_language)) &&
                !getLanguageTypeFromLanguageCode(device_language).equalsIgnoreCase("ENG"))
        {
            Util.writeToPrefrences(mContext, "PREFERENCE_LANGUAGE", getLanguageTypeFromLanguageCode(device_language));
            Util.writeToPrefrences(mContext, "PREFERENCE_LANGUAGE_NAME", getDisplayLanguageForLanguageCode(device_language));
            Util.addBooleanToSharedPref("language_popup_visible", false, mContext);
            LocaleHelper.setLocale(mContext, device_language);
        }

        // currentSetLanguage was read before the block above, so a language just taken from the
        // device locale does not trigger this event. The flag is reset before logging, so the
        // event fires once per time the flag is set.
        if (!TextUtils.isEmpty(currentSetLanguage) && Util.getBooleanDataFromSharedPref("language_selected_prev_version", mContext))
        {
            Util.addBooleanToSharedPref("language_selected_prev_version", false, mContext);
            GoogleAnalyticsManager.getInstance().setGoogleAnalyticsEvent("Language", Util.getStringPrefrences(mContext, "PREFERENCE_LANGUAGE_NAME"));
        }


    }

    /**
     * Chooses the ad language from the ad feed's language and the device language. "en" or "hi"
     * ads switch to the device's language when the device uses the other of the two; otherwise
     * they map directly. Examples: ads "en" with device "hi" give "HIN"; ads "hi" with device "hi"
     * give "HIN"; ads "ta" give an empty string. Comparisons ignore case.
     */
    public String compareAdLangAndDeviceLang(String adsLanguage)
    {
        String device_language = Resources.getSystem().getConfiguration().locale.getLanguage();
        String langForDFP = "";

        if (!TextUtils.isEmpty(device_language) && !TextUtils.isEmpty(adsLanguage) && adsLanguage.equalsIgnoreCase("en") && device_language.equalsIgnoreCase("hi"))
            langForDFP = "HIN";
        else if (!TextUtils.isEmpty(device_language) && !TextUtils.isEmpty(adsLanguage) && adsLanguage.equalsIgnoreCase("hi") && device_language.equalsIgnoreCase("en"))
            langForDFP = "ENG";
        else
        {
            if (!TextUtils.isEmpty(adsLanguage) && adsLanguage.equalsIgnoreCase("en"))
                langForDFP = "ENG";
            else if (!TextUtils.isEmpty(adsLanguage) && adsLanguage.equalsIgnoreCase("hi"))
                langForDFP = "HIN";
        }
        return langForDFP;
    }

    /**
     * Returns the native-script name for a locale code; unlisted codes show "ENGLISH".
     */
    public String getDisplayLanguageForLanguageCode(String displayLanguageCode)
    {
        switch (displayLanguageCode)
        {
            case "hi":
                return "हिन्दी";

            case "bn":
                return "বাংলা";

            case "mr":
                return "मराठी";

            case "te":
                return "తెలుగు";

            case "ta":
                return "தமிழ்";

            case "ml":
                return "മലയാളം";

            case "kn":
                return "ಕನ್ನಡ";

            case "or":
                return "ଓଡିଆ";

            case "gu":
                return "ગુજરાતી";

            default:
                return "ENGLISH";
        }
    }

    /**
     * Same lookup keyed by language type; "MAL" has no case here and falls through to "ENGLISH".
     */
    public String getDisplayLanguageForLanguageType(String displayType)
    {
        switch (displayType)
        {
            case "HIN":
                return "हिन्दी";

            case "BEN":
                return "বাংলা";

            case "MAR":
                return "मराठी";

            case "TEL":
                return "తెలుగు";

            case "TAM":
                return "தமிழ்";

            case "KAN":
                return "ಕನ್ನಡ";

            case "ORI":
                return "ଓଡିଆ";

            case "GUJ":
                return "ગુજરાતી";

            default:
                return "ENGLISH";
        }
    }

    /**
     * Returns the stored language type, or "ENG" when none is stored. It yields a type, not a
     * locale code, unlike getLanguageCodeFromLanguageType.
     */
    public String getLanguageCode(Context context)
    {
        String langForDFP = "ENG";
        String currentSetLanguage = Util.getStringPrefrences(context, "PREFERENCE_LANGUAGE");
        if (!TextUtils.isEmpty(currentSetLanguage))
            langForDFP = currentSetLanguage;
        return langForDFP;
    }

    /**
     * The locale change, the Volley cache clear and the feed reset come before the restart, so
     * nothing cached under the old language is reused afterwards. NEW_TASK together with
     * CLEAR_TASK drops the existing activity stack, and NEW_TASK also lets a non-Activity context
     * start Splash. The extra tells Splash that the start came from language selection.
     */
    public void updateLanguage(Context context, String languageSelected, String languageSelectedReadable)
    {
        LocaleHelper.setLocale(context, LanguageManagerNew.getLanguageCodeFromLanguageType(languageSelected));
        new ClearCacheTask(null, false).clearVolleyCache();
        RootFeedManager.getInstance().resetAllFeeds();
        Util.writeToPrefrences(context, "PREFERENCE_LANGUAGE", languageSelected);
        Util.writeToPrefrences(context, "PREFERENCE_LANGUAGE_NAME", languageSelectedReadable);
        Intent intent = new Intent(context, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("IS_CALL_FROM_LANGUGAE_SELECTION_SCREEN", true);
        context.startActivity(intent);
    }

    /**
     * Reapplies the locale for the stored type. An empty type falls to the default case and
     * applies "en".
     */
    public void updateLastSavedLanguage(Context context)
    {
        LocaleHelper.setLocale(context, LanguageManagerNew.getLanguageCodeFromLanguageType(Util.getStringPrefrences(context, "PREFERENCE_LANGUAGE")));
    }
}
