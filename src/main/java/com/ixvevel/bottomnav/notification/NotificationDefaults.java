/*
 * Resolves a notification's color and badge count against caller-supplied defaults. A stored 0
 * counts as unset and yields the default, while any nonzero value, including a negative count, is
 * returned unchanged.
 */
package com.ixvevel.bottomnav.notification;

import androidx.annotation.ColorInt;

public final class NotificationDefaults {

    @ColorInt
    public static int colorOrDefault(TILNotification notification,
                                     @ColorInt int defaultColor) {
        int color = notification.getColor();
        return color == 0 ? defaultColor : color;
    }

    public static int badgeCountOrDefault(TILNotification notification,
                                          int defaultCount) {
        int count = notification.getBadgeCount();
        return count == 0 ? defaultCount : count;
    }
}
