/*
 * Renders a mutual fund scheme's reference details as label and value rows inside one
 * LinearLayout. Binding follows a fixed path: onCreateHolder stores a ThisViewHolder under a keyed
 * tag, and onGetViewCalled loads it into mViewHolder and calls setViewData. setViewData clears the
 * container and appends one freshly inflated two-column row for each non-empty field. The rows go
 * in a fixed order from fund house down to minimum subsequent investment, so the row count varies
 * with the data. Amount strings are cut, not rounded, to two decimal places.
 */
package com.et.market.views.itemviews;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.et.market.R;
import com.et.market.models.BusinessObjectNew;
import com.et.market.models.MutualFundFactSheetModel;
import com.et.market.util.Utils;
import com.et.market.views.BaseViewHolder;

/**
 * This class is used to display Mutual fund scheme info item view in fact sheet
 */
public class MutualFundfactSheetSchemeInfoItemView extends BaseItemViewNew {

    private int mLayoutId;

    /**
     * Holder of the row being bound; it is set in onGetViewCalled before setViewData reads it.
     */
    private ThisViewHolder mViewHolder;

    public MutualFundfactSheetSchemeInfoItemView(Context context) {
        super(context);
        mLayoutId = R.layout.view_item_mf_fact_sheet_scheme_info;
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
        BaseItemViewNew.CustomViewHolder viewHolder = (BaseItemViewNew.CustomViewHolder) getViewHolder(mLayoutId, parent);
        ThisViewHolder holder = new ThisViewHolder(viewHolder.itemView);
        // A keyed tag keeps the holder apart from the unkeyed tag, which is later set to the bound
        // object.
        viewHolder.itemView.setTag(R.id.view_item_mutual_fund_factsheet_scheme_info, holder);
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
        mViewHolder = (ThisViewHolder) view.getTag(R.id.view_item_mutual_fund_factsheet_scheme_info);

        BusinessObjectNew bon = (BusinessObjectNew) object;
        super.getPopulatedView(view, parent, bon);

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

        // Returns before the container is cleared, so a null scheme or missing detail leaves the
        // container with whatever rows it already had.
        MutualFundFactSheetModel.MutualFundScheme schemeData = (MutualFundFactSheetModel.MutualFundScheme) bon;
        if (schemeData == null || schemeData.getSchemesFullDetail() == null) {
            return;
        }

        MutualFundFactSheetModel.schemesFullDetailObject schemesFullDetailObject = schemeData.getSchemesFullDetail();
        // A recycled row still holds the rows from its last binding; without this clear, each bind
        // would append another full set.
        mViewHolder.llParent.removeAllViews();
        if (schemesFullDetailObject == null) {
            return;
        }
        // Each row below is added only for non-empty text, so absent fields leave no blank rows.
        if (!TextUtils.isEmpty(schemesFullDetailObject.getAMCName())) {
            mViewHolder.llParent.addView(getListItem(mContext.getString(R.string.fund_house), schemesFullDetailObject.getAMCName()));
        }
        if (!TextUtils.isEmpty(schemesFullDetailObject.getFundTypeName())) {
            mViewHolder.llParent.addView(getListItem(mContext.getString(R.string.scheme_type), schemesFullDetailObject.getFundTypeName()));
        }
        if (!TextUtils.isEmpty(schemesFullDetailObject.getPrimaryObjective())) {
            mViewHolder.llParent.addView(getListItem(mContext.getString(R.string.scheme_class), schemesFullDetailObject.getPrimaryObjective()));
        }
        if (!TextUtils.isEmpty(schemesFullDetailObject.getSecondaryObjective())) {
            mViewHolder.llParent.addView(getListItem(mContext.getString(R.string.scheme_category), schemesFullDetailObject.getSecondaryObjective()));
        }
        if (!TextUtils.isEmpty(schemesFullDetailObject.getQuarterAUM())) {
            String AUM = schemesFullDetailObject.getQuarterAUM();

            // Cut the value to two decimal places
            if (AUM.indexOf('.') >= 0 && AUM.length() >= AUM.indexOf('.') + 3) {
                // Example: in "1234.5678" the dot is at index 4 and the length 9 is at least 7, so
                // substring(0, 7) gives "1234.56". "0.999" gives "0.99", because digits are
                // dropped, not rounded.
                mViewHolder.llParent.addView(getListItem(mContext.getString(R.string.aum_cr), AUM.substring(0, AUM.indexOf('.') + 3)));
            } else {
                // Reached when there is no dot, e.g. "1200", or fewer than two decimals, e.g.
                // "12.5" (dot at 2, length 4 is below 5); the value is shown unchanged.
                mViewHolder.llParent.addView(getListItem(mContext.getString(R.string.aum_cr), AUM));
            }

        }
        if (!TextUtils.isEmpty(schemesFullDetailObject.getBenchMarkIndexName())) {
            mViewHolder.llParent.addView(getListItem(mContext.getString(R.string.Benchmark), schemesFullDetailObject.getBenchMarkIndexName()));
        }
        if (!TextUtils.isEmpty(schemeData.getExpenseRatio())) {
            // The expense ratio is read from the scheme itself, not from the full detail object,
            // and shown with a percent sign appended, e.g. "1.05%".
            mViewHolder.llParent.addView(getListItem(mContext.getString(R.string.expense_ratio), schemeData.getExpenseRatio() + "%"));
        }
        if (!TextUtils.isEmpty(schemesFullDetailObject.getMinimumInitialInvestment())) {
            String minimumInitialInvestment = schemesFullDetailObject.getMinimumInitialInvestment();
            // The same two-decimal cut as the AUM, e.g. "500.000" becomes "500.00".
            if (minimumInitialInvestment.indexOf('.') >= 0 && minimumInitialInvestment.length() >= minimumInitialInvestment.indexOf('.') + 3) {
                mViewHolder.llParent.addView(getListItem(mContext.getString(R.string.min_initial_inv), minimumInitialInvestment.substring(0, minimumInitialInvestment.indexOf('.') + 3)));
            } else {
                mViewHolder.llParent.addView(getListItem(mContext.getString(R.string.min_initial_inv), minimumInitialInvestment));
            }

        }
        if (!TextUtils.isEmpty(schemesFullDetailObject.getMinimumSubsequentInvestment())) {
            String minimumSubsequentInvestment = schemesFullDetailObject.getMinimumSubsequentInvestment();
            if (minimumSubsequentInvestment.indexOf('.') >= 0 && minimumSubsequentInvestment.length() >= minimumSubsequentInvestment.indexOf('.') + 3) {
                mViewHolder.llParent.addView(getListItem(mContext.getString(R.string.min_subsequent_inv), minimumSubsequentInvestment.substring(0, minimumSubsequentInvestment.indexOf('.') + 3)));
            } else {
                mViewHolder.llParent.addView(getListItem(mContext.getString(R.string.min_subsequent_inv), minimumSubsequentInvestment));
            }

        }


    }

    /**
     * Inflates a new two-column row on every call, with no parent, so nothing is reused between
     * bindings; the caller adds the row to the container.
     */
    private View getListItem(String key, String value) {
        View rootView = mInflater.inflate(R.layout.view_listitem_stock_two_column, null);
        TextView tvKey = (TextView) rootView.findViewById(R.id.key);
        TextView tvValue = (TextView) rootView.findViewById(R.id.value);

        Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_REGULAR, new TextView[]{tvKey});
        Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_REGULAR, new TextView[]{tvValue});

        tvKey.setText(key);
        tvValue.setText(value);

        return rootView;
    }

    /**
     * ViewHolder class for caching views
     */
    private class ThisViewHolder extends BaseViewHolder {
        LinearLayout llParent;

        public ThisViewHolder(View view) {
            this.llParent = (LinearLayout) view.findViewById(R.id.ll_parent);
        }
    }
}
