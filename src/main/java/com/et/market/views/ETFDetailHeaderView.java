/*
 * Shows the header of an ETF detail screen: price, change, timestamp, names and a trend graph for
 * one scheme, with a top ad above it. initView must run first. It inflates the layout once, binds
 * the child views, wires the NSE/BSE toggle, stores the scheme id, builds the feed URL from it,
 * serves the ad and queues the feed request. The response is split by exchange segment into two
 * fields, and setData renders whichever one is chosen. The toggle later re-renders from those
 * fields without a new request, and each render passes the company name to the optional title
 * listener.
 */
package com.et.market.views;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.et.market.R;
import com.et.market.feed.RootFeedManager;
import com.et.market.managers.AdManagerNew;
import com.et.market.managers.FeedManager;
import com.et.market.managers.FeedParams;
import com.et.market.managers.LRUCacheManager;
import com.et.market.models.AdFeedItems;
import com.et.market.models.ETFHeaderModel;
import com.et.market.util.Utils;
import com.et.market.volley.VolleyUtils;

import java.util.ArrayList;

public class ETFDetailHeaderView extends BaseViewNew {

    /**
     * Template URL holding a "<schemeid>" placeholder. preapreApiUrl rebuilds it from the
     * template on each call, so every call fills in the current scheme id.
     */
    private String mUrl = RootFeedManager.getInstance().getEtfDetailHeaderUrl();
    private View mView;
    private TextView schemeName, schemeShortName, navValue, navChange, dateTime;
    private NetworkImageView graphImageView;
    private TextView todaysTrendLabel, navPercentChange;
    private ImageView upDownImage;
    private OnETFDetailTitleListener detailTitleListener;
    private NseBseCompoundButton nseBseCompoundButton;
    /**
     * Latest NSE result from the feed; it stays set across later responses that carry no NSE
     * entry, and the toggle reads it directly.
     */
    private ETFHeaderModel.Searchresult nseResponse;
    private ETFHeaderModel.Searchresult bseResponse;
    /**
     * Kept so setData can append it to the graph URL; initView sets it before the request is
     * queued.
     */
    private String schemeId;
    private LinearLayout llTopAd;

    public ETFDetailHeaderView(Context context) {
        super(context);
    }

    /**
     * Replaces every "<schemeid>" occurrence in the template URL and stores the result in mUrl. For example, ".../etf?id=<schemeid>" with
     * "123" becomes ".../etf?id=123".
     */
    private void preapreApiUrl(String mSchemeId) {
        mUrl = RootFeedManager.getInstance().getEtfDetailHeaderUrl().replace("<schemeid>", mSchemeId);
    }

    /**
     * Queues the header feed; an empty URL queues nothing. The progress view shows only for a
     * first load, not a refresh. On success, a null, non-ETFHeaderModel or empty result list hides
     * the progress view but leaves the header content unchanged.
     */
    private void requestData(String url, boolean isToBeRefreshed) {

        if (TextUtils.isEmpty(url)) {
            return;
        }

        if (!isToBeRefreshed) {
            showProgressView();
        }

        FeedParams headerParams = new FeedParams(url, ETFHeaderModel.class, new Response.Listener<Object>() {
            @Override
            public void onResponse(Object data) {
                hideProgressView();
                if (data != null && data instanceof ETFHeaderModel) {
                    ETFHeaderModel marketModel = (ETFHeaderModel) data;

                    if (marketModel.getSearchresult() != null && marketModel.getSearchresult().size() > 0) {
                        saveResponse(marketModel.getSearchresult());
                        // NSE wins when present; BSE is used only when no NSE result has been
                        // stored.
                        setData(nseResponse != null ? nseResponse : bseResponse);
                    }

                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                hideProgressView();
                showErrorResponseView(true);
            }
        });

        // The response may be cached; the refresh flag is passed through for the feed manager to
        // act on.
        headerParams.setShouldCache(true);
        headerParams.setTrackingCategory("Detail Feed");
        headerParams.isToBeRefreshed(isToBeRefreshed);
        FeedManager.getInstance().queueJob(headerParams);
    }

    /**
     * Segment matching ignores case, so "nse" and "NSE" both fill nseResponse. Entries with an
     * empty or other segment are skipped, and a later entry for the same segment replaces an
     * earlier one: for [BSE a, NSE b, BSE c] the fields end as nse = b, bse = c.
     */
    private void saveResponse(ArrayList<ETFHeaderModel.Searchresult> searchresultList) {
        for (int i = 0; i < searchresultList.size(); i++) {
            ETFHeaderModel.Searchresult searchresult = searchresultList.get(i);
            if (!TextUtils.isEmpty(searchresult.getSegment())) {
                if (searchresult.getSegment().equalsIgnoreCase("NSE")) {
                    nseResponse = searchresult;
                } else if (searchresult.getSegment().equalsIgnoreCase("BSE")) {
                    bseResponse = searchresult;
                }
            }
        }
    }

    /**
     * Serves the ETF header ad, falling back to the default header ad, in the top ad container.
     */
    private void serveTopAd() {
        // llTopAd is bound in initView just before refreshTopAdView runs; any earlier call finds
        // it null and serves nothing.
        if( llTopAd != null) {
            String adUnit;
            AdFeedItems.AdValue etfAds = RootFeedManager.getInstance().getETFAds();
            String defaultAd = RootFeedManager.getInstance().getDefaultHeaderAd();

            // The default header ad is used only when the ETF ad config object is absent, not when
            // it exists with an empty header ad.
            if (etfAds != null) {
                adUnit = etfAds.getHeaderAd();
            } else {
                adUnit = defaultAd;
            }

            AdManagerNew.getInstance().serveTopAd(mContext, adUnit, llTopAd, null);
        }
    }

    /**
     * A null result does nothing, so toggling to an exchange with no data leaves the other
     * exchange's values on screen.
     */
    private void setData(ETFHeaderModel.Searchresult searchresult) {
        if (searchresult != null) {
            schemeName.setText(searchresult.getSchemename());
            schemeShortName.setText(searchresult.getCompanyName());
            if (detailTitleListener !=  null) {
                detailTitleListener.etfDetailTitle(searchresult.getCompanyName());
            }

            // The cache key joins scheme id and segment, so NSE and BSE prices for the same scheme
            // are kept under separate keys; any drawable returned is set as the price background
            // and started.
            AnimationDrawable animationDrawable = LRUCacheManager.getInstance().getAnimationDrawable(mContext, searchresult.getSchemeid() + searchresult.getSegment(), searchresult.getLastTradedPrice(), LRUCacheManager.Type.ETF);
            if (animationDrawable != null) {
                navValue.setBackground(animationDrawable);
                animationDrawable.start();
            }
            navValue.setText(searchresult.getLastTradedPrice());

            String dateTimeText = getResources().getString(R.string.AS_ON) + " " + searchresult.getDatetime();
            dateTime.setText(dateTimeText);

            navChange.setText(Utils.positiveNegativeText(searchresult.getNetChange()));
            // The percent change is wrapped in text, e.g. "1.25" shows as "(1.25%)".
            navPercentChange.setText("(" + searchresult.getPercentChange() + "%)");

            // Every value the helper does not report as positive takes the red branch, for the
            // arrow and both change texts alike.
            if (Utils.checkIfValuePositive(searchresult.getNetChange())) {
                upDownImage.setImageResource(R.drawable.ic_green_arrow_large);
                navChange.setTextColor(ContextCompat.getColor(mContext, R.color.green_up_down_color));
                navPercentChange.setTextColor(ContextCompat.getColor(mContext, R.color.green_up_down_color));

            } else {
                upDownImage.setImageResource(R.drawable.ic_red_arrow_large);
                navChange.setTextColor(ContextCompat.getColor(mContext, R.color.red_up_down_color));
                navPercentChange.setTextColor(ContextCompat.getColor(mContext, R.color.red_up_down_color));
            }

            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_LIGHT, new TextView[]{dateTime});
            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_BOLD, new TextView[]{navValue});
            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_MEDIUM, new TextView[]{navChange});
            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_MEDIUM, new TextView[]{navPercentChange});
            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_SEMIBOLD, new TextView[]{schemeName});
            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_MEDIUM, new TextView[]{schemeShortName});
            todaysTrendLabel.setText(getResources().getString(R.string.TODAYS_TREND));


            ImageLoader imgloader = VolleyUtils.getInstance().getImageLoader();
            // The graph URL ends with the schemeId field, not the result's own scheme id, so both
            // exchanges show the same graph.
            graphImageView.setImageUrl(RootFeedManager.getInstance().getETFHeaderGraphUrl() + schemeId, imgloader);

        }
    }

    /**
     * Calling this again reuses the inflated layout but re-finds the views, replaces the toggle
     * listener and issues a new request. Toggle id 0 shows NSE; any other id shows BSE.
     */
    public void initView(String schemeId) {
        if (null == mView) {
            mView = getNewView(R.layout.view_etf_detail_header_layout, this);
        }
        llTopAd = (LinearLayout) mView.findViewById(R.id.etf_top_ad);

        schemeName = (TextView) mView.findViewById(R.id.etf_scheme_name);
        schemeShortName = (TextView) mView.findViewById(R.id.etf_scheme_short_name);
        dateTime = (TextView) mView.findViewById(R.id.etf_scheme_date);
        upDownImage = (ImageView) mView.findViewById(R.id.etf_image_up_down);
        navValue = (TextView) mView.findViewById(R.id.etf_summary_nav_value);
        navChange = (TextView) mView.findViewById(R.id.etf_summary_nav_change);
        graphImageView = (NetworkImageView) mView.findViewById(R.id.etf_graph_view);
        todaysTrendLabel = (TextView) mView.findViewById(R.id.todays_trend);
        navPercentChange = (TextView) mView.findViewById(R.id.etf_summary_nav_percent_change);

        nseBseCompoundButton = (NseBseCompoundButton) mView.findViewById(R.id.nse_bse_group);

        nseBseCompoundButton.setOnCheckChangedListener(new NseBseCompoundButton.OnCheckChangedListener() {
            @Override
            public void onCheckChanged(int checkedId) {
                if (checkedId == 0) {
                    setData(nseResponse);
                } else {
                    setData(bseResponse);
                }
            }
        });

        // setData reads this field for the graph URL; the feed URL is then built from the same id
        // before the request is queued.
        this.schemeId = schemeId;
        preapreApiUrl(schemeId);
        refreshTopAdView();
        requestData(mUrl, false);
    }

    @Override
    protected void refreshTopAdView() {
        super.refreshTopAdView();
        serveTopAd();
    }

    public void setDetailTitleListener(OnETFDetailTitleListener detailTitleListener) {
        this.detailTitleListener = detailTitleListener;
    }

    /**
     * Callback that receives the company name each time the header renders.
     */
    public interface OnETFDetailTitleListener {
        void etfDetailTitle(String title);
    }
}
