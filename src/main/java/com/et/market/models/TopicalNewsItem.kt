/*
 * Gson fills one topical news entry from short JSON keys into mutable nullable strings. The image
 * getter computes its result on every read, so the stored field keeps the parsed value while
 * callers receive either a full URL or null.
 */
package com.et.market.models

import com.google.gson.annotations.SerializedName

class TopicalNewsItem {
    @SerializedName("hl")
    var headline: String? = null

    @SerializedName("id")
    var id: String? = null

    @SerializedName("wu")
    var webUrl: String? = null

    @SerializedName("sv")
    var template: String? = null

    // Relative image paths are resolved against the site root
    @SerializedName("im")
    var image: String? = null
        get() = if (field != null && field!!.isNotEmpty()) {
            if (field!!.startsWith("http")) {
                field
            } else if (field!!.startsWith("https://")) {
                field
            } else {
                "https://news-portal.example/" + field
            }
        } else {
            // Null and empty strings both read as null, so callers check only one absent case.
            null
        }

    @SerializedName("syn")
    var syn: String? = null

    @SerializedName("cn")
    var caption: String? = null

    @SerializedName("type")
    var type: String? = null

    @SerializedName("ltp")
    var ltp: String? = null

    @SerializedName("etpersonname")
    var etpersonname: String? = null

    @SerializedName("duration")
    var duration: String? = null

    @SerializedName("audioId")
    var audioId: String? = null

    @SerializedName("companyName")
    var companyName: String? = null

    @SerializedName("percentChange")
    var percentChange: String? = null

    @SerializedName("hlmodified")
    var hlmodified: String? = null

    @SerializedName("ga")
    var ga: String? = null

    /**
     * Without SerializedName, Gson matches this by its own name, and the initializer gives 2 when
     * the JSON lacks that key.
     */
    var playerState: Int = 2
}
