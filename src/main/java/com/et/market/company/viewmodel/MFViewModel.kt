/*
 * Holds mutual fund data: fetchMFData passes the URL and mfLiveData to MFRepository on every call,
 * even when data is already loaded.
 */
package com.et.market.company.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.et.market.company.model.MFModel
import com.et.market.company.repository.MFRepository

class MFViewModel : ViewModel() {

    private val mfRepository = MFRepository()
    var mfLiveData: MutableLiveData<MFModel?>? = MutableLiveData()

    fun fetchMFData(url: String) {
        mfRepository.fetchMFData(url, mfLiveData)
    }

}
