/*
 * Fills a company-detail returns row with six period returns (one day up to five years), read from
 * the view model's selected NSE/BSE model rather than from the bound data. setViewData passes each
 * period's raw string to setReturnValue, which classifies its sign and sets the text, colour and
 * arrow icon for one TextView. A blank value shows the hyphen string instead of a number.
 */
package com.et.market.company.view.itemview

import android.content.Context
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.et.market.R
import com.et.market.company.helper.Utils
import com.et.market.company.viewmodel.CompanyDetailViewModel
import com.et.market.databinding.ItemViewOverviewReturnsBinding
import com.et.market.views.itemviews.BaseRecyclerItemView

class OverviewReturnsItemView(context: Context) : BaseCompanyDetailItemView(context) {

    /**
     * Shows one return value. Utils.isPositiveOrNegative picks the style: 1 gives a green up
     * arrow, 0 gives plain black text and -1 gives a red down arrow. Any other result leaves the
     * view unchanged. Each branch formats with "%,.2f" and inserts the result into the
     * percentage_change string.
     */
    private fun setReturnValue(tV: TextView?, value: String?) {
        // A null or blank value, such as a period with no data yet, stops here with only the
        // hyphen shown.
        if (value.isNullOrBlank()){
            tV?.text = mContext.resources.getString(R.string.hypen)
            return
        }

        when(Utils.isPositiveOrNegative(value)){
            1 -> {
                tV?.setCompoundDrawablesWithIntrinsicBounds(
                        ContextCompat.getDrawable(
                                mContext,
                                R.drawable.ic_up_arrow_green
                        ), null, null, null
                )
                // The padding is a raw pixel count, not converted from dp.
                tV?.compoundDrawablePadding = 7
                tV?.setTextColor(ContextCompat.getColor(mContext, R.color.color_009060))
                val returnValue = Utils.convertToDecimalFormat(value, "%,.2f")
                tV?.text = String.format(mContext.resources.getString(R.string.percentage_change), returnValue)
            }
            0 -> {
                tV?.setTextColor(ContextCompat.getColor(mContext, R.color.black))
                val returnValue = Utils.convertToDecimalFormat(value, "%,.2f")
                tV?.text = String.format(mContext.resources.getString(R.string.percentage_change), returnValue)
            }
            -1 -> {
                tV?.setCompoundDrawablesWithIntrinsicBounds(
                        ContextCompat.getDrawable(
                                mContext,
                                R.drawable.ic_down_arrow_red
                        ), null, null, null
                )
                tV?.compoundDrawablePadding = 7
                tV?.setTextColor(ContextCompat.getColor(mContext, R.color.lava))
                val returnValue = Utils.convertToDecimalFormat(value, "%,.2f")
                // The arrow and the red colour already show that the value fell, so the formatted
                // value goes through ignoreNegativeCharacter before it is inserted.
                val finalValue = Utils.ignoreNegativeCharacter(returnValue)
                tV?.text = String.format(mContext.resources.getString(R.string.percentage_change), finalValue)
            }
        }
    }

    /**
     * The data argument is not used. All six values come from the view model, so the cast to
     * CompanyDetailViewModel must succeed for anything other than hyphens to appear.
     */
    override fun setViewData(data: Any?, holder: BaseRecyclerItemView.ThisViewHolder?) {
        gaStringViewName = "Returns"
        val binding = holder?.binding as ItemViewOverviewReturnsBinding?
        val companyDetailViewModel = viewModel as CompanyDetailViewModel?
        val nseBseModel = companyDetailViewModel?.selectedNseBseModel

        setReturnValue(binding?.oneDayValue, nseBseModel?.performanceD1)
        setReturnValue(binding?.oneMonthValue, nseBseModel?.performanceM1)
        setReturnValue(binding?.threeMonthsValue, nseBseModel?.performanceM3)
        setReturnValue(binding?.oneYearValue, nseBseModel?.performanceY1)
        setReturnValue(binding?.threeYearsValue, nseBseModel?.performanceY3)
        setReturnValue(binding?.fiveYearsValue, nseBseModel?.performanceY5)
    }

    override fun getLayoutId() = R.layout.item_view_overview_returns
}
