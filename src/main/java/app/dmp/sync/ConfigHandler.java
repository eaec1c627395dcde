package app.dmp.sync;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Keeps the DMP root config and applies it: "ttl" (seconds the config stays fresh) and "auds"
 * (the audience segments of this user).
 */
public class ConfigHandler {

    public static final String PREF = "ColombiaDMPPref";

    public static void saveConfig(Context context, JSONObject config) {
        context.getSharedPreferences(PREF, Context.MODE_PRIVATE).edit()
                .putString("config", config.toString()).apply();
    }

    /** Applies the saved config; nothing happens when none was saved or it does not parse. */
    public static void applyConfig(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREF, Context.MODE_PRIVATE);
        String raw = prefs.getString("config", null);
        if (raw == null) {
            return;
        }
        try {
            JSONObject config = new JSONObject(raw);
            SharedPreferences.Editor editor = prefs.edit();
            if (config.has("ttl")) {
                editor.putLong("configTtl", config.getLong("ttl"));
            }
            JSONArray auds = config.optJSONArray("auds");
            if (auds != null) {
                editor.putString("auds", auds.toString());
            }
            editor.apply();
        } catch (Exception e) {
        }
    }
}
