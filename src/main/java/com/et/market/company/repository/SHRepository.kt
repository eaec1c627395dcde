/*
 * Fetches the SH feed at the given URL and writes the parsed SHModel, or null, into the caller's
 * LiveData once Retrofit's asynchronous callback runs. Unlike the recommendation fetch, nothing
 * checks the current value, so each call sends a new request.
 */
package com.et.market.company.repository

import androidx.lifecycle.MutableLiveData
import com.et.market.company.model.SHModel
import com.et.market.retrofit.ApiClient
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SHRepository {

    fun fetchSHData(
        url: String,
        liveData: MutableLiveData<SHModel>?
    ) {
            val shData = ApiClient.client.getSHFeed(url)
            shData.enqueue(object : Callback<SHModel> {
                override fun onFailure(call: Call<SHModel>, t: Throwable) {
                    liveData?.value = null
                }

                override fun onResponse(
                    call: Call<SHModel>,
                    response: Response<SHModel>
                ) {
                    if (response != null && response.body() != null && response.body() != null) {
                        liveData?.value = response.body()
                    } else {
                        liveData?.value = null
                    }
                }

            })
        }
}
