/*
 * Shows a commodity price chart in an embedded WebView, with a period selector and a button that
 * opens a larger landscape chart. Each bind reads the holder from the item view's tag into the
 * shared mViewHolder and reveals the chart area. It then maps the selector's index to a period
 * code and loads a small-chart URL built from RootFeedManager's base URL plus the commodity's
 * symbol, expiry and period. symbol, expiry and periodicity persist between calls, so
 * showLargeView reuses whatever the last successful loadGraph and period change left there.
 * Tapping the full-screen icon passes the expiry stored in its tag to showLargeView.
 */
package com.et.market.views.itemviews;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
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
import com.et.market.models.CommodityKeyFundamentalModel;
import com.et.market.models.CommodityNew;
import com.et.market.models.NavigationControl;
import com.et.market.util.Utils;
import com.et.market.views.BaseViewHolder;
import com.et.market.views.BaseViewNew;
import com.et.market.views.PeriodCompoundButton;
import com.library.basemodels.BusinessObject;

public class CommodityDetailGraphView extends BaseItemViewNew {
    private ThisViewHolder mViewHolder;
    private int mLayoutId = R.layout.view_index_graph_item;
    /**
     * Period code appended to both small and large chart URLs; it is changed only by
     * setPeriodicity.
     */
    private String periodicity = "1D";
    private String smallUrl;
    private String largeUrl;
    /**
     * Last symbol and expiry accepted by loadGraph; showLargeView builds its URL from these
     * fields.
     */
    private String symbol;
    private String expiry;

    public CommodityDetailGraphView(Context context) {
        super(context);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.fullScreenIcon) {
            showLargeView((String) v.getTag());
        }
    }

    /**
     * Maps selector positions 0-5 to 1D, 5D, 1M, 3M, 6M and 1Y; any other index, for example -1,
     * falls back to 1D.
     */
    private void setPeriodicity(int defaultIndex) {
        switch (defaultIndex) {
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
    }

    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int type) {
        CustomViewHolder viewHolder = (CustomViewHolder) super.getViewHolder(mLayoutId, parent);
        ThisViewHolder thisViewHolder = new ThisViewHolder(viewHolder.itemView);
        viewHolder.itemView.setTag(R.id.view_commodity_detail_graph_item, thisViewHolder);
        return viewHolder;
    }

    @Override
    public View onGetViewCalled(View convertView, ViewGroup parent, Object object, Boolean refresh) {
        View currentView;
        if (convertView == null) {
            currentView = super.getNewView(mLayoutId, parent);
        } else {
            currentView = convertView;
        }
        // Holder stored by onCreateHolder under view_commodity_detail_graph_item; setViewData,
        // loadGraph and the listeners all go through this field.
        mViewHolder = (ThisViewHolder) currentView.getTag(R.id.view_commodity_detail_graph_item);
        BusinessObjectNew oldBusinessObject = (BusinessObjectNew) object;
        super.getPopulatedView(currentView, parent, oldBusinessObject);
        currentView.setTag(oldBusinessObject);
        setViewData(oldBusinessObject, refresh);
        return currentView;
    }

    private void setViewData(BusinessObject businessObject, Boolean isSpinnerRefresh) {
        CommodityKeyFundamentalModel keyFundamentalObject = (CommodityKeyFundamentalModel) businessObject;
        // With no commodity, the view keeps whatever visibility and chart it showed before.
        if (keyFundamentalObject.getCommodity() == null) return;

        final CommodityNew finalCommodityItem = keyFundamentalObject.getCommodity();

        showFullView();

        // The first load uses whatever period the selector currently shows, so a reused view keeps
        // the earlier selection.
        setPeriodicity(mViewHolder.graph_period_group.getSelectedIndex());
        loadGraph(finalCommodityItem);

        // Each bind sets a new listener on the selector. It captures this commodity, so a period
        // change reloads the chart for the item bound most recently.
        mViewHolder.graph_period_group.setOnCheckChangedListener(new PeriodCompoundButton.OnCheckChangedListener() {

            @Override
            public void onCheckChanged(int defaultIndex) {
                setPeriodicity(defaultIndex);
                loadGraph(finalCommodityItem);
            }
        });

    }

    private void loadGraph(CommodityNew commodityNew) {
        // Without a symbol or expiry nothing changes, leaving symbol, expiry and the icon tag from
        // the previous load.
        if (TextUtils.isEmpty(commodityNew.getSymbol()) || TextUtils.isEmpty(commodityNew.getExpiryDate()))
            return;
        symbol = commodityNew.getSymbol();
        expiry = commodityNew.getExpiryDate();
        // Stored on the icon so onClick can hand this expiry to showLargeView.
        mViewHolder.fullScreenIcon.setTag(commodityNew.getExpiryDate());
        smallUrl = RootFeedManager.getInstance().getSmallChartUrl();
        if(TextUtils.isEmpty(smallUrl)){
            return;
        }
        // Parameters are appended starting with "&" and are not URL-encoded. For example, symbol
        // GOLD, expiry 05FEB and period 1M add
        // "&symbol=GOLD&expirydate=05FEB&entity=commodity&...&default_period=1M&second_menu=false"
        // to the base URL.
        smallUrl += "&symbol=" + symbol + "&expirydate=" + expiry + "&entity=commodity&createdby=Mecklai&default_period=" + periodicity + "&second_menu=false";

        // without internet the chart web view is hidden
        if (!Utils.hasInternetAccess(mContext)) {
            mViewHolder.webView.setVisibility(View.GONE);
        } else {
            mViewHolder.webView.setVisibility(View.VISIBLE);
            mViewHolder.webView.removeAllViews();

            // Settings and clients are reapplied on every load. JavaScript and DOM storage are
            // enabled for the chart page, and the wide viewport lets the page fit the view's
            // width.
            WebSettings ws = mViewHolder.webView.getSettings();
            ws.setBuiltInZoomControls(true);
            ws.setSupportZoom(false);
            ws.setJavaScriptEnabled(true);
            ws.setAppCacheEnabled(true);
            ws.setAppCachePath(mContext.getCacheDir().getPath());
            ws.setDomStorageEnabled(true);
            ws.setUseWideViewPort(true);
            ws.setLoadsImagesAutomatically(true);
            ws.setDefaultTextEncodingName("UTF-8");
            mViewHolder.webView.setWebChromeClient(new WebChromeClient() {
            });

            // The page is hidden while it loads and shown once finished, at which point the
            // progress bar is also hidden.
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
                mViewHolder.webView.loadUrl(smallUrl);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * expiry comes from the icon tag, and the field left by loadGraph is used when the tag is
     * empty. symbol and periodicity always come from the fields.
     */
    private void showLargeView(String expiry) {
        largeUrl = RootFeedManager.getInstance().getLargeChartUrl();
        if(TextUtils.isEmpty(largeUrl)){
            return;
        }
        if (!TextUtils.isEmpty(expiry)) {
            this.expiry = expiry;
        }
        largeUrl += "&symbol=" + symbol + "&expirydate=" + this.expiry + "&entity=commodity&createdby=Mecklai&default_period=" + periodicity + "&second_menu=false";

        // The analytics event is sent only when a symbol is known; the chart still opens without
        // one.
        if (!TextUtils.isEmpty(symbol))
            GoogleAnalyticsManager.getInstance().setGoogleAnalyticsEvent("Graphs", "Commodity", symbol);

        LandScapeWebViewFragment landscapeView = new LandScapeWebViewFragment();

        // Copies the enclosing screen's current section into this item's navigation control so the
        // landscape fragment inherits it. The copy is skipped when either control is missing or
        // the section is empty.
        BaseViewNew curBaseView = getBaseViewNew();
        if (curBaseView != null) {
            NavigationControl nav = curBaseView.getNavigationControl();
            if (mNavigationControl != null && nav != null && !TextUtils.isEmpty(nav.getCurrentSection())) {
                mNavigationControl.setCurrentSection(nav.getCurrentSection());
            }
        }
        // mContext must be a BaseActivity for the fragment switch that follows.
        landscapeView.setNavigationControl(mNavigationControl);
        landscapeView.setWebUrl(largeUrl);
        ((BaseActivity) mContext).changeFragment(landscapeView);
    }

    /**
     * Hides the market-trend text and shows the chart container; runs on every bind that has a
     * commodity.
     */
    private void showFullView() {
        mViewHolder.research_market_trend.setVisibility(View.GONE);
        mViewHolder.fullView.setVisibility(View.VISIBLE);
    }

    /**
     * Looks up the chart widgets once and registers the outer view as the icon's click listener,
     * so taps reach onClick.
     */
    public class ThisViewHolder extends BaseViewHolder {
        WebView webView;
        ProgressBar progressBar;
        PeriodCompoundButton graph_period_group;
        ImageView fullScreenIcon;
        LinearLayout fullView;
        TextView research_market_trend;

        public ThisViewHolder(View itemView) {
            super();
            graph_period_group = (PeriodCompoundButton) itemView.findViewById(R.id.graph_period_group);
            graph_period_group = (PeriodCompoundButton) itemView.findViewById(R.id.graph_period_group);
            webView = (WebView) itemView.findViewById(R.id.webView);
            progressBar = (ProgressBar) itemView.findViewById(R.id.progress_loader);
            fullScreenIcon = (ImageView) itemView.findViewById(R.id.fullScreenIcon);
            fullView = (LinearLayout) itemView.findViewById(R.id.fullView);
            research_market_trend = (TextView) itemView.findViewById(R.id.research_market_trend);
            fullScreenIcon.setOnClickListener(CommodityDetailGraphView.this);
            research_market_trend.setText(getResources().getString(R.string.MARKET_TREND));
        }
    }
}
