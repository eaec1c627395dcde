/*
 * Builds the column headers, row headers and cell rows that a table view needs to compare peers on
 * two selectable ratios, reading all input from PeersViewModel. generateListForTableView fills the
 * three public fields, and the read-only properties expose them. The cell builder and the
 * row-header builder apply the same isSuggested filter and the same color sequence, so row i of
 * one list lines up with row i of the other.
 */
package com.et.market.company.model

import android.annotation.SuppressLint
import com.et.market.company.helper.Utils
import com.et.market.company.viewmodel.PeersViewModel

class RatioPerformanceTableModel {
    /**
     * When true, both builders append one extra trailing row: blank cells, and an "Add More" row
     * header.
     */
    private var canAddMore: Boolean = false
    var mColumnHeaderModelList: List<PeerColumnHeader>? = null
    var mRowHeaderModelList: ArrayList<PeerRowHeader>? = null
    var mCellModelList: ArrayList<List<PeerCell>>? = null

    @SuppressLint("DefaultLocale")
    private fun createCellModelList(peersViewModel: PeersViewModel): ArrayList<List<PeerCell>> {
        // The !! throws if the live data or its list is null, so call this only after
        // peersRPLiveData holds data.
        val listOfData = peersViewModel.peersRPLiveData?.value?.rationPerformanceData!!
        val cellModelList = ArrayList<List<PeerCell>>()

        //-- first row uses color 2, the following rows alternate between 0 and 1
        var colorType = 2
        for (i in listOfData.indices) {
            val performaceData = listOfData[i]
            val list = ArrayList<PeerCell>()
            // An entry is kept only when isSuggested is exactly false. A null or true entry is
            // skipped and does not advance colorType.
            if (performaceData.isSuggested != null && !performaceData.isSuggested!!) {
                if (i == 0) {
                    //-- the first row gets an empty cell instead of a close cell
                    list.add(PeerCell("", 14, colorType))
                } else {
                    list.add(PeerCell("close", 13, colorType))
                }
                // The selected indexes are read with !!, with no fallback to 0, so a null
                // selection throws here. An index past rpColumnHeaderList also throws.
                list.add(getCellValueForColumn(peersViewModel.companyType, peersViewModel.rpColumnHeaderList[peersViewModel.rpColumnOne.value!!], performaceData, colorType))
                list.add(getCellValueForColumn(peersViewModel.companyType, peersViewModel.rpColumnHeaderList[peersViewModel.rpColumnTwo.value!!], performaceData, colorType))
                cellModelList.add(list)
                // With four kept rows, the colors run 2, 0, 1, 0.
                colorType = if (colorType == 0) 1 else 0
            }
        }
        // The trailing row takes the next color in the same sequence.
        if (canAddMore) {
            val list = ArrayList<PeerCell>()
            list.add(PeerCell("", 14, colorType))
            list.add(PeerCell("", 11, colorType))
            list.add(PeerCell("", 11, colorType))
            cellModelList.add(list)
        }
        return cellModelList
    }

    /**
     * Matches the exact header label. Any other label, or a null what, gives "-". The field value,
     * or "-" when the field is null, is passed to Utils.convertToDecimalFormat with pattern
     * "%,.2f". The result is returned as a view-type-11 cell, and key becomes its color.
     */
    fun getCellValueForColumn(companyType: String, what: String?, ratioPerformanceData: RationPerformanceData, key: Int): PeerCell {
        val value = when (what) {
            "ROCE %" -> ratioPerformanceData.roce
            "INTEREST INCOME TO EARNING ASSETS %" -> ratioPerformanceData.interestIncomeByEarningAssets
            "NET NPA %" -> ratioPerformanceData.netNPA
            "CAPITAL ADEQUACY RATIO %" -> ratioPerformanceData.capitalAdequacyRatio
            "P/B (X)" -> ratioPerformanceData.pbAdjusted
            "P/E (X)" -> ratioPerformanceData.pE
            "NPM" -> ratioPerformanceData.nPM
            "OPM" -> ratioPerformanceData.oPM
            "NIM %" -> ratioPerformanceData.nim
            "ROA %" -> ratioPerformanceData.returnonAssets
            "ROE %" -> ratioPerformanceData.returnonEquity
            "CURRENT RATIO" -> ratioPerformanceData.currentRatio
            "COST TO INCOME %" -> ratioPerformanceData.costToIncome
            "BASIC EPS" -> ratioPerformanceData.basicEPS
            "TOTAL DEBT/ EQUITY (X)" -> ratioPerformanceData.debtEquityRatio
            "TOTAL DEBT/ CFO (X)" -> ratioPerformanceData.debtCFO
            "REV CAGR [3YR]" -> ratioPerformanceData.revCAGR
            else -> "-"
        }
        return PeerCell(Utils.convertToDecimalFormat(value ?: "-", "%,.2f"), 11, key)
    }

    private fun createColumnHeaderModelList(peersViewModel: PeersViewModel): List<PeerColumnHeader> {
        val list = ArrayList<PeerColumnHeader>()
        list.add(PeerColumnHeader(""))
        try {
            // A null selection falls back to index 0. An out-of-range index is caught and logged,
            // which leaves fewer headers than the three cell columns.
            list.add(PeerColumnHeader(peersViewModel.rpColumnHeaderList[peersViewModel.rpColumnOne.value ?: 0]))
            list.add(PeerColumnHeader(peersViewModel.rpColumnHeaderList[peersViewModel.rpColumnTwo.value ?: 0]))
        } catch (e: IndexOutOfBoundsException) {
            e.printStackTrace()
        }
        return list
    }

    private fun createRowHeaderList(peersViewModel: PeersViewModel): ArrayList<PeerRowHeader> {
        val listOfData: List<RationPerformanceData> = peersViewModel.peersRPLiveData?.value?.rationPerformanceData!!

        val cellModelList = ArrayList<PeerRowHeader>()
        var colorType = 2
        for (i in listOfData.indices) {
            val performaceData = listOfData[i]
            if (performaceData.isSuggested != null && !performaceData.isSuggested!!) {
                // When exchangeId is "47" the row is labelled with scripCode2, otherwise with
                // nseScripCode. A null code becomes an empty label.
                val peerId = if ("47" == peersViewModel.exchangeId) {
                    performaceData.scripCode2
                } else {
                    performaceData.nseScripCode
                }
                val model = PeerRowHeader(peerId
                    ?: "", colorType)
                cellModelList.add(model)

                colorType = if (colorType == 0) 1 else 0
            }
        }
        if (canAddMore) {
            cellModelList.add(PeerRowHeader("Add More", colorType))
        }
        return cellModelList
    }

    /**
     * Each call rebuilds all three lists from the current view-model state. Both row builders read
     * the same data, so their row counts match.
     */
    fun generateListForTableView(peersViewModel: PeersViewModel) {
        mColumnHeaderModelList = createColumnHeaderModelList(peersViewModel)
        mCellModelList = createCellModelList(peersViewModel)
        mRowHeaderModelList = createRowHeaderList(peersViewModel)
    }

    fun getCellItemViewType(column: Int): Int {
        //The 0th column holds the close views
        return when (column) {
            0 -> CLOSE_TYPE
            else -> DEFAULT_CELL_TYPE
        }
    }

    /**
     * These properties expose the mutable fields as read-only lists. Each is null until
     * generateListForTableView has run.
     */
    val cellModelList: List<List<PeerCell>>? get() {
        return mCellModelList
    }

    val columHeaderModeList: List<PeerColumnHeader>? get() {
        return mColumnHeaderModelList
    }

    val rowHeaderModelList: List<PeerRowHeader>? get() {
        return mRowHeaderModelList
    }

    companion object {
        /**
         * These are the view types that getCellItemViewType returns.
         */
        val CLOSE_TYPE = 1
        val DEFAULT_CELL_TYPE = 2
    }

}
