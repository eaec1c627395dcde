/*
 * Requests two peer feeds for a company and delivers each parsed result, or null, into the
 * LiveData passed in by the caller. Both methods only enqueue the call and return. The outcome is
 * written later from Retrofit's callback, and nothing is cached, so repeated calls repeat the
 * request.
 */
package com.et.market.company.repository

import androidx.lifecycle.MutableLiveData
import com.et.market.company.model.PeersRPModel
import com.et.market.company.model.PeersSPModel
import com.et.market.retrofit.ApiClient
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PeersRepository {
    fun fetchRPData(
        url: String,
        liveData: MutableLiveData<PeersRPModel>?
    ) {
        val rpData = ApiClient.client.getPeersRPFeed(url)
        rpData.enqueue(object : Callback<PeersRPModel> {
            override fun onFailure(call: Call<PeersRPModel>, t: Throwable) {
                // Any transport or conversion failure clears the observed value to null instead of
                // keeping an older result.
                liveData?.value = null
            }

            override fun onResponse(
                call: Call<PeersRPModel>, response: Response<PeersRPModel>
            ) {
                // An empty body or an unsuccessful HTTP status also yields null, so observers
                // cannot tell a failure from a missing payload.
                if (response != null && response.body() != null && response.body() != null) {
                    liveData?.value = response.body()
                } else {
                    liveData?.value = null
                }
            }

        })
    }

    fun fetchSPData(
        url: String,
        liveData: MutableLiveData<PeersSPModel>?
    ) {
        val spData = ApiClient.client.getPeersSPFeed(url)
        spData.enqueue(object : Callback<PeersSPModel> {
            override fun onFailure(call: Call<PeersSPModel>, t: Throwable) {
                liveData?.value = null
            }

            override fun onResponse(
                call: Call<PeersSPModel>, response: Response<PeersSPModel>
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
