/*
 * Shows a scrolling list of IPOs fetched from a feed URL, with an optional top banner row and an
 * optional MREC ad row after the list. initView inflates the layout, stores the URL, registers
 * retry and queues the first request through FeedManager. The response handler turns a non-empty
 * HomeIPOSModelList into adapter rows through populateListView. All row builders share
 * mArrListAdapterParam: the top banner is kept at index 0, the IPO list row follows it and the
 * MREC row comes last. The adapter is created on the first successful load, and later loads only
 * notify it.
 */
package com.et.market.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.et.market.R;
import com.et.market.managers.FeedManager;
import com.et.market.managers.FeedParams;
import com.et.market.models.HomeIPOSModel;
import com.et.market.models.HomeIPOSModelList;
import com.et.market.models.SectionItem;
import com.et.market.util.TemplateUtil;
import com.et.market.util.ViewTemplate;
import com.et.market.views.itemviews.BaseItemViewNew;
import com.obbenor.recyclerview.MultiItemRowAdapter;
import com.obbenor.recyclerview.AdapterParam;

import java.util.ArrayList;
import java.util.List;

public class IPOSListView extends BaseViewNew {
    public View mView;
    private TemplateUtil mTemplateUtil;
    private ViewGroup mListContainer;
    private AdapterParam mAdapterParam;
    /**
     * Ordered rows for the adapter; created in initView, then cleared and refilled on each
     * successful load.
     */
    private ArrayList<AdapterParam> mArrListAdapterParam;
    private MultiItemRowAdapter mMultiItemRowAdapter;
    /**
     * Feed URL kept so that pull-to-refresh reloads the same source.
     */
    private String url;
    /**
     * Banner view reused across refreshes, so a refresh updates the same ad view instead of
     * creating a new one.
     */
    private AdItemView adItemView;

    public IPOSListView(Context context) {
        super(context);
    }
    public IPOSListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    public IPOSListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

        }
    };
    /**
     * Builds the row view for a template and links it back to this view and its navigation
     * control, so taps inside the row can navigate.
     */
    private BaseItemViewNew getItemView(ViewTemplate viewTemplate) {
        BaseItemViewNew baseItemView = (BaseItemViewNew) mTemplateUtil.getItemViewByTemplate( viewTemplate);
        baseItemView.setBaseView(IPOSListView.this);
        baseItemView.setNavigationControl(mNavigationControl);
        return baseItemView;
    }

    /**
     * Runs only while no adapter exists: it creates the adapter over the shared row list,
     * registers pull-to-refresh and replaces the container's children with the populated recycler
     * view.
     */
    private void initMultiListAdapter() {
        mMultiItemRowAdapter = new MultiItemRowAdapter();
        mMultiItemRowAdapter.setAdapterParams(mArrListAdapterParam);
        mMultiItemRecycleView.setAdapter(mMultiItemRowAdapter);
        addPullToRefreshListener(new OnPullToRefreshListener() {
            @Override
            public void onPulltoRefreshCalled(boolean refresh) {
                // The refresh flag becomes isShowProgress, so a pulled reload shows the progress
                // view only when the flag is true.
                loadData(refresh,url);
            }
        });
        if (mListContainer != null) {
            mListContainer.removeAllViews();
            mListContainer.addView(mMultiItemRecycleView.getPopulatedView());
        }
    }

    /**
     * Queues an asynchronous fetch of url, parsed as HomeIPOSModelList; the callbacks choose among
     * the list, the no-content view and the error view.
     */
    private void loadData(boolean isShowProgress,String url) {
        // Hides any earlier error view before the new attempt.
        showErrorResponseView(false);
        if(isShowProgress) {
            showProgressView();
        }
        FeedParams params = new FeedParams(url, HomeIPOSModelList.class, new Response.Listener<Object>() {
            @Override
            public void onResponse(Object object) {
                hideProgressView();
                // A null or wrongly typed response is handled like a failed request.
                if (object == null || !(object instanceof HomeIPOSModelList)) {
                    showErrorResponseView(true);
                } else {
                    HomeIPOSModelList fundsModelArrList = (HomeIPOSModelList) object;
                    // Only a non-empty list builds rows; an empty or missing list shows the
                    // no-content view instead.
                    if (fundsModelArrList.getIposModelArrayList() != null && fundsModelArrList.getIposModelArrayList().size() > 0) {
                        pullToRefreshComplete();
                        populateListView(fundsModelArrList.getIposModelArrayList());
                    } else {
                        showNoContentAvailable();
                    }
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                hideProgressView();
                pullToRefreshComplete();
                showErrorResponseView(true);
            }
        });
        params.setShouldCache(true);
        params.isToBeRefreshed(true);
        FeedManager.getInstance().queueJob(params);
    }

    /**
     * Rebuilds the rows in order. After clearing, refreshTopAdView puts the banner at index 0 when
     * the view is in the foreground, then the IPO list row and the MREC row are appended. Example:
     * with a story ad set and the view in the foreground, the list ends as [banner, IPO list,
     * MREC].
     */
    private void populateListView(List<HomeIPOSModel> iposArrayList) {
        if (mArrListAdapterParam != null && mArrListAdapterParam.size() > 0) {
            mArrListAdapterParam.clear();
        }
        refreshTopAdView();
        prepareAdapterParams(iposArrayList);

        if (mMultiItemRowAdapter == null) {
            initMultiListAdapter();
        } else {
            mMultiItemRowAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Adds a single one-column row that holds the whole IPO list, then the optional MREC row.
     */
    private void prepareAdapterParams(List<HomeIPOSModel> companies) {

        mAdapterParam = new AdapterParam(companies, getItemView(ViewTemplate.IPOSTAB));
        mAdapterParam.setNumOfColumns(1);
        mArrListAdapterParam.add(mAdapterParam);

        setMrecAd();
    }

    /**
     * Appends an MREC row only when the section item exists and has a non-empty story ad unit id;
     * otherwise the list gets no ad row.
     */
    private void setMrecAd(){
        SectionItem sectionItem=null;
        String valDefaultAdUnitId=null;
        if(mSectionItem!=null){
            sectionItem=mSectionItem;
            valDefaultAdUnitId=sectionItem.getStoryAd();
            if(!TextUtils.isEmpty(valDefaultAdUnitId)) {
                BaseItemViewNew adItemView = (BaseItemViewNew) mTemplateUtil.getItemViewByTemplate(ViewTemplate.MREC);
                mAdapterParam = new AdapterParam(valDefaultAdUnitId, adItemView);
                mAdapterParam.setNumOfColumns(1);
                mArrListAdapterParam.add(mAdapterParam);
            }
        }

    }

    /**
     * Puts a banner row bound to mSectionItem at index 0 and notifies the adapter if one exists;
     * returns early if the row list has not been created yet.
     */
    private void setTopAdAdapterParam(boolean isRefresh) {

        if(adItemView==null){
            adItemView= new AdItemView(mContext);
        }

        adItemView.setRefreshAdView(isRefresh);
        AdapterParam topAdParam = new AdapterParam(mSectionItem, adItemView);
        topAdParam.setNumOfColumns(1);

        if (mArrListAdapterParam == null) {
            return;
        }
        // replace an existing top ad row instead of stacking another one
        if (mArrListAdapterParam.size() > 0) {
            if (mArrListAdapterParam.get(0) != null) {
                if (mArrListAdapterParam.get(0).getItemView() instanceof AdItemView) {
                    mArrListAdapterParam.remove(0);
                }
            }
        }
        mArrListAdapterParam.add(0, topAdParam);

        if (mMultiItemRowAdapter != null) {
            mMultiItemRowAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void refreshTopAdView() {
        super.refreshTopAdView();

        // The banner row is inserted only while the view is in the foreground.
        if (isViewForeGround()) {
            setTopAdAdapterParam(true);
        }
    }

    /**
     * Entry point: it sets up mTemplateUtil, the container and the URL that the loaders and row
     * builders read.
     */
    public void initView(final String url) {
        mView = getNewView(R.layout.indices_list_view, IPOSListView.this);
        mListContainer = (ViewGroup) mView.findViewById(R.id.ll_indices_container);
        mTemplateUtil = new TemplateUtil(mContext, onClickListener);

        this.url=url;
        initMrecAd();
        // Retry always shows the progress view while it reloads.
        addRetryListener(new OnRetryListener() {
            @Override
            public void onRetryClicked() {
                loadData(true, url);
            }
        });
        loadData(true, url);
        mArrListAdapterParam = new ArrayList<AdapterParam>();

    }
}
