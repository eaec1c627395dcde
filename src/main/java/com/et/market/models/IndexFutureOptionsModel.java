package com.et.market.models;

import com.google.gson.s.c_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Response model for the index futures and options screen. The option rows, expiry dates and
 * strike prices are read-only here: only getters exist, so values come from whatever populates the
 * annotated fields. Any of the three may be null when their key is absent.
 */
public class IndexFutureOptionsModel extends BusinessObjectNew {
    /**
     * Stays null, not an empty list, when no rows are present, so callers must null-check before
     * iterating.
     */
    @c_2("searchresult")
    private List<Searchresult> searchresult = null;
    @c_2("ExpiryDateList")
    private ExpiryDateList expiryDateList;
    @c_2("StrikePriceList")
    private StrikePriceList strikePriceList;

    public List<Searchresult> getSearchresult() {
        return searchresult;
    }

    public ExpiryDateList getExpiryDateList() {
        return expiryDateList;
    }

    public StrikePriceList getStrikePriceList() {
        return strikePriceList;
    }

    /**
     * Non-static inner class, so every instance holds a reference to an enclosing
     * IndexFutureOptionsModel and cannot be built without one. Every value is kept as a String
     * (the money flags are Boolean), so numeric parsing and number formatting are the caller's
     * job.
     */
    public class Searchresult {

        @c_2("changeInOpenInterest")
        private String changeInOpenInterest;

        @c_2("changeInOpenInterestCE")
        private String changeInOpenInterestCE;

        @c_2("changeInOpenInterestPE")
        private String changeInOpenInterestPE;

        @c_2("closePriceCE")
        private String closePriceCE;

        public String getClosePriceCE() {
            return closePriceCE;
        }

        public String getClosePricePE() {
            return closePricePE;
        }

        @c_2("closePricePE")
        private String closePricePE;

        @c_2("companyName")
        private String companyName;

        @c_2("contractClosePrice")
        private String contractClosePrice;

        public String getContractClosePrice() {
            return contractClosePrice;
        }

        @c_2("contractHighCE")
        private String contractHighCE;

        @c_2("contractHighPE")
        private String contractHighPE;

        /**
         * The XX fields carry annotation strings with no CE or PE suffix, here "contractHigh".
         * They sit beside the suffixed CE and PE variants as a third, separate value.
         */
        @c_2("contractHigh")
        private String contractHighXX;
        @c_2("contractLowCE")
        private String contractLowCE;

        @c_2("contractLowPE")
        private String contractLowPE;

        @c_2("contractLow")
        private String contractLowXX;
        @c_2("contractOpenPrice")
        private String contractOpenPrice;

        @c_2("contractTraded")
        private String contractTraded;

        @c_2("contractTradedCE")
        private String contractTradedCE;

        @c_2("contractTradedPE")
        private String contractTradedPE;

        @c_2("costOfCarryBid")
        private String costOfCarryBid;

        @c_2("costOfCarryCurrent")
        private String costOfCarryCurrent;

        @c_2("costOfCarryOffer")
        private String costOfCarryOffer;

        /**
         * Field and annotation differ: the field is currentPriceCE but the annotation string is
         * "currentPrice". The same pattern holds for highPriceCE, lowPriceCE, openInterestCE and
         * updatedTimeCE. Renaming such a field does not change which key it is tied to.
         */
        @c_2("currentPrice")
        private String currentPriceCE;

        @c_2("expiryDate")
        private String expiryDate;

        @c_2("highPrice")
        private String highPriceCE;

        @c_2("highPricePE")
        private String highPricePE;

        @c_2("instrumentNameCE")
        private String instrumentNameCE;

        @c_2("instrumentNamePE")
        private String instrumentNamePE;

        /**
         * Boolean rather than boolean, so an absent value stays null. Unboxing it straight into an
         * if condition throws NullPointerException.
         */
        @c_2("intheMoneyCE")
        private Boolean intheMoneyCE;

        @c_2("intheMoneyPE")
        private Boolean intheMoneyPE;

        @c_2("lastModifiedDateCE")
        private String lastModifiedDateCE;

        @c_2("lastModifiedDatePE")
        private String lastModifiedDatePE;

        @c_2("lastTradedDateCE")
        private String lastTradedDateCE;

        @c_2("lastTradedDatePE")
        private String lastTradedDatePE;

        @c_2("listingIdCE")
        private String listingIdCE;

        @c_2("listingIdPE")
        private String listingIdPE;

        @c_2("listingId")
        private String listingIdXX;
        @c_2("lowPrice")
        private String lowPriceCE;

        @c_2("lowPricePE")
        private String lowPricePE;

        @c_2("marketLotCE")
        private String marketLotCE;

        @c_2("marketLotPE")
        private String marketLotPE;

        @c_2("netChangeCE")
        private String netChangeCE;

        @c_2("netChangePE")
        private String netChangePE;

        @c_2("netChange")
        private String netChangeXX;

        @c_2("noOfDaysToExpiry")
        private String noOfDaysToExpiry;

        /**
         * offerPriceXX uses the bare "offerPrice" string, while the CE value sits further down
         * under "offerPriceCE". Keep these three distinct when adding accessors.
         */
        @c_2("offerPrice")
        private String offerPriceXX;

        @c_2("offerPricePE")
        private String offerPricePE;

        @c_2("offerQuantity")
        private String offerQuantityXX;

        @c_2("offerQuantityCE")
        private String offerQuantityCE;

        @c_2("offerQuantityPE")
        private String offerQuantityPE;

        /**
         * openInterestCE is tied to the bare "openInterest" string. There is no separate XX field
         * for open interest besides prevDayOpenInterestXX.
         */
        @c_2("openInterest")
        private String openInterestCE;

        @c_2("openInterestPE")
        private String openInterestPE;

        /**
         * optionType has no suffix and is separate from optionTypeCE and optionTypePE below. All
         * three have getters.
         */
        @c_2("optionType")
        private String optionType;

        @c_2("optionTypePE")
        private String optionTypePE;

        @c_2("outtheMoneyCE")
        private Boolean outtheMoneyCE;

        @c_2("outtheMoneyPE")
        private Boolean outtheMoneyPE;

        @c_2("pcrOpenInterest")
        private String pcrOpenInterest;

        @c_2("pcrVolume")
        private String pcrVolume;

        @c_2("percentChangeOpenInterest")
        private String percentChangeOpenInterest;

        @c_2("percentChangeOpenInterestCE")
        private String percentChangeOpenInterestCE;

        @c_2("percentChangeOpenInterestPE")
        private String percentChangeOpenInterestPE;

        @c_2("percentageChange")
        private String percentageChangeXX;

        @c_2("percentageChangePE")
        private String percentageChangePE;

        @c_2("premiumDiscountValue")
        private String premiumDiscountValue;

        @c_2("prevDayOpenInterest")
        private String prevDayOpenInterestXX;

        @c_2("prevDayOpenInterestCE")
        private String prevDayOpenInterestCE;

        @c_2("prevDayOpenInterestPE")
        private String prevDayOpenInterestPE;

        @c_2("previousClose")
        private String previousCloseXX;

        @c_2("previousCloseCE")
        private String previousCloseCE;

        @c_2("putcallParity")
        private String putcallParity;

        @c_2("rollOverPercent")
        private String rollOverPercent;

        @c_2("settlementPriceCE")
        private String settlementPriceCE;

        @c_2("settlementPricePE")
        private String settlementPricePE;

        @c_2("spread")
        private String spread;

        @c_2("strikePrice")
        private String strikePrice;

        @c_2("symbolCE")
        private String symbolCE;

        @c_2("symbolPE")
        private String symbolPE;

        @c_2("tickerName")
        private String tickerName;

        @c_2("totalTradedQuantity")
        private String totalTradedQuantityXX;

        @c_2("totalTradedQuantityCE")
        private String totalTradedQuantityCE;

        @c_2("totalTradedQuantityPE")
        private String totalTradedQuantityPE;

        @c_2("turnOverCE")
        private String turnOverCE;

        @c_2("turnOverPE")
        private String turnOverPE;

        @c_2("turnOver")
        private String turnOverXX;

        @c_2("underLyingValue")
        private String underLyingValue;

        @c_2("averageTradedPriceCE")
        private String averageTradedPriceCE;

        @c_2("averageTradedPricePE")
        private String averageTradedPricePE;

        @c_2("averageTradedPrice")
        private String averageTradedPriceXX;

        @c_2("bidPriceCE")
        private String bidPriceCE;

        @c_2("bidPricePE")
        private String bidPricePE;

        @c_2("bidPrice")
        private String bidPriceXX;

        @c_2("offerPriceCE")
        private String offerPriceCE;

        @c_2("bidQuantity")
        private String bidQuantity;

        @c_2("bidQuantityCE")
        private String bidQuantityCE;

        @c_2("bidQuantityPE")
        private String bidQuantityPE;

        @c_2("optionTypeCE")
        private String optionTypeCE;

        @c_2("updatedTimePE")
        private String updatedTimePE;

        @c_2("currentPriceIdPE")
        private String currentPriceIdPE;

        @c_2("currentPriceId")
        private String currentPriceIdXX;

        @c_2("percentageChangeCE")
        private String percentageChangeCE;

        @c_2("spreadCE")
        private String spreadCE;

        @c_2("spreadPE")
        private String spreadPE;

        @c_2("openPriceCE")
        private String openPriceCE;

        @c_2("openPricePE")
        private String openPricePE;

        @c_2("marketLot")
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
         * Returns the field annotated "updatedTime", declared just below, unlike updatedTimePE,
         * which uses the suffixed string.
         */
        public String getUpdatedTimeCE() {
            return updatedTimeCE;
        }

        @c_2("updatedTime")
        private String updatedTimeCE;

        public String getInstrumentNamePE() {
            return instrumentNamePE;
        }

        /**
         * The lower-case "get" prefix here, and in getcontractTraded, getmarketLot,
         * getpercentChangeOpenInterest, getspread and getbidQuantity, is part of the public method
         * name. Callers use it exactly as written.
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

        public String getCurrentPricePE() {
            return currentPricePE;
        }

        @c_2("currentPricePE")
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
         * settlementPriceXX is tied to the bare "settlementPrice" string. The CE and PE values
         * come from their own suffixed strings.
         */
        public String getSettlementPriceXX() {
            return settlementPriceXX;
        }

        @c_2("settlementPrice")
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

        @c_2("previousClosePE")
        private String previousClosePE;

        public String getPrevDayOpenInterestCE() {
            return prevDayOpenInterestCE;
        }

        public String getPrevDayOpenInterestXX() {
            return prevDayOpenInterestXX;
        }
    }

    /**
     * Non-static inner holder. Its list stays null when no dates are present.
     */
    public class ExpiryDateList {
        @c_2("ExpiryDates")
        private ArrayList<String> expiryDates = null;

        public ArrayList<String> getExpiryDates() {
            return expiryDates;
        }

    }

    /**
     * Strike prices are kept as Strings in the order held in the list, with no sorting or numeric
     * parsing here.
     */
    public class StrikePriceList {
        @c_2("StrikePrices")
        private List<String> strikePrices = null;

        public List<String> getStrikePrices() {
            return strikePrices;
        }
    }

}
