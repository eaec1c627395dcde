/*
 * Binds one row of the prime home list: category, headline, image, read time and byline, a "View
 * All" link and an audio summary button. setViewData also assigns an analytics label the first
 * time an item is shown. It copies the item's audio fields into the fields used for playback.
 * Tapping audio sets the auto-play flag only for logged-in subscribers, then opens the story
 * through newsClickListener.
 */
package com.et.market.article.view.itemview

import android.content.Context
import android.text.TextUtils
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.et.market.R
import com.et.market.activities.BaseActivity
import com.et.market.analytics.AnalyticsUtil
import com.et.market.databinding.ViewPrimeHomeListItemViewBinding
import com.et.market.helper.PrimeHelper
import com.et.market.models.NewsItemNew
import com.et.market.views.itemviews.BaseItemViewNew
import com.et.market.views.itemviews.BaseRecyclerItemView
import com.obbenor.recyclerview.RecyclerAdapter

class PrimeTopNewsSmallView(context: Context?) : BasePrimeHomeRecyclerItemView(context!!) {
    private var mAdapter: RecyclerAdapter? = null
    var position = -1
    var isplaying = false

    override fun getLayoutId(): Int {
        return R.layout.view_prime_home_list_item_view
    }

    override fun isMultiTypedItem(): Boolean {
        return false
    }

    /**
     * The adapter is cast to RecyclerAdapter, so other adapter types throw here.
     */
    override fun setAdapterAndPosition(adapter: RecyclerView.Adapter<*>?, position: Int, list: Any?) {
        mAdapter = adapter as RecyclerAdapter?
        this.position = position
    }

    override fun setViewData(pData: Any?, thisViewHolder: BaseRecyclerItemView.ThisViewHolder?) {
        super.setViewData(pData, thisViewHolder)
        val binding = thisViewHolder!!.binding as ViewPrimeHomeListItemViewBinding?
        val nin = pData as NewsItemNew?
        binding!!.viewAllTv.tag = nin!!.sectionName
        binding.viewAllTv.setTag(R.id.view_all_tv, "")
        if (nin.sectionUrl != null && nin.sectionUrl.length != 0) {
            binding.viewAllTv.setTag(R.id.view_all_tv, nin.sectionUrl)
        }
        binding.category = nin.catn
        binding.heading = nin.hl
        binding.imgUrl = nin.im
        binding.audioTv.tag = nin
        // The label is set only while gaSectionName is empty, so it keeps the position from the
        // first bind; adapter position 0 gives "1 - " plus the item's label.
        if (TextUtils.isEmpty(nin.gaSectionName)) {
            nin.gaSectionName = mNavigationControl.currentSection
            nin.ga = (thisViewHolder.adapterPosition + 1).toString() + " - " + AnalyticsUtil.getGaFromNewsItem(nin)
        }
        if (nin.sectionName != null && nin.sectionName.length != 0) {
            // A section name containing "stories" in any case is used as is. Otherwise " Stories"
            // is appended, so "Markets" on an article page becomes "View Markets Stories" and
            // elsewhere becomes "View All Markets Stories".
            if (listType === BaseItemViewNew.LIST_TYPE.ARTICLESHOW) {
                if (nin.sectionName.contains("stories", true)) binding.viewAllText =
                    "View " + nin.sectionName else binding.viewAllText = "View " + nin.sectionName + " Stories"
            } else {
                if (nin.sectionName.contains("stories", true)) binding.viewAllText =
                    "View All " + nin.sectionName else binding.viewAllText = "View All " + nin.sectionName + " Stories"
            }
        }
        binding.viewAllTv.setOnClickListener(newsClickListener)
        binding.setIsFreeRead(nin.isFreeArticle)
        binding.bookmarkIv.tag = nin
        binding.setType(nin.dividerType)
        // With minRead "5 min read" and bl "A" this gives "5 min read • By A". Only bl gives "By
        // A", only minRead gives "5 min read", and neither gives "".
        val authorName =
            (if (!TextUtils.isEmpty(nin.minRead)) nin.minRead + if (!TextUtils.isEmpty(nin.bl)) " • " else "" else "") +
                    if (!TextUtils.isEmpty(nin.bl)) "By " + nin.bl else ""
        binding.setMinsRead(authorName)
        binding.audioTv.tag = nin
        // The audio fields are copied into duration, slikeId and vdu, which setPlayPauseIcon and
        // the playback code read.
        nin.setDuration(nin.audioDur)
        nin.setSlikeId(nin.audioId)
        nin.setVdu(nin.audioUrl)
        binding.audioTv.setOnClickListener {
            if (PrimeHelper.getInstance().isUserLoggedin && PrimeHelper.getInstance().isUserSubscribed) {
                // This sets the flag that the story header's bindPodcast reads and clears to start
                // playback on open.
                nin.setAutoPlayAudio(true)
            } else {
                (mContext as BaseActivity).showMessageSnackbar(resources.getString(R.string.audio_summary_exclusive_prime_members))
            }
            // The story opens on every tap, including for users who only see the snackbar.
            newsClickListener.onClick(binding.root)
        }
        setPlayPauseIcon(binding, nin)
        binding.isMarketsTheme = "markets" == nin.layout
    }

    private fun preparePodcastNewsItem(nin: NewsItemNew) {
    }

    private fun play(nin: NewsItemNew, view: View) {
    }

    /**
     * This sets only the label, for example "Audio Summary 02:05"; with no duration the label is
     * empty.
     */
    private fun setPlayPauseIcon(binding: ViewPrimeHomeListItemViewBinding, nin: NewsItemNew) {
        if (!TextUtils.isEmpty(nin.duration)) {
            binding.audioText = "Audio Summary " + nin.duration
        } else {
            binding.audioText = ""
        }
    }
}
