/*
 * Wraps a "portfolioDashBoard" object holding three sections, "sacd", "eacd" and "macd", bound to
 * SacdObject, EacdObject and MacdObject.
 */
package com.et.market.models.portfolio;

import com.et.market.models.BusinessObjectNew;
import com.google.gson.annotations.SerializedName;

public class PortfolioStocksItems extends BusinessObjectNew {

    @SerializedName("portfolioDashBoard")
    private PortfolioDashBoard portfolioDashBoard ;

    public PortfolioDashBoard getportfolioDashBoard() {
        return portfolioDashBoard;
    }

    /**
     * Any of the three sections is null when its key is missing, so callers check each one before
     * use. PortfoliosObject carries the same three keys for a single portfolio.
     */
    public class PortfolioDashBoard extends BusinessObjectNew {

        @SerializedName("sacd")
        private SacdObject sacd ;

        @SerializedName("eacd")
        private EacdObject eacd ;

        @SerializedName("macd")
        private MacdObject macd ;

        public EacdObject getEacd() {
            return eacd;
        }

        public MacdObject getMacd() {
            return macd;
        }

        public SacdObject getSacd() {
            return sacd;
        }

    }


}
