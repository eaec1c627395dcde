/*
 * Shows one commodity's position between its peers, as two read-only seek bars: one for the
 * intraday percent change and one for the contract percent change. Binding a row calls loadData,
 * which fills the symbol into the peer-range feed URL and queues a cached request through
 * FeedManager. When the response arrives, populateView converts the loser, gainer and own percent
 * strings into each bar's max and progress. It then asks the owning base view to reset its refresh
 * timer. Retry, pull-to-refresh and timed refresh all go back through loadData with different flag
 * combinations.
 */
package com.et.market.views;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.et.market.R;
import com.et.market.feed.RootFeedManager;
import com.et.market.managers.FeedManager;
import com.et.market.managers.FeedParams;
import com.et.market.models.BusinessObjectNew;
import com.et.market.models.CommodityPeerRangeModel;
import com.et.market.util.Utils;
import com.et.market.views.itemviews.BaseItemViewNew;

/**
 * Row item view for a single peer-range card; the owning screen creates it with the commodity
 * symbol and adds it to a multi-row adapter.
 */
public class CommodityPeerRangeItemView extends BaseItemViewNew {
    /**
     * Layout inflated for both the holder path and the plain view path.
     */
    private int mLayoutId = R.layout.view_commodity_peer_range_item;
    /**
     * Holder of the most recently bound view; the feed callback writes into whatever this points
     * to when the response arrives, not when the request was made.
     */
    private ThisViewHolder mViewHolder;
    /**
     * Substituted for the "<symbol>" token in the feed URL on every load.
     */
    private String symbol;

    /**
     * Caches the card's widgets and sets everything that never changes per bind: static captions,
     * fonts and disabled bars. It is an inner class so that it can use the outer view's mContext.
     */
    public class ThisViewHolder extends BaseViewHolder {
        private SeekBar mIntradayseekBar;
        private TextView mIntradayHigh;
        private TextView mIntradayLow;
        private TextView mIntradayText;
        private TextView mContractText;
        private SeekBar mContractSeekBar;
        private TextView mContractHigh;
        private TextView mContractLow;
        private TextView mIntradayLowText;
        private TextView mIntradayHighText;
        private TextView mContractLowText;
        private TextView mContractHighText;

        public ThisViewHolder(View itemView) {
            mIntradayseekBar = (SeekBar) itemView.findViewById(R.id.intraday_seekBar);
            // Disabled so the user cannot drag the bar; it only displays where the commodity sits
            // between loser and gainer.
            mIntradayseekBar.setEnabled(false);
            mContractSeekBar = (SeekBar) itemView.findViewById(R.id.contract_seekBar);
            mContractSeekBar.setEnabled(false);
            mIntradayText = (TextView) itemView.findViewById(R.id.intraday_text);
            mContractText = (TextView) itemView.findViewById(R.id.contract_text);
            mIntradayLow = (TextView) itemView.findViewById(R.id.intraday_low);
            mContractLow = (TextView) itemView.findViewById(R.id.contract_low);
            mIntradayHigh = (TextView) itemView.findViewById(R.id.intraday_high);
            mContractHigh = (TextView) itemView.findViewById(R.id.contract_high);
            mContractLowText = (TextView) itemView.findViewById(R.id.contract_low_text);
            mContractHighText = (TextView) itemView.findViewById(R.id.contract_high_text);
            mIntradayLowText = (TextView) itemView.findViewById(R.id.intraday_low_text);
            mIntradayHighText = (TextView) itemView.findViewById(R.id.intraday_high_text);

            // Captions are fixed resource strings, so they are set once here rather than on every
            // bind.
            mIntradayText.setText(R.string.INTRADAY);
            mIntradayLowText.setText(R.string.LOWEST);
            mIntradayHighText.setText(R.string.HIGHEST);
            mContractLowText.setText(R.string.LOWEST);
            mContractHighText.setText(R.string.HIGHEST);
            mContractText.setText(R.string.CONTRACT);

            // Regular weight is used for the lowest and highest captions; semibold below is used
            // for the section titles and the numeric values.
            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_REGULAR, mIntradayHighText);
            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_REGULAR, mIntradayLowText);
            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_REGULAR, mContractHighText);
            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_REGULAR, mContractLowText);

            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_SEMIBOLD, mIntradayText);
            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_SEMIBOLD, mContractText);
            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_SEMIBOLD, mIntradayLow);
            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_SEMIBOLD, mContractLow);
            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_SEMIBOLD, mIntradayHigh);
            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_SEMIBOLD, mContractHigh);


        }
    }

    /**
     * The symbol is fixed for the life of this item view; a different commodity needs a new
     * instance.
     */
    public CommodityPeerRangeItemView(Context context, String symbol) {
        super(context);
        this.symbol = symbol;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // The layout is inflated by the base class, and this holder is built over the same
        // itemView.
        CustomViewHolder viewHolder = (CustomViewHolder) getViewHolder(mLayoutId, parent);
        ThisViewHolder thisViewHolder = new ThisViewHolder(viewHolder.itemView);
        // Stored under the layout's own id key so that onGetViewCalled can read it back from a
        // recycled view with getTag.
        viewHolder.itemView.setTag(R.id.view_commodity_peer_range_item, thisViewHolder);
        return viewHolder;
    }

    @Override
    public View onGetViewCalled(View recycledView, ViewGroup parent, Object viewType, Boolean isLastRow) {
        View retView;
        // A null recycledView means there is nothing to reuse, so a fresh view is inflated from
        // mLayoutId.
        if (recycledView == null) {
            retView = super.getNewView(mLayoutId, parent);
        } else {
            retView = recycledView;
        }
        // Reads the holder stored by onCreateHolder; populateView later dereferences it, so the
        // bound view must carry this tag.
        mViewHolder = (ThisViewHolder) retView.getTag(R.id.view_commodity_peer_range_item);
        BusinessObjectNew businessObjectNew = (BusinessObjectNew) viewType;

        super.getPopulatedView(retView, parent, businessObjectNew);
        // The plain tag holds the bound row object, separate from the keyed tag that holds the
        // holder.
        retView.setTag(businessObjectNew);
        // Every bind starts a network load with the progress bar shown, so rebinding the row also
        // refetches the data.
        loadData(true, false, true);
        return retView;
    }

    /**
     * refreshProgressBar is passed to FeedParams.isToBeRefreshed; forcefetch only decides whether
     * pull-to-refresh is marked complete; isSingleController only decides whether the progress bar
     * is shown before the request.
     */
    private void loadData(boolean refreshProgressBar, final boolean forcefetch, boolean isSingleController) {
        if (isSingleController) {
            showProgressBar();
        }
        // The URL pattern comes from the root feed configuration; when it is empty it is passed on
        // unchanged, without substitution.
        String urlPattern = RootFeedManager.getInstance().getCommodityPeerRangeUrl();
        if(!TextUtils.isEmpty(urlPattern)){
            urlPattern = urlPattern.replace("<symbol>", symbol);
        }

        // Requests a CommodityPeerRangeModel; the two listeners below handle the parsed result and
        // any Volley failure.
        FeedParams feedParams = new FeedParams(urlPattern, CommodityPeerRangeModel.class, new Response.Listener<Object>() {
            @Override
            public void onResponse(Object response) {
                // The progress bar is hidden before the type check, so it is also cleared when the
                // response is null or of another type.
                hideProgressBar();
                // Only the pull-to-refresh path passes forcefetch true, so only that path signals
                // the refresh indicator to stop.
                if (forcefetch)
                    pullToRefreshCompleted();
                // Any other response type is ignored silently and leaves the bars as they were.
                if (response != null && response instanceof CommodityPeerRangeModel) {
                    CommodityPeerRangeModel model = (CommodityPeerRangeModel) response;
                    populateView(model);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                hideProgressBar();
                // On failure the bars keep their previous values and the error view is shown
                // instead.
                showErrorView(true);
            }
        });

        // Caching is enabled, and refreshProgressBar decides through isToBeRefreshed whether this
        // request counts as a refresh.
        feedParams.setShouldCache(true);
        feedParams.setTrackingCategory("Detail Feed");
        feedParams.isToBeRefreshed(refreshProgressBar);
        FeedManager.getInstance().queueJob(feedParams);
    }

    /**
     * Maps a percent range onto an integer seek bar in hundredths of a percent. The loser percent
     * is the origin, the gainer percent is the max, and the commodity's own percent is the
     * progress. For example, loser -2.5, gainer 3.1 and own 0.4 give max 560 and progress 290.
     * Values are rounded to the nearest hundredth.
     */
    private void populateView(CommodityPeerRangeModel model) {
        if (model == null) return;
        // The contract and intraday sections are handled independently; a missing section leaves
        // its bar untouched.
        if (model.getContractPeerRange() != null) {
            CommodityPeerRangeModel.ContractPeerRange lContractPeerRange = model.getContractPeerRange();

            // Both ends of the range are needed to compute max; if either is empty, the contract
            // bar, its labels and its progress are all skipped.
            if (!TextUtils.isEmpty(lContractPeerRange.getGainerContractPercentChange())
                    && !TextUtils.isEmpty(lContractPeerRange.getLoserContractPercentChange())) {

                // Float.parseFloat throws NumberFormatException on non-numeric text, and nothing
                // in this method catches it.
                float lRange = Float.parseFloat(lContractPeerRange.getGainerContractPercentChange()) -
                        Float.parseFloat((lContractPeerRange.getLoserContractPercentChange()));

                int lSeekBarRange = Math.round(lRange * 100);
                // Max is set before progress because the seek bar clamps progress to its current
                // max; the reverse order could cut the progress short.
                mViewHolder.mContractSeekBar.setMax(lSeekBarRange);

                // If the commodity's own percent is empty, the max still updates but the old
                // progress stays.
                if (!TextUtils.isEmpty(lContractPeerRange.getContractPercentChange())) {
                    float lValue = Float.parseFloat(lContractPeerRange.getContractPercentChange()) -
                            Float.parseFloat(lContractPeerRange.getLoserContractPercentChange());
                    mViewHolder.mContractSeekBar.setProgress(Math.round(lValue * 100));
                }

                // The labels show the raw feed strings, so their formatting is whatever the feed
                // sends, not the rounded bar values.
                mViewHolder.mContractHigh.setText(lContractPeerRange.getGainerContractPercentChange());
                mViewHolder.mContractLow.setText( lContractPeerRange.getLoserContractPercentChange());
            }
        }

        if (model.getIntraDayPeerRange() != null) {
            CommodityPeerRangeModel.IntraDayPeerRange lIntraDayPeerRange = model.getIntraDayPeerRange();

            if (!TextUtils.isEmpty(lIntraDayPeerRange.getGainerPercentChange())
                    && !TextUtils.isEmpty(lIntraDayPeerRange.getLoserPercentChange())) {

                // Same mapping as the contract bar: the loser is the origin and the gainer is the
                // max, in hundredths of a percent.
                float lRange = Float.parseFloat(lIntraDayPeerRange.getGainerPercentChange()) -
                        Float.parseFloat((lIntraDayPeerRange.getLoserPercentChange()));
                int lSeekBarRange = Math.round(lRange * 100);
                mViewHolder.mIntradayseekBar.setMax(lSeekBarRange);

                // For example, loser -1.2, gainer 0.8 and own 0.3 give max 200 and progress 150.
                if (!TextUtils.isEmpty(lIntraDayPeerRange.getIntraDayPercentChange())) {
                    float lValue = Float.parseFloat(lIntraDayPeerRange.getIntraDayPercentChange()) -
                            Float.parseFloat(lIntraDayPeerRange.getLoserPercentChange());
                    mViewHolder.mIntradayseekBar.setProgress(Math.round(lValue * 100));
                }
                mViewHolder.mIntradayHigh.setText(lIntraDayPeerRange.getGainerPercentChange());
                mViewHolder.mIntradayLow.setText(lIntraDayPeerRange.getLoserPercentChange());
            }
        }

        // After a successful populate, the owning screen's refresh timer restarts, which leads
        // back to refreshData through that screen.
        if(getBaseViewNew() != null){
            getBaseViewNew().resetTimerToRefreshData();
        }
    }

    @Override
    public void onRetryClicked() {
        // Same flags as a normal bind: progress shown, no pull-to-refresh completion.
        loadData(true, false, true);
    }

    @Override
    public void onPulltoRefreshCalled(boolean isSingleController) {
        // forcefetch is true here so that the response also marks pull-to-refresh complete; the
        // caller decides whether the progress bar appears.
        loadData(true, true, isSingleController);
    }

    @Override
    public void refreshData() {
        // Timer-driven refresh reloads without showing the progress bar and without touching
        // pull-to-refresh state.
        loadData(true, false, false);
    }
}
