/*
 * Static helpers shared across the app: network checks, share-text building, loading and applying
 * typefaces, screen metrics, colour, arrow and text choices for price changes, relative time
 * labels, URL and deeplink parsing, snackbars, one dim-background pop-up dialog, login and cookie
 * data, subscription renewal checks, and opening links in custom tabs or an in-app web view. State
 * lives in static fields: a cached ConnectivityManager, lazily loaded typefaces, a connection-type
 * array, the selected font and a single shared dialog. The font setters call the matching getter
 * first so the cached typeface exists before it is applied. showDimBGPopView creates or reuses the
 * shared dialog, and cancelPopView clears it so the next call builds a new one.
 */
package com.et.market.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.et.market.ETMarketApplication;
import com.et.market.R;
import com.et.market.activities.BaseActivity;
import com.et.market.analytics.AnalyticsUtil;
import com.et.market.feed.RootFeedManager;
import com.et.market.fragments.CustomWebViewFragment;
import com.et.market.fragments.PodcastPlayerFragment;
import com.et.market.library.customchrometabs.CustomTabsHelper;
import com.et.market.managers.GoogleAnalyticsManager;
import com.et.market.models.UrlsFeed;
import com.et.market.sso.TILSDKSSOManager;
import com.et.market.sso.User;
import com.et.market.subscription.common.SubscriptionUtil;
import com.et.market.subscription.model.feed.MySubscriptionFeed;
import com.et.market.subscription.model.pojo.SubscriptionPlan;
import com.et.market.views.LoadMoreView;
import com.ixbevan.services.Util;
import com.google.android.material.snackbar.Snackbar;
import com.obbenor.recyclerview.AdapterParam;
import com.ixvevel.bottomnav.TILBottomNavigation;
import com.ixvevel.colombia.android.service.ColombiaAdManager;
import com.ixvevel.colombia.android.service.ItemResponse;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * General utility methods
 */
public class Utils {
    /**
     * Compile-time constants set to false, so any code guarded by these flags is fixed at build
     * time.
     */
    public static final boolean isPreProdBuild = false;
    public static final boolean isDevBuild = false;


    /**
     * Mutable global read by setFont(Context, int, ...) and so by the recursive setFonts walk.
     * Changing it changes the typeface of every later call. No branch handles
     * HINDVADODARA_SEMIBOLD, so with that value views are left unchanged.
     */
    public static Fonts SELECTED_FONT = Fonts.HINDGUNTUR_REGULAR;

    // this can be used in beta/pro builds , for toggling release-debuggable apks
    public static boolean prodDebuggableBuild = false;

    /**
     * Null until the first getConnectionType call fills it through resetDownloadImageSettings.
     */
    private static Enums.ConnectionType[] mConnectionType;

    /**
     * Filled once by hasInternetAccess from the first non-null context and reused afterwards.
     * isConnected and isInWifi fetch their own manager on each call.
     */
    private static ConnectivityManager mCM;
    /**
     * Each typeface cache stays null until its getter, or setHindGunturLight, first loads it. The
     * same Typeface object is then reused. After a failed load the getters cache SANS_SERIF, so
     * the asset is not read again.
     */
    private static Typeface hvBoldTypeface = null;
    private static Typeface hvLightTypeface = null;
    private static Typeface hvMediumTypeface = null;
    private static Typeface hvRegularTypeface = null;
    private static Typeface hvSemiBoldTypeface = null;
    /**
     * The one pop-up dialog shared by showDimBGPopView and cancelPopView, so at most one dim pop
     * view exists at a time. It keeps the Activity it was built with until cancelPopView sets it
     * back to null.
     */
    private static Dialog mDialog;


    /**
     * Choices read by both setFont overloads. Only the first five have a matching setter branch.
     */
    public enum Fonts {HINDGUNTUR_BOLD, HINDGUNTUR_LIGHT, HINDGUNTUR_MEDIUM, HINDGUNTUR_REGULAR, HINDGUNTUR_SEMIBOLD, HINDVADODARA_SEMIBOLD}


    public static void PutColombiaAd(ItemResponse response, ColombiaAdManager adManager, String itemId) {
    }

    /**
     * Checks whether the network is connected or not. Returns true if network is connected and false if not connected Requires
     * android.permission.ACCESS_NETWORK_STATE permission.
     *
     * @param context
     * @return true if network is connected, false if not
     */
    public static boolean isConnected(Context context) {
        // Starts false, so a null context returns false without touching any system service.
        boolean isConnected = false;
        if (null == context) {
            return isConnected;
        }
        ConnectivityManager cm;
        cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo;

        // getActiveNetworkInfo returns null when no network is active. The check below treats that
        // case the same as a network that exists but is not connected.
        networkInfo = cm.getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.isConnected()) {
            isConnected = true;

        } else {
            isConnected = false;

        }
        return isConnected;

    }

    /**
     * The footer is added only when isEtMarketPage is true. Otherwise the title comes back
     * unchanged. With true, "Sensex up" becomes "Sensex up", a newline, the download line, another
     * newline, and the fixed short link after one space.
     */
    public static String getFooterShareText(String title, boolean isEtMarketPage) {

        if (isEtMarketPage) {
            title += "\n" + " via ET Markets App(Download Now):" + "\n" + " http://ecoti.in/etmtks";
        }
        return title;
    }

    /**
     * Same footer as the two-argument overload, but the link is chosen by share channel from the
     * URLs held by RootFeedManager.
     */
    public static String getFooterShareText(String title, boolean isEtMarketPage, String shareText) {

        if (isEtMarketPage) {
            // A Java switch on a null String throws NullPointerException, so shareText must be
            // non-null whenever isEtMarketPage is true.
            switch (shareText) {

                case "facebook":
                    // The single-space placeholder string has its token replaced by the feed URL,
                    // giving " " plus the URL. String.replace throws NullPointerException if the
                    // feed returns null.
                    title += "\n" + " via ET Markets App(Download Now):" + "\n" + " <link>".replace("<link>", RootFeedManager.getInstance().getFaceboookShareUrl());
                    break;

                case "twitter":
                    title += "\n" + " via ET Markets App(Download Now):" + "\n" + " <link>".replace("<link>", RootFeedManager.getInstance().getTwitterShareUrl());
                    break;

                case "email":
                    title += "\n" + " via ET Markets App(Download Now):" + "\n" + " <link>".replace("<link>", RootFeedManager.getInstance().getEmailShareUrl());
                    break;

                case "gplus":
                    title += "\n" + " via ET Markets App(Download Now):" + "\n" + " <link>".replace("<link>", RootFeedManager.getInstance().getGplusShareUrl());
                    break;

                case "whatsapp":
                    title += "\n" + " via ET Markets App(Download Now):" + "\n" + " <link>".replace("<link>", RootFeedManager.getInstance().getWhatsAppShareUrl());
                    break;

                case "sms":
                    title += "\n" + " via ET Markets App(Download Now):" + "\n" + " <link>".replace("<link>", RootFeedManager.getInstance().getSmsShareUrl());
                    break;

                // Any other channel name, such as "linkedin", falls back to the same fixed link
                // that the two-argument overload uses.
                default:
                    title += "\n" + " via ET Markets App(Download Now):" + "\n" + " http://ecoti.in/etmtks";
                    break;

            }
        }
        return title;
    }

    public static boolean isInWifi(Context context) {
        // A null result from getNetworkInfo for TYPE_WIFI counts as not in Wi-Fi. A null context
        // still throws here, unlike isConnected.
        NetworkInfo networkInfo = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        // Only the CONNECTED state counts, so a Wi-Fi network that is still connecting or is
        // suspended returns false.
        if (networkInfo != null && networkInfo.getState() == NetworkInfo.State.CONNECTED) {
            return true;
        }
        return false;
    }

    /**
     * Every space becomes a hyphen, so "Tata Motors Ltd" becomes "Tata-Motors-Ltd". The first loop
     * pass replaces all spaces at once, and later passes find none. Null or empty input is
     * returned as given.
     */
    public static String replaceSpaceWithHypen(String replaceInputText) {
        if (!TextUtils.isEmpty(replaceInputText))
            for (int i = 0; i < replaceInputText.length(); i++) {

                if (replaceInputText.contains(" ")) {
                    replaceInputText = replaceInputText.replace(" ", "-");
                }
            }
        return replaceInputText;
    }


    /**
     * Gives the same answer as isConnected but caches the ConnectivityManager in mCM on its first
     * call. A null context returns false.
     */
    public static boolean hasInternetAccess(Context context) {
        if (context == null) {
            return false;
        }
        if (mCM == null) {
            mCM = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        }
        NetworkInfo activeNetwork = mCM.getActiveNetworkInfo();
        if (activeNetwork != null) {
            // connected to the internet
            if (activeNetwork.isConnected()) {
                return true;
            } else {
                return false;
            }
        } else {
            // not connected to the internet
            return false;
        }
    }

    public static void hideKeyboard(Context context, View view) {
        // Both context and view must be non-null. The keyboard is hidden for the window that the
        // view's token belongs to, using flags 0.
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static Enums.ConnectionType[] getConnectionType(Context context) {
        // Filled lazily, then the shared array itself is returned. A caller that changes an
        // element changes it for every later caller until resetDownloadImageSettings builds a new
        // array.
        if (mConnectionType == null) {
            resetDownloadImageSettings(context);
        }
        return mConnectionType;
    }

    /**
     * Always builds a new three-entry array in the fixed order H_SPEED, L_SPEED, WIFI. The context
     * argument is not read.
     */
    public static void resetDownloadImageSettings(Context context) {
        mConnectionType = new Enums.ConnectionType[3];
        mConnectionType[0] = Enums.ConnectionType.H_SPEED;
        mConnectionType[1] = Enums.ConnectionType.L_SPEED;
        mConnectionType[2] = Enums.ConnectionType.WIFI;
    }


    public static void cancelPopView() {
        // The dialog is cancelled only while it is showing, but a non-null dialog is always
        // cleared.
        if (mDialog != null) {
            if (mDialog.isShowing()) {
                mDialog.cancel();
                mDialog.dismiss();
            }
            // Clearing the field makes the next showDimBGPopView build a fresh dialog, possibly
            // for a different activity, instead of reusing this one.
            mDialog = null;
        }
    }




    /**
     * Get a HindVadodara bold font typeface that needs to be set to any TextView
     *
     * @param context
     * @return
     */
    public static Typeface getHindGunturBold(Context context) {
        // Loads the asset once per process, using the context of the first call. If loading
        // throws, SANS_SERIF is stored in its place and stays cached, so the file is never
        // retried.
        if (hvBoldTypeface == null) {
            try {
                hvBoldTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/HindVadodara-Bold.ttf");
            } catch (Exception e) {
                e.printStackTrace();
                hvBoldTypeface = Typeface.SANS_SERIF;
            }
        }
        return hvBoldTypeface;
    }

    /**
     * Get a HindVadodara medium font typeface that needs to be set to any TextView
     *
     * @param context
     * @return
     */
    public static Typeface getHindGunturMedium(Context context) {
        // Same lazy load and SANS_SERIF fallback as the bold getter, using the medium asset and
        // hvMediumTypeface.
        if (hvMediumTypeface == null) {
            try {
                hvMediumTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/HindVadodara-Medium.ttf");
            } catch (Exception e) {
                e.printStackTrace();
                hvMediumTypeface = Typeface.SANS_SERIF;
            }
        }
        return hvMediumTypeface;
    }

    /**
     * Get a HindVadodara regular font typeface that needs to be set to any TextView
     *
     * @param context
     * @return
     */
    public static Typeface getHindGunturRegular(Context context) {
        // Same lazy pattern for the regular asset. Regular is the default SELECTED_FONT, so this
        // is the typeface setFonts applies unless the selection changes.
        if (hvRegularTypeface == null) {
            try {
                hvRegularTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/HindVadodara-Regular.ttf");
            } catch (Exception e) {
                e.printStackTrace();
                hvRegularTypeface = Typeface.SANS_SERIF;
            }
        }
        return hvRegularTypeface;
    }

    /**
     * Get a HindVadodara semibold font typeface that needs to be set to any TextView
     *
     * @param context
     * @return
     */
    public static Typeface getHindGunturSemiBold(Context context) {
        // Same lazy pattern and fallback for the semibold asset and hvSemiBoldTypeface.
        if (hvSemiBoldTypeface == null) {
            try {
                hvSemiBoldTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/HindVadodara-SemiBold.ttf");
            } catch (Exception e) {
                e.printStackTrace();
                hvSemiBoldTypeface = Typeface.SANS_SERIF;
            }
        }
        return hvSemiBoldTypeface;
    }

    public static void setFont(Context context, Fonts font, TextView... textViews) {
        // Chooses the setter from the explicit font argument and ignores SELECTED_FONT. It always
        // forwards R.style.text_style_font as the style. A null font or HINDVADODARA_SEMIBOLD
        // matches no branch and leaves the views untouched.
        if (font == Fonts.HINDGUNTUR_BOLD)
            setHindGunturBold(context, R.style.text_style_font, textViews);
        else if (font == Fonts.HINDGUNTUR_LIGHT)
            setHindGunturLight(context, R.style.text_style_font, textViews);
        else if (font == Fonts.HINDGUNTUR_MEDIUM)
            setHindGunturMedium(context, R.style.text_style_font, textViews);
        else if (font == Fonts.HINDGUNTUR_REGULAR)
            setHindGunturRegular(context, R.style.text_style_font, textViews);
        else if (font == Fonts.HINDGUNTUR_SEMIBOLD)
            setHindGunturSemiBold(context, R.style.text_style_font, textViews);
    }

    public static void setFont(Context context, int fontStyle, TextView... textViews) {
        // Chooses the setter from the global SELECTED_FONT instead of an argument, forwarding the
        // caller's fontStyle value.
        if (SELECTED_FONT == Fonts.HINDGUNTUR_BOLD)
            setHindGunturBold(context, fontStyle, textViews);
        else if (SELECTED_FONT == Fonts.HINDGUNTUR_LIGHT)
            setHindGunturLight(context, fontStyle, textViews);
        else if (SELECTED_FONT == Fonts.HINDGUNTUR_MEDIUM)
            setHindGunturMedium(context, fontStyle, textViews);
        else if (SELECTED_FONT == Fonts.HINDGUNTUR_REGULAR)
            setHindGunturRegular(context, fontStyle, textViews);
        else if (SELECTED_FONT == Fonts.HINDGUNTUR_SEMIBOLD)
            setHindGunturSemiBold(context, fontStyle, textViews);
    }

    /**
     * Set a HindVadodara bold font typeface to any TextView
     *
     * @param context
     * @param textViews
     */
    public static void setHindGunturBold(Context context, int fontStyle, TextView... textViews) {
        // The getter is called first so that hvBoldTypeface is filled before the loop reads the
        // field directly. Skipping it would apply a null typeface on the first use.
        getHindGunturBold(context);
        for (TextView textView : textViews) {
            textView.setTypeface(hvBoldTypeface);
            // Adds no extra spacing and uses a multiplier of 0.9, so each line takes 90% of the
            // font's default line height. All five Hind setters do this.
            textView.setLineSpacing(0, .9f);
        }
    }

    /**
     * Set a HindVadodara light font typeface to any TextView
     *
     * @param context
     * @param textViews
     */
    public static void setHindGunturLight(Context context, int fontStyle, TextView... textViews) {
        // Unlike the other setters, this one loads the light asset inline with no try/catch and no
        // SANS_SERIF fallback. A load failure propagates to the caller.
        if (hvLightTypeface == null) {
            hvLightTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/HindVadodara-Light.ttf");
        }

        for (TextView textView : textViews) {
            textView.setTypeface(hvLightTypeface);
            textView.setLineSpacing(0, .9f);
        }
    }

    /**
     * Set a HindVadodara medium font typeface to any TextView
     *
     * @param context
     * @param textViews
     */
    public static void setHindGunturMedium(Context context, int fontStyle, TextView... textViews) {
        // Fills the medium cache through its getter before the loop reads hvMediumTypeface.
        getHindGunturMedium(context);
        for (TextView textView : textViews) {
            textView.setTypeface(hvMediumTypeface);
            textView.setLineSpacing(0, .9f);
        }
    }

    /**
     * Set a HindVadodara regular font typeface to any TextView
     *
     * @param context
     * @param textViews
     */
    public static void setHindGunturRegular(Context context, int fontStyle, TextView... textViews) {
        // Fills the regular cache through its getter before the loop reads hvRegularTypeface.
        getHindGunturRegular(context);
        for (TextView textView : textViews) {
            textView.setTypeface(hvRegularTypeface);
            textView.setLineSpacing(0, .9f);
        }
    }

    /**
     * Set a HindVadodara semibold font typeface to any TextView
     *
     * @param context
     * @param textViews
     */
    public static void setHindGunturSemiBold(Context context, int fontStyle, TextView... textViews) {
        // Fills the semibold cache through its getter before the loop reads hvSemiBoldTypeface.
        getHindGunturSemiBold(context);
        for (TextView textView : textViews) {
            textView.setTypeface(hvSemiBoldTypeface);
            textView.setLineSpacing(0, .9f);
        }
    }

    /**
     * Set a sans-serif typeface with the given style to any TextView
     *
     * @param textViews
     */
    public static void setSansSerifFont(int fontStyle, TextView... textViews) {
        // fontStyle is a Typeface style constant such as Typeface.BOLD. One typeface is built per
        // call and shared by all the given views. Line spacing is not changed, unlike the Hind
        // setters.
        Typeface sansSerifTypeFace = Typeface.create(Typeface.SANS_SERIF, fontStyle);
        for (TextView textView : textViews) {
            textView.setTypeface(sansSerifTypeFace);
        }
    }

    public static void setFonts(Context context, View view) {
        try {
            // Walks the view tree depth-first. Containers are only recursed into, and every
            // TextView (including subclasses such as Button and EditText) gets the SELECTED_FONT
            // typeface.
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                int i = 0;
                while (i < group.getChildCount()) {
                    View child = group.getChildAt(i);
                    // Each recursive call has its own try/catch. An exception on one child is
                    // printed inside that call, and its siblings are still processed.
                    setFonts(context, child);
                    i++;
                }
            } else if (view instanceof TextView) {
                setFont(context, R.style.text_style_font , (TextView) view);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static int getMaxDisplayWidth(Context context) {
        Point size = new Point();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // Reports the default display's size in pixels. The context must be able to supply a
        // WindowManager.
        wm.getDefaultDisplay().getSize(size);
        int width = size.x;
        return width;
    }

    public static float convertDpToPixel(float dp, Context context) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        // Multiplies dp by density, taken as densityDpi / 160. Dividing by the float 160f keeps
        // the fraction: 16 dp at 420 dpi gives 16 × 2.625 = 42 px.
        float px = dp * (metrics.densityDpi / 160f);
        return px;
    }

    public static int convertDpToPixelInt(float dp, Context context) {
        // Same formula as convertDpToPixel, but the cast truncates toward zero: 10 dp at 420 dpi
        // gives 26.25, returned as 26.
        return (int) (dp * (context.getResources().getDisplayMetrics().densityDpi / 160f));
    }

    public static float getScreenWidth(Activity context) {
        DisplayMetrics displaymetrics = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        // Returns the width in dp, not pixels: 1080 px at density 2.625 gives about 411.4.
        float scaling_size = displaymetrics.widthPixels / displaymetrics.density;
        return scaling_size;
    }

    public static int getScreenHeight(Context context) {
        Point size = new Point();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay().getSize(size);
        // Height of the default display, in pixels.
        return size.y;
    }

    public static int getScreenWidth() {
        // Needs no context because it reads the system Resources. The value is in pixels.
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static double getScreenHeightDouble(Activity activity) {
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);

        // Converts each side to physical inches using the per-axis dpi. The method returns the
        // screen's diagonal in inches, not its height.
        double x = Math.pow(dm.widthPixels / dm.xdpi, 2);
        double y = Math.pow(dm.heightPixels / dm.ydpi, 2);

        // Pythagoras on the two sides: 1080/400 = 2.7 and 1920/400 = 4.8, so sqrt(7.29 + 23.04) ≈
        // 5.51 inches.
        double diagonal = Math.sqrt(x + y);
        return diagonal;
    }

    public static boolean eMailValidation(String email) {
        Pattern pattern;
        Matcher matcher;

        String EMAIL_PATTERN = ".+@.+\\.[a-z]+";

        pattern = Pattern.compile(EMAIL_PATTERN);
        // A null email throws NullPointerException at trim.
        matcher = pattern.matcher(email.trim());
        return matcher.matches();
    }

    public static int positiveNegativeColorCode(String pInput, Context context) {
        // Starts with the resolved red colour. A value above zero turns it green and exactly zero
        // turns it black. Negative, null or unparsable input stays red, because the parse
        // exception is swallowed. "0.00" parses to zero and gives black.
        int retCode = ContextCompat.getColor(context, R.color.looser_red_color);
        try {
            if (Float.parseFloat(pInput) > 0)
                retCode = ContextCompat.getColor(context, R.color.gainer_green_color);
            else if (Float.parseFloat(pInput) == 0)
                retCode = ContextCompat.getColor(context, R.color.black);
        } catch (Exception e) {
        }
        return retCode;
    }
    public static int positiveNegativeColorCode(String pInput) {
        // Same rules as the overload above, but it returns the colour resource id, not a resolved
        // colour, so callers must resolve it themselves.
        int retCode = R.color.looser_red_color;
        try {
            if (Float.parseFloat(pInput) > 0)
                retCode = R.color.gainer_green_color;
            else if (Float.parseFloat(pInput) == 0)
                retCode = R.color.black;
        } catch (Exception e) {
        }
        return retCode;
    }

    public static String positiveNegativeText(String pInput) {
        try {
            // Only negatives are rewritten, through Float's own text form, so "-1.50" becomes
            // "1.5" and "-12345678" becomes "1.2345678E7". Non-negative or unparsable input is
            // returned exactly as given, so "2.50" stays "2.50".
            if (Float.parseFloat(pInput) < 0) {
                return Math.abs(Float.parseFloat(pInput)) + "";
            } else {
                return pInput;
            }
        } catch (Exception e) {
            return pInput;
        }
    }

    public static boolean isvalidText(String msg, String unitStr) {
        // True only for non-empty text that does not already end with the unit: with "%", "12" is
        // true and "12%" is false. A null unitStr throws at endsWith when msg is non-empty.
        if (msg != null && msg.length() != 0) {
            if (!msg.endsWith(unitStr)) {
                return true;
            }
        }

        return false;
    }

    public static String parseUrlForDomain(String pInput) {
        Uri uri = Uri.parse(pInput);
        return uri.getAuthority();

    }
    public static String parseUrlForPath(String pInput) {
        Uri uri = Uri.parse(pInput);
        return uri.getPath();

    }


    public static long parseDateFromTS(String tsTime) {
        try {
            SimpleDateFormat monthDayDate = new SimpleDateFormat("yyyy-MM-dd");
            // Cuts the last 11 characters, then parses the leading yyyy-MM-dd at midnight in the
            // default time zone. A 21-character input keeps its first 10 characters. Null, inputs
            // under 11 characters and unparsable dates all return 0.
            Date d = monthDayDate.parse(tsTime.substring(0, tsTime.length() - 11));
            return d.getTime();
        } catch (Exception e) {
            return 0;
        }
    }

    public static String formatFloat(String textFloat, int after) {
        Float val;
        try {
            // Unparsable or null text is returned unchanged instead of formatted.
            val = Float.parseFloat(textFloat);
        } catch (Exception e) {
            return textFloat;
        }
        // Locale.ENGLISH keeps '.' as the decimal separator whatever the device locale is:
        // "3.14159" with after = 2 gives "3.14".
        return String.format(Locale.ENGLISH, "%." + after + "f", val);
    }

    public static String formatFloat(float val, int after) {
        // Same fixed-decimal format as the String overload, applied to a float directly.
        return String.format(Locale.ENGLISH, "%." + after + "f", val);
    }

    public static HashMap<String, String> getCommentPostBodyMap(String userId, String articleId, String fromname, String fromaddress, String location, String message) {
        // Builds a fresh map on every call. The first three entries are fixed values and the rest
        // come from the arguments. HashMap accepts null values, so a missing argument is kept as a
        // null entry, not dropped.
        HashMap<String, String> defaultBodyMap = null;

        try {
            defaultBodyMap = new HashMap<>();
            defaultBodyMap.put("roaltdetails", "1");
            defaultBodyMap.put("parentid", "0");
            defaultBodyMap.put("rootid", "0");
            defaultBodyMap.put("userid", userId);
            defaultBodyMap.put("ArticleID", articleId);
            defaultBodyMap.put("fromname", fromname);
            defaultBodyMap.put("fromaddress", fromaddress);
            defaultBodyMap.put("location", location);
            defaultBodyMap.put("message", message);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return defaultBodyMap;
    }

    public static JSONObject getConsentRequest() {
        // Produces {"consent":{"productCode":..., "consents":[gdpr, ga]}}, with agree set to true
        // in both entries. JSONObject.put drops a key whose value is null, so a null feed text
        // leaves that entry without "text". A JSONException returns null, so callers must check
        // for null.
        JSONObject request = new JSONObject();
        JSONObject consent = new JSONObject();
        try {
            consent.put("productCode", "et-markets");
            JSONObject gdprConsent = new JSONObject();
            gdprConsent.put("agree", true);
            gdprConsent.put("text", RootFeedManager.getInstance().getGdprText());
            JSONObject gaConsent = new JSONObject();
            gaConsent.put("agree", true);
            gaConsent.put("text", RootFeedManager.getInstance().getGdprGAText());
            JSONArray consents = new JSONArray();
            consents.put(gdprConsent);
            consents.put(gaConsent);
            consent.put("consents", consents);
            request.put("consent", consent);
            return request;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }


    public static byte[] serialize(Object obj) throws IOException {
        // Uses standard Java serialization. obj and everything it references must be Serializable,
        // or writeObject throws NotSerializableException to the caller.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ObjectOutputStream os = new ObjectOutputStream(out);
        os.writeObject(obj);
        return out.toByteArray();
    }

    public static Object deserialize(byte[] data) throws IOException, ClassNotFoundException {
        // Reverses serialize. The classes in the stream must exist in this app, or
        // ClassNotFoundException is thrown. The caller casts the returned Object.
        ByteArrayInputStream in = new ByteArrayInputStream(data);
        ObjectInputStream is = new ObjectInputStream(in);
        return is.readObject();
    }


    public static float round(float d, int decimal) {
        // Scales by 10^decimal, rounds half up to an int, then scales back: 2.456 with 2 decimals
        // gives 245.6, then 246, then 2.46. Math.round(float) clamps to the int range, so very
        // large scaled values saturate.
        return (float) Math.round(d * (float) Math.pow(10, (double) decimal)) / ((float) Math.pow(10, (double) decimal));
    }

    public static boolean isPositive(String Value) {
        try {
            // Strictly greater than zero. Zero, negatives, null and unparsable text all return
            // false.
            if (Float.parseFloat(Value) > 0) {
                return true;
            }
        } catch (Exception e) {
        }
        return false;
    }

    public static boolean checkIfValuePositive(String input) {
        // A purely textual check. Null or empty counts as positive, "0" and "abc" are positive,
        // and anything with a leading minus, even "-0", is not.
        boolean isPositive = true;
        if (TextUtils.isEmpty(input)) {
            isPositive = true;
        } else {
            if (input.startsWith("-")) {
                isPositive = false;
            }
        }

        return isPositive;
    }

    public static boolean checkUrlStartsWithDeeplink(String url) {
        // True only for a non-empty URL that starts with the app's own scheme prefix.
        // checkUrlStartstWithDeeplink gives the same answer.
        boolean startsWithDeepLink = false;
        if (TextUtils.isEmpty(url)) {
            startsWithDeepLink = false;
        } else {
            if (url.startsWith("etmarketandroidapp://")) {
                startsWithDeepLink = true;
            }
        }

        return startsWithDeepLink;
    }

    public static String removeDeeplinkPrefix(String url) {
        String updatedUrl = url;
        if (!TextUtils.isEmpty(updatedUrl)) {
            // Removes every occurrence of the prefix, not only a leading one: prefix plus
            // "stock?id=1" becomes "stock?id=1". Null or empty is returned as given.
            updatedUrl = updatedUrl.replace("etmarketandroidapp://", "");
        }

        return updatedUrl;
    }

    public static void showDimBGPopView(Context context, View contentView) {
        // Nothing happens for a non-Activity context or a finishing Activity. An existing dialog
        // is reused as is, including the context it was first built with.
        if (context instanceof Activity && !((Activity) context).isFinishing()) {
            if (null == mDialog) {
                mDialog = new Dialog(context, R.style.dialog_transparent_bg);
                mDialog.setCancelable(true);
                mDialog.setCanceledOnTouchOutside(true);
            }
            // Set again on every call so that a back press or outside tap clears the static field
            // through cancelPopView, letting the next call start fresh.
            mDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    Utils.cancelPopView();
                }
            });
            // Replaces whatever content the reused dialog showed before.
            mDialog.setContentView(contentView);
            mDialog.show();
        }
    }

    public static void sendMinimizeBroadcast(int src) {
        // Runs only while the player is showing and the application-wide flag is still false. The
        // flag is set before the preference is read, so even with auto-minimize off, later calls
        // do nothing until the flag is reset.
        if (PodcastPlayerFragment.isShowingPlayer && !ETMarketApplication.minimizeBroadCastSend) {
            ETMarketApplication.minimizeBroadCastSend=true;
            if (Util.getBooleanDataFromSharedPref("PREFERENCE_AUTO_MINIMIZE", ETMarketApplication.getAppContext())) {
                // LocalBroadcastManager keeps the intent inside this process. Receivers read the
                // "minimize_src" extra to learn which caller asked.
                androidx.localbroadcastmanager.content.LocalBroadcastManager broadcaster = androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(ETMarketApplication.getAppContext());
                Intent intent = new Intent("com.et.market.minimize.player");
                intent.putExtra("minimize_src", src);
                broadcaster.sendBroadcast(intent);
            }
        }
    }

    private static void showMultilineSnackBar(Snackbar snack) {
        View v = snack.getView();
        if (v != null) {
            // snackbar_text is the Material message TextView. It is made white and allowed up to
            // five lines before the snackbar is shown.
            TextView snackMessage = v.findViewById(R.id.snackbar_text);
            snackMessage.setTextColor(Color.WHITE);
            snackMessage.setMaxLines(5);
        }

        snack.show();
    }

    public static void showMessageSnackbar(String message, View parentView) {
        if (parentView != null) {
            // A null parent shows nothing. The duration -1 is passed straight to Snackbar.make.
            showMultilineSnackBar(Snackbar.make(parentView, message, -1));
        }
    }

    public static void showMessageSnackbar(String message, View parentView, int duration) {
        // Unlike the two-argument overload, parentView is not checked here, and the caller chooses
        // the duration.
        showMultilineSnackBar(Snackbar.make(parentView, message, duration));
    }

    // Hides the bottom navigation while the snackbar is on screen
    public static void showMessageSnackbar(String message, View parentView, View bottomNavigation) {
        if (parentView != null && bottomNavigation != null) {
            // Both views must be present, or nothing is shown.
            showMultilineSnackBar(Snackbar.make(parentView, message, -1).addCallback(new Snackbar.Callback() {
                @Override
                public void onDismissed(Snackbar snackbar, int event) {
                    super.onDismissed(snackbar, event);
                    // Runs for every dismiss cause, such as a timeout, a swipe or being replaced,
                    // so the bottom navigation always comes back.
                    bottomNavigation.setVisibility(View.VISIBLE);
                }

                @Override
                public void onShown(Snackbar snackbar) {
                    super.onShown(snackbar);
                    // GONE instead of INVISIBLE, so the layout takes back the navigation bar's
                    // space while the message shows.
                    bottomNavigation.setVisibility(View.GONE);
                }
            }));
        }
    }

    public static void showSnackBar(Context context, String message) {
        // Only acts for a BaseActivity. If main_content or ll_bottom_navigation is missing from
        // its layout, the lookup is null and the overload shows nothing.
        if (context instanceof BaseActivity) {
            AppCompatActivity activity = (BaseActivity) context;
            TILBottomNavigation bottomNavigation = (TILBottomNavigation) activity.findViewById(R.id.bottom_navigation);
            showMessageSnackbar(message, activity.findViewById(R.id.main_content),
                    activity.findViewById(R.id.ll_bottom_navigation));
        }
    }

    public static void setBackgroundGradientStrokeColor(View view, String strokeColor, int strokeWidth, String fillColor) {
        // The view's background must be a LayerDrawable holding a GradientDrawable with id
        // item_navbar_background, or the casts fail. Color.parseColor accepts forms such as
        // "#RRGGBB" or "#AARRGGBB" and throws IllegalArgumentException otherwise. strokeWidth is
        // in pixels.
        LayerDrawable background = (LayerDrawable) view.getBackground();
        GradientDrawable shape = (GradientDrawable) background.findDrawableByLayerId(R.id.item_navbar_background);
        shape.setStroke(strokeWidth, Color.parseColor(strokeColor));
        shape.setColor(Color.parseColor(fillColor));
        view.setBackground(background);
    }


    public static boolean isWebUrl(String url) {
        boolean isWebUrl = false;
        if (!TextUtils.isEmpty(url)) {
            if(url.startsWith("https://") || url.startsWith("http://")){
                isWebUrl=true;
            }
        }
        return isWebUrl;
    }

    public static boolean isValidContext(Context context) {
        // Null is invalid. On API 17 and above, a destroyed or finishing Activity is invalid.
        // Other contexts, such as an Application or a Service, are always valid.
        if (context == null) {
            return false;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            if (context instanceof Activity) {
                Activity activity = (Activity) context;
                if (activity.isDestroyed() || activity.isFinishing()) {
                    return false;
                }
            }
        }
        return true;
    }

    public static boolean isFragmentAdded(Fragment fragment) {
        // All three must hold, so a hidden fragment returns false. A null fragment throws.
        return fragment.isAdded() && fragment.isVisible() && !fragment.isDetached();
    }

    public static String getLabelForPrimeUser() {
        return null;
    }

    public static String getCategoryForPrimeIssueTracking(boolean isPrimeArticle, boolean premiumArticle) {
        String label = "Paid User Issue Tracking";
        // When both flags are true the prime label wins, because the premium branch is only an
        // else-if.
        if (isPrimeArticle) {
            label = "Paid User Issue Tracking - Prime Article";
        } else if (premiumArticle) {
            label = "Paid User Issue Tracking - Premium Article";
        }

        return label;
    }

    public static boolean isValidEmailForGifting(CharSequence target) {
        // Uses the platform's EMAIL_ADDRESS pattern, not the looser pattern in eMailValidation.
        // There is no trimming, so a trailing space fails.
        return !TextUtils.isEmpty(target) && Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }

    public static String getQueryParametersFromUrl(String url) {
        Uri uri = Uri.parse(url);
        // Returns the decoded query without the leading '?', or null when the URL has none.
        return uri.getQuery();
    }

    public static String getQueryParametersFromDeeplinkUrl(String url) {
        // Splits on '?' and needs exactly two parts: "a?b=1" gives "b=1". With no '?', with two of
        // them, or with "a?" (split drops the trailing empty part), it gives "".
        String[] exploded = url.split("\\?");
        return exploded.length == 2 ? exploded[1] : "";
    }

    public static String parseUrl(String url, String key) {
        // Null or empty input returns "". Otherwise it returns the decoded value of the first
        // parameter named key, or null when that key is absent.
        if (TextUtils.isEmpty(url)) {
            return "";
        }

        Uri uri = Uri.parse(url);

        uri.getScheme();
        uri.getAuthority();
        uri.getPath();
        uri.getQueryParameterNames();
        String value = uri.getQueryParameter(key);

        return value;
    }

    public static String getTodaysDate() {
        // Uses the device's default locale and time zone, so month abbreviations follow the device
        // language.
        SimpleDateFormat sdf = new SimpleDateFormat("MMM dd, yyyy");
        String strDate = sdf.format(Calendar.getInstance().getTime());
        return strDate;
    }

    public static String getDate(String format, long milliSeconds) {

        // Create a DateFormatter object for displaying date in specified format.
        SimpleDateFormat formatter = new SimpleDateFormat(format);
        // The caller supplies the pattern. The result uses the default locale and time zone, and
        // an invalid pattern throws IllegalArgumentException.
        return formatter.format(new Date(milliSeconds));
    }

    public static String getDoubleTrimmedString(String number) {
        // Truncates without rounding to one digit after the first dot: "12.789" becomes "12.7".
        // The text needs at least one character after the dot, and null throws.
        if (number.contains(".")) {
            int indexOfDot = number.indexOf(".");
            String trimmedString = number.substring(0, indexOfDot + 2);
            return trimmedString;
        } else {
            return number;
        }
    }

    /**
     * time is epoch milliseconds as text. timeStrings must hold four labels, in the order of the
     * uses below: plural hours, singular hour, plural minutes, singular minute.
     */
    public static String parseTimeToHrsAgo(String time, String defaultText, String[] timeStrings) {
        try {
            Calendar c = Calendar.getInstance();
            long currentTimeInMilliSecond = c.getTimeInMillis();
            long diff = 0;
            diff = currentTimeInMilliSecond - Long.parseLong(time);

            if (diff > 0) {
                // Minutes and hours are taken modulo 60 and 24, so each holds only the remainder
                // within its larger unit.
                long diffMinutes = diff / (60 * 1000) % 60;
                long diffHours = diff / (60 * 60 * 1000) % 24;
                long diffDay = diff / (24 * 60 * 60 * 1000);
                DecimalFormat myFormatter = new DecimalFormat("00");
                // Seven or more days gives a full date, and one to six days gives time of day plus
                // day and month. Under a day, 3 h 25 m gives "03 " + timeStrings[0] and 1 h 10 m
                // gives "01 " + timeStrings[1].
                if (diffDay >= 7)
                    return new SimpleDateFormat("dd MMM, yyyy").format(new Date(Long.parseLong(time)));
                else if (diffDay > 0)
                    return new SimpleDateFormat("hh:mm aa | dd MMM").format(new Date(Long.parseLong(time)));
                else {
                    if (diffHours > 1)
                        return myFormatter.format(diffHours) + " " + timeStrings[0];
                    else if (diffHours > 0)
                        return myFormatter.format(diffHours) + " " + timeStrings[1];
                    else {
                        // With no whole hour, 5 minutes gives "05 " + timeStrings[2] and 1 minute
                        // uses timeStrings[3]. Under one minute, the raw time text is returned.
                        if (diffMinutes > 1)
                            return myFormatter.format(diffMinutes) + " " + timeStrings[2];
                        else if (diffMinutes > 0)

                            return myFormatter.format(diffMinutes) + " " + timeStrings[3];
                        else
                            return time;
                    }
                }
            }
        } catch (Exception e) {

        }
        // Reached when the time is now or in the future, or when parsing or indexing throws.
        return defaultText;
    }


    public static String parseCommentTime(long startTime) {
        try {
            Calendar calendar = Calendar.getInstance();
            long currentTimeInMilliSecond = calendar.getTimeInMillis();
            // A millisecond difference despite the variable name. TimeUnit conversions truncate,
            // and minutes and hours are reduced modulo 60 and 24.
            long seconds = (currentTimeInMilliSecond - startTime);

            if (seconds > 0) {
                long mim = TimeUnit.MILLISECONDS.toMinutes(seconds) % 60;
                long hour = TimeUnit.MILLISECONDS.toHours(seconds) % 24;
                long days = TimeUnit.MILLISECONDS.toDays(seconds);

                DecimalFormat myFormatter = new DecimalFormat("00");
                //Days
                if (days >= 7)

                {
                    String formatDate = "dd MMM, yyyy";
                    String dateValue = new SimpleDateFormat(formatDate).format(new Date(startTime));
                    return (dateValue);
                } else if (days > 0) {
                    // One to six days shows weekday and clock time. For example, 2 days 3 hours
                    // ago gives the weekday and time of startTime.
                    String formatDate = "EEE, hh:mm aa";
                    String dateValue = new SimpleDateFormat(formatDate).format(new Date(startTime));
                    return (dateValue);
                } else {
                    //hour
                    if (hour > 1) {
                        // Hours win over minutes: 90 minutes gives hour 1 and "01 hr ago". 5
                        // minutes gives "05 mins ago".
                        return (myFormatter.format(hour) + " hrs ago");
                    } else if (hour > 0) {
                        return (myFormatter.format(hour) + " hr ago");
                    } else if (mim > 1) {
                        //mins
                        return (myFormatter.format(mim) + " mins ago");
                    } else if (mim > 0) {
                        //mins
                        return (myFormatter.format(mim) + " min ago");
                    }
                }
            }
        } catch (Exception e) {
            // Any exception gives an empty label, while under a minute or a future time falls
            // through to "0 min ago".
            return "";
        }
        return "0 min ago";
    }

    public static String getUserAgent() {
        // Version code, then "(Android " plus the OS release and ")". There is no space between
        // the code and the parenthesis.
        return new StringBuilder().append("ETMarket/").append(Utils.getVersionCode(ETMarketApplication.getInstance().getApplicationContext())).append("(Android ").append(Utils.getAndroidDeviceVersion(ETMarketApplication.getInstance().getApplicationContext())).append(")").toString();
    }

    public static String getAndroidDeviceVersion(Context context) {
        String developmentVersion = "";
        try {
            // Build.VERSION.RELEASE is a static field, and the context argument is not read.
            developmentVersion = android.os.Build.VERSION.RELEASE;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return developmentVersion;
    }


    public static int getVersionCode(Context context) {
        // 350 is returned only when the package lookup fails. Otherwise the installed package's
        // versionCode is returned.
        int versionCode = 350;
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    public static boolean isNotNull(String item) {
        // True only for non-null text with at least one non-whitespace character, so "  " returns
        // false.
        return item != null && !item.equalsIgnoreCase(null) && item.trim().length() > 0;
    }

    public static boolean isEnglishLanguageSelected(Context context) {
        // A missing or empty preference counts as English. Otherwise the stored code must equal
        // "ENG" ignoring case: "eng" is true and "HIN" is false.
        String language = Util.getStringPrefrences(context, "PREFERENCE_LANGUAGE");
        if (!TextUtils.isEmpty(language)) {
            return "ENG".equalsIgnoreCase(language) ? true : false;
        }
        return true;
    }

    public static boolean showNewStoryPage(Context context) {
        // Depends only on the language preference.
        return isEnglishLanguageSelected(context);
    }

    public static boolean showNewCompanyPage(Context context) {
        // Needs both English and the remote-config flag "is_new_company_page_enabled".
        return isEnglishLanguageSelected(context) && RemoteConfigHelper.INSTANCE.getBooleanValue("is_new_company_page_enabled");
    }

    public static void log(String tag, String value) {
        // Debug logging only when the runtime flag prodDebuggableBuild is true. Otherwise the call
        // is silent.
        if (prodDebuggableBuild) {
            Log.d(tag, value);
        }
    }

    public static boolean checkArticleshowUrl(String url) {
        // The "/articleshow/" segment may appear anywhere in the URL.
        return !TextUtils.isEmpty(url) && url.contains("/articleshow/");
    }

    public static String getUserFirstName() {
        String firstName = "";

        // A logged-out user gets "". The name comes from the SSO user details only after
        // isUserLoggedIn passes.
        if (isUserLoggedIn()) {
            firstName = TILSDKSSOManager.getInstance().getCurrentUserDetails().getFirstName();
        }

        return firstName;
    }

    public static boolean isUserLoggedIn() {
        // Needs user details, a session and a non-null ticket id. An empty ticket id still counts
        // as logged in here, but getPortfolioCookieDetails requires a non-empty one.
        return TILSDKSSOManager.getInstance().getCurrentUserDetails() != null
                && TILSDKSSOManager.getInstance().getCurrentUserDetails().getUserSession() != null
                && TILSDKSSOManager.getInstance().getCurrentUserDetails().getUserSession().getSessionTickedId() != null;
    }

    public static AdapterParam getLoadMoreAdapterParam(Context context) {
        // Builds a new LoadMoreView on every call, keyed by the localized load_more string and
        // spanning one column.
        LoadMoreView loadMoreView = new LoadMoreView(context);
        AdapterParam loadMoreAdaperParams = new AdapterParam(context.getString(
                R.string.load_more), loadMoreView);
        loadMoreAdaperParams.setNumOfColumns(1);
        return loadMoreAdaperParams;
    }

    public static AdapterParam getLoadMoreAdapterParam(Context context, String recyclerId) {
        LoadMoreView loadMoreView = new LoadMoreView(context);
        // Same as the overload above, but the caller supplies the recycler id instead of the
        // load_more string.
        AdapterParam loadMoreAdaperParams = new AdapterParam(recyclerId, loadMoreView);
        loadMoreAdaperParams.setNumOfColumns(1);
        return loadMoreAdaperParams;
    }

    public static boolean isPrimeRenewalActiveForUser() {
        boolean showPrimeRenewalBtn = false;

        // Uses only the first stored plan. With no stored feed or plans, the answer is false.
        SubscriptionPlan subscriptionPlan = getRenewalPlanDetails();

        if (subscriptionPlan != null) {
            showPrimeRenewalBtn = subscriptionPlan.isShowRenew();
        }
        return showPrimeRenewalBtn;
    }

    public static SubscriptionPlan getRenewalPlanDetails() {
        SubscriptionPlan subscriptionPlan = null;
        MySubscriptionFeed subscriptionAnalyticsDataFromPref = AnalyticsUtil.getSubscriptionAnalyticsDataFromPref();
        // Only element 0 of a non-empty stored list is returned. Otherwise the result is null.
        if (subscriptionAnalyticsDataFromPref != null && subscriptionAnalyticsDataFromPref.getData() != null && subscriptionAnalyticsDataFromPref.getData().size() > 0) {
            subscriptionPlan = subscriptionAnalyticsDataFromPref.getData().get(0);
        }

        return subscriptionPlan;
    }

    /**
     * Get the device density name like mdpi, xhdpi
     *
     * @param context
     * @return
     */
    public static String getDensityName(Context context) {
        // Thresholds run from high to low, so 2.625 gives "xhdpi" and 3.5 gives "xxhdpi". A
        // density below 1.0, such as 0.75, returns "hdpi".
        float density = context.getResources().getDisplayMetrics().density;
        if (density >= 4.0) {
            return "xxxhdpi";
        }
        if (density >= 3.0) {
            return "xxhdpi";
        }
        if (density >= 2.0) {
            return "xhdpi";
        }
        if (density >= 1.5) {
            return "hdpi";
        }
        if (density >= 1.0) {
            return "mdpi";
        }
        return "hdpi";
    }

    public static float getDensityNameFloat(Context context) {
        // The raw density factor, such as 2.625, rather than a bucket name.
        return context.getResources().getDisplayMetrics().density;

    }

    public static ArrayList<String> getGdprCookieDetails(Context context) {
        String uuid = Util.getStringPrefrences(context, "prefernce_uuid");
        String deviceId = Util.getDeviceId(context);
        ArrayList<String> cookies = new ArrayList<>();
        // String concatenation turns a null device id or uuid into the literal text "null", not an
        // omitted cookie. The order is always deviceid, then uuid.
        cookies.add("deviceid=" + deviceId);
        cookies.add("uuid=" + uuid);
        return cookies;
    }

    public static ArrayList<String> getPortfolioCookieDetails() {
        ArrayList<String> cookies = new ArrayList<>();
        // These three cookies are always sent. The two ticket cookies carry the same session
        // ticket id and are added only when it is non-empty.
        cookies.add("app=true");
        cookies.add("appType=etmarkets");
        cookies.add("platform=android");
        User currentUserDetails = TILSDKSSOManager.getInstance().getCurrentUserDetails();
        if (currentUserDetails != null && currentUserDetails.getUserSession() != null && !TextUtils.isEmpty(currentUserDetails.getUserSession().getSessionTickedId())) {
            cookies.add("TicketId=" + currentUserDetails.getUserSession().getSessionTickedId());
            cookies.add("ticket=" + currentUserDetails.getUserSession().getSessionTickedId());
        }

        return cookies;
    }

    public static boolean checkUrlStartstWithDeeplink(String url) {
        // Same result as checkUrlStartsWithDeeplink.
        return !TextUtils.isEmpty(url) && url.startsWith("etmarketandroidapp://");
    }

    public static String positiveNegativeText(float text) {
        // Built from Float's text form, so -2.5f gives "2.5". -0.0f is not below zero and stays
        // "-0.0".
        String value = text + "";
        if (text < 0) {
            value = Math.abs(text) + "";
        }

        return value;
    }

    public static boolean isValidUrl(String url) {
        return !TextUtils.isEmpty(url) &&
                (url.startsWith("http") || url.startsWith("https://"));
    }

    public static String getAdKeyWord(String categoryShortName) {
        String adKeyword;
        if (!TextUtils.isEmpty(categoryShortName)) {
            // A non-empty category is appended after one space to the base keyword. Null or empty
            // returns the base alone.
            adKeyword = getAdKeyWord() + " " + categoryShortName;
        } else {
            adKeyword = getAdKeyWord();
        }
        return adKeyword;
    }

    public static String getAdKeyWord() {
        // The fixed base keyword used by the overload above.
        return "https://economictimes.indiatimes.com/";
    }

    public static boolean showPrimeRenewalBanner(Context context) {
        boolean showPrimeRenewalBtn = false;
        UrlsFeed urlFeedItems = RootFeedManager.getInstance().getURLFeedItems();
        if (urlFeedItems != null && urlFeedItems.getRenewPopupItem() != null && !TextUtils.isEmpty(urlFeedItems.getRenewPopupItem().getSessionCount())) {
            int currentSessionCnt = Util.getIntPrefrences(context, "renew_session_cnt", 0);
            // The configured count must be numeric text, or Integer.parseInt throws
            // NumberFormatException, which is not caught here.
            int configuredCnt = Integer.parseInt(urlFeedItems.getRenewPopupItem().getSessionCount());
            // The banner shows while the stored count is at or below the limit: with "3", counts 0
            // to 3 show it and 4 does not.
            if (currentSessionCnt <= configuredCnt) {
                showPrimeRenewalBtn = true;
            }
        }
        return showPrimeRenewalBtn;
    }

    public static String getLabelForPrimeRenewalFlow(SubscriptionPlan subscriptionPlan, String rowDetails) {
        String label = "";
        if (subscriptionPlan != null) {
            // Gives "name | status | Trial_x | ExpDays_n". The expiry is parsed as "yyyy-MM-dd
            // HH:mm:ss" to count the days.
            label = subscriptionPlan.getName() + " | " + AnalyticsUtil.getSubscriptionStatus() + " | Trial_" + subscriptionPlan.getTrial() + " | "
                    + "ExpDays_" + SubscriptionUtil.getDateDifferenceInDays
                    (subscriptionPlan.getExpiryDate(), "yyyy-MM-dd HH:mm:ss");
            if (!TextUtils.isEmpty(rowDetails)) {
                // Non-empty row details go first, followed by " | ". A null plan gives "" whatever
                // rowDetails holds.
                label = rowDetails + " | " + label;
            }
        }
        return label;
    }

    public static String getNetworkType() {
        String netType = "";
        // Not connected gives "". Connected over Wi-Fi gives "WIFI". Any other connection falls
        // through to the telephony lookup, starting from "N/A".
        if (isConnected(ETMarketApplication.getInstance().getApplicationContext())) {
            netType = "WIFI";
            if (!isInWifi(ETMarketApplication.getInstance().getApplicationContext())) {
                TelephonyManager nManager = (TelephonyManager) ETMarketApplication.getInstance().getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
                netType = "N/A";
                // Codes 1, 2, 4, 7 and 11 become "2G", code 13 becomes "4G", and codes 3, 5, 6, 8,
                // 9, 10, 12, 14 and 15 become "3G". Code 0 and any unlisted code keep "N/A".
                switch (nManager.getNetworkType()) {
                    case 0:
                        break;
                    case 1:
                    case 2:
                    case 4:
                    case 7:
                    case 11:
                        netType = "2G";
                        break;
                    case 13:
                        netType = "4G";
                        break;
                    case 3:
                    case 5:
                    case 6:
                    case 8:
                    case 9:
                    case 10:
                    case 12:
                    case 14:
                    case 15:
                        netType = "3G";
                        break;
                    default:
                        break;
                }
            }
        }
        return netType;
    }

    public static void openChromeCustomTabs(Context context, String mUrl) {
        if (!TextUtils.isEmpty(mUrl) && (mUrl.startsWith("http://m.economictimes.com/") || mUrl.startsWith("https://m.economictimes.com/") || mUrl.startsWith("https://economictimes.indiatimes.com/") || mUrl.startsWith("https://economictimes.indiatimes.com/"))) {
            // Only URLs on the listed hosts get the marker, and only once: ".../a?x=1" becomes
            // ".../a?x=1&frmapp=yes" and ".../a" becomes ".../a?frmapp=yes".
            if (!mUrl.contains("frmapp=yes")) {
                if (mUrl.contains("?"))
                    mUrl += "&frmapp=yes";
                else
                    mUrl += "?frmapp=yes";

            }

        }

        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
        builder.setToolbarColor(ContextCompat.getColor(context, R.color.blue_actionbar_bg));
        CustomTabsIntent customTabsIntent = builder.build();
        try {

            // A null package means no browser that supports custom tabs was found, so the URL
            // opens in the in-app web view fragment instead. That happens only for a BaseActivity.
            // Any other context gets nothing.
            String packageName = CustomTabsHelper.getPackageNameToUse(context);

            //If we cant find a package name, it means theres no browser that supports
            //Chrome Custom Tabs installed. So, we fallback to the webview
            if (packageName == null) {

                if (context instanceof BaseActivity) {
                    CustomWebViewFragment customWebViewFragment = new CustomWebViewFragment();
                    customWebViewFragment.setWebUrl(mUrl);
                    ((BaseActivity) context).changeFragment(customWebViewFragment);
                }

            } else {
                // Pinning the package makes the custom tab open in the chosen browser and not a
                // chooser.
                customTabsIntent.intent.setPackage(packageName);
                customTabsIntent.launchUrl(context, Uri.parse(mUrl));
            }
        } catch (Exception ex) {
            // Any launch failure is recorded as an analytics event with the device model and is
            // not rethrown.
            GoogleAnalyticsManager.getInstance().setGoogleAnalyticsEvent("Exception", "chrometab", Util.getDeviceModel(context));

        }
    }

    public static Drawable positiveNegativeUpDownDrawable(String pInput, Context context) {
        // Starts with the red arrow. A value above zero gives the green arrow, and exactly zero
        // gives null, which callers must handle. Unparsable text keeps red.
        Drawable drawable = ContextCompat.getDrawable(context, R.drawable.ic_red_arrow);
        try {
            if (Float.parseFloat(pInput) > 0)
                drawable = ContextCompat.getDrawable(context, R.drawable.ic_green_arrow);
            else if (Float.parseFloat(pInput) == 0)
                drawable = null;
        } catch (Exception e) {
        }
        return drawable;
    }
    public static Drawable positiveNegativeUpDownDrawableBig(String pInput, Context context) {
        // Uses the larger arrow variants for both positive and negative values. Null or unparsable
        // input keeps the default small red arrow, and zero still gives null.
        Drawable drawable = ContextCompat.getDrawable(context, R.drawable.ic_red_arrow);
        try {
            if (Float.parseFloat(pInput) > 0)
                drawable = ContextCompat.getDrawable(context, R.drawable.ic_green_arrow_918);
            else if (Float.parseFloat(pInput) == 0)
                drawable = null;
            else
                drawable = ContextCompat.getDrawable(context, R.drawable.ic_red_arrow_918);
        } catch (Exception e) {
        }
        return drawable;
    }
}
