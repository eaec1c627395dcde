package com.et.market.models;

import com.google.gson.s.c_2;

import java.util.ArrayList;

public class MultiNewsItems extends BusinessObjectNew {

    /**
     * Same "NewsItem" key as MultiNewsItemNew, but the override narrows the return type to the
     * element type.
     */
    @c_2("NewsItem")
    private ArrayList<NewsItemNew> arrListNewsItems;

    @Override
    public ArrayList<NewsItemNew> getArrlistItem() {
        return arrListNewsItems;
    }
}
