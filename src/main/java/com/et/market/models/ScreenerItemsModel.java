/*
 * Gson model of a screener result page: the total record count as a string, the stocks on the page
 * and a filterDto echoing the query. The inner ScreenerFilterDetail uses the same JSON keys as
 * ScreenerParams for the predefined filter name, custom filter list, page number and page size, so
 * the request behind the page can be read back from it.
 */
package com.et.market.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ScreenerItemsModel extends BusinessObjectNew {

    @SerializedName("totalRecords")
    private String totalRecords;

    @SerializedName("page")
    private ArrayList<Stock> screenerItems;

    @SerializedName("filterDto")
    private ScreenerFilterDetail filterDto;

    public ScreenerFilterDetail getScreenerFilterDetail() {
        return filterDto;
    }

    public ArrayList<Stock> getScreenerItems() {
        return screenerItems;
    }

    public String getTotalRecords() {
        return totalRecords;
    }

    public class ScreenerFilterDetail extends BusinessObjectNew {

        @SerializedName("predefinedFilterName")
        private String predefinedFilterName;

        @SerializedName("customFilterDtoList")
        private ArrayList<ScreenerCustomFilter> customFilterDtoList;

        @SerializedName("pageNumber")
        private String pageNumber;

        @SerializedName("pageSize")
        private String pageSize;

        public ArrayList<ScreenerCustomFilter> getCustomFilterList() {
            return customFilterDtoList;
        }

        public String getPageNumber() {
            return pageNumber;
        }

        public String getPageSize() {
            return pageSize;
        }

        public String getPredefinedFilterName() {
            return predefinedFilterName;
        }
    }
}
