/*
 * Renders the header card of a mutual fund fact sheet: the scheme name, the latest NAV with its
 * as-on date, the net and percentage change, and the monthly and 52-week highs and lows.
 * onCreateHolder builds a ThisViewHolder once per inflated row and stores it on the row under a
 * keyed tag. onGetViewCalled reads that holder back into the shared mViewHolder field and then
 * calls setViewData, which writes every value through it. The bound object must be a
 * MutualFundFactSheetModel.MutualFundScheme, since setViewData casts to it. Numbers arrive as
 * strings and are parsed in two separate try blocks, so a bad value in one block does not stop the
 * other.
 */
package com.et.market.views.itemviews;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.et.market.R;
import com.et.market.managers.LRUCacheManager;
import com.et.market.models.BusinessObjectNew;
import com.et.market.models.MutualFundFactSheetModel;
import com.et.market.util.Utils;
import com.et.market.views.BaseViewHolder;

/**
 * This class is used to display Mutual fund header in fact sheet
 */
public class MutualFundfactSheetHeaderItemView extends BaseItemViewNew {

    /**
     * Layout resource used by both the RecyclerView holder path and the getNewView path; it is
     * fixed in the constructor.
     */
    private int mLayoutId;

    /**
     * Holder of the row being bound right now; it is reassigned on every onGetViewCalled, so
     * setViewData must only run after that assignment.
     */
    private ThisViewHolder mViewHolder;

    public MutualFundfactSheetHeaderItemView(Context context) {
        super(context);
        mLayoutId = R.layout.view_item_mf_fact_sheet_header;
    }

    /**
     * Returns the holder class view as view holder
     *
     * @param parent
     * @param viewType
     * @return
     */
    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // The base class inflates the layout; the ThisViewHolder built next looks up all child
        // views once, so binding never searches the view tree again.
        BaseItemViewNew.CustomViewHolder viewHolder = (BaseItemViewNew.CustomViewHolder) getViewHolder(mLayoutId, parent);
        ThisViewHolder holder = new ThisViewHolder(viewHolder.itemView);
        // A keyed tag, so the later setTag(bon) on the same view, which uses the unkeyed tag slot,
        // does not overwrite the holder.
        viewHolder.itemView.setTag(R.id.view_item_mutual_fund_factsheet_header, holder);
        return viewHolder;
    }

    /**
     * Binds the item data to the (possibly recycled) view
     *
     * @return
     */
    @Override
    public View onGetViewCalled(View view, ViewGroup parent, Object object, Boolean sectionStart) {
        if (view == null) {
            view = super.getNewView(mLayoutId, parent);
        }
        // Reads back the holder stored by onCreateHolder; this has to come before setViewData,
        // which dereferences mViewHolder.
        mViewHolder = (ThisViewHolder) view.getTag(R.id.view_item_mutual_fund_factsheet_header);

        BusinessObjectNew bon = (BusinessObjectNew) object;
        super.getPopulatedView(view, parent, bon);

        // The unkeyed tag keeps the bound object on the row next to the keyed holder tag.
        view.setTag(bon);
        view.setOnClickListener(this);

        setViewData(bon, sectionStart);

        return view;
    }

    /**
     * To modify View data
     *
     * @param bon
     */
    private void setViewData(BusinessObjectNew bon, Boolean sectionStart ) {

        // A null object passes the cast and returns here; a non-null object of another
        // BusinessObjectNew subtype would throw ClassCastException at the cast.
        MutualFundFactSheetModel.MutualFundScheme schemeData = (MutualFundFactSheetModel.MutualFundScheme) bon;
        if (schemeData == null || schemeData.getSchemesFullDetail() == null) {
            return;
        }

        // The as-on line is written only when a date exists, as the AS_ON string, a space, then
        // the date.
        if (!TextUtils.isEmpty(schemeData.getLatestNavDate())) {
            mViewHolder.tvNavAsOn.setText(getResources().getString(R.string.AS_ON) + " " + schemeData.getLatestNavDate());

        }
        if (!TextUtils.isEmpty(schemeData.getSchemesFullDetail().getNameOfScheme())) {
            mViewHolder.mutualFundName.setText(schemeData.getSchemesFullDetail().getNameOfScheme());
        } else {
            // A missing scheme name hides the view instead of showing an empty line.
            mViewHolder.mutualFundName.setVisibility(View.GONE);
        }
        try {
            // Float.parseFloat throws on null or non-numeric text, and the catch below then skips
            // the rest of this block. If the change parses but the percentage does not, the
            // failure on the next line still comes before any view is touched.
            float netchng = Float.parseFloat(schemeData.getChange());
            netchng = Utils.round(netchng, 2);
            // Example: a percentage of "1.234" that Utils.round brings to 1.23 becomes "1.23" here
            // and "(1.23%)" on screen.
            final String _perchng = Float.toString(Utils.round(Float.parseFloat(schemeData.getPercentageChange()), 2));
            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_MEDIUM, new TextView[]{mViewHolder.netChange});
            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_LIGHT, new TextView[]{mViewHolder.perChange});
            // Both change views take their colour from the net change string, not from the
            // percentage, and the arrow drawable comes from that same value.
            mViewHolder.netChange.setTextColor(ContextCompat.getColor(mContext,Utils.positiveNegativeColorCode(schemeData.getChange())));
            mViewHolder.netChange.setText(Utils.positiveNegativeText(netchng));
            mViewHolder.netChange.setCompoundDrawablesWithIntrinsicBounds(Utils.positiveNegativeUpDownDrawable(schemeData.getChange(), mContext), null, null, null);
            // The gap between the arrow and the text, in pixels.
            mViewHolder.netChange.setCompoundDrawablePadding(7);
            mViewHolder.perChange.setTextColor(ContextCompat.getColor(mContext,Utils.positiveNegativeColorCode(schemeData.getChange())));
            mViewHolder.perChange.setText("(" + _perchng + "%)");
        } catch (Exception e) {
        }
        try {

            // All five values are parsed and rounded before any view is written. One missing or
            // malformed value (null also throws here) therefore leaves all five views and the NAV
            // background unchanged.
            float currentValue = Float.parseFloat(schemeData.getLatestNav());
            currentValue = Utils.round(currentValue, 2);

            float highValue = Float.parseFloat(schemeData.getMonthlyHigh());
            highValue = Utils.round(highValue, 2);

            float lowValue = Float.parseFloat(schemeData.getMonthlyLow());
            lowValue = Utils.round(lowValue, 2);

            float fiftyTwoWkHigh = Float.parseFloat(schemeData.getWeek52High());
            fiftyTwoWkHigh = Utils.round(fiftyTwoWkHigh, 2);

            float fiftyTwoWkLow = Float.parseFloat(schemeData.getWeek52Low());
            fiftyTwoWkLow = Utils.round(fiftyTwoWkLow, 2);

            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_MEDIUM, new TextView[]{mViewHolder.lastestNav});
            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_MEDIUM, new TextView[]{mViewHolder.fiftyTwoWkHighValue});
            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_MEDIUM, new TextView[]{mViewHolder.fiftyTwoWkLowValue});
            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_MEDIUM, new TextView[]{mViewHolder.monthHighValue});
            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_MEDIUM, new TextView[]{mViewHolder.monthLowValue});

            // A drawable is fetched from the shared LRU cache, keyed by scheme id and the raw
            // latest NAV string for the MUTUAL_FUND type. When one is returned it becomes the NAV
            // background and is started; otherwise the background stays as it is.
            AnimationDrawable currentDraw = LRUCacheManager.getInstance().getAnimationDrawable(mContext, schemeData.getSchemeId(), schemeData.getLatestNav(), LRUCacheManager.Type.MUTUAL_FUND);
            if (currentDraw != null) {
                mViewHolder.lastestNav.setBackground(currentDraw);
                currentDraw.start();

            }

            // String.valueOf on the rounded float, so 123.4 prints as "123.4", not "123.40".
            mViewHolder.lastestNav.setText(String.valueOf(currentValue));
            mViewHolder.monthHighValue.setText(String.valueOf(highValue));
            mViewHolder.monthLowValue.setText(String.valueOf(lowValue));
            mViewHolder.fiftyTwoWkHighValue.setText(String.valueOf(fiftyTwoWkHigh));
            mViewHolder.fiftyTwoWkLowValue.setText(String.valueOf(fiftyTwoWkLow));
        } catch (Exception e) {
        }
    }

    /**
     * ViewHolder class for caching views
     */
    private class ThisViewHolder extends BaseViewHolder {
        TextView tvNavAsOn;
        TextView mutualFundName;
        TextView lastestNav;
        TextView netChange;
        TextView perChange;
        /**
         * The month values are looked up under the todaysHighValue and todaysLowValue ids, as the
         * constructor shows, and the header views for those ids get the month labels.
         */
        TextView monthHighValue, monthLowValue, todaysHighValueHeader, todaysLowValueHeader;
        TextView fiftyTwoWkHighValueHeader, fiftyTwoWkHighValue, fiftyTwoWkLowValueHeader, fiftyTwoWkLowValue;


        /**
         * Runs once per inflated row. It finds every child view, applies the fonts and sets the
         * fixed header labels, so setViewData only has to write data on each bind.
         */
        public ThisViewHolder(View view) {
            // The NAV label needs only its font, so it is kept as a local and not stored.
            TextView tvNav = (TextView) view.findViewById(R.id.tv_nav);

            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_REGULAR, new TextView[]{tvNav});

            tvNavAsOn = (TextView) view.findViewById(R.id.tv_nav_as_on);
            mutualFundName = (TextView) view.findViewById(R.id.mutual_fund_name);
            lastestNav = (TextView) view.findViewById(R.id.lastTradedValue);
            perChange = (TextView) view.findViewById(R.id.perChange);
            netChange = (TextView) view.findViewById(R.id.netChange);
            monthHighValue = (TextView) view.findViewById(R.id.todaysHighValue);
            monthLowValue = (TextView) view.findViewById(R.id.todaysLowValue);
            fiftyTwoWkHighValue = (TextView) view.findViewById(R.id.fiftyTwoWkHighValue);
            fiftyTwoWkLowValue = (TextView) view.findViewById(R.id.fiftyTwoWkLowValue);
            todaysHighValueHeader = (TextView) view.findViewById(R.id.todaysHighValue_header);
            todaysLowValueHeader = (TextView) view.findViewById(R.id.todaysLowValue_header);
            fiftyTwoWkHighValueHeader = (TextView) view.findViewById(R.id.fiftyTwoWkHighValue_header);
            fiftyTwoWkLowValueHeader = (TextView) view.findViewById(R.id.fiftyTwoWkLowValue_header);

            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_REGULAR, new TextView[]{tvNavAsOn});
            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_SEMIBOLD, new TextView[]{mutualFundName});
            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_LIGHT, new TextView[]{todaysHighValueHeader});
            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_LIGHT, new TextView[]{todaysLowValueHeader});
            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_LIGHT, new TextView[]{fiftyTwoWkHighValueHeader});
            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_LIGHT, new TextView[]{fiftyTwoWkLowValueHeader});

            fiftyTwoWkHighValueHeader.setText(getResources().getString(R.string.Fifty_two_Week_High));
            todaysHighValueHeader.setText(getResources().getString(R.string.MONTH_HIGH));
            todaysLowValueHeader.setText(getResources().getString(R.string.MONTH_LOW));
            fiftyTwoWkLowValueHeader.setText(getResources().getString(R.string.Fifty_two_Week_Low));
        }
    }
}
