/*
 * Keeps the details of the news item a user opened on the story page as ViewModel state, so they
 * outlive configuration changes.
 */
package com.et.market.article.viewmodel

import androidx.lifecycle.ViewModel

import com.et.market.models.NewsItemNew

class StoryPageViewModel : ViewModel() {

    var newsItemClicked: NewsItemNew? = null
    var mClickedNewsItemId: String? = null
    var isClickedItemPrime: Boolean = false
    var mDustUrl: String? = null
    var isClickedItemPrimePlus: Boolean = false
    var clickedItemWebUrl: String? = null

    var oneDayAccess = false

    /**
     * Merges rather than replaces. A null argument leaves the stored value as is, and a false flag
     * never clears one that is already true. For example, saving prime as true and then as false
     * still leaves isClickedItemPrime true.
     */
    fun saveData(
        newsItemClicked: NewsItemNew?,
        clickedNewsItemId: String?,
        mDustUrl: String?,
        isClickedItemPrime: Boolean,
        isClickedItemPrimePlus: Boolean,
        clickedNewsItemUrl: String?,
        oneDayAccess: Boolean
    ) {
        if (newsItemClicked != null)
            this.newsItemClicked = newsItemClicked

        if (clickedNewsItemId != null) {
            this.mClickedNewsItemId = clickedNewsItemId
        }
        if (mDustUrl != null) {
            this.mDustUrl = mDustUrl
        }
        if (isClickedItemPrime) {
            this.isClickedItemPrime = isClickedItemPrime
        }
        if (isClickedItemPrimePlus) {
            this.isClickedItemPrimePlus = isClickedItemPrimePlus
        }
        if (clickedNewsItemUrl != null) {
            this.clickedItemWebUrl = clickedNewsItemUrl
        }
        if (oneDayAccess) {
            this.oneDayAccess = oneDayAccess
        }
    }
}
