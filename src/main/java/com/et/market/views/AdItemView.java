/*
 * Shows one top ad slot as a row in a recycler list. The view holder is stored in the row view's
 * tag under view_item_top_ad_id. When the refresh flag has been set through setRefreshAdView,
 * binding asks the AdManagerNew singleton to serve the top ad into the holder's LinearLayout. The
 * ad id comes from a SectionItem's header ad or from a plain String. Serving clears the flag, so
 * later rebinds of the same row leave the ad alone until the flag is set again.
 */
package com.et.market.views;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.et.market.R;
import com.et.market.interfaces.OnAdSuccessListener;
import com.et.market.managers.AdManagerNew;
import com.et.market.models.SectionItem;
import com.et.market.views.itemviews.BaseItemViewNew;

public class AdItemView extends BaseItemViewNew {

	private class ThisViewHolder extends BaseViewHolder {
		LinearLayout topAdView;

		public ThisViewHolder(View view) {
			topAdView = (LinearLayout)view.findViewById(R.id.InPagetopAd);
		}
	}

	private OnAdSuccessListener mOnAdSuccessListener;
	/**
	 * One-shot request flag. setRefreshAdView sets it, and either setViewData overload clears it
	 * once an ad has been requested.
	 */
	private boolean isRefreshAdView;
	private int mLayoutId = R.layout.home_top_ad_view;
	/**
	 * Holder of the view most recently bound in onGetViewCalled. Both setViewData overloads read
	 * it, so it must be assigned before they run.
	 */
	private ThisViewHolder mViewHolder;

	public AdItemView(Context context) {
		super(context);
	}

	private void setViewData(SectionItem item) {
		String id = item.getHeaderAd();
		AdManagerNew.getInstance().serveTopAd(mContext, id, mViewHolder.topAdView, mOnAdSuccessListener);
		isRefreshAdView = false;
	}

	@Override
	public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
		BaseItemViewNew.CustomViewHolder viewHolder = (BaseItemViewNew.CustomViewHolder)getViewHolder(mLayoutId, parent);
		ThisViewHolder thisViewHolder = new ThisViewHolder(viewHolder.itemView);
		// Tagging the holder under the same key that onGetViewCalled reads lets rows made here be
		// bound there too.
		viewHolder.itemView.setTag(R.id.view_item_top_ad_id, thisViewHolder);
		return viewHolder;
	}

	@Override
	public View onGetViewCalled(View viewReference, ViewGroup parent, Object object, Boolean reuse) {

		View view = viewReference;

		if (view == null) {
			/**
			 * method to initialize view member variable from current view hierarchy
			 */
			view = super.getNewView(mLayoutId, parent);
			view.setTag(R.id.view_item_top_ad_id, new ThisViewHolder(view));

		}

		// A view created just above through getNewView has its holder tagged there as well.
		mViewHolder = (ThisViewHolder)view.getTag(R.id.view_item_top_ad_id);

		// With the flag false, the view is returned as it is. An object that is neither a
		// SectionItem nor a String serves nothing and leaves the flag set.
		if (isRefreshAdView) {
			if (object instanceof SectionItem) {
				setViewData((SectionItem)object);
			} else if (object instanceof String) {
				setViewData((String)object);
			}
		}
		return view;

	}

	public void setOnAdSuccessListener(OnAdSuccessListener listener) {
		mOnAdSuccessListener = listener;
	}

	public void setRefreshAdView(boolean refreshAdView) {
		isRefreshAdView = refreshAdView;
	}

	private void setViewData(String id) {
		AdManagerNew.getInstance().serveTopAd(mContext, id, mViewHolder.topAdView, mOnAdSuccessListener);
		isRefreshAdView = false;
	}

	@Override
	public boolean isAdItemView() {
		return true;
	}

}
