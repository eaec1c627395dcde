/*
 * Builds the stock report page's RecyclerView, where each entry in sectionsList picks its own row
 * layout from its template string. getItemViewType returns the position itself, so
 * onCreateViewHolder receives a position, and getViewHolderFromPosition reads that section's
 * template to choose a holder class. onBindViewHolder then passes the same section and the shared
 * click listener to that holder's bindData. Each holder inflates its data-binding layout through a
 * companion getViewHolder and only sets binding variables. Some rows also read the user's
 * subscription or expiry state from PrimeHelper and cached benefit data from PrimeBenefitsManager.
 */
package com.et.market.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.et.market.R
import com.et.market.analytics.GADimensions
import com.et.market.analytics.GaModel
import com.et.market.article.adapter.PrimeBenefitsAdapter
import com.et.market.databinding.ViewStockReportBenefitsItemBinding
import com.et.market.databinding.ViewStockReportFaqItemBinding
import com.et.market.databinding.ViewStockReportListingHeaderBinding
import com.et.market.databinding.ViewStockReportPrimeFeaturesItemBinding
import com.et.market.databinding.ViewStockReportSubscribedBenefitsItemBinding
import com.et.market.helper.PrimeHelper
import com.et.market.interfaces.StockReportClickListener
import com.et.market.managers.PrimeBenefitsManager
import com.et.market.models.StockReportSection
import com.et.market.models.prime.PrimeBenefitData
import com.et.market.util.Utils

/**
 * Create and bind both index sectionsList with the same position, so a holder built for one
 * section's template is bound to the section at that same position.
 */
class StockReportAdapter(
        private val sectionsList: List<StockReportSection>,
        private val stockReportClickListener: StockReportClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Lets onBindViewHolder bind every row through one call. The default bindData does nothing,
     * and getBinding exposes the inflated binding.
     */
    open class StockReportBaseViewHolder(private val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {
        open fun bindData(section: StockReportSection, stockReportClickListener: StockReportClickListener) {

        }

        public fun getBinding(): ViewDataBinding {
            return binding
        }

    }

    /**
     * Row for the "header" template, and also the fallback row for any template
     * getViewHolderFromPosition does not recognise.
     */
    class StockReportHeaderViewHolder(private val viewBinding: ViewStockReportListingHeaderBinding) : StockReportBaseViewHolder(viewBinding) {

        /**
         * A new GaModel is built on every bind and handed to the layout as gaObj. It carries the
         * sign-in analytics category, action, label and a stock-report landing-page dimension.
         */
        private fun getGaObj(): GaModel {
            val gaModel = GaModel()
            gaModel.gaCategory = "ET Login"
            gaModel.gaAction = "Sign in"
            gaModel.gaLabel = "Stock Report Benefit Page SignIn"
            gaModel.gaDimension = GADimensions.getStockReportsGADimension("Stock Reports Landing page")
            return gaModel
        }

        override fun bindData(section: StockReportSection, stockReportClickListener: StockReportClickListener) {
            // Only the first section item is used; a null or empty list skips the header fields.
            val reportSectionData = section.sectionItems?.firstOrNull()
            reportSectionData?.let {
                // Expired users see the membership string resource instead of the section item's
                // cta.
                if (PrimeHelper.getInstance().isUserExpired) {
                    viewBinding.startYourTrial = (viewBinding.root.context.resources.getString(R.string.START_YOUR_MEMBERSHIP))
                } else {
                    viewBinding.startYourTrial = reportSectionData.cta
                }
                viewBinding.header = reportSectionData.title
                viewBinding.imgUrl = reportSectionData.image
            }

            section.footerText?.let {
                if (it.isNotEmpty()) {
                    // Splits at the first "?" and keeps the "?" in the black part. For example,
                    // "Already a member? Sign in" gives black "Already a member?" and blue " Sign
                    // in". With no "?", indexOf returns -1, so the black part is empty and the
                    // blue part is the whole text.
                    viewBinding.blackText = it.substring(0,it.indexOf("?")+1)
                    viewBinding.blueText = it.substring(it.indexOf("?")+1,it.length)

                }

            }

            // Listener and GA model are set on every bind, even when the section has no items or
            // footer.
            viewBinding.stockReportClickListener = stockReportClickListener
            viewBinding.gaObj = getGaObj()
        }

        companion object {
            fun getViewHolder(parent: ViewGroup): StockReportHeaderViewHolder {
                val binding = DataBindingUtil.inflate(
                        LayoutInflater.from(parent.context),
                        R.layout.view_stock_report_listing_header,
                        parent,
                        false
                ) as ViewStockReportListingHeaderBinding
                return StockReportHeaderViewHolder(binding)
            }
        }
    }

    /**
     * Benefits row for users who are not subscribed. It passes the whole sectionItems list to the
     * layout, together with the sampleReport id and the click listener.
     */
    class StockReportBenefitViewHolder(private val viewBinding: ViewStockReportBenefitsItemBinding) : StockReportBaseViewHolder(viewBinding) {

        override fun bindData(section: StockReportSection, stockReportClickListener: StockReportClickListener) {
            viewBinding.header = section.title
            viewBinding.subHeader = section.subTitle
            viewBinding.benefits = section.sectionItems
            viewBinding.footerText = section.footerText
            viewBinding.stockReportClickListener = stockReportClickListener
            viewBinding.sampleReportId = section.sampleReport
        }

        companion object {
            fun getViewHolder(parent: ViewGroup): StockReportBenefitViewHolder {
                val binding = DataBindingUtil.inflate(
                        LayoutInflater.from(parent.context),
                        R.layout.view_stock_report_benefits_item,
                        parent,
                        false
                ) as ViewStockReportBenefitsItemBinding
                return StockReportBenefitViewHolder(binding)
            }
        }
    }

    /**
     * Benefits row chosen when the user is subscribed at creation time. Unlike the non-subscribed
     * row, it sets no click listener.
     */
    class StockReportSubscribedBenefitsViewHolder(private val viewBinding: ViewStockReportSubscribedBenefitsItemBinding) : StockReportBaseViewHolder(viewBinding) {

        override fun bindData(section: StockReportSection, stockReportClickListener: StockReportClickListener) {
            viewBinding.header = section.title
            viewBinding.subHeader = section.subTitle
            viewBinding.benefits = section.sectionItems
            viewBinding.subFooterText = section.footerSubText
            // footerText is expected to hold a "<username>" placeholder. It is replaced with the
            // stored first name, or with "Hi User" when none is stored, so "Welcome <username>"
            // becomes "Welcome Hi User". A null footerText leaves the field null.
            viewBinding.userNameBenefit = if (Utils.getUserFirstName().isNullOrEmpty()) {
                section.footerText?.replace("<username>",
                        "Hi User")
            } else {
                section.footerText?.replace("<username>", Utils.getUserFirstName())
            }
        }

        companion object {
            fun getViewHolder(parent: ViewGroup): StockReportSubscribedBenefitsViewHolder {
                val binding = DataBindingUtil.inflate(
                        LayoutInflater.from(parent.context),
                        R.layout.view_stock_report_subscribed_benefits_item,
                        parent,
                        false
                ) as ViewStockReportSubscribedBenefitsItemBinding
                return StockReportSubscribedBenefitsViewHolder(binding)
            }
        }
    }

    /**
     * FAQ rows show only the section title.
     */
    class StockReportFAQViewHolder(private val viewBinding: ViewStockReportFaqItemBinding) : StockReportBaseViewHolder(viewBinding) {

        override fun bindData(section: StockReportSection, stockReportClickListener: StockReportClickListener) {
            viewBinding.faqText = section.title
        }

        companion object {
            fun getViewHolder(parent: ViewGroup): StockReportFAQViewHolder {
                val binding = DataBindingUtil.inflate(
                        LayoutInflater.from(parent.context),
                        R.layout.view_stock_report_faq_item,
                        parent,
                        false
                ) as ViewStockReportFaqItemBinding
                return StockReportFAQViewHolder(binding)
            }
        }
    }

    class StockReportPrimeFeaturesViewHolder(private val viewBinding: ViewStockReportPrimeFeaturesItemBinding) : StockReportBaseViewHolder(viewBinding) {

        override fun bindData(section: StockReportSection, stockReportClickListener: StockReportClickListener) {
            // The title comes from PrimeBenefitsManager's cached benefits, not from the section. A
            // null or empty title falls back to "Why".
            viewBinding.title = getPrimeFeaturesItemViewTitle().let { if(!it.isNullOrEmpty()) it else "Why" }
            viewBinding.whyEtPrimeLogo.setVisibility(View.VISIBLE)
            // A new PrimeBenefitsAdapter is attached on every bind. Its list is null when the
            // manager holds no benefits or the benefits have no list.
            viewBinding.primeBenefitsRecyclerView.adapter = PrimeBenefitsAdapter(getPrimeFeatures())
            viewBinding.footerText = section.footerText
            // GA label and dimension are fixed strings passed to the layout, not built from the
            // section.
            viewBinding.gaLabel = "Stock Report Benefit Page View Plans"
            viewBinding.gaDimension = "Stock Reports Landing page"
            viewBinding.stockReportClickListener = stockReportClickListener
            // Same first-item rule as the header: null or empty skips.
            val reportSectionData = section.sectionItems?.firstOrNull()
            reportSectionData?.let {
                viewBinding.viewPlansText = reportSectionData.cta
                viewBinding.reportHeader = reportSectionData.title
            }



        }

        private fun getPrimeFeatures(): ArrayList<PrimeBenefitData>? {
            return PrimeBenefitsManager.getInstance().getPrimeBenefits()?.benefitsList
        }

        private fun getPrimeFeaturesItemViewTitle(): String? {
            return PrimeBenefitsManager.getInstance().getPrimeBenefits()?.title
        }

        companion object {
            fun getViewHolder(parent: ViewGroup): StockReportPrimeFeaturesViewHolder {
                val binding = DataBindingUtil.inflate(
                        LayoutInflater.from(parent.context),
                        R.layout.view_stock_report_prime_features_item,
                        parent,
                        false
                ) as ViewStockReportPrimeFeaturesItemBinding
                return StockReportPrimeFeaturesViewHolder(binding)
            }
        }
    }

    /**
     * "header", "faq" and "prime" each map to one holder class. "benefits" splits on the
     * subscription state read at creation. Any other template falls through to the header holder.
     */
    private fun getViewHolderFromPosition(position: Int, parent: ViewGroup): StockReportBaseViewHolder {
        sectionsList[position]?.let {
            when (it.template) {
                "header" -> return StockReportHeaderViewHolder.getViewHolder(parent)
                "benefits" -> return if (PrimeHelper.getInstance().isUserSubscribed) {
                    StockReportSubscribedBenefitsViewHolder.getViewHolder(parent)
                } else {
                    StockReportBenefitViewHolder.getViewHolder(parent)
                }
                "faq" -> return StockReportFAQViewHolder.getViewHolder(parent)
                "prime" -> return StockReportPrimeFeaturesViewHolder.getViewHolder(parent)
            }
        }
        return StockReportHeaderViewHolder.getViewHolder(parent)
    }

    override fun getItemCount(): Int {
        return sectionsList.size
    }

    /**
     * onCreateViewHolder only returns StockReportBaseViewHolder subclasses, so this check passes
     * for every holder this adapter creates.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is StockReportBaseViewHolder) {
            holder.bindData(sectionsList[position], stockReportClickListener)
        }
    }

    /**
     * viewType is a position here (see getItemViewType), which is why it is used as an index into
     * sectionsList.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return getViewHolderFromPosition(viewType, parent)
    }

    /**
     * Returning the position gives every row its own view type. RecyclerView therefore reuses a
     * holder only for the same position, and creation can look up the section by index. With 4
     * sections, the types are 0 to 3.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }
}
