/*
 * Builds the rows of a prime listing from a section's news list. addNewsObject keeps only
 * NewsItemNew entries and stamps each with analytics fields through setGAParams. It then picks a
 * view template from the item's layout code and appends an AdapterParam, pairing the item with
 * that view, to the inherited mArrListAdapterParam. Items with layout "3" share a countdown per
 * layoutId that decides which divider each one draws. initView sets a NewsClickListener once the
 * parent setup has run.
 */
package com.et.market.prime.views

import android.content.Context
import com.et.market.article.models.PrimeHomeListingDivider
import com.et.market.interfaces.NewsClickListener
import com.et.market.models.NewsItemNew
import com.et.market.models.SectionItem
import com.et.market.util.ViewTemplate
import com.obbenor.recyclerview.AdapterParam

class PrimeListRecyclerView(context: Context, item: SectionItem, viewClass: Class<*>) :
    PrimeHomeRecyclerView(context, item, viewClass) {
    /**
     * The label is the 1-based position, a dash and wu. Position 0 with wu "x" gives "1 - x", and
     * a null or empty wu gives "1 - ".
     */
    private fun setGAParams(nin: NewsItemNew, sectionName: String?, position: Int) {
        nin.gaSectionName = sectionName
        nin.parentSectionName = mNavigationControl.parentSection
        val wu = if (!nin.wu.isNullOrEmpty())
            nin.wu
        else ""
        nin.newsGALabel = "${position + 1} - $wu"
    }

    override fun addNewsObject(
        sectionName: String?,
        list: ArrayList<*>?,
        title: String?,
        index: Int,
        flag: Boolean,
        extra: String?
    ) {
        // Insertion-ordered count of the layout "3" items left for each layoutId. It is filled
        // before the main loop and counted down inside it.
        val layoutCountMap = LinkedHashMap<String, Int>()
        list?.takeIf { it.isNotEmpty() }?.let {
            val filteredList: List<NewsItemNew> = it.filterIsInstance<NewsItemNew>()
            val filteredList1 = filteredList.filter { it.layout == "3" }
            // Count the small-layout items per layout id so the last one of each group gets a section divider
            filteredList1.forEach { new ->
                val layoutId = new.layoutId
                val count = layoutCountMap[layoutId]?.plus(1) ?: 1
                layoutCountMap[layoutId] = count
            }
            // gaIndex counts only NewsItemNew entries, so objects of other types do not shift the
            // analytics positions. A null or empty list adds no rows.
            filteredList.forEachIndexed { gaIndex, newsItemNew ->
                prepareNewsCollection(newsItemNew)
                setGAParams(newsItemNew, sectionName, gaIndex)
                val template = when (newsItemNew.layout) {
                    "1" -> {
                        ViewTemplate.PRIME_PLUS_HERO_TOP_NEWS
                    }

                    "2" -> {
                        if (!newsItemNew.theme.isNullOrBlank()) {
                            ViewTemplate.PRIME_PLUS_NORMAL_TOP_NEWS_WITH_THEME
                        } else {
                            ViewTemplate.PRIME_PLUS_NORMAL_TOP_NEWS
                        }
                    }

                    "3" -> {
                        // Every layout "3" item was counted above, so the entry exists here. With
                        // three items sharing a layoutId, the count goes 2, 1, 0, so the first two
                        // get ITEM_DIVIDER and the third gets SECTION_DIVIDER.
                        layoutCountMap[newsItemNew.layoutId] = layoutCountMap[newsItemNew.layoutId]!! - 1
                        newsItemNew.dividerType = if (layoutCountMap[newsItemNew.layoutId] != 0) PrimeHomeListingDivider.ITEM_DIVIDER else PrimeHomeListingDivider.SECTION_DIVIDER

                        ViewTemplate.PRIME_PLUS_SMALL_TOP_NEWS
                    }

                    else -> {
                        ViewTemplate.NEWS
                    }
                }
                var view = getItemView(template)
                // The big-image flag overrides the template picked above, and the theme decides
                // between the plain and the themed big-image view.
                if (newsItemNew.isBigImageEnabled) {
                    view = if (newsItemNew.theme.isNullOrEmpty()) {
                        getItemView(ViewTemplate.PRIME_PLUS_BIG_IMAGE)
                    } else {
                        getItemView(ViewTemplate.PRIME_PLUS_BIG_THEME_IMAGE)
                    }
                }
                mAdapterParam = AdapterParam(newsItemNew, view).apply {
                    setColumnCount(1)
                }
                mArrListAdapterParam.add(mAdapterParam)
            }
        }


    }

    override fun initView() {
        super.initView()
        newsClickListener = NewsClickListener(context, mNavigationControl, null)
    }

}
