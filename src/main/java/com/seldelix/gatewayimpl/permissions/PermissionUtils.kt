/*
 * Reports whether the given runtime permission is currently granted to the app for the supplied
 * context.
 */
package com.seldelix.gatewayimpl.permissions

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

object PermissionUtils {
fun hasPermission(context: Context, permission: String) =
    ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
}
