/*
 * Binds a normal-size news story row in the prime listing, built like the hero row but with a
 * synopsis, a bookmark icon and its own layout. The bookmark drawable comes from BookmarkManager's
 * current state, and the item is stored as the icon's tag. Audio fields are copied onto the item's
 * playback fields. Analytics labels are set the first time the item is bound, before the audio
 * click is wired.
 */
package com.et.market.prime.views

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.et.market.R
import com.et.market.activities.BaseActivity
import com.et.market.analytics.AnalyticsUtil
import com.et.market.article.view.itemview.BasePrimeHomeRecyclerItemView
import com.et.market.databinding.ViewPrimeTopNewsListingNormalStoryBinding
import com.et.market.helper.PrimeHelper
import com.et.market.managers.BookmarkManager
import com.et.market.models.NewsItemNew
import com.et.market.views.itemviews.BaseRecyclerItemView
import com.obbenor.recyclerview.RecyclerAdapter

class PrimeTopNewsNormalView(context: Context) : BasePrimeHomeRecyclerItemView(context) {
    private var mAdapter: RecyclerAdapter? = null
    var isplaying: Boolean  = false
    var position = -1
    /**
     * Sets only the audio label, built from duration, which setViewData fills from audioDur
     * beforehand. An empty duration clears the label.
     */
    private fun setPlayPauseIcon(binding: ViewPrimeTopNewsListingNormalStoryBinding, nin: NewsItemNew) {
        if(! nin.duration.isNullOrEmpty()){
            binding.audioText = "Audio Summary ${nin.duration}"
        }
        else{
            binding.audioText = ""
        }
    }

    /**
     * The stored position is what the analytics label below numbers from, and it stays -1 until
     * this is called.
     */
    override fun setAdapterAndPosition(adapter: RecyclerView.Adapter<*>?, position: Int, `object`: Any?) {
        mAdapter = adapter as RecyclerAdapter?
        this.position = position
    }
    override fun setViewData(dataObject: Any?, holder: BaseRecyclerItemView.ThisViewHolder?) {
        super.setViewData(dataObject, holder)
        val binding = holder!!.binding as ViewPrimeTopNewsListingNormalStoryBinding
        val nin = dataObject as NewsItemNew
        binding.category = nin.catn
        binding.isFreeRead = nin.isFreeArticle
        binding.heading = nin.hl
        binding.url = nin.im
        val bookmarkResID: Int
        // The icon shows the bookmark state at bind time and is recomputed on each rebind.
        bookmarkResID = if (BookmarkManager.getInstance().isBookmarked(nin)) {
            //bookmarked!!
            R.drawable.ic_bookmark_card_selected
        } else {
            //Not bookmarked
            R.drawable.ic_bookmark_card
        }
        binding.bookmarkIv.setImageResource(bookmarkResID)
        binding.bookmarkIv.tag = nin
        binding.synopsis = nin.syn
        var readTimeAuthorNameText = ""
        binding.isplaying = false
        // Same composition as the hero row: "3 min • By X", "3 min", "By X", or empty.
        readTimeAuthorNameText = (if(!nin.minRead.isNullOrEmpty()) {
            "${nin.minRead}${if(!nin.bl.isNullOrEmpty()) " • " else ""}"
        }
        else{
            ""
        }) + if (!nin.bl.isNullOrEmpty()) "By ${nin.bl}" else ""
        binding.readTimeWithAuthorNameText = readTimeAuthorNameText

        binding.audioTv.tag = nin
        nin.duration = nin.audioDur
        nin.slikeId = nin.audioId
        nin.setVdu(nin.audioUrl)
        // Unlike the hero row, this numbers from the stored position field, so an item bound
        // before setAdapterAndPosition gets the prefix "0 - ".
        if (nin.gaSectionName.isNullOrEmpty()) {
            nin.gaSectionName = mNavigationControl.currentSection
            nin.ga =
                (position + 1).toString() + " - " + AnalyticsUtil.getGaFromNewsItem(nin)
        }
        // Users who are not logged in and subscribed get a snackbar instead of auto-play, but
        // newsClickListener.onClick still runs with the row's root view.
        binding.audioTv.setOnClickListener{
            if(PrimeHelper.getInstance().isUserLoggedin && PrimeHelper.getInstance().isUserSubscribed){
                nin.isAutoPlayAudio = true
            }
            else{
                (mContext as BaseActivity).showMessageSnackbar(resources.getString(R.string.audio_summary_exclusive_prime_members))
            }
            newsClickListener.onClick(binding.root)
        }
        setPlayPauseIcon(binding, nin)

    }

    override fun getLayoutId() = R.layout.view_prime_top_news_listing_normal_story

    override fun isMultiTypedItem(): Boolean {
        return false
    }
}
