package com.ixvevel.colombia.dmp.android;

import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;

import net.zalvilix.EndpointConfig;
import net.zalvilix.TaskDispatcher;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.List;

import app.dmp.network.NetworkUtils;
import app.dmp.sync.ConfigFetchTask;

/**
 * The DMP client: fetches its config on start, collects the events of a session and sends them
 * when the session completes, and answers the audience segments of the user.
 */
public class DmpManager {

    /**
     * volatile lets getInstance read without a lock and still see a fully built instance.
     */
    private static volatile DmpManager instance;
    public Context mContext;
    private final List<String[]> events = new ArrayList<>();

    private DmpManager(Context context) {
        // Keeps the application context, so the singleton holds no activity.
        mContext = context.getApplicationContext();
    }

    /**
     * Only the first call creates the instance and starts the config fetch; later calls do
     * nothing, whatever context they pass.
     */
    public static synchronized void initialize(Context context) {
        if (instance == null) {
            instance = new DmpManager(context);
            NetworkUtils.setContext(context);
            new ConfigFetchTask(instance.mContext).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }

    /** Null until initialize has run. */
    public static DmpManager getInstance() {
        return instance;
    }

    public void addEvents(String key, String value) {
        // Events with a null key or value are dropped.
        if (key == null || value == null) {
            return;
        }
        synchronized (events) {
            events.add(new String[]{key, value});
        }
    }

    /** Sends the events collected since the last completion, in one request, and starts anew. */
    public void completeSession() {
        Uri.Builder builder;
        // Reading and clearing happen under one lock, so an event added meanwhile goes into this
        // request or the next, never both and never neither.
        synchronized (events) {
            if (events.isEmpty()) {
                return;
            }
            builder = Uri.parse(EndpointConfig.getBaseUrl() + "/dmp/events").buildUpon()
                    .appendQueryParameter("uuid", Utils.getAAID(mContext));
            for (String[] event : events) {
                // Each event becomes one query parameter, in the order added; a repeated key
                // appears once per event.
                builder.appendQueryParameter(event[0], event[1]);
            }
            events.clear();
        }
        // Queued outside the lock, so addEvents is not held up by the request.
        TaskDispatcher.enqueue(builder.build().toString(), 5, null);
    }

    /** The audience segments from the applied config; empty when none. */
    public String[] getAudsArray() {
        // Expects a JSON array of strings under "auds".
        String raw = mContext.getSharedPreferences("ColombiaDMPPref", Context.MODE_PRIVATE).getString("auds", null);
        if (raw == null) {
            return new String[0];
        }
        try {
            JSONArray auds = new JSONArray(raw);
            String[] result = new String[auds.length()];
            for (int i = 0; i < auds.length(); i++) {
                result[i] = auds.getString(i);
            }
            return result;
        } catch (Exception e) {
            return new String[0];
        }
    }
}
