/*
 * Shows the stock-report landing list and sends a chosen company on to the PDF viewer. fetchData
 * loads the report feed through StockReportViewModel and binds either the data or an error view
 * with a retry action. A company choice can come from two places: the search listener wrapped in
 * StockReportClickListener, or an id/name pair that StockReportPDFFragment posts on the
 * activity-scoped FragmentContainerActivityViewModel. Either way the choice is logged to analytics
 * and passed to checkStockReportForSelectedCompany, which fetches PDF details and opens
 * StockReportPDFFragment or shows an error. Both ViewModels are assigned in onViewCreated and must
 * exist before any fetch runs.
 */
package com.et.market.fragments

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.et.market.R
import com.et.market.activities.BaseActivity
import com.et.market.analytics.AnalyticsTracker
import com.et.market.analytics.GADimensions
import com.et.market.article.interfaces.OnRetryPageRefreshListener
import com.et.market.company.helper.Interfaces
import com.et.market.company.model.SearchResponse
import com.et.market.databinding.StockReportFragmentBinding
import com.et.market.feed.RootFeedManager
import com.et.market.helper.PrimeHelper
import com.et.market.interfaces.StockReportClickListener
import com.et.market.models.RefinitiveStockReportResponse
import com.et.market.models.StockReportFeed
import com.et.market.models.StockReportPDFData
import com.et.market.models.StockReportPDFSearch
import com.et.market.util.Utils
import com.et.market.viewmodel.FragmentContainerActivityViewModel
import com.et.market.viewmodel.StockReportPDFViewModel
import com.et.market.viewmodel.StockReportViewModel

/**
 * Fragment to show Stock Report Landing Page
 */

class StockReportFragment : BaseFragmentETMarket() {

    /**
     * Assigned in onViewCreated; fetchData, retry and refresh all read it, so a call before that
     * point throws for an uninitialised lateinit.
     */
    lateinit var viewModel: StockReportViewModel
    lateinit var pdfViewModel: StockReportPDFViewModel
    /**
     * Lazy on the fragment instance, so the same binding and root view are reused if the view is
     * created again; onViewCreated's adapter check relies on this.
     */
    val binding by lazy {
        StockReportFragmentBinding.inflate(layoutInflater)
    }
    /**
     * Rebuilt on every fetchData call and handed to the layout only in showStockReportData.
     */
    private var stockReportClickListener: StockReportClickListener? = null

    /**
     * The details URL is the base URL with the company id appended, for example base + "123";
     * statuses other than the two handled ones are ignored.
     */
    private fun checkStockReportForSelectedCompany(companyId: String, companyName: String?) {
        // Puts the binding back to fetch state 0, the same value fetchData sets before its
        // request.
        binding.fetchStatus = 0
        val url: String = RootFeedManager.getInstance().stockReportsPDFDetailsUrl + companyId
        pdfViewModel.fetch(url)
        // The observer is bound to viewLifecycleOwner, so it stops delivering once this view is
        // destroyed.
        pdfViewModel.getLiveData(url)
                .observe(viewLifecycleOwner) {
                    it?.let {
                        // 667: data loaded, 668: fetch failed
                        when (it.status) {
                            667 -> {
                                openStockReportPDFPage(it.data as StockReportPDFSearch, companyName)
                            }
                            668 -> {
                                showErrorView()
                            }
                        }
                    }
                }
    }

    /**
     * When offline it goes straight to the error view and never touches the ViewModel.
     */
    private fun fetchData() {
        if (!Utils.hasInternetAccess(mContext)) {
            showErrorView()
            return
        }
        binding.fetchStatus = 0
        stockReportClickListener = StockReportClickListener(getCompanySearchListener())
        var url: String = RootFeedManager.getInstance().stockReportsUrl
        // Subscribed users get "&user=prime" appended, so a base URL ending "?a=1" becomes
        // "?a=1&user=prime"; fetch and getLiveData both receive this final string.
        if (PrimeHelper.getInstance().isUserSubscribed) {
            url = "$url&user=prime"
        }
        viewModel.fetch(url)
        viewModel.getLiveData(url)
                .observe(viewLifecycleOwner) {
                    it?.let {
                        when (it.status) {
                            667 -> {
                                showStockReportData(it.data as StockReportFeed)
                            }
                            668 -> {
                                showErrorView()
                            }
                        }
                    }
                }

    }

    /**
     * Selections with a null company or a null id are dropped; otherwise the name is logged and
     * the PDF check starts.
     */
    private fun getCompanySearchListener(): Interfaces.OnCompanySearchListener {
        return object : Interfaces.OnCompanySearchListener {
            override fun onSelected(company: SearchResponse.Item.Company?) {
                company?.id?.let {
                    setCompanySelectionGAValues(company.nm)
                    checkStockReportForSelectedCompany(it, company.nm)
                }
            }
        }
    }

    /**
     * Retry reruns fetchData, which checks connectivity again first.
     */
    private fun getRetryClickListener(): OnRetryPageRefreshListener {
        return OnRetryPageRefreshListener { _ -> fetchData() }
    }

    /**
     * The request code, result code and intent are ignored; the feed is always reloaded.
     */
    fun onActivityResultCallback(requestCode: Int, resultCode: Int, intent: Intent?) {
        fetchData()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        return binding.root
    }

    /**
     * The drawer is unlocked when the fragment pauses and locked again in onResume, so it stays
     * locked only while this screen is showing.
     */
    override fun onPause() {
        super.onPause()
        (mContext as BaseActivity).unLockDrawer()
    }

    override fun onRefresh() {
        fetchData()
    }

    override fun onResume() {
        super.onResume()
        (mContext as BaseActivity).lockDrawer()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this)[StockReportViewModel::class.java]
        pdfViewModel = ViewModelProvider(this)[StockReportPDFViewModel::class.java]
        setGAValues()
        // A non-null adapter means the reused binding still holds list data from an earlier view,
        // so fetch state 1 is restored instead of fetching again.
        if (binding.stockReportRecyclerView.adapter == null) {
            fetchData()
        } else {
            binding.fetchStatus = 1
        }
        observerCompanyIdFromPDFFragment()
    }

    override fun setActionBar() {
        (mContext as BaseActivity).setToolbarBackButtonEnabled(true)
    }

    override fun showRefinitivLogo(): Boolean {
        return true
    }

    /**
     * The value is cleared first so a pair left over from an earlier selection does not fire
     * again; the observer then removes itself on the first non-null pair, so each posted selection
     * opens at most one report.
     */
    private fun observerCompanyIdFromPDFFragment() {
        val viewModel = activity?.let { ViewModelProvider(it)[FragmentContainerActivityViewModel::class.java] }
        viewModel?.stockReportCompanyIdLiveData?.value = null
        viewModel?.stockReportCompanyIdLiveData!!.removeObservers(viewLifecycleOwner)
        viewModel?.stockReportCompanyIdLiveData?.observe(viewLifecycleOwner) { stockReportCompanyId ->
            stockReportCompanyId?.let {
                viewModel.stockReportCompanyIdLiveData.removeObservers(viewLifecycleOwner)
                setCompanySelectionGAValues(it.second)
                checkStockReportForSelectedCompany(it.first, it.second)
            }
        }
    }

    /**
     * Refinitiv data wins: the viewer gets the web-view base URL plus that company id, the PDF
     * link and the Refinitiv company name. With only ET data, just the name passed in is sent, so
     * the viewer gets no link or URL and shows its error state. With neither, a snackbar and the
     * error view are shown.
     */
    private fun openStockReportPDFPage(pdfSearch: StockReportPDFSearch, companyName: String?) {
        val refinitivData: RefinitiveStockReportResponse? =
            pdfSearch.stockReportPDFResponse?.stockReportPDFData?.refinitiveStockReportResponse
        val etData: StockReportPDFData? = pdfSearch.stockReportPDFResponse?.stockReportPDFData
        if (refinitivData != null) {
            val pdfLink: String? = refinitivData.pdfLink
            val bundle = Bundle()
            bundle.putString(
                StockReportPDFFragment.KEY_WEB_VIEW_LINK,
                RootFeedManager.getInstance().stockReportsPDFWebViewUrl + refinitivData.companyId
            )
            bundle.putString(StockReportPDFFragment.KEY_PDF_LINK, pdfLink)
            bundle.putString(StockReportPDFFragment.KEY_STOCK_REPORT_COMPANY, refinitivData.companyname)
            val stockPDFFragment = StockReportPDFFragment()
            stockPDFFragment.arguments = bundle
            // The fragment is only changed when the context is a BaseActivity; otherwise nothing
            // happens.
            if (context is BaseActivity) {
                (context as BaseActivity).changeFragment(stockPDFFragment)
            }
        } else if (etData != null) {
            val bundle = Bundle()
            bundle.putString(StockReportPDFFragment.KEY_STOCK_REPORT_COMPANY, companyName)
            val stockPDFFragment = StockReportPDFFragment()
            stockPDFFragment.arguments = bundle
            if (context is BaseActivity) {
                (context as BaseActivity).changeFragment(stockPDFFragment)
            }
        } else {
            if (context is BaseActivity) {
                (context as BaseActivity).showSnackBar("Oops, something went wrong. Please try after sometime.")
            }
            showErrorView()
        }
    }

    private fun setCompanySelectionGAValues(stockReportCompanyName: String?) {
        AnalyticsTracker.getInstance().trackEventsForGaAndSeldeLix(
            "Stock Report Viewer",
            "Select Company",
            "Auto Suggest - $stockReportCompanyName",
            null
        )
    }


    private fun setGAValues() {
        // Falls back to "stockreports" when there is no section item or its ga is empty; the same
        // value becomes the navigation parent section.
        val ga = if (mSectionItem != null && !TextUtils.isEmpty(mSectionItem.ga)) mSectionItem.ga else "stockreports"
        setGAScreenNameAndSeldeLixWithDimension(ga, GADimensions.getStockReportsGADimension("Stock Reports Landing page"))
        mNavigationControl.parentSection = ga
    }

    /**
     * Fetch state 2 plus the retry listener. Both branches show the Try Again button and the alert
     * icon and differ only in the message text.
     */
    private fun showErrorView() {
        binding.fetchStatus = 2
        binding.retryClickListener = getRetryClickListener()
        if (!Utils.hasInternetAccess(mContext)) {
            binding.llNoInternet.buttonTryAgain.visibility = View.VISIBLE
            binding.llNoInternet.tvNoInternet.setText(R.string.no_internet_connection)
            binding.llNoInternet.tvNoInternet.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_alert, 0, 0)
        } else {
            binding.llNoInternet.buttonTryAgain.visibility = View.VISIBLE
            binding.llNoInternet.tvNoInternet.text =
                "Oops, something went wrong. Please try after sometime."
            binding.llNoInternet.tvNoInternet.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_alert, 0, 0)
        }
    }

    /**
     * Fetch state 1; the click listener built in fetchData is attached along with the feed.
     */
    private fun showStockReportData(stockReportFeed: StockReportFeed?) {
        binding.fetchStatus = 1
        binding.stockReportsData = stockReportFeed
        binding.stockReportClickListener = stockReportClickListener
    }

}
