/*
 * Handles the result of a save-settings request for one item of the owning benchmarks view. On
 * success it builds a dashboard model from the captured id, type and exchange type, then updates
 * or deletes that entry through DBAdapter. On failure it only re-attaches the click listener. All
 * context is captured in final fields when the callback is created.
 */
package com.et.market.views.itemviews;

import android.view.View;
import android.widget.ImageView;

import com.et.market.database.DBAdapter;
import com.et.market.database.DBDashboardModel;
import com.et.market.interfaces.OnSaveSettingsListener;

class HomeBenchmarksViewNewClosure4 implements OnSaveSettingsListener {
    final HomeBenchmarksViewNew homeBenchmarksViewNew;
    final String id;
    final String type;
    final String exchangeType;
    final int action;
    final View view;

    HomeBenchmarksViewNewClosure4(HomeBenchmarksViewNew homeBenchmarksViewNew, String id, String type, String exchangeType, int action, View view) {
        this.homeBenchmarksViewNew = homeBenchmarksViewNew;
        this.id = id;
        this.type = type;
        this.exchangeType = exchangeType;
        this.action = action;
        this.view = view;
    }

    public void onSuccess(String result) {
        DBDashboardModel dbm = this.homeBenchmarksViewNew.getDbDashboardModel(this.id, this.type, this.exchangeType);
        // An action of 1 runs the update; any other value, such as 0, falls through to the delete
        // below. The return keeps both calls from running.
        if (1 == this.action) {
            // The captured view is cast to ImageView, so this callback must be built with an
            // ImageView or the cast throws.
            DBAdapter.getInstance().updateDashboard(this.homeBenchmarksViewNew.mContext, dbm, new HomeBenchmarksViewNewClosure4x1(this), (ImageView) this.view);
            return;
        }
        DBAdapter.getInstance().deleteDashboardSingleItem(this.homeBenchmarksViewNew.mContext, dbm, new HomeBenchmarksViewNewClosure4x2(this), (ImageView) this.view);
    }

    public void onFail() {
        // The owning view becomes the click listener again, so the item can be tapped again after
        // a failed save.
        this.view.setOnClickListener(this.homeBenchmarksViewNew);
    }
}
