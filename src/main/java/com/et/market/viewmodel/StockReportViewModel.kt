/*
 * Loads a StockReportFeed through StockReportRepository on viewModelScope and sets a ViewModelDto
 * on the given LiveData: code 667 with the url and feed when the result has that type, or 668 with
 * null data otherwise.
 */
package com.et.market.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.et.market.models.StockReportFeed
import com.et.market.repository.StockReportRepository
import kotlinx.coroutines.launch

class StockReportViewModel() : BaseViewModel<StockReportFeed?>() {
    /**
     * When liveData is null the fetch still runs, but nothing receives the result.
     */
    override fun fetchApi(url: String, liveData: MutableLiveData<ViewModelDto<StockReportFeed?>>?) {
        viewModelScope.launch {
            val buisinessObject = StockReportRepository().fetch(url)
            if (buisinessObject != null && buisinessObject is StockReportFeed) {
                liveData?.value =  ViewModelDto(667, url, buisinessObject, null)
            }else{
                liveData?.value =  ViewModelDto(668, url, null, null)
            }
        }
    }
}
