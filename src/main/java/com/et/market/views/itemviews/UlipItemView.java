/*
 * Renders a table of ULIP schemes, one row each, with NAV, date, change, percent change and return
 * columns, filtered by a company dropdown and a period dropdown. onGetViewCalled binds a
 * ThisViewHolder, whose construction starts the company-list fetch, and fills the table through
 * MyTableAdapter, which reads the shared arrayListCompany field whenever a cell is drawn. Tapping
 * a dropdown opens a bottom-sheet Dialog whose rows come from DialogListAdapter. Picking a row
 * runs onClickListener, which rewrites query parameters in mUrl and queues a feed request. The
 * response replaces arrayListCompany and sets the adapter again. setDefaultUrl must supply mUrl
 * before refreshData or any dropdown pick, because both parse it.
 */
package com.et.market.views.itemviews;

import android.app.Dialog;
import android.content.Context;
import android.database.DataSetObserver;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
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
import com.et.market.models.Ulip;
import com.et.market.models.UlipCompanyDDModel;
import com.et.market.models.UlipModel;
import com.et.market.util.Utils;
import com.et.market.views.BaseViewHolder;
import com.et.market.views.UlipViewNew;

import java.util.ArrayList;
import java.util.regex.Matcher;

public class UlipItemView extends BaseItemViewNew {

    /**
     * Holder of the most recently bound view; the dialog handlers and network callbacks all write
     * to this one, so they update whichever view was bound last.
     */
    private ThisViewHolder mViewHolder;
    private String[] arrColumns = null;
    /**
     * Set in the constructor to the length of arrColumns, which is 5, and returned as the table's
     * column count; data columns are numbered 0 to 4, with -1 used for the scheme-name column.
     */
    private int TOTAL_COLUMN = 0;
    private int mLayoutId = R.layout.item_view_ulip;
    private UlipViewNew mUlipViewNew;
    /**
     * Display labels for the period dropdown; index i here pairs with index i in
     * periodArrayvalues, and mSelectedPeriodIndex indexes both lists.
     */
    ArrayList<String> periodArray = new ArrayList<String>() {
        {
            add(getResources().getString(R.string.SixMonths));
            add(getResources().getString(R.string.OneYears));
            add(getResources().getString(R.string.TwoYears));
            add(getResources().getString(R.string.ThreeYears));
            add(getResources().getString(R.string.FiveYears));
        }
    };
    /**
     * Values written into the url's period parameter, e.g. index 1 gives r1year.
     */
    ArrayList<String> periodArrayvalues = new ArrayList<String>() {
        {
            add("r6month");
            add("r1year");
            add("r2year");
            add("r3year");
            add("r5year");
        }
    };
    /**
     * Label of the chosen company. It holds the full name when set by the company-list load and
     * the short name when picked from the dialog, because the dialog lists short names. It stays
     * null until one of those happens.
     */
    private String mSelectedUlipCompany = null;
    /**
     * Starts at 1, the one-year entry, matching the label that ThisViewHolder sets.
     */
    private int mSelectedPeriodIndex = 1;

    private MyTableAdapter tableAdapter;
    private ArrayList<UlipCompanyDDModel.UlipCompany> arrayListUlipCompany;
    private ArrayList<String> arrayListCompanyName;
    private ArrayList<Ulip> arrayListCompany;
    private Dialog dialog;
    private RecyclerView rv;
    private String mUrl;
    /**
     * Shared click handler for every dialog row; the row's tags say which dropdown opened the
     * dialog and which position was picked.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {

            if (view.getId() == R.id.filter_heading) {
                // type of TV Clicked
                if ((Integer) view.getTag(R.id.text_view_id) == R.id.dd_ulip_period) {
                    mViewHolder.ddTvPeriod.setText(view.getTag().toString());
                    mSelectedPeriodIndex = (Integer) view.getTag(R.id.period_position);
                    requestPeriodFiteredData();
                } else if ((Integer) view.getTag(R.id.text_view_id) == R.id.dd_ulip_company) {
                    mSelectedUlipCompany = view.getTag().toString();
                    mViewHolder.ddTvUlipCompany.setText(mSelectedUlipCompany);
                    // Picking a company resets the period to one year (index 1) in both the label
                    // and the stored index, and requestData(String) rewrites both companyid and
                    // the period in mUrl, so the label matches the fetched period.
                    mViewHolder.ddTvPeriod.setText(R.string.OneYears);
                    mSelectedPeriodIndex = 1;
                    // The dialog lists arrayListCompanyName, built in the same order as
                    // arrayListUlipCompany, so the row position selects the matching company
                    // entry.
                    int mSelectedCompanyPosition = (Integer) view.getTag(R.id.period_position);
                    requestData(arrayListUlipCompany.get(mSelectedCompanyPosition).getCompanyId());
                }
                // Hidden rather than dismissed; the next dropdown tap builds a new Dialog and
                // overwrites this field.
                if (dialog != null && dialog.isShowing()) {
                    dialog.hide();
                }

                // Reported after either kind of choice, using the updated company and period.
                setGAOnddChanged();
            }
        }
    };

    /**
     * Builds the five column titles from string resources; their order fixes the column indices
     * handled in getViewType1.
     */
    public UlipItemView(Context context, UlipViewNew ulipViewNew) {
        super(context);
        mUlipViewNew = ulipViewNew;
        TOTAL_COLUMN = (arrColumns =
                new String[]{context.getString(R.string.NAV), context.getString(R.string.date), context.getString(R.string.change), context.getString(R.string.per_change), context.getString(R.string.abs_returns)}).length;

    }


    /**
     * Position of the company whose id is in the current url, or 0 if none matches.
     */
    private int getSelectedCompanyPositionCorrespondingUlipsAPI() {
        if ((arrayListUlipCompany != null && arrayListUlipCompany.size() > 0) && !TextUtils.isEmpty(mUrl)) {
            Uri uri = Uri.parse(mUrl);
            // Example: a url ending ?companyid=7&period=r1year yields "7", which is compared
            // against each entry's getCompanyId().
            String companyId = uri.getQueryParameter("companyid");
            if (!TextUtils.isEmpty(companyId)) {
                for (int i = 0; i < arrayListUlipCompany.size(); i++) {
                    UlipCompanyDDModel.UlipCompany entity = arrayListUlipCompany.get(i);
                    if (entity != null && companyId.equals(entity.getCompanyId())) {
                        return i;
                    }
                }
            }
        }
        // Also the fallback when the list has not loaded, mUrl is empty or no entry matches, so
        // the caller gets a usable index into a non-empty list.
        return 0;
    }

    /**
     * Opens the company picker as a bottom sheet. id is the clicked dropdown's view id, and it is
     * tagged onto every row so that onClickListener knows which dropdown a pick belongs to.
     */
    private void handleDDCompanyList(int id) {

        View view = LayoutInflater.from(mContext).inflate(R.layout.bottom_sheet_dialog, null);
        dialog = new Dialog(getContext(), R.style.DialogSlideAnim);
        dialog.setContentView(view);
        dialog.setCancelable(true);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        // Fixed at 70 percent of screen height, e.g. 1400 px on a 2000 px screen; the period sheet
        // instead wraps its five rows.
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, (int) ((Utils.getScreenHeight(mContext)) * 0.7));
        rv = (RecyclerView) view.findViewById(R.id.lv_filters);
        rv.setLayoutManager(new LinearLayoutManager(mContext));

        DialogListAdapter dialogAdapter = new DialogListAdapter();
        // If the company list has not loaded, arrayListCompanyName is null, getItemCount returns 0
        // and the sheet opens empty.
        dialogAdapter.setDialogItems(arrayListCompanyName, id);
        rv.setAdapter(dialogAdapter);
        dialog.show();
    }

    /**
     * Same sheet as the company picker, filled with the period labels and sized to its content.
     */
    private void handleDDPeriod(int id) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.bottom_sheet_dialog, null);
        dialog = new Dialog(getContext(), R.style.DialogSlideAnim);
        dialog.setContentView(view);
        dialog.setCancelable(true);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        rv = (RecyclerView) view.findViewById(R.id.lv_filters);
        rv.setLayoutManager(new LinearLayoutManager(mContext));

        DialogListAdapter acdapter = new DialogListAdapter();
        acdapter.setDialogItems(periodArray, id);
        rv.setAdapter(acdapter);
        dialog.show();

    }


    /**
     * Fetches the company dropdown entries each time a ThisViewHolder is built; the response is
     * cached and not forced to refresh.
     */
    private void loadCompanyList() {
        String url = RootFeedManager.getInstance().getddUlipCompanyListUrl();
        if (!TextUtils.isEmpty(url)) {
            FeedParams feedParams = new FeedParams(url, UlipCompanyDDModel.class, new Response.Listener<Object>() {
                @Override
                public void onResponse(Object response) {
                    if (response != null && response instanceof UlipCompanyDDModel) {
                        UlipCompanyDDModel ulipCompanyDDModel = (UlipCompanyDDModel) response;
                        arrayListUlipCompany = (ulipCompanyDDModel.getUlipCompanyArrayList());
                        // Rebuilt on each response as a list of short names, kept in the same
                        // order as arrayListUlipCompany.
                        arrayListCompanyName = new ArrayList<>();
                        if (arrayListUlipCompany.size() > 0) {
                            for (int i = 0; i < arrayListUlipCompany.size(); i++) {
                                arrayListCompanyName.add(arrayListUlipCompany.get(i).getCompanyShortName());
                            }
                            // A company already chosen from the dialog is kept; otherwise the
                            // entry named in mUrl's companyid is shown, or the first entry when
                            // none matches.
                            if (TextUtils.isEmpty(mSelectedUlipCompany)) {
                                UlipCompanyDDModel.UlipCompany choice = arrayListUlipCompany.get(getSelectedCompanyPositionCorrespondingUlipsAPI());
                                mSelectedUlipCompany = choice.getCompanyName();
                            }
                            mViewHolder.ddTvUlipCompany.setText(mSelectedUlipCompany);
                        }
                    }
                }
            }, new com.android.volley.Response.ErrorListener() {
                // On failure the lists and the company label are left as they were.
                @Override
                public void onErrorResponse(VolleyError error) {

                }
            });
            feedParams.setShouldCache(true);
            feedParams.isToBeRefreshed(false);
            FeedManager.getInstance().queueJob(feedParams);
        }
    }

    /**
     * A recycled view keeps the holder stored under view_index_header_item. A new view gets a new
     * holder, which also triggers loadCompanyList.
     */
    @Override
    public View onGetViewCalled(View view, ViewGroup viewGroup, Object object, Boolean isFromConvertedView) {
        if (view == null) {
            view = super.getNewView(mLayoutId, viewGroup);
            view.setTag(R.id.view_index_header_item, new ThisViewHolder(view));
        }
        mViewHolder = (ThisViewHolder) view.getTag(R.id.view_index_header_item);
        BusinessObjectNew businessObject = (BusinessObjectNew) object;
        super.getPopulatedView(view, viewGroup, businessObject);
        view.setTag(businessObject);

        // ulip data list
        arrayListCompany = ((UlipModel) businessObject).getUlipItems() != null ? ((UlipModel) businessObject).getUlipItems() : new ArrayList<Ulip>();
        // Draws the table from arrayListCompany, which was just set to the model's items, or to an
        // empty list when the model has none.
        populateView();

        return view;
    }

    /**
     * Builds a fresh adapter on each bind; it holds no rows itself and reads arrayListCompany each
     * time the sheet asks for a cell.
     */
    private void populateView() {
        tableAdapter = new MyTableAdapter();
        if (arrayListCompany != null) {
            mViewHolder.ulipResults.setAdapter(tableAdapter);
        }
    }

    /**
     * Builds a holder for recycler use and stores a ThisViewHolder on the item view under the same
     * tag key that onGetViewCalled reads.
     */
    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        BaseItemViewNew.CustomViewHolder customViewHolder = (BaseItemViewNew.CustomViewHolder) getViewHolder(mLayoutId, parent);
        ThisViewHolder thisViewHolder = new ThisViewHolder(customViewHolder.itemView);
        customViewHolder.itemView.setTag(R.id.view_index_header_item, thisViewHolder);
        return customViewHolder;
    }

    /**
     * Routes taps on the two dropdowns, registered by ThisViewHolder, to the matching sheet.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.dd_ulip_period:
                handleDDPeriod(R.id.dd_ulip_period);
                break;
            case R.id.dd_ulip_company:
                handleDDCompanyList(R.id.dd_ulip_company);
                break;
        }
    }

    /**
     * Must be called before refreshData or any dropdown pick, because both parse mUrl. The
     * dropdown handlers edit this string in place, so later refreshes fetch the last chosen
     * filters.
     */
    public void setDefaultUrl(String url) {
        mUrl = url;
    }

    @Override
    public void refreshData() {
        // Refetches the current filters without the inline progress bar; both listeners still call
        // pullToRefreshComplete.
        requestData(mUrl, false);
    }

    /**
     * Called with the chosen company's id; the period written comes from mSelectedPeriodIndex,
     * which the caller has already reset to 1.
     */
    private void requestData(String companyId) {
        Uri uri = Uri.parse(mUrl);
        String companyIdKey = uri.getQueryParameter("companyid");
        if (companyIdKey != null) {
            // Only the companyid value is swapped, and the period is set to the selected index.
            // If the url has no companyid parameter, nothing is requested.
            mUrl = mUrl.replaceFirst("([?&]companyid=)[^&#]*", "$1" + Matcher.quoteReplacement(companyId));
            // Example: ...?companyid=12&period=r6month with id 34 becomes
            // ...?companyid=34&period=r1year. quoteReplacement keeps a $ or a backslash in the id
            // literal, and the period values contain neither.
            mUrl = mUrl.replaceFirst("([?&]period=)[^&#]*", "$1" + periodArrayvalues.get(mSelectedPeriodIndex));
            requestData(mUrl, true);
        }
    }

    /**
     * Rewrites only the period parameter to the value at mSelectedPeriodIndex; a url without a
     * period parameter requests nothing.
     */
    private void requestPeriodFiteredData() {
        Uri uri = Uri.parse(mUrl);
        String periodKey = uri.getQueryParameter("period");
        if (periodKey != null) {
            mUrl = mUrl.replaceFirst("([?&]period=)[^&#]*", "$1" + periodArrayvalues.get(mSelectedPeriodIndex));
            requestData(mUrl, true);
        }
    }

    /**
     * The parameter shadows the field: the url fetched is the one passed in, and the mUrl field is
     * not changed here.
     */
    private void requestData(String mUrl, boolean showProgress) {
        if (showProgress) {
            mViewHolder.progressBar.setVisibility(View.VISIBLE);
        }
        FeedParams feedParams = new FeedParams(mUrl, UlipModel.class, new Response.Listener<Object>() {
            @Override
            public void onResponse(Object response) {
                if (response != null && response instanceof UlipModel) {
                    // The progress bar and pull-to-refresh state are cleared on a usable
                    // response, and also by the error listener on failure.
                    mViewHolder.progressBar.setVisibility(View.GONE);
                    mUlipViewNew.pullToRefreshComplete();
                    UlipModel ulipModel = (UlipModel) response;
                    // Replaces the rows the adapter reads. Setting the same adapter again is what
                    // makes the sheet redraw, because the adapter ignores data-set observers.
                    arrayListCompany = ulipModel.getUlipItems() != null ? ulipModel.getUlipItems() : new ArrayList<Ulip>();
                    if (arrayListCompany != null) {
                        mViewHolder.ulipResults.setAdapter(tableAdapter);
                    }

                }
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                mViewHolder.progressBar.setVisibility(View.GONE);
                mUlipViewNew.pullToRefreshComplete();
            }
        });
        feedParams.isToBeRefreshed(true);
        FeedManager.getInstance().queueJob(feedParams);
    }


    /**
     * Supplies CustomTabularSheet with cells. Column -1 is the scheme-name column and row -1 is
     * the header row, so cell (-1,-1) holds the scheme-name title.
     */
    private class MyTableAdapter implements TableAdapter, View.OnClickListener {

        /**
         * Colors are resolved once, when the adapter is built.
         */
        int blackColorId = ContextCompat.getColor(mContext, R.color.black);
        int positiveColorId = ContextCompat.getColor(mContext, R.color.green_up_down_color);
        int negativeColorId = ContextCompat.getColor(mContext, R.color.red_up_down_color);

        /**
         * Observers are not tracked; new data reaches the sheet only when the adapter is set
         * again.
         */
        @Override
        public void registerDataSetObserver(DataSetObserver observer) {
        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver observer) {
        }

        @Override
        public int getRowCount() {
            // Counts data rows only; the header row is addressed as -1 and is not part of this
            // count.
            return arrayListCompany.size();
        }

        @Override
        public int getColumnCount() {
            return TOTAL_COLUMN;
        }

        @Override
        public View getView(int row, int column, View convertView, ViewGroup parent) {
            // view for scheme name column
            if (column < 0) {
                // A negative column selects the scheme-name layout, matching type 0 in
                // getItemViewType.
                return getViewType0(row, column, convertView, parent);
            } else {
                return getViewType1(row, column, convertView, parent);
            }
        }

        @Override
        public int getWidth(int column) {
            // The scheme-name column is wider than the data columns.
            if (column == -1) {
                return mContext.getResources().getDimensionPixelSize(R.dimen.row_width);
            } else {
                return mContext.getResources().getDimensionPixelSize(R.dimen.row_width_100);
            }
        }

        @Override
        public int getHeight(int row) {
            return mContext.getResources().getDimensionPixelSize(R.dimen.row_height);
        }

        /**
         * Row -1 shows the scheme_name title on the header background. Data rows are white,
         * clickable and tagged with their Ulip, so onClick can show the name.
         */
        private View getViewType0(int row, final int column, View convertview, ViewGroup parent) {
            View view = convertview;
            if (view == null) {
                view = mInflater.inflate(R.layout.view_table_textview_ulip, null);
            }

            TextView textview = (TextView) view.findViewById(R.id.textview);
            String text = row < 0 ? mContext.getString(R.string.scheme_name) : arrayListCompany.get(row).getSchemeName();

            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_SEMIBOLD, textview);
            textview.setText(text);
            if (row >= 0) {
                view.setOnClickListener(this);
                view.setTag(arrayListCompany.get(row));
                view.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
            } else {
                view.setBackgroundColor(ContextCompat.getColor(mContext, R.color.market_section_header));
            }

            return view;

        }

        /**
         * Fills a data column. Row -1 keeps the column title from arrColumns, and other rows
         * format the field for that column. Only change and percent change get a sign color.
         */
        private View getViewType1(int row, final int column, View convertview, ViewGroup parent) {
            View view = convertview;
            if (view == null) {
                view = mInflater.inflate(R.layout.view_table_textview, null);
            }

            TextView cellTextView = (TextView) view.findViewById(R.id.textview);

            // header row shows the column title
            String returnString = arrColumns[column];

            // Stays black unless a change column overrides it below.
            int colorId = blackColorId;
            switch (column) {

                case 0:
                    if (row >= 0) {
                        returnString = getValue(arrayListCompany.get(row).getCurrentNavAmount());
                    }
                    break;
                case 1:
                    if (row >= 0) {
                        returnString = arrayListCompany.get(row).getCurrentNavDateString();
                    }
                    break;
                case 2:
                    if (row >= 0) {
                        returnString = getValue(arrayListCompany.get(row).getChange());
                    }
                    // The header cell stays black; data cells are colored by the sign of the raw
                    // string, e.g. "-0.42" gives red and "0" gives green.
                    colorId = row < 0 ? blackColorId : getColorId(arrayListCompany.get(row).getChange());
                    break;
                case 3:
                    if (row >= 0) {
                        returnString = getValue(arrayListCompany.get(row).getPercentChange());
                    }
                    colorId = row < 0 ? blackColorId : getColorId(arrayListCompany.get(row).getPercentChange());
                    break;
                case 4:
                    if (row >= 0) {
                        returnString = getReturnValue(arrayListCompany.get(row));
                    }
                    break;
                default:
                    returnString = "";
                    break;
            }

            // Header cells use the semibold font on the section-header background; data cells use
            // the regular font on white.
            if (row == -1) {
                Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_SEMIBOLD, cellTextView);
                view.setBackgroundColor(ContextCompat.getColor(mContext, R.color.market_section_header));

            } else {
                Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_REGULAR, cellTextView);
                view.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));

            }
            cellTextView.setTextColor(colorId);
            cellTextView.setText(returnString);

            return view;
        }

        private String getReturnValue(Ulip entity) {
            // Values are shown rounded to two places; an empty value gives null, which leaves the
            // cell blank. A non-numeric string is shown as sent, as in getValue.
            return getValue(entity.getPeriodReturn());
        }

        /**
         * A value of zero or above gives the positive color and a value below zero the negative
         * one; null or non-numeric input throws, is caught and gives black.
         */
        private int getColorId(String value) {
            try {
                if (Float.parseFloat(value) >= 0) {
                    return positiveColorId;
                } else {
                    return negativeColorId;
                }
            } catch (Exception exce) {
                return blackColorId;

            }
        }

        /**
         * Empty or null input gives null. A numeric string is parsed and passed to Utils.round
         * with two places. Text that does not parse, such as a dash, is returned unchanged.
         */
        private String getValue(String value) {
            try {
                return !TextUtils.isEmpty(value) ? String.valueOf(Utils.round(Float.parseFloat(value), 2)) : null;
            } catch (NumberFormatException e) {
                return value;
            }
        }

        /**
         * Shows the row's scheme name in a snackbar; header cells have no listener, and an empty
         * name does nothing.
         */
        @Override
        public void onClick(View v) {
            Ulip entity = (Ulip) v.getTag();
            if (entity != null && !TextUtils.isEmpty(entity.getSchemeName())) {
                Utils.showSnackBar(mContext, entity.getSchemeName());
            }
        }

        @Override
        public int getItemViewType(int row, int column) {
            if (column < 0) {
                return 0;
            } else {
                return 1;
            }
        }

        @Override
        public int getViewTypeCount() {
            return 2;
        }

    }


    /**
     * Backs both dropdown sheets; it tags each row with its label, its position and the opening
     * dropdown's id, for use by onClickListener.
     */
    private class DialogListAdapter extends RecyclerView.Adapter<DialogItem> {

        private ArrayList<String> dialogItems = new ArrayList<>();
        private int tvID;

        @Override
        public int getItemCount() {
            return dialogItems != null ? dialogItems.size() : 0;
        }


        /**
         * Keeps the given list itself, which may be null, in which case getItemCount reports 0.
         */
        public void setDialogItems(ArrayList<String> dialogItems, int id) {
            this.dialogItems = dialogItems;
            tvID = id;
        }

        @Override
        public void onBindViewHolder(DialogItem dialogItem, int position) {
            dialogItem.heading.setText(dialogItems.get(position));
            dialogItem.heading.setTag(dialogItems.get(position));
            dialogItem.heading.setTag(R.id.period_position, position);
            //Storing type of TextView passed from parent view
            dialogItem.heading.setTag(R.id.text_view_id, tvID);

        }

        @Override
        public DialogItem onCreateViewHolder(ViewGroup parent, int viewType) {
            // Each holder attaches onClickListener to its row in the DialogItem constructor.
            View view = LayoutInflater.from(mContext).inflate(R.layout.filter_period_item, null);
            return new DialogItem(view);
        }
    }

    private class DialogItem extends RecyclerView.ViewHolder {
        TextView heading;

        public DialogItem(View itemView) {
            super(itemView);
            heading = (TextView) itemView.findViewById(R.id.filter_heading);
            heading.setOnClickListener(onClickListener);
        }
    }

    /**
     * Looks up the dropdowns, table and progress bar, and sets the one-year default label. It
     * wires both dropdowns to this item view's onClick and starts the company-list fetch, so each
     * new holder issues one company-list request.
     */
    private class ThisViewHolder extends BaseViewHolder {

        private RelativeLayout ddPeriod;
        private RelativeLayout ddUlipCompany;
        TextView ddTvPeriod;
        TextView ddTvUlipCompany;
        CustomTabularSheet ulipResults;
        ProgressBar progressBar;

        public ThisViewHolder(View itemView) {

            ddPeriod = itemView.findViewById(R.id.dd_ulip_period);
            ddUlipCompany = itemView.findViewById(R.id.dd_ulip_company);
            ddTvPeriod = (TextView) itemView.findViewById(R.id.dd_tv_ulip_period);
            ddTvUlipCompany = (TextView) itemView.findViewById(R.id.dd_tv_ulip_company);
            ulipResults = (CustomTabularSheet) itemView.findViewById(R.id.ulip_result);
            progressBar = (ProgressBar) itemView.findViewById(R.id.ulip_progress_bar);
            ddTvPeriod.setText(R.string.OneYears);
            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_REGULAR, ddTvPeriod, ddTvUlipCompany);
            ddPeriod.setOnClickListener(UlipItemView.this);
            ddUlipCompany.setOnClickListener(UlipItemView.this);
            loadCompanyList();
        }

    }


    /**
     * Builds an analytics screen name from the parent section, current section, company and period
     * label, e.g. P, C, X and L give P/C/X_L. A missing section is skipped; if both are missing
     * the result is /X_L.
     */
    private void setGAOnddChanged() {
        String suffix = mSelectedUlipCompany + "_" + periodArray.get(mSelectedPeriodIndex);
        String gaTitle = "";
        if (mNavigationControl != null) {
            if (!TextUtils.isEmpty(mNavigationControl.getParentSection())) {
                gaTitle = mNavigationControl.getParentSection();
            }

            if (!TextUtils.isEmpty(mNavigationControl.getCurrentSection())) {
                gaTitle += ("/" + mNavigationControl.getCurrentSection());
            }

        }
        if (mUlipViewNew != null) {
            mUlipViewNew.setGAandScreenName(gaTitle + "/" + suffix);
        }

    }

}
