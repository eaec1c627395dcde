/*
 * Shows a stock's financial ratios next to its peers' ratios as up to five scrollable tables, one
 * per ratio group. onGetViewCalled loads the table headings, stores the stock and the holder, and
 * calls loadData. loadData fetches StockFinancialComparisonWithPeers, and populateView passes each
 * ratio list with its heading to setTableAdapter. setTableAdapter hides the sheet when the list is
 * empty and otherwise gives it a new MyTableAdapter. MyTableAdapter treats row -1 as the header
 * row and column -1 as the row-label column, and it draws text cells, a peer-range bar in column 2
 * and a bar-chart image in column 3.
 */
package com.et.market.views.itemviews;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.et.market.R;
import com.et.market.custom.control.CustomImageView;
import com.et.market.feed.RootFeedManager;
import com.et.market.library.adapter.TableAdapter;
import com.et.market.library.controls.CustomTabularSheet;
import com.et.market.managers.FeedManager;
import com.et.market.managers.FeedParams;
import com.et.market.models.BusinessObjectNew;
import com.et.market.models.Stock;
import com.et.market.models.StockFinancialComparisonWithPeers;
import com.et.market.util.Utils;
import com.et.market.views.BaseViewHolder;
import com.et.market.views.PeerRangeView;
import com.library.controls.CrossFadeImageView;

import java.util.ArrayList;

public class StockFinancialComparisonItemView extends BaseItemViewNew {
    private ThisViewHolder mViewHolder;
    private int mLayoutId = R.layout.view_stock_financial_comparison;
    private Stock mStock;
    /**
     * Read from resources on every bind, and populateView uses indexes 0 to 4 in the fixed order
     * of the five sheets.
     */
    private String[] heading;

    public StockFinancialComparisonItemView(Context context) {
        this(context, null);
    }

    public StockFinancialComparisonItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * isForceRefresh goes to isToBeRefreshed: the first bind passes false, and pull-to-refresh,
     * retry and refreshData pass true. A response of another type leaves the progress bar showing,
     * and a null search result leaves the tables as they were.
     */
    private void loadData(final boolean isForceRefresh, final boolean showProgress) {
        if (mStock == null)
            return;
        if (showProgress) {
            showProgressBar();
        }
        String companyId = mStock.getCompanyId();
        String url = RootFeedManager.getInstance().getCompanyFinancialComplUrl();
        if (!TextUtils.isEmpty(url)) {
            url = url.replace("<companyid>", companyId);
        }
        FeedParams params = new FeedParams(url, StockFinancialComparisonWithPeers.class,
                new Response.Listener<Object>() {
                    @Override
                    public void onResponse(final Object result) {
                        if (result != null
                                && result instanceof StockFinancialComparisonWithPeers) {
                            hideProgressBar();
                            pullToRefreshCompleted();
                            StockFinancialComparisonWithPeers dataObj = (StockFinancialComparisonWithPeers) result;
                            if (dataObj.getSearchResult() != null) {
                                populateView(dataObj.getSearchResult());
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
        params.setTrackingCategory("Detail Feed");
        params.isToBeRefreshed(isForceRefresh);
        FeedManager.getInstance().queueJob(params);
    }

    private void populateView(StockFinancialComparisonWithPeers.SearchResult dataObj) {
        setTableAdapter(mViewHolder.managementEfficiency, dataObj.getManagementEfficiency(), heading[0]);
        setTableAdapter(mViewHolder.profitabilityGrowth, dataObj.getProfitabilityAndGrowth(), heading[1]);
        setTableAdapter(mViewHolder.liquidity, dataObj.getFinancialStrengthLiquidity(), heading[2]);
        setTableAdapter(mViewHolder.solvancy, dataObj.getFinancialStrengthSolvency(), heading[3]);
        setTableAdapter(mViewHolder.coverageRatio, dataObj.getFinancialStrengthCoverage(), heading[4]);
        if (this.getBaseViewNew() != null)
            this.getBaseViewNew().resetTimerToRefreshData();
    }

    /**
     * A null or empty list hides the sheet, so a group with no peers takes no space.
     */
    private void setTableAdapter(CustomTabularSheet tabularSheet, ArrayList<StockFinancialComparisonWithPeers.StockPeers> list, String heading) {
        if (list != null && list.size() > 0) {
            tabularSheet.setVisibility(View.VISIBLE);
            MyTableAdapter myTableAdapter = new MyTableAdapter(list, heading);
            tabularSheet.setAdapter(myTableAdapter);
        } else {
            tabularSheet.setVisibility(View.GONE);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        CustomViewHolder viewHolder = (CustomViewHolder) getViewHolder(mLayoutId, parent);
        View view = viewHolder.itemView;
        ThisViewHolder viewholder = new ThisViewHolder(view);
        // The holder is attached only here, and onGetViewCalled reads it back under this same key.
        viewHolder.itemView.setTag(R.id.view_stock_quarterly_results_item, viewholder);
        return viewHolder;
    }

    @Override
    public View onGetViewCalled(View convertView, ViewGroup parent,
                                   Object data, Boolean isReload) {
        final BusinessObjectNew bObj;
        if (convertView == null) {
            convertView = super.getNewView(mLayoutId, parent);
        }
        // Loaded before loadData so that populateView can index the headings when the response
        // arrives.
        heading = getResources().getStringArray(R.array.stock_financial_heading);
        mViewHolder = (ThisViewHolder) convertView
                .getTag(R.id.view_stock_quarterly_results_item);
        bObj = (BusinessObjectNew) data;
        super.getPopulatedView(convertView, parent, bObj);
        convertView.setTag(bObj);
        mStock = (Stock) bObj;
        // The first bind shows the progress bar and takes the request without forcing a refresh.
        loadData(false, true);
        return convertView;
    }

    @Override
    public void onPulltoRefreshCalled(boolean isRetry) {
        // A pull always forces a refresh, but the progress bar is shown only when isRetry is true.
        loadData(true, isRetry);
    }

    @Override
    public void onRetryClicked() {
        super.onRetryClicked();
        loadData(true, true);
    }

    @Override
    public void refreshData() {
        loadData(true, true);
    }

    private class ThisViewHolder extends BaseViewHolder {
        CustomTabularSheet managementEfficiency, profitabilityGrowth, liquidity,
                solvancy, coverageRatio;

        public ThisViewHolder(View v) {
            managementEfficiency = (CustomTabularSheet) v.findViewById(R.id.managementEfficiency);
            profitabilityGrowth = (CustomTabularSheet) v.findViewById(R.id.profitabilityGrowth);
            liquidity = (CustomTabularSheet) v.findViewById(R.id.liquidity);
            solvancy = (CustomTabularSheet) v.findViewById(R.id.solvancy);
            coverageRatio = (CustomTabularSheet) v.findViewById(R.id.coverageRatio);
        }
    }

    /**
     * Rows 0 to getRowCount()-1 map to list entries, and columns 0 to 3 are the value columns. Row
     * -1 (the header row) and column -1 (the label column) are drawn in addition to these counts,
     * which is why every cell method checks for -1 before calling getData.
     */
    private class MyTableAdapter implements TableAdapter {
        private ArrayList<StockFinancialComparisonWithPeers.StockPeers> stockPeersArrayList;
        private final static int TOTAL_COLUMN = 4;
        private String heading;

        public MyTableAdapter(ArrayList<StockFinancialComparisonWithPeers.StockPeers> stockPeersArrayList, String heading) {
            this.stockPeersArrayList = stockPeersArrayList;
            this.heading = heading;
        }

        @Override
        public int getRowCount() {
            return stockPeersArrayList.size();
        }

        @Override
        public View getView(int row, int column, View convertView,
                            ViewGroup parent) {
            // This dispatch must match getItemViewType so that a recycled convertView has the
            // layout the method expects. For example, (row 2, column 2) goes to the peer-range
            // view, and (row -1, column 2) goes to the text view holding the "peer range" header.
            if (column == 2 && row != -1) {
                return getViewType0(row, column, convertView, parent);
            } else if (column == 3 && row != -1) {
                return getViewType1(row, column, convertView, parent);
            } else {
                return getViewType2(row, column, convertView, parent);
            }
        }

        /**
         * Draws every text cell: the header row in all columns, and columns -1, 0 and 1 in data
         * rows. Text colour is set to black for header cells and for the label column.
         */
        private View getViewType2(int row, int column, View convertView,
                                  ViewGroup parent) {
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.view_table_textview, null);
            }
            TextView textView = (TextView) convertView.findViewById(R.id.textview);
            switch (column) {
                case 0: {
                    String value = "";
                    // In column 0 the header shows the company short name, and data rows show the
                    // current value parsed as a float and passed to Utils.round with 2. An empty
                    // value leaves the cell blank, and non-numeric text makes parseFloat throw.
                    if (row < 0) {
                        value = mStock.getCompanyShortName();
                        textView.setTextColor(ContextCompat.getColor(mContext, R.color.black));
                    } else {
                        if (!TextUtils.isEmpty(getData(row).getCurrentValue())) {
                            value = "" + Utils.round(Float.parseFloat(getData(row).getCurrentValue()), 2);
                        }
                    }
                    textView.setGravity(Gravity.RIGHT);
                    textView.setText(value);
                    break;
                }
                case 1: {
                    String value = "";
                    if (row < 0) {
                        value = mContext.getString(R.string.peer_avg);
                        textView.setTextColor(ContextCompat.getColor(mContext, R.color.black));
                    } else {
                        if (!TextUtils.isEmpty(getData(row).getPeerAverage())) {
                            value = "" + Utils.round(Float.parseFloat(getData(row).getPeerAverage()), 2);
                        }
                    }
                    textView.setGravity(Gravity.RIGHT);
                    textView.setText(value);
                    break;
                }
                // Columns 2 and 3 reach this method only for row -1, so they show header text
                // only.
                case 2:
                    String value = "";
                    if (row < 0) {
                        value = mContext.getString(R.string.peer_range);
                        textView.setTextColor(ContextCompat.getColor(mContext, R.color.black));
                    }
                    textView.setGravity(Gravity.RIGHT);
                    textView.setText(value);
                    break;
                case 3:
                    // This value is the variable declared under case 2: switch cases share one
                    // scope, and it is reassigned here before use.
                    value = "";
                    if (row < 0) {
                        value = mContext.getString(R.string.trend);
                        textView.setTextColor(ContextCompat.getColor(mContext, R.color.black));
                    }
                    textView.setGravity(Gravity.RIGHT);
                    textView.setText(value);
                    break;
                // The header cell shows the group heading, and data rows show the category with an
                // icon chosen by the flag: "-1" shows dislike, "0" no change and "1" like. Any
                // other flag clears the drawable so that a recycled cell drops its old icon.
                case -1: {
                    String value1 = "";

                    if (row < 0) {
                        value1 = heading;
                    } else {
                        value1 = getData(row).getCategory();
                    }
                    textView.setTextColor(ContextCompat.getColor(mContext, R.color.black));
                    if (row >= 0) {
                        StockFinancialComparisonWithPeers.StockPeers stockPeers = getData(row);
                        if ("-1".equalsIgnoreCase(stockPeers.getFlag())) {
                            textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_dislike, 0, 0, 0);
                        } else if ("0".equalsIgnoreCase(stockPeers.getFlag())) {
                            textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_no_change, 0, 0, 0);
                        } else if ("1".equalsIgnoreCase(stockPeers.getFlag())) {
                            textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_like, 0, 0, 0);
                        } else {
                            textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                        }
                        textView.setCompoundDrawablePadding(5);
                    }
                    textView.setGravity(Gravity.LEFT);
                    textView.setText(value1);
                    break;

                }

            }
            // Background and font are set on every call, because a recycled view may have been
            // used for the other kind of row.
            if (row == -1) {
                convertView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.market_section_header));
                Utils.setFont(
                        mContext,
                        Utils.Fonts.HINDGUNTUR_SEMIBOLD, new TextView[]{textView});
            } else {
                convertView.setBackgroundColor(ContextCompat.getColor(mContext, android.R.color.white));
                Utils.setFont(
                        mContext,
                        Utils.Fonts.HINDGUNTUR_REGULAR, new TextView[]{textView});
            }
            return convertView;
        }


        /**
         * Header cells get the inflated sparkline layout with nothing bound. For data rows the
         * chart URL replaces <companyId> and <columnName>, and the image is hidden if the
         * template, company id or column name is empty. The image is shown, and the spinner
         * hidden, only once loading completes.
         */
        private View getViewType1(int row, int column, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.view_table_sparkline, null);
            }
            if (row >= 0) {
                final CustomImageView customImageView = (CustomImageView) convertView.findViewById(R.id.trend);
                final ProgressBar progressBar = (ProgressBar) convertView.findViewById(R.id.trend_progress_bar);
                progressBar.setVisibility(View.VISIBLE);
                StockFinancialComparisonWithPeers.StockPeers stockPeers = getData(row);
                String financialBarChartUrl = RootFeedManager.getInstance().getCompanyFinancialBarChartUrl();
                if (TextUtils.isEmpty(financialBarChartUrl) || TextUtils.isEmpty(mStock.getCompanyId()) || TextUtils.isEmpty(stockPeers.getColumnName())) {
                    customImageView.setVisibility(View.GONE);
                } else {
                    String url = financialBarChartUrl.replace("<companyId>", mStock.getCompanyId()).replace("<columnName>", stockPeers.getColumnName());
                    customImageView.bindImage(url, new CrossFadeImageView.ImageLoadingCompeletedListener() {
                        @Override
                        public void onImageLoadingCompeleted(Bitmap bm) {
                            customImageView.setVisibility(View.VISIBLE);
                            progressBar.setVisibility(View.GONE);
                        }
                    });
                }
            }
            return convertView;
        }

        /**
         * Builds a new PeerRangeView on every call and does not reuse convertView. It is fed the
         * row's minimum peer range, maximum peer range and current value.
         */
        private View getViewType0(int row, int column, View convertView, ViewGroup parent) {
            PeerRangeView peerRangeView = new PeerRangeView(mContext);
            StockFinancialComparisonWithPeers.StockPeers stockPeers = getData(row);
            peerRangeView.setValues(stockPeers.getMinPeerRange(), stockPeers.getMaxPeerRange(), stockPeers.getCurrentValue());
            return peerRangeView;
        }

        @Override
        public int getWidth(int column) {
            // The label column and the two graphic columns use row_width, and value columns 0 and
            // 1 use row_width_100.
            if (column == 3 || column == 2 || column == -1) {
                return mContext.getResources().getDimensionPixelSize(R.dimen.row_width);
            } else {
                return mContext.getResources().getDimensionPixelSize(R.dimen.row_width_100);
            }
        }

        @Override
        public int getHeight(int row) {
            return mContext.getResources().getDimensionPixelSize(R.dimen.row_height);
        }

        @Override
        public int getColumnCount() {
            return TOTAL_COLUMN;
        }

        /**
         * Observers are ignored because setTableAdapter installs a new adapter for each response
         * instead of signalling a change.
         */
        @Override
        public void registerDataSetObserver(DataSetObserver observer) {

        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver observer) {

        }

        /**
         * Row -1 would make the list throw IndexOutOfBoundsException, so header cells must not
         * reach this method.
         */
        public StockFinancialComparisonWithPeers.StockPeers getData(int row){
            StockFinancialComparisonWithPeers.StockPeers stockPeers = stockPeersArrayList.get(row);
            return stockPeers;
        }


        /**
         * The three types are 0 for the peer range, 1 for the sparkline and 2 for text, which
         * matches getViewTypeCount.
         */
        @Override
        public int getItemViewType(int row, int column) {
            if (column == 2 && row != -1) {
                return 0;
            } else if (column == 3 && row != -1) {
                return 1;
            }
            return 2;
        }

        @Override
        public int getViewTypeCount() {
            return 3;
        }
    }
}
