/*
 * Shows the blocked-story box for an article received as a gift. It binds the story text, fixed
 * sign-in and sign-up captions, the shared click listener and an analytics model. The item passed
 * to setViewData must be the String content itself.
 */
package com.et.market.article.view.itemview

import android.content.Context

import com.et.market.R
import com.et.market.analytics.GADimensions
import com.et.market.analytics.GaModel
import com.et.market.databinding.ItemPrimeGiftBlockViewBinding
import com.et.market.models.NewsItemNew
import com.et.market.views.itemviews.BaseRecyclerItemView

class PrimeGiftBlockedStoryItemView(context: Context?, nin: NewsItemNew?) :
    BaseStoryItemView(context, nin) {

    /**
     * Each read builds a new GaModel, and the same label also feeds the login-flow dimensions with
     * the ArticleShow screen name.
     */
    private val gaObj: GaModel
        get() {
            val gaModel = GaModel()
            gaModel.gaCategory = "ET Login"
            gaModel.gaAction = "Sign in"
            gaModel.gaLabel = "Gifted Article Box"
            gaModel.gaDimension = GADimensions.getLoginFlowGADimension(
                "Gifted Article Box",
                "ArticleShow"
            )
            return gaModel
        }

    override fun setViewData(item: Any?, holder: BaseRecyclerItemView.ThisViewHolder?) {
        val content = item as String
        // The holder must be non-null, since casting a null binding to this non-null type throws.
        val itemBinding = holder?.binding as ItemPrimeGiftBlockViewBinding
        itemBinding.clickListener = storyItemClickListener
        itemBinding.blockedStoryContent = content
        itemBinding.signInGiftText = "You’ve got an article as a gift"
        itemBinding.signUpText = "Sign up to Read"
        itemBinding.gaObj = gaObj
    }

    override fun getLayoutId(): Int {
        return R.layout.item_prime_gift_block_view
    }
}
