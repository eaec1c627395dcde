/*
 * Hosts an MREC ad inside the company card layout. The parent MrecAdItemView supplies the binding
 * and the ad view, and this class puts the ad into adContainer and toggles adView's visibility.
 */
package com.et.market.company.view.itemview

import android.content.Context
import android.view.View
import androidx.viewbinding.ViewBinding
import com.et.market.R
import com.et.market.databinding.ItemViewCompanyCardMrecAdBinding

class CardMrecItemView(context: Context) : MrecAdItemView(context) {
    override fun setMrecViewData(viewBinding: ViewBinding, adView: View) {
        // Bindings of any other type are ignored, so this card only ever touches its own layout.
        if (viewBinding !is ItemViewCompanyCardMrecAdBinding) {
            return
        }

        val binding: ItemViewCompanyCardMrecAdBinding = viewBinding as ItemViewCompanyCardMrecAdBinding
        // Clearing first ensures the container holds exactly one ad view, even when the holder is
        // bound again.
        binding.adContainer.removeAllViews()
        binding.adContainer.addView(adView)
    }

    override fun setVisibility(viewBinding: ViewBinding, isVisible: Boolean) {
        if (viewBinding !is ItemViewCompanyCardMrecAdBinding) {
            return
        }

        val binding: ItemViewCompanyCardMrecAdBinding = viewBinding as ItemViewCompanyCardMrecAdBinding
        // GONE rather than INVISIBLE, so a hidden ad takes up no space.
        binding.adView.visibility = if (isVisible) VISIBLE else GONE
    }

    override fun getLayoutId(): Int {
        return R.layout.item_view_company_card_mrec_ad
    }
}
