/*
 * Wraps a "schemeMasterDataList" array of scheme records. Each record holds eight read-only string
 * attributes, among them growth, inActive, sip, stp and swp.
 */
package com.et.market.models.portfolio;

import com.et.market.models.BusinessObjectNew;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class MFSchemeModel extends BusinessObjectNew {



    @SerializedName("schemeMasterDataList")
    private ArrayList<schemeMasterDataListObject> schemeMasterDataList ;

    /**
     * Returns null when the JSON has no "schemeMasterDataList" key, because the field has no
     * initializer.
     */
    public ArrayList<schemeMasterDataListObject> getArrayschemeMasterDataList() {
        return schemeMasterDataList;
    }



     /**
      * Shares its simple name with the element class in EtsItems but is a distinct type. The two
      * lists cannot be exchanged, so qualify the class by its outer class when both are in use.
      */
     public class schemeMasterDataListObject extends BusinessObjectNew {

         private String growth ;

         private String inActive ;

         private String nameOfScheme ;

         private String planName ;

         private String schemeId ;

         /**
          * sip, stp and swp, like growth and inActive, stay as raw strings, and any meaning they
          * carry is left to the code that reads them.
          */
         private String sip ;

         private String stp ;

         private String swp ;

         public String getGrowth() {
             return growth;
         }

         public String getInActive() {
             return inActive;
         }

         public String getNameOfScheme() {
             return nameOfScheme;
         }

         public String getPlanName() {
             return planName;
         }

         public String getSchemeId() {
             return schemeId;
         }

         public String getSip() {
             return sip;
         }

         public String getStp() {
             return stp;
         }

         public String getSwp() {
             return swp;
         }
     }


}
