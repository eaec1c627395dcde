/*
 * Holds a company's recommendation response and derives display values from it. Entry 1 of
 * marketsApiMapperDataDto supplies the rating statistics and entry 0 supplies the recent
 * recommendation news. Most getters read the first non-null recommendation and fall back to
 * "NONE", 0.0f or -1 when it is absent. formatTableData groups statistics by duration, and the
 * colour getters turn the mean rating into resource ids.
 */
package com.et.market.company.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.et.market.R
import com.et.market.company.helper.RecoDuration
import com.et.market.company.model.NewsItem
import com.et.market.company.model.RecommendationModel
import com.et.market.company.model.StatisticDetail
import com.et.market.company.repository.RecosRepository

class RecosViewModel : ViewModel() {

    private val recosRepository = RecosRepository()
    var recommendationModel: MutableLiveData<RecommendationModel>? = MutableLiveData<RecommendationModel>()
    var columnOneSelectedIndex: Int = 0
    /**
     * Entries stay in first-insertion order and persist across formatTableData calls. They are
     * overwritten but never removed.
     */
    val timeToRatingToValue: LinkedHashMap<String, List<StatisticDetail>> = LinkedHashMap()
    var  columnTwoSelectedIndex = 1
    val columnList = listOf("Strong Buy", "Buy", "Hold", "Sell", "Strong Sell")
    lateinit var listDurationDropDown : MutableList<String>
    /**
     * Same order as the index mapping in getRecoInstance, from Today at 0 to NinetyDaysAgo at 3.
     */
    val listDuration = listOf(RecoDuration.Today.key, RecoDuration.OneWeekAgo.key,
        RecoDuration.ThirtyDaysAgo.key, RecoDuration.NinetyDaysAgo.key)

    fun fetchRecoData(url : String){
        recosRepository.fetchRecoData(url, recommendationModel)
    }

    /**
     * getOrNull(1) makes a response with fewer than two entries report true instead of throwing.
     */
    fun isRecoDataNull() : Boolean {
        return (recommendationModel?.value?.marketsApiMapperDataDto?.getOrNull(1)?.response?.recommendations.isNullOrEmpty())

    }

    fun formatTableData(): LinkedHashMap<String, List<StatisticDetail>> {
        // get(1) throws IndexOutOfBoundsException on a shorter list and nothing here catches it.
        // An age equal to the constant name, such as "OneWeekAgo", is stored under that constant's
        // key. Other ages and null statistics are skipped.
        recommendationModel?.value?.marketsApiMapperDataDto?.get(1)?.response?.recommendations?.forEach {
            when (it?.age) {
                RecoDuration.Today.name -> {
                    if (it.statistics.statisticDetail != null)
                        timeToRatingToValue[RecoDuration.Today.key] = it.statistics.statisticDetail!!
                }
                RecoDuration.OneWeekAgo.name -> {
                    if (it.statistics.statisticDetail != null)
                        timeToRatingToValue[RecoDuration.OneWeekAgo.key] = it.statistics.statisticDetail!!
                }
                RecoDuration.ThirtyDaysAgo.name -> {
                    if (it.statistics.statisticDetail != null)
                        timeToRatingToValue[RecoDuration.ThirtyDaysAgo.key] = it.statistics.statisticDetail!!
                }
                RecoDuration.NinetyDaysAgo.name -> {
                    if (it.statistics.statisticDetail != null)
                        timeToRatingToValue[RecoDuration.NinetyDaysAgo.key] = it.statistics.statisticDetail!!
                }
            }
        }
        return timeToRatingToValue
    }

    // The position of the first non-null recommendation maps to its duration
    fun getRecoInstance() : String {
        try {
            recommendationModel?.value?.marketsApiMapperDataDto?.get(1)
                ?.response?.recommendations?.forEachIndexed forEach@{
                    index,  value ->
                    if(value != null){

                         // The return exits getRecoInstance because forEachIndexed is inline.
                         // [null, r] yields the OneWeekAgo key. A non-null entry at index 4 or
                         // later matches no branch, so [null, null, null, null, r] ends at "NONE".
                         when(index){
                             0 -> return RecoDuration.Today.key
                             1 -> return RecoDuration.OneWeekAgo.key
                             2 -> return RecoDuration.ThirtyDaysAgo.key
                             3 -> return RecoDuration.NinetyDaysAgo.key
                         }
                    }
                }
        }catch (e: IndexOutOfBoundsException){
            e.printStackTrace()
        }
        return "NONE"
    }

    fun getRecoMeanText(): String{
        try {
            recommendationModel?.value?.marketsApiMapperDataDto?.get(1)
                ?.response?.recommendations?.forEachIndexed forEach@{
                    index,  value ->
                    if(value != null)
                        // Only the first non-null entry is read, and a null meanText there gives
                        // "NONE". Spaces become line breaks, so "Strong Buy" becomes
                        // "Strong\nBuy".
                        return value.meanText?.replace(" ","\n") ?: "NONE"
                }
        }catch (e: IndexOutOfBoundsException){
            e.printStackTrace()
        }
        return "NONE";
    }

    fun getRecentReco(): List<NewsItem>?{
        // get(0) throws on an empty list and is not caught here.
        return recommendationModel?.value?.marketsApiMapperDataDto?.get(0)?.response?.item?.newsItem
    }

    fun getRecoMean(): Float {
        try {
            recommendationModel?.value?.marketsApiMapperDataDto?.get(1)
                ?.response?.recommendations?.forEachIndexed forEach@{
                    index,  value ->
                    if(value != null)
                        // A missing mean also yields 0.0f, which the colour getters treat as out
                        // of range.
                        return value.mean ?: 0.0f
                }
        }catch (e: IndexOutOfBoundsException){
            e.printStackTrace()
        }
        return 0.0f
    }

    fun getNumberOfRecommendation(): Int{
        try {
            recommendationModel?.value?.marketsApiMapperDataDto?.get(1)
                ?.response?.recommendations?.forEachIndexed forEach@{
                    index,  value ->
                    if(value != null)
                        return value.numberOfRecommendation ?: -1
                }
        }catch (e: IndexOutOfBoundsException){
            e.printStackTrace()
        }
        return -1
    }


    fun getMeanTextColor(): Int = try{
        val num = getRecoMean().toDouble()
        // The bounds overlap, so the first matching branch wins: 1.5 gives strong_buy_color and
        // 2.5 gives buy_color. Anything outside 1.0 to 5.0, including the 0.0 fallback, yields 0.
        when{
            (1.0 <= num && num <= 1.5) -> R.color.strong_buy_color
            (1.5 <= num && num <= 2.5) -> R.color.buy_color
            (2.5 <= num && num <= 3.5) -> R.color.hold_color
            (3.5 <= num && num <= 4.5) -> R.color.sell_color
            (4.5 <= num && num <= 5.0) -> R.color.strong_sell_color
            else -> 0
        }
    }catch (ex: Exception){
        0
    }


    fun getMeanTextBkgColor(): Int = try{
        val num = getRecoMean().toDouble()
        // Same bands and tie-breaking as getMeanTextColor, picking the background resource
        // instead.
        when{
            (1.0 <= num && num <= 1.5) -> R.color.strong_buy_bkg_color
            (1.5 <= num && num <= 2.5) -> R.color.buy_bkg_color
            (2.5 <= num && num <= 3.5) -> R.color.hold_bkg_color
            (3.5 <= num && num <= 4.5) -> R.color.sell_bkg_color
            (4.5 <= num && num <= 5.0) -> R.color.strong_sell_bkg_color
            else -> 0
        }
    }catch (ex: Exception){
        ex.printStackTrace()
        0
    }

    // Property forms of the getters above, as the recommendation screens read them.
    val recoInstance: String @JvmName("recoInstance") get() = getRecoInstance()
    val recoMeanText: String @JvmName("recoMeanText") get() = getRecoMeanText()
    val recentReco: List<NewsItem>? @JvmName("recentReco") get() = getRecentReco()
    val recoMean: Float @JvmName("recoMean") get() = getRecoMean()
    val numberOfRecommendation: Int @JvmName("numberOfRecommendation") get() = getNumberOfRecommendation()
    val meanTextColor: Int @JvmName("meanTextColor") get() = getMeanTextColor()
    val meanTextBkgColor: Int @JvmName("meanTextBkgColor") get() = getMeanTextBkgColor()
}
