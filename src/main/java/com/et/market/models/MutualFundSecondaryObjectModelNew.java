/*
 * Holds a count and a list of secondary-objective names, with a getter and setter for each, both
 * kept exactly as given and the count stored as a string.
 */
package com.et.market.models;

import java.util.ArrayList;

public class MutualFundSecondaryObjectModelNew extends BusinessObjectNew {
        private String totalrecord;

        private ArrayList<String> secondryobjective;

        public ArrayList<String> getSecondryobjective() {
            return secondryobjective;
        }

        public String getTotalrecord() {
            return totalrecord;
        }

    public void setSecondryobjective(ArrayList<String> secondryobjective) {
        this.secondryobjective = secondryobjective;
    }

    public void setTotalrecord(String totalrecord) {
        this.totalrecord = totalrecord;
    }

    /**
     * Builds the text by concatenation, so a null field prints as "null".
     */
    @Override
        public String toString() {
            return "ClassPojo [totalrecord = " + totalrecord + ", secondryobjective = " + secondryobjective + "]";
        }
}
