/*
 * Fills the mutual fund section header with an "as on" date. The date is the assetDate2 of the
 * first item in an MFModel, parsed into a display format and put into a localized string.
 */
package com.et.market.company.view.itemview

import android.content.Context

import com.et.market.R
import com.et.market.company.helper.Utils
import com.et.market.company.model.MFModel
import com.et.market.databinding.ItemViewCompanyMfHeaderBinding
import com.et.market.views.itemviews.BaseRecyclerItemView

class MFHeaderItemView(context: Context) : BaseCompanyDetailItemView(context) {

    override fun getLayoutId(): Int {
        return R.layout.item_view_company_mf_header
    }


    override fun setViewData(data: Any?, holder: BaseRecyclerItemView.ThisViewHolder?) {
        val binding: ItemViewCompanyMfHeaderBinding? = holder?.binding as ItemViewCompanyMfHeaderBinding?
        val mfModel = data as MFModel?
        if (!mfModel?.mfItems.isNullOrEmpty()) {
            val mfItem = mfModel?.mfItems?.get(0)
            if (mfItem != null) {
                binding?.mfDataOnDate?.let {
                    it.text = String.format(mContext.resources.getString(R.string.showing_mf_data_as_on_date), Utils.parseDateInFormat(mfItem.assetDate2, "dd MMMM yyy"))
                }
            }
        }
    }


}
