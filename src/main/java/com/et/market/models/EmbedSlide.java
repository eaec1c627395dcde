/*
 * Wraps an embedded slideshow: a list of EmbedSlideImage entries from the capitalised "Image" key,
 * plus a totalImage count kept as a string that is never checked against the list size.
 */
package com.et.market.models;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class EmbedSlide extends BusinessObjectNew {

    @SerializedName("totalImage")
    private String totalImage;
    @SerializedName("Image")
    private ArrayList<EmbedSlideImage> embedSlideImages;

    public ArrayList<EmbedSlideImage> getEmbedSlideImages() {
        return embedSlideImages;
    }

    public String getTotalImage() {
        return totalImage;
    }
}
