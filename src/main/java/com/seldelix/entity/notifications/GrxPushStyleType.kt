/*
 * Names rich notification layouts; only the big-picture kind exists, with its key.
 */
package com.seldelix.entity.notifications

enum class GrxPushStyleType(val key: String) {
    BIG_PICTURE("bigPicture"),
}
