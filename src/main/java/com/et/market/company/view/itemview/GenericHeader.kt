/*
 * Shows a plain text header in a company detail list row by writing the row's String data into the
 * header view.
 */
package com.et.market.company.view.itemview

import android.content.Context

import com.et.market.R
import com.et.market.databinding.ItemViewHeaderBinding
import com.et.market.views.itemviews.BaseRecyclerItemView

class GenericHeader(context: Context) : BaseCompanyDetailItemView(context) {

    override fun getLayoutId(): Int {
        return R.layout.item_view_header
    }


    override fun setViewData(data: Any?, holder: BaseRecyclerItemView.ThisViewHolder?) {
        // A null data value sets the header text to null, which leaves the text view empty.
        val header = data as String?
        val binding: ItemViewHeaderBinding? = holder?.binding as ItemViewHeaderBinding?
        binding?.header?.text = header
    }
}
