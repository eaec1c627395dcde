/*
 * Shows one section title, which is the bound object cast to a String, in a TextView set in a
 * light font. The holder is built in onCreateHolder, or in onGetViewCalled when no view is passed
 * in. Either way it is stored under the same keyed tag, and onGetViewCalled reads it back from
 * that tag before setting the text.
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

public class ETFOthersSectionHeaderItemView extends BaseItemViewNew {

    private ThisViewHolder mViewHolder;
    /**
     * Layout inflated by both onCreateHolder and onGetViewCalled.
     */
    private int mLayoutId = R.layout.view_etf_others_header;

    /**
     * The font is applied once, when the holder is created, so rebinding only changes the text.
     */
    private class ThisViewHolder extends BaseViewHolder {
        TextView section_header;

        public ThisViewHolder(View view) {
            section_header = (TextView) view
                    .findViewById(R.id.etf_others_header);
            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_LIGHT,
                    section_header);
        }
    }

    public ETFOthersSectionHeaderItemView(Context context) {
        super(context);
    }


    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        BaseItemViewNew.CustomViewHolder holder;

        holder = (BaseItemViewNew.CustomViewHolder) getViewHolder(this.mLayoutId, parent);
        ThisViewHolder viewHolder = new ThisViewHolder(holder.itemView);
        // Uses the same tag key that onGetViewCalled reads back.
        holder.itemView.setTag(R.id.view_one_line_etf_header_item, viewHolder);
        return holder;
    }

    @Override
    public View onGetViewCalled(View convertView, ViewGroup parent, Object object,
                                Boolean isLast) {

        View view;

        if (convertView == null) {
            convertView = super.getNewView(mLayoutId, parent);
            convertView.setTag(R.id.view_one_line_etf_header_item, new ThisViewHolder(convertView));
        }

        view = convertView;
        // The holder is read from the tag set when the view is created, here or in onCreateHolder,
        // so both methods must use the same tag id.
        mViewHolder = (ThisViewHolder) view.getTag(R.id.view_one_line_etf_header_item);

        // The bound object must be a String; any other type fails this cast.
        mViewHolder.section_header.setText(((String) object));
        return view;
    }

}
