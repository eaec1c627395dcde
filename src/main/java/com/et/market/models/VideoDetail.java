/*
 * Wraps a video detail response: the VideoItem key becomes one VideoDetailItem, whose values are
 * all strings read through getters.
 */
package com.et.market.models;

import com.google.gson.annotations.SerializedName;

public class VideoDetail extends BusinessObjectNew {


    @SerializedName("VideoItem")
    private VideoDetailItem VideoItem;


    public VideoDetailItem getVideoItem() {
        return VideoItem;
    }

    /**
     * Has no setters, so each value comes only from parsing and is null when its key is missing.
     */
    public class VideoDetailItem extends BusinessObjectNew {

        @SerializedName("EmbededId")
        private String EmbededId;
        @SerializedName("HeadLine")
        private String HeadLine;
        /**
         * The duration stays a string and is not parsed into a number.
         */
        @SerializedName("MediaDuration")
        private String MediaDuration;
        @SerializedName("NewsItemId")
        private String NewsItemId;
        /**
         * Accepts either Photo or photo as the key; if both appear, Gson keeps the one that comes
         * last in the JSON.
         */
        @SerializedName(value = "Photo", alternate = {"photo"})
        private String photo;
        @SerializedName("Story")
        private String Story;
        /**
         * The view count stays a string, so callers must convert it and handle null themselves.
         */
        @SerializedName("Views")
        private String Views;
        /**
         * PlayUrl and WebUrl are exposed as videoUrl and webUrl, and their getters return them
         * unchanged, so relative values stay relative.
         */
        @SerializedName("PlayUrl")
        private String videoUrl;
        @SerializedName("WebUrl")
        private String webUrl;

        public String getEmbededId() {
            return EmbededId;
        }

        public String getHeadLine() {
            return HeadLine;
        }

        public String getMediaDuration() {
            return MediaDuration;
        }

        public String getNewsItemId() {
            return NewsItemId;
        }

        public String getPhoto() {
            return photo;
        }

        public String getStory() {
            return Story;
        }

        public String getViews() {
            return Views;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public String getWebUrl() {
            return webUrl;
        }

    }
}
