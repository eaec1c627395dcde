/*
 * Wraps a commodities list that has no default value, so the getter returns null when the key is
 * absent.
 */
package com.et.market.models;

import java.util.ArrayList;

public class CommodityExpiryVsOtherContractsModel extends BusinessObjectNew {
    private ArrayList<CommodityNew> commodities;

    public ArrayList<CommodityNew> getCommodities() {
        return commodities;
    }
}
