/*
 * Draws the fixed header row of the other-contracts table, using the same row layout as
 * FutureOtherContractsItemView but with semibold labels. onCreateHolder attaches a
 * FutureOtherContractsHolder as a keyed tag. onGetViewCalled reads it back and writes the four
 * column titles from string resources, ignoring data and isLastItem.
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

public class FutureOtherContractsHeaderView extends BaseItemViewNew {

    private int mLayoutId = R.layout.view_item_future_other_contracts;
    private Context context;

    public FutureOtherContractsHeaderView(Context context) {
        super(context);
        // Kept in a field, while the holder takes its context from the view it wraps.
        this.context = context;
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
        // Held in a local variable; unlike the item views, no holder field is kept between calls.
        FutureOtherContractsHolder mViewHolder = (FutureOtherContractsHolder) convertView.getTag(R.id.view_index_header_item);
        // Titles are rewritten on every bind, so a recycled view always shows the header text,
        // whatever it showed before.
        mViewHolder.tvExpiry.setText(R.string.expiry);
        mViewHolder.tvOption.setText(R.string.option_price);
        mViewHolder.tvNetChange.setText(R.string.CHANGE);
        mViewHolder.tvPerChange.setText(R.string.PERCENTAGE_CHANGE);
        return convertView;
    }

    /**
     * Static, so it holds no reference to the outer view; fonts are set through the wrapped view's
     * own context.
     */
    private static class FutureOtherContractsHolder extends BaseViewHolder {
        private TextView tvExpiry;
        private TextView tvOption;
        private TextView tvNetChange;
        private TextView tvPerChange;

        FutureOtherContractsHolder(View view) {
            tvExpiry = view.findViewById(R.id.tv_future_other_expiry);
            tvOption = view.findViewById(R.id.tv_future_other_option_price);
            tvNetChange = view.findViewById(R.id.tv_future_other_net_change);
            tvPerChange = view.findViewById(R.id.tv_future_other_per_change);
            Context context = view.getContext();
            Utils.setFont(context, Utils.Fonts.HINDGUNTUR_SEMIBOLD, new TextView[]{tvExpiry});
            Utils.setFont(context, Utils.Fonts.HINDGUNTUR_SEMIBOLD, new TextView[]{tvOption});
            Utils.setFont(context, Utils.Fonts.HINDGUNTUR_SEMIBOLD, new TextView[]{tvNetChange});
            Utils.setFont(context, Utils.Fonts.HINDGUNTUR_SEMIBOLD, new TextView[]{tvPerChange});
        }
    }
}
