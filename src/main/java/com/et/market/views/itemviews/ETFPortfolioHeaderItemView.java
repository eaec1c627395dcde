/*
 * Builds the column-header row for an ETF portfolio table, with titles chosen by the bound
 * object's type. An ETFTopSectorModel gets the Top5Sectors label and three column titles with
 * column4 hidden. An ETFTopHoldingModel gets the Top10Holdings label and four column titles. Both
 * cases hide the date fields. Bold style and fonts are set once in the holder's constructor, and
 * onGetViewCalled fetches the holder through the tag that onCreateHolder stores.
 */
package com.et.market.views.itemviews;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.et.market.R;
import com.et.market.models.ETFTopHoldingModel;
import com.et.market.models.ETFTopSectorModel;
import com.et.market.util.Utils;
import com.et.market.views.BaseViewHolder;

public class ETFPortfolioHeaderItemView extends BaseItemViewNew {


    private ThisViewHolder mViewHolder;
    /**
     * Row layout used by both onCreateHolder and onGetViewCalled.
     */
    private int mLayoutId = R.layout.view_header_asset_allocation;

    /**
     * Finds the label, the date fields and four column titles. Styling is applied here once per
     * holder, not on every bind.
     */
    private class ThisViewHolder extends BaseViewHolder {
        TextView label;
        TextView dateAsOnText;
        TextView currentDate;
        TextView column1;
        TextView column2;
        TextView column3;
        TextView column4;


        public ThisViewHolder(View view) {
            label = (TextView) view.findViewById(R.id.label);
            dateAsOnText = (TextView) view.findViewById(R.id.dateAsOnText);
            currentDate = (TextView) view.findViewById(R.id.currentDate);
            column1 = (TextView) view.findViewById(R.id.column1);
            column2 = (TextView) view.findViewById(R.id.column2);
            column3 = (TextView) view.findViewById(R.id.column3);
            column4 = (TextView) view.findViewById(R.id.column4);

            // Bold style is set on the label and the column titles before Utils.setFont gives each
            // view its font face.
            label.setTypeface(null, Typeface.BOLD);
            column1.setTypeface(null, Typeface.BOLD);
            column2.setTypeface(null, Typeface.BOLD);
            column3.setTypeface(null, Typeface.BOLD);
            column4.setTypeface(null, Typeface.BOLD);

            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_BOLD,
                    label);
            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_REGULAR,
                    dateAsOnText);
            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_REGULAR,
                    currentDate);

            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_SEMIBOLD,
                    column1);
            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_SEMIBOLD,
                    column2);
            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_SEMIBOLD,
                    column3);
            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_SEMIBOLD,
                    column4);
        }
    }

    public ETFPortfolioHeaderItemView(Context context) {
        super(context);
    }


    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        BaseItemViewNew.CustomViewHolder holder;

        holder = (BaseItemViewNew.CustomViewHolder) getViewHolder(this.mLayoutId, parent);
        ThisViewHolder viewHolder = new ThisViewHolder(holder.itemView);
        // The holder is stored under R.id.view_item_header_etf_portfolio, the key onGetViewCalled
        // reads.
        holder.itemView.setTag(R.id.view_item_header_etf_portfolio, viewHolder);
        return holder;
    }

    @Override
    public View onGetViewCalled(View convertView, ViewGroup parent, Object object,
                                Boolean isLast) {

        View view;

        if (convertView == null) {
            convertView = super.getNewView(mLayoutId, parent);
        }

        view = convertView;
        mViewHolder = (ThisViewHolder) view.getTag(R.id.view_item_header_etf_portfolio);

        // Only these two model types set any text. For any other object, the view keeps whatever
        // it showed from its layout or an earlier bind.
        if (object instanceof ETFTopSectorModel) {
            mViewHolder.label.setText(R.string.Top5Sectors);
            // The date fields are hidden in both branches, so neither table header shows a date.
            mViewHolder.dateAsOnText.setVisibility(View.GONE);
            mViewHolder.currentDate.setVisibility(View.GONE);
            mViewHolder.column1.setText(R.string.tab_stocks);
            mViewHolder.column2.setText(R.string.Allocation);
            mViewHolder.column3.setText(R.string.ValueInCr);
            // The sector table has three columns. The holdings branch sets column4 visible again
            // because a recycled view may come from a sector bind.
            mViewHolder.column4.setVisibility(View.GONE);
        } else if (object instanceof ETFTopHoldingModel) {
            mViewHolder.label.setText(R.string.Top10Holdings);
            mViewHolder.dateAsOnText.setVisibility(View.GONE);
            mViewHolder.currentDate.setVisibility(View.GONE);
            mViewHolder.column1.setText(R.string.COMPANY);
            mViewHolder.column2.setText(R.string.TYPE);
            mViewHolder.column3.setText(R.string.Allocation);
            mViewHolder.column4.setVisibility(View.VISIBLE);
            mViewHolder.column4.setText(R.string.ValueInCr);
        }

        return view;
    }

}
