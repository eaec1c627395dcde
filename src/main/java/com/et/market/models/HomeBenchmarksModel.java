/*
 * Bundles the home-screen benchmark snapshot into one object: gold as a CommodityNew, the market
 * status, the Nifty and Sensex index readings and the USD/INR rate. The Sensex inner class is
 * reused for both indices, so nifty and sensex share one shape and differ only in the data each
 * holds. All values are read through getters, and numeric figures stay strings that are never
 * parsed here.
 */
package com.et.market.models;

public class HomeBenchmarksModel extends BusinessObjectNew {
    private CommodityNew gold;
    private MarketStatus market_status;
    private Sensex nifty;
    private Sensex sensex;
    private UsdInr usd_inr;


    public CommodityNew getGold() {
        return gold;
    }

    public MarketStatus getMarketStatus() {
        return market_status;
    }

    public Sensex getNifty() {
        return nifty;
    }

    public Sensex getSensex() {
        return sensex;
    }

    public UsdInr getUsdInr() {
        return usd_inr;
    }

    /**
     * Holds only the status string, returned exactly as received with no mapping to open or closed
     * states.
     */
    public class MarketStatus extends BusinessObjectNew {
        private String currentMarketStatus;

        public String getCurrentMarketStatus() {
            return currentMarketStatus;
        }
    }

    /**
     * Shared shape for nifty and sensex: breadth counts (advances, declines, noChange) with their
     * percentage strings, the current value and change figures, and exchange identifiers.
     */
    public class Sensex extends BusinessObjectNew {
        private String advances;
        private String advancesPercentange;
        private String currentIndexValue;
        private String dateTime;
        private String declines;
        private String declinesPercentange;
        private String entityType;
        private String exchange;
        /**
         * A primitive, so a missing key leaves it false rather than null, unlike the string
         * fields.
         */
        private boolean fandoFlag;
        private String indexid;
        private String netChange;
        private String noChange;
        private String noChangePercentage;
        private String percentChange;
        private String scripCode2GivenByExchange;
        private String shortName;

        public String getAdvances() {
            return advances;
        }

        public String getAdvancesPercentange() {
            return advancesPercentange;
        }

        public String getCurrentIndexValue() {
            return currentIndexValue;
        }

        public String getDateTime() {
            return dateTime;
        }

        public String getDeclines() {
            return declines;
        }

        public String getDeclinesPercentange() {
            return declinesPercentange;
        }

        public String getEntityType() {
            return entityType;
        }

        public String getExchange() {
            return exchange;
        }

        public boolean getFandoFlag() {
            return fandoFlag;
        }

        /**
         * The getter capitalises Id, but the field, and with it the key, is indexid.
         */
        public String getIndexId() {
            return indexid;
        }

        public String getNetChange() {
            return netChange;
        }

        public String getNoChange() {
            return noChange;
        }

        public String getNoChangePercentage() {
            return noChangePercentage;
        }

        public String getPercentChange() {
            return percentChange;
        }

        public String getScripCode2GivenByExchange() {
            return scripCode2GivenByExchange;
        }

        public String getShortName() {
            return shortName;
        }
    }

    /**
     * One currency pair reading with spot, high and low rates, change figures and names for both
     * the from and to sides, all strings behind getters only.
     */
    public class UsdInr extends BusinessObjectNew {
        private String change;
        private String currencyPairName;
        private String dateTime;
        private String entitytype;
        private String fromCountryName;
        private String fromCurrencyName;
        private String highRate;
        private String lowRate;
        private String percentChange;
        private String spotRate;
        private String toCountryName;
        private String toCurrencyName;

        public String getChange() {
            return change;
        }

        public String getCurrencyPairName() {
            return currencyPairName;
        }

        public String getDateTime() {
            return dateTime;
        }

        public String getEntitytype() {
            return entitytype;
        }

        public String getFromCountryName() {
            return fromCountryName;
        }

        public String getFromCurrencyName() {
            return fromCurrencyName;
        }

        public String getHighRate() {
            return highRate;
        }

        public String getLowRate() {
            return lowRate;
        }

        public String getPercentChange() {
            return percentChange;
        }

        public String getSpotRate() {
            return spotRate;
        }

        public String getToCountryName() {
            return toCountryName;
        }

        public String getToCurrencyName() {
            return toCurrencyName;
        }
    }
}
