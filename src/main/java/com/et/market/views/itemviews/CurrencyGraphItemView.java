/*
 * Shows a small web chart for one forex currency pair inside a list row, and opens a large
 * landscape chart when the full-screen icon is tapped. onGetViewCalled puts the row's holder into
 * the shared mViewHolder field. setViewData then reads the selected period, calls loadGraph to
 * build the small chart URL and load it into the WebView, and installs the listeners. The period
 * listener reloads the chart. The icon listener copies the pair and period into fields that
 * showLargeView reads to build the large chart URL. mViewHolder, the period and the pair are
 * instance state shared by every row this view binds, so each is refreshed just before it is used.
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
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.et.market.R;
import com.et.market.activities.BaseActivity;
import com.et.market.feed.RootFeedManager;
import com.et.market.fragments.LandScapeWebViewFragment;
import com.et.market.managers.GoogleAnalyticsManager;
import com.et.market.models.BusinessObjectNew;
import com.et.market.models.ForexCurrencyItem;
import com.et.market.models.NavigationControl;
import com.et.market.util.Utils;
import com.et.market.views.BaseViewHolder;
import com.et.market.views.BaseViewNew;
import com.et.market.views.PeriodCompoundButton;

/**
 * This class is used to display Currency Graph item
 */
public class CurrencyGraphItemView extends BaseItemViewNew {
    /**
     * Holder of the row being bound; it is reassigned on every bind, so callbacks that run later
     * must restore it before using it.
     */
    private ThisViewHolder mViewHolder;
    private int mLayoutId = R.layout.view_item_stock_graph;
    private String smallUrl;
    private String largeUrl;
    /**
     * Period code appended as default_period to both chart URLs; it starts at one day until
     * setPeriodicity maps a selected index.
     */
    private String periodicity = DAY_1_PERIOD;
    /**
     * Used only as the label of the analytics event sent when the large chart opens; when empty,
     * the event is skipped.
     */
    private String symbol;
    private String currencyPairName;

    public CurrencyGraphItemView(Context context) {
        this(context, null);
    }

    public CurrencyGraphItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private class ThisViewHolder extends BaseViewHolder {
        WebView webView;
        ProgressBar progressBar;
        PeriodCompoundButton graph_period_group;
        ImageView fullScreenIcon;

        /**
         * Looks up the period selector, web view, loader and full-screen icon once per inflated
         * row. The icon's click listener set here is replaced in setViewData by one that first
         * records the row's pair.
         */
        public ThisViewHolder(View convertView) {
            graph_period_group = (PeriodCompoundButton) convertView.findViewById(R.id.graph_period_group);

            webView = (WebView) convertView.findViewById(R.id.webView);
            progressBar = (ProgressBar) convertView.findViewById(R.id.progress_loader);

            fullScreenIcon = (ImageView) convertView.findViewById(R.id.fullScreenIcon);
            fullScreenIcon.setOnClickListener(CurrencyGraphItemView.this);
        }

    }

    /**
     * Builds the small chart URL from the feed's base URL plus the pair name and current period,
     * and loads it only when the device has internet access; without access the web view is hidden
     * and nothing loads.
     */
    private void loadGraph(ForexCurrencyItem arg) {
        String id = arg.getCurrencyPairName();
        symbol = arg.getCurrencyPairName();
        currencyPairName = arg.getCurrencyPairName();
        smallUrl = RootFeedManager.getInstance().getSmallChartUrl();
        // With no base URL the method stops before touching the web view, so the view keeps
        // whatever it showed before.
        if (TextUtils.isEmpty(smallUrl))
            return;

        // The pair name fills both pair parameters, and the current period goes last, so with
        // periodicity "5D" the query ends in &default_period=5D.
        smallUrl = smallUrl + "&currencypairname=" + id + "&currencypairnameparent=" + id
                + "&entity=forex&createdby=Mecklai&default_period=" + periodicity;

        //webview setup
        if (!Utils.hasInternetAccess(mContext)) {
            mViewHolder.webView.setVisibility(View.GONE);
        } else {
            mViewHolder.webView.setVisibility(View.VISIBLE);
            // Clears the WebView's child views before it is reconfigured for this load.
            mViewHolder.webView.removeAllViews();
            final WebSettings webSettings = mViewHolder.webView.getSettings();
            webSettings.setBuiltInZoomControls(true);
            webSettings.setSupportZoom(false);
            // JavaScript and DOM storage are turned on for the chart page, and the app cache is
            // pointed at the context's cache directory.
            webSettings.setJavaScriptEnabled(true);
            webSettings.setDomStorageEnabled(true);
            webSettings.setUseWideViewPort(true);
            webSettings.setAppCacheEnabled(true);
            webSettings.setAppCachePath(mContext.getCacheDir().getPath());
            webSettings.setLoadsImagesAutomatically(true);
            webSettings.setDefaultTextEncodingName("UTF-8");
            mViewHolder.webView.setWebChromeClient(new WebChromeClient() {
            });

            // The page is hidden while it loads and shown again when loading finishes, which is
            // also when the loader is hidden.
            mViewHolder.webView.setWebViewClient(new WebViewClient() {
                @Override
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
            try {
                // Any exception thrown by loadUrl is printed and swallowed, leaving the view as
                // configured above.
                mViewHolder.webView.loadUrl(smallUrl);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Maps a period selector index to a period code: 0 "1D", 1 "5D", 2 "1M", 3 "3M", 4 "6M", 5
     * "1Y". Any other index, such as -1, falls back to "1D".
     */
    private void setPeriodicity(int index) {
        switch (index) {
            case 0:
                periodicity = DAY_1_PERIOD;
                break;
            case 1:
                periodicity = DAY_5_PERIOD;
                break;
            case 2:
                periodicity = MONTH_1_PERIOD;
                break;
            case 3:
                periodicity = MONTH_3_PERIOD;
                break;
            case 4:
                periodicity = MONTH_6_PERIOD;
                break;
            case 5:
                periodicity = YEAR_1_PERIOD;
                break;
            default:
                periodicity = DAY_1_PERIOD;
        }
    }

    /**
     * Casts the item to ForexCurrencyItem, so any other BusinessObjectNew type throws
     * ClassCastException here.
     */
    private void setViewData(final BusinessObjectNew bon,
                             Boolean isLastItem) {
        final ForexCurrencyItem dailyGainer = (ForexCurrencyItem) bon;
        // The period is read from the selector before loading, so a recycled row keeps showing the
        // period already selected on it.
        setPeriodicity(mViewHolder.graph_period_group.getSelectedIndex());
        loadGraph(dailyGainer);
        final ThisViewHolder holder = mViewHolder;
        mViewHolder.graph_period_group.setOnCheckChangedListener(new PeriodCompoundButton.OnCheckChangedListener() {
            @Override
            public void onCheckChanged(int position) {
                // Restores this row's holder, because mViewHolder may by now point at a row bound
                // later, and loadGraph writes only through mViewHolder.
                mViewHolder = holder;
                setPeriodicity(position);
                loadGraph(dailyGainer);
            }
        });
        mViewHolder.fullScreenIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies this row's pair and period into the shared fields just before the click
                // is forwarded, because showLargeView builds its URL from them.
                symbol = dailyGainer.getCurrencyPairName();
                currencyPairName = dailyGainer.getCurrencyPairName();
                setPeriodicity(holder.graph_period_group.getSelectedIndex());
                // Forwards to the class's own onClick, which checks the view id and opens the
                // large chart for the full-screen icon.
                CurrencyGraphItemView.this.onClick(v);
            }
        });
    }

    private final static String DAY_1_PERIOD = "1D";
    private final static String DAY_5_PERIOD = "5D";
    private final static String MONTH_1_PERIOD = "1M";
    private final static String MONTH_3_PERIOD = "3M";
    private final static String MONTH_6_PERIOD = "6M";
    private final static String YEAR_1_PERIOD = "1Y";

    /**
     * Builds the large chart URL, sends an analytics event, passes the current section on, and
     * replaces the screen with a landscape web view fragment. An empty base URL returns before any
     * of this happens.
     */
    private void showLargeView() {

        largeUrl = RootFeedManager.getInstance().getLargeChartUrl();
        if (TextUtils.isEmpty(largeUrl))
            return;

        // currencyPairName and periodicity are set from the tapped row just before this runs.
        largeUrl = largeUrl + "&currencypairname=" + currencyPairName + "&currencypairnameparent="
                + currencyPairName + "&entity=forex&createdby=Mecklai&default_period="
                + periodicity;

        if (!TextUtils.isEmpty(symbol)) {
            GoogleAnalyticsManager.getInstance().setGoogleAnalyticsEvent("Graphs", "Forex", symbol);
        }
        final LandScapeWebViewFragment landScapeFragment = new LandScapeWebViewFragment();
        // The enclosing base view's section is copied into this view's navigation control only
        // when both controls exist and the section is non-empty; otherwise the control is passed
        // on unchanged.
        BaseViewNew baseView = getBaseViewNew();
        if (baseView != null) {
            NavigationControl navigationControl = baseView.getNavigationControl();
            if (mNavigationControl != null && navigationControl != null
                    && !TextUtils.isEmpty(navigationControl.getCurrentSection()))
                mNavigationControl.setCurrentSection(navigationControl.getCurrentSection());
        }
        landScapeFragment.setNavigationControl(mNavigationControl);
        // mContext must be a BaseActivity, because the fragment is shown through its
        // changeFragment; any other context throws ClassCastException.
        landScapeFragment.setWebUrl(largeUrl);
        ((BaseActivity) mContext).changeFragment(landScapeFragment);
    }

    @Override
    public void onClick(View v) {
        // The base handler runs first for every click. Only the full-screen icon id then opens the
        // large chart; any other id does nothing more here.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.fullScreenIcon:
                showLargeView();
                break;

            default:
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // This local mViewHolder shadows the field and holds the recycler holder, not
        // ThisViewHolder.
        CustomViewHolder mViewHolder = (CustomViewHolder) getViewHolder(mLayoutId, parent);
        View convertView = mViewHolder.itemView;
        ThisViewHolder thisViewHolder = new ThisViewHolder(convertView);
        // The row holder is stored under a keyed tag so it survives the plain setTag(bon) done on
        // each bind.
        mViewHolder.itemView.setTag(R.id.view_stock_graph_item, thisViewHolder);
        return mViewHolder;
    }

    @Override
    public View onGetViewCalled(View convertView, ViewGroup parent, Object item, Boolean isLastItem) {
        View v = convertView;

        if(v == null) {
            v = getNewView(mLayoutId,parent);
            // A newly inflated view gets its holder under the same key at once, so the lookup
            // below finds it.
            v.setTag(R.id.view_stock_graph_item, new ThisViewHolder(v));
        }

        // The holder is read by the same tag key set in onCreateHolder, or just above for a view
        // newly made by getNewView.
        mViewHolder = (ThisViewHolder) v.getTag(R.id.view_stock_graph_item);
        final BusinessObjectNew bon = (BusinessObjectNew) item;

        getPopulatedView(v, parent, bon);
        // The plain tag holds the bound item and is separate from the keyed tag that holds the
        // holder.
        v.setTag(bon);

        // setViewData must run after mViewHolder is set above, since both it and loadGraph read
        // only that field.
        setViewData(bon, isLastItem);
        return v;
    }
}
