/*
 * Wraps the Gson-mapped searchresult list, which stays null when the key is missing.
 */
package com.et.market.models

import com.google.gson.annotations.SerializedName

class CryptoBenchMarkItems : BusinessObjectNew() {
    @SerializedName("searchresult")
    var searchresult: List<Searchresult>? = null
}
