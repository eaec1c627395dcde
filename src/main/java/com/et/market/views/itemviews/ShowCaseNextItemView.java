/*
 * Shows a fixed header row whose text comes from a string resource and does not depend on the
 * bound item. onCreateHolder builds the holder, which sets the text and bold font once.
 * onGetViewCalled only creates or populates the base view, with no per-item binding.
 */
package com.et.market.views.itemviews;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.et.market.R;
import com.et.market.models.BusinessObjectNew;
import com.et.market.util.Utils;
import com.et.market.views.BaseViewHolder;

public class ShowCaseNextItemView extends BaseItemViewNew {
    private int mLayoutId = R.layout.view_next_header;

    public ShowCaseNextItemView(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int type) {

        RecyclerView.ViewHolder view;
        CustomViewHolder holder = null;

        view = getViewHolder(mLayoutId, parent);
        holder = (CustomViewHolder) view;

        ThisViewHolder thisViewHolder = new ThisViewHolder(view.itemView);
        holder.itemView.setTag(R.id.view_item_showcase_header_id, thisViewHolder);
        return holder;
    }

    /**
     * The bound object is handed only to the base class. Nothing here reads the holder tag back.
     */
    @Override
    public View onGetViewCalled(View view, ViewGroup parent, Object o, Boolean isLastView) {

        if (view == null) {
            view = super.getNewView(mLayoutId, parent);
        }

        BusinessObjectNew businessObjectNew = (BusinessObjectNew) o;

        super.getPopulatedView(view, parent, businessObjectNew);

        return view;
    }

    /**
     * The text is set at construction, so every row shows the same label.
     */
    private class ThisViewHolder extends BaseViewHolder {
        TextView tvNext;

        public ThisViewHolder(View mView) {
            tvNext = (TextView)mView.findViewById(R.id.tv_next_header);
            tvNext.setText(getResources().getString(R.string.next_slideshow));
            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_BOLD, new TextView[]{tvNext});
        }
    }
}
