/*
 * Builds a Corporate Actions card by clearing its container and adding one inflated row for each
 * Latest entry in the model's list, followed by a view-all footer. When the list is null or empty,
 * it adds only a no-data layout instead. Each row shows a title, an optional purpose and an
 * announced date. Only the last row hides its divider. Tapping the footer logs an analytics event
 * and passes the CorporateActions key to onViewMoreClickListener; when that listener is null, the
 * tap only logs.
 */
package com.et.market.company.view.itemview

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import com.et.fonts.MontserratBoldTextView
import com.et.fonts.MontserratMediumTextView
import com.et.fonts.MontserratRegularTextView
import com.et.market.R
import com.et.market.analytics.AnalyticsTracker
import com.et.market.company.helper.Interfaces
import com.et.market.company.model.Latest
import com.et.market.company.model.OverviewCorporateActionModel
import com.et.market.company.view.NewCompanyDetailFragment
import com.et.market.company.viewmodel.CompanyDetailViewModel
import com.et.market.databinding.ItemViewOverviewGenricBinding
import com.et.market.util.Utils
import com.et.market.views.itemviews.BaseRecyclerItemView

class OverviewCorporateActionItemView(context: Context) : BaseCompanyDetailItemView(context) {
    /**
     * Reassigned from the base class's viewModel on each bind, and used only to supply the
     * analytics fields in the footer click handler.
     */
    private var companyDetailViewModel: CompanyDetailViewModel? = null
    var onViewMoreClickListener: Interfaces.OnViewMoreClickListener? = null

    override fun getLayoutId() = R.layout.item_view_overview_genric

    override fun setViewData(data: Any?, holder: BaseRecyclerItemView.ThisViewHolder?) {
        gaStringViewName = "Corporate Actions"
        companyDetailViewModel = viewModel as CompanyDetailViewModel?
        val binding = holder?.binding as ItemViewOverviewGenricBinding?
        val overviewCorporateActionModel = data as OverviewCorporateActionModel?
        val textView: TextView? = binding?.headline
        textView?.text = mContext.resources.getString(R.string.corporate_actions)
        val corporateActionList = overviewCorporateActionModel?.latestList
        bindCorporateActionItems(corporateActionList, binding)
    }

    private fun bindCorporateActionItems(corporateActionList: ArrayList<Latest>?, binding: ItemViewOverviewGenricBinding?) {
        // Clearing first stops rows from an earlier bind of the same container from piling up
        // under the new ones.
        binding?.itemsContainer?.removeAllViews()
        if (corporateActionList != null && corporateActionList.size > 0) {
            val listSize = corporateActionList.size
            if (listSize > 0) {
                for (i in 0 until listSize) {
                    val corporateAction = corporateActionList[i]
                    val inflatedView = LayoutInflater.from(mContext).inflate(R.layout.view_overview_corporate_action, null, false)
                    inflatedView?.findViewById<MontserratBoldTextView>(R.id.title)?.text = corporateAction.title
                    // The purpose line is hidden entirely when purpose is null or empty, so no
                    // blank line is left in the row.
                    if (!corporateAction.purpose.isNullOrEmpty()) {
                        inflatedView?.findViewById<MontserratMediumTextView>(R.id.purpose)?.text = corporateAction.purpose
                        inflatedView?.findViewById<MontserratMediumTextView>(R.id.purpose)?.visibility = View.VISIBLE
                    } else {
                        inflatedView?.findViewById<MontserratMediumTextView>(R.id.purpose)?.visibility = View.GONE
                    }
                    // The announced value is reformatted by the helper into the "MMM dd, yyyy"
                    // pattern.
                    inflatedView?.findViewById<MontserratRegularTextView>(R.id.date)?.text = com.et.market.company.helper.Utils.parseDateInFormat(corporateAction.announced, "MMM dd, yyyy")
                    val dividerView = inflatedView?.findViewById<View>(R.id.divider_view)
                    if (dividerView != null) {
                        // The divider separates rows, so it is hidden on the last one. With three
                        // entries, rows 0 and 1 show a divider and row 2 does not.
                        dividerView.visibility = if (i == listSize - 1) View.GONE else View.VISIBLE
                    }
                    binding?.itemsContainer?.addView(inflatedView)
                }
            }
            // The footer is added only when there is at least one entry. The no-data branch gets
            // no footer.
            addViewMoreItem(binding)
        } else {
            val inflatedView = LayoutInflater.from(mContext).inflate(R.layout.layout_no_data_available, null, false)
            binding?.itemsContainer?.addView(inflatedView)
        }
    }

    private fun addViewMoreItem(binding: ItemViewOverviewGenricBinding?) {
        // The footer gets 12dp side margins, a 25dp top margin and a 30dp bottom margin, each
        // converted to pixels for the current screen density.
        val layoutView = LayoutInflater.from(context).inflate(R.layout.layout_overview_view_more, null, false)
        val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        params.setMargins(Utils.convertDpToPixelInt(12f, mContext), Utils.convertDpToPixelInt(25f, mContext),
                Utils.convertDpToPixelInt(12f, mContext), Utils.convertDpToPixelInt(30f, mContext)
        )
        layoutView.layoutParams = params
        layoutView.findViewById<MontserratBoldTextView>(R.id.tv_view_all).text = mContext.resources.getString(R.string.View_All_Corporate_Action)
        // The click target is the whole inflated footer, not just its text view.
        layoutView.setOnClickListener {
            AnalyticsTracker.getInstance().trackEventsForGaAndSeldeLix("Corporate Actions", "Clicks View All", companyDetailViewModel?.getCompanyNameAndId(), companyDetailViewModel?.getCompanyPageGADimension())
            onViewMoreClickListener?.onViewMoreClick(NewCompanyDetailFragment.ViewMoreClickItems.CorporateActions.key)
        }

        binding?.itemsContainer?.addView(layoutView)
    }
}
