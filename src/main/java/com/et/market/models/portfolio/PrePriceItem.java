/*
 * Wraps a "historicalPrice" object that carries a close price and its date, both as unparsed
 * strings.
 */
package com.et.market.models.portfolio;

import com.et.market.models.BusinessObjectNew;
import com.google.gson.annotations.SerializedName;

public class PrePriceItem extends BusinessObjectNew {

    @SerializedName("historicalPrice")
    private historicalPriceObject historicalPrice ;

    /**
     * Returns null when the response lacks "historicalPrice", so check before reading closePrice
     * or priceDate.
     */
    public historicalPriceObject gethistoricalPrice() {
        return historicalPrice;
    }



    public class historicalPriceObject extends BusinessObjectNew {

        private String closePrice ;

        private String priceDate ;

        public String getClosePrice() {
            return closePrice;
        }

        public String getPriceDate() {
            return priceDate;
        }

    }

}
