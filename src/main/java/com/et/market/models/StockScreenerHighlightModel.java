/*
 * Gson model for the screener highlight list: each entry carries an image URL, a key and a display
 * name, read as plain strings.
 */
package com.et.market.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class StockScreenerHighlightModel extends BusinessObjectNew {

    @SerializedName("stockScreeners")
    private ArrayList<StockScreeners> stockScreeners;


    public ArrayList<StockScreeners> getStockScreeners() {
        return stockScreeners;
    }


    /**
     * Inner class, so each entry belongs to its enclosing model instance.
     */
    public class StockScreeners extends BusinessObjectNew {


        @SerializedName("imageUrl")
        private String imageUrl;

        @SerializedName("key")
        private String key;

        @SerializedName("name")
        private String name;

        public String getImageUrl() {
            return imageUrl;
        }

        public String getKey() {
            return key;
        }

        public String getName() {
            return name;
        }
    }
}
