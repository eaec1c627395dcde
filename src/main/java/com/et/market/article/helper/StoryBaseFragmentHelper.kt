/*
 * Builds RecyclerView adapter entries for story lists on the article page. convertToNewsItems
 * turns recommendation records into NewsItemNew objects linked through a shared collection.
 * handleSectionNews appends a section header, then one entry per news item, each paired with an
 * item view chosen through TemplateUtil by image size and theme. Every view gets this helper's
 * NavigationControl and the ARTICLESHOW list type.
 */
package com.et.market.article.helper

import android.content.Context
import android.text.TextUtils
import com.et.market.R
import com.et.market.analytics.AnalyticsUtil
import com.et.market.article.models.PrimeHomeListingDivider
import com.et.market.article.models.Recos
import com.et.market.article.view.itemview.BasePrimeHomeRecyclerItemView
import com.et.market.interfaces.NewsClickListener
import com.et.market.models.BusinessObjectNew
import com.et.market.models.NavigationControl
import com.et.market.models.NewsItemNew
import com.et.market.util.TemplateUtil
import com.et.market.util.ViewTemplate
import com.et.market.views.itemviews.BaseItemViewNew
import com.obbenor.recyclerview.AdapterParams
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking

class StoryBaseFragmentHelper(var context: Context, var mNavigationControl: NavigationControl?) {
    private val mTemplateUtil: TemplateUtil = TemplateUtil(context)
    /**
     * Overwritten for each entry handleSectionNews adds, so after a call it refers to the last
     * entry added.
     */
    var mAdapterParam: AdapterParams? = null


    /**
     * The non-null cast throws if TemplateUtil returns null or another type. Prime home item views
     * additionally get a NewsClickListener built from this helper's context and navigation
     * control.
     */
    private fun getItemView(template: ViewTemplate): BaseItemViewNew? {
        val baseItemViewNew = mTemplateUtil.getItemViewByTemplate(template) as BaseItemViewNew
        baseItemViewNew?.apply {
            setNavigationControl(this@StoryBaseFragmentHelper.mNavigationControl)
            setListType(BaseItemViewNew.LIST_TYPE.ARTICLESHOW)
            (this as? BasePrimeHomeRecyclerItemView)?.apply {
                newsClickListener =
                    NewsClickListener(
                        this@StoryBaseFragmentHelper.context,
                        this@StoryBaseFragmentHelper.mNavigationControl,
                        this
                    )
                
            }
        }
        return baseItemViewNew
    }


    /**
     * Adds each item to the shared collection and points the item at that same list, so after the
     * loop every item references one list holding all of them in order.
     */
    internal fun prepareNewsCollection(
        newsItemsCollection: ArrayList<BusinessObjectNew>,
        newsItems: List<NewsItemNew>
    ) {
        for (newsItem in newsItems) {
            newsItemsCollection.add(newsItem)
            newsItem.setNewsCollection(newsItemsCollection)
        }
    }

    /**
     * runBlocking makes the call synchronous: the caller's thread waits while the mapping runs on
     * Dispatchers.Default, so calling it from the main thread blocks that thread until the mapping
     * completes.
     */
    fun convertToNewsItems(recoList: List<Recos>, id: String?): List<NewsItemNew> = runBlocking {
        return@runBlocking CoroutineScope(Dispatchers.Default + SupervisorJob()).async {
            val list = ArrayList<NewsItemNew>()
            // Drops the recommendation whose msid equals id, i.e. the current story. A null id
            // removes only records whose msid is also null.
            val filteredRecos = recoList.filterNot {
                it.msid == id
            }
            filteredRecos.forEach {
                val recoNews = NewsItemNew()
                recoNews.id = it.msid
                // The byline is set only when auname is non-empty and is not "UNKNOWN" in any
                // letter case.
                if ((it.auname.isNullOrEmpty()).not() && it.auname.equals("UNKNOWN", ignoreCase = true).not())
                    recoNews.setBl(it.auname)
                recoNews.sectionName = (it.subsec3)
                recoNews.wu = (it.webUrl)
                recoNews.im = (it.imageUrl)
                recoNews.syn = (it.synopsis)
                recoNews.hl = (it.subject)
                recoNews.minRead = (it.duration)
                recoNews.ga = (it.gaUrl)
                // isPrime receives the string "true" or "false" for ET-Premium, while primePlus
                // receives a Boolean for ET-Prime; both comparisons ignore case.
                recoNews.setIsPrime((it.type.equals("ET-Premium", ignoreCase = true)).toString())
                recoNews.setPrimePlus((it.type.equals("ET-Prime", ignoreCase = true)))
                recoNews.setBig("0")

                list.add(recoNews)
            }

            // The collection is local, yet each returned item keeps a reference to it.
            val newsItemsCollection = ArrayList<BusinessObjectNew>()
            prepareNewsCollection(newsItemsCollection, list)
            return@async list
        }.await()
    }


    /**
     * Mutates each item as it goes: section name, GA fields, divider type and, on the last item,
     * the view-more URL. Entries are appended in order: header first, then the items in list
     * order.
     */
    fun handleSectionNews(
        sectionName: String,
        mArrListAdapterParam: ArrayList<AdapterParams>,
        itemList: ArrayList<NewsItemNew>,
        sectionUrl: String
    ) {
        (getItemView(ViewTemplate.PRIME_LISTING_SECTION_NEWS_LEFT_ALIGNED_HEADING))?.let {
            val sectionHeader =
                AdapterParams(sectionName, it)
            sectionHeader.setSpanSize(1)
            mArrListAdapterParam.add(sectionHeader)
        }

        val itemCount = itemList.size

        for ((index, newsItem) in itemList.withIndex()) {

            newsItem.setSectionName(sectionName)
            // GA fields are set only once: an item that already has a GA section name keeps its ga
            // value, so a repeated call does not stack the index prefix. For example, the third
            // item gets "3 - " followed by the value from AnalyticsUtil.
            if (TextUtils.isEmpty(newsItem.getGaSectionName())) {
                newsItem.setGaSectionName(sectionName)
                newsItem.ga = "${index + 1} - ${AnalyticsUtil.getGaFromNewsItem(newsItem)}"
            }
            // For the popular-with-readers section the last item gets a section divider; that name
            // is compared with the localized string, ignoring case. The last item of any other
            // section gets a view-all divider, and earlier items get an item divider. With one
            // item, index 0 is also the last.
            newsItem.dividerType = (when (index) {
                itemCount - 1 -> when (sectionName.equals(
                    context.getString(R.string.popular_with_readers),
                    ignoreCase = true
                )) {
                    true -> PrimeHomeListingDivider.SECTION_DIVIDER
                    else -> PrimeHomeListingDivider.VIEW_ALL_SECTION_DIVIDER
                }
                else -> PrimeHomeListingDivider.ITEM_DIVIDER
            })

            // Big-image items use the themed template only for theme "pink" or "grey", matched
            // with exact case. Other big-image items use the plain big template, and the rest use
            // the small template.
            val baseItemView =
                ((if (newsItem.isBigImageEnabled) {
                    if ((newsItem.getTheme().isNullOrEmpty()).not() &&
                        (newsItem.getTheme().equals("pink") || newsItem.getTheme().equals("grey")))
                        getItemView(ViewTemplate.PRIME_PLUS_BIG_THEME_IMAGE)
                    else
                        getItemView(ViewTemplate.PRIME_PLUS_BIG_IMAGE)
                } else {
                    getItemView(ViewTemplate.PRIME_PLUS_SMALL_TOP_NEWS)
                }))

            // set the view more section url to the last secondary item
            if (index == itemCount - 1 && sectionUrl.isNotEmpty()) {

                newsItem.setSectionUrl(sectionUrl)
            }

            // When no view is produced the item gets no entry, though its section name, GA and
            // divider changes stay on the item.
            baseItemView?.let {
                mAdapterParam = AdapterParams(newsItem, it)
                mAdapterParam!!.setSpanSize(1)

                // add the item to the list so that it can be sent to the adapter
                mArrListAdapterParam.add(mAdapterParam!!)
            }
        }
    }

}
