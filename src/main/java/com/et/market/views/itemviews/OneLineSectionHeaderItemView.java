/*
 * Binds a one-line section header. onCreateHolder inflates the layout and tags it with a holder,
 * and onGetViewCalled reuses or inflates a view, fetches that holder and writes the item as the
 * title.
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

public class OneLineSectionHeaderItemView extends BaseItemViewNew {

    public OneLineSectionHeaderItemView(Context mContext) {
        super(mContext);
    }

    private int mLayoutId = R.layout.view_section_header;
    /**
     * Overwritten on every bind, so it only points at the most recently bound row's holder.
     */
    private ThisViewHolder mViewHolder;

    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        CustomViewHolder customViewHolder = (CustomViewHolder) getViewHolder(mLayoutId, parent);
        ThisViewHolder holder = new ThisViewHolder(customViewHolder.itemView);
        customViewHolder.itemView.setTag(R.id.view_one_line_section_header_item, holder);
        return customViewHolder;
    }

    @Override
    public View onGetViewCalled(View convertView, ViewGroup parent, Object item, Boolean isEdit) {

        String title;
        if (convertView == null)
            convertView = super.getNewView(mLayoutId, parent);

        mViewHolder = (ThisViewHolder) convertView.getTag(R.id.view_one_line_section_header_item);
        // The item must be a String; any other type throws ClassCastException.
        title = (String) item;
        mViewHolder.section_header.setText(title);
        return convertView;
    }

    /**
     * Looks up the title view and sets its bold font once per created view.
     */
    private class ThisViewHolder extends BaseViewHolder {

        TextView section_header;

        public ThisViewHolder(View view) {
            super();
            section_header = (TextView) view.findViewById(R.id.section_header);
            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_BOLD, section_header);
        }
    }
}
