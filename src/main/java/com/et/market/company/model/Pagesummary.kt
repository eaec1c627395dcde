/*
 * Paging metadata parsed by Gson; totalRecords is the only numeric field and may be null.
 */
package com.et.market.company.model

import com.google.gson.annotations.SerializedName

data class Pagesummary(

        @SerializedName("exchange")
        val exchange: String?,
        @SerializedName("lasttradeddate")
        val lasttradeddate: String?,
        @SerializedName("totalRecords")
        val totalRecords: Int?)
