/*
 * Exposes corporate actions as LiveData that the repository fills from a given URL. Each fetch
 * hands over the same LiveData, without checking for data already loaded.
 */
package com.et.market.company.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.et.market.company.model.CorporateActionsModel
import com.et.market.company.repository.CorporateActionsRepository

class CorporateActionsViewModel : ViewModel() {

    private val repo = CorporateActionsRepository()
    var corporateActionsLiveData = MutableLiveData<CorporateActionsModel?>()

    fun fetchCorporateActions(url: String) {
        repo.fetchCorporateActions(url, corporateActionsLiveData)
    }
}
