/*
 * Holds the state for four financial statement tabs (profit and loss, balance sheet, cash flow and
 * ratios) plus a management data feed. Each has a LiveData for its downloaded model. Every fetch
 * method passes the URL and that section's LiveData to one shared FinancialsRepository. It skips
 * the call once the LiveData already has a value, so a ViewModel that outlives a screen rebuild
 * does not refetch. Apart from the LiveData, each section keeps plain table fields that callers
 * fill and read directly: two ordered header maps, two column indexes, and row header, column
 * header and cell lists.
 */
package com.et.market.company.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.et.market.company.model.BalanceSheetModel
import com.et.market.company.model.CashFlowModel
import com.et.market.company.model.FinancialCell
import com.et.market.company.model.FinancialColumnHeader
import com.et.market.company.model.FinancialRowHeader
import com.et.market.company.model.MngAndDataModel
import com.et.market.company.model.ProfitLossModel
import com.et.market.company.model.RatioModel
import com.et.market.company.repository.FinancialsRepository

class FinancialsViewModel : ViewModel() {
    val progressLiveData = MutableLiveData<Boolean>()
    val mgnAndD = MutableLiveData<MngAndDataModel>()

    /**
     * One repository instance serves all five fetch methods for the whole life of this ViewModel.
     */
    private val financialsRepository = FinancialsRepository()
    val profitLossData = MutableLiveData<ProfitLossModel?>()
    /**
     * Only the profit and loss section has a duration LiveData alongside its type.
     */
    val plFinanceType = MutableLiveData<String>()
    val plFinanceDuration = MutableLiveData<String>()
    /**
     * LinkedHashMap keeps insertion order, so headers iterate back in the order they were added.
     */
    val plColumnOneHeaderList = LinkedHashMap<String, String>()
    val plColumnTwoHeaderList = LinkedHashMap<String, String>()
    /**
     * Both column indexes start at -1, and only callers change them; nothing in this class reads
     * them.
     */
    var plColumnOne = -1
    var plColumnTwo = -1
    var plRowHeaderList : MutableList<FinancialRowHeader> = mutableListOf()
    var plColumnHeaderList : MutableList<FinancialColumnHeader> = mutableListOf()
    /**
     * A two-level grid: an outer list of inner cell lists.
     */
    var plCellList : MutableList<MutableList<FinancialCell>> = mutableListOf()

    val balanceSheetData = MutableLiveData<BalanceSheetModel?>()
    val bsFinanceType = MutableLiveData<String>()
    val bsColumnOneHeaderList = LinkedHashMap<String, String>()
    val bsColumnTwoHeaderList = LinkedHashMap<String, String>()
    var bsColumnOne = -1
    var bsColumnTwo = -1
    var bsRowHeaderList : MutableList<FinancialRowHeader> = mutableListOf()
    var bsColumnHeaderList : MutableList<FinancialColumnHeader> = mutableListOf()
    var bsCellList : MutableList<MutableList<FinancialCell>> = mutableListOf()

    val cashFlowData = MutableLiveData<CashFlowModel?>()
    val cfFinanceType = MutableLiveData<String>()
    val cfColumnOneHeaderList = LinkedHashMap<String, String>()
    val cfColumnTwoHeaderList = LinkedHashMap<String, String>()
    var cfColumnOne = -1
    var cfColumnTwo = -1
    var cfRowHeaderList : MutableList<FinancialRowHeader> = mutableListOf()
    var cfColumnHeaderList : MutableList<FinancialColumnHeader> = mutableListOf()
    var cfCellList : MutableList<MutableList<FinancialCell>> = mutableListOf()

    val ratioData = MutableLiveData<RatioModel?>()
    val rFinanceType = MutableLiveData<String>()
    val rColumnOneHeaderList = LinkedHashMap<String, String>()
    val rColumnTwoHeaderList = LinkedHashMap<String, String>()
    var rColumnOne = -1
    var rColumnTwo = -1
    var rRowHeaderList : MutableList<FinancialRowHeader> = mutableListOf()
    var rColumnHeaderList : MutableList<FinancialColumnHeader> = mutableListOf()
    var rCellList : MutableList<MutableList<FinancialCell>> = mutableListOf()

    fun fetchProfitLossData(url: String) {
        // The null check makes this a one-shot load. Once a model is set, later calls do nothing,
        // even with a different URL. A call retries only while the value is still null.
        if (profitLossData.value == null)
            financialsRepository.fetchProfitLossData(url, profitLossData)
    }

    fun fetchBalanceSheet(url: String) {
        if (balanceSheetData.value == null)
            financialsRepository.fetchBalanceSheet(url, balanceSheetData)
    }

    fun fetchCashFlow(url: String) {
        if (cashFlowData.value == null)
            financialsRepository.fetchCashFlow(url, cashFlowData)
    }
    fun fetchRatio(url: String) {
        if (ratioData.value == null)
            financialsRepository.fetchRatio(url, ratioData)
    }
    /**
     * Same one-shot guard as the statement fetches, applied to the management data LiveData.
     */
    fun fetchManagementAndDecision(url: String) {
        if (mgnAndD.value == null)
            financialsRepository.fetchManagementAndDecision(url, mgnAndD)
    }
}
