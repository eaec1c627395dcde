/*
 * Caches the host app's package name and version name in static fields for other code to read.
 * loadAppInfo gets the context from NetworkUtils, reads the package info and fills both fields.
 * Until loadAppInfo or a setter runs, the getters return null.
 */
package app.info;

import app.dmp.network.NetworkUtils;
import app.visibility.StringUtils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.ixvevel.colombia.android.internal.Log;

public class AppInfo {

    public static String packageName;
    public static String versionName;

    public static String getPackageName() {
        return packageName;
    }

    public static void setPackageName(String packageName) {
        AppInfo.packageName = packageName;
    }

    public static String getVersionName() {
        return versionName;
    }

    public static void setVersionName(String versionName) {
        AppInfo.versionName = versionName;
    }

    /**
     * The package name is stored before the package lookup, so if the lookup throws, only the
     * version stays unset. Any exception is logged and swallowed.
     */
    public static void loadAppInfo() {
        try {
            Context context = NetworkUtils.getContext();

            String packageName = context.getPackageName();

            setPackageName(packageName);

            PackageInfo pi = context.getPackageManager().getPackageInfo(
                    packageName, PackageManager.GET_META_DATA);
            String versionName = null;
            if (pi != null) {
                versionName = pi.versionName;
                // fall back to the version code when no version name is set
                if (StringUtils.isEmpty(versionName)) {
                    // Example: a package with versionCode 42 and no version name ends up with
                    // versionName "42".
                    versionName = pi.versionCode + "";
                }
            }
            // When the package info is null, versionName is still null here, so any earlier stored
            // value is kept.
            if (!StringUtils.isEmpty(versionName)) {
                setVersionName(versionName);
            }
        } catch (Exception e) {
            Log.internal("Col:aos:5.4.0APP-INFO", "Failed to fill AppInfo", e);
        }
    }

}
