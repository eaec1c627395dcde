/*
 * Models the response to adding a watchlist. Gson fills the nested item from the JSON key
 * "watchList", which carries the new list's id and name. There are no setters, so values come only
 * from deserialization.
 */
package com.et.market.models.portfolio;

import com.et.market.models.BusinessObjectNew;
import com.google.gson.annotations.SerializedName;

public class AddWatchlistResponseModel extends BusinessObjectNew {

    @SerializedName("watchList")
    private WatchListResponseItem watchlistItem;

    public WatchListResponseItem getWatchlistItem() {
        return watchlistItem;
    }

    /**
     * A non-static inner class mapped from the "watchList" object, with its fields bound to
     * "watchListId" and "watchListName".
     */
    public class WatchListResponseItem extends BusinessObjectNew{

        @SerializedName("watchListId")
        private String watchListId;


        @SerializedName("watchListName")
        private String watchListName;

        public String getWatchListId() {
            return watchListId;
        }


        public String getWatchListName() {
            return watchListName;
        }


    }
}
