package com.login.nativesso.core;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Helpers shared by the sign-in calls.
 */
public class SsoUtils {

    private SsoUtils() {
    }

    /**
     * Adds the app and SDK versions to session data before it is stored, so the stored session
     * tells which app build and SDK made it.
     */
    public static void appendSsoData(Context context, JSONObject ssoData) throws JSONException {
        ssoData.put("APPVERSION", SsoUtils2.getAppVersionName(context));
        ssoData.put("APPVERSIONCODE", SsoUtils2.getAppVersionCode(context));
        ssoData.put("SDKVERSION", AppConfig.sdkVersion);
    }
}
