/*
 * Lists the kinds of notification action buttons, each tied to a string key.
 */
package com.seldelix.entity.notifications

enum class GrxPushActionButtonType(var key: String) {
    NONE("none"),
    SHARE("share")
}
