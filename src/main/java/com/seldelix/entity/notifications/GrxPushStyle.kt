/*
 * Describes a rich notification layout: its type, picture URL and summary text.
 */
package com.seldelix.entity.notifications

import java.io.Serializable

data class GrxPushStyle(
        val type: GrxPushStyleType,
        val bigPictureUrl: String?,
        val summaryText: String?) : Serializable
