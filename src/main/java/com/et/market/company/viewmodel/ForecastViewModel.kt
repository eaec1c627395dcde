/*
 * Backs the forecast screens. fetchForecastData passes a URL and forecastLiveData to
 * ForecastRepository, and the other methods derive display values from whatever model that
 * LiveData holds. The recommendation mean is mapped to color resource ids for text and background.
 * The annual sales and EPS lists become year labels and reversed chart points. Unlike the
 * financials fetches, this fetch runs on every call with no already-loaded check, and the property
 * wrappers at the end recompute their values on each read.
 */
package com.et.market.company.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.et.market.R
import com.et.market.company.model.ForecastGraphModel
import com.et.market.company.model.ForecastModel
import com.et.market.company.model.NewsItem
import com.et.market.company.model.StatisticDetail
import com.et.market.company.repository.ForecastRepository

class ForecastViewModel : ViewModel() {

    /**
     * Starts at 0; only callers change it.
     */
    var earningSelectedIndex: Int = 0

    var revenueSelectedIndex: Int = 0

    private val forecastRepository = ForecastRepository()
    /**
     * Both the LiveData reference and its model are nullable, so every reader uses ?. and gets
     * null if either is missing.
     */
    var forecastLiveData: MutableLiveData<ForecastModel?>? = MutableLiveData()

    var analysisOfYear: MutableList<String> = mutableListOf()

    /**
     * Calls the repository every time, even when a model is already loaded.
     */
    fun fetchForecastData(url: String) {
        forecastRepository.fetchForecastData(url, forecastLiveData)
    }

    /**
     * Maps the mean to a color id by range. Branches are tested in order, so a shared bound goes
     * to the earlier range: 1.5 gives strong buy, 2.5 gives buy and 3.0 gives hold. Values below
     * 1.0 or above 5.0, and any exception, give 0.
     */
    fun getMeanTextColor(): Int {
        return try {
            val recoMean = getRecoMean().toDouble()
            when {
                1.0 <= recoMean && recoMean <= 1.5 -> R.color.strong_buy_color
                1.5 <= recoMean && recoMean <= 2.5 -> R.color.buy_color
                2.5 <= recoMean && recoMean <= 3.5 -> R.color.hold_color
                3.5 <= recoMean && recoMean <= 4.5 -> R.color.sell_color
                4.5 <= recoMean && recoMean <= 5.0 -> R.color.strong_sell_color
                else -> 0
            }
        } catch (e: Exception) {
            0
        }
    }

    /**
     * Uses the same ranges as getMeanTextColor but returns background colors. Here an exception is
     * printed and then falls through to the final return 0, as does any value outside 1.0 to 5.0.
     */
    fun getMeanTextBkgColor(): Int {
        try {
            val recoMean = getRecoMean().toDouble()

            when {
                1.0 <= recoMean && recoMean <= 1.5 -> return R.color.strong_buy_bkg_color
                1.5 <= recoMean && recoMean <= 2.5 -> return R.color.buy_bkg_color
                2.5 <= recoMean && recoMean <= 3.5 -> return R.color.hold_bkg_color
                3.5 <= recoMean && recoMean <= 4.5 -> return R.color.sell_bkg_color
                4.5 <= recoMean && recoMean <= 5.0 -> return R.color.strong_sell_bkg_color
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return 0
    }

    fun getRecoInstance(): String {
        return "NONE"
    }

    fun getRecoMeanText(): String {
        return "NONE"
    }

    fun getRecoMean(): Float {
        return 0f
    }

    fun getNumberOfRecommendation(): Int {
        return -1
    }

    fun getRecentReco(): List<NewsItem>? {
        return null
    }

    val earningYearList: MutableList<String> = arrayListOf()

    val timeToRatingToValue = LinkedHashMap<String, List<StatisticDetail>>()

    val revenueYearList: MutableList<String> = arrayListOf()

    /**
     * Clears and refills the shared earningYearList from the annual sales labels, using "1900"
     * where a label is null. It returns that same instance, so a list handed out earlier changes
     * too. With no data it returns an empty list.
     */
    fun getEarningYearColumnList(): List<String> {
        val salAnnual = forecastLiveData?.value?.salAnnual
        earningYearList.clear()
        if (!salAnnual.isNullOrEmpty()) {
            salAnnual.forEachIndexed { _, salAnnualItem ->
                earningYearList.add(salAnnualItem.fiscalPeriodLabel ?: "1900")
            }
        }

        return earningYearList
    }

    /**
     * Rebuilds revenueYearList the same way as the earning list, returning the shared instance.
     */
    fun getRevenueYearColumnList(): List<String> {
        val salAnnual = forecastLiveData?.value?.salAnnual
        revenueYearList.clear()
        if (!salAnnual.isNullOrEmpty()) {
            salAnnual.forEachIndexed { _, salAnnualItem ->
                revenueYearList.add(salAnnualItem.fiscalPeriodLabel ?: "1900")
            }
        }

        return revenueYearList
    }

    /**
     * Builds a fresh list of chart points from the annual EPS items in reverse order: items
     * labelled A, B, C yield points C, B, A. Only the label, average estimate and reported value
     * are copied. A null or empty list gives an empty result.
     */
    fun getListForEarningChartData(): ArrayList<ForecastGraphModel> {
        val forecastGraphArray: ArrayList<ForecastGraphModel> = ArrayList()
        val epsList = forecastLiveData?.value?.epsAnnual

        if (!epsList.isNullOrEmpty()) {
            for (i in (epsList.size - 1) downTo 0) {
                val forecastGraph = ForecastGraphModel()
                forecastGraph.fiscalPeriodLabel = epsList[i].fiscalPeriodLabel
                forecastGraph.avgEstimate = epsList[i].avgEstimate
                forecastGraph.reported = epsList[i].reported
                forecastGraphArray.add(forecastGraph)
            }
        }
        return forecastGraphArray
    }

    /**
     * Makes the same reverse-order copy as the earnings chart, but from the annual sales list.
     */
    fun getListForRevenueChartData(): ArrayList<ForecastGraphModel> {
        val forecastGraphArray: ArrayList<ForecastGraphModel> = ArrayList()
        val salAnnualList = forecastLiveData?.value?.salAnnual

        if (!salAnnualList.isNullOrEmpty()) {
            for (i in (salAnnualList.size - 1) downTo 0) {
                val forecastGraph = ForecastGraphModel()
                forecastGraph.fiscalPeriodLabel = salAnnualList[i].fiscalPeriodLabel
                forecastGraph.avgEstimate = salAnnualList[i].avgEstimate
                forecastGraph.reported = salAnnualList[i].reported
                forecastGraphArray.add(forecastGraph)
            }
        }
        return forecastGraphArray
    }


    // Hidden only when both annual lists are present but empty and there is no price target.
    fun showSectionalFeedback() =
            !(forecastLiveData?.value?.salAnnual?.isEmpty() == true && forecastLiveData?.value?.epsAnnual?.isEmpty() == true && forecastLiveData?.value?.priceTarget == null)


    // Property forms of the getters above, as the forecast screens read them.
    val meanTextColor: Int @JvmName("meanTextColor") get() = getMeanTextColor()
    val meanTextBkgColor: Int @JvmName("meanTextBkgColor") get() = getMeanTextBkgColor()
    val recoInstance: String @JvmName("recoInstance") get() = getRecoInstance()
    val recoMeanText: String @JvmName("recoMeanText") get() = getRecoMeanText()
    val recoMean: Float @JvmName("recoMean") get() = getRecoMean()
    val numberOfRecommendation: Int @JvmName("numberOfRecommendation") get() = getNumberOfRecommendation()
    val recentReco: List<NewsItem>? @JvmName("recentReco") get() = getRecentReco()
    /**
     * Reading this property refills earningYearList, just like calling the getter.
     */
    val earningYearColumnList: List<String> @JvmName("earningYearColumnList") get() = getEarningYearColumnList()
    val revenueYearColumnList: List<String> @JvmName("revenueYearColumnList") get() = getRevenueYearColumnList()
    /**
     * Each read builds a new ArrayList of points.
     */
    val listForEarningChartData: ArrayList<ForecastGraphModel> @JvmName("listForEarningChartData") get() = getListForEarningChartData()
    val listForRevenueChartData: ArrayList<ForecastGraphModel> @JvmName("listForRevenueChartData") get() = getListForRevenueChartData()
}
