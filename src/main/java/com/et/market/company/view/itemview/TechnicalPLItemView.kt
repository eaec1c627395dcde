/*
 * Fills a pivot-point card. With a PivotPointItem, the pivot price and the R1–R3 and S1–S3 levels
 * each go into their text view through bindValue, which formats the value or shows a hyphen
 * string. A null item shows the no-data view instead, and the tooltip button opens a pivot-type
 * tooltip dialog in either case.
 */
package com.et.market.company.view.itemview

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView

import com.et.market.R
import com.et.market.activities.BaseActivity
import com.et.market.company.helper.TechnicalType
import com.et.market.company.helper.ToolTipType
import com.et.market.company.helper.Utils
import com.et.market.company.model.PivotPointItem
import com.et.market.company.view.ToolTipDialogFragment
import com.et.market.databinding.ItemViewCompanyTechnicalPlBinding
import com.et.market.views.itemviews.BaseRecyclerItemView

class TechnicalPLItemView(context: Context) : BaseCompanyDetailItemView(context) {
    override fun getLayoutId(): Int {
        return R.layout.item_view_company_technical_pl
    }

    override fun setViewData(objItem: Any?, holder: BaseRecyclerItemView.ThisViewHolder?) {
        val dataItem: PivotPointItem? = objItem as PivotPointItem?
        val binding: ItemViewCompanyTechnicalPlBinding? = holder?.binding as ItemViewCompanyTechnicalPlBinding?
        if (dataItem != null) {
            binding?.contentGroup?.visibility = View.VISIBLE
            binding?.noDataAvailable?.root?.visibility = View.GONE

            // Each field is handled on its own, so one missing price shows a hyphen without hiding
            // the others.
            bindValue(binding?.pivotValue, dataItem.pivotPrice)
            bindValue(binding?.r1Value, dataItem.pivotR1Price)
            bindValue(binding?.r2Value, dataItem.pivotR2Price)
            bindValue(binding?.r3Value, dataItem.pivotR3Price)
            bindValue(binding?.s1Value, dataItem.pivotS1Price)
            bindValue(binding?.s2Value, dataItem.pivotS2Price)
            bindValue(binding?.s3Value, dataItem.pivotS3Price)
        } else {
            binding?.contentGroup?.visibility = View.GONE
            binding?.noDataAvailable?.root?.visibility = View.VISIBLE
        }
        // The tooltip listener is set whatever the data, so it also works beside the no-data view.
        binding?.plTooltip?.setOnClickListener(View.OnClickListener { launchToolTipDialog() })
    }

    /**
     * Null, empty or whitespace-only values show R.string.hypen; any other value goes to
     * Utils.convertToDecimalFormat with "%,.2f", a pattern asking for grouping separators and two
     * decimals. A null textView is skipped.
     */
    private fun bindValue(textView: TextView?, value: String?) {
        if (textView != null) {
            textView.text =
                if (!value.isNullOrBlank()) Utils.convertToDecimalFormat(
                    value,
                    "%,.2f"
                ) else mContext.getResources()
                    .getString(R.string.hypen)
        }
    }

    private fun launchToolTipDialog() {
        val toolTipDialogFragment = ToolTipDialogFragment()
        val data = Bundle()
        data.putInt("Type", ToolTipType.TECHNICALS.key)
        data.putString("SubType", TechnicalType.PIVOT.key)
        toolTipDialogFragment.arguments = data
        // mContext must be a BaseActivity, or this cast throws ClassCastException.
        toolTipDialogFragment.show((mContext as BaseActivity).supportFragmentManager, "ToolTipDialogFragment")
    }
}
