/*
 * Gson model for story comments on the library BusinessObject base: "data" is a list of groups,
 * each holding a topComment list, and each comment maps short JSON keys onto readable field names.
 * Callers walk from getData to getTopComment to the per-comment getters, checking each level for
 * null.
 */
package com.et.market.models;

import com.google.gson.annotations.SerializedName;
import com.library.basemodels.BusinessObject;

import java.util.ArrayList;

public class StoryCommentItems extends BusinessObject {

    /**
     * Fixed version id for Java serialization; changing it would make instances serialized earlier
     * unreadable.
     */
    private static final long serialVersionUID = 1L;

    @SerializedName("data")
    private ArrayList<StoryComments> data;

    public ArrayList<StoryComments> getData() {
        return data;
    }

    public class StoryComments extends BusinessObject {

        private static final long serialVersionUID = 1L;

        private ArrayList<StoryCommentItem> topComment;

        public ArrayList<StoryCommentItem> getTopComment() {
            return topComment;
        }
    }

    public class StoryCommentItem extends BusinessObject {

        private static final long serialVersionUID = 1L;

        /**
         * Short keys such as "C_T" are mapped onto descriptive field names; the getters expose
         * only the descriptive names.
         */
        @SerializedName("C_T")
        private String commentDetail;

        @SerializedName("N_T")
        private String commentTitle;

        @SerializedName("N_I")
        private String commentImage;

        @SerializedName("C_D")
        private String commentDate;

        /**
         * Kept under its key's own name and returned as raw text.
         */
        @SerializedName("Pre_C")
        private String preC;

        @SerializedName("Re_C")
        private String reC;

        @SerializedName("Times_C")
        private String timesC;

        public String getCommentDate() {
            return commentDate;
        }

        public String getCommentDetail() {
            return commentDetail;
        }

        public String getCommentImage() {
            return commentImage;
        }

        public String getCommentTitle() {
            return commentTitle;
        }

        public String getPreC() {
            return preC;
        }

        public String getReC() {
            return reC;
        }

        public String getTimesC() {
            return timesC;
        }
    }
}
