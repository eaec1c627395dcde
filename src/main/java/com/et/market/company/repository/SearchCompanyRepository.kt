/*
 * Sends a company search request for the given URL and publishes the parsed SearchResponse, or
 * null, to the supplied LiveData when the asynchronous callback fires.
 */
package com.et.market.company.repository

import androidx.lifecycle.MutableLiveData
import com.et.market.company.model.SearchResponse
import com.et.market.retrofit.ApiClient
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SearchCompanyRepository {
    /**
     * The LiveData here is non-null, so every outcome reaches observers. Overlapping searches may
     * finish out of order, and the last response to arrive sets the value.
     */
    fun searchCompany(
        url: String,
        liveDate: MutableLiveData<SearchResponse>
    ) {
        val data = ApiClient.client.searchCompany(url)
        data.enqueue(object : Callback<SearchResponse> {
            override fun onFailure(call: Call<SearchResponse>, t: Throwable) {
                liveDate.value = null
            }

            override fun onResponse(
                call: Call<SearchResponse>,
                response: Response<SearchResponse>
            ) {
                if (response != null && response.body() != null && response.body() != null) {
                    liveDate.value = response.body()
                } else {
                    liveDate.value = null
                }
            }

        })
    }
}
