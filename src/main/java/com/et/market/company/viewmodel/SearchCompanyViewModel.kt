/*
 * Runs a company search by handing a url and a LiveData to SearchCompanyRepository.
 */
package com.et.market.company.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.et.market.company.model.SearchResponse
import com.et.market.company.repository.SearchCompanyRepository

class SearchCompanyViewModel : ViewModel() {
    lateinit var searchResponse : MutableLiveData<SearchResponse>
    private val repo = SearchCompanyRepository()

    fun searchCompany(url: String) {
        // Each call swaps in a new LiveData, so observers must re-read searchResponse after
        // calling; reading it before the first call throws.
        searchResponse = MutableLiveData()
        repo.searchCompany(url, searchResponse)
    }
}
