/*
 * Supplies the layout for a search-suggestion row without data binding.
 */
package com.et.market.company.view.itemview

import android.content.Context
import com.et.market.R
import com.et.market.views.itemviews.BaseRecyclerItemView

class CompanySuggestionItemView(context: Context) : BaseRecyclerItemView(context) {
    override fun getLayoutId(): Int {
        return R.layout.item_view_company_search_suggestion_result
    }

    /**
     * Binds no data, so every row shows its layout exactly as inflated.
     */
    override fun setViewData(o: Any?, holder: ThisViewHolder?) {
    }

    override fun isDataBindingEnabled(): Boolean {
        return false
    }
}
