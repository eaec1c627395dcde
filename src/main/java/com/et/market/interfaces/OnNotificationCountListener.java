package com.et.market.interfaces;

/**
 * Used to fetch the in app notification count.
 **/

public interface OnNotificationCountListener {
    /**
     * Receives the in-app notification count.
     */
    void notificationCount(int count);
}
