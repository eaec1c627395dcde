/*
 * Builds the header of a prime story page: it binds the headline, caption, image, agency, category
 * and prime flags, then an optional audio summary player. setViewData fills the static fields from
 * the item given to the constructor, then calls fetchSlikeDetails. That method either binds the
 * podcast at once or fetches audio details through an activity-scoped PrimeHeaderViewModel. The
 * fetch result is copied into the podcast item by preparePodcastNewsItem before bindPodcast wires
 * the play button and label. The loaded lead image is exposed as a bitmap for sharing through
 * getLeadImageBitmap.
 */
package com.et.market.article.view.itemview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.text.Html
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.bumptech.glide.load.resource.gif.GifDrawable
import com.et.market.R
import com.et.market.activities.BaseActivity
import com.et.market.article.interfaces.OnShareImageBitmapListener
import com.et.market.article.models.Item
import com.et.market.article.viewmodel.PrimeHeaderViewModel
import com.et.market.constants.Constants
import com.et.market.databinding.ViewPrimeItemStoryHeader2Binding
import com.et.market.feed.RootFeedManager
import com.et.market.managers.Interfaces
import com.et.market.models.NewsItemNew
import com.et.market.models.PodcastPlayable
import com.et.market.views.itemviews.BaseRecyclerItemView
import com.et.reader.models.SlikeIdToDataModel
import com.et.reader.models.SlikeIdToDataUnitModel

import java.util.Locale

class PrimeStoryHeaderView : BaseStoryItemView, OnShareImageBitmapListener {
    var audioId: String? = null
    private var type = HeaderType.HEADING_BOTTOM
    private var binding: ViewDataBinding? = null
    var podcastItemViewListener: Interfaces.HomePodcastItemViewListener? = null

    constructor(context: Context?, set: AttributeSet?) : super(context, set)

    constructor(
        context: Context?,
        item: NewsItemNew?,
        headerType: HeaderType
    ) : super(context, item) {
        type = headerType
        // A null item returns before mNewsItem is set, so setViewData then fails on first access;
        // binding needs this constructor with a non-null item.
        mNewsItem=item?.let { it } ?:return
    }

    override fun getLayoutId(): Int {
        return R.layout.view_prime_item_story_header_2
    }

    lateinit private var mNewsItem: NewsItemNew
    /**
     * Header fields come from mNewsItem, set in the constructor, while pData is used only as the
     * item the podcast data is written into.
     */
    override fun setViewData(pData: Any?, thisViewHolder: BaseRecyclerItemView.ThisViewHolder?) {
        val item = pData as NewsItemNew
        val binding = thisViewHolder!!.binding
        // The binding is kept in a field because the imageBitmap getter reads the lead image from
        // it later.
        this.binding = binding as ViewPrimeItemStoryHeader2Binding
        binding.setStoryItemClickListener(storyItemClickListener)
        binding.setAgency(mNewsItem.imAg)
        binding.setStoryHeadlineVar(mNewsItem.hl)
        if (!TextUtils.isEmpty(mNewsItem.caption)) {
            binding.setStoryCaptionVar(Html.fromHtml(mNewsItem.caption).toString())
        }
        binding.setUrl(mNewsItem.im)
        binding.setIsPrimePlus(mNewsItem.isPrimePlusArticle)
        binding.setIsPrime(mNewsItem.isPrimeArticle)
        if (mNewsItem.sectionName != null && mNewsItem.sectionName.length != 0) {
            binding.setCategoryName(mNewsItem.sectionName.uppercase(Locale.getDefault()))
        }
        fetchSlikeDetails(binding, mNewsItem, item)
        binding.headerContainer.setVisibility(View.VISIBLE)
    }

    enum class HeaderType {
        HEADING_TOP, HEADING_BOTTOM
    }

    override fun isMultiTypedItem(): Boolean {
        return false
    }

    override fun getLeadImageBitmap(): Bitmap? {
        return imageBitmap
    }

    private fun fetchSlikeDetails(
        binding: ViewDataBinding,
        nin: NewsItemNew,
        podcastNewsItem: NewsItemNew
    ) {
        // With no related audio, no podcast is bound and the listen area keeps its layout
        // defaults.
        if (nin.relAudio == null) {
            return
        }
        // A slikeId already present means the details were resolved before, so the network fetch
        // is skipped.
        if (!TextUtils.isEmpty(podcastNewsItem.slikeId)) {
            bindPodcast(binding, podcastNewsItem)
            return
        }
        var url = RootFeedManager.getInstance().slikeDetailUrl
        // The ids are appended to the base URL: one id "a" gives base + "a&feedtype=etjson", and
        // ids "a","b" give base + "a,b&feedtype=etjson".
        if (nin.relAudio.item != null) { //one podcast
            url = url + nin.relAudio.item.adId + "&feedtype=etjson"
        } else if (!nin.relAudio.itemList.isEmpty()) { //several podcasts
            url =
                url + nin.relAudio.itemList.map { it.adId }.joinToString(",") + "&feedtype=etjson"
        } else {
            url = ""
        }
        // The ViewModel is scoped to the activity, so header views in the same activity share one
        // LiveData.
        val viewModel = ViewModelProviders.of((mContext as BaseActivity?)!!)
            .get(PrimeHeaderViewModel::class.java)
        viewModel.fetchSlikeItemDetails(url)
        viewModel.slikeItemDetailMutableLiveData.observe((mContext as BaseActivity?)!!,
            object : Observer<SlikeIdToDataModel?> {
                override fun onChanged(resource: SlikeIdToDataModel?) {
                    if (resource != null && resource.items != null && !resource.items.isEmpty()) {
                        preparePodcastNewsItem(podcastNewsItem, resource.items)
                        if (podcastItemViewListener != null) podcastItemViewListener!!.slikeDataFetchSuccess()
                        audioId = podcastNewsItem.slikeId
                        bindPodcast(binding, podcastNewsItem)
                    }
                    // The observer removes itself after its first callback, whether or not data
                    // arrived, so each call listens for a single result.
                    viewModel.slikeItemDetailMutableLiveData.removeObserver(this)
                }
            })
    }

    /**
     * The play click plays only when the story body is non-empty; otherwise it shows a snackbar
     * saying audio summaries are for prime members.
     */
    private fun bindPodcast(binding: ViewDataBinding, nin: NewsItemNew) {
        val playable =
            PodcastPlayable(nin.hl, nin.slikeId, "3", Constants.PODCAST_LISTING)
        setState(binding, nin.playerState)
        if (binding is ViewPrimeItemStoryHeader2Binding) {
            binding.showPodcast = mNewsItem.relAudio != null
            binding.duration = getDuration(nin.duration)
            binding.listenContainer.mediaPlayerLayout.setOnClickListener { view ->
                if (!TextUtils.isEmpty(newsItem.story)) {
                    storyItemClickListener.podcastPlayPauseClick(
                        view,
                        playable,
                        podcastItemViewListener
                    )
                } else {
                    (mContext as BaseActivity).showMessageSnackbar(resources.getString(R.string.audio_summary_exclusive_prime_members))
                }
            }
            // The flag is cleared before the simulated click, so a later rebind does not start
            // playback again.
            if (newsItem.isAutoPlayAudio) {
                newsItem.isAutoPlayAudio = false
                binding.listenContainer.mediaPlayerLayout.callOnClick()
            }
        }
    }

    /**
     * This needs setViewData to have run first, because the binding is force-unwrapped. A GIF
     * gives its first frame, a BitmapDrawable gives its bitmap, and any other drawable gives null.
     */
    private val imageBitmap: Bitmap?
        private get() {
            var bitmap: Bitmap? = null
            val drawable =
                (binding as ViewPrimeItemStoryHeader2Binding?)!!.headLimeImage.getDrawable()
            if (drawable is GifDrawable) {
                bitmap = (drawable as GifDrawable).firstFrame
            } else if (drawable is BitmapDrawable) {
                bitmap = (drawable as BitmapDrawable).getBitmap()
            }
            return bitmap
        }

    /**
     * Player state 0 shows "LOADING..." and 1 shows "LISTENING...", both with the timing hidden; 2
     * and any other value show "LISTEN" with the timing.
     */
    private fun setState(binding: ViewDataBinding, i: Int) {
        if (binding is ViewPrimeItemStoryHeader2Binding) {
            val binding1 = binding
            binding1.listenContainer.listenImageView.setImageDrawable(
                resources.getDrawable(R.drawable.ic_prime_headphone)
            )
            when (i) {
                0 -> {
                    binding1.showPodcastTiming = false
                    binding1.playingStatusText = "LOADING..."
                }
                1 -> {
                    binding1.showPodcastTiming = false
                    binding1.playingStatusText = "LISTENING..."
                }
                2 -> {
                    binding1.showPodcastTiming = true
                    binding1.playingStatusText = "LISTEN"
                }
                else -> {
                    binding1.showPodcastTiming = true
                    binding1.playingStatusText = "LISTEN"
                }
            }
        }
    }

    private fun preparePodcastNewsItem(
        podcastNewsItem: NewsItemNew,
        slikeIdToDataUnitModelList: List<SlikeIdToDataUnitModel>
    ) {
        // A single related item is paired with every fetched entry; otherwise entries pair with
        // itemList by index and entries past its end are skipped. Each pairing overwrites the same
        // podcast item, so the last matched entry wins.
        val item = newsItem.relAudio.item
        if (!slikeIdToDataUnitModelList.isEmpty()) {
            for ((index, slikeItem) in slikeIdToDataUnitModelList.withIndex()) {
                val audioItem = item ?: newsItem.relAudio.itemList.getOrNull(index) ?: continue
                fillSlikeDataToPodcastNewsItem(slikeItem, audioItem, podcastNewsItem)
            }
        }
    }

    // Formats a duration in seconds as "mm:ss".
    private fun getDuration(sDuration: String?): String {
        // An empty, null or non-numeric input returns "".
        var finalDuration = ""
        if (!TextUtils.isEmpty(sDuration)) {
            try {
                val duration = sDuration!!.toDouble()
                // For input "125", minutes is 125 % 60 = 5 and seconds is 125 / 60 = 2, and the
                // string puts seconds first, giving "02:05".
                val minutes = (duration % 60).toInt()
                val seconds = (duration / 60).toInt()
                finalDuration =
                    (if (seconds < 10) "0$seconds" else seconds.toString() + "") + ":" + if (minutes < 10) "0$minutes" else minutes.toString() + ""
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return finalDuration
    }

    /**
     * The headline comes from the related audio item's adSys, while the id, duration and title
     * come from the fetched entry and the date comes from the story.
     */
    private fun fillSlikeDataToPodcastNewsItem(slikeItem: SlikeIdToDataUnitModel, item: Item, podcastNewsItem: NewsItemNew) {
        podcastNewsItem.slikeId = slikeItem.id
        podcastNewsItem.hl = item.adSys
        podcastNewsItem.duration = slikeItem.dur
        podcastNewsItem.da = newsItem.da
        podcastNewsItem.title = slikeItem.hl
    }
}
