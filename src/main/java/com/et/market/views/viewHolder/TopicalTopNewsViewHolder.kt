/*
 * Shows a topical-feed item as a card with a section name, an optional update time and a vertical
 * stack of headline rows built in code. bindData fills the header and then calls addNewsItems,
 * which inflates one row per news item with its headline, image and divider. Each row's click
 * handler writes the template and the 1-based row number into the shared navigationControl. It
 * then opens one of two story fragments, chosen by Utils.showNewStoryPage, through the hosting
 * BaseActivity.
 */
package com.et.market.views.viewHolder

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.et.market.R
import com.et.market.activities.BaseActivity
import com.et.market.article.view.NewStoryPageFragment
import com.et.market.custom.control.CustomImageView
import com.et.market.fragments.StoryPageFragmentNew
import com.et.market.models.TopicalFeedItem
import com.et.market.util.Utils

class TopicalTopNewsViewHolder(itemView: View) : TopicalBaseViewHolder(itemView) {

    /**
     * Header fonts are set once per holder because these views persist across recycling, while row
     * fonts are set on each freshly inflated row.
     */
    init {
        Utils.setFont(itemView.context, Utils.Fonts.HINDGUNTUR_MEDIUM, itemView.findViewById(R.id.tf_top_news_section_name))
        Utils.setFont(itemView.context, Utils.Fonts.HINDGUNTUR_MEDIUM, itemView.findViewById(R.id.tf_top_news_updated_text))
        Utils.setFont(itemView.context, Utils.Fonts.HINDGUNTUR_MEDIUM, itemView.findViewById(R.id.tf_top_news_time))
    }

    private fun addNewsItems(item: TopicalFeedItem?, context: Context) {
        val list = item?.topicalNewsItem
        // An empty or null list clears the container and returns, so no rows from an earlier
        // bind of this recycled holder stay on screen.
        if (list.isNullOrEmpty()) {
            itemView.findViewById<LinearLayout>(R.id.tf_top_news_container).removeAllViews()
            return
        }
        // The non-empty path also clears first, so binding the same holder again replaces the rows
        // instead of appending a second copy.
        itemView.findViewById<LinearLayout>(R.id.tf_top_news_container).removeAllViews()

        for ((position, newsItem) in list.withIndex()) {
            // Inflating with a null parent means the row's root layout_* attributes are not
            // applied until addView gives it the container's defaults.
            val view = LayoutInflater.from(context).inflate(R.layout.item_view_topical_top_news_item, null)
            Utils.setFont(context, Utils.Fonts.HINDGUNTUR_MEDIUM, view.findViewById<TextView>(R.id.tf_top_news_item_headline))
            view.findViewById<TextView>(R.id.tf_top_news_item_headline)?.text = newsItem.headline
            view.findViewById<CustomImageView>(R.id.tf_top_news_item_image)?.bindImage(newsItem.image)
            // The last item has no divider below it
            if (position == list.size - 1) {
                view.findViewById<View>(R.id.tf_top_news_item_divider)?.visibility = View.GONE
            } else {
                view.findViewById<View>(R.id.tf_top_news_item_divider)?.visibility = View.VISIBLE
            }

            // The lambda captures this bind's list and position, and item!! cannot fail here
            // because a non-empty list could only come from a non-null item.
            view.setOnClickListener {
                if (Utils.showNewStoryPage(context)) {
                    val fragment = NewStoryPageFragment()
                    // For example, a template X and a click on the third row (position 2) set
                    // currentSection to "X-3".
                    navigationControl?.currentSection = item!!.template + "-" + (position + 1)
                    fragment.navigationControl = navigationControl
                    fragment.clickedNewsItemId = list[position].id
                    // The fragment is shown only when the holder's context is a BaseActivity;
                    // otherwise the click just updates currentSection.
                    val activity = this.itemView.context
                    if (activity is BaseActivity) {
                        activity.changeFragment(fragment)
                    }
                } else {
                    val fragment = StoryPageFragmentNew()
                    navigationControl?.currentSection = item!!.template + "-" + (position + 1)
                    fragment.navigationControl = navigationControl
                    fragment.setClickedNewsItemId(list[position].id)
                    val activity = this.itemView.context
                    if (activity is BaseActivity) {
                        activity.changeFragment(fragment)
                    }
                }
            }

            itemView.findViewById<LinearLayout>(R.id.tf_top_news_container).addView(view)
        }
    }

    override fun bindData(item: TopicalFeedItem?) {
        val topStocksSectionName = itemView.findViewById<TextView>(R.id.tf_top_news_section_name)
        topStocksSectionName.text = item?.sectionName
        // TextUtils.isEmpty treats null as empty, so a null item or a missing time hides both the
        // time and its label, and the else branch shows them again for a recycled holder.
        if (TextUtils.isEmpty(item?.time)) {
            itemView.findViewById<TextView>(R.id.tf_top_news_time).visibility = View.GONE
            itemView.findViewById<TextView>(R.id.tf_top_news_updated_text).visibility = View.GONE
        } else {
            itemView.findViewById<TextView>(R.id.tf_top_news_time).visibility = View.VISIBLE
            itemView.findViewById<TextView>(R.id.tf_top_news_updated_text).visibility = View.VISIBLE
            itemView.findViewById<TextView>(R.id.tf_top_news_time).text = item?.time
        }
        val context = itemView.context
        addNewsItems(item, context)
    }
}
