/*
 * Gson model for an error-list response. The top-level upd value also serves as the epoch time,
 * and each item carries an id, an error id and a description.
 */
package com.et.market.sso;

import com.et.market.models.BusinessObjectNew;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SSOErrorModel extends BusinessObjectNew {

    @SerializedName("upd")
    private String upd;

    @SerializedName("item")
    private ArrayList<SSOErrorItem> alSSOErrorItem;

    public ArrayList<SSOErrorItem> getAlSSOErrorItem() {
        return alSSOErrorItem;
    }

    public void setAlSSOErrorItem(ArrayList<SSOErrorItem> alSSOErrorItem) {
        this.alSSOErrorItem = alSSOErrorItem;
    }

    /**
     * Non-static inner class. The JSON key id maps to error_code, errorid to error_code_id and
     * desc to error_desc.
     */
    public class SSOErrorItem extends BusinessObjectNew {
        @SerializedName("id")
        private String error_code;


        public String getError_code() {
            return error_code;
        }

        public String getError_code_id() {
            return error_code_id;
        }

        public String getError_desc() {
            return error_desc;
        }

        @SerializedName("errorid")
        private String error_code_id;

        @SerializedName("desc")
        private String error_desc;

    }

    /**
     * Returns the raw upd string as the epoch time, without parsing it.
     */
    @Override
    public String getEpochTime() {
        return upd;
    }

    public String getUpd() {
        return this.upd;
    }
}
