/*
 * Reads and writes single values in the app's default shared preferences. The put methods use
 * commit, which writes synchronously and reports success, so they block the calling thread.
 */
package in.slike.player.core.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

public final class PrefsHelper {
    public static String getString(Context context, String key) {
        // Stays null when the key is absent.
        String value = null;
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);

        if (prefs != null)
            value = prefs.getString(key, null);

        return value;
    }

    /**
     * Reads from the default shared preferences. Returns false when the key is absent.
     */
    public static boolean getBoolean(Context context, String key) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        return prefs != null && prefs.getBoolean(key, false);
    }

    public static boolean contains(Context context, String key) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);

        if (prefs.contains(key))
            return true;
        else
            return false;
    }

    public static boolean putBoolean(Context context, String key, boolean value) {

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);

        if (prefs != null) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean(key, value);
            // Returns the commit result, which is false when the write did not reach storage.
            return editor.commit();
        }

        return false;
    }

    public static boolean putString(Context context, String key, String value) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);

        // An empty or null key returns false without writing; a null value removes the key, as
        // SharedPreferences.Editor.putString defines.
        if (prefs != null && !TextUtils.isEmpty(key)) {
            SharedPreferences.Editor editor = prefs.edit();

            editor.putString(key, value);
            return editor.commit();
        }

        return false;
    }

}
