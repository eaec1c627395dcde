/*
 * Builds the rows of a sectioned home listing: each handler override receives one section's item
 * group and adds adapter params to the inherited row list shown by the row adapter. A section
 * usually gets a heading row, then one row per item, with the item view chosen from the item's
 * flags, layout code or theme. Items are also given analytics labels and divider types, and they
 * join a shared collection list. The popular-with-readers section is filled later from an
 * activity-scoped view model: the first call records the current row count, requests the data and
 * inserts the rows at that point when they arrive. Later calls rebuild the section from the cached
 * response. getItemView reads a listener that initView creates, so no handler may build rows
 * before initView has run.
 */
package com.et.market.prime.views

import android.content.Context
import android.text.TextUtils
import android.util.Log

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.et.market.activities.BaseActivity
import com.et.market.article.helper.StoryBaseFragmentHelper
import com.et.market.article.models.PopularStoriesResponse
import com.et.market.article.models.PrimeHomeListingDivider
import com.et.market.article.view.itemview.BasePrimeHomeRecyclerItemView
import com.et.market.article.viewmodel.StoryItemsViewModel
import com.et.market.feed.RootFeedManager
import com.et.market.interfaces.NewsClickListener
import com.et.market.models.NewsItemNew
import com.et.market.models.NewsItemsNew
import com.et.market.models.SectionItem
import com.et.market.util.ViewTemplate
import com.et.market.views.MultiListWrapperView
import com.et.market.views.itemviews.BaseItemViewNew
import com.ixbevan.services.Util
import com.google.android.gms.common.util.CollectionUtils
import com.obbenor.recyclerview.AdapterParam

/**
 * The context must be a BaseActivity, because init casts it to reach the activity's
 * ViewModelProvider.
 */
open class PrimeHomeRecyclerView(context: Context?, item: SectionItem?, clazz: Class<*>?) : MultiListWrapperView(context, item, clazz) {

    /**
     * It comes from the activity's provider, so every view in the same activity shares this
     * instance and its popular-with-readers live data.
     */
    private val storyItemsViewModel: StoryItemsViewModel;
    /**
     * Set only by the observer, and only when a response has a non-empty recos list. Once it is
     * set, handlePrimePopularWithReaders builds rows from it synchronously instead of fetching
     * again.
     */
    private var popularStoriesResponse: PopularStoriesResponse? = null
    /**
     * Built on first use with the navigation control as it stands at that moment. It throws if the
     * context is null.
     */
    val helper: StoryBaseFragmentHelper by lazy {
        StoryBaseFragmentHelper(
            context!!,
            mNavigationControl
        )
    }
    /**
     * Assigned in initView and read by getItemView, so reading it any earlier throws.
     */
    lateinit var newsClickListener: NewsClickListener

    init {
        storyItemsViewModel =
            ViewModelProvider(context as BaseActivity).get(StoryItemsViewModel::class.java)
    }

    /**
     * The insertion point is taken before the request, so rows that arrive later land where this
     * section was reached, even if other sections were appended meanwhile. For example, with 12
     * rows already built, the heading goes at 12 and the items go at 13, 14 and so on.
     */
    private fun fetchPopularStories(item: NewsItemsNew?) {
        val position: Int = mArrListAdapterParam.size
        // The stored uuid preference is appended directly to the popular-with-readers base URL,
        // with no separator.
        val popularAPIUrl: String =
            RootFeedManager.getInstance().popularWithReadersHomeApi + Util.getStringPrefrences(
                mContext,
                "prefernce_uuid"
            )

        // The shared live data may already hold a value from an earlier request, which is
        // delivered as soon as the observer is added. A held response is reused without a new
        // request, but a held null (an earlier failure) is stale, since a fresh request follows.
        val previousValue = storyItemsViewModel.getPopularWithReadersLiveData().value
        // The request is started after the held value was read above, so the check below compares
        // against the state from before this request.
        storyItemsViewModel.fetchPopularStories(popularAPIUrl)
        storyItemsViewModel.getPopularWithReadersLiveData()
            .observe(mContext as LifecycleOwner, object : Observer<PopularStoriesResponse?> {
                // Lets the held null be skipped only once, so a second null is treated as this
                // request's result.
                private var previousSkipped = false
                override fun onChanged(t: PopularStoriesResponse?) {
                    // Example: an earlier failure left null in the live data. Observing delivers
                    // that null at once and it is skipped. The next posting, from this request, is
                    // then handled.
                    if (!previousSkipped && previousValue == null && t == null) {
                        previousSkipped = true
                        return
                    }
                    // A null response or an empty list adds no rows and falls through to the
                    // removal below.
                    if (t != null && !CollectionUtils.isEmpty(t.recosList)) {
                        if (!CollectionUtils.isEmpty(t.recosList)) {
                            // Caching the response here means a later
                            // handlePrimePopularWithReaders call skips the fetch.
                            popularStoriesResponse = t
                            val newsItem: ArrayList<NewsItemNew?> =
                                ArrayList(
                                    helper.convertToNewsItems(
                                        popularStoriesResponse!!.recosList.toList(),
                                        null
                                    )
                                )
                            // Replaces the group's items with the converted ones, so that
                            // handleSectionNews builds its rows from them.
                            item?.setNewsItems(newsItem)
                            handleSectionNews(item, position)
                            // The adapter already holds the list, so inserted rows only appear
                            // after this refresh.
                            mMultiItemRowAdapter.notifyDatasetChanged()
                        }
                    }
                    // The observer removes itself after the first value it acts on, empty or not, so
                    // later postings to the shared live data never insert this section a second time.
                    storyItemsViewModel.getPopularWithReadersLiveData().removeObserver(this)
                }
            })
    }

    /**
     * When i is -1, rows are appended at the end instead of inserted. position is incremented
     * before each item is inserted, so items follow the heading in order: from i = 5, the heading
     * goes at 5 and three items go at 6, 7 and 8. A group with no items adds nothing.
     */
    private fun handleSectionNews(nin: NewsItemsNew?, i: Int) {
        var position = i
        if (i == -1) {
            position = mArrListAdapterParam.size
        }
        val collection = nin!!.getArrlistItem()
        if (collection == null || collection.isEmpty()) {
            return
        }
        // Items join the shared collection before their rows are built, so each one carries the
        // collection as it stands after the whole group is added.
        prepareNewsCollection(nin)

        val headerView: BaseItemViewNew? =
            getItemView(ViewTemplate.PRIME_LISTING_SECTION_NEWS_LEFT_ALIGNED_HEADING)
        if (headerView != null) {
            mAdapterParam = AdapterParam(
                nin.getSectionName(),
                headerView
            )
            mAdapterParam!!.setNumOfColumn(1)
            mArrListAdapterParam.add(position, mAdapterParam)
        }

        val list = nin.getArrlistItem()
        for ((index, i1) in list!!.withIndex()) {
            val n1 = i1
            Log.e("Testing", nin.getSectionName())
            // The group's section name is copied onto every item for analytics, and the parent
            // section comes from the navigation control.
            n1.setSectionName(nin.getSectionName())
            n1.setGaSectionName(nin.getSectionName())
            n1.setParentSectionName(mNavigationControl.parentSection)
            val label: String? = if (!TextUtils.isEmpty(
                    n1.getWu()
                )
            ) n1.getWu() else ""
            // Labels are 1-based. The third item with wu "abc" gets "3 - abc", and an empty wu
            // gives "3 - ".
            n1.setNewsGALabel(((index + 1).toString() + " - " + label))
            // On the last item, a group whose template equals "Readers" (ignoring case) gets a
            // plain section divider, while any other group gets the view-all divider.
            if (index == nin.getArrlistItem().lastIndex) {

                if (nin.getTemplate().toString().equals(
                        "Readers", true
                    )
                )
                    n1.setDividerType(PrimeHomeListingDivider.SECTION_DIVIDER)
                else
                    n1.setDividerType(PrimeHomeListingDivider.VIEW_ALL_SECTION_DIVIDER)
            } else {
                n1.setDividerType(PrimeHomeListingDivider.ITEM_DIVIDER)
            }
            val itemView: BaseItemViewNew?
            if (n1.isBigImageEnabled()) {
                val theme = n1.getTheme()
                if (theme != null && !theme.isEmpty() && (theme.toString()
                        .equals("pink", false) || theme.toString()
                        .equals("grey", false))
                ) {
                    itemView = getItemView(ViewTemplate.PRIME_PLUS_BIG_THEME_IMAGE)
                } else {
                    itemView = getItemView(ViewTemplate.PRIME_PLUS_BIG_IMAGE)
                }
            } else {
                itemView = getItemView(ViewTemplate.PRIME_PLUS_SMALL_TOP_NEWS)
            }
            // Only the last item carries the section URL, and only when that URL is non-empty and
            // the group's handle-su flag is "1".
            if (nin.getArrlistItem() != null && index == nin.getArrlistItem().lastIndex) {
                if (nin.getSectionUrl() != null && !nin.getSectionUrl()
                        .isEmpty() && "1" == nin.getHandleSu()
                ) {
                    n1?.setSectionUrl(nin.getSectionUrl())
                }
            }
            // If the template yields no view, the item gets no row, but it keeps the labels above
            // and stays in the shared collection.
            if (itemView != null) {
                mAdapterParam = AdapterParam(n1, itemView)
                mAdapterParam!!.setNumOfColumn(1)
                position++
                mArrListAdapterParam.add(position, mAdapterParam)
            }
        }
    }

    /**
     * Each item is added to the inherited collection in order and given that same list. Across
     * sections, the list grows in the order the sections are handled.
     */
    private fun prepareNewsCollection(nin: NewsItemsNew) {
        val list = nin.getArrlistItem()

        list.onEach {
            mArrayListNewsWebSlideItem.add(it)
            it.setNewsCollection(mArrayListNewsWebSlideItem)
        }
    }

    /**
     * Single-item form of the method above; a null item is ignored.
     */
    fun prepareNewsCollection(nin: NewsItemNew?) {
        if (nin != null) {
            mArrayListNewsWebSlideItem.add(nin)
            nin.setNewsCollection(mArrayListNewsWebSlideItem)
        }
    }

    /**
     * The label format matches handleSectionNews: the 1-based index, " - ", then the wu value or
     * an empty string.
     */
    private fun setGAParams(nin: NewsItemNew, sectionName: String, index: Int) {
        nin.setGaSectionName(sectionName)
        nin.setParentSectionName(mNavigationControl.getParentSection())
        val label: String? =
            if (!TextUtils.isEmpty(nin.getWu())) nin.getWu() else ""
        nin.setNewsGALabel(((index + 1).toString() + " - " + label))
    }

    /**
     * Reports that this listing has no top ad.
     */
    override fun isTopAdEnabled(): Boolean {
        return false
    }

    /**
     * Reports that no item view here is an ad item view.
     */
    override fun isAdItemView(): Boolean {
        return false
    }

    /**
     * Every template lookup in this class passes through here. Prime item views receive the shared
     * click listener, and every view is tagged with the ET_PRIME list type.
     */
    override fun getItemView(template: ViewTemplate?): BaseItemViewNew {
        val itemView: BaseItemViewNew = super.getItemView(template)
        if (itemView is BasePrimeHomeRecyclerItemView) {
            (itemView as BasePrimeHomeRecyclerItemView).newsClickListener = newsClickListener
        }

        itemView?.listType = BaseItemViewNew.LIST_TYPE.ET_PRIME
        return itemView
    }

    /**
     * Adds one row that carries the whole group, appended after whatever the base handler adds.
     */
    override fun handlePrimeEsteemedReaders(nin: NewsItemsNew?) {
        super.handlePrimeEsteemedReaders(nin)
        val itemView: BaseItemViewNew? =
            getItemView(ViewTemplate.PRIME_LISTING_ESTEEMED_READERS)
        mAdapterParam = AdapterParam(nin, itemView)
        mAdapterParam!!.setNumOfColumn(1)
        mArrListAdapterParam.add(mAdapterParam)
    }

    /**
     * Rows here are always appended. The heading uses the image-header template, and the big-image
     * choice ignores theme.
     */
    override fun handlePrimePlus(nin: NewsItemsNew?) {
        prepareNewsCollection(nin!!)
        super.handlePrimePlus(nin)
        val list = nin?.getArrlistItem()

        var itemView: BaseItemViewNew?
        itemView = getItemView(ViewTemplate.PRIME_PLUS_IMAGE_HEADER)
        if (itemView != null) {
            mAdapterParam = AdapterParam(
                nin.getSectionName(),
                itemView
            )
            mAdapterParam!!.setNumOfColumn(1)
            mArrListAdapterParam.add(mAdapterParam)
        }
        for ((index, i1) in list!!.withIndex()) {
            val n1 = i1!!
            n1.setSectionName(nin.getSectionName())
            n1.setGaSectionName(nin.getSectionName())
            setGAParams(n1, nin.getSectionName(), index)
            // The last item gets the view-all divider, and all earlier items get item dividers.
            if (index == nin.getArrlistItem().size - 1) {
                n1.setDividerType(PrimeHomeListingDivider.VIEW_ALL_SECTION_DIVIDER)
            } else {
                n1.setDividerType(PrimeHomeListingDivider.ITEM_DIVIDER)
            }

            if (n1.isBigImageEnabled()) {
                itemView = getItemView(ViewTemplate.PRIME_PLUS_BIG_IMAGE)
            } else {
                itemView = getItemView(ViewTemplate.PRIME_PLUS_SMALL_TOP_NEWS)
            }
            if (nin.getArrlistItem() != null && index == nin.getArrlistItem().lastIndex) {
                // Unlike handleSectionNews, this sets the section URL on the last item without
                // checking the handle-su flag.
                if (nin.getSectionUrl() != null && !nin.getSectionUrl().isEmpty()) {
                    n1?.setSectionUrl(nin.getSectionUrl())
                }
            }
            if (itemView != null) {
                mAdapterParam = AdapterParam(n1, itemView)
                mAdapterParam!!.setNumOfColumn(1)
                mArrListAdapterParam.add(mAdapterParam)
            }
        }
    }

    /**
     * On the first call, rows are added asynchronously at the current position. When a cached
     * non-empty response exists, they are converted and appended at once.
     */
    override fun handlePrimePopularWithReaders(nin: NewsItemsNew?) {
        super.handlePrimePopularWithReaders(nin)
        if (popularStoriesResponse == null) {
            fetchPopularStories(nin)
        } else if (popularStoriesResponse != null && popularStoriesResponse!!.recosList != null && popularStoriesResponse!!.recosList.isNotEmpty()) {
            val newsItem: ArrayList<NewsItemNew?> =
                ArrayList(
                    helper.convertToNewsItems(
                        popularStoriesResponse!!.recosList.toList(),
                        null
                    )
                )
            nin?.setNewsItems(newsItem)
            handleSectionNews(nin, -1)
            mMultiItemRowAdapter.notifyDatasetChanged()
        }
    }

    override fun handlePrimeSectionNews(n: NewsItemsNew?) {
        super.handlePrimeSectionNews(n)
        // Section news rows are always appended at the end.
        handleSectionNews(n, -1)
    }

    /**
     * Items get analytics labels but no rows of their own. After a heading, a single
     * top-categories row carries the whole group.
     */
    override fun handlePrimeTopCategories(nin: NewsItemsNew?) {
        super.handlePrimeTopCategories(nin)
        prepareNewsCollection(nin!!)

        nin?.getArrlistItem()?.let {
            if (it.isNotEmpty()) {
                var i = 0
                for (n1 in it) {
                    setGAParams(n1, nin.getSectionName(), i)
                    i++
                }
            }
        }


        val headerView: BaseItemViewNew? =
            getItemView(ViewTemplate.PRIME_LISTING_SECTION_NEWS_LEFT_ALIGNED_HEADING)
        if (headerView != null) {
            mAdapterParam = AdapterParam(
                nin.getSectionName(),
                headerView
            )
            mAdapterParam!!.setNumOfColumn(1)
            mArrListAdapterParam.add(mAdapterParam)
        }

        mAdapterParam = AdapterParam(nin, getItemView(ViewTemplate.PRIME_LISTING_TOP_CATEGORIES))
        mAdapterParam!!.setNumOfColumn(1)
        mArrListAdapterParam.add(mAdapterParam)
    }


    /**
     * The layout code picks the template: "1" gives hero, "2" gives normal (themed when the theme
     * is not blank), "3" gives small with counted dividers, and anything else gives the generic
     * news view.
     */
    override fun handlePrimeTopNews(n: NewsItemsNew?) {
        super.handlePrimeTopNews(n)
        showGroupSubscriptionStickyView(n!!)
        prepareNewsCollection(n)
        val list = n!!.getArrlistItem()
        // count of layout "3" items per layoutId, so the last one of each group gets a section divider
        var itemsList: MutableMap<String?, Int?> = linkedMapOf<String?, Int?>()
        // Example: layout "3" items with layoutIds A, A and B give the counts A=2 and B=1. In the
        // loop, the first A drops to 1 and gets an item divider, while the second A and the B both
        // reach 0 and get section dividers.
        val groupBList = list.filter { it.getLayout() == "3" }
        for (m in groupBList) {
            val value = itemsList[m.layoutId]?.plus(1) ?: 1
            itemsList[m.layoutId!!] = value
        }
        var i = 0
        for (n1 in list!!) {
            setGAParams(n1!!, n.getSectionName(), i)
            // The group's grid type is copied onto each item.
            n1?.setGridTypeSection(n.gridType)
            var itemView: BaseItemViewNew?
            when (n1?.getLayout()) {
                "1" -> {
                    itemView = getItemView(ViewTemplate.PRIME_PLUS_HERO_TOP_NEWS)
                }
                "2" -> {
                    if (n1.getTheme() == null || n1.getTheme().isBlank()) {
                        itemView = getItemView(ViewTemplate.PRIME_PLUS_NORMAL_TOP_NEWS)
                    } else {
                        itemView = getItemView(ViewTemplate.PRIME_PLUS_NORMAL_TOP_NEWS_WITH_THEME)

                    }
                }
                "3" -> {
                    // Decrementing as items are met means the item that brings its layoutId's
                    // count to zero is the last of that group, even when groups interleave.
                    itemsList[n1.layoutId] = itemsList[n1.layoutId]!! - 1
                    if (itemsList[n1.layoutId]!! == 0)
                        n1.dividerType = PrimeHomeListingDivider.SECTION_DIVIDER
                    else
                        n1.dividerType = PrimeHomeListingDivider.ITEM_DIVIDER
                    itemView = getItemView(ViewTemplate.PRIME_PLUS_SMALL_TOP_NEWS)
                }
                else -> {
                    itemView = getItemView(ViewTemplate.NEWS)

                }
            }

            if (itemView != null) {
                mAdapterParam = AdapterParam(n1, itemView)
                mAdapterParam!!.setNumOfColumn(1)
                mArrListAdapterParam.add(mAdapterParam)
            }
            i++
        }
    }


    /**
     * The heading text is "template,sectionName" when a template is present, otherwise just the
     * section name. It is followed by one row for the whole writers group.
     */
    override fun handlePrimeWriters(nin: NewsItemsNew?) {
        super.handlePrimeWriters(nin)
        val headerView: BaseItemViewNew? =
            getItemView(ViewTemplate.PRIME_LISTING_SECTION_NEWS_LEFT_ALIGNED_HEADING)
        if (headerView != null) {
            mAdapterParam = AdapterParam(
                if (nin!!.getTemplate() != null && !nin.getTemplate().isEmpty()) nin.getTemplate() + "," + nin.getSectionName() else nin.getSectionName(),
                headerView
            )
            mAdapterParam!!.setNumOfColumn(1)
            mArrListAdapterParam.add(mAdapterParam)
        }

        mAdapterParam = AdapterParam(nin, getItemView(ViewTemplate.PRIME_WRITERS_ON_PANEL))
        mAdapterParam!!.setNumOfColumn(1)
        mArrListAdapterParam.add(mAdapterParam)
    }

    private fun showGroupSubscriptionStickyView(n: NewsItemsNew) {

    }

    /**
     * The listener is created after the base setup, and every later getItemView call reads it.
     */
    override fun initView() {
        super.initView()
        newsClickListener = NewsClickListener(context, mNavigationControl, null)
    }

}
