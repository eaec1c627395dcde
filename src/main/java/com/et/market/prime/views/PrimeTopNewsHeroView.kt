/*
 * Binds a hero news story row: category, free-read flag, headline, image, a read-time and byline
 * line, synopsis and an audio-summary label. setViewData records analytics labels on the item the
 * first time it is bound. It also copies the audio fields onto the item's playback fields before
 * wiring the audio click. setAdapterAndPosition stores the adapter and position.
 */
package com.et.market.prime.views

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.et.market.R
import com.et.market.activities.BaseActivity
import com.et.market.analytics.AnalyticsUtil
import com.et.market.article.view.itemview.BasePrimeHomeRecyclerItemView
import com.et.market.databinding.ViewPrimeTopNewsListingHeroStoryBinding
import com.et.market.helper.PrimeHelper
import com.et.market.models.NewsItemNew
import com.et.market.views.itemviews.BaseRecyclerItemView
import com.obbenor.recyclerview.RecyclerAdapter

class PrimeTopNewsHeroView(context: Context) : BasePrimeHomeRecyclerItemView(context) {
    private var mAdapter: RecyclerAdapter? = null
    var isplaying: Boolean  = false
    var position = -1
    /**
     * Only the label is set here: "Audio Summary " plus the duration, e.g. "Audio Summary 2:30",
     * or empty when there is no duration. It reads duration after setViewData has copied audioDur
     * into it.
     */
    private fun setPlayPauseIcon(binding: ViewPrimeTopNewsListingHeroStoryBinding, nin: NewsItemNew) {
        if(! nin.duration.isNullOrEmpty()){
            binding.audioText = "Audio Summary ${nin.duration}"
        }
        else{
            binding.audioText = ""
        }
    }
    override fun setAdapterAndPosition(adapter: RecyclerView.Adapter<*>?, position: Int, `object`: Any?) {
        mAdapter = adapter as RecyclerAdapter?
        this.position = position
    }
    override fun setViewData(dataObject: Any?, holder: BaseRecyclerItemView.ThisViewHolder?) {
        super.setViewData(dataObject, holder)
        val binding = holder!!.binding as ViewPrimeTopNewsListingHeroStoryBinding
        val nin = dataObject as NewsItemNew
        binding.category = nin.catn
        binding.isFreeRead = nin.isFreeArticle
        binding.heading = nin.hl
        binding.url = nin.im
        var readTimeAuthorNameText = ""
        binding.isplaying = false
        // minRead "3 min" with bl "X" gives "3 min • By X". Without bl the bullet is dropped, and
        // without minRead only "By X" remains.
        readTimeAuthorNameText = (if(!nin.minRead.isNullOrEmpty()) {
            "${nin.minRead}${if(!nin.bl.isNullOrEmpty()) " • " else ""}"
        }
        else{
            ""
        }) + if (!nin.bl.isNullOrEmpty()) "By ${nin.bl}" else ""
        binding.readTimeWithAuthorNameText = readTimeAuthorNameText
        binding.summaryText = nin.syn

        // The label is written only while gaSectionName is empty, so a rebound item keeps its
        // first label. It numbers from holder.adapterPosition plus one.
        if (nin.gaSectionName.isNullOrEmpty()) {
            nin.gaSectionName = mNavigationControl.currentSection
            nin.ga = (holder.adapterPosition + 1).toString() + " - " + AnalyticsUtil.getGaFromNewsItem(
                nin
            )
        }
        binding.audioTv.tag = nin
        nin.duration = nin.audioDur
        nin.slikeId = nin.audioId
        nin.setVdu(nin.audioUrl)
        // Logged-in, subscribed users get isAutoPlayAudio set, and anyone else sees a snackbar. In
        // both cases the click is passed on to newsClickListener.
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

    override fun getLayoutId() = R.layout.view_prime_top_news_listing_hero_story

    override fun isMultiTypedItem(): Boolean {
        return false
    }
}
