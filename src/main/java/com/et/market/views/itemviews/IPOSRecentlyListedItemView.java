/*
 * Loads a feed of recently listed IPOs from the URL given at construction and shows it as a table
 * with a fixed company-name column and six data columns. Binding, retry and pull-to-refresh all go
 * through loadData, which queues a request on the shared FeedManager. A successful response stores
 * the list in arrayListData, and populateView attaches a new MyTableAdapter to the sheet in the
 * most recently bound holder. MyTableAdapter builds header and body cells from arrayListData and
 * arrColumns, with index -1 standing for the header row or the fixed first column. Tapping a
 * company-name cell opens the IPO detail screen for that company.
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
import com.et.market.activities.BaseActivity;
import com.et.market.fragments.IPOsDetailFragment;
import com.et.market.library.adapter.TableAdapter;
import com.et.market.library.controls.CustomTabularSheet;
import com.et.market.managers.FeedManager;
import com.et.market.managers.FeedParams;
import com.et.market.models.BusinessObjectNew;
import com.et.market.models.IPOSRecentlyListedModel;
import com.et.market.models.NavigationControl;
import com.et.market.util.Utils;
import com.et.market.views.BaseViewHolder;
import com.et.market.views.BaseViewNew;

import java.util.ArrayList;

public class IPOSRecentlyListedItemView extends BaseItemViewNew {


    private int mLayoutId = R.layout.view_financial_performance;
    /**
     * Holder of the view most recently bound; the asynchronous response fills the sheet held here
     * when it arrives.
     */
    private ThisViewHolder mViewHolder;

    /**
     * Feed address; when it is empty, loadData requests nothing and the table stays blank.
     */
    private String mURL = null;
    /**
     * Header labels, one for each data column; their order must match the cases in getViewType1.
     */
    private String[] arrColumns = null;
    /**
     * Set to 6 by the constructor, as it is the length of arrColumns.
     */
    private int TOTAL_COLUMN = 0;
    /**
     * Stays null until the first non-empty response. The adapter is attached only after it is set,
     * so getRowCount never reads null.
     */
    private ArrayList<IPOSRecentlyListedModel.IPOSRecentlyListed> arrayListData = null;


    public IPOSRecentlyListedItemView(Context context, String url) {
        super(context);
        this.mURL = url;
        arrColumns = new String[]{context.getString(R.string.LISTING_DATE), context.getString(R.string.offer_price_no_qty), context.getString(R.string.current_price), context.getString(R.string.CHANGE_ABS), context.getString(R.string.HOLDING_PERIOD), context.getString(R.string.ANNUAL_RETURNS)};
        TOTAL_COLUMN = arrColumns.length;
    }

    @Override
    public void onPulltoRefreshCalled(boolean force) {
        // Pull-to-refresh reloads with the progress bar shown.
        loadData(force);
    }

    @Override
    public View onGetViewCalled(View convertView, ViewGroup parent, Object mObject, Boolean isReloadDone) {
        final View view = (convertView == null) ? super.getNewView(mLayoutId, parent) : convertView;
        mViewHolder = (ThisViewHolder) view.getTag(R.id.view_ipos_recently_listed_item);
        BusinessObjectNew mBusinessObjectNew = (BusinessObjectNew) mObject;
        super.getPopulatedView(view, parent, mBusinessObjectNew);
        view.setTag(mBusinessObjectNew);
        // Every bind queues a new request without a progress bar; the table fills in once the
        // response arrives.
        loadData(false);
        return view;
    }

    @Override
    public void onRetryClicked() {
        super.onRetryClicked();
        // Retry reloads with the progress bar shown.
        loadData(true);
    }

    private void loadData(boolean showProgress) {
        // Hides any earlier error view before the new attempt.
        showErrorView(false);
        if (!TextUtils.isEmpty(mURL)) {
            if (showProgress) {
                showProgressBar();
            }
            String url = mURL;
            FeedParams mFeedParams = new FeedParams(url, IPOSRecentlyListedModel.class, new Response.Listener<Object>() {

                @Override
                public void onResponse(Object object) {
                    // Only an IPOSRecentlyListedModel response ends the loading state here and can
                    // update the table.
                    if (object != null && object instanceof IPOSRecentlyListedModel) {
                        hideProgressBar();
                        pullToRefreshCompleted();
                        IPOSRecentlyListedModel mModel = (IPOSRecentlyListedModel) object;
                        // An empty or missing list leaves the data already on screen in place.
                        if (mModel.getIposRecentlyListeds() != null && mModel.getIposRecentlyListeds().size() > 0) {
                            arrayListData = mModel.getIposRecentlyListeds();
                            populateView();
                        }
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    hideProgressBar();
                    pullToRefreshCompleted();
                    // A failed request ends the loading state and shows the error view, which
                    // stays until the next loadData call hides it.
                    showErrorView(true);
                }
            });
            // The request is marked for caching and for refresh before it goes on the FeedManager
            // queue.
            mFeedParams.setShouldCache(true);
            mFeedParams.isToBeRefreshed(true);
            FeedManager.getInstance().queueJob(mFeedParams);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {

        CustomViewHolder mViewHolderNew = (CustomViewHolder) getViewHolder(mLayoutId, parent);
        ThisViewHolder mViewHolder = new ThisViewHolder(mViewHolderNew.itemView);
        mViewHolderNew.itemView.setTag(R.id.view_ipos_recently_listed_item, mViewHolder);

        return mViewHolderNew;
    }

    private void populateView() {
        // A new adapter on each successful load is how the sheet picks up fresh data, because the
        // adapter's observer hooks do nothing.
        mViewHolder.iposRecentlyListedResults.setAdapter(new MyTableAdapter());
    }


    private class ThisViewHolder extends BaseViewHolder {
        CustomTabularSheet iposRecentlyListedResults;

        public ThisViewHolder(View convertView) {
            iposRecentlyListedResults = (CustomTabularSheet) convertView.findViewById(R.id.financialPerformanceResults);
        }
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The tag is the list entry that getViewType0 sets on company-name cells; header cells
        // carry a null tag and fail the check below.
        IPOSRecentlyListedModel.IPOSRecentlyListed entryDataModel = (IPOSRecentlyListedModel.IPOSRecentlyListed) v.getTag();
        if (entryDataModel != null && !TextUtils.isEmpty(entryDataModel.getCompanyId())) {
            startFragment(entryDataModel);
        }
    }

    private void startFragment(IPOSRecentlyListedModel.IPOSRecentlyListed entryDataModel) {
        IPOsDetailFragment mFragment = new IPOsDetailFragment();
        BaseViewNew parentView = getBaseViewNew();
        // Copies a non-empty parent section from the containing view into this item's navigation
        // control before handing it to the detail screen.
        if (parentView != null) {
            NavigationControl mNavigationControl = parentView.getNavigationControl();
            if (mNavigationControl != null && !TextUtils.isEmpty(mNavigationControl.getParentSection()))
                this.mNavigationControl.setParentSection(mNavigationControl.getParentSection());
        }
        mFragment.setNavigationControl(this.mNavigationControl);
        // mContext must be a BaseActivity for the fragment switch that follows.
        mFragment.setCompanyId(entryDataModel.getCompanyId());
        ((BaseActivity)mContext).changeFragment(mFragment);
    }

    private class MyTableAdapter implements TableAdapter {

        @Override
        public int getRowCount() {
            // One body row for each loaded entry; the header row, index -1, comes on top of these.
            return arrayListData.size();
        }

        @Override
        public int getColumnCount() {
            return TOTAL_COLUMN;
        }

        @Override
        public int getViewTypeCount() {
            return 2;
        }

        @Override
        public int getItemViewType(int rowIndex, int columnIndex) {
            // Type 0 is the fixed company-name column at index -1, and type 1 is every data
            // column; e.g. cell (3, -1) shows a company name and cell (3, 2) a current price.
            return columnIndex < 0 ? 0 : 1;
        }

        @Override
        public View getView(int rowIndex, int columnIndex, View convertView, ViewGroup parent) {
            final int type = getItemViewType(rowIndex, columnIndex);
            return type == 0 ? getViewType0(rowIndex, columnIndex, convertView, parent) : getViewType1(rowIndex, columnIndex, convertView, parent);
        }

        private View getViewType0(int rowIndex, int columnIndex, View convertView, ViewGroup parent) {
            View mRow = convertView;
            if (mRow == null) mRow = mInflater.inflate(R.layout.view_table_etf_textview, null);

            TextView mTextView = (TextView) mRow.findViewById(R.id.etf_textview);
            View seperator = mRow.findViewById(R.id.seperator_line);
            // The shared cell layout's separator and add-to-my-stuff control are both hidden in
            // this table.
            seperator.setVisibility(View.GONE);
            View addToMyStuff = mRow.findViewById(R.id.add_to_my_stuff);
            addToMyStuff.setVisibility(View.GONE);
            // Row -1 is the header and gets the semibold face. Body rows get the regular face and
            // send their clicks to the outer onClick.
            if (rowIndex == -1) {
                Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_SEMIBOLD, mTextView);
            } else {
                Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_REGULAR, mTextView);
                mRow.setTag(arrayListData.get(rowIndex));
                mRow.setOnClickListener(IPOSRecentlyListedItemView.this);
            }
            String item = rowIndex < 0 ? mContext.getString(R.string.ipo_name) : arrayListData.get(rowIndex).getCompanyName();
            // Resetting the tag here clears it when a recycled body cell is reused as the header,
            // so its leftover click listener reads null and does nothing.
            mRow.setTag(rowIndex >= 0 ? arrayListData.get(rowIndex) : null);
            mTextView.setTextColor(ContextCompat.getColor(mContext, R.color.black));
            mTextView.setText(item);

            return mRow;
        }

        private View getViewType1(int rowIndex, int columnIndex, View convertView, ViewGroup parent) {
            View mRow = convertView;
            if (mRow == null) mRow = mInflater.inflate(R.layout.view_table_textview, null);

            TextView mTextView = (TextView) mRow.findViewById(R.id.textview);
            String item = "";
            // Each case shows the column's header label for row -1 and the matching field of the
            // entry for a body row; e.g. (-1, 4) shows the holding-period label and (2, 4) the
            // third entry's holding period. Any index outside 0 to 5 leaves the cell empty.
            switch (columnIndex) {
                case 0: {
                    item = arrColumns[columnIndex];
                    if (rowIndex >= 0) {
                        item = arrayListData.get(rowIndex).getListingDate();
                    }
                }
                break;
                case 1: {
                    item = arrColumns[columnIndex];
                    if (rowIndex >= 0) {
                        item = arrayListData.get(rowIndex).getOfferPrice();
                    }
                }
                break;
                case 2: {
                    item = arrColumns[columnIndex];
                    if (rowIndex >= 0) {
                        item = arrayListData.get(rowIndex).getLastTradedPrice();
                    }
                }
                break;
                case 3: {
                    item = arrColumns[columnIndex];
                    if (rowIndex >= 0) {
                        item = arrayListData.get(rowIndex).getPercentChange();
                    }
                }
                break;
                case 4: {
                    item = arrColumns[columnIndex];
                    if (rowIndex >= 0) {
                        item = arrayListData.get(rowIndex).getHoldingPeriod();
                    }
                }
                break;
                case 5: {
                    item = arrColumns[columnIndex];
                    if (rowIndex >= 0) {
                        item = arrayListData.get(rowIndex).getAnnualReturns();
                    }
                }
                break;

            }

            // Header cells are semibold and body cells regular, matching the first column.
            if (rowIndex == -1) {
                Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_SEMIBOLD, mTextView);
            } else {
                Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_REGULAR, mTextView);
            }
            mTextView.setText(item);
            mTextView.setTextColor(ContextCompat.getColor(mContext, R.color.black));
            return mRow;
        }

        @Override
        public int getWidth(int rowIndex) {
            // Index -1 gets the row_width_150 dimension, and every other index gets row_width_100.
            if (rowIndex == -1)
                return mContext.getResources().getDimensionPixelSize(R.dimen.row_width_150);
            else
                return mContext.getResources().getDimensionPixelSize(R.dimen.row_width_100);
        }

        @Override
        public int getHeight(int rowIndex) {
            // Every row, the header included, has the same height.
            return mContext.getResources().getDimensionPixelSize(R.dimen.row_height);
        }

        @Override
        public void registerDataSetObserver(DataSetObserver observer) {
        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver observer) {
        }

    }
}
