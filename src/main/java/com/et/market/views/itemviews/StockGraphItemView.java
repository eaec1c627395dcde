/*
 * Shows a stock's price chart inside a list row by building a chart URL from the stock's exchange,
 * scrip code and company id, then loading that URL into an embedded WebView. onGetViewCalled reads
 * the holder stored on the row, and setViewData reveals the chart area, loads the graph and wires
 * the period selector so that each pick changes the period and reloads. The fields symbol,
 * segment, companyId and periodicity persist between calls. The full-screen icon reuses the values
 * set by the latest loadGraph to open a landscape fragment with the large chart URL. Without
 * network access the WebView is hidden instead of loaded.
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
import com.et.market.models.Stock;
import com.et.market.util.Utils;
import com.et.market.views.BaseViewHolder;
import com.et.market.views.BaseViewNew;
import com.et.market.views.PeriodCompoundButton;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class StockGraphItemView extends BaseItemViewNew {
    private int mLayoutId = R.layout.view_index_graph_item;
    private ThisViewHolder mViewHolder;
    private String segment;
    private String smallUrl;
    private String largeUrl;
    private String symbol;
    private String companyId;
    /**
     * Sent as default_period in both chart URLs. It starts at "1D" and only the period selector
     * changes it, so a rebind keeps the last chosen period.
     */
    private String periodicity = "1D";
    /**
     * Optional. It is appended as companytype only when non-empty, and it affects only URLs built
     * after it is set.
     */
    private String mCompanyType;


    public StockGraphItemView(Context context) {
        this(context, null);
    }


    public StockGraphItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Row child views. onCreateHolder builds one per created holder and stores it on the item view
     * under the view_stock_graph_item tag, where onGetViewCalled reads it back.
     */
    private class ThisViewHolder extends BaseViewHolder {
        PeriodCompoundButton graph_period_group;
        WebView webView;
        LinearLayout fullView;
        ProgressBar progressBar;
        ImageView fullScreenIcon;
        TextView  research_market_trend;

        public ThisViewHolder(View view) {
            graph_period_group = (PeriodCompoundButton) view.findViewById(R.id.graph_period_group);
            webView = (WebView) view.findViewById(R.id.webView);
            progressBar = (ProgressBar) view.findViewById(R.id.progress_loader);
            fullScreenIcon= (ImageView) view.findViewById(R.id.fullScreenIcon);
            fullView = (LinearLayout) view.findViewById(R.id.fullView);
            research_market_trend= (TextView) view.findViewById(R.id.research_market_trend);
            // Clicks reach this view's onClick, which opens the large chart for that icon's id.
            fullScreenIcon.setOnClickListener(StockGraphItemView.this);
            research_market_trend.setText(getResources().getString(R.string.MARKET_TREND));
        }
    }

    /**
     * Returns before touching the WebView if the stock lacks a segment or company id, if the
     * chosen scrip code is empty, or if the feed has no small chart base URL.
     */
    private void loadGraph(Stock stock) {

        if (stock == null || TextUtils.isEmpty(stock.getSegment()) || TextUtils.isEmpty(stock.getCompanyId())) {
            return;
        }

        segment = stock.getSegment().toUpperCase();
        // The segment is upper-cased first, so "bse" matches too. Every other segment uses the NSE
        // scrip code.
        if ("BSE".equalsIgnoreCase(segment)) {
            symbol = stock.getScripCode2();
        } else {
            symbol = stock.getNseScripCode();
        }

        if (TextUtils.isEmpty(symbol)) {
            return;
        }
        try {
            // Percent-encodes the symbol so characters such as '&' or spaces cannot split the
            // query, e.g. "M&M" becomes "M%26M". If encoding throws, the raw symbol is kept.
            symbol = URLEncoder.encode(symbol, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        companyId = stock.getCompanyId();

        smallUrl = RootFeedManager.getInstance().getSmallChartUrl();
        if (TextUtils.isEmpty(smallUrl)) {
            return;
        }

        // Example: symbol "ABC", segment "NSE", company id "123" and period "5D" append
        // "&symbol=ABC&exchange=NSE&entity=company&companyid=123&default_period=5D" to the base
        // URL.
        smallUrl += ("&symbol=" + symbol + "&exchange=" + segment + "&entity=company&companyid=" + companyId + "&default_period=" + periodicity);
        if (!TextUtils.isEmpty(mCompanyType)) {
            smallUrl += ("&companytype=" + mCompanyType);
        }

        // With no connection the chart stays hidden and nothing is requested.
        if (!Utils.hasInternetAccess(mContext)) {
            mViewHolder.webView.setVisibility(View.GONE);
        } else {
            mViewHolder.webView.setVisibility(View.VISIBLE);

            mViewHolder.webView.removeAllViews();

            // Settings are reapplied on every load. JavaScript and DOM storage are enabled for the
            // chart page, and the app cache points at the app's cache directory.
            WebSettings webSettings = mViewHolder.webView.getSettings();
            webSettings.setBuiltInZoomControls(true);
            webSettings.setSupportZoom(false);
            webSettings.setJavaScriptEnabled(true);
            webSettings.setDomStorageEnabled(true);
            webSettings.setUseWideViewPort(true);
            webSettings.setAppCacheEnabled(true);
            webSettings.setAppCachePath(mContext.getCacheDir().getPath());
            webSettings.setLoadsImagesAutomatically(true);
            webSettings.setDefaultTextEncodingName("UTF-8");


            mViewHolder.webView.setWebChromeClient(new WebChromeClient() {
            });

            // Hides the WebView while a page loads, then shows it and hides the progress bar when
            // loading finishes, so a half-drawn chart is not shown.
            mViewHolder.webView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, final String url) {
                    mViewHolder.progressBar.setVisibility(View.GONE);
                    mViewHolder. webView.setVisibility(View.VISIBLE);
                    view.setVisibility(View.VISIBLE);
                }

                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);
                    view.setVisibility(View.GONE);
                }


            });

            try {
                mViewHolder.webView.loadUrl(smallUrl);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * A null object returns early, and a non-Stock object fails at the cast. The period listener
     * is replaced on every bind and captures this stock, so a reload always uses the stock bound
     * last.
     */
    private void setViewData(BusinessObjectNew businessObjectNew, Boolean isNightMode) {

        Stock stock = (Stock) businessObjectNew;

        if (stock == null) {
            return;
        }

        showFullView();

        loadGraph(stock);

        mViewHolder.graph_period_group.setOnCheckChangedListener(new PeriodCompoundButton.OnCheckChangedListener() {
            @Override
            public void onCheckChanged(int id) {
                // Maps the selector index to a period code: 0 to 5 give 1D, 5D, 1M, 3M, 6M and 1Y,
                // and any other index falls back to 1D.
                switch (id) {
                    case 0:
                        periodicity = "1D";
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
                loadGraph(stock);
            }
        });


    }


    private void showFullView() {
        mViewHolder.research_market_trend.setVisibility(View.GONE);
        mViewHolder.fullView.setVisibility(View.VISIBLE);
    }

    /**
     * Builds the large chart URL from the same fields as the latest loadGraph, so it carries the
     * currently chosen period. It returns without navigating if the feed has no large chart base
     * URL.
     */
    private void showLargeView() {

        largeUrl = RootFeedManager.getInstance().getLargeChartUrl();
        if (TextUtils.isEmpty(largeUrl)) {
            return;
        }
        largeUrl += ("&symbol=" + symbol + "&exchange=" + segment + "&entity=company&companyid=" + companyId + "&default_period=" + periodicity);

        if (!TextUtils.isEmpty(mCompanyType)) {
            largeUrl += ("&companytype=" + mCompanyType);
        }

        // The analytics label is "symbol/companyId", using the URL-encoded symbol.
        if (!TextUtils.isEmpty(symbol) && !TextUtils.isEmpty(companyId)) {
            GoogleAnalyticsManager.getInstance().setGoogleAnalyticsEvent("Graphs", "Company", symbol + "/" + companyId);
        }

        LandScapeWebViewFragment landScapeWebViewFragment = new LandScapeWebViewFragment();

        // Copies the hosting view's current section into this view's navigation control, but only
        // when both controls exist and that section is non-empty, so the fragment opens under the
        // same section.
        BaseViewNew baseView = this.getBaseViewNew();
        if (baseView != null) {
            NavigationControl baseViewNavigationControl = baseView.getNavigationControl();
            if (mNavigationControl != null && baseViewNavigationControl != null) {
                if (!TextUtils.isEmpty(baseViewNavigationControl.getCurrentSection())) {
                    mNavigationControl.setCurrentSection(baseViewNavigationControl.getCurrentSection());
                }
            }
        }

        landScapeWebViewFragment.setNavigationControl(mNavigationControl);
        // The context is cast to BaseActivity to swap in the fragment, so this view must be hosted
        // by one.
        landScapeWebViewFragment.setWebUrl(largeUrl);
        ((BaseActivity) mContext).changeFragment(landScapeWebViewFragment);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

          // Only the full-screen icon is handled here. Other ids get only the base class handling
          // above.
          switch (v.getId()) {

            case R.id.fullScreenIcon:
                showLargeView();
                break;

            default:
                break;
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // The base class inflates the row layout. The new ThisViewHolder is kept on the item view
        // so later binds can reuse its looked-up views.
        CustomViewHolder customViewHolder = (CustomViewHolder) super.getViewHolder(mLayoutId, parent);
        ThisViewHolder thisViewHolder = new ThisViewHolder(customViewHolder.itemView);
        customViewHolder.itemView.setTag(R.id.view_stock_graph_item, thisViewHolder);
        return customViewHolder;
    }


    @Override
    public View onGetViewCalled(View convertView, ViewGroup parent, Object object, Boolean isNightMode) {
        if (convertView == null) {
            convertView = super.getNewView(mLayoutId, parent);
        }
        // Expects the holder stored under this key tag. The plain tag set below is a separate
        // slot, so the two do not overwrite each other.
        mViewHolder = (ThisViewHolder) convertView.getTag(R.id.view_stock_graph_item);
        BusinessObjectNew businessObjectNew = (BusinessObjectNew) object;
        super.getPopulatedView(convertView, parent, businessObjectNew);
        // Records the bound object on the row, replacing whatever was bound to that recycled view
        // before.
        convertView.setTag(businessObjectNew);
        setViewData(businessObjectNew, isNightMode);
        return convertView;
    }

    /**
     * Takes effect on the next URL built by loadGraph or showLargeView, so call it before binding
     * for the first load to include it.
     */
    public void setCompanyType(String companyType) {
        this.mCompanyType = companyType;
    }


}
