/*
 * Binds one row of a company's about-us screen: industry name, up to five "listed on" entries, a
 * postal address with phone, email and website lines, and an annual-report picker with a PDF
 * download. setViewData fills every section from an AboutUsModel and ends by calling
 * bindAnnualReport. Tapping the report year opens a bottom sheet of years, and the chosen position
 * is written to annualReportIndex before the section is rebound. Download and dropdown taps and
 * long presses on the email and website lines send analytics events labelled with the company from
 * the view model.
 */
package com.et.market.company.view.itemview

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import com.et.fonts.MontserratSemiBoldTextView
import com.et.market.R
import com.et.market.activities.BaseActivity
import com.et.market.analytics.AnalyticsTracker
import com.et.market.company.helper.Interfaces
import com.et.market.company.helper.Utils
import com.et.market.company.model.AboutUsModel
import com.et.market.company.model.AnnualReport
import com.et.market.company.model.Companylocation
import com.et.market.company.view.CustomBottomSheetDialogFragment
import com.et.market.company.viewmodel.CompanyDetailViewModel
import com.et.market.databinding.ItemViewContactUsBinding
import com.et.market.views.itemviews.BaseRecyclerItemView

class AUContactUsItemView(context: Context) : BaseCompanyDetailItemView(context) {
    /**
     * Index into the annual-report list of the year shown and downloaded. It starts at 0 (the
     * first report) and only the bottom-sheet callback changes it; setViewData never resets it.
     */
    private var annualReportIndex = 0
    private var companyDetailViewModel: CompanyDetailViewModel? = null
    override fun getLayoutId(): Int {
        return R.layout.item_view_contact_us
    }

    override fun setViewData(item: Any?, holder: BaseRecyclerItemView.ThisViewHolder?) {
        // The view model is kept in a field because the click and long-press listeners read the
        // company name and analytics dimension from it later, when they fire.
        companyDetailViewModel = viewModel as CompanyDetailViewModel?
        val binding = holder?.binding as ItemViewContactUsBinding?
        val aboutUsModel: AboutUsModel? = item as AboutUsModel?
        binding?.industry?.setText(if (aboutUsModel?.industry?.industryName != null) aboutUsModel?.industry?.industryName else mContext.resources.getString(R.string.hypen))
        bindListedOnView(binding, aboutUsModel?.partOfIndex)
        //Company contact view
        val builder = StringBuilder()
        val companylocation: Companylocation? = aboutUsModel?.locationList?.companylocation
        if (companylocation != null) {
            // Each present part is joined with a trailing space and missing parts are skipped, so
            // the hyphen fallback below applies when every part is missing.
            companylocation.addressline1?.let { builder.append("$it ") }
            companylocation.addressline2?.let { builder.append("$it ") }
            companylocation.addressline3?.let { builder.append("$it ") }
            companylocation.city?.let { builder.append("$it ") }
            companylocation.state?.let { builder.append("$it ") }
            // The pincode is appended with no trailing space, so the text ends cleanly only when a
            // pincode exists; with just a city and a state it ends in a space.
            companylocation.pincode?.let { builder.append(it) }
            binding?.address?.setText(if (builder.toString().isNotEmpty()) builder.toString() else mContext.resources.getString(R.string.hypen))
            // Each contact line is hidden when its value is null or empty, so only the details
            // that exist take up space.
            binding?.contactLine1?.setText(companylocation.contactdetaillist)
            binding?.contactLine1?.visibility =
                    if (TextUtils.isEmpty(companylocation.contactdetaillist)) View.GONE else View.VISIBLE
            binding?.contactLine2?.setText(companylocation.emailid)
            binding?.contactLine2?.visibility =
                    if (TextUtils.isEmpty(companylocation.emailid)) View.GONE else View.VISIBLE
            binding?.contactLine3?.setText(companylocation.weburl)
            binding?.contactLine3?.visibility =
                    if (TextUtils.isEmpty(companylocation.weburl)) View.GONE else View.VISIBLE
            // Long presses return true to consume the event; only the email and website lines are
            // tracked here.
            binding?.contactLine2?.setOnLongClickListener {
                AnalyticsTracker.getInstance()
                                .trackEventsForGaAndSeldeLix("About Company",
                                                             "Clicks Contact",
                                                             companyDetailViewModel?.getCompanyNameAndId(),
                                                             companyDetailViewModel?.companyPageGADimension)
                true
            }
            binding?.contactLine3?.setOnLongClickListener {
                AnalyticsTracker.getInstance()
                                .trackEventsForGaAndSeldeLix("About Company",
                                                             "Clicks Contact",
                                                             companyDetailViewModel?.getCompanyNameAndId(),
                                                             companyDetailViewModel?.companyPageGADimension)
                true
            }
        } else {
            // With no location at all, the address and first contact line show the hyphen
            // placeholder.
            binding?.address?.setText(mContext.resources.getString(R.string.hypen))
            binding?.contactLine1?.setText(mContext.resources.getString(R.string.hypen))
        }


        bindAnnualReport(binding, aboutUsModel?.annualReportList)
    }

    private fun bindAnnualReport(binding: ItemViewContactUsBinding?,
                                 annualReportList: ArrayList<AnnualReport>?) {
        // The index check covers a list that is shorter than a year chosen earlier. For example,
        // an index of 3 with only 2 reports hides the whole group rather than reading past the
        // end.
        if (annualReportList == null || annualReportList.isEmpty() ||
                annualReportIndex >= annualReportList.size) {
            binding?.annualReportGroup?.visibility = View.GONE
            return
        }
        binding?.annualReportGroup?.visibility = View.VISIBLE
        // The year label is built by filling the FY_Year string resource with the selected
        // report's year.
        binding?.annualReportText?.text = String.format(mContext.resources.getString(R.string.FY_Year),
                                                        annualReportList[annualReportIndex].reportYear)
        binding?.annualReportText?.setOnClickListener {
            AnalyticsTracker.getInstance().trackEventsForGaAndSeldeLix("About Company",
                                                                       "Clicks Dropdown Annual Report",
                                                                       companyDetailViewModel?.getCompanyNameAndId(),
                                                                       companyDetailViewModel?.companyPageGADimension)
            // The dialog gets the same list, so the position it returns lines up with the indices
            // used here.
            launchAnnualReportDialog(binding, annualReportList)
        }
        binding?.downloadPdf?.setOnClickListener {
            AnalyticsTracker.getInstance()
                    .trackEventsForGaAndSeldeLix("About Company",
                                                 "Clicks Download Annual Report ${annualReportList[annualReportIndex].reportYear}",
                                                 companyDetailViewModel?.getCompanyNameAndId(),
                                                 companyDetailViewModel?.companyPageGADimension)
            // annualReportIndex is read when the click happens, so after a year is picked the
            // download uses that year's URL; a null or empty URL does nothing.
            val reportUrl = annualReportList[annualReportIndex].reportUrl
            if (!reportUrl.isNullOrEmpty()) {
                Utils.downloadPDF(mContext, reportUrl)
            }
        }
    }


    private fun bindListedOnView(binding: ItemViewContactUsBinding?, listedOnList: List<String>?) {
        // Old bullets are removed first because this row view can be bound again with different
        // data.
        binding?.llListedOn?.removeAllViews()
        // A null or empty list shows one hyphen entry, without the bullet drawable.
        if (listedOnList == null || listedOnList!!.isEmpty()) {
            val view = LayoutInflater.from(mContext).inflate(R.layout.bullet_textview, null, false)
            (view?.findViewById<View>(R.id.bullet_view) as MontserratSemiBoldTextView?)?.text =
                    mContext.resources.getString(R.string.hypen)
            binding?.llListedOn?.addView(view)
        } else {
            // At most five entries are shown; a list of seven shows only the first five.
            val len = Math.min(5, listedOnList!!.size)
            if (len > 0) {
                for (i in 0 until len) {
                    val view = LayoutInflater.from(mContext)
                        .inflate(R.layout.bullet_textview, null, false)
                    val listedOnItem = view?.findViewById<View>(R.id.bullet_view) as MontserratSemiBoldTextView?
                    listedOnItem?.text = listedOnList!![i]
                    listedOnItem?.setCompoundDrawablesWithIntrinsicBounds(
                            ContextCompat.getDrawable(mContext, R.drawable.bullet),
                            null,
                            null,
                            null
                    )
                    // Puts 10 pixels between the bullet drawable and the text.
                    listedOnItem?.compoundDrawablePadding = 10
                    binding?.llListedOn?.addView(view)
                }
            }
        }
    }

    private fun launchAnnualReportDialog(binding: ItemViewContactUsBinding?,
                                         annualReportList: ArrayList<AnnualReport>) {
        // Labels are built in list order as "FY <year>", so the position the sheet returns is also
        // an index into annualReportList.
        val items = Array(annualReportList.size) { "" }
        for (i in items.indices) {
            items[i] = "FY ${annualReportList[i].reportYear}"
        }
        val customBottomSheetDialogFragment: CustomBottomSheetDialogFragment =
                CustomBottomSheetDialogFragment()
        val dataBundle = Bundle()
        // The sheet receives its labels as a string array under the "Items" key.
        dataBundle.putStringArray("Items", items)
        customBottomSheetDialogFragment.setArguments(dataBundle)
        customBottomSheetDialogFragment.onBottomSheetItemClickListener = (
                onBottomSheetResponseListener(binding, annualReportList)
        )
        // mContext must be a BaseActivity; any other context makes this cast throw.
        customBottomSheetDialogFragment.show((mContext as BaseActivity).supportFragmentManager,
                                             "CustomBottomSheetDialogFragment")
    }

    private fun onBottomSheetResponseListener(binding: ItemViewContactUsBinding?,
                                              annualReportList: ArrayList<AnnualReport>): Interfaces.OnBottomSheetItemClickListener
    {
        return object : Interfaces.OnBottomSheetItemClickListener {
            override fun onBottomSheetItemClick(position: Int) {
                AnalyticsTracker.getInstance().trackEventsForGaAndSeldeLix("About Company",
                                                                           "Clicks Dropdown Annual Report ${annualReportList[position].reportYear}",
                                                                           companyDetailViewModel?.getCompanyNameAndId(),
                                                                           companyDetailViewModel?.companyPageGADimension)
                // The index is stored before the rebind so the label, the download URL and the
                // analytics text all switch to the picked year.
                annualReportIndex = position
                bindAnnualReport(binding, annualReportList)
            }
        }
    }
}
