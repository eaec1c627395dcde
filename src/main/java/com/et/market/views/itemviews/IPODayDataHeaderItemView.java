/*
 * Draws an IPO listing header row: onGetViewCalled fills it through the parent's getPopulatedView,
 * tags the view with its item and makes the view clickable through this class.
 */
package com.et.market.views.itemviews;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.et.market.R;
import com.et.market.models.BusinessObjectNew;

public class IPODayDataHeaderItemView extends BaseItemViewNew {
    private int mLayoutId = R.layout.view_item_ipo_listing_header;
    private ThisViewHolder mViewHolder;

    public IPODayDataHeaderItemView(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        CustomViewHolder vh = (CustomViewHolder) getViewHolder(mLayoutId, parent);
        ThisViewHolder holder = new ThisViewHolder(vh.itemView);
        vh.itemView.setTag(R.id.view_item_ipo_listing_header, holder);
        return vh;
    }

    @Override
    public View onGetViewCalled(View convertView, ViewGroup parent, final Object item, final Boolean shouldSave) {
        View view = convertView;

        if (view == null)
            view = super.getNewView(mLayoutId, parent);
        mViewHolder = (ThisViewHolder) view.getTag(R.id.view_item_ipo_listing_header);
        final BusinessObjectNew mNewsItem = (BusinessObjectNew) item;
        super.getPopulatedView(view, parent, mNewsItem);
        view.setTag(mNewsItem);
        view.setOnClickListener(this);
        return view;
    }

    /**
     * Has no fields; an instance is kept under the row's keyed tag only so that onGetViewCalled
     * can read it back.
     */
    public class ThisViewHolder {


        public ThisViewHolder(View itemView) {

        }
    }
}
