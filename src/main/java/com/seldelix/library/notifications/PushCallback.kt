/*
 * One callback each for a GrxPushMessage being received, dismissed or clicked.
 */
package com.seldelix.library.notifications

import com.seldelix.entity.notifications.GrxPushMessage

interface PushCallback {
    fun onPushReceived(message: GrxPushMessage)
    fun onPushDismissed(message: GrxPushMessage)
    fun onPushClicked(message: GrxPushMessage)
}
