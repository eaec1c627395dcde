/*
 * Shows a static disclaimer layout as a list row. onCreateHolder inflates the layout and stores an
 * empty holder under the view_item_news_id tag. onGetViewCalled inflates the layout when no view
 * is given and reads that holder back, binding no data.
 */
package com.et.market.views.itemviews;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.et.market.R;
import com.et.market.models.BusinessObjectNew;
import com.et.market.views.BaseViewHolder;

public class DisclaimerItemView extends BaseItemViewNew implements View.OnClickListener {

    private int mLayoutId = R.layout.disclaimer_view;
    private ThisViewHolder mViewHolder;

    public DisclaimerItemView(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int type) {
        CustomViewHolder viewHolder = (CustomViewHolder) getViewHolder(mLayoutId, parent);
        ThisViewHolder customViewHolder = new ThisViewHolder(viewHolder.itemView);
        // The key view_item_news_id must match the key that onGetViewCalled reads.
        viewHolder.itemView.setTag(R.id.view_item_news_id, customViewHolder);
        return viewHolder;
    }

    @Override
    public View onGetViewCalled(View view, ViewGroup parent, Object inflatorDataObject, Boolean shouldUpdate) {

        if (view == null) {
            view = super.getNewView(mLayoutId, parent);
        }

        mViewHolder = (ThisViewHolder)view.getTag(R.id.view_item_news_id);
        // The incoming data object and shouldUpdate flag are ignored, and the layout is shown
        // exactly as inflated.
        return view;
    }

    private void setViewData(BusinessObjectNew gridSectionItem, Boolean shouldUpdate) {

    }

    private class ThisViewHolder extends BaseViewHolder {
        public ThisViewHolder(View itemView) {
        }
    }
}
