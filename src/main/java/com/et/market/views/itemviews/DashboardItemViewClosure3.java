/*
 * Save-settings callback that keeps a dashboard item view, a view, a position and a model; on
 * success it asks the dashboard view to delete that item, and on failure it does nothing.
 */
package com.et.market.views.itemviews;

import android.view.View;
import android.widget.ImageView;

import com.et.market.database.DBDashboardModel;
import com.et.market.interfaces.OnSaveSettingsListener;

class DashboardItemViewClosure3 implements OnSaveSettingsListener {
    final DashboardItemView dashboardItemView;
    final View view;
    final int position;
    final DBDashboardModel dashboardModel;

    DashboardItemViewClosure3(DashboardItemView dashboardItemView, View view, int position,
                                        DBDashboardModel dashboardModel) {
        this.dashboardItemView = dashboardItemView;
        this.view = view;
        this.position = position;
        this.dashboardModel = dashboardModel;
    }

    @Override
    public void onSuccess(String str) {
        // The stored view must be an ImageView, or this cast throws ClassCastException.
        dashboardItemView.deleteItem((ImageView) view, position, dashboardModel);
    }

    @Override
    public void onFail() {
    }
}
