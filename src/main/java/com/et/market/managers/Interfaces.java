/*
 * Groups the callback interfaces that components implement to receive fetched stories, slideshows,
 * bitmaps, location results, screener actions and click events. Each one is a nested type of this
 * holder, which keeps no state of its own.
 */
package com.et.market.managers;

import android.graphics.Bitmap;

import com.android.volley.VolleyError;
import com.et.market.models.BusinessObjectNew;
import com.et.market.models.PreDefinedScreenerItem;
import com.et.market.models.ScreenerCustomFilter;
import com.et.market.models.ScreenerFilter;
import com.et.market.models.ScreenerListingItem;
import com.et.market.models.SingleNewsItem;

import java.util.ArrayList;

public class Interfaces {

    public interface OnSlideShowFetechedListener {
       void  onSlideShowFetchedSuccess(BusinessObjectNew businessObjectNew);
    }

    /**
     * Success delivers one SingleNewsItem and failure only the integer request code, so the
     * implementer maps codes back to requests itself.
     */
    public interface OnSingleStoryFetchedListener
    {
        void onStoryFetchedSuccess(SingleNewsItem newsItem);
        void onStoryFetchedFailure(int requestCode);
    }
    /**
     * Same shape as the single-story listener, but success delivers a list.
     */
    public interface OnStoryFetchedListener {
        void onStoriesFetchedSuccess(ArrayList<BusinessObjectNew> storyList);
        void onStoriesFetchedFailure(int requestCode);
    }

    /**
     * Data arrives as a plain Object, so the implementer casts it to the type it expects.
     */
    public interface OnDUDataLoaded {
        void onDUDataLoaded(Object duData);

    }

    public interface OnPageRefreshAfterLoginListener {
        void onPageRefreshAfterLogin();
    }

    public interface ISubscriptionFetchListener {
        void onSubscriptionFetched();
    }



    /**
     * Failure delivers the Volley error, and success delivers the loaded Bitmap.
     */
    public interface OnBitmapRetrieved {

        void onErrorResponse(VolleyError error);

        void onSuccessfulResponse(Bitmap bitmap);
    }

    public interface OnLiveBlogItemSelecteddListener {
        void onLiveBlogItemSelected();
    }
    /**
     * Implementers must provide both onMoreStocksClicked overloads, one with the stock name and
     * one without.
     */
    public interface OnMoreItemsClickedListener {
        void onMoreItemClicked(String widgetName);
        void onMoreMutualFundClicked(String mutualFundName, String exchange, String category);
        void onMoreStocksClicked(String stockId, String stockExchange, String stockName);
        void onMoreStocksClicked(String stockId, String stockExchange);
        void onMoreCommodityMCXClicked(String commodity, String exchange);
        void onMoreIPOSClicked(String exchange, String category);

    }

    public interface OnBriefItemClickListener {
        void openNewsDetail(int i);
    }

    public interface OnUserScreenerRefresh{
        void onScreenerRefresh();
    }

    /**
     * Three outcome callbacks, none of which carries data.
     */
    public interface OnLocationResponseListener {

        void onLocationResponseSuccess();

        void onLocationResponseFail();

        void onLocationCcpa();

    }

    /**
     * The result arrives untyped, as with the DU data callback.
     */
    public interface IDataRetrievalListener{
        void onDataRetrieved(Object data);
    }

    /**
     * Delivers the chosen custom filters together with a preset screener item.
     */
    public interface OnFiltersApplyClickListener{
        void onFilterApply(ArrayList<ScreenerCustomFilter> filterList, PreDefinedScreenerItem presetItem);
    }

    public interface OnFilterHeaderClickListener{
       void onFilterHeaderSelected(ScreenerFilter clickedHeaderItem);
    }

    public interface OnStockScreenerItemClickListener{
        void onItemClickListener(ScreenerListingItem item);
    }

    /**
     * Callbacks for loading a media URL, sharing an item by url, title and id, and a parameterless
     * success notice.
     */
    public interface HomePodcastItemViewListener{
        void loadMedia(String mediaUrl);
        void share(String url, String title, String id);
        void slikeDataFetchSuccess();
    }
}
