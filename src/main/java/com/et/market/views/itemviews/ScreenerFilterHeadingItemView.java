/*
 * Builds one screener filter heading row and fills its container with child rows. setViewData
 * empties the holder's container, then chooses a layout. If the filter has sub-sections, it adds a
 * top label and one row per sub-filter. If not, it adds a single filled-filter row, a plain row,
 * or nothing at all. Clickable rows pass their filter to the listener stored by
 * setOnFilterHeaderClickListener. onGetViewCalled binds the holder that onCreateHolder saved under
 * a view tag.
 */
package com.et.market.views.itemviews;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.et.market.R;
import com.et.market.managers.Interfaces;
import com.et.market.models.ScreenerFilter;
import com.et.market.util.Utils;
import com.et.market.views.BaseViewHolder;

import java.util.ArrayList;

public class ScreenerFilterHeadingItemView extends BaseItemViewNew {
    /**
     * Layout used both when onCreateHolder creates a holder and when onGetViewCalled has no view
     * to reuse.
     */
    private int layoutId = R.layout.item_view_screener_filter_heading;
    /**
     * The click handlers call this without a null check, so it must be set before any filled or
     * plain row is tapped.
     */
    private Interfaces.OnFilterHeaderClickListener onFilterHeaderClickListener;

    public ScreenerFilterHeadingItemView(Context context) {
        super(context);
    }

    /**
     * Holds the container that setViewData refills on every bind.
     */
    private class ThisViewHolder extends BaseViewHolder
    {
        LinearLayout filterItemContainer;
        public ThisViewHolder(View v) {
            filterItemContainer = (LinearLayout) v.findViewById(R.id.check_box_container);
        }
    }

    /**
     * Row for a filled filter: it shows the name in bold, and a tap anywhere on it passes this
     * filter to the listener.
     */
    private View getFilledFilterView(final ScreenerFilter screenerFilter){
        View view = mInflater.inflate(R.layout.screener_filled_filter_item_heading,null);
        TextView filter_name = (TextView) view.findViewById(R.id.filter_name);
        Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_BOLD, new TextView[]{filter_name});
        filter_name.setText(screenerFilter.getFilterName());
        view.findViewById(R.id.filter_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onFilterHeaderClickListener.onFilterHeaderSelected(screenerFilter);
            }
        });
        return  view;
    }

    /**
     * Plain filter row. Only the last row of a group shows its divider. A selected filter gets a
     * semibold name and a black arrow; an unselected one gets a regular name and the unselected
     * arrow colour.
     */
    private View getFilterItemView(final ScreenerFilter screenerFilter, boolean isLastItem){
        View view = mInflater.inflate(R.layout.screener_filter_item_heading,null);
        TextView filter_name = (TextView) view.findViewById(R.id.filter_name);
        ImageView arrow = (ImageView) view.findViewById(R.id.arrow);
        View divider = view.findViewById(R.id.divider);

        if(isLastItem){
            divider.setVisibility(View.VISIBLE);
        }else{
            divider.setVisibility(View.GONE);
        }

        if(screenerFilter.isSelected()){
            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_SEMIBOLD, new TextView[]{filter_name});
            arrow.setColorFilter(getContext().getResources().getColor(R.color.black));
        }else{
            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_REGULAR, new TextView[]{filter_name});
            arrow.setColorFilter(getContext().getResources().getColor(R.color.arrow_unselected));
        }

        filter_name.setText(screenerFilter.getFilterName());
        view.findViewById(R.id.filter_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onFilterHeaderClickListener.onFilterHeaderSelected(screenerFilter);
            }
        });
        return  view;
    }

    /**
     * Label for the parent filter, placed above its sub-section rows; it has no click listener.
     */
    private View getFilterTopItemView(ScreenerFilter screenerFilter){
        View view = mInflater.inflate(R.layout.screener_top_filter_item_heading,null);
        TextView filter_name = (TextView) view.findViewById(R.id.filter_name);
        Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_REGULAR, new TextView[]{filter_name});

        filter_name.setText(screenerFilter.getFilterName());
        return  view;
    }

    private void setViewData(ScreenerFilter screenerFilter, ThisViewHolder holder) {
        // A reused holder still holds the rows from its previous filter; without this call the new
        // rows would pile up under them.
        holder.filterItemContainer.removeAllViews();

        ArrayList<ScreenerFilter> otherScreenerFilterList = screenerFilter.getSubSection();
        // A null or empty sub-section list falls through to the single-row branch.
        if(otherScreenerFilterList != null && otherScreenerFilterList.size()>0) {
            holder.filterItemContainer.addView(getFilterTopItemView(screenerFilter));

            int count = 0;
            for (ScreenerFilter otherFilter : otherScreenerFilterList){
                // With three sub-filters, count runs 0, 1, 2 and only the row at count 2 gets
                // isLastItem true, so only it shows a divider.
                if(otherScreenerFilterList.size()-1 == count){ //last item in list
                    holder.filterItemContainer.addView(getFilterItemView(otherFilter,true));
                }else{
                    holder.filterItemContainer.addView(getFilterItemView(otherFilter,false));
                }

                count++;
            }


        }else{

            if(screenerFilter.isFilledFilter()){
                holder.filterItemContainer.addView(getFilledFilterView(screenerFilter));
            }else{
                // A plain filter named "Miscellaneous" (any letter case) that has no sub-sections
                // adds no row, so the container stays empty.
                if(!"Miscellaneous".equalsIgnoreCase(screenerFilter.getFilterName())){
                    holder.filterItemContainer.addView(getFilterItemView(screenerFilter, true));
                }
            }


        }


    }

    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup viewGroup, int viewType) {
        CustomViewHolder holder = (CustomViewHolder) getViewHolder(layoutId, viewGroup);
        ThisViewHolder mViewHolder = new ThisViewHolder(holder.itemView);
        // The holder is stored under its own key, so it survives when onGetViewCalled later puts
        // the filter in the view's default tag.
        holder.itemView.setTag(R.id.view_item_screener_filter_heading,
                mViewHolder);
        return holder;
    }

    @Override
    public View onGetViewCalled(View view, ViewGroup viewGroup, Object object, Boolean aBoolean) {
        if (view == null) {
            view = getNewView(layoutId, viewGroup);
        }
        ThisViewHolder mViewHolder = (ThisViewHolder) view.getTag(R.id.view_item_screener_filter_heading);
        ScreenerFilter screenerFilter = (ScreenerFilter) object;
        super.getPopulatedView(view, viewGroup, screenerFilter);
        // This overwrites only the untagged slot; the holder is still read from its keyed tag.
        view.setTag(screenerFilter);
        setViewData(screenerFilter,mViewHolder);
        return view;
    }

    public void setOnFilterHeaderClickListener(Interfaces.OnFilterHeaderClickListener onFilterHeaderClickListener) {
        this.onFilterHeaderClickListener = onFilterHeaderClickListener;
    }
}
