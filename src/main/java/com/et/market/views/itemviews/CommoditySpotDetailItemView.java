/*
 * Shows a one-row detail table for a single commodity spot symbol. On each bind, loadData queues a
 * feed request built from the spot-detail URL with the symbol substituted. When the response is a
 * CommoditySpotDetailModel, it stores the spot item and installs a fresh table adapter. The
 * adapter presents six columns: price, unit, percent change, weekly trend, premium/discount and
 * its trend. The two trend columns load images from URL templates instead of showing text. Retry,
 * pull-to-refresh and timed refresh all call loadData with different flags, and each successful
 * load resets the base view's refresh timer.
 */
package com.et.market.views.itemviews;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Bitmap;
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
import com.et.market.custom.control.CustomImageView;
import com.et.market.feed.RootFeedManager;
import com.et.market.library.adapter.TableAdapter;
import com.et.market.library.controls.CustomTabularSheet;
import com.et.market.managers.FeedManager;
import com.et.market.managers.FeedParams;
import com.et.market.models.BusinessObjectNew;
import com.et.market.models.CommoditySpotDetailModel;
import com.et.market.util.Utils;
import com.et.market.views.BaseViewHolder;
import com.library.controls.CrossFadeImageView;

public class CommoditySpotDetailItemView extends BaseItemViewNew {

    /**
     * Column headers for the header row. TOTAL_COLUMN is set to this array's length (6), and that
     * is the count getColumnCount reports.
     */
    private String[] arrColumns = null;
    private int TOTAL_COLUMN = 0;
    private ThisViewHolder mViewHolder;
    private int mLayoutId = R.layout.view_commodity_watch_item;
    /**
     * Substituted into both the detail feed URL and the weekly trend image URL.
     */
    private String spotSymbol;
    /**
     * Null until the first response parses. Adapter cells read it, and the adapter is installed
     * only after this field is assigned.
     */
    private CommoditySpotDetailModel.CommoditySpotItem commoditySpotItem;


    public CommoditySpotDetailItemView(Context context, String spotSymbol) {
        super(context);
        this.spotSymbol = spotSymbol;
        arrColumns = new String[]{context.getString(R.string.price_in_rs), context.getString(R.string.unit), context.getString(R.string.per_change), context.getString(R.string.trend_in_week), context.getString(R.string.prem_per_dis), context.getString(R.string.prem_per_dis_trend)};
        TOTAL_COLUMN = arrColumns.length;
    }

    /**
     * Builds the weekly trend cell for column 3. getView sends only non-header rows here, so the
     * position check passes for those calls.
     */
    private View getViewType2(int position, int columnIndex, View itemView, ViewGroup parent) {
        if (itemView == null) {
            itemView = mInflater.inflate(R.layout.view_table_sparkline, null);
        }

        if (position >= 0) {
            final CustomImageView customImageView = (CustomImageView) itemView.findViewById(R.id.trend);
            final ProgressBar progressBar = (ProgressBar) itemView.findViewById(R.id.trend_progress_bar);
            progressBar.setVisibility(View.VISIBLE);
            String url = RootFeedManager.getInstance().getCommoditySpotSparkLineUrl();
            if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(spotSymbol)) {
                // String.replace substitutes every literal <symbol>, so a template containing it
                // twice gets the spot symbol in both places.
                url = url.replace("<symbol>", spotSymbol);
                customImageView.bindImage(url, new CrossFadeImageView.ImageLoadingCompeletedListener() {
                    @Override
                    public void onImageLoadingCompeleted(Bitmap bitmap) {
                        customImageView.setVisibility(View.VISIBLE);
                        // The progress bar stays visible until the image finishes loading. When
                        // the URL cannot be built, the bar is hidden with the image.
                        progressBar.setVisibility(View.GONE);
                    }
                });
            } else {
                customImageView.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
            }
        }
        return itemView;
    }

    /**
     * Builds the premium/discount trend cell for column 5. It needs both the getFandOSymbol value
     * and the getFandoExpiryDate value to be non-empty; otherwise the image and the progress bar
     * are hidden.
     */
    private View getViewType3(int position, int columnIndex, View itemView, ViewGroup parent) {
        if (itemView == null) {
            itemView = mInflater.inflate(R.layout.view_table_sparkline, null);
        }

        if (position >= 0) {
            final CustomImageView customImageView = (CustomImageView) itemView.findViewById(R.id.trend);
            final ProgressBar progressBar = (ProgressBar) itemView.findViewById(R.id.trend_progress_bar);
            progressBar.setVisibility(View.VISIBLE);
            String url = RootFeedManager.getInstance().getCommoditySpotPremiumDiscountUrl();
            if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(commoditySpotItem.getFandOSymbol()) && !TextUtils.isEmpty(commoditySpotItem.getFandoExpiryDate())) {
                url = url.replace("<symbol>", commoditySpotItem.getFandOSymbol());
                // <expiry> is replaced after <symbol>, each by every occurrence.
                url = url.replace("<expiry>", commoditySpotItem.getFandoExpiryDate());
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
        return itemView;
    }

    /**
     * isToBeRefreshed is passed to the feed request. forcefetch marks a pull-to-refresh, whose
     * completion is signalled on both success and error. shouldShowProgress only controls showing
     * the bar; both callbacks hide it.
     */
    private void loadData(final boolean isToBeRefreshed, final boolean forcefetch, boolean shouldShowProgress) {
        if (shouldShowProgress) {
            showProgressBar();
        }
        String feedNameUrl = RootFeedManager.getInstance().getCommoditySpotDetailUrl();
        // An empty template is passed on unchanged and not substituted.
        if (!TextUtils.isEmpty(feedNameUrl))
            feedNameUrl = feedNameUrl.replace("<spotSymbol>", spotSymbol);

        FeedParams feedParams = new FeedParams(feedNameUrl, CommoditySpotDetailModel.class, new Response.Listener<Object>() {
            @Override
            public void onResponse(Object response) {
                hideProgressBar();
                // Completion is signalled before the type check, so the pull indicator stops even
                // when the response is not the expected model.
                if (forcefetch) {
                    pullToRefreshCompleted();
                }
                // A response that is null or of another type is ignored: the progress bar is
                // already hidden and the table keeps its previous adapter.
                if (response != null && response instanceof CommoditySpotDetailModel) {
                    CommoditySpotDetailModel commoditySpotDetailModel = (CommoditySpotDetailModel) response;
                    commoditySpotItem = commoditySpotDetailModel.getCommoditySpotItem();
                    populateView();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (forcefetch) {
                    pullToRefreshCompleted();
                }
                // The error view is shown, but the previous table and spot item stay as they were.
                showErrorView(true);
                hideProgressBar();
            }
        });
        feedParams.setShouldCache(true);
        feedParams.setTrackingCategory("Detail Feed");
        feedParams.isToBeRefreshed(isToBeRefreshed);
        FeedManager.getInstance().queueJob(feedParams);
    }

    private void populateView() {
        // A new adapter is set on every load. The adapter keeps no data-set observers, so
        // replacing it is how the sheet picks up new data.
        mViewHolder.watchResults.setAdapter(new MyTableAdapter());

        // The refresh timer is reset only when a base view is attached.
        if (getBaseViewNew() != null) {
            getBaseViewNew().resetTimerToRefreshData();
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        CustomViewHolder holder = (CustomViewHolder) getViewHolder(mLayoutId, parent);
        ThisViewHolder thisHolder = new ThisViewHolder(holder.itemView);
        // Keyed tag, because the plain tag is overwritten with the model in onGetViewCalled.
        holder.itemView.setTag(R.id.view_commodity_spot_detail_item, thisHolder);
        return holder;
    }


    @Override
    public View onGetViewCalled(View convertView, ViewGroup parent, Object object, Boolean isScrolling) {

        if (convertView == null) {
            convertView = super.getNewView(mLayoutId, parent);
        }
        mViewHolder = (ThisViewHolder) convertView.getTag(R.id.view_commodity_spot_detail_item);

        BusinessObjectNew currentModel = (BusinessObjectNew) object;

        super.getPopulatedView(convertView, parent, currentModel);

        convertView.setTag(currentModel);
        // Every bind starts a fresh network load with the progress bar, so rebinding the row
        // fetches the data again.
        loadData(true, false, true);
        return convertView;
    }

    @Override
    public void onRetryClicked() {
        // Retry uses the same flags as a bind: refresh requested, no pull completion, progress
        // shown.
        loadData(true, false, true);
    }

    @Override
    public void onPulltoRefreshCalled(boolean shouldShowProgress) {
        // Only pull-to-refresh passes forcefetch, and the caller decides whether the progress bar
        // appears.
        loadData(true, true, shouldShowProgress);
    }

    @Override
    public void refreshData() {
        // The timed refresh runs silently, with no progress bar and no pull completion.
        loadData(true, false, false);
    }

    private class MyTableAdapter implements TableAdapter {

        /**
         * Colours are resolved once, when the adapter is created on each load.
         */
        int blackColorId = ContextCompat.getColor(CommoditySpotDetailItemView.this.mContext, R.color.black);
        int positiveColorId = ContextCompat.getColor(CommoditySpotDetailItemView.this.mContext, R.color.positive_text_color);
        int negativeColorId = ContextCompat.getColor(CommoditySpotDetailItemView.this.mContext, R.color.negative_text_color);

        /**
         * Picks a colour resource from the value through Utils.positiveNegativeColorCode and
         * resolves it against the context.
         */
        private int getColorId(String data) {
            int id = Utils.positiveNegativeColorCode(data);
            return ContextCompat.getColor(mContext, id);
        }

        /**
         * Row-header cell for negative column indices. The header row shows the places label, and
         * the data row shows the item's location.
         */
        private View getViewType0(int position, int columnIndex, View itemView, ViewGroup parent) {
            if (itemView == null) {
                itemView = mInflater.inflate(R.layout.view_table_textview_left, null);
            }
            String tmpData;
            TextView textview = (TextView) itemView.findViewById(R.id.textview);

            if (position < 0) {
                tmpData = mContext.getString(R.string.places);
            } else {
                tmpData = commoditySpotItem.getLocation();
            }

            if (position == -1) {
                Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_SEMIBOLD, textview);
            } else {
                Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_SEMIBOLD, textview);
            }
            textview.setTextColor(ContextCompat.getColor(mContext, R.color.black));
            textview.setText(tmpData);
            return itemView;
        }

        /**
         * Text cell for columns 0 to 5. The header row (negative position) shows the title from
         * arrColumns, and data rows show the matching field of the spot item.
         */
        private View getViewType1(int position, int columnIndex, View itemView, ViewGroup parent) {
            if (itemView == null)
                itemView = mInflater.inflate(R.layout.view_table_textview, null);

            TextView textview = (TextView) itemView.findViewById(R.id.textview);
            String tmpData = arrColumns[columnIndex];
            int colorId = blackColorId;
            switch (columnIndex) {
                case 0:
                    colorId = blackColorId;
                    if (position >= 0) {
                        tmpData = commoditySpotItem.getLastTradedPrice();
                    }
                    break;
                case 1:
                    colorId = blackColorId;
                    if (position >= 0) {
                        tmpData = commoditySpotItem.getPriceQuotationUnit();
                    }
                    break;
                case 2:
                    tmpData = arrColumns[columnIndex];
                    if (position >= 0) {
                        tmpData = commoditySpotItem.getPercentChange();
                    }
                    // Only the data cell of column 2 is coloured by sign. For row 0 with a percent
                    // change of -1.2, the text is -1.2 and the colour comes from getColorId on
                    // that same string.
                    colorId = position < 0 ? blackColorId : getColorId(commoditySpotItem.getPercentChange());

                    break;
                case 3:
                    if (position < 0) {
                        colorId = blackColorId;
                    } else {
                        // This data cell is blank here; getView routes column 3 data rows to the
                        // trend image builder instead.
                        tmpData = "";
                    }
                    break;
                case 4:
                    if (position >= 0) {
                        tmpData = commoditySpotItem.getDiscountPremium();
                    }
                    colorId = blackColorId;

                    break;
                case 5:
                    if (position < 0) {
                        colorId = blackColorId;
                    } else {
                        tmpData = "";
                    }
                    break;
                default:
                    // Column indices of 6 or more get a blank cell.
                    tmpData = "";
                    break;
            }
            // The header row (-1) uses the semibold font, and other rows use regular.
            if (position == -1) {
                Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_SEMIBOLD, textview);
            } else {
                Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_REGULAR, textview);
            }
            textview.setTextColor(colorId);
            textview.setText(tmpData);
            return itemView;
        }

        @Override
        public int getColumnCount() {
            return TOTAL_COLUMN;
        }

        @Override
        public int getHeight(int rowIndex) {
            return mContext.getResources().getDimensionPixelSize(R.dimen.row_height);
        }

        @Override
        public void registerDataSetObserver(DataSetObserver observer) {
        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver observer) {
        }

        @Override
        public View getView(int rowIndex, int columnIndex, View convertView, ViewGroup parent) {

            // Trend checks come first, so data rows of columns 3 and 5 get image cells. A negative
            // column gets the row header, and every other cell gets text. For example, (0,3) gives
            // a trend image and (-1,3) gives the header text.
            if (columnIndex == 3 && rowIndex != -1) {
                return getViewType2(rowIndex, columnIndex, convertView, parent);
            }

            if (columnIndex == 5 && rowIndex != -1) {
                return getViewType3(rowIndex, columnIndex, convertView, parent);
            }

            if (columnIndex < 0) {
                return getViewType0(rowIndex, columnIndex, convertView, parent);
            } else
                return getViewType1(rowIndex, columnIndex, convertView, parent);
        }

        @Override
        public int getWidth(int columnIndex) {
            return mContext.getResources().getDimensionPixelSize(R.dimen.row_width);
        }

        /**
         * Must mirror getView's routing so a recycled convertView always has the layout that its
         * cell type expects.
         */
        @Override
        public int getItemViewType(int rowIndex, int columnIndex) {
            if (columnIndex < 0)
                return 0;
            if (columnIndex == 3 && rowIndex != -1) {
                return 2;
            }
            if (columnIndex == 5 && rowIndex != -1) {
                return 3;
            }
            return 1;
        }

        @Override
        public int getRowCount() {
            // One data row, for the single spot item.
            return 1;
        }

        @Override
        public int getViewTypeCount() {
            // Four types: 0 row header, 1 text, 2 weekly trend image, 3 premium/discount trend
            // image.
            return 4;
        }
    }

    public class ThisViewHolder extends BaseViewHolder {

        /**
         * The sheet that populateView gives a new adapter after each successful load.
         */
        CustomTabularSheet watchResults;

        public ThisViewHolder(View view) {
            watchResults = (CustomTabularSheet) view.findViewById(R.id.watchResults);
        }
    }

}
