package app.dmp.network;

import android.content.Context;
import android.net.Uri;

import com.ixvevel.colombia.android.service.CmOfflineTrackers;

import net.zalvilix.EndpointConfig;
import net.zalvilix.NetworkHelper;

/**
 * Network side of the SDK: its user agent, the click tracker address, and what happens when the
 * device comes back online (the trackers stored while offline are sent).
 */
public class DmpController {

    private static volatile DmpController instance;
    private final CmOfflineTrackers offlineTrackers = new CmOfflineTrackers();

    public static DmpController getInstance() {
        if (instance == null) {
            synchronized (DmpController.class) {
                if (instance == null) {
                    instance = new DmpController();
                }
            }
        }
        return instance;
    }

    public String getUserAgent() {
        return System.getProperty("http.agent") + "Col:aos:5.4.0";
    }

    public static String getClickTrackerUrl() {
        return EndpointConfig.getBaseUrl() + "/clk";
    }

    /** Trackers kept while the device was offline. */
    public CmOfflineTrackers getOfflineTrackers() {
        return offlineTrackers;
    }

    /** Once online again, sends the stored trackers as one JSON object and forgets them. */
    public void handleConnectivityChange(Context context) {
        if (context != null) {
            NetworkUtils.setContext(context);
        }
        if (!NetworkUtils.isOnline(NetworkUtils.getContext())) {
            return;
        }
        synchronized (offlineTrackers) {
            String trackers = offlineTrackers.getOTJsonObject();
            if (trackers != null) {
                NetworkHelper.trackUrl(EndpointConfig.getBaseUrl() + "/ot?d=" + Uri.encode(trackers), 5,
                        "offline trackers sent", false);
            }
            offlineTrackers.clearTrackers();
        }
    }
}
