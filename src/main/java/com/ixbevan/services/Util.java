/*
 * Static helpers for an Android app: saved settings, device and app identity, network checks, one
 * shared popup dialog, interstitial ad timing, and small text and number checks. Most settings
 * helpers open one of two cached SharedPreferences on first use and reuse it afterwards: mSettings
 * from the home_settings_file resource and userSettings from the user_settings_file resource.
 * addToSharedPref and getDataFromSharedPref instead open a file named after the key on every call.
 * resetInterstitialTimer stores the current time as a string, and isInterstitialUnder15Min later
 * parses it back. showDimBGPopView and cancelPopView share one static dialog.
 */
package com.ixbevan.services;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import com.et.market.R;
import com.et.market.constants.Constants;
import com.et.market.interfaces.PreferenceInterface;
import com.et.market.models.UaPayload;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Util {

    /**
     * Each is created once, from the context of the first helper that needs it, and then shared by
     * every later call whatever context is passed.
     */
    private static SharedPreferences mSettings, userSettings;
    /**
     * The single dialog shared by showDimBGPopView and cancelPopView; null means the next show
     * builds a new one.
     */
    private static Dialog mDialog;

    /**
     * Cached only by hasInternetAccess; checkInternetConnection looks up its own manager on each
     * call.
     */
    private static ConnectivityManager mCM;
    private static Typeface typeFace;

    /**
     * Stores a flag in the home settings file, opening it lazily first; commit writes
     * synchronously before returning.
     */
    public static void addBooleanToSharedPref(String shared_key, boolean checked, Context context) {
        if (mSettings == null) {
            mSettings = context.getSharedPreferences(context.getResources().getString(R.string.home_settings_file), 0);
        }
        if (mSettings != null) {
            SharedPreferences.Editor editor = mSettings.edit();
            editor.putBoolean(shared_key, checked);
            editor.commit();
        }
    }

    /**
     * write long value to preferences with Key.
     */

    public static void addToSharedPref(String key, long value, Context context) {
        // The key is used both as the preferences file name and as the entry key, so each key gets
        // its own private file; getDataFromSharedPref reads it back the same way.
        SharedPreferences sharePref = null;
        sharePref = context.getSharedPreferences(key, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharePref.edit();
        editor.putLong(key, value);
        editor.commit();
    }


    /**
     * dismiss the popview
     */
    public static void cancelPopView() {
        // Only a showing dialog is cancelled and dismissed, but the reference is cleared either
        // way so showDimBGPopView creates a fresh dialog next time.
        if (mDialog != null) {
            if (mDialog.isShowing()) {
                mDialog.cancel();
                mDialog.dismiss();
            }
            mDialog = null;
        }
    }

    /**
     * Reports online only when an active network exists and is both available and connected; a
     * network still connecting gives false, unlike hasInternetAccess.
     */
    public static boolean checkInternetConnection(Context context) {

        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity.getActiveNetworkInfo() != null && connectivity.getActiveNetworkInfo().isAvailable() && connectivity.getActiveNetworkInfo().isConnected()) {
            return true;
        } else {
            return false;
        }
    }

    public static void checkForCrashes(Context context) {
    }


    /**
     * delete value from preferences
     */
    public static void clearSharedPref(Context context, String shared_key) {
        // Removes the key and commits synchronously; deleteItemFromSharedPref does the same
        // removal with apply, which writes in the background and returns no result.
        if (mSettings == null) {
            mSettings = context.getSharedPreferences(context.getResources().getString(R.string.home_settings_file), 0);
        }
        if (mSettings != null) {
            SharedPreferences.Editor editor = mSettings.edit();
            editor.remove(shared_key);
            editor.commit();
        }
    }

    public static void deleteItemFromSharedPref(Context context, String shared_key){
        if( mSettings == null ){
            mSettings = context.getSharedPreferences(context.getResources().getString(R.string.home_settings_file), 0);
        }
        if( mSettings != null ){
            SharedPreferences.Editor editor = mSettings.edit();
            editor.remove(shared_key);
            editor.apply();
        }
    }

    public static boolean eMailValidation(String emailstring) {
        Pattern emailPattern = Pattern.compile(".+@.+\\.[a-z]+");
        Matcher emailMatcher = emailPattern.matcher(emailstring.trim());
        return emailMatcher.matches();
    }

    /**
     * Returns the OS release string; the context is not used.
     */
    public static String getAndroidDeviceVersion(Context context) {
        String androidOS = "";
        try {
            androidOS = Build.VERSION.RELEASE;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return androidOS;
    }

    /**
     * get array object from preferences
     */
    public static ArrayList<PreferenceInterface> getArrayListToPreferences(Context context, String shared_key) {
        // Returned when the key is absent or holds an empty string.
        ArrayList<PreferenceInterface> mDefaultObjects = new ArrayList<PreferenceInterface>();
        if (mSettings == null) {
            mSettings = context.getSharedPreferences(context.getResources().getString(R.string.home_settings_file), 0);
        }
        if (mSettings != null) {
            Gson gson = new Gson();
            String json = mSettings.getString(shared_key, null);

            if (!TextUtils.isEmpty(json)) {
                // The JSON is parsed as a list of UaPayload, whatever element type was written
                // under the key.
                Type type = new TypeToken<ArrayList<UaPayload>>() {
                }.getType();
                return gson.fromJson(json, type);
            }
        }
        return mDefaultObjects;
    }

    public static boolean getBooleanDataFromSharedPref(String shared_key, Context context) {

        if (mSettings == null) {
            mSettings = context.getSharedPreferences(context.getResources().getString(R.string.home_settings_file), 0);
        }
        if (mSettings != null) {
            // A key never written reads as true; the overload taking isSwitchOn lets the caller
            // choose the default.
            return mSettings.getBoolean(shared_key, true);
        }
        return true;
    }

    /**
     * Reads a flag from the user settings file, returning isDefault when the key is missing.
     */
    public static boolean getBooleanFromUserSettingsPreferences(Context context, String shared_key, boolean isDefault) {
        if (userSettings == null) {
            userSettings = context.getSharedPreferences(context.getResources().getString(R.string.user_settings_file), 0);
        }
        if (userSettings != null) {
            return userSettings.getBoolean(shared_key, isDefault);
        }
        return false;
    }


    /**
     * read long value from preferences with Key.
     */

    public static long getDataFromSharedPref(String key, Context context) {
        // Opens the private file named after the key, as addToSharedPref writes it, and returns 0
        // when nothing is stored.
        SharedPreferences sharePref = null;
        sharePref = context.getSharedPreferences(key, Context.MODE_PRIVATE);
        return sharePref.getLong(key, 0);
    }

    public static String getDeviceId(Context context) {
        // Builds "<model>_<ANDROID_ID>" and URL-encodes it as UTF-8, so a space in the model
        // becomes "+" and other reserved characters become %XX; if encoding throws, the unencoded
        // string is returned.
        String deviceId = Build.MODEL + "_";

        deviceId = deviceId + android.provider.Settings.Secure.getString(
                context.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);

        try {
            deviceId = URLEncoder.encode(deviceId, "UTF-8");
        } catch (Exception e) {
        }

        return deviceId;

    }

    /**
     * Keeps only the ASCII letters and digits of the device id, padding with trailing zeros up to
     * six characters.
     */
    public static String getDeviceId6(Context context) {
        return removeExtraCharter(getDeviceId(context));

    }

    /**
     * Same filtering as getDeviceId6, but short results get leading zeros instead.
     */
    public static String getDeviceIdLast6(Context context) {
        return removeExtraCharterLast6(getDeviceId(context));

    }

    /**
     * Returns Build.MODEL, or "" if reading it throws.
     */
    public static String getDeviceModel(Context context) {
        String mobileModel = "";
        try {
            mobileModel = Build.MODEL;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mobileModel;
    }

    /**
     * read integer value from preferences with Key.
     */

    public static int getIntPrefrences(Context context, String shared_key, int value) {

        // Returns the caller's value when the key is missing from the home settings file.
        if (mSettings == null) {
            mSettings = context.getSharedPreferences(context.getResources().getString(R.string.home_settings_file), 0);
        }
        if (mSettings != null) {
            return mSettings.getInt(shared_key, value);
        }
        return value;
    }

    /**
     * Application package name, or "" if the lookup throws.
     */
    public static String getPackageName(Context context) {
        String packageName = "";
        try {
            packageName = context.getApplicationContext().getPackageName();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return packageName;
    }

    public static String getStringPrefrences(Context context, String shared_key) {

        // A missing key reads as "".
        if (mSettings == null) {
            mSettings = context.getSharedPreferences(context.getResources().getString(R.string.home_settings_file), 0);
        }
        if (mSettings != null) {
            return mSettings.getString(shared_key, "");
        }
        return "";
    }

    public static String getUserSettingsPreferences(Context context, String shared_key) {
        // Reads a string from the user settings file, "" when missing.
        if (userSettings == null) {
            userSettings = context.getSharedPreferences(context.getResources().getString(R.string.user_settings_file), 0);
        }
        if (userSettings != null) {
            return userSettings.getString(shared_key, "");
        }
        return "";
    }

    /**
     * Falls back to 100 when the package cannot be found.
     */
    public static int getVersionCode(Context context) {
        int versionCode = 100;
        try {
            versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    /**
     * Falls back to "1.0.0" when the package lookup fails.
     */
    public static String getVersionName(Context context) {
        String versionName;
        try {
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            versionName = "1.0.0";
        }
        return versionName;
    }

    public static long getlongFromUserSettingsPreferences(Context context, String key, long defaultValue) {
        // Long from the user settings file, as stored by writeLongToUserSettingsPreferences.
        if (userSettings == null) {
            userSettings = context.getSharedPreferences(context.getResources().getString(R.string.user_settings_file), 0);
        }
        if (userSettings != null) {
            return userSettings.getLong(key, defaultValue);
        }
        return defaultValue;
    }

    /**
     * read long value from preferences with default.
     */

    public static long getlongPrefrences(Context context, String shared_key, long value) {

        // Long from the home settings file, as stored by writeLongToPrefrences.
        if (mSettings == null) {
            mSettings = context.getSharedPreferences(context.getResources().getString(R.string.home_settings_file), 0);
        }
        if (mSettings != null) {
            return mSettings.getLong(shared_key, value);
        }
        return value;
    }

    /**
     * True from API level 11 upward.
     */
    public static final boolean hasHoneycomb() {
        return android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB;
    }

    public static boolean hasInternetAccess(Context context) {
        // Caches the manager from the first caller's context; a network that is connected or still
        // connecting counts as access.
        if (mCM == null) {
            mCM = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        }
        NetworkInfo activeNetwork = mCM.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnectedOrConnecting();
    }

    /**
     * True from API level 16 upward.
     */
    public static final boolean hasJellyBean() {
        return android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN;
    }

    /**
     * true if an interstitial ad was shown within the last 15 minutes.
     **/
    public static boolean isInterstitialUnder15Min(Context context) {
        // The timestamp is stored as a string by resetInterstitialTimer; a missing or empty value
        // means no ad time is recorded, so the result is false.
        String lasttime = getStringPrefrences(context, Constants.SHARED_PREFERENCE_15MIN_INTERSTTIAL);
        if (!TextUtils.isEmpty(lasttime)) {
            // 900000 ms is 15 minutes: a stored time of 1,000,000 counts as recent until the clock
            // passes 1,900,000. A non-numeric stored value makes parseLong throw
            // NumberFormatException.
            long dif = Long.parseLong(lasttime) + 900000L;

            if (System.currentTimeMillis() < dif) {
                return true;
            }
        }
        return false;
    }


    public static boolean isNotNull(String str) {
        // True only for a non-null string that still has characters after trimming; "  " gives
        // false.
        if (str != null && !str.equalsIgnoreCase(null) && str.trim().length() > 0)
            return true;
        else
            return false;
    }

    public static boolean isvalidText(String ProductName, String Zero) {
        // Rejects null, empty, or text ending with the given suffix: isvalidText("12.0", "0") is
        // false and isvalidText("12.5", "0") is true.
        if (ProductName == null || ProductName.length() == 0 || ProductName.endsWith(Zero)) {
            return false;
        } else {
            return true;
        }
    }

    public enum FontFamily {
        ROBOTO_REGULAR, ROBOTO_SLAB_LIGHT, ROBOTO_LIGHT
    }


    /**
     * Drops every character outside A-Z, a-z and 0-9, which removes the "_", "%" and "+" left by
     * URL encoding but keeps the hex digits of each %XX. Results shorter than six characters get
     * trailing "0"s ("ab" becomes "ab0000"); longer results are returned whole.
     */
    private static String removeExtraCharter(String deviceId) {
        String encoder = "";
        for (int i = 0; i < deviceId.length(); i++) {
            if (((deviceId.charAt(i) >= 'A') && (deviceId.charAt(i) <= 'Z'))
                    || ((deviceId.charAt(i) >= '0') && (deviceId.charAt(i) <= '9'))
                    || ((deviceId.charAt(i) >= 'a') && (deviceId.charAt(i) <= 'z'))) {
                encoder = encoder + deviceId.charAt(i);
            }
        }
        if (encoder.length() < 6) {
            for (int j = encoder.length(); j < 6; j++) {
                encoder = encoder + "0";
            }
        }
        return encoder;
    }

    /**
     * Same filter as removeExtraCharter, but the padding goes in front: "ab" becomes "0000ab", and
     * longer results are returned whole.
     */
    private static String removeExtraCharterLast6(String deviceId) {
        String encoder = "";
        for (int i = 0; i < deviceId.length(); i++) {
            if (((deviceId.charAt(i) >= 'A') && (deviceId.charAt(i) <= 'Z'))
                    || ((deviceId.charAt(i) >= '0') && (deviceId.charAt(i) <= '9'))
                    || ((deviceId.charAt(i) >= 'a') && (deviceId.charAt(i) <= 'z'))) {
                encoder = encoder + deviceId.charAt(i);
            }
        }
        if (encoder.length() < 6) {
            for (int j = encoder.length(); j < 6; j++) {
                encoder = "0" + encoder;
            }
        }
        return encoder;
    }

    /**
     * this function sets the new interstitial ad timer.
     **/
    public static void resetInterstitialTimer(Context context) {
        // Saves the current time through the String overload of writeToPrefrences, the format
        // isInterstitialUnder15Min parses.
        writeToPrefrences(context, Constants.SHARED_PREFERENCE_15MIN_INTERSTTIAL, String.valueOf(System.currentTimeMillis()));
    }

    public static float round(float d, int decimalPlace) {
        // Scales, rounds to the nearest integer and scales back: round(1.26f, 1) gives 12.6, then
        // 13, then 1.3. A negative decimalPlace rounds to tens or hundreds, as round(1234f, -2)
        // gives 1200. Math.round(float) returns an int, so products beyond the int range are
        // clamped.
        float multiplier = (float) Math.pow(10.0, decimalPlace);
        float newRounded = Math.round(d * multiplier) / multiplier;
        return newRounded;
    }

    public static void showDimBGPopView(Context context, View view) {
        // The dialog is built once with the transparent style and reused, keeping the first
        // caller's context until cancelPopView clears it.
        if (mDialog == null) {
            mDialog = new Dialog(context, R.style.dialog_transparent_bg);
            mDialog.setCancelable(true);
            mDialog.setCanceledOnTouchOutside(true);
        }

        // Cancelling by back press or outside touch goes through cancelPopView, which clears the
        // static reference so a later call builds a new dialog.
        mDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface arg0) {
                cancelPopView();
            }
        });

        // Each call replaces the content with the given view, so only one popup is shown at a
        // time.
        mDialog.setContentView(view);
        mDialog.show();
    }

    /**
     * add array object to preferences
     */
    public static void writeArrayListToPreferences(Context context, String shared_key,
                                                   ArrayList<PreferenceInterface> mItems) {
        // The whole list is serialized to one JSON string under the key and written with apply,
        // which returns before the disk write.
        if (mSettings == null) {
            mSettings = context.getSharedPreferences(context.getResources().getString(R.string.home_settings_file), 0);
        }
        if (mSettings != null) {
            SharedPreferences.Editor editor = mSettings.edit();
            Gson gson = new Gson();
            String jsonString = gson.toJson(mItems);
            editor.putString(shared_key, jsonString);
            editor.apply();
        }
    }

    /**
     * Flag in the user settings file, committed synchronously; read back by
     * getBooleanFromUserSettingsPreferences.
     */
    public static void writeBooleanToUserSettingsPreferences(Context context, String shared_key, boolean isTrue) {
        if (userSettings == null) {
            userSettings = context.getSharedPreferences(context.getResources().getString(R.string.user_settings_file), 0);
        }
        if (userSettings != null) {
            SharedPreferences.Editor editor = userSettings.edit();
            editor.putBoolean(shared_key, isTrue);
            editor.commit();
        }
    }

    /**
     * Long in the home settings file, read back by getlongPrefrences.
     */
    public static void writeLongToPrefrences(Context context, String shared_key, long value) {
        if (mSettings == null) {
            mSettings = context.getSharedPreferences(context.getResources().getString(R.string.home_settings_file), 0);
        }
        if (mSettings != null) {
            SharedPreferences.Editor editor = mSettings.edit();
            editor.putLong(shared_key, value);
            editor.commit();
        }
    }

    /**
     * Long in the user settings file, read back by getlongFromUserSettingsPreferences.
     */
    public static void writeLongToUserSettingsPreferences(Context context, String shared_key, long value) {
        if (userSettings == null) {
            userSettings = context.getSharedPreferences(context.getResources().getString(R.string.user_settings_file), 0);
        }
        if (userSettings != null) {
            SharedPreferences.Editor editor = userSettings.edit();
            editor.putLong(shared_key, value);
            editor.commit();
        }
    }

    /**
     * add the integer value to preferences against key
     */

    public static void writeToPrefrences(Context context, String shared_key,
                                         int value) {
        // Int in the home settings file, read back by getIntPrefrences.
        if (mSettings == null) {
            mSettings = context.getSharedPreferences(context.getResources().getString(R.string.home_settings_file), 0);
        }
        if (mSettings != null) {
            SharedPreferences.Editor editor = mSettings.edit();
            editor.putInt(shared_key, value);
            editor.commit();
        }
    }

    /**
     * String in the user settings file, read back by getUserSettingsPreferences.
     */
    public static void writeToUserSettingsPreferences(Context context, String shared_key, String value) {
        if (userSettings == null) {
            userSettings = context.getSharedPreferences(context.getResources().getString(R.string.user_settings_file), 0);
        }
        if (userSettings != null) {
            SharedPreferences.Editor editor = userSettings.edit();
            editor.putString(shared_key, value);
            editor.commit();
        }
    }

    /**
     * Callback type taking an app name, a class name and a route; no method in this class calls
     * it.
     */
    public interface OnMoreAppsListener {
        void otherAppClick(String appName, String className, String route);
    }

    /**
     * Same lookup as the two-argument version, but a missing key returns the caller's isSwitchOn.
     */
    public static boolean getBooleanDataFromSharedPref(String shared_key, Context context, boolean isSwitchOn) {

        if (mSettings == null) {
            mSettings = context.getSharedPreferences(context.getResources().getString(R.string.home_settings_file), 0);
        }
        if (mSettings != null) {
            return mSettings.getBoolean(shared_key, isSwitchOn);
        }
        return isSwitchOn;
    }

    public static void writeToPrefrences(Context context, String shared_key,
                                         String value) {
        // String overload used by resetInterstitialTimer; getStringPrefrences reads it back and
        // gives "" for a missing key.
        if (mSettings == null) {
            mSettings = context.getSharedPreferences(context.getResources().getString(R.string.home_settings_file), 0);
        }
        if (mSettings != null) {
            SharedPreferences.Editor editor = mSettings.edit();
            editor.putString(shared_key, value);
            editor.commit();
        }
    }
}
