/*
 * Shows an IPO's offer details as a vertical list of label and value rows. There is one row for
 * each of issue open date, close date, listing date, face value, issue size and issue type that
 * has a non-empty value. onCreateHolder stores a holder for the row container as a tag.
 * onGetViewCalled reads it back into mViewHolder, and setViewData then rebuilds the rows from the
 * bound object.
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

public class IPOsOfferItemView extends BaseItemViewNew {
	
	private ThisViewHolder mViewHolder;
	
	public class ThisViewHolder {
		LinearLayout llParent;

		public ThisViewHolder(View view) {
			llParent = (LinearLayout) view.findViewById(R.id.ll_parent);
		}
	}	
	
	private int mLayoutId = R.layout.view_item_ipos_offer;
	public IPOsOfferItemView(Context context) {
		super(context);
	}	
	
	/**
	 * Inflates one two-column row without attaching it to a parent, so the caller adds it itself;
	 * key and value get the same regular font.
	 */
	private View getListItem(String key, String value) {
		View view = mInflater.inflate(R.layout.view_listitem_stock_two_column, null);
		TextView tvKey = (TextView) view.findViewById(R.id.key);
		TextView tvValue = (TextView) view.findViewById(R.id.value);

		Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_REGULAR, tvKey);
		Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_REGULAR, tvValue);
		tvKey.setText(key);
		tvValue.setText(value);
		return view;
	}

	/**
	 * The bound object must be a Companyipodetail. A null object returns before anything is
	 * cleared, so the rows from the previous bind stay in place.
	 */
	private void setViewData(BusinessObjectNew bon, Boolean mIsFinancial) {
		IPOsDetailModel.Companyipodetail companyipodetail = (IPOsDetailModel.Companyipodetail) bon;
		if (companyipodetail == null) {
			return;
		}
		
			// Clearing first matters because the container is reused across binds; without it,
			// every bind would append another set of rows. Rows follow this fixed order and empty
			// fields are skipped, so a detail with only open date and issue type set yields
			// exactly two rows, in that order.
			mViewHolder.llParent.removeAllViews();
			if (!TextUtils.isEmpty(companyipodetail.getIssueopendate())) {
				mViewHolder.llParent.addView(getListItem(mContext.getString(R.string.issue_open_date),companyipodetail.getIssueopendate()));
			}	
			
			if (!TextUtils.isEmpty(companyipodetail.getIssueclosedate())) {
				mViewHolder.llParent.addView(getListItem(mContext.getString(R.string.issue_close_date),companyipodetail.getIssueclosedate()));
			}

			if (!TextUtils.isEmpty(companyipodetail.getListingdate())) {
				mViewHolder.llParent.addView(getListItem(mContext.getString(R.string.listing_date),companyipodetail.getListingdate()));
			}

			if (!TextUtils.isEmpty(companyipodetail.getFacevalue())) {
				mViewHolder.llParent.addView(getListItem(mContext.getString(R.string.face_value),companyipodetail.getFacevalue()));
			}

			if (!TextUtils.isEmpty(companyipodetail.getIssuesize())) {
				mViewHolder.llParent.addView(getListItem(mContext.getString(R.string.issue_size),companyipodetail.getIssuesize()));
			}
			
			if (!TextUtils.isEmpty(companyipodetail.getIssuetype())) {
				mViewHolder.llParent.addView(getListItem(mContext.getString(R.string.issue_type),companyipodetail.getIssuetype()));
			}

	}

	@Override
	public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
		
		CustomViewHolder customViewHolder = (CustomViewHolder) getViewHolder(mLayoutId,parent);
		ThisViewHolder viewHolder = new ThisViewHolder(customViewHolder.itemView);
		// The holder goes under its own tag id so onGetViewCalled can still fetch it after
		// view.setTag(bon) fills the plain tag slot.
		customViewHolder.itemView.setTag(R.id.view_item_ipo_detail, viewHolder);
		return customViewHolder;
	}

	@Override
	public View onGetViewCalled(View convertView, ViewGroup parent,Object obj, Boolean isItemClickEnabled) {
		
		View view = null;
		
		if(convertView == null)
			view = getNewView(mLayoutId,parent);
		else{
			view = convertView;
		}
		
		
		// mViewHolder has to be set here, before setViewData runs, because setViewData reads the
		// row container from it.
		mViewHolder = (ThisViewHolder)view.getTag(R.id.view_item_ipo_detail);
		BusinessObjectNew bon = (BusinessObjectNew)obj;
		getPopulatedView(view, parent, bon);
		
		view.setTag(bon);
		view.setOnClickListener(this);
		setViewData(bon,isItemClickEnabled);

		return view;
		
	}	

}
