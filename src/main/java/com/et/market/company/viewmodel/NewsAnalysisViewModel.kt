/*
 * Holds news and analysis data. Each fetchNewsAnalysisData call passes the URL and
 * newsAnalysisLiveData to NewsAnalysisRepository with no already-loaded check, and screens read
 * the model from that LiveData.
 */
package com.et.market.company.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.et.market.company.model.NewsAnalysisModel
import com.et.market.company.repository.NewsAnalysisRepository

class NewsAnalysisViewModel : ViewModel() {

    private val newsAnalysisRepository = NewsAnalysisRepository()
    var newsAnalysisLiveData: MutableLiveData<NewsAnalysisModel?>? = MutableLiveData()

    fun fetchNewsAnalysisData(url: String) {
        newsAnalysisRepository.fetchNewsAnalysisData(url, newsAnalysisLiveData)
    }
}
