/*
 * Shows a table of a commodity's contracts by expiry date, filled from a feed whose URL is built
 * by putting the symbol into a URL template. onGetViewCalled binds the holder stored as a view tag
 * and starts loadData, which queues a cached feed request. On success the callback stores the
 * response's commodity list in arrayListData, and populateView installs a fresh MyTableAdapter on
 * the CustomTabularSheet; the adapter reads that list and the column labels. Pull-to-refresh,
 * retry and timed refresh all call loadData again with different flags, and populateView depends
 * on mViewHolder having been set by onGetViewCalled first.
 */
package com.et.market.views.itemviews;

import android.content.Context;
import android.database.DataSetObserver;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.et.market.R;
import com.et.market.feed.RootFeedManager;
import com.et.market.library.adapter.TableAdapter;
import com.et.market.library.controls.CustomTabularSheet;
import com.et.market.managers.FeedManager;
import com.et.market.managers.FeedParams;
import com.et.market.models.BusinessObjectNew;
import com.et.market.models.CommodityExpiryVsOtherContractsModel;
import com.et.market.models.CommodityNew;
import com.et.market.util.Utils;
import com.et.market.views.BaseViewHolder;

import java.util.ArrayList;

public class CommodityExpiryVsOtherContractsItemView extends BaseItemViewNew {

    /**
     * Assigned only in the success callback, right before populateView creates the adapter that
     * reads it.
     */
    private ArrayList<CommodityNew> arrayListData;
    /**
     * Header labels, indexed by the same column number that getViewType1 switches on.
     */
    private String[] arrColumns = null;

    private String symbol;
    /**
     * Equals arrColumns.length, so 6 here; every column from 0 to 5 has a case in getViewType1,
     * and a seventh label without a case would show an empty black cell.
     */
    private int TOTAL_COLUMN = 0;

    public CommodityExpiryVsOtherContractsItemView(Context context, String symbol) {
        super(context);
        this.symbol = symbol;
        arrColumns = new String[]{
                context.getString(R.string.price_per_unit_),
                context.getString(R.string.day_per_change),
                context.getString(R.string.week_per),
                context.getString(R.string.contract_per),
                context.getString(R.string.volume),
                context.getString(R.string.prem_per_dis),
        };

        TOTAL_COLUMN = arrColumns.length;

    }

    /**
     * Row -1 is the header row and column -1 is the fixed left column of expiry dates; getView and
     * getItemViewType both split on column < 0.
     */
    private class MyTableAdapter implements TableAdapter {

        /**
         * Colours are resolved once when the adapter is created, and the adapter is recreated on
         * each successful load.
         */
        int blackColorId = ContextCompat.getColor(mContext, R.color.black);
        int positiveColorId = ContextCompat.getColor(mContext, R.color.positive_text_color);
        int negativeColorId = ContextCompat.getColor(mContext, R.color.negative_text_color);

        @Override
        public int getColumnCount() {
            return TOTAL_COLUMN;
        }

        @Override
        public int getHeight(int row) {
            // Every row, header included, gets the same height.
            return mContext.getResources().getDimensionPixelSize(R.dimen.row_height);
        }

        @Override
        public int getRowCount() {
            return arrayListData.size();
        }

        @Override
        public View getView(int row, int column, final View convertView, ViewGroup parent) {
            View view;
            // The left column uses a left-aligned layout, so it must stay a separate view type
            // from the data cells for convertView reuse to give the right layout.
            if (column < 0) {    //view for first column
                view = getViewType0(row, column, convertView, parent);
            } else {             //view for all other columns
                view = getViewType1(row, column, convertView, parent);
            }

            return view;

        }

        @Override
        public int getWidth(int column) {
            return mContext.getResources().getDimensionPixelSize(R.dimen.row_width);
        }

        @Override
        public int getItemViewType(int row, int column) {
            // Must agree with the branch in getView: type 0 inflates view_table_textview_left and
            // type 1 inflates view_table_textview.
            return (column < 0) ? 0 : 1;
        }

        @Override
        public int getViewTypeCount() {
            return 2;
        }

        /**
         * Observers are ignored; new data reaches the sheet because populateView sets a new
         * adapter instead of notifying.
         */
        @Override
        public void registerDataSetObserver(DataSetObserver observer) {

        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver observer) {

        }

        private View getViewType0(int row, int column, View convertView, ViewGroup parent) {
            View view = convertView;
            if (view == null) {
                view = mInflater.inflate(R.layout.view_table_textview_left, null);
            }
            TextView tv = (TextView) view.findViewById(R.id.textview);
            String strValue = "";
            // A negative row is the header cell of the expiry column.
            if (row < 0) {
                strValue = mContext.getString(R.string.expiry);
            } else {
                strValue = arrayListData.get(row).getExpiryDate2();
            }
            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_SEMIBOLD, tv);
            tv.setTextColor(ContextCompat.getColor(mContext, R.color.black));
            tv.setText(strValue);

            return view;
        }

        private View getViewType1(int row, int column, View convertView, ViewGroup parent) {
            View view = convertView;
            if (view == null) {
                view = mInflater.inflate(R.layout.view_table_textview, null);
            }
            TextView tv = (TextView) view.findViewById(R.id.textview);
            String strValue = "";
            int colorId = blackColorId;
            // Each case starts with the header label and replaces it with the row's value when row
            // >= 0, so the same code draws the header and the body.
            switch (column) {
                case 0: {
                    strValue = arrColumns[column];
                    if (row >= 0) {
                        CommodityNew item = arrayListData.get(row);
                        // Price and unit are joined with a slash, so a price of 5000 with unit kg
                        // shows as 5000/kg.
                        strValue = item.getLastTradedPrice() + "/" + item.getPriceQuotationUnit();
                    }
                    colorId = blackColorId;
                }
                break;
                case 1: {
                    strValue = arrColumns[column];
                    if (row >= 0) {
                        CommodityNew item = arrayListData.get(row);
                        strValue = item.getPercentChange();
                    }
                    // The header stays black; a data cell is coloured by
                    // Utils.positiveNegativeColorCode applied to the same string it shows.
                    colorId = (row < 0) ? blackColorId : getColorId(arrayListData.get(row).getPercentChange());
                }
                break;
                case 2: {
                    strValue = arrColumns[column];
                    if (row >= 0) {
                        CommodityNew item = arrayListData.get(row);
                        strValue = item.getWeekPercentChange();
                    }
                    colorId = (row < 0) ? blackColorId : getColorId(arrayListData.get(row).getWeekPercentChange());
                }
                break;
                case 3: {
                    strValue = arrColumns[column];
                    if (row >= 0) {
                        CommodityNew item = arrayListData.get(row);
                        strValue = item.getContractPercentChange();
                    }
                    colorId = (row < 0) ? blackColorId : getColorId(arrayListData.get(row).getContractPercentChange());
                }
                break;
                case 4: {
                    strValue = arrColumns[column];
                    if (row >= 0) {
                        CommodityNew item = arrayListData.get(row);
                        strValue = item.getVolume();
                    }
                    colorId = blackColorId;
                }
                break;
                case 5: {
                    strValue = arrColumns[column];
                    if (row >= 0) {
                        CommodityNew item = arrayListData.get(row);
                        strValue = item.getDiscountPremium();
                    }
                    colorId = blackColorId;
                }
                break;
            }

            // The header row (-1) is set in semibold and data rows in regular weight.
            if (row == -1) {
                Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_SEMIBOLD, tv);
            } else {
                Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_REGULAR, tv);
            }

            tv.setTextColor(colorId);
            tv.setText(strValue);

            return view;
        }

        /**
         * Maps a value string to a colour resource through Utils and resolves it against mContext.
         */
        private int getColorId(String strColor) {
            return ContextCompat.getColor(mContext, Utils.positiveNegativeColorCode(strColor));
        }
    }

    /**
     * Holds the tabular sheet found in view_commodity_watch_item.
     */
    public class ThisViewHolder extends BaseViewHolder {
        CustomTabularSheet watchResults;

        public ThisViewHolder(View view) {
            watchResults = (CustomTabularSheet) view.findViewById(R.id.watchResults);
        }
    }

    private ThisViewHolder mViewHolder;
    private int mLayoutId = R.layout.view_commodity_watch_item;

    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // The holder returned to the RecyclerView is the base CustomViewHolder; ThisViewHolder
        // travels separately as a keyed tag.
        BaseItemViewNew.CustomViewHolder holder = (BaseItemViewNew.CustomViewHolder) getViewHolder(mLayoutId, parent);
        View view = holder.itemView;
        ThisViewHolder viewHolder = new ThisViewHolder(view);
        // onGetViewCalled reads the holder back with this same key, so the two ids must match.
        holder.itemView.setTag(R.id.view_commodity_detail_expiry_vs_other_contracts, viewHolder);
        return holder;
    }

    @Override
    public View onGetViewCalled(View view, ViewGroup parent, Object object, Boolean isMoreData) {
        if (view == null) {
            view = getNewView(mLayoutId, parent);
        }

        // Kept in a field because the feed callback and populateView reach the sheet only through
        // mViewHolder.
        mViewHolder = (ThisViewHolder) view.getTag(R.id.view_commodity_detail_expiry_vs_other_contracts);
        BusinessObjectNew row = (BusinessObjectNew) object;
        getPopulatedView(view, parent, row);
        // This uses the un-keyed tag, so it does not overwrite the holder stored under the keyed
        // tag.
        view.setTag(row);
        // Every bind starts a request: refresh on, no pull-to-refresh completion, progress bar
        // shown.
        loadData(true, false, true);
        return view;
    }


    /**
     * blnIsToBeRefreshed is passed to the feed params, forceFetch marks the call as a
     * pull-to-refresh to complete in the callbacks, and showProgress decides whether the progress
     * bar is shown.
     */
    private void loadData(final boolean blnIsToBeRefreshed, final boolean forceFetch, final boolean showProgress) {
        if (showProgress) {
            showProgressBar();
        }

        String strUrl = RootFeedManager.getInstance().getCommodityExpiryOthersUrl();
        if (!TextUtils.isEmpty(strUrl)) {
            // The "<symbol>" placeholder is filled only when the root feed gives a URL; an empty
            // URL is passed on unchanged.
            strUrl = strUrl.replace("<symbol>", symbol);
        }

        FeedParams params = new FeedParams(strUrl, CommodityExpiryVsOtherContractsModel.class, new Response.Listener<Object>() {
            @Override
            public void onResponse(Object response) {
                hideProgressBar();
                // Only onPulltoRefreshCalled passes forceFetch true, so only that path ends the
                // pull-to-refresh state.
                if (forceFetch) pullToRefreshCompleted();

                // A response of any other type is ignored: the progress bar is hidden, but the
                // table and the error view are left as they are.
                if (response != null && response instanceof CommodityExpiryVsOtherContractsModel) {
                    CommodityExpiryVsOtherContractsModel mutualFundsBlueChipBasedOnQuantityModel = (CommodityExpiryVsOtherContractsModel) response;
                    arrayListData = mutualFundsBlueChipBasedOnQuantityModel.getCommodities();
                    populateView();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                hideProgressBar();
                // On error the progress bar is hidden and a pull-to-refresh is marked completed.
                if (forceFetch) pullToRefreshCompleted();
                showErrorView(true);
            }
        });
        // Responses may be cached; isToBeRefreshed is passed the caller's flag, which every caller
        // in this class sets to true.
        params.setShouldCache(true);
        params.setTrackingCategory("Detail Feed");
        params.isToBeRefreshed(blnIsToBeRefreshed);
        FeedManager.getInstance().queueJob(params);
    }


    private void populateView() {
        // A new adapter per load is how the sheet learns of new rows, since the adapter keeps no
        // observers.
        mViewHolder.watchResults.setAdapter(new MyTableAdapter());
        if (getBaseViewNew() != null) {
            // Restarts the parent view's periodic refresh timer after each successful load, when a
            // parent view is present.
            getBaseViewNew().resetTimerToRefreshData();
        }
    }

    @Override
    public void onPulltoRefreshCalled(boolean showProgress) {
        // Pull-to-refresh is the only caller that sets forceFetch, and the progress bar follows
        // the caller's choice.
        loadData(true, true, showProgress);
    }

    @Override
    public void onRetryClicked() {
        // Retry after an error loads again with the progress bar shown.
        loadData(true, false, true);
    }

    @Override
    public void refreshData() {
        // Timed refresh loads again without a progress bar, so the table is replaced without a
        // visible spinner.
        loadData(true, false, false);
    }
}
