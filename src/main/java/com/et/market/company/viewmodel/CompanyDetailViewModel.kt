/*
 * Holds a company page's overview and insights data, loads both feeds in parallel, and derives
 * display values from the overview. fetchCompanyDetailData starts two coroutine requests in
 * viewModelScope and waits for both. It then posts the results to LiveData and rebuilds the
 * NSE/BSE exchange list. selectedExchangeId indexes into that list, so exchange lookups return
 * null until a response with exchange data arrives. The getters read the current LiveData value on
 * each call and give empty or null results before loading completes. fetchOverViewData is a second
 * path that fills only the overview LiveData through the repository and leaves the exchange list
 * untouched.
 */
package com.et.market.company.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.et.market.analytics.GADimensions
import com.et.market.company.helper.InsightsTopic
import com.et.market.company.helper.Utils
import com.et.market.company.model.Insights
import com.et.market.company.model.InsightsModel
import com.et.market.company.model.NseBseModel
import com.et.market.company.model.OverviewModel
import com.et.market.company.repository.CompanyDetailRepository
import com.et.market.retrofit.ApiClient
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class CompanyDetailViewModel : ViewModel() {


    /**
     * Screens observe this LiveData, and both fetch paths write into it.
     */
    var companyDetailLiveData: MutableLiveData<OverviewModel?>? = MutableLiveData<OverviewModel?>()
    /**
     * Private, so insights reach callers only through getInsightsListForTopic.
     */
    private var insightsLiveData: MutableLiveData<InsightsModel?>? = MutableLiveData<InsightsModel?>()
    private val companyDetailRepository = CompanyDetailRepository()
    /**
     * An index into exchangeDataArrayList, so its meaning depends on which exchanges the last
     * response carried.
     */
    var selectedExchangeId : Int = 0

    /**
     * Rebuilt on every completed detail fetch and holds at most two entries.
     */
    private val exchangeDataArrayList = ArrayList<NseBseModel?>()

    /**
     * NSE goes in first and BSE second, and null entries are skipped, so with only BSE present BSE
     * sits at index 0.
     */
    private fun manageExchangeData(model: OverviewModel?) {
        exchangeDataArrayList.clear()
        model?.nse?.let { exchangeDataArrayList.add(it) }
        model?.bse?.let { exchangeDataArrayList.add(it) }
    }

    fun getSelectedNseBseModel(): NseBseModel? {
        // With both exchanges, id 1 returns BSE; with one exchange, id 1 returns null.
        return if (exchangeDataArrayList.size > selectedExchangeId)
            exchangeDataArrayList[selectedExchangeId]
        else
            null
    }

    fun fetchCompanyDetailData(overviewUrl: String, inSightUrl: String) {
        viewModelScope.launch {
            // Each request catches its own exception and yields null, so one failing feed does not
            // cancel the other or the parent coroutine.
            val overViewAsyncData = async {
                try {
                    ApiClient.client.getOverviewFeed(overviewUrl)
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                    null
                }
            }

            val insightDataAsync = async {
                try {
                    ApiClient.client.getInsightsFeed(inSightUrl)
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                    null
                }
            }
            try {
                // Neither LiveData is updated until both requests finish, and a failed feed is
                // stored as null.
                val result = overViewAsyncData.await()
                val insightResult = insightDataAsync.await()
                companyDetailLiveData?.value = result
                insightsLiveData?.value = insightResult
                // Replaces the exchange list with this response's exchanges, so the indices
                // always line up with the latest response.
                manageExchangeData(result)
            } catch (exception: java.lang.Exception) {
                // The exchange list is not rebuilt here and keeps its previous entries.
                companyDetailLiveData?.value = null
                insightsLiveData?.value = null
                exception.printStackTrace()
            }
        }
    }


    fun fetchOverViewData(url: String) {
        companyDetailRepository.fetchOverviewData(url, companyDetailLiveData)
    }

    fun getCompanyId(): String {
        // Returns an empty string when no overview is loaded or it has no id.
        return companyDetailLiveData?.value?.companyId ?: ""
    }

    fun getCompanyName(): String? {
        return companyDetailLiveData?.value?.companyName
    }

    fun getInsightsListForTopic(topic: String): ArrayList<Insights> {
        val insightsList = ArrayList<Insights>()

        val dataList = insightsLiveData?.value?.etmarketsresponse?.data?.insightsList
        val isOverAll = InsightsTopic.OVERALL.key.equals(topic, ignoreCase = true)
        // OVERALL allows up to four matches and any other topic up to two. Matching ignores case
        // and keeps feed order, so "Overall" with six matching items returns the first four.
        var count = if (isOverAll) 4 else 2

        if (dataList.isNullOrEmpty())
            return insightsList

        for (insights in dataList) {
            if (count > 0) {
                if (insights.topicName.equals(topic, ignoreCase = true)) {
                    insightsList.add(insights)
                    count--
                }
            } else {
                break
            }
        }
        return insightsList
    }

    /**
     * Null parts are concatenated as the text "null", so with no overview loaded the result is
     * "null - null".
     */
    fun getCompanyNameAndId(): String = companyDetailLiveData?.value?.companyName + " - " + companyDetailLiveData?.value?.companyId

    fun getCompanyNameAndType(): String {
        val caption = when {
            // Type codes compare ignoring case: a name of X with type "PP" gives "X (Partly
            // Paid)".
            companyDetailLiveData?.value?.companyType.equals("pp", true) -> "Partly Paid"
            companyDetailLiveData?.value?.companyType.equals("dvr", true) -> "DVR"
            else -> null
        }
        val name = companyDetailLiveData?.value?.companyName
        // Without a caption, a null name becomes the string "null" through toString, and the Utils
        // check below then decides whether an empty string is returned.
        val nameWithCaption = if (!caption.isNullOrEmpty()) {
            "$name ($caption)"
        } else
            name.toString()
        return if (Utils.isNullExtensionFun(nameWithCaption))
            ""
        else
            nameWithCaption
    }

    fun isCompanyBank(): Boolean {
        // The sector id is compared as the string "15". With no overview loaded, the null receiver
        // makes equals return false.
        return companyDetailLiveData?.value?.sectorId.equals("15", true)
    }

    /**
     * @return true if company type is partly paid or dvr
     */
    fun isCompanyPPorDVR(): Boolean {
        // A missing overview or type returns false early.
        val type = companyDetailLiveData?.value?.companyType ?: return false
        return type.equals("pp", true) || type.equals("dvr", true)
    }

    /**
     * @return true if up movement comparing to yesterday
     */
    fun isCompanyPositiveMovement(): Boolean {
        // Reads the exchange chosen by selectedExchangeId and passes null when none is loaded.
        val absoluteChange = getSelectedNseBseModel()?.absoluteChange
        return com.et.market.util.Utils.isPositive(absoluteChange)
    }

    fun getCompanyShortName(): String {
        // Falls back from the short name to the full name, then to an empty string.
        return companyDetailLiveData?.value?.companyShortName
                ?: companyDetailLiveData?.value?.companyName ?: ""
    }

    fun getCompanyPageGADimension(): Map<Int, String> {
        val companyName = companyDetailLiveData?.value?.companyName
        val sectorName = companyDetailLiveData?.value?.sectorName
        val industryName = companyDetailLiveData?.value?.industryName
        // Name, sector and industry may each be null when passed on.
        return GADimensions.getCompanyPageGaDimension(companyName, sectorName, industryName)
    }

    // Property forms of the getters above, as the company screens read them.
    val selectedNseBseModel: NseBseModel? @JvmName("selectedNseBseModel") get() = getSelectedNseBseModel()
    val companyId: String @JvmName("companyId") get() = getCompanyId()
    val companyName: String? @JvmName("companyName") get() = getCompanyName()
    val companyNameAndId: String @JvmName("companyNameAndId") get() = getCompanyNameAndId()
    val companyNameAndType: String @JvmName("companyNameAndType") get() = getCompanyNameAndType()
    val companyShortName: String @JvmName("companyShortName") get() = getCompanyShortName()
    val companyPageGADimension: Map<Int, String> @JvmName("companyPageGADimension") get() = getCompanyPageGADimension()
}
