package sdk.internal.core.base.util;

import android.content.Context;

import app.dmp.network.NetworkUtils;

/**
 * Device facts the video ads need.
 */
public class DeviceUtil {

    public static boolean isNetworkAvailable(Context context) {
        return NetworkUtils.isOnline(context);
    }

    /** Whether call state can be listened to (phone state listening exists from API 1 on). */
    public static boolean isCallStateSupported() {
        // False when NetworkUtils has no context yet, or when the device lacks telephony hardware.
        Context context = NetworkUtils.getContext();
        return context != null && context.getPackageManager().hasSystemFeature("android.hardware.telephony");
    }
}
