/*
 * Holds the "stocks" list plus tgla and cv strings. Each stocksObject carries holding figures and
 * a "cld" record, and cld nests an "equityMasterData" record. Reading a company name therefore
 * goes from stock to cld to equityMasterData, and any link may be null. stocksObject is also the
 * element type of EacdObject's "etfDetails", so a change to it affects both lists. There are no
 * setters, so values come only from deserialization.
 */
package com.et.market.models.portfolio;

import com.et.market.models.BusinessObjectNew;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SacdObject extends BusinessObjectNew {

    /**
     * Starts empty, so a constructed instance returns a non-null list from getStocks.
     */
    @SerializedName("stocks")
    private ArrayList<stocksObject> stocks = new ArrayList<>() ;

    private String tgla ;
    private String cv ;

    public String getCv() {
        return cv;
    }


    public ArrayList<stocksObject> getStocks() {
        return stocks;
    }


    public String getTgla() {
        return tgla;
    }



    /**
     * The company quote record bound from "cld". Prices and changes stay as strings and must be
     * parsed by callers before any arithmetic.
     */
    public class cldObject extends BusinessObjectNew {

        /**
         * companyId appears both here and in equityMasterData as separate fields, and nothing here
         * checks that they agree.
         */
        private String companyId ;

        private String companyName2;

        private String lastTradedPrice ;

        private String netChange ;

        private String percentChange ;

        public String getCompanyId() {
            return companyId;
        }

        public String getCompanyName2() {
            return companyName2;
        }


        public String getLastTradedPrice() {
            return lastTradedPrice;
        }

        public String getNetChange() {
            return netChange;
        }

        public String getPercentChange() {
            return percentChange;
        }


        /**
         * Declared after the getters above it, and null when "equityMasterData" is absent.
         */
        @SerializedName("equityMasterData")
        private equityMasterDataObject equityMasterData ;


        public equityMasterDataObject getEquityMasterData() {
            return equityMasterData;
        }


        public class equityMasterDataObject extends BusinessObjectNew {

            private String companyId ;

            private String name ;

            public String getCompanyId() {
                return companyId;
            }

            public String getName() {
                return name;
            }

        }
    }



    public class stocksObject extends BusinessObjectNew {

        @SerializedName("cld")
        private cldObject cld ;

        private String ap ;
        private String cv ;
        /**
         * The havingOnly and havingPending values are strings, not booleans, kept exactly as
         * received.
         */
        private String havingOnlyBuyTxns ;
        private String havingOnlySellTxns ;
        private String havingPendingTxns ;
        private String inv ;
        private String ogla ;
        private String qua ;
        private String schemeId ;
        private String tgla ;

        public String getAp() {
            return ap;
        }

        /**
         * Returns null when the entry has no "cld" key, so check it before calling
         * getEquityMasterData.
         */
        public cldObject getCld() {
            return cld;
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


        public String getOgla() {
            return ogla;
        }


        public String getQua() {
            return qua;
        }


        public String getSchemeId() {
            return schemeId;
        }


        public String getTgla() {
            return tgla;
        }



    }
}
