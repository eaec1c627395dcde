/*
 * Fetches the stock report PDF search feed for a query through ApiClient. It sends a JSON
 * Content-Type header and needs no token. A null query returns null and makes no request.
 */
package com.et.market.repository

import com.et.market.models.StockReportPDFSearch
import com.et.market.retrofit.ApiClient
import com.et.market.subscription.model.repo.KotlinBaseRepository

class StockReportPDFRepository : KotlinBaseRepository<StockReportPDFSearch?, String?>() {
    override suspend fun fetchApi(query: String?): StockReportPDFSearch? =
        query?.let { ApiClient.getClient().getStockReportPDFFeed(it, getHeaderParam()) }

    /**
     * A new map is built on every call.
     */
    private fun getHeaderParam(): HashMap<String, String> = hashMapOf(
        "Content-Type" to "application/json"
    )

    override fun isTokenReqd(): Boolean = false
}
