package com.et.market.article.viewmodel

import androidx.lifecycle.p
import androidx.lifecycle.w

import com.et.market.article.repository.StoryItemsRepository
import com.et.reader.models.SlikeIdToDataModel

class PrimeHeaderViewModel : w() {

    private val storyItemsRepository =
        StoryItemsRepository()

    val slikeItemDetailLiveData: p<SlikeIdToDataModel>
        get() = slikeItemDetailMutableLiveData

    var slikeItemDetailMutableLiveData = slikeItemDetailLiveData

    /**
     * Each call replaces the live data with a fresh empty one, so the null check always passes and
     * the repository is asked again; observers of the earlier instance stop receiving updates.
     */
    fun fetchSlikeItemDetails(newsItemId: String?) {
        slikeItemDetailMutableLiveData = p()
        if (slikeItemDetailMutableLiveData.value == null) {
            storyItemsRepository.fetchSlikeDetailsForNewsItem(
                newsItemId,
                slikeItemDetailMutableLiveData
            )
        }
    }


}
