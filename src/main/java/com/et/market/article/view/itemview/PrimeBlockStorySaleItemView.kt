/*
 * Renders the paywall blocker under a locked story by filling a data-binding layout with the story
 * excerpt, header texts, a trial or membership CTA, a sale banner, sign-in and restore-purchase
 * sections. setViewData takes the excerpt string and pushes each value into the binding, then
 * setRefreshMembershipData fills the restore block. Sale texts and the restore settings come from
 * RootFeedManager, and other texts fall back to string resources. Analytics objects are rebuilt on
 * every property read and handed to the binding for its click handlers.
 */
package com.et.market.article.view.itemview

import android.content.Context
import android.text.TextUtils
import com.et.market.R
import com.et.market.analytics.GADimensions
import com.et.market.analytics.GaModel
import com.et.market.databinding.ViewItemStoryPrimeBlockedSaleViewBinding
import com.et.market.feed.RootFeedManager
import com.et.market.helper.PrimeHelper
import com.et.market.models.NewsItemNew
import com.et.market.util.Utils
import com.et.market.views.itemviews.BaseRecyclerItemView

class PrimeBlockStorySaleItemView(context: Context, nin: NewsItemNew) :
    BaseStoryItemView(context, nin) {



    override fun getLayoutId(): Int {
        return R.layout.view_item_story_prime_blocked_sale_view
    }

    override fun isMultiTypedItem(): Boolean {
        return true
    }

    /**
     * For example, a sale header of "Flash Sale" gives the label "Offer CTA | Flash Sale".
     */
    private val gaLabelArticleBox1: String
        get() {
            val header = RootFeedManager.getInstance().getArticleBlockerSaleHeader()
            return String.format("Offer CTA | %s", header)
        }

    /**
     * Takes the text before the first pipe of the combined header and sub-header string, and uses
     * the resource text when that string is empty.
     */
    private val paywallBlockerHeaderText: String
        get() {
            var storyContent = ""
            val firebaseText = firebaseHeaderSubHeaderText
            if (!TextUtils.isEmpty(firebaseText)) {
                // The split is on a bare pipe and is not trimmed, so "A | B" gives "A " and " B"
                // with their spaces kept.
                val array: Array<String> = firebaseText.split("\\|".toRegex()).toTypedArray()
                if (array.size > 0) {
                    storyContent = array[0]
                } else storyContent = mContext.getString(R.string.blocker_header_text)
            } else {
                storyContent = mContext.getString(R.string.blocker_header_text)
            }
            return storyContent
        }

    /**
     * Takes the part after the first pipe, which is index 1 of the same split used for the header.
     */
    private val paywallBlockerSubHeaderText: String
        get() {
            var storyContent = ""
            val firebaseText = firebaseHeaderSubHeaderText
            if (!TextUtils.isEmpty(firebaseText)) {
                val array: Array<String> = firebaseText.split("\\|".toRegex()).toTypedArray()
                if (array.size > 0) {
                    storyContent = array[1]
                } else storyContent = mContext.getString(R.string.blocker_sub_header_text)
            } else {
                storyContent = mContext.getString(R.string.blocker_sub_header_text)
            }
            return storyContent
        }

    /**
     * Computed again from newsItem on each read.
     */
    private val primeSubscribeClickGaDimension: Map<Int?, String?>
        get() = GADimensions.getPrimeSubscriptionFlowGaDimensions(
            newsItem
        )

    /**
     * An article that is neither prime nor prime-plus gets an empty GaModel. Prime-plus is checked
     * first, so an article with both flags gets the Prime category.
     */
    private val refreshGaObj: GaModel
        private get() {
            val ga = GaModel()
            var gaCategory = ""
            if (newsItem.isPrimeArticle || newsItem.isPrimePlusArticle) {
                gaCategory = if (newsItem.isPrimePlusArticle()) "Restore Purchase Clicked - Prime" else if (newsItem.isPrimeArticle()) "Restore Purchase Clicked - Premium" else ""
                val gaLabel = Utils.getLabelForPrimeUser()
                ga.gaCategory = gaCategory
                ga.gaAction = "Blocker View Shown"
                ga.gaLabel = gaLabel
                ga.gaDimension = gaDimensionForWidget
            }
            return ga
        }

    /**
     * Fixed login analytics for the sign-in link in the article box.
     */
    private val signInClickGaObj: GaModel
        private get() {
            val ga = GaModel()
            ga.gaCategory = "ET Login"
            ga.gaAction = "Sign in"
            ga.gaLabel = "Article Box"
            val gaDimens = GADimensions.getLoginFlowGADimension("Article Box", "ArticleShow")
            ga.gaDimension = gaDimens
            return ga
        }

    /**
     * The bound object must be the blocked story text, and holder must be non-null because a null
     * binding fails the cast.
     */
    override fun setViewData(`object`: Any?, holder: BaseRecyclerItemView.ThisViewHolder?) {
        val content = `object` as String
        val binding =
            (if (holder == null) null else holder.binding) as ViewItemStoryPrimeBlockedSaleViewBinding
        binding.blockedStoryContent = content
        binding.memberText = resources.getString(R.string.block_story_account_msg)
        binding.signInText = resources.getString(R.string.block_story_already_subscriber_signin)
        binding.header = paywallBlockerHeaderText
        binding.subHeader = paywallBlockerSubHeaderText
        // Expired users see membership wording, and all other users see the free-trial wording.
        if (PrimeHelper.getInstance().isUserExpired) {
            binding.startYourTrial = resources.getString(R.string.START_YOUR_MEMBERSHIP)
        } else binding.startYourTrial = resources.getString(R.string.block_story_free_user_start_trial)
        binding.primeGaDimensions = primeSubscribeClickGaDimension

        //sale banner
        binding.gaLabel = gaLabelArticleBox1

        binding.saleHeader = RootFeedManager.getInstance().getArticleBlockerSaleHeader()
        binding.saleSubHeader = RootFeedManager.getInstance().getArticleBlockerSaleSubHeader()
        binding.saleCTA = RootFeedManager.getInstance().getArticleBlockerSaleCTA()
        binding.clickListener = storyItemClickListener
        binding.signInGaObj = signInClickGaObj

        //refresh membership
        setRefreshMembershipData(binding)
    }

    /**
     * The enable flag comes from the root feed. Each text falls back to a string resource when the
     * feed value is null or empty, because TextUtils.isEmpty treats null as empty.
     */
    private fun setRefreshMembershipData(binding: ViewItemStoryPrimeBlockedSaleViewBinding) {
        binding.refMembershipEnable = RootFeedManager.getInstance().isRefreshPrimeMembershipEnabled
        val refMemText = RootFeedManager.getInstance().primeRefreshMembershipText
        if (!TextUtils.isEmpty(refMemText)) {
            binding.refreshMembershipText = refMemText
        } else {
            binding.refreshMembershipText = resources.getString(R.string.block_story_account_msg)
        }
        val refreshMembershipClickText = RootFeedManager.getInstance().primeRefreshMembershipClickText
        if (!TextUtils.isEmpty(refreshMembershipClickText)) {
            binding.refreshMembershipClickText = refreshMembershipClickText
        } else {
            binding.refreshMembershipClickText = resources.getString(R.string.restore_purchase)
        }
        binding.refreshCTAGaObj = refreshGaObj
    }

    /**
     * Both paywall header getters split this one pipe-separated string.
     */
    private val firebaseHeaderSubHeaderText: String
        private get() = "To Read the Full Story, Subscribe to ET Prime | Access the exclusive Economic Times stories, Editorial and expert opinion"
}
