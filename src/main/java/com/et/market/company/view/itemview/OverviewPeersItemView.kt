/*
 * Builds the peers comparison card on the company detail page by filling a container with one
 * inflated row per peer, then adding a "view more" footer and a one-time feedback prompt.
 * setViewData stores the shared view model, sets the headline and hands the peer list to
 * bindPeersItem, which lays out each row and sends its intraday and one-year change figures to
 * bindIntraDayChange and bindYearlyChange for sign-based colouring. The view model must be set
 * before rows are bound, because the footer text, analytics labels and feedback check all read
 * company data from it.
 */
package com.et.market.company.view.itemview

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.et.fonts.MontserratBoldTextView
import com.et.fonts.MontserratRegularTextView
import com.et.fonts.MontserratSemiBoldTextView
import com.et.market.R
import com.et.market.activities.BaseActivity
import com.et.market.analytics.AnalyticsTracker
import com.et.market.analytics.SurvicateHelper
import com.et.market.company.helper.Interfaces
import com.et.market.company.helper.SectionalFeedbackTemplate
import com.et.market.company.model.OverviewPeersModel
import com.et.market.company.model.SPItem
import com.et.market.company.view.NewCompanyDetailFragment
import com.et.market.company.viewmodel.CompanyDetailViewModel
import com.et.market.databinding.ItemViewOverviewPeersBinding
import com.et.market.managers.SessionManager
import com.et.market.util.Utils
import com.et.market.views.itemviews.BaseRecyclerItemView

class OverviewPeersItemView(context: Context) : BaseCompanyDetailItemView(context) {

    /**
     * Reassigned from the inherited viewModel on every setViewData call; while it is null,
     * addSectionalFeedback returns early and the analytics labels and footer name receive null.
     */
    private var companyDetailViewModel: CompanyDetailViewModel? = null
    /**
     * Supplied by the owner of this item; when it is null, tapping the footer only logs analytics.
     */
    var onViewMoreClickListener: Interfaces.OnViewMoreClickListener? = null

    /**
     * Shows the thumbs up or down prompt only when a company id is available and SessionManager
     * has no record for this section key and id; if either check fails, the prompt's visibility is
     * left as the layout set it.
     */
    private fun addSectionalFeedback(dataBinding: ItemViewOverviewPeersBinding?) {
        val id = companyDetailViewModel?.companyDetailLiveData?.value?.companyId ?: return
        val key = SectionalFeedbackTemplate.OverviewPeersSection.key
        if (SessionManager.isSectionalFeedbackVisited(key, id)) return
        dataBinding?.layoutSectionalFeedback?.root?.visibility = View.VISIBLE
        dataBinding?.layoutSectionalFeedback?.sfHeader?.text = mContext.resources?.getString(R.string.sf_peer_comparison)
        dataBinding?.layoutSectionalFeedback?.ivThumbsUp?.setOnClickListener {
            SurvicateHelper.sendEvent("Sectional Feedback Overview Peers Positive")
            AnalyticsTracker.getInstance().trackEventsForGaAndSeldeLix("Co Page Sectional Feedback", "Clicks $key - Positive", companyDetailViewModel?.companyNameAndId, null)
            // Storing the key and id first means any later bind for the same company stops at the
            // visited check, so one answer per company hides the prompt for good.
            SessionManager.setSectionalFeedbackValue(key, id)
            dataBinding.layoutSectionalFeedback?.root?.visibility = View.GONE
            (mContext as BaseActivity).showSnackBar(mContext.resources?.getString(R.string.sf_positive_message))
        }
        dataBinding?.layoutSectionalFeedback?.ivThumbsDown?.setOnClickListener {
            SurvicateHelper.sendEvent("Sectional Feedback Overview Peers Negative")
            AnalyticsTracker.getInstance().trackEventsForGaAndSeldeLix("Co Page Sectional Feedback", "Clicks $key - Negative", companyDetailViewModel?.companyNameAndId, null)
            SessionManager.setSectionalFeedbackValue(key, id)
            dataBinding.layoutSectionalFeedback?.root?.visibility = View.GONE
            (mContext as BaseActivity).showSnackBar(mContext.resources?.getString(R.string.sf_negative_message))
        }
    }

    /**
     * Appends the footer after all peer rows, and tapping it passes the Peers key to
     * onViewMoreClickListener; size is the raw list size, so null entries skipped by bindPeersItem
     * still count.
     */
    private fun addViewMoreItem(binding: ItemViewOverviewPeersBinding?, size: Int) {
        // Inflating with a null parent discards the layout's root params, which is why margins are
        // built by hand just below.
        val view = LayoutInflater.from(this.context).inflate(R.layout.layout_overview_view_more, null, false)
        val layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        layoutParams.setMargins(Utils.convertDpToPixelInt(12f, mContext), Utils.convertDpToPixelInt(25f, mContext), Utils.convertDpToPixelInt(12f, mContext), Utils.convertDpToPixelInt(30f, mContext))
        view.layoutParams = layoutParams
        val tvViewMore = view.findViewById<MontserratBoldTextView>(R.id.tv_view_all)
        // A list of exactly one entry uses the Compare_With_Stocks wording; for example, a size of
        // 4 uses Compare_With_Peers, and both are filled with the company short name.
        tvViewMore.text = if (size == 1) {
            String.format(mContext.resources.getString(R.string.Compare_With_Stocks, companyDetailViewModel?.companyShortName))
        } else {
            String.format(mContext.resources.getString(R.string.Compare_With_Peers, companyDetailViewModel?.companyShortName))
        }
        view.setOnClickListener {
            AnalyticsTracker.getInstance().trackEventsForGaAndSeldeLix("Peers Comparison", "Clicks View All", companyDetailViewModel?.companyNameAndId, companyDetailViewModel?.companyPageGADimension)
            onViewMoreClickListener?.onViewMoreClick(NewCompanyDetailFragment.ViewMoreClickItems.Peers.key)
        }
        binding?.itemsContainer?.addView(view)
    }

    /**
     * Picks colours and an arrow from the sign code returned by isPositiveOrNegative: 0 is black
     * with no arrow, 1 is green with an up arrow, and -1 is lava with a down arrow. The indicator
     * view and the text share the colour, and any other code leaves both unchanged.
     */
    private fun bindIntraDayChange(view: View?, textView: TextView?, intradayPChange: String?) {
        when (com.et.market.company.helper.Utils.isPositiveOrNegative(intradayPChange)) {
            0 -> {
                val convertToDecimalFormat = com.et.market.company.helper.Utils.convertToDecimalFormat(intradayPChange, "%,.2f")
                textView?.text = String.format(mContext.resources?.getString(R.string.percentage_change_braces)!!, convertToDecimalFormat)
                // Rows are newly inflated on every bind, so the zero case has no stale arrow
                // drawable to clear.
                view?.setBackgroundColor(ContextCompat.getColor(mContext, R.color.black))
                textView?.setTextColor(ContextCompat.getColor(mContext, R.color.black))
            }
            1 -> {
                val convertToDecimalFormat = com.et.market.company.helper.Utils.convertToDecimalFormat(intradayPChange, "%,.2f")
                textView?.text = String.format(mContext.resources?.getString(R.string.percentage_change_braces)!!, convertToDecimalFormat)
                view?.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_009060))
                textView?.setTextColor(ContextCompat.getColor(mContext, R.color.color_009060))
                textView?.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(mContext, R.drawable.ic_up_arrow_green), null, null, null)
                textView?.compoundDrawablePadding = 7
            }
            -1 -> {
                val convertToDecimalFormat = com.et.market.company.helper.Utils.convertToDecimalFormat(intradayPChange, "%,.2f")
                // The minus sign is removed from the text because the red colour and the down
                // arrow already show that the change is negative.
                val ignoreNegativeCharacter = com.et.market.company.helper.Utils.ignoreNegativeCharacter(convertToDecimalFormat)
                textView?.text = String.format(mContext.resources?.getString(R.string.percentage_change_braces)!!, ignoreNegativeCharacter)
                view?.setBackgroundColor(ContextCompat.getColor(mContext, R.color.lava))
                textView?.setTextColor(ContextCompat.getColor(mContext, R.color.lava))
                textView?.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(mContext, R.drawable.ic_down_arrow_red), null, null, null)
                textView?.compoundDrawablePadding = 7
            }
        }
    }

    /**
     * Rebuilds the whole container on each bind; a null or empty list shows only the no-data
     * layout, with no footer and no feedback prompt.
     */
    private fun bindPeersItem(mList: ArrayList<SPItem>?, binding: ItemViewOverviewPeersBinding?) {
        // Clearing first is required because recycled holders are bound again; without it, rows
        // from a previous bind would pile up below the new ones.
        binding?.itemsContainer?.removeAllViews()
        if (mList != null && mList.size > 0) {
            for (position in mList.indices) {
                // Null entries are skipped but keep their index, so the first-row styling and the
                // analytics numbering follow positions in the list, not visible rows.
                val spItem = mList[position] ?: continue
                val view = LayoutInflater.from(mContext).inflate(R.layout.view_overview_peers, null, false)
                // The row at index 0 gets a distinct background and, as shown further down, no
                // click handler.
                view.background = if (position == 0) {
                    ResourcesCompat.getDrawable(mContext.resources, R.drawable.bg_overview_peers_item, null)
                } else {
                    ResourcesCompat.getDrawable(mContext.resources, R.drawable.bg_overview_peers_white_item, null)
                }
                val layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                layoutParams.setMargins(Utils.convertDpToPixelInt(14f, mContext), Utils.convertDpToPixelInt(14f, mContext), Utils.convertDpToPixelInt(14f, mContext), 0)
                view.layoutParams = layoutParams
                // Only types "pp" and "dvr", in any case, add a suffix; for example, name "Alpha"
                // with type "Dvr" shows as "Alpha (DVR)", while other or null types show the name
                // alone.
                val spItemType: CharSequence? = if ("pp".equals(spItem.companyType, ignoreCase = true)) {
                    "PP"
                } else if ("dvr".equals(spItem.companyType, ignoreCase = true)) {
                    "DVR"
                } else {
                    null
                }
                view.findViewById<MontserratBoldTextView>(R.id.company_name)?.text = if (spItemType.isNullOrEmpty()) {
                    spItem.companyName.toString()
                } else {
                    spItem.companyName + " (" + spItemType + ")"
                }

                // A null or empty ltp, or a blank change value, skips that field, so the row keeps
                // whatever text its layout defines.
                if (!spItem.ltp.isNullOrEmpty()) {
                    val ltp = spItem.ltp
                    val ltPrice = com.et.market.company.helper.Utils.convertToDecimalFormat(ltp, "%,.2f")
                    view.findViewById<MontserratSemiBoldTextView>(R.id.ltp)?.text = ltPrice
                }
                if (!spItem.intradayPChange.isNullOrBlank()) {
                    bindIntraDayChange(view.findViewById(R.id.gainer_loser_view), view.findViewById<MontserratRegularTextView>(R.id.change), spItem.intradayPChange)
                }
                if (!spItem.year1PChange.isNullOrBlank()) {
                    bindYearlyChange(view.findViewById<MontserratRegularTextView>(R.id.one_year_return_value), spItem.year1PChange)
                }
                // Tapping any row after the first logs its one-based position, so index 2 logs
                // "Clicks List - 3". It then opens a new company detail fragment that shares this
                // item's navigation control and receives the id and type only when they are
                // non-empty.
                if (position != 0) {
                    view.setOnClickListener {
                        AnalyticsTracker.getInstance().trackEventsForGaAndSeldeLix("Peers Comparison", "Clicks List - ${(position + 1)}", companyDetailViewModel?.companyNameAndId, companyDetailViewModel?.companyPageGADimension)
                        val newCompanyDetailFragment = NewCompanyDetailFragment()
                        newCompanyDetailFragment.navigationControl = mNavigationControl
                        if (!spItem.companyId.isNullOrEmpty()) {
                            newCompanyDetailFragment.setCompanyId(spItem.companyId)
                        }
                        if (!spItem.companyType.isNullOrEmpty()) {
                            newCompanyDetailFragment.setCompanyType(spItem.companyType)
                        }
                        (mContext as BaseActivity).changeFragment(newCompanyDetailFragment)
                    }
                }
                binding?.itemsContainer?.addView(view)
            }
            // The footer is added after the loop so it always sits below the last peer row, and
            // the feedback prompt is set up after that.
            addViewMoreItem(binding, mList.size)
            addSectionalFeedback(binding)
        } else {
            val view = LayoutInflater.from(mContext).inflate(R.layout.layout_no_data_available, null, false)
            binding?.itemsContainer?.addView(view)
        }
    }

    /**
     * Uses the same sign scheme as bindIntraDayChange but with the percentage_change string, and
     * it colours only the text, since the one-year value has no separate indicator view.
     */
    private fun bindYearlyChange(textView: TextView?, year1PChange: String?) {
        when (com.et.market.company.helper.Utils.isPositiveOrNegative(year1PChange)) {
            0 -> {
                textView?.setTextColor(ContextCompat.getColor(mContext, R.color.black))
                val convertToDecimalFormat = com.et.market.company.helper.Utils.convertToDecimalFormat(year1PChange, "%,.2f")
                textView?.text = String.format(mContext.resources?.getString(R.string.percentage_change)!!, convertToDecimalFormat)
            }
            1 -> {
                val convertToDecimalFormat = com.et.market.company.helper.Utils.convertToDecimalFormat(year1PChange, "%,.2f")
                textView?.text = String.format(mContext.resources?.getString(R.string.percentage_change)!!, convertToDecimalFormat)
                textView?.setTextColor(ContextCompat.getColor(mContext, R.color.color_009060))
                textView?.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(mContext, R.drawable.ic_up_arrow_green), null, null, null)
                textView?.compoundDrawablePadding = 7
            }
            -1 -> {
                val convertToDecimalFormat = com.et.market.company.helper.Utils.convertToDecimalFormat(year1PChange, "%,.2f")
                val ignoreNegativeCharacter = com.et.market.company.helper.Utils.ignoreNegativeCharacter(convertToDecimalFormat)
                textView?.text = String.format(mContext.resources?.getString(R.string.percentage_change)!!, ignoreNegativeCharacter)
                textView?.setTextColor(ContextCompat.getColor(mContext, R.color.lava))
                textView?.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(mContext, R.drawable.ic_down_arrow_red), null, null, null)
                textView?.compoundDrawablePadding = 7
            }
        }
    }

    /**
     * Order matters here: the view model is cast and stored before bindPeersItem runs, because row
     * clicks, the footer and the feedback check all read it.
     */
    override fun setViewData(data: Any?, holder: BaseRecyclerItemView.ThisViewHolder?) {
        gaStringViewName = "Peers Comparison"
        companyDetailViewModel = viewModel as CompanyDetailViewModel?
        val binding = holder?.binding as ItemViewOverviewPeersBinding?
        val model = data as OverviewPeersModel?
        binding?.headline?.text = mContext.resources.getString(R.string.Peers)
        bindPeersItem(model?.peerList, binding)
    }

    /**
     * This is the card's outer layout; the peer rows, footer and no-data view are inflated
     * separately and added into its itemsContainer.
     */
    override fun getLayoutId(): Int {
        return R.layout.item_view_overview_peers
    }
}
