/*
 * Shows a pocket-guide table that converts a fixed set of amounts in both directions of a currency
 * pair. updateCurrency stores the pair's full names, codes and two asking prices from a converter
 * response and, if a row is already bound, re-runs setData on its holder. onGetViewCalled also
 * binds through setData, using the holder that onCreateHolder stored as a tag. setData fills the
 * headings and calls addingDataToTable only when both rates are non-empty. Before any
 * updateCurrency call the rates are null, so the whole block is hidden.
 */
package com.et.market.views.itemviews;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.et.market.R;
import com.et.market.models.BusinessObjectNew;
import com.et.market.models.ForexConverterResponseItems;
import com.et.market.util.Utils;
import com.et.market.views.BaseViewHolder;

import java.util.ArrayList;

public class ForexConverterBottomView extends BaseItemViewNew {
    private String fromCurrencyFullName;
    private String toCurrencyFullName;
    private String currentLeftCurrencyValue;
    private String currentRightCurrencyValue;
    private String fromCurrency;
    private String toCurrency;
    private int mLayoutId = R.layout.view_forex_converter_pocket_guide_header;
    /**
     * Null until the first bind. updateCurrency refreshes the screen only once this has been set,
     * and otherwise just keeps the values for the next bind.
     */
    private ThisViewHolder mViewHolder = null;

    public ForexConverterBottomView(Context mContext) {
        super(mContext);
    }

    /**
     * Rebuilds one row per amount: the left column converts from to to with the left rate, and the
     * right column converts the reverse with the right rate. Both rates must parse as floats,
     * because setData only screens out empty strings.
     */
    private void addingDataToTable(String currentLeftValue, String currentRightValue, LinearLayout pocket_guide_list_container) {
        ArrayList<Integer> arrayList = new ArrayList<Integer>();
        arrayList.add(0, 50);
        arrayList.add(1, 100);
        arrayList.add(2, 250);
        arrayList.add(3, 500);
        arrayList.add(4, 1000);
        arrayList.add(5, 5000);
        arrayList.add(6, 10000);
        // Old rows are cleared so that rebinding or a rate update does not stack a second copy of
        // the table.
        pocket_guide_list_container.removeAllViews();
        for (int i = 0; i < arrayList.size(); i++) {
            LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View pocketRowView = inflater.inflate(R.layout.view_forex_converter_pocket_guide_list_item, null);
            TextView pocket_guide_header_left_from_currency_value = (TextView) pocketRowView.findViewById(R.id.pocket_guide_header_left_from_currency_value);
            TextView pocket_guide_header_left_to_currency_value = (TextView) pocketRowView.findViewById(R.id.pocket_guide_header_left_to_currency_value);
            TextView pocket_guide_header_right_from_currency_value = (TextView) pocketRowView.findViewById(R.id.pocket_guide_header_right_from_currency_value);
            TextView pocket_guide_header_right_to_currency_value = (TextView) pocketRowView.findViewById(R.id.pocket_guide_header_right_to_currency_value);
            // each row converts the same amount with the left and the right rate
            pocket_guide_header_left_from_currency_value.setText(String.valueOf(arrayList.get(i)));
            // Example: amount 50 with left rate "83.5" gives 4175.0, which formatFloat renders
            // with 2 decimal places.
            pocket_guide_header_left_to_currency_value.setText(Utils.formatFloat((float) arrayList.get(i) * Float.parseFloat(currentLeftValue), 2));
            pocket_guide_header_right_from_currency_value.setText(String.valueOf(arrayList.get(i)));
            pocket_guide_header_right_to_currency_value.setText(Utils.formatFloat((float) arrayList.get(i) * Float.parseFloat(currentRightValue), 2));
            // Rows are inflated without a parent, so the layout params are given explicitly when
            // each row is added at index i.
            pocket_guide_list_container.addView(pocketRowView, i, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }


    @Override
    public View onGetViewCalled(View mConvertView, ViewGroup mRootView, Object mItem, Boolean mIsScrolling) {

        if (mConvertView == null)
            mConvertView = getNewView(mLayoutId, mRootView);
        // The holder comes from the tag that onCreateHolder set under the parent layout id, and
        // setData uses it without a null check.
        mViewHolder = (ThisViewHolder) mConvertView.getTag(R.id.forex_converter_pocket_guide_parent);
        BusinessObjectNew mCurrentObject = (BusinessObjectNew) mItem;
        super.getPopulatedView(mConvertView, mRootView, mCurrentObject);
        setData(mViewHolder);
        mConvertView.setTag(mCurrentObject);
        return mConvertView;
    }

    private void setData(ThisViewHolder viewHolder) {
        // Made visible first on every call, because an earlier call with missing rates may have
        // set it to GONE.
        viewHolder.pocket_guide_parent.setVisibility(View.VISIBLE);

        viewHolder.pocket_guide_header_left_currency.setText(fromCurrencyFullName + " " + "(" + fromCurrency + ")");
        viewHolder.pocket_guide_header_right_currency.setText(toCurrencyFullName + " " + "(" + toCurrency + ")");

        viewHolder.pocket_guide_header_left_from_currency.setText(fromCurrency);
        viewHolder.pocket_guide_header_left_to_currency.setText(toCurrency);
        // The right side lists the pair reversed, to then from, matching the right-hand rate used
        // in addingDataToTable.
        viewHolder.pocket_guide_header_right_from_currency.setText(toCurrency);
        viewHolder.pocket_guide_header_right_to_currency.setText(fromCurrency);

        viewHolder.forex_converter_pocket_guide_heading.setText(getResources().getString(R.string.forex_converter_pocket_guide_heading));
        // With either rate null or empty the whole pocket guide is hidden and no rows are built.
        // The headings set above stay in the hidden block.
        if (!TextUtils.isEmpty(currentLeftCurrencyValue) && !TextUtils.isEmpty(currentRightCurrencyValue)) {
            addingDataToTable(currentLeftCurrencyValue, currentRightCurrencyValue, viewHolder.pocket_guide_list_container);
        } else {
            viewHolder.pocket_guide_parent.setVisibility(View.GONE);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        CustomViewHolder viewHolder = (CustomViewHolder) getViewHolder(mLayoutId, parent);
        View itemView = viewHolder.itemView;
        ThisViewHolder thisViewHolder = new ThisViewHolder(itemView);
        viewHolder.itemView.setTag(R.id.forex_converter_pocket_guide_parent, thisViewHolder);
        return viewHolder;
    }

    private class ThisViewHolder extends BaseViewHolder {
        LinearLayout pocket_guide_parent;
        TextView pocket_guide_header_left_currency, pocket_guide_header_right_currency, pocket_guide_header_left_from_currency, pocket_guide_header_left_to_currency, pocket_guide_header_right_from_currency, pocket_guide_header_right_to_currency;
        TextView forex_converter_pocket_guide_heading;
        LinearLayout pocket_guide_list_container;

        public ThisViewHolder(View itemView) {
            pocket_guide_header_left_currency = (TextView) itemView.findViewById(R.id.pocket_guide_header_left_currency);
            pocket_guide_header_right_currency = (TextView) itemView.findViewById(R.id.pocket_guide_header_right_currency);

            pocket_guide_header_left_from_currency = (TextView) itemView.findViewById(R.id.pocket_guide_header_left_from_currency);
            pocket_guide_header_left_to_currency = (TextView) itemView.findViewById(R.id.pocket_guide_header_left_to_currency);

            pocket_guide_header_right_from_currency = (TextView) itemView.findViewById(R.id.pocket_guide_header_right_from_currency);
            pocket_guide_header_right_to_currency = (TextView) itemView.findViewById(R.id.pocket_guide_header_right_to_currency);
            forex_converter_pocket_guide_heading = (TextView) itemView.findViewById(R.id.forex_converter_pocket_guide_heading);
            pocket_guide_list_container = (LinearLayout) itemView.findViewById(R.id.pocket_guide_list_container);
            pocket_guide_parent = (LinearLayout) itemView.findViewById(R.id.forex_converter_pocket_guide_parent);

            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_SEMIBOLD, pocket_guide_header_right_currency);
            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_SEMIBOLD, pocket_guide_header_left_currency);
            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_SEMIBOLD, pocket_guide_header_left_from_currency);
            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_SEMIBOLD, pocket_guide_header_left_to_currency);
            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_SEMIBOLD, pocket_guide_header_right_to_currency);
            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_SEMIBOLD, pocket_guide_header_right_from_currency);
            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_SEMIBOLD, forex_converter_pocket_guide_heading);

        }
    }

    /**
     * The currency list and the exchange items must each have at least two entries: index 0 feeds
     * the left, from-to side and index 1 feeds the right, reverse side.
     */
    public void updateCurrency(ForexConverterResponseItems.ForexConverterResponseItem exchangeRequestItem) {
        fromCurrencyFullName = exchangeRequestItem.getFromCurrency();
        toCurrencyFullName = exchangeRequestItem.getToCurrency();
        fromCurrency = exchangeRequestItem.getExchangeCurrencyList().get(0);
        toCurrency = exchangeRequestItem.getExchangeCurrencyList().get(1);
        currentLeftCurrencyValue = exchangeRequestItem.getForexConverterExchangeItems().get(0).getAskingPrice();
        currentRightCurrencyValue = exchangeRequestItem.getForexConverterExchangeItems().get(1).getAskingPrice();
        if (mViewHolder != null) {
            setData(mViewHolder);
        }
    }

}
