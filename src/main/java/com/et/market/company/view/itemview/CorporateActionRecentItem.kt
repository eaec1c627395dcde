/*
 * Shows one recent corporate action through a data-bound layout, passing in the title, the purpose
 * and a formatted announcement date.
 */
package com.et.market.company.view.itemview

import android.content.Context
import com.et.market.R
import com.et.market.company.helper.Utils
import com.et.market.company.model.Latest
import com.et.market.databinding.CompanyCorporateRecentItemBinding
import com.et.market.views.itemviews.BaseRecyclerItemView

class CorporateActionRecentItem(context: Context) : BaseRecyclerItemView(context) {
    override fun getLayoutId(): Int {
        return R.layout.company_corporate_recent_item
    }

    override fun isDataBindingEnabled(): Boolean {
        return true
    }

    override fun setViewData(o: Any?, holder: ThisViewHolder?) {
        // Items that are not Latest are skipped, leaving the binding's earlier values in place.
        if (o is Latest) {
            val binding: CompanyCorporateRecentItemBinding? = holder?.getBinding() as CompanyCorporateRecentItemBinding?
            binding?.title = o.title
            binding?.purpose = o.purpose
            // Formats the announced value as an abbreviated month, a two-digit day and a
            // four-digit year.
            binding?.date = Utils.parseDateInFormat(o.announced, "MMM dd, yyyy")
        }

    }
}
