/*
 * Runs prime plan extension calls on viewModelScope and reports each outcome as a ViewModelDto in
 * LiveData. applyExtension creates and returns its own LiveData, while fetchApi writes into one
 * the caller passes in. Both make a new PrimePlanExtensionRepository1 for each call. A non-null
 * feed counts as success, and a null feed or any exception counts as failure.
 */
package com.et.market.subscription.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.et.market.subscription.model.feed.PrimePlanExtensionApplyFeed
import com.et.market.subscription.model.feed.PrimePlanExtensionFeed
import com.et.market.subscription.model.repo.PrimePlanExtensionRepository1
import com.et.market.viewmodel.BaseViewModel

import kotlinx.coroutines.launch

// Status codes: 666 fetching, 667 success, 668 failed
class PrimePlanExtensionViewModel : BaseViewModel<PrimePlanExtensionFeed>() {
    fun applyExtension(apiUrl: String?): MutableLiveData<ViewModelDto<PrimePlanExtensionApplyFeed>> {
        val status: MutableLiveData<ViewModelDto<PrimePlanExtensionApplyFeed>> = MutableLiveData()

        // Set before the coroutine starts, so an observer sees the fetching state before any
        // result arrives.
        status.value = ViewModelDto(666, apiUrl)
        viewModelScope.launch {

            try {
                val repository = PrimePlanExtensionRepository1()
                // A null apiUrl makes !! throw inside the try, so the caller gets 668 carrying
                // that exception instead of a crash.
                val feed: PrimePlanExtensionApplyFeed? = repository.applyExtension(apiUrl!!)
                if (feed != null)
                status.value = ViewModelDto(667, apiUrl, feed)
                else
                    status.value = ViewModelDto(668, apiUrl)
            } catch (e: Exception) {
                status.value = ViewModelDto(668, apiUrl, null, e)
            }
        }
        return status
    }

    override fun fetchApi(
        apiUrl: String?,
        status: MutableLiveData<ViewModelDto<PrimePlanExtensionFeed>>?
    ) {
        viewModelScope.launch {
            try {
                val mRepository = PrimePlanExtensionRepository1()
                val feed = mRepository.fetch(apiUrl!!)

                // A non-null feed that is not a PrimePlanExtensionFeed is also reported as 668.
                if (feed != null && feed is PrimePlanExtensionFeed)
                    // When status is null the result is dropped without notice.
                    status?.value = ViewModelDto(667, apiUrl, feed)
                else status?.value = ViewModelDto(668, apiUrl)
            } catch (e: Exception) {
                e.printStackTrace()
                status?.value = ViewModelDto(668, apiUrl, null, e)
            }

        }
    }


}
