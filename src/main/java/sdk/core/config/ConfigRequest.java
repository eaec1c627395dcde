package sdk.core.config;

import android.content.Context;

/**
 * What an integration is built with: the application context.
 */
public class ConfigRequest {

    private final Context context;

    public ConfigRequest(Context context) {
        // Keeps the application context, so an Activity passed in is not held; a null context
        // throws here.
        this.context = context.getApplicationContext();
    }

    public Context getContext() {
        return context;
    }
}
