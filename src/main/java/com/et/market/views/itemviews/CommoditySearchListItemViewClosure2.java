/*
 * Handles the result of a save-settings request for one search list row. On success it builds a
 * dashboard record keyed by the item's symbol and article type. When action is 1 it updates the
 * local dashboard with that record; for any other value it deletes it. When the dashboard query
 * succeeds, the row's icon image and tag_save marker are flipped. On every completion path,
 * including a failed request or a failed query, the list item view is set again as the icon's
 * click listener.
 */
package com.et.market.views.itemviews;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.et.market.R;
import com.et.market.database.DBDashboardModel;
import com.et.market.interfaces.OnQuerySuccessListener;
import com.et.market.interfaces.OnSaveSettingsListener;
import com.et.market.models.SaveSettings;
import com.et.market.models.SearchItemModel;

class CommoditySearchListItemViewClosure2 implements OnSaveSettingsListener {
    final CommoditySearchListItemView commoditySearchListItemView;
    /**
     * A value of 1 selects the add path; every other value selects removal.
     */
    final int action;
    final SaveSettings saveSettings;
    final SearchItemModel.SearchListItems.SearchItem searchItem;
    /**
     * Expected to be an ImageView, because onSuccess casts it to one before handing it to the
     * dashboard queries.
     */
    final View view;

    CommoditySearchListItemViewClosure2(CommoditySearchListItemView commoditySearchListItemView, SearchItemModel.SearchListItems.SearchItem searchItem, SaveSettings saveSettings, int action, View view) {
        this.commoditySearchListItemView = commoditySearchListItemView;

        this.searchItem = searchItem;
        this.saveSettings = saveSettings;

        this.action = action;
        this.view = view;
    }

    @Override
    public void onFail() {
        // Restoring the listener lets the user tap the icon again after the request fails.
        this.view.setOnClickListener(this.commoditySearchListItemView);
    }

    @Override
    public void onSuccess(String message) {
        // The record's id is the item's symbol, while the analytics calls below use the item's id.
        DBDashboardModel dBDashboardModel = new DBDashboardModel();
        dBDashboardModel.id = this.searchItem.getSymbol();
        dBDashboardModel.type = this.saveSettings.articletype;
        if (1 == this.action) {
            this.commoditySearchListItemView.dbAdapter.updateDashboard(this.commoditySearchListItemView.mContext, dBDashboardModel, new OnQuerySuccessListener() {
                @Override
                public void onQueryFailed(ImageView imageView) {
                    imageView.setOnClickListener(commoditySearchListItemView);
                }

                @Override
                public void onQuerySuccess(boolean result, final ImageView imageView) {
                    // UI updates must happen on the main thread
                    ((AppCompatActivity) commoditySearchListItemView.mContext).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            commoditySearchListItemView.addGAEvents(searchItem.getId(), saveSettings.articletype);
                            imageView.setImageResource(R.drawable.button_checked_on);
                            // After an add, tag_save becomes 0 and the checked image is shown. The
                            // removal branch sets 1 and the add image, so the two branches always
                            // leave opposite states.
                            imageView.setTag(R.string.tag_save, Integer.valueOf(0));
                            imageView.setOnClickListener(commoditySearchListItemView);
                        }
                    });
                }
            }, (ImageView) this.view);
            return;
        }
        // Reached for any action other than 1.
        this.commoditySearchListItemView.dbAdapter.deleteDashboardSingleItem(this.commoditySearchListItemView.mContext, dBDashboardModel, new OnQuerySuccessListener() {
            @Override
            public void onQueryFailed(ImageView imageView) {
                imageView.setOnClickListener(commoditySearchListItemView);
            }

            @Override
            public void onQuerySuccess(boolean result, ImageView imageView) {
                commoditySearchListItemView.removeGAEvents(searchItem.getId(), saveSettings.articletype);
                imageView.setImageResource(R.drawable.add_to_my_stuff);
                imageView.setTag(R.string.tag_save, Integer.valueOf(1));
                imageView.setOnClickListener(commoditySearchListItemView);
            }
        }, (ImageView) this.view);
    }
}
