/*
 * Reads and writes long and string values in the app's default SharedPreferences. Each method uses
 * SlikeUtils.getAppContext() in place of a null context. Writes go through commit, so a write is
 * on disk when the call returns and its boolean reports whether it succeeded.
 */
package in.slike.player.v3core.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

public final class PrefsUtils {

     public static long getLongPref(Context context, String key, long defaultValue) {
        context = context == null ? SlikeUtils.getAppContext() : context;
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        // The default is also returned when the key is absent.
        return preferences == null ? defaultValue : preferences.getLong(key, defaultValue);
    }

    public static String getStringPref(Context context, String key) {
        context = context == null ? SlikeUtils.getAppContext() : context;
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        // Null means the key is unset.
        return preferences == null ? null : preferences.getString(key, null);
    }

    public static boolean putLongPref(Context context, String key, long value) {
        context = context == null ? SlikeUtils.getAppContext() : context;
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        if (preferences != null) {
            SharedPreferences.Editor editor = preferences.edit();
            editor.putLong(key, value);
            return editor.commit();
        }
        return false;
    }

    public static boolean putStringPref(Context context, String key, String value) {
        context = context == null ? SlikeUtils.getAppContext() : context;
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        // A null or empty key writes nothing and reports false. A null value removes the key, as
        // SharedPreferences treats putString with null.
        if (preferences != null && !TextUtils.isEmpty(key)) {
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString(key, value);
            return editor.commit();
        }
        return false;
    }
}
