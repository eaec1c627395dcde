/*
 * Lists a stock's quotes and key fundamentals as label and value rows inside a LinearLayout.
 * setKeyFundamentalObject must be called before the view is bound, because onGetViewCalled stores
 * the Stock and calls populateView, which draws nothing while that object is null. populateView
 * clears the container and adds one row for each non-empty value in a fixed order: bid and offer
 * from the Stock, then market cap, P/E, P/B, dividend yield, face value, EPS and book value.
 */
package com.et.market.views.itemviews;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.et.market.R;
import com.et.market.models.BusinessObjectNew;
import com.et.market.models.CompanyDetailHeaderModel;
import com.et.market.models.Stock;
import com.et.market.util.Utils;
import com.et.market.views.BaseViewHolder;

public class StockFundamentalItemView extends BaseItemViewNew {

    private ThisViewHolder mViewHolder;
    private int mLayoutId = R.layout.view_item_stock_fundamental;
    private String mCompanyId = null;
    private Stock mStock = null;
    /**
     * Null until setKeyFundamentalObject is called; while null, populateView returns without
     * touching the layout.
     */
    private CompanyDetailHeaderModel.KeyFundamentals mStockKeyFundamentalObject;

    public StockFundamentalItemView(Context context) {
        this(context, null);
    }

    public StockFundamentalItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private class ThisViewHolder extends BaseViewHolder {
        LinearLayout llParent;

        public ThisViewHolder(View view) {
            llParent = view.findViewById(R.id.ll_parent);
        }
    }

    private void populateView() {
        if (mStockKeyFundamentalObject == null) {
            return;
        }
        // Clearing first keeps a rebind from stacking a second set of rows under the first.
        mViewHolder.llParent.removeAllViews();

        if (mStock != null) {
            if (!TextUtils.isEmpty(mStock.getBestBuyPrice())) {
                // The value pairs price and quantity, so a bid of 512.30 for 150 shares reads
                // "512.30 (150)"; only the price is checked for emptiness.
                View view = getListItem(getResources().getString(R.string.bid_price), mStock.getBestBuyPrice() + " (" + mStock.getBestBuyQty() + ")", false);
                mViewHolder.llParent.addView(view);
            }

            if (!TextUtils.isEmpty(mStock.getBestSellPrice())) {
                View view = getListItem(getResources().getString(R.string.offer_price), mStock.getBestSellPrice() + " (" + mStock.getBestSellQty() + ")", false);
                mViewHolder.llParent.addView(view);
            }
        }

        if (!TextUtils.isEmpty(mStockKeyFundamentalObject.getMarketCapital())) {
            View view = getListItem(getResources().getString(R.string.market_cap), mStockKeyFundamentalObject.getMarketCapital(), false);
            mViewHolder.llParent.addView(view);
        }
        if (!TextUtils.isEmpty(mStockKeyFundamentalObject.getPricetoEarning())) {
            View view = getListItem(getResources().getString(R.string.pe), mStockKeyFundamentalObject.getPricetoEarning(), false);
            mViewHolder.llParent.addView(view);
        }
        if (!TextUtils.isEmpty(mStockKeyFundamentalObject.getPbRatio())) {
            View view = getListItem(getResources().getString(R.string.pb), mStockKeyFundamentalObject.getPbRatio(), false);
            mViewHolder.llParent.addView(view);
        }
        if (!TextUtils.isEmpty(mStockKeyFundamentalObject.getDividendYield())) {
            View view = getListItem(getResources().getString(R.string.div_yield), mStockKeyFundamentalObject.getDividendYield(), false);
            mViewHolder.llParent.addView(view);
        }
        if (!TextUtils.isEmpty(mStockKeyFundamentalObject.getFaceValue())) {
            View view = getListItem(getResources().getString(R.string.faceValue), mStockKeyFundamentalObject.getFaceValue(), false);
            mViewHolder.llParent.addView(view);
        }
        if (!TextUtils.isEmpty(mStockKeyFundamentalObject.getEpsTtm())) {
            View view = getListItem(getResources().getString(R.string.eps), mStockKeyFundamentalObject.getEpsTtm(), false);
            mViewHolder.llParent.addView(view);
        }
        if (!TextUtils.isEmpty(mStockKeyFundamentalObject.getBookValue())) {
            // Book value is the only row passed true, which hides its separator as the final row.
            View view = getListItem(getResources().getString(R.string.bv_sh), mStockKeyFundamentalObject.getBookValue(), true);
            mViewHolder.llParent.addView(view);
        }

    }

    /**
     * Inflates a new two-column row on each call, with no reuse, sets both texts in the regular
     * font, and makes the separator INVISIBLE for the last row so the row height stays the same.
     */
    private View getListItem(String key, String value, boolean isLastInList) {
        View view = mInflater.inflate(R.layout.view_listitem_stock_two_column, null);
        TextView txtKey = view.findViewById(R.id.key);
        TextView txtValue = view.findViewById(R.id.value);
        View seperator = view.findViewById(R.id.seperator);
        Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_REGULAR, new TextView[]{txtKey});
        Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_REGULAR, new TextView[]{txtValue});
        txtKey.setText(key);
        txtValue.setText(value);
        if (isLastInList) {
            seperator.setVisibility(View.INVISIBLE);
        }
        return view;
    }


    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        CustomViewHolder holder = (CustomViewHolder) super.getViewHolder(mLayoutId, parent);
        View rowView = holder.itemView;
        ThisViewHolder viewHolder = new ThisViewHolder(rowView);
        // Stored under its own tag key so onGetViewCalled can fetch the holder while the plain tag
        // holds the bound object.
        holder.itemView.setTag(R.id.view_stock_fundamental_item, viewHolder);
        return holder;
    }

    @Override
    public View onGetViewCalled(View convertView, ViewGroup parent, Object item, Boolean refresh) {
        if (convertView == null) {
            convertView = super.getNewView(mLayoutId, parent);
        }
        mViewHolder = (ThisViewHolder) convertView.getTag(R.id.view_stock_fundamental_item);
        BusinessObjectNew obj = (BusinessObjectNew) item;
        super.getPopulatedView(convertView, parent, obj);
        convertView.setTag(obj);
        // Assumes the item is a Stock; the rows are rebuilt at once from data already held, with
        // no loading step.
        mStock = (Stock) obj;
        populateView();
        return convertView;
    }

    /**
     * Only stores the object; the rows update on the next bind, when populateView runs.
     */
    public void setKeyFundamentalObject(CompanyDetailHeaderModel.KeyFundamentals keyFundamental) {
        mStockKeyFundamentalObject = keyFundamental;
    }
}
