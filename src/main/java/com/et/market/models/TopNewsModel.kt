/*
 * Gson fills topNewsList from the JSON "data" array; null if absent.
 */
package com.et.market.models

import com.google.gson.annotations.SerializedName

class TopNewsModel : BusinessObjectNew() {
    @SerializedName("data")
    var topNewsList: ArrayList<NewsItemNew?>? = null
}
