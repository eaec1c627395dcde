/*
 * Builds the About card in a company detail list from an OverviewAboutUsModel: a summary, the
 * indices the company is listed on and one annual report row. When the model is null, it shows a
 * no-data layout instead. setViewData stores the view model before bindHeadline runs, because the
 * headline reads the company short name from it. annualReportIndex selects which report the row
 * shows. Tapping the row's label opens a bottom sheet of all years, and the sheet's callback
 * stores the chosen position and rebinds the row. The view-all control logs an analytics event and
 * passes the About key to onViewMoreClickListener.
 */
package com.et.market.company.view.itemview

import android.content.Context
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import android.view.View
import android.widget.TextView

import com.et.market.R
import com.et.market.activities.BaseActivity
import com.et.market.analytics.AnalyticsTracker
import com.et.market.company.helper.Interfaces
import com.et.market.company.helper.Utils
import com.et.market.company.model.AnnualReport
import com.et.market.company.model.OverviewAboutUsModel
import com.et.market.company.view.CustomBottomSheetDialogFragment
import com.et.market.company.view.NewCompanyDetailFragment
import com.et.market.company.viewmodel.CompanyDetailViewModel
import com.et.market.databinding.ItemViewOverviewAboutUsBinding
import com.et.market.views.itemviews.BaseRecyclerItemView

class OverviewAboutUsItemView(context: Context) : BaseCompanyDetailItemView(context) {
    /**
     * Reassigned from the base class's viewModel on every setViewData call, and read for the
     * headline short name and the analytics fields.
     */
    private var companyDetailViewModel: CompanyDetailViewModel? = null
    /**
     * Position in the annual report list of the report shown. It starts at the first report and
     * changes only through the bottom sheet callback. It survives rebinds, so if a later list is
     * shorter than this index, the row is hidden rather than indexed out of range.
     */
    private var annualReportIndex = 0
    /**
     * Receives the About key on a view-all tap. When it is null, the tap only logs analytics.
     */
    var onViewMoreClickListener: Interfaces.OnViewMoreClickListener? = null

    override fun getLayoutId() = R.layout.item_view_overview_about_us

    override fun setViewData(data: Any?, holder: BaseRecyclerItemView.ThisViewHolder?) {
        gaStringViewName = "About Company"
        companyDetailViewModel = viewModel as CompanyDetailViewModel?
        val overviewAboutUsModel = data as OverviewAboutUsModel?
        val binding = holder?.binding as ItemViewOverviewAboutUsBinding?
        bindHeadline(binding?.headline)

        if (overviewAboutUsModel != null) {
            binding?.contentGroup?.visibility = View.VISIBLE
            binding?.noDataAvailable?.root?.visibility = View.GONE

            // Only the first aboutText entry is shown. A null or empty list falls back to the
            // hyphen string.
            binding?.summary?.text = if (overviewAboutUsModel.aboutText != null && overviewAboutUsModel.aboutText.isNotEmpty() && overviewAboutUsModel.aboutText.size > 0) overviewAboutUsModel.aboutText[0] else mContext.resources.getString(R.string.hypen)

            if (overviewAboutUsModel.partOfIndex != null && overviewAboutUsModel.partOfIndex.isNotEmpty()) {
                bindListedOn(binding?.listedOnValue, overviewAboutUsModel.partOfIndex)
            } else {
                binding?.listedOnValue?.text = mContext.resources.getString(R.string.hypen)
            }

            // In this branch, bindAnnualReport alone decides whether the annual report row is
            // visible.
            bindAnnualReport(binding, overviewAboutUsModel.annualReportList)
            val viewMoreTextView = binding?.layoutViewMore?.tvViewAll
            viewMoreTextView?.text = mContext.resources.getString(R.string.View_All_About)
            // Setting the listener again on each bind replaces the one from the earlier bind.
            binding?.layoutViewMore?.viewAll?.setOnClickListener {
                AnalyticsTracker.getInstance()
                    .trackEventsForGaAndSeldeLix("About Company", "Clicks View All", companyDetailViewModel?.getCompanyNameAndId(), companyDetailViewModel?.companyPageGADimension)
                onViewMoreClickListener?.onViewMoreClick(NewCompanyDetailFragment.ViewMoreClickItems.About.key)
            }
        } else {
            binding?.contentGroup?.visibility = View.GONE
            // The annual report row is hidden explicitly, so it does not keep a visibility set by
            // an earlier call to bindAnnualReport.
            binding?.annualReportGroup?.visibility = View.GONE
            binding?.noDataAvailable?.root?.visibility = View.VISIBLE

        }
    }

    /**
     * Renders "About " in extra bold, then the short name in bold at 80% size. For a short name
     * "ABC", the length is 9, so the first span covers 0 to 6 and the later spans cover 6 to 9.
     */
    private fun bindHeadline(headlineTv: TextView?) {
        val headline = SpannableStringBuilder("About ")
        headline.setSpan(
            Utils.getExtraBoldSpan(mContext),
            0,
            headline.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // A null short name is appended as empty text, so the spans starting at 6 would then cover
        // an empty range.
        headline.append(companyDetailViewModel?.companyShortName ?: "")
        // 6 is the length of the "About " prefix
        headline.setSpan(
            Utils.getBoldSpan(mContext),
            6,
            headline.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        headline.setSpan(
            RelativeSizeSpan(0.8f),
            6,
            headline.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        headlineTv?.text = headline
    }

    /**
     * Joins at most the first five entries with ", " and adds no separator after the last one.
     * Seven items A to G give "A, B, C, D, E".
     */
    private fun bindListedOn(listedONValue: TextView?, items: ArrayList<String>) {

        val listedOnValue = StringBuilder()
        val listCount = minOf(items.size, 5)
        if (listCount > 0) {
            for (i in 0 until listCount) {
                listedOnValue.append(items[i])
                if (i != listCount - 1) {
                    listedOnValue.append(", ")
                }
            }
        }
        listedONValue?.text = listedOnValue.toString()
    }

    /**
     * Shows the row only when the list is non-empty and annualReportIndex is within its bounds.
     * The label fills the FY_Year format string with the selected report's year.
     */
    private fun bindAnnualReport(binding: ItemViewOverviewAboutUsBinding?, annualReportList: List<AnnualReport>?) {
        val annualReportListNullOrEmpty = annualReportList.isNullOrEmpty()
        if (!annualReportListNullOrEmpty && annualReportIndex < annualReportList!!.size) {
            binding?.annualReportGroup?.visibility = View.VISIBLE
            binding?.annualReportText?.text = String.format(mContext.resources.getString(R.string.FY_Year), annualReportList[annualReportIndex].reportYear)
            binding?.annualReportText?.setOnClickListener {
                launchAnnualReportDialog(binding, annualReportList)
            }
            binding?.downloadPdf?.setOnClickListener {
                // The index is read at click time, so the download uses whatever report is
                // selected when the tap happens, not the one selected when the listener was set.
                val url = annualReportList[annualReportIndex].reportUrl
                if (!url.isNullOrEmpty()) {
                    Utils.downloadPDF(mContext, url)
                }
            }
        } else {
            binding?.annualReportGroup?.visibility = View.GONE
        }
    }

    /**
     * Titles are built in list order, so the position the sheet reports maps straight back to an
     * index in annualReportList. mContext must be a BaseActivity for the cast that gets the
     * fragment manager.
     */
    private fun launchAnnualReportDialog(binding: ItemViewOverviewAboutUsBinding?, annualReportList: List<AnnualReport>) {
        val annualReportListTitle = arrayOfNulls<String>(annualReportList.size)
        for (i in 0 until annualReportList.size) {
            annualReportListTitle[i] = "FY " + annualReportList[i].reportYear
        }
        val bottomSheetFragment = CustomBottomSheetDialogFragment()
        val bundle = Bundle()
        bundle.putStringArray("Items", annualReportListTitle)
        bottomSheetFragment.arguments = bundle
        bottomSheetFragment.onBottomSheetItemClickListener = onBottomSheetResponseListener(binding, annualReportList)
        bottomSheetFragment.show((mContext as BaseActivity).supportFragmentManager, "CustomBottomSheetDialogFragment")
    }

    /**
     * The returned callback saves the picked position and rebinds the same binding with the same
     * list, which updates the label and the download target.
     */
    private fun onBottomSheetResponseListener(binding: ItemViewOverviewAboutUsBinding?, annualReportList: List<AnnualReport>?): Interfaces.OnBottomSheetItemClickListener {
        return object : Interfaces.OnBottomSheetItemClickListener {
            override fun onBottomSheetItemClick(which: Int) {
                annualReportIndex = which
                bindAnnualReport(binding, annualReportList)
            }
        }
    }
}
