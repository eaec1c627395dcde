/*
 * Carries two promotional blocks parsed by Gson: a list of NewsItemNew entries under "etdp" and an
 * ETMoneyObject under "etmoney" holding three strings. There are no setters, so values come only
 * from deserialization and stay null for absent keys.
 */
package com.et.market.models;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class ETPromotionObject extends BusinessObjectNew {
    private static final long serialVersionUID = 1L;
    @SerializedName("etdp")
    private ArrayList<NewsItemNew> etdp;
    @SerializedName("etmoney")
    private ETMoneyObject etmoney;

    public ETMoneyObject getETMoney() {
        return etmoney;
    }

    public ArrayList<NewsItemNew> getETdp() {
        return etdp;
    }

    /**
     * A non-static inner class whose three fields map to the keys lp, text1 and text2 exactly as
     * written.
     */
    public class ETMoneyObject extends BusinessObjectNew{
        private static final long serialVersionUID = 1L;
        @SerializedName("lp")
        private String lp;
        @SerializedName("text1")
        private String text1;
        @SerializedName("text2")
        private String text2;

        public String getLp() {
            return lp;
        }

        public String getText1() {
            return text1;
        }

        public String getText2() {
            return text2;
        }
    }
}
