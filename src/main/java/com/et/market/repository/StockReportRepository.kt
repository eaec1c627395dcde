/*
 * Fetches the stock report feed for a query through ApiClient without a token. A null query
 * returns null and makes no request.
 */
package com.et.market.repository

import com.et.market.models.StockReportFeed
import com.et.market.retrofit.ApiClient
import com.et.market.subscription.model.repo.KotlinBaseRepository

class StockReportRepository : KotlinBaseRepository<StockReportFeed?, String?>() {
    override suspend fun fetchApi(query: String?): StockReportFeed? =
        query?.let { ApiClient.getClient().getStockReportFeed(it) }

    override fun isTokenReqd(): Boolean = false
}
