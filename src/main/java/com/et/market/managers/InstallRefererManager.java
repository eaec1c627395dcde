/*
 * Reads the Play install referrer and reports it to analytics. setUpConnection builds a client and
 * starts the connection. When setup reports OK, setRefererDetails stores the referrer URL in a
 * static field, tells AnalyticsTracker to record install session data and ends the connection; the
 * unavailable and unsupported codes end the connection straight away. trackInstallReferrer later
 * turns the stored URL into a Google Analytics event, but only when AnalyticsUtil reports the
 * first open after install. The traffic source string is separate state that callers set and read.
 */
package com.et.market.managers;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;
import com.et.market.analytics.AnalyticsTracker;
import com.et.market.analytics.AnalyticsUtil;

public class InstallRefererManager {
    /**
     * Shared client. Each setUpConnection call replaces it, and both callbacks and
     * setRefererDetails act on whichever client is current.
     */
    private static InstallReferrerClient referrerClient;
    private static String appOpenTrafficSource;
    /**
     * Null until an OK setup has read the referrer; trackInstallReferrer sends nothing while it is
     * empty.
     */
    private static String installReferrerUrl;

    public static String getAppOpenTrafficSource() {
        return appOpenTrafficSource;
    }

    public static String getInstallReferrerUrl() {
        return installReferrerUrl;
    }

    public static void setAppOpenTrafficSource(String appOpenTrafficSource) {
        InstallRefererManager.appOpenTrafficSource = appOpenTrafficSource;
    }

    /**
     * The connection is ended on both the success path and the exception path, so the client is
     * closed once details are read or reading fails.
     */
    private static void setRefererDetails() {
        try {

            ReferrerDetails response = referrerClient.getInstallReferrer();
            installReferrerUrl = response.getInstallReferrer();
            long referrerClickTime = response.getReferrerClickTimestampSeconds();
            long appInstallTime = response.getInstallBeginTimestampSeconds();
            boolean instantExperienceLaunched = response.getGooglePlayInstantParam();

            log("setRefererDetails :: response " + response.toString());
            log("setRefererDetails :: referrerUrl " + installReferrerUrl);
            log("setRefererDetails :: referrerClickTime " + referrerClickTime);
            log("setRefererDetails :: appInstallTime " + appInstallTime);
            log("setRefererDetails :: instantExperienceLaunched " + instantExperienceLaunched);

            // Called after installReferrerUrl is assigned, so the stored URL is already in place
            // when session data is tracked.
            AnalyticsTracker.getInstance().trackInstallRefererSessionData();

            referrerClient.endConnection();

        } catch (Exception e) {
            e.printStackTrace();
            referrerClient.endConnection();
        }
    }

    public static void setUpConnection(Context context) {
        referrerClient = InstallReferrerClient.newBuilder(context).build();
        referrerClient.startConnection(new InstallReferrerStateListener() {
            @Override
            public void onInstallReferrerSetupFinished(int responseCode) {
                // Codes follow the labels in the log lines: 0 is OK, 1 is service unavailable and
                // 2 is feature not supported. Any other code matches no case and leaves the
                // connection open.
                switch (responseCode) {
                    case 0:
                        log("setUpConnection :: onInstallReferrerSetupFinished :: OK ");
                        setRefererDetails();
                        // Connection established.
                        break;
                    case 2:
                        log("setUpConnection :: onInstallReferrerSetupFinished :: FEATURE_NOT_SUPPORTED ");
                        referrerClient.endConnection();
                        break;
                    case 1:
                        log("setUpConnection :: onInstallReferrerSetupFinished :: SERVICE_UNAVAILABLE ");
                        referrerClient.endConnection();
                        break;
                }
            }

            @Override
            public void onInstallReferrerServiceDisconnected() {
                // Ends the connection rather than reconnecting, so after a disconnect the referrer
                // is not read by this setup.
                Log.d("InstallRefererManager", "setUpConnection :: onInstallReferrerSetupFinished :: onInstallReferrerServiceDisconnected ");
                referrerClient.endConnection();
            }
        });
    }

    private static void log(String message) {
    }


    /**
     * Sends nothing for a null or empty URL. Any exception is caught and only passed to the log
     * helper.
     */
    private static void trackInstallRefererGA() {
        try {
            if (!TextUtils.isEmpty(installReferrerUrl)) {
                String decodeString = Uri.decode(installReferrerUrl);
                log("onReceive :: decodeString :: " + decodeString);
                // The part after the marker becomes the label. For example,
                // utm_source=newsletter&utm_medium=email splits into an empty first part and
                // newsletter&utm_medium=email, so later parameters stay in the label.
                String splits[] = decodeString.split("utm_source=");

                // With no marker there is only one part, so the whole decoded string is sent under
                // the referrer action instead.
                if (splits.length > 1) {
                    String action_1 = "Event:- " + "install_referrer" + " Action:- " + "utm_source";
                    String label_1 = action_1 + " Label:- " + splits[1];
                    log("with utm_source :: " + label_1);

                    GoogleAnalyticsManager.getInstance().setGoogleAnalyticsEvent("install_referrer", "utm_source", splits[1]);
                } else {
                    String action_2 = "Event:- " + "install_referrer" + " Action:- " + "referrer";
                    String label_2 = action_2 + " Label:- " + decodeString;
                    log("with referer :: " + label_2);

                    GoogleAnalyticsManager.getInstance().setGoogleAnalyticsEvent("install_referrer", "referrer", decodeString);
                }

            }
        } catch (Exception e) {
            log("caught exception while sending GA and exception :: " + e.getMessage());
        }
    }

    /**
     * Depends on setUpConnection having stored the URL first; otherwise the check can pass but no
     * event is sent.
     */
    public static void trackInstallReferrer() {
        if (AnalyticsUtil.appOpenAfterInstall()) {
            trackInstallRefererGA();
        }
    }
}
