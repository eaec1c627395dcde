/*
 * Shows a performance table of stocks inside a list row, with one table row per stock returned for
 * the bound company. Binding a row stores the Stock and queues a feed request. The request URL is
 * built from a template, with the company id and the current exchange code put in. A successful,
 * non-empty response replaces the shared list, and populateView attaches a fresh MyTableAdapter
 * that reads that list and the selected period as it draws. Tapping a company name opens a company
 * detail fragment, and setSegment and refreshDateForPeriod change the exchange and period state
 * that later loads and redraws use.
 */
package com.et.market.views.itemviews;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.et.market.R;
import com.et.market.activities.BaseActivity;
import com.et.market.company.view.NewCompanyDetailFragment;
import com.et.market.custom.control.CustomImageView;
import com.et.market.database.DBDashboardModel;
import com.et.market.feed.RootFeedManager;
import com.et.market.fragments.BaseFragmentETMarket;
import com.et.market.fragments.CompanyDetailFragmentNew;
import com.et.market.library.adapter.TableAdapter;
import com.et.market.library.controls.CustomTabularSheet;
import com.et.market.managers.FeedManager;
import com.et.market.managers.FeedParams;
import com.et.market.models.BusinessObjectNew;
import com.et.market.models.NavigationControl;
import com.et.market.models.Stock;
import com.et.market.models.StockPerformanceResults;
import com.et.market.util.Utils;
import com.et.market.views.BaseViewHolder;
import com.et.market.views.BaseViewNew;
import com.library.controls.CrossFadeImageView;

import java.util.ArrayList;

public class StockPerformanceItemView extends BaseItemViewNew implements View.OnClickListener {

	/**
	 * Data columns 0 to 2; the adapter also treats column -1 as the left name column and sizes and
	 * draws it separately.
	 */
	private static final int TOTAL_COLUMN = 3;

	public StockPerformanceItemView(Context context) {
		this(context, null);
	}

	public StockPerformanceItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	private int mLayoutId = R.layout.view_stock_performance;
	/**
	 * Taken from the bound view's tag in onGetViewCalled; while null, populateView leaves the
	 * table alone.
	 */
	private ThisViewHolder mViewHolder;

	/**
	 * Set on each bind; loadData returns at once while it is null, so refresh calls before the
	 * first bind do nothing.
	 */
	private Stock mStock = null;

	// "50" is NSE, "47" is BSE
	private String mExchange = "50";

	/**
	 * forceFeedCall is passed on to isToBeRefreshed, and checkIfAlreadyDownloading only decides
	 * whether the progress bar is shown first; pull to refresh passes its canShowloading flag
	 * here.
	 */
	private void loadData(final boolean forceFeedCall, boolean checkIfAlreadyDownloading){
		if(mStock == null){
			return;
		}
		if(checkIfAlreadyDownloading) {
			showProgressBar();
		}
		String url = RootFeedManager.getInstance().getCompanyPerformanceUrl();

		// Placeholders are replaced only when the template is non-empty, e.g. "<companyid>"
		// becomes the stored stock's company id and "<exchange>" becomes "50" or "47".
		if(!TextUtils.isEmpty(url)) {
			url = url.replace("<companyid>", mStock.getCompanyId());
			url = url.replace("<exchange>", mExchange);
		}

		FeedParams feedParams = new FeedParams(url,
				StockPerformanceResults.class, new Response.Listener<Object>() {

			@Override
			public void onResponse(Object theObj) {
				if (theObj != null && theObj instanceof StockPerformanceResults) {
					hideProgressBar();
					pullToRefreshCompleted();
					StockPerformanceResults stockPerformanceResults = (StockPerformanceResults) theObj;
					// A null or empty list keeps the previous arrayListData and leaves the table
					// as it was.
					if (stockPerformanceResults.getArrlistItem() != null && stockPerformanceResults.getArrlistItem().size() > 0) {
						arrayListData = (ArrayList<Stock>) stockPerformanceResults
								.getArrlistItem();
						populateView();
					}
				}
			}
		}, new Response.ErrorListener() {

			@Override
			public void onErrorResponse(VolleyError error) {
				// Failures end the spinner and the pull-to-refresh state and show the error view;
				// onRetryClicked then loads again.
				hideProgressBar();
				pullToRefreshCompleted();
				showErrorView(true);
			}
		});
		feedParams.setShouldCache(true);
		feedParams.setTrackingCategory("Detail Feed");
		feedParams.isToBeRefreshed(forceFeedCall);
		FeedManager.getInstance().queueJob(feedParams);
	}

	/**
	 * Replaced whole on each non-empty response; the adapter reads this field at draw time rather
	 * than holding its own copy.
	 */
	private ArrayList<Stock> arrayListData = null;

	/**
	 * A new adapter is set each time, so a period change redraws the table from the current list;
	 * the base view's refresh timer is reset even when no table was set.
	 */
	private void populateView() {
		if(mViewHolder != null) {
			if (mViewHolder.performanceResults != null && arrayListData != null) {
				mViewHolder.performanceResults.setAdapter(new MyTableAdapter());
			}
		}

		if(getBaseViewNew() != null){
			 getBaseViewNew().resetTimerToRefreshData();
		}
	}

	/**
	 * Row -1 is the header row and column -1 is the left name column; the three view types map to
	 * name, text and sparkline cells.
	 */
	private class MyTableAdapter implements TableAdapter {

		@Override
		public int getColumnCount() {
			return TOTAL_COLUMN;
		}

		@Override
		public int getRowCount() {
			return arrayListData.size();
		}

		@Override
		public View getView(int row, int column, View convertView, ViewGroup parent) {
			// E.g. (row 4, column 2) gets a sparkline, (row 4, column -1) the short name, and (row
			// -1, column 2) the "trend" header text through getViewType1.
			return column == 2 && row != -1 ?
					getViewType2(row, column, convertView, parent)
					: column < 0 ?
					getViewType0(row, column, convertView, parent)
					: getViewType1(row, column, convertView, parent);
		}

		@Override
		public int getHeight(int row) {
			return mContext.getResources().getDimensionPixelSize(R.dimen.row_height);
		}

		@Override
		public int getWidth(int column) {
			if (column == -1) {
				return mContext.getResources().getDimensionPixelSize(R.dimen.row_width);
			} else {
				return mContext.getResources().getDimensionPixelSize(R.dimen.row_width_100);
			}
		}

		/**
		 * No observers are kept; data changes reach the table only by populateView setting a new
		 * adapter.
		 */
		@Override
		public void unregisterDataSetObserver(DataSetObserver dataSetObserver) {
		}

		@Override
		public void registerDataSetObserver(DataSetObserver dataSetObserver) {
		}

		/**
		 * Must give the same split as getView, so a recycled convertView always has the layout
		 * that the matching getViewType method expects.
		 */
		@Override
		public int getItemViewType(int row, int column) {
			int type;
			if (column < 0) {// leftmost
				type = 0;
			} else if (column == 2
					&& row != -1) {
				type = 2;
			} else {
				type = 1;
			}
			return type;
		}

		@Override
		public int getViewTypeCount() {
			return 3;
		}

		/**
		 * left most column
		 */
		private View getViewType0(int row, int column, View convertView, ViewGroup parent) {
			if (convertView == null) {
				convertView = mInflater.inflate(R.layout.view_table_textview_left, null);
			}
			TextView txtView1 = (TextView) convertView.findViewById(R.id.textview);
			String txt;

			if (row < 0) {
				txt = mContext.getString(R.string.company);
			} else {
				txt = arrayListData.get(row).getCompanyShortName();
			}

			txtView1.setTextColor(ContextCompat.getColor(mContext, R.color.black));
			txtView1.setText(txt);
			// The tag carries the row's Stock for onClick; the header cell gets null, so tapping
			// it opens nothing.
			convertView.setTag(row < 0 ? null : arrayListData.get(row));
			Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_SEMIBOLD, txtView1);
			convertView.setOnClickListener(StockPerformanceItemView.this);
			return convertView;
		}

		/**
		 * Normal columns
		 */
		private View getViewType1(int row, int column, View convertView, ViewGroup parent) {
			if (convertView == null) {
				convertView = mInflater.inflate(R.layout.view_table_textview, null);
			}

			TextView txtView1 = (TextView) convertView.findViewById(R.id.textview);
			String txt = "";
			switch (column) {
				case 0:
					if (row < 0) {
						txt = mContext.getString(R.string.ltp);
					} else {
						txt = arrayListData.get(row).getLastTradedPrice();
					}
					txtView1.setTextColor(ContextCompat.getColor(mContext, R.color.black));
					break;
				case 1:
					if (row < 0) {
						txt = mContext.getString(R.string.per_change);
						txtView1.setTextColor(ContextCompat.getColor(mContext, R.color.black));
					} else {
						Stock stock = arrayListData.get(row);
						// Index 0 uses the plain percent change, 1 the week, 2 the month, and any
						// other value, e.g. 3 or 9, the year.
						if(mSelectedPeriodIndex == 0){
							txt = stock.getPercentChange();
						}
						else if(mSelectedPeriodIndex == 1){
							txt = stock.getWeekPerChange();
						}
						else if(mSelectedPeriodIndex == 2){
							txt = stock.getMonthPerChange();
						}
						else{
							txt = stock.getYearPerChange();
						}
						// The text colour comes from the change string itself, so it follows
						// whichever period was chosen.
						int color = Utils.positiveNegativeColorCode(txt);
						txtView1.setTextColor(ContextCompat.getColor(mContext, color));
					}
					break;
				case 2:
						// Only the header row ends up here, because data rows in column 2 are sent
						// to getViewType2.
						txt = mContext.getString(R.string.trend);
						if (row < 0) {
							txtView1.setTextColor(ContextCompat.getColor(mContext, R.color.black));
						}
					break;
			}
			txtView1.setText(txt);
			// Rows 0 and -1 (the first data row and the header) use the semibold font; all other
			// rows use the regular font.
			if (row == 0 || row == -1) {
				Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_SEMIBOLD, txtView1);
			} else {
				Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_REGULAR, txtView1);
			}
			return convertView;
		}

		/**
		 * Third column: it contains the sparkline
		 */
		private View getViewType2(int row, int column, View convertView, ViewGroup parent) {
			if (convertView == null) {
				convertView = mInflater.inflate(R.layout.view_table_sparkline, null);
			}
			if (row >= 0) {
				final CustomImageView customImageView = (CustomImageView) convertView.findViewById(R.id.trend);
				final ProgressBar progressBar = (ProgressBar) convertView.findViewById(R.id.trend_progress_bar);
				progressBar.setVisibility(View.VISIBLE);

				// Exchange "50" uses the NSE scrip code; any other non-empty value uses the plain
				// symbol and "BSE".
				if(!TextUtils.isEmpty(mExchange)){
					String strExchange = "NSE";
					String symbol;

					if("50".equalsIgnoreCase(mExchange)){
						symbol = arrayListData.get(row).getNseScripCode();
						strExchange = "NSE";
					}
					else{
						symbol = arrayListData.get(row).getSymbol();
						strExchange = "BSE";
					}

					String url = RootFeedManager.getInstance().getCompanyPerformanceSparkLineUrl();
					if(!TextUtils.isEmpty(url) && !TextUtils.isEmpty(symbol)) {
						url = url.replace("<symbol>", symbol);
						url = url.replace("<exchange>", strExchange);
						// The progress bar stays visible until the image callback fires, which
						// then swaps it for the image.
						customImageView.bindImage(url, new CrossFadeImageView.ImageLoadingCompeletedListener() {
							@Override
							public void onImageLoadingCompeleted(Bitmap image) {
								customImageView.setVisibility(View.VISIBLE);
								progressBar.setVisibility(View.GONE);
							}
						});
					}
					else{
						// With no template or symbol, the cell hides both the image and the
						// spinner instead of leaving the spinner running.
						customImageView.setVisibility(View.GONE);
						progressBar.setVisibility(View.GONE);
					}
				}
				else{
					customImageView.setVisibility(View.GONE);
					progressBar.setVisibility(View.GONE);
				}
			}
			return convertView;
		}
	}

	@Override
	public DBDashboardModel getDbDashboardModel(Stock theObject) {
		DBDashboardModel dashboardModel = new DBDashboardModel();
		dashboardModel.id = theObject.getCompanyId();
		dashboardModel.type = "11";
		dashboardModel.customType = theObject.getCompanyType();
		return dashboardModel;
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		if (v.getTag() instanceof Stock) {
			final Stock stock = (Stock) v.getTag();

			// Only cells tagged with a Stock that has a company id open a page, so header cells
			// and stocks without an id are ignored.
			if (stock != null && !TextUtils.isEmpty(stock.getCompanyId())) {
				getDbDashboardModel(stock);
				BaseFragmentETMarket newFragment = null;
				// The setting returned by Utils.showNewCompanyPage picks which detail fragment is
				// used; both get the same company type, id and name.
				boolean showNewCompanyPage = Utils.showNewCompanyPage(mContext);
				if (showNewCompanyPage) {
					NewCompanyDetailFragment newFragment1 = new NewCompanyDetailFragment();
					if (!TextUtils.isEmpty(stock.getCompanyType())) {
						newFragment1.setCompanyType(stock.getCompanyType());
					}
					newFragment1.setCompanyId(stock.getCompanyId(), stock.getCompanyName());
					newFragment = newFragment1;
				} else {
					CompanyDetailFragmentNew newFragment1 = new CompanyDetailFragmentNew();
					if (!TextUtils.isEmpty(stock.getCompanyType())) {
						newFragment1.setCompanyType(stock.getCompanyType());
					}
					newFragment1.setCompanyId(stock.getCompanyId(), stock.getCompanyName());
					newFragment = newFragment1;
				}

				// mContext must be a BaseActivity with a current fragment, since its section item
				// is copied into the new page.
				newFragment.setSectionItem(((BaseActivity) mContext).getCurrentFragment().getSectionItem());
				BaseViewNew view = getBaseViewNew();
				if (view != null) {
					NavigationControl navigationControl = view.getNavigationControl();
					// A non-empty current section of the host view becomes the parent section and
					// the current section is cleared before the control is passed on.
					if (mNavigationControl != null) {
						if (navigationControl != null && !TextUtils.isEmpty(navigationControl.getCurrentSection())) {
							mNavigationControl.setParentSection(navigationControl
									.getCurrentSection());
							mNavigationControl.setCurrentSection("");
						}
						newFragment.setNavigationControl(mNavigationControl);
					}
				}
				((BaseActivity) mContext).changeFragment(newFragment);
			}
		}
	}


	private class ThisViewHolder extends BaseViewHolder{
		CustomTabularSheet performanceResults;
		public ThisViewHolder(View itemView) {
			super();
			performanceResults = (CustomTabularSheet) itemView.findViewById(R.id.performanceResults);
		}
	}

	@Override
	public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int position) {
		// The holder is stored under its own tag key so that onGetViewCalled can find it later on
		// the same item view.
		CustomViewHolder customViewHolder = (CustomViewHolder) getViewHolder(mLayoutId, parent);
		ThisViewHolder viewHolder = new ThisViewHolder(customViewHolder.itemView);
		customViewHolder.itemView.setTag(R.id.view_stock_performance_item,viewHolder);
		return customViewHolder;
	}

	@Override
	public View onGetViewCalled(View convertView, ViewGroup parent,
								   Object objectToShow, Boolean expand) {
		if(convertView == null){
			convertView = super.getNewView(mLayoutId, parent);
		}
		mViewHolder = (ThisViewHolder) convertView.getTag(R.id.view_stock_performance_item);
		BusinessObjectNew businessObject = (BusinessObjectNew) objectToShow;
		super.getPopulatedView(convertView, parent, businessObject);

		// The view's tag now holds the stock, while the holder remains under the separate key.
		convertView.setTag(objectToShow);
		mStock = (Stock)objectToShow;
		// Each bind queues a new request that is not forced and shows the progress bar.
		loadData(false, true);
		return convertView;
	}

	@Override
	public void refreshData() {
		// A forced reload that also shows the progress bar.
		loadData(true, true);
	}

	@Override
	public void onRetryClicked() {
		super.onRetryClicked();
		loadData(false, true);

	}

	@Override
	public void onPulltoRefreshCalled(boolean canShowloading) {
		// A forced reload; whether the spinner shows is left to the caller.
		loadData(true, canShowloading);
	}

	public void setSegment(String segment){
		// "bse" in any case gives "47", anything else, including null, gives "50"; nothing reloads
		// here, so the change only applies to the next load and sparkline draw.
		mExchange = ("bse".equalsIgnoreCase(segment)) ? "47" : "50";
	}

	private int mSelectedPeriodIndex = 0;
	/**
	 * Redraws from the data already loaded without a network call; the index is read by
	 * getViewType1 when the new adapter draws.
	 */
	public void refreshDateForPeriod(int periodIndex){
		mSelectedPeriodIndex = periodIndex;
		populateView();
	}
}
