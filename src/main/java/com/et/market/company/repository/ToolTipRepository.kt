/*
 * Loads tooltip content from the given URL and delivers the parsed ToolTipModel, or null, to the
 * caller's LiveData after the enqueued request completes.
 */
package com.et.market.company.repository

import androidx.lifecycle.MutableLiveData
import com.et.market.company.model.ToolTipModel
import com.et.market.retrofit.ApiClient
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ToolTipRepository {
    /**
     * Returns before the request finishes. A null liveData still triggers the request, but the
     * result is thrown away.
     */
    fun fetchToolTipData(
        url: String,
        liveData: MutableLiveData<ToolTipModel>?
    ) {
        val rpData = ApiClient.client.getToolTipFeed(url)
        rpData.enqueue(object : Callback<ToolTipModel> {
            override fun onFailure(call: Call<ToolTipModel>, t: Throwable) {
                liveData?.value = null
            }

            override fun onResponse(
                call: Call<ToolTipModel>, response: Response<ToolTipModel>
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
