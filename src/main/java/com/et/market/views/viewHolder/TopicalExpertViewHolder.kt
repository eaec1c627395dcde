/*
 * Shows an expert card built from the first news item of a topical feed entry: section name, time,
 * image, headline and an optional person name. Whether that person name is present decides both
 * the headline text and its line limit. A click on the card opens one of two story page fragments,
 * chosen by Utils.showNewStoryPage. Before either opens, the shared navigationControl gets the
 * entry's template as its current section, and the fragment receives it along with the first
 * item's id.
 */
package com.et.market.views.viewHolder

import android.view.View
import android.widget.TextView
import com.et.market.R
import com.et.market.activities.BaseActivity
import com.et.market.article.view.NewStoryPageFragment
import com.et.market.custom.control.CustomImageView
import com.et.market.fragments.StoryPageFragmentNew
import com.et.market.models.TopicalFeedItem
import com.et.market.util.Utils

/**
 * Binds only the first news item of the feed entry; a null or empty list leaves fields null.
 */
class TopicalExpertViewHolder(itemView: View) : TopicalBaseViewHolder(itemView) {
    /**
     * Read once at construction, before any bind can set maxLines to 3, so it holds the layout's
     * own limit for the name branch to restore.
     */
    private val headlineMaxLines = itemView.findViewById<TextView>(R.id.tf_expert_item_headline).maxLines

    init {
        Utils.setFont(itemView.context, Utils.Fonts.HINDGUNTUR_MEDIUM, itemView.findViewById<TextView>(R.id.tf_expert_item_section_name))
        Utils.setFont(itemView.context, Utils.Fonts.HINDGUNTUR_MEDIUM, itemView.findViewById<TextView>(R.id.tf_expert_item_time))
        Utils.setFont(itemView.context, Utils.Fonts.HINDGUNTUR_MEDIUM, itemView.findViewById<TextView>(R.id.tf_expert_item_headline))
        Utils.setFont(itemView.context, Utils.Fonts.HINDGUNTUR_SEMIBOLD, itemView.findViewById<TextView>(R.id.tf_expert_item_person_name))
    }

    override fun bindData(item: TopicalFeedItem?) {
        itemView.findViewById<TextView>(R.id.tf_expert_item_section_name).text = item?.sectionName
        itemView.findViewById<TextView>(R.id.tf_expert_item_time).text = item?.time
        itemView.findViewById<CustomImageView>(R.id.tf_expert_item_image).bindImage(item?.topicalNewsItem?.firstOrNull()?.image)
        // With a person name, the headline uses hlmodified at the layout's line limit and the name
        // is shown; without one, it uses headline capped at three lines and the name is hidden.
        if (!item?.topicalNewsItem?.firstOrNull()?.etpersonname.isNullOrEmpty()) {
            itemView.findViewById<TextView>(R.id.tf_expert_item_headline).maxLines = headlineMaxLines
            itemView.findViewById<TextView>(R.id.tf_expert_item_headline).text = item?.topicalNewsItem?.firstOrNull()?.hlmodified
            itemView.findViewById<TextView>(R.id.tf_expert_item_person_name).visibility = View.VISIBLE
            itemView.findViewById<TextView>(R.id.tf_expert_item_person_name).text = item?.topicalNewsItem?.firstOrNull()?.etpersonname
        }
        else
        {
            // The name branch restores maxLines and the name's visibility, so a recycled holder
            // does not keep the limits set by a previous no-name bind.
            itemView.findViewById<TextView>(R.id.tf_expert_item_headline).maxLines = 3
            itemView.findViewById<TextView>(R.id.tf_expert_item_headline).text = item?.topicalNewsItem?.firstOrNull()?.headline
            itemView.findViewById<TextView>(R.id.tf_expert_item_person_name).visibility=View.GONE
        }
        // Set on each bind so the click uses the current item; Utils.showNewStoryPage is called at
        // click time, so its value then picks the fragment.
        itemView.setOnClickListener {
            val newNewsPage = Utils.showNewStoryPage(itemView.context)

            if(newNewsPage){
                val fragment = NewStoryPageFragment()
                navigationControl?.currentSection = item?.template
                fragment.navigationControl = navigationControl
                fragment.clickedNewsItemId = item?.topicalNewsItem?.firstOrNull()?.id
                (itemView.context as? BaseActivity)?.changeFragment(fragment)
            }
            else {
                val storyPageFragment = StoryPageFragmentNew()
                navigationControl?.currentSection = item?.template
                storyPageFragment.navigationControl = navigationControl
                storyPageFragment.setClickedNewsItemId(item?.topicalNewsItem?.firstOrNull()?.id)
                (itemView.context as? BaseActivity)?.changeFragment(storyPageFragment)
            }

        }
    }
}
