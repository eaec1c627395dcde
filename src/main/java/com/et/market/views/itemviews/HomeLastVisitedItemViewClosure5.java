/*
 * Listens for the result of an offline save and then mirrors it in the dashboard table for a
 * toggle image in a HomeLastVisitedItemView. When saveSettings.action is 1 it adds through
 * updateDashboard; otherwise it deletes the single item. On success it flips action on the same
 * SaveSettings object, stores that object back as the image's tag_save, and swaps the image. Every
 * failure path only reattaches homeView as the click listener.
 */
package com.et.market.views.itemviews;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.et.market.R;
import com.et.market.database.DBAdapter;
import com.et.market.database.DBDashboardModel;
import com.et.market.interfaces.OnQuerySuccessListener;
import com.et.market.interfaces.OnSaveSettingsListener;
import com.et.market.models.SaveSettings;

class HomeLastVisitedItemViewClosure5 implements OnSaveSettingsListener {
    final SaveSettings saveSettings;
    final HomeLastVisitedItemView homeView;
    final DBDashboardModel dashboardModel;
    final View view;

    /**
     * view is cast to ImageView in onSuccess, so it must be the toggle image.
     */
    HomeLastVisitedItemViewClosure5(HomeLastVisitedItemView homeView, SaveSettings saveSettings, DBDashboardModel dashboardModel, View view) {
        this.homeView = homeView;
        this.saveSettings = saveSettings;
        this.dashboardModel = dashboardModel;
        this.view = view;
    }

    @Override
    public void onFail() {
        // Restores homeView as the click listener so the toggle can be tapped again.
        view.setOnClickListener(this.homeView);
    }

    public void onSuccess(String rowId) {

        if (1 == this.saveSettings.action) {
            DBAdapter.getInstance().updateDashboard(this.homeView.mContext, this.dashboardModel, new OnQuerySuccessListener() {
                @Override
                public void onQuerySuccess(boolean b, final ImageView imageView) {
                    ((AppCompatActivity) homeView.mContext).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            homeView.addGAEvents(saveSettings.msid, saveSettings.articletype);
                            // The SaveSettings object is changed in place and stored as the tag.
                            // For example, after a successful add, action becomes 0, so the next
                            // tap deletes.
                            saveSettings.action = 0;
                            imageView.setTag(R.string.tag_save, saveSettings);
                            imageView.setImageResource(R.drawable.button_checked_on);
                            imageView.setOnClickListener(homeView);
                        }
                    });
                }

                @Override
                public void onQueryFailed(ImageView imageView) {
                    imageView.setOnClickListener(homeView);
                }
            }, (ImageView) view);
        } else {
            DBAdapter.getInstance().deleteDashboardSingleItem(this.homeView.mContext, this.dashboardModel, new OnQuerySuccessListener() {
                @Override
                public void onQuerySuccess(boolean b, final ImageView imageView) {
                    homeView.removeGAEvents(saveSettings.msid, saveSettings.articletype);
                    // After a successful delete, action returns to 1 so the next tap adds again.
                    // Unlike the add branch, this branch is not posted to the UI thread.
                    saveSettings.action = 1;
                    imageView.setTag(R.string.tag_save, saveSettings);
                    imageView.setImageResource(R.drawable.add_to_my_stuff);
                    imageView.setOnClickListener(homeView);
                }

                @Override
                public void onQueryFailed(ImageView imageView) {
                    imageView.setOnClickListener(homeView);
                }
            }, (ImageView) view);
        }
    }
}
