/*
 * A ViewPager adapter that builds one data-bound writer card per page and, on tap, records an
 * analytics event and opens the item's web URL in a Chrome Custom Tab. instantiateItem fills the
 * binding, writes ga values into the list item and stores the item as the root view's tag, and the
 * click handler reads it back from there. The page key returned is the root view itself, which
 * isViewFromObject and destroyItem rely on.
 */
package com.et.market.prime.adapters

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.viewpager.widget.PagerAdapter
import com.et.market.R
import com.et.market.analytics.AnalyticsTracker
import com.et.market.analytics.AnalyticsUtil
import com.et.market.analytics.GADimensions
import com.et.market.databinding.ItemWritersOnPanelBinding
import com.et.market.models.NavigationControl
import com.et.market.models.NewsItemNew
import com.et.market.util.Utils

class WriterOnPanelAdapter(val context: Context, val itemList: ArrayList<NewsItemNew>, val mNavigationControl: NavigationControl) : PagerAdapter() {


    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    override fun getCount(): Int {
        return itemList.size
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }

    override fun instantiateItem(container: ViewGroup, position: Int): View {
        val binding = DataBindingUtil.inflate<ItemWritersOnPanelBinding>(LayoutInflater.from(context), R.layout.item_writers_on_panel, container, false)
        val nin = itemList[position]
        binding.imgUrl = nin.im
        binding.authorName = nin.hl
        binding.description = nin.description
        binding.designation = nin.designation
        binding.about = nin.btmLine
        // These lines change the shared list item: ga becomes a one-based position prefix plus the
        // label from AnalyticsUtil, so position 0 gives "1 - " followed by that label.
        nin.gaSectionName = nin.sectionName
        nin.ga = getNewsGaLabel(position, nin)
        binding.root.tag = nin
        binding.root.setOnClickListener {
            val dl = it.tag as NewsItemNew
            setGa(dl)
            // The event is sent on every tap; the URL opens only when wu is neither null nor
            // empty.
            if (!TextUtils.isEmpty(dl.wu)) {
                Utils.openChromeCustomTabs(context, dl.wu)
            }
        }
        container.addView(binding.root)
        return binding.root
    }

    /**
     * POSITION_NONE makes the ViewPager treat every page as gone after notifyDataSetChanged, so
     * all pages are destroyed and rebuilt.
     */
    override fun getItemPosition(`object`: Any): Int {
        return POSITION_NONE
    }

    private fun getNewsGaLabel(position: Int, nin: NewsItemNew): String {
        return "${position + 1} - " + AnalyticsUtil.getGaFromNewsItem(nin)
    }

    /**
     * Sends the tap event using the section name and label set in instantiateItem, with prime home
     * page dimensions built from a null argument.
     */
    private fun setGa(nin: NewsItemNew) {
        val ga: String
        val sn: String
        sn = nin.gaSectionName
        ga = nin.ga
        val gaDimensions: Map<Int, String> = GADimensions.getPrimeHomePageGADimension(null)
        AnalyticsTracker.getInstance().trackEventsForGaAndSeldeLix("AOS Prime HP Clicks ", sn, ga, gaDimensions)
    }
}
