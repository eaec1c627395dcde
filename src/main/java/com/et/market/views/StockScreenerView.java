/*
 * Shows the stock screener list: a fundamentals card built from the screener feed, a card for the
 * signed-in user's saved screeners (or a sign-in placeholder), and a disclaimer row. initView
 * wires pull-to-refresh and a local broadcast, both of which lead to refreshUserScreener, and then
 * loadData fetches the feed. The feed response clears the rows, inserts the fundamentals card at
 * index 0, appends the disclaimer and calls loadUserScreener, which puts the user card at index 1.
 * preDefinedScreenerList is shared with outside callers; it holds the feed's screeners first and
 * then the user's, and preDefinedItemSize marks where the feed entries end.
 */
package com.et.market.views;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.et.market.R;
import com.et.market.feed.RootFeedManager;
import com.et.market.managers.FeedManager;
import com.et.market.managers.FeedParams;
import com.et.market.managers.Interfaces;
import com.et.market.models.BusinessObjectNew;
import com.et.market.models.PreDefined;
import com.et.market.models.PreDefinedScreenerItem;
import com.et.market.models.ScreenerFilter;
import com.et.market.models.ScreenerModel;
import com.et.market.models.SectionItem;
import com.et.market.models.UserScreenerModel;
import com.et.market.models.UserScreenerParams;
import com.et.market.sso.TILSDKSSOManager;
import com.et.market.sso.User;
import com.et.market.views.itemviews.ScreenerDisclaimerItemView;
import com.et.market.views.itemviews.ScreenerItemView;
import com.google.gson.Gson;
import com.obbenor.recyclerview.MultiItemRowAdapter;
import com.obbenor.recyclerview.OnPullToRefreshListener;
import com.obbenor.recyclerview.AdapterParam;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class StockScreenerView extends AutoRefreshBaseViewNew {
    private ViewGroup mListContainer;
    private MultiItemRowAdapter mMultiItemRowAdapter;
    private ArrayList<AdapterParam> mArrListAdapterParam;
    private View mView;
    /**
     * Feed screeners occupy indices 0 to preDefinedItemSize-1. User screeners follow them and are
     * trimmed and re-added on each user reload.
     */
    private ArrayList<PreDefinedScreenerItem> preDefinedScreenerList;
    private ArrayList<ScreenerFilter> filterList;
    private String openPreDefinedScreener;
    private boolean openPreDefinedScreenerGARemove;
    /**
     * Handed to each ScreenerItemView made in prepareAdapterParams. It must be set before the
     * cards are built, because existing item views keep the value they received.
     */
    private Interfaces.OnUserScreenerRefresh onUserScreenerRefresh;
    /**
     * Number of feed screeners, recorded when the feed arrives. removeUserFiltersFromList cuts the
     * shared list back to this length.
     */
    private int preDefinedItemSize;

    public StockScreenerView(Context context) {
        super(context);
    }

    @Override
    public void initView() {
        if (mView == null) {
            mView = getNewView(R.layout.stock_screener_view, this);
            mListContainer =  mView
                    .findViewById(R.id.list_container);
        }
        // A new list on each call. A list handed out earlier by getPreDefinedScreenerItemList is
        // no longer the one this view updates.
        preDefinedScreenerList = new ArrayList<>();
        mMultiItemRecycleView.setPullToRefreshListener(new com.obbenor.recyclerview.OnPullToRefreshListener() {
            @Override
            public void onPulltoRefreshCalled() {
                // Pull-to-refresh reloads only the user card, not the screener feed. The indicator
                // is stopped on every path of loadUserScreener.
                refreshUserScreener();
            }
        });
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(broadcastReceiver);
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(broadcastReceiver, new
                IntentFilter("SCREENER_LOGIN_LOCAL_BROADCAST"));
        loadData();
    }


    private void loadData() {

        // The section's own URL wins when it is non-empty, otherwise the default screener URL is
        // used. If both are empty, only the error view is shown.
        String url = mSectionItem != null && !TextUtils.isEmpty(mSectionItem.getDefaultUrl()) ?
                mSectionItem.getDefaultUrl() : RootFeedManager.getInstance().getDefaultScreenerUrl();
        if (!TextUtils.isEmpty(url)) {
            showProgressView();
            FeedParams mfeedParams = new FeedParams(url, ScreenerModel.class,
                    new Response.Listener<Object>() {
                        @Override
                        public void onResponse(Object bnewObj) {
                            hideProgressView();
                            mListContainer.setVisibility(View.VISIBLE);
                            if (bnewObj != null && bnewObj instanceof ScreenerModel) {
                                ScreenerModel mTabModel = (ScreenerModel) bnewObj;
                                // Feed screeners are appended and their count fixed, so user
                                // entries added later can be told apart by position.
                                preDefinedScreenerList.addAll(mTabModel.getPreDefined()
                                        .getPreDefinedScreenerItems());
                                preDefinedItemSize =preDefinedScreenerList.size();
                                filterList = mTabModel.getFundamentalScreenerFilterList();
                                mTabModel.setCreateScreener(true);
                                mTabModel.setScreenerName(mContext.getResources()
                                        .getString(R.string.fundamentals_screener));
                                mTabModel.setScreenerDetail(mContext.getResources()
                                        .getString(R.string.fundamentals_screener_detail));
                                // Cleared so that a repeated response rebuilds the cards from
                                // scratch. On the first response the list is still null, and
                                // prepareAdapterParams creates it.
                                if (mArrListAdapterParam != null)
                                    mArrListAdapterParam.clear();
                                populateView(mTabModel, 0);
                                // The disclaimer is appended before the user card is loaded, so
                                // the card inserted at index 1 lands between the fundamentals card
                                // and the disclaimer.
                                addDisclaimerView();
                                loadUserScreener();
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    hideProgressView();
                    showErrorResponseView(true);
                }
            });
            mfeedParams.setShouldCache(true);
            mfeedParams.isToBeRefreshed(true);
            FeedManager.getInstance().queueJob(mfeedParams);
        } else {
            showErrorResponseView(true);
        }
    }

    private void addDisclaimerView() {
        ScreenerDisclaimerItemView screenerDisclaimerItemView = new
                ScreenerDisclaimerItemView(mContext);
        AdapterParam mAdapterParam3 = new AdapterParam(new BusinessObjectNew(),
                screenerDisclaimerItemView);
        mAdapterParam3.setNumOfColumns(1);
        mArrListAdapterParam.add(mAdapterParam3);
    }


    private void loadUserScreener() {
        // Signed-out users get a placeholder card with creation turned off and the sign-in detail
        // text. It still carries the feed's filter list.
        if (!TILSDKSSOManager.getInstance().isUserLoggedIn()) {
            PreDefined preDefined = new PreDefined();
            ScreenerModel screenerModel = new ScreenerModel();
            screenerModel.setPreDefined(preDefined);
            screenerModel.setCreateScreener(false);
            screenerModel.setScreenerName(mContext.getResources().getString(R.string.my_screener));
            screenerModel.setScreenerDetail(mContext.getResources().getString(R.string.my_screener_login_detail));
            screenerModel.setFundamentalScreenerFilterList(filterList);
            // The indicator is stopped here for the signed-out path and in both network callbacks
            // below.
            mMultiItemRecycleView.onRefreshCompleted();
            // More than two rows means an earlier user card sits at index 1. For example,
            // [fundamentals, user, disclaimer] has size 3, so index 1 is removed and the new card
            // takes its place. On the first load the size is 2 and nothing is removed.
            if (mArrListAdapterParam.size() > 2)
                mArrListAdapterParam.remove(1);
            populateView(screenerModel, 1);
        } else {
            FeedParams mfeedParams = new FeedParams(RootFeedManager.getInstance().getUserScreenerUrl(), UserScreenerModel.class,
                    new Response.Listener<Object>() {
                        @Override
                        public void onResponse(Object bnewObj) {
                            mMultiItemRecycleView.onRefreshCompleted();
                            if (bnewObj != null && bnewObj instanceof UserScreenerModel) {
                                UserScreenerModel userScreenerModel = (UserScreenerModel) bnewObj;
                                ScreenerModel screenerModel = getFundamentalScreenModel(userScreenerModel);
                                // The saved-screeners card is marked default-closed and replaces
                                // any user card already at index 1.
                                screenerModel.setDefaultClosed(true);
                                if (mArrListAdapterParam.size() > 2)
                                    mArrListAdapterParam.remove(1);
                                populateView(screenerModel, 1);
                            }

                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    // Only the refresh indicator is stopped; no error view is shown for the user
                    // card.
                    mMultiItemRecycleView.onRefreshCompleted();
                }
            });
            Gson gson = new Gson();
            try {
                // The body is the current user's email and SSO id serialised with Gson. If
                // JSONObject parsing throws, setPostBody is skipped and the request is queued
                // anyway.
                mfeedParams.setPostBody(new JSONObject(gson.toJson(getUserScreenerParamas())));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            mfeedParams.isToBeRefreshed(true);
            mfeedParams.setMethod(1);
            FeedManager.getInstance().queueJob(mfeedParams);
        }

    }

    /**
     * Turns each saved screener into a user-defined PreDefinedScreenerItem for the card and also
     * appends it to the shared list after trimming earlier user entries. The shared list thus
     * holds the feed items plus only the latest user set. Example: 6 feed items plus 2 earlier
     * user items give size 8; a reload with 3 user screeners trims to 6 and then grows to 9.
     */
    private ScreenerModel getFundamentalScreenModel(UserScreenerModel userScreenerModel) {
        ArrayList<UserScreenerModel.UserScreener> mUserScreenerList = userScreenerModel.getUserScreeners();
        ArrayList<PreDefinedScreenerItem> preDefinedScreenerItems = new ArrayList<>();
        removeUserFiltersFromList();
        for(UserScreenerModel.UserScreener userScreener:mUserScreenerList){
            PreDefinedScreenerItem preDefinedScreenerItem = new PreDefinedScreenerItem();
            preDefinedScreenerItem.setName(userScreener.getName());
            preDefinedScreenerItem.setScreenerCustomFilters(userScreener.getScreenerCustomFilters());
            preDefinedScreenerItem.setUserDefined(true);
            preDefinedScreenerItems.add(preDefinedScreenerItem);
            preDefinedScreenerList.add(preDefinedScreenerItem);
        }
        PreDefined preDefinedModel = new PreDefined();
        preDefinedModel.setPreDefinedScreenerItems(preDefinedScreenerItems);
        ScreenerModel model = new ScreenerModel();
        model.setPreDefined(preDefinedModel);
        model.setCreateScreener(true);
        model.setScreenerName(mContext.getResources().getString(R.string.my_screener));
        model.setScreenerDetail(mContext.getResources().getString(R.string.my_screener_detail));
        model.setFundamentalScreenerFilterList(filterList);
        return model;
    }

    /**
     * Removes from the tail down to index preDefinedItemSize, so no removal shifts an index still
     * to be visited. Nothing changes when the list holds only feed items.
     */
    private void removeUserFiltersFromList(){
        if(preDefinedScreenerList!=null&&preDefinedScreenerList.size()>preDefinedItemSize){
            for(int i=preDefinedScreenerList.size()-1;i>=preDefinedItemSize;i--){
                preDefinedScreenerList.remove(i);
            }
        }
    }

    /**
     * Reads email and SSO id from the current user's details; called only on the signed-in path.
     */
    private UserScreenerParams getUserScreenerParamas() {
        User user = TILSDKSSOManager.getInstance().getCurrentUserDetails();
        UserScreenerParams mUserParam = new UserScreenerParams();
        mUserParam.emailId = user.getEmailId();
        mUserParam.ssoId = user.getSsoid();
        return mUserParam;

    }

    /**
     * The first call builds the adapter and attaches the recycler view; later calls pass the same
     * list back and redraw every row.
     */
    private void populateView(ScreenerModel screenerModel, int index) {
        prepareAdapterParams(screenerModel, index);
        if (mMultiItemRowAdapter == null) {
            initMultiListAdapter();
        } else {
            mMultiItemRowAdapter.setAdapterParams(mArrListAdapterParam);
            mMultiItemRowAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Each card gets a new ScreenerItemView. The index must lie within 0 to size; callers insert
     * at 0 on an emptied list and at 1 once two rows exist.
     */
    private void prepareAdapterParams(ScreenerModel screenerModel, int index) {
        if (mArrListAdapterParam == null)
            mArrListAdapterParam = new ArrayList<>();
        ScreenerItemView mScreenerItemView = new ScreenerItemView(mContext);
        mScreenerItemView.setOnUserScreenerRefresh(onUserScreenerRefresh);
        mScreenerItemView.setBaseView(this);
        mScreenerItemView.setNavigationControl(mNavigationControl);
        AdapterParam mAdapterParam = new AdapterParam(screenerModel, mScreenerItemView);
        mAdapterParam.setNumOfColumns(1);
        mArrListAdapterParam.add(index, mAdapterParam);

    }

    private void initMultiListAdapter() {
        mMultiItemRowAdapter = new MultiItemRowAdapter();
        mMultiItemRowAdapter.setAdapterParams(mArrListAdapterParam);
        mMultiItemRecycleView.setAdapter(mMultiItemRowAdapter, true);
        if (mListContainer != null) {
            mListContainer.removeAllViews();
            mListContainer.addView(mMultiItemRecycleView.getPopulatedView());
        }
    }

    public void setOpenPreDefinedScreener(String openPreDefinedScreener) {
        this.openPreDefinedScreener = openPreDefinedScreener;
    }

    /**
     * Any broadcast matching the action registered in initView reloads only the user card.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            refreshUserScreener();

        }
    };

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Pairs with the registration in initView. initView runs again on each call, and each call
        // drops the earlier registration before registering the receiver again.
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(broadcastReceiver);
    }

    /**
     * Requires more than one entry; before the main feed has loaded there is no user card to
     * replace. The old index-1 entry is replaced only when the new card is ready, so it stays if
     * the reload fails.
     */
    public void refreshUserScreener(){
        // the list exists only once the main screener feed has loaded
        if(mArrListAdapterParam!=null&&mArrListAdapterParam.size()>1){
            loadUserScreener();
        }
    }

    public String getOpenPreDefinedScreener() {
        return openPreDefinedScreener;
    }

    public void setOnUserScreenerRefresh(Interfaces.OnUserScreenerRefresh onUserScreenerRefresh) {
        this.onUserScreenerRefresh = onUserScreenerRefresh;
    }

    /**
     * Returns the live list rather than a copy. Its contents change whenever user screeners
     * reload.
     */
    public ArrayList<PreDefinedScreenerItem> getPreDefinedScreenerItemList(){
        return preDefinedScreenerList;
    }

    public boolean isOpenPreDefinedScreenerGARemove() {
        return openPreDefinedScreenerGARemove;
    }

    public void setOpenPreDefinedScreenerGARemove(boolean openPreDefinedScreenerGARemove) {
        this.openPreDefinedScreenerGARemove = openPreDefinedScreenerGARemove;
    }
}
