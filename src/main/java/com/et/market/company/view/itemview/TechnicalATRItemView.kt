/*
 * Fills the technical ATR card with 5-, 14- and 28-period values, or shows the no-data panel when
 * the bound item is null. Each value falls back to the hyphen string when blank, and is otherwise
 * formatted with a grouped two-decimal pattern. The tooltip icon opens a ToolTipDialogFragment
 * whose arguments name the technicals tooltip and its ATR subtype.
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
import com.et.market.company.model.AtrItem
import com.et.market.company.view.ToolTipDialogFragment
import com.et.market.databinding.ItemViewCompanyTechnicalAtrBinding
import com.et.market.views.itemviews.BaseRecyclerItemView

class TechnicalATRItemView(context: Context) : BaseCompanyDetailItemView(context) {
    override fun getLayoutId(): Int {
        return R.layout.item_view_company_technical_atr
    }

    override fun setViewData(data: Any?, holder: BaseRecyclerItemView.ThisViewHolder?) {
        val atrItem = data as AtrItem?
        val binding = holder?.binding as ItemViewCompanyTechnicalAtrBinding?
        if (atrItem != null) {
            binding?.contentGroup?.visibility = View.VISIBLE
            binding?.noDataAvailable?.root?.visibility = View.GONE
            bindValue(binding?.atrFiveDaysValue, atrItem.period5Value)
            bindValue(binding?.atrFourteenDaysValue, atrItem.period14Value)
            bindValue(binding?.atrTwentyEightDaysValue, atrItem.period28Value)
        } else {
            binding?.contentGroup?.visibility = View.GONE
            binding?.noDataAvailable?.root?.visibility = View.VISIBLE
        }

        // Attached whether or not data exists, so the tooltip also works over the no-data panel.
        binding?.atrTooltip?.setOnClickListener {
            launchToolTipDialog()
        }
    }

    /**
     * Null, empty or whitespace-only values show the hyphen resource. Others go through the
     * "%,.2f" pattern, which means grouping separators and two decimals.
     */
    private fun bindValue(atrValue: TextView?, periodValue: String?) {
        atrValue?.text = if (periodValue.isNullOrBlank()) {
            mContext.resources.getString(R.string.hypen)
        } else {
            Utils.convertToDecimalFormat(periodValue, "%,.2f")
        }
    }

    /**
     * Packs the tooltip kind under "Type" (int) and "SubType" (string) and shows the dialog
     * through the hosting BaseActivity's fragment manager. mContext must be that activity.
     */
    private fun launchToolTipDialog() {
        val toolTipDialog = ToolTipDialogFragment()
        val bundle = Bundle()
        bundle.putInt("Type", ToolTipType.TECHNICALS.key)
        bundle.putString("SubType", TechnicalType.ATR.key)
        toolTipDialog.arguments = bundle
        toolTipDialog.show((mContext as BaseActivity).supportFragmentManager, "ToolTipDialogFragment")
    }
}
