/*
 * Loads a StockReportPDFSearch through StockReportPDFRepository on viewModelScope and sets a
 * ViewModelDto on the given LiveData: code 667 with the url and object when the result has that
 * type, or 668 with null data otherwise.
 */
package com.et.market.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.et.market.models.StockReportPDFSearch
import com.et.market.repository.StockReportPDFRepository
import kotlinx.coroutines.launch

class StockReportPDFViewModel() : BaseViewModel<StockReportPDFSearch?>() {
    /**
     * When liveData is null the fetch still runs, but its result is thrown away.
     */
    override fun fetchApi(url: String, liveData: MutableLiveData<ViewModelDto<StockReportPDFSearch?>>?) {
        viewModelScope.launch {
            val buisinessObject = StockReportPDFRepository().fetch(url)
            if (buisinessObject != null && buisinessObject is StockReportPDFSearch) {
                liveData?.value =  ViewModelDto(667, url, buisinessObject, null)
            }else{
                liveData?.value =  ViewModelDto(668, url, null, null)
            }
        }
    }
}
