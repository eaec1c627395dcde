/*
 * Shows a small index chart for one quote inside a WebView, and lets the user switch its period or
 * open a large landscape chart. On each bind, the selected period is read and loadGraph builds the
 * small-chart URL from the feed's base URL plus the symbol, exchange and period, then loads it.
 * The period selector's listener repeats that pair of steps. setExchange and setSymbol must be
 * called before binding; otherwise the literal text null goes into the URL. showLargeView reuses
 * the symbol and periodicity left by the last loadGraph. The only navigation is to a
 * LandScapeWebViewFragment through the hosting BaseActivity.
 */
package com.et.market.views.itemviews;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.et.market.R;
import com.et.market.activities.BaseActivity;
import com.et.market.feed.RootFeedManager;
import com.et.market.fragments.LandScapeWebViewFragment;
import com.et.market.managers.GoogleAnalyticsManager;
import com.et.market.models.BusinessObjectNew;
import com.et.market.models.NavigationControl;
import com.et.market.util.Utils;
import com.et.market.views.BaseViewHolder;
import com.et.market.views.BaseViewNew;
import com.et.market.views.PeriodCompoundButton;

public class IndexGraphItemView extends BaseItemViewNew {

	//@formatter:off
    private int mLayoutId = R.layout.view_index_graph_item;

	/**
	 * Holds the period code sent as default_period; setPeriodicity overwrites it on every bind and
	 * on every selector change.
	 */
	private String periodicity = "1D";
	private String scripCode1;
	private String scripCode2;
	private String exchange;
	private String symbol;
	private String smallUrl;
	private String largeUrl;
	private int indexId;

	/**
	 * Holder of the most recently bound row; loadGraph, showFullView and showLargeView all act on
	 * this one, not on the clicked row.
	 */
	private ThisViewHolder mViewHolder;

	//@formatter:on
	public IndexGraphItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public IndexGraphItemView(Context context, int indexId) {
		this(context, null);
		this.indexId = indexId;
	}

	@Override
	public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, final int viewType) {
		CustomViewHolder viewHolder = (CustomViewHolder) getViewHolder(this.mLayoutId, parent);
		View v = viewHolder.itemView;
		ThisViewHolder thisHolder = new ThisViewHolder(v);
		// The holder is stored under a keyed tag so onGetViewCalled can fetch it back while the
		// plain tag slot stays free for the bound object.
		viewHolder.itemView.setTag(R.id.view_stock_graph_item, thisHolder);
		return viewHolder;
	}

	@Override
	public View onGetViewCalled(View v, ViewGroup parent, Object obj, Boolean changed) {
		if (v == null)
			v = super.getNewView(mLayoutId, parent);

		mViewHolder = (ThisViewHolder) v.getTag(R.id.view_stock_graph_item);
		BusinessObjectNew bon = (BusinessObjectNew) obj;
		super.getPopulatedView(v, parent, bon);
		mViewHolder.shortView.setOnClickListener(this);
		// The plain tag carries the data object, separate from the keyed holder tag.
		v.setTag(bon);
		setViewData(bon, changed);

		return v;
	}

	private void setViewData(BusinessObjectNew bon, Boolean flag) {
		// The current selection is read first so a recycled row reloads with the period already
		// shown on its selector; the listener is replaced on every bind.
		setPeriodicity(mViewHolder.graph_period_group.getSelectedIndex());
		loadGraph();
		mViewHolder.graph_period_group.setOnCheckChangedListener(new PeriodCompoundButton.OnCheckChangedListener() {
			@Override
			public void onCheckChanged(int index) {
				setPeriodicity(index);
				loadGraph();
			}
		});
	}

	public void setIndexId(int indexId) {
		this.indexId = indexId;
	}

	public void setExchange(String ex) {
		exchange = ex;
	}

	public void setSymbol(String scripCode1, String scripCode2) {
		this.scripCode1 = scripCode1;
		this.scripCode2 = scripCode2;
	}

	/**
	 * Maps the selector position to a period code; for example, index 3 gives "3M", and any index
	 * outside 0..5 falls back to "1D".
	 */
	private void setPeriodicity(int index) {
		switch (index) {
			case 0:
				periodicity = "1D"; // default
			break;
			case 1:
				periodicity = "5D";
			break;
			case 2:
				periodicity = "1M";
			break;
			case 3:
				periodicity = "3M";
			break;
			case 4:
				periodicity = "6M";
			break;
			case 5:
				periodicity = "1Y";
			break;
			default:
				periodicity = "1D";
			break;
		}
	}

	private void loadGraph() {
		// The match is case-insensitive, so "nse" also picks scripCode1; any other exchange,
		// including null, uses scripCode2.
		if ("NSE".equalsIgnoreCase(exchange)) {
			symbol = scripCode1;
		} else {
			symbol = scripCode2;
		}
		smallUrl = RootFeedManager.getInstance().getSmallChartUrl();
		// With no base URL configured, the WebView is left as it was, but symbol has already been
		// updated for showLargeView.
		if (TextUtils.isEmpty(smallUrl))
			return;
		// The values are appended unencoded; with base B, symbol X, exchange NSE and period 5D,
		// the URL becomes B&symbol=X&exchange=NSE&default_period=5D.
		smallUrl = smallUrl + "&symbol=" + symbol + "&exchange=" + exchange + "&default_period=" + periodicity;

		// When offline, the chart is hidden and the progress bar is left untouched.
		if (!Utils.hasInternetAccess(mContext))
			mViewHolder.webView.setVisibility(View.GONE);
		else {
			mViewHolder.webView.setVisibility(View.VISIBLE);
			mViewHolder.webView.removeAllViews();
			WebSettings settings = mViewHolder.webView.getSettings();
			settings.setBuiltInZoomControls(true);
			settings.setSupportZoom(false);
			settings.setJavaScriptEnabled(true);
			settings.setAppCacheEnabled(true);
			settings.setAppCachePath(mContext.getCacheDir().getPath());
			settings.setDomStorageEnabled(true);
			settings.setUseWideViewPort(true);
			settings.setLoadsImagesAutomatically(true);
			settings.setDefaultTextEncodingName("UTF-8");
			mViewHolder.webView.setWebChromeClient(new WebChromeClient() {
			});

			// The page is hidden while it loads and shown, with the progress bar removed, only
			// once onPageFinished fires.
			mViewHolder.webView.setWebViewClient(new WebViewClient() {
				public void onPageFinished(WebView view, String url) {
					mViewHolder.progressBar.setVisibility(View.GONE);
					mViewHolder.webView.setVisibility(View.VISIBLE);
					view.setVisibility(View.VISIBLE);
				}

				@Override
				public void onPageStarted(WebView view, String url, Bitmap favicon) {
					super.onPageStarted(view, url, favicon);
					view.setVisibility(View.GONE);
				}
			});

			// Load failures are printed and swallowed, so the row still binds.
			try {
				mViewHolder.webView.loadUrl(smallUrl);
			}catch (Exception e){
				e.printStackTrace();
			}
		}
	}

	private class ThisViewHolder extends BaseViewHolder {
		PeriodCompoundButton graph_period_group;
		WebView webView;
		ProgressBar progressBar;
		ImageView fullScreenIcon;
		LinearLayout fullView;
		LinearLayout shortView;
		TextView research_market_trend;

		public ThisViewHolder(View v) {
			graph_period_group = (PeriodCompoundButton) v.findViewById(R.id.graph_period_group);
			webView = (WebView) v.findViewById(R.id.webView);
			progressBar = (ProgressBar) v.findViewById(R.id.progress_loader);
			fullScreenIcon = (ImageView) v.findViewById(R.id.fullScreenIcon);
			// The full-screen icon's listener is attached once here, while the short view's
			// listener is set on every bind in onGetViewCalled.
			fullScreenIcon.setOnClickListener(IndexGraphItemView.this);
			fullView = (LinearLayout) v.findViewById(R.id.fullView);
			shortView = (LinearLayout) v.findViewById(R.id.shortView);
			research_market_trend = (TextView) v.findViewById(R.id.research_market_trend);

		}
	}

	/**
	 * This is a one-way switch; nothing in this class shows the short view again.
	 */
	private void showFullView() {
		mViewHolder.shortView.setVisibility(View.GONE);
		mViewHolder.research_market_trend.setVisibility(View.GONE);
		mViewHolder.fullView.setVisibility(View.VISIBLE);
	}

	private void showLargeView() {
		largeUrl = RootFeedManager.getInstance().getLargeChartUrl();
		if (TextUtils.isEmpty(largeUrl))
			return;
		// Same query shape as the small chart, so the large chart opens at the period currently
		// selected.
		largeUrl =  largeUrl + "&symbol=" + symbol + "&exchange=" + exchange + "&default_period=" + periodicity;

		// The analytics event is sent only when a symbol is known.
		if (!TextUtils.isEmpty(symbol))
			GoogleAnalyticsManager.getInstance().setGoogleAnalyticsEvent("Graphs", "Index", symbol);

		LandScapeWebViewFragment frag = new LandScapeWebViewFragment();
		BaseViewNew baseView = getBaseViewNew();
		NavigationControl navigationControl = null;
		if (baseView != null)
			navigationControl = baseView.getNavigationControl();
		// set section name
		if (mNavigationControl != null && navigationControl != null && !TextUtils.isEmpty(navigationControl.getCurrentSection())) {
			mNavigationControl.setCurrentSection(navigationControl.getCurrentSection());
		}
		frag.setNavigationControl(mNavigationControl);
		// mContext must be a BaseActivity, or the cast in the next statement throws.
		frag.setWebUrl(largeUrl);
		((BaseActivity) mContext).changeFragment(frag);
	}

	@Override
	public void onClick(final View v) {
		// The superclass handles the click first; this view then acts only on the full-screen icon
		// and the short view.
		super.onClick(v);
		switch (v.getId()) {
			case R.id.fullScreenIcon:
				showLargeView();
			break;
			case R.id.shortView:
				showFullView();
			break;
			default:
			break;
		}
	}
}
