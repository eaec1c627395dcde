package com.et.market.models;

import com.google.gson.s.c_2;

import java.util.ArrayList;

/**
 * Holds the screener tiles parsed from "stockScreeners"; each has an image, a key and a display
 * name.
 */
public class StockScreenerHighlightModel extends BusinessObjectNew {

    @c_2("stockScreeners")
    private ArrayList<StockScreeners> stockScreeners;


    /**
     * Returns the parsed list directly, and it is null when the key is absent.
     */
    public ArrayList<StockScreeners> getStockScreeners() {
        return stockScreeners;
    }


    public class StockScreeners extends BusinessObjectNew {


        @c_2("imageUrl")
        private String imageUrl;

        @c_2("key")
        private String key;

        @c_2("name")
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
