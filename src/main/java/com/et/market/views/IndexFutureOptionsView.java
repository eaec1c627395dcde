/*
 * Shows futures or options data for one index as a list of rows. requestData builds a query from
 * the user's expiry, option type and strike choices, falling back to the first result of the last
 * loaded model for any choice not made. It queues a cached feed job, and on success stores the
 * model and rebuilds the rows through populateListView. The rows are a top ad at index 0, a
 * selection header, an optional section title and a details row. A load-more callback fetches
 * other contracts and appends their rows plus an MREC ad, once per rebuild.
 */
package com.et.market.views;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.et.market.R;
import com.et.market.feed.RootFeedManager;
import com.et.market.fragments.BaseFragment;
import com.et.market.managers.FeedManager;
import com.et.market.managers.FeedParams;
import com.et.market.models.AdFeedItems;
import com.et.market.models.IndexFutureOptionsModel;
import com.et.market.util.RecyclerViewDivider;
import com.et.market.util.Utils;
import com.et.market.util.ViewTemplate;
import com.et.market.views.itemviews.BaseItemViewNew;
import com.et.market.views.itemviews.FutureOptionsHeaderItemView;
import com.et.market.views.itemviews.FutureOptionsMoreDetailsView;
import com.et.market.views.itemviews.FutureOtherContractsHeaderView;
import com.et.market.views.itemviews.FutureOtherContractsItemView;
import com.et.market.views.itemviews.OneLineSectionHeaderItemView;
import com.obbenor.recyclerview.MultiItemRowAdapter;
import com.obbenor.recyclerview.OnLoadMoreListener;
import com.obbenor.recyclerview.AdapterParam;
import com.obbenor.recyclerview.HeaderAdapterParam;

import java.util.ArrayList;

/**
 * Progress, error, retry, pull-to-refresh, ad and recycler helpers used below are inherited from
 * BaseViewNew.
 */
public class IndexFutureOptionsView extends BaseViewNew {

    /**
     * Both URL builders map FUTURE to the instrument name FUTIDX and every other value to OPTIDX.
     */
    public enum VIEW_TYPE {
        FUTURE, OPTIONS
    }
    private VIEW_TYPE currentViewType;

    private BaseFragment baseFragment;
    private IndexFutureOptionsModel indexFutureOptionsModel;
    /**
     * Filled by the load-more response, so the main model driving the header and details rows is
     * never replaced by it.
     */
    private IndexFutureOptionsModel indexFutureOtherContractsModel;
    /**
     * True while the current row list already holds the other-contracts rows.
     */
    private boolean isOtherContractsAdded;
    /**
     * Written by initURL and read right after by requestData or requestLoadMoreData, so each
     * request must call initURL first or it would reuse the other request's path.
     */
    private String url;
    private int indexId;

    private View mView;
    private AdapterParam mAdapterParam;
    private ArrayList<AdapterParam> mArrListAdapterParam;
    private MultiItemRowAdapter mMultiItemRowAdapter;

    private ViewGroup mListContainer;
    private AdItemView adItemView;

    /**
     * Set only by the header's selection listener and kept across reloads; when one is empty the
     * URL builders use the matching field of the first search result instead.
     */
    private String selectedExpiryDate, selectedOptionType, selectedStrikePrice;
    private FutureOptionsHeaderItemView indexHeaderItemView;

    /**
     * Example: type 1 with "PUT" stores "PE", and type 1 with "CALL" or any other string stores
     * "CE"; types 0 and 2 store the value as given.
     */
    private FutureOptionsHeaderItemView.OnSelectFutureOptions onSelectFutureOptions = new FutureOptionsHeaderItemView.OnSelectFutureOptions() {
        @Override
        public void onSelect(int type, String data) {
            switch (type) {
                case 0: // Expiry date
                    selectedExpiryDate = data;
                    break;

                case 1: // Option type PUT/CALL
                    if ("PUT".equals(data)) {
                        selectedOptionType = "PE";
                    } else {
                        selectedOptionType = "CE";
                    }
                    break;

                case 2: // Strike price
                    selectedStrikePrice = data;
                    break;

                default:
                    break;
            }

            // Every selection, including an unknown type, starts a new main load with progress,
            // which rebuilds the list and drops any appended other-contract rows.
            requestData(false, true);
        }
    };

    /**
     * The fields are assigned before initView because initView starts the first request, which
     * reads currentViewType and indexId.
     */
    public IndexFutureOptionsView(Context context, VIEW_TYPE currentViewType, BaseFragment baseFragment, int indexId) {
        super(context);
        this.currentViewType = currentViewType;
        this.baseFragment = baseFragment;
        this.indexId = indexId;

        initView();
    }

    /**
     * Fills the placeholders in the root feed's graph URL template and returns an empty string
     * when the template is empty; the result goes to the header item view, not to the data
     * request.
     */
    private String getUrl() {
        String url = "";

        String instrumentName = VIEW_TYPE.FUTURE.equals(currentViewType) ? "FUTIDX" : "OPTIDX";
        String futureOptionGraphUrl = RootFeedManager.getInstance().getFutureOptionGraphUrl();
        if (!TextUtils.isEmpty(futureOptionGraphUrl)) {
            url = futureOptionGraphUrl.replace("<indexId>", String.valueOf(indexId)).replace("<instrumentName>", instrumentName);

            String defExpiryDate = "";
            String defOptionType = "";
            String defStrikePrice = "";

            // On the first load there is no model, so no defaults exist and only parameters the
            // user has already selected are appended.
            if (indexFutureOptionsModel != null && indexFutureOptionsModel.getSearchresult() != null && indexFutureOptionsModel.getSearchresult().size() > 0) {
                IndexFutureOptionsModel.Searchresult searchresult = indexFutureOptionsModel.getSearchresult().get(0);
                defExpiryDate = searchresult.getExpiryDate();
                defOptionType = searchresult.getOptionType();
                defStrikePrice = searchresult.getStrikePrice();
            }

            // A selected value wins over the default; when both are empty the parameter is left
            // out entirely, and the same rule holds for option type and strike price below.
            if (!TextUtils.isEmpty(selectedExpiryDate)) {
                url += "&expirydate=" + selectedExpiryDate;
            } else if (!TextUtils.isEmpty(defExpiryDate)) {
                url += "&expirydate=" + defExpiryDate;
            }

            if (!TextUtils.isEmpty(selectedOptionType)) {
                url += "&optiontype=" + selectedOptionType;
            } else if (!TextUtils.isEmpty(defOptionType)) {
                url += "&optiontype=" + defOptionType;
            }

            if (!TextUtils.isEmpty(selectedStrikePrice)) {
                url += "&strikeprice=" + selectedStrikePrice;
            } else if (!TextUtils.isEmpty(defStrikePrice)) {
                url += "&strikeprice=" + defStrikePrice;
            }
        }

        return url;
    }

    /**
     * Runs once per view, because populateListView only calls it while the adapter is null; a
     * second call would add another divider decoration.
     */
    private void initMultiListAdapter() {
        mMultiItemRowAdapter = new MultiItemRowAdapter();
        mMultiItemRowAdapter.setAdapterParams(mArrListAdapterParam);

        mMultiItemRecycleView.setAdapter(mMultiItemRowAdapter, true);
        mMultiItemRecycleView.getRecyclerView().addItemDecoration(new RecyclerViewDivider(mContext, R.drawable.line_divider));
        if (mListContainer != null) {
            mListContainer.removeAllViews();
            mListContainer.addView(mMultiItemRecycleView.getPopulatedView());
        }
    }

    /**
     * Applies the same selected-or-default rule as getUrl, but against the fixed service endpoint.
     * Example: FUTURE, indexId 7, no model and no selections give the non-more path with
     * instrumentname=FUTIDX, indexid=7, ismobile=true and no filter parameters.
     */
    private void initURL(boolean isLoadMore) {
        String expiryDate = "";
        String optionType = "";
        String strikePrice = "";

        if (indexFutureOptionsModel != null && indexFutureOptionsModel.getSearchresult() != null && indexFutureOptionsModel.getSearchresult().size() > 0) {
            IndexFutureOptionsModel.Searchresult searchresult = indexFutureOptionsModel.getSearchresult().get(0);
            expiryDate = searchresult.getExpiryDate();
            optionType = searchresult.getOptionType();
            strikePrice = searchresult.getStrikePrice();
        }

        String apiPath = isLoadMore ? "indexderivativemore" : "indexderivative";
        String instrument = VIEW_TYPE.FUTURE.equals(currentViewType) ? "FUTIDX" : "OPTIDX";
        url = "http://feedcache.example/ETService/" + apiPath + "?instrumentname=" + instrument + "&indexid=" + indexId + "&ismobile=true";

        if (!TextUtils.isEmpty(selectedExpiryDate)) {
            url += "&expirydate=" + selectedExpiryDate;
        } else if (!TextUtils.isEmpty(expiryDate)) {
            url += "&expirydate=" + expiryDate;
        }

        if (!TextUtils.isEmpty(selectedOptionType)) {
            url += "&optiontype=" + selectedOptionType;
        } else if (!TextUtils.isEmpty(optionType)) {
            url += "&optiontype=" + optionType;
        }

        if (!TextUtils.isEmpty(selectedStrikePrice)) {
            url += "&strikeprice=" + selectedStrikePrice;
        } else if (!TextUtils.isEmpty(strikePrice)) {
            url += "&strikeprice=" + strikePrice;
        }
    }

    /**
     * The layout is inflated once; the MREC ad is set up before populateView starts the first
     * request, and retrying repeats a main load with progress.
     */
    private void initView() {
        if (mView == null) {
            mView = getNewView(R.layout.fragment_index, this);
        }

        initMrecAd();
        populateView();
        addRetryListener(new OnRetryListener() {

            @Override
            public void onRetryClicked() {
                requestData(false, true);
            }
        });
    }

    /**
     * Called after each successful main response. It re-arms load-more and rebuilds the rows. The
     * first call also creates the adapter and attaches pull-to-refresh; later calls hand the new
     * list to the existing adapter.
     */
    private void populateListView() {
        loadMore();
        prepareAdapterParams();

        if (mMultiItemRowAdapter == null) {
            initMultiListAdapter();
            addPullToRefreshListener(new OnPullToRefreshListener() {
                @Override
                public void onPulltoRefreshCalled(boolean forceFetch) {
                    // forceFetch is passed as the showProgress argument, while the pull-to-refresh
                    // flag marks the request as a refresh.
                    requestData(true, forceFetch);
                    loadMore();
                }
            });
        } else {
            mMultiItemRowAdapter.setAdapterParams(mArrListAdapterParam);
            mMultiItemRowAdapter.notifyDataSetChanged();
        }

        // Restarts the base class refresh timer after every rebuild.
        resetTimerToRefreshData();
    }

    private void populateView() {
        mListContainer = (ViewGroup) mView.findViewById(R.id.list_container);
        requestData(false, true);
    }

    /**
     * A new list is made on every main load, so rows appended by a previous load-more are
     * discarded. The flag is reset so the next load-more can append again. The top ad is placed
     * after the list exists, because setTopAdAdapterParam inserts into it.
     */
    private void prepareAdapterParams() {
        mArrListAdapterParam = new ArrayList<>();
        isOtherContractsAdded = false;

        refreshTopAdView();

        // The header receives the graph URL built from the current model and selections.
        indexHeaderItemView = new FutureOptionsHeaderItemView(mContext, currentViewType, getUrl());
        indexHeaderItemView.setBaseView(this);
        indexHeaderItemView.setOnSelectFutureOptions(onSelectFutureOptions);
        OneLineSectionHeaderItemView headerView = new OneLineSectionHeaderItemView(mContext);
        FutureOptionsMoreDetailsView indexMoreDetailsView = new FutureOptionsMoreDetailsView(mContext);

        // With no model or no search result list, the rows hold at most the top ad.
        if (indexFutureOptionsModel != null && indexFutureOptionsModel.getSearchresult() != null) {
            mAdapterParam = new AdapterParam(indexFutureOptionsModel, indexHeaderItemView);
            mAdapterParam.setNumOfColumns(1);
            mArrListAdapterParam.add(mAdapterParam);

            if (indexFutureOptionsModel.getSearchresult().size() > 0) {
                String expiryDate = indexFutureOptionsModel.getSearchresult().get(0).getExpiryDate();
                // Example: an expiry of "X" gives the resource string followed by " (X)"; an empty
                // expiry gives the resource string alone.
                String title = mContext.getString(R.string.more_details_nifty) + (!TextUtils.isEmpty(expiryDate) ? (" (" + expiryDate + ")") : "");
                mAdapterParam = new HeaderAdapterParam(title, headerView);
                mAdapterParam.setNumOfColumns(1);
                mArrListAdapterParam.add(mAdapterParam);
            }

            mAdapterParam = new AdapterParam(indexFutureOptionsModel, indexMoreDetailsView);
            mAdapterParam.setNumOfColumns(1);
            mArrListAdapterParam.add(mAdapterParam);
        }
    }

    /**
     * Appends to the list built by the last prepareAdapterParams: a section title, a column header
     * row with no data, one row per contract and then the MREC ad. With no contracts only the MREC
     * row is added.
     */
    private void prepareMoreAdapterParams() {
        OneLineSectionHeaderItemView headerView = new OneLineSectionHeaderItemView(mContext);

        if (indexFutureOtherContractsModel != null && indexFutureOtherContractsModel.getSearchresult() != null && indexFutureOtherContractsModel.getSearchresult().size() > 0) {
            mAdapterParam = new HeaderAdapterParam(mContext.getString(R.string.other_future_contracts), headerView);
            mAdapterParam.setNumOfColumns(1);
            mArrListAdapterParam.add(mAdapterParam);

            FutureOtherContractsHeaderView headerItemView = new FutureOtherContractsHeaderView(mContext);
            FutureOtherContractsItemView contractsItemView = null;
            mAdapterParam = new AdapterParam(null, headerItemView);
            mAdapterParam.setNumOfColumns(1);
            mArrListAdapterParam.add(mAdapterParam);

            for (IndexFutureOptionsModel.Searchresult searchresult : indexFutureOtherContractsModel.getSearchresult()) {
                // One item view is created lazily and shared by every contract row, each row
                // pairing it with its own result.
                if (contractsItemView == null) {
                    contractsItemView = new FutureOtherContractsItemView(mContext);
                }

                mAdapterParam = new AdapterParam(searchresult, contractsItemView);
                mAdapterParam.setNumOfColumns(1);
                mArrListAdapterParam.add(mAdapterParam);
            }
        }

        requestMrecAd();
    }

    /**
     * initURL(true) switches the shared url to the more path. Progress shows only when forceFetch
     * is false, and loadMore passes true. A response that is not a model is ignored, and an error
     * closes pull-to-refresh and hides progress without showing the error view.
     */
    private void requestLoadMoreData(final boolean forceFetch) {
        initURL(true);

        if (!forceFetch) {
            showProgressView();
        }

        final FeedParams params = new FeedParams(url, IndexFutureOptionsModel.class,
                new Response.Listener<Object>() {
                    @Override
                    public void onResponse(Object response) {
                        hideProgressView();
                        if (forceFetch) {
                            pullToRefreshComplete();
                        }
                        if (response != null && response instanceof IndexFutureOptionsModel) {
                            indexFutureOtherContractsModel = (IndexFutureOptionsModel) response;

                            // The flag stops repeated load-more events from appending the section
                            // twice per rebuild; later responses still replace the stored model
                            // but add no rows.
                            if (mMultiItemRowAdapter != null && !isOtherContractsAdded) {
                                isOtherContractsAdded = true;
                                prepareMoreAdapterParams();
                                mMultiItemRowAdapter.setAdapterParams(mArrListAdapterParam);
                                mMultiItemRowAdapter.notifyDataSetChanged();
                            }
                        }

                    }
                },
                new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (forceFetch) {
                            pullToRefreshComplete();
                        }
                        Utils.hasInternetAccess(mContext);

                        hideProgressView();
                    }
                });
        params.setShouldCache(true);
        params.isToBeRefreshed(forceFetch);
        FeedManager.getInstance().queueJob(params);
    }

    /**
     * Nothing is appended when the root feed has no index ads; the item view comes from the
     * template utility for the MREC template.
     */
    private void requestMrecAd() {
        AdFeedItems.AdValue adValue = RootFeedManager.getInstance().getIndexAds();
        if (adValue != null) {
            String url = adValue.getMrecAd();
            BaseItemViewNew mrecBaseItemViewNew = (BaseItemViewNew) mTemplateUtil.getItemViewByTemplate(ViewTemplate.MREC);
            mAdapterParam = new AdapterParam(url, mrecBaseItemViewNew);
            mAdapterParam.setNumOfColumns(1);
            mArrListAdapterParam.add(mAdapterParam);
        }
    }

    /**
     * The same AdItemView is reused across rebuilds. The method replaces an ad row already at
     * position 0 instead of stacking a second one, and inserts nothing while the list is still
     * null.
     */
    private void setTopAdAdapterParam(boolean render) {
        if (adItemView == null) {
            adItemView = new AdItemView(mContext);
        }

        String topAdUrl;
        AdFeedItems.AdValue indexAds = RootFeedManager.getInstance().getIndexAds();
        String defaultHeaderAd = RootFeedManager.getInstance().getDefaultHeaderAd();

        // Index ads take precedence even when their header ad is empty; the default header ad is
        // used only when the index ads object is null.
        topAdUrl = indexAds != null ? indexAds.getHeaderAd() : defaultHeaderAd;

        adItemView.setRefreshAdView(render);

        AdapterParam mTopAdAdapterParam = new AdapterParam(topAdUrl, adItemView);
        mTopAdAdapterParam.setNumOfColumns(1);

        if (mArrListAdapterParam == null) {
            return;
        }

        if (mArrListAdapterParam.size() > 0) {
            if (mArrListAdapterParam.get(0) != null && mArrListAdapterParam.get(0).getItemView() instanceof AdItemView) {
                mArrListAdapterParam.remove(0);
            }
        }

        mArrListAdapterParam.add(0, mTopAdAdapterParam);

        if (mMultiItemRowAdapter != null) {
            mMultiItemRowAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Runs a main load flagged as a refresh with no progress view, then re-arms the load-more
     * listener.
     */
    @Override
    public void loadDataToBeRefreshed() {
        requestData(true, false);
        loadMore();
    }

    /**
     * Only installs the listener, replacing any earlier one; each load-more event issues a forced
     * fetch of other contracts.
     */
    public void loadMore() {
        mMultiItemRecycleView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMoreData(int i) {
                requestLoadMoreData(true);
            }
        });
    }

    //Overriden Mrec Ad callbacks
    @Override
    protected void onMrecAdSuccess(int position) {
        super.onMrecAdSuccess(position);
        // Only the row at the reported position is rebound; before the first successful load there
        // is no adapter to notify.
        if (mMultiItemRowAdapter != null) {
            mMultiItemRowAdapter.notifyItemChanged(position);
        }
    }

    //Overriden Top Ad callbacks
    @Override
    protected void refreshTopAdView() {
        super.refreshTopAdView();
        // The base refresh always runs, but the row is inserted only while the view is in the
        // foreground, so a background rebuild has no top ad row.
        if (isViewForeGround()) {
            setTopAdAdapterParam(true);
        }
    }

    /**
     * A model response stores it and rebuilds the list; any other response or a failure shows the
     * error view. isPullToRefresh also marks the feed job as a refresh and controls closing the
     * pull-to-refresh indicator.
     */
    public void requestData(final boolean isPullToRefresh, boolean showProgress) {
        showErrorResponseView(false);

        initURL(false);

        // Returns before any progress view is shown, so nothing is left spinning.
        if (TextUtils.isEmpty(url)) return;

        if (showProgress) {
            showProgressView();
        }

        final FeedParams params = new FeedParams(url, IndexFutureOptionsModel.class,
                new Response.Listener<Object>() {
                    @Override
                    public void onResponse(Object response) {
                        hideProgressView();
                        if (isPullToRefresh) {
                            pullToRefreshComplete();
                        }
                        if (response != null && response instanceof IndexFutureOptionsModel) {
                            indexFutureOptionsModel = (IndexFutureOptionsModel) response;

                            populateListView();
                        } else {
                            showErrorResponseView(true);
                        }

                    }
                },
                new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (isPullToRefresh) {
                            pullToRefreshComplete();
                        }
                        showErrorResponseView(true);
                        hideProgressView();
                    }
                });
        params.setShouldCache(true);
        params.isToBeRefreshed(isPullToRefresh);
        params.setTrackingCategory("Detail Feed");
        FeedManager.getInstance().queueJob(params);
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            int id = view.getId();
            if (id == R.id.btn_kyc) {
                requestData(false, true);
            }
        }
    };

}
