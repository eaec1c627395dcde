/*
 * Fetches stock report search results for a query through ApiClient without a token. A null query
 * returns null and makes no request.
 */
package com.et.market.repository

import com.et.market.company.model.SearchResponse
import com.et.market.retrofit.ApiClient
import com.et.market.subscription.model.repo.KotlinBaseRepository

class StockReportSearchRepository : KotlinBaseRepository<SearchResponse?, String?>() {
    override suspend fun fetchApi(query: String?): SearchResponse? =
        query?.let { ApiClient.getClient().getStockReportSearchFeed(it) }

    override fun isTokenReqd(): Boolean = false
}
