/*
 * Holds the "mfDetails" list, with inv, tgla, cv and qua strings beside it. Each mfDetailsObject
 * pairs holding figures with a schemeDetailObject and a transaction list. That list reuses
 * StockTransationListItem.stockTransactionListObject under the JSON key "mfTransactions". The
 * shape parallels SacdObject, whose stocksObject carries a cld record where this one has
 * schemeDetail. There are no setters, so values come only from deserialization.
 */
package com.et.market.models.portfolio;

import com.et.market.models.BusinessObjectNew;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class MacdObject extends BusinessObjectNew {

    private String inv ;

    /**
     * Starts empty, so a constructed instance returns a non-null list from getMfDetails.
     */
    @SerializedName("mfDetails")
    private ArrayList<mfDetailsObject> mfDetails = new ArrayList<>() ;

    private String tgla ;
    private String cv ;
    private String qua ;

    public String getCv() {
        return cv;
    }


    public String getInv() {
        return inv;
    }


    public ArrayList<mfDetailsObject> getMfDetails() {
        return mfDetails;
    }

    public String getQua() {
        return qua;
    }


    public String getTgla() {
        return tgla;
    }





    /**
     * The scheme record nested inside each mfDetailsObject under "schemeDetail". latestNav and
     * prevNav are kept as strings, so any comparison between them needs parsing by the caller.
     */
    public class schemeDetailObject extends BusinessObjectNew {

        private String latestNav ;

        private String nameOfScheme ;

        private String prevNav ;

        private String schemeId ;

        public String getLatestNav() {
            return latestNav;
        }

        public String getNameOfScheme() {
            return nameOfScheme;
        }

        public String getPrevNav() {
            return prevNav;
        }

        public String getSchemeId() {
            return schemeId;
        }

    }


    public class mfDetailsObject extends BusinessObjectNew {

        /**
         * The Java field name differs from the JSON key "mfTransactions", and only this annotation
         * binds the two, so changing the key string here breaks the mapping.
         */
        @SerializedName("mfTransactions")
        private ArrayList<StockTransationListItem.stockTransactionListObject> stockTransactionListObject = new ArrayList<>();

        private String ap ;
        private String cv ;
        /**
         * These three flags are strings rather than booleans and are passed through exactly as
         * received.
         */
        private String havingOnlyBuyTxns ;
        private String havingOnlySellTxns ;
        private String havingPendingTxns ;
        private String inv ;
        private String mfDividendType ;
        private String ogla ;
        private String qua ;
        /**
         * Not initialized, so getSchemeDetail returns null when the "schemeDetail" key is missing.
         */
        @SerializedName("schemeDetail")
        private schemeDetailObject schemeDetail ;
        private String tgla ;
        private String tglp ;

        public String getAp() {
            return ap;
        }


        public String getCv() {
            return cv;
        }


        public String getHavingOnlyBuyTxns() {
            return havingOnlyBuyTxns;
        }


        public String getHavingOnlySellTxns() {
            return havingOnlySellTxns;
        }


        public String getHavingPendingTxns() {
            return havingPendingTxns;
        }

        public String getInv() {
            return inv;
        }


        public String getMfDividendType() {
            return mfDividendType;
        }


        public String getOgla() {
            return ogla;
        }


        public String getQua() {
            return qua;
        }


        public schemeDetailObject getSchemeDetail() {
            return schemeDetail;
        }


        /**
         * Despite the getter's name, this returns the list bound from "mfTransactions".
         */
        public ArrayList<StockTransationListItem.stockTransactionListObject> getStockTransactionListObject() {
            return stockTransactionListObject;
        }

        public String getTgla() {
            return tgla;
        }

        public String getTglp() {
            return tglp;
        }


    }
}
