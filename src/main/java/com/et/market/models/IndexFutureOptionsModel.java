/*
 * Describes the shape Gson fills from a derivatives listing response: a top-level object holding a
 * "searchresult" array of row records, plus two wrapper objects that hold the available expiry
 * dates and strike prices. Deserialization fills the private fields by reflection through their
 * @SerializedName keys, and callers then read them through plain getters; nothing here computes,
 * validates or converts a value. Each row keeps separate CE, PE and XX-named copies of most
 * quantities. Apart from four Boolean flags, every value stays a String, so the caller has to
 * parse numbers and dates. The three inner classes are non-static, so each instance is tied to an
 * enclosing IndexFutureOptionsModel.
 */
package com.et.market.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class IndexFutureOptionsModel extends BusinessObjectNew {
    /**
     * The initializer leaves this null, and only a "searchresult" key in the JSON replaces it. An
     * absent key or a JSON null reaches getSearchresult() as null, while an empty JSON array gives
     * an empty list.
     */
    @SerializedName("searchresult")
    private List<Searchresult> searchresult = null;
    /**
     * Reads the object under "ExpiryDateList", whose own "ExpiryDates" key holds the array.
     * Reaching a date therefore takes two lookups, and either level can be null.
     */
    @SerializedName("ExpiryDateList")
    private ExpiryDateList expiryDateList;
    /**
     * Same two-level shape as expiryDateList: the "StrikePriceList" object wraps a "StrikePrices"
     * array, and the strike values arrive as text rather than numbers.
     */
    @SerializedName("StrikePriceList")
    private StrikePriceList strikePriceList;

    /**
     * Returns the field itself rather than a copy, so a caller that sorts or filters the list
     * changes what every later caller sees.
     */
    public List<Searchresult> getSearchresult() {
        return searchresult;
    }

    public ExpiryDateList getExpiryDateList() {
        return expiryDateList;
    }

    public StrikePriceList getStrikePriceList() {
        return strikePriceList;
    }

    public class Searchresult {

        @SerializedName("changeInOpenInterest")
        private String changeInOpenInterest;

        @SerializedName("changeInOpenInterestCE")
        private String changeInOpenInterestCE;

        @SerializedName("changeInOpenInterestPE")
        private String changeInOpenInterestPE;

        @SerializedName("closePriceCE")
        private String closePriceCE;

        /**
         * Getters and fields are interleaved throughout this class. Declaration order has no
         * effect on how Gson fills the fields or on what a getter returns, so the closePricePE
         * field declared below is still the one read by getClosePricePE.
         */
        public String getClosePriceCE() {
            return closePriceCE;
        }

        public String getClosePricePE() {
            return closePricePE;
        }

        @SerializedName("closePricePE")
        private String closePricePE;

        @SerializedName("companyName")
        private String companyName;

        @SerializedName("contractClosePrice")
        private String contractClosePrice;

        public String getContractClosePrice() {
            return contractClosePrice;
        }

        @SerializedName("contractHighCE")
        private String contractHighCE;

        @SerializedName("contractHighPE")
        private String contractHighPE;

        /**
         * The Java name ends in XX, but the key is the bare "contractHigh". Every XX field follows
         * this pattern: it reads the unsuffixed key, and the suffixed values sit under separate
         * keys ending in CE and/or PE.
         */
        @SerializedName("contractHigh")
        private String contractHighXX;
        @SerializedName("contractLowCE")
        private String contractLowCE;

        @SerializedName("contractLowPE")
        private String contractLowPE;

        @SerializedName("contractLow")
        private String contractLowXX;
        @SerializedName("contractOpenPrice")
        private String contractOpenPrice;

        @SerializedName("contractTraded")
        private String contractTraded;

        @SerializedName("contractTradedCE")
        private String contractTradedCE;

        @SerializedName("contractTradedPE")
        private String contractTradedPE;

        @SerializedName("costOfCarryBid")
        private String costOfCarryBid;

        @SerializedName("costOfCarryCurrent")
        private String costOfCarryCurrent;

        @SerializedName("costOfCarryOffer")
        private String costOfCarryOffer;

        /**
         * Unlike the XX fields, this CE-named field reads the unsuffixed "currentPrice" key, while
         * the PE value comes from "currentPricePE". highPriceCE, lowPriceCE, openInterestCE and
         * updatedTimeCE follow the same rule, so their CE getters return whatever the response
         * sends under the unsuffixed key.
         */
        @SerializedName("currentPrice")
        private String currentPriceCE;

        @SerializedName("expiryDate")
        private String expiryDate;

        @SerializedName("highPrice")
        private String highPriceCE;

        @SerializedName("highPricePE")
        private String highPricePE;

        @SerializedName("instrumentNameCE")
        private String instrumentNameCE;

        @SerializedName("instrumentNamePE")
        private String instrumentNamePE;

        /**
         * These are Boolean wrappers, not primitives, so a missing key leaves null. Unboxing
         * getIntheMoneyCE() into a boolean then throws NullPointerException. The intheMoney and
         * outtheMoney CE/PE pairs are the only non-String values in the row.
         */
        @SerializedName("intheMoneyCE")
        private Boolean intheMoneyCE;

        @SerializedName("intheMoneyPE")
        private Boolean intheMoneyPE;

        @SerializedName("lastModifiedDateCE")
        private String lastModifiedDateCE;

        @SerializedName("lastModifiedDatePE")
        private String lastModifiedDatePE;

        @SerializedName("lastTradedDateCE")
        private String lastTradedDateCE;

        @SerializedName("lastTradedDatePE")
        private String lastTradedDatePE;

        @SerializedName("listingIdCE")
        private String listingIdCE;

        @SerializedName("listingIdPE")
        private String listingIdPE;

        @SerializedName("listingId")
        private String listingIdXX;
        @SerializedName("lowPrice")
        private String lowPriceCE;

        @SerializedName("lowPricePE")
        private String lowPricePE;

        @SerializedName("marketLotCE")
        private String marketLotCE;

        @SerializedName("marketLotPE")
        private String marketLotPE;

        @SerializedName("netChangeCE")
        private String netChangeCE;

        @SerializedName("netChangePE")
        private String netChangePE;

        @SerializedName("netChange")
        private String netChangeXX;

        /**
         * Kept as text like every other count in the row. A value such as "7" must be parsed by
         * the caller, and a blank or non-numeric value makes Integer.parseInt throw.
         */
        @SerializedName("noOfDaysToExpiry")
        private String noOfDaysToExpiry;

        /**
         * Reads the bare "offerPrice" key. The CE value is declared further down under
         * "offerPriceCE", so the three offer-price fields are spread across the class.
         */
        @SerializedName("offerPrice")
        private String offerPriceXX;

        @SerializedName("offerPricePE")
        private String offerPricePE;

        @SerializedName("offerQuantity")
        private String offerQuantityXX;

        @SerializedName("offerQuantityCE")
        private String offerQuantityCE;

        @SerializedName("offerQuantityPE")
        private String offerQuantityPE;

        @SerializedName("openInterest")
        private String openInterestCE;

        @SerializedName("openInterestPE")
        private String openInterestPE;

        /**
         * Three separate option-type fields exist: this one from "optionType", optionTypePE below,
         * and optionTypeCE further down from "optionTypeCE". getOptionType() returns only this
         * field and does not fall back to either suffixed value.
         */
        @SerializedName("optionType")
        private String optionType;

        @SerializedName("optionTypePE")
        private String optionTypePE;

        @SerializedName("outtheMoneyCE")
        private Boolean outtheMoneyCE;

        @SerializedName("outtheMoneyPE")
        private Boolean outtheMoneyPE;

        @SerializedName("pcrOpenInterest")
        private String pcrOpenInterest;

        @SerializedName("pcrVolume")
        private String pcrVolume;

        @SerializedName("percentChangeOpenInterest")
        private String percentChangeOpenInterest;

        @SerializedName("percentChangeOpenInterestCE")
        private String percentChangeOpenInterestCE;

        @SerializedName("percentChangeOpenInterestPE")
        private String percentChangeOpenInterestPE;

        @SerializedName("percentageChange")
        private String percentageChangeXX;

        @SerializedName("percentageChangePE")
        private String percentageChangePE;

        @SerializedName("premiumDiscountValue")
        private String premiumDiscountValue;

        @SerializedName("prevDayOpenInterest")
        private String prevDayOpenInterestXX;

        @SerializedName("prevDayOpenInterestCE")
        private String prevDayOpenInterestCE;

        @SerializedName("prevDayOpenInterestPE")
        private String prevDayOpenInterestPE;

        @SerializedName("previousClose")
        private String previousCloseXX;

        @SerializedName("previousCloseCE")
        private String previousCloseCE;

        @SerializedName("putcallParity")
        private String putcallParity;

        @SerializedName("rollOverPercent")
        private String rollOverPercent;

        @SerializedName("settlementPriceCE")
        private String settlementPriceCE;

        @SerializedName("settlementPricePE")
        private String settlementPricePE;

        @SerializedName("spread")
        private String spread;

        /**
         * A row holds a single strikePrice, with no CE or PE variant. Ordering rows by strike
         * needs numeric parsing, because string order puts "10000" before "9500".
         */
        @SerializedName("strikePrice")
        private String strikePrice;

        @SerializedName("symbolCE")
        private String symbolCE;

        @SerializedName("symbolPE")
        private String symbolPE;

        @SerializedName("tickerName")
        private String tickerName;

        @SerializedName("totalTradedQuantity")
        private String totalTradedQuantityXX;

        @SerializedName("totalTradedQuantityCE")
        private String totalTradedQuantityCE;

        @SerializedName("totalTradedQuantityPE")
        private String totalTradedQuantityPE;

        @SerializedName("turnOverCE")
        private String turnOverCE;

        @SerializedName("turnOverPE")
        private String turnOverPE;

        @SerializedName("turnOver")
        private String turnOverXX;

        @SerializedName("underLyingValue")
        private String underLyingValue;

        @SerializedName("averageTradedPriceCE")
        private String averageTradedPriceCE;

        @SerializedName("averageTradedPricePE")
        private String averageTradedPricePE;

        @SerializedName("averageTradedPrice")
        private String averageTradedPriceXX;

        @SerializedName("bidPriceCE")
        private String bidPriceCE;

        @SerializedName("bidPricePE")
        private String bidPricePE;

        @SerializedName("bidPrice")
        private String bidPriceXX;

        @SerializedName("offerPriceCE")
        private String offerPriceCE;

        @SerializedName("bidQuantity")
        private String bidQuantity;

        @SerializedName("bidQuantityCE")
        private String bidQuantityCE;

        @SerializedName("bidQuantityPE")
        private String bidQuantityPE;

        @SerializedName("optionTypeCE")
        private String optionTypeCE;

        @SerializedName("updatedTimePE")
        private String updatedTimePE;

        @SerializedName("currentPriceIdPE")
        private String currentPriceIdPE;

        @SerializedName("currentPriceId")
        private String currentPriceIdXX;

        @SerializedName("percentageChangeCE")
        private String percentageChangeCE;

        @SerializedName("spreadCE")
        private String spreadCE;

        @SerializedName("spreadPE")
        private String spreadPE;

        @SerializedName("openPriceCE")
        private String openPriceCE;

        @SerializedName("openPricePE")
        private String openPricePE;

        /**
         * Read from the bare key, next to marketLotCE and marketLotPE. Its getter is spelled
         * getmarketLot, and callers must use that spelling exactly.
         */
        @SerializedName("marketLot")
        private String marketLot;

        public String getTickerName() {
            return tickerName;
        }

        public String getCompanyName() {
            return companyName;
        }

        public String getExpiryDate() {
            return expiryDate;
        }

        public String getInstrumentNameCE() {
            return instrumentNameCE;
        }

        /**
         * Returns updatedTimeCE, which is declared just below and filled from the unsuffixed
         * "updatedTime" key; getUpdatedTimePE() reads "updatedTimePE" instead.
         */
        public String getUpdatedTimeCE() {
            return updatedTimeCE;
        }

        @SerializedName("updatedTime")
        private String updatedTimeCE;

        public String getInstrumentNamePE() {
            return instrumentNamePE;
        }

        /**
         * This getter and several others for unsuffixed quantities (getcontractTraded,
         * getpercentChangeOpenInterest, getspread, getbidQuantity) continue in lowercase after
         * "get". Callers and any reflection-based binding must use each name exactly as spelled.
         */
        public String getchangeInOpenInterest() {
            return changeInOpenInterest;
        }

        public String getChangeInOpenInterestCE() {
            return changeInOpenInterestCE;
        }

        public String getChangeInOpenInterestPE() {
            return changeInOpenInterestPE;
        }

        public String getContractHighCE() {
            return contractHighCE;
        }

        public String getContractHighPE() {
            return contractHighPE;
        }

        public String getContractHighXX() {
            return contractHighXX;
        }

        public String getContractLowCE() {
            return contractLowCE;
        }

        public String getContractLowPE() {
            return contractLowPE;
        }

        public String getContractLowXX() {
            return contractLowXX;
        }

        public String getContractOpenPrice() {
            return contractOpenPrice;
        }

        public String getcontractTraded() {
            return contractTraded;
        }

        public String getContractTradedCE() {
            return contractTradedCE;
        }

        public String getContractTradedPE() {
            return contractTradedPE;
        }

        public String getCostOfCarryBid() {
            return costOfCarryBid;
        }

        public String getCostOfCarryCurrent() {
            return costOfCarryCurrent;
        }

        public String getCostOfCarryOffer() {
            return costOfCarryOffer;
        }

        public String getCurrentPriceCE() {
            return currentPriceCE;
        }

        public String getHighPriceCE() {
            return highPriceCE;
        }

        public String getHighPricePE() {
            return highPricePE;
        }

        public Boolean getIntheMoneyCE() {
            return intheMoneyCE;
        }

        public Boolean getIntheMoneyPE() {
            return intheMoneyPE;
        }

        public String getLastModifiedDateCE() {
            return lastModifiedDateCE;
        }

        public String getLastModifiedDatePE() {
            return lastModifiedDatePE;
        }

        public String getLastTradedDateCE() {
            return lastTradedDateCE;
        }

        public String getLastTradedDatePE() {
            return lastTradedDatePE;
        }

        public String getListingIdCE() {
            return listingIdCE;
        }

        public String getListingIdPE() {
            return listingIdPE;
        }

        public String getListingIdXX() {
            return listingIdXX;
        }

        public String getLowPriceCE() {
            return lowPriceCE;
        }

        public String getLowPricePE() {
            return lowPricePE;
        }

        public String getmarketLot() {
            return marketLot;
        }

        public String getMarketLotCE() {
            return marketLotCE;
        }

        public String getMarketLotPE() {
            return marketLotPE;
        }

        public String getNetChangeCE() {
            return netChangeCE;
        }

        public String getNetChangePE() {
            return netChangePE;
        }

        public String getNoOfDaysToExpiry() {
            return noOfDaysToExpiry;
        }

        public String getOfferPriceXX() {
            return offerPriceXX;
        }

        public String getOfferPricePE() {
            return offerPricePE;
        }

        public String getOfferQuantityXX() {
            return offerQuantityXX;
        }

        public String getOfferQuantityCE() {
            return offerQuantityCE;
        }

        public String getOfferQuantityPE() {
            return offerQuantityPE;
        }

        public String getOpenInterestCE() {
            return openInterestCE;
        }

        public String getOpenInterestPE() {
            return openInterestPE;
        }

        public String getOptionType() {
            return optionType;
        }

        public String getOptionTypePE() {
            return optionTypePE;
        }

        public Boolean getOuttheMoneyCE() {
            return outtheMoneyCE;
        }

        public Boolean getOuttheMoneyPE() {
            return outtheMoneyPE;
        }

        public String getPcrOpenInterest() {
            return pcrOpenInterest;
        }

        public String getPcrVolume() {
            return pcrVolume;
        }

        public String getpercentChangeOpenInterest() {
            return percentChangeOpenInterest;
        }

        public String getPercentChangeOpenInterestCE() {
            return percentChangeOpenInterestCE;
        }

        public String getPercentChangeOpenInterestPE() {
            return percentChangeOpenInterestPE;
        }

        public String getPercentageChangePE() {
            return percentageChangePE;
        }

        public String getPremiumDiscountValue() {
            return premiumDiscountValue;
        }

        public String getPrevDayOpenInterestPE() {
            return prevDayOpenInterestPE;
        }

        public String getPutcallParity() {
            return putcallParity;
        }

        public String getRollOverPercent() {
            return rollOverPercent;
        }

        public String getSettlementPriceCE() {
            return settlementPriceCE;
        }

        public String getSettlementPricePE() {
            return settlementPricePE;
        }

        public String getspread() {
            return spread;
        }

        public String getStrikePrice() {
            return strikePrice;
        }

        public String getSymbolCE() {
            return symbolCE;
        }

        public String getSymbolPE() {
            return symbolPE;
        }

        public String getTurnOverCE() {
            return turnOverCE;
        }

        public String getTurnOverPE() {
            return turnOverPE;
        }

        public String getTurnOverXX() {
            return turnOverXX;
        }

        public String getUnderLyingValue() {
            return underLyingValue;
        }

        public String getAverageTradedPriceCE() {
            return averageTradedPriceCE;
        }

        public String getAverageTradedPricePE() {
            return averageTradedPricePE;
        }

        public String getAverageTradedPriceXX() {
            return averageTradedPriceXX;
        }

        public String getTotalTradedQuantityCE() {
            return totalTradedQuantityCE;
        }

        public String getBidPriceCE() {
            return bidPriceCE;
        }

        public String getBidPricePE() {
            return bidPricePE;
        }

        public String getBidPriceXX() {
            return bidPriceXX;
        }

        public String getOfferPriceCE() {
            return offerPriceCE;
        }

        public String getbidQuantity() {
            return bidQuantity;
        }

        public String getBidQuantityCE() {
            return bidQuantityCE;
        }

        public String getBidQuantityPE() {
            return bidQuantityPE;
        }

        public String getOptionTypeCE() {
            return optionTypeCE;
        }

        public String getUpdatedTimePE() {
            return updatedTimePE;
        }

        public String getCurrentPriceIdPE() {
            return currentPriceIdPE;
        }

        public String getCurrentPriceIdXX() {
            return currentPriceIdXX;
        }

        /**
         * Reads currentPricePE, declared just after this getter. It pairs with
         * getCurrentPriceCE(), whose field takes the bare "currentPrice" key.
         */
        public String getCurrentPricePE() {
            return currentPricePE;
        }

        @SerializedName("currentPricePE")
        private String currentPricePE;

        public String getPercentageChangeCE() {
            return percentageChangeCE;
        }

        public String getSpreadCE() {
            return spreadCE;
        }

        public String getSpreadPE() {
            return spreadPE;
        }

        public String getOpenPriceCE() {
            return openPriceCE;
        }

        public String getOpenPricePE() {
            return openPricePE;
        }

        public String getTotalTradedQuantityPE() {
            return totalTradedQuantityPE;
        }

        /**
         * Holds the value under the bare "settlementPrice" key, separate from settlementPriceCE
         * and settlementPricePE. Like the other XX getters, it returns null when that key is
         * absent.
         */
        public String getSettlementPriceXX() {
            return settlementPriceXX;
        }

        @SerializedName("settlementPrice")
        private String settlementPriceXX;

        public String getTotalTradedQuantityXX() {
            return totalTradedQuantityXX;
        }

        public String getPercentageChangeXX() {
            return percentageChangeXX;
        }

        public String getNetChangeXX() {
            return netChangeXX;
        }

        public String getPreviousCloseCE() {
            return previousCloseCE;
        }

        public String getPreviousClosePE() {
            return previousClosePE;
        }

        public String getPreviousCloseXX() {
            return previousCloseXX;
        }

        @SerializedName("previousClosePE")
        private String previousClosePE;

        public String getPrevDayOpenInterestCE() {
            return prevDayOpenInterestCE;
        }

        public String getPrevDayOpenInterestXX() {
            return prevDayOpenInterestXX;
        }
    }

    /**
     * Mirrors the "ExpiryDateList" object, giving Gson a type to use for reaching the
     * "ExpiryDates" array nested inside it.
     */
    public class ExpiryDateList {
        @SerializedName("ExpiryDates")
        private ArrayList<String> expiryDates = null;

        /**
         * Returns the held list itself, so changes made by a caller are visible to later readers.
         * The result is null when the wrapper object had no "ExpiryDates" key.
         */
        public ArrayList<String> getExpiryDates() {
            return expiryDates;
        }

    }

    /**
     * Mirrors the "StrikePriceList" object, giving Gson a type to use for the "StrikePrices" array
     * nested inside it.
     */
    public class StrikePriceList {
        /**
         * Strikes arrive as strings in JSON order with no numeric sort, so "9500" and "10000" keep
         * whatever order the response used.
         */
        @SerializedName("StrikePrices")
        private List<String> strikePrices = null;

        /**
         * Returns the held list directly, or null when the key is absent, so callers must
         * null-check both getStrikePriceList() and this result.
         */
        public List<String> getStrikePrices() {
            return strikePrices;
        }
    }

}
