/*
 * Renders a writers-on-panel block from a NewsItemsNew: a ViewPager of its child items backed by
 * WriterOnPanelAdapter, tabs linked to that pager, and a "View All <section>" link. setViewData
 * casts the data and binding and hands both to preparePager, which builds the whole block. A click
 * on the link first records a GA event through setGa and then opens wu in a Chrome custom tab, but
 * only when wu is not empty.
 */
package com.et.market.prime.views

import android.content.Context
import android.text.TextUtils
import com.et.market.R
import com.et.market.analytics.AnalyticsTracker
import com.et.market.analytics.GADimensions
import com.et.market.databinding.ViewWritersOnPanelBinding
import com.et.market.models.NewsItemsNew
import com.et.market.prime.adapters.WriterOnPanelAdapter
import com.et.market.util.Utils
import com.et.market.views.itemviews.BaseRecyclerItemView

class PrimeWritersOnPanelView(context: Context) : BaseRecyclerItemView(context) {

    private fun preparePager(nin: NewsItemsNew, binding: ViewWritersOnPanelBinding) {
        val viewPager = binding.pagerWriters

        val adapter = WriterOnPanelAdapter(context, nin.arrlistItem, mNavigationControl)
        viewPager.adapter = adapter

        binding.viewAllText = "View All " + nin.sectionName
        binding.viewAllTv.setOnClickListener { v ->
            setGa(nin)
            if (!TextUtils.isEmpty(nin.wu)) {
                Utils.openChromeCustomTabs(mContext, nin.wu)
            }
        }


        // Gives every child item the panel's section name.
        for (item in nin.getArrlistItem()) {
            item.sectionName = nin.sectionName
        }

        // The tabs are generated from the pager's adapter, so this runs after the adapter is
        // assigned.
        binding.tabLayout.setupWithViewPager(viewPager)
    }

    private fun setGa(newsItemsNew: NewsItemsNew) {

        // Sends the category with its trailing space, the section name as the action, and a label
        // such as "View all - Markets - <wu>" for section Markets.
        val gacat = "AOS Prime HP Clicks "
        val gaAct = newsItemsNew.sectionName
        val Galbl = "View all - " + newsItemsNew.sectionName + " - " +newsItemsNew.wu
        val dimensionMap : Map<Int, String>? = GADimensions.getPrimeHomePageGADimension(null)

        AnalyticsTracker.getInstance().trackEventsForGaAndSeldeLix(gacat , gaAct , Galbl , dimensionMap)
    }

    override fun setViewData(data: Any?, holder: BaseRecyclerItemView.ThisViewHolder?) {

        val binding = holder!!.getBinding() as ViewWritersOnPanelBinding
        val nin = data as NewsItemsNew
        preparePager(nin, binding)
    }


    override fun getLayoutId(): Int {
        return R.layout.view_writers_on_panel
    }

    override fun isMultiTypedItem(): Boolean {
        return true
    }

}
