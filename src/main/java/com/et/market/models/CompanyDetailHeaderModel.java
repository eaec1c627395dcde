/*
 * Carries a company header response: the stock list under searchresult, a KeyFundamentals block
 * under key_fundamentals, and an error message. KeyFundamentals holds only strings read through
 * getters, so figures such as ratios, ranks and yields stay text that callers must parse.
 */
package com.et.market.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Silences the hint that these fields could be final. They are written by reflection when the JSON
 * is read, and the class has no setters.
 */
@SuppressWarnings("CanBeFinal")
public class CompanyDetailHeaderModel extends BusinessObjectNew{

    @SerializedName("searchresult")
    private ArrayList<Stock> stocks;

    @SerializedName("key_fundamentals")
    private KeyFundamentals keyFundamentals;

    private String errorMsg;


    /**
     * An inner class with no setters and no annotations. Its nine fields are filled by reflection,
     * matched by field name, and any missing key leaves its field null.
     */
    public class KeyFundamentals extends BusinessObjectNew {
        private String bookValue;
        private String companyRank;
        private String dividendYield;
        private String epsTtm;
        private String faceValue;
        private String marketCapital;
        private String pbRatio;
        private String pricetoEarning;
        private String companyRankYear;

        public String getBookValue() {
            return bookValue;
        }

        public String getCompanyRank() {
            return companyRank;
        }

        public String getCompanyRankYear() {
            return companyRankYear;
        }

        public String getDividendYield() {
            return dividendYield;
        }

        public String getEpsTtm() {
            return epsTtm;
        }

        public String getFaceValue() {
            return faceValue;
        }

        public String getMarketCapital() {
            return marketCapital;
        }

        public String getPbRatio() {
            return pbRatio;
        }

        public String getPricetoEarning() {
            return pricetoEarning;
        }
    }

    public ArrayList<Stock> getStocks() {
        return stocks;
    }

    public KeyFundamentals getKeyFundamentals() {
        return keyFundamentals;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
