/*
 * Wraps the "MFCategoryList" array, where each element carries an objectiveId and a name that are
 * readable only through getters.
 */
package com.et.market.models.portfolio;

import com.et.market.models.BusinessObjectNew;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class MFCategoryModel extends BusinessObjectNew {

    /**
     * Has no initializer, so it stays null when the response lacks "MFCategoryList".
     */
    @SerializedName("MFCategoryList")
    private ArrayList<MFCategoryListObject> MFCategoryList ;

    public ArrayList<MFCategoryListObject> getArrayMFCategoryList() {
        return MFCategoryList;
    }


    public class MFCategoryListObject extends BusinessObjectNew {

        private String objectiveId ;

        private String name ;

        public String getObjectiveId() {
            return objectiveId;
        }

        public String getName() {
            return name;
        }

    }
}
