/*
 * Renders one IPO detail record as a vertical list of label and value rows for its open, high,
 * close and low prices. onCreateHolder inflates the offer layout and stores a ThisViewHolder on
 * the item view under a dedicated tag id. onGetViewCalled reads that holder back into the
 * mViewHolder field, lets the base class populate the view, tags it with the record and then calls
 * setViewData. setViewData rebuilds the rows from scratch on every bind through getListItem,
 * adding one row for each non-empty price field.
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

public class IPODayDataItemView extends BaseItemViewNew {
    private int mLayoutId = R.layout.view_item_ipos_offer;
    /**
     * Holder of the view most recently bound; each onGetViewCalled overwrites it, so setViewData
     * always writes into that view.
     */
    private ThisViewHolder mViewHolder;

    public IPODayDataItemView(Context context) {
        super(context);
    }

    @Override
    public View onGetViewCalled(View convertView, ViewGroup parent, Object mObject, Boolean isReloadDone) {
        final View view = (convertView == null) ? super.getNewView(mLayoutId, parent) : convertView;
        // The holder is found only under the tag id that onCreateHolder used; the plain tag set a
        // few lines below is a separate slot and does not replace it.
        mViewHolder = (ThisViewHolder) view.getTag(R.id.view_item_ipo_day_data);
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
        mViewHolderNew.itemView.setTag(R.id.view_item_ipo_day_data, mViewHolder);
        return mViewHolderNew;
    }

    private void setViewData(BusinessObjectNew mBusinessObject, Boolean isReloadDone) {
        if (mBusinessObject == null) {
            return;
        }
        // Callers must pass a Companyipodetail; any other BusinessObjectNew subtype fails this
        // cast.
        IPOsDetailModel.Companyipodetail ipodetail = (IPOsDetailModel.Companyipodetail) mBusinessObject;
        // Clearing first stops rows from piling up when a recycled view is bound again; e.g. a
        // record with only open and close prices ends up with exactly two rows, in the order open,
        // close.
        mViewHolder.llParent.removeAllViews();
        if (!TextUtils.isEmpty(ipodetail.getOpenprice())) {
            mViewHolder.llParent.addView(getListItem(mContext.getString(R.string.open), ipodetail.getOpenprice()));
        }
        if (!TextUtils.isEmpty(ipodetail.getHighprice())) {
            mViewHolder.llParent.addView(getListItem(mContext.getString(R.string.high), ipodetail.getHighprice()));
        }
        if (!TextUtils.isEmpty(ipodetail.getCloseprice())) {
            mViewHolder.llParent.addView(getListItem(mContext.getString(R.string.close), ipodetail.getCloseprice()));
        }
        if (!TextUtils.isEmpty(ipodetail.getLowprice())) {
            mViewHolder.llParent.addView(getListItem(mContext.getString(R.string.low), ipodetail.getLowprice()));
        }
    }

    private View getListItem(String title, String value) {
        // The row is inflated without a parent and is attached to the list by setViewData's
        // addView.
        View rowView = mInflater.inflate(R.layout.view_listitem_stock_two_column, null);
        TextView tvKey = (TextView) rowView.findViewById(R.id.key);
        TextView tvValue = (TextView) rowView.findViewById(R.id.value);
        Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_REGULAR, tvKey);
        Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_REGULAR, tvValue);
        tvKey.setText(title);
        tvValue.setText(value);
        return rowView;
    }

    public class ThisViewHolder {
        LinearLayout llParent;

        public ThisViewHolder(View convertView) {
            llParent = (LinearLayout) convertView.findViewById(R.id.ll_parent);
        }
    }
}
