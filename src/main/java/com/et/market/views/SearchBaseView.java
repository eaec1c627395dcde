/*
 * Takes grouped search results (companies, commodities, currencies, indices, mutual funds), turns
 * their ids into a POST body, and queues it through FeedManager. It then copies the quote fields
 * from the returned Dashboard back into each search item. fetchDetails starts the flow:
 * getItemsDetail builds the JSON, and initItemDetailApiCall sends it. On success the response is
 * stored in the shared dashboard field before setDetailData runs the matching addDetail method for
 * every item. On success or error each item in a non-empty group ends with hidePb set, and
 * mMultiItemRowAdapter is told to redraw.
 */
package com.et.market.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.et.market.feed.RootFeedManager;
import com.et.market.managers.FeedManager;
import com.et.market.managers.FeedParams;
import com.et.market.models.CommodityNew;
import com.et.market.models.Dashboard;
import com.et.market.models.DashboardList;
import com.et.market.models.DashboardPost;
import com.et.market.models.ForexCurrencyItem;
import com.et.market.models.HomeIndiciesModel;
import com.et.market.models.MutualFundSchemesObject;
import com.et.market.models.NSE;
import com.et.market.models.SearchItemModel;
import com.et.market.models.SearchItemNew;
import com.et.market.util.Utils;
import com.google.gson.Gson;
import com.obbenor.recyclerview.MultiItemRowAdapter;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class SearchBaseView extends BaseViewNew {

    /**
     * Redrawn after every response or error; nothing in this class assigns it, so it must be set
     * before a response arrives.
     */
    protected MultiItemRowAdapter mMultiItemRowAdapter;
    /**
     * Last Dashboard received, or null before the first success; every addDetail method reads this
     * field rather than taking a parameter, and with null it only sets hidePb.
     */
    protected Dashboard dashboard;

    public SearchBaseView(Context context){
        super(context);
    }

    /**
     * Returns null when the model or its list holder is null, which makes fetchDetails send
     * nothing. Each group present in the search result becomes one list on the post, with a
     * different key per kind: companies send id plus company type, commodities send the symbol,
     * currencies send "from/to", and indices and mutual funds send the id.
     */
    private JSONObject getItemsDetail(SearchItemModel mSearchItem) {
        JSONObject obj = null;
        if(mSearchItem==null || mSearchItem.getSearchListItems()==null){
            return obj;
        }
        SearchItemModel.SearchListItems item = mSearchItem.getSearchListItems();
        DashboardPost post = new DashboardPost();
        // This variable is reused to hold each group in turn; its first value is replaced before
        // it is read.
        SearchItemNew company = item.getSearchCompanyItems();
        if(item.getSearchCompanyItems()!=null){
            company = item.getSearchCompanyItems();
            ArrayList<DashboardList> items = new ArrayList<>();

            for(SearchItemModel.SearchListItems.SearchItem listItem:company.searchItems){
                DashboardList data = new DashboardList();
                data.id = listItem.getId();
                data.companyType = listItem.getCompanyType();
                items.add(data);
            }
            post.companies = items;
        }

        if(item.getSearchCommodityItems()!=null){
            company = item.getSearchCommodityItems();
            ArrayList<DashboardList> items = new ArrayList<>();

            for(SearchItemModel.SearchListItems.SearchItem listItem:company.searchItems){
                DashboardList data = new DashboardList();
                data.id = listItem.getSymbol();
                items.add(data);
            }
            post.commodities= items;
        }


        if(item.getSearchForexItems()!=null){
            company = item.getSearchForexItems();
            ArrayList<DashboardList> items = new ArrayList<>();
            for(SearchItemModel.SearchListItems.SearchItem listItem:company.searchItems){
                DashboardList data = new DashboardList();
                // A forex item missing either side is skipped, so the currencies list can be
                // shorter than the search list or empty; for from "USD" and to "INR" the id
                // becomes "USD/INR".
                if(!TextUtils.isEmpty(listItem.getFrom()) &&
                        !TextUtils.isEmpty(listItem.getTo())){
                    data.id = listItem.getFrom()+"/"+listItem.getTo();
                    data.companyType = listItem.getCompanyType();
                    items.add(data);
                }

            }
            post.currencies = items;
        }

        if(item.getSearchIndexItems()!=null){
            company = item.getSearchIndexItems();
            ArrayList<DashboardList> items = new ArrayList<>();
            for(SearchItemModel.SearchListItems.SearchItem listItem:company.searchItems){
                DashboardList data = new DashboardList();
                data.id = listItem.getId();
                items.add(data);
            }
            post.indices = items;
        }

        if(item.getSearchMutualFundItems()!=null){
            company = item.getSearchMutualFundItems();
            ArrayList<DashboardList> items = new ArrayList<>();
            for(SearchItemModel.SearchListItems.SearchItem listItem:company.searchItems){
                DashboardList data = new DashboardList();
                data.id =listItem.getId();
                items.add(data);
            }
            post.mutualFunds = items;
        }
        // The post is serialized with Gson and reparsed into a JSONObject; a JSONException is only
        // printed, and obj stays null so no request is made.
        try {
            Gson g = new Gson();
            String postBody = g.toJson(post);
            obj = new JSONObject(postBody);
        }catch (JSONException ex){
            ex.printStackTrace();
        }
        return obj;
    }

    /**
     * Error-path counterpart of setDetailData: marks every item in each non-empty group with
     * hidePb so rows stop showing progress even though no quote data arrived. The list holder is
     * dereferenced without a check, so it must be non-null.
     */
    private void hideProgress(SearchItemModel mSearchItem){
        SearchItemNew company = mSearchItem.getSearchListItems().getSearchCompanyItems();
        if(company!=null && mSearchItem.getSearchListItems().getSearchCompanyItems().searchItems.size()>0){
            for(int i=0; i<mSearchItem.getSearchListItems().getSearchCompanyItems().searchItems.size(); i++){
                mSearchItem.getSearchListItems().getSearchCompanyItems().searchItems.get(i).hidePb = true;
            }
        }

        if(mSearchItem.getSearchListItems().getSearchCommodityItems()!=null && mSearchItem.getSearchListItems().getSearchCommodityItems().searchItems.size()>0){
            for(int i=0; i<mSearchItem.getSearchListItems().getSearchCommodityItems().searchItems.size(); i++){
                mSearchItem.getSearchListItems().getSearchCommodityItems().searchItems.get(i).hidePb = true;
            }
        }


        if(mSearchItem.getSearchListItems().getSearchForexItems()!=null && mSearchItem.getSearchListItems().getSearchForexItems().searchItems.size()>0){
            for(int i=0; i<mSearchItem.getSearchListItems().getSearchForexItems().searchItems.size(); i++){
                mSearchItem.getSearchListItems().getSearchForexItems().searchItems.get(i).hidePb = true;
            }

        }

        if(mSearchItem.getSearchListItems().getSearchIndexItems()!=null && mSearchItem.getSearchListItems().getSearchIndexItems().searchItems.size()>0){
            for(int i=0; i<mSearchItem.getSearchListItems().getSearchIndexItems().searchItems.size(); i++){
                mSearchItem.getSearchListItems().getSearchIndexItems().searchItems.get(i).hidePb = true;
            }

        }

        if(mSearchItem.getSearchListItems().getSearchMutualFundItems()!=null && mSearchItem.getSearchListItems().getSearchMutualFundItems().searchItems.size()>0){
            for(int i=0; i<mSearchItem.getSearchListItems().getSearchMutualFundItems().searchItems.size(); i++){
                mSearchItem.getSearchListItems().getSearchMutualFundItems().searchItems.get(i).hidePb = true;
            }

        }
    }

    /**
     * Walks the groups in the same order as getItemsDetail and updates each item in place from
     * dashboard via the addDetail method for its kind.
     */
    private void setDetailData(SearchItemModel mSearchItem) {
        SearchItemNew company = mSearchItem.getSearchListItems().getSearchCompanyItems();
        if(company!=null && mSearchItem.getSearchListItems().getSearchCompanyItems().searchItems.size()>0){
            for(int i=0; i<mSearchItem.getSearchListItems().getSearchCompanyItems().searchItems.size(); i++){
                addDetailCompany(mSearchItem.getSearchListItems().getSearchCompanyItems().searchItems.get(i));
            }
        }

        if(mSearchItem.getSearchListItems().getSearchCommodityItems()!=null && mSearchItem.getSearchListItems().getSearchCommodityItems().searchItems.size()>0){
            for(int i=0; i<mSearchItem.getSearchListItems().getSearchCommodityItems().searchItems.size(); i++){
                addDetailCommodity(mSearchItem.getSearchListItems().getSearchCommodityItems().searchItems.get(i));
            }
        }


        if(mSearchItem.getSearchListItems().getSearchForexItems()!=null && mSearchItem.getSearchListItems().getSearchForexItems().searchItems.size()>0){
            for(int i=0; i<mSearchItem.getSearchListItems().getSearchForexItems().searchItems.size(); i++){
                addDetailForex(mSearchItem.getSearchListItems().getSearchForexItems().searchItems.get(i));
            }

        }

        if(mSearchItem.getSearchListItems().getSearchIndexItems()!=null && mSearchItem.getSearchListItems().getSearchIndexItems().searchItems.size()>0){
            for(int i=0; i<mSearchItem.getSearchListItems().getSearchIndexItems().searchItems.size(); i++){
                addDetailIndices(mSearchItem.getSearchListItems().getSearchIndexItems().searchItems.get(i));
            }

        }

        if(mSearchItem.getSearchListItems().getSearchMutualFundItems()!=null && mSearchItem.getSearchListItems().getSearchMutualFundItems().searchItems.size()>0){
            for(int i=0; i<mSearchItem.getSearchListItems().getSearchMutualFundItems().searchItems.size(); i++){
                addDetailMutualFund(mSearchItem.getSearchListItems().getSearchMutualFundItems().searchItems.get(i));
            }

        }

    }

    /**
     * Matches on symbol; the first equal entry wins through the break. hidePb is set whether or
     * not a match was found, so an unmatched item stops its progress with its fields left as they
     * were. volume here receives the price quotation unit, not a traded volume.
     */
    protected SearchItemModel.SearchListItems.SearchItem addDetailCommodity(SearchItemModel.SearchListItems.SearchItem searchItem) {
       if(dashboard !=null && dashboard.getCommodities()!=null) {
          for (CommodityNew item : dashboard.getCommodities()) {
                if (!TextUtils.isEmpty(item.getSymbol()) && item.getSymbol().equals(searchItem.getSymbol())) {
                    searchItem.netChange = item.getNetChange();
                    searchItem.date = item.getDisplayDateTime();
                    searchItem.lastTradedPrice = item.getLastTradedPrice();
                    searchItem.volume = item.getPriceQuotationUnit();
                    searchItem.perChange = item.getPercentChange();
                    searchItem.expiryDate = item.getExpiryDate();
                    searchItem.spotSymbol = item.getSpotSymbol();
                    break;
                }
            }
        }
        searchItem.hidePb =true;
        return searchItem;

    }
    /**
     * A company matches only when the dashboard company id equals the item id and the item ctype
     * is non-empty and equals the dashboard company type; the first match wins.
     */
    protected SearchItemModel.SearchListItems.SearchItem addDetailCompany(SearchItemModel.SearchListItems.SearchItem mSearchItem) {
        if(dashboard !=null && dashboard.getCompanies()!=null) {
            for (NSE item : dashboard.getCompanies()) {
                if (!TextUtils.isEmpty(item.getCompanyId()) && item.getCompanyId().equals(mSearchItem.getId()) && !TextUtils.isEmpty(mSearchItem.getCtype()) && mSearchItem.getCtype().equals(item.getCompanyType())) {
                    mSearchItem.netChange = item.getChange();
                    mSearchItem.date = item.getDateTime();
                    mSearchItem.lastTradedPrice = item.getLastTradedPrice();
                    mSearchItem.volume = item.getVolumeInK();
                    mSearchItem.perChange = item.getPercentChange();
                    mSearchItem.exchange = item.getExchange();
                    break;
                }
            }
        }
        mSearchItem.hidePb =true;
        return mSearchItem;
    }

    /**
     * A dashboard entry matches when its currency pair name equals the item id. After a break,
     * currencyPairName holds the matched entry's id. With no match it holds the last visited
     * entry's id.
     */
    protected SearchItemModel.SearchListItems.SearchItem addDetailForex(SearchItemModel.SearchListItems.SearchItem srcItem) {
        if(dashboard !=null && dashboard.getCurrencies()!=null) {
            for (ForexCurrencyItem item : dashboard.getCurrencies()) {
                // currencyPairName is overwritten with each visited currency id
                if(!TextUtils.isEmpty(srcItem.currencyPairName = item.getId()) && item.getCurrencyPairName().equals(srcItem.getId())){
                    srcItem.netChange = item.getChange();
                    srcItem.date = item.getDisplayDateTime();
                    srcItem.perChange = item.getPercentChange();
                    srcItem.lastTradedPrice = item.getSpotRate();
                    // Overrides the date set above only to fall back: when the display time is
                    // empty and the update time is "10:30", date becomes "10:30"; with both empty
                    // the empty display time stays.
                    if(!TextUtils.isEmpty(item.getDisplayDateTime())) {
                        srcItem.date = item.getDisplayDateTime();
                    }else if(!TextUtils.isEmpty(item.getUpdateTime())){
                        srcItem.date = item.getUpdateTime();
                    }
                    break;
                }
            }
        }
        srcItem.hidePb =true;
        return srcItem;

    }

    /**
     * Matches when the item id equals the dashboard index id; the item id is used without an
     * emptiness check, so it must be non-null.
     */
    protected SearchItemModel.SearchListItems.SearchItem addDetailIndices(SearchItemModel.SearchListItems.SearchItem srcItem) {
        if(dashboard !=null && dashboard.getIndices()!=null) {
            for (HomeIndiciesModel item : dashboard.getIndices()) {
                if (srcItem.getId().equals(item.getIndexId())) {
                    srcItem.netChange = item.getNetChange();
                    srcItem.date = item.getDateTime();
                    srcItem.perChange = item.getPercentChange();
                    srcItem.lastTradedPrice = item.getCurrentIndexValue();
                    break;
                }
            }
        }
        srcItem.hidePb =true;
        return srcItem;
    }

    /**
     * Matches on a non-empty scheme id equal to the item id, then copies NAV, NAV date, one-month
     * return and rating.
     */
    protected SearchItemModel.SearchListItems.SearchItem addDetailMutualFund(SearchItemModel.SearchListItems.SearchItem srcItem) {
        if(dashboard !=null && dashboard.getMutualFunds()!=null){
            for(MutualFundSchemesObject.MutualFundSchemeObject item : dashboard.getMutualFunds()){
                if(!TextUtils.isEmpty(item.getSchemeId()) && item.getSchemeId().equals(srcItem.getId())){
                    // A missing or non-numeric NAV leaves the previous price in place. The parsed
                    // value is passed to Utils.round with 2.
                    if(!TextUtils.isEmpty(item.getLatestNav())) {
                        try {
                            srcItem.lastTradedPrice = String.valueOf(Utils.round(Float.parseFloat(item.getLatestNav()), 2));
                        } catch (NumberFormatException ex) {
                            ex.printStackTrace();
                        }
                    }
                    // These fields are copied even when the NAV parse above failed, so date and
                    // return can update while the price stays old.
                    srcItem.date = item.getLatestNavDate();
                    // netChange receives the one-month return value for mutual funds, not a day
                    // change.
                    srcItem.netChange = item.getR1Month();
                    srcItem.schemeId = item.getSchemeId();
                    srcItem.vrRatings = item.getVRReturnRating();

                    break;
                }
            }
        }
        srcItem.hidePb =true;
        return srcItem;
    }

    /**
     * Entry point; when getItemsDetail yields null no request is queued and hidePb stays
     * untouched.
     */
    public void fetchDetails(final SearchItemModel mSearchItem){
        JSONObject obj = getItemsDetail(mSearchItem);
        if(obj!=null) {
         initItemDetailApiCall(RootFeedManager.getInstance().getSearchPreFeedURL(),obj,mSearchItem);
        }
    }
    /**
     * Builds a POST FeedParams that expects a Dashboard and queues it; both callbacks run after
     * this method returns and capture mSearchItem, so the same model is updated in place.
     */
    public void initItemDetailApiCall(String url, JSONObject postBody,
                        final SearchItemModel mSearchItem) {
        FeedParams params = new FeedParams(url,Dashboard.class, new Response.Listener<Object>() {
            @Override
            public void onResponse(Object response) {

                // The instanceof test also rejects null; a response of any other type is ignored
                // without setting hidePb or redrawing.
                if(response!=null && response instanceof Dashboard){
                    Log.d("TAG_resp",response.toString());
                    // Stored in the field before setDetailData because the addDetail methods read
                    // dashboard, not the response; the same object is also kept on the model.
                    dashboard = (Dashboard) response;
                    mSearchItem.dashboard = dashboard;
                    setDetailData(mSearchItem);
                    // Redraw comes after all items are updated, so rows show prices and hidden
                    // progress together.
                    mMultiItemRowAdapter.notifyDataSetChanged();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d("TAG","error");
                // Clears progress on every item without any quote data, then redraws so rows stop
                // waiting.
                hideProgress(mSearchItem);
                mMultiItemRowAdapter.notifyDataSetChanged();
            }
        });
        // The body is sent as a POST; without setting the method the post body would not go with
        // the request.
        params.setMethod(Request.Method.POST);

        params.setPostBody(postBody);
        params.setShouldCache(true);
        params.isToBeRefreshed(false);
        // Hands the job to FeedManager, which runs the request and calls back one of the two
        // listeners.
        FeedManager.getInstance().queueJob(params);
    }
}
