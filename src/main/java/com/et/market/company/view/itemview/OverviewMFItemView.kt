/*
 * Builds a mutual fund ownership card for a company overview list. setViewData formats a headline
 * from a string resource and the company short name, styles it with two spans, and then hands the
 * fund list to bindMfItems. bindMfItems fills itemsContainer with one inflated row per MFItem
 * followed by a view-all row, or with a single no-data layout when the list is null or empty.
 * companyDetailViewModel is cast from the inherited viewModel on each bind and is read later by
 * the click handlers to attach the company name, id and GA dimension to analytics events.
 */
package com.et.market.company.view.itemview

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.et.fonts.MontserratBoldTextView
import com.et.fonts.MontserratRegularTextView
import com.et.fonts.MontserratSemiBoldTextView
import com.et.market.R
import com.et.market.activities.BaseActivity
import com.et.market.analytics.AnalyticsTracker
import com.et.market.company.helper.Interfaces
import com.et.market.company.model.MFItem
import com.et.market.company.model.MFModel
import com.et.market.company.view.NewCompanyDetailFragment
import com.et.market.company.viewmodel.CompanyDetailViewModel
import com.et.market.databinding.ItemViewOverviewGenricBinding
import com.et.market.fragments.MutualFundDetailFragmentNew
import com.et.market.util.Utils
import com.et.market.views.itemviews.BaseRecyclerItemView

/**
 * custom row view to be added in the Overview fragment
 */
class OverviewMFItemView(context: Context) : BaseCompanyDetailItemView(context) {

    private var companyDetailViewModel: CompanyDetailViewModel? = null
    var onViewMoreClickListener: Interfaces.OnViewMoreClickListener? = null
    override fun setViewData(o: Any?, holder: BaseRecyclerItemView.ThisViewHolder?) {
        gaStringViewName = "MF Ownership"
        // Cached in a field because the row and view-all click lambdas created below read it
        // later, at click time, not at bind time.
        companyDetailViewModel = viewModel as CompanyDetailViewModel?
        val mfModel = o as MFModel?
        val binding = holder?.binding as ItemViewOverviewGenricBinding?
        val extraBoldTypeface = com.et.market.company.helper.Utils.getExtraBoldSpan(mContext)
        val regularTypeface = com.et.market.company.helper.Utils.getRegularSpan(mContext)
        val title = mContext.resources.getString(
            R.string.mutual_funds_having_stocks
        )
        val formatted = String.format(title,  companyDetailViewModel?.companyShortName)
        val spannable = SpannableStringBuilder(formatted)
        // The first 12 characters take the extra-bold span and the rest take the regular span, so
        // a 40-character headline is split into ranges [0,12) and [12,40); inclusive-exclusive
        // means text inserted at a span's start joins that span.
        spannable.setSpan(extraBoldTypeface, 0, 12, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        spannable.setSpan(
            regularTypeface,
            12,
            spannable.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        if (binding != null) {
            binding.headline.text=spannable
        }
        bindMfItems(binding, mfModel?.mfItems)
    }

    override fun getLayoutId(): Int {
        return R.layout.item_view_overview_genric
    }

    /**
     * bind mutual fund items, or a no data view when there are none
     */
    private fun bindMfItems(binding: ItemViewOverviewGenricBinding?, mfItems: ArrayList<MFItem>?) {
        // The container is cleared first so that rebinding a recycled holder does not stack new
        // rows on top of rows from a previous bind.
        binding?.itemsContainer?.removeAllViews()
        // Both the fund rows and the trailing view-all row are added only when at least one item
        // exists; otherwise only the no-data layout is shown.
        if (null != mfItems && mfItems.size > 0) {
            val size = mfItems.size
            if (size > 0) {
                for (i in 0 until size) {
                    val item = mfItems[i]
                    val view = LayoutInflater.from(mContext).inflate(R.layout.view_overview_mf, null, false)
                    val mfTitleTxt = view.findViewById<MontserratBoldTextView>(R.id.mf_name)
                    val mfTypeTxt = view.findViewById<MontserratRegularTextView>(R.id.mf_type)
                    val mfAumTxt = view.findViewById<MontserratBoldTextView>(R.id.mf_aum_value)
                    val mfRatingTxt = view.findViewById<MontserratSemiBoldTextView>(R.id.mf_star_value)
                    mfTitleTxt?.text = item.schemeShortName
                    mfTypeTxt?.text=item.category
                    // Appends a percent sign, so a value of 12.5 is shown as 12.5%; a null
                    // percentage leaves the text null.
                    mfAumTxt?.text = item.percentageAssets?.plus("%")

                    if (!item.rating.isNullOrEmpty()) {
                        mfRatingTxt?.visibility = View.VISIBLE
                        mfRatingTxt?.text = item.rating
                        // The value 7 is in raw pixels, not dp, because it is not converted the
                        // way the view-all margins are.
                        mfRatingTxt?.compoundDrawablePadding=7
                        // The star drawable goes in the right slot, after the rating text.
                        mfRatingTxt?.setCompoundDrawablesWithIntrinsicBounds(
                            null,
                            null,
                            ContextCompat.getDrawable(mContext, R.drawable.ic_green_star),
                            null
                        )
                    } else {
                        mfRatingTxt?.visibility = View.GONE
                    }
                    val dividerView = view.findViewById<View>(R.id.divider_view)
                    // Only the last row hides its divider, so with three funds rows 0 and 1 show a
                    // divider and row 2 does not.
                    dividerView?.visibility =
                        if (i == size - 1) View.GONE else View.VISIBLE
                    view.setOnClickListener {
                        // Each lambda captures its own i and item, so the event label is 1-based
                        // (the first row logs Clicks List - 1) and the click opens that row's
                        // scheme.
                        AnalyticsTracker.getInstance().trackEventsForGaAndSeldeLix(
                            "MF Ownership",
                            "Clicks List - ${i+1}",
                            companyDetailViewModel?.getCompanyNameAndId(),
                            companyDetailViewModel?.getCompanyPageGADimension()
                        )
                        // Opening the detail screen requires mContext to be a BaseActivity,
                        // because the cast on the next line fails for any other context.
                        val mutualFundDetailFragment = MutualFundDetailFragmentNew()
                        mutualFundDetailFragment.setNavigationControl(mNavigationControl)
                        mutualFundDetailFragment.setSchemeId(item.schemeId, item.schemeName)
                        (mContext as BaseActivity).changeFragment(mutualFundDetailFragment)
                    }
                    binding?.itemsContainer?.addView(view)
                }
            }
            //add viewmore item
            addViewMoreItem(binding)
        } else {
            val noDataView = LayoutInflater.from(mContext).inflate(R.layout.layout_no_data_available, null, false)
            binding?.itemsContainer?.addView(noDataView)
        }
    }

    /**
     * add view more item for mutual funds
     */
    private fun addViewMoreItem(binding: ItemViewOverviewGenricBinding?) {
        val view = LayoutInflater.from(context).inflate(R.layout.layout_overview_view_more, null, false)
        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        // Margins of 12, 25, 12 and 30 dp are converted to pixels for the left, top, right and
        // bottom edges; these LinearLayout params take effect only when itemsContainer is a
        // LinearLayout.
        params.setMargins(
            Utils.convertDpToPixelInt(12F, mContext),
            Utils.convertDpToPixelInt(25F, mContext),
            Utils.convertDpToPixelInt(12F, mContext),
            Utils.convertDpToPixelInt(30F, mContext)
        )
        view.layoutParams = params
        val viewAllTV = view.findViewById<MontserratBoldTextView>(R.id.tv_view_all)
        viewAllTV.text = mContext.resources.getString(R.string.View_All_MF)
        view.setOnClickListener {
            AnalyticsTracker.getInstance().trackEventsForGaAndSeldeLix(
                "MF Ownership",
                "Clicks View All",
                companyDetailViewModel?.getCompanyNameAndId(),
                companyDetailViewModel?.getCompanyPageGADimension()
            )
            // Only the MF key is passed, and the listener uses it to tell which overview section
            // asked for its full list.
            onViewMoreClickListener?.onViewMoreClick(NewCompanyDetailFragment.ViewMoreClickItems.MF.key)
        }
        binding?.itemsContainer?.addView(view)
    }

}
