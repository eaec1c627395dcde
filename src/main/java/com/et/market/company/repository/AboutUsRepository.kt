/*
 * Fetches about-us data from a URL the caller supplies and publishes it to the caller's
 * MutableLiveData, which observers read; the request is asynchronous, so the method returns before
 * any value arrives.
 */
package com.et.market.company.repository

import androidx.lifecycle.MutableLiveData
import com.et.market.company.model.AboutUsModel
import com.et.market.retrofit.ApiClient
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AboutUsRepository {

    fun fetchAboutUsData(url: String, liveData: MutableLiveData<AboutUsModel?>) {
        ApiClient.getClient().getAboutUsDetails(url).enqueue(object : Callback<AboutUsModel> {
            override fun onFailure(call: Call<AboutUsModel>, t: Throwable) {
                // A network failure publishes null, so observers must treat null as "no data".
                liveData.value = null
            }

            override fun onResponse(call: Call<AboutUsModel>, response: Response<AboutUsModel>) {
                if (response.body() != null && response.body() != null) {
                    liveData.value = response.body()
                } else {
                    liveData.value = null
                }
            }
        })

    }
}
