/*
 * Requests news-analysis data for a URL and delivers it asynchronously through the caller's
 * nullable MutableLiveData; nothing is cached here, so every call makes a fresh request.
 */
package com.et.market.company.repository

import androidx.lifecycle.MutableLiveData
import com.et.market.company.model.NewsAnalysisModel
import com.et.market.retrofit.ApiClient
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NewsAnalysisRepository {
    fun fetchNewsAnalysisData(url: String, liveData: MutableLiveData<NewsAnalysisModel?>?) {
        ApiClient.getClient().getNewsAnalysisFeed(url).enqueue(object : Callback<NewsAnalysisModel> {
            override fun onFailure(call: Call<NewsAnalysisModel>, t: Throwable) {
                liveData?.value = null
            }

            override fun onResponse(call: Call<NewsAnalysisModel>, response: Response<NewsAnalysisModel>
            ) {
                // Retrofit gives a null body for non-2xx responses, so server errors land in the
                // else branch and surface as null, the same as a network failure.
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
