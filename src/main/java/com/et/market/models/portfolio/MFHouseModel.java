/*
 * Wraps the "MFAMCList" array, where each element gives an amcId and a name, read only through
 * getters.
 */
package com.et.market.models.portfolio;

import com.et.market.models.BusinessObjectNew;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class MFHouseModel extends BusinessObjectNew {

    @SerializedName("MFAMCList")
    private ArrayList<MFAMCListObject> MFAMCList ;

    public ArrayList<MFAMCListObject> getArrayMFAMCListObject() {
        return MFAMCList;
    }

    public class MFAMCListObject extends BusinessObjectNew {

        private String amcId ;

        private String name ;

        public String getAmcId() {
            return amcId;
        }

        public String getName() {
            return name;
        }

    }
}
