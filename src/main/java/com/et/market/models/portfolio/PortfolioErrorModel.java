/*
 * Models an error response. The "errors" key holds a "messages" array, and each message pairs a
 * fieldName with its text.
 */
package com.et.market.models.portfolio;

import com.et.market.models.BusinessObjectNew;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PortfolioErrorModel extends BusinessObjectNew {

    @SerializedName("errors")
    private Errors errors ;

    /**
     * Named getError but returns the whole Errors object bound from "errors". It is null when the
     * response has no such key.
     */
    public Errors getError() {
        return errors;
    }


    public class Errors extends BusinessObjectNew {
        @SerializedName("messages")
        private ArrayList<Messages> messages ;

        /**
         * May be null when "messages" is absent, so check before iterating.
         */
        public ArrayList<Messages> getMessages() {
            return messages;
        }

        public class Messages extends BusinessObjectNew {
            @SerializedName("fieldName")
            private String fieldName ;

            @SerializedName("message")
            private String message ;

            public String getFieldName() {
                return fieldName;
            }

            public String getMessage() {
                return message;
            }
        }
    }

}
