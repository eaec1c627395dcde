/*
 * Runs the company detail screen: the company id, name, types and exchange are set through the
 * setters, and onViewCreated then fetches overview and insight data through
 * CompanyDetailViewModel. The first non-null overview result turns on an 11-page ViewPager, sets
 * the toolbar title and checks the local dashboard table. A Handler re-posts a Runnable that
 * refreshes the overview while the market is live. The add menu item and the WatchListDialog
 * callbacks save or delete the company through offlineSaveSettings and DBAdapter, using the action
 * codes kept in menuActionMap. The setters must run before onViewCreated, because loadFeed reads
 * mCompanyId and shows the error view when it is empty.
 */
package com.et.market.company.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.android.volley.Response
import com.android.volley.VolleyError
import com.et.market.ETMarketApplication
import com.et.market.R
import com.et.market.activities.BaseActivity
import com.et.market.analytics.AnalyticsTracker
import com.et.market.analytics.SurvicateHelper
import com.et.market.company.helper.Interfaces
import com.et.market.company.model.OverviewModel
import com.et.market.company.viewmodel.CompanyDetailViewModel
import com.et.market.database.DBAdapter
import com.et.market.database.DBDashboardModel
import com.et.market.databinding.FragmentNewCompanyDetailBinding
import com.et.market.feed.RootFeedManager
import com.et.market.fragments.BaseFragmentETMarket
import com.et.market.interfaces.OnSaveSettingsListener
import com.et.market.managers.AppThemeChanger
import com.et.market.managers.CompanyPageVisitManager
import com.et.market.managers.FeedManager
import com.et.market.managers.FeedParams
import com.et.market.models.AdFeedItems
import com.et.market.models.HomeUpcomingItem
import com.et.market.models.LastVisitedSearchItem
import com.et.market.models.NSE
import com.et.market.models.NavigationControl
import com.et.market.models.SearchItemModel
import com.et.market.models.SectorIndustryDetailModel
import com.et.market.models.SensexNiftyModelNew
import com.et.market.models.Stock
import com.et.market.models.portfolio.WatchListItems
import com.et.market.models.portfolio.WatchlistPojo
import com.et.market.sso.TILSDKSSOManager
import com.et.market.util.Utils
import com.et.market.views.WatchListDialog

/**
 * Of the WatchListDialog callbacks, only the NSE overload acts on a selection: it submits to a
 * feed watchlist or saves to the local dashboard.
 */
class NewCompanyDetailFragment : BaseFragmentETMarket(), WatchListDialog.OnWatchListSelectionListener{

    private var mTitle: String? = null
    private var binding: FragmentNewCompanyDetailBinding? = null
    private var mHandler: Handler? = null
    private lateinit var overviewUrl: String
    /**
     * Maps a menu item to the action code passed to getSaveSettings. In handleNotLoggedInScenario,
     * 1 updates the dashboard and any other code deletes the entry. updateActionBarIcon stores 0
     * here. A click on an item with no entry does nothing.
     */
    internal val menuActionMap : HashMap<MenuItem,Int> = HashMap()
    private var popupWindow: WatchListDialog? = null
    private var watchListItems: ArrayList<WatchlistPojo> = ArrayList()
    private var menu : Menu? = null
    /**
     * Action code that addToWatchlistDB passes to getSaveSettings. It is the same value 1 that
     * handleNotLoggedInScenario treats as an update.
     */
    internal val watchListSelected = 1
    internal val watchListRecoSnackbar = 2
    /**
     * -1 means no preset tab. bindViewPager jumps to any other value once and then puts -1 back.
     */
    var tabPosition = -1;

    internal var mCompanyId: String? = null
    internal var mCompanyName: String? = null
    internal var mCompanyType: String? = null
    var scrollToInsights = false
    /**
     * When this is non-empty it wins over mCompanyType, both for the saved settings' companytype
     * and for the dashboard model's customType.
     */
    private var mCType: String? = null
    /**
     * Only a case-insensitive "BSE" selects exchange id 1 in setExchange. Anything else, including
     * null, selects 0.
     */
    internal var exchange: String? = null
    var showCandleStickChart = false
    var showTechnicalChart = false

    private lateinit var companyDetailViewModel: CompanyDetailViewModel
    /**
     * Re-posts itself after every run, so refreshing continues until onDestroyView removes it.
     * With no internet the fetch is skipped but the next run is still scheduled. Removing
     * callbacks before postDelayed keeps a single pending copy in the queue.
     */
    private val mRefreshRunnable = object : Runnable {
        override fun run() {
            if (Utils.hasInternetAccess(mContext)) {
                onAutoRefresh()
            }
            if (mHandler == null) {
                mHandler = Handler()
            }
            mHandler?.removeCallbacks(this)
            mHandler?.postDelayed(this, refreshRateInSeconds)
        }
    }

    /**
     * Each key is also the ViewPager position of that page. Position 0, Overview, has no entry, so
     * the keys 1 to 10 plus 0 give the adapter's 11 pages.
     */
    enum class ViewMoreClickItems(val key: Int) {
        News(1),
        Financials(2),
        Recos(3),
        Forecast(4),
        Technicals(5),
        Peers(6),
        ShareHolding(7),
        MF(8),
        CorporateActions(9),
        About(10)
    }

    /**
     * Keeps the menu so updateActionBarIcon can find the add item after the asynchronous dashboard
     * lookup finishes. The closure decides what the lookup result does to the icon.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        this.menu = menu
        DBAdapter.getInstance().isAddedToDashboard(
            mContext, getDbDashboardModel(),
            NewCompanyDetailFragmentOnCreateOptionsMenuClosure(menu,this)
        )
    }

    /**
     * Only the add item gets handling here. The value returned still comes from super.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        super.onOptionsItemSelected(item)
        when (item.itemId) {
            R.id.add -> {
                handleAddButtonClick(item)
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * The view model may have no company name before the overview loads. The template detail then
     * falls back to the company id, or to an empty string when that is null too.
     */
    override fun getGrxEventProperties(): HashMap<String, String> {
        val map = HashMap<String, String>()
        var companyName = companyDetailViewModel.companyName
        if(companyName == null)
            companyName = mCompanyId ?: ""
        map["template_detail"] = companyName
        return map
    }

    /**
     * Sends the Survicate and GA events first. Both login branches then go to
     * handleNotLoggedInScenario. Only a logged-in user also updates the watchlist-added count and
     * the session tracking.
     */
    private fun handleAddButtonClick(item: MenuItem) {

        SurvicateHelper.sendEvent("Company Page Add to Watchlist")

        AnalyticsTracker.getInstance().trackEventsForGaAndSeldeLix(
            "Title Nav - Add to Watchlist",
            "Clicks Add - " +
                    companyDetailViewModel.companyName,
            companyDetailViewModel.companyNameAndId,
            companyDetailViewModel.companyPageGADimension
        )
        if (TILSDKSSOManager.getInstance().isUserLoggedIn) {

            handleNotLoggedInScenario(item);

            CompanyPageVisitManager.setNoOfStockAddedToWatchlist(false)

            AnalyticsTracker.getInstance().trackStockAddedToWatchlistSessionData()

        } else {

            handleNotLoggedInScenario(item)
        }
    }

    /**
     * Reuses the watchlist list cached on the application object. The network is queried only when
     * that cache is empty.
     */
    private fun handleLoggedInScenario() {

        var nse = NSE()
        watchListItems = ETMarketApplication.getInstance().popUpStocksItems
        nse.companyId = mCompanyId
        nse.companyShortName = mCompanyName
        if (watchListItems.size > 0) {
            showPopUp(watchListItems, nse)
        } else {
            initWatchlistApi(nse)
        }
    }


    /**
     * Saves the company as type "11" with the action code mapped to the clicked item. After a
     * successful save, code 1 updates the local dashboard and any other code deletes the entry. A
     * failed save changes nothing.
     */
    private fun handleNotLoggedInScenario(item: MenuItem) {


        val action = menuActionMap[item];
        if (action != null) {
            val saveSettings =
                getSaveSettings(action, "11", mCompanyId, mCompanyName)
            // Same rule as getDbDashboardModel: mCType is used unless it is null or empty.
            saveSettings.companytype = if (mCType.isNullOrEmpty()) mCompanyType else mCType

            offlineSaveSettings(saveSettings, object : OnSaveSettingsListener {
                override fun onSuccess(message: String) {

                    val dbDashboardModel = getDbDashboardModel()

                    if (1 == action) {
                        DBAdapter.getInstance().updateDashboard(
                            mContext, dbDashboardModel,
                            NewCompanyDetailFragmentHandleNotLoggedInScenarioOnSuccessClosure1x1(this@NewCompanyDetailFragment, item)
                        )
                    } else {

                        DBAdapter.getInstance().deleteDashboardSingleItem(
                            mContext,
                            dbDashboardModel,
                            NewCompanyDetailFragmentHandleNotLoggedInScenarioOnSuccessClosure1x2(this@NewCompanyDetailFragment, item),
                            null
                        )
                    }
                }

                override fun onFail() {}
            })
        }
    }

    /**
     * Builds only id, type and exchange. Unlike getDbDashboardModel it sets no customType.
     */
    internal fun getDashboardData(id : String?,type: String,exchangeType: String?): DBDashboardModel {
        val dbDashboardModel = DBDashboardModel()
        dbDashboardModel.id = id
        dbDashboardModel.type = type
        dbDashboardModel.exchangeType = exchangeType
        return dbDashboardModel
    }

    /**
     * With an empty watchlist URL it returns and no popup appears. On a network error it shows one
     * default entry with an empty id, so picking it leads watchListSelected to the local DB path.
     */
    private fun initWatchlistApi(nse: NSE) {
        val watchListUrl: String = RootFeedManager.getInstance().watchListURL
        if (TextUtils.isEmpty(watchListUrl))
            return
        val successListener = Response.Listener<Any> { response ->
            if (response is WatchListItems) {
                (response as? WatchListItems)?.let {
                    populatePopUp(it, nse)
                }
            }
        }
        val params = FeedParams(
            watchListUrl,
            WatchListItems::class.java, successListener,
            object : Response.ErrorListener {
                override fun onErrorResponse(error: VolleyError?) {
                    val pojo = WatchlistPojo()
                    pojo.watchListName = mContext.getString(R.string.Watchlist)
                    pojo.watchListId = ""
                    showPopUp(arrayListOf(pojo), nse)
                }
            })
        // The response may come from the Volley cache and is not forced to refresh.
        params.setShouldCache(true)
        params.isToBeRefreshed(false)
        FeedManager.getInstance().queueJob(params)
    }

    /**
     * Puts a default entry with an empty id first, then adds only the feed items that have both a
     * name and an id. For example, three feed items where one has no id give a popup of three
     * rows. A null or empty feed list shows nothing.
     */
    private fun populatePopUp(data: WatchListItems, nse: NSE) {
        if (data != null && data.getwatchListList() != null && data.getwatchListList().size > 0) {
            var watchListItems = data.getwatchListList()
            this.watchListItems = ArrayList()

            val item = WatchlistPojo()
            item.watchListId = ""
            item.watchListName = mContext.getString(R.string.Watchlist)
            this.watchListItems.add(item)

            for (watchListItem in watchListItems) {
                val watchListName = watchListItem.watchListName
                val watchListId = watchListItem.watchListId
                if (!TextUtils.isEmpty(watchListName) && !TextUtils.isEmpty(watchListId)) {
                    val watchListItem = WatchlistPojo()
                    watchListItem.watchListName = watchListName
                    watchListItem.watchListId = watchListId
                    this.watchListItems.add(watchListItem)
                }
            }
            // Cached application-wide so the next handleLoggedInScenario shows the popup without a
            // request.
            ETMarketApplication.getInstance().popUpStocksItems = this.watchListItems
            showPopUp(this.watchListItems, nse)
        }
    }
    /**
     * popupWindow is set by showPopUp before the dialog can call back here. With both a watchlist
     * id and a company id the stock is submitted to that feed watchlist. Otherwise, for example
     * with the default entry whose id is empty, it is saved to the local dashboard.
     */
    override fun watchListSelected(
        watchListId: String?,
        watchListName: String?,
        nse: NSE?
    ) {
        popupWindow!!.dismiss()
        if (watchListItems.size > 0) {
            var watchListId = watchListId
            val companyId = nse!!.companyId
            if (!TextUtils.isEmpty(watchListId) && !TextUtils.isEmpty(companyId)
            ) {
                callSubmitFeedStock(watchListId, companyId, nse.companyShortName)
            } else {
                addToWatchlistDB(
                    watchListSelected,
                    nse.companyId,
                    nse.companyShortName,
                    nse.companyType,
                    nse.exchange
                )
            }
        }
    }

    /**
     * getSaveSettings receives the field this.watchListSelected (1), while the parameter of the
     * same name goes only to the closure along with the id, exchange, name and type.
     */
    internal fun addToWatchlistDB(
        watchListSelected: Int,
        id: String?,
        name: String?,
        companytype: String?,
        exchangeType: String?
    ) {
        val saveSettings =
            getSaveSettings(this.watchListSelected, "11",
                id, name)
        saveSettings.companytype = companytype
        offlineSaveSettings(saveSettings, NewCompanyDetailFragmentAddToWatchlistDBClosure(watchListSelected, this, id, exchangeType, name, companytype))
    }

    override fun watchListSelected(
        watchListId: String?,
        watchListName: String?,
        model: HomeUpcomingItem?
    ) {
        TODO("Not yet implemented")
    }

    override fun watchListSelected(
        watchListId: String?,
        watchListName: String?,
        stock: Stock?
    ) {
        TODO("Not yet implemented")
    }

    override fun watchListSelected(
        watchListId: String?,
        watchListName: String?,
        stock: LastVisitedSearchItem?
    ) {
        TODO("Not yet implemented")
    }

    override fun watchListSelected(
        watchListId: String?,
        watchListName: String?,
        stock: SensexNiftyModelNew.SensexNifityItem?
    ) {
        TODO("Not yet implemented")
    }

    override fun watchListSelected(
        watchListId: String?,
        watchListName: String?,
        companyDetail: SectorIndustryDetailModel.CompanyList?
    ) {
        TODO("Not yet implemented")
    }

    override fun watchListSelected(
        watchListId: String?,
        watchListName: String?,
        companyDetail: SearchItemModel.SearchListItems.SearchItem?
    ) {
        TODO("Not yet implemented")
    }

    /**
     * Setting POSITION_NONE makes getItemPosition report every page as moved, so
     * notifyDataSetChanged rebuilds all pages of the adapter.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if(requestCode == 9002 && resultCode == Activity.RESULT_OK) {
            (binding?.viewPager?.adapter as ViewPagerAdapter).setItemPosition(PagerAdapter.POSITION_NONE)
            binding?.viewPager?.adapter?.notifyDataSetChanged()
        }
    }

    private fun getOnViewMoreClickListener(): Interfaces.OnViewMoreClickListener {
        return object : Interfaces.OnViewMoreClickListener {
            override fun onViewMoreClick(position: Int) {
                setCurrentItem(position)
            }
        }
    }

    /**
     * Applies the company data type theme to the hosting activity each time the fragment resumes.
     */
    override fun onResume() {
        isOnResumeCalled = false
        super.onResume()
        mSelectedDataType = AppThemeChanger.DataType.COMPANY
        AppThemeChanger.getInstance().setUserTheme(mContext as BaseActivity, mSelectedDataType)
    }

    override fun setSearchClick() {
        super.setSearchClick()
        AnalyticsTracker.getInstance().trackEventsForGaAndSeldeLix(
            "Title Nav - Search",
            "Clicks Search",
            companyDetailViewModel.companyNameAndId,
            companyDetailViewModel.companyPageGADimension
        )
    }

    /**
     * If inflation yields no binding, the view from super is returned instead.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_new_company_detail,
            container,
            false
        )
        return binding?.root ?: super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * The view model must exist before attachObserver, setExchange and loadFeed, which all use it.
     * The observer is attached before the fetch starts.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mTitle = mContext.getString(R.string.APP_NAME)
        companyDetailViewModel = ViewModelProvider(this).get(CompanyDetailViewModel::class.java)
        DBAdapter.getInstance().updateLastVisitedStocks(mContext, getDbDashboardModel())
        attachObserver()
        setExchange()
        loadFeed()
        CompanyPageVisitManager.setCompanyName(mCompanyName)
        AnalyticsTracker.getInstance().trackCompanyVisitSessionData()
    }

    private fun setExchange() {
        // Example: exchange "bse" gives 1, and "NSE" or null gives 0.
        companyDetailViewModel.selectedExchangeId = if ("BSE".equals(exchange, true)) 1 else 0
    }

    /**
     * Example: with an id of 123, the placeholder <companyId> in both feed templates becomes 123.
     * A company type of EQ also adds &companytype=EQ to the overview URL only. overviewUrl is
     * assigned only on this path, which is also the only place the refresh timer starts. An empty
     * id shows the error view instead, and retry calls this method again.
     */
    private fun loadFeed() {
        // fetch status: 0 = loading, 1 = loaded, 2 = error
        binding?.fetchStatus = 0
        val companyId = mCompanyId
        if (!companyId.isNullOrEmpty()) {
            val overviewFeed = RootFeedManager.getInstance().newCompanyOverviewUrl
            overviewUrl = overviewFeed.replace("<companyId>", companyId)
            if (!mCompanyType.isNullOrEmpty()) {
                overviewUrl = "$overviewUrl&companytype=$mCompanyType"
            }
            var insightFeed = RootFeedManager.getInstance().newCompanyInsightUrl
            insightFeed = insightFeed.replace("<companyId>", companyId)
            companyDetailViewModel.fetchCompanyDetailData(overviewUrl, insightFeed)
            initTimerToRefreshData()
        } else {
            showErrorView()
        }
    }

    private fun attachObserver() {
        // Only the first non-null result binds the pager. The observer then removes itself, so
        // later refreshes through fetchOverViewData do not rebuild the pages or reach the error
        // branch.
        companyDetailViewModel.companyDetailLiveData?.observe(viewLifecycleOwner, object : Observer<OverviewModel?> {
                override fun onChanged(result: OverviewModel?) {
                    if (result != null) {
                        binding?.fetchStatus = 1
                        showWatchlistRecommendation(result)
                        bindViewPager()
                        companyDetailViewModel.companyDetailLiveData?.removeObserver(this)

                        if (companyDetailViewModel.companyDetailLiveData != null) {
                            // The short name is preferred for the toolbar title. The full name is
                            // used when it is missing, and the title is kept when both are null.
                            val title = companyDetailViewModel.companyShortName
                                ?: companyDetailViewModel.companyName
                            if (title != null) {
                                mTitle = title
                                (mContext as BaseActivity).setToolbarTitle(mTitle)
                            }
                        }
                    } else {
                        showErrorView()
                    }
                }
            })
    }

    /**
     * The closure receives the overview model and this fragment once the dashboard lookup answers.
     */
    private fun showWatchlistRecommendation(model: OverviewModel) {
        DBAdapter.getInstance().isAddedToDashboard(mContext,getDbDashboardModel(),
            NewCompanyDetailFragmentShowWatchlistRecommendationClosure(model,this))
    }


    /**
     * Every call creates a new adapter on the child fragment manager and hands it the fragment's
     * navigation control and the current short name.
     */
    private fun bindViewPager() {
        val fragmentManager = childFragmentManager
        val viewPagerAdapter = ViewPagerAdapter(fragmentManager)
        viewPagerAdapter.onViewMoreClickListener = getOnViewMoreClickListener()
        viewPagerAdapter.navigationControl = mNavigationControl
        viewPagerAdapter.companyShortName = companyDetailViewModel.companyShortName
        binding?.viewPager?.adapter = viewPagerAdapter
        val pageChangeListener = onPageChangeListener
        // Without a preset tab, onPageSelected is called by hand so the first page sends its GA,
        // footer ad and Survicate screen events.
        if(tabPosition == -1) {
            val position: Int = binding?.viewPager?.currentItem ?: 0
            pageChangeListener.onPageSelected(position)
        }else {
            binding?.viewPager?.setCurrentItem(tabPosition)
            tabPosition = -1
        }

        binding?.viewPager?.addOnPageChangeListener(pageChangeListener)
    }

    /**
     * The getter builds a new listener on each read. bindViewPager reads it once so the same
     * instance is called and registered.
     */
    private val onPageChangeListener: ViewPager.OnPageChangeListener
        get() = object : ViewPager.OnPageChangeListener {
            override fun onPageSelected(position: Int) {
                val title = binding?.viewPager?.adapter?.getPageTitle(position)?.toString()
                setGA(title)
                footerAdCall()
                SurvicateHelper.enterScreen("Company/" + title)
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageScrollStateChanged(state: Int) {}
        }

    /**
     * The footer ad is inflated only when the root feed has company ads configured.
     */
    private fun footerAdCall() {
        val ads: AdFeedItems.AdValue? = RootFeedManager.getInstance().companyAds
        ads?.let {
            val footerAd = it.footerAd
            inflateAdView(footerAd)
        }
    }

    /**
     * This setter and the ones below store values that onViewCreated and loadFeed read. They must
     * be called before the view is created.
     */
    fun setCompanyId(mCompanyId: String?) {
        this.mCompanyId = mCompanyId
    }

    fun setCompanyId(id: String?, name: String?) {
        mCompanyId = id
        mCompanyName = name
    }

    fun setCompanyType(mCompanyType: String?) {
        this.mCompanyType = mCompanyType
    }

    fun setCType(mCType: String?) {
        this.mCType = mCType
    }

    fun setExchange(exchange: String?) {
        this.exchange = exchange
    }

    override fun setActionBar() {
        super.setActionBar()
        (mContext as BaseActivity).setToolbarBackButtonEnabled(true)
        (mContext as BaseActivity).setToolbarTitle(mTitle)
    }

    /**
     * Removes the refresh runnable and all other messages so no refresh runs after the view and
     * its binding are gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if(mHandler != null)
        mHandler!!.removeCallbacks(mRefreshRunnable)
        if(mHandler != null)
        mHandler!!.removeCallbacksAndMessages(null)
        SurvicateHelper.leaveLastScreen()
    }

    /**
     * Does nothing when the context is not valid. The dialog is centred, and its height is half
     * the screen: a 2000 px screen gives 1000 px.
     */
    private fun showPopUp(watchListItem: ArrayList<WatchlistPojo>, nse: NSE) {
        if(Utils.isValidContext(mContext)) {
            popupWindow = WatchListDialog(mContext)
            popupWindow!!.initDialog(watchListItem)
            popupWindow!!.initItem(nse)
            popupWindow!!.window?.setGravity(Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL)
            popupWindow!!.setWatchListSelectionListener(this)
            popupWindow!!.window?.setLayout(
                ViewGroup.LayoutParams.WRAP_CONTENT, (0.5 * Utils.getScreenHeight(
                mContext
            )).toInt())
            popupWindow!!.show()
        }
    }

    private fun setCurrentItem(position: Int) {
        binding?.viewPager?.setCurrentItem(position, true)
    }

    /** Create Fragment adaptor for various pages */
    class ViewPagerAdapter(fragmentManager: FragmentManager) : FragmentStatePagerAdapter(
        fragmentManager
    ) {
        /**
         * Returned by getItemPosition. -1 equals PagerAdapter.POSITION_UNCHANGED, so pages are
         * kept until setItemPosition stores POSITION_NONE, which then stays in force for later
         * changes.
         */
        var p = -1
        var onViewMoreClickListener: Interfaces.OnViewMoreClickListener? = null
        var navigationControl: NavigationControl? = null
        var companyShortName : String? = null

        override fun getItemPosition(`object`: Any): Int {
            return p
        }

        fun setItemPosition(position: Int) {
            this.p = position
        }

        /**
         * Positions match the ViewMoreClickItems keys. Only Overview, News, Peers and MF get the
         * navigation control and its parent section, and only Overview gets the view-more
         * listener. An unknown position returns an About page.
         */
        override fun getItem(position: Int): Fragment {
            when (position) {
                0 -> {
                    val overviewFragment = OverviewFragment()
                    overviewFragment.navigationControl = navigationControl
                    setNavigationControl(position, overviewFragment.navigationControl)
                    overviewFragment.onViewMoreClickListener = onViewMoreClickListener
                    return overviewFragment
                }

                ViewMoreClickItems.News.key -> {
                    val newsAnalysisFragment = NewsAnalysisFragment()
                    newsAnalysisFragment.navigationControl = navigationControl
                    setNavigationControl(position, newsAnalysisFragment.navigationControl)
                    return newsAnalysisFragment
                }
                ViewMoreClickItems.Financials.key -> return  FinancialsFragment()
                ViewMoreClickItems.Recos.key -> return RecosFragment()
                ViewMoreClickItems.Forecast.key -> return  ForecastFragment()
                ViewMoreClickItems.Technicals.key -> return  TechnicalFragment()

                ViewMoreClickItems.Peers.key -> {
                    val peersFragment = PeersFragment()
                    peersFragment.navigationControl = navigationControl
                    setNavigationControl(position, peersFragment.navigationControl)
                    return peersFragment
                }
                ViewMoreClickItems.ShareHolding.key -> return ShareHoldingFragment()
                ViewMoreClickItems.MF.key -> {
                    val fragment = MFFragment()
                    fragment.navigationControl = navigationControl
                    setNavigationControl(position, fragment.navigationControl)
                    return fragment
                }
                ViewMoreClickItems.CorporateActions.key -> return CorporateActionsFragment()
                ViewMoreClickItems.About.key -> return AboutFragment()
            }
            return AboutFragment()
        }

        /**
         * Example: short name ABC at position 1 gives "company/ABC/News", and with no short name
         * it gives "company/News". The same control object, the fragment's mNavigationControl,
         * goes to every page that gets one, so each call overwrites the parentSection that setGA
         * also reads. A null control is left untouched.
         */
        private fun setNavigationControl(position: Int, navigationControl: NavigationControl?) {
            val pageTitle = getPageTitle(position)
            var child = "company"

            if(navigationControl != null) {
                if (!companyShortName.isNullOrEmpty()) {
                    child += "/" + companyShortName
                }
                child += "/$pageTitle"
            }
            navigationControl?.parentSection = child
        }

        /**
         * Covers positions 0 to 10, matching the titles below.
         */
        override fun getCount(): Int {
            return 11
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return when (position) {
                0 -> "Overview"
                ViewMoreClickItems.News.key -> "News"
                ViewMoreClickItems.Technicals.key -> "Technicals"
                ViewMoreClickItems.Financials.key -> "Financials"
                ViewMoreClickItems.Forecast.key -> "Forecast"
                ViewMoreClickItems.Recos.key -> "Recos"
                ViewMoreClickItems.ShareHolding.key -> "Share Holding"
                ViewMoreClickItems.Peers.key -> "Peers"
                ViewMoreClickItems.CorporateActions.key -> "Corporate Actions"
                ViewMoreClickItems.MF.key -> "MF"
                ViewMoreClickItems.About.key -> "About"
                else -> "About"
            }
        }
    }

    /**
     * Refetches only the overview feed. The insight feed is not reloaded. GA always uses page 0's
     * title, which gives "Overview/AutoRefresh".
     */
    fun onAutoRefresh() {
        companyDetailViewModel.fetchOverViewData(overviewUrl)

        setGA(binding?.viewPager?.adapter?.getPageTitle(0)?.toString() + "/AutoRefresh")
    }

    /**
     * Turns the configured seconds into milliseconds for postDelayed: 30 gives 30000.
     */
    val refreshRateInSeconds: Long
        get() {
            val application = mContext.applicationContext as ETMarketApplication
            return application.refeshRateInSeconds.toLong() * 1000
        }

    /**
     * The first run is posted only while the market is live. After that, the runnable re-posts
     * itself whatever the market state.
     */
    fun initTimerToRefreshData() {
        if (mHandler == null) {
            mHandler = Handler()
        }
        if (ETMarketApplication.isMarketLive)
            mHandler!!.postDelayed(mRefreshRunnable, refreshRateInSeconds)
    }

    private fun onRetryClickListener(): Interfaces.OnRetryClickListener {
        return object : Interfaces.OnRetryClickListener {
            override fun onRetryClick(view: View) {
                loadFeed()
            }
        }
    }

    /**
     * The local copy lets errorType be set on a smart-cast non-null binding. The retry listener
     * reruns loadFeed.
     */
    private fun showErrorView() {
        val binding = binding
        binding?.fetchStatus = 2
        binding?.retryClickListener = onRetryClickListener()
        // error type: 1 = no internet, 2 = other failure
        if (!Utils.hasInternetAccess(mContext)) {
            binding?.errorType = 1
            binding?.llNoInternet?.errorMessage?.text =
                mContext.resources.getString(R.string.No_internet_connection)
            binding?.llNoInternet?.errorDescription?.text =
                mContext.resources.getString(R.string.No_internet_connection_description)
        } else {
            if (binding != null) {
                binding.errorType = 2
            }
            binding?.llNoInternet?.errorMessage?.text =
                mContext.resources.getString(R.string.Oops_Something_went_wrong)
            binding?.llNoInternet?.errorDescription?.text =
                mContext.resources.getString(R.string.Oops_Something_went_wrong_description)
        }
    }

    /**
     * Nothing is sent without a navigation control. Example: short name ABC, sub-section News,
     * parent "home" and current "markets" give "home/markets/company/ABC/News". Without a current
     * section it gives "home/company/ABC/News". A null sub-section ends the path in "/null".
     */
    private fun setGA(subSection: String?) {
        if (mNavigationControl == null)
            return

        var ga = ""

        val companyShortName = companyDetailViewModel.companyShortName

        if(companyShortName.isNullOrEmpty()) {
            ga = "company"
        } else {
            ga = "company/${companyShortName}"
        }
        ga += ("/" + subSection)
        if (!TextUtils.isEmpty(mNavigationControl.parentSection))
            if (!TextUtils.isEmpty(mNavigationControl.currentSection))
                ga = mNavigationControl.parentSection + "/" +
                        mNavigationControl.currentSection + "/" + ga
            else
                ga = mNavigationControl.parentSection + "/" + ga
        setGAScreenNameAndSeldeLixWithDimension(ga, companyDetailViewModel.companyPageGADimension)
    }

    /**
     * Only true does anything. It shows the already-added icon and maps the add item to 0, so the
     * next click deletes the entry. If the menu has not been created yet it returns without
     * mapping.
     */
    internal fun updateActionBarIcon(isAddButtonIcon: Boolean) {
        if(isAddButtonIcon) {
            val item = menu?.findItem(R.id.add)
            item?.apply {
                setIcon(R.drawable.ic_add_watchlist_already_added)
            }?: return
            menuActionMap.put(item, 0)
        }
    }

    /**
     * Like onAutoRefresh, but the GA path is page 0's title with no suffix.
     */
    fun refreshData() {
        companyDetailViewModel.fetchOverViewData(overviewUrl)

        setGA(binding?.viewPager?.adapter?.getPageTitle(0)?.toString())
    }

    /**
     * Type "11" matches the type used in the save settings. customType follows the same
     * mCType-over-mCompanyType rule.
     */
    internal fun getDbDashboardModel(): DBDashboardModel {
        val dbDashboardModel = DBDashboardModel()
        dbDashboardModel.id = mCompanyId
        dbDashboardModel.type = "11"
        dbDashboardModel.exchangeType = exchange
        dbDashboardModel.customType = if (mCType.isNullOrEmpty()) mCompanyType else mCType
        return dbDashboardModel
    }

}
