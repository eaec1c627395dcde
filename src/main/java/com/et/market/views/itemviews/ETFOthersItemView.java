/*
 * Fetches a list of ETF schemes from the URL given to setmURL and shows them in a
 * CustomTabularSheet through the inner MyTableAdapter. Binding the view, pull-to-refresh and retry
 * all go through loadData. loadData queues a FeedManager job, and a non-empty response is stored
 * in arrayListData before a fresh adapter is installed; an error or an empty list shows the error
 * view instead. The adapter builds the header row and the scheme-name column at index -1, and the
 * value cells from arrayListData. Each row's add button shows whether that scheme is on the
 * dashboard, and onClick toggles it through DBAdapter using tags stored on the button.
 */
package com.et.market.views.itemviews;

import android.content.Context;
import android.database.DataSetObserver;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.et.market.R;
import com.et.market.activities.BaseActivity;
import com.et.market.database.DBAdapter;
import com.et.market.database.DBDashboardModel;
import com.et.market.fragments.ETFDetailFragment;
import com.et.market.interfaces.OnQuerySuccessListener;
import com.et.market.interfaces.OnSaveSettingsListener;
import com.et.market.library.adapter.TableAdapter;
import com.et.market.library.controls.CustomTabularSheet;
import com.et.market.managers.FeedManager;
import com.et.market.managers.FeedParams;
import com.et.market.models.BusinessObjectNew;
import com.et.market.models.ETFOthersModel;
import com.et.market.models.NavigationControl;
import com.et.market.util.Utils;
import com.et.market.views.BaseViewHolder;
import com.et.market.views.BaseViewNew;

import java.util.ArrayList;

// Tabular sheet listing ETF schemes with their NAV and returns.
public class ETFOthersItemView extends BaseItemViewNew {

    /**
     * Row layout used by both onCreateHolder and onGetViewCalled, so both produce the same
     * structure.
     */
    private int mLayoutId = R.layout.view_financial_performance;

    /**
     * While this is null or empty, loadData only hides the error view and sends no request.
     */
    private String mURL = null;
    /**
     * Header labels for the six value columns; index i here is also case i in getViewType1, so NAV
     * is 0 and YTD is 5.
     */
    private String[] arrColumns = null;
    /**
     * Set once in the constructor to arrColumns.length (6) and returned by getColumnCount.
     */
    private int TOTAL_COLUMN = 0;

    /**
     * Schemes from the last non-empty response; table row r reads element r. populateView runs
     * only after this has been assigned.
     */
    private ArrayList<ETFOthersModel.SchemesByETFCategory> arrayListData = null;

    /**
     * Holds the tabular sheet from the row layout and is stored as a keyed tag on the row view.
     */
    private class ThisViewHolder extends BaseViewHolder {
        CustomTabularSheet etfOthersResults;

        public ThisViewHolder(View view) {
            etfOthersResults = (CustomTabularSheet) view
                    .findViewById(R.id.financialPerformanceResults);
        }
    }

    /**
     * Holder of the most recently bound view; populateView installs the adapter on this holder's
     * sheet.
     */
    private ThisViewHolder mViewHolder;

    public ETFOthersItemView(Context context) {
        super(context);

        // Resource strings are read once here, and their order fixes which model getter each
        // column shows.
        arrColumns = new String[]{ context.getString(R.string.nav),
                context.getString(R.string.one_day), context.getString(R.string.one_week),
                context.getString(R.string.one_month), context.getString(R.string.one_year),
                context.getString(R.string.ytd)};
        TOTAL_COLUMN = arrColumns.length;
    }

    /**
     * Supplies the label for the add and remove analytics events: the parent section of the host
     * view's navigation control, or "" when there is no host view, no control or an empty section.
     */
    private String getListingPath() {
        BaseViewNew baseViewNew = getBaseViewNew();
        if (null != baseViewNew) {
            NavigationControl nc = baseViewNew.getNavigationControl();
            if (null != nc && !TextUtils.isEmpty(nc.getParentSection())) {
                return nc.getParentSection();
            }
        }
        return "";
    }

    /**
     * Only a true flag shows the progress bar, but both callbacks hide it and complete
     * pull-to-refresh either way.
     */
    private void loadData(boolean isPulltoRefresh) {
        showErrorView(false);
        if (!TextUtils.isEmpty(mURL)) {
            if (isPulltoRefresh) {
                showProgressBar();
            }
            FeedParams params = new FeedParams(mURL, ETFOthersModel.class,
                    new Response.Listener<Object>() {
                        @Override
                        public void onResponse(Object response) {
                            // A response of any other type is ignored and leaves the view
                            // unchanged.
                            if (response != null && response instanceof ETFOthersModel) {

                                // Hide progress
                                hideProgressBar();
                                pullToRefreshCompleted();

                                ETFOthersModel model = (ETFOthersModel) response;
                                // A missing or empty scheme list is treated as an error, and the
                                // sheet keeps whatever adapter it already had.
                                if (model.getSchemesByETFCategories() != null && model
                                        .getSchemesByETFCategories().size() > 0) {
                                    // The list must be replaced before populateView, because the
                                    // new adapter reads arrayListData on every cell request.
                                    arrayListData = model.getSchemesByETFCategories();
                                    populateView();
                                } else {
                                    showErrorView(true);
                                }
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {

                    // Hide progress
                    hideProgressBar();
                    pullToRefreshCompleted();
                    showErrorView(true);
                }
            });
            // The job is marked cacheable and to be refreshed before FeedManager queues it;
            // results come back through the two listeners above.
            params.setShouldCache(true);
            params.isToBeRefreshed(true);
            FeedManager.getInstance().queueJob(params);
        }
    }

    /**
     * A new adapter is installed on every load instead of notifying the old one, because
     * MyTableAdapter ignores data-set observers.
     */
    private void populateView() {
        mViewHolder.etfOthersResults.setAdapter(new MyTableAdapter());
    }

    /**
     * Only the add-to-dashboard button is handled. The listener is cleared at once so repeated
     * taps do nothing while the save and database calls run. Each callback below, whether it
     * reports success or failure, reattaches this view as the listener.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.add_to_my_stuff) {
            v.setOnClickListener(null);
            // tag_save holds 1 for add and 0 for remove. It is set by the adapter's dashboard
            // lookup and flipped by the callbacks below.
            final int action = (int) v.getTag(R.string.tag_save);
            final Object businessObject = v.getTag(R.string.tag_business_object);
            if (null != businessObject) {
                final ETFOthersModel.SchemesByETFCategory etfCategory = (ETFOthersModel.SchemesByETFCategory) businessObject;
                // The scheme is saved with type code "9" and its id and short name. The local
                // dashboard table changes only after this save reports success.
                offlineSaveSettings(getSaveSettings(action, "9",
                        etfCategory.getSchemeId(), etfCategory.getShortName()), new OnSaveSettingsListener() {
                    @Override
                    public void onSuccess(String response) {
                        DBDashboardModel model = new DBDashboardModel();
                        model.id = etfCategory.getSchemeId();
                        model.type = "9";
                        // Action 1 adds the scheme to the dashboard table; any other value deletes
                        // it.
                        if (1 == action) {
                            DBAdapter.getInstance().updateDashboard(mContext, model,
                                    new OnQuerySuccessListener() {
                                        @Override
                                        public void onQuerySuccess(boolean isCheck,
                                                               final ImageView ivAdd) {
                                            ((AppCompatActivity)mContext).runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    if (!TextUtils.isEmpty(etfCategory.getSchemeId()))
                                                        setGoogleAnalyticsEvent("AddTo Eff","Listing",getListingPath(),Long.parseLong(etfCategory.getSchemeId()));
                                                    ivAdd.setImageResource(R.drawable.button_checked_on);
                                                    // Flipping the tag to 0 makes the next tap remove
                                                    // the scheme.
                                                    ivAdd.setTag(R.string.tag_save, 0);
                                                    ivAdd.setOnClickListener(ETFOthersItemView.this);
                                                }
                                            });
                                        }

                                        @Override
                                        public void onQueryFailed(ImageView view) {
                                            view.setOnClickListener(ETFOthersItemView.this);
                                        }
                                    }, (ImageView) v);
                        } else {
                            DBAdapter.getInstance().deleteDashboardSingleItem(mContext, model,
                                    new OnQuerySuccessListener() {
                                        @Override
                                        public void onQuerySuccess(boolean isCheck, ImageView view) {
                                            if (!TextUtils.isEmpty(etfCategory.getSchemeId())){
                                                setGoogleAnalyticsEvent("RemoveFrom Etf", "Listing", getListingPath(), Long.parseLong(etfCategory.getSchemeId()));
                                            }
                                            view.setImageResource(R.drawable.add_to_my_stuff);
                                            // Flipping the tag back to 1 makes the next tap add
                                            // the scheme again.
                                            view.setTag(R.string.tag_save, 1);
                                            view.setOnClickListener(ETFOthersItemView.this);
                                        }

                                        @Override
                                        public void onQueryFailed(ImageView view) {
                                            view.setOnClickListener(ETFOthersItemView.this);
                                        }
                                    }, (ImageView) v);
                        }
                    }

                    @Override
                    public void onFail() {
                        v.setOnClickListener(ETFOthersItemView.this);
                    }
                });
            }
        }
    }

    /**
     * Stores the ThisViewHolder under R.id.view_etf_others_item, the same key onGetViewCalled
     * reads back.
     */
    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        BaseItemViewNew.CustomViewHolder holder;

        holder = (BaseItemViewNew.CustomViewHolder) getViewHolder(this.mLayoutId, parent);
        ThisViewHolder viewHolder = new ThisViewHolder(holder.itemView);
        holder.itemView.setTag(R.id.view_etf_others_item, viewHolder);
        return holder;
    }

    /**
     * Binds the row and then requests the feed again, with the progress bar shown, on every bind.
     */
    @Override
    public View onGetViewCalled(View convertView, ViewGroup parent, Object object,
                                Boolean isLast) {

        View view;

        if (convertView == null) {
            convertView = super.getNewView(mLayoutId, parent);
        }
        view = convertView;
        mViewHolder = (ThisViewHolder) view.getTag(R.id.view_etf_others_item);
        BusinessObjectNew mObj = (BusinessObjectNew) object;
        super.getPopulatedView(view, parent, mObj);
        // The plain tag holds the bound object, while the holder stays under its keyed tag, so the
        // two do not overwrite each other.
        view.setTag(mObj);

        // Load Data
        loadData(true);
        return view;
    }

    /**
     * Passes the pull-to-refresh flag straight through, so only a true value shows the progress
     * bar.
     */
    @Override
    public void onPulltoRefreshCalled(boolean isPulltoRefresh) {
        loadData(isPulltoRefresh);
    }

    /**
     * A retry always reloads with the progress bar shown.
     */
    @Override
    public void onRetryClicked() {
        super.onRetryClicked();
        loadData(true);
    }

    /**
     * Only stores the address; loading starts at the next bind, refresh or retry.
     */
    public void setmURL(String url) {
        this.mURL = url;
    }

    /**
     * Adapter for the tabular sheet. Index -1 is the header row when used as a row and the
     * scheme-name column when used as a column. Columns 0 to 5 hold the values named in
     * arrColumns.
     */
    private class MyTableAdapter implements TableAdapter {

        /**
         * Registration is ignored; new data reaches the sheet through the new adapter that
         * populateView installs.
         */
        @Override
        public void registerDataSetObserver(DataSetObserver observer) {
        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver observer) {
        }

        /**
         * A negative column gets the name cell with its add button, and any other column gets a
         * plain value cell. This split matches getItemViewType, so a recycled view always has the
         * right layout.
         */
        @Override
        public View getView(final int row, int column, View convertView, ViewGroup parent) {
            if (column < 0)
                return getViewType0(row, column, convertView, parent);
            else
                return getViewType1(row, column, convertView, parent);
        }

        private View getViewType0(final int row, int column, View convertView, ViewGroup parent) {
            TextView textView;
            View seperator;
            ImageView addButton;
            String msg;

            if (convertView == null)
                convertView = mInflater.inflate(R.layout.view_table_etf_textview, null);

            textView = (TextView) convertView.findViewById(R.id.etf_textview);
            seperator = convertView.findViewById(R.id.seperator_line);
            addButton = (ImageView) convertView.findViewById(R.id.add_to_my_stuff);

            // The header name cell has no add button or separator and uses the semibold font.
            if (row == -1) {
                addButton.setVisibility(View.GONE);
                seperator.setVisibility(View.GONE);
                Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_SEMIBOLD, textView);
            } else {
                addButton.setVisibility(View.VISIBLE);
                seperator.setVisibility(View.VISIBLE);
                Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_REGULAR, textView);


                // Rows without a scheme id skip the dashboard lookup, so their button gets no tags
                // or click listener here.
                if (!TextUtils.isEmpty(arrayListData.get(row).getSchemeId())) {
                    DBDashboardModel model = new DBDashboardModel();
                    model.id = arrayListData.get(row).getSchemeId();
                    model.type = "9";

                    // The lookup sets the button image, the tag_save action (1 to add, 0 to
                    // remove) and the scheme object, then reattaches onClick. A failed lookup is
                    // handled as if the scheme were not yet added.
                    DBAdapter.getInstance().isAddedToDashboard(mContext, model,
                            new OnQuerySuccessListener() {
                                @Override
                                public void onQuerySuccess(boolean isCheck, ImageView view) {
                                    if (!isCheck) {
                                        view.setImageResource(R.drawable.add_to_my_stuff);
                                        view.setTag(R.string.tag_save, 1);
                                    } else {
                                        view.setImageResource(R.drawable.button_checked_on);
                                        view.setTag(R.string.tag_save, 0);
                                    }
                                    view.setTag(R.string.tag_business_object,
                                            arrayListData.get(row));
                                    view.setOnClickListener(ETFOthersItemView.this);
                                }

                                @Override
                                public void onQueryFailed(ImageView view) {
                                    view.setImageResource(R.drawable.add_to_my_stuff);
                                    view.setTag(R.string.tag_business_object,
                                            arrayListData.get(row));
                                    view.setTag(R.string.tag_save, 1);
                                    view.setOnClickListener(ETFOthersItemView.this);
                                }
                            }, addButton);
                }

                // Utils.positiveNegativeColorCode picks the separator colour from the row's latest
                // NAV string.
                seperator.setBackgroundColor
                        (ContextCompat.getColor(mContext, Utils.positiveNegativeColorCode(
                                arrayListData.get(row).getLatestNav())));
            }
            // The header shows the scheme_name label, and a data row shows the scheme's short
            // name.
            if (row < 0)
                msg = mContext.getString(R.string.scheme_name);
            else
                msg = arrayListData.get(row).getShortName();

            // The cell is tagged with its scheme, or with null for the header.
            convertView.setTag(row < 0 ? null :
                    arrayListData.get(row));
            textView.setTextColor(ContextCompat.getColor(mContext, R.color.black));
            textView.setText(msg);
            // Tapping a name opens ETFDetailFragment with the scheme id under the key "bundle etf
            // scheme Id". First, the shared mNavigationControl takes the host's parent section
            // when both controls exist and that section is non-empty.
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The header row (-1) has no scheme to open
                    if (row >= 0 && !TextUtils.isEmpty(arrayListData.get(row).getSchemeId())) {
                        ETFDetailFragment fragment = new ETFDetailFragment();
                        Bundle bundle = new Bundle();
                        bundle.putString("bundle etf scheme Id", arrayListData.get(row).getSchemeId());
                        fragment.setArguments(bundle);
                        BaseViewNew baseViewNew = getBaseViewNew();
                        if (null != baseViewNew) {
                            NavigationControl nc = baseViewNew.getNavigationControl();
                            if (null != mNavigationControl
                                    && null != nc
                                    && !TextUtils.isEmpty(nc
                                    .getParentSection())) {
                                mNavigationControl.setParentSection(nc
                                        .getParentSection());
                            }
                        }
                        fragment.setNavigationControl(mNavigationControl);
                        ((BaseActivity) mContext).changeFragment(fragment, null, false, false);
                    }

                }
            });

            return convertView;
        }


        /**
         * The column index chooses both the header label and the model getter. For example, column
         * 3 shows arrColumns[3] on row -1 and arrayListData.get(2).getR1Month() on row 2. A column
         * outside 0 to 5 leaves msg as "".
         */
        private View getViewType1(int row, int column, View convertView, ViewGroup parent) {
            TextView textView;
            String msg = "";


            if (convertView == null) {
                convertView = mInflater
                        .inflate(R.layout.view_table_textview, null);
            }

            textView = (TextView) convertView.findViewById(R.id.textview);

            switch (column) {
                case 0:
                    msg = row < 0 ? arrColumns[column] : arrayListData.get(row).getLatestNav();
                    break;
                case 1:
                    msg = row < 0 ? arrColumns[column] : arrayListData.get(row).getR1Day();
                    break;
                case 2:
                    msg = row < 0 ? arrColumns[column] : arrayListData.get(row).getR1Week();
                    break;
                case 3:
                    msg = row < 0 ? arrColumns[column] : arrayListData.get(row).getR1Month();
                    break;
                case 4:
                    msg = row < 0 ? arrColumns[column] : arrayListData.get(row).getR1Year();

                    break;
                case 5:
                    msg = row < 0 ? arrColumns[column] : arrayListData.get(row).getRytd();
                    break;

            }

            // Header text is shown as it is, and data values go through Utils.formatFloat. This
            // test checks for row -1 while the switch checks row < 0, and the two agree because -1
            // is the only negative row.
            if (row == -1) {
                Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_SEMIBOLD, textView);
                textView.setText(msg);
            } else {
                Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_REGULAR, textView);
                textView.setText(Utils.formatFloat(msg, 4));
            }

            textView.setTextColor(ContextCompat.getColor(mContext, R.color.black));

            return convertView;
        }

        /**
         * The two view types must stay in step with getView's split and with getViewTypeCount.
         */
        @Override
        public int getItemViewType(int row, int column) {

            if (column < 0)
                return 0;
            else
                return 1;
        }

        @Override
        public int getViewTypeCount() {
            return 2;
        }

        /**
         * The name column (-1) uses the wider row_width_200, and every value column uses
         * row_width_100.
         */
        @Override
        public int getWidth(int column) {
            if (column == -1)
                return mContext.getResources().getDimensionPixelSize(
                        R.dimen.row_width_200);
            else
                return mContext.getResources().getDimensionPixelSize(
                        R.dimen.row_width_100);
        }

        /**
         * Counts only the value columns 0 to 5; the name column at -1 is handled separately.
         */
        @Override
        public int getColumnCount() {
            return TOTAL_COLUMN;
        }

        /**
         * Every row, including the header, uses the same height.
         */
        @Override
        public int getHeight(int row) {
            return mContext.getResources().getDimensionPixelSize(
                    R.dimen.row_height);
        }

        /**
         * Counts the schemes only; the header row at -1 is not included.
         */
        @Override
        public int getRowCount() {
            return arrayListData.size();
        }
    }

}
