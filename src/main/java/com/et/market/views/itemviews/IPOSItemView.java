/*
 * Shows one home-screen IPO entry, with company name, open-to-close date range and offer price
 * range, and opens the IPO detail screen when it is tapped. onCreateHolder builds a ThisViewHolder
 * and stores it on the item view. onGetViewCalled reads that holder back, tags the view with the
 * model and fills the text through populateIPOSView. A tap reads the tag back in onClick, and
 * startFragment passes the company id and navigation context to a new IPOsDetailFragment through
 * the hosting activity.
 */
package com.et.market.views.itemviews;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.et.market.R;
import com.et.market.activities.BaseActivity;
import com.et.market.fragments.IPOsDetailFragment;
import com.et.market.models.BusinessObjectNew;
import com.et.market.models.HomeIPOSModel;
import com.et.market.models.NavigationControl;
import com.et.market.util.Utils;
import com.et.market.views.BaseViewHolder;
import com.et.market.views.BaseViewNew;

public class IPOSItemView extends BaseItemViewNew {


	private int mLayoutId = R.layout.view_home_ipos_item_layout;
	/**
	 * Holder of the view most recently bound; populateIPOSView writes into whatever this points
	 * to.
	 */
	private ThisViewHolder mViewHolder;


	public IPOSItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public IPOSItemView(Context context) {
		super(context);
	}

	@Override
	public View onGetViewCalled(View convertView, ViewGroup parent, Object mObject, Boolean isReloadDone) {

		final View view = (convertView == null) ? super.getNewView(mLayoutId, parent) : convertView;
		// Relies on onCreateHolder having stored the holder under this same tag id.
		mViewHolder = (ThisViewHolder) view.getTag(R.id.ipos_item_view);

		BusinessObjectNew mBusinessObjectNew = (BusinessObjectNew) mObject;

		// onClick casts this tag back to HomeIPOSModel, so it has to be set before the listener is
		// attached.
		view.setTag(mBusinessObjectNew);
		view.setOnClickListener(this);

		populateIPOSView(mBusinessObjectNew);
		return view;
	}

	@Override
	public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {

		CustomViewHolder mViewHolderNew = (CustomViewHolder) getViewHolder(mLayoutId, parent);
		ThisViewHolder mViewHolder = new ThisViewHolder(mViewHolderNew.itemView);
		mViewHolderNew.itemView.setTag(R.id.ipos_item_view, mViewHolder);

		return mViewHolderNew;
	}

	private void populateIPOSView(BusinessObjectNew mBusinessObject) {
		// Items of any other type are skipped, and a recycled view then keeps the text it showed
		// before.
		if (mBusinessObject == null || !(mBusinessObject instanceof HomeIPOSModel)) {
			return;
		}
		HomeIPOSModel iposModel = (HomeIPOSModel) mBusinessObject;
		Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_MEDIUM, mViewHolder.companyNameTV);
		Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_LIGHT, mViewHolder.dateTV);
		Utils.setFont(mContext,Utils.Fonts.HINDGUNTUR_BOLD, mViewHolder.offerPriceTV);
		mViewHolder.companyNameTV.setText(iposModel.getCompanyName());
		// The two dates are joined around a spaced dash, e.g. "12 Mar" and "14 Mar" become "12 Mar
		// - 14 Mar".
		mViewHolder.dateTV.setText(iposModel.getOpenDate() + " - " + iposModel.getCloseDate());
		mViewHolder.offerPriceTV.setText(iposModel.getOfferPriceRange());
	}

	public class ThisViewHolder extends BaseViewHolder {

		TextView companyNameTV;
		TextView dateTV;
		TextView offerPriceTV;

		public ThisViewHolder(View convertView) {

			companyNameTV = (TextView) convertView.findViewById(R.id.iposCompanyName);
			dateTV = (TextView) convertView.findViewById(R.id.ipos_date);
			offerPriceTV = (TextView) convertView.findViewById(R.id.offer_price);
			View dividerView = convertView.findViewById(R.id.owner_shares_separator_view);
			updateDividerHeight(dividerView, 1);
		}
	}

	@Override
	public void onClick(View v) {
		HomeIPOSModel entryDataModel = (HomeIPOSModel) v.getTag();
		// Entries without a company id are ignored, since the detail screen is opened for that id.
		if (entryDataModel != null && !TextUtils.isEmpty(entryDataModel.getCompanyId())) {
			startFragment(entryDataModel);
		}
	}

	private void startFragment(HomeIPOSModel entryDataModel) {
		IPOsDetailFragment mFragment = new IPOsDetailFragment();
		BaseViewNew parentView = getBaseViewNew();
		// When the containing view's navigation control has a non-empty parent section, it is
		// copied into this item's own control so the detail screen keeps that section. Otherwise
		// this item's control is passed on unchanged.
		if (parentView != null) {
			NavigationControl mNavigationControl = parentView.getNavigationControl();
			if (mNavigationControl != null && !TextUtils.isEmpty(mNavigationControl.getParentSection()))
				this.mNavigationControl.setParentSection(mNavigationControl.getParentSection());
		}
		mFragment.setNavigationControl(this.mNavigationControl);
		// mContext must be a BaseActivity for the fragment switch that follows.
		mFragment.setCompanyId(entryDataModel.getCompanyId());
		((BaseActivity)mContext).changeFragment(mFragment);
	}
}
