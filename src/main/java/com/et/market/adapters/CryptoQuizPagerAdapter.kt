/*
 * Supplies the pages of a ViewPager showing crypto quiz items, with one inflated data-binding view
 * per list entry. instantiateItem binds each item's header and description plus the shared brand
 * logo URL, wires the click listeners and adds the root view to the container. That root view is
 * also the key object that isViewFromObject compares and destroyItem removes. Taps send an
 * analytics event and then open a link in Chrome Custom Tabs.
 */
package com.et.market.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.viewpager.widget.PagerAdapter

import com.et.market.R
import com.et.market.analytics.AnalyticsTracker
import com.et.market.databinding.ViewCryptoQuizPagerSingleItemBinding
import com.et.market.models.CrptoDetails
import com.et.market.util.Utils

class CryptoQuizPagerAdapter(private val cryptoWidgetItems: ArrayList<CrptoDetails.CryptoWidgetItem?>?, val context: Context, private val brandLogoUrl: String, private var parentSectionName: String) : PagerAdapter() {
    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    override fun getCount(): Int {
        return (if (cryptoWidgetItems != null) cryptoWidgetItems.size else 0)
    }

    private fun setDescriptionClick(binding: ViewCryptoQuizPagerSingleItemBinding, position: Int) {
        binding.tvCryptoWidgetDesc.setOnClickListener { v: View? ->
            val descHeader = cryptoWidgetItems?.get(position)?.header
            val descLink = cryptoWidgetItems?.get(position)?.link
            AnalyticsTracker.getInstance().trackEventsForGaAndSeldeLix(
                    "Crypto Corner", descHeader + " - Click", getGaLabelForDescClick(descLink), null)
            Utils.openChromeCustomTabs(context, descLink)
        }
    }

    private fun getGaLabelForDescClick(descLink: String?): String {
        // With parentSectionName "Markets" and link "L" the label is "Markets - L". An empty
        // section name gives an empty label whatever the link is.
        return if ((parentSectionName.length > 0)) parentSectionName + " - " + descLink else ""
    }

    private fun setBrandLogoClick(binding: ViewCryptoQuizPagerSingleItemBinding) {
        binding.cryptoCoinswitchLogo.setOnClickListener { v: View? ->
            if ((!brandLogoUrl.isNullOrEmpty())) {
                AnalyticsTracker.getInstance().trackEventsForGaAndSeldeLix(
                        "Logo Clicked", "coinswitch", "crypto_quiz", null)
                Utils.openChromeCustomTabs(context, brandLogoUrl)
            }
        }
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val binding = DataBindingUtil.inflate<ViewCryptoQuizPagerSingleItemBinding>(LayoutInflater.from(context), R.layout.view_crypto_quiz_pager_single_item, container, false)
        binding.cryptoHeadline = cryptoWidgetItems?.get(position)?.description
        binding.coinswitchUrl = brandLogoUrl
        binding.cryptoPagerTitle = cryptoWidgetItems?.get(position)?.header
        setDescriptionClick(binding, position)
        setBrandLogoClick(binding)
        container.addView(binding.getRoot())
        return binding.getRoot()
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }
}
