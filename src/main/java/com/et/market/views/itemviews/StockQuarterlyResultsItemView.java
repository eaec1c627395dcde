/*
 * Shows a company's quarterly results as a five-column scrolling table inside a list item.
 * onGetViewCalled stores the view holder and the Stock, and then loadData builds the feed URL from
 * the company id and an optional result type and queues a cached request. A successful response
 * reaches populateView. It keeps the rows, finds the Net Profit and Sales rows, tells an optional
 * listener which result types exist and installs a fresh MyTableAdapter. The adapter draws every
 * cell at draw time from shared fields: the row list, the response object, the two row positions,
 * mCompanyId and mResultType.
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
import com.et.market.models.StockQuarterlyResultsObject;
import com.et.market.util.Utils;
import com.et.market.views.BaseViewHolder;
import com.et.market.views.PeerRangeView;
import com.library.controls.CrossFadeImageView;

import java.util.ArrayList;

public class StockQuarterlyResultsItemView extends BaseItemViewNew {

    /**
     * Five table columns: current value (0), quarterly change (1), yearly change (2), peer range
     * (3) and trend image (4). The adapter finds the last two as TOTAL_COLUMN - 2 and TOTAL_COLUMN
     * - 1.
     */
    private static final int TOTAL_COLUMN = 5;
    private int mLayoutId = R.layout.view_stock_quarterly_results;
    /**
     * Set in onGetViewCalled before mStock, and loadData returns early while mStock is null, so
     * populateView always finds it set.
     */
    private ThisViewHolder mViewHolder;
    private String mCompanyId = null;
    private Stock mStock = null;
    /**
     * Display labels read from string resources in the one-argument constructor; populateView adds
     * them to the list it sends to the listener.
     */
    private String CONSOLIDATE = null;
    private String NONCONSOLIDATE = null;
    /**
     * Result type put into trend image URLs. It starts as the standalone label and is replaced by
     * each loadData argument, including an empty string. It is replaced again by the response's
     * own type when the listener is notified.
     */
    private String mResultType = null;
    /**
     * Row indices of the Net Profit and Sales rows, or -1 when no row matches; the adapter uses
     * them to highlight those rows.
     */
    private int positionNetProfit = -1;
    private int positionSales = -1;
    private OnResultTypeValuesLoadedListener onResultTypeValuesLoadedListener;

    public void setOnResultTypeValuesLoadedListener(OnResultTypeValuesLoadedListener onResultTypeValuesLoadedListener) {
        this.onResultTypeValuesLoadedListener = onResultTypeValuesLoadedListener;
    }

    private StockQuarterlyResultsObject.StockQuarterlyResultsSearchObject stockQuarterlyResult = null;
    private ArrayList<StockQuarterlyResultsObject.StockQuarterlyResultsSearchObject.StockQuarterlyResultObject> quarterlyDataDetail = null;

    /**
     * Delegates first and then reads the two labels, so both NONCONSOLIDATE and the initial
     * mResultType hold the standalone string.
     */
    public StockQuarterlyResultsItemView(Context context) {
        this(context, null);
        CONSOLIDATE = context.getString(R.string.consolidate);
        mResultType = NONCONSOLIDATE = context.getString(R.string.standalone);
    }

    public StockQuarterlyResultsItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Compares every row's category with Net Profit and Sales, ignoring case, and records the
     * matching index; if a category repeats, the last index wins. A null or empty list leaves both
     * positions as they were.
     */
    private void findPositionOfElements() {
        if (quarterlyDataDetail != null && quarterlyDataDetail.size() > 0) {
            for (int item = 0; item < quarterlyDataDetail.size(); item++) {
                if (quarterlyDataDetail.get(item) != null) {
                    if ("Net Profit".equalsIgnoreCase(quarterlyDataDetail.get(item).getCategory())) {
                        positionNetProfit = item;
                    } else if ("Sales".equalsIgnoreCase(quarterlyDataDetail.get(item).getCategory())) {
                        positionSales = item;
                    }
                }
            }
        }
    }

    /**
     * Holds the tabular sheet from the item layout; it is stored on the item view under the
     * view_stock_quarterly_results_item tag.
     */
    private class ThisViewHolder extends BaseViewHolder {
        CustomTabularSheet quarterlyResults;

        public ThisViewHolder(View vertView) {
            quarterlyResults = (CustomTabularSheet) vertView.findViewById(R.id.quarterlyResults);
        }
    }

    /**
     * fromLoadedFromCache is handed to isToBeRefreshed, resultType picks the data set (empty adds
     * no resulttype parameter) and setPercentageVisibilty decides whether a progress bar is shown
     * while loading.
     */
    private void loadData(final boolean fromLoadedFromCache, String resultType, boolean setPercentageVisibilty) {
        if (mStock == null) {
            return;
        }
        if (setPercentageVisibilty) {
            showProgressBar();
        }
        mResultType = resultType;

        // mCompanyId is kept because getViewType3 also needs it to build trend image URLs.
        mCompanyId = mStock.getCompanyId();
        String url = RootFeedManager.getInstance().getCompanyQuaterlyResultUrl();
        // Example: a template ending in ?id=<companyid> with company id 123 becomes ?id=123.
        if (!TextUtils.isEmpty(url))
            url = url.replace("<companyid>", mCompanyId);

        // The type is lowercased and appended as a query parameter, for example ABC gives
        // &resulttype=abc.
        if (!TextUtils.isEmpty(resultType))
            url = url + "&resulttype=" + resultType.toLowerCase();

        FeedParams feedParams = new FeedParams(url, StockQuarterlyResultsObject.class,
                new Response.Listener<Object>() {
                    @Override
                    public void onResponse(Object response) {
                        // A response of any other type is ignored, and the progress bar and
                        // pull-to-refresh state are then left as they are.
                        if (null != response && response instanceof StockQuarterlyResultsObject) {
                            hideProgressBar();
                            pullToRefreshCompleted();
                            StockQuarterlyResultsObject object = (StockQuarterlyResultsObject) response;
                            // A missing or empty item list keeps the current table and shows no
                            // error view.
                            if (object.getStockQuarterlyResultsSearchObject() != null &&
                                    object.getStockQuarterlyResultsSearchObject().getArrlistItem() != null &&
                                    object.getStockQuarterlyResultsSearchObject().getArrlistItem().size() > 0) {
                                populateView(object.getStockQuarterlyResultsSearchObject());
                            }
                        }
                    }

                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                hideProgressBar();
                pullToRefreshCompleted();
                // A failed request shows the base class's error view; onRetryClicked reloads from
                // there.
                showErrorView(true);
            }
        });
        // fromLoadedFromCache is true for pull-to-refresh, refreshData and setResultType, and
        // false for the first bind and retries.
        feedParams.setShouldCache(true);
        feedParams.setTrackingCategory("Detail Feed");
        feedParams.isToBeRefreshed(fromLoadedFromCache);
        FeedManager.getInstance().queueJob(feedParams);
    }


    /**
     * Receives the available types as the consolidated and standalone labels; the second argument
     * is the response's current result type, so a host can offer a choice and call setResultType.
     */
    public interface OnResultTypeValuesLoadedListener {
        void onResultTypeValuesLoaded(ArrayList<String> resultTypes, String standalone);
    }

    /**
     * The listener fires only when one is set and at least one type is available, and only then is
     * mResultType overwritten with the response's type. Example: both types available gives the
     * list [CONSOLIDATE, NONCONSOLIDATE] in that order.
     */
    private void populateView(StockQuarterlyResultsObject.StockQuarterlyResultsSearchObject stockQuarterlyResultObject) {
        this.stockQuarterlyResult = stockQuarterlyResultObject;
        quarterlyDataDetail = (ArrayList<StockQuarterlyResultsObject.StockQuarterlyResultsSearchObject.StockQuarterlyResultObject>) stockQuarterlyResultObject.getArrlistItem();
        findPositionOfElements();
        if (null != this.stockQuarterlyResult) {
            if (null != onResultTypeValuesLoadedListener) {
                ArrayList<String> resultTypeValues = new ArrayList<>();
                if (this.stockQuarterlyResult.isConsolidateDataAvailable()) {
                    resultTypeValues.add(CONSOLIDATE);
                }
                if (this.stockQuarterlyResult.isStandaloneDataAvailable()) {
                    resultTypeValues.add(NONCONSOLIDATE);
                }
                if (resultTypeValues.size() > 0) {
                    mResultType = this.stockQuarterlyResult.getResultType();
                    onResultTypeValuesLoadedListener.onResultTypeValuesLoaded(resultTypeValues, this.stockQuarterlyResult.getResultType());
                }
            }
        }
        // A new adapter is installed on every load because this adapter keeps no DataSetObserver
        // and cannot signal changes.
        mViewHolder.quarterlyResults.setAdapter(new MyTableAdapter());
        if (getBaseViewNew() != null)
            getBaseViewNew().resetTimerToRefreshData();
    }

    /**
     * The cell methods treat negative rows as the header row and negative columns as the label
     * column.
     */
    private class MyTableAdapter implements TableAdapter {

        @Override
        public int getRowCount() {
            if (quarterlyDataDetail != null) {
                return quarterlyDataDetail.size();
            } else {
                return 0;
            }
        }

        @Override
        public int getHeight(int arg0) {
            int size = mContext.getResources().getDimensionPixelSize(R.dimen.row_height);
            return size;

        }

        /**
         * Must match getView's dispatch: 3 is trend, 2 is peer range, 0 is the label column and 1
         * is plain text. Header cells of the last two columns fall through to 1 because the row !=
         * -1 tests exclude them.
         */
        @Override
        public int getItemViewType(int row, int column) {
            if (column == TOTAL_COLUMN - 1 && row != -1) {
                return 3;
            } else if (column == TOTAL_COLUMN - 2 && row != -1) {
                return 2;
            } else if (column < 0) {
                return 0;
            } else {
                return 1;
            }
        }

        /**
         * No observers are kept; populateView shows new data by setting a new adapter.
         */
        @Override
        public void registerDataSetObserver(DataSetObserver arg0) {

        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver arg0) {

        }

        @Override
        public View getView(int row, int column, View convertView, ViewGroup parent) {
            if (column == TOTAL_COLUMN - 1 && row != -1) {
                return getViewType3(row, column, convertView, parent);
            } else if (column == TOTAL_COLUMN - 2 && row != -1) {
                return getViewType2(row, column, convertView, parent);
            } else if (column < 0) {
                return getViewType0(row, column, convertView, parent);
            } else {
                return getViewType1(row, column, convertView, parent);
            }
        }

        /**
         * Four types, matching the values getItemViewType can return.
         */
        @Override
        public int getViewTypeCount() {
            return 4;
        }

        /**
         * The peer range column, the trend column and the label column (-1) use row_width; columns
         * 0 to 2 use row_width_100.
         */
        @Override
        public int getWidth(int arg0) {
            if (arg0 == TOTAL_COLUMN - 2 || arg0 == TOTAL_COLUMN - 1 || arg0 == -1) {
                return mContext.getResources().getDimensionPixelSize(R.dimen.row_width);
            } else {
                return mContext.getResources().getDimensionPixelSize(R.dimen.row_width_100);
            }
        }

        @Override
        public int getColumnCount() {
            return TOTAL_COLUMN;
        }

        /**
         * Label column cell showing the row's category, in semibold for the Net Profit and Sales
         * rows.
         */
        private View getViewType0(int row, int column, View convertView, ViewGroup parent) {
            if (null == convertView) {
                convertView = mInflater.inflate(R.layout.view_table_textview_left, null);
            }
            TextView textView = (TextView) convertView.findViewById(R.id.textview);
            String content = "";
            if (row >= 0) {
                if (null != quarterlyDataDetail.get(row)) {
                    content = quarterlyDataDetail.get(row).getCategory();
                }
            }
            // The corner cell, where row and column are both -1, keeps whatever font the view
            // already had. The Sales row turns semibold only when a Net Profit row was also found,
            // because the test checks positionNetProfit alone.
            if (row != -1 || column != -1) {
                if (positionNetProfit > -1 && (row == positionNetProfit || row == positionSales)) {
                    Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_SEMIBOLD, textView);
                } else {
                    Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_REGULAR, textView);
                }
            }
            textView.setTextColor(ContextCompat.getColor(mContext, R.color.black));
            textView.setText(content);
            return convertView;
        }

        /**
         * Text cell: header text when the row is negative, otherwise the row's value for columns 0
         * to 2. Columns 3 and 4 reach here only for negative rows, so they have no data branch.
         */
        private View getViewType1(int row, int column, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.view_table_textview, null);
            }
            TextView textView = (TextView) convertView.findViewById(R.id.textview);
            String contentValue = "";
            switch (column) {
                case 0:

                    if (row < 0) {
                        // The column 0 header shows the current quarter's date from the response
                        // instead of a fixed label.
                        contentValue = stockQuarterlyResult.getCurrentQuaterDate();
                    } else {
                        if (null != quarterlyDataDetail.get(row)) {
                            contentValue = Utils.formatFloat(quarterlyDataDetail.get(row).getCurrentValue(), 2);
                        }
                    }
                    textView.setTextColor(ContextCompat.getColor(mContext, R.color.black));
                    textView.setText(contentValue);
                    break;
                case 1:
                    if (row < 0) {
                        contentValue = mContext.getString(R.string.per_chg) + "(" + mContext.getString(R.string.quarterly) + ")";
                        textView.setTextColor(ContextCompat.getColor(mContext, R.color.black));
                    } else {
                        if (null != quarterlyDataDetail.get(row)) {
                            contentValue = quarterlyDataDetail.get(row).getPercentChangeQuaterly();
                        }
                        if (!TextUtils.isEmpty(contentValue)) {
                            // The color comes from Utils.positiveNegativeColorCode applied to the
                            // value text; an empty value keeps the view's current color.
                            textView.setTextColor(ContextCompat.getColor(mContext, Utils.positiveNegativeColorCode(contentValue)));
                        }
                    }
                    textView.setText(contentValue);
                    break;
                case 2:
                    if (row < 0) {
                        contentValue = mContext.getString(R.string.per_chg) + "(" + mContext.getString(R.string.yearly) + ")";
                        textView.setTextColor(ContextCompat.getColor(mContext, R.color.black));
                    } else {
                        if (null != quarterlyDataDetail.get(row)) {
                            contentValue = quarterlyDataDetail.get(row).getPercentChangeYearly();
                        }
                        if (!TextUtils.isEmpty(contentValue)) {
                            textView.setTextColor(ContextCompat.getColor(mContext, Utils.positiveNegativeColorCode(contentValue)));
                        }
                    }
                    textView.setText(contentValue);
                    break;
                case 3:
                    if (row < 0) {
                        contentValue = mContext.getString(R.string.peer_range);
                        textView.setTextColor(ContextCompat.getColor(mContext, R.color.black));
                    }
                    textView.setText(contentValue);
                    break;
                case 4:
                    if (row < 0) {
                        contentValue = mContext.getString(R.string.trend);
                        textView.setTextColor(ContextCompat.getColor(mContext, R.color.black));
                    }
                    textView.setText(contentValue);
                    break;
            }
            // Row -1 is tested first because both positions default to -1, and without this order
            // the header row would be highlighted.
            if (row == -1) {
                convertView.setBackgroundResource(R.color.white);
                Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_REGULAR, textView);
                textView.setGravity(Gravity.RIGHT);
            } else if ((column == 0 && row < 0) || positionNetProfit == row || positionSales == row) {
                convertView.setBackgroundResource(R.color.panache_bg);
                textView.setGravity(Gravity.RIGHT);
                Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_SEMIBOLD, textView);
            } else {
                convertView.setBackgroundResource(R.color.white);
                textView.setGravity(Gravity.RIGHT);
                Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_REGULAR, textView);
            }
            return convertView;
        }

        /**
         * Makes a new PeerRangeView on every call and ignores convertView; a null row gives a view
         * with no values set.
         */
        private View getViewType2(int row, int column, View convertView, ViewGroup parent) {
            PeerRangeView peerRangeView = new PeerRangeView(mContext);
            StockQuarterlyResultsObject.StockQuarterlyResultsSearchObject.StockQuarterlyResultObject stockQuarterlyResultObjects = quarterlyDataDetail.get(row);
            if (stockQuarterlyResultObjects != null) {
                peerRangeView.setValues(stockQuarterlyResultObjects.getMinPeerRange(),
                        stockQuarterlyResultObjects.getMaxPeerRange(),
                        stockQuarterlyResultObjects.getCurrentValue());
            }
            return peerRangeView;
        }

        /**
         * Trend cell: for data rows it shows a spinner and loads a bar graph image. When the image
         * finishes loading, the image is shown and the spinner hidden. If the URL template,
         * company id, row or column name is missing, the image is hidden.
         */
        private View getViewType3(int row, int column, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.view_table_sparkline, null);
            }
            if (row >= 0) {
                final CustomImageView customImageView = (CustomImageView) convertView.findViewById(R.id.trend);
                final ProgressBar progressBar = (ProgressBar) convertView.findViewById(R.id.trend_progress_bar);
                progressBar.setVisibility(View.VISIBLE);
                StockQuarterlyResultsObject.StockQuarterlyResultsSearchObject.StockQuarterlyResultObject stockQuarterlyResultObject = quarterlyDataDetail.get(row);

                String imageUrl = RootFeedManager.getInstance().getCompanyQuarterlyBarGraphUrl();

                // These placeholders are <companyId>, <columnName> and <resultType>, where
                // loadData uses <companyid>. Example: company id 123, column name Sales and result
                // type x fill them with 123, Sales and x.
                if (!TextUtils.isEmpty(imageUrl) && !TextUtils.isEmpty(mCompanyId) && stockQuarterlyResultObject != null && !TextUtils.isEmpty(stockQuarterlyResultObject.getColumnName())) {
                    imageUrl = imageUrl.replace("<companyId>", mCompanyId)
                            .replace("<columnName>", stockQuarterlyResultObject.getColumnName())
                            .replace("<resultType>", mResultType);
                    customImageView.bindImage(imageUrl, new CrossFadeImageView.ImageLoadingCompeletedListener() {
                        @Override
                        public void onImageLoadingCompeleted(Bitmap bitmap) {
                            customImageView.setVisibility(View.VISIBLE);
                            progressBar.setVisibility(View.GONE);
                        }
                    });
                } else {
                    customImageView.setVisibility(View.GONE);
                }
            }
            return convertView;
        }
    }


    /**
     * An empty result type reloads without a resulttype parameter; setPercentageVisibilty is
     * passed through to decide whether the progress bar shows.
     */
    @Override
    public void onPulltoRefreshCalled(boolean setPercentageVisibilty) {
        loadData(true, "", setPercentageVisibilty);
    }

    @Override
    public void onRetryClicked() {
        super.onRetryClicked();
        loadData(false, "", true);
    }

    @Override
    public void refreshData() {
        loadData(true, "", true);
    }

    /**
     * Reloads with the given type, lowercased in the request URL, and uses it for trend image URLs
     * until the response's own type replaces it.
     */
    public void setResultType(String resultType) {
        loadData(true, resultType, true);
    }

    /**
     * Stores the table holder under a keyed tag so onGetViewCalled can find it on a recycled view.
     */
    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        BaseItemViewNew.CustomViewHolder viewHolder = (BaseItemViewNew.CustomViewHolder) getViewHolder(mLayoutId, parent);
        ThisViewHolder holder = new ThisViewHolder(viewHolder.itemView);
        // Set the ViewHolder to the tag
        viewHolder.itemView.setTag(R.id.view_stock_quarterly_results_item, holder);
        return viewHolder;
    }

    @Override
    public View onGetViewCalled(View convertView, ViewGroup parent, Object object, Boolean setPercentageVisibilty) {
        if (convertView == null) {
            convertView = super.getNewView(mLayoutId, parent);
            convertView.setTag(R.id.view_stock_quarterly_results_item, new ThisViewHolder(convertView));
        }
        // The holder was stored under this tag in onCreateHolder, or just above for a view newly
        // made by getNewView.
        mViewHolder = (ThisViewHolder) convertView.getTag(R.id.view_stock_quarterly_results_item);
        BusinessObjectNew businessObject = (BusinessObjectNew) object;
        super.getPopulatedView(convertView, parent, businessObject);
        // The unkeyed tag holds the bound object; keyed tags such as the holder are separate slots
        // and are not affected.
        convertView.setTag(object);
        mStock = (Stock) businessObject;
        // Every bind starts a new load for the bound stock.
        loadData(false, "", true);
        return convertView;

    }
}
