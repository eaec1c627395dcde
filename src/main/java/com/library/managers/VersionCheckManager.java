package com.library.managers;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.Window;

public class VersionCheckManager {

	private static VersionCheckManager mVersionCheck = null;
	String appVersion_manifest = "";
	String appversion_latest_api = "";
	Context mcontext = null;
	String versionUpdateMessage = "";
	String playstoreUrl = "";

	public VersionCheckManager(Context mcontext, String appVersion_manifest, String appversion_latest_api,
			String playstoreUrl, String versionUpdateMessage) {
		this.mcontext = mcontext;
		this.appVersion_manifest = appVersion_manifest;
		this.appversion_latest_api = appversion_latest_api;
		this.playstoreUrl = playstoreUrl;
		this.versionUpdateMessage = versionUpdateMessage;
	}

	/**
	 * METHOD <br>
	 * This method will compare application version name from both server and
	 * manifest file..
	 * 
	 * @param currentVersion
	 *            {@link String} version from the manifest
	 * @param latestVersion
	 *            {@link String} version from the server
	 * @return {@link Boolean#TRUE} if both versions are set and do not match,
	 *         {@link Boolean#FALSE} otherwise.
	 */
	
	private boolean checkLatestVersion(String currentVersion,String latestVersion) {
		// A version counts as set only when it is longer than one character after trimming. For
		// example, "2" is treated as unset and gives false.
		if (latestVersion != null && latestVersion.trim().length() > 1) {
			if (currentVersion != null && currentVersion.trim().length() > 1) {
				
				// This is plain inequality, not an ordering. A server version lower than the
				// manifest version also gives true.
				return !currentVersion.equalsIgnoreCase(latestVersion);
			}
		}

		return false;
	}

	/**
	 * METHOD <br>
	 * It creates singleton instance of {@link VersionCheckManager}.<br>
	 */
	public static VersionCheckManager getInstance(Context mContext, String appVersion_manifest,
			String appversion_latest_api, String playstoreUrl, String versionUpdateMessage) {
		// Later calls return the same instance, updated with their arguments, including a newer
		// Context or versions.
		if (mVersionCheck == null) {
			mVersionCheck = new VersionCheckManager(mContext, appVersion_manifest, appversion_latest_api, playstoreUrl,
					versionUpdateMessage);
		} else {
			mVersionCheck.mcontext = mContext;
			mVersionCheck.appVersion_manifest = appVersion_manifest;
			mVersionCheck.appversion_latest_api = appversion_latest_api;
			mVersionCheck.playstoreUrl = playstoreUrl;
			mVersionCheck.versionUpdateMessage = versionUpdateMessage;
		}
		return mVersionCheck;
	}

	/**
	 * DIALOG<br>
	 * Opens the given link with a view intent.
	 */
	private void goToAppStore(Context mContext, String urlLink) {
		Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(urlLink));
		// Starting an activity from a non-Activity Context without FLAG_ACTIVITY_NEW_TASK throws
		// on Android.
		mContext.startActivity(browserIntent);
	}

	/**
	 * DIALOG<br>
	 * This is standard method and work like showVersion Update Message <br>
	 * It take to user to Play Store whenever Update button Pressed of the
	 * {@link AlertDialog}.<br>
	 */
	private void showVersionUpdateMessage(final Context mContext, String alertDialogMessageText) {

		final Context ctx = mContext;
		AlertDialog.Builder mAlertDialog = new AlertDialog.Builder(ctx);
		mAlertDialog.setMessage(alertDialogMessageText)
				.setCancelable(true)
				.setPositiveButton("Update", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						/**
						 * Open Play Store for Application Update
						 * */
						dialog.cancel();
						goToAppStore(ctx, playstoreUrl);
					}
				})
				.setNegativeButton("Remind Me Later", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						/**
						 * Cancel the Dialog
						 * */
						dialog.cancel();
					}
				});

		AlertDialog alert = mAlertDialog.create();
		alert.setInverseBackgroundForced(true);
		// requestWindowFeature must be called before show(), or Android throws.
		alert.requestWindowFeature(Window.FEATURE_NO_TITLE);
		alert.show();
	}

	/**
	 * METHOD<br>
	 * This method will call whenever you want to notify your user regarding
	 * version Upgrade(Update). <br>
	 */

	public void showVersionUpdate() {
		if (checkLatestVersion(appVersion_manifest,appversion_latest_api)) {
			showVersionUpdateMessage(mcontext, versionUpdateMessage);
		}
	}
}
