/*
 * Plain holder of a comment count and id; getCommentsCount turns a null or empty count into "0".
 */
package com.et.market.models;

import android.text.TextUtils;

    public class CommentsCountModel {

        private String cc;
        private String id;

        public String getCommentsCount() {
            return TextUtils.isEmpty(cc)?"0":cc;
        }

        public String getId() {
            return id;
        }

    }
