/*
 * Holds app-wide static settings for push messaging, a debug flag and analytics.
 */
package com.library.constants;

public class AppConstants {
	public static final String PUSH_SENDER_ID = "YOUR_PUSH_SENDER_ID";
	public static final Boolean DBG_LEVEL = false;
	public static String GOOGLE_ANALYTICS_ID = "";
	public static String PUSH_NOTIFIER_CLASS_NAME = "com.et.market.pushnotification.PushNotifier";
}
