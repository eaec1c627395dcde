/*
 * Wraps a "schemeMasterDataList" array whose elements expose plan name, scheme name and scheme id
 * as read-only strings.
 */
package com.et.market.models.portfolio;

import com.et.market.models.BusinessObjectNew;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class EtsItems extends BusinessObjectNew {



    /**
     * Has no initializer, so getschemeMasterDataList returns null when the key is absent, and
     * callers must check before iterating.
     */
    @SerializedName("schemeMasterDataList")
    private ArrayList<schemeMasterDataListObject> schemeMasterDataList ;

    public ArrayList<schemeMasterDataListObject> getschemeMasterDataList() {
        return schemeMasterDataList;
    }



    /**
     * Reads only three keys of each element, and Gson skips any others present in the JSON. It is
     * a different type from MFSchemeModel.schemeMasterDataListObject despite the shared simple
     * name.
     */
    public class schemeMasterDataListObject extends BusinessObjectNew {

        private String planName ;

        private String nameOfScheme ;

        private String schemeId ;

        public String getPlanName() {
            return planName;
        }

        public String getNameOfScheme() {
            return nameOfScheme;
        }

        public String getSchemeId() {
            return schemeId;
        }

    }
}
