/*
 * Renders one company search result as a row showing the company name. Every row shares the
 * externally supplied click listener, and each row's view carries its company as its tag.
 */
package com.et.market.company.view.itemview

import android.content.Context
import android.view.View
import android.widget.TextView
import com.et.market.R
import com.et.market.company.model.SearchResponse
import com.et.market.views.itemviews.BaseRecyclerItemView

class CompanySearchResultItemView(context: Context) : BaseRecyclerItemView(context) {

    var onItemClickListener: View.OnClickListener? = null

    override fun getLayoutId(): Int {
        return R.layout.item_view_company_search_result
    }

    override fun setViewData(o: Any?, holder: ThisViewHolder?) {
        // This is a hard cast, so any item that is not a Company throws here.
        val company: SearchResponse.Item.Company = o as SearchResponse.Item.Company
        holder?.view?.findViewById<TextView>(R.id.tv_name)?.text = company.nm
        holder?.view?.setOnClickListener(onItemClickListener)
        // The tag carries the bound company, so the shared listener can tell which row was
        // clicked.
        holder?.view?.tag = company
    }


    override fun isDataBindingEnabled(): Boolean {
        return false
    }
}
