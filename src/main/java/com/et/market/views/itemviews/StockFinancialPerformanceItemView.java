/*
 * Shows a stock's financial-performance comparison as a scrollable table: one company per row, a
 * fixed company-name column and ten ratio columns. Binding the row stores the Stock and view
 * holder, then loadData fills the feed URL with the company id and exchange code and queues a
 * cached request. A successful, non-empty response replaces arrayListData, and populateView
 * installs a new MyTableAdapter, which reads arrayListData, arrColumns and TOTAL_COLUMN from the
 * outer view and uses negative indices for header cells. Tapping a company-name cell opens a
 * company detail fragment for that row, and setSegment only affects loads started after it.
 */
package com.et.market.views.itemviews;

import android.content.Context;
import android.database.DataSetObserver;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.et.market.R;
import com.et.market.activities.BaseActivity;
import com.et.market.company.view.NewCompanyDetailFragment;
import com.et.market.feed.RootFeedManager;
import com.et.market.fragments.BaseFragmentETMarket;
import com.et.market.fragments.CompanyDetailFragmentNew;
import com.et.market.library.adapter.TableAdapter;
import com.et.market.library.controls.CustomTabularSheet;
import com.et.market.managers.FeedManager;
import com.et.market.managers.FeedParams;
import com.et.market.models.BusinessObjectNew;
import com.et.market.models.Stock;
import com.et.market.models.StockFinancialPerformanceResults;
import com.et.market.util.Utils;
import com.et.market.views.BaseViewHolder;

import java.util.ArrayList;

public class StockFinancialPerformanceItemView extends BaseItemViewNew {

    private ThisViewHolder mViewHolder;
    private int mLayoutId = R.layout.view_financial_performance;
    private Stock mStock = null;
    private String[] arrColumns;
    /**
     * Set only by the one-argument constructor; if the two-argument constructor is used directly,
     * arrColumns stays null and this stays 0.
     */
    private int TOTAL_COLUMN = 0;
    /**
     * Defaults to "50"; setSegment switches it to "47" for the bse segment and back to "50" for
     * anything else.
     */
    private String mExchange = "50";
    /**
     * Stays null until the first successful, non-empty response, and the adapter is only created
     * after that, so getRowCount never sees it null through populateView.
     */
    private ArrayList<StockFinancialPerformanceResults.StockFinancialPerformanceResult> arrayListData = null;


    public StockFinancialPerformanceItemView(Context context) {
        this(context, null);
        // The order of these titles must match the case numbers in getViewType1, because a column
        // index picks both the header text and the field shown below it.
        this.arrColumns = new String[]{context.getString(R.string.ltp_rs), context.getString(R.string.market_cap_cr), context.getString(R.string.price_to_book), context.getString(R.string.price_to_earn), context.getString(R.string.price_margins), context.getString(R.string.roe_per), context.getString(R.string.roa_per), context.getString(R.string.debt_to_equity), context.getString(R.string.avg_cost_funds), context.getString(R.string.current_ratio)};
        this.TOTAL_COLUMN = this.arrColumns.length;


    }

    public StockFinancialPerformanceItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private class ThisViewHolder extends BaseViewHolder {
        CustomTabularSheet financialPerformanceResults;

        public ThisViewHolder(View view) {
            this.financialPerformanceResults = view.findViewById(R.id.financialPerformanceResults);

        }
    }

    /**
     * Reads the outer view's fields directly instead of holding its own copy; the observer methods
     * do nothing, so a reload shows new data by installing a fresh adapter rather than by
     * notifying this one.
     */
    private class MyTableAdapter implements TableAdapter {

        @Override
        public void registerDataSetObserver(DataSetObserver dataSetObserver) {

        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver dataSetObserver) {

        }

        @Override
        public int getRowCount() {
            return arrayListData.size();
        }

        @Override
        public int getColumnCount() {
            return TOTAL_COLUMN;
        }

        @Override
        public View getView(int row, int column, View convertView, ViewGroup parent) {

            // Negative column is the fixed company-name column
            if (column < 0)
                return getViewType0(row, column, convertView, parent);
            else
                return getViewType1(row, column, convertView, parent);
        }

        @Override
        public int getWidth(int col) {
            // Column -1, the company-name column, gets the wider row_width dimension; every data
            // column uses row_width_100.
            if (col == -1) {
                return mContext.getResources().getDimensionPixelSize(R.dimen.row_width);
            }
            return mContext.getResources().getDimensionPixelSize(R.dimen.row_width_100);

        }

        @Override
        public int getHeight(int row) {
            return mContext.getResources().getDimensionPixelSize(R.dimen.row_height);
        }

        @Override
        public int getItemViewType(int row, int col) {
            // Uses the same column test as getView, so type 0 is always the name cell layout and
            // type 1 the data cell layout.
            if (col < 0)
                return 0;
            else
                return 1;
        }

        @Override
        public int getViewTypeCount() {
            return 2;
        }

        /**
         * Builds the left-aligned company-name cell, inflating a layout only when no recycled view
         * is passed in.
         */
        private View getViewType0(int row, int column, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.view_table_textview_left, null);
            }
            TextView tvData = convertView.findViewById(R.id.textview);
            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_SEMIBOLD, new TextView[]{tvData});
            // The header corner (row < 0) shows empty text and a null tag; onClick then ignores it
            // because the instanceof check fails.
            String strData = row < 0 ? "" : (arrayListData.get(row).getCompanyName());
            convertView.setTag(row < 0 ? null : arrayListData.get(row));
            // Every name cell routes taps to the outer view's onClick, which reads the row's
            // result from the tag set just above.
            convertView.setOnClickListener(StockFinancialPerformanceItemView.this);
            tvData.setTextColor(ContextCompat.getColor(mContext, R.color.black));
            tvData.setText(strData);
            return convertView;
        }

        private View getViewType1(int row, int column, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.view_table_textview, null);
            }
            TextView tvData = convertView.findViewById(R.id.textview);
            // Header row (row < 0) shows the column title
            String strData = arrColumns[column];
            // Each case swaps the column title for a field of the row only when row >= 0; for
            // example column 4 in row 2 shows getNetProfitMargin of the third result, while column
            // 4 in the header keeps its margins title. The default case blanks any column past 9.
            switch (column) {
                case 0:
                    if (row >= 0) {
                        strData = arrayListData.get(row).getLtp();
                    }
                    break;
                case 1:
                    if (row >= 0) {
                        strData = arrayListData.get(row).getMarketCap();
                    }
                    break;
                case 2:
                    if (row >= 0) {
                        strData = arrayListData.get(row).getPB();
                    }
                    break;
                case 3:
                    if (row >= 0) {
                        strData = arrayListData.get(row).getPE();
                    }
                    break;
                case 4:
                    if (row >= 0) {
                        strData = arrayListData.get(row).getNetProfitMargin();
                    }
                    break;
                case 5:
                    if (row >= 0) {
                        strData = arrayListData.get(row).getReturnonEquity();
                    }
                    break;
                case 6:
                    if (row >= 0) {
                        strData = arrayListData.get(row).getReturnonAssets();
                    }
                    break;
                case 7:
                    if (row >= 0) {
                        strData = arrayListData.get(row).getDebtEquityRatio();
                    }
                    break;
                case 8:
                    if (row >= 0) {
                        strData = arrayListData.get(row).getAvgCostOfFunds();
                    }
                    break;
                case 9:
                    if (row >= 0) {
                        strData = arrayListData.get(row).getCurrentRatio();
                    }
                    break;
                default:
                    strData = "";
                    break;
            }
            // Only the header row (-1) is drawn semibold; data rows use the regular weight.
            if (row == -1) {
                Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_SEMIBOLD, new TextView[]{tvData});
            } else {
                Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_REGULAR, new TextView[]{tvData});
            }
            tvData.setTextColor(ContextCompat.getColor(mContext, R.color.black));
            tvData.setText(strData);

            return convertView;
        }
    }

    /**
     * Returns at once when no Stock has been bound yet. The progress bar appears only when asked
     * for. The URL placeholders are filled before queuing: for a template containing <companyid>
     * and <exchange>, a stock with company id 13 under the bse segment yields 13 and 47 in those
     * spots. An empty URL is queued unchanged.
     */
    private void loadData(boolean isPullRefresh, boolean isProgressBarRequired) {
        if (mStock == null) {
            return;
        }
        if (isProgressBarRequired) {
            showProgressBar();
        }
        String strUrl = RootFeedManager.getInstance().getCompanyFinancialPerformanceUrl();
        strUrl = !TextUtils.isEmpty(strUrl) ? strUrl.replace("<companyid>", mStock.getCompanyId()).replace("<exchange>", mExchange) : strUrl;
        FeedParams params = new FeedParams(strUrl, StockFinancialPerformanceResults.class, new Response.Listener<Object>() {
            @Override
            public void onResponse(Object response) {
                if (response != null && response instanceof StockFinancialPerformanceResults) {
                    hideProgressBar();
                    pullToRefreshCompleted();
                    StockFinancialPerformanceResults data = (StockFinancialPerformanceResults) response;
                    // An empty or missing list keeps whatever table is already shown instead of
                    // clearing it.
                    if (data.getArrlistItem() != null && data.getArrlistItem().size() > 0) {
                        // The cast assumes the parsed list is an ArrayList.
                        arrayListData = (ArrayList<StockFinancialPerformanceResults.StockFinancialPerformanceResult>) data.getArrlistItem();
                        populateView();
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                hideProgressBar();
                pullToRefreshCompleted();
                // Shows the error view; onRetryClicked reloads with the progress bar.
                showErrorView(true);
            }
        });
        params.setShouldCache(true);
        params.setTrackingCategory("Detail Feed");
        // Passes whether this load came from pull-to-refresh, so only that path asks the feed
        // manager for a refreshed result.
        params.isToBeRefreshed(isPullRefresh);
        FeedManager.getInstance().queueJob(params);
    }


    private void populateView() {

        // Uses the holder captured in the last onGetViewCalled, so a response arriving after a
        // rebind fills whichever row is bound then.
        mViewHolder.financialPerformanceResults.setAdapter(new MyTableAdapter());
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Only company-name cells carry a result tag, so taps elsewhere, including the header
        // corner, open nothing.
        if (v.getTag() instanceof StockFinancialPerformanceResults.StockFinancialPerformanceResult) {
            StockFinancialPerformanceResults.StockFinancialPerformanceResult data = (StockFinancialPerformanceResults.StockFinancialPerformanceResult) v.getTag();
            if (data != null && !TextUtils.isEmpty(data.getCompanyId())) {
                BaseFragmentETMarket fragment;
                // Utils.showNewCompanyPage picks which detail fragment opens; both branches set
                // the company type only when it is non-empty and always pass the company id and
                // name.
                if (Utils.showNewCompanyPage(mContext)) {
                    fragment = new NewCompanyDetailFragment();
                    if (!TextUtils.isEmpty(data.getCompanyType())) {
                        ((NewCompanyDetailFragment) fragment).setCompanyType(data.getCompanyType());
                    }
                    ((NewCompanyDetailFragment) fragment).setCompanyId(data.getCompanyId(), data.getCompanyName());
                } else {
                    fragment = new CompanyDetailFragmentNew();
                    if (!TextUtils.isEmpty(data.getCompanyType())) {
                        ((CompanyDetailFragmentNew) fragment).setCompanyType(data.getCompanyType());
                    }
                    ((CompanyDetailFragmentNew) fragment).setCompanyId(data.getCompanyId(), data.getCompanyName());
                }
                // Requires mContext to be a BaseActivity; the new fragment copies the section item
                // of the fragment currently shown.
                fragment.setSectionItem(((BaseActivity) mContext).getCurrentFragment().getSectionItem());
                if (mNavigationControl != null) {
                    // Records the current section as the parent before sharing the navigation
                    // control with the new fragment.
                    mNavigationControl.setParentSection(mNavigationControl.getCurrentSection());
                    fragment.setNavigationControl(mNavigationControl);
                }
                ((BaseActivity) mContext).changeFragment(fragment);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        CustomViewHolder holder = (CustomViewHolder) super.getViewHolder(mLayoutId, parent);
        View rowView = holder.itemView;
        ThisViewHolder viewHolder = new ThisViewHolder(rowView);
        // The holder is stored under a dedicated tag key so onGetViewCalled can fetch it without
        // clashing with the plain tag that holds the business object.
        holder.itemView.setTag(R.id.view_stock_financial_performance_item, viewHolder);
        return holder;
    }

    @Override
    public View onGetViewCalled(View convertView, ViewGroup parent, Object item, Boolean refresh) {
        if (convertView == null) {
            convertView = super.getNewView(mLayoutId, parent);
        }
        mViewHolder = (ThisViewHolder) convertView.getTag(R.id.view_stock_financial_performance_item);
        BusinessObjectNew obj = (BusinessObjectNew) item;
        super.getPopulatedView(convertView, parent, obj);
        convertView.setTag(obj);
        // Assumes the item is a Stock; each bind starts a network load with the progress bar
        // shown.
        mStock = (Stock) obj;
        loadData(false, true);
        return convertView;
    }

    @Override
    public void onPulltoRefreshCalled(boolean fromPullToRefresh) {
        super.onPulltoRefreshCalled(fromPullToRefresh);
        // Always requests refreshed data, but shows the progress bar only when the user pulled to
        // refresh.
        loadData(true, fromPullToRefresh);
    }

    @Override
    public void onRetryClicked() {
        super.onRetryClicked();
        loadData(false, true);
    }

    // Exchange id substituted into the feed URL
    public void setSegment(String strSegment) {
        // Any other value, including null, gives "50", because the comparison is made on the
        // constant "bse".
        mExchange = "bse".equalsIgnoreCase(strSegment) ? "47" : "50";
    }
}
