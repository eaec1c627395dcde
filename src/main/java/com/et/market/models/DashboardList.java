/*
 * Holds one dashboard entry as three public strings, id, companyType and exchange, which Gson
 * binds from the same-named keys; it is Serializable so Java serialization can carry it.
 */
package com.et.market.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DashboardList implements Serializable {

    /**
     * The explicit no-arg constructor lets Gson and other reflection-based code create instances.
     */
    public DashboardList() {
    }

    @SerializedName("id")
    public String id;

    @SerializedName("companyType")
    public String companyType;

    @SerializedName("exchange")
    public String exchange;
}
