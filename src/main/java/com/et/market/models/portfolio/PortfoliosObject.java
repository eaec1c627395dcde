/*
 * One entry of DashBoardObject's "portfolios" list. It holds the "portfolio" identity, the "sacd",
 * "eacd" and "macd" sections, tgla, and two text fields. getPostion walks these entries through
 * getPortfolio, so the lookup needs that field present in every entry it visits.
 */
package com.et.market.models.portfolio;

import com.et.market.models.BusinessObjectNew;
import com.google.gson.annotations.SerializedName;

public class PortfoliosObject extends BusinessObjectNew {

    @SerializedName("sacd")
    private SacdObject sacd ;

    private String tgla ;
    private String todaysGainLossAbsoluteInWords ;

    public String getCurrentValuationInWords() {
        return currentValuationInWords;
    }

    public void setCurrentValuationInWords(String currentValuationInWords) {
        this.currentValuationInWords = currentValuationInWords;
    }

    /**
     * Only the two text fields have setters, so they can be overwritten after deserialization
     * while the other fields stay as received.
     */
    public void setTodaysGainLossAbsoluteInWords(String todaysGainLossAbsoluteInWords) {
        this.todaysGainLossAbsoluteInWords = todaysGainLossAbsoluteInWords;
    }

    private String currentValuationInWords ;

    public SacdObject getSacd() {
        return sacd;
    }

    public String getTgla() {
        return tgla;
    }

    public String getTodaysGainLossAbsoluteInWords() {
        return todaysGainLossAbsoluteInWords;
    }

    @SerializedName("eacd")
    private EacdObject eacd ;

    public PortfolioObject getPortfolio() {
        return portfolio;
    }

    @SerializedName("macd")
    private MacdObject macd ;

    /**
     * Declared after getPortfolio, which reads it. It is null when the entry has no "portfolio"
     * key.
     */
    @SerializedName("portfolio")
    private PortfolioObject portfolio ;

    public EacdObject getEacd() {
        return eacd;
    }

    public MacdObject getMacd() {
        return macd;
    }
}
