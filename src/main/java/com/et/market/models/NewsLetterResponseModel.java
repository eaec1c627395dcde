/*
 * Gson model of a newsletter feed response: a status and message plus a list of newsletters, each
 * carrying a service id. NewsLetterList is an inner class, so each entry belongs to an enclosing
 * response instance.
 */
package com.et.market.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class NewsLetterResponseModel extends BusinessObjectNew {

    @SerializedName("newsFeedList")
    private ArrayList<NewsLetterList> newsLetterLists;
    @SerializedName("message")
    private String message;
    @SerializedName("status")
    private String status;

    public ArrayList<NewsLetterList> getNewsLetterLists() {
        return newsLetterLists;
    }

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public class NewsLetterList extends BusinessObjectNew {

        @SerializedName("serviceId")
        private String serviceId;

        public String getServiceId() {
            return serviceId;
        }
    }
}
