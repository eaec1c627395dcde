/*
 * Receives the result of a save-settings request made by a SearchListItemView for one search item,
 * and then adds the item to or removes it from the local dashboard. On success it builds a
 * DBDashboardModel from the item id, the article type and ctype. When action is 1 it calls
 * updateDashboard; for any other value it calls deleteDashboardSingleItem. Every outcome, whether
 * the request fails, the query fails or the query succeeds, sets listItemView back as the click
 * listener of the button view.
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

class SearchListItemViewClosure2 implements OnSaveSettingsListener {
    /**
     * These values are captured when the request is made and read by the callbacks below.
     */
    final SearchListItemView listItemView;
    final SearchItemModel.SearchListItems.SearchItem searchItem;
    final SaveSettings saveSettings;
    final String ctype;
    final int action;
    final View view;

    SearchListItemViewClosure2(final SearchListItemView listItemView, final
    SearchItemModel.SearchListItems.SearchItem searchItem, final SaveSettings saveSettings,
                               final String ctype, final int action, final View view) {
        this.listItemView = listItemView;
        this.searchItem = searchItem;
        this.saveSettings = saveSettings;
        this.ctype = ctype;
        this.action = action;
        this.view = view;
    }

    /**
     * When the request fails, the dashboard is left unchanged and only the listener is restored.
     */
    @Override
    public void onFail() {
        view.setOnClickListener(listItemView);
    }

    @Override
    public void onSuccess(String message) {
        DBDashboardModel dbDashboardModel = new DBDashboardModel();
        dbDashboardModel.id = searchItem.getId();
        dbDashboardModel.type = saveSettings.articletype;
        dbDashboardModel.customType = ctype;
        // An action of 1 adds the item. Any other value removes it.
        if (1 == action) {
            listItemView.dbAdapter.updateDashboard(listItemView.mContext, dbDashboardModel, new OnQuerySuccessListener() {
                @Override
                public void onQueryFailed(ImageView view) {
                    view.setOnClickListener(listItemView);
                }

                @Override
                public void onQuerySuccess(boolean isSuccess, final ImageView view) {
                    ((AppCompatActivity) listItemView.mContext).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            listItemView.addGAEvents(searchItem.getId(), saveSettings.articletype);
                            view.setImageResource(R.drawable.button_checked_on);
                            // The tag is set to 0 after an add and to 1 after a removal. This is
                            // the action that would undo the change just made.
                            view.setTag(R.string.tag_save, 0);
                            view.setOnClickListener(listItemView);
                        }
                    });
                }
            }, (ImageView) view);
        } else {
            listItemView.dbAdapter.deleteDashboardSingleItem(listItemView.mContext, dbDashboardModel, new OnQuerySuccessListener() {
                @Override
                public void onQueryFailed(ImageView view) {
                    view.setOnClickListener(listItemView);
                }

                @Override
                public void onQuerySuccess(boolean isSuccess, final ImageView view) {
                    // After a removal, the icon, tag and listener are updated directly, without
                    // runOnUiThread.
                    listItemView.removeGAEvents(searchItem.getId(), saveSettings.articletype);
                    view.setImageResource(R.drawable.add_to_my_stuff);
                    view.setTag(R.string.tag_save, 1);
                    view.setOnClickListener(listItemView);
                }
            }, (ImageView) view);
        }
    }
}
