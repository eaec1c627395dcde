/*
 * Shows a stock's company description as a list item by fetching its paragraphs from a feed and
 * joining them into one text view. onCreateHolder or onGetViewCalled attaches the holder to the
 * row view, and onGetViewCalled then stores the holder and the stock and calls loadData. loadData
 * builds the URL from the stock's company id and queues a cached request; its listener passes the
 * paragraphs to populateView. Pull-to-refresh, retry and refreshData all rerun loadData, and it
 * does nothing until onGetViewCalled has set mStock.
 */
package com.et.market.views.itemviews;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.et.market.R;
import com.et.market.feed.RootFeedManager;
import com.et.market.managers.FeedManager;
import com.et.market.managers.FeedParams;
import com.et.market.models.BusinessObjectNew;
import com.et.market.models.Stock;
import com.et.market.models.StockAbout;
import com.et.market.util.Utils;
import com.et.market.views.BaseViewHolder;

import java.util.ArrayList;

public class StockAboutCompanyItemView extends BaseItemViewNew {
	private ThisViewHolder mViewHolder;
	private int mLayoutId = R.layout.view_stock_about;
	private ArrayList<String> paragraphs = null;
	private Stock mStock = null;

	public StockAboutCompanyItemView(Context context) {
		this(context, null);
	}

	public StockAboutCompanyItemView(Context context, AttributeSet attrs) {
		super(context, attrs);

	}

	/**
	 * showProgress only decides whether the progress bar appears. A response that is not a
	 * StockAbout is ignored without hiding the bar, and an empty or missing item list shows the
	 * no-content view instead of text.
	 */
	private void loadData(final boolean showProgress) {
		if (mStock == null)
			return;
		if (showProgress) {
			showProgressBar();
		}
		String url = RootFeedManager.getInstance().getCompanyAboutlUrl();
		// With an empty template the empty URL is still queued, because only the substitution is
		// skipped.
		if (!TextUtils.isEmpty(url)) {
			url = url.replace("<companyid>", mStock.getCompanyId());
		}
		FeedParams params = new FeedParams(url, StockAbout.class,
				new Response.Listener<Object>() {
					@Override
					public void onResponse(final Object result) {
						if (result != null
								&& result instanceof StockAbout) {
							hideProgressBar();
							pullToRefreshCompleted();
							StockAbout stockAbout = (StockAbout) result;
							if (stockAbout.getArrlistItem() != null
									&& stockAbout.getArrlistItem().size() > 0) {
								paragraphs = (ArrayList<String>) stockAbout
										.getArrlistItem();
								populateView();
							} else {
								showNoContentView();
							}
						}
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(final VolleyError error) {
						hideProgressBar();
						pullToRefreshCompleted();
						showErrorView(true);
					}
				});
		params.setShouldCache(true);
		// False is passed on every path, so a refresh differs from the first load only in the
		// progress bar.
		params.isToBeRefreshed(false);
		params.setTrackingCategory("Detail Feed");
		FeedManager.getInstance().queueJob(params);
	}

	/**
	 * Each paragraph is followed by two newlines, so ["A", "B"] gives "A\n\nB\n\n", ending with a
	 * blank line. No paragraphs give an empty string, which hides the text view. mViewHolder must
	 * already be set by onGetViewCalled.
	 */
	private void populateView() {
		String about = "";
		if (paragraphs != null && paragraphs.size() > 0) {
			for (String paragraph : paragraphs) {
				about += paragraph + "\n\n";
			}
		}
		if (!TextUtils.isEmpty(about)) {
			mViewHolder.aboutStock.setVisibility(View.VISIBLE);
			mViewHolder.aboutStock.setText(about);
		} else {
			mViewHolder.aboutStock.setVisibility(View.GONE);
		}
		if (this.getBaseViewNew() != null)
			this.getBaseViewNew().resetTimerToRefreshData();
	}

	private class ThisViewHolder extends BaseViewHolder {
		TextView aboutStock;

		public ThisViewHolder(View v) {
			aboutStock = (TextView) v.findViewById(R.id.aboutStock);
			Utils.setFont(
					mContext,
					Utils.Fonts.HINDGUNTUR_REGULAR, new TextView[] {aboutStock});
		}
	}

	@Override
	public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
		CustomViewHolder viewHolder = (CustomViewHolder) getViewHolder(mLayoutId, parent);
		View view = viewHolder.itemView;
		ThisViewHolder _v = new ThisViewHolder(view);
		// The holder is stored under this key, and onGetViewCalled reads it back under the same
		// key.
		viewHolder.itemView.setTag(R.id.view_stock_about_item, _v);
		return viewHolder;
	}

	@Override
	public View onGetViewCalled(View convertView, ViewGroup parent,
			Object data, Boolean isReload) {
		final BusinessObjectNew bObj;
		if (convertView == null) {
			convertView = super.getNewView(mLayoutId, parent);
			convertView.setTag(R.id.view_stock_about_item, new ThisViewHolder(convertView));
		}
		// This relies on convertView carrying the holder tag, set by onCreateHolder or above. A
		// view without that tag yields a null holder.
		mViewHolder = (ThisViewHolder) convertView
				.getTag(R.id.view_stock_about_item);
		bObj = (BusinessObjectNew) data;
		super.getPopulatedView(convertView, parent, bObj);
		convertView.setTag(bObj);
		mStock = (Stock) bObj;
		// The first bind loads without showing the progress bar.
		loadData(false);
		return convertView;
	}

	@Override
	public void onPulltoRefreshCalled(boolean isRetry) {
		loadData(isRetry);
	}

	@Override
	public void onRetryClicked() {
		super.onRetryClicked();
		loadData(true);
	}

	@Override
	public void refreshData() {
		loadData(true);
	}
}
