/*
 * Fetches the technical feed for the given URL and stores the parsed TechnicalModel in the
 * caller's LiveData once the asynchronous Retrofit callback runs.
 */
package com.et.market.company.repository

import androidx.lifecycle.MutableLiveData
import com.et.market.company.model.TechnicalModel
import com.et.market.retrofit.ApiClient
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class TechnicalRepository {
    fun fetchTechnicalData(
        url: String,
        liveData: MutableLiveData<TechnicalModel>?
    ) {
        val rpData = ApiClient.client.getTechnicalFeed(url)
        rpData.enqueue(object : Callback<TechnicalModel> {
            override fun onFailure(call: Call<TechnicalModel>, t: Throwable) {
                liveData?.value = null
            }

            override fun onResponse(
                call: Call<TechnicalModel>, response: Response<TechnicalModel>
            ) {
                // Failure, an empty body and a non-2xx status all end as null, so observers see
                // null for every unsuccessful case.
                if (response != null && response.body() != null && response.body() != null) {
                    liveData?.value = response.body()
                } else {
                    liveData?.value = null
                }
            }

        })
    }
}
