/*
 * Renders the returns section of one IPO detail record as rows that set a figure measured from the
 * offer price beside the same figure measured from the listing price. It uses the same holder
 * handshake as the day-data item: onCreateHolder stores a ThisViewHolder on the item view under
 * its own tag id, and onGetViewCalled reads it into mViewHolder before setViewData clears and
 * rebuilds the rows. Each row is a three-column line built by getListItem from a label, the
 * offer-side value and the listing-side value.
 */
package com.et.market.views.itemviews;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.et.market.R;
import com.et.market.models.BusinessObjectNew;
import com.et.market.models.IPOsDetailModel;
import com.et.market.util.Utils;

public class IPODayDataReturnItemView extends BaseItemViewNew {
    private int mLayoutId = R.layout.view_item_ipos_offer;
    /**
     * Holder of the view most recently bound; replaced on each onGetViewCalled and used by
     * setViewData.
     */
    private ThisViewHolder mViewHolder;

    public IPODayDataReturnItemView(Context context) {
        super(context);
    }

    @Override
    public View onGetViewCalled(View convertView, ViewGroup parent, Object mObject, Boolean isReloadDone) {
        final View view = (convertView == null) ? super.getNewView(mLayoutId, parent) : convertView;
        // This tag id differs from the day-data item's even though both inflate the same layout,
        // so each class reads back only the holder it created.
        mViewHolder = (ThisViewHolder) view.getTag(R.id.view_item_ipo_day_data_return);
        BusinessObjectNew mBusinessObjectNew = (BusinessObjectNew) mObject;
        super.getPopulatedView(view, parent, mBusinessObjectNew);
        view.setTag(mBusinessObjectNew);
        view.setOnClickListener(this);
        setViewData(mBusinessObjectNew, isReloadDone);
        return view;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {

        CustomViewHolder mViewHolderNew = (CustomViewHolder) getViewHolder(mLayoutId, parent);
        ThisViewHolder mViewHolder = new ThisViewHolder(mViewHolderNew.itemView);
        mViewHolderNew.itemView.setTag(R.id.view_item_ipo_day_data_return, mViewHolder);

        return mViewHolderNew;
    }

    private void setViewData(BusinessObjectNew mBusinessObject, Boolean isReloadDone) {
        if (mBusinessObject == null) {
            return;
        }
        IPOsDetailModel.Companyipodetail ipodetail = (IPOsDetailModel.Companyipodetail) mBusinessObject;
        // Rebuilt on every bind so a recycled view never keeps rows from an earlier record.
        mViewHolder.llParent.removeAllViews();
        // A row needs both its offer and its listing value; e.g. a set offer holding-period return
        // with an empty listing one drops the whole row. The list therefore holds zero to three
        // rows, always in the order return, holding period, annual returns.
        if (!TextUtils.isEmpty(ipodetail.getOfferholdingperiodreturns()) && !TextUtils.isEmpty(ipodetail.getListingholdingperiodreturn())) {
            mViewHolder.llParent.addView(getListItem(mContext.getString(R.string.holding_period_return), ipodetail.getOfferholdingperiodreturns(), ipodetail.getListingholdingperiodreturn()));
        }
        if (!TextUtils.isEmpty(ipodetail.getOfferholdingperiod()) && !TextUtils.isEmpty(ipodetail.getListingholdingperiod())) {
            mViewHolder.llParent.addView(getListItem(mContext.getString(R.string.holding_period), ipodetail.getOfferholdingperiod(), ipodetail.getListingholdingperiod()));
        }
        if (!TextUtils.isEmpty(ipodetail.getOfferannualisedreturns()) && !TextUtils.isEmpty(ipodetail.getListingannualisedreturns())) {
            mViewHolder.llParent.addView(getListItem(mContext.getString(R.string.annual_returns), ipodetail.getOfferannualisedreturns(), ipodetail.getListingannualisedreturns()));
        }
    }

    /**
     * Arguments fill the three text views in order: label, offer-side value, listing-side value.
     * The row is inflated without a parent and attached by setViewData.
     */
    private View getListItem(String returnOn, String offerPrice, String listingPrice) {
        View rowView = mInflater.inflate(R.layout.view_item_ipo_data_return, null);
        TextView tvReturnOn = (TextView) rowView.findViewById(R.id.tv_return_on);
        TextView tvOfferPrice = (TextView) rowView.findViewById(R.id.tv_offer_price);
        TextView tvListingPrice = (TextView) rowView.findViewById(R.id.tv_listing_price);

        Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_REGULAR, tvReturnOn);
        Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_REGULAR, tvOfferPrice);
        Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_REGULAR, tvListingPrice);

        tvReturnOn.setText(returnOn);
        tvOfferPrice.setText(offerPrice);
        tvListingPrice.setText(listingPrice);
        return rowView;
    }

    public class ThisViewHolder {
        LinearLayout llParent;

        public ThisViewHolder(View convertView) {
            llParent = (LinearLayout) convertView.findViewById(R.id.ll_parent);
        }
    }
}
