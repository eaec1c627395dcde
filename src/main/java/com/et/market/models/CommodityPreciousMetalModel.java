/*
 * Groups commodities into headed sections: each inner SearchResult pairs a commodityHead with its
 * own list of CommodityNew rows. Within this class, the inner SearchResult shadows the
 * package-level SearchResult that BondsModel names by its full path.
 */
package com.et.market.models;

import java.util.ArrayList;

public class CommodityPreciousMetalModel extends BusinessObjectNew {

    public class SearchResult extends BusinessObjectNew {
        public String commodityHead;

        /**
         * Starts as an empty list, so getCommodities returns an empty list when a section has no
         * commodities key.
         */
        public ArrayList<CommodityNew> commodities = new ArrayList<>();

        public ArrayList<CommodityNew> getCommodities() {
            return commodities;
        }

        public String getCommodityHead() {
            return commodityHead;
        }
    }

    public ArrayList<SearchResult> searchresult;

    /**
     * Returns a new empty list when searchresult is null, so callers can iterate without a null
     * check. Items added to that returned list are not kept in the model.
     */
    public ArrayList<SearchResult> getSearchresult() {
        return searchresult==null?new ArrayList<>():searchresult;
    }
}
