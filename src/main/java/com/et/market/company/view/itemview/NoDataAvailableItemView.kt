/*
 * Shows the static no-data layout as a company-detail list item, with data binding turned off and
 * no data to fill in setViewData.
 */
package com.et.market.company.view.itemview

import android.content.Context

import com.et.market.R
import com.et.market.views.itemviews.BaseRecyclerItemView

class NoDataAvailableItemView(context: Context) : BaseCompanyDetailItemView(context) {


    override fun isDataBindingEnabled(): Boolean {
        return false
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_no_data_available
    }

    override fun setViewData(obj: Any?, holder: BaseRecyclerItemView.ThisViewHolder?) {

    }


}
