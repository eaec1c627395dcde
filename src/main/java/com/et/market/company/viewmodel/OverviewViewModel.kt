/*
 * Holds four LiveData holders for company overview sections: news, FTP, MF and SCA. Each fetch
 * method passes its URL and the matching holder to one shared OverviewRepository, so the screen
 * observes the public field for the section it requested.
 */
package com.et.market.company.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.et.market.company.model.MFModel
import com.et.market.company.model.OverviewFTPModel
import com.et.market.company.model.OverviewNewsModel
import com.et.market.company.model.OverviewSCAModel
import com.et.market.company.repository.OverviewRepository

class OverviewViewModel:ViewModel() {
    /**
     * One repository instance per ViewModel, used by all four fetch methods.
     */
    private val overviewRepository = OverviewRepository()
    val overviewNewsLiveData = MutableLiveData<OverviewNewsModel>()
    val overviewFTPLiveData = MutableLiveData<OverviewFTPModel>()
    val overviewMFLiveData = MutableLiveData<MFModel>()
    val overviewSCALiveData = MutableLiveData<OverviewSCAModel>()

    fun fetchOverviewFTPData(url:String){
        overviewRepository.fetchOverviewFTPData(url,overviewFTPLiveData)
    }
    fun fetchOverviewMFData(url:String){
        overviewRepository.fetchOverviewMFData(url,overviewMFLiveData)
    }
    fun fetchOverviewSCAData(url:String){
        overviewRepository.fetchOverviewSCAData(url,overviewSCALiveData)
    }

    fun fetchOverviewNewsData(url: String){
        overviewRepository.fetchOverviewNewsData(url,overviewNewsLiveData)
    }

}
