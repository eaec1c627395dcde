/*
 * Fills a company's key-metrics card from the view model's selected NSE/BSE model, formatting each
 * metric through bindTextView. It also wires the tooltip icon to a dialog fragment.
 */
package com.et.market.company.view.itemview

import android.content.Context
import android.os.Bundle
import android.widget.TextView

import com.et.market.R
import com.et.market.activities.BaseActivity
import com.et.market.company.helper.ToolTipType
import com.et.market.company.helper.Utils
import com.et.market.company.view.ToolTipDialogFragment
import com.et.market.company.viewmodel.CompanyDetailViewModel
import com.et.market.databinding.ItemViewOverviewKeyMetricsBinding
import com.et.market.views.itemviews.BaseRecyclerItemView

class OverviewKeyMetricsItemView : BaseCompanyDetailItemView {
	constructor(context: Context) : super(context)

	override fun getLayoutId(): Int
		= R.layout.item_view_overview_key_metrics

	/**
	 * Most metrics show a hyphen when the company is PP or DVR. The 52-week high, 52-week low and
	 * beta are never hidden this way. Market cap and its rank use the "%,.0f" pattern, and the
	 * rest use "%,.2f".
	 */
	override fun setViewData(model: Any?, holder: BaseRecyclerItemView.ThisViewHolder?) {
		gaStringViewName = "Key Metrics"
		val binding = holder?.binding as ItemViewOverviewKeyMetricsBinding?

		val companyDetailViewModel = viewModel as CompanyDetailViewModel?
		val nseBseModel = companyDetailViewModel?.selectedNseBseModel
        // A missing view model counts as not PP/DVR. Every field then still shows the hyphen,
        // because nseBseModel is null.
        val isCompanyPPorDVR = companyDetailViewModel?.isCompanyPPorDVR() ?: false
		bindTextView(binding?.mCapValue, nseBseModel?.marketCap, "%,.0f", isCompanyPPorDVR)
		bindTextView(binding?.mCapRankValue, nseBseModel?.mcapRank, "%,.0f", isCompanyPPorDVR)
		bindTextView(binding?.faceValue, nseBseModel?.faceValue, "%,.2f", isCompanyPPorDVR)
		bindTextView(binding?.peRatioValue, nseBseModel?.pe, "%,.2f", isCompanyPPorDVR)
		bindTextView(binding?.pbRatioValue, nseBseModel?.pbAdjusted, "%,.2f", isCompanyPPorDVR)
		bindTextView(binding?.epsValue, nseBseModel?.eps, "%,.2f", isCompanyPPorDVR)
		bindTextView(binding?.dividendYieldValue, nseBseModel?.dividendYield, "%,.2f", isCompanyPPorDVR)
		bindTextView(binding?.fiftyTwoWeekHighValue, nseBseModel?.fiftyTwoWeekHighPrice, "%,.2f", false)
		bindTextView(binding?.fiftyTwoWeekLowValue, nseBseModel?.fiftyTwoWeekLowPrice, "%,.2f", false)
		bindTextView(binding?.mCapSalesValue, nseBseModel?.priceToSales, "%,.2f", isCompanyPPorDVR)
		bindTextView(binding?.betaValue, nseBseModel?.month1Beta, "%,.2f", false)
		bindTextView(binding?.bookValue, nseBseModel?.bookValue, "%,.2f", isCompanyPPorDVR)
		binding?.tooltip?.setOnClickListener {
			launchToolTipDialog()
		}
	}

	/**
	 * Shows the hyphen string when the text is null, empty or whitespace-only, or when hideValue
	 * is true. Otherwise the raw string and the pattern go to Utils.convertToDecimalFormat.
	 */
	private fun bindTextView(textView: TextView?, text: String?, format: String, hideValue: Boolean) {
		textView?.text = if (!text.isNullOrBlank() && !hideValue) Utils.convertToDecimalFormat(text, format) else mContext.resources.getString(R.string.hypen)
	}

	/**
	 * Passes the KEY_METRICS key as the "Type" argument. The cast requires mContext to be a
	 * BaseActivity so its support fragment manager can host the dialog.
	 */
	private fun launchToolTipDialog() {
		val dialog = ToolTipDialogFragment()
		val bundle = Bundle()
		bundle.putInt("Type", ToolTipType.KEY_METRICS.key)
		dialog.arguments = bundle
		dialog.show((mContext as BaseActivity).supportFragmentManager, "ToolTipDialogFragment")
	}

}
