/*
 * Builds the column header for the commodity calendar list: a single three-column row labelling
 * the commodity, the price-gap column and the chart period. onGetViewCalled fetches the holder
 * from the row's keyed tag and runs the base population. populateView then picks the middle label
 * from the item and rebuilds the header inside the holder's LinearLayout.
 */
package com.et.market.views.itemviews;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.et.market.R;
import com.et.market.models.BusinessObjectNew;
import com.et.market.models.SectionItem;
import com.et.market.util.Utils;
import com.et.market.views.BaseViewHolder;

public class CommodityCalendarHeaderItemView extends BaseItemViewNew {

    /**
     * Most recently inflated header row; replaced on every getListItemHeading call.
     */
    private View headerView;
    private ThisViewHolder mViewHolder;
    private int mLayoutId;

    public CommodityCalendarHeaderItemView(Context context) {
        super(context);
        mLayoutId = R.layout.view_commodity_chart_header;
    }

    /**
     * Inflates a fresh three-column row on each call, with no parent, so its final layout
     * parameters come from the LinearLayout it is added to. The first column is bold and the other
     * two medium, on the market section header background colour.
     */
    private View getListItemHeading(String leftTxt, String middletxt, String rightTxt) {
        headerView = mInflater.inflate(
                R.layout.view_listitem_stock_three_column, null);
        TextView column1 = (TextView) headerView
                .findViewById(R.id.column1);
        TextView column2 = (TextView) headerView
                .findViewById(R.id.column2);
        TextView column3 = (TextView) headerView
                .findViewById(R.id.column3);

        Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_BOLD, column1);
        Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_MEDIUM, column2);
        Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_MEDIUM, column3);

        column1.setText(leftTxt);
        column2.setText(middletxt);
        column3.setText(rightTxt);
        headerView.setBackgroundColor(ContextCompat.getColor(mContext,
                R.color.market_section_header));

        return headerView;
    }

    private void populateView(BusinessObjectNew bSection) {
        // The middle label defaults to the spread string and only changes for a SectionItem whose
        // default name matches, ignoring case.
        String spreadName = mContext.getString(R.string.spread);

        if (bSection != null && bSection instanceof SectionItem) {

            SectionItem sectionItem = (SectionItem) bSection;
            if (!TextUtils.isEmpty(sectionItem.getDefaultName())) {
                String defaultName = ((SectionItem) bSection).getDefaultName();
                // Example: a default name of "premium" or "PREMIUM" selects the premium string and
                // "Discount" selects the discount string. Any other non-empty name keeps spread.
                if ("Premium".equalsIgnoreCase(defaultName)) {
                    spreadName = mContext.getString(R.string.premium);
                } else if ("Discount".equalsIgnoreCase(defaultName)) {
                    spreadName = mContext.getString(R.string.discount);
                } else {
                    spreadName = mContext.getString(R.string.spread);
                }
            }
        }


        // Clearing first keeps exactly one header in a recycled row.
        mViewHolder.llParent.removeAllViews();
        // The middle and right labels are two lines each: the chosen name over the rupee string in
        // parentheses, and chart over day in parentheses.
        mViewHolder.llParent.addView(getListItemHeading(
                mContext.getString(R.string.commodities),
                spreadName + "\n(" + mContext.getString(R.string.rs) + ")",
                mContext.getString(R.string.chart) + "\n" + "(" + mContext.getString(R.string.day) + ")"
        ));
    }

    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        BaseItemViewNew.CustomViewHolder returnHolder = (BaseItemViewNew.CustomViewHolder) getViewHolder(mLayoutId, parent);
        ThisViewHolder viewHolder = new ThisViewHolder(returnHolder.itemView);
        // This keyed tag id must match the one read in onGetViewCalled.
        returnHolder.itemView.setTag(
                R.id.view_stock_share_holding_item,
                viewHolder);
        return returnHolder;
    }

    @Override
    public View onGetViewCalled(View convertView, ViewGroup parent, Object objectType, Boolean setLike) {

        View v = convertView;
        if (v == null) {
            v = super.getNewView(mLayoutId, parent);
        }
        mViewHolder = (ThisViewHolder) v.getTag(R.id.view_stock_share_holding_item);
        BusinessObjectNew bSection = (BusinessObjectNew) objectType;
        // Base population runs before the item is stored as the plain tag and the header is
        // rebuilt.
        super.getPopulatedView(v, parent, bSection);
        v.setTag(bSection);
        populateView(bSection);
        return v;
    }

    private class ThisViewHolder extends BaseViewHolder {
        LinearLayout llParent;

        public ThisViewHolder(View view) {
            llParent = (LinearLayout) view.findViewById(R.id.llParent);
        }
    }
}
