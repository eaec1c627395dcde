/*
 * Shows the news items for one stock as a vertical stack of rows built by hand inside a single
 * list item. Binding stores the stock and starts a feed request keyed by its company id through
 * FeedManager. A successful response with items rebuilds the stack, and a failure shows the error
 * view. Pull to refresh, retry and refreshData start the same request again, differing only in the
 * refresh flag. loadData reads mStock, so a bind has to set it before any of the reload paths run.
 */
package com.et.market.views.itemviews;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.et.market.R;
import com.et.market.managers.FeedManager;
import com.et.market.managers.FeedParams;
import com.et.market.models.BusinessObjectNew;
import com.et.market.models.MarketNewsItems;
import com.et.market.models.NewsItemNew;
import com.et.market.models.Stock;
import com.et.market.util.Utils;
import com.et.market.views.BaseViewHolder;

import java.util.ArrayList;

public class StockNewsRecosItemView extends BaseItemViewNew{

	private int mLayoutId = R.layout.view_item_stock_fundamental;
	private ThisViewHolder mViewHolder;
	/**
	 * Set on each bind and read by every loadData call to build the feed address.
	 */
	private Stock mStock = null;

	public StockNewsRecosItemView(Context context) {
		this(context, null);
	}

	/**
	 * refresh is passed to the feed params so a true value asks the manager for a fresh fetch,
	 * while false lets a cached copy answer, because caching is enabled below.
	 */
	private void loadData(boolean refresh){
		showProgressBar();
		String feedUrl = "https://feeds.example//stocknewsfeed.cms?feedtype=etjson&companyid={companyid}";
		// The company id fills the {companyid} placeholder in the feed address.
		feedUrl = feedUrl.replace("{companyid}", mStock.getCompanyId());
		FeedParams feedParams = new FeedParams(feedUrl, MarketNewsItems.class, new Response.Listener<Object>() {
			@Override
			public void onResponse(Object response) {
				if (response != null) {
					if (response instanceof MarketNewsItems) {
						hideProgressBar();
						pullToRefreshCompleted();
						MarketNewsItems newsTopItems = (MarketNewsItems) response;
						ArrayList<?> items = newsTopItems.getArrlistItem();
						// With a null or empty item list the progress bar is hidden but the rows
						// already shown stay unchanged.
						if(items!=null && items.size()>0) {
							populateListView(items);
						}
					}
				}
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				hideProgressBar();
				pullToRefreshCompleted();
				showErrorView(true);
			}
		});
		feedParams.setShouldCache(true);
		feedParams.isToBeRefreshed(refresh);
		FeedManager.getInstance().queueJob(feedParams);

	}

	/**
	 * Every element is cast to NewsItemNew, so the list must hold only that type.
	 */
	private void populateListView(ArrayList<?> listArray) {

		// Clearing first makes each load replace the rows instead of appending to them.
		mViewHolder.llParent.removeAllViews();
		for (int i=0;i< listArray.size();i++ ) {
			NewsItemNew newsItem = (NewsItemNew) listArray.get(i);

			View view = mInflater.inflate(R.layout.view_item_stock_news_recos, null);
			view.setTag(newsItem);

			LinearLayout llReco = (LinearLayout) view.findViewById(R.id.parent_ll);
			TextView recoText = (TextView) view.findViewById(R.id.recoText);
			TextView highlight = (TextView) view.findViewById(R.id.highlight);
			TextView timeLeft = (TextView) view.findViewById(R.id.timeLeft);
			TextView synopsis = (TextView) view.findViewById(R.id.synopsis);

			Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_BOLD, recoText);
			Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_SEMIBOLD, highlight);
			Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_REGULAR, timeLeft);
			Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_REGULAR, synopsis);

			String color = "#ffffff";
			String recommendationType=null;
			// Without a recommendation the default color is kept and the reco label is hidden
			// further down.
			if(newsItem.getReco()!=null) {
				color = newsItem.getReco().getColor();
				recommendationType = newsItem.getReco().getRecoText();
			}

			if(!TextUtils.isEmpty(newsItem.getHl())) {
				highlight.setVisibility(View.VISIBLE);
				highlight.setText(newsItem.getHl());
			} else {
				highlight.setVisibility(View.GONE);
			}

			if(!TextUtils.isEmpty(recommendationType)) {
				recoText.setVisibility(View.VISIBLE);
				recoText.setAllCaps(true);
				recoText.setText(recommendationType);
			} else {
				recoText.setVisibility(View.GONE);
			}

			if(!TextUtils.isEmpty(newsItem.getSyn())) {
				synopsis.setVisibility(View.VISIBLE);
				synopsis.setText(newsItem.getSyn());
			} else {
				synopsis.setVisibility(View.GONE);
			}

			if(!TextUtils.isEmpty(newsItem.getDa())) {
				timeLeft.setVisibility(View.VISIBLE);
				timeLeft.setText(newsItem.getDa());
			} else {
				timeLeft.setVisibility(View.GONE);
			}

			view.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					NewsItemNew item = (NewsItemNew) v.getTag();
				}
			});


			// Color.parseColor throws on text it cannot parse; the catch leaves the row with its
			// inflated colors in that case.
			try {
				if(!TextUtils.isEmpty(color)) {
					llReco.setBackgroundColor(Color.parseColor(color));
					recoText.setTextColor(Color.parseColor(color));
				}
			} catch (Exception e) {}


			// The last row hides its separator, for example the row at index 2 of 3.
			if(i == listArray.size()-1) {
				view.findViewById(R.id.seperator).setVisibility(View.INVISIBLE);
			}

			mViewHolder.llParent.addView(view);
		}

		// Restarts the base view's auto-refresh timer after each successful rebuild, when a base
		// view is present.
		if(getBaseViewNew() != null) {
			getBaseViewNew().resetTimerToRefreshData();
		}

	}

	@Override
	public  RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int position) {

		CustomViewHolder createdHolder = (CustomViewHolder) getViewHolder(mLayoutId ,parent);

		ThisViewHolder viewHolder = new ThisViewHolder(createdHolder.itemView);
		createdHolder.itemView.setTag(R.id.view_stock_news_recos_item, viewHolder);

		return createdHolder;
	}

	@Override
	public View onGetViewCalled(View view, ViewGroup parent, Object data, Boolean isShownFirstTime) {
		if (view == null) {
			view = super.getNewView(mLayoutId, parent);
		}
		// The holder comes from the tag that onCreateHolder stores under this key.
		mViewHolder = (ThisViewHolder) view.getTag(R.id.view_stock_news_recos_item);
		BusinessObjectNew bo = (BusinessObjectNew) data;

		super.getPopulatedView(view, parent, bo);
		view.setTag(bo);
		// The bound object is cast to Stock, so data must be a Stock; it is stored before loadData
		// needs it.
		mStock = (Stock) bo;
		loadData(false);
		
		return view;
	}

	@Override
	public void onPulltoRefreshCalled(boolean refreshedtimeStamp) {
		super.onPulltoRefreshCalled(refreshedtimeStamp);
		loadData(true);
	}
	
	@Override
	public void onRetryClicked() {
		super.onRetryClicked();
		// Retry passes false, so a cached response may be used.
		loadData(false);
	}

	@Override
	public void refreshData() {
		loadData(true);
	}
	
	public StockNewsRecosItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	private class ThisViewHolder extends BaseViewHolder {

		LinearLayout llParent;

		public ThisViewHolder(View view) {
			llParent = (LinearLayout) view.findViewById(R.id.parent_ll);
		}
	}

}
