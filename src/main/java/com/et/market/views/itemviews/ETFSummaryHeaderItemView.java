/*
 * Binds one ETF summary result into a header row: the date of the latest NAV, the NAV value with a
 * rupee sign, the change and percent change colored by sign, and two high/low range bars for the
 * month and 52 weeks. onCreateHolder inflates the layout and tags the item view with a holder.
 * onGetViewCalled reads that tag into mViewHolder and lets the base class populate the view, then
 * setViewData fills the widgets through mViewHolder. Because mViewHolder is a shared field, each
 * bind must set it before setViewData reads it.
 */
package com.et.market.views.itemviews;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.et.market.R;
import com.et.market.models.BusinessObjectNew;
import com.et.market.models.ETFSummaryModel;
import com.et.market.util.Utils;
import com.et.market.views.BaseViewHolder;
import com.et.market.views.CustomHighLowView;

public class ETFSummaryHeaderItemView extends BaseItemViewNew {
    private ThisViewHolder mViewHolder;
    int redColor;
    int greenColor;
    private int mLayoutId = R.layout.view_etf_summary_header_layout;

    public ETFSummaryHeaderItemView(Context context) {
        super(context);
        redColor=ContextCompat.getColor(context, R.color.looser_red_color);
        greenColor=ContextCompat.getColor(context, R.color.gainer_green_color);
    }

    private void setViewData(BusinessObjectNew businessObjectNew) {
        // The row data is cast to a search result; a null item leaves the previous content of a
        // recycled row untouched.
        ETFSummaryModel.SearchResult searchResult = (ETFSummaryModel.SearchResult) businessObjectNew;
        if (searchResult != null) {
            mViewHolder.navDateTime.setText(getResources().getString(R.string.AS_ON) + searchResult.getLatestNavDateFormated());
            mViewHolder.navValue.setText(searchResult.getLatestNav());
            mViewHolder.navValue.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rupees_sign, 0, 0, 0);
            // The padding of 2 is in pixels, the unit setCompoundDrawablePadding takes.
            mViewHolder.navValue.setCompoundDrawablePadding(2);
            mViewHolder.navChange.setText(Utils.positiveNegativeText(searchResult.getChange()));
            // The percent change is wrapped in brackets as given, so 1.25 shows as (1.25%).
            mViewHolder.navPercentChange.setText("(" + searchResult.getPercentageChange() + "%)");
            // Both change texts share one color chosen from the sign of the absolute change; any
            // value Utils.checkIfValuePositive does not accept is shown red.
            if (Utils.checkIfValuePositive(searchResult.getChange())) {
                mViewHolder.navChange.setTextColor(ContextCompat.getColor(mContext, R.color.green_up_down_color));
                mViewHolder.navPercentChange.setTextColor(ContextCompat.getColor(mContext, R.color.green_up_down_color));
            } else {
                mViewHolder.navChange.setTextColor(ContextCompat.getColor(mContext, R.color.red_up_down_color));
                mViewHolder.navPercentChange.setTextColor(ContextCompat.getColor(mContext, R.color.red_up_down_color));

            }
            // Each bar gets the current NAV as the marker between its high and low; clearing the
            // holder first stops a rebound row from showing two bars.
            View customMonthlyRangeView = (new CustomHighLowView(mContext, searchResult.getMonthlyHigh(), searchResult.getMonthlyLow(), searchResult.getLatestNav())).initView();
            mViewHolder.monthPeerRange.removeAllViews();
            mViewHolder.monthPeerRange.addView(customMonthlyRangeView);
            View customWeekRangeView = (new CustomHighLowView(mContext, searchResult.getWeek52High(), searchResult.getWeek52Low(),searchResult.getLatestNav())).initView();
            mViewHolder.weekPeerRange.removeAllViews();
            mViewHolder.weekPeerRange.addView(customWeekRangeView);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        CustomViewHolder holder = (CustomViewHolder) getViewHolder(mLayoutId, parent);
        ThisViewHolder thisViewHolder = new ThisViewHolder(holder.itemView);
        // The holder is stored under a resource-id tag so onGetViewCalled can find it on later
        // binds without looking up the views again.
        holder.itemView.setTag(R.id.view_etf_summary_header_item, thisViewHolder);
        return holder;
    }

    @Override
    public View onGetViewCalled(View convertView, ViewGroup parent, Object object, Boolean isDataOfCurrentHeading) {
        View view = convertView;
        if (view == null) {
            view = super.getNewView(mLayoutId, parent);
        }
        // The tag lookup must come before setViewData, which reaches every widget through this
        // field.
        mViewHolder = (ThisViewHolder) view.getTag(R.id.view_etf_summary_header_item);
        BusinessObjectNew businessObjectNew = (BusinessObjectNew) object;
        super.getPopulatedView(view, parent, businessObjectNew);
        setViewData(businessObjectNew);
        return view;
    }

    private class ThisViewHolder extends BaseViewHolder {
        TextView navDateTime;
        TextView navValue;
        TextView navChange;
        TextView navPercentChange;
        TextView monthLabel;
        TextView weekLabel;
        TextView navLabel;
        LinearLayout monthPeerRange;
        LinearLayout weekPeerRange;

        public ThisViewHolder(View view) {
            navDateTime = view.findViewById(R.id.etf_summary_nav_date);
            navValue = view.findViewById(R.id.etf_summary_nav_value);
            navChange = view.findViewById(R.id.etf_summary_nav_change);
            navPercentChange = view.findViewById(R.id.etf_summary_nav_percent_change);
            monthLabel = view.findViewById(R.id.etf_summary_monthly_label);
            weekLabel = view.findViewById(R.id.etf_summary_week_label);
            navLabel = view.findViewById(R.id.etf_summary_nav);
            monthPeerRange = view.findViewById(R.id.etf_summary_month_peer);
            weekPeerRange = view.findViewById(R.id.etf_summary_week_peer);

            // Fonts and the fixed labels are set once, when the holder is built, not on each bind.
            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_LIGHT, navDateTime);
            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_MEDIUM, navValue);
            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_LIGHT, navChange);
            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_LIGHT, navPercentChange);

            monthLabel.setText(getResources().getString(R.string.Months)+":");
            weekLabel.setText(getResources().getString(R.string.Wk52)+":");
            navLabel.setText(getResources().getString(R.string.NAV));

        }
    }


}
