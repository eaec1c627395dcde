/*
 * Gson model for the list of ULIP companies under the "searchResult" key, each with a code, an id
 * and a full and a short name.
 */
package com.et.market.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class UlipCompanyDDModel extends BusinessObjectNew {
    @SerializedName("searchResult")
    private ArrayList<UlipCompany> ulipCompanyArrayList;

    public ArrayList<UlipCompany> getUlipCompanyArrayList() {
        return ulipCompanyArrayList;
    }

    public class UlipCompany extends BusinessObjectNew {
        /**
         * No annotations, so these fields bind to JSON keys with the same names.
         */
        private String companyCode;

        private String companyId;

        private String companyName;

        private String companyShortName;

        public String getCompanyCode() {
            return companyCode;
        }

        public String getCompanyId() {
            return companyId;
        }

        public String getCompanyName() {
            return companyName;
        }

        public String getCompanyShortName() {
            return companyShortName;
        }
    }
}
