/*
 * Holds one notification button's type, with optional text and link for sharing.
 */
package com.seldelix.entity.notifications

import java.io.Serializable

data class GrxPushAction(val type: GrxPushActionButtonType,
                         val shareUrl: String?,
                         val shareMessage: String?) : Serializable
