/*
 * Fetches media details for a news item through StoryItemsRepository and exposes the result as
 * LiveData, which the repository fills in.
 */
package com.et.market.article.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.et.market.article.repository.StoryItemsRepository
import com.et.reader.models.SlikeIdToDataModel

class PrimeHeaderViewModel : ViewModel() {

    private val storyItemsRepository =
        StoryItemsRepository()

    val slikeItemDetailLiveData: MutableLiveData<SlikeIdToDataModel>
        get() = slikeItemDetailMutableLiveData

    var slikeItemDetailMutableLiveData = MutableLiveData<SlikeIdToDataModel>()

    /**
     * Each call swaps in a new MutableLiveData before handing it to the repository, so the null
     * check always passes. Observers must read slikeItemDetailLiveData after this call to get the
     * instance being filled.
     */
    fun fetchSlikeItemDetails(newsItemId: String?) {
        slikeItemDetailMutableLiveData = MutableLiveData()
        if (slikeItemDetailMutableLiveData.value == null) {
            storyItemsRepository.fetchSlikeDetailsForNewsItem(
                newsItemId,
                slikeItemDetailMutableLiveData
            )
        }
    }


}
