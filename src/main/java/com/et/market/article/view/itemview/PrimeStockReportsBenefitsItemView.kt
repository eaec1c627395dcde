/*
 * Shows the stock-report benefits box inside a story. Its content comes from the section with
 * template "benefits" in the stock-reports list held by PrimeBenefitsManager. PrimeHelper's user
 * state picks the button text and the subscriber flag. The analytics label and subscription
 * dimensions for the click are bound alongside the shared click listener.
 */
package com.et.market.article.view.itemview

import android.content.Context
import android.view.ViewGroup

import com.et.market.R
import com.et.market.analytics.GADimensions
import com.et.market.databinding.ViewItemStoryStockReportBenefitsBinding
import com.et.market.helper.PrimeHelper
import com.et.market.managers.PrimeBenefitsManager
import com.et.market.models.NewsItemNew
import com.et.market.models.StockReportSectionData
import com.et.market.views.itemviews.BaseRecyclerItemView

class PrimeStockReportsBenefitsItemView(
    context: Context,
    newsItem: NewsItemNew
) : BaseStoryItemView(context, newsItem) {

    /**
     * Returns the items of the first section whose template matches "benefits" in any case. It
     * returns null if the manager has no data or no such section, and it searches afresh on every
     * read.
     */
    private val benefits: List<StockReportSectionData>?
    get() {
        val list = PrimeBenefitsManager.getInstance().primeBenefits?.stockReportsList?.sections
        list?.forEach { stockReportsSection ->
            if (stockReportsSection.template.equals(
                    "benefits",
                    true
                )) {
                return stockReportsSection.sectionItems
            }
        }
        return null
    }

    /**
     * Each read builds this from the view's newsItem, the "articleshow" screen name and the item
     * id.
     */
    private val primeSubscribeClickGaDimension: Map<Int, String>?
    get() {
        return GADimensions.getPrimeSubscriptionFlowGaDimensions(
            GADimensions.getETProductContentType(newsItem, false),
            "articleshow",
            newsItem.id
        )
    }

    private val gaLabelSYFT: String
    get() {
        return "SRplus Widget"
    }

    /**
     * Runs the same search as benefits but returns that section's title2.
     */
    private val subTitle: String?
        get() {
            val list = PrimeBenefitsManager.getInstance().primeBenefits?.stockReportsList?.sections
            list?.forEach { stockReportsSection ->
                if (stockReportsSection.template.equals("benefits", true)) {
                    return stockReportsSection.title2
                }
            }
            return null
    }

    override fun setViewData(item: Any?, holder: BaseRecyclerItemView.ThisViewHolder?) {
        val itemBinding = holder?.binding as ViewItemStoryStockReportBenefitsBinding

        if (PrimeHelper.getInstance().isUserExpired) {
            itemBinding.startYourTrial = resources.getString(R.string.start_your_membership)
        } else {
            itemBinding.startYourTrial =
                resources.getString(R.string.STOCK_REPORT_EXPLORE_MORE)
        }
        // The getter runs twice here. With no benefits, the root's layout height is set to one
        // pixel so the row takes almost no space, while the title, labels and flags are still
        // bound.
        if (benefits != null) {
            itemBinding.benefits = benefits
        } else {
            val layoutParam: ViewGroup.LayoutParams = itemBinding.getRoot().getLayoutParams()
            layoutParam.height = 1
        }
        itemBinding.itemGaLabel = gaLabelSYFT
        itemBinding.title = "New on"
        itemBinding.subTitle = subTitle
        itemBinding.isPrimeUser = PrimeHelper.getInstance().isUserSubscribed
        itemBinding.primeSubscriptionGaDimension = primeSubscribeClickGaDimension
        itemBinding.clickListener = storyItemClickListener

    }

    override fun getLayoutId(): Int {
        return R.layout.view_item_story_stock_report_benefits
    }

    override fun isMultiTypedItem(): Boolean {
        return true
    }
}
