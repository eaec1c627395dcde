/*
 * Shows one company's stock report in a CustomWebView, using values read from fragment arguments
 * in onCreate. showPDF runs from onViewCreated, refresh and the activity-result callback. It
 * builds the web URL from the company id when there is one, then either binds the viewer with
 * analytics labels and inserts a fresh web view, or shows an error state that offers search.
 * Picking another company here posts its id/name pair on the activity-scoped
 * FragmentContainerActivityViewModel and goes back, where StockReportFragment's observer opens the
 * new report.
 */
package com.et.market.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import com.et.market.activities.BaseActivity
import com.et.market.analytics.GADimensions
import com.et.market.company.helper.Interfaces
import com.et.market.company.model.SearchResponse
import com.et.market.databinding.StockReportPdfFragmentBinding
import com.et.market.feed.RootFeedManager
import com.et.market.helper.PrimeHelper
import com.et.market.interfaces.StockReportClickListener
import com.et.market.util.Utils
import com.et.market.viewmodel.FragmentContainerActivityViewModel
import com.et.market.views.CustomWebView

/**
 * Fragment to show Stock Report PDF Webview
 */
class StockReportPDFFragment : BaseFragmentETMarket() {
    val binding by lazy {
        StockReportPdfFragmentBinding.inflate(layoutInflater)
    }
    /**
     * Null after onCreate when its argument key is absent; whether it is empty chooses between the
     * sample and the full-viewer analytics labels.
     */
    var pdfLink: String? = ""
    var companyId: String? = ""
    var companyName: String? = ""
    var webUrl: String? = ""
    private var stockReportClickListener: StockReportClickListener? = null
    /**
     * The custom getter makes a new listener object on every read; onCreateView reads it once.
     */
    private val companySearchListener: Interfaces.OnCompanySearchListener
        get() = object : Interfaces.OnCompanySearchListener {
            override fun onSelected(company: SearchResponse.Item.Company?) {
                company?.id?.let {
                    val viewModel = activity?.let { ViewModelProvider(it)[FragmentContainerActivityViewModel::class.java] }
                    // postValue hands the pair to the main thread, so StockReportFragment receives
                    // it after the back navigation that follows.
                    viewModel?.stockReportCompanyIdLiveData?.postValue(Pair(company.id, company.nm))
                    activity?.onBackPressed()
                }
            }
        }

    fun onActivityResultCallback(requestCode: Int, resultCode: Int, intent: Intent?) {
        showPDF()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        pdfLink = arguments?.getString(KEY_PDF_LINK)
        webUrl = arguments?.getString(KEY_WEB_VIEW_LINK)
        companyName = arguments?.getString(KEY_STOCK_REPORT_COMPANY)
        companyId = arguments?.getString(KEY_STOCK_REPORT_COMPANY_ID)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // Built here so it is ready when showPDF, called from onViewCreated, binds it.
        stockReportClickListener = StockReportClickListener(companySearchListener)
        setGAValues()
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        (mContext as BaseActivity).unLockDrawer()
    }

    override fun onRefresh() {
        showPDF()
    }

    override fun onResume() {
        super.onResume()
        (mContext as BaseActivity).lockDrawer()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showPDF()
    }

    override fun setActionBar() {
        (mContext as BaseActivity).setToolbarBackButtonEnabled(true)
    }
    override fun showFooterAd(): Boolean {
        return false
    }

    override fun showRefinitivLogo(): Boolean {
        return true
    }
    private fun setGAValues() {
        if (pdfLink.isNullOrEmpty()) {
            setGAScreenNameAndSeldeLixWithDimension("Sample Stock Report", GADimensions.getStockReportsGADimension("Stock Report Viewer"))
        } else {
            setGAScreenNameAndSeldeLixWithDimension("Stock Reports Viewer Page", GADimensions.getStockReportsGADimension("Stock Report Viewer"))
        }
    }


    /**
     * Each call builds a new web view; clearing the container first keeps repeated refreshes from
     * stacking views.
     */
    private fun setPDFWebView() {
        val mWebView: CustomWebView = CustomWebView(context, webUrl)
        mWebView.zoomInSupport(false)
        mWebView.initView()
        binding.stockReportPdfContainer.removeAllViews()
        binding.stockReportClickListener = stockReportClickListener
        val layoutParams: LinearLayout.LayoutParams =
            LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
        binding.stockReportPdfContainer.addView(mWebView.populatedView, layoutParams)
    }

    /**
     * Fetch state 0 when offline and 2 otherwise, with the company name and search listener bound
     * so a search can be made.
     */
    private fun showError() {
        if (!Utils.hasInternetAccess(context)) {
            binding.fetchStatus = 0
        } else {
            binding.fetchStatus = 2
        }
        binding.companyName = companyName
        binding.stockReportClickListener = stockReportClickListener
        binding.searchGaLabel = "Stock Report Viewer"
        binding.errorMsg =
            "We don't have any report for this stock. We suggest you to check once if you have searched with the right keyword. \nMeanwhile keep exploring other stocks of your interest!"
    }

    private fun showPDF() {
        // A company id overrides any web URL passed in, so id "500" gives the web-view base URL +
        // "500".
        if (!companyId.isNullOrEmpty()) {
            webUrl = RootFeedManager.getInstance().stockReportsPDFWebViewUrl + companyId
        }
        // The error state appears only when both the PDF link and the web URL are empty, which is
        // the case for StockReportFragment's ET-data path.
        if (pdfLink.isNullOrEmpty() && webUrl.isNullOrEmpty()) {
            showError()
        } else {
            binding.fetchStatus = 1
            binding.isPrimeUser = PrimeHelper.getInstance().isUserSubscribed
            binding.companyName = companyName
            // An empty PDF link marks the page as a sample, so it gets the plans label.
            val gaLabel = if (pdfLink.isNullOrEmpty()) {
                "Stock Report Sample Page View Plans"
            } else {
                "Stock Reports Viewer Page"
            }
            binding.gaLabel = gaLabel
            binding.gaDimension = "Stock Report Viewer"
            binding.searchGaLabel = "Stock Report Viewer"
            setPDFWebView()
        }
    }

    /**
     * Argument keys shared with StockReportFragment, which builds the Bundle that onCreate reads.
     */
    companion object {
        const val KEY_PDF_LINK = "STOCK_REPORT_PDF_KEY"
        const val KEY_WEB_VIEW_LINK = "KEY_WEB_VIEW_LINK"
        const val KEY_STOCK_REPORT_COMPANY = "KEY_STOCK_REPORT_COMPANY"
        const val KEY_STOCK_REPORT_COMPANY_ID = "KEY_STOCK_REPORT_COMPANY_ID"
    }
}
