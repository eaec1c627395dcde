/*
 * Shows a table that compares one commodity with other metals, keyed by the symbol given to the
 * constructor. Each bind in onGetViewCalled calls loadData, which queues a feed request with that
 * symbol in its URL. On success the parsed commodity list goes into arrayListData, and
 * populateView puts a new MyTableAdapter on the CustomTabularSheet found through mViewHolder. The
 * adapter serves a header row (row -1), a left header column of commodity names (column below
 * zero), text cells for columns 0 to 4 and a trend image for column 5. Pull-to-refresh, retry and
 * timed refresh all rerun loadData, each with different flags.
 */
package com.et.market.views.itemviews;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.et.market.R;
import com.et.market.activities.BaseActivity;
import com.et.market.custom.control.CustomImageView;
import com.et.market.feed.RootFeedManager;
import com.et.market.fragments.CommodityDetailTabFragment;
import com.et.market.library.adapter.TableAdapter;
import com.et.market.library.controls.CustomTabularSheet;
import com.et.market.managers.FeedManager;
import com.et.market.managers.FeedParams;
import com.et.market.models.BusinessObjectNew;
import com.et.market.models.CommodityNew;
import com.et.market.models.CommodityVsOtherPreciousMetalsModel;
import com.et.market.models.NavigationControl;
import com.et.market.util.Utils;
import com.et.market.views.BaseViewHolder;
import com.et.market.views.BaseViewNew;
import com.library.controls.CrossFadeImageView;

import java.util.ArrayList;

/**
 * @Description: This class is for controlling and representing behavior Commodity Detail Vs other Metals items.
 */

public class CommodityDetailVsOtherMetalsItemView extends BaseItemViewNew {
    /**
     * Put in place of the "<symbol>" marker in the comparison feed URL.
     */
    private String symbol;
    private ThisViewHolder mViewHolder;
    /**
     * Header labels indexed by column number; getViewType1 shows arrColumns[column] in the header
     * row, so the order here must match the cases in its switch.
     */
    private String[] arrColumns = null;
    /**
     * Set from arrColumns.length (six), and returned by getColumnCount.
     */
    private int TOTAL_COLUMN = 0;
    /**
     * Null until the first successful response; populateView runs only after it is set, so
     * getRowCount never reads it before then.
     */
    private ArrayList<CommodityNew> arrayListData;

    private int mLayoutId = R.layout.view_commodity_watch_item;

    public CommodityDetailVsOtherMetalsItemView(Context context, String symbol) {
        super(context);
        this.symbol = symbol;
        // CREATES AN ARRAY OF COLUMNS
        arrColumns = new String[]{context.getString(R.string.expiry), context.getString(R.string.price_per_unit_),
                context.getString(R.string.day_per_change), context.getString(R.string.per_change_week), context.getString(R.string.per_change_contract), context.getString(R.string.trend)};
        TOTAL_COLUMN = arrColumns.length;
    }

    /**
     * isToBeRefreshed is passed to FeedParams, shouldCallResponseOnSuccess ends a pull-to-refresh
     * when data arrives, and showProgress shows the spinner before the request.
     */
    private void loadData(final boolean isToBeRefreshed, final boolean shouldCallResponseOnSuccess,
                          boolean showProgress) {
        if (showProgress) {
            showProgressBar();
        }
        String url = RootFeedManager.getInstance().getCommodityVsOtherMetalsUrl();
        // The marker is replaced only when a URL is configured; an empty URL is still queued
        // unchanged.
        if (!TextUtils.isEmpty(url)) {
            url = url.replace("<symbol>", symbol);
        }

        FeedParams feedParams = new FeedParams(url,
                CommodityVsOtherPreciousMetalsModel.class, new Response.Listener<Object>() {
            @Override
            public void onResponse(Object object) {
                hideProgressBar();
                if (shouldCallResponseOnSuccess) {
                    pullToRefreshCompleted();
                }

                // The instanceof test also rejects null. Any other response hides the progress bar
                // but leaves the table as it was.
                if (object != null && object instanceof CommodityVsOtherPreciousMetalsModel) {
                    CommodityVsOtherPreciousMetalsModel commodityVsOtherPreciousMetalsModel = (CommodityVsOtherPreciousMetalsModel) object;
                    arrayListData = commodityVsOtherPreciousMetalsModel.getCommodities();
                    populateView();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // A failed request shows the error view, and the old table, if any, is not
                // cleared.
                showErrorView(true);
                hideProgressBar();
            }
        });
        // The feed is cached, tracked under "Detail Feed", and fetched asynchronously by
        // FeedManager, so this method returns before any data arrives.
        feedParams.setShouldCache(true);
        feedParams.isToBeRefreshed(isToBeRefreshed);
        feedParams.setTrackingCategory("Detail Feed");
        FeedManager.getInstance().queueJob(feedParams);
    }

    /**
     * A new adapter is set each time, so the table is rebuilt from the current arrayListData.
     * Resetting the host timer makes the next timed refreshData count from this load.
     */
    private void populateView() {
        mViewHolder.watchResults.setAdapter(new MyTableAdapter());
        if (getBaseViewNew() != null) {
            getBaseViewNew().resetTimerToRefreshData();
        }
    }

    /**
     * Stores the ThisViewHolder under the item's id tag so onGetViewCalled can read it back from
     * the same view.
     */
    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        viewHolder = getViewHolder(mLayoutId, parent);
        ThisViewHolder thisViewHolder = new ThisViewHolder(viewHolder.itemView);
        viewHolder.itemView.setTag(R.id.view_commodity_detail_vs_other_metal_item, thisViewHolder);
        return viewHolder;
    }

    /**
     * Every bind starts a network load with refresh and progress on, so scrolling this item back
     * into view fetches again.
     */
    @Override
    public View onGetViewCalled(View convertView, ViewGroup parent, Object object, Boolean isLoadMoreRequested) {
        if (convertView == null) {
            convertView = super.getNewView(mLayoutId, parent);
        }

        mViewHolder = (ThisViewHolder) convertView.getTag(R.id.view_commodity_detail_vs_other_metal_item);
        BusinessObjectNew businessObjectNew = (BusinessObjectNew) object;
        super.getPopulatedView(convertView, parent, businessObjectNew);
        // setTag(Object) uses the plain tag slot, which is separate from the keyed tag that holds
        // the view holder.
        convertView.setTag(businessObjectNew);
        loadData(true, false, true);
        return convertView;
    }

    @Override
    public void onPulltoRefreshCalled(boolean showProgress) {
        // Pull-to-refresh passes true as the second flag so pullToRefreshCompleted is called once
        // data arrives.
        loadData(true, true, showProgress);
    }

    @Override
    public void onRetryClicked() {
        // Retry after an error reloads with the progress bar shown.
        loadData(true, false, true);
    }

    @Override
    public void refreshData() {
        // Timed refresh reloads without a progress bar, so the table updates silently.
        loadData(true, false, false);
    }

    @Override
    public String getType() {
        return "15";
    }

    /**
     * Column and row indexes from the table control use -1 for headers: row -1 is the label row
     * and a negative column is the name column. The three colours are resolved once when the
     * adapter is built.
     */
    private class MyTableAdapter implements TableAdapter, View.OnClickListener {
        int blackColorId = ContextCompat.getColor(mContext, R.color.black);
        int positiveColorId = ContextCompat.getColor(mContext, R.color.positive_text_color);
        int negativeColorId = ContextCompat.getColor(mContext, R.color.negative_text_color);

        /**
         * Resolves the colour resource that Utils.positiveNegativeColorCode picks for the given
         * value text.
         */
        private int getColorId(String value) {
            return ContextCompat.getColor(mContext, Utils.positiveNegativeColorCode(value));
        }

        @Override
        public int getColumnCount() {
            return TOTAL_COLUMN;
        }

        @Override
        public int getWidth(int column) {
            // Every column has the same width and every row the same height, both taken from
            // dimension resources.
            return mContext.getResources().getDimensionPixelSize(R.dimen.row_width);
        }

        @Override
        public int getHeight(int row) {
            return mContext.getResources().getDimensionPixelSize(R.dimen.row_height);
        }

        @Override
        public int getRowCount() {
            // Counts data rows only; the header row is not included.
            return arrayListData.size();
        }

        @Override
        public View getView(int row, int column, View convertView, ViewGroup parent) {
            View v = null;

            // Must match getItemViewType so recycled views come back with the right layout. For
            // example, row 2 column 5 gets a sparkline, row -1 column 5 gets the "trend" header
            // text, and column -1 gets a name cell.
            if (column == 5 && row != -1) {
                v = getViewType2(row, column, convertView, parent);
            } else if (column < 0) {
                v = getViewType0(row, column, convertView, parent);
            } else {
                v = getViewType1(row, column, convertView, parent);
            }

            return v;
        }

        private View getViewType0(int row, int column, View view,
                                  ViewGroup parent) {
            TextView textView;
            View v = null;
            if (view == null) {
                v = mInflater.inflate(R.layout.view_table_textview_left, null);
            } else {
                v = view;
            }

            textView = (TextView) v.findViewById(R.id.textview);

            // The corner cell (row below zero) shows the "commodity" label, and other rows show
            // the commodity's display name.
            String name = (row < 0) ? mContext.getString(R.string.commodity) : arrayListData.get(row).getShowCommodityName();
            if (row == RecyclerView.NO_POSITION) {
                Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_SEMIBOLD,
                        new TextView[]{textView});
            } else {
                Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_SEMIBOLD,
                        new TextView[]{textView});
            }
            textView.setTextColor(ContextCompat.getColor(mContext,
                    R.color.black));
            textView.setText(name);
            // Only data rows get the click listener and the CommodityNew tag that onClick reads.
            if (row >= 0) {
                v.setOnClickListener(this);
                v.setTag(arrayListData.get(row));
            }
            return v;
        }

        private View getViewType1(int row, int column, View convertView,
                                  ViewGroup parent) {
            View v = null;
            TextView textView;
            if (convertView == null) {
                v = mInflater.inflate(R.layout.view_table_textview, null);
            } else {
                v = convertView;
            }
            textView = (TextView) v.findViewById(R.id.textview);
            int colorId = blackColorId;
            // Starts from the header label, and data rows overwrite it in the switch.
            String strToShow = arrColumns[column];

            switch (column) {
                case 0:
                    colorId = blackColorId;
                    if (row >= 0) {
                        strToShow = arrayListData.get(row)
                                .getExpiryDate2();
                    }
                    break;
                case 1:
                    colorId = blackColorId;
                    if (row >= 0) {
                        // Price and unit are joined with a slash; a price of 1500 with unit KG
                        // shows "1500/KG".
                        strToShow = arrayListData.get(row)
                                .getLastTradedPrice()
                                + "/"
                                + arrayListData.get(row)
                                .getPriceQuotationUnit();
                    }
                    break;
                case 2:
                    if (row >= 0) {
                        strToShow = arrayListData.get(row)
                                .getPercentChange();
                    }
                    // Header cells stay black. Data cells take the colour for the sign of the same
                    // value they show.
                    colorId = (row < 0) ? blackColorId : getColorId(arrayListData.get(row)
                            .getPercentChange());
                    break;
                case 3:
                    if (row >= 0) {
                        strToShow = arrayListData.get(row)
                                .getWeekPercentChange();
                    }
                    colorId = (row < 0) ? blackColorId : getColorId(arrayListData.get(row)
                            .getWeekPercentChange());
                    break;
                case 4:
                    if (row >= 0) {
                        strToShow = arrayListData.get(row)
                                .getContractPercentChange();
                    }
                    colorId = (row < 0) ? blackColorId : getColorId(arrayListData.get(row)
                            .getContractPercentChange());
                    break;
                // Only the header row reaches this case, because getView sends data cells in
                // column 5 to getViewType2, so here the "trend" label is shown.
                case 5:
                    if (row < 0) {
                        colorId = blackColorId;
                    } else {
                        strToShow = "";
                    }
                    break;
                default:
                    strToShow = "";
                    break;

            }

            // The header row uses the semibold font and data rows the regular one.
            if (row == RecyclerView.NO_POSITION) {
                Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_SEMIBOLD,
                        new TextView[]{textView});
            } else {
                Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_REGULAR,
                        new TextView[]{textView});
            }
            textView.setTextColor(colorId);
            textView.setText(strToShow);
            return v;
        }

        /**
         * Shows the progress bar while the trend image loads and hides it in the load callback. If
         * the URL, symbol or expiry is empty, both the image and the bar are hidden.
         */
        private View getViewType2(int row, int column, View convertView,
                                  ViewGroup parent) {
            View v = null;
            CustomImageView customImageView;
            if (convertView == null) {
                v = mInflater.inflate(R.layout.view_table_sparkline, null);
            } else {
                v = convertView;
            }
            if (row >= 0) {
                customImageView = (CustomImageView) v.findViewById(R.id.trend);
                final ProgressBar progressBar = (ProgressBar) v.findViewById(R.id.trend_progress_bar);
                progressBar.setVisibility(View.VISIBLE);
                String url = RootFeedManager.getInstance().getCommodityPeerComparisionUrl();
                if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(arrayListData.get(row).getSymbol()) &&
                        !TextUtils.isEmpty(arrayListData.get(row).getExpiryDate())) {
                    // Uses the raw expiry date from getExpiryDate, not the getExpiryDate2 text
                    // shown in column 0.
                    url = url.replace("<symbol>", arrayListData.get(row).getSymbol()).replace("<expiry>", arrayListData.get(row).getExpiryDate());

                    customImageView.bindImage(url, new CrossFadeImageView.ImageLoadingCompeletedListener() {
                        @Override
                        public void onImageLoadingCompeleted(Bitmap bitmap) {
                            customImageView.setVisibility(View.VISIBLE);
                            progressBar.setVisibility(View.GONE);
                        }
                    });
                } else {
                    customImageView.setVisibility(View.GONE);
                    progressBar.setVisibility(View.GONE);
                }

            }
            return v;
        }

        @Override
        public int getItemViewType(int row, int column) {
            if (column < 0) {
                return 0;
            } else if (column == 5 && row != -1) {
                return 2;
            } else {
                return 1;
            }
        }

        @Override
        public int getViewTypeCount() {
            // Must match the number of values getItemViewType can return.
            return 3;
        }

        /**
         * Observers are ignored; the table changes only when populateView sets a new adapter.
         */
        @Override
        public void registerDataSetObserver(DataSetObserver dataSetObserver) {
        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver dataSetObserver) {
        }

        /**
         * Opens a detail fragment for the tapped row, passing its symbol, name, spot symbol, head
         * and expiry date in the bundle. mContext is cast to BaseActivity, both to read the
         * current section item and to switch fragments.
         */
        @Override
        public void onClick(View v) {
            CommodityNew rowObject = (CommodityNew) v.getTag();
            if (rowObject != null) {
                CommodityDetailTabFragment commodityDetailFragment = new CommodityDetailTabFragment();
                BaseViewNew baseViewNew = getBaseViewNew();
                if (baseViewNew != null) {
                    NavigationControl navigationControl = baseViewNew.getNavigationControl();
                    // The host's current section becomes the parent section, and the current
                    // section is cleared, on this view's own mNavigationControl object, which the
                    // new fragment then receives.
                    if (mNavigationControl != null && navigationControl != null && !TextUtils.isEmpty(navigationControl.getCurrentSection())) {
                        mNavigationControl.setParentSection(navigationControl.getCurrentSection());
                        mNavigationControl.setCurrentSection("");
                    }
                }
                commodityDetailFragment.setNavigationControl(mNavigationControl);
                commodityDetailFragment.setSectionItem(((BaseActivity) mContext).getCurrentFragment().getSectionItem());
                Bundle bundle = new Bundle();
                bundle.putString("commoditySymbol", rowObject.getSymbol());
                bundle.putString("commodityName", rowObject.getCommodityName());
                bundle.putString("commoditySpotSymbol", rowObject.getSpotSymbol());
                bundle.putString("commodityHead", rowObject.getCommodityHead());
                bundle.putString("commodityExpiryDate", rowObject.getExpiryDate());
                commodityDetailFragment.setArguments(bundle);
                ((BaseActivity) mContext).changeFragment(commodityDetailFragment);
            }
        }
    }

    /**
     * Holds the table control that populateView gives each new adapter.
     */
    public class ThisViewHolder extends BaseViewHolder {
        CustomTabularSheet watchResults;

        public ThisViewHolder(View v) {
            watchResults = (CustomTabularSheet) v.findViewById(R.id.watchResults);
        }
    }
}
