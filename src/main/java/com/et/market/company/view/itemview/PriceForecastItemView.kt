/*
 * Fills a company price-forecast card in a recycler row with the current price and its day change,
 * the high, mean and low price targets with their percentage gap from that price, the "PRICE"
 * highlight lines, and a chart loaded into a WebView. setViewData drives every step: it calls
 * loadChart first, then fills the text from the passed ForecastModel and from the NseBseModel
 * selected in companyDetailViewModel. Both view models must be assigned before setViewData runs,
 * or the price and chart sections fall into their error states. Each section reports its state
 * through an integer code (200, 404 or 502) set on a binding variable.
 */
package com.et.market.company.view.itemview

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.et.fonts.MontserratRegularTextView
import com.et.market.R
import com.et.market.company.helper.Utils
import com.et.market.company.model.ForecastModel
import com.et.market.company.model.NseBseModel
import com.et.market.company.viewmodel.CompanyDetailViewModel
import com.et.market.company.viewmodel.ForecastViewModel
import com.et.market.databinding.ItemViewPriceForecastBinding
import com.et.market.feed.RootFeedManager
import com.et.market.views.itemviews.BaseRecyclerItemView

import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.text.SimpleDateFormat

class PriceForecastItemView(context: Context) : BaseCompanyDetailItemView(context) {


    var binding: ItemViewPriceForecastBinding? = null
    var ltp: String? = null
    var forecastViewModel: ForecastViewModel? = null
    var companyDetailViewModel: CompanyDetailViewModel? = null
    /**
     * Set false by bindInsightsItems once any non-empty highlight is added. setViewData reads it
     * after binding to decide whether to set the highlights error code, and nothing in this class
     * sets it back to true.
     */
    var highLightErr = true

    override fun getLayoutId(): Int {
        return R.layout.item_view_price_forecast
    }


    override fun setViewData(data: Any?, holder: BaseRecyclerItemView.ThisViewHolder?) {

        // A null holder gives a null binding, and then every later binding?. call does nothing.
        binding = holder?.binding as ItemViewPriceForecastBinding?

        loadChart(binding)
        // An unchecked cast: null data or data of another type throws here, after loadChart has
        // already run.
        val forecastModel = data as ForecastModel

        // Only the year of currentDateTime is shown, inserted into the current_year string.
        val simpleDateFormat = SimpleDateFormat("yyyy")
        val d = simpleDateFormat.format(forecastModel.currentDateTime)

        binding?.currentYear?.text = String.format(mContext.getString(R.string.current_year), d)

        //set data
        val model = companyDetailViewModel?.selectedNseBseModel
        // The price section needs a selected model, a price target and a non-empty current price.
        // Otherwise it shows the no-data text and sets the 404 forecast error.
        if (model != null && forecastModel.priceTarget != null && !model.current.isNullOrEmpty()) {
            binding?.stockValue?.text = mContext.getString(R.string.indian_rs_symbol) + Utils.convertToDecimalFormat(model.current, "%,.2f")

            if (!model.absoluteChange.isNullOrEmpty() && !model.percentChange.isNullOrEmpty()) {
                changeAndChangePercentage(binding?.valueChange, model.absoluteChange, model.percentChange)
            } else {
                // Without both change values, the price text set just above is hidden as well.
                binding?.valueChange?.visibility = View.GONE
                binding?.stockValue?.visibility = View.GONE
            }

            // The current price must parse as a plain double. A grouped value such as "1,200"
            // throws NumberFormatException. Example: a current price of 200 with a high of 250
            // gives (250-200)/200*100 = 25.0, and a low of 180 gives -10.0.
            val cmp = model.current.toDouble()
            val percentageHigh = forecastModel.priceTarget?.let {
                ((it.high - cmp) / cmp) * 100
            }
            val percentageMean = forecastModel.priceTarget?.let {
                ((it.mean - cmp) / cmp) * 100
            }
            val percentageLow = forecastModel.priceTarget?.let {
                ((it.low - cmp) / cmp) * 100
            }
            binding?.highPrice?.text = mContext.getString(R.string.indian_rs_symbol) + Utils.convertToDecimalFormat(forecastModel.priceTarget?.high?.toString(), "%,.2f")
            // The percentage is passed as text so that percentageChange can pick its arrow and
            // colour from the sign.
            percentageChange(binding?.highPriceChange, percentageHigh.toString())
            binding?.meanPrice?.text = mContext.getString(R.string.indian_rs_symbol) + Utils.convertToDecimalFormat(forecastModel.priceTarget?.mean?.toString(), "%,.2f")
            percentageChange(binding?.meanPriceChange, percentageMean.toString())

            binding?.lowPrice?.text = mContext.getString(R.string.indian_rs_symbol) + Utils.convertToDecimalFormat(forecastModel.priceTarget?.low?.toString(), "%,.2f")
            percentageChange(binding?.lowPriceChange, percentageLow.toString())
        } else {
            binding?.noDataAvailable?.noDataText?.text = resources.getString(R.string.stock_doesn_t_have_any_price_forecast_data)
            binding?.priceForecastError = 404
        }

        var highlights = forecastModel.highlights
        if (highlights != null && highlights.isNotEmpty()) {
            // Each group named "PRICE" is bound. Because bindInsightsItems clears the container on
            // each non-empty call, only the last such group stays on screen.
            for (highlight in forecastModel.highlights) {
                if ("PRICE" == highlight?.name) {
                    bindInsightsItems(binding, highlight?.highlights)
                }
            }
        }
        if (highLightErr)
            binding?.priceHighlightsError = 404

    }

    /**
     * The sign of the absolute change picks a red down arrow, a green up arrow, or plain black
     * text. For a negative change the minus sign is stripped from both numbers, because the arrow
     * already shows the direction. Example: "-5" and "-2.5" are shown as 5.00 and 2.50 with a red
     * arrow.
     */
    private fun changeAndChangePercentage(priceChangeTv: TextView?, change: String?, percentageChange: String?) {
        when (Utils.isPositiveOrNegative(change)) {
            -1 -> {
                priceChangeTv?.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(mContext, R.drawable.ic_down_arrow_red), null, null, null)
                priceChangeTv?.compoundDrawablePadding = 7
                priceChangeTv?.setTextColor(ContextCompat.getColor(mContext, R.color.lava))
                val absoluteChangeGreaterThanLTP = Utils.ignoreNegativeCharacter(Utils.convertToDecimalFormat(change, "%,.2f"))
                val percentageChange = Utils.ignoreNegativeCharacter(Utils.convertToDecimalFormat(percentageChange, "%,.2f"))
                priceChangeTv?.text = String.format(mContext.getString(R.string.change_percentange_change_braces), absoluteChangeGreaterThanLTP, percentageChange)

            }
            1 -> {
                priceChangeTv?.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(mContext, R.drawable.ic_up_arrow_green),
                        null, null, null)
                priceChangeTv?.compoundDrawablePadding = 7
                priceChangeTv?.setTextColor(ContextCompat.getColor(mContext, R.color.color_009060))
                val absoluteChangeP = Utils.convertToDecimalFormat(change, "%,.2f")
                val percentageChangeP = Utils.convertToDecimalFormat(percentageChange, "%,.2f")
                priceChangeTv?.text = String.format(mContext.getString(R.string.change_percentange_change_braces), absoluteChangeP, percentageChangeP)
            }
            0 -> {
                priceChangeTv?.setTextColor(ContextCompat.getColor(mContext, R.color.black))
                // In the zero case the raw strings are shown without two-decimal formatting.
                priceChangeTv?.text = String.format(mContext.getString(R.string.change_percentange_change_braces), change, percentageChange)
            }
        }

    }

    /**
     * A null or empty list returns before the container is cleared, so earlier rows stay. Null and
     * empty strings are skipped, and each remaining string gets its own inflated row.
     */
    private fun bindInsightsItems(binding: ItemViewPriceForecastBinding?, models: List<String?>?) {
        if (models.isNullOrEmpty()) {
            return
        }
        binding?.insightContainer?.removeAllViews()
        for (insightData in models) {
            if (!insightData.isNullOrEmpty()) {
                highLightErr = false
                val inflater = LayoutInflater.from(mContext)
                val convertView = inflater.inflate(R.layout.view_hightlight_item, null, false)
                val description = convertView?.findViewById<MontserratRegularTextView>(R.id.description)
                description?.text = insightData
                binding?.insightContainer?.addView(convertView)
            }


        }

    }

    /**
     * Works like changeAndChangePercentage for a single percentage, but the zero case is still
     * formatted to two decimals.
     */
    private fun percentageChange(change: TextView?, percentageChange: String?) {
        when (Utils.isPositiveOrNegative(percentageChange)) {
            -1 -> {
                change?.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(mContext, R.drawable.ic_down_arrow_red), null, null, null)
                change?.compoundDrawablePadding = 7
                change?.setTextColor(ContextCompat.getColor(mContext, R.color.lava))
                val absoluteChangeGreaterThanLTP = Utils.ignoreNegativeCharacter(Utils.convertToDecimalFormat(percentageChange, "%,.2f"))
                change?.text = String.format(mContext.resources.getString(R.string.percentage_change), absoluteChangeGreaterThanLTP)
            }
            1 -> {
                change?.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(mContext, R.drawable.ic_up_arrow_green),
                        null, null, null)
                change?.compoundDrawablePadding = 7
                change?.setTextColor(ContextCompat.getColor(mContext, R.color.color_009060))
                val absoluteChangeP = Utils.convertToDecimalFormat(percentageChange, "%,.2f")
                change?.text = String.format(mContext.resources.getString(R.string.percentage_change), absoluteChangeP)
            }
            0 -> {
                change?.setTextColor(ContextCompat.getColor(mContext, R.color.black))
                change?.text = String.format(mContext.resources.getString(R.string.percentage_change), Utils.convertToDecimalFormat(percentageChange, "%,.2f"))
            }
        }

    }

    /**
     * The chart code starts at 200 and becomes 502 when there is no internet access, when forecast
     * or price data is missing, or when the WebView reports a load error. If the company id or
     * symbol is empty, no URL is loaded and the code stays 200.
     */
    private fun loadChart(binding: ItemViewPriceForecastBinding?) {
        if (!com.et.market.util.Utils.hasInternetAccess(mContext)) {
            binding?.priceChartError = 502
            return
        }


        binding?.priceChartError = 200
        val nseBseModel: NseBseModel? = companyDetailViewModel?.selectedNseBseModel
        val companyID = companyDetailViewModel?.companyId

        var symbol = nseBseModel?.symbol

        try {
            // A null symbol becomes an empty string, so the check below skips loading the chart.
            symbol = URLEncoder.encode(symbol?:"", "UTF-8")
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        }
        // The feed supplies a URL template whose <companyId> and <symbol> placeholders are
        // replaced below.
        val priceForecastChartUrl = RootFeedManager.getInstance().priceForecastChartUrl

        if (!companyID.isNullOrEmpty() && !symbol.isNullOrEmpty()) {
            var url = priceForecastChartUrl.replace("<companyId>", companyID).replace("<symbol>", symbol)

            if (!nseBseModel?.exchangeID.isNullOrEmpty()){
             url+="&exchangeid=${nseBseModel?.exchangeID}"
            }

            // The target and timestamp come from the view model's LiveData, not from the data
            // passed to setViewData, so both must already be present when setViewData runs.
            val forecastModel = forecastViewModel?.forecastLiveData?.value as ForecastModel?
            val priceTarget = forecastModel?.priceTarget
            if (priceTarget == null || forecastModel?.currentDateTime==null || nseBseModel?.current==null){
                binding?.priceChartError = 502
                return
            }
            // The chart page takes the three targets, the timestamp's string form, the last price
            // and a fixed height of 225 as query parameters.
            url += "&high=${priceTarget?.high}&low=${priceTarget?.low}&mean=${priceTarget?.mean}"
            url += "&ltpTimestamp=${forecastModel?.currentDateTime}"
            url+="&ltp=${nseBseModel?.current}"
            url+= "&height=225"

            binding?.priceForcastChart?.settings?.javaScriptEnabled = true
            // onReceivedError is called for failed subresources as well as the main page, so any
            // failed request switches the card to 502.
            binding?.priceForcastChart?.webViewClient = object : WebViewClient() {
                override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                    super.onReceivedError(view, request, error)
                    binding?.priceChartError = 502
                }
            }
            binding?.priceForcastChart?.loadUrl(url)
        }

    }

}
