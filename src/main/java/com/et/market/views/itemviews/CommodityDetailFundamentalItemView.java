/*
 * Builds a commodity's key-fundamentals card. Each bind clears a vertical LinearLayout and appends
 * one inflated row for each field that has data, so fields missing from the feed simply produce no
 * row. onCreateHolder stores a ThisViewHolder on the item view under a resource-id tag.
 * onGetViewCalled reads it back into the shared mViewHolder field and then calls populateView,
 * which depends on that field being set first. Rows come from three helpers: plain key/value text,
 * a two-coloured low/high pair, and a key with a chart image loaded from a URL built from
 * RootFeedManager templates.
 */
package com.et.market.views.itemviews;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.et.market.R;
import com.et.market.feed.RootFeedManager;
import com.et.market.managers.CustomImageViewNew;
import com.et.market.models.CommodityKeyFundamentalModel;
import com.et.market.models.CommodityNew;
import com.et.market.util.Utils;
import com.et.market.views.BaseViewHolder;
import com.library.basemodels.BusinessObject;

public class CommodityDetailFundamentalItemView extends BaseItemViewNew {

    /**
     * Holder of the row currently being bound; it is reassigned on every onGetViewCalled, so it
     * only refers to the right view during that bind.
     */
    private ThisViewHolder mViewHolder;
    private int mLayoutId = R.layout.view_item_commodity_fundamental;

    public CommodityDetailFundamentalItemView(Context context) {
        super(context);
    }

    /**
     * Inflates a fresh row on each call without a parent, so the root layout params from XML are
     * dropped and addView gives the row the LinearLayout's default ones.
     */
    private View getListItem(String key, String value) {
        View v = mInflater.inflate(R.layout.view_listitem_stock_two_column, null);
        TextView keyTextView = (TextView) v.findViewById(R.id.key);
        TextView valueTextView = (TextView) v.findViewById(R.id.value);

        Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_REGULAR, keyTextView);
        Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_REGULAR, valueTextView);

        keyTextView.setText(key);
        valueTextView.setText(value);
        return v;
    }

    /**
     * Same row shape, but the value column is a CustomImageViewNew that fetches and shows the
     * image at url; it is used for the premium/discount and spread charts.
     */
    private View getListItemWithGraph(String key, String url) {
        View v = mInflater.inflate(R.layout.view_listitem_two_column_with_one_graph, null);
        TextView keyTextView = (TextView) v.findViewById(R.id.key);
        Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_REGULAR, keyTextView);

        keyTextView.setText(key);
        CustomImageViewNew imageviewTrend = (CustomImageViewNew) v.findViewById(R.id.trend);
        imageviewTrend.bindImage(url);
        return v;
    }

    private View getSpannableListItem(String key, String value1, String value2, int color1, int color2) {
        View v = mInflater.inflate(R.layout.view_listitem_two_column_with_two_color, null);
        TextView keyTextView = (TextView) v.findViewById(R.id.key);
        TextView valueTextView = (TextView) v.findViewById(R.id.value);

        Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_REGULAR, keyTextView);
        Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_REGULAR, valueTextView);

        keyTextView.setText(key);
        String totalString = value1 + " / " + value2;
        SpannableString spannableString = new SpannableString(totalString);
        // Offsets assume the fixed three-character separator. For value1 "100" and value2 "250"
        // the text is "100 / 250", so the spans cover 0-3, 4-5 (the slash) and 6-9, and the two
        // spaces keep the default text colour.
        int value1Length = value1.length();
        int value2Length = value2.length();
        // value1 takes color2, the separator is black, value2 takes color1
        spannableString.setSpan(new ForegroundColorSpan(color2), 0, value1Length, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.BLACK), value1Length + 1, value1Length + 2, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(color1), value1Length + 3, value1Length + value2Length + 3, Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        valueTextView.setText(spannableString);
        return v;
    }

    private void populateView(BusinessObject object) {

        // The cast assumes the bound object is a CommodityKeyFundamentalModel; any other type
        // throws ClassCastException.
        CommodityKeyFundamentalModel model = (CommodityKeyFundamentalModel) object;
        // Clearing comes first because the holder's layout is reused across binds; without it,
        // rows from an earlier commodity would remain. A model without a commodity therefore
        // leaves the card empty.
        mViewHolder.llParent.removeAllViews();
        if (model.getCommodity() == null) {
            return;
        }
        CommodityNew commodityNew = model.getCommodity();

        // The row needs both ends. Green is passed as color1 and red as color2, so with the
        // helper's mapping the low price is drawn red and the high price green.
        if (!TextUtils.isEmpty(commodityNew.getContractLowPrice()) && !TextUtils.isEmpty(commodityNew.getContractHighPrice())) {
            mViewHolder.llParent.addView(getSpannableListItem(mContext.getString(R.string.contract_lh), commodityNew.getContractLowPrice(), commodityNew.getContractHighPrice(), ContextCompat.getColor(mContext, R.color.gainer_green_color), ContextCompat.getColor(mContext, R.color.looser_red_color)));
        }

        // Both values are required because the quotation unit becomes part of the label rather
        // than the value.
        if (!TextUtils.isEmpty(commodityNew.getAverageTradedPrice()) && !TextUtils.isEmpty(commodityNew.getPriceQuotationUnit())) {
            mViewHolder.llParent.addView(getListItem(mContext.getString(R.string.avg_price) + "(" + commodityNew.getPriceQuotationUnit() + ")", commodityNew.getAverageTradedPrice()));
        }

        if (!TextUtils.isEmpty(commodityNew.getOpenInterest())) {
            mViewHolder.llParent.addView(getListItem(mContext.getString(R.string.open_int_contracts), commodityNew.getOpenInterest()));
        }

        if (!TextUtils.isEmpty(commodityNew.getOpenIntNetChange())) {
            mViewHolder.llParent.addView(getListItem(mContext.getString(R.string.open_int_change), commodityNew.getOpenIntNetChange()));
        }

        if (!TextUtils.isEmpty(commodityNew.getOpenIntPercChange())) {
            mViewHolder.llParent.addView(getListItem(mContext.getString(R.string.open_int_per_change), commodityNew.getOpenIntPercChange()));
        }

        if (!TextUtils.isEmpty(commodityNew.getUnit())) {
            mViewHolder.llParent.addView(getListItem(mContext.getString(R.string.unit), commodityNew.getUnit()));
        }

        if (!TextUtils.isEmpty(commodityNew.getLotSize())) {
            mViewHolder.llParent.addView(getListItem(mContext.getString(R.string.lot_size), commodityNew.getLotSize()));
        }

        if (!TextUtils.isEmpty(commodityNew.getTickSize())) {
            mViewHolder.llParent.addView(getListItem(mContext.getString(R.string.tick_size), commodityNew.getTickSize()));
        }

        // Price and quantity are joined as plain single-colour text "price / qty", unlike the
        // coloured contract low/high row.
        if (!TextUtils.isEmpty(commodityNew.getBestBuyPrice()) && !TextUtils.isEmpty(commodityNew.getBestBuyQty())) {
            mViewHolder.llParent.addView(getListItem(mContext.getString(R.string.buy_price_per_quantity), commodityNew.getBestBuyPrice() + " / " + commodityNew.getBestBuyQty()));
        }

        if (!TextUtils.isEmpty(commodityNew.getBestSellPrice()) && !TextUtils.isEmpty(commodityNew.getBestSellQty())) {
            mViewHolder.llParent.addView(getListItem(mContext.getString(R.string.sell_price_per_quantity), commodityNew.getBestSellPrice() + " / " + commodityNew.getBestSellQty()));
        }

        // Chart rows need a symbol and the expiry from getExpiryDate2. Each template is optional,
        // and its <symbol> and <expiry> placeholders are replaced literally, so a template without
        // them is used unchanged.
        if (!TextUtils.isEmpty(commodityNew.getSymbol()) && !TextUtils.isEmpty(commodityNew.getExpiryDate2())) {
            String commodityPremiumDiscountUrl = RootFeedManager.getInstance().getCommodityPremiumDiscountUrl();
            String commoditySpreadUrl = RootFeedManager.getInstance().getCommoditySpreadUrl();

            if (!TextUtils.isEmpty(commodityPremiumDiscountUrl)) {
                commodityPremiumDiscountUrl = commodityPremiumDiscountUrl.replace("<symbol>", commodityNew.getSymbol()).replace("<expiry>", commodityNew.getExpiryDate2());
                mViewHolder.llParent.addView(getListItemWithGraph(mContext.getString(R.string.prem_per_discount), commodityPremiumDiscountUrl));
            }

            if (!TextUtils.isEmpty(commoditySpreadUrl)) {
                commoditySpreadUrl = commoditySpreadUrl.replace("<symbol>", commodityNew.getSymbol()).replace("<expiry>", commodityNew.getExpiryDate2());
                mViewHolder.llParent.addView(getListItemWithGraph(mContext.getString(R.string.spread), commoditySpreadUrl));
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int type) {
        CustomViewHolder viewHolder = (CustomViewHolder) super.getViewHolder(mLayoutId, parent);
        ThisViewHolder thisViewHolder = new ThisViewHolder(viewHolder.itemView);
        viewHolder.itemView.setTag(R.id.view_commodity_fundamental_item, thisViewHolder);
        return viewHolder;
    }

    @Override
    public View onGetViewCalled(View convertView, ViewGroup parent, Object object, Boolean isHeader) {
        View currentView;
        if (convertView == null) {
            currentView = super.getNewView(mLayoutId, parent);
        } else {
            currentView = convertView;
        }

        // This must run before populateView, which reads mViewHolder.llParent.
        mViewHolder = (ThisViewHolder) currentView.getTag(R.id.view_commodity_fundamental_item);

        BusinessObject businessObject = (BusinessObject) object;

        currentView.setTag(businessObject);

        populateView(businessObject);

        return currentView;
    }

    /**
     * Caches only the container that populateView fills; the base constructor is called without
     * the item view.
     */
    private class ThisViewHolder extends BaseViewHolder {
        LinearLayout llParent;

        public ThisViewHolder(View itemView) {
            super();
            llParent = (LinearLayout) itemView.findViewById(R.id.llParent);
        }
    }

}
