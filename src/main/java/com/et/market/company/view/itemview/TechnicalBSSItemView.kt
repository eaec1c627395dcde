/*
 * Fills the buy/sell signal card. It clears the container, then builds either a horizontally
 * scrolling single-column list of signal rows or a no-data panel. When the list is shown,
 * addSignInWall covers it for logged-out users with a prompt that swallows touches and opens
 * LoginActivity; for logged-in users it hides the wall. Set ltp and companyDetailViewModel before
 * binding. ltp is handed to the row renderer, and the view model supplies the analytics label for
 * the unlock click.
 */
package com.et.market.company.view.itemview

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.et.market.R
import com.et.market.activities.BaseActivity
import com.et.market.activities.LoginActivity
import com.et.market.analytics.AnalyticsTracker
import com.et.market.company.model.TechnicalItem
import com.et.market.company.viewmodel.CompanyDetailViewModel
import com.et.market.databinding.ItemViewCompanyTechnicalBssBinding
import com.et.market.util.Utils
import com.et.market.views.itemviews.BaseRecyclerItemView
import com.obbenor.recyclerview.MultiItemRowAdapter
import com.obbenor.recyclerview.MultiItemRecycleView
import com.obbenor.recyclerview.AdapterParam

class TechnicalBSSItemView(context: Context) : BaseCompanyDetailItemView(context) {
    var companyDetailViewModel: CompanyDetailViewModel? = null
    var ltp: String? = null

    override fun getLayoutId(): Int {
        return R.layout.item_view_company_technical_bss
    }

    override fun setViewData(data: Any?, holder: BaseRecyclerItemView.ThisViewHolder?) {
        val technicalItem = data as TechnicalItem?
        val binding = holder?.binding as ItemViewCompanyTechnicalBssBinding?
        binding?.bssItemsContainer?.removeAllViews()
        // A null item, a null list and an empty list all lead to the no-data branch.
        if ((technicalItem?.buySellSignalList != null) && (technicalItem.buySellSignalList.size > 0)) {
            val d = MultiItemRecycleView(mContext, false)
            d.setHorizontalScroll(true)
            // Turning off clipToPadding with 16dp side padding insets the first and last rows
            // while letting rows scroll under the padding to the edges.
            d.getRecyclerView()?.clipToPadding = false
            d.getRecyclerView()?.setPadding(Utils.convertDpToPixelInt(16f, mContext), 0, Utils.convertDpToPixelInt(16f, mContext), 0)
            d.setPullToRefreshEnabled(false)
            // One BSSItemView renders every row. ltp is copied into it here, so later changes to
            // this.ltp do not reach the current list.
            val bssItemView = BSSItemView(mContext)
            bssItemView.ltp = ltp
            val kAdapter = AdapterParam(technicalItem.buySellSignalList, bssItemView)
            kAdapter.setNumOfColumns(1)
            val recyclerAdapter = MultiItemRowAdapter()
            recyclerAdapter.setAdapterParams(arrayListOf(kAdapter))
            d.setLinearAdapter(recyclerAdapter)
            binding?.bssItemsContainer?.addView(d.getPopulatedView())
            // The wall is only evaluated when signals exist. In the no-data branch the wall keeps
            // its previous state.
            addSignInWall(binding)
        } else {
            // Inflated with a null root, so the layout's own root layout params are not applied;
            // addView gives it default ones.
            val view = LayoutInflater.from(mContext).inflate(R.layout.layout_no_data_available, null, false)
            val params = binding?.bssItemsContainer?.layoutParams
            // The height changes only here; the list branch does not reset it.
            params?.height = ViewGroup.LayoutParams.WRAP_CONTENT
            binding?.bssItemsContainer?.layoutParams = params
            binding?.bssItemsContainer?.addView(view)
        }
    }

    /**
     * Returns true when the wall is shown. The caller ignores the result.
     */
    private fun addSignInWall(binding: ItemViewCompanyTechnicalBssBinding?): Boolean {
        if (!Utils.isUserLoggedIn()) {
            // Cleared before inflating, so repeated binds keep a single wall view.
            binding?.buySellSignInWall?.removeAllViews()
            val view: View = LayoutInflater.from(mContext).inflate(R.layout.generic_finance_insight_sign_in_wall, null, false)
            val signInWallTitle = view.findViewById<TextView>(R.id.sign_in_wall_title)
            val signInWallSubTitle = view.findViewById<TextView>(R.id.sign_in_wall_sub_title)
            val unLockButton = view.findViewById<TextView>(R.id.generic_unlock_btn)
            signInWallTitle.text = "Know when to Buy/Sell this stock?"
            signInWallSubTitle.text = "Decide smart with technical analysis"
            unLockButton.setOnClickListener {
                val intent = Intent(mContext, LoginActivity::class.java)
                intent.putExtra("login_page_click_source", "Technical-Buy Sell")
                (mContext as BaseActivity).startActivityForResult(intent, 9002)
                AnalyticsTracker.getInstance().trackEventsForGaAndSeldeLix("Co Page Signin Wall", "Clicks-Technical-Buy Sell", companyDetailViewModel?.companyNameAndId, null)
            }
            binding?.buySellSignInWall?.addView(view)
            // Consume touches so the content under the sign-in wall can't be used
            binding?.buySellSignInWall?.setOnTouchListener(View.OnTouchListener { v, event -> true })
            binding?.buySellSignInWall?.visibility = View.VISIBLE
            return true
        } else {
            // Hiding and emptying the wall removes a wall left from an earlier bind once the user
            // is logged in.
            binding?.buySellSignInWall?.visibility = View.GONE
            binding?.buySellSignInWall?.removeAllViews()
            return false
        }
    }

}
