/*
 * Shows a plain text heading as a list item: the bound object is cast to String and set on the
 * heading TextView. The holder is made once per view and kept under a keyed tag.
 */
package com.et.market.views.itemviews;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.et.market.R;
import com.et.market.util.Utils;

public class StockScreenerHighlightHeadingItemView extends BaseItemViewNew {

    private int mLayoutId = R.layout.item_view_stock_screener_highlight_heading;

    public StockScreenerHighlightHeadingItemView(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {

        BaseItemViewNew.CustomViewHolder viewHolder = (BaseItemViewNew.CustomViewHolder) getViewHolder(mLayoutId, parent);

        ThisViewHolder holder = new ThisViewHolder(viewHolder.itemView);

        // Set the ViewHolder to the tag
        viewHolder.itemView.setTag(R.id.view_item_stock_screener_highlight_heading, holder);

        return viewHolder;
    }

    @Override
    public View onGetViewCalled(View convertView, ViewGroup parent, Object object, Boolean setPercentageVisibilty) {
        if (convertView == null) {
            // Get a new view
            convertView = super.getNewView(mLayoutId, parent);
            convertView.setTag(R.id.view_item_stock_screener_highlight_heading, new ThisViewHolder(convertView));
        }

        // The holder comes from the tag set in onCreateHolder, or set above when a new view is
        // made here.
        ThisViewHolder holder = (ThisViewHolder) convertView.getTag(R.id.view_item_stock_screener_highlight_heading);
        // The bound object must be a String; any other type throws a ClassCastException.
        String objectTagName = (String) object;
        holder.heading.setText(objectTagName);
        return convertView;
    }

    /**
     * Looks up the heading view once and applies the regular font, so rebinding only changes the
     * text.
     */
    private class ThisViewHolder {
        TextView heading;

        public ThisViewHolder(View vertView) {
            heading = (TextView) vertView.findViewById(R.id.heading);
            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_REGULAR, heading);
        }
    }
}
