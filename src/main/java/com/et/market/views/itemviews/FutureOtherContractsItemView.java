/*
 * Binds one row of the other-contracts table from an IndexFutureOptionsModel.Searchresult, using
 * the same layout and keyed tag id as FutureOtherContractsHeaderView. onCreateHolder attaches the
 * holder, and onGetViewCalled stores it in mViewHolder and passes the result to setData. setData
 * fills the expiry, option price, net change and percentage change cells, and colours the two
 * change cells together.
 */
package com.et.market.views.itemviews;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.et.market.R;
import com.et.market.models.IndexFutureOptionsModel;
import com.et.market.util.Utils;
import com.et.market.views.BaseViewHolder;

public class FutureOtherContractsItemView extends BaseItemViewNew {

    private int mLayoutId = R.layout.view_item_future_other_contracts;
    private FutureOtherContractsHolder mViewHolder;

    public FutureOtherContractsItemView(Context context) {
        super(context);
    }

    /**
     * The expiry cell holds the expiry date. Only when both option type and strike price are
     * present does it add a second line "type - strike", with both values passed through
     * Utils.formatFloat with 0 as the digit count.
     */
    private void setData(IndexFutureOptionsModel.Searchresult searcherResult) {
        StringBuilder builder = new StringBuilder();
        if (!TextUtils.isEmpty(searcherResult.getExpiryDate())) {
            builder.append(searcherResult.getExpiryDate());
        }
        if (!TextUtils.isEmpty(searcherResult.getOptionType()) && !TextUtils.isEmpty(searcherResult.getStrikePrice())) {
            builder.append("\n");
            builder.append(Utils.formatFloat(searcherResult.getOptionType(),0));
            builder.append(" - ");
            builder.append(Utils.formatFloat(searcherResult.getStrikePrice(),0));
        }
        mViewHolder.tvExpiry.setText(builder.toString());
        // Fields are set only when present; an empty value clears the old text of a recycled
        // view.
        if (!TextUtils.isEmpty(searcherResult.getCurrentPriceCE())) {
            mViewHolder.tvOption.setText(Utils.formatFloat(searcherResult.getCurrentPriceCE(),2));
        } else {
            mViewHolder.tvOption.setText("");
        }
        if (!TextUtils.isEmpty(searcherResult.getNetChangeXX())) {
            String netChange = searcherResult.getNetChangeXX();
            mViewHolder.tvNetChange.setText(Utils.formatFloat(netChange,2));
            // Percentage change is checked only for null, not for emptiness, and is shown only
            // when a net change exists; without a net change, both cells are cleared.
            if (searcherResult.getPercentageChangeXX() != null) {
                mViewHolder.tvPerChange.setText(Utils.formatFloat(searcherResult.getPercentageChangeXX(),2));
            } else {
                mViewHolder.tvPerChange.setText("");
            }
            // Both change cells take their colour from the net change alone, and zero counts as
            // positive here. So "0" is positive and "-3.4" is negative, even when the percentage
            // has the opposite sign.
            if (Float.parseFloat(netChange) >= 0) {
                mViewHolder.tvNetChange.setTextColor(ContextCompat.getColor(mContext, R.color.positive_text_color));
                mViewHolder.tvPerChange.setTextColor(ContextCompat.getColor(mContext, R.color.positive_text_color));
            } else {
                mViewHolder.tvNetChange.setTextColor(ContextCompat.getColor(mContext, R.color.negative_text_color));
                mViewHolder.tvPerChange.setTextColor(ContextCompat.getColor(mContext, R.color.negative_text_color));
            }
        } else {
            mViewHolder.tvNetChange.setText("");
            mViewHolder.tvPerChange.setText("");
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        CustomViewHolder vh = (CustomViewHolder) getViewHolder(mLayoutId, parent);
        View view = vh.itemView;
        FutureOtherContractsHolder vHolder = new FutureOtherContractsHolder(view);
        vh.itemView.setTag(R.id.view_index_header_item, vHolder);
        return vh;
    }

    @Override
    public View onGetViewCalled(View convertView, ViewGroup parent, Object data, Boolean isLastItem) {
        if (convertView == null)
            convertView = super.getNewView(mLayoutId, parent);
        // This field must be set before setData, which writes through it.
        mViewHolder = (FutureOtherContractsHolder) convertView.getTag(R.id.view_index_header_item);
        IndexFutureOptionsModel.Searchresult searchResult = null;
        // Data of any other type leaves searchResult null, and that null is both tagged on the
        // view and passed to setData.
        if (data instanceof IndexFutureOptionsModel.Searchresult) {
            searchResult = (IndexFutureOptionsModel.Searchresult) data;
        }
        // Plain tag slot, separate from the keyed holder tag read above.
        convertView.setTag(searchResult);
        setData(searchResult);
        return convertView;
    }

    /**
     * Same view lookups as the header holder, but with regular rather than semibold fonts.
     */
    private static class FutureOtherContractsHolder extends BaseViewHolder {
        private TextView tvExpiry;
        private TextView tvOption;
        private TextView tvNetChange;
        private TextView tvPerChange;

        FutureOtherContractsHolder(View view) {
            tvExpiry = (TextView) view.findViewById(R.id.tv_future_other_expiry);
            tvOption = view.findViewById(R.id.tv_future_other_option_price);
            tvNetChange = view.findViewById(R.id.tv_future_other_net_change);
            tvPerChange = view.findViewById(R.id.tv_future_other_per_change);
            Context context = view.getContext();
            Utils.setFont(context, Utils.Fonts.HINDGUNTUR_REGULAR, new TextView[]{tvExpiry});
            Utils.setFont(context, Utils.Fonts.HINDGUNTUR_REGULAR, new TextView[]{tvOption});
            Utils.setFont(context, Utils.Fonts.HINDGUNTUR_REGULAR, new TextView[]{tvNetChange});
            Utils.setFont(context, Utils.Fonts.HINDGUNTUR_REGULAR, new TextView[]{tvPerChange});
        }
    }
}
