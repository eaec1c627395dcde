/*
 * Builds the About card header: a styled title from the view model's companyShortName and the
 * first paragraph of the model's aboutText. Read More logs an analytics event and opens
 * AUReadMoreDialogFragment with the company name and every paragraph. companyDetailViewModel is
 * cached as a field in setViewData so the later click can pass the name into the dialog.
 */
package com.et.market.company.view.itemview

import android.content.Context
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.RelativeSizeSpan
import android.view.View
import com.et.market.R
import com.et.market.activities.BaseActivity
import com.et.market.analytics.AnalyticsTracker
import com.et.market.company.helper.Utils
import com.et.market.company.model.AboutUsModel
import com.et.market.company.view.AUReadMoreDialogFragment
import com.et.market.company.viewmodel.CompanyDetailViewModel
import com.et.market.databinding.ItemViewAboutUsHeaderSummaryBinding

class AuHeaderItemView(context: Context) : BaseCompanyDetailItemView(context) {

    private var companyDetailViewModel: CompanyDetailViewModel? = null

    override fun getLayoutId(): Int {
        return R.layout.item_view_about_us_header_summary
    }

    override fun setViewData(o: Any?, holder: ThisViewHolder?) {
        // Stored in a field instead of a local because launchReadMoreDialog reads it when the
        // button is clicked.
        companyDetailViewModel = this.viewModel as CompanyDetailViewModel?

        val binding: ItemViewAboutUsHeaderSummaryBinding? = holder?.getBinding() as ItemViewAboutUsHeaderSummaryBinding?

        val aboutUsModel: AboutUsModel? = o as AboutUsModel?

        val spannableString = SpannableStringBuilder("About ")

        val extraBoldSpan = Utils.getExtraBoldSpan(mContext)
        val boldSpan = Utils.getBoldSpan(mContext)

        // EXCLUSIVE_EXCLUSIVE keeps this extra-bold span from growing over text appended after it.
        spannableString.setSpan(extraBoldSpan, 0, spannableString.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.append(companyDetailViewModel?.companyShortName)

        // Offset 6 is the length of "About "; with a short name of "Acme", length is 10, so the
        // bold span covers only characters 6 to 10.
        spannableString.setSpan(
            boldSpan, 6, spannableString.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // Renders the company name at 80 percent of the base text size, over the same range as the
        // bold span.
        spannableString.setSpan(
            RelativeSizeSpan(0.8f),
            6,
            spannableString.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        binding?.aboutCompanyName?.text = spannableString

        aboutUsModel?.let {
            // Only the first paragraph is shown inline; all of them go to the dialog.
            if (it.aboutText.isNullOrEmpty().not() && it.aboutText?.size!! > 0) {

                binding?.aboutUsSummary?.text = it.aboutText?.get(0)
                binding?.aboutUsSummaryShowMore?.visibility = View.VISIBLE
                binding?.aboutUsSummaryShowMore?.setOnClickListener { v ->
                    AnalyticsTracker.getInstance().trackEventsForGaAndSeldeLix(
                        "About Company",
                        "Clicks Read More - Company Description",
                        companyDetailViewModel?.getCompanyNameAndId(),
                        companyDetailViewModel?.companyPageGADimension
                    )
                    launchReadMoreDialog(it.aboutText)
                }
            }
        }
    }

    private fun launchReadMoreDialog(theAboutUsList: ArrayList<String>?) {
        val auReadMoreDialogFragment = AUReadMoreDialogFragment()
        val args = Bundle()
        // The dialog receives the name under "CompanyNameKey" and the paragraphs under
        // "AUTextKey".
        args.putString("CompanyNameKey", companyDetailViewModel?.companyShortName)
        args.putStringArrayList("AUTextKey", theAboutUsList)
        auReadMoreDialogFragment.arguments = args
        (mContext as BaseActivity).supportFragmentManager.let {
            auReadMoreDialogFragment.show(it, "AboutDialogFragment")
        }
    }
}
