/*
 * Request body for a screener query: public string fields under their Gson keys for paging,
 * sorting, exchange, predefined filter and custom filters. Java serialization of it also needs
 * every ScreenerCustomFilter in the list to be Serializable.
 */
package com.et.market.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class ScreenerParams implements Serializable {

    @SerializedName("pageNumber")
    public String pageNumber;

    @SerializedName("pageSize")
    public String pageSize;

    @SerializedName("customFilterDtoList")
    public ArrayList<ScreenerCustomFilter> customFilterDtoList;

    @SerializedName("fieldNames")
    public String fieldNames;

    @SerializedName("sortedField")
    public String sortedField;

    @SerializedName("predefinedFilterName")
    public String predefinedFilterName;

    @SerializedName("sortedOrder")
    public String sortedOrder;

    @SerializedName("exchangeId")
    public String exchangeId;

}
