/*
 * Shows a fund's comparative return table for one chosen time period, with a dropdown to switch
 * periods and an ad below it. initView inflates the layout, builds the period popup, then queues a
 * cached feed request whose result is kept in mutualFundData. populateView redraws the table for a
 * period label and then requests an MREC ad, which setMrecAdViewData places under an advertisement
 * label. Choosing an item in the popup calls populateView again with the stored data, so no new
 * feed request is made. initPopUp must run before any response arrives, because the callback reads
 * compValue and the header row anchors popupWindow.
 */
package com.et.market.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.ListPopupWindow;
import androidx.core.content.ContextCompat;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.et.market.R;
import com.et.market.feed.RootFeedManager;
import com.et.market.managers.FeedManager;
import com.et.market.managers.FeedParams;
import com.et.market.managers.LibAdManager;
import com.et.market.models.AdFeedItems;
import com.et.market.models.MutualFundPerformanceObject;
import com.et.market.util.Utils;

import java.util.Arrays;

/**
 * Acts as its own click listener for the header's period selector and as the item listener for the
 * popup list.
 */
public class ComparativeAnalysisView extends BaseViewNew implements View.OnClickListener, AdapterView.OnItemClickListener {

    /**
     * Holds the header row and metric rows; populateView clears and refills it on every redraw.
     */
    private ViewGroup mContainer;
    /**
     * Last feed response; null until the first successful response, which leaves populateView
     * drawing no rows.
     */
    private MutualFundPerformanceObject mutualFundData;
    /**
     * Period labels loaded from resources; the same array backs the popup adapter, so a popup
     * position indexes it directly, and its first entry is the period shown after loading.
     */
    private String[] compValue;
    /**
     * Created in initPopUp; getItemView re-anchors it to each newly built header value view.
     */
    private ListPopupWindow popupWindow;
    private LinearLayout llMrecAd;
    /**
     * Passed as the section argument of every ad request made by loadNativeAd.
     */
    String sectionName  = "https://news.example/";

    public ComparativeAnalysisView(Context context) {
        super(context);
    }

    /**
     * Builds one row: a header row carrying the period selector when isHeader is true, otherwise a
     * metric row showing a formatted value or the NA text.
     */
    private View getItemView(boolean isHeader, String strTitle, String strValue) {
        // Inflated with no parent, so the row is detached until populateView adds it to
        // mContainer.
        View view = mInflater.inflate(R.layout.row_comparative_analysis, null);
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_title_comp_analysis);
        TextView tvValue = (TextView) view.findViewById(R.id.tv_value_comp_analysis);
        tvTitle.setText(strTitle);
        // The light font is set on the value first; header rows then also get a semibold title.
        Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_LIGHT, tvValue);
        if (isHeader) {
            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_SEMIBOLD, tvTitle);
            tvValue.setText(strValue);
            // The header value shows the current period with a down arrow and is the click target
            // that opens the period popup.
            tvValue.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.arrow_down_blue, 0);
            tvValue.setTextColor(ContextCompat.getColor(mContext, R.color.blue_0288D1));
            tvValue.setOnClickListener(this);
            // Needs popupWindow to exist, so initPopUp must have run before any header row is
            // built.
            popupWindow.setAnchorView(tvValue);
        } else {
            // Null or empty values fall to the NA branch in black; anything else goes through
            // Utils.formatFloat with 2 and is shown in green.
            if (!TextUtils.isEmpty(strValue)) {
                tvValue.setText(Utils.formatFloat(strValue, 2));
                tvValue.setTextColor(ContextCompat.getColor(mContext, R.color.benchmark_green_color));
            } else {
                tvValue.setText(getResources().getString(R.string.NA));
                tvValue.setTextColor(ContextCompat.getColor(mContext, R.color.black));
            }
        }
        return view;
    }

    /**
     * Shows the progress view, then queues a feed request through FeedManager; the listeners below
     * hide it again on either outcome.
     */
    private void initApiCall(String strApi) {
        showProgressView();
        FeedParams feedparam = new FeedParams(strApi,
                MutualFundPerformanceObject.class, new Response.Listener<Object>() {
            @Override
            public void onResponse(Object mutualFundsObject) {
                hideProgressView();
                // A response of any other type is ignored, leaving the progress view hidden and
                // the container unchanged.
                if (mutualFundsObject != null && mutualFundsObject instanceof MutualFundPerformanceObject) {
                    mutualFundData = (MutualFundPerformanceObject) mutualFundsObject;
                    // The first render always uses the first label in compValue, whatever period
                    // was chosen earlier.
                    populateView(compValue[0]);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                hideProgressView();
                // Passing true to showErrorResponseView reports that the feed request failed.
                showErrorResponseView(true);
            }
        });
        // Cached responses are allowed and no forced refresh is asked for, so reopening the view
        // may reuse an earlier result.
        feedparam.setShouldCache(true);
        feedparam.setTrackingCategory("Detail Feed");
        feedparam.isToBeRefreshed(false);
        FeedManager.getInstance().queueJob(feedparam);
    }

    /**
     * Loads the period labels and builds a modal list popup whose rows come from
     * row_pop_up_analysis; clicks come back to onItemClick.
     */
    private void initPopUp() {
        // The labels must equal the case strings in populateView; any label matching no case draws
        // only the header row.
        compValue = mContext.getResources().getStringArray(R.array.comparative_items);
        popupWindow = new ListPopupWindow(mContext);
        popupWindow.setModal(true);
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(mContext, R.layout.row_pop_up_analysis,
                R.id.tv_pop_up_analysis, Arrays.asList(compValue));
        popupWindow.setAdapter(arrayAdapter);
        popupWindow.setOnItemClickListener(this);
    }

    /**
     * Requests an ad of the MREC sizes supplied by RootFeedManager; a failure hides adContainer, a
     * success hands the view to setMrecAdViewData.
     */
    private void loadNativeAd(String adUnitId, final LinearLayout adContainer) {
        LibAdManager.getInstance().loadAd(mContext, adUnitId, sectionName,
                new LibAdManager.AdManagerListener() {
                    @Override
                    public void AdFailed(int errCode) {
                        // Guarded because llMrecAd comes from findViewById and may be null if the
                        // layout lacks that id.
                        if (adContainer != null) {
                            adContainer.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void AdLoaded(View adView) {
                        setMrecAdViewData(adView, adContainer);
                    }
                }, RootFeedManager.getInstance().getMrecAdSizes(mContext));
    }

    /**
     * Redraws the table for the period label strFilter, then starts an ad request whenever ad
     * values exist and MREC ads are enabled.
     */
    private void populateView(String strFilter) {
        // With no data or an empty performance list the previous rows stay as they are, though the
        // ad request below still runs.
        if (mutualFundData != null && mutualFundData.getArrListMutualFundPerformances() != null
                && mutualFundData.getArrListMutualFundPerformances().size() > 0) {
            // Clearing first lets a new period replace the old rows instead of adding to them.
            mContainer.removeAllViews();
            mContainer.addView(getItemView(true, mContext.getString(R.string.comparative_analysis), strFilter));
            // Only the first entry of the performance list is shown; any later entries are not
            // read.
            MutualFundPerformanceObject.MutualFundPerformance fundPerformance
                    = mutualFundData.getArrListMutualFundPerformances().get(0);
            // Each case adds up to seven rows in fixed order: fund, benchmark, category average,
            // fund minus category, rank, growth of ten thousand, and percentage growth; a group
            // that is null is skipped, so fewer rows can appear.
            switch (strFilter) {
                case "1 Week":
                    if (fundPerformance.getFundPerformance() != null) {
                        mContainer.addView(getItemView(false, mContext.getString(R.string.fund_return), fundPerformance.getFundPerformance().getR1Week()));
                    }
                    if (fundPerformance.getBenchmarkPerformance() != null) {
                        mContainer.addView(getItemView(false, mContext.getString(R.string.benchmark_return), fundPerformance.getBenchmarkPerformance().getR1Week()));
                    }
                    if (fundPerformance.getCategoryPerformance() != null) {
                        mContainer.addView(getItemView(false, mContext.getString(R.string.category_avg_return), fundPerformance.getCategoryPerformance().getR1Week()));
                    }
                    if (fundPerformance.getFundCategoryDifference() != null) {
                        // The difference group uses its own getters ending in Difference, unlike
                        // the other six groups.
                        mContainer.addView(getItemView(false, mContext.getString(R.string.dif_btw_fund_category), fundPerformance.getFundCategoryDifference().getR1WeekDifference()));
                    }
                    if (fundPerformance.getRankPerformance() != null) {
                        mContainer.addView(getItemView(false, mContext.getString(R.string.rank_category), fundPerformance.getRankPerformance().getR1Week()));
                    }
                    if (fundPerformance.getGrothInAbsolute() != null) {
                        mContainer.addView(getItemView(false, mContext.getString(R.string.growth_ten_thousand), fundPerformance.getGrothInAbsolute().getR1Week()));
                    }
                    if (fundPerformance.getGrothInPercentage() != null) {
                        mContainer.addView(getItemView(false, mContext.getString(R.string.per_growth), fundPerformance.getGrothInPercentage().getR1Week()));
                    }
                    break;
                // Same seven rows as above, read from the one month getters.
                case "1 Month":
                    if (fundPerformance.getFundPerformance() != null) {
                        mContainer.addView(getItemView(false, mContext.getString(R.string.fund_return), fundPerformance.getFundPerformance().getR1Month()));
                    }
                    if (fundPerformance.getBenchmarkPerformance() != null) {
                        mContainer.addView(getItemView(false, mContext.getString(R.string.benchmark_return), fundPerformance.getBenchmarkPerformance().getR1Month()));
                    }
                    if (fundPerformance.getCategoryPerformance() != null) {
                        mContainer.addView(getItemView(false, mContext.getString(R.string.category_avg_return), fundPerformance.getCategoryPerformance().getR1Month()));
                    }
                    if (fundPerformance.getFundCategoryDifference() != null) {
                        mContainer.addView(getItemView(false, mContext.getString(R.string.dif_btw_fund_category), fundPerformance.getFundCategoryDifference().getR1MonthDifference()));
                    }
                    if (fundPerformance.getRankPerformance() != null) {
                        mContainer.addView(getItemView(false, mContext.getString(R.string.rank_category), fundPerformance.getRankPerformance().getR1Month()));
                    }
                    if (fundPerformance.getGrothInAbsolute() != null) {
                        mContainer.addView(getItemView(false, mContext.getString(R.string.growth_ten_thousand), fundPerformance.getGrothInAbsolute().getR1Month()));
                    }
                    if (fundPerformance.getGrothInPercentage() != null) {
                        mContainer.addView(getItemView(false, mContext.getString(R.string.per_growth), fundPerformance.getGrothInPercentage().getR1Month()));
                    }
                    break;
                // Same seven rows, read from the three month getters.
                case "3 Months":
                    if (fundPerformance.getFundPerformance() != null) {
                        mContainer.addView(getItemView(false, mContext.getString(R.string.fund_return), fundPerformance.getFundPerformance().getR3Month()));
                    }
                    if (fundPerformance.getBenchmarkPerformance() != null) {
                        mContainer.addView(getItemView(false, mContext.getString(R.string.benchmark_return), fundPerformance.getBenchmarkPerformance().getR3Month()));
                    }
                    if (fundPerformance.getCategoryPerformance() != null) {
                        mContainer.addView(getItemView(false, mContext.getString(R.string.category_avg_return), fundPerformance.getCategoryPerformance().getR3Month()));
                    }
                    if (fundPerformance.getFundCategoryDifference() != null) {
                        mContainer.addView(getItemView(false, mContext.getString(R.string.dif_btw_fund_category), fundPerformance.getFundCategoryDifference().getR3MonthDifference()));
                    }
                    if (fundPerformance.getRankPerformance() != null) {
                        mContainer.addView(getItemView(false, mContext.getString(R.string.rank_category), fundPerformance.getRankPerformance().getR3Month()));
                    }
                    if (fundPerformance.getGrothInAbsolute() != null) {
                        mContainer.addView(getItemView(false, mContext.getString(R.string.growth_ten_thousand), fundPerformance.getGrothInAbsolute().getR3Month()));
                    }
                    if (fundPerformance.getGrothInPercentage() != null) {
                        mContainer.addView(getItemView(false, mContext.getString(R.string.per_growth), fundPerformance.getGrothInPercentage().getR3Month()));
                    }
                    break;
                // Same seven rows, read from the six month getters.
                case "6 Months":
                    if (fundPerformance.getFundPerformance() != null) {
                        mContainer.addView(getItemView(false, mContext.getString(R.string.fund_return), fundPerformance.getFundPerformance().getR6Month()));
                    }
                    if (fundPerformance.getBenchmarkPerformance() != null) {
                        mContainer.addView(getItemView(false, mContext.getString(R.string.benchmark_return), fundPerformance.getBenchmarkPerformance().getR6Month()));
                    }
                    if (fundPerformance.getCategoryPerformance() != null) {
                        mContainer.addView(getItemView(false, mContext.getString(R.string.category_avg_return), fundPerformance.getCategoryPerformance().getR6Month()));
                    }
                    if (fundPerformance.getFundCategoryDifference() != null) {
                        mContainer.addView(getItemView(false, mContext.getString(R.string.dif_btw_fund_category), fundPerformance.getFundCategoryDifference().getR6MonthDifference()));
                    }
                    if (fundPerformance.getRankPerformance() != null) {
                        mContainer.addView(getItemView(false, mContext.getString(R.string.rank_category), fundPerformance.getRankPerformance().getR6Month()));
                    }
                    if (fundPerformance.getGrothInAbsolute() != null) {
                        mContainer.addView(getItemView(false, mContext.getString(R.string.growth_ten_thousand), fundPerformance.getGrothInAbsolute().getR6Month()));
                    }
                    if (fundPerformance.getGrothInPercentage() != null) {
                        mContainer.addView(getItemView(false, mContext.getString(R.string.per_growth), fundPerformance.getGrothInPercentage().getR6Month()));
                    }
                    break;
                // Same seven rows, read from the one year getters.
                case "1 Year":
                    if (fundPerformance.getFundPerformance() != null) {
                        mContainer.addView(getItemView(false, mContext.getString(R.string.fund_return), fundPerformance.getFundPerformance().getR1Year()));
                    }
                    if (fundPerformance.getBenchmarkPerformance() != null) {
                        mContainer.addView(getItemView(false, mContext.getString(R.string.benchmark_return), fundPerformance.getBenchmarkPerformance().getR1Year()));
                    }
                    if (fundPerformance.getCategoryPerformance() != null) {
                        mContainer.addView(getItemView(false, mContext.getString(R.string.category_avg_return), fundPerformance.getCategoryPerformance().getR1Year()));
                    }
                    if (fundPerformance.getFundCategoryDifference() != null) {
                        mContainer.addView(getItemView(false, mContext.getString(R.string.dif_btw_fund_category), fundPerformance.getFundCategoryDifference().getR1YearDifference()));
                    }
                    if (fundPerformance.getRankPerformance() != null) {
                        mContainer.addView(getItemView(false, mContext.getString(R.string.rank_category), fundPerformance.getRankPerformance().getR1Year()));
                    }
                    if (fundPerformance.getGrothInAbsolute() != null) {
                        mContainer.addView(getItemView(false, mContext.getString(R.string.growth_ten_thousand), fundPerformance.getGrothInAbsolute().getR1Year()));
                    }
                    if (fundPerformance.getGrothInPercentage() != null) {
                        mContainer.addView(getItemView(false, mContext.getString(R.string.per_growth), fundPerformance.getGrothInPercentage().getR1Year()));
                    }
                    break;
                // Same seven rows, read from the three year getters.
                case "3 Years":
                    if (fundPerformance.getFundPerformance() != null) {
                        mContainer.addView(getItemView(false, mContext.getString(R.string.fund_return), fundPerformance.getFundPerformance().getR3Year()));
                    }
                    if (fundPerformance.getBenchmarkPerformance() != null) {
                        mContainer.addView(getItemView(false, mContext.getString(R.string.benchmark_return), fundPerformance.getBenchmarkPerformance().getR3Year()));
                    }
                    if (fundPerformance.getCategoryPerformance() != null) {
                        mContainer.addView(getItemView(false, mContext.getString(R.string.category_avg_return), fundPerformance.getCategoryPerformance().getR3Year()));
                    }
                    if (fundPerformance.getFundCategoryDifference() != null) {
                        mContainer.addView(getItemView(false, mContext.getString(R.string.dif_btw_fund_category), fundPerformance.getFundCategoryDifference().getR3YearDifference()));
                    }
                    if (fundPerformance.getRankPerformance() != null) {
                        mContainer.addView(getItemView(false, mContext.getString(R.string.rank_category), fundPerformance.getRankPerformance().getR3Year()));
                    }
                    if (fundPerformance.getGrothInAbsolute() != null) {
                        mContainer.addView(getItemView(false, mContext.getString(R.string.growth_ten_thousand), fundPerformance.getGrothInAbsolute().getR3Year()));
                    }
                    if (fundPerformance.getGrothInPercentage() != null) {
                        mContainer.addView(getItemView(false, mContext.getString(R.string.per_growth), fundPerformance.getGrothInPercentage().getR3Year()));
                    }
                    break;
                // Same seven rows, read from the five year getters.
                case "5 Years":
                    if (fundPerformance.getFundPerformance() != null) {
                        mContainer.addView(getItemView(false, mContext.getString(R.string.fund_return), fundPerformance.getFundPerformance().getR5Year()));
                    }
                    if (fundPerformance.getBenchmarkPerformance() != null) {
                        mContainer.addView(getItemView(false, mContext.getString(R.string.benchmark_return), fundPerformance.getBenchmarkPerformance().getR5Year()));
                    }
                    if (fundPerformance.getCategoryPerformance() != null) {
                        mContainer.addView(getItemView(false, mContext.getString(R.string.category_avg_return), fundPerformance.getCategoryPerformance().getR5Year()));
                    }
                    if (fundPerformance.getFundCategoryDifference() != null) {
                        mContainer.addView(getItemView(false, mContext.getString(R.string.dif_btw_fund_category), fundPerformance.getFundCategoryDifference().getR5YearDifference()));
                    }
                    if (fundPerformance.getRankPerformance() != null) {
                        mContainer.addView(getItemView(false, mContext.getString(R.string.rank_category), fundPerformance.getRankPerformance().getR5Year()));
                    }
                    if (fundPerformance.getGrothInAbsolute() != null) {
                        mContainer.addView(getItemView(false, mContext.getString(R.string.growth_ten_thousand), fundPerformance.getGrothInAbsolute().getR5Year()));
                    }
                    if (fundPerformance.getGrothInPercentage() != null) {
                        mContainer.addView(getItemView(false, mContext.getString(R.string.per_growth), fundPerformance.getGrothInPercentage().getR5Year()));
                    }
                    break;
            }
        }

        // Runs on every call, including each period change from the popup, so each redraw issues a
        // new ad request into llMrecAd.
        AdFeedItems.AdValue adValue = RootFeedManager.getInstance().getETFAds();
        if (adValue != null) {
            String mrecAd = adValue.getMrecAd();
            if (RootFeedManager.getInstance().isMrecEnabled()) {
                loadNativeAd(mrecAd, llMrecAd);
            }
        }
    }

    /**
     * @param mRecAdView loaded ad view, shown in the container
     *                   below an advertisement label
     */
    private void setMrecAdViewData(View mRecAdView, final ViewGroup mRecAdViewContainer) {
        // A null container means nowhere to show the ad, so the loaded view is dropped.
        if (mRecAdViewContainer != null) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Converts 4dp vertical and 30dp horizontal padding to pixels for the label; at a
            // density factor of 2, that is 8px and 60px.
            int padding = Utils.convertDpToPixelInt(4f, mContext);
            int sidePadding = Utils.convertDpToPixelInt(30f, mContext);
            mRecAdViewContainer.setLayoutParams(layoutParams);
            mRecAdViewContainer.setVisibility(View.VISIBLE);
            // Removes any label and ad from an earlier load so repeated loads leave only one of
            // each.
            mRecAdViewContainer.removeAllViews();
            // An Android view can have only one parent, and addView throws if it already has one,
            // so the ad is detached from its previous parent first.
            if (mRecAdView != null && mRecAdView.getParent() != null) {
                ((ViewGroup) mRecAdView.getParent()).removeView(mRecAdView);
            }
            //Advertisement label above the ad

            TextView tvMsg = new TextView(mContext);
            // A new params object is made for the label rather than reusing the one just given to
            // the container.
            layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            tvMsg.setLayoutParams(layoutParams);
            tvMsg.setPadding(sidePadding, padding, sidePadding, padding);
            tvMsg.setText(R.string.advertisement);
            tvMsg.setTextColor(ContextCompat.getColor(mContext, R.color.gray));
            tvMsg.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_REGULAR, tvMsg);
            // The label is added before the ad, so it appears above it in the container.
            mRecAdViewContainer.addView(tvMsg);
            mRecAdViewContainer.addView(mRecAdView);
        }
    }

    /**
     * Entry point: must be called once, after construction, to build the layout before any data or
     * clicks arrive.
     */
    public void initView(String strApi) {
        View view = getNewView(R.layout.scroll_list_container, this);
        mContainer = (ViewGroup) view.findViewById(R.id.ll_scroll_container);
        llMrecAd = (LinearLayout) view.findViewById(R.id.llInStoryAd);
        // Runs before initApiCall so compValue and popupWindow are set before the response
        // callback or the header row uses them.
        initPopUp();
        // An empty or null API string skips loading, leaving the container empty and no ad
        // requested.
        if (!TextUtils.isEmpty(strApi)) {
            initApiCall(strApi);
        }
    }

    @Override
    public void onClick(View v) {
        // The base class gets the click first; only the header's value view opens the popup.
        super.onClick(v);
        if (v.getId() == R.id.tv_value_comp_analysis) {
            // The popup is one third of the widest display dimension, for example 360px when that
            // width is 1080px.
            popupWindow.setWidth(Utils.getMaxDisplayWidth(mContext) / 3);
            popupWindow.show();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Dismissing first closes the popup before the rows are rebuilt for the picked label.
        popupWindow.dismiss();
        // The position indexes compValue directly because the adapter was built from that same
        // array in the same order.
        populateView(compValue[position]);
    }
}
