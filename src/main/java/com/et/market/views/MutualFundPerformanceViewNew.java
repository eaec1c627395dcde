/*
 * Shows a mutual fund scheme's comparative performance as a list, with period selector buttons, a
 * header ad and an optional MREC ad. initView inflates the layout and calls loadFeed, which queues
 * a request for the performance feed. A successful response keeps the first performance entry and
 * calls populateView. populateView rebuilds the row parameters and either builds the adapter or
 * refreshes the one already present. The period buttons and the header ad update the same shared
 * parameter list and adapter, so that list must exist before the ad rows can be inserted.
 */
package com.et.market.views;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.et.market.R;
import com.et.market.activities.BaseActivity;
import com.et.market.feed.RootFeedManager;
import com.et.market.interfaces.OnAdSuccessListener;
import com.et.market.managers.FeedManager;
import com.et.market.managers.FeedParams;
import com.et.market.models.AdFeedItems;
import com.et.market.models.MutualFundPerformanceObject;
import com.et.market.util.ViewTemplate;
import com.et.market.views.itemviews.BaseItemViewNew;
import com.et.market.views.itemviews.MutualFundPerformanceComparativeItemView;
import com.et.market.views.itemviews.OneLineSectionHeaderItemView;
import com.obbenor.recyclerview.MultiItemRowAdapter;
import com.obbenor.recyclerview.MultiItemRecycleView;
import com.obbenor.recyclerview.AdapterParam;
import com.obbenor.recyclerview.HeaderAdapterParam;

import java.util.ArrayList;

public class MutualFundPerformanceViewNew extends BaseViewNew implements BaseViewNew.OnPullToRefreshListener {

    /**
     * Replaces the "<schemeid>" placeholder in the feed URL. setSchemeId must be called before
     * initView, or the URL is sent unchanged.
     */
    private String mSchemeId;
    private ViewGroup mListContainer;
    private LinearLayout llTopAd;
    private MultiItemRecycleView mMultiItemListView;
    private MultiItemRowAdapter mMultiItemRowAdapter;
    /**
     * Rows in display order, shared by prepareAdapterParams and setTopAdAdapterParam. It stays
     * null until the first successful feed response.
     */
    private ArrayList<AdapterParam> mArrListAdapterParam;
    private AdapterParam mAdapterParam;
    private MutualFundPerformanceObject.MutualFundPerformance mMutualFundPerformance;
    /**
     * Defaults to "1M", which matches button position 0 and the selector's fallback case.
     */
    private String mSelectedPeriod = "1M";
    private PeriodCompoundButton periodCompoundButton = null;
    private AdItemView adItemView;
    private View mView;

    /**
     * Runs only while no adapter exists. The period buttons are added to the container before the
     * list, so they appear above it.
     */
    private void initMultiListAdapter() {
        mMultiItemRowAdapter = new MultiItemRowAdapter();
        mMultiItemListView.setPullToRefreshEnabled(false);
        mMultiItemRowAdapter.setAdapterParams(mArrListAdapterParam);
        mMultiItemListView.setAdapter(mMultiItemRowAdapter, true);

        if (mListContainer != null) {
            mListContainer.removeAllViews();
            loadPeriodicityButtons();
            mListContainer.addView(mMultiItemListView.getPopulatedView());

        }
    }

    public MutualFundPerformanceViewNew(Context context) {
        super(context);
    }


    /**
     * The progress bar is hidden in both callbacks. If the first performance entry is null, only
     * the progress bar changes.
     */
    private void loadFeed(boolean shouldPullAnim) {
        // Show progress bar.
        ((BaseActivity) mContext).showProgressBar();
        showErrorResponseView(false);

        String mfPerformanceUrl = RootFeedManager.getInstance().getMFPerformancePeriodUrl();

        String searchKey = "<schemeid>";

        // URL substitution happens only when both strings are non-empty and the placeholder is
        // present. For example, ".../<schemeid>/perf" with id "123" becomes ".../123/perf".
        if (!TextUtils.isEmpty(mfPerformanceUrl) && !TextUtils.isEmpty(mSchemeId)) {
            if (mfPerformanceUrl.contains(searchKey)) {
                mfPerformanceUrl = mfPerformanceUrl.replace(searchKey, mSchemeId);
            }
        }

        FeedParams mfachemeParam = new FeedParams(mfPerformanceUrl, MutualFundPerformanceObject.class, new Response.Listener<Object>() {
            @Override
            public void onResponse(Object response) {
                // Hide progress bar.
                ((BaseActivity) mContext).hideProgressBar();
                if (response != null && (response instanceof MutualFundPerformanceObject)) {
                    MutualFundPerformanceObject mutualFundPerformanceObject = (MutualFundPerformanceObject) response;

                    if (mutualFundPerformanceObject.getArrListMutualFundPerformances() != null
                            && mutualFundPerformanceObject.getArrListMutualFundPerformances().size() > 0) {
                        // Only index 0 of the returned list is used. Any further entries are
                        // ignored.
                        mMutualFundPerformance = mutualFundPerformanceObject.getArrListMutualFundPerformances().get(0);

                        if (mMutualFundPerformance != null) {
                            populateView();
                        }
                    } else {
                        showNoContentAvailable();
                    }

                } else {
                    showNoContentAvailable();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Hide progress bar.
                ((BaseActivity) mContext).hideProgressBar();
                showErrorResponseView(true);
            }
        });

        mfachemeParam.setShouldCache(true);
        mfachemeParam.setTrackingCategory("Detail Feed");
        // Receives the caller's flag. Both initView and pull-to-refresh pass true.
        mfachemeParam.isToBeRefreshed(shouldPullAnim);
        FeedManager.getInstance().queueJob(mfachemeParam);
    }

    public void initView() {

        // The inflated layout is cached, so repeated initView calls reuse it. Each call still
        // re-registers the listener and reloads the feed.
        if (mView == null) {
            mView = getNewView(R.layout.view_mutualfund_listing, this);
        }

        mListContainer = mView.findViewById(R.id.listingParent);

        initMrecAd();

        addPullToRefreshListener(this);

        loadFeed(true);
    }

    private void loadPeriodicityButtons() {
        View view = mInflater.inflate(R.layout.view_mutual_fund_graph_period, null);
        periodCompoundButton = (PeriodCompoundButton) view.findViewById(R.id.graph_period_group);

        periodCompoundButton.setOnCheckChangedListener(new PeriodCompoundButton.OnCheckChangedListener() {
            @Override
            public void onCheckChanged(int position) {
                // Maps button positions 0–4 to 1M, 3M, 6M, 1Y and 3Y. Any other position falls
                // back to 1M.
                switch (position) {
                    case 0:
                        mSelectedPeriod = "1M";
                        break;
                    case 1:
                        mSelectedPeriod = "3M";
                        break;
                    case 2:
                        mSelectedPeriod = "6M";
                        break;
                    case 3:
                        mSelectedPeriod = "1Y";
                        break;
                    case 4:
                        mSelectedPeriod = "3Y";
                        break;
                    default:
                        mSelectedPeriod = "1M";
                        break;
                }
                // Rebuilds every row so the comparative item receives the new period.
                populateView();
            }
        });
        mListContainer.addView(view);

    }

    private void populateView() {
        // A new list view is created on every call. Once an adapter exists, populateListView only
        // pushes new params to it, so this view is not added to the container.
        mMultiItemListView = new MultiItemRecycleView(mContext);
        populateListView();
    }

    private void populateListView() {
        prepareAdapterParams();
        if (mMultiItemRowAdapter == null) {
            initMultiListAdapter();
        } else {
            mMultiItemRowAdapter.setAdapterParams(mArrListAdapterParam);
            mMultiItemRowAdapter.notifyDataSetChanged();
        }
    }

    private void prepareAdapterParams() {
        // The list is recreated before refreshTopAdView runs. That way setTopAdAdapterParam finds
        // a non-null, empty list and puts the header ad at index 0, ahead of the section header.
        mArrListAdapterParam = new ArrayList<AdapterParam>();
        BaseItemViewNew baseItemView;

        refreshTopAdView();

        // Section header adapter.
        baseItemView = new OneLineSectionHeaderItemView(mContext);
        mAdapterParam = new HeaderAdapterParam(mContext.getString(R.string.comparative_analysis), baseItemView);
        mAdapterParam.setNumOfColumns(1);
        mArrListAdapterParam.add(mAdapterParam);

        // MF performance list adapter.
        baseItemView = new MutualFundPerformanceComparativeItemView(mContext);
        // The item view receives a two-element array: the period code at index 0, then the
        // performance model.
        mAdapterParam = new AdapterParam(new Object[]{mSelectedPeriod, mMutualFundPerformance}, baseItemView);
        mAdapterParam.setNumOfColumns(1);
        mArrListAdapterParam.add(mAdapterParam);

        final AdFeedItems.AdValue adValue = RootFeedManager.getInstance().getMFAds();
        // The MREC row is added only when MF ad values exist. The resulting order is header ad
        // (when foreground), section header, comparative item, then MREC.
        if (adValue != null) {
            final String mrecAd = adValue.getMrecAd();
            baseItemView = (BaseItemViewNew) mTemplateUtil.getItemViewByTemplate(ViewTemplate.MREC);
            mAdapterParam = new AdapterParam(mrecAd, baseItemView);
            mAdapterParam.setNumOfColumns(1);
            mArrListAdapterParam.add(mAdapterParam);
        }
    }

    @Override
    public void onPulltoRefreshCalled(boolean shouldRefreshAnim) {
        // The shouldRefreshAnim argument is ignored. A pull always reloads with true.
        loadFeed(true);
    }

    public void setSchemeId(String mSchemeId) {
        this.mSchemeId = mSchemeId;
    }

    @Override
    protected void refreshTopAdView() {
        super.refreshTopAdView();

        // The header ad row is inserted only while the view is in the foreground.
        if (isViewForeGround()) {
            setTopAdAdapterParam(true);
        }

    }

    private void setTopAdAdapterParam(boolean shouldRefreshAd) {
        // One AdItemView is reused across refreshes. Each call replaces its success listener.
        if (adItemView == null) {
            adItemView = new AdItemView(mContext);
        }

        OnAdSuccessListener onAdSuccessListener = new OnAdSuccessListener() {
            @Override
            public void onSuccess() {
                // When an ad loads, the whole adapter redraws so the ad row can resize or appear.
                if (mMultiItemRowAdapter != null) {
                    mMultiItemRowAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure() {

            }
        };

        adItemView.setOnAdSuccessListener(onAdSuccessListener);

        adItemView.setRefreshAdView(shouldRefreshAd);

        final AdFeedItems.AdValue adValue = RootFeedManager.getInstance().getMFAds();
        String mTopAdUrl = null;

        String defaultHeaderAd = RootFeedManager.getInstance().getDefaultHeaderAd();

        // Uses the MF-specific header ad when MF ad values exist. Otherwise it uses the default
        // header ad, which may itself be null.
        mTopAdUrl = adValue != null ? adValue.getHeaderAd() : defaultHeaderAd;

        AdapterParam adapterParam = new AdapterParam(mTopAdUrl, adItemView);

        // Before the first feed response there are no rows, so no ad row is added.
        if (mArrListAdapterParam == null) {
            return;
        }

        adapterParam.setNumOfColumns(1);

        if (mArrListAdapterParam.size() > 0) {
            final AdapterParam existingAdapterParam = mArrListAdapterParam.get(0);
            // Removes any earlier AdItemView at index 0. Without this, each refresh would stack
            // another header ad above the list.
            if (existingAdapterParam != null && existingAdapterParam.getItemView() instanceof AdItemView) {
                mArrListAdapterParam.remove(0);
            }
        }

        mArrListAdapterParam.add(0, adapterParam);

        if (mMultiItemRowAdapter != null) {
            mMultiItemRowAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onMrecAdSuccess(int position) {
        super.onMrecAdSuccess(position);
        if (mMultiItemRowAdapter != null) {
            // Redraws only the row whose MREC ad finished loading, not the whole list.
            mMultiItemRowAdapter.notifyItemChanged(position);
        }
    }
}
