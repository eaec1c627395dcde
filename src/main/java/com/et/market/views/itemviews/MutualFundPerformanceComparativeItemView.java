/*
 * Shows a mutual fund's returns for one chosen period as a stack of key/value rows. onCreateHolder
 * builds the item view and tags it with an inner holder; onGetViewCalled reads that tag, takes the
 * period and performance object from the data array, and calls setViewData. setViewData picks that
 * period's figures, empties the container and adds one row per non-empty figure through
 * getListItemNumber, which colours each value by its sign. The holder, period and performance
 * object live in fields between these calls, so setViewData works on whatever item was bound last.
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
import com.et.market.models.MutualFundPerformanceObject;
import com.et.market.util.Utils;
import com.et.market.views.BaseViewHolder;

public class MutualFundPerformanceComparativeItemView extends BaseItemViewNew {
    private int mLayoutId = R.layout.view_item_mf_fact_sheet_scheme_info;
    /**
     * Replaced on every onGetViewCalled call before setViewData runs, so rows are always written
     * into the view that was just passed in.
     */
    private ThisViewHolder mViewHolder;
    private MutualFundPerformanceObject.MutualFundPerformance mMutualFundPerformance;
    /**
     * Overwritten by each bind; only "1M", "3M", "6M", "1Y" and "3Y" (any letter case) select
     * figures, and any other value leaves every row at "N.A.".
     */
    private String mSelectedPeriod = "1M";

    public MutualFundPerformanceComparativeItemView(Context mContext) {
        super(mContext);
    }

    private class ThisViewHolder extends BaseViewHolder {
        LinearLayout llParent;

        public ThisViewHolder(View view) {
            // The container that setViewData empties and refills on each bind.
            llParent = (LinearLayout) view.findViewById(R.id.ll_parent);
        }
    }

    /**
     * Builds one two-column row with a caption and a value, colouring the value green for zero or
     * positive numbers, red for negative ones and black for text that is not a number.
     */
    private View getListItemNumber(String key, String value) {
        View view = mInflater.inflate(R.layout.view_listitem_stock_two_column, null);
        TextView tvKey = (TextView) view.findViewById(R.id.key);
        TextView tvValue = (TextView) view.findViewById(R.id.value);

        Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_REGULAR, new TextView[]{tvKey});
        Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_REGULAR, new TextView[]{tvValue});

        try {
            // Throws for text such as "N.A.", which sends control to the catch block, so the value
            // keeps its original text and turns black.
            float number = Float.parseFloat(value);
            // Zero counts as a gain: "0" and "1.2" show green, "-0.5" shows red.
            if (number >= 0) {
                tvValue.setTextColor(ContextCompat.getColor(mContext, R.color.appGreenColor));
            } else {
                tvValue.setTextColor(ContextCompat.getColor(mContext, R.color.appRedColor));
            }

            // The shown text becomes whatever Utils.round gives for four places, not the raw
            // string from the data.
            value = String.valueOf(Utils.round(number, 4));
        } catch (Exception e) {
            // Non-numeric values are shown as they are, in black
            tvValue.setTextColor(ContextCompat.getColor(mContext, android.R.color.black));
        }

        tvKey.setText(key);
        tvValue.setText(value);
        return view;
    }

    /**
     * Does nothing when no performance object has been bound yet, leaving whatever rows the
     * container already holds.
     */
    private void setViewData() {
        if (mMutualFundPerformance == null) {
            return;
        }

        // Recycled views still hold the rows of their previous item; without clearing, each bind
        // would stack another set of rows under the old ones.
        mViewHolder.llParent.removeAllViews();
        // Every figure starts as "N.A.", so a missing section, an unknown period or a failure
        // partway through still yields a row with that text.
        String fundReturn = "N.A.", benchmarkReturn = "N.A.", categoryReturn = "N.A.", rankReturn = "N.A.",
                growthReturn = "N.A.", fundBenchmarkDifference = "N.A.", fundCategoryDifference = "N.A.";
        // Any exception stops the remaining lookups for this period; figures read before it keep
        // their values and the rest stay "N.A.".
        try {
            if ("1M".equalsIgnoreCase(mSelectedPeriod)) {
                fundReturn = mMutualFundPerformance.getFundPerformance() != null ? mMutualFundPerformance.getFundPerformance().getR1Month() : "N.A.";
                benchmarkReturn = mMutualFundPerformance.getBenchmarkPerformance() != null ? mMutualFundPerformance.getBenchmarkPerformance().getR1Month() : "N.A.";
                // Same result as the ternaries around it: with no difference section the figure
                // stays "N.A.".
                if (mMutualFundPerformance.getFundBenchmarkDifference() != null) {
                    fundBenchmarkDifference = mMutualFundPerformance.getFundBenchmarkDifference().getR1MonthDifference();
                }
                categoryReturn = mMutualFundPerformance.getCategoryPerformance() != null ? mMutualFundPerformance.getCategoryPerformance().getR1Month() : "N.A.";
                fundCategoryDifference = mMutualFundPerformance.getFundCategoryDifference() != null ? mMutualFundPerformance.getFundCategoryDifference().getR1MonthDifference() : "N.A.";
                rankReturn = mMutualFundPerformance.getRankPerformance() != null ? mMutualFundPerformance.getRankPerformance().getR1Month() : "N.A.";
                growthReturn = mMutualFundPerformance.getGrothInAbsolute() != null ? mMutualFundPerformance.getGrothInAbsolute().getR1Month() : "N.A.";

            } else if ("3M".equalsIgnoreCase(mSelectedPeriod)) {
                fundReturn = mMutualFundPerformance.getFundPerformance() != null ? mMutualFundPerformance.getFundPerformance().getR3Month() : "N.A.";
                benchmarkReturn = mMutualFundPerformance.getBenchmarkPerformance() != null ? mMutualFundPerformance.getBenchmarkPerformance().getR3Month() : "N.A.";
                if (mMutualFundPerformance.getFundBenchmarkDifference() != null) {
                    fundBenchmarkDifference = mMutualFundPerformance.getFundBenchmarkDifference().getR3MonthDifference();
                }
                categoryReturn = mMutualFundPerformance.getCategoryPerformance() != null ? mMutualFundPerformance.getCategoryPerformance().getR3Month() : "N.A.";
                fundCategoryDifference = mMutualFundPerformance.getFundCategoryDifference() != null ? mMutualFundPerformance.getFundCategoryDifference().getR3MonthDifference() : "N.A.";
                rankReturn = mMutualFundPerformance.getRankPerformance() != null ? mMutualFundPerformance.getRankPerformance().getR3Month() : "N.A.";
                growthReturn = mMutualFundPerformance.getGrothInAbsolute() != null ? mMutualFundPerformance.getGrothInAbsolute().getR3Month() : "N.A.";
            } else if ("6M".equalsIgnoreCase(mSelectedPeriod)) {
                fundReturn = mMutualFundPerformance.getFundPerformance() != null ? mMutualFundPerformance.getFundPerformance().getR6Month() : "N.A.";
                benchmarkReturn = mMutualFundPerformance.getBenchmarkPerformance() != null ? mMutualFundPerformance.getBenchmarkPerformance().getR6Month() : "N.A.";
                if (mMutualFundPerformance.getFundBenchmarkDifference() != null) {
                    fundBenchmarkDifference = mMutualFundPerformance.getFundBenchmarkDifference().getR6MonthDifference();
                }
                categoryReturn = mMutualFundPerformance.getCategoryPerformance() != null ? mMutualFundPerformance.getCategoryPerformance().getR6Month() : "N.A.";
                fundCategoryDifference = mMutualFundPerformance.getFundCategoryDifference() != null ? mMutualFundPerformance.getFundCategoryDifference().getR6MonthDifference() : "N.A.";
                rankReturn = mMutualFundPerformance.getRankPerformance() != null ? mMutualFundPerformance.getRankPerformance().getR6Month() : "N.A.";
                growthReturn = mMutualFundPerformance.getGrothInAbsolute() != null ? mMutualFundPerformance.getGrothInAbsolute().getR6Month() : "N.A.";
            } else if ("1Y".equalsIgnoreCase(mSelectedPeriod)) {
                fundReturn = mMutualFundPerformance.getFundPerformance() != null ? mMutualFundPerformance.getFundPerformance().getR1Year() : "N.A.";
                benchmarkReturn = mMutualFundPerformance.getBenchmarkPerformance() != null ? mMutualFundPerformance.getBenchmarkPerformance().getR1Year() : "N.A.";
                if (mMutualFundPerformance.getFundBenchmarkDifference() != null) {
                    fundBenchmarkDifference = mMutualFundPerformance.getFundBenchmarkDifference().getR1YearDifference();
                }
                categoryReturn = mMutualFundPerformance.getCategoryPerformance() != null ? mMutualFundPerformance.getCategoryPerformance().getR1Year() : "N.A.";
                fundCategoryDifference = mMutualFundPerformance.getFundCategoryDifference() != null ? mMutualFundPerformance.getFundCategoryDifference().getR1YearDifference() : "N.A.";
                rankReturn = mMutualFundPerformance.getRankPerformance() != null ? mMutualFundPerformance.getRankPerformance().getR1Year() : "N.A.";
                growthReturn = mMutualFundPerformance.getGrothInAbsolute() != null ? mMutualFundPerformance.getGrothInAbsolute().getR1Year() : "N.A.";
            } else if ("3Y".equalsIgnoreCase(mSelectedPeriod)) {
                fundReturn = mMutualFundPerformance.getFundPerformance() != null ? mMutualFundPerformance.getFundPerformance().getR3Year() : "N.A.";
                benchmarkReturn = mMutualFundPerformance.getBenchmarkPerformance() != null ? mMutualFundPerformance.getBenchmarkPerformance().getR3Year() : "N.A.";
                if (mMutualFundPerformance.getFundBenchmarkDifference() != null) {
                    fundBenchmarkDifference = mMutualFundPerformance.getFundBenchmarkDifference().getR3YearDifference();
                }
                categoryReturn = mMutualFundPerformance.getCategoryPerformance() != null ? mMutualFundPerformance.getCategoryPerformance().getR3Year() : "N.A.";
                fundCategoryDifference = mMutualFundPerformance.getFundCategoryDifference() != null ? mMutualFundPerformance.getFundCategoryDifference().getR3YearDifference() : "N.A.";
                rankReturn = mMutualFundPerformance.getRankPerformance() != null ? mMutualFundPerformance.getRankPerformance().getR3Year() : "N.A.";
                growthReturn = mMutualFundPerformance.getGrothInAbsolute() != null ? mMutualFundPerformance.getGrothInAbsolute().getR3Year() : "N.A.";
            }

        } catch (Exception e) {
            // Values that could not be read stay "N.A."
        }

        // Skips a row only when a getter returned null or an empty string; "N.A." is not empty, so
        // a missing section still gives a row, shown in black. Rows keep this fixed order: fund,
        // benchmark, fund vs benchmark, category, fund vs category, rank, growth.
        if (!TextUtils.isEmpty(fundReturn)) {
            mViewHolder.llParent.addView(getListItemNumber(mContext.getString(R.string.fund_return), fundReturn));
        }

        if (!TextUtils.isEmpty(benchmarkReturn)) {
            mViewHolder.llParent.addView(getListItemNumber(mContext.getString(R.string.benchmark_return), benchmarkReturn));
        }

        if (!TextUtils.isEmpty(fundBenchmarkDifference)) {
            mViewHolder.llParent.addView(getListItemNumber(mContext.getString(R.string.dif_btw_fund_nifty), fundBenchmarkDifference));
        }

        if (!TextUtils.isEmpty(categoryReturn)) {
            mViewHolder.llParent.addView(getListItemNumber(mContext.getString(R.string.category_avg_return), categoryReturn));
        }

        if (!TextUtils.isEmpty(fundCategoryDifference)) {
            mViewHolder.llParent.addView(getListItemNumber(mContext.getString(R.string.dif_btw_fund_category), fundCategoryDifference));
        }

        if (!TextUtils.isEmpty(rankReturn)) {
            mViewHolder.llParent.addView(getListItemNumber(mContext.getString(R.string.rank_category), rankReturn));
        }

        if (!TextUtils.isEmpty(growthReturn)) {
            mViewHolder.llParent.addView(getListItemNumber(mContext.getString(R.string.growth_ten_thousand), growthReturn));
        }

    }


    @Override
    public RecyclerView.ViewHolder onCreateHolder(final ViewGroup parent, int viewType) {
        // Wraps the inflated view in a ThisViewHolder and stores it as a tag so onGetViewCalled
        // can recover it without looking up ll_parent again.
        CustomViewHolder viewHolder = (CustomViewHolder) getViewHolder(mLayoutId, parent);
        ThisViewHolder tempViewHolder = new ThisViewHolder(viewHolder.itemView);
        // onGetViewCalled reads the holder back under this same key, so both must use the same id.
        viewHolder.itemView.setTag(R.id.view_item_mutual_fund_factsheet_scheme_info, tempViewHolder);
        return viewHolder;
    }

    @Override
    public View onGetViewCalled(View convertView, ViewGroup container, Object mData, Boolean isRecycling) {
        // When no view is supplied, a new one is inflated from the same layout so the tag lookup
        // below reads the same kind of view.
        if (convertView == null) {
            convertView = super.getNewView(mLayoutId, container);
        }

        mViewHolder = (ThisViewHolder) convertView.getTag(R.id.view_item_mutual_fund_factsheet_scheme_info);
        // Expects an Object array whose first slot is the period String and whose second is the
        // MutualFundPerformance; other shapes fail the casts here.
        Object[] array = (Object[]) mData;
        mSelectedPeriod = (String) array[0];

        mMutualFundPerformance = (MutualFundPerformanceObject.MutualFundPerformance) array[1];

        // Runs after both fields are set, so the rows reflect this item's period and data rather
        // than the previous bind's.
        setViewData();

        return convertView;
    }


}
