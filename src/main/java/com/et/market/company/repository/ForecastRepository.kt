/*
 * Loads forecast data into a nullable MutableLiveData only when it holds no value yet, so a
 * forecast that is already loaded is reused instead of fetched again.
 */
package com.et.market.company.repository

import androidx.lifecycle.MutableLiveData
import com.et.market.company.model.ForecastModel
import com.et.market.retrofit.ApiClient
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ForecastRepository {
    fun fetchForecastData(url: String, liveData: MutableLiveData<ForecastModel?>?) {
        // A null liveData also passes this check, so the request still goes out with nowhere to
        // store its result; a failure resets the value to null, so the next call retries.
        if (liveData?.value == null)
            ApiClient.getClient().getForecastFeed(url).enqueue(object : Callback<ForecastModel> {
                override fun onFailure(call: Call<ForecastModel>, t: Throwable) {
                    liveData?.value = null
                    t.printStackTrace()
                }

                override fun onResponse(call: Call<ForecastModel>, response: Response<ForecastModel>
                ) {
                    if (response.body() != null && response.body() != null) {
                        liveData?.value = response.body()
                    } else {
                        liveData?.value = null
                    }
                }
            }
            )
    }
}
