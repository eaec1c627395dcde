/*
 * Shows one sector feed as a multi-row recycler list: an optional top ad row, a colour legend row,
 * the sectors in a three-column row, and an optional MREC ad row. initView wires the NSE/BSE
 * toggle and builds the rows. The toggle and pull-to-refresh only report through the listener set
 * by the owner, which later pushes fresh data back with notifyResponse and the toggle state with
 * setNseBseSelection. The lowercase exchange code goes into request fragments and analytics names,
 * while the uppercase form is handed to each sector cell view.
 */
package com.et.market.views;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.et.market.R;
import com.et.market.interfaces.SectorsIndustryMultiListener;
import com.et.market.models.BusinessObjectNew;
import com.et.market.models.NavigationControl;
import com.et.market.models.SectorsModelList;
import com.et.market.util.ViewTemplate;
import com.et.market.views.itemviews.BaseItemViewNew;
import com.et.market.views.itemviews.SectorsGridColorItemView;
import com.et.market.views.itemviews.SectorsGridItemView;
import com.obbenor.recyclerview.MultiItemRowAdapter;
import com.obbenor.recyclerview.ItemViewDelegate;
import com.obbenor.recyclerview.AdapterParam;

import java.util.ArrayList;

public class SectorsGridView extends BaseViewNew {

    /**
     * Scratch holder for the row being built, reassigned for each row.
     */
    private AdapterParam mAdapterParam;
    private MultiItemRowAdapter mMultiItemRowAdapter;
    /**
     * Rows the adapter shows, in display order; cleared and rebuilt on every data update.
     */
    private ArrayList<AdapterParam> mArrListAdapterParam;
    private View mView;
    /**
     * Five colours shared by the legend row and every sector cell view, filled in initView.
     */
    private ArrayList<Integer> colorCodeList;
    private String templateType;
    private ViewGroup mListContainer;
    private NseBseCompoundButton mNseBseButton;
    private SectorsIndustryMultiListener sectorsIndustryMultiListener;
    /**
     * Lowercase code for requests and analytics; the uppercase field below goes to new cell views.
     * Both start at NSE and change together only in the toggle handler.
     */
    private String mExchange = "nse";
    private String exchange = "NSE";
    /**
     * Data for the grid row, replaced by notifyResponse.
     */
    ArrayList<SectorsModelList.SectorList> sectorListResponse;
    /**
     * One ad view reused each time the top ad row is rebuilt.
     */
    private AdItemView adItemView;

    public SectorsGridView(Context mContext, String templateType) {
        super(mContext);
        this.templateType = templateType;
    }

    /**
     * To get color view.
     */
    private ItemViewDelegate getColorIdentifierView() {
        SectorsGridColorItemView colorItemView = new SectorsGridColorItemView(mContext, colorCodeList, templateType);
        return colorItemView;
    }

    /**
     * The cell view captures the exchange when it is built, so a toggle reaches cells only after
     * the rows are rebuilt.
     */
    private BaseItemViewNew getSectorsGridView() {
        BaseItemViewNew sectorsGridItemView = new SectorsGridItemView(mContext, colorCodeList, templateType, exchange);
        sectorsGridItemView.setNavigationControl(mNavigationControl);
        sectorsGridItemView.setBaseView(this);
        return sectorsGridItemView;
    }

    /**
     * The colour order is fixed, and the legend and cell views both receive this same list.
     */
    private void initColorCodeList() {
        colorCodeList = new ArrayList<Integer>();
        colorCodeList.add(getResources().getColor(R.color.grid_lessThanMinus1));
        colorCodeList.add(getResources().getColor(R.color.grid_lessThan0));
        colorCodeList.add(getResources().getColor(R.color.grid_0));
        colorCodeList.add(getResources().getColor(R.color.grid_moreThan0));
        colorCodeList.add(getResources().getColor(R.color.grid_moreThanPlus1));
    }

    /**
     * Must run before notifyResponse can update anything, since initList creates the adapter. The
     * toggle listener is rebound on each call while mView is inflated only once.
     */
    public void initView(ArrayList<SectorsModelList.SectorList> sectorsGridResponse) {
        if(mView == null) {
            mView = getNewView(R.layout.home_sectors_view, this);
        }
        mListContainer = (ViewGroup) mView.findViewById(R.id.list_container);
        this.sectorListResponse = sectorsGridResponse;
        mNseBseButton = (NseBseCompoundButton) mView.findViewById(R.id.nse_bse_group);
        mNseBseButton.setOnCheckChangedListener(new NseBseCompoundButton.OnCheckChangedListener() {
            @Override
            public void onCheckChanged(int position) {
                // Position 0 means NSE and any other position BSE. The fields change and the owner
                // is told only when a listener is set; the owner then requests with
                // "&exchange=nse" or "&exchange=bse".
                if (position == 0) {
                    if (sectorsIndustryMultiListener != null) {
                        exchange = "NSE";
                        mExchange = "nse";
                        sectorsIndustryMultiListener.onNseBseExchange("&exchange="+"nse", true);
                    }
                } else {
                    if (sectorsIndustryMultiListener != null) {
                        exchange = "BSE";
                        mExchange = "bse";
                        sectorsIndustryMultiListener.onNseBseExchange("&exchange="+"bse", false);
                    }
                }
                // Analytics are resent under the new exchange when the owner has set a parent
                // section.
                if(mNavigationControl != null && !TextUtils.isEmpty(mNavigationControl.getParentSection())){
                    setGAValues(mNavigationControl.getParentSection());
                }
            }
        });
        initColorCodeList();
        // The row list has to exist before initList fills it.
        mArrListAdapterParam = new ArrayList<AdapterParam>();
        initMrecAd();
        initList();
    }

    private void initList() {
        prepareAdapterParamsForGridView();
        populateList();
    }

    /**
     * Builds the adapter once over the shared row list, so later changes only need
     * notifyDataSetChanged. Pull-to-refresh forwards the current lowercase exchange, for example
     * "&exchange=bse". The container's old content is replaced by the recycler view.
     */
    private void initMultiListAdapter() {
        mMultiItemRowAdapter = new MultiItemRowAdapter();
        mMultiItemRowAdapter.setAdapterParams(mArrListAdapterParam);
        mMultiItemRecycleView.setAdapter(mMultiItemRowAdapter);
        addPullToRefreshListener(new OnPullToRefreshListener() {
            @Override
            public void onPulltoRefreshCalled(boolean isBGRefresh) {
                if (sectorsIndustryMultiListener != null)
                    sectorsIndustryMultiListener.onPullToRefreshData(isBGRefresh,"&exchange="+mExchange);
            }
        });
        if(mListContainer !=null) {
            mListContainer.removeAllViews();
            mListContainer.addView(mMultiItemRecycleView.getPopulatedView());
        }
    }

    /**
     * Ends any pull-to-refresh indicator, then creates the adapter on first use or refreshes it.
     */
    private void populateList() {
        pullToRefreshComplete();
        if (mMultiItemRowAdapter == null) {
            initMultiListAdapter();
        } else {
            mMultiItemRowAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Row order is top ad (only in foreground), legend, sector grid with three columns, then MREC.
     * With a null or empty sector list only the ad rows remain.
     */
    private void prepareAdapterParamsForGridView(){
        mArrListAdapterParam.clear();
        refreshTopAdView();
        if (sectorListResponse != null && sectorListResponse.size() > 0) {
            mAdapterParam = new AdapterParam(new BusinessObjectNew(), getColorIdentifierView());
            mAdapterParam.setNumOfColumns(1);
            mArrListAdapterParam.add(mAdapterParam);
            mAdapterParam = new AdapterParam(sectorListResponse, getSectorsGridView());
            mAdapterParam.setNumOfColumns(3);
            mArrListAdapterParam.add(mAdapterParam);
        }
        setMrecAd();
    }

    @Override
    protected void refreshTopAdView() {
        super.refreshTopAdView();
        if (isViewForeGround()) {
            setTopAdAdapterParam(true);
        }

    }

    /**
     * Builds a one-column ad row over mSectionItem and puts it first, replacing an ad row already
     * at index 0 so repeated refreshes do not stack ads. Returns without adding anything if the
     * row list is not created yet.
     */
    private void setTopAdAdapterParam(boolean refresh) {
        if (adItemView == null) {
            adItemView = new AdItemView(mContext);
        }
        adItemView.setRefreshAdView(refresh);
        AdapterParam topAdAdapterParam = new AdapterParam(mSectionItem, adItemView);
        topAdAdapterParam.setNumOfColumns(1);
        if(mArrListAdapterParam == null)
            return;
        if(mArrListAdapterParam.size() > 0) {
            AdapterParam localAdapterParam = mArrListAdapterParam.get(0);
            if(localAdapterParam != null) {
                if(localAdapterParam.getItemView() instanceof AdItemView){
                    //if View already exists , then remove view at 0'th position
                    mArrListAdapterParam.remove(0);
                }
            }
        }
        mArrListAdapterParam.add(0, topAdAdapterParam);
        if(mMultiItemRowAdapter !=null)
            mMultiItemRowAdapter.notifyDataSetChanged();

    }
    /**
     * Appended last, and only when the section has a story ad value, which SectorsBaseView copies
     * from the parent section when missing.
     */
    private void setMrecAd() {
        String mrecUrl = mSectionItem.getStoryAd();
        if (!TextUtils.isEmpty(mrecUrl)) {
            BaseItemViewNew item = (BaseItemViewNew) mTemplateUtil.getItemViewByTemplate(ViewTemplate.MREC);
            mAdapterParam = new AdapterParam(mrecUrl, item);
            mAdapterParam.setNumOfColumns(1);
            mArrListAdapterParam.add(mAdapterParam);
        }

    }

    /**
     * Ignored until the adapter exists; otherwise it swaps in the data and rebuilds every row,
     * including a fresh top ad row when in foreground.
     */
    public void notifyResponse(ArrayList<SectorsModelList.SectorList> sectorListResponse) {
        pullToRefreshComplete();
        if (mMultiItemRowAdapter != null) {
            this.sectorListResponse = sectorListResponse;
            if(mArrListAdapterParam != null){
                mArrListAdapterParam.clear();
            }
            prepareAdapterParamsForGridView();
            mMultiItemRowAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The screen name joins the given value and the lowercase exchange: "Sectors" with BSE
     * selected gives "Sectors/bse".
     */
    public void setGAValues(String GA) {
        if(mNavigationControl != null){
            mNavigationControl.setCurrentSection(mExchange);
        }
        setGAandScreenName(GA +"/" + mExchange);
    }

    /**
     * Has no effect before initView has found the toggle.
     */
    public void setNseBseSelection(boolean isNSESelected) {
        if(mNseBseButton != null) {
            if (isNSESelected)
                mNseBseButton.setNSESelected();
            else
                mNseBseButton.setBSESelected();
        }
    }

    /**
     * Without this listener the toggle and pull-to-refresh change nothing.
     */
    public void setSectorsIndustryMultiListener(SectorsIndustryMultiListener sectorsIndustryMultiListener) {
        this.sectorsIndustryMultiListener = sectorsIndustryMultiListener;
    }

}
