/*
 * Shows a search prompt row on the dashboard that opens SearchActivity when tapped. onCreateHolder
 * attaches the click listener to the prompt text once per inflated row and stores the holder on
 * the item view. onGetViewCalled reads the holder back and sets the search icon. onClick launches
 * the search screen, passing along this view's navigation control.
 */
package com.et.market.views.itemviews;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.et.market.R;
import com.et.market.activities.SearchActivity;
import com.et.market.views.BaseViewHolder;

public class DashboardSearchItemView extends BaseItemViewNew implements View.OnClickListener {

    private int mLayoutId = R.layout.dashboard_search;
    private DashboardSearchViewHolder dashboardSearchViewHolder;

    public DashboardSearchItemView(Context context) {
        super(context);
    }

    private static class DashboardSearchViewHolder extends BaseViewHolder {
        TextView tvSearh;
        public DashboardSearchViewHolder(View itemView) {
            tvSearh = (TextView) itemView.findViewById(R.id.tv_search_dashboard);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int type) {
        CustomViewHolder viewHolder = (CustomViewHolder) getViewHolder(mLayoutId, parent);
        DashboardSearchViewHolder customViewHolder = new DashboardSearchViewHolder(viewHolder.itemView);
        // The listener is wired when the holder is created, not on each bind, so recycled rows
        // keep it.
        customViewHolder.tvSearh.setOnClickListener(DashboardSearchItemView.this);
        viewHolder.itemView.setTag(R.id.card_dashboard_search, customViewHolder);
        return viewHolder;
    }

    @Override
    public View onGetViewCalled(View view, ViewGroup parent, Object inflatorDataObject, Boolean shouldUpdate) {

        if (view == null) {
            view = super.getNewView(mLayoutId, parent);
        }

        dashboardSearchViewHolder = (DashboardSearchViewHolder)view.getTag(R.id.card_dashboard_search);
        // This is the resource-id overload of the call; the zeros mean no top, right or bottom
        // drawable.
        dashboardSearchViewHolder.tvSearh.setCompoundDrawablesWithIntrinsicBounds(R.drawable.actionbar_search_icon, 0, 0, 0);

        return view;
    }

    @Override
    public void onClick(View v) {
        // The base class handles the click first. The search launch follows, but only for the
        // prompt's id.
        super.onClick(v);
        switch(v.getId()) {
            case R.id.tv_search_dashboard:
                Intent i = new Intent(mContext, SearchActivity.class);
                // The navigation control travels as an extra under the key
                // "SearchNaviagtionControlBundle", so SearchActivity must read that exact
                // spelling.
                i.putExtra("SearchNaviagtionControlBundle", mNavigationControl);
                mContext.startActivity(i);

        }

    }
}
