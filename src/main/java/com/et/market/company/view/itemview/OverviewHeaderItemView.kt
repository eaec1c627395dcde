/*
 * Fills the header row of a company overview list: the company name, an exchange picker, the last
 * traded price with a cached flash animation, a sector/industry/SME line, the price change, the
 * update time and a chart in a WebView. setViewData is the entry point. It stores the view model
 * and OverviewModel in fields that loadChart and the two full-screen chart launchers read later,
 * so those calls only have data after a bind. A period tap records selectedChartIndex and reloads
 * the WebView. Exchange and overflow taps open bottom sheets whose item clicks are logged to
 * analytics and then passed on to the exchange-change listener, a chart launcher or the view-more
 * listener.
 */
package com.et.market.company.view.itemview

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.DynamicDrawableSpan
import android.text.style.ImageSpan
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.et.market.R
import com.et.market.activities.BaseActivity
import com.et.market.analytics.AnalyticsTracker
import com.et.market.company.helper.ChartPeriodCompoundButton
import com.et.market.company.helper.Interfaces
import com.et.market.company.helper.Utils
import com.et.market.company.helper.Utils.convertToDecimalFormat
import com.et.market.company.model.OverviewModel
import com.et.market.company.view.CustomBottomSheetDialogFragment
import com.et.market.company.view.NewCompanyDetailFragment
import com.et.market.company.viewmodel.CompanyDetailViewModel
import com.et.market.databinding.ItemViewOverviewHeaderBinding
import com.et.market.feed.RootFeedManager
import com.et.market.fragments.LandScapeWebViewFragment
import com.et.market.managers.LRUCacheManager
import com.et.market.util.Utils.convertDpToPixelInt
import com.et.market.util.Utils.hasInternetAccess
import com.et.market.views.itemviews.BaseRecyclerItemView
import java.io.UnsupportedEncodingException
import java.net.URLEncoder

class OverviewHeaderItemView(context: Context) : BaseCompanyDetailItemView(context) {
    /**
     * Called with the Peers key when the third overflow entry (position 2) is chosen.
     */
    var onViewMoreClickListener: Interfaces.OnViewMoreClickListener? = null

    /**
     * Position in the exchange list built in setViewData. It is reread from the view model on
     * every bind and falls back to 0 when the view model is null.
     */
    private var selectedExchangeIndex = 0
    /**
     * Chart period chosen last, kept across rebinds so a recycled row reloads that period. It also
     * indexes chart_period_array_keys in loadChart and in the analytics label.
     */
    private var selectedChartIndex = 0
    private var companyDetailViewModel: CompanyDetailViewModel? = null
    /**
     * Gets the position picked in the exchange bottom sheet. This view does not change
     * selectedExchangeIndex itself and waits for the next bind to show the new exchange.
     */
    var onNewExchangeChangeListener: Interfaces.OnNewExchangeChangeListener? = null
    /**
     * Set in setViewData and read by loadChart and both chart launchers for companyId and
     * companyType.
     */
    private var overviewModel: OverviewModel? = null

    override fun getLayoutId(): Int
        = R.layout.item_view_overview_header

    /**
     * Appends three spaces and then two more. The divider image replaces the last of the first
     * three, so it sits with padding on both sides between segments. If the drawable cannot be
     * loaded, nothing is appended and the segments run together. setBounds gives the drawable its
     * intrinsic size, which ImageSpan uses to measure and draw it.
     */
    private fun addSectorIndustryLineDivider(builder: SpannableStringBuilder) {
        val drawable = ContextCompat.getDrawable(mContext, R.drawable.sector_industry_line_divider)
        if (null != drawable) {
            builder.append("   ")
            val end = builder.length
            drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
            // The span covers only the one character from end - 1 to end, the third space just
            // appended.
            builder.setSpan(ImageSpan(drawable, DynamicDrawableSpan.ALIGN_BASELINE), end - 1, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            builder.append("  ")
        }
    }

    /**
     * Styles the change text by the sign that Utils.isPositiveOrNegative reports for
     * absoluteChange: -1 red with a down arrow, 0 black, 1 green with an up arrow. Any other
     * result leaves the TextView as it was. Both signed branches format with "%,.2f", which groups
     * thousands and keeps two decimals, so "1234.5" gives "1,234.50".
     */
    private fun bindChangeText(textView: TextView?, absoluteChange: String, percentChange: String) {
        when (Utils.isPositiveOrNegative(absoluteChange)) {
            -1 -> {
                textView?.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(mContext, R.drawable.ic_down_arrow_red), null, null, null)
                textView?.setCompoundDrawablePadding(7)
                textView?.setTextColor(ContextCompat.getColor(mContext, R.color.lava))
                // In the negative branch the formatted values also go through
                // ignoreNegativeCharacter, so the red arrow and colour carry the direction.
                val change = Utils.ignoreNegativeCharacter(convertToDecimalFormat(absoluteChange, "%,.2f"))
                val percent = Utils.ignoreNegativeCharacter(convertToDecimalFormat(percentChange, "%,.2f"))
                textView?.text = java.lang.String.format(mContext.getString(R.string.change_percentange_change_braces), change, percent)
            }
            // The zero branch sets no arrow and shows the raw strings without the two-decimal
            // formatting.
            0 -> {
                textView?.setTextColor(ContextCompat.getColor(mContext, R.color.black))
                textView?.text = java.lang.String.format(mContext.getString(R.string.change_percentange_change_braces), absoluteChange, percentChange)
            }
            1 -> {
                textView?.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(mContext, R.drawable.ic_up_arrow_green), null, null, null)
                textView?.setCompoundDrawablePadding(7)
                textView?.setTextColor(ContextCompat.getColor(mContext, R.color.color_009060))
                val change = convertToDecimalFormat(absoluteChange, "%,.2f")
                val percent = convertToDecimalFormat(percentChange, "%,.2f")
                textView?.text = java.lang.String.format(mContext.getString(R.string.change_percentange_change_braces), change, percent)
            }
        }
    }

   /**
    * Loads the chart for a period. When offline it shows the error state and returns before
    * touching the WebView. It resizes the WebView, builds the URL from the feed template and the
    * selected exchange model, installs an error handler and loads the URL.
    */
   @SuppressLint("SetJavaScriptEnabled")
   private fun loadChart(binding: ItemViewOverviewHeaderBinding?, periodIndex: Int) {

       if (!hasInternetAccess(mContext)){
            chartErrorView(binding)
            return
        }
        binding?.showChartError = false
 // Period index 0 gets a 275dp-tall chart and every other index gets 225dp. The new params are
 // assigned back below so the WebView lays out at the new height.
 var layoutParams = binding?.companyChart?.layoutParams
               layoutParams?.height = if (periodIndex == 0) {
                   convertDpToPixelInt(275f, mContext)
               } else {
                   convertDpToPixelInt(225f, mContext)
               }

        binding?.companyChart?.layoutParams = layoutParams
        val strArray = mContext.resources.getStringArray(R.array.chart_period_array_keys)
        val selectedSegmentsModel = companyDetailViewModel?.selectedNseBseModel
        val companyId = overviewModel?.companyId
        val companyType = overviewModel?.companyType
        // The symbol is URL-encoded before it is put into the URL. A null symbol becomes "", which
        // then fails the emptiness check below, so no chart is loaded.
        var resultedTradingSymbol = selectedSegmentsModel?.symbol
         try {
            resultedTradingSymbol = URLEncoder.encode(resultedTradingSymbol ?: "", "UTF-8")
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        }

        val companyOverViewChartUrl = RootFeedManager.getInstance().newCompanyOverviewChartUrl
        // When companyId or the encoded symbol is empty, nothing is loaded and the WebView keeps
        // whatever it showed before. The error flag was already cleared above.
        if (!companyId.isNullOrEmpty() && !resultedTradingSymbol.isNullOrEmpty()) {
            // Fill the chart URL template with company, symbol and interval
            var webUrl = companyOverViewChartUrl
                    .replace("<companyId>", companyId!!)
                    .replace("<symbol>", resultedTradingSymbol!!)
            // exchangeid and companytype are appended as extra query parameters after the
            // placeholder replacement.
            if (!selectedSegmentsModel?.exchangeID.isNullOrEmpty()) {
                webUrl = "$webUrl&exchangeid=${selectedSegmentsModel?.exchangeID}"
            }
            if (!companyType.isNullOrEmpty()) {
                webUrl = "$webUrl&companytype=$companyType"
            }
            // The <interval> placeholder takes the key at periodIndex. For example, periodIndex 2
            // uses the third entry of chart_period_array_keys.
            webUrl = webUrl.replace("<interval>", strArray[periodIndex])
            val settings = binding?.companyChart?.settings
            settings?.javaScriptEnabled = true
            // A new client is set on every load. This onReceivedError overload is called for
            // failed subresources as well as the main page, so any failed request switches the row
            // to the error view.
            binding?.companyChart?.webViewClient = object : WebViewClient() {
                override fun onReceivedError(view: WebView, request: WebResourceRequest , error: WebResourceError ) {
                    super.onReceivedError(view, request, error)
                    chartErrorView(binding)
                }
            }
            binding?.companyChart?.loadUrl(webUrl)
        }
    }

   /**
    * Shows the chart error state. The message is picked by connectivity at the moment of the
    * failure: no internet, otherwise a generic error.
    */
   private fun chartErrorView(binding: ItemViewOverviewHeaderBinding?){
       binding?.showChartError = true
       if(!hasInternetAccess(mContext)){
           binding?.errorMessage?.text = mContext.resources.getString(R.string.No_internet_connection)
       }else binding?.errorMessage?.text = mContext.resources.getString(R.string.Oops_Something_went_wrong)
    }

    /**
     * The sheet receives the full exchange_name_array under the "Items" key. The context must be a
     * BaseActivity to reach its fragment manager, or the cast throws.
     */
    private fun launchExchangeDialog(context: Context) {
        val customBottomSheetDialogFragment = CustomBottomSheetDialogFragment()
        val items = context.resources.getStringArray(R.array.exchange_name_array)
        val bundle = Bundle()
        bundle.putStringArray("Items", items)
        customBottomSheetDialogFragment.arguments = bundle
        customBottomSheetDialogFragment.onBottomSheetItemClickListener = onExchangeBottomSheetItemClickListener()
        customBottomSheetDialogFragment.show((context as BaseActivity).supportFragmentManager, CustomBottomSheetDialogFragment::class.java.simpleName)
    }

    /**
     * Drawable ids are matched to overview_chart_array_values by position. Their order must match
     * the position handling in onMoreChartBottomSheetItemClickListener: 0 technical, 1
     * candlestick, 2 compare.
     */
    private fun launchMoreChartDialog(context: Context) {
        val customBottomSheetDialogFragment = CustomBottomSheetDialogFragment()
        val itemIds = ArrayList<Int>()
        itemIds.add(R.drawable.ic_technical_chart)
        itemIds.add(R.drawable.ic_candlestick_grey)
        itemIds.add(R.drawable.ic_compare)
        val items = context.resources.getStringArray(R.array.overview_chart_array_values)
        val bundle = Bundle()
        bundle.putStringArray("Items", items)
        bundle.putIntegerArrayList("DrawableItems", itemIds)
        customBottomSheetDialogFragment.arguments = bundle
        customBottomSheetDialogFragment.onBottomSheetItemClickListener = onMoreChartBottomSheetItemClickListener()
        customBottomSheetDialogFragment.show((context as BaseActivity).supportFragmentManager, CustomBottomSheetDialogFragment::class.java.simpleName)
    }

    /**
     * The returned listener captures this binding. Each period change logs an event labelled with
     * the period key, stores the index for later rebinds and reloads the chart.
     */
    private fun onChartPeriodChangeListener(binding: ItemViewOverviewHeaderBinding?): ChartPeriodCompoundButton.OnChartPeriodChangedListener {
        return object : ChartPeriodCompoundButton.OnChartPeriodChangedListener {
            override fun onPeriodChanged(periodIndex: Int) {
                val periodsArray = mContext.resources.getStringArray(R.array.chart_period_array_keys)
                AnalyticsTracker.getInstance().trackEventsForGaAndSeldeLix("Price Chart", "Clicks Time Frame - " + periodsArray[periodIndex],
                        companyDetailViewModel?.companyNameAndId, companyDetailViewModel?.companyPageGADimension)
                selectedChartIndex = periodIndex
                loadChart(binding, periodIndex)
            }
        }
    }

    /**
     * position indexes exchange_name_array, the same array the sheet displays, to build the
     * analytics label, and is then forwarded unchanged.
     */
    private fun onExchangeBottomSheetItemClickListener(): Interfaces.OnBottomSheetItemClickListener {
        return object : Interfaces.OnBottomSheetItemClickListener {
            override fun onBottomSheetItemClick(position: Int) {
                val periodsArray = context.resources.getStringArray(R.array.exchange_name_array)
                AnalyticsTracker.getInstance().trackEventsForGaAndSeldeLix("Top Band", "Clicks Exchange Dropdown - " + periodsArray[position], companyDetailViewModel?.companyNameAndId, companyDetailViewModel?.companyPageGADimension)
                onNewExchangeChangeListener?.onExchangeChange(position)
            }
        }
    }

    private fun onMoreChartBottomSheetItemClickListener(): Interfaces.OnBottomSheetItemClickListener {
        return object : Interfaces.OnBottomSheetItemClickListener {
            /**
             * The analytics label is logged for every position. Only positions 0 to 2 trigger an
             * action.
             */
            override fun onBottomSheetItemClick(position: Int) {
                val array = context.resources.getStringArray(R.array.overview_chart_array_values)
                AnalyticsTracker.getInstance().trackEventsForGaAndSeldeLix("Price Chart", "Clicks Overflow - " + array[position], companyDetailViewModel?.companyNameAndId, companyDetailViewModel?.companyPageGADimension)

                when (position) {
                    0 -> launchTechnicalChart(mContext, false)
                    1 -> launchCandleStickChart(mContext, false)
                    2 -> onViewMoreClickListener?.onViewMoreClick(NewCompanyDetailFragment.ViewMoreClickItems.Peers.key)
                }
            }
        }
    }

    /**
     * Only three ids are handled. The exchange view gets this listener only when more than one
     * exchange exists, and the candle and more buttons get it only when a price is bound.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.exchange -> launchExchangeDialog(mContext)
            R.id.candle_chart -> {
                AnalyticsTracker.getInstance().trackEventsForGaAndSeldeLix("Price Chart", "Clicks Candlestick", companyDetailViewModel?.companyNameAndId,
                        companyDetailViewModel?.companyPageGADimension)
                launchCandleStickChart(mContext, false)

            }
            R.id.more_chart -> launchMoreChartDialog(mContext)
        }
    }

    /**
     * Opens the full-screen line chart. When offline it shows a snackbar, only if the context is a
     * BaseActivity, and returns. It also returns when the largeChartUrl template is empty.
     * Otherwise it appends symbol, the segment as exchange, entity, companyid, an optional
     * companytype and chart_type=mountain, then pushes a LandScapeWebViewFragment through the
     * activity's changeFragment.
     */
    fun launchTechnicalChart(context: Context, isLandscape: Boolean) {
        if(!hasInternetAccess(mContext)){
            if (mContext is BaseActivity) {
                (mContext as BaseActivity).showSnackBar(mContext.resources.getString(R.string.No_internet_connection))
            }
            return
        }
        val selectedSegmentsModel = companyDetailViewModel?.selectedNseBseModel
        val tradingSymbol = selectedSegmentsModel?.symbol
        val exchangeId = selectedSegmentsModel?.segment
        val companyId = overviewModel?.companyId
        val companyType = overviewModel?.companyType
        val urlTemplate = RootFeedManager.getInstance().largeChartUrl
        if (TextUtils.isEmpty(urlTemplate)) {
            return
        }
        var webUrl = "$urlTemplate&symbol=$tradingSymbol&exchange=$exchangeId&entity=company&companyid=$companyId"
        if (!TextUtils.isEmpty(companyType)) {
            webUrl = "$webUrl&companytype=$companyType"
        }
        webUrl += "&chart_type=mountain"
        val fragment = LandScapeWebViewFragment()
        fragment.setWebUrl(webUrl)
        (context as BaseActivity).changeFragment(fragment)
    }

    /**
     * Same flow as launchTechnicalChart, except the URL ends with chart_type=candle. It is reached
     * from the candle button and overflow position 1.
     */
    fun launchCandleStickChart(context: Context, isLandscape: Boolean) {
        if (!hasInternetAccess(mContext)){
            if (mContext is BaseActivity) {
                (mContext as BaseActivity).showSnackBar(mContext.resources.getString(R.string.No_internet_connection))
            }
            return
        }
        val selectedSegmentsModel = companyDetailViewModel?.selectedNseBseModel
        val tradingSymbol = selectedSegmentsModel?.symbol
        val exchangeId = selectedSegmentsModel?.segment
        val companyId = overviewModel?.companyId
        val companyType = overviewModel?.companyType
        val urlTemplate = RootFeedManager.getInstance().largeChartUrl
        if (TextUtils.isEmpty(urlTemplate)) {
            return
        }
        var webUrl = "$urlTemplate&symbol=$tradingSymbol&exchange=$exchangeId&entity=company&companyid=$companyId"
        if (!TextUtils.isEmpty(companyType)) {
            webUrl = "$webUrl&companytype=$companyType"
        }
        webUrl += "&chart_type=candle"
        val fragment = LandScapeWebViewFragment()
        fragment.setWebUrl(webUrl)
        (context as BaseActivity).changeFragment(fragment)
    }

    /**
     * Binds a row. It stores the view model, exchange index and OverviewModel first because every
     * later step and every click handler reads those fields. The price block, listeners and chart
     * load run only when the selected model has a non-blank current price.
     */
    override fun setViewData(data: Any?, holder: BaseRecyclerItemView.ThisViewHolder?) {
        gaStringViewName="Overview"
        val binding = holder?.binding as ItemViewOverviewHeaderBinding?
        companyDetailViewModel = viewModel as CompanyDetailViewModel?
        selectedExchangeIndex = companyDetailViewModel?.selectedExchangeId ?: 0
        overviewModel = data as OverviewModel?
        binding?.companyName?.text = companyDetailViewModel?.companyNameAndType
        val exchangeList = ArrayList<String>()
        // NSE is added before BSE. With both present, index 0 is NSE and 1 is BSE. With only BSE,
        // index 0 is BSE.
        if (null != overviewModel?.nse) {
            exchangeList.add(mContext.getString(R.string.NSE_))
        }

        if (null != overviewModel?.bse) {
            exchangeList.add(mContext.getString(R.string.BSE_))
        }
        // An out-of-range index leaves the exchange text untouched. For example, with only NSE
        // present and index 1 selected, 2 > 1 fails. The drop-down arrow and click handler appear
        // only when both exchanges exist.
        if (exchangeList.size > selectedExchangeIndex) {
            binding?.exchange?.text = exchangeList[selectedExchangeIndex]

            if (exchangeList.size > 1) {
                binding?.exchange?.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(mContext, R.drawable.ic_drop_down), null)
                binding?.exchange?.setOnClickListener(this)
            }
        }

        val model = companyDetailViewModel?.selectedNseBseModel
        val ltp = model?.current
         // A blank or missing price hides the content group and shows the no-data layout instead.
         if (!ltp.isNullOrBlank()) {
            binding?.contentGroup?.visibility=View.VISIBLE
             binding?.noDataAvailable?.root?.visibility=View.GONE

             // The cache is keyed by companyId joined with the segment and is also given the
             // current price. A non-null result becomes the price background and is started
             // straight away.
             val animationDrawable = LRUCacheManager.getInstance().getAnimationDrawable(mContext, overviewModel?.companyId + model?.segment, model?.current, LRUCacheManager.Type.STOCK)
            if (null != animationDrawable) {
                binding?.companyLtp?.background = animationDrawable
                animationDrawable.start()
            }

            binding?.companyLtp?.text = convertToDecimalFormat(ltp, "%,.2f")
            val builder = SpannableStringBuilder()
            // Sector, then industry, then SME. A divider is inserted before industry and before
            // SME, even when the segment before them is absent.
            if (!overviewModel?.sectorName.isNullOrBlank()) {
                builder.append(java.lang.String.format(mContext.getString(R.string.Sector), overviewModel?.sectorName))
            }

            if (!overviewModel?.industryName.isNullOrBlank()) {
                addSectorIndustryLineDivider(builder)
                builder.append(java.lang.String.format(mContext.getString(R.string.Industry), overviewModel?.industryName))
            }

            // Matches only the exact lowercase string "true", because ignoreCase is false.
            if ("true".equals(overviewModel?.smeFlag, ignoreCase = false)) {
                addSectorIndustryLineDivider(builder)
                builder.append(mContext.getString(R.string.SME_))
            }
            binding?.sectorIndustrySme?.text = builder
            val absoluteChange = model?.absoluteChange
            val percentChange = model?.percentChange
            // Both change values must be non-blank. Otherwise the change text is not rebound and
            // keeps its previous content.
            if (!absoluteChange.isNullOrBlank() && !percentChange.isNullOrBlank()) {
                bindChangeText(binding?.change, absoluteChange, percentChange)
            }

            val updatedDate = model?.updatedDate
            if (!updatedDate.isNullOrBlank()) {
                binding?.time?.text = String.format(mContext.resources.getString(R.string.As_on_time), Utils.parseOverviewTimeFormat(updatedDate))
            }

            binding?.candleChart?.setOnClickListener(this)
            binding?.moreChart?.setOnClickListener(this)
            // The period listener is installed only once per binding, and the saved selection is
            // restored at that point. Later binds reuse the existing listener, which already
            // captured this binding.
            if (null == binding?.companyChartPeriodCb?.onChartPeriodChangedListener) {
                binding?.companyChartPeriodCb?.onChartPeriodChangedListener = onChartPeriodChangeListener(binding)
                binding?.companyChartPeriodCb?.setUISelection(selectedChartIndex)
            }
            // The chart is reloaded on every bind that has a price, using the last selected
            // period.
            loadChart(binding, selectedChartIndex)
        }else{
             binding?.contentGroup?.visibility=View.GONE
             binding?.noDataAvailable?.root?.visibility=View.VISIBLE
        }
    }

}
