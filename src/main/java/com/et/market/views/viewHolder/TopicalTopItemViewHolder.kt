/*
 * Binds the top entry of a topical feed: section name, time and the first news item's synopsis. A
 * tap opens a story page for that first news item. Utils.showNewStoryPage chooses between
 * NewStoryPageFragment and StoryPageFragmentNew. Both branches set the section, pass
 * navigationControl and the clicked item id in the same order.
 */
package com.et.market.views.viewHolder

import android.view.View
import android.widget.TextView
import com.et.market.R
import com.et.market.activities.BaseActivity
import com.et.market.article.view.NewStoryPageFragment
import com.et.market.fragments.StoryPageFragmentNew
import com.et.market.models.TopicalFeedItem
import com.et.market.util.Utils

class TopicalTopItemViewHolder(itemView: View) : TopicalBaseViewHolder(itemView) {

    init {
        Utils.setFont(itemView.context, Utils.Fonts.HINDGUNTUR_MEDIUM, *arrayOf(itemView.findViewById<TextView>(R.id.tf_top_item_section_name)))
        Utils.setFont(itemView.context, Utils.Fonts.HINDGUNTUR_MEDIUM, *arrayOf(itemView.findViewById<TextView>(R.id.tf_top_item_time)))
        Utils.setFont(itemView.context, Utils.Fonts.HINDGUNTUR_MEDIUM, *arrayOf(itemView.findViewById<TextView>(R.id.tf_top_item_description)))

    }

    override fun bindData(item: TopicalFeedItem?) {

        itemView.findViewById<TextView>(R.id.tf_top_item_section_name)?.text = item?.sectionName
        itemView.findViewById<TextView>(R.id.tf_top_item_time)?.text = item?.time
        // firstOrNull means an entry with no news items shows empty text rather than throwing.
        itemView.findViewById<TextView>(R.id.tf_top_item_description)?.text = item?.topicalNewsItem?.firstOrNull()?.syn

        itemView.setOnClickListener {
            // The choice is made on each tap, not at bind time, so it follows the current result
            // of showNewStoryPage.
            if (Utils.showNewStoryPage(itemView.context)) {
                val newStoryPageFragment = NewStoryPageFragment()
                // The template is set as currentSection before navigationControl is passed on, so
                // the new page receives it.
                navigationControl?.currentSection = item?.template
                newStoryPageFragment.navigationControl = navigationControl
                // The id is null when the entry has no news items.
                newStoryPageFragment.setClickedNewsItemId(item?.topicalNewsItem?.firstOrNull()?.id)
                // Navigation happens only when the view's context is a BaseActivity; any other
                // context ignores the tap.
                if (itemView.context is BaseActivity) {
                    (itemView.context as BaseActivity).changeFragment(newStoryPageFragment)
                }
            } else {
                // This branch matches the one above, with the other story page fragment.
                val fragment = StoryPageFragmentNew()
                navigationControl?.currentSection = item?.template
                fragment.navigationControl = navigationControl
                fragment.setClickedNewsItemId(item?.topicalNewsItem?.firstOrNull()?.id)

                if (itemView.context is BaseActivity) {
                    (itemView.context as BaseActivity).changeFragment(fragment)
                }
            }

        }
    }
}
