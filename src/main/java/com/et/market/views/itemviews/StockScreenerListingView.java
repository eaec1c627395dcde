/*
 * Shows a block of stock screeners in a horizontal scroll, fetched from a feed. onGetViewCalled
 * stores the bound object and hides the block. If the widget is active, loadData queues a request,
 * and a StockScreenerListingModel response reveals the block. setData then fills the scroll view
 * with one StockScreenerListingItemView per screener. Taps on "view all" and on single screeners
 * go to the listener set through setOnMoreItemsClickedListener, or, when none is set, open
 * StockScreenerFragment through the activity. Registering that listener also marks the block as
 * shown on the home page, which picks its background color.
 */
package com.et.market.views.itemviews;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.et.market.R;
import com.et.market.activities.BaseActivity;
import com.et.market.feed.RootFeedManager;
import com.et.market.fragments.BaseFragment;
import com.et.market.fragments.StockScreenerFragment;
import com.et.market.managers.FeedManager;
import com.et.market.managers.FeedParams;
import com.et.market.managers.Interfaces;
import com.et.market.models.BusinessObjectNew;
import com.et.market.models.HomeNewsItemList;
import com.et.market.models.ScreenerListingItem;
import com.et.market.models.StockScreenerListingModel;
import com.et.market.util.Utils;
import com.et.market.views.BaseViewHolder;
import com.obbenor.adapters.CustomHScrollView;

/**
 * * Used to show stock screener Listing on home page
 */
public class StockScreenerListingView extends BaseItemViewNew implements Interfaces.OnStockScreenerItemClickListener {

    /**
     * Last parsed feed response; the adapter factory reads its list at each position, so the rows
     * follow whichever model was stored last.
     */
    private StockScreenerListingModel stockScreenerModel;
    /**
     * Object from the last onGetViewCalled; only a HomeNewsItemList supplies the template and
     * default names sent to the more-items listener.
     */
    private BusinessObjectNew businessObjectNew;
    private int mLayoutId;

    private Interfaces.OnMoreItemsClickedListener  onMoreItemsClickedListener;
    /**
     * Set to true only by setOnMoreItemsClickedListener; setData uses it to choose between the
     * home background and white.
     */
    private boolean  fromHomePage;


    public StockScreenerListingView(Context context) {
        super(context);

        mLayoutId = R.layout.view_listing_stock_screener;
    }

    /**
     * Stores reference to the views to be shown.
     */
    private class ThisViewHolder extends  BaseViewHolder {


        CustomHScrollView hScrollView;
        TextView tvViewAll;
        TextView tvStockScreenerHealine;
        LinearLayout llParent;

        public ThisViewHolder(View v) {

            this.llParent =(LinearLayout) v.findViewById(2131428822);
            this.hScrollView=(CustomHScrollView) v.findViewById(R.id.hScrollView);

            this.tvStockScreenerHealine = (TextView) v.findViewById(R.id.tv_stock_screener_headline);

            this.tvViewAll = (TextView) v.findViewById(R.id.stock_view_all_Screeners);
            // Puts the arrow drawable at the end of the "view all" text, with no drawable on the
            // other sides.
            tvViewAll.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.ic_next_arrow), null);


            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_REGULAR, tvViewAll);
            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_BOLD, tvStockScreenerHealine);

        }
    }


    
    private void hideContainer(ThisViewHolder viewHolder ) {
        viewHolder.llParent.setVisibility(View.GONE);
    }

    private void loadData(final ThisViewHolder viewHolder) {



        // An empty url means no request is queued and the block stays hidden.
        final String url = RootFeedManager.getInstance().getStockScreenerListingUrl();

        if (!TextUtils.isEmpty(url)) {
            FeedParams feedParams = new FeedParams(url, StockScreenerListingModel.class, new Response.Listener<Object>() {
                @Override
                public void onResponse(Object response) {
                    // Only a parsed StockScreenerListingModel reveals the block; null or other
                    // responses leave it hidden.
                    if (response != null && response instanceof StockScreenerListingModel) {

                        showContainer(viewHolder);
                        stockScreenerModel = (StockScreenerListingModel) response;
                        setData(viewHolder);

                    }
                }
            }, new Response.ErrorListener() {
                // Failures have no handling here, so the block stays hidden as onGetViewCalled
                // left it.
                @Override
                public void onErrorResponse(VolleyError error) {
                }
            });

            feedParams.setUpdTime(RootFeedManager.getInstance().getStockScreenerUPD());

            FeedManager.getInstance().queueJob(feedParams);
        }

    }




    private void setData(final ThisViewHolder viewHolder) {


        if(fromHomePage){
            viewHolder.llParent.setBackgroundColor( ContextCompat.getColor(mContext, R.color.home_bg_color_new));
        }else {
            viewHolder.llParent.setBackgroundColor( ContextCompat.getColor(mContext, R.color.white));
        }

        // The outer view handles this click; onClick tells it apart by view id.
        viewHolder.tvViewAll.setOnClickListener(this);

        // With a null or empty screener list no adapter is set up, although the block was already
        // made visible by showContainer.
        if (stockScreenerModel != null && stockScreenerModel.getScreenerItems()!= null && stockScreenerModel.getScreenerItems().size()>0) {

            viewHolder.hScrollView.setupAdapter(stockScreenerModel.getScreenerItems().size(), new CustomHScrollView.CompatibleViewFactory() {

                @Override
                public View getCompatibleView(int position, View v, ViewGroup parent) {
                    // A new item view is built for each position and given the recycled view v,
                    // whose keyed holder tag lets getPopulatedView skip inflation. Each item
                    // routes taps back to this view's onItemClickListener.
                    StockScreenerListingItemView view = new StockScreenerListingItemView(mContext);
                    view.setNavigationControl(mNavigationControl);
                    view.setOnStockScreenerItemClickListener(StockScreenerListingView.this);
                    return view.getPopulatedView(v, parent, (BusinessObjectNew) stockScreenerModel.getScreenerItems().get(position));

                }


            });
        }


    }

    /**
     * Unhides the containers
     *
     * @param viewHolder
     */
    private void showContainer(ThisViewHolder viewHolder) {
        // The height is reset to WRAP_CONTENT so the block measures to its content when it becomes
        // visible.
        viewHolder.llParent.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        viewHolder.llParent.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);

        int temp = view.getId();

        // Only the "view all" id triggers navigation; other clicks only reach the superclass
        // handler.
        if (temp == R.id.stock_view_all_Screeners) {
            setGoogleAnalyticsEvent("Stock Screener", "Clicks See More", mNavigationControl.getParentSection());
            // With a listener, the hosting screen navigates, but only when the bound object is a
            // HomeNewsItemList; otherwise the tap records the event and nothing more. Without a
            // listener, a StockScreenerFragment is opened directly, which needs mContext to be a
            // BaseActivity.
            if (onMoreItemsClickedListener != null) {
                if (businessObjectNew != null && businessObjectNew instanceof HomeNewsItemList) {
                    onMoreItemsClickedListener.onMoreStocksClicked(((HomeNewsItemList) businessObjectNew).getTemplateName(),((HomeNewsItemList)businessObjectNew).getDefaultName() );
                }
            } else {
                BaseFragment fragment = new StockScreenerFragment();
                fragment.setNavigationControl(mNavigationControl);
                ((BaseActivity) mContext).changeFragment(fragment);
            }

        }


    }

    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        CustomViewHolder v = (CustomViewHolder) getViewHolder(mLayoutId, parent);
        ThisViewHolder viewHolder = new ThisViewHolder(v.itemView);
        // The key matches the one onGetViewCalled reads to get the holder back.
        v.itemView.setTag(R.id.view_stock_screener_listing, viewHolder);

        return v;
    }



    @Override
    public View onGetViewCalled(View convertView, ViewGroup parent, Object object, Boolean isAttached) {
        if (convertView == null) {
            convertView = super.getNewView(mLayoutId, parent);
        }

        ThisViewHolder viewHolder = (ThisViewHolder) convertView.getTag(R.id.view_stock_screener_listing);

        businessObjectNew = (BusinessObjectNew) object;

        // Hidden on every bind and shown only when this bind's feed response arrives, so old rows
        // in a recycled view stay out of sight meanwhile.
        hideContainer(viewHolder);

        // When the widget is inactive no request is made and the block stays hidden.
        if (RootFeedManager.getInstance().isStockScreenerWidgetActive()) {
            loadData(viewHolder);
        }
        return convertView;
    }

    @Override
    public void onItemClickListener(ScreenerListingItem screenerListingItem) {

        // The screener key is appended to the event label; key "x" gives "Screener Click - x".
        setGoogleAnalyticsEvent("Market Screeners Distribution", "Screener Click - "+screenerListingItem.getKey(), mNavigationControl.getParentSection());


        if (onMoreItemsClickedListener != null) {
            if (businessObjectNew != null && businessObjectNew instanceof HomeNewsItemList) {
                // Same routing as "view all", plus the screener key so the host can open that
                // screener.
                onMoreItemsClickedListener.onMoreStocksClicked(((HomeNewsItemList) businessObjectNew).getTemplateName(),((HomeNewsItemList)businessObjectNew).getDefaultName(),screenerListingItem.getKey() );
            }
        } else {
            StockScreenerFragment fragment = new StockScreenerFragment();
            fragment.setNavigationControl(mNavigationControl);
            // The fragment opens with the tapped screener's key preselected.
            fragment.setPreDefinedScreener(screenerListingItem.getKey());
            fragment.setPreDefinedScreenerGARemove(true);
            ((BaseActivity) mContext).changeFragment(fragment);
        }
    }

    public void setOnMoreItemsClickedListener(Interfaces.OnMoreItemsClickedListener onMoreItemsClickedListener_) {
        // Registering a listener marks the block as hosted on the home page, which switches
        // setData to the home background color.
        fromHomePage = true;
        this.onMoreItemsClickedListener = onMoreItemsClickedListener_;

    }




}
