package com.android.volley.toolbox;

/**
 * The HTTP stack the app's request queues use: Volley's HttpURLConnection stack. Hosts are
 * resolved the usual way, so a run can point them at this machine through its settings.
 */
public final class HttpStackProvider {

    private HttpStackProvider() {
    }

    public static BaseHttpStack getHttpStack() {
        return new HurlStack();
    }
}
