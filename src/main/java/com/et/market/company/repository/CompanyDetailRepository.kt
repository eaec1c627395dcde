/*
 * Fetches overview data asynchronously into a nullable MutableLiveData the caller owns; unlike the
 * other repositories here, a failure or an empty body keeps the earlier value rather than clearing
 * it.
 */
package com.et.market.company.repository

import androidx.lifecycle.MutableLiveData
import com.et.market.company.model.InsightsModel
import com.et.market.company.model.OverviewModel
import com.et.market.retrofit.ApiClient
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CompanyDetailRepository {
    fun fetchOverviewData(url: String, liveData: MutableLiveData<OverviewModel?>?) {
        ApiClient.getClient().getOverviewFeedData(url).enqueue(object : Callback<OverviewModel> {
            override fun onFailure(call: Call<OverviewModel>, t: Throwable) {
                // Setting the current value again keeps earlier data on failure while still
                // notifying active observers; with a null liveData every assignment here does
                // nothing.
                liveData?.value = liveData?.value
            }

            override fun onResponse(call: Call<OverviewModel>, response: Response<OverviewModel>
            ) {
                if (response.body() != null && response.body() != null) {
                    liveData?.value = response.body()
                } else {
                    liveData?.value = liveData?.value
                }
            }
        }
        )

    }

    fun fetchInsightsData(url: String, liveData: MutableLiveData<InsightsModel>?) {

    }
}
