/*
 * Loads the recommendation feed into a caller's LiveData at most once per holder. A request is
 * sent only while the holder's value is still null, and the result arrives later through
 * Retrofit's asynchronous callback.
 */
package com.et.market.company.repository

import androidx.lifecycle.MutableLiveData
import com.et.market.company.model.RecommendationModel
import com.et.market.retrofit.ApiClient
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RecosRepository {

    fun fetchRecoData(
        url: String,
        liveData: MutableLiveData<RecommendationModel>?
    ) {
        // Only request when no recommendation data has been loaded yet
        if (liveData?.value == null) {
            // If liveData itself is null, liveData?.value is also null, so the request is still
            // sent even though its result is thrown away.
            val recoData =
                ApiClient.client.getRecoFeed(url)
            recoData.enqueue(object : Callback<RecommendationModel> {
                override fun onFailure(call: Call<RecommendationModel>, t: Throwable) {
                    // Leaving null here lets the next call pass the guard again and retry.
                    liveData?.value = null
                    t.printStackTrace()
                }

                override fun onResponse(
                    call: Call<RecommendationModel>,
                    response: Response<RecommendationModel>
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

}
