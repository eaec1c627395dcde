/*
 * A one-shot observer for peer search results. It takes the first item from the result, appends it
 * to subList, and passes it to the view's addOrRemoveFromSuggestionList with false. It then
 * rebinds the chart and unregisters itself.
 */
package com.et.market.company.view.itemview

import androidx.lifecycle.Observer

import com.et.market.company.model.PeersSPModel
import com.et.market.company.model.SPItem
import com.et.market.company.viewmodel.PeersViewModel
import com.et.market.databinding.ItemViewCompanyPeersSpBinding

import java.util.ArrayList

class PeersSPItemViewOnCompanySearchListenerOnSelectedClosure1x1(private val subList: ArrayList<SPItem>?,
                            private val view: PeersSPItemView,
                            private val suggestionList: ArrayList<SPItem>,
                            private val binding: ItemViewCompanyPeersSpBinding, private val peersViewModel: PeersViewModel) : Observer<PeersSPModel> {
    override fun onChanged(t: PeersSPModel?) {
        t?.let { t1 ->
            if (t1.peersSPItemList.isNullOrEmpty().not()) {
                val item = t1.peersSPItemList.get(0)
                subList?.let {
                    it.add(item)
                }
                view.addOrRemoveFromSuggestionList(suggestionList, item, false)
                // subList may still be null here. The chart is redrawn using the view's current
                // selectedIndex.
                view.bindChartView(binding, subList, suggestionList, view.selectedIndex)
            }
        }
        // It detaches even when the result was null or empty, so later search emissions never
        // reach this handler.
        peersViewModel.peersSearchLiveData?.removeObserver(this)
    }
}
