/*
 * Groups fetch methods for several kinds of company financial data, each built the same way: it
 * enqueues a Retrofit call for the caller's URL and writes the result into the MutableLiveData the
 * caller passes in. The repository keeps no state of its own, so the methods can be called in any
 * order and from several screens. Each method publishes the parsed body on success and null on a
 * failure or an empty body. Because value is assigned rather than posted, the callbacks must
 * arrive on the main thread.
 */
package com.et.market.company.repository

import androidx.lifecycle.MutableLiveData
import com.et.market.company.model.BalanceSheetModel
import com.et.market.company.model.CashFlowModel
import com.et.market.company.model.MngAndDataModel
import com.et.market.company.model.ProfitLossModel
import com.et.market.company.model.RatioModel
import com.et.market.retrofit.ApiClient
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class FinancialsRepository {
    fun fetchBalanceSheet(url: String, balanceSheetData: MutableLiveData<BalanceSheetModel?>) {
        ApiClient.getClient().getBalanceSheet(url).enqueue(object : Callback<BalanceSheetModel> {
            override fun onFailure(call: Call<BalanceSheetModel>, t: Throwable) {
                // A network failure does not leave earlier data in place: it sets null, so a
                // reload that fails blanks a balance sheet that was already loaded.
                balanceSheetData.value = null
            }

            override fun onResponse(call: Call<BalanceSheetModel>, response: Response<BalanceSheetModel>
            ) {
                // Retrofit gives a null body for non-2xx responses, so server errors take the else
                // branch and look the same as a failure to observers.
                if (response.body() != null && response.body() != null) {
                    balanceSheetData.value = response.body()
                } else {
                    balanceSheetData.value = null
                }
            }
        }
        )
    }

    /**
     *   Repository for Cash Flow
     */
    fun fetchCashFlow(url: String, cashFlowModel: MutableLiveData<CashFlowModel?>) {
        // Follows the same request-and-publish flow as the balance sheet, against the cash flow
        // endpoint; the result replaces whatever the LiveData held.
        ApiClient.getClient().getCashFlow(url).enqueue(object : Callback<CashFlowModel> {
            override fun onFailure(call: Call<CashFlowModel>, t: Throwable) {
                cashFlowModel.value = null
            }

            override fun onResponse(call: Call<CashFlowModel>, response: Response<CashFlowModel>
            ) {
                if (response.body() != null && response.body() != null) {
                    cashFlowModel.value = response.body()
                } else {
                    cashFlowModel.value = null
                }
            }
        }
        )
    }
/**
 *   Repository for Management and Decision
 */
    fun fetchManagementAndDecision(url: String, managementAndDecision: MutableLiveData<MngAndDataModel>) {
    ApiClient.getClient().getMngAndDecision(url).enqueue(object : Callback<MngAndDataModel> {
        override fun onFailure(call: Call<MngAndDataModel>, t: Throwable) {
            // The LiveData here has a non-null type argument, but LiveData's Java setter accepts
            // null, so observers of this data can still be handed null.
            managementAndDecision.value = null
        }

        override fun onResponse(call: Call<MngAndDataModel>, response: Response<MngAndDataModel>
        ) {
            if (response.body() != null && response.body() != null) {
                managementAndDecision.value = response.body()
            } else {
                managementAndDecision.value = null
            }
        }
    }
    )
}


    /**
     *   Repository for Profit and Loss
     */
    fun fetchProfitLossData(url: String, liveData: MutableLiveData<ProfitLossModel?>) {
        // Calling this again before the first call returns starts a second request; whichever
        // response arrives last decides the value that observers keep.
        ApiClient.getClient().getProfitLoss(url).enqueue(object : Callback<ProfitLossModel> {
            override fun onFailure(call: Call<ProfitLossModel>, t: Throwable) {
                liveData.value = null
            }

            override fun onResponse(call: Call<ProfitLossModel>, response: Response<ProfitLossModel>) {
                if (response.body() != null && response.body() != null) {
                    liveData.value = response.body()
                } else {
                    liveData.value = null
                }
            }
        }
        )

    }

    /**
     *   Repository for Ratio
     */
    fun fetchRatio(url: String, cashFlowModel: MutableLiveData<RatioModel?>) {
        // Ratio results follow the same null-on-failure rule, so a view that shows ratios can test
        // for null alone to choose its empty state.
        ApiClient.getClient().getRatio(url).enqueue(object : Callback<RatioModel> {
            override fun onFailure(call: Call<RatioModel>, t: Throwable) {
                cashFlowModel.value = null
            }

            override fun onResponse(call: Call<RatioModel>, response: Response<RatioModel>
            ) {
                if (response.body() != null && response.body() != null) {
                    cashFlowModel.value = response.body()
                } else {
                    cashFlowModel.value = null
                }
            }
        }
        )
    }
}
