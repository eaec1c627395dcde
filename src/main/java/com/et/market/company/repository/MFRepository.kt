/*
 * Fetches MFModel data from the given URL and publishes the parsed body to the caller's LiveData,
 * or null when the call fails or the body is empty.
 */
package com.et.market.company.repository

import androidx.lifecycle.MutableLiveData
import com.et.market.company.model.MFModel
import com.et.market.retrofit.ApiClient
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MFRepository {
    fun fetchMFData(url: String, liveData: MutableLiveData<MFModel?>?) {
        ApiClient.getClient().getMFFeed(url).enqueue(object : Callback<MFModel> {
            override fun onFailure(call: Call<MFModel>, t: Throwable) {
                // With a null liveData the request still runs, but the safe call skips every
                // assignment.
                liveData?.value = null
            }

            override fun onResponse(call: Call<MFModel>, response: Response<MFModel>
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
