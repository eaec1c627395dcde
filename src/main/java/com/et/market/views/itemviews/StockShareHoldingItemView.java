/*
 * Shows a stock's shareholding pattern as a three-column table of category, number of shares and
 * percentage, loaded per company from a feed. onGetViewCalled stores the bound Stock and calls
 * loadData. loadData puts the company id into the feed url template and queues a cacheable
 * request. On success populateView rebuilds the table; on failure the error view is shown.
 * refreshData, onRetryClicked and pull-to-refresh also call loadData, with flags choosing whether
 * to skip the cache and whether to show progress. mViewHolder and mStock are set at bind time and
 * read later by the asynchronous callbacks.
 */
package com.et.market.views.itemviews;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.et.market.R;
import com.et.market.feed.RootFeedManager;
import com.et.market.managers.FeedManager;
import com.et.market.managers.FeedParams;
import com.et.market.models.BusinessObjectNew;
import com.et.market.models.ShareHoldingPatternsObject;
import com.et.market.models.Stock;
import com.et.market.util.Utils;
import com.et.market.views.BaseViewHolder;

import java.util.ArrayList;

public class StockShareHoldingItemView extends BaseItemViewNew {


    private ThisViewHolder mViewHolder;
    private int mLayoutId;
    private String mCompanyId = null;
    /**
     * Stock bound by the last onGetViewCalled; loadData returns at once while it is null, so
     * refresh or retry before the first bind makes no request.
     */
    private Stock mStock = null;



    public StockShareHoldingItemView(Context context) {
        this(context, null);
    }

    public StockShareHoldingItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mLayoutId = R.layout.view_item_stock_fundamental;

    }
    private View getListItem(ShareHoldingPatternsObject.ShareHoldingPattern.ShareHoldingPatternObject obj) {
        // Inflated without a parent, so the row's root layout params are not applied until it is
        // added to llParent.
        View itemView = mInflater.inflate(R.layout.view_listitem_stock_three_column, null);
        TextView column1 = (TextView) itemView.findViewById(R.id.column1);
        TextView column2 = (TextView) itemView.findViewById(R.id.column2);
        TextView column3 = (TextView) itemView.findViewById(R.id.column3);

        Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_REGULAR, column1);
        Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_REGULAR, column2);
        Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_REGULAR, column3);

        // The display name is preferred and the raw holder name is the fallback; when both are
        // empty the column keeps the layout's own text.
        if (!TextUtils.isEmpty(obj.getHolderDisplayName())) {
            column1.setText(obj.getHolderDisplayName());
        } else if (!TextUtils.isEmpty(obj.getHolderName())) {
            column1.setText(obj.getHolderName());
        }

        if (!TextUtils.isEmpty(obj.getNoOfShares())) {
            column2.setText(obj.getNoOfShares());
        }

        if (!TextUtils.isEmpty(obj.getPercentageHolding())) {
            // A non-numeric value is shown as received. Example: "12.3456"
            // becomes 12.35, assuming Utils.round rounds to two decimals.
            try {
                column3.setText(Float.toString(Utils.round(Float.parseFloat(obj.getPercentageHolding()), 2)));
            } catch (NumberFormatException e) {
                column3.setText(obj.getPercentageHolding());
            }
        }

        return itemView;
    }

    /**
     * Header row built from the same three-column layout so its columns line up with the data rows
     * below it.
     */
    private View getListItemHeading(String str1, String str2, String str3) {
        View itemView = mInflater.inflate(R.layout.view_listitem_stock_three_column, null);
        TextView column1 = (TextView) itemView.findViewById(R.id.column1);
        TextView column2 = (TextView) itemView.findViewById(R.id.column2);
        TextView column3 = (TextView) itemView.findViewById(R.id.column3);

        column1.setTypeface(column1.getTypeface(), Typeface.BOLD);
        column2.setTypeface(column2.getTypeface(), Typeface.BOLD);
        column3.setTypeface(column3.getTypeface(), Typeface.BOLD);

        Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_SEMIBOLD, column1);
        Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_SEMIBOLD, column2);
        Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_SEMIBOLD, column3);
        column1.setText(str1);
        column2.setText(str2);
        column3.setText(str3);

        return itemView;
    }


    /**
     * isRefresh marks the request to be refreshed rather than served from cache; isAutoRefresh
     * only decides whether the progress bar is shown before the request.
     */
    private void loadData(boolean isRefresh, boolean isAutoRefresh) {
        if (mStock == null) {
            return;
        }
        if (isAutoRefresh) {
            showProgressBar();
        }

        String companyShareHoldingURL = RootFeedManager.getInstance().getCompanyShareHoldingUrl();

        // The "<companyid>" placeholder is filled with the bound stock's company id; an empty url
        // is passed to FeedParams unchanged.
        if (!TextUtils.isEmpty(companyShareHoldingURL)) {
            if (mStock != null) {
                companyShareHoldingURL = companyShareHoldingURL.replace("<companyid>", mStock.getCompanyId());
            }
        }

        FeedParams feedParams = new FeedParams(companyShareHoldingURL, ShareHoldingPatternsObject.class, new Response.Listener<Object>() {
            @Override
            public void onResponse(Object response) {
                // On success the progress bar and pull-to-refresh state are cleared before the
                // table is rebuilt.
                if (response != null && response instanceof ShareHoldingPatternsObject) {
                    hideProgressBar();
                    pullToRefreshCompleted();
                    ShareHoldingPatternsObject shareHoldingPatternsObject = (ShareHoldingPatternsObject) response;
                    populateView(shareHoldingPatternsObject);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A failure clears the same progress state and shows the error view, whose retry
                // leads to onRetryClicked.
                hideProgressBar();
                pullToRefreshCompleted();
                showErrorView(true);

            }
        });


        // Responses may be cached; isToBeRefreshed decides per call whether the cache is bypassed.
        feedParams.setShouldCache(true);
        feedParams.setTrackingCategory("Detail Feed");
        feedParams.isToBeRefreshed(isRefresh);

        FeedManager.getInstance().queueJob(feedParams);
    }

    private void populateView(ShareHoldingPatternsObject shareHoldingPatternsObject) {
        // With no items the existing rows stay as they are; the table is rebuilt only when the
        // list has at least one entry.
        if (shareHoldingPatternsObject != null && shareHoldingPatternsObject.getSearchResult()!=null && shareHoldingPatternsObject.getSearchResult().getArrlistItem()!=null &&shareHoldingPatternsObject.getSearchResult().getArrlistItem().size()>0) {
            // Clearing first keeps rows from piling up when the same view reloads.
            mViewHolder.llParent.removeAllViews();
            mViewHolder.llParent.addView(getListItemHeading(getResources().getString(R.string.category), getResources().getString(R.string.no_of_shares), "%"));
            // The double cast through raw ArrayList changes the element type without checking; an
            // element of another type fails with ClassCastException when the loop variable is
            // assigned.
            for (ShareHoldingPatternsObject.ShareHoldingPattern.ShareHoldingPatternObject object : (ArrayList<ShareHoldingPatternsObject.ShareHoldingPattern.ShareHoldingPatternObject>) (ArrayList) shareHoldingPatternsObject.getSearchResult().getArrlistItem()) {
                // Only rows whose share count is exactly the string "0" are skipped; a null count
                // or "0.0" still gets a row.
                if(!"0".equals(object.getNoOfShares())) {
                    mViewHolder.llParent.addView(getListItem(object));
                }
            }
            // After each successful fill the hosting base view, when present, has its refresh
            // timer reset.
            if (getBaseViewNew() != null) {
                getBaseViewNew().resetTimerToRefreshData();
            }
        }
    }


    private class ThisViewHolder extends BaseViewHolder {

        LinearLayout llParent;

        public ThisViewHolder(View v) {
            this.llParent = (LinearLayout) v.findViewById(2131428822);
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int ViewType) {
        CustomViewHolder v = (CustomViewHolder) getViewHolder(mLayoutId, parent);
        ThisViewHolder viewHolder = new ThisViewHolder(v.itemView);
        v.itemView.setTag(R.id.view_stock_share_holding_item, viewHolder);

        return v;
    }


    @Override
    public View onGetViewCalled(View convertView, ViewGroup parent, Object object, Boolean isAttached) {

        if (convertView == null) {
            convertView = super.getNewView(mLayoutId, parent);
            // The holder is created only for a new view; a recycled view already carries it under
            // this key.
            convertView.setTag(R.id.view_stock_share_holding_item, new ThisViewHolder(convertView));
        }

        mViewHolder = (ThisViewHolder) convertView.getTag(R.id.view_stock_share_holding_item);
        BusinessObjectNew ob = (BusinessObjectNew) object;
        super.getPopulatedView(convertView, parent, ob);
        // The plain tag now holds the data object, while the holder stays under its keyed tag.
        convertView.setTag(ob);
        // The cast assumes the bound object is a Stock; any other type throws ClassCastException.
        mStock = (Stock) object;
        // Every bind issues a request that may be served from cache, without a progress bar.
        loadData(false, false);
        return convertView;

    }

    @Override
    public void refreshData() {
        // A timed refresh skips the cache and shows the progress bar.
        loadData(true, true);
    }

    @Override
    public void onRetryClicked() {
        super.onRetryClicked();
        // A retry may use the cache but shows the progress bar while loading.
        loadData(false, true);
    }

    @Override
    public void onPulltoRefreshCalled(boolean isRefreshData) {
        super.onPulltoRefreshCalled(isRefreshData);
        // pull to refresh , hence data has to come from server, cache has to be ignored
        loadData(true, isRefreshData);
    }

}
