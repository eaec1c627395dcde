/*
 * Holds a list of commodities and a market page summary. The list starts empty, while the summary
 * has no default and stays null when absent.
 */
package com.et.market.models;

import java.util.ArrayList;
import java.util.List;

public class CommodityCalendarItemModel extends BusinessObjectNew {
   private List<CommodityNew> commodities = new ArrayList<CommodityNew>();

    public List<CommodityNew> getCommodities() {
        return commodities;
    }

    public MarketPageSummary getPagesummary() {
        return pagesummary;
    }

    private MarketPageSummary pagesummary;
}
