/*
 * Binds one row of a global forex currency list. onCreateHolder builds a ThisViewHolder over the
 * inflated row and keeps it as a keyed tag on the row view. onGetViewCalled reads that tag back
 * into mViewHolder, and then setViewData fills the three text cells from a
 * ForexGlobalCurrencyItem. Because the holder field is shared state, setViewData only works after
 * onGetViewCalled has set it for the same row.
 */
package com.et.market.views.itemviews;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.et.market.R;
import com.et.market.constants.Constants;
import com.et.market.models.BusinessObjectNew;
import com.et.market.models.ForexGlobalCurrencyItems;
import com.et.market.util.Utils;
import com.et.market.views.BaseViewHolder;

public class ForexGlobalCurrencyListItemView extends BaseItemViewNew {

    private int mLayoutId = R.layout.view_forex_global_currency_listing;
    /**
     * Set by onGetViewCalled for the row being bound and read by setViewData; null until the first
     * bind.
     */
    private ThisViewHolder mViewHolder = null;

    public ForexGlobalCurrencyListItemView(Context context) {
        super(context);
    }

    /**
     * The item must be a ForexGlobalCurrencyItem, and both numeric strings must parse as floats.
     * The rate cell shows getHighWeek passed through Utils.round with 4. The change cell shows
     * getPercentChange through Utils.round with 2 plus the Constants.PERCENTAGE suffix, and its
     * colour comes from the raw, unrounded percentage string.
     */
    private void setViewData(BusinessObjectNew businessObjectNew, Boolean isLastItem) {
        ForexGlobalCurrencyItems.ForexGlobalCurrencyItem item = (ForexGlobalCurrencyItems.ForexGlobalCurrencyItem)businessObjectNew;
        mViewHolder.country_currency_pair.setText(item.getCountryName());
        mViewHolder.rates_value.setText(String.valueOf(Utils.round(Float.parseFloat(item.getHighWeek()),4)));
        String percentage = item.getPercentChange();
        mViewHolder.percentage_change_value.setText(String.valueOf(Utils.round(Float.parseFloat(percentage),2))+ Constants.PERCENTAGE);
        mViewHolder.percentage_change_value.setTextColor(ContextCompat.getColor(mContext, Utils.positiveNegativeColorCode(percentage)));

    }

    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        CustomViewHolder vh = (CustomViewHolder) getViewHolder(mLayoutId, parent);
        View view = vh.itemView;
        ThisViewHolder vHolder = new ThisViewHolder(view);
        // This keyed tag is separate from the plain tag that onGetViewCalled later sets to the
        // data item, so neither overwrites the other.
        vh.itemView.setTag(R.id.view_forex_global_currency_list_item, vHolder);
        return vh;
    }

    public View onGetViewCalled(View convertView, ViewGroup parent, Object data, Boolean isLastItem) {
        if (convertView == null)
            convertView = super.getNewView(mLayoutId, parent);
        // Must run before setViewData, which writes through this field.
        mViewHolder = (ThisViewHolder) convertView.getTag(R.id.view_forex_global_currency_list_item);
        BusinessObjectNew item = (BusinessObjectNew) data;
        super.getPopulatedView(convertView, parent, item);
        convertView.setTag(item);
        setViewData(item, isLastItem);
        return convertView;
    }

    private class ThisViewHolder extends BaseViewHolder {

        TextView country_currency_pair;
        TextView rates_value;
        TextView percentage_change_value;

        public ThisViewHolder(View itemView) {
            country_currency_pair = itemView.findViewById(R.id.forex_globalcurrency_currency);
            rates_value = itemView.findViewById(R.id.forex_globalcurrency_rate);
            percentage_change_value = itemView.findViewById(R.id.forex_globalcurrency_percentagechange);
            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_MEDIUM, new TextView[]{country_currency_pair});
            Utils.setFont(mContext,Utils.Fonts.HINDGUNTUR_MEDIUM,new TextView[]{rates_value});
            Utils.setFont(mContext,Utils.Fonts.HINDGUNTUR_MEDIUM,new TextView[]{percentage_change_value});

        }
    }
}
