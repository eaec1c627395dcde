/*
 * Holds two lists of NSE entries read from the "nse" and "bse" keys. Both lists share the same
 * element type, and either one is null when its key is absent.
 */
package com.et.market.models;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class EquityGainers extends BusinessObjectNew {
    @SerializedName("nse")
    private ArrayList<NSE> nse;
    @SerializedName("bse")
    private ArrayList<NSE> bse;

    public ArrayList<NSE> getBse() {
        return bse;
    }

    public ArrayList<NSE> getNse() {
        return nse;
    }

    public void setBse(ArrayList<NSE> bse) {
        this.bse = bse;
    }

    public void setNse(ArrayList<NSE> nse) {
        this.nse = nse;
    }
}
