/*
 * Binds a topical slide card with its section name, time and headline, plus a horizontal
 * RecyclerView of the entry's news items. A tap on the card and any click the adapter forwards
 * through onItemClick both end in onSlideItemClick. That method opens a ShowCaseFragment built
 * from the entry's sectionUrl and headline with template name "Slide". The inherited
 * navigationControl gets the entry's template as currentSection before it is handed to the new
 * fragment.
 */
package com.et.market.views.viewHolder

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.et.market.R
import com.et.market.activities.BaseActivity
import com.et.market.adapters.TopicalSlideItemAdapter
import com.et.market.fragments.ShowCaseFragment
import com.et.market.models.SectionItem
import com.et.market.models.TopicalFeedItem
import com.et.market.util.Utils

class TopicalSlideViewHolder(itemView: View) : TopicalBaseViewHolder(itemView) {


    init {
        Utils.setFont(itemView.context, Utils.Fonts.HINDGUNTUR_MEDIUM, *arrayOf(itemView.findViewById<TextView>(R.id.tf_slide_section_name)))
        Utils.setFont(itemView.context, Utils.Fonts.HINDGUNTUR_MEDIUM, *arrayOf(itemView.findViewById<TextView>(R.id.tf_slide_headline)))
        Utils.setFont(itemView.context, Utils.Fonts.HINDGUNTUR_MEDIUM, *arrayOf(itemView.findViewById<TextView>(R.id.tf_slide_time)))
    }

    private fun bindSlideItems(item: TopicalFeedItem?, context: Context) {

        val data = item?.topicalNewsItem
        // A new adapter and layout manager are made on every bind, so a recycled holder does not
        // keep the previous entry's slides.
        val adapter = TopicalSlideItemAdapter()
        adapter.topicalNewsItem = data
        // The handler holds the whole feed entry, not a single slide, so every slide opens the
        // same showcase as the card itself.
        adapter.onItemClick = onItemClick(item)
        itemView.findViewById<RecyclerView>(R.id.tf_slide_recycler_view)?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        itemView.findViewById<RecyclerView>(R.id.tf_slide_recycler_view)?.adapter = adapter
    }

    /**
     * Declared inner so that it can reach onSlideItemClick on this holder.
     */
    private inner class onItemClick(var topicalFeedItem: TopicalFeedItem?) : View.OnClickListener {
        override fun onClick(v: View?) {
            onSlideItemClick(topicalFeedItem)
        }

    }


    private fun onSlideItemClick(item: TopicalFeedItem?) {

        val itemData = SectionItem()
        itemData.defaultUrl = item?.sectionUrl
        itemData.hl = item?.headline
        itemData.name = item?.headline
        itemData.setTemplateName("Slide")

        val showCaseFragment = ShowCaseFragment()
        showCaseFragment.sectionItem = itemData
        // currentSection is changed on the shared navigationControl, so it takes effect before the
        // fragment receives it. When navigationControl is null, the fragment gets null.
        navigationControl?.currentSection = item?.template
        // The fragment is shown only when the view's context is a BaseActivity; otherwise the tap
        // does nothing.
        showCaseFragment.navigationControl = navigationControl
        (itemView.context as? BaseActivity)?.changeFragment(showCaseFragment)
    }

    override fun bindData(item: TopicalFeedItem?) {
        itemView.findViewById<TextView>(R.id.tf_slide_section_name)?.text = item?.sectionName
        itemView.findViewById<TextView>(R.id.tf_slide_time)?.text = item?.time
        itemView.findViewById<TextView>(R.id.tf_slide_headline)?.text = item?.headline
        bindSlideItems(item, itemView.context)

        itemView.findViewById<CardView>(R.id.tf_slide_parent)?.setOnClickListener {
            onSlideItemClick(item)
        }
    }
}
