/*
 * Keeps about-us data in LiveData and asks the repository to fill it from a URL only while no
 * value is held yet, so later calls skip loading.
 */
package com.et.market.company.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.et.market.company.model.AboutUsModel
import com.et.market.company.repository.AboutUsRepository

class AboutUsViewModel : ViewModel() {
    val aboutUsLiveData = MutableLiveData<AboutUsModel?>()
    private val mAboutUsRepository = AboutUsRepository()

    fun fetchAboutUsData(url: String) {
        if (aboutUsLiveData.value == null)
            mAboutUsRepository.fetchAboutUsData(url, aboutUsLiveData)
    }
}
