/*
 * Fetches technical data by passing a url and technicalLiveData to TechnicalRepository.
 */
package com.et.market.company.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.et.market.company.model.TechnicalModel
import com.et.market.company.repository.TechnicalRepository

class TechnicalViewModel : ViewModel() {
    private val technicalRepository = TechnicalRepository()
    /**
     * Nullable, though it starts set; the same instance goes to the repository on every fetch.
     */
    var technicalLiveData: MutableLiveData<TechnicalModel>? = MutableLiveData<TechnicalModel>()

    fun fetchTechnicalData(url: String) {
        technicalRepository.fetchTechnicalData(url, technicalLiveData)
    }
}
