/*
 * Fills one company-page card with technical data: a movement sentence, a buy or sell signal
 * sentence, a pivot point and a View All link. setViewData runs first; it caches the page's
 * CompanyDetailViewModel and short name from the base view's viewModel property, then passes the
 * bound layout and the OverviewTechnicalModel to bindTechnicalItem. That method switches between
 * the content group and the no-data layout, then writes each text with color and bold spans placed
 * at computed offsets. A View All click logs an analytics event and forwards the Technicals key to
 * onViewMoreClickListener.
 */
package com.et.market.company.view.itemview

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import com.et.market.R
import com.et.market.analytics.AnalyticsTracker
import com.et.market.company.helper.Interfaces
import com.et.market.company.helper.Utils
import com.et.market.company.model.OverviewTechnicalModel
import com.et.market.company.view.NewCompanyDetailFragment
import com.et.market.company.viewmodel.CompanyDetailViewModel
import com.et.market.databinding.ItemViewOverviewTechnicalBinding
import com.et.market.views.itemviews.BaseRecyclerItemView

class OverviewTechnicalItemView(context: Context) : BaseCompanyDetailItemView(context){
    /**
     * Reassigned on every setViewData call. When it is null, the positive check compares null with
     * true, so the card takes the negative-movement branch.
     */
    private var companyDetailViewModel: CompanyDetailViewModel? = null
    /**
     * Read only by the signal sentences. If the name is blank and the count is zero, the no-signal
     * sentence is skipped and the crossover wording is used instead.
     */
    private var companyShortName : String?=null
    /**
     * Set by whoever owns the view. While it is null, a View All click still logs analytics but
     * calls nothing further.
     */
    var onViewMoreClickListener: Interfaces.OnViewMoreClickListener?= null

    /**
     * Only a missing response or a blank positiveMovementTotal turns the card into the no-data
     * state. After that check, each block tests its own field and leaves its view unchanged when
     * that field is null or empty.
     */
    private fun bindTechnicalItem(binding: ItemViewOverviewTechnicalBinding?, model: OverviewTechnicalModel?) {

        // If there is Response and PositiveMovementTotal then populate data
        model?.response?.let {
            if (it.positiveMovementTotal.isNullOrBlank()) {
                binding?.contentGroup?.visibility = View.GONE
                binding?.noDataAvailable?.root?.visibility = View.VISIBLE
                return
            } else {
                binding?.contentGroup?.visibility = View.VISIBLE
                binding?.noDataAvailable?.root?.visibility = View.GONE
            }

            // if improving
            // "Stock and company short name has positive movement of x% since its listing."
            // "Stock and company short name has positive movement of x% in the last X years."
            if (companyDetailViewModel?.isCompanyPositiveMovement() == true) {
                // The movement sentence is written only when the field for the chosen direction is
                // non-empty. Otherwise tvPositiveMovement keeps whatever text it already had.
                it.positiveMovementGreaterThan5?.let { positiveValue ->
                    if(positiveValue.isNotEmpty()){
                        val colorGreen = ContextCompat.getColor(mContext, R.color.color_009060)
                        val greenSpan = ForegroundColorSpan(colorGreen)
                        val customFont = Utils.getBoldSpan(mContext)
                        // The shared %,.2f pattern gives thousands separators and two decimals.
                        // The span offsets below depend on the length of this formatted string.
                        val val1 = Utils.convertToDecimalFormat(it.positiveMovementGreaterThan5, "%,.2f")
                        // Stock has positive movement of 25% in the last 2 years.
                        // A missing data availability counts as less than 2 years
                        if ((it.dataAvailability?.toInt() ?: 0) >= 2) {
                            // A dataAvailability of "2" or more takes this years wording, and its
                            // format receives the years before the value. A null or "1" falls to
                            // the since-listing wording.
                            val txt = String.format(mContext.resources.getString(R.string.positive_movement_greater_than_2_years),
                                    it.dataAvailability, val1)
                            val spannableString = SpannableStringBuilder(txt)
                            val txt2 = String.format(mContext.resources.getString(R.string.in_the_last_years), it.dataAvailability)
                            //"has positive movement of 25% in the last 2 years."
                            //               "has positive movement of 25% since its listing."
                            spannableString.setSpan(greenSpan, txt2.length + 1, txt2.length + val1?.length!! + 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                            // In this years variant the bold span starts one character before the
                            // green span. In the listing variant below, both spans start at
                            // txt2.length + 1.
                            spannableString.setSpan(customFont, txt2.length, txt2.length + val1?.length!! + 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                            // sets TextView
                            binding?.tvPositiveMovement?.text = spannableString
                        } else {
                            val txt = String.format(mContext.resources.getString(R.string.positive_movement_less_than_2_years), val1)
                            val spannableString = SpannableStringBuilder(txt)
                            val txt2 = mContext.resources.getString(R.string.since_its_listing)
                            //"has positive movement of 25% in the last 2 years."
                            //               "has positive movement of 25% since its listing."
                            spannableString.setSpan(greenSpan, txt2.length + 1, txt2.length + val1?.length!! + 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                            spannableString.setSpan(customFont, txt2.length + 1, txt2.length + val1?.length!! + 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                            // sets TextView
                            binding?.tvPositiveMovement?.text = spannableString
                        }

                    }

                }
            } else {
                // if deteriorating
                // "Stock and company short name has negative movement of X% in the last X years."
                // "Stock and company short name has negative movement of 10.26% since its listing."
                it.negativeMovementGreaterThan5?.let { negativeMovement ->
                    if(negativeMovement.isNotEmpty()){
                        val val1 = Utils.convertToDecimalFormat(it.negativeMovementGreaterThan5, "%,.2f")
                        val colorRed = ContextCompat.getColor(mContext, R.color.lava)
                        // Despite the variable name, this span carries the lava color. The
                        // negative branch reuses the positive branch's offset arithmetic.
                        val greenSpan = ForegroundColorSpan(colorRed)
                        val customFont = Utils.getBoldSpan(mContext)
                        if ((it.dataAvailability?.toInt() ?: 0) >= 2) {

                            val txt = String.format(mContext.resources.getString(R.string.negative_movement_greater_than_2_years),
                                    it.dataAvailability, val1)
                            val spannableString = SpannableStringBuilder(txt)
                            val txt2 = String.format(mContext.resources.getString(R.string.in_the_last_years), it.dataAvailability)
                            // Worked example: if txt2 is 20 characters long and val1 is "10.26" (5
                            // characters), the color span covers indices 21 to 27 of txt and the
                            // bold span covers 20 to 27, with both ends exclusive.
                            spannableString.setSpan(greenSpan, txt2.length + 1, txt2.length + val1?.length!! + 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                            spannableString.setSpan(customFont, txt2.length, txt2.length + val1?.length!! + 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                            // sets TextView
                            binding?.tvPositiveMovement?.text = spannableString

                        } else {
                            val txt = String.format(mContext.resources.getString(R.string.negative_movement_less_than_2_years), val1)
                            val spannableString = SpannableStringBuilder(txt)
                            val txt2 = mContext.resources.getString(R.string.since_its_listing)
                            spannableString.setSpan(greenSpan, txt2.length + 1, txt2.length + val1?.length!! + 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                            spannableString.setSpan(customFont, txt2.length + 1, txt2.length + val1?.length!! + 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                            // sets TextView

                            binding?.tvPositiveMovement?.text = spannableString

                        }

                    }

                }
            }

            it.signalCount?.let { signalCount ->
                if (signalCount.isNotBlank()) {
                    val customFont = Utils.getBoldSpan(mContext)
                    // A count of zero with a known short name uses the no-signal sentence and
                    // bolds its first 19 characters, whatever that text turns out to be.
                    if (signalCount.toInt() == 0 && !companyShortName.isNullOrBlank()) {
                        val txt = String.format(mContext.resources.getString(R.string.no_buy_sell_signal), companyShortName)
                        val spannableString = SpannableStringBuilder(txt)
                        spannableString.setSpan(customFont, 0, 19, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                        // sets TextView
                        binding?.tvBuySignal?.text = spannableString
                    } else {
                        // The bold run is the number of digits in the count plus a fixed 13 for
                        // Bearish or 12 for Bullish. For example, "12" with Bearish bolds
                        // characters 0 to 15.
                        var length = signalCount.length
                        // The crossover type is compared ignoring case, so "BULLISH" and "bullish"
                        // both choose the buy wording. Both format strings take the count first
                        // and the short name second.
                        val txt = if ("Bearish".equals(it.crossoverType, ignoreCase = true)) {
                            length += 13
                            String.format(mContext.resources.getString(R.string.sell_signal), it.signalCount,companyShortName)
                        } else if ("Bullish".equals(it.crossoverType, ignoreCase = true)) {
                            length += 12
                            String.format(mContext.resources.getString(R.string.buy_signal), it.signalCount,companyShortName)
                        } else
                            null
                        // Unknown crossover types leave the signal text untouched
                        if (txt != null) {
                            val spannableString = SpannableStringBuilder(txt)
                            spannableString.setSpan(customFont, 0, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                            // sets TextView
                            binding?.tvBuySignal?.text = spannableString
                        }
                    }
                }
            }




            it.pivotPrice?.let { price ->
                if (price.isNotBlank()) {
                    // The pivot line is written only when the layout provides tvPivotValue and the
                    // price is not blank.
                    binding?.tvPivotValue?.let { pivotValue ->
                        val newPrice = Utils.convertToDecimalFormat(it.pivotPrice, "%,.2f")
                        // The formatted price is put into the Pivot_Point resource string. No
                        // spans are applied to this text.
                        val pivotPrice = String.format(mContext.resources.getString(R.string.Pivot_Point), newPrice)
                        pivotValue.text = pivotPrice
                    }

                }
            }

            // The label and click handler are set on every bind, so a recycled view always holds
            // the current view model and listener.
            binding?.layoutViewMore?.tvViewAll?.text = mContext.resources.getString(R.string.View_All_Technicals)
            binding?.layoutViewMore?.viewAll?.setOnClickListener {
                // The analytics event is logged before the listener is called, using the company
                // name, the id and the page dimension from the cached view model.
                AnalyticsTracker.getInstance().trackEventsForGaAndSeldeLix("Technicals", "Clicks View All",
                        companyDetailViewModel?.companyNameAndId, companyDetailViewModel?.companyPageGADimension)
                onViewMoreClickListener?.onViewMoreClick(NewCompanyDetailFragment.ViewMoreClickItems.Technicals.key)
            }

            // Returning here keeps the response path from reaching the no-data lines below, which
            // would otherwise hide the content just filled in.
            return
        }

        // No response available
        binding?.contentGroup?.visibility = View.GONE
        binding?.noDataAvailable?.root?.visibility = View.VISIBLE
    }


    override fun setViewData(viewModel: Any?, viewHolder: BaseRecyclerItemView.ThisViewHolder?) {
        // Set before binding so that the base class sees this card's analytics name.
        gaStringViewName = "Technicals"
        // The parameter holds the technical model; the page view model is the item view's own
        // viewModel property.
        companyDetailViewModel = this.viewModel as CompanyDetailViewModel?
        companyShortName = companyDetailViewModel?.companyShortName
        // The binding cast allows null; a null or other-typed model leads to the no-data state.
        bindTechnicalItem(viewHolder?.binding as ItemViewOverviewTechnicalBinding?, viewModel as? OverviewTechnicalModel)
    }

    /**
     * Supplies the layout whose generated binding the cast in setViewData expects.
     */
    override fun getLayoutId(): Int = R.layout.item_view_overview_technical

}
