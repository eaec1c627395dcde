package com.et.market.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Secondary objectives of mutual fund schemes: each key is sent to the scheme feed, each value is
 * shown.
 */
public class MutualFundSecondaryObjectives extends BusinessObjectNew {

    /**
     * The key spelling must match the feed exactly; the list stays null when the feed lacks it.
     */
    @SerializedName("secondryobjective")
    private ArrayList<Secondryobjective> secondryobjective;

    public ArrayList<Secondryobjective> getSecondryobjective() {
        return secondryobjective;
    }

    public static class Secondryobjective {

        @SerializedName("key")
        private String key;

        @SerializedName("value")
        private String value;

        public String getKey() {
            return key;
        }

        public String getValue() {
            return value;
        }
    }
}
