/*
 * Loads prime plan upgrade options or posts an upgrade request, and reports both through the same
 * BaseFeed LiveData. planUpgradePostApi sets isPostRequest and postBody and then calls the base
 * fetch. fetchApi reads those two fields to choose between PrimePlanUpgradeApplyRepository with
 * the body and PrimePlanUpgradeRepository. On both paths onFail becomes 668 and onSuccess becomes
 * 667. gaLabel is only stored here and read back through getGALabelForUpgrades.
 */
package com.et.market.subscription.viewmodel

import androidx.lifecycle.MutableLiveData

import com.et.market.repository.BaseRepository
import com.et.market.subscription.model.feed.BaseFeed
import com.et.market.subscription.model.feed.PrimePlanUpgradeApplyFeed
import com.et.market.subscription.model.feed.PrimePlanUpgradeFeed
import com.et.market.subscription.model.repo.PrimePlanUpgradeApplyRepository
import com.et.market.viewmodel.BaseViewModel

import java.util.HashMap

// Status codes: 667 success, 668 failed
class PrimePlanUpgradeViewModel : BaseViewModel<BaseFeed>() {
    /**
     * State shared between planUpgradePostApi and fetchApi, so it must be set before fetch is
     * called.
     */
    var isPostRequest = false
    public var postBody: HashMap<String, String>? = null
    public var gaLabel = ""

    /**
     * The parameter shadows the property, so this.postBody is required to store it.
     */
    fun planUpgradePostApi(apiUrl: String?, postBody: java.util.HashMap<String, String>) {
        isPostRequest = true
        this.postBody = postBody
        fetch(apiUrl)
    }

    fun getGALabelForUpgrades(): String{
        return gaLabel
    }

    override fun fetchApi(apiUrl: String?, status: MutableLiveData<ViewModelDto<BaseFeed>>?) {
        if (isPostRequest) {
            // If postBody is null while the flag is set, no request is made, no status is posted
            // and isPostRequest stays true.
            postBody?.let {
                val upgradeRepo = PrimePlanUpgradeApplyRepository(it)
                upgradeRepo.fetch(apiUrl, object : BaseRepository.Callback<PrimePlanUpgradeApplyFeed> {
                    override fun onFail(e: Throwable?) {
                        status?.value = ViewModelDto(
                            668,
                            apiUrl,
                            null,
                            e
                        )
                    }

                    // Observers get this apply feed and the upgrade list on the same LiveData,
                    // both typed as BaseFeed.
                    override fun onSuccess(baseFeed: PrimePlanUpgradeApplyFeed?) {
                        status?.value = ViewModelDto(
                            667,
                            apiUrl,
                            baseFeed
                        )
                    }

                });
                // Reset as soon as the request is dispatched, not in a callback, so the next plain
                // fetch takes the upgrade-list path.
                isPostRequest = false
            }
        } else {
            val upgradeRepo = PrimePlanUpgradeRepository()
            upgradeRepo.fetch(apiUrl, object : BaseRepository.Callback<PrimePlanUpgradeFeed> {
                override fun onFail(e: Throwable?) {
                    status?.value = ViewModelDto(
                        668,
                        apiUrl,
                        null,
                        e
                    )
                }

                override fun onSuccess(baseFeed: PrimePlanUpgradeFeed?) {
                    status?.value = ViewModelDto(
                        667,
                        apiUrl,
                        baseFeed
                    )
                }

            });
        }
    }
}
