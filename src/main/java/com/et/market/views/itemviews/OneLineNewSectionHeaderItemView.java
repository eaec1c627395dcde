/*
 * Binds a one-line section header with a "new" badge. onCreateHolder inflates the layout and
 * stores a holder as a tag on it, and onGetViewCalled reuses or inflates a view, fetches that tag
 * and sets the title and badge text.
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

public class OneLineNewSectionHeaderItemView extends BaseItemViewNew {

    public OneLineNewSectionHeaderItemView(Context mContext) {
        super(mContext);
    }

    /**
     * Used by both the RecyclerView and the convertView path, so both produce the same layout.
     */
    private int mLayoutId = R.layout.view_section_header_new;

    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        CustomViewHolder customViewHolder = (CustomViewHolder) getViewHolder(mLayoutId, parent);
        ThisViewHolder holder = new ThisViewHolder(customViewHolder.itemView);
        customViewHolder.itemView.setTag(R.id.view_one_line_new_section_header_item, holder);
        return customViewHolder;
    }

    @Override
    public View onGetViewCalled(View convertView, ViewGroup parent, Object item, Boolean isEdit) {

        String title;
        if (convertView == null)
            convertView = super.getNewView(mLayoutId, parent);

        ThisViewHolder mViewHolder = (ThisViewHolder) convertView.getTag(R.id.view_one_line_new_section_header_item);
        // The item must be a String; any other type throws ClassCastException, and null sets empty
        // text.
        title = (String) item;
        mViewHolder.section_header.setText(title);
        // The badge text comes from a string resource and is reset on every bind.
        mViewHolder.tvNew.setText(getResources().getString(R.string.NEW));
        return convertView;
    }

    /**
     * Looks up both text views and sets their bold font once per created view.
     */
    private class ThisViewHolder extends BaseViewHolder {

        TextView section_header,tvNew;

        public ThisViewHolder(View view) {
            super();
            section_header = (TextView) view.findViewById(R.id.section_header);
            tvNew = (TextView) view.findViewById(R.id.tv_new);
            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_BOLD, section_header);
            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_BOLD, tvNew);
        }
    }
}
