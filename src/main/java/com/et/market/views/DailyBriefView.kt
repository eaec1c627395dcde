/*
 * Shows a snapping vertical list of daily brief news items read from a paged feed URL, and fetches
 * the next page as the user nears the end. initView inflates the layout and requests page one. The
 * success callback of loadFeed appends filtered items to finalNewsItemsArray and updates the page
 * counters. It then either builds the list the first time, through addPagerItems and
 * createPagerViews, or tells the adapter which range was inserted. shouldLoadResponse stays false
 * while a request is in flight, and each snap reports an analytics screen name unless the snap
 * follows setClickedPosition.
 */
package com.et.market.views

import android.content.Context
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.android.volley.Response
import com.et.market.R
import com.et.market.activities.BaseActivity
import com.et.market.adapters.DailyBriefAdapter
import com.et.market.analytics.AnalyticsTracker
import com.et.market.article.view.NewStoryPageFragment
import com.et.market.feed.RootFeedManager
import com.et.market.fragments.StoryPageFragmentNew
import com.et.market.interfaces.OnSnapListener
import com.et.market.managers.FeedManager
import com.et.market.managers.FeedParams
import com.et.market.managers.Interfaces
import com.et.market.models.BusinessObjectNew
import com.et.market.models.DailyBriefItemsModel
import com.et.market.models.NavigationControl
import com.et.market.models.NewsItemNew
import com.et.market.util.Utils
import com.et.market.views.snapper.SnapGravity

import com.et.market.views.snapper.GravitySnapHelper

class DailyBriefView : BaseViewNew, Interfaces.OnBriefItemClickListener {

    private var mProgressBar: ProgressBar? = null
    private var recyclerView: RecyclerView? = null
    private var mDailyBriefAdapter: DailyBriefAdapter? = null
    private val TAG = "DailyBriefView"
    private var mPagerPosition: Int = 0
    private var clickedPosition: Int = 0
    /**
     * Set by setClickedPosition. It makes addPagerItems scroll to clickedPosition and makes the
     * next snap skip its analytics report, which also clears the flag.
     */
    private var isClickPosition = false
    private var totalPages = 1
    private var currentPage = 1
    private var llNoInternet: LinearLayout? = null
    private var viewReference: View? = null
    private var buttonTryAgain: Button? = null
    private var defaultUrl: String? = null
    private var isHomeTab: Boolean = false
    private val localHandler = Handler()

    /**
     * The same list object is handed to the adapter as dailyBriefItems, so appending here and then
     * notifying the adapter updates what is shown. Click and analytics positions index into it.
     */
    private val finalNewsItemsArray = ArrayList<NewsItemNew>()
    /**
     * False from the moment loadFeed queues a request until either of its callbacks runs, so retry
     * taps and near-end snaps in that window start no second request.
     */
    private var shouldLoadResponse = true

    private var tvErrorMessage: TextView? = null

    private val onClickListener = View.OnClickListener { v ->
        if (v.id == R.id.retry_btn && shouldLoadResponse) {
            mProgressBar!!.visibility = View.VISIBLE
            // Retry requests currentPage again, the last page number the feed reported, not the
            // next one.
            loadFeed("$defaultUrl&curpg=$currentPage")
        }
    }

    private var actionBarHeading: String? = null


    /**
     * Creation of pager
     */
    private fun addPagerItems() {
        createPagerViews()
        // A clickedPosition of 0 needs no scroll. The 300 ms delay lets the freshly set adapter
        // lay out before the jump, and the size check skips positions beyond the loaded items.
        if (isClickPosition && clickedPosition != 0) {
            localHandler.postDelayed({
                if (clickedPosition <= finalNewsItemsArray.size) {
                    recyclerView!!.scrollToPosition(clickedPosition)
                }
            }, 300)
        }
    }

    constructor(context: Context) : super(context) {}

    constructor(context: Context, defaultUrl: String?, actionBarHeading: String?) : super(context) {
        this.defaultUrl = defaultUrl
        this.actionBarHeading = actionBarHeading
    }

    /**
     * Sets up the snapping list and its adapter
     */
    private fun createPagerViews() {
        recyclerView = viewReference!!.findViewById<View>(R.id.daily_brief_pager) as RecyclerView
        // The snap listener set below is both the trigger for paging and the hook for analytics.
        val snapHelper = GravitySnapHelper(SnapGravity.START, true, 20f)
        snapHelper.attachToRecyclerView(recyclerView)
        snapHelper.setOnSnapListener(object : OnSnapListener {
            override fun snapped(position: Int) {
                Log.d(TAG, "onSnapPositionChange: $position current page = $currentPage total pages = $totalPages")
                mPagerPosition = position
                if (shouldLoadResponse) {
                    // Request the next page when the user gets close to the end of the list
                    if (position >= finalNewsItemsArray.size - 3 && currentPage < totalPages) {
                        Log.d(TAG, "loading next page: $defaultUrl&curpg=$currentPage")
                        loadFeed("$defaultUrl&curpg=" + (currentPage + 1))
                    }
                }
                when {
                    !isClickPosition -> setGAValues(mNavigationControl, position)
                    else -> isClickPosition = false
                }
            }
        })

        recyclerView!!.layoutManager = LinearLayoutManager(context)
        // The adapter is created once and bound to finalNewsItemsArray, while the list view and
        // navigation control are reassigned on every call.
        if (mDailyBriefAdapter == null) {
            mDailyBriefAdapter = DailyBriefAdapter()
            mDailyBriefAdapter?.mCallback = this
            mDailyBriefAdapter?.dailyBriefItems = finalNewsItemsArray
        }
        mDailyBriefAdapter?.recyclerView = recyclerView
        mDailyBriefAdapter?.navigationControl = mNavigationControl
        recyclerView!!.adapter = mDailyBriefAdapter

        recyclerView!!.adapter?.notifyDataSetChanged()
    }

    fun initView() {
        viewReference = mInflater.inflate(R.layout.view_daily_brief, this, true)
        mProgressBar = viewReference?.findViewById<View>(R.id.daily_brief_progress_bar) as ProgressBar

        llNoInternet = viewReference?.findViewById<View>(R.id.layout_no_internet) as LinearLayout
        llNoInternet?.visibility = View.GONE

        tvErrorMessage = viewReference?.findViewById<View>(R.id.no_internet_tv_error) as TextView
        Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_REGULAR, tvErrorMessage)
        buttonTryAgain = viewReference?.findViewById<View>(R.id.retry_btn) as Button
        buttonTryAgain?.setText(R.string.TRY_AGAIN_SMALL)
        buttonTryAgain?.setOnClickListener(onClickListener)
        mProgressBar?.visibility = View.VISIBLE
        loadFeed("$defaultUrl&curpg=$currentPage")

    }


    private fun getNewsItemArray(): ArrayList<BusinessObjectNew> {
        val items = ArrayList<BusinessObjectNew>()
        var i = 0
        // length is the last index, so an empty list gives -1 and the loop does not run.
        val length = finalNewsItemsArray?.size!! - 1
        while (i <= length) {
            val template = finalNewsItemsArray[i]?.template
            // Only items with the News template are passed to the story pages. mrec items are left
            // out, so an index in the returned list can differ from the adapter position.
            if ("News".equals(template, ignoreCase = true)) {
                items.add(finalNewsItemsArray[i] as BusinessObjectNew)
            }
            i++
        }
        return items
    }

    private fun loadFeed(url: String) {
        Log.d(TAG, "loadFeed: $url")
        // The list is shown and the error panel hidden before each request, so a retry after an
        // error restores the list area.
        viewReference!!.findViewById<RecyclerView>(R.id.daily_brief_pager).visibility = View.VISIBLE
        llNoInternet!!.visibility = View.GONE
        shouldLoadResponse = false
        val params = FeedParams(url, DailyBriefItemsModel::class.java, Response.Listener { ob ->
            if (ob is DailyBriefItemsModel) {
                val model = ob
                if (null != model.newsItems && model.newsItems!!.size > 0) {
                    // Later pages are appended to the existing adapter data
                    val prevSize = if (finalNewsItemsArray == null) 0 else finalNewsItemsArray?.size!!
                    // Only News items, and mrec items when mrec is enabled, are kept
                    finalNewsItemsArray?.addAll(model.newsItems!!.filter { item ->
                        "News".equals(item.template, ignoreCase = true) ||
                                (RootFeedManager.getInstance().isMrecEnabled && "mrec".equals(item.template, ignoreCase = true))
                    })
                    // totalPages and currentPage are overwritten only when the pagination block
                    // supplies a non-empty value, so otherwise they keep their earlier values.
                    if (!TextUtils.isEmpty(model.pagination?.totalPages ?: "")) {
                        totalPages = model.pagination!!.totalPages!!.toInt()
                    }
                    val pageNo = model.pagination?.pageNo ?: ""
                    if (!TextUtils.isEmpty(pageNo)) {
                        currentPage = model.pagination!!.pageNo!!.toInt()
                    }
                    // The first page with items builds the list. A later page notifies only the
                    // appended range: with prevSize 10 and 8 kept items,
                    // notifyItemRangeInserted(10, 8) is called.
                    if (recyclerView == null) {
                        addPagerItems()
                    } else {
                        if (prevSize != 0) {
                            mDailyBriefAdapter?.dailyBriefItems = finalNewsItemsArray
                            mDailyBriefAdapter!!.notifyItemRangeInserted(prevSize, finalNewsItemsArray.size - prevSize)
                        }
                    }
                }
            } else {
                // A response that is not a DailyBriefItemsModel shows the error panel only if the
                // list was never built, so a failed later page leaves the loaded items on screen.
                if (recyclerView == null) {
                    showErrorView()
                }
            }
            // Every success path, including an empty newsItems list, ends here by hiding the
            // progress bar and allowing requests again.
            mProgressBar!!.visibility = View.GONE
            shouldLoadResponse = true
        }, Response.ErrorListener {
            // An error is handled like a bad response, showing the error panel only before the
            // list exists.
            if (recyclerView == null) {
                showErrorView()
            }
            mProgressBar!!.visibility = View.GONE
            shouldLoadResponse = true
        })
        FeedManager.getInstance().queueJob(params)
    }


    /**
     * Builds the screen name from the section path, the 1-based position and the headline.
     * Example: parentSection "markets", currentSection "brief", position 2 and headline "H" give
     * "markets/brief/3/H"; with an empty parentSection the result is "dailyBrief/3/H".
     */
    private fun setGAValues(navigationControl: NavigationControl?, position: Int) {
        var section = "dailyBrief/"
        if (null != navigationControl && !TextUtils.isEmpty(mNavigationControl.parentSection)) {
            section = when {
                !TextUtils.isEmpty(mNavigationControl.currentSection) -> navigationControl.parentSection + "/" + navigationControl.currentSection + "/"
                else -> navigationControl.parentSection + "/"
            }
        }

        // The headline part is appended only when the position lies within the loaded items.
        setGAandScreenName(section + (position + 1) + if (finalNewsItemsArray != null && finalNewsItemsArray.size > position && finalNewsItemsArray[position] != null) "/" + finalNewsItemsArray[position].hl else "")
    }

    /**
     * Hides the list and shows the retry panel. Utils.hasInternetAccess picks the message, the
     * no-connection text when offline and the generic error otherwise, and both cases get the same
     * alert icon.
     */
    private fun showErrorView() {
        viewReference!!.findViewById<RecyclerView>(R.id.daily_brief_pager).visibility = View.GONE
        if (null != llNoInternet) {
            llNoInternet?.visibility = View.VISIBLE
        }
        if (!Utils.hasInternetAccess(mContext)) {
            if (buttonTryAgain != null) {
                buttonTryAgain?.visibility = View.VISIBLE
            }
            if (tvErrorMessage != null) {
                tvErrorMessage?.setText(R.string.no_internet_connection)
            }
            if (tvErrorMessage != null) {
                tvErrorMessage?.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_alert, 0, 0)
            }
        } else {
            if (buttonTryAgain != null) {
                buttonTryAgain?.visibility = View.VISIBLE
            }
            if (tvErrorMessage != null) {
                tvErrorMessage?.setText(resources.getString(R.string.something_went_wrong))
            }
            if (tvErrorMessage != null) {
                tvErrorMessage?.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_alert, 0, 0)
            }
        }

    }

    fun isHomeTabbed(_isHomeTab: Boolean) {
        isHomeTab = _isHomeTab
    }

    /**
     * Only index size - 1 matches. An empty list gives -1, so no valid position counts as last.
     */
    fun isLastItem(position: Int): Boolean {
        if (finalNewsItemsArray != null && position == finalNewsItemsArray!!.size - 1) {
            return true
        }
        return false

    }


    /**
     * Stores the clicked item and its id on the navigation control. It then opens
     * NewStoryPageFragment, which also logs an event with the 1-based position, or
     * StoryPageFragmentNew, as Utils.showNewStoryPage decides. Both fragments get the News-only
     * list and the clicked id to find the story.
     */
    override fun openNewsDetail(position: Int) {
        val newsItem = finalNewsItemsArray!![position]
        val id = newsItem?.id
        val controler = mNavigationControl
        controler.businessObject = newsItem
        controler.businessObjectId = id
        if (Utils.showNewStoryPage(mContext)) {
            val fragment = NewStoryPageFragment()
            fragment.sectionItem = mSectionItem
            fragment.navigationControl = mNavigationControl
            fragment.clickedNewsItemId = id
            fragment.setNewsBusinessObjectItems(getNewsItemArray(), false)
            (mContext as BaseActivity).changeFragment(fragment)
            AnalyticsTracker.getInstance().trackEventsForGaAndSeldeLix("MKT HP Breif", "Breif Click","${position + 1}-${newsItem?.wu}", null)
        } else {
            val fragment = StoryPageFragmentNew()
            fragment.sectionItem = mSectionItem
            fragment.navigationControl = mNavigationControl
            fragment.setClickedNewsItemId(id)
            fragment.setNewsItems(getNewsItemArray(), false)
            (mContext as BaseActivity).changeFragment(fragment)
        }
    }

    /**
     * The scroll only happens if this is called before the first page arrives, because
     * addPagerItems runs only when the list is first built.
     */
    fun setClickedPosition(clickedPosition: Int) {
        this.isClickPosition = true
        this.clickedPosition = clickedPosition
    }
}
