/*
 * Binds a NewsItemNew to a themed top-news card showing headline, category, image, synopsis, a
 * free-read flag, a read-time and byline line, and an audio-summary label. setAdapterAndPosition
 * stores the adapter and position. setViewData fills in the GA section and label when they are
 * missing, copies the audio fields onto the item's playback fields, and wires the audio button.
 * Tapping that button requests autoplay only for logged-in subscribers and shows a snackbar to
 * anyone else; in both cases the tap is then forwarded to newsClickListener.
 */
package com.et.market.prime.views

import android.content.Context
import android.text.TextUtils
import androidx.recyclerview.widget.RecyclerView
import com.et.market.R
import com.et.market.activities.BaseActivity
import com.et.market.analytics.AnalyticsUtil
import com.et.market.article.view.itemview.BasePrimeHomeRecyclerItemView
import com.et.market.databinding.ViewPrimeTopNewsListingNormalStoryWithThemeBinding
import com.et.market.helper.PrimeHelper
import com.et.market.models.NewsItemNew
import com.et.market.views.itemviews.BaseRecyclerItemView
import com.obbenor.recyclerview.SectionedAdapter

class PrimeTopNewsNormalWithThemeView : BasePrimeHomeRecyclerItemView {

    private var mAdapter: SectionedAdapter? = null
    var position = -1
    var isplaying:Boolean = false
    constructor(context: Context?) : super(context!!)


    /**
     * Builds the audio label from duration, so "2:30" gives "Audio Summary 2:30", and an empty or
     * null duration clears the label. setViewData calls this after copying audioDur into duration.
     */
    private fun setPlayPauseIcon(binding: ViewPrimeTopNewsListingNormalStoryWithThemeBinding, nin: NewsItemNew) {

        if (!android.text.TextUtils.isEmpty(nin.getDuration())) {
        binding.audioText = "Audio Summary " +nin.getDuration()
        }else{

        binding.audioText = ""
        }
    }


    override fun setAdapterAndPosition(adapter: RecyclerView.Adapter<*>?, positon: Int, data: Any?) {
        // The cast throws ClassCastException if any adapter other than a SectionedAdapter is
        // passed.
        mAdapter = adapter as SectionedAdapter?
        position = positon
    }

    override fun setViewData(data: Any?, holder: BaseRecyclerItemView.ThisViewHolder?) {
        super.setViewData(data, holder)
        val binding: ViewPrimeTopNewsListingNormalStoryWithThemeBinding = holder!!.getBinding() as ViewPrimeTopNewsListingNormalStoryWithThemeBinding
        val nin = data as NewsItemNew


        //refersh card_no for this position only list
        if (android.text.TextUtils.isEmpty(nin.getGaSectionName())) {
            // The label is prefixed with the 1-based adapter position, so holder position 2 gives
            // "3 - " followed by the item's GA value.
            nin?.setGaSectionName(mNavigationControl.currentSection)
            nin?.setGa((holder.getAdapterPosition() + 1).toString() + " - " + AnalyticsUtil.getGaFromNewsItem(nin))
        }

        binding.category = nin.getCatn()
        binding.isFreeRead = nin.isFreeArticle
        binding.heading = nin.getHl()
        binding.url = nin.getIm()
        binding.isBlackTheme = false
        binding.synopsis = nin.syn

        // With minRead "5 min" and byline "X" the result is "5 min • By X". Only minRead gives "5
        // min", and only a byline gives "By X".
        val timeString = if (!TextUtils.isEmpty(nin.minRead)) nin.minRead + if (!TextUtils.isEmpty(nin.getBl())) " • " else "" else ""
        val byLineString = if (!TextUtils.isEmpty(nin.getBl())) "By " + nin.getBl() else ""
        binding.readTimeWithAuthorNameText = timeString + byLineString

        binding.audioTv.tag=nin
        // The audio duration, id and URL overwrite duration, the slike id and vdu on the shared
        // item.
        nin.duration = nin.audioDur
        nin.setSlikeId(nin.audioId)
        nin.setVdu(nin.audioUrl)
        binding.isplaying=false
        // mContext must be a BaseActivity for the snackbar branch.
        binding.audioTv.setOnClickListener { v->
            if (PrimeHelper.getInstance().isUserLoggedin && PrimeHelper.getInstance().isUserSubscribed)
            {
                nin.setAutoPlayAudio(true)
            }else{
                (mContext as BaseActivity).showMessageSnackbar(resources.getString(R.string.audio_summary_exclusive_prime_members))
            }
            newsClickListener.onClick(binding.root)
        }
        setPlayPauseIcon(binding, nin)
    }


    override fun getLayoutId(): Int {
        return R.layout.view_prime_top_news_listing_normal_story_with_theme
    }

    override fun isMultiTypedItem(): Boolean {
        return false
    }

}
