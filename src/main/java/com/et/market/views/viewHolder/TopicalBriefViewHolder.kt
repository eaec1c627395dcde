/*
 * Renders a brief card in the topical feed: a section header with an optional updated time, one
 * inflated row per news item, and a show-more link. bindData fills the header, then calls
 * addBriefItems to rebuild the rows, then sets the show-more click. Row clicks and show-more both
 * build a SectionItem from the item's section URL and write a title and section into the holder's
 * navigationControl. They then hand that same object to a new DailyBriefFragment, opened through
 * the hosting BaseActivity.
 */
package com.et.market.views.viewHolder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.et.market.R
import com.et.market.activities.BaseActivity
import com.et.market.custom.control.CustomImageView
import com.et.market.fragments.BaseFragment
import com.et.market.fragments.DailyBriefFragment
import com.et.market.models.SectionItem
import com.et.market.models.TopicalFeedItem
import com.et.market.util.Utils

/**
 * Fonts are applied once in init because the same views are reused across binds; bindData only
 * changes text, visibility and listeners.
 */
class TopicalBriefViewHolder(itemView: View) : TopicalBaseViewHolder(itemView) {
 init {
        Utils.setFont(itemView.context, Utils.Fonts.HINDGUNTUR_MEDIUM, itemView.findViewById<TextView>(R.id.tf_brief_section_name))
        Utils.setFont(itemView.context, Utils.Fonts.HINDGUNTUR_MEDIUM, itemView.findViewById<TextView>(R.id.tf_brief_updated_text))
        Utils.setFont(itemView.context, Utils.Fonts.HINDGUNTUR_MEDIUM, itemView.findViewById<TextView>(R.id.tf_brief_time))
        Utils.setFont(itemView.context, Utils.Fonts.HINDGUNTUR_MEDIUM, itemView.findViewById<TextView>(R.id.tf_brief_show_more))
    }

    /**
     * Rebuilds the row container from item.topicalNewsItem in list order, giving each row its
     * headline, image and divider; with three items, dividers show under the rows at index 0 and 1
     * but not under the last.
     */
    private fun addBriefItems(item: TopicalFeedItem?, context: Context) {
        val newsItems = item?.topicalNewsItem
        // A null or empty list clears the container and returns, so no rows from an earlier bind
        // stay on screen.
        if (newsItems.isNullOrEmpty()) {
            itemView.findViewById<LinearLayout>(R.id.tf_brief_item_container).removeAllViews()
            return
        } else {
            // Cleared before adding, since a recycled holder would otherwise append these rows
            // after the ones left from its previous bind.
            itemView.findViewById<LinearLayout>(R.id.tf_brief_item_container).removeAllViews()
            for (i in 0..newsItems.size - 1) {
                val briefItem: View = LayoutInflater.from(context).inflate(R.layout.item_view_topical_brief_item, null)
                Utils.setFont(context, Utils.Fonts.HINDGUNTUR_MEDIUM, briefItem.findViewById<TextView>(R.id.tf_brief_item_headline))
                briefItem.findViewById<TextView>(R.id.tf_brief_item_headline)?.text = newsItems[i].headline
                briefItem.findViewById<CustomImageView>(R.id.tf_brief_item_image)?.bindImage(newsItems[i].image)
                if (i == newsItems.size - 1) {
                    briefItem.findViewById<View>(R.id.tf_brief_item_divider)?.visibility = View.GONE
                } else
                    briefItem.findViewById<View>(R.id.tf_brief_item_divider)?.visibility = View.VISIBLE
                // Each listener keeps its own row index; the fragment gets it zero-based while
                // currentSection uses it one-based, so with template "brief" the row at index 2
                // passes position 2 and section "brief-3".
                val position = i
                briefItem.setOnClickListener {
                    val sectionItem = SectionItem()
                    val url = item?.sectionUrl
                    // Relative section URLs are resolved against the site root
                    if (!url.isNullOrEmpty() && url.startsWith("http"))
                        sectionItem.defaultUrl = url
                    else
                        sectionItem.defaultUrl = "https://publisher.example/" + url
                    val fragment = DailyBriefFragment()
                    // navigationControl is changed in place and the same instance is given to the
                    // fragment, so the title and section set here travel with it.
                    navigationControl?.actionBarTitle = "Brief"
                    navigationControl?.currentSection = item?.template + "-" + (position + 1)
                    fragment.navigationControl = navigationControl
                    fragment.setClickedPosition(position)
                    fragment.sectionItem = sectionItem
                    (itemView.context as? BaseActivity)?.changeFragment(fragment)
                }
                itemView.findViewById<LinearLayout>(R.id.tf_brief_item_container).addView(briefItem)
            }
        }
    }

    override fun bindData(item: TopicalFeedItem?) {
        itemView.findViewById<TextView>(R.id.tf_brief_section_name)?.text = item?.sectionName
        // A null or empty time hides both the time and its updated label together; the else branch
        // shows them again so a recycled holder does not keep them hidden.
        if (item?.time.isNullOrEmpty()) {
            itemView.findViewById<TextView>(R.id.tf_brief_time)?.visibility = View.GONE
            itemView.findViewById<TextView>(R.id.tf_brief_updated_text)?.visibility = View.GONE
        } else {
            itemView.findViewById<TextView>(R.id.tf_brief_time)?.visibility = View.VISIBLE
            itemView.findViewById<TextView>(R.id.tf_brief_updated_text)?.visibility = View.VISIBLE
            itemView.findViewById<TextView>(R.id.tf_brief_time)?.text = item?.time
        }
        addBriefItems(item, itemView.context)
        // The listener is replaced on each bind, so a click always uses the item from the latest
        // bind.
        itemView.findViewById<TextView>(R.id.tf_brief_show_more)?.setOnClickListener {
            val sectionItem = SectionItem()
            val url = item?.sectionUrl
            if (!url.isNullOrEmpty() && url.startsWith("http"))
                sectionItem.defaultUrl = url
            else
                sectionItem.defaultUrl =  "https://publisher.example/" + url
            val fragment: BaseFragment = DailyBriefFragment()
            navigationControl?.actionBarTitle = "Brief"
            // Unlike a row click, show-more sets the section to the bare template and sets no
            // clicked position on the fragment.
            navigationControl?.currentSection = item?.template
            fragment.navigationControl = navigationControl
            fragment.sectionItem = sectionItem
            (itemView.context as? BaseActivity)?.changeFragment(fragment)
        }
    }
}
