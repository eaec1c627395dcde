/*
 * Static helpers for the subscription screens. They turn plan-duration codes and server date
 * strings into display text, round prices, and read and write the prime and user settings
 * SharedPreferences files. They also show snackbars and open an email client, and they pull text
 * from SubscriptionManager's message-config map. Several helpers share preference keys across
 * calls: getSurvicateEventName keeps a per-kind counter, and writePrimeDropOff records a timestamp
 * and a flag. No instance state is kept; every method reads its inputs or the singleton manager on
 * each call.
 */
package com.et.market.subscription.common;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.et.market.ETMarketApplication;
import com.et.market.R;
import com.et.market.analytics.AnalyticsTracker;
import com.et.market.subscription.model.pojo.VerifyDealCode;
import com.google.android.material.snackbar.Snackbar;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class SubscriptionUtil {
    public static final boolean isProdDebuggableBuild = false;
    public enum DayNight {DAY, NIGHT, SYSTEM}

    /**
     * Turns a duration code into text such as "2 Months". Each count is the one character just
     * before the first Y, M, W or D, minus '0'. Weeks are folded into days. Parts are appended
     * with no separator. Example: "P1Y2W3D" reads 1 year, then 2 weeks give 14 days, plus 3 days
     * makes 17, so the result is "1 Year17 Days". Zero counts are left out, and empty or null
     * input gives "".
     */
    public static String getDuration(String duration) {
        if (TextUtils.isEmpty(duration)) return "";

        StringBuilder plan = new StringBuilder();
        int day = 0;

        if (duration.contains("Y")) {
            int year = duration.charAt(duration.indexOf("Y") - 1) - '0';
            if (year > 0) {
                plan.append(year);
                plan.append((year > 1) ? " Years" : " Year");
            }
        }
        if (duration.contains("M")) {
            int mon = duration.charAt(duration.indexOf("M") - 1) - '0';
            if (mon > 0) {
                plan.append(mon);
                plan.append((mon > 1) ? " Months" : " Month");
            }
        }

        if (duration.contains("W")) {
            int week = duration.charAt(duration.indexOf("W") - 1) - '0';
            int weekInDays = week * 7;
            day += weekInDays;
        }

        if (duration.contains("D")) {
            int planDay = duration.charAt(duration.indexOf("D") - 1) - '0';
            day += planDay;
        }

        if (day > 0) {
            plan.append(day);
            plan.append((day > 1) ? " Days" : " Day");
        }

        return plan.toString();
    }


    /**
     * Checks Y, M, W, D in that order, ignoring case, and the first match wins. For example,
     * "P1Y6M" gives "Yearly". A code with none of these letters gives "".
     */
    public static String getPlanName(String duration) {
        if (duration.contains("Y") || duration.contains("y"))
            return "Yearly";
        else if (duration.contains("M") || duration.contains("m"))
            return "Monthly";
        else if (duration.contains("W") || duration.contains("w"))
            return "Weekly";
        else if (duration.contains("D") || duration.contains("d"))
            return "Daily";
        else
            return "";
    }

    /**
     * Calling equals on the literal means a null plan view type simply gives false. The same
     * applies to isPlanViewTypeMonthly.
     */
    public static boolean isPlanViewTypeWeekly() {
        return "1".equals(SubscriptionManager.getInstance().getPlanViewType());
    }

    public static boolean isPlanViewTypeMonthly() {
        return "2".equals(SubscriptionManager.getInstance().getPlanViewType());
    }

    /**
     * Math.round rounds halves up, so "199.5" becomes "200". Null or "" is returned unchanged,
     * while non-numeric text makes parseDouble throw NumberFormatException.
     */
    public static String getRoundedAmountFromDoubleString(String amount) {
        if (!TextUtils.isEmpty(amount))
            return String.valueOf(Math.round(Double.parseDouble(amount)));
        else
            return amount;
    }

    public static String getRoundedAmountFromDouble(double amount) {
        return String.valueOf(Math.round(amount));
    }

    public static void hideSoftKeyBoard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext()
                .getSystemService(Activity.INPUT_METHOD_SERVICE);

        // The keyboard is hidden only when the input method is active for some view. Flags 0 means
        // no special hide behaviour is requested.
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static boolean isNetworkConnected(Context context) {
        if (context == null) {
            return false;
        }

        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Any active network object counts as connected, whatever state it reports.
        return cm.getActiveNetworkInfo() != null;
    }

    public static void showMessageSnackbar(String message, View view) {
        // A null view is skipped silently here. The overload with a duration passes its view
        // straight to Snackbar.make.
        if (view != null) {
            Snackbar snackbar = Snackbar.make(view, message, Snackbar.LENGTH_SHORT);
            showMultilineSnackBar(snackbar);
        }
    }

    public static void showMessageSnackbar(String message, View view, int duration) {
        Snackbar snackbar = Snackbar.make(view, message, duration);
        showMultilineSnackBar(snackbar);
    }

    private static void showMultilineSnackBar(Snackbar snackbar) {
        View snackbarView = snackbar.getView();
        if (snackbarView != null) {
            TextView textView = snackbarView.findViewById(R.id.snackbar_text);

            // Five lines let longer messages wrap instead of being cut off at the default snackbar
            // height.
            textView.setMaxLines(5);
        }
        snackbar.show();
    }

    /**
     * Empty or null input gives "". Text that does not match fromFormat is returned unchanged, so
     * callers get either the reformatted date or the raw server string.
     */
    public static String convertDateToChangedFormat(String dateFromServer, String fromFormat, String toFormat) {
        String postedDate = "";
        if (!TextUtils.isEmpty(dateFromServer)) {
            Date date = null;
            SimpleDateFormat inputFormat = new SimpleDateFormat(fromFormat);
            try {
                date = inputFormat.parse(dateFromServer);
                inputFormat = new SimpleDateFormat(toFormat);
                postedDate = inputFormat.format(date);
            } catch (ParseException e) {
                // keep the original text when it can't be parsed
                postedDate = dateFromServer;
            }
        }
        return postedDate;

    }

    /**
     * The input must match "yyyy-MM-dd HH:mm:ss". On a parse failure, time stays 0 and the method
     * returns "". showDay adds the full weekday name to the front of the output.
     */
    public static String convertDateToFormat(String dateFromServer, boolean showDay) {
        String postedDate = "";
        if (!TextUtils.isEmpty(dateFromServer)) {
            long time = 0;
            Date date = null;
            SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            try {
                date = inputFormat.parse(dateFromServer);
                time = date.getTime();
            } catch (ParseException e) {
            }
            if (time != 0) {
                StringBuilder builder = new StringBuilder();
                SimpleDateFormat sdf;
                if (showDay)
                    sdf = new SimpleDateFormat("EEEE, dd MMM, yyyy");
                else
                    sdf = new SimpleDateFormat("dd MMM, yyyy");
                postedDate = builder.append(sdf.format(date)).toString();
            }
        }
        return postedDate;
    }

    /**
     * Same parsing and failure handling as convertDateToFormat, with a fixed "dd/MM/yy" output.
     */
    public static String convertDateToFormatWithoutDay(String dateFromServer) {
        String postedDate = "";
        if (!TextUtils.isEmpty(dateFromServer)) {
            long time = 0;
            Date date = null;
            SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            try {
                date = inputFormat.parse(dateFromServer);
                time = date.getTime();
            } catch (ParseException e) {
            }
            if (time != 0) {
                StringBuilder builder = new StringBuilder();
                SimpleDateFormat sdf;
                sdf = new SimpleDateFormat("dd/MM/yy");
                postedDate = builder.append(sdf.format(date)).toString();
            }
        }
        return postedDate;
    }

    /**
     * Sends a plain-text email to the prime contact address with a fixed subject. If an installed
     * activity's package ends in ".gm" or its name contains "gmail", the intent is pinned to that
     * activity. Otherwise the system picks a handler. When no handler exists, the
     * ActivityNotFoundException becomes a snackbar on the same view.
     */
    public static void shareOnMail(View view) {
        Intent emailIntent = new Intent(Intent.ACTION_SEND);
        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{SubscriptionConstant.PRIME_CONTACT_US_EMAIL});
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Payment confirmation");
        emailIntent.setType("text/plain");
        try {

            PackageManager pm = view.getContext().getPackageManager();
            List<ResolveInfo> appsList = pm.queryIntentActivities(emailIntent, 0);

            String packageName = null;
            String className = null;
            boolean found = false;

            // the last Gmail-like app in the list wins
            for (ResolveInfo info : appsList) {

                if (info.activityInfo.packageName.endsWith(".gm") || info.activityInfo.name.toLowerCase().contains("gmail")) {
                    packageName = info.activityInfo.packageName;
                    className = info.activityInfo.name;
                    found = true;
                }
            }

            if (found) {
                emailIntent.setClassName(packageName, className);
            }
            view.getContext().startActivity(emailIntent);

        } catch (ActivityNotFoundException e) {
            // cannot send email for some reason
            showMessageSnackbar("There is no email client installed.", view);
        }
    }

    /**
     * Gives null for a key the map lacks. The map itself must be non-null, which
     * getGenericErrorMessage checks but this method does not.
     */
    public static String getTextFromMessagConfig(String key) {
        return SubscriptionManager.getInstance().getMessageConnfigMap().get(key);
    }

    /**
     * The built-in text is used only when the flag is false or the map is null. If the map exists
     * but has no "general_error" entry, the result is null.
     */
    public static String getGenericErrorMessage(boolean isFromMessageConfig) {
        String errorMsg = "Oops! Something went wrong.Please try again?";
        if(isFromMessageConfig && SubscriptionManager.getInstance().getMessageConnfigMap()!=null){
            errorMsg=getTextFromMessagConfig("general_error");
        }

        return errorMsg;
    }

    public static int convertDpToPixelInt(float dp, Context context) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        // 160 dpi is the baseline density, so 16dp on a 480 dpi screen gives 16 × 3 = 48 px. The
        // cast drops any fraction.
        float px = dp * (metrics.densityDpi / 160f);
        return (int) px;
    }

    public static int getVersionCode(Context context) {
        PackageInfo pInfo = null;
        try {
            pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return pInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // If the app's own package can't be looked up, the fixed fallback value 411 is
            // returned in place of a version code.
            return 411;
        }
    }

    /**
     * This is the only reader of the user settings file. Every other preference helper here uses
     * the prime settings file.
     */
    public static int getIntFromUserSettingsPreferences(Context context, String key, int defaultValue) {
        int result = defaultValue;

        final SharedPreferences dataObject = context.getSharedPreferences(context.getResources().getString(R.string.user_settings_file), Context.MODE_PRIVATE);

        if (dataObject != null) {
            result = dataObject.getInt(key, defaultValue);
        }
        return result;
    }

    public static int getIntPreferences(Context context, String key, int defaultValue) {
        int result = defaultValue;

        final SharedPreferences dataObject = context.getSharedPreferences(context.getResources().getString(R.string.prime_settings_file), Context.MODE_PRIVATE);

        if (dataObject != null) {
            result = dataObject.getInt(key, defaultValue);
        }
        return result;
    }

    public static String getStringPreferences(Context context, String key) {
        String result = "";

        final SharedPreferences dataObject = context.getSharedPreferences(context.getResources().getString(R.string.prime_settings_file), Context.MODE_PRIVATE);

        if (dataObject != null) {
            result = dataObject.getString(key, "");
        }
        return result;
    }

    public static void writeToPreferences(Context context, String key, int value) {
        final SharedPreferences dataObject = context.getSharedPreferences(context.getResources().getString(R.string.prime_settings_file), Context.MODE_PRIVATE);

        if (dataObject != null) {
            SharedPreferences.Editor editor = dataObject.edit();
            editor.putInt(key, value);
            // commit writes synchronously and blocks until the write finishes, unlike the String
            // overload, which uses apply and writes in the background.
            editor.commit();
        }
    }

    public static void writeToPreferences(Context context, String key, String value) {
        final SharedPreferences dataObject = context.getSharedPreferences(context.getResources().getString(R.string.prime_settings_file), Context.MODE_PRIVATE);

        if (dataObject != null) {
            SharedPreferences.Editor editor = dataObject.edit();
            editor.putString(key, value);
            editor.apply();
        }
    }

    public static int convertPxToDp(int px) {
        // Uses the system resources' density rather than a Context, and truncates. For example,
        // 100 px at density 2.625 gives 38.
        return (int) (px / Resources.getSystem().getDisplayMetrics().density);
    }

    public static boolean isAndroid10AndAbove() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }

    public static void clearFragmentBackStack(Activity activity) {
        // The cast fails unless the activity is an AppCompatActivity.
        AppCompatActivity appCompatActivity = (AppCompatActivity) activity;
        FragmentManager fm = appCompatActivity.getSupportFragmentManager();
        Log.d("ETPAY", "fm.getBackStackEntryCount()-->" + fm.getBackStackEntryCount());
        // popBackStack only queues a pop, so the count stays the same during the loop and one pop
        // is queued for each entry present at the start.
        for (int i = 0; i < fm.getBackStackEntryCount(); ++i) {
            fm.popBackStack();
            Log.d("ETPAY", "fm.getBackStackEntryCount() after pop-->" + fm.getBackStackEntryCount());
        }
    }

    /**
     * toDays truncates toward zero: an end time 36 hours ahead gives 1, and past dates give
     * negative values. The date must parse, because convertStringDateToFormat returns null
     * otherwise.
     */
    public static long getDateDifferenceInDays(String date, String format) {
        long currMilis = System.currentTimeMillis();
        Date endDate = convertStringDateToFormat(date, format);

        long postDateMillis = endDate.getTime();
        long diffInMillis = postDateMillis - currMilis;
        return TimeUnit.MILLISECONDS.toDays(diffInMillis);
    }

    /**
     * Returns null for empty input or text that does not match format.
     */
    public static Date convertStringDateToFormat(String dateFromServer, String format) {
        Date date = null;
        if (!TextUtils.isEmpty(dateFromServer)) {
            SimpleDateFormat inputFormat = new SimpleDateFormat(format);
            try {
                date = inputFormat.parse(dateFromServer);
            } catch (ParseException e) {
                e.printStackTrace();
            }

        }
        return date;
    }

    public static float getScreenHeight(Activity activity) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Dividing pixels by density gives the height in dp rather than in pixels.
        return displayMetrics.heightPixels / displayMetrics.density;
    }

    /**
     * Despite the name, this and getlongFromUserSettingsPreferences both use the prime settings
     * file, so the two stay paired.
     */
    public static void writeLongToUserSettingsPreferences(Context context, String key, long value) {
        final SharedPreferences dataObject = context.getSharedPreferences(context.getResources().getString(R.string.prime_settings_file), Context.MODE_PRIVATE);

        if (dataObject != null) {
            SharedPreferences.Editor editor = dataObject.edit();
            editor.putLong(key, value);
            editor.apply();
        }
    }

    public static long getlongFromUserSettingsPreferences(Context context, String key, long defaultValue) {
        long result = defaultValue;

        final SharedPreferences dataObject = context.getSharedPreferences(context.getResources().getString(R.string.prime_settings_file), Context.MODE_PRIVATE);

        if (dataObject != null) {
            result = dataObject.getLong(key, defaultValue);
        }
        return result;
    }

    /**
     * Picks the message by status code. For "5000" it uses the deal details' own msg. For any
     * other code, statusRewardMsg is a key looked up in the message config. If the chosen source
     * is missing or empty, or the pojo is null, it returns "".
     */
    public static String getDealAppliedMessage(VerifyDealCode verifyDealCodePojo) {
        String dealApplied_Msg = "";
        if (verifyDealCodePojo != null) {
            if ("5000".equalsIgnoreCase(verifyDealCodePojo.getStatusCode())) {

                if (verifyDealCodePojo.getDealDetails() != null && !TextUtils.isEmpty(verifyDealCodePojo.getDealDetails().getMsg()))
                    dealApplied_Msg = verifyDealCodePojo.getDealDetails().getMsg();

            } else {
                if (!TextUtils.isEmpty(verifyDealCodePojo.getStatusRewardMsg()))
                    dealApplied_Msg = getTextFromMessagConfig(verifyDealCodePojo.getStatusRewardMsg());
            }

        }
        return dealApplied_Msg;

    }

    /**
     * Rounds like getRoundedAmountFromDoubleString, but empty or null input gives "" instead of
     * being returned unchanged.
     */
    public static String getFormattedPrice(String price) {
        if (!TextUtils.isEmpty(price)) {
            return String.valueOf(Math.round(Double.parseDouble(price)));
        } else {
            return "";
        }
    }

    /**
     * Stores the current time as the drop-off timestamp and sets the retarget flag, both in the
     * prime settings file through the application context. The write uses apply, so it finishes in
     * the background.
     */
    public static void writePrimeDropOff() {
        Context context = ETMarketApplication.getAppContext();
        final SharedPreferences dataObject = context.getSharedPreferences(context.getString(R.string.prime_settings_file), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = dataObject.edit();
        editor.putLong(context.getString(R.string.psf_dropoff_ts_pref), System.currentTimeMillis());
        editor.putBoolean(context.getString(R.string.psf_prime_retarget_pref), true);
        editor.apply();
    }

    /**
     * Returns null when the feature is off. Trial and plan cancellations each keep their own
     * counter, starting at 1. While the counter is between 1 and 3, the method returns a name
     * ending in that number and stores the counter plus one. Repeated calls therefore give _1, _2
     * and _3, and null from the fourth call on.
     */
    public static String getSurvicateEventName(Context context, boolean isTrial) {
        String survicateEvent = null;

        if (!SubscriptionManager.isSurvicateEnabled()) {
            return survicateEvent;
        }

        int count;
        if (isTrial)
            count = SubscriptionUtil.getIntPreferences(context, "SURVICATE_TRIAL_CANCEL_COUNT", 1);
        else
            count = SubscriptionUtil.getIntPreferences(context, "SURVICATE_PLAN_CANCEL_COUNT", 1);

        if (count > 0 && count < 4) {
            survicateEvent = isTrial ? "TrialRenew_Cancel_".concat(String.valueOf(count)) : "PlanRenew_Cancel_".concat(String.valueOf(count));
            if (isTrial)
                SubscriptionUtil.writeToPreferences(context, "SURVICATE_TRIAL_CANCEL_COUNT", count + 1);
            else
                SubscriptionUtil.writeToPreferences(context, "SURVICATE_PLAN_CANCEL_COUNT", count + 1);
        }
        return survicateEvent;

    }

    /**
     * Reports only logged-in users whose permission list is null or empty, and sends the stored
     * OAuth response as the event's detail so the failed grant can be inspected.
     */
    public static void trackOauthErrorUseCaseWithRetry(String actionName) {
        if (SubscriptionManager.isUserLoggedIn() && (SubscriptionManager.getPermissions() == null || SubscriptionManager.getPermissions().isEmpty())) {
            String oauthResponse = SubscriptionManager.getOauthJsonResponse();
            AnalyticsTracker.getInstance().trackEventsForGaAndSeldeLix("Paid User Issue Tracking", actionName, oauthResponse, true, null);
        }
    }
}
