/*
 * Acts as a one-shot observer for a peer search result: it takes the first returned company, marks
 * it as searched and merges it into the ratio-performance list held by PeersViewModel. The list is
 * changed in place, which does not notify LiveData observers, so the table adapter is reset and
 * refreshed by hand after a 600 ms delay. On its first call the observer removes itself from
 * peersRPSearchLiveData, whatever the payload.
 */
package com.et.market.company.view.itemview

import android.os.Handler
import androidx.lifecycle.Observer
import com.et.market.company.model.PeersRPModel
import com.et.market.company.viewmodel.PeersViewModel

class PeersRPItemViewOnCompanySearchListenerOnSelectedClosure1x1 internal constructor(
    private val peersViewModel: PeersViewModel,
    private val peersRPItemView: PeersRPItemView
) : Observer<PeersRPModel> {
    override fun onChanged(t: PeersRPModel?) {
        if (t != null) {
            t.rationPerformanceData?.takeIf { !it.isNullOrEmpty() }?.also {
                var newData = true
                val searchEntry = it[0]
                searchEntry.isSuggested = false
                searchEntry.isSearched = true
                // Holds the last matching position, so with duplicate companyids only that entry
                // is moved. A null companyid never matches, and such an entry is always appended.
                var index = -1
                // A company that is already listed is moved to the end instead of being added again
                peersViewModel.peersRPLiveData?.value?.rationPerformanceData?.also { liveDataList ->
                    liveDataList.forEachIndexed { position, data ->
                        if (searchEntry.companyid != null && searchEntry.companyid == data.companyid) {
                            searchEntry.isSearched = false
                            newData = false
                            index = position
                        }
                    }
                }
                if (newData) {
                    peersViewModel.peersRPLiveData?.value?.rationPerformanceData?.add(searchEntry)
                } else if (index != -1) {
                    peersViewModel.peersRPLiveData?.value?.rationPerformanceData?.removeAt(index)
                    peersViewModel.peersRPLiveData?.value?.rationPerformanceData?.add(searchEntry)
                }
                peersRPItemView.peersTableAdapter.setRatioPerformanceDefaultDataSet(peersViewModel)
                // Handler() binds to the looper of the calling thread, which for LiveData
                // callbacks is the main thread.
                val handler = Handler()
                handler.postDelayed(Runnable { peersRPItemView.peersTableAdapter.notifyDataSetChanged() }, 600)
            }
        }
        peersViewModel.peersRPSearchLiveData?.removeObserver(this)
    }
}
