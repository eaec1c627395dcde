/*
 * Fetches tooltip data by passing a url and tooltipLiveData to ToolTipRepository.
 */
package com.et.market.company.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.et.market.company.model.ToolTipModel
import com.et.market.company.repository.ToolTipRepository

class ToolTipViewModel : ViewModel() {
    private val toolTipRepository = ToolTipRepository()
    /**
     * Nullable, though it starts set; every fetch reuses this one instance.
     */
    var tooltipLiveData: MutableLiveData<ToolTipModel>? = MutableLiveData<ToolTipModel>()

    fun fetchToolTipData(url: String) {
        toolTipRepository.fetchToolTipData(url, tooltipLiveData)
    }
}
