/*
 * Fills the About section's Auditors card from an AboutUsModel, listing auditor names as inflated
 * rows inside the binding's container. setViewData sets the headline and then does one of two
 * things. It binds up to five names and shows View All when there are more, or it replaces the
 * container's contents with a no-data view. View All logs an analytics event and opens
 * AuAuditorDialogFragment with the full list under the argument key "Key".
 */
package com.et.market.company.view.itemview

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.et.fonts.FaustinaSemiBoldTextView
import com.et.market.R
import com.et.market.activities.BaseActivity
import com.et.market.analytics.AnalyticsTracker
import com.et.market.company.model.AboutUsModel
import com.et.market.company.viewmodel.CompanyDetailViewModel
import com.et.market.databinding.ItemViewAuGenericBinding

class AuAuditorsItemView(context: Context) : BaseCompanyDetailItemView(context) {

    /**
     * Cap on the rows shown inline; a list of exactly five shows all five and hides View All.
     */
    private val numberOfItemsToShow = 5

    override fun getLayoutId(): Int {
        return R.layout.item_view_au_generic
    }

    override fun setViewData(o: Any?, holder: ThisViewHolder?) {
        val companyDetailViewModel: CompanyDetailViewModel? = this.viewModel as CompanyDetailViewModel?

        val binding: ItemViewAuGenericBinding? = holder?.getBinding() as ItemViewAuGenericBinding?
        val aboutUsModel: AboutUsModel? = o as AboutUsModel?
        binding?.headline?.text = mContext.resources.getString(R.string.Auditors)

        val auditorsList: ArrayList<String>? = aboutUsModel?.auditorList

        if (auditorsList.isNullOrEmpty().not()) {
            auditorsList?.let {
                // With seven names, rows 0 to 4 are bound inline, and the click listener captures
                // the full list of seven for the dialog.
                if (it.size > numberOfItemsToShow) {
                    binding?.tvViewAll?.visibility = View.VISIBLE
                    binding?.tvViewAll?.setOnClickListener { view ->
                        AnalyticsTracker.getInstance().trackEventsForGaAndSeldeLix(
                            "About Company",
                            "Clicks View All - Auditors",
                            companyDetailViewModel?.getCompanyNameAndId(),
                            companyDetailViewModel?.companyPageGADimension
                        )
                        launchViewMoreAuditorDialog(it)
                    }
                    bindAuditorsItems(
                        binding?.llContainer,
                        it.subList(0, numberOfItemsToShow)
                    )
                }
                else {
                    // Set explicitly so that a holder reused after a longer list does not keep
                    // View All visible.
                    binding?.tvViewAll?.visibility = View.GONE
                    bindAuditorsItems(binding?.llContainer, it)
                }
            }
        }
        else {
            // Stale rows are cleared first, so a null or empty list shows only the no-data layout.
            binding?.llContainer?.removeAllViews()
            val noDataView = LayoutInflater.from(context).inflate(
                R.layout.layout_no_data_available,
                null,
                false
            )
            binding?.llContainer?.addView(noDataView)
        }
    }

    private fun bindAuditorsItems(
        llContainer: ViewGroup?,
        auditorsList: List<String>
    ) {
        llContainer?.removeAllViews()
        val totalAuditorsOfThisType: Int = auditorsList.size

        // Never true when called from setViewData, which only passes non-empty lists.
        if (totalAuditorsOfThisType <= 0) {
            return
        }
        auditorsList.forEachIndexed { index, auditorName ->
            val auditorView = LayoutInflater.from(mContext).inflate(
                R.layout.view_au_auditor, null, false
            )
            auditorView?.let {
                it.findViewById<FaustinaSemiBoldTextView>(R.id.auditor_name)?.text = auditorName
                // The last row drops its divider: with five rows, index 4 equals size minus one,
                // so only that divider is hidden.
                it.findViewById<View>(R.id.divider_view)?.visibility =
                    if (index == totalAuditorsOfThisType - 1) View.GONE else View.VISIBLE

                llContainer?.addView(it)
            }
        }
    }

    private fun launchViewMoreAuditorDialog(auditorsList: ArrayList<String>) {
        val auAuditorDialogFragment = AuAuditorDialogFragment()
        val args = Bundle()
        // The next step casts mContext to BaseActivity, which throws if the card is hosted by any
        // other context.
        args.putStringArrayList("Key", auditorsList)
        auAuditorDialogFragment.arguments = args
        (mContext as BaseActivity).supportFragmentManager.let {
            auAuditorDialogFragment.show(it, "AuAuditorDialogFragment")
        }
    }
}
