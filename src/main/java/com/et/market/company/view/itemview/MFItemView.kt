/*
 * Binds one mutual fund holding row on the company detail screen: its name, category, asset value,
 * share of assets, star rating and change in shares with a colored arrow. The row's MFItem comes
 * in as data, and the CompanyDetailViewModel supplies the analytics dimension. The position tag
 * stored on the item view labels the click event. Tapping the row opens the fund detail fragment
 * through the host BaseActivity, and a separate button opens a buy link in a Chrome custom tab.
 */
package com.et.market.company.view.itemview

import android.content.Context
import android.view.View

import androidx.core.content.ContextCompat.getColor
import androidx.core.content.ContextCompat.getDrawable

import com.et.market.R
import com.et.market.activities.BaseActivity
import com.et.market.analytics.AnalyticsTracker
import com.et.market.company.helper.Utils
import com.et.market.company.model.MFItem
import com.et.market.company.viewmodel.CompanyDetailViewModel
import com.et.market.databinding.ItemViewCompanyMfBinding
import com.et.market.fragments.MutualFundDetailFragmentNew
import com.et.market.views.itemviews.BaseRecyclerItemView

class MFItemView(context: Context) : BaseCompanyDetailItemView(context) {


    override fun getLayoutId(): Int {
        return R.layout.item_view_company_mf
    }

    override fun setViewData(data: Any?, holder: BaseRecyclerItemView.ThisViewHolder?) {
        val viewModel = viewModel as CompanyDetailViewModel?
        val analyticsTag = holder?.itemView?.getTag(R.string.key_view_adapter_position);
        val mfItem = data as MFItem?
        val binding = holder?.binding as ItemViewCompanyMfBinding?
        binding?.mfName?.text = mfItem?.schemeShortName
        binding?.mfType?.text = mfItem?.category
        // Each field is set when present and cleared when empty, so a recycled row never keeps the
        // previous fund's text.
        if (!mfItem?.assetValue.isNullOrEmpty())
            // The !! is reached only after the null-or-empty check above, so a missing value falls
            // to the empty-text branch instead.
            binding?.mfAmountInvested?.text = Utils.convertInCr(mfItem?.assetValue!!)
        else
            binding?.mfAmountInvested?.text = ""
        if (!mfItem?.percentageAssets.isNullOrEmpty())
            // The value is formatted with the "%,.2f" pattern and then placed into the
            // percentage_change string.
            binding?.mfAum?.text = String.format(mContext.getString(R.string.percentage_change), Utils.convertToDecimalFormat(mfItem?.percentageAssets!!, "%,.2f"))
        else
            binding?.mfAum?.text = ""

        // The rating view is hidden when there is no rating; otherwise the rating text gets a
        // green star drawable on its right with 7 px padding.
        if (!mfItem?.rating.isNullOrEmpty()) {
            binding?.mfStarValue?.visibility = View.VISIBLE
            binding?.mfStarValue?.text = mfItem?.rating
            binding?.mfStarValue?.compoundDrawablePadding = 7
            binding?.mfStarValue?.setCompoundDrawablesWithIntrinsicBounds(
                null, null, getDrawable(mContext, R.drawable.ic_green_star), null
            )
        } else
            binding?.mfStarValue?.visibility = View.GONE

        // Only the results -1, 0 and 1 are handled; for any other result the view keeps its
        // previous arrow, color and text.
        when (Utils.isPositiveOrNegative(mfItem?.percentChangeShares)) {
            -1 -> {
                binding?.mfPercentageChange?.setCompoundDrawablesWithIntrinsicBounds(
                    getDrawable(mContext, R.drawable.ic_down_arrow_red), null, null, null
                )
                binding?.mfPercentageChange?.compoundDrawablePadding = 7
                binding?.mfPercentageChange?.setTextColor(getColor(mContext, R.color.lava))
                // Text is updated only when a change value exists, so with an empty value the row
                // keeps the previous fund's text while taking the new arrow and color.
                if (!mfItem?.percentChangeShares.isNullOrEmpty()) {
                    binding?.mfPercentageChange?.text =
                        Utils.ignoreNegativeCharacter(Utils.convertToDecimalFormat(mfItem?.percentChangeShares!!, "%,.2f"))
                }
            }
            // A zero change shows no arrow and black text.
            0 -> {
                binding?.mfPercentageChange?.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                binding?.mfPercentageChange?.setTextColor(getColor(mContext, R.color.black))
                if (!mfItem?.percentChangeShares.isNullOrEmpty()) {
                    binding?.mfPercentageChange?.text = Utils.convertToDecimalFormat(mfItem?.percentChangeShares!!, "%,.2f")
                }
            }
            1 -> {
                binding?.mfPercentageChange?.setCompoundDrawablesWithIntrinsicBounds(
                    getDrawable(mContext, R.drawable.ic_up_arrow_green), null, null, null
                )
                binding?.mfPercentageChange?.compoundDrawablePadding = 7
                binding?.mfPercentageChange?.setTextColor(getColor(mContext, R.color.color_009060))
                if (!mfItem?.percentChangeShares.isNullOrEmpty()) {
                    binding?.mfPercentageChange?.text = Utils.convertToDecimalFormat(mfItem?.percentChangeShares!!, "%,.2f")
                }
            }
        }

        // The listener captures this bind's mfItem and viewModel, and rebinding a recycled row
        // replaces it with one for the new fund.
        binding?.mfItemContainer?.setOnClickListener {
            AnalyticsTracker.getInstance()
                .trackEventsForGaAndSeldeLix("MF Ownership", "Clicks - " + analyticsTag, mfItem?.schemeShortName, viewModel?.companyPageGADimension)
            val mutualFundDetailFragmentNew = MutualFundDetailFragmentNew()
            // The fragment gets this view's navigation control before it is handed to the
            // activity, so mContext must be a BaseActivity or the cast throws.
            mutualFundDetailFragmentNew.setNavigationControl(mNavigationControl)
            mutualFundDetailFragmentNew.setSchemeId(mfItem?.schemeId, mfItem?.schemeName)
            (mContext as BaseActivity).changeFragment(mutualFundDetailFragmentNew)
        }


        val mfBuyClientInfo = mfItem?.mfBuyClientInfo
        // The buy button shows only when client info exists with a non-empty buyNowUrl, and its
        // label comes from buttonText.
        if (mfBuyClientInfo != null && !mfBuyClientInfo.buyNowUrl.isNullOrEmpty()) {
            binding?.mfStartSipContanier?.visibility = View.VISIBLE
            binding?.mfStartSipText?.text = mfBuyClientInfo.buttonText
            binding?.mfStartSipContanier?.setOnClickListener {
                com.et.market.util.Utils.openChromeCustomTabs(mContext, mfBuyClientInfo.buyNowUrl)
            }
        } else {
            binding?.mfStartSipContanier?.visibility = View.GONE
        }

    }

}
