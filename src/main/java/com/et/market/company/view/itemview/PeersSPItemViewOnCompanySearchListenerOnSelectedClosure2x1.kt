/*
 * A one-shot observer for peer search results. It takes the first returned item and marks it as
 * searched rather than suggested. It then appends it to the view model's peersSPItemList, or
 * replaces an existing entry that has the same companyId. Finally it resets the table adapter's
 * data set, schedules a refresh after 600 ms, and unregisters itself.
 */
package com.et.market.company.view.itemview

import android.os.Handler

import androidx.lifecycle.Observer

import com.et.market.company.model.PeersSPModel
import com.et.market.company.viewmodel.PeersViewModel

class PeersSPItemViewOnCompanySearchListenerOnSelectedClosure2x1(private val peersViewModel: PeersViewModel, private val view: PeersSPItemView) : Observer<PeersSPModel> {
    override fun onChanged(t: PeersSPModel?) {
        t?.let { peersSPModel ->
            if (peersSPModel.peersSPItemList.isNullOrEmpty().not()) {
                val item = peersSPModel.peersSPItemList.get(0)
                item.isSuggested = false
                item.isSearched = true
                var addItem = true
                var deleteIndex = -1
                peersViewModel.peersSPItemList?.let {
                    // The last matching entry is the one replaced
                    for ((index, value) in it.withIndex()) {
                        // A null companyId never matches, so such an item is always appended. A
                        // match also clears isSearched.
                        if (item.companyId != null && item.companyId == value.companyId) {
                            item.isSearched = false
                            addItem = false
                            deleteIndex = index
                        }
                    }
                }
                if (addItem) {
                    peersViewModel.peersSPItemList?.add(item)
                } else if (deleteIndex != -1) {
                    peersViewModel.peersSPItemList?.removeAt(deleteIndex)
                    peersViewModel.peersSPItemList?.add(item)
                }
                view.peersTableAdapter.setStockPerformanceDefaultDataSet(peersViewModel)
                // The no-argument Handler posts to the calling thread's Looper.
                val handler = Handler()
                handler.postDelayed({
                    view.peersTableAdapter.notifyDataSetChanged()
                }, 600)
            }
        }
        // It detaches regardless of the result, so each registration handles at most one emission.
        peersViewModel.peersSearchLiveData?.removeObserver(this)
    }
}
