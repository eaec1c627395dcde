/*
 * Supplies spinner rows from a MutualFundSpinnerItem array, using one layout for the closed
 * spinner and another for the drop-down list. Both views turn the texts BSE, NSE, BUY and SELL, in
 * any letter case, into string resources and show any other text as given. Only the closed view
 * applies the configured text colour and font. The array is held here rather than in ArrayAdapter,
 * and setSpinnerItems replaces it for later calls.
 */
package com.et.market.adapters.portfolio;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.et.market.R;
import com.et.market.models.portfolio.MutualFundSpinnerItem;
import com.et.market.util.Utils;

public class PortFolioStocksSpinnerAdapter extends ArrayAdapter<MutualFundSpinnerItem> {

    private MutualFundSpinnerItem[] mArrListActionBarData;

    private Context mContext;
    private int textColor;


    /**
     * Chains through the three-argument constructor with the container layout and black text.
     */
    public PortFolioStocksSpinnerAdapter(Context context, MutualFundSpinnerItem[] arrListActionBarData) {
        this(context, R.layout.mutualfund_spinner_container, arrListActionBarData);
        mArrListActionBarData = arrListActionBarData;
    }

    public PortFolioStocksSpinnerAdapter(Context context, int resource, MutualFundSpinnerItem[] arrListActionBarData){
        this(context,resource,arrListActionBarData,R.color.black);
    }

    /**
     * color is a colour resource id, resolved in getView through ContextCompat.getColor, not a
     * packed ARGB value.
     */
    public PortFolioStocksSpinnerAdapter(Context context, int resource, MutualFundSpinnerItem[] arrListActionBarData, int color) {
        super(context, resource);
        mArrListActionBarData = arrListActionBarData;
        mContext = context;
        this.textColor=color;
    }

    @Override
    public int getCount() {
        return mArrListActionBarData.length;
    }

    @Override
    public MutualFundSpinnerItem getItem(int position) {
        return mArrListActionBarData[position];
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so ids shift whenever the array is replaced.
        return position;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.mutualfund_spinner_item, parent, false);
        }
        TextView textView = view.findViewById(R.id.mutualfund_tv_spinner_item);

        // A row whose entry is null or whose text is empty keeps whatever text the inflated or
        // recycled view already had.
        if (mArrListActionBarData != null && mArrListActionBarData[position] != null && !TextUtils.isEmpty(mArrListActionBarData[position].getTextValue())) {

            // Example: an entry with text "nse" fails the first test, matches the second and shows
            // R.string.NSE, while "Demat" falls through to the last branch and is shown unchanged.
            if("BSE".equalsIgnoreCase(mArrListActionBarData[position].getTextValue())) {
                textView.setText(mContext.getResources().getString(R.string.BSE));
            } else if("NSE".equalsIgnoreCase(mArrListActionBarData[position].getTextValue())) {
                textView.setText(mContext.getResources().getString(R.string.NSE));
            } else if("BUY".equalsIgnoreCase(mArrListActionBarData[position].getTextValue())) {
                textView.setText(mContext.getResources().getString(R.string.BUY));
            } else if("SELL".equalsIgnoreCase(mArrListActionBarData[position].getTextValue())) {
                textView.setText(mContext.getResources().getString(R.string.SELL));
            } else {
                textView.setText(mArrListActionBarData[position].getTextValue());
            }

        }
        return view;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View view = convertView;
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.mutualfund_spinner_container, parent, false);
        }
        TextView textView = view.findViewById(R.id.mutualfund_tv_spinner_container);
        // These are the same checks as in the drop-down view plus a length test. The colour and
        // font below are applied even when the text is skipped.
        if (mArrListActionBarData != null && mArrListActionBarData.length > 0 && mArrListActionBarData[position] != null  && !TextUtils.isEmpty(mArrListActionBarData[position].getTextValue())) {

            if("BSE".equalsIgnoreCase(mArrListActionBarData[position].getTextValue())) {
                textView.setText(mContext.getResources().getString(R.string.BSE));
            } else if("NSE".equalsIgnoreCase(mArrListActionBarData[position].getTextValue())) {
                textView.setText(mContext.getResources().getString(R.string.NSE));
            } else if("BUY".equalsIgnoreCase(mArrListActionBarData[position].getTextValue())) {
                textView.setText(mContext.getResources().getString(R.string.BUY));
            } else if("SELL".equalsIgnoreCase(mArrListActionBarData[position].getTextValue())) {
                textView.setText(mContext.getResources().getString(R.string.SELL));
            } else {
                textView.setText(mArrListActionBarData[position].getTextValue());
            }

        }

        textView.setTextColor(ContextCompat.getColor(mContext,this.textColor));
        // Colour and font are reapplied on every call, so a recycled container view is restyled
        // each time it is bound.
        Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_REGULAR, new TextView[]{textView});

        return view;
    }

    /**
     * Replaces the array without calling notifyDataSetChanged, so rows already shown update only
     * when the spinner binds them again.
     */
    public void setSpinnerItems(MutualFundSpinnerItem[] arrListActionBarData) {
        this.mArrListActionBarData = arrListActionBarData;
    }
}
