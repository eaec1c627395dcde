/*
 * Receives the notification rows loaded from the database as a list.
 */
package com.et.market.interfaces;

import com.et.market.database.DBNotificationModel;

import java.util.ArrayList;

public interface OnNotificationFetchListener {
    void onNotificationFetch(ArrayList<DBNotificationModel> notifModelArray);
}
