/*
 * Shared base for company-detail item views, giving each one an assignable view model.
 */
package com.et.market.company.view.itemview

import android.content.Context
import androidx.lifecycle.ViewModel
import com.et.market.views.itemviews.BaseRecyclerItemView

abstract class BaseCompanyDetailItemView(context: Context) : BaseRecyclerItemView(context) {

    var gaStringViewName: String? = null

    /**
     * Must be assigned before setViewData, because reading a lateinit property earlier throws.
     */
    lateinit var viewModel: ViewModel
}
