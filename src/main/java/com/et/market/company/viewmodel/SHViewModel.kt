/*
 * Tracks data and section visibility for one screen: fetchSHData hands the url and the shared
 * shLiveData to SHRepository, and two Boolean LiveData flags record which of two content sections
 * is shown.
 */
package com.et.market.company.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.et.market.company.model.SHModel
import com.et.market.company.repository.SHRepository

class SHViewModel : ViewModel() {
    private val shRepository = SHRepository()
    var shLiveData: MutableLiveData<SHModel>? = MutableLiveData<SHModel>()
    var qoqContentVisibility = MutableLiveData<Boolean>()
    var totalContentVisibility = MutableLiveData<Boolean>()

    fun fetchSHData(url: String) {
        shRepository.fetchSHData(url, shLiveData)
    }

    /**
     * Works as a toggle on the current state: true hides the QoQ section; false shows it and hides
     * the total section, so these two methods never leave both shown.
     */
    fun qoqContentVisibilityChange(visibility: Boolean){
        if(visibility){
            qoqContentVisibility.value = false
        }else{
            qoqContentVisibility.value = true
            totalContentVisibility.value = false
        }
    }

    fun totalContentVisibilityChange(visibility: Boolean){
        if(visibility){
            totalContentVisibility.value = false
        }else{
            totalContentVisibility.value = true
            qoqContentVisibility.value = false
        }
    }
}
