/*
 * Shows a fixed disclaimer row in the screener list. onCreateHolder tags a ThisViewHolder on the
 * item view, and onGetViewCalled inflates a view if needed, reads the holder back under the same
 * key and sets the disclaimer text from resources.
 */
package com.et.market.views.itemviews;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.et.market.R;
import com.et.market.util.Utils;
import com.et.market.views.BaseViewHolder;

public class ScreenerDisclaimerItemView extends BaseItemViewNew {

    private int layoutId = R.layout.item_view_screener_disclaimer;

    public ScreenerDisclaimerItemView(Context context) {
        super(context);
    }

    private void setViewData(ThisViewHolder thisViewHolder) {
        // The text comes only from a string resource, so every bind shows the same disclaimer.
        thisViewHolder.tvDisclaimer.setText(getResources().getString(R.string.screener_disclaimer));
    }

    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        CustomViewHolder viewHolder = (CustomViewHolder) getViewHolder(layoutId, parent);
        ThisViewHolder thisViewHolder = new ThisViewHolder(viewHolder.itemView);
        viewHolder.itemView.setTag(R.id.view_item_stock_screener_disclaimer,thisViewHolder);
        return viewHolder;
    }

    @Override
    public View onGetViewCalled(View convertView, ViewGroup parent, Object item, Boolean isChecked) {
        if(convertView == null){
            convertView = getNewView(layoutId,parent);
        }
        ThisViewHolder thisViewHolder = (ThisViewHolder) convertView.getTag(R.id.view_item_stock_screener_disclaimer);
        // The item and isChecked arguments are not used, because the row carries no data of its
        // own.
        setViewData(thisViewHolder);
        return convertView;
    }


    public class ThisViewHolder extends BaseViewHolder{
       TextView tvDisclaimer;
        public ThisViewHolder(View view) {
            // The font is applied once when the holder is created rather than on every bind.
            tvDisclaimer = (TextView) view.findViewById(R.id.tv_disclaimer);
            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_REGULAR,tvDisclaimer);
        }
    }
}
