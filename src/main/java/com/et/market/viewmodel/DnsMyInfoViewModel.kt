/*
 * Fetches and saves a consent value through the Retrofit client inside viewModelScope, publishing
 * results to two LiveData fields that observers watch. Each request is built from DnsmiHelper's
 * URL, request body and header map. Failures are never thrown to the caller; they surface as an
 * empty string or null.
 */
package com.et.market.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.et.market.helper.DnsmiHelper
import com.et.market.models.CcpaConsent
import com.et.market.retrofit.ApiClient
import kotlinx.coroutines.launch

class DnsMyInfoViewModel: ViewModel() {
    /**
     * The client is created on the first request rather than when the ViewModel is constructed.
     */
    private val retrofitApiInterface by lazy {
        ApiClient.getClient()
    }
    val dnsmiLiveData = MutableLiveData<String>()
    val dnsmiSaveLiveData = MutableLiveData<CcpaConsent>()

    fun getDnsmiCCPAConsentValueFromServer() {
        viewModelScope.launch {
            try {
                dnsmiLiveData.postValue(DnsmiHelper.getInstance().getDnsmiConsentValue(retrofitApiInterface.getDnsmiCCPAConsentData(DnsmiHelper.getInstance().getConsentUrl, DnsmiHelper.getInstance().getRequestBody(""), DnsmiHelper.getInstance().headerMap)))
            }
            catch (e: Exception) {
                // Any exception here, whether from the network or from parsing, posts an empty
                // string instead of propagating.
                dnsmiLiveData.postValue("")
            }
        }
    }

    fun saveDnsmiConsentValueToServer(consentValue: String) {
        viewModelScope.launch {
            try {
                val response = retrofitApiInterface.saveDnsmiCCPAConsentData(DnsmiHelper.getInstance().saveConsentUrl, DnsmiHelper.getInstance().getRequestBody(consentValue), DnsmiHelper.getInstance().headerMap)
                // Only status 200 counts as success. Any other code, including other 2xx codes,
                // posts null, the same as a thrown exception.
                if (response.code() == 200) {
                    dnsmiSaveLiveData.postValue(response.body())
                }
                else {
                    dnsmiSaveLiveData.postValue(null)
                }
            }
            catch (e: Exception) {
                dnsmiSaveLiveData.postValue(null)
            }
        }
    }
}
