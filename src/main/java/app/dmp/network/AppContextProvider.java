package app.dmp.network;

import android.content.Context;

/**
 * Gives the receivers of the SDK the context it was started with.
 */
public class AppContextProvider {

    public static Context getContext() {
        return NetworkUtils.getContext();
    }

    public static Context getAppContext() {
        Context context = NetworkUtils.getContext();
        return context == null ? null : context.getApplicationContext();
    }
}
