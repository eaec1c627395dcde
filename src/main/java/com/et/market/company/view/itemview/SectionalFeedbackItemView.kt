/*
 * Shows a thumbs-up/thumbs-down feedback card for one section of the company detail page, at most
 * once per template key and company. setViewData takes the company id from the view model's live
 * data and asks SessionManager whether that template was already answered for the company, then
 * collapses or shows the card. The template key picks the header text and the event names sent on
 * a click. Either button sends analytics, records the template as answered for the company,
 * collapses the card and shows a snackbar. Set companyDetailViewModel and
 * sectionalFeedbackTemplate before binding.
 */
package com.et.market.company.view.itemview

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.et.market.R
import com.et.market.activities.BaseActivity
import com.et.market.analytics.AnalyticsTracker
import com.et.market.analytics.SurvicateHelper
import com.et.market.company.helper.SectionalFeedbackTemplate
import com.et.market.company.model.OverviewModel
import com.et.market.company.viewmodel.CompanyDetailViewModel
import com.et.market.databinding.ItemViewSectionalFeedbackBinding
import com.et.market.managers.SessionManager
import com.et.market.views.itemviews.BaseRecyclerItemView

class SectionalFeedbackItemView(context: Context) : BaseCompanyDetailItemView(context) {
    /**
     * Kept as a field because hideItemView and showItemView read it, including from click
     * listeners that run after setViewData returns; each bind replaces it.
     */
    var binding: ItemViewSectionalFeedbackBinding? = null
    /**
     * Compared against the SectionalFeedbackTemplate keys. When null, the answered check is
     * skipped and no header text is set.
     */
    var sectionalFeedbackTemplate: String? = null
    var companyDetailViewModel: CompanyDetailViewModel? = null

    override fun getLayoutId(): Int {
        return R.layout.item_view_sectional_feedback
    }

    override fun setViewData(data: Any?, holder: BaseRecyclerItemView.ThisViewHolder?) {
        this.binding = holder?.binding as ItemViewSectionalFeedbackBinding?
        val companyId = (companyDetailViewModel?.companyDetailLiveData?.value as OverviewModel?)?.companyId ?: return
        if (sectionalFeedbackTemplate != null && SessionManager.isSectionalFeedbackVisited(sectionalFeedbackTemplate!!
                        , companyId)) {
            hideItemView()
            return
        } else {
            showItemView()
        }

        // A key that matches none of the four templates leaves the header text from the layout or
        // from the previous bind.
        if (sectionalFeedbackTemplate == SectionalFeedbackTemplate.PeersSection.key) {
            binding?.layoutSectionalFeedback?.sfHeader?.text = mContext.resources.getString(R.string.sf_peer_comparison)
        } else if (sectionalFeedbackTemplate == SectionalFeedbackTemplate.FinancialSection.key) {
            binding?.layoutSectionalFeedback?.sfHeader?.text = mContext.resources.getString(R.string.sf_financials)
        } else if (sectionalFeedbackTemplate == SectionalFeedbackTemplate.RecoSection.key) {
            binding?.layoutSectionalFeedback?.sfHeader?.text = mContext.resources.getString(R.string.sf_recos)
        } else if (sectionalFeedbackTemplate == SectionalFeedbackTemplate.ForecastSection.key) {
            binding?.layoutSectionalFeedback?.sfHeader?.text = mContext.resources.getString(R.string.sf_forecast)
        }

        binding?.layoutSectionalFeedback?.ivThumbsUp?.setOnClickListener {
            if (sectionalFeedbackTemplate == SectionalFeedbackTemplate.PeersSection.key) {
                SurvicateHelper.sendEvent("Sectional Feedback Peers Positive")
            } else if (sectionalFeedbackTemplate == SectionalFeedbackTemplate.FinancialSection.key) {
                SurvicateHelper.sendEvent("Sectional Feedback Financials Positive")
            } else if (sectionalFeedbackTemplate == SectionalFeedbackTemplate.RecoSection.key) {
                SurvicateHelper.sendEvent("Sectional Feedback Reco Positive")
            } else if (sectionalFeedbackTemplate == SectionalFeedbackTemplate.ForecastSection.key) {
                SurvicateHelper.sendEvent("Sectional Feedback Forecast Positive")
            }
            // The action label embeds the raw key, for example "Clicks " + key + " - Positive".
            AnalyticsTracker.getInstance().trackEventsForGaAndSeldeLix("Co Page Sectional Feedback", "Clicks " + sectionalFeedbackTemplate + " - Positive", companyDetailViewModel?.companyNameAndId, null)
            // Recording the answer before collapsing makes every later bind for this template and
            // company take the hide branch above.
            SessionManager.setSectionalFeedbackValue(sectionalFeedbackTemplate!!, companyId)
            hideItemView()
            (mContext as BaseActivity).showSnackBar(mContext.resources.getString(R.string.sf_positive_message))
        }

        binding?.layoutSectionalFeedback?.ivThumbsDown?.setOnClickListener {
            if (sectionalFeedbackTemplate == SectionalFeedbackTemplate.PeersSection.key) {
                SurvicateHelper.sendEvent("Sectional Feedback Peers Negative")
            } else if (sectionalFeedbackTemplate == SectionalFeedbackTemplate.FinancialSection.key) {
                SurvicateHelper.sendEvent("Sectional Feedback Financials Negative")
            } else if (sectionalFeedbackTemplate == SectionalFeedbackTemplate.RecoSection.key) {
                SurvicateHelper.sendEvent("Sectional Feedback Reco Negative")
            } else if (sectionalFeedbackTemplate == SectionalFeedbackTemplate.ForecastSection.key) {
                SurvicateHelper.sendEvent("Sectional Feedback Forecast Negative")
            }
            // Same as the positive path, with "Negative" in the label and the event name.
            AnalyticsTracker.getInstance().trackEventsForGaAndSeldeLix("Co Page Sectional Feedback", "Clicks " + sectionalFeedbackTemplate + " - Negative", companyDetailViewModel?.companyNameAndId, null)
            SessionManager.setSectionalFeedbackValue(sectionalFeedbackTemplate!!, companyId)
            hideItemView()
            (mContext as BaseActivity).showSnackBar(mContext.resources.getString(R.string.sf_negative_message))
        }

    }

    /**
     * Height and visibility are set together, so showItemView must restore both. Otherwise a
     * visible card would stay at zero height.
     */
    private fun hideItemView() {
        binding?.parentLayout?.layoutParams?.height = 0
        binding?.parentLayout?.visibility = View.GONE
    }

    private fun showItemView() {
        binding?.parentLayout?.layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        binding?.parentLayout?.visibility = View.VISIBLE
    }

}
