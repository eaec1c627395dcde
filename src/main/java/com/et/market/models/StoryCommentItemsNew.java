/*
 * Same comment structure as StoryCommentItems, but built on BusinessObjectNew: "data" holds
 * groups, each group a topComment list, and each comment maps short JSON keys to readable names.
 * Callers go from getData to getTopComment to the per-comment getters.
 */
package com.et.market.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class StoryCommentItemsNew extends BusinessObjectNew {

    @SerializedName("data")
    private ArrayList<StoryComments> data;

    public ArrayList<StoryComments> getData() {
        return data;
    }

    public class StoryComments extends BusinessObjectNew {

        /**
         * Fixed serialization version id for the nested classes; the outer class declares none.
         */
        private static final long serialVersionUID = 1L;

        /**
         * Gson binds this by the field name "topComment", so renaming it changes the key that is
         * read.
         */
        private ArrayList<StoryCommentItem> topComment;

        public ArrayList<StoryCommentItem> getTopComment() {
            return topComment;
        }
    }

    public class StoryCommentItem extends BusinessObjectNew {

        private static final long serialVersionUID = 1L;

        /**
         * Short JSON keys map to readable names exactly as in StoryCommentItems.
         */
        @SerializedName("C_T")
        private String commentDetail;

        @SerializedName("N_T")
        private String commentTitle;

        @SerializedName("N_I")
        private String commentImage;

        @SerializedName("C_D")
        private String commentDate;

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
