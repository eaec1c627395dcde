/*
 * Binds one watchlist row with its company name, last price and change, coloured by direction,
 * plus an optional remove button. onGetViewCalled reads the holder stored by onCreateHolder, makes
 * this object handle taps on the whole row and calls setFunctionality to fill the fields. Tapping
 * the row opens a company detail screen. Tapping remove queues a removal request and asks the
 * WatchListView to update at once, without waiting for the response.
 */
package com.et.market.views.portfolio;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.et.market.ETMarketApplication;
import com.et.market.R;
import com.et.market.activities.BaseActivity;
import com.et.market.company.view.NewCompanyDetailFragment;
import com.et.market.constants.PortfolioUrlConstants;
import com.et.market.fragments.BaseFragmentETMarket;
import com.et.market.fragments.CompanyDetailFragmentNew;
import com.et.market.managers.FeedManager;
import com.et.market.managers.FeedParams;
import com.et.market.models.portfolio.WatchListItem;
import com.et.market.util.Utils;
import com.et.market.views.BaseViewHolder;
import com.et.market.views.itemviews.BaseItemViewNew;

public class WatchListItemView extends BaseItemViewNew implements View.OnClickListener {

    private int mLayoutId = R.layout.view_item_watchlist;
    private ThisViewHolder mViewHolder;
    /**
     * Told which item to drop as soon as remove is tapped.
     */
    private WatchListView mWatchListView;

    public WatchListItemView(Context context, WatchListView watchListView) {
        super(context);
        this.mWatchListView = watchListView;
    }

    private void setFunctionality(final WatchListItem.CompanyDataObject mWatchListItem) {

        // "Id is Null" marks a placeholder: the parent layout is hidden and nothing else is bound.
        // A null company id throws NullPointerException here.
        if(mWatchListItem.getCompanyId().equals("Id is Null")){
            mViewHolder.mParentLayout.setVisibility(View.GONE);
        }else{
            mViewHolder.mParentLayout.setVisibility(View.VISIBLE);
            // The item is stored on the button's tag and read back on click, so the request uses
            // the item bound at that time.
            mViewHolder.mBtnRemoveStock.setTag(mWatchListItem);
            mViewHolder.mBtnRemoveStock.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WatchListItem.CompanyDataObject saveItem = (WatchListItem.CompanyDataObject) v.getTag();
                    String url = PortfolioUrlConstants.WATCHLIST_REMOVE_STOCK.replace("<TicketId>", ETMarketApplication.getTicketId()).replace("<WatchListId>", saveItem.getWatchlistId()) + saveItem.getCompanyId();
                    if (mWatchListItem != null) {
                        // The request is only queued, and the list is updated right away. The
                        // error callback is empty, so a failed request shows nothing and the list
                        // change stays.
                        callRemoveWatchlistAPI(url);
                        mWatchListView.updateListItems(saveItem);
                    }
                }
            });


            // In remove mode the item set is hidden and the button shown; otherwise the reverse.
            if(!mWatchListItem.isRemoveVisible()){
                mViewHolder.mllHomepageItemSet.setVisibility(View.VISIBLE);
                mViewHolder.mBtnRemoveStock.setVisibility(View.GONE);
            }else{

                mViewHolder.mllHomepageItemSet.setVisibility(View.GONE);
                mViewHolder.mBtnRemoveStock.setVisibility(View.VISIBLE);
            }



            mViewHolder.tvStock.setText(mWatchListItem.getCompanyName2());
            mViewHolder.tvRate.setText(mWatchListItem.getLastTradedPrice());

            // The sign comes from the first character of the percent change; an empty string
            // throws ArrayIndexOutOfBoundsException. When it is negative, both texts lose their
            // first character, so "-1.25" shows "1.25", in red with a down triangle and the down
            // background. Otherwise the texts are shown as they are, in green with the up
            // background.
            if (mWatchListItem.getPercentChange().toCharArray()[0] == '-') {
                mViewHolder.tvChange.setText(mWatchListItem.getNetChange().substring(1));
                mViewHolder.tvChange.setTextColor(Color.RED);
                mViewHolder.tvPercentChange.setText(mWatchListItem.getPercentChange().substring(1));
                mViewHolder.tvPercentChange.setTextColor(Color.RED);
                mViewHolder.mIndicatorImage.setImageResource(R.drawable.triangle_down);
                mViewHolder.mParentLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.right_watchlist_down_bg));
            } else {
                mViewHolder.tvChange.setText(mWatchListItem.getNetChange());
                mViewHolder.tvChange.setTextColor(Color.GREEN);
                mViewHolder.tvPercentChange.setText(mWatchListItem.getPercentChange());
                mViewHolder.tvPercentChange.setTextColor(Color.GREEN);
                mViewHolder.mIndicatorImage.setImageResource(R.drawable.triangle_up);
                mViewHolder.mParentLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.right_watchlist_up_bg));
            }

        }

    }

    /**
     * A String result shows the success snackbar. Any other result goes to the activity's error
     * message, and a Volley error is ignored.
     */
    public void callRemoveWatchlistAPI(String api) {
        FeedParams feedParams = new FeedParams(api, String.class, new Response.Listener<Object>() {

            @Override
            public void onResponse(Object response) {
                if (response != null && response instanceof String) {
                    ((BaseActivity) mContext).showMessageSnackbar(getResources().getString(R.string.STOCK_HAS_BEEN_SUCCESSFULLY_DELETED_FROM_WATCHLIST));
                } else {
                    ((BaseActivity) mContext).feedErrorMsg(response);
                }

            }

        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });
        FeedManager.getInstance().queueJob(feedParams);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // The row's tag is the item set in onGetViewCalled. The detail screen opens only when its
        // company id is non-empty.
        WatchListItem.CompanyDataObject companyDataObject = (WatchListItem.CompanyDataObject) view.getTag();
        if (companyDataObject != null && !TextUtils.isEmpty(companyDataObject.getCompanyId())) {
            BaseFragmentETMarket companyDetailFragment;
            // The utility's check picks which detail fragment to use, and both kinds get the
            // company id and name.
            if (Utils.showNewCompanyPage(mContext)) {
                companyDetailFragment = new NewCompanyDetailFragment();
                ((NewCompanyDetailFragment) companyDetailFragment).setCompanyId(companyDataObject.getCompanyId(), companyDataObject.getCompanyName2());
            } else {
                companyDetailFragment = new CompanyDetailFragmentNew();
                ((CompanyDetailFragmentNew) companyDetailFragment).setCompanyId(companyDataObject.getCompanyId(), companyDataObject.getCompanyName2());
            }
            companyDetailFragment.setNavigationControl(mNavigationControl);
            // The detail screen takes the navigation control and the section item of the fragment
            // now shown.
            companyDetailFragment.setSectionItem(((BaseActivity) mContext).getCurrentFragment().getSectionItem());
            ((BaseActivity) mContext).changeFragment(companyDetailFragment);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int position) {
        BaseItemViewNew.CustomViewHolder viewHolder = getViewHolder(mLayoutId, parent);
        View convertView = viewHolder.itemView;
        ThisViewHolder holder = new ThisViewHolder(convertView);
        // Stored under a key that onGetViewCalled reads back with the same id.
        viewHolder.itemView.setTag(R.id.view_item_watchlist, holder);
        return viewHolder;
    }

    @Override
    public View onGetViewCalled(View convertView, ViewGroup parent, Object object, Boolean isNeedList) {
        if (convertView == null) {
            convertView = super.getNewView(mLayoutId, parent);
        }
        mViewHolder = (ThisViewHolder) convertView.getTag(R.id.view_item_watchlist);
        WatchListItem.CompanyDataObject mWatchListItem = (WatchListItem.CompanyDataObject) object;
        // This object handles taps on the row; the remove button has its own listener.
        convertView.setOnClickListener(this);
        convertView.setTag(mWatchListItem);
        setFunctionality(mWatchListItem);
        return convertView;
    }

    /**
     * View holder of this view
     *
     */

    private class ThisViewHolder extends BaseViewHolder {
        private TextView tvStock;
        private TextView tvRate;
        private TextView tvChange;
        private TextView tvPercentChange;
        private LinearLayout mParentLayout;
        private LinearLayout mllHomepageItemSet;
        private ImageView mIndicatorImage;
        private ImageView mBtnRemoveStock;

        public ThisViewHolder(View view) {
            super();
            tvStock = (TextView) view.findViewById(R.id.tv_stock);
            tvRate = (TextView) view.findViewById(R.id.tv_rate);
            tvChange = (TextView) view.findViewById(R.id.tv_change);
            tvPercentChange = (TextView) view.findViewById(R.id.tv_percent_change);
            mParentLayout = view.findViewById(R.id.watchlist_parent);
            mllHomepageItemSet = view.findViewById(R.id.ll_homepage_item_set);
            mIndicatorImage = view.findViewById(R.id.watchlist_change_indicator);
            mBtnRemoveStock = view.findViewById(R.id.btn_remove_stock);
        }

    }
}
