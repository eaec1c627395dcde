/*
 * Turns a PeersViewModel's stock-performance items into three parallel lists for a table view: row
 * headers holding stock symbols, column headers, and per-row cells. generateListForTableView fills
 * all three from the same model, so it must run before the getters, which return null until then.
 * Rows and cells walk the same item list, skip every entry whose isSuggested is not false, and
 * alternate the row style the same way, so row header i lines up with cell row i. The two data
 * columns follow the view model's spColumnOne and spColumnTwo selections.
 */
package com.et.market.company.model

import com.et.market.company.viewmodel.PeersViewModel

class StockPerformanceModel {


    private var canAddMore = false
    var mCellModelList: java.util.ArrayList<List<PeerCell>>? = null
    var mColumnHeaderModelList: List<PeerColumnHeader>? = null
    var mRowHeaderModelList: java.util.ArrayList<PeerRowHeader>? = null

    private fun createCellModelList(model: PeersViewModel): java.util.ArrayList<List<PeerCell>> {
        val spList = model.peersSPItemList
        var lCellList: MutableList<PeerCell>
        val lCellModelList = java.util.ArrayList<List<PeerCell>>()
        // The style starts at DEFAULT_CELL_TYPE (2), and the toggle below maps it to 0, then 1,
        // then 0, so rows are styled 2, 0, 1, 0 and so on.
        var rowStyle = DEFAULT_CELL_TYPE
        if (spList != null && spList.isNotEmpty()) {
            for (i in 0 until spList.size) {
                val data = spList[i]
                lCellList = java.util.ArrayList()
                // A null isSuggested is skipped as well, because only an explicit false passes.
                if (data.isSuggested == false) {
                    // i counts over the full list, so if item 0 is suggested, no row gets this
                    // blank leading cell.
                    if (i == 0) {
                        lCellList.add(PeerCell("", 14, rowStyle))
                    } else {
                        lCellList.add(PeerCell("close", 13, rowStyle))
                    }
                    lCellList.add(
                        getCellValueForColumn(model.spColumnOne.value, data, rowStyle)
                    )
                    lCellList.add(
                        getCellValueForColumn(model.spColumnTwo.value, data, rowStyle)
                    )
                    lCellModelList.add(lCellList)
                    rowStyle = if (rowStyle == 0) 1 else 0
                }
            }
        }


        // Adds a row of empty cells that pairs with the "Add More" row header.
        if (canAddMore) {
            lCellList = java.util.ArrayList()
            lCellList.add(PeerCell("", 14, rowStyle))
            lCellList.add(PeerCell("", 11, rowStyle))
            lCellList.add(PeerCell("", 11, rowStyle))
            lCellModelList.add(lCellList)
        }
        return lCellModelList
    }

    private fun createColumnHeaderModelList(model: PeersViewModel): List<PeerColumnHeader> {
        val lPeerColumnHeaders: MutableList<PeerColumnHeader> = java.util.ArrayList()
        lPeerColumnHeaders.add(PeerColumnHeader(""))
        // A null column selection falls back to title 0. An out-of-range index stops the adding,
        // which leaves fewer than three headers.
        try {
            lPeerColumnHeaders.add(
                PeerColumnHeader(
                    model.spColumnHeaderList[model.spColumnOne.value ?: 0]
                )
            )
            lPeerColumnHeaders.add(
                PeerColumnHeader(
                    model.spColumnHeaderList[model.spColumnTwo.value ?: 0]
                )
            )
        } catch (e: IndexOutOfBoundsException) {
            e.printStackTrace()
        }
        return lPeerColumnHeaders
    }

    private fun createRowHeaderList(model: PeersViewModel): java.util.ArrayList<PeerRowHeader> {
        val lSpItemList = model.peersSPItemList
        var rowStyle = DEFAULT_CELL_TYPE
        val lRowHeaders = java.util.ArrayList<PeerRowHeader>()
        if (lSpItemList != null && lSpItemList.isNotEmpty()) {
            for (i in 0 until lSpItemList.size) {
                val data = lSpItemList[i]
                if (data.isSuggested == false) {
                    // Exchange id "47" uses scripCode2 and every other id uses the NSE code. A
                    // null symbol becomes an empty string.
                    val symbol = if (("47" == model.exchangeId)) {
                        data.scripCode2
                    } else {
                        data.nseScripCode
                    } ?: ""
                    lRowHeaders.add(PeerRowHeader(symbol, rowStyle))
                    rowStyle = if (rowStyle == 0) 1 else 0
                }
            }
            if (canAddMore) {
                lRowHeaders.add(PeerRowHeader("Add More", rowStyle))
            }
        }
        return lRowHeaders
    }

    fun generateListForTableView(peersViewModel: PeersViewModel) {
        mRowHeaderModelList = createRowHeaderList(peersViewModel)
        mColumnHeaderModelList = createColumnHeaderModelList(peersViewModel)
        mCellModelList = createCellModelList(peersViewModel)
    }

    /**
     * Position 0 maps to CLOSE_TYPE (1), and every other position maps to DEFAULT_CELL_TYPE (2).
     */
    fun getCellItemViewType(position: Int): Int {
        return if (position == 0) {
            CLOSE_TYPE
        } else {
            DEFAULT_CELL_TYPE
        }
    }

    val cellModelList: List<List<PeerCell>>? get() {
        return mCellModelList
    }

    /**
     * Ids 0 to 6 pick the intraday through 5-year change. For example, columnId 3 gives
     * month3PChange, while a null or any other id gives "-". The cell always uses type 12.
     */
    fun getCellValueForColumn(columnId: Int?, stockPerformanceData: SPItem, rowStyle: Int): PeerCell {
        val cellData: String?
        cellData = when (columnId) {
            0 -> stockPerformanceData.intradayPChange
            1 -> stockPerformanceData.week1PChange
            2 -> stockPerformanceData.month1PChange
            3 -> stockPerformanceData.month3PChange
            4 -> stockPerformanceData.month6PChange
            5 -> stockPerformanceData.year1PChange
            6 -> stockPerformanceData.year5PChange
            else -> "-"
        }
        return PeerCell(cellData, 12, rowStyle)
    }

    val columHeaderModeList: List<PeerColumnHeader>? get() {
        return mColumnHeaderModelList
    }


    val rowHeaderModelList: List<PeerRowHeader>? get() {
        return mRowHeaderModelList
    }

    companion object {
        val CLOSE_TYPE = 1
        val DEFAULT_CELL_TYPE = 2

    }


}
