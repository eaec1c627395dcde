/*
 * Renders a futures or options detail card by clearing a LinearLayout and appending one key/value
 * row for each populated field of the first Searchresult in an IndexFutureOptionsModel.
 * onCreateHolder stores a ThisViewHolder as a keyed tag on the row view. onGetViewCalled reads it
 * into mViewHolder and then calls populateView, which depends on that field. getListItem builds
 * top-level rows and getListItem2 builds indented sub-rows, and the order of the if-blocks in
 * populateView fixes the order the rows appear on screen.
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
import com.et.market.models.IndexFutureOptionsModel;
import com.et.market.util.Utils;
import com.et.market.views.BaseViewHolder;

public class FutureOptionsMoreDetailsView extends BaseItemViewNew {

    private int mLayoutId = R.layout.view_future_options_more_details_item;
    /**
     * Written by onGetViewCalled for the view being bound and read throughout populateView.
     */
    private ThisViewHolder mViewHolder;

    public FutureOptionsMoreDetailsView(Context context) {
        super(context);
    }

    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        CustomViewHolder vh = (CustomViewHolder) getViewHolder(mLayoutId, parent);
        View view = vh.itemView;
        ThisViewHolder vHolder = new ThisViewHolder(view);
        // Stored under the view_commodity_fundamental_item key, so onGetViewCalled must read it
        // back with that same key.
        vh.itemView.setTag(R.id.view_commodity_fundamental_item, vHolder);
        return vh;
    }

    public View onGetViewCalled(View convertView, ViewGroup parent, Object data, Boolean isLastItem) {
        if (convertView == null)
            convertView = super.getNewView(mLayoutId, parent);
        mViewHolder = (FutureOptionsMoreDetailsView.ThisViewHolder) convertView.getTag(R.id.view_commodity_fundamental_item);
        BusinessObjectNew item = (BusinessObjectNew) data;
        // Uses the plain tag slot, separate from the keyed holder tag, so the holder stays
        // retrievable.
        convertView.setTag(item);
        populateView(item);
        return convertView;
    }

    /**
     * Inflates a fresh two-column row with no parent on every call, so each bind creates new row
     * views instead of reusing earlier ones; the caller adds the row to llParent.
     */
    private View getListItem(String key, String value) {
        View view = mInflater.inflate(R.layout.view_listitem_stock_two_column, null);
        view.setBackgroundColor(ContextCompat.getColor(mContext,R.color.white));
        TextView tvKey = (TextView) view.findViewById(R.id.key);
        TextView tvValue = (TextView) view.findViewById(R.id.value);
        Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_REGULAR, new TextView[]{tvKey});
        Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_REGULAR, new TextView[]{tvValue});
        tvKey.setText(key);
        tvValue.setText(value);
        return view;
    }

    /**
     * Same as getListItem but with the double-margin layout; it is used for the sub-rows under a
     * heading such as cost of carry or put/call ratio.
     */
    private View getListItem2(String key, String value) {
        View view = mInflater.inflate(R.layout.view_list_item_stock_double_margin, null);
        view.setBackgroundColor(ContextCompat.getColor(mContext,R.color.white));
        TextView tvKey = (TextView) view.findViewById(R.id.key);
        TextView tvValue = (TextView) view.findViewById(R.id.value);
        Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_REGULAR, new TextView[]{tvKey});
        Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_REGULAR, new TextView[]{tvValue});
        tvKey.setText(key);
        tvValue.setText(value);
        return view;
    }

    private void populateView(BusinessObjectNew businessObjectNew) {
        View view = null;
        IndexFutureOptionsModel indexFutureOptionsModel = (IndexFutureOptionsModel) businessObjectNew;
        // Clears the rows from the previous bind first, so a reused card never keeps stale rows; a
        // null or empty result leaves the card empty.
        mViewHolder.llParent.removeAllViews();
        if (indexFutureOptionsModel == null || indexFutureOptionsModel.getSearchresult() == null || (indexFutureOptionsModel.getSearchresult().size() == 0))
            return;
        // Only the first search result is shown, and any further entries are ignored.
        IndexFutureOptionsModel.Searchresult result = indexFutureOptionsModel.getSearchresult().get(0);
        // Paired fields need both values; if either is empty, the whole row is skipped rather than
        // shown half filled.
        if (!TextUtils.isEmpty(result.getBidPriceXX()) && !(TextUtils.isEmpty(result.getbidQuantity()))) {
            view = getListItem(mContext.getString(R.string.bid_price_in_qty), Utils.formatFloat(result.getBidPriceXX(),2) + " (" + Utils.formatFloat(result.getbidQuantity(),2) + ")");
            mViewHolder.llParent.addView(view);
        }
        if (!TextUtils.isEmpty(result.getOfferPriceXX()) && !(TextUtils.isEmpty(result.getOfferQuantityXX()))) {
            view = getListItem(mContext.getString(R.string.offer_price_in_qty), Utils.formatFloat(result.getOfferPriceXX(),2) + " (" + Utils.formatFloat(result.getOfferQuantityXX(),2) + ")");
            mViewHolder.llParent.addView(view);
        }
        float changeInOpenInterest;
        String percentChangeOpenInterest = result.getpercentChangeOpenInterest();
        if (!TextUtils.isEmpty(result.getchangeInOpenInterest()) && !(TextUtils.isEmpty(percentChangeOpenInterest))) {
            view = getListItem(mContext.getString(R.string.oi_change), Utils.formatFloat(result.getchangeInOpenInterest(),2) + " (" + Utils.formatFloat(percentChangeOpenInterest,2) + ")");
            TextView changeInOpenInterestTextView = ((TextView) view.findViewById(R.id.value));
            // Colour follows the percent change, not the absolute change. For "-2.5" the value is
            // not greater than 0, so the negative colour is used, and an exact 0 is also coloured
            // negative.
            changeInOpenInterest = Float.parseFloat(percentChangeOpenInterest);
            changeInOpenInterestTextView.setTextColor(ContextCompat.getColor(mContext, (changeInOpenInterest > 0 ? R.color.positive_text_color : R.color.negative_text_color)));
            mViewHolder.llParent.addView(view);
        }
        if (!TextUtils.isEmpty(result.getSettlementPriceXX())) {
            view = getListItem(mContext.getString(R.string.settlement_price), Utils.formatFloat(result.getSettlementPriceXX(),2));
            mViewHolder.llParent.addView(view);
        }
        if (!TextUtils.isEmpty(result.getAverageTradedPriceXX())) {
            view = getListItem(mContext.getString(R.string.avg_price_rs), Utils.formatFloat(result.getAverageTradedPriceXX(),2));
            mViewHolder.llParent.addView(view);
        }
        if (!TextUtils.isEmpty(result.getPremiumDiscountValue())) {
            // The colour test parses the formatted string, so the output of Utils.formatFloat must
            // itself parse as a float.
            String value = Utils.formatFloat(result.getPremiumDiscountValue(),2);
            view = getListItem(mContext.getString(R.string.prem_per_dis_rs), value);
            ((TextView) view.findViewById(R.id.value)).setTextColor(ContextCompat.getColor(mContext, (Float.parseFloat(value) > 0 ? R.color.positive_text_color : R.color.negative_text_color)));

            mViewHolder.llParent.addView(view);
        }
        if (!TextUtils.isEmpty(result.getmarketLot())) {
            // Lot size is passed to formatFloat with 0 as the digit count, unlike the 2 used for
            // the other rows.
            view = getListItem(mContext.getString(R.string.market_lot), Utils.formatFloat(result.getmarketLot(),0));
            mViewHolder.llParent.addView(view);
        }

        if (!TextUtils.isEmpty(result.getspread())) {
            String spread = Utils.formatFloat(result.getspread(),2);
            view = getListItem(mContext.getString(R.string.spread_bid), spread);
            ((TextView) view.findViewById(R.id.value)).setTextColor(ContextCompat.getColor(mContext, (Float.parseFloat(spread) > 0 ? R.color.positive_text_color : R.color.negative_text_color)));
            mViewHolder.llParent.addView(view);
        }
        if (!TextUtils.isEmpty(result.getRollOverPercent())) {
            String rollover = Utils.formatFloat(result.getRollOverPercent(),2);
            // Rollover is formatted but, unlike spread, keeps the default text colour.
            view = getListItem(mContext.getString(R.string.rollover_per), rollover);
            mViewHolder.llParent.addView(view);
        }
        // Cost of carry is a heading row with an empty value and its separator hidden, followed by
        // up to three sub-rows. The heading is added even when none of the sub-rows qualify.
        if (!TextUtils.isEmpty(result.getCostOfCarryCurrent())) {
            view = getListItem(mContext.getString(R.string.cost_of_carry), "");
            mViewHolder.llParent.addView(view);
            view.findViewById(R.id.seperator).setVisibility(View.GONE);
            // last price
            if (!TextUtils.isEmpty(result.getCurrentPriceCE()) ) {
                // The value shown is the current cost of carry, while the label carries the
                // current price in brackets. Each sub-row is coloured by the sign of its own
                // cost-of-carry value, with 0 coloured negative.
                String lastPrice = Utils.formatFloat(result.getCostOfCarryCurrent(),2);
                view = getListItem2(mContext.getString(R.string.last_price) + " (" +Utils.formatFloat(result.getCurrentPriceCE(),2) + ")", lastPrice);
                ((TextView) view.findViewById(R.id.value)).setTextColor(ContextCompat.getColor(mContext, (Float.parseFloat(lastPrice) > 0 ? R.color.positive_text_color : R.color.negative_text_color)));
                mViewHolder.llParent.addView(view);
            }
            // buy price
            if (!TextUtils.isEmpty(result.getCostOfCarryBid()) && !TextUtils.isEmpty(result.getBidPriceXX())) {
                // Requires both the bid cost of carry and the bid price, because the label embeds
                // the bid price.
                String buyPrice = Utils.formatFloat(result.getCostOfCarryBid(),2);
                view = getListItem2(mContext.getString(R.string.buy_price) + " (" +Utils.formatFloat(result.getBidPriceXX(),2) + ")", buyPrice);
                ((TextView) view.findViewById(R.id.value)).setTextColor(ContextCompat.getColor(mContext, (Float.parseFloat(buyPrice) > 0 ? R.color.positive_text_color : R.color.negative_text_color)));
                mViewHolder.llParent.addView(view);
            }
            // sell price
            if (!TextUtils.isEmpty(result.getCostOfCarryOffer()) && !TextUtils.isEmpty(result.getOfferPriceXX())) {
                // Mirrors the buy row, using the offer cost of carry and the offer price.
                String sellPrice = Utils.formatFloat(result.getCostOfCarryOffer(),2);
                view = getListItem2(mContext.getString(R.string.sell_price) + " (" +Utils.formatFloat(result.getOfferPriceXX(),2) + ")", sellPrice);
                ((TextView) view.findViewById(R.id.value)).setTextColor(ContextCompat.getColor(mContext, (Float.parseFloat(sellPrice) > 0 ? R.color.positive_text_color : R.color.negative_text_color)));
                mViewHolder.llParent.addView(view);
            }

        }
        // Put/call ratio follows the same heading-plus-sub-rows pattern, but only when both volume
        // and open interest are present, so this heading never appears alone.
        if (!TextUtils.isEmpty(result.getPcrVolume()) && !(TextUtils.isEmpty(result.getPcrOpenInterest()))) {
            view = getListItem(mContext.getString(R.string.put_call_ratio), "");
            mViewHolder.llParent.addView(view);
            view.findViewById(R.id.seperator).setVisibility(View.GONE);
            // pcr volume
            view = getListItem2(mContext.getString(R.string.pcr_vol), Utils.formatFloat(result.getPcrVolume(),2));
            mViewHolder.llParent.addView(view);
            // pcr open interest
            view = getListItem2(mContext.getString(R.string.pcr_open_int), Utils.formatFloat(result.getPcrOpenInterest(),2));
            mViewHolder.llParent.addView(view);
        }
        if (!TextUtils.isEmpty(result.getPutcallParity())) {
            // Put/call parity is shown as the raw string, without formatFloat.
            view = getListItem(mContext.getString(R.string.put_call_parity), result.getPutcallParity());
            mViewHolder.llParent.addView(view);
        }

    }

    private class ThisViewHolder extends BaseViewHolder {
        /**
         * Container that populateView empties and refills on every bind.
         */
        LinearLayout llParent;

        public ThisViewHolder(View itemView) {
            llParent = (LinearLayout) itemView.findViewById(R.id.ll_parent);
        }

    }

}
