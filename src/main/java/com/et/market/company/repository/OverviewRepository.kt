/*
 * Fetches four company-overview feeds through the shared Retrofit client and hands each result to
 * a MutableLiveData supplied by the caller. Each method builds a Call from ApiClient.client,
 * enqueues it so the request runs asynchronously, and returns at once. The answer arrives later in
 * the callback, which stores either the parsed body or null. No state is kept between calls, so
 * each call sends a fresh request, and a null value seen by observers can mean a network failure
 * or an empty or unsuccessful response.
 */
package com.et.market.company.repository

import androidx.lifecycle.MutableLiveData
import com.et.market.company.model.MFModel
import com.et.market.company.model.OverviewFTPModel
import com.et.market.company.model.OverviewNewsModel
import com.et.market.company.model.OverviewSCAModel
import com.et.market.retrofit.ApiClient
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class OverviewRepository {

    /**
     * Passing a null liveData still sends the request, but the result is dropped because every
     * write goes through a safe call.
     */
    fun fetchOverviewFTPData(
        url: String,
        liveData: MutableLiveData<OverviewFTPModel>?
    ) {
        val ftpData = ApiClient.client.getOverviewFTPFeed("$url")
        ftpData.enqueue(object : Callback<OverviewFTPModel> {
            override fun onFailure(call: Call<OverviewFTPModel>, t: Throwable) {
                // A failed connection or parsing error publishes null, so observers must treat
                // null as "no data" rather than wait for a later value.
                liveData?.value = null
            }

            override fun onResponse(
                call: Call<OverviewFTPModel>,
                response: Response<OverviewFTPModel>
            ) {
                // Retrofit returns a null body for non-2xx status codes, so an HTTP error takes
                // the same null branch as a missing payload.
                if (response != null && response.body() != null && response.body() != null) {
                    // Setting value directly, not through postValue, is only allowed on the main
                    // thread, so this relies on the callback being delivered there.
                    liveData?.value = response.body()
                } else {
                    liveData?.value = null
                }
            }

        })
    }

    fun fetchOverviewMFData(
        url: String,
        liveData: MutableLiveData<MFModel>?
    ) {
        // Same request-then-publish flow as the first method, only against the MF feed and
        // MFModel.
        val ftpData = ApiClient.client.getMFFeed("$url")
        ftpData.enqueue(object : Callback<MFModel> {
            override fun onFailure(call: Call<MFModel>, t: Throwable) {
                liveData?.value = null
            }

            override fun onResponse(
                call: Call<MFModel>,
                response: Response<MFModel>
            ) {
                if (response != null && response.body() != null && response.body() != null) {
                    liveData?.value = response.body()
                } else {
                    liveData?.value = null
                }
            }

        })
    }
    fun fetchOverviewNewsData(
        url: String,
        liveData: MutableLiveData<OverviewNewsModel>?
    ) {
        val newsData = ApiClient.client.getOverviewNewsFeed("$url")
        newsData.enqueue(object : Callback<OverviewNewsModel> {
            override fun onFailure(call: Call<OverviewNewsModel>, t: Throwable) {
                liveData?.value = null
            }

            override fun onResponse(
                call: Call<OverviewNewsModel>,
                response: Response<OverviewNewsModel>
            ) {
                if (response != null && response.body() != null && response.body() != null) {
                    liveData?.value = response.body()
                } else {
                    liveData?.value = null
                }
            }

        })
    }

    fun fetchOverviewSCAData(
        url: String,
        liveData: MutableLiveData<OverviewSCAModel>?
    ) {
        val scaData = ApiClient.client.getOverviewSCAFeed("$url")
        scaData.enqueue(object : Callback<OverviewSCAModel> {
            override fun onFailure(call: Call<OverviewSCAModel>, t: Throwable) {
                liveData?.value = null
            }

            override fun onResponse(
                call: Call<OverviewSCAModel>,
                response: Response<OverviewSCAModel>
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
