/*
 * Fills a company peers card with a headline and one inflated row per entry in insightsList, which
 * the caller sets before binding; the data object passed to setViewData is not read.
 */
package com.et.market.company.view.itemview

import android.content.Context
import android.view.LayoutInflater
import com.et.fonts.MontserratBoldTextView
import com.et.fonts.MontserratRegularTextView
import com.et.market.R
import com.et.market.company.helper.Utils
import com.et.market.company.model.Insights
import com.et.market.databinding.ItemViewCompanyPeersInsightsBinding
import androidx.core.content.ContextCompat

class PeersInsightsItemView(context: Context) : BaseCompanyDetailItemView(context) {

    var insightsList: ArrayList<Insights>? = null

    override fun getLayoutId(): Int {
        return R.layout.item_view_company_peers_insights
    }

    override fun setViewData(o: Any?, holder: ThisViewHolder?) {
        val binding = holder?.binding as ItemViewCompanyPeersInsightsBinding?
        insightsList.takeIf { !it.isNullOrEmpty() }?.also {
            binding?.headline?.text = mContext.resources?.getString(R.string.peers_insights)
            // Clearing first keeps a rebind from stacking duplicate rows; when the list is null or
            // empty the whole block is skipped and the old rows stay.
            binding?.itemsContainer?.removeAllViews()
            for (insight in it) {
                // Inflating with a null parent drops the row root's layout_ attributes, so each
                // row gets the container's default layout params.
                val view = LayoutInflater.from(mContext).inflate(R.layout.view_insight_item, null, false)
                view.findViewById<MontserratBoldTextView>(R.id.title)?.text = insight.title
                // The insight label picks a drawable id through Utils, and that drawable is shown
                // to the left of the title.
                val icon = Utils.getInsightIcon(insight.label)
                view.findViewById<MontserratBoldTextView>(R.id.title)?.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(mContext, icon), null, null, null)
                view.findViewById<MontserratRegularTextView>(R.id.description)?.text = insight.description
                binding?.itemsContainer?.addView(view)
            }
        }
    }
}
