/*
 * Fills the About section's Executive Leadership card from AboutUsModel.companyExecutiveList. Each
 * CompanyExecutive becomes an inflated row showing initials, name and title. setViewData binds up
 * to five rows inline and reveals View All only when the list is longer; a null or empty list
 * instead swaps in the no-data layout. View All records an analytics event and opens
 * AuExecLeadershipDialogFragment with the whole list passed as a parcelable array under "Key".
 */
package com.et.market.company.view.itemview

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.et.fonts.FaustinaSemiBoldTextView
import com.et.fonts.MontserratRegularTextView
import com.et.market.R
import com.et.market.activities.BaseActivity
import com.et.market.analytics.AnalyticsTracker
import com.et.market.company.model.AboutUsModel
import com.et.market.company.model.CompanyExecutive
import com.et.market.company.view.AuExecLeadershipDialogFragment
import com.et.market.company.viewmodel.CompanyDetailViewModel
import com.et.market.databinding.ItemViewAuGenericBinding

class AuExecLeadershipItemView(context: Context) : BaseCompanyDetailItemView(context) {

    private val numberOfItemsToShow = 5

    override fun getLayoutId(): Int {
        return R.layout.item_view_au_generic
    }

    /**
     * A model of any other type becomes null through the safe cast, which leads to the no-data
     * branch.
     */
    override fun setViewData(newsModel: Any?, holder: ThisViewHolder?) {
        val companyDetailViewModel: CompanyDetailViewModel? = this.viewModel as CompanyDetailViewModel?

        val binding: ItemViewAuGenericBinding? = holder?.getBinding() as ItemViewAuGenericBinding?
        val aboutUsModel: AboutUsModel? = newsModel as? AboutUsModel
        binding?.headline?.text = mContext.resources.getString(R.string.Executive_Leadership)

        val exLeadGroup = aboutUsModel?.companyExecutiveList

        if (exLeadGroup.isNullOrEmpty().not()) {
            exLeadGroup?.let {
                // With eight executives, the first five are bound inline, and the listener keeps a
                // reference to all eight for the dialog.
                if (it.size > numberOfItemsToShow) {
                    binding?.tvViewAll?.visibility = View.VISIBLE

                    binding?.tvViewAll?.setOnClickListener { view ->
                        AnalyticsTracker.getInstance().trackEventsForGaAndSeldeLix(
                            "About Company",
                            "Clicks View All - Executive Leadership",
                            companyDetailViewModel?.getCompanyNameAndId(),
                            companyDetailViewModel?.companyPageGADimension
                        )
                        launchViewMoreExecutiveDialog(it)
                    }
                    // subList here is a view over the first five elements, used only while
                    // inflating rows.
                    bindExecutiveItems(binding?.llContainer, it.subList(0, numberOfItemsToShow))
                }
                else {
                    // Reset on every bind so a recycled holder does not keep View All visible
                    // after a longer list.
                    binding?.tvViewAll?.visibility = View.GONE
                    bindExecutiveItems(binding?.llContainer, it)
                }
            }
        }
        else {
            // Existing rows are removed before the placeholder is added, so it never sits below
            // old executives.
            binding?.llContainer?.removeAllViews()
            val noDataView = LayoutInflater.from(context).inflate(
                R.layout.layout_no_data_available,
                null,
                false
            )
            binding?.llContainer?.addView(noDataView)
        }
    }

    private fun bindExecutiveItems(
        llContainer: ViewGroup?,
        exLeadingList: List<CompanyExecutive>
    ) {
        llContainer?.removeAllViews()
        val totalShareHolderPatterns: Int = exLeadingList.size

        // Only reachable if a caller passes an empty list, which setViewData does not.
        if (totalShareHolderPatterns <= 0) {
            return
        }

        exLeadingList?.forEachIndexed { index, companyExecutive: CompanyExecutive ->
            val exLeadView = LayoutInflater.from(mContext).inflate(
                R.layout.view_au_exec_leadership, null, false
            )

            exLeadView?.findViewById<MontserratRegularTextView>(R.id.initials)?.text = companyExecutive.initials
            exLeadView?.findViewById<FaustinaSemiBoldTextView>(R.id.leader_name)?.text = companyExecutive.name
            exLeadView?.findViewById<MontserratRegularTextView>(R.id.leader_position)?.text = companyExecutive.title
            // The divider is hidden only on the final row; with three executives, index 2 equals
            // size minus one.
            exLeadView?.findViewById<View>(R.id.divider_view)?.visibility = if (index == totalShareHolderPatterns - 1) View.GONE else View.VISIBLE

            llContainer?.addView(exLeadView)
        }
    }

    private fun launchViewMoreExecutiveDialog(exLeadingList: ArrayList<CompanyExecutive>) {
        val auExecLeadershipDialogFragment = AuExecLeadershipDialogFragment()
        val args = Bundle()
        // The list goes in as a parcelable array, so CompanyExecutive must be Parcelable for this
        // call to compile.
        args.putParcelableArrayList("Key", exLeadingList)
        auExecLeadershipDialogFragment.arguments = args
        (mContext as BaseActivity).supportFragmentManager.let {
            auExecLeadershipDialogFragment.show(it, "AUExcLeaderShipDialogFragment")
        }
    }
}
