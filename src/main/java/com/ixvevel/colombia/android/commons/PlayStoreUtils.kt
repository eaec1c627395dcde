/*
 * Static helpers that check, launch or open apps by package name through the package manager and
 * the Play Store. openAppInPlayStoreExplicitly targets the store's deep-link activity directly and
 * falls back to openAppInPlayStore. That method in turn falls back from the market: scheme to the
 * web store page.
 */
package com.ixvevel.colombia.android.commons

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import com.ixvevel.colombia.android.internal.Log

class PlayStoreUtils {
  companion object {
    /*
     * To check whether app is installed or not
     */
    @JvmStatic
    fun isAppInstalled(context: Context, packageName: String): Boolean {
      try {
        // Flag 0 asks for no extra data because only the lookup's success matters;
        // NameNotFoundException maps to false.
        context.packageManager.getApplicationInfo(packageName, 0)
        return true
      } catch (e: PackageManager.NameNotFoundException) {
      }
      return false
    }

    /*
     * To launch the app
     */
    @JvmStatic
    fun launchApp(context: Context, packageName: String): Boolean {
      try {
        val packageManager = context.packageManager
        val i: Intent? =
          packageManager.getLaunchIntentForPackage(packageName)
        i?.addCategory(Intent.CATEGORY_LAUNCHER)
        // A package with no launch intent goes through the same catch as a failed lookup, so both
        // cases return false.
        if (i == null) {
          throw PackageManager.NameNotFoundException()
        }
        context.startActivity(i)
        return true
      } catch (e: PackageManager.NameNotFoundException) {
        Log.internal("Launch", "isAppLaunchAble", e)
      }
      return false
    }

    @JvmStatic
    fun openAppInPlayStore(context: Context, packageName: String) {
      val marketUri =
        Uri.parse("market://details?id=$packageName&inline=true")
      val openInPlayStoreIntent = Intent(Intent.ACTION_VIEW, marketUri)
      // A non-Activity context needs FLAG_ACTIVITY_NEW_TASK to start an activity, and the web
      // fallback copies the same flags.
      if (context !is Activity) {
        openInPlayStoreIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
      }
      try {
        context.startActivity(openInPlayStoreIntent)
      } catch (e: ActivityNotFoundException) {
        context.startActivity(
          Intent(
            Intent.ACTION_VIEW,
            Uri.parse("http://play.google.com/store/apps/details?id=$packageName")
          ).addFlags(openInPlayStoreIntent.flags)
        )
      }
    }

    @JvmStatic
    fun openAppInPlayStoreExplicitly(context: Context, packageName: String) {
      val marketUri =
        Uri.parse("market://details?id=$packageName&inline=true")
      val playStoreToSourceAppIntent =
        Intent(Intent.ACTION_VIEW, marketUri)
      var intentParams = 0x00
      intentParams = intentParams or Intent.FLAG_ACTIVITY_NO_HISTORY
      intentParams = intentParams or Intent.FLAG_ACTIVITY_NEW_TASK
      intentParams = intentParams or Intent.FLAG_ACTIVITY_MULTIPLE_TASK
      // FLAG_ACTIVITY_NEW_DOCUMENT needs API 21, so older devices use FLAG_ACTIVITY_CLEAR_TASK.
      // Combined with the other flags, the store opens in a separate task and is not kept in
      // history.
      intentParams = intentParams or if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        Intent.FLAG_ACTIVITY_NEW_DOCUMENT
      } else {
        Intent.FLAG_ACTIVITY_CLEAR_TASK
      }
      playStoreToSourceAppIntent.addFlags(intentParams)
      playStoreToSourceAppIntent.setPackage("com.android.vending")
      // Naming the component skips resolution. If that activity is absent,
      // ActivityNotFoundException sends the call to the generic path.
      playStoreToSourceAppIntent.component = ComponentName(
        "com.android.vending",
        "com.google.android.finsky.activities.MarketDeepLinkHandlerActivity"
      )
      try {
        context.startActivity(playStoreToSourceAppIntent)
      } catch (e: ActivityNotFoundException) {
        openAppInPlayStore(context, packageName)
      }
    }
  }
}
