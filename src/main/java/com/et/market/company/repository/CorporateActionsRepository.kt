/*
 * Requests corporate actions for a given URL and hands the parsed result to the caller's
 * MutableLiveData once the asynchronous call completes; both a failure and an empty body end as
 * null.
 */
package com.et.market.company.repository

import androidx.lifecycle.MutableLiveData
import com.et.market.company.model.CorporateActionsModel
import com.et.market.retrofit.ApiClient
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CorporateActionsRepository {
    fun fetchCorporateActions(url: String, liveDate: MutableLiveData<CorporateActionsModel?>) {
        ApiClient.getClient().getCorporateActions(url).enqueue(object : Callback<CorporateActionsModel> {
            override fun onFailure(call: Call<CorporateActionsModel>, t: Throwable) {
                liveDate.value = null
            }

            override fun onResponse(call: Call<CorporateActionsModel>, response: Response<CorporateActionsModel>
            ) {
                // Only a non-null body is published; a response without one, such as an error
                // status, clears the value to null.
                if (response.body() != null && response.body() != null) {
                    liveDate.value = response.body()
                } else {
                    liveDate.value = null
                }
            }
        }
        )
    }
}
