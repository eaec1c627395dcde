/*
 * Renders a home-feed crypto widget: a header with a "see more" link and a logo, a list of news
 * rows, and a horizontally scrolling strip of benchmark cards. onGetViewCalled takes the holder
 * that onCreateHolder stored as a tag on the item view. loadData then renders MultiNewsItems
 * already in the feed, or fetches them with Retrofit first. populateCryptoNews builds news rows
 * into llParent, and for a "crypto_widget" entry it fetches benchmarks; that result flows through
 * populateHorizontalView and prepareAdapterParams into a MultiItemRowAdapter. The holder, the
 * shared news collection, the recycler and the adapter live in fields reused across binds, and
 * clicks are routed through onClick to either the more-items listener or a template-specific
 * destination.
 */
package com.et.market.views.itemviews

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.et.market.R
import com.et.market.activities.BaseActivity
import com.et.market.activities.FragmentContainerActivity
import com.et.market.activities.VideoViewActivity
import com.et.market.analytics.AnalyticsTracker
import com.et.market.analytics.GADimensions
import com.et.market.article.view.NewStoryPageFragment
import com.et.market.custom.control.CustomImageView
import com.et.market.feed.RootFeedManager
import com.et.market.fragments.BaseFragment
import com.et.market.fragments.CustomWebViewFragment
import com.et.market.fragments.HomeFragmentNew
import com.et.market.fragments.ShowCaseFragment
import com.et.market.fragments.StoryPageFragmentNew
import com.et.market.managers.Interfaces
import com.et.market.models.CryptoBenchMarkItems
import com.et.market.models.HomeNewsItemList
import com.et.market.models.MultiNewsItems
import com.et.market.models.NewsItemNew
import com.et.market.models.Searchresult
import com.et.market.models.SectionItem
import com.et.market.retrofit.ApiClient
import com.et.market.util.Utils
import com.et.market.views.BaseViewHolder
import com.obbenor.recyclerview.AdapterParams
import com.obbenor.recyclerview.MultiItemRecycleView
import com.obbenor.recyclerview.MultiItemRowAdapter

import java.util.ArrayList
import java.util.HashMap

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * One instance rebinds to different item views; its fields carry state from one bind to the next.
 * isMultiTypedItem returns true, and init fixes the layout id.
 */
class HomeCryptoCornerView(context: Context?) : BaseItemViewNew(context) {
    /**
     * Replaced on every onGetViewCalled. Because all access goes through safe calls, any work done
     * while it is null is skipped, including work from network callbacks that arrive late.
     */
    private var mViewHolder: ThisViewHolder? = null
    private val mLayoutId: Int
    /**
     * Created lazily by populateHorizontalView and then kept, so later benchmark loads reuse the
     * same recycler and its configuration.
     */
    private var mMultiItemRecycleView: MultiItemRecycleView? = null
    /**
     * populateHorizontalView uses null here to choose between building the adapter and only
     * calling notifyDataSetChanged after prepareAdapterParams has refilled the parameter list.
     */
    private var mMultiItemRowAdapter: MultiItemRowAdapter? = null
    private var header: String? = null
    private var mAdapterParam: AdapterParams? = null
    /**
     * Cleared and refilled in place rather than replaced, so the same list object survives across
     * loads.
     */
    private var mArrListAdapterParam: ArrayList<AdapterParams>? = null
    /**
     * Holds only the entries whose template matches "News" ignoring case. It is assigned as
     * newsCollection on every rendered row, so all rows share this one list, and each
     * populateCryptoNews changes what earlier rows see.
     */
    private val mArrayListNewsWebSlideItem: ArrayList<NewsItemNew> = ArrayList<NewsItemNew>()

    /**
     * Copied from the wu of the crypto_widget entry and read only when the logo is tapped. It
     * therefore holds whatever the latest populateCryptoNews set, and stays empty before that.
     */
    private var logoClickUrl  = ""
    private var onMoreItemsClickedListener: Interfaces.OnMoreItemsClickedListener? = null

    /**
     * Does nothing for a null url. On a response with a body, it passes searchresult to
     * populateHorizontalView; failures and empty bodies leave the strip as it was.
     */
    private fun fetchCryptoBenchMarks(url: String?, errMsg: String?) {
        if (url != null) {
            ApiClient.getClient().getCryptoBenchMarkItems(url)
                .enqueue(object : Callback<CryptoBenchMarkItems> {
                    override fun onResponse(
                        call: Call<CryptoBenchMarkItems>,
                        response: Response<CryptoBenchMarkItems>
                    ) {
                        if (response.body() != null && response.body() != null) {
                            // Runs when the response arrives, possibly after this view has been
                            // rebound, so it updates whichever holder mViewHolder points to at
                            // that moment.
                            populateHorizontalView(response.body()?.searchresult)
                        }
                    }

                    override fun onFailure(call: Call<CryptoBenchMarkItems>, t: Throwable) {}
                })
        }
    }

    /**
     * A null body changes nothing. A non-empty list is rendered by populateCryptoNews, and an
     * empty one swaps the content for the error view.
     */
    private fun fetchCryptoNewsData(url: String, errorMsg: String) {
        ApiClient.getClient().getCryptoNews(url).enqueue(object : Callback<MultiNewsItems> {
            override fun onResponse(
                call: Call<MultiNewsItems>,
                response: Response<MultiNewsItems>
            ) {
                response.body()?.run {
                    if (arrlistItem?.isNotEmpty() == true) {
                        mViewHolder?.cryptoRecycler?.visibility = View.VISIBLE
                        populateCryptoNews(response.body(), errorMsg)
                    } else {
                        // llParent is shown and cleared before the error view is added, so exactly
                        // one error view remains while the benchmark strip is hidden.
                        mViewHolder?.llParent?.visibility = View.VISIBLE
                        mViewHolder?.llParent?.removeAllViews()
                        mViewHolder?.cryptoRecycler?.visibility = View.GONE
                        mViewHolder?.llParent?.addView(getErrorView(errorMsg))
                    }
                }
            }

            override fun onFailure(call: Call<MultiNewsItems>, t: Throwable) {
            }
        })
    }

    /**
     * Looks up all child views once. If an id is missing or has an unexpected type, the cast
     * throws while the holder is being created.
     */
    inner class ThisViewHolder(view: View) : BaseViewHolder() {
        val cryptoRecycler: LinearLayout
        val cryptoSepratorView: View
        val llParent: LinearLayout
        val header: TextView
        val presentedBy: TextView
        val dateTime: TextView
        val viewAll: TextView
        val logo: ImageView

        init {
            cryptoRecycler = view.findViewById<View>(R.id.crypto_recycler) as LinearLayout
            cryptoSepratorView = view.findViewById<View?>(R.id.crpto_seprator) as View
            llParent = view.findViewById<View?>(R.id.llParent) as LinearLayout
            dateTime = view.findViewById<View?>(R.id.dateTime) as TextView
            header = view.findViewById<View?>(R.id.header) as TextView
            presentedBy = view.findViewById<View?>(R.id.presented_by) as TextView
            viewAll = view.findViewById<View?>(R.id.viewAll) as TextView
            logo = view.findViewById<View?>(R.id.crypto_coinswitch_logo) as ImageView
            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_BOLD, header)
            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_REGULAR, presentedBy)
            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_REGULAR, dateTime)
            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_LIGHT, viewAll)
            // Clicks on "see more" go to this view's onClick, which handles them under the
            // R.id.viewAll case.
            viewAll.setOnClickListener(this@HomeCryptoCornerView)
        }
    }

    /**
     * Inflated without a parent, so the XML root layout params are not applied; the caller adds
     * the result to llParent.
     */
    private fun getErrorView(errorMsg: String?): View {
        val fragmentView = mInflater.inflate(R.layout.home_items_error_view, null)
        val errMsg =
            fragmentView.findViewById<View>(R.id.home_err_msg) as TextView
        Utils.setFont(
            mContext,
            Utils.Fonts.HINDGUNTUR_LIGHT,
            errMsg
        )
        errMsg.text = errorMsg
        return fragmentView
    }

    /**
     * For example, a parentSectionName of "Markets" gives "Markets - Impression", while null or
     * empty gives "Crypto Widget Impression".
     */
    private fun getGaCategory(): String {
        val parentSectionName: String? = parentSectionName
        return if (parentSectionName != null && parentSectionName.isNotEmpty()) {
            "${parentSectionName} - Impression"
        } else "Crypto Widget Impression"
    }

    /**
     * Each benchmark card gets a new HomeCryptoBenchMarkItem wired to the current navigation
     * control.
     */
    private fun getItemView(position: Int): HomeCryptoBenchMarkItem {
        val item = HomeCryptoBenchMarkItem(mContext)
        item.setNavigationControl(mNavigationControl)
        return item
    }

    /**
     * The adapter is created and given the parameters even when no recycler exists yet; the early
     * return only skips attaching it. Clearing cryptoRecycler first keeps a single copy of the
     * recycler view inside it.
     */
    private fun initMultiListAdapter() {
        mMultiItemRowAdapter = MultiItemRowAdapter()
        mMultiItemRowAdapter?.setAdapterParams(mArrListAdapterParam)
        if (mMultiItemRecycleView == null) return
        mMultiItemRecycleView?.setAdapter(mMultiItemRowAdapter)
        mViewHolder?.cryptoRecycler?.removeAllViews()
        mViewHolder?.cryptoRecycler?.addView(mMultiItemRecycleView?.populatedView)
    }

    /**
     * Ignores a null list. A non-empty ga overrides the navigation control's current section. Data
     * already present as MultiNewsItems is rendered directly; otherwise it is fetched from
     * defaultUrl.
     */
    private fun loadData(itemList: HomeNewsItemList?, refresh: Boolean) {
        if (itemList == null) return
        val items = itemList.data
        if ((mNavigationControl != null) && !TextUtils.isEmpty(itemList.ga)) {
            mNavigationControl?.currentSection = itemList.ga
        }
        if (items is MultiNewsItems) {
            populateCryptoNews(items, itemList.errorMessage)
        } else {
            fetchCryptoNewsData(itemList.defaultUrl, itemList.errorMessage)
        }
    }

    /**
     * The row is added to llParent only when the headline is non-empty, but the type badge below
     * is set either way. id is the entry's index in the full list, and it is stored as the
     * clicked-position tag.
     */
    private fun makeNewsItemView(nin: NewsItemNew, id: Int) {
        nin.newsCollection = mArrayListNewsWebSlideItem
        val view = mInflater.inflate(R.layout.home_market_news_row, null)
        // Clicks reach onClick, which opens the item only for a view whose id is
        // market_new_container and whose news-item tag is a NewsItemNew.
        view.setOnClickListener(this)
        view.setTag(R.id.id_news_item, nin)
        view.setTag(R.id.id_cliked_position, id)
        val newsHead = view.findViewById<View>(R.id.headline) as TextView
        Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_MEDIUM, newsHead)
        if (!TextUtils.isEmpty(nin.hl)) {
            newsHead.setText(nin.hl)
            if (!TextUtils.isEmpty(nin.im)) {
                val imageView =
                    view.findViewById<View>(R.id.imgView) as CustomImageView
                imageView.bindImage(nin.im)
            }
            mViewHolder?.llParent?.addView(view, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))
        }
        // Slideshow and video rows get a type badge; other templates keep the plain row
        nin.template?.let {
            when(it) {
                "slide" -> {
                    val imageView = view.findViewById<View>(R.id.news_type) as CustomImageView
                    imageView.setImageResource(R.drawable.ic_slideshow_icon)
                    imageView.bringToFront()
                }
                "video" -> {
                    val imageView = view.findViewById<View>(R.id.news_type) as CustomImageView
                    imageView.setImageResource(R.drawable.ic_play_icon)
                    imageView.bringToFront()
                }
            }
        }
    }

    /**
     * The tag cast assumes onClick has already checked the tag type. Templates are compared as
     * exact lowercase strings; any other template opens nothing and fires no analytics. The
     * fragment branches need mContext to be a BaseActivity, and the cast throws otherwise.
     */
    private fun openOnNewsItemClick(view: View) {
        val nin = view.getTag(R.id.id_news_item) as NewsItemNew
        val sectionItem = SectionItem()
        val baseFragment: BaseFragment
        when (nin.template) {
            "web" -> {
                baseFragment = CustomWebViewFragment()
                baseFragment.setWebUrl(nin.wu)
                sectionItem.headerAd = RootFeedManager.getInstance().defaultHeaderAd
                sectionItem.footerAd = RootFeedManager.getInstance().defaultFooterAd
                sectionItem.storyAd = RootFeedManager.getInstance().defaultStoryAd
                baseFragment.sectionItem = sectionItem
                mNavigationControl?.actionBarTitle = "News"
                baseFragment.setNavigationControl(mNavigationControl)
                (mContext as BaseActivity).changeFragment(baseFragment, null, false, false)
                setGA(nin)
            }
            "news" -> {
                sectionItem.headerAd = RootFeedManager.getInstance().defaultHeaderAd
                sectionItem.footerAd = RootFeedManager.getInstance().defaultFooterAd
                sectionItem.storyAd = RootFeedManager.getInstance().defaultStoryAd
                // Chooses between two story-page fragments that receive the same item, id, dust
                // url and ads.
                if (Utils.showNewStoryPage(mContext)) {
                    val newStoryPageFragment = NewStoryPageFragment()
                    newStoryPageFragment.sectionItem = sectionItem
                    newStoryPageFragment.clickedNewsItemId = nin.id
                    newStoryPageFragment.setNewsItem(nin, false)
                    newStoryPageFragment.dustUrl = nin.dustUrl
                    mNavigationControl?.actionBarTitle = "News"
                    newStoryPageFragment.setNavigationControl(mNavigationControl)
                    (mContext as BaseActivity).changeFragment(newStoryPageFragment, null, false, false)
                } else {
                    val storyPageFragmentNew = StoryPageFragmentNew()
                    storyPageFragmentNew.sectionItem = sectionItem
                    storyPageFragmentNew.setClickedNewsItemId(nin.id)
                    storyPageFragmentNew.setNewsItem(nin, false)
                    storyPageFragmentNew.setDustUrl(nin.dustUrl)
                    mNavigationControl?.actionBarTitle = "News"
                    storyPageFragmentNew.setNavigationControl(mNavigationControl)
                    (mContext as BaseActivity).changeFragment(storyPageFragmentNew, null, false, false)
                }
                setGA(nin)
            }
            "slide" -> {
                baseFragment = ShowCaseFragment()
                sectionItem.name = nin.hl
                sectionItem.defaultName = nin.hl
                sectionItem.setTemplateName("Slide")
                sectionItem.defaultUrl = nin.slideShowUrl
                sectionItem.headerAd = RootFeedManager.getInstance().defaultHeaderAd
                sectionItem.footerAd = RootFeedManager.getInstance().defaultFooterAd
                sectionItem.storyAd = RootFeedManager.getInstance().defaultStoryAd
                baseFragment.setSectionItem(sectionItem)
                mNavigationControl?.actionBarTitle = "News"
                baseFragment.setNavigationControl(mNavigationControl)
                (mContext as BaseActivity).changeFragment(baseFragment, null, false, false)
                setGA(nin)
            }
            "video" -> {
                // Video opens a separate activity, passing the url, template and navigation
                // control as intent extras, instead of swapping fragments.
                val intent = Intent(mContext, VideoViewActivity::class.java)
                intent.putExtra("VideoDetailUrl", nin.videoUrl)
                intent.putExtra("SlikePageTemplate", "video")
                intent.putExtra("navigationIntent", mNavigationControl)
                mContext.startActivity(intent)
                setGA(nin)
            }
        }
    }

    /**
     * Does nothing for null. Otherwise llParent is cleared first, so rebinding never stacks
     * duplicate rows, and it shows either rows or the error view.
     */
    private fun populateCryptoNews(items: MultiNewsItems?, errorMsg: String?) {
        if (items == null) return
        mViewHolder?.llParent?.visibility = View.VISIBLE
        mViewHolder?.llParent?.removeAllViews()
        if (items.arrlistItem?.isNotEmpty() == true) {
            if (!mArrayListNewsWebSlideItem.isEmpty()) {
                mArrayListNewsWebSlideItem.clear()
            }
            // This collection check ignores case, while the rendering checks below compare exact
            // lowercase strings.
            items.arrlistItem?.forEach { item ->
                if (item?.template?.equals( "News", true) == true ) {
                    mArrayListNewsWebSlideItem.add(item)
                }
            }
            // Indices count every entry, including ones that are not rendered. For example, a
            // crypto_widget at index 0 makes the first news row's id 1 and its ga "1 - " followed
            // by its wu.
            items.arrlistItem?.forEachIndexed { id, nin ->
                if (nin.template.equals("crypto_widget")) {
                    fetchCryptoBenchMarks(nin.defaultUrl, errorMsg)
                    logoClickUrl = nin.wu.toString()
                } else if (
                    "news" == nin.template || "web" == nin.template
                    || "slide" == nin.template || "video" == nin.template
                ) {
                    this@HomeCryptoCornerView.makeNewsItemView(nin, id)
                    // These values are set on the same object that is tagged on the row, so they
                    // are already in place when a later click reaches setGA.
                    nin.gaSectionName = mNavigationControl.currentSection
                    nin.ga = "${id} - ${nin.wu}"
                }
            }
            // Fires one impression event for each populate that has a non-empty list, regardless
            // of how many rows were rendered.
            AnalyticsTracker.getInstance()
                    .trackEventsForGaAndSeldeLix(
                            getGaCategory(),
                            "Crypto Widget",
                            "",
                            null
                    )
        } else {
            mViewHolder?.llParent?.addView(getErrorView(errorMsg))
        }
    }

    /**
     * Shows the container first, then configures the recycler only on first creation.
     */
    private fun populateHorizontalView(arrSearchItem: List<Searchresult>?) {
        showContainer()
        if (mMultiItemRecycleView == null) {
            mMultiItemRecycleView = MultiItemRecycleView(mContext, true)
            mMultiItemRecycleView?.setHorizontalScrollEnabled(true)
            // Turning off clipToPadding together with a 10dp right padding lets the last card
            // scroll clear of the edge without clipping the others.
            mMultiItemRecycleView?.recyclerView?.clipToPadding = false
            mMultiItemRecycleView?.recyclerView?.setPadding(0, 0, Utils.convertDpToPixelInt(10f,mContext), 0)
            mMultiItemRecycleView?.setPullToRefreshEnabled(false)
        }
        prepareAdapterParams(arrSearchItem)
        if (mMultiItemRowAdapter == null) {
            initMultiListAdapter()
        } else {
            mMultiItemRowAdapter?.notifyDataSetChanged()
        }
        // An empty cryptoRecycler (for example, after a bind to a new holder) gets the reused
        // populatedView again. That view is detached from its previous parent first, because a
        // View can have only one parent.
        if (mViewHolder?.cryptoRecycler?.childCount == 0) {
            (mMultiItemRecycleView?.populatedView?.getParent() as ViewGroup).removeAllViews()
            mViewHolder?.cryptoRecycler?.addView(mMultiItemRecycleView?.populatedView)
        }
    }

    /**
     * Rebuilds the parameter list from scratch. The "as on" label is taken only from the first
     * item's latestTimestamp, formatted as "dd MMM yyyy, hh:mm aa", and is left unchanged when
     * that timestamp is empty.
     */
    private fun prepareAdapterParams(searchItem: List<Searchresult>?) {
        if (null == mArrListAdapterParam) {
            mArrListAdapterParam = ArrayList()
        } else {
            mArrListAdapterParam!!.clear()
        }
        if (!searchItem.isNullOrEmpty() && !searchItem[0].latestTimestamp.isNullOrEmpty()) {
            mViewHolder?.dateTime?.text = String.format(mContext.resources.getString(R.string.As_on), com.et.market.company.helper.Utils.parseDateInFormat(searchItem[0].latestTimestamp, "dd MMM yyyy, hh:mm aa"))
        }

        // positionInArr records each item's index. mAdapterParam ends up holding the last
        // parameter built.
        searchItem?.forEachIndexed { index, searchresult ->
            searchresult.positionInArr = index
            mAdapterParam = AdapterParams(searchresult, getItemView(index))
            if (null != mArrListAdapterParam) {
                mArrListAdapterParam!!.add(mAdapterParam!!)
            }
        }
    }

    /**
     * Fires only when mContext is a FragmentContainerActivity whose current fragment is
     * HomeFragmentNew. It uses that fragment's mapGaDimension, which setNewsClickGADimension
     * fills, and that fragment's GA category.
     */
    private fun setGA(nin: NewsItemNew?) {
        val map: HashMap<String?, String?>? = HashMap()
        val activity =
            if (mContext is FragmentContainerActivity) mContext as FragmentContainerActivity else null
        var homeFragmentNew: HomeFragmentNew? = null
        val fragment = activity?.currentFragment
        if (fragment != null && fragment is HomeFragmentNew) {
            homeFragmentNew = fragment
        }
        homeFragmentNew?.run {
            this.run {
                val map = this.mapGaDimension
                GADimensions.setNewsClickGADimension(map, nin)
                // The action falls back to parentSectionName: with an empty gaSectionName and a
                // parentSectionName of "Crypto", the action is "Crypto Click", and with both empty
                // it is "Click".
                var sectionName = nin?.gaSectionName
                if (TextUtils.isEmpty(sectionName)
                    && !TextUtils.isEmpty(nin?.parentSectionName)
                ) {
                    sectionName = nin?.parentSectionName
                }
                AnalyticsTracker.getInstance().trackEventsForGaAndSeldeLix(
                    homeFragmentNew?.getGaCategory(),
                    if (!TextUtils.isEmpty(sectionName)) "$sectionName Click" else "Click",
                    nin?.ga,
                    map
                )
            }
        }
    }

    /**
     * Reinstalled on every bind. The listener reads logoClickUrl at click time, not when it is
     * installed.
     */
    private fun setLogoClick() {
        mViewHolder?.logo?.setOnClickListener {
            AnalyticsTracker.getInstance().trackEventsForGaAndSeldeLix("Logo Clicked", "coinswitch", "crypto_widget", null)
            Utils.openChromeCustomTabs(mContext, logoClickUrl)
        }
    }

    /**
     * Fixes the strip at 94dp and reveals the strip, its separator and the timestamp once
     * benchmark data arrives.
     */
    private fun showContainer() {
        mViewHolder?.cryptoRecycler?.layoutParams?.height = getPx(94)
        mViewHolder?.cryptoSepratorView?.visibility = View.VISIBLE
        mViewHolder?.cryptoRecycler?.visibility = View.VISIBLE
        mViewHolder?.dateTime?.visibility = View.VISIBLE
    }

    /**
     * Uses the system display density. For example, 94 at a density of 2.75 gives 258.5, which
     * toInt truncates to 258.
     */
    fun getPx(dp: Int): Int {
        return (dp * Resources.getSystem().displayMetrics.density).toInt()
    }


    /**
     * "See more" acts only when a listener is set and the view carries a template_name tag, which
     * onGetViewCalled sets to "CryptoCorner"; that string is what onMoreItemClicked receives.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.viewAll -> {
                onMoreItemsClickedListener?.run {
                    if (view.getTag(R.id.template_name) != null) {
                        val templeteType: String =  view.getTag(R.id.template_name)?.toString() ?: ""
                        setGoogleAnalyticsEvent(
                            "Crypto Corner",
                            "Clicks See More",
                            mNavigationControl.parentSection
                        )
                        onMoreItemClicked(templeteType)
                    }
                }

            }

            R.id.market_new_container -> {
                if (view.getTag(R.id.id_news_item) is NewsItemNew) {
                    openOnNewsItemClick(view)
                }
            }
        }
    }

    /**
     * Stores ThisViewHolder as a tag so that onGetViewCalled can recover it. A view without this
     * tag leaves mViewHolder null.
     */
    override fun onCreateHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder =
            getViewHolder(mLayoutId, parent) as BaseItemViewNew.CustomViewHolder
        val holder = ThisViewHolder(viewHolder.itemView)
        viewHolder.itemView.setTag(R.id.view_home_crypto_layout, holder)
        return viewHolder
    }

    /**
     * mViewHolder must be assigned before loadData, because rendering writes into it. If the item
     * is not a HomeNewsItemList, nothing loads and the header text is set to null.
     */
    override fun onGetViewCalled(
        view: View?,
        parent: ViewGroup?,
        item: Any?,
        isGaFire: Boolean?
    ): View {
        var v: View? = view
        if (v == null) {
            v = super.getNewView(mLayoutId, parent)
        }
        mViewHolder = v?.getTag(R.id.view_home_crypto_layout) as? ThisViewHolder

        val itemList = item as? HomeNewsItemList
        loadData(itemList,true)
        mViewHolder?.header?.text = itemList?.sectionName
        header = itemList?.sectionName
        // Produces the SEE_MORE text, a space and the section name; with a null section name, the
        // text ends in "null".
        mViewHolder?.viewAll?.text = resources.getText(R.string.SEE_MORE).toString() + " " + header
        mViewHolder?.viewAll?.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(context, R.drawable.ic_next_arrow), null)
        mViewHolder?.viewAll?.setTag(R.id.template_name, "CryptoCorner")
        setLogoClick()
        return v!!
    }

    fun setOnMoreItemsClickedListener(onMoreItemsClickedListener: Interfaces.OnMoreItemsClickedListener?) {
        this.onMoreItemsClickedListener = onMoreItemsClickedListener
    }

    override fun isMultiTypedItem(): Boolean {
        return true
    }

    /**
     * Every instance inflates the same layout, and getNewView uses this id whenever no view is
     * passed in.
     */
    init {
        mLayoutId = R.layout.view_home_crypto_layout
    }
}
