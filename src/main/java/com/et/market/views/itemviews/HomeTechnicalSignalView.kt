/*
 * Builds a home-feed card that lists stocks showing a technical buy/sell crossover signal, with
 * one tab per section item, an NSE/BSE toggle, a dropdown of secondary filters and a "see more"
 * link. Binding stores the holder and business object, and populateTabs rebuilds the tabs.
 * Selecting a tab sets the shared request fields (indicator, crossover type, period, exchange and
 * filter position), loads that tab's filter list, then either renders cached data or fills the
 * section's URL template and queues a request through FeedManager. Responses reach
 * populateListView, which drops any response whose section item is no longer the selected one. The
 * toggle and the filter popup change the same request fields and refetch the current tab, so all
 * of these paths depend on a completed bind.
 */
package com.et.market.views.itemviews

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.ListPopupWindow
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.android.volley.Response
import com.et.market.R
import com.et.market.activities.BaseActivity
import com.et.market.adapters.MFSecondaryObjectivesArrayAdapter
import com.et.market.analytics.AnalyticsTracker
import com.et.market.company.helper.TechnicalBSSCrossoverValue
import com.et.market.company.helper.TechnicalIndicatorType
import com.et.market.company.view.NewCompanyDetailFragment
import com.et.market.database.DBAdapter
import com.et.market.database.DBDashboardModel
import com.et.market.interfaces.OnSaveSettingsListener
import com.et.market.managers.FeedManager
import com.et.market.managers.FeedParams
import com.et.market.managers.Interfaces
import com.et.market.models.BusinessObjectNew
import com.et.market.models.HomeNewsItemList
import com.et.market.models.SectionItem
import com.et.market.models.TechnicalSignalsObject
import com.et.market.util.Utils
import com.et.market.views.BaseViewHolder
import com.et.market.views.BaseViewNew
import com.et.market.views.NseBseCompoundButton
import com.google.android.material.tabs.TabLayout
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.HashMap
import java.util.Locale

/**
 * Implements NseBseCompoundButton.OnCheckChangedListener so the exchange toggle reports to
 * onCheckChanged; the same instance is also the click listener for rows, add icons, the filter
 * label and the see-more text.
 */
class HomeTechnicalSignalView(context: Context) : BaseItemViewNew(context), NseBseCompoundButton.OnCheckChangedListener {
    /**
     * Used both when creating a holder and when a fresh view has to be inflated during binding.
     */
    private val mLayoutId: Int = R.layout.view_home_tech_signal_layout
    /**
     * Set on every bind in onGetViewCalled; many methods dereference it with !!, so they must only
     * run after a bind.
     */
    private var mViewHolder: ThisViewHolder? = null
    private var businessObject: BusinessObjectNew? = null
    private var sectionItems: ArrayList<SectionItem>? = null
    private var onMoreItemsClickedListener: Interfaces.OnMoreItemsClickedListener? = null
    private var homeNewsItemList: HomeNewsItemList? = null
    private var mSectionName: String? = null
    private var errorMsg: String? = null
    /**
     * populateListView compares each response's section item against this one and discards
     * responses for other tabs.
     */
    private var selectedSectionItem: SectionItem? = null

    /**
     * Index into mSecondaryObjectives. Tab selection resets it to 3 for moving-average tabs, which
     * is EMA20 in mPriceCrossoverList, and to 0 for MACD and stochastic tabs (_1D and _1W
     * respectively).
     */
    private var mSelectedSecondaryObjectivePosition: Int = 0
    private var mSecondaryObjectives: ArrayList<TechnicalIndicatorType>? = null
    /**
     * Filter choices for moving-average tabs; the picked entry becomes paramIndicatorName.
     */
    private val mPriceCrossoverList: ArrayList<TechnicalIndicatorType> = arrayListOf(
        TechnicalIndicatorType.EMA5,
        TechnicalIndicatorType.EMA10,
        TechnicalIndicatorType.EMA14,
        TechnicalIndicatorType.EMA20,
        TechnicalIndicatorType.EMA50,
        TechnicalIndicatorType.EMA200
    )
    /**
     * Filter choices for MACD tabs; the picked entry becomes paramPeriod rather than the
     * indicator.
     */
    private val mMacdList: ArrayList<TechnicalIndicatorType> = arrayListOf(
        TechnicalIndicatorType._1D,
        TechnicalIndicatorType._1W
    )
    private val mStochasticList: ArrayList<TechnicalIndicatorType> = arrayListOf(
        TechnicalIndicatorType._1W
    )
    /**
     * Filled during binding under the keys "crossover", "macd" and "stochastic";
     * loadSecondaryObjectives picks one list by keyword in the tab's default name.
     */
    private val secondaryObjectiveMap = HashMap<String, ArrayList<TechnicalIndicatorType>>()

    /**
     * Request parameters substituted into the URL templates; these values apply until a tab
     * selection overwrites them.
     */
    private var paramIndicatorName: TechnicalIndicatorType = TechnicalIndicatorType.EMA20
    private var paramExchange: String = "nse"
    private var paramCrossoverType: TechnicalBSSCrossoverValue =
        TechnicalBSSCrossoverValue.Bearish
    private var paramPeriod: TechnicalIndicatorType = TechnicalIndicatorType._1D

    /**
     * selectedTab holds the displayed tab name, which is matched against fixed strings;
     * selectedTabEng holds the default name, which is matched by keyword.
     */
    private var selectedTab: String? = null
    private var selectedTabEng: String? = null

    /**
     * Joins parent section, card section and tab, e.g. parent "Markets", section "Signals", tab
     * "Bearish MACD Crossover" gives "Markets/Signals/Bearish MACD Crossover". Returns an empty
     * string when there is no navigation control or its parent section is empty. Used as an
     * analytics label and as the company page's parent section.
     */
    fun getListingPath(): String {
        return if (mNavigationControl != null && !TextUtils.isEmpty(mNavigationControl.getParentSection())) {
            mNavigationControl.getParentSection() + "/" + (mSectionName + "/" + selectedTab)
        } else ""
    }

    /**
     * Current tab position; the toggle and the filter popup use it to find the section item to
     * refetch.
     */
    private var mSelectedIndex: Int = 0
    private val tabSelectedListener = object : TabLayout.OnTabSelectedListener {

        // Positions beyond sectionItems are ignored. Each recognised tab name sets indicator,
        // crossover direction, period and default filter position; any other name falls to the
        // last branch, which is a bullish EMA20 setup. The two moving-average branches leave
        // paramPeriod as it was, because only MACD and stochastic requests use it.
        override fun onTabSelected(tab: TabLayout.Tab) {
            mSelectedIndex = tab.position
            if (sectionItems != null && sectionItems!!.size > 0 && mSelectedIndex < sectionItems!!.size) {
                selectedTab = sectionItems!![mSelectedIndex].sectionName
                selectedTabEng = sectionItems!![mSelectedIndex].defaultName
                selectedSectionItem = sectionItems!![mSelectedIndex]
                // The exchange resets to NSE on every tab change, and the toggle is updated so
                // that the screen matches the request.
                paramExchange = "nse"
                mViewHolder?.nseBseCompoundButton?.setNSESelected()
                if (selectedTab.equals("Bearish Moving Average Crossover", ignoreCase = true)) {
                    paramIndicatorName = TechnicalIndicatorType.EMA20
                    paramCrossoverType = TechnicalBSSCrossoverValue.Bearish
                    mSelectedSecondaryObjectivePosition = 3
                } else if (selectedTab.equals("Bullish MACD Crossover", ignoreCase = true)) {
                    paramIndicatorName = TechnicalIndicatorType.MACD
                    paramPeriod = TechnicalIndicatorType._1D
                    paramCrossoverType = TechnicalBSSCrossoverValue.Bullish
                    mSelectedSecondaryObjectivePosition = 0
                } else if (selectedTab.equals("Bearish MACD Crossover", ignoreCase = true)) {
                    paramIndicatorName = TechnicalIndicatorType.MACD
                    paramPeriod = TechnicalIndicatorType._1D
                    paramCrossoverType = TechnicalBSSCrossoverValue.Bearish
                    mSelectedSecondaryObjectivePosition = 0
                } else if (selectedTab.equals("Bullish Stochastic Crossover", ignoreCase = true)) {
                    paramIndicatorName = TechnicalIndicatorType.STOCHASTIC
                    paramPeriod = TechnicalIndicatorType._1W
                    paramCrossoverType = TechnicalBSSCrossoverValue.Bullish
                    mSelectedSecondaryObjectivePosition = 0
                } else if (selectedTab.equals(
                        "Bearish Stochastic Crossover",
                        ignoreCase = true
                    )
                ) {
                    paramIndicatorName = TechnicalIndicatorType.STOCHASTIC
                    paramPeriod = TechnicalIndicatorType._1W
                    paramCrossoverType = TechnicalBSSCrossoverValue.Bearish
                    mSelectedSecondaryObjectivePosition = 0
                } else {
                    paramIndicatorName = TechnicalIndicatorType.EMA20
                    paramCrossoverType = TechnicalBSSCrossoverValue.Bullish
                    mSelectedSecondaryObjectivePosition = 3
                }
                // Must run before loadData, because fetchDataFromApi reads mSecondaryObjectives at
                // mSelectedSecondaryObjectivePosition for the label.
                loadSecondaryObjectives()
                loadData(sectionItems!![mSelectedIndex], true)
                AnalyticsTracker.getInstance().trackEventsForGaAndSeldeLix("BuySell Signal", "Selected Signal", selectedTab, null)
            }
        }

        // Reselecting the current tab does nothing, so it does not reload.
        override fun onTabUnselected(tab: TabLayout.Tab) {}

        override fun onTabReselected(tab: TabLayout.Tab) {}
    }
    /**
     * Both progress methods do nothing until a holder has been bound.
     */
    override fun showProgressBar() {
        if (mViewHolder != null) {
            mViewHolder!!.progressBar.visibility = View.VISIBLE
        }
    }

    override fun hideProgressBar() {
        if (mViewHolder != null) {
            mViewHolder!!.progressBar.visibility = View.GONE
        }
    }

    /**
     * Looks up the child views once per created row and stores them under an id-keyed tag, which
     * onGetViewCalled reads back on every bind.
     */
    override fun onCreateHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: CustomViewHolder =
            getViewHolder(mLayoutId, parent) as CustomViewHolder
        val row: View = holder.itemView

        val viewHolder = ThisViewHolder(row)
        holder.itemView.setTag(R.id.view_home_tech_signal_layout, viewHolder)

        return holder
    }

    /**
     * Binds the card for one feed item; the holder cast expects the tag that onCreateHolder stored
     * on the row.
     */
    override fun onGetViewCalled(
        convertView: View?,
        parent: ViewGroup?,
        item: Any?,
        isScrolling: Boolean?
    ): View {

        // Check if an existing view is being reused, otherwise inflate the view
        var convertView = convertView
        if (convertView == null) {
            convertView = super.getNewView(mLayoutId, parent)
        }


        // Refilled on each bind with the same lists; put replaces existing keys, so the map always
        // holds three entries.
        secondaryObjectiveMap.put("crossover", mPriceCrossoverList)
        secondaryObjectiveMap.put("macd", mMacdList)
        secondaryObjectiveMap.put("stochastic", mStochasticList)

        mViewHolder = convertView!!.getTag(R.id.view_home_tech_signal_layout) as ThisViewHolder
        // The item must be a BusinessObjectNew or the cast throws; tabs are only built when it is
        // also a HomeNewsItemList.
        businessObject = item as BusinessObjectNew
        // The untagged slot holds the business object, separate from the id-keyed holder tag.
        convertView.setTag(businessObject)
        populateTabs()
        return convertView
    }


    /**
     * shows the cached section data, otherwise fetches it from network
     */
    private fun loadData(sectionItem: SectionItem?, isRefreshRequired: Boolean) {
        // Only TechnicalSignalsObject data counts as cached; if its response is null, nothing is
        // rendered or fetched. Any other data, or none, goes to the network.
        if (sectionItem != null && sectionItem.data != null && sectionItem.data is TechnicalSignalsObject) {
            val signalsObject: TechnicalSignalsObject = sectionItem.data as TechnicalSignalsObject
            if (null != signalsObject.response) {
                populateListView(signalsObject, sectionItem)
                hideProgressBar()
            }
        } else {
            fetchDataFromApi(sectionItem)
        }
    }

    /**
     * fetch data from network
     */
    private fun fetchDataFromApi(sectionItem: SectionItem?) {
        // The list container is hidden while loading, and the section's error message is captured
        // now so that a later error view shows it.
        mViewHolder!!.llParent.visibility = View.GONE
        showProgressBar()
        errorMsg = sectionItem!!.errorMessage

        // Refreshes the filter label from the current filter list.
        mViewHolder!!.secondaryObjectsTV.text = mSecondaryObjectives!![mSelectedSecondaryObjectivePosition].key

        // Template example: with EMA20, BSE and a bearish tab, {indicatorName} becomes "EMA20"
        // (the enum name), {exchange} becomes "bse" and {crossoverType} becomes the crossover
        // value's key. MACD and stochastic requests also get the lowercased period key, appended
        // after "&".
        val oldUrl = mViewHolder!!.secondaryObjectsTV.tag as? String
        if (!oldUrl.isNullOrEmpty()) {
            var url = oldUrl!!.replace("{indicatorName}", paramIndicatorName.name)
            url = url.replace("{exchange}", paramExchange)
            url = url.replace("{crossoverType}", paramCrossoverType.key)
            if (paramIndicatorName == TechnicalIndicatorType.STOCHASTIC || paramIndicatorName == TechnicalIndicatorType.MACD) {
                url += "&period=${paramPeriod.key.lowercase(Locale.getDefault())}"
            }
            showProgressBar()
            val feedParams = FeedParams(
                url,
                TechnicalSignalsObject::class.java,
                Response.Listener<Any?> { response ->
                    if (response is TechnicalSignalsObject) {
                        hideProgressBar()
                        populateListView(response, sectionItem)
                    }
                },
                Response.ErrorListener { showErrorView() }
            )
            feedParams.isToBeRefreshed(true)
            FeedManager.getInstance().queueJob(feedParams)
        } else {
            // With no template on the label, no request is made and the error view is shown
            // straight away.
            showErrorView()
        }
    }

    /**
     * populate listview
     */
    private fun populateListView(technicalSignalsObject: TechnicalSignalsObject, sectionItem: SectionItem) {
        // Compared with equals. A response for a tab the user has since left is dropped, but
        // several responses for the same tab (e.g. quick NSE/BSE switches) all render, and the
        // last to arrive wins.
        if (selectedSectionItem != sectionItem) return
        if (technicalSignalsObject.getPageSummary() != null) {
            // Month abbreviation, two-digit day and four-digit year, formatted in the default
            // locale because no locale is passed.
            val sdf = SimpleDateFormat("MMM dd, yyyy")
            mViewHolder?.tabFormedDate?.visibility = View.VISIBLE
            try {
                mViewHolder?.tabFormedDate?.text =
                    "Formed On " + sdf.format(technicalSignalsObject.getPageSummary().priceDate)
            } catch (e: IllegalArgumentException) {

                mViewHolder?.tabFormedDate?.visibility = View.GONE
                e.printStackTrace()
            }
        }
        // Delegates to the overload that builds the rows.
        populateListView(technicalSignalsObject)
    }


    /**
     * Holds the card's child views and applies the one-time styling of the title, filter label and
     * notes.
     */
    private inner class ThisViewHolder(v: View) : BaseViewHolder() {
        var llParent: LinearLayout
        var tvTitle: TextView
        var tabLayout: TabLayout
        var secondaryObjectsTV: TextView
        var nseBseCompoundButton: NseBseCompoundButton
        var tabFormedDate: TextView
        var progressBar: ProgressBar
        var notes: TextView

        init {
            this.llParent = v.findViewById(R.id.ll_parent)
            this.tvTitle = v.findViewById(R.id.tv_title)
            this.tabLayout = v.findViewById(R.id.home_indicies_tab)
            this.secondaryObjectsTV = v.findViewById(R.id.tab_selected_name)
            this.nseBseCompoundButton = v.findViewById(R.id.nse_bse_group)
            this.tabFormedDate = v.findViewById(R.id.tab_formed_date)
            // Puts a dropdown arrow at the right end of the filter label, with 10 px padding
            // between arrow and text.
            val drawableDown: Drawable =
                getResources().getDrawable(R.drawable.spinner_dropdown_icon)
            secondaryObjectsTV.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableDown, null)
            secondaryObjectsTV.compoundDrawablePadding = 10

            this.progressBar = v.findViewById(R.id.mutual_funds_progress_bar)
            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_BOLD, tvTitle)
            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_REGULAR, secondaryObjectsTV)
            notes = v.findViewById(R.id.notes);
            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_LIGHT, notes)
        }
    }

    /**
     * populate tabs
     */
    private fun populateTabs() {
        // Only HomeNewsItemList items build tabs. The currently selected position is read before
        // the tabs are removed (-1 when none is selected, which is treated as 0), so a rebind
        // reselects the same tab index.
        if (businessObject != null && businessObject is HomeNewsItemList) {
            homeNewsItemList = businessObject as HomeNewsItemList?
            val sectionItems = (businessObject as HomeNewsItemList?)!!.sectionItems
            if (!TextUtils.isEmpty(homeNewsItemList!!.sectionName)) {
                mSectionName = homeNewsItemList!!.sectionName
                mViewHolder!!.tvTitle.text = mSectionName
            }
            val tabLayout: TabLayout = mViewHolder!!.tabLayout
            var selectedTab: Int
            if (tabLayout.selectedTabPosition == -1) selectedTab = 0
            else selectedTab = tabLayout.selectedTabPosition

            mViewHolder!!.tabLayout.removeAllTabs()

            // Kept hidden until loadSecondaryObjectives shows it for a selected tab.
            mViewHolder!!.secondaryObjectsTV.visibility = View.GONE
            if (sectionItems != null && sectionItems.size > 0) {
                // Registered before the tabs are added, because adding a tab with the selected
                // flag fires onTabSelected, and that is what triggers the first load.
                tabLayout.addOnTabSelectedListener(tabSelectedListener)
                this.sectionItems = sectionItems
                // The section's URL template is stored on the label; both onClick and
                // fetchDataFromApi read it from here, so it is set before the first tab's load.
                mViewHolder!!.secondaryObjectsTV.tag = homeNewsItemList!!.po
                for (i in sectionItems.indices) {
                    tabLayout.addTab(tabLayout.newTab().setText(sectionItems[i].sectionName), selectedTab == i)
                }
                mViewHolder!!.secondaryObjectsTV.setOnClickListener(this)
            }
            // The toggle listener is set even when there are no section items; a toggle then
            // fetches nothing, because getOrNull finds no item.
            mViewHolder!!.nseBseCompoundButton.setOnCheckChangedListener(this)


        }
    }

    /**
     * checkedId 0 means NSE and any other value means BSE. The current tab is always refetched
     * from the network, keeping its indicator, crossover type and period.
     */
    override fun onCheckChanged(checkedId: Int) {
        if (checkedId == 0) {
            mViewHolder?.nseBseCompoundButton?.setNSESelected()
            paramExchange = "nse"
            sectionItems?.getOrNull(mSelectedIndex)?.let { fetchDataFromApi(it) }
        } else {
            mViewHolder?.nseBseCompoundButton?.setBSESelected()
            paramExchange = "bse"
            sectionItems?.getOrNull(mSelectedIndex)?.let { fetchDataFromApi(it) }
        }
        // The analytics label is the new exchange string, "nse" or "bse".
        AnalyticsTracker.getInstance().trackEventsForGaAndSeldeLix("BuySell Signal", "Selected Toggle", paramExchange, null)

    }

    /**
     * Dispatches on the clicked view's id after the base class has handled the click.
     */
    override fun onClick(v: View) {
        super.onClick(v)

        // The filter popup opens only when the label carries a non-empty URL template, i.e. after
        // populateTabs has found section items.
        if (v.id == R.id.tab_selected_name) {
            val seeMoreUrl = v.tag as? String
            if (!TextUtils.isEmpty(seeMoreUrl)) {
                showSecondaryObjectivesPopUpMenu(v)
            }
        } else if (v.id == R.id.home_tech_signal_row_container) {
            // open the company detail page of the tapped row
            val techSignalRes = v.tag as TechnicalSignalsObject.TechSignalRes
            // The company page receives this card's listing path as its parent section; company id
            // and type are passed only when non-empty.
            val navigation = ((baseViewNew as BaseViewNew).getNavigationControl())
            navigation.parentSection = (getListingPath())
            val fragment = NewCompanyDetailFragment()
            fragment.setNavigationControl(navigation)
            if (!techSignalRes.companyId.isNullOrEmpty()) {
                fragment.setCompanyId(techSignalRes.companyId)
            }
            if (!techSignalRes.companyType.isNullOrEmpty()) {
                fragment.setCompanyType(techSignalRes.companyType)
            }
            (mContext as BaseActivity).changeFragment(fragment)
        } else if (v.id == R.id.iv_add) {
            // The click listener is detached so that repeated taps cannot start a second save;
            // onFail reattaches it. On success the row is added when the tagged action is 1 and
            // deleted otherwise.
            v.setOnClickListener(null)
            val techSignalRes: TechnicalSignalsObject.TechSignalRes = v.getTag(R.string.tag_business_object) as TechnicalSignalsObject.TechSignalRes
            val action = v.getTag(R.string.tag_save) as Int
            val saveSettings = getSaveSettings(action,
                "11", techSignalRes.companyId, techSignalRes.companyName)
            offlineSaveSettings(saveSettings, object : OnSaveSettingsListener {
                override fun onSuccess(message: String) {
                    val dbDashboardModel = getDbDashboardModel(techSignalRes)
                    if (1 == action) {
                        DBAdapter.getInstance().updateDashboard(mContext,
                            dbDashboardModel, HomeTechnicalSignalViewOnClickOnSuccessClosure1x1(this@HomeTechnicalSignalView, techSignalRes), v as ImageView)
                    } else {
                        DBAdapter.getInstance().deleteDashboardSingleItem(mContext,
                            dbDashboardModel, HomeTechnicalSignalViewOnClickOnSuccessClosure1x2(techSignalRes, this@HomeTechnicalSignalView),
                            v as ImageView)
                    }
                }

                override fun onFail() {
                    v.setOnClickListener(this@HomeTechnicalSignalView)
                }
            })
        } else if (v.id == R.id.home_see_more_text) {
            // Uses the section's see-more template when present, otherwise the built-in one. Each
            // tab fills its own pid; moving-average tabs use the indicator's enum name and period
            // "1", while MACD and stochastic tabs use the indicator's key and the lowercased
            // period key. For example, Bearish MACD on BSE gets pid 264 and exchange "bse".
            var seeMoreUrl: String =
                homeNewsItemList?.seeMore
                    ?: "https://markets.example/marketstats/crossoverType-{crossoverType},ctype-BUY_SELL_SIGNAL,exchange-{exchange},indicatorName-{indicatorName},pageno-1,period-{period},pid-{pid},sortby-percentChange,sortorder-desc.cms"

            // The crossover type comes from the current field, not from the tab name, so it always
            // matches the last tab selection.
            seeMoreUrl = if (selectedTab.equals("Bearish Moving Average Crossover", ignoreCase = true)) {
                seeMoreUrl.replace("{crossoverType}", paramCrossoverType.key)
                    .replace("{indicatorName}", paramIndicatorName.name)
                    .replace("{period}", "1")
                    .replace("{pid}", "262")
            } else if (selectedTab.equals("Bullish MACD Crossover", ignoreCase = true)) {
                seeMoreUrl.replace("{crossoverType}", paramCrossoverType.key)
                    .replace("{indicatorName}", TechnicalIndicatorType.MACD.key)
                    .replace("{period}", paramPeriod.key.lowercase(Locale.getDefault()))
                    .replace("{pid}", "263")
            } else if (selectedTab.equals("Bearish MACD Crossover", ignoreCase = true)) {
                seeMoreUrl.replace("{crossoverType}", paramCrossoverType.key)
                    .replace("{indicatorName}", TechnicalIndicatorType.MACD.key)
                    .replace("{period}", paramPeriod.key.lowercase(Locale.getDefault()))
                    .replace("{pid}", "264")
            } else if (selectedTab.equals("Bullish Stochastic Crossover", ignoreCase = true)) {
                seeMoreUrl.replace("{crossoverType}", paramCrossoverType.key)
                    .replace("{indicatorName}", TechnicalIndicatorType.STOCHASTIC.key)
                    .replace("{period}", paramPeriod.key.lowercase(Locale.getDefault()))
                    .replace("{pid}", "265")
            } else if (selectedTab.equals(
                    "Bearish Stochastic Crossover",
                    ignoreCase = true
                )) {
                seeMoreUrl.replace("{crossoverType}", paramCrossoverType.key)
                    .replace("{indicatorName}", TechnicalIndicatorType.STOCHASTIC.key)
                    .replace("{period}", paramPeriod.key.lowercase(Locale.getDefault()))
                    .replace("{pid}", "266")
            } else {
                seeMoreUrl.replace("{crossoverType}", paramCrossoverType.key)
                    .replace("{indicatorName}", paramIndicatorName.name)
                    .replace("{period}", "1")
                    .replace("{pid}", "261")
            }
            // The exchange is substituted last, for every branch.
            seeMoreUrl = seeMoreUrl.replace("{exchange}", paramExchange)
            AnalyticsTracker.getInstance().trackEventsForGaAndSeldeLix("BuySell Signal", "Clicks See More",
                getListingPath(), null)
            // Opens the finished URL in a Chrome custom tab.
            Utils.openChromeCustomTabs(mContext, seeMoreUrl)
        }
    }

    fun setOnMoreItemsClickedListener(onMoreItemsClickedListener: Interfaces.OnMoreItemsClickedListener?) {
        this.onMoreItemsClickedListener = onMoreItemsClickedListener
    }

    /**
     * error view
     */
    private val errorView: View
        get() {
            // Inflated anew on each access and filled with the errorMsg in effect at that moment.
            val errorView = mInflater.inflate(R.layout.home_items_error_view, null)
            val errorMessageTextView: TextView = errorView.findViewById(R.id.home_err_msg)
            Utils.setFont(
                mContext, Utils.Fonts.HINDGUNTUR_LIGHT,
                errorMessageTextView
            )
            errorMessageTextView.text = errorMsg
            return errorView
        }

    /**
     * show error view
     */
    private fun showErrorView() {
        // Replaces every row with a single error view and makes the container visible, even if it
        // was hidden during loading.
        mViewHolder!!.llParent.visibility = View.VISIBLE
        hideProgressBar()
        mViewHolder!!.llParent.removeAllViews()
        mViewHolder!!.llParent.addView(errorView)
    }

    /**
     * show see more view
     */
    private val seeMoreView: View
        get() {
            // Inflated anew on each access; taps reach the home_see_more_text branch of onClick.
            val seeMoreView = mInflater.inflate(R.layout.home_see_more_view, null)
            val seeMoreTextView = seeMoreView.findViewById<TextView>(R.id.home_see_more_text)
            seeMoreTextView.setOnClickListener(this)
            seeMoreTextView.setCompoundDrawablesWithIntrinsicBounds(
                null, null, resources.getDrawable(
                    R.drawable.ic_next_arrow
                ), null
            )
            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_LIGHT, seeMoreTextView)
            seeMoreTextView.text =
                resources.getString(R.string.see_more_technical_signal)
            seeMoreTextView.setOnClickListener(this)
            return seeMoreView
        }

    /**
     * One row per signal. The row is tagged with its signal for the company-page click. The
     * gain/decline column follows the current crossover type: bullish shows
     * averagePriceGainLossBullish labelled "Gain: ", otherwise averagePriceGainLossBearish
     * labelled "Decline: ". Colours and arrows come from the signed values.
     */
    private fun getTechSignalItemView(res: TechnicalSignalsObject.TechSignalRes): View {
        val row = mInflater.inflate(
            R.layout.view_home_tech_signal_item_layout, null
        )
        row.setOnClickListener(this)
        row.tag = res
        val indicatorNameTv: TextView = row.findViewById(R.id.indicies_name_tech_signal)
        val valueTv: TextView = row.findViewById(R.id.current_index_value_tech_signal)
        val gainDeclineVTv: TextView = row.findViewById(R.id.gain_decline_value)
        val gainDeclineLabelTv: TextView = row.findViewById(R.id.gain_decline_txt_view)
        val pointTv: TextView = row.findViewById(R.id.indicies_change_tech_signal)
        val percentTv: TextView =
            row.findViewById(R.id.indicies_per_chng_tech_signal)
        val marker: View = row.findViewById(R.id.indicies_marker_tech_signal)

        val ivAdd = row.findViewById<ImageView>(R.id.iv_add)
        ivAdd.setOnClickListener(this)

        // Queried per row with the same id-and-type model that add and delete use, so the icon
        // state and the saved entry match.
        DBAdapter.getInstance().isAddedToDashboard(mContext,
            getDbDashboardModel(res), HomeTechnicalSignalViewGetTechSignalItemViewClosure(res, this),
            ivAdd)

        Utils.setFont(
            mContext, Utils.Fonts.HINDGUNTUR_MEDIUM,
            indicatorNameTv
        )
        Utils.setFont(
            mContext, Utils.Fonts.HINDGUNTUR_SEMIBOLD,
            valueTv
        )
        Utils.setFont(
            mContext, Utils.Fonts.HINDGUNTUR_REGULAR,
            gainDeclineVTv
        )
        Utils.setFont(
            mContext, Utils.Fonts.HINDGUNTUR_REGULAR,
            pointTv
        )
        Utils.setFont(
            mContext, Utils.Fonts.HINDGUNTUR_REGULAR,
            percentTv
        )
        indicatorNameTv.text = res.companyShortName
        val convertToDecimalFormat =
            com.et.market.company.helper.Utils.convertToDecimalFormat(res.ltp.toString(), "%,.2f")
        valueTv.text = convertToDecimalFormat
        val decline: Float
        if (paramCrossoverType == TechnicalBSSCrossoverValue.Bullish) {
            decline = res.averagePriceGainLossBullish.toFloat()
            gainDeclineLabelTv.text = "Gain: "
        } else {
            decline = res.averagePriceGainLossBearish.toFloat()
            gainDeclineLabelTv.text = "Decline: "
        }
        gainDeclineVTv.setTextColor(
            ContextCompat.getColor(
                mContext, Utils.positiveNegativeColorCode(
                    decline
                        .toString()
                )
            )
        )
        gainDeclineVTv.text = com.et.market.company.helper.Utils.convertToDecimalFormat(
            decline.toString(),
            "%,.2f"
        ) + "%"
        gainDeclineVTv.setCompoundDrawablesWithIntrinsicBounds(
            Utils.positiveNegativeUpDownDrawable(
                decline.toString(), mContext
            ), null, null, null
        )
        gainDeclineVTv.compoundDrawablePadding = 7

        // The point change is shown without its sign (e.g. -12.5 shows as "12.50" under "%,.2f");
        // direction is carried by the arrow and colour, which use the signed value.
        val calculateAbsoluteChange =
            com.et.market.company.helper.Utils.convertToDecimalFormat(
                Math.abs(res.absoluteChange.toFloat()).toString(),
                "%,.2f"
            )
        pointTv.text = calculateAbsoluteChange
        val calculatePercentageChange =
            com.et.market.company.helper.Utils.convertToDecimalFormat(
                res.percentChange.toString(),
                "%,.2f"
            )
        // The percentage keeps its sign, e.g. -1.2 shows as "-1.20%".
        percentTv.text = "$calculatePercentageChange%"
        pointTv.setCompoundDrawablesWithIntrinsicBounds(
            Utils.positiveNegativeUpDownDrawable(
                res.absoluteChange.toString(), mContext
            ), null, null, null
        )
        pointTv.compoundDrawablePadding = 7

        pointTv.setTextColor(
            ContextCompat.getColor(
                mContext, Utils.positiveNegativeColorCode(
                    res.absoluteChange
                        .toString()
                )
            )
        )
        percentTv.setTextColor(
            ContextCompat.getColor(
                mContext, Utils.positiveNegativeColorCode(
                    res.percentChange
                        .toString()
                )
            )
        )
        marker.setBackgroundColor(
            ContextCompat.getColor(
                mContext, Utils.positiveNegativeColorCode(
                    res.absoluteChange.toString()
                )
            )
        )
        return row
    }

    /**
     * Keyed by company id with type "11", the same pair passed to getSaveSettings, so lookups,
     * adds and deletes refer to the same dashboard entry.
     */
    private fun getDbDashboardModel(techSignalRes: TechnicalSignalsObject.TechSignalRes): DBDashboardModel {
        val dbDashboardModel = DBDashboardModel()
        dbDashboardModel.id = techSignalRes.companyId
        dbDashboardModel.type = "11"
        return dbDashboardModel
    }

    /**
     * Clears the container and adds one row per response entry in order, then the notes text and
     * the see-more footer. An empty response shows the error view instead.
     */
    private fun populateListView(signalsObject: TechnicalSignalsObject) {
        mViewHolder!!.llParent.visibility = View.VISIBLE
        mViewHolder!!.llParent.removeAllViews()
        val technicalSignalsList = signalsObject.response
        val size = technicalSignalsList.size
        if (size > 0) {
            for (i in 0 until size) {
                val res =
                    technicalSignalsList[i]
                val v = getTechSignalItemView(res)
                mViewHolder!!.llParent.addView(v)
            }
            val crossoverType: String
            // The word inserted into the note follows the crossover direction: "Decline" for
            // bearish, "Gain" otherwise.
            if (paramCrossoverType == TechnicalBSSCrossoverValue.Bearish) {
                crossoverType = "Decline"
            } else {
                crossoverType = "Gain"
            }
            // The notes text is only rewritten when a page summary exists; otherwise the previous
            // text stays.
            if (signalsObject.getPageSummary() != null) mViewHolder?.let {
                it.notes.text = String.format(mContext.getString(R.string.note_view),
                    crossoverType, signalsObject.getPageSummary().gainLossDays,
                    signalsObject.getPageSummary().gainLossYears)

            }

            mViewHolder!!.llParent.addView(seeMoreView)
        } else {
            mViewHolder!!.llParent.addView(errorView)
        }
    }


    /**
     * Lists the keys of the current filter options, highlighting the current position, at half the
     * screen width (e.g. 1080 px gives 540 px). The list view is read only after show(), because
     * ListPopupWindow creates it on show.
     */
    fun showSecondaryObjectivesPopUpMenu(anchor: View?) {
        if (mSecondaryObjectives != null && mSecondaryObjectives!!.size > 0) {
            val popup = ListPopupWindow(mContext)
            popup.isModal = true
            val secondaryObjectives = ArrayList<String>()
            mSecondaryObjectives?.let { items ->
                for (item in items) {
                    secondaryObjectives.add(item.key)
                }
            }
            popup.setAdapter(MFSecondaryObjectivesArrayAdapter(mContext,
                secondaryObjectives,
                mSelectedSecondaryObjectivePosition))
            popup.anchorView = anchor
            val wm = mContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            popup.width = wm.defaultDisplay.width / 2
            popup.show()
            val popupListView = popup.listView
            popupListView!!.onItemClickListener = AdapterView.OnItemClickListener { parent: AdapterView<*>?, view: View?, position: Int, id: Long ->
                mSelectedSecondaryObjectivePosition = position
                if (paramIndicatorName == TechnicalIndicatorType.STOCHASTIC || paramIndicatorName == TechnicalIndicatorType.MACD) {
                    paramPeriod = mSecondaryObjectives?.get(position) ?: TechnicalIndicatorType._1D
                    AnalyticsTracker.getInstance().trackEventsForGaAndSeldeLix("BuySell Signal",
                        "Selected Filter|" + selectedTab, paramPeriod.key,
                        null)
                } else {
                    try {
                        paramIndicatorName = mSecondaryObjectives?.get(position) ?: TechnicalIndicatorType.EMA20
                        AnalyticsTracker.getInstance().trackEventsForGaAndSeldeLix("BuySell Signal",
                            "Selected Filter|" + selectedTab,
                            paramIndicatorName.name, null)
                    } catch (e: IndexOutOfBoundsException) {
                        e.printStackTrace()
                    }

                }
                fetchDataFromApi(sectionItems!![mSelectedIndex])
                popup.dismiss()
            }


        }
    }

    /**
     * loads the secondary objectives
     */
    private fun loadSecondaryObjectives() {
        // Chooses the filter list by case-insensitive keyword in the tab's default name, e.g.
        // "Bullish MACD Crossover" gives [_1D, _1W], and anything without "macd" or "stochastic"
        // gives the EMA list. An empty default name changes nothing, and the label stays hidden.
        if (!TextUtils.isEmpty(selectedTabEng)) {
            when {
                selectedTabEng == null -> mSecondaryObjectives = secondaryObjectiveMap["crossover"]
                selectedTabEng!!.contains("macd", ignoreCase = true) -> mSecondaryObjectives = secondaryObjectiveMap["macd"]
                selectedTabEng!!.contains("stochastic", ignoreCase = true) -> mSecondaryObjectives = secondaryObjectiveMap["stochastic"]
                else -> mSecondaryObjectives = secondaryObjectiveMap["crossover"]
            }
            // Shows the label that populateTabs hid, with the entry at the position the tab
            // selection chose.
            mViewHolder!!.secondaryObjectsTV.visibility = View.VISIBLE
            if (mSecondaryObjectives != null && mSecondaryObjectives!!.size > 0) {
                mViewHolder!!.secondaryObjectsTV.text =
                    mSecondaryObjectives!![mSelectedSecondaryObjectivePosition].key
            }
        }
    }

}
