/*
 * Shows a list section header with a title and a subtitle, which are passed in as a String array.
 * The holder sets the fonts and hides the secondary options area once for each inflated view.
 * onGetViewCalled finds the holder under a keyed tag and writes the first two strings into it.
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

import java.util.ArrayList;

public class TwoLineSectionHeaderItemView extends BaseItemViewNew {


    private ThisViewHolder mViewHolder;
    /**
     * Used by both inflation paths, so headers from either path have the same structure.
     */
    private int mLayoutId = R.layout.view_section_header_twoline;
    private String selectedValue;
    private ArrayList<String> resultTypeOptions;


    public TwoLineSectionHeaderItemView(Context context) {
        super(context);
    }
    

    /**
     * Finds the two text fields and sets their fonts once, so binding only has to set text.
     */
    private class ThisViewHolder extends BaseViewHolder {
        TextView sectionHeader, sectionSubtitle;

        public ThisViewHolder(View view) {
            sectionHeader = view.findViewById(R.id.section_header);
            sectionSubtitle = view.findViewById(R.id.section_subtitle);
            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_BOLD, new TextView[]{sectionHeader});
            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_REGULAR, new TextView[]{sectionSubtitle});
            // The layout's secondary options area is hidden as soon as the holder is built, so
            // this header never shows it.
            View subEdtionContainer = view.findViewById(R.id.secondary_options);
            subEdtionContainer.setVisibility(View.GONE);
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewTypeId) {

        CustomViewHolder holder = (CustomViewHolder) getViewHolder(mLayoutId, parent);
        ThisViewHolder thisViewHolder = new ThisViewHolder(holder.itemView);
        // Stored under the key that onGetViewCalled reads back.
        holder.itemView.setTag(R.id.view_two_line_section_header_item, thisViewHolder);

        return holder;
    }

    @Override
    public View onGetViewCalled(View convertView, ViewGroup parent, Object object, Boolean params) {
        // Only a newly inflated view gets a holder; a reused view keeps the one it already
        // carries.
        if (convertView == null) {
            convertView = super.getNewView(mLayoutId, parent);
            convertView.setTag(R.id.view_two_line_section_header_item, new ThisViewHolder(convertView));
        }
        mViewHolder = (ThisViewHolder) convertView.getTag(R.id.view_two_line_section_header_item);

        // The bound object must be a String array; any other type fails at this cast.
        String[] headerText = (String[]) object;

        // With ["Markets", "Top gainers"], entry 0 becomes the header and entry 1 the subtitle. An
        // array with fewer than two entries sets nothing, so a reused view keeps its earlier text,
        // and entries past index 1 are ignored.
        if (headerText.length > 1) {
            mViewHolder.sectionHeader.setText(headerText[0]);
            mViewHolder.sectionSubtitle.setText(headerText[1]);
        }

        return convertView;
    }
}
