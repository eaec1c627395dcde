/*
 * Binds one search suggestion row for the watchlist and passes a tapped suggestion to
 * WatchListView.addStock. onGetViewCalled reads the holder stored by onCreateHolder, tags the row
 * with its object, sets this object as the row's click handler and fills the label.
 */
package com.et.market.views.portfolio;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.et.market.R;
import com.et.market.models.BusinessObjectNew;
import com.et.market.models.portfolio.WatchListSearchObject;
import com.et.market.views.BaseViewHolder;
import com.et.market.views.itemviews.BaseItemViewNew;

public class WatchListSearchItemView extends BaseItemViewNew implements View.OnClickListener {

    private int mLayoutId = R.layout.item_view_watchlist_search;
    private ThisViewHolder mViewHolder;
    private WatchListView mWatchListView;
    /**
     * Declares a callback that receives the picked suggestion.
     */
    public interface AddStock {
        void addStock(WatchListSearchObject tag);
    }

    public WatchListSearchItemView(Context context,WatchListView watchListView) {
        super(context);
        this.mWatchListView=watchListView;
    }

    private void setViewData(BusinessObjectNew businessObjectNew) {
        WatchListSearchObject suggestItem = (WatchListSearchObject) businessObjectNew;
        if (suggestItem != null) {
            // The "No Matches Found" suggestion is matched ignoring case and shown as the
            // localized string. A null item leaves the label's earlier text.
            if("No Matches Found".equalsIgnoreCase(suggestItem.getTagName())){
                mViewHolder.tvCompany.setText(getResources().getString(R.string.NO_MATCHES_FOUND));
            }else{
                mViewHolder.tvCompany.setText(suggestItem.getTagName());
            }
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // The tag is the object set in onGetViewCalled. Without a WatchListView, the tap does
        // nothing.
        WatchListSearchObject addStcok = (WatchListSearchObject) view.getTag();
        if(mWatchListView != null){
            mWatchListView.addStock(addStcok);
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int position) {
        BaseItemViewNew.CustomViewHolder viewHolder = getViewHolder(mLayoutId, parent);
        View convertView = viewHolder.itemView;
        ThisViewHolder holder = new ThisViewHolder(convertView);
        // Stored under a key that onGetViewCalled reads back with the same id.
        viewHolder.itemView.setTag(R.id.view_item_watchlist_search, holder);
        return viewHolder;
    }

    @Override
    public View onGetViewCalled(View convertView, ViewGroup parent, Object object, Boolean isNeedList) {
        if (convertView == null) {
            convertView = super.getNewView(mLayoutId, parent);
        }
        mViewHolder = (ThisViewHolder) convertView.getTag(R.id.view_item_watchlist_search);
        BusinessObjectNew businessObjectNew = (BusinessObjectNew) object;
        // onClick reads this plain tag to find the tapped suggestion.
        convertView.setTag(businessObjectNew);
        convertView.setOnClickListener(this);
        setViewData(businessObjectNew);
        return convertView;
    }

    /**
     * View holder of this view
     *
     */
    private class ThisViewHolder extends BaseViewHolder {
        private TextView tvCompany;

        public ThisViewHolder(View view) {
            super();
            tvCompany = (TextView) view.findViewById(R.id.watchlist_search_item_text);
        }
    }
}
