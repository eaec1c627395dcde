/*
 * Maps a comment list response: a list of comment items plus a pagination block, both defined as
 * inner classes. Items take their values from short JSON keys through @SerializedName. Pagination
 * fields have no annotation and bind by their own field names.
 */
package com.et.market.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CommentListModel extends BusinessObjectNew {

    private Pagination pg;
    /**
     * Initialized empty, so getCommentList returns an empty list when the key is absent. An
     * explicit JSON null for the key would still replace it with null.
     */
    private ArrayList<CommentListItem> it = new  ArrayList<CommentListItem>();

    /**
     * Non-static inner class, so each instance is tied to an enclosing CommentListModel. getId is
     * overridden to return the _id key instead of the base class's null.
     */
    public class CommentListItem extends BusinessObjectNew{

        @SerializedName("A_U_I")
        public String aUI;
        @SerializedName("FL_N")
        public String fLN;
        @SerializedName("CITY")
        public String cITY;
        @SerializedName("profile")
        public String profile;
        @SerializedName("C_T")
        public String cT;
        @SerializedName("Mine")
        public Boolean mine;
        /**
         * A primitive long, so a missing A_DT key leaves it at 0 rather than null.
         */
        @SerializedName("A_DT")
        public long aDT;

        /**
         * Vote counts stay as the strings sent in the response and are not parsed into numbers
         * here.
         */
        @SerializedName("AC_A_C")
        public String upVoteCount;

        @SerializedName("AC_D_C")
        public String downVoteCount;

        @SerializedName("_id")
        public String id;

        @Override
        public String getId() {
            return id;
        }

        public Boolean getMine() {
            return mine;
        }

        public String getProfile() {
            return profile;
        }

        public String getUpVoteCount() {
            return upVoteCount;
        }

        public String getDownVoteCount() {
            return downVoteCount;
        }

        public long getaDT() {
            return aDT;
        }

        public String getaUI() {
            return aUI;
        }

        public String getcITY() {
            return cITY;
        }

        public String getcommentText() {
            return cT;
        }

        public String getfLN() {
            return fLN;
        }


    }

    /**
     * Holds four page-related strings bound by their own names (cp, pp, tr, tp), returned without
     * any conversion to numbers.
     */
    public class Pagination extends BusinessObjectNew{
        private String cp;
        private String pp;
        private String tr;
        private String tp;

        public String getCp() {
            return cp;
        }

        public String getPp() {
            return pp;
        }

        public String getTp() {
            return tp;
        }

        public String getTr() {
            return tr;
        }
    }

    /**
     * Returns the field itself, not a copy, so changes made by callers alter this model's list.
     */
    public ArrayList<CommentListItem> getCommentList() {
        return it;
    }

    public Pagination getPg() {
        return this.pg;

    }
}
