/*
 * Completes a save-settings request for a search item by updating the local dashboard database:
 * action 1 adds the item and any other value deletes it. The callback holds the fragment, the
 * item, the action and the tapped ImageView. On a successful query it updates that icon, its
 * save-action tag and the GA events through the fragment.
 */
package com.et.market.fragments;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.et.market.R;
import com.et.market.database.DBDashboardModel;
import com.et.market.interfaces.OnQuerySuccessListener;
import com.et.market.interfaces.OnSaveSettingsListener;
import com.et.market.models.LastVisitedSearchItem;

class SearchListFragmentNewClosure8 implements OnSaveSettingsListener
{
    final int action;
    final LastVisitedSearchItem searchItem;
    final View view;
    final SearchListFragmentNew fragment;

    SearchListFragmentNewClosure8(SearchListFragmentNew fragment,LastVisitedSearchItem searchItem, int action, View view)
    {
        this.fragment=fragment;
        this.searchItem = searchItem;
        this.action = action;
        this.view = view;
    }

    @Override
    public void onSuccess(String response)
    {
        final DBDashboardModel dbDashboardModel =fragment.getDbDashboardModel(searchItem);

        if(1 == action) //add to dashboard
        {
            fragment.dbAdapter.updateDashboard(fragment.mContext, dbDashboardModel, new OnQuerySuccessListener() {
                @Override
                public void onQueryFailed(ImageView ivView) {

                }
                @Override
                public void onQuerySuccess(boolean status, final ImageView ivView) {
                    ((AppCompatActivity)fragment.mContext).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            fragment.addGAEvents(searchItem.getId(), searchItem.type);
                            // The tag becomes 0 after adding and 1 after deleting, matching the
                            // action codes used here, so the next tap through the fragment's
                            // listener does the opposite.
                            ivView.setTag(R.id.tag_save_action, 0);
                            ivView.setOnClickListener(fragment);
                            ivView.setImageResource(R.drawable.button_checked_on);
                        }
                    });
                }
            }, ((ImageView) view));
        }
        else
        {
            fragment.dbAdapter.deleteDashboardSingleItem(fragment.mContext, dbDashboardModel, new OnQuerySuccessListener() {
                @Override
                public void onQueryFailed(ImageView ivView) {
                    // A failed delete only sets the click listener again; the icon and tag keep
                    // their values.
                    ivView.setOnClickListener(fragment);
                }

                @Override
                public void onQuerySuccess(boolean status, final ImageView ivView)
                {
                    fragment.removeGAEvents(searchItem.getId(), searchItem.type);
                    ivView.setImageResource(R.drawable.add_to_my_stuff);
                    ivView.setTag(R.id.tag_save_action, 1);
                    ivView.setOnClickListener(fragment);
                }
            }, ((ImageView) view));
        }
    }

    /**
     * A failed settings save leaves the dashboard and the icon untouched.
     */
    @Override
    public void onFail()
    {

    }
}
