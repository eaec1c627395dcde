package com.login.nativesso.session;

import android.content.Context;
import android.content.SharedPreferences;

import com.login.nativesso.core.SsoUtils2;

import org.json.JSONObject;

import java.util.Iterator;

/**
 * The sign-in session on this device, kept in private preferences: the device id (TGID) and the
 * values the sign-in service returned (SSECID, TICKETID, SOCIALTYPE ...).
 */
public class SessionStore {

    private static final String PREFS = "nativesso_session";
    private static final SessionStore instance = new SessionStore();

    private SessionStore() {
    }

    public static SessionStore getInstance() {
        return instance;
    }

    private SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /**
     * The stored TGID, or null when none is stored yet.
     */
    public String read(Context context) {
        return prefs(context).getString("TGID", null);
    }

    /**
     * A stored session value (TICKETID, SSECID ...), or null when none is stored.
     */
    public String get(Context context, String key) {
        return prefs(context).getString(key, null);
    }

    public void save(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    /**
     * The device's TGID, made and stored on first use.
     */
    public String getTgid(Context context) {
        return SsoUtils2.getTgid(context);
    }

    /**
     * Stores every value of the session object under its key, replacing the previous session's
     * values of the same keys.
     */
    public void saveSession(Context context, JSONObject session) {
        SharedPreferences.Editor editor = prefs(context).edit();
        Iterator<String> keys = session.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            editor.putString(key, session.optString(key));
        }
        editor.apply();
    }
}
