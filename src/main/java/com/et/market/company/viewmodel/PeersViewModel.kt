/*
 * Keeps peer-comparison state for a company: stock performance (SP) and ratio performance (RP)
 * data in LiveData holders filled through PeersRepository, the header labels and selected columns
 * of both tables, and a table/chart switch. The plain fetch methods skip the request once data is
 * present. The search variants create a fresh holder on every call.
 */
package com.et.market.company.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.et.market.company.model.PeersRPModel
import com.et.market.company.model.PeersSPModel
import com.et.market.company.model.SPItem
import com.et.market.company.repository.PeersRepository

class PeersViewModel:ViewModel() {

    private val peersRepository = PeersRepository()
    var companyType:String = "NonBank"
    var exchangeId:String? = null
    var peersSPLiveData: MutableLiveData<PeersSPModel>? = MutableLiveData<PeersSPModel>()
    var peersRPLiveData: MutableLiveData<PeersRPModel>? = MutableLiveData<PeersRPModel>()
    var firstColumnInteractionSP = 0L
    var headerInteractionSP = 0L
    var firstColumnInteractionRP = 0L
    var headerInteractionRP = 0L
    /**
     * These lateinit lists throw UninitializedPropertyAccessException if they are read before a
     * caller assigns them.
     */
    lateinit var spColumnOneList : List<String>
    lateinit var spColumnTwoList : List<String>
    lateinit var rpColumnOneList : MutableList<String>
    lateinit var rpColumnTwoList : MutableList<String>
    val rpColumnOne = MutableLiveData<Int>()
    val rpColumnTwo = MutableLiveData<Int>()
    /**
     * Seventeen ratio labels. This list is mutable, unlike spColumnHeaderList with its seven
     * periods.
     */
    val rpColumnHeaderList = mutableListOf("P/E (X)", "P/B (X)", "ROE %",
        "ROCE %", "ROA %", "REV CAGR [3YR]", "OPM", "NPM",
        "BASIC EPS","CURRENT RATIO", "TOTAL DEBT/ EQUITY (X)",
        "TOTAL DEBT/ CFO (X)", "NIM %", "COST TO INCOME %", "INTEREST INCOME TO EARNING ASSETS %",
        "NET NPA %", "CAPITAL ADEQUACY RATIO %")
    val spColumnHeaderList = listOf("1D", "1W", "1M", "3M", "6M", "1Y", "5Y")
    val spColumnOne = MutableLiveData<Int>()
    val spColumnTwo = MutableLiveData<Int>()
    /**
     * Starts at 0, so an observer receives a value as soon as it subscribes.
     */
    val tableChartChange = MutableLiveData<Int>(0)
    var peersSPItemList :MutableList<SPItem>? = null
    var peersRPSearchLiveData: MutableLiveData<PeersRPModel>? = null
    var peersSearchLiveData :MutableLiveData<PeersSPModel>? = null

    // Only fetched when no ratio performance data is loaded yet
    fun fetchPeersRPData(url:String){
        // A list that is loaded but empty still counts as missing and triggers a new request.
        if (peersRPLiveData?.value?.rationPerformanceData.isNullOrEmpty()){
            peersRepository.fetchRPData(url,peersRPLiveData)
        }

    }
    fun fetchPeersRPSearchData(url: String){
        // Replacing the holder means observers of an earlier search holder never see this result,
        // so peersRPSearchLiveData must be observed again after each call.
        peersRPSearchLiveData = MutableLiveData<PeersRPModel>()
        peersRepository.fetchRPData(url, peersRPSearchLiveData!!)
    }
    // Only fetched when no stock performance data is loaded yet
    fun fetchPeersSPData(url:String){
        if (peersSPLiveData?.value?.peersSPItemList.isNullOrEmpty()){
            peersRepository.fetchSPData(url,peersSPLiveData)
        }
    }
    fun fetchPeersSearchData(url: String){
        // Same replacement rule as fetchPeersRPSearchData, applied to stock performance search
        // results.
        peersSearchLiveData = MutableLiveData<PeersSPModel>()
        peersRepository.fetchSPData(url, peersSearchLiveData!!)
    }

}
