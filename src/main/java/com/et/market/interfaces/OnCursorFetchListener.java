package com.et.market.interfaces;

import com.et.market.database.DBDashboardModel;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Callback for notifying that fetching data from the DB is done.
 **/

public interface OnCursorFetchListener {
    /**
     * Receives the updated JSON and dashboard rows read from the database.
     */
    void onQuerySuccess(JSONObject updatedData, ArrayList<DBDashboardModel> dashboardModelArray);

    void onQueryFailed();
}
