/*
 * Loads a SearchResponse through StockReportSearchRepository on viewModelScope and sets a
 * ViewModelDto on the given LiveData: code 667 with the url and response on success, or 668 with
 * null data.
 */
package com.et.market.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.et.market.company.model.SearchResponse
import com.et.market.repository.StockReportSearchRepository
import kotlinx.coroutines.launch

class StockReportSearchViewModel : BaseViewModel<SearchResponse?>() {
    override fun fetchApi(url: String, liveData: MutableLiveData<ViewModelDto<SearchResponse?>>?) {
        viewModelScope.launch {
            val buisinessObject = StockReportSearchRepository().fetch(url)
            // A response whose item is null counts as a failure and gets code 668.
            if (buisinessObject != null && buisinessObject is SearchResponse && buisinessObject.item != null) {
                liveData?.value =  ViewModelDto(667, url, buisinessObject, null)
            }else{
                liveData?.value =  ViewModelDto(668, url, null, null)
            }
        }
    }
}
