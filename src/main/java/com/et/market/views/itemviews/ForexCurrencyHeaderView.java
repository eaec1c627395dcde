/*
 * Builds the fixed column header for a forex rate list, with labels for currency pair, rate,
 * change and percent change. The labels and fonts are set once, when onCreateHolder constructs the
 * holder, from string resources, so every header row it creates shows the same text and carries no
 * per-item data. The holder is kept on the row view under the view_forex_currency_header_item tag.
 */
package com.et.market.views.itemviews;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.et.market.R;
import com.et.market.util.Utils;
import com.et.market.views.BaseViewHolder;

public class ForexCurrencyHeaderView extends BaseItemViewNew {
    private int mLayoutId = R.layout.view_forex_currency_header;

    public ForexCurrencyHeaderView(Context mContext) {
        super(mContext);
    }

    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        CustomViewHolder viewHolder = (CustomViewHolder) getViewHolder(mLayoutId, parent);
        View itemView = viewHolder.itemView;
        ThisViewHolder thisViewHolder = new ThisViewHolder(itemView);
        viewHolder.itemView.setTag(R.id.view_forex_currency_header_item, thisViewHolder);
        return viewHolder;
    }

    private class ThisViewHolder extends BaseViewHolder {

        private TextView mCurrencyPairHeader, mRateHeader, mChangeHeader, mPercentageChangeHeader;

        /**
         * The text comes from resources rather than from item data, so a label changes by editing
         * the strings, not this code.
         */
        public ThisViewHolder(View itemView) {
            mCurrencyPairHeader = (TextView) itemView.findViewById(R.id.currency_pair);
            mRateHeader = (TextView) itemView.findViewById(R.id.rates);
            mChangeHeader = (TextView) itemView.findViewById(R.id.change);
            mPercentageChangeHeader = (TextView) itemView.findViewById(R.id.percentage_change);

            mCurrencyPairHeader.setText(getResources().getString(R.string.forex_currency_pair));
            mRateHeader.setText(getResources().getString(R.string.forex_rates));
            mChangeHeader.setText(getResources().getString(R.string.forex_change));
            mPercentageChangeHeader.setText(getResources().getString(R.string.forex_percentage_change));

            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_SEMIBOLD, mCurrencyPairHeader);
            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_SEMIBOLD, mRateHeader);
            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_SEMIBOLD, mChangeHeader);
            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_SEMIBOLD, mPercentageChangeHeader);

        }
    }
}
