/*
 * Callback run after settings are saved. On success it either updates the fragment's dashboard
 * model or deletes it through the DBAdapter singleton, depending on the action it was built with;
 * a failure is ignored.
 */
package com.et.market.fragments;

import android.view.MenuItem;

import com.et.market.database.DBAdapter;
import com.et.market.database.DBDashboardModel;
import com.et.market.interfaces.OnSaveSettingsListener;

class NewSensexFragmentClosure3 implements OnSaveSettingsListener {
    final int action;
    final MenuItem   item;
    final String     id;
    final NewSensexFragment fragment;
    /**
     * Captures the fragment and the request values so that onSuccess can act on them when the save
     * returns.
     */
    NewSensexFragmentClosure3(NewSensexFragment fragment, int action, String id, MenuItem item) {
        this.fragment = fragment;
        this.action = action;
        this.id = id;
        this.item = item;
    }

    @Override
    public void onSuccess(String msg) {
        DBDashboardModel   model = fragment.getDbDashboardModel();
        // action 1 updates the dashboard entry, anything else removes it
        if (1 == action) {
            DBAdapter.getInstance().updateDashboard(fragment.mContext, model, new NewSensexFragmentClosure3x1(this));
        } else {
            DBAdapter.getInstance().deleteDashboardSingleItem(fragment.mContext, model, new NewSensexFragmentClosure3x2(this), null);
        }
    }

    @Override
    public void onFail() {
    }
}
