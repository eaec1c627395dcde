/*
 * Shows top news items in a RecyclerView, picking one of five row layouts per item.
 * getItemViewType maps each item's type, template and prime flags to a view type.
 * onCreateViewHolder inflates the matching layout through getLayoutId and wraps it in a holder
 * that casts the binding to its own generated class, and onBindViewHolder hands the item to that
 * holder's setData. Tapping a news or prime row goes through onStoryItemClick, which opens a story
 * page fragment and logs an analytics event, while live blog rows open their web url in a custom
 * tab instead. topNewsList and navigationControl are set from outside and read on every bind and
 * click.
 */
package com.et.market.adapters

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.et.market.R
import com.et.market.activities.BaseActivity
import com.et.market.activities.FragmentContainerActivity
import com.et.market.analytics.AnalyticsTracker
import com.et.market.analytics.GADimensions
import com.et.market.article.view.NewStoryPageFragment
import com.et.market.company.helper.Utils.getSemiBoldSpan
import com.et.market.databinding.ViewItemTopNewsBinding
import com.et.market.databinding.ViewItemTopNewsLiveBlogBinding
import com.et.market.databinding.ViewItemTopNewsPrimeBigImageBinding
import com.et.market.databinding.ViewItemTopNewsPrimeBinding
import com.et.market.fragments.HomeFragmentNew
import com.et.market.models.NavigationControl
import com.et.market.models.NewsItemNew
import com.et.market.util.Utils
import java.util.Locale

class HomeTopNewsAdapter(var mContext: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * A null list is treated as empty, so getItemCount returns 0 and nothing is bound.
     */
    var topNewsList: ArrayList<NewsItemNew>? = null
    var navigationControl: NavigationControl? = null


    companion object {
        /**
         * The five values run consecutively from 101 to 105 and are matched in both getLayoutId
         * and onCreateViewHolder, so a new type must be added to both.
         */
        const val VIEW_TYPE_PLACEHOLDER = 101
        const val VIEW_TYPE_LIVEBLOG = VIEW_TYPE_PLACEHOLDER + 1
        const val VIEW_TYPE_NEWS = VIEW_TYPE_LIVEBLOG + 1
        const val VIEW_TYPE_PRIME_BIG = VIEW_TYPE_NEWS + 1
        const val VIEW_TYPE_PRIME = VIEW_TYPE_PRIME_BIG + 1
    }

    override fun getItemCount(): Int {
        return if (topNewsList == null) 0 else topNewsList!!.size
    }


    /**
     * type "lb" is checked before template, so an item with type "LB" and template "News" still
     * becomes a live blog row; all comparisons ignore case. A prime or prime plus "News" item with
     * big images enabled gets VIEW_TYPE_PRIME_BIG, without big images VIEW_TYPE_PRIME; unknown
     * templates and a null item fall back to VIEW_TYPE_NEWS.
     */
    override fun getItemViewType(position: Int): Int {
        val data: NewsItemNew?
        data = topNewsList?.get(position)
        if(data == null) return VIEW_TYPE_NEWS

        return when {
            "lb".equals(data.type, true) -> {
                VIEW_TYPE_LIVEBLOG
            }
            "News".equals(data.template, true) -> {
                when {
                    data.isPrimePlusArticle || data.isPrimeArticle ->
                        if (data.isBigImageEnabled)
                            VIEW_TYPE_PRIME_BIG
                        else
                            VIEW_TYPE_PRIME
                    else -> VIEW_TYPE_NEWS
                }
            }
            "TopNewsPlaceHolder".equals(data.template, true) -> {
                VIEW_TYPE_PLACEHOLDER
            }
            else -> VIEW_TYPE_NEWS
        }
    }

    /**
     * PlaceHolderVH has no branch here, so placeholder rows are shown with the layout's own
     * content and no data.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is PrimeBigImageVH) {
            holder.setData(topNewsList?.get(position), position)
        } else if(holder is PrimeVH) {
            holder.setData(topNewsList?.get(position), position)
        } else if(holder is NewsItemVH) {
            holder.setData(topNewsList?.get(position), position)
        } else if(holder is LiveBlogVH) {
            holder.setData(topNewsList?.get(position), position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Each holder casts this binding to the class generated for one layout, so getLayoutId and
        // this when must pick the same layout for a view type or creation throws
        // ClassCastException.
        val binding: ViewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), getLayoutId(viewType), parent, false)
        return when (viewType) {
            VIEW_TYPE_PLACEHOLDER -> {
                PlaceHolderVH(binding)
            }
            VIEW_TYPE_LIVEBLOG -> {
                LiveBlogVH(binding)
            }
            VIEW_TYPE_NEWS -> {
                NewsItemVH(binding)
            }
            VIEW_TYPE_PRIME_BIG -> {
                PrimeBigImageVH(binding)
            }
            VIEW_TYPE_PRIME -> {
                PrimeVH(binding)
            }
            else -> NewsItemVH(binding)
        }
    }

    /**
     * The default layout serves VIEW_TYPE_NEWS and any unknown type, matching the else branch that
     * builds NewsItemVH.
     */
    private fun getLayoutId(viewType: Int): Int {
        var layoutId = R.layout.view_item_top_news
        when (viewType) {
            VIEW_TYPE_PLACEHOLDER -> layoutId = R.layout.top_news_placeholder_item_view
            VIEW_TYPE_LIVEBLOG -> layoutId = R.layout.view_item_top_news_live_blog
            VIEW_TYPE_PRIME_BIG -> layoutId = R.layout.view_item_top_news_prime_big_image
            VIEW_TYPE_PRIME -> layoutId = R.layout.view_item_top_news_prime
        }

        return layoutId
    }

    class PlaceHolderVH(dataBinding: ViewDataBinding) : RecyclerView.ViewHolder(dataBinding.root)

    /**
     * Nested rather than inner, so it cannot reach adapter state; its click does not go through
     * onStoryItemClick.
     */
    class LiveBlogVH(dataBinding: ViewDataBinding) : RecyclerView.ViewHolder(dataBinding.root) {
        private val binding : ViewItemTopNewsLiveBlogBinding
        init {
            binding = dataBinding as ViewItemTopNewsLiveBlogBinding
        }

        fun setData(data: NewsItemNew?, position: Int) {
            data.let {
                // A null item returns from setData without touching the views, so a recycled row
                // keeps its previous text.
                it?:return
                val context = itemView.context

                // With hl null and title "Markets open" the text is "LIVE BLOG : Markets open";
                // the label has 9 characters, so the styled range 0 to 11 covers "LIVE BLOG :" and
                // leaves the title plain.
                val liveBlogLabel = (it.hl ?: "Live Blog").uppercase(Locale.getDefault())
                val title = liveBlogLabel + " : " + it.title
                val liveSpan = SpannableStringBuilder(title)
                val colorSpan = ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_red))
                val typeFaceSpan = getSemiBoldSpan(context)
                // AbsoluteSizeSpan takes pixels here, so 12dp is converted for the current screen
                // density first.
                val fontSize = Utils.convertDpToPixelInt(12F, context)
                val sizeSpan = AbsoluteSizeSpan(fontSize)
                // Styled range covers the label plus the following " :"
                liveSpan.setSpan(colorSpan, 0, liveBlogLabel.length + 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                liveSpan.setSpan(typeFaceSpan, 0, liveBlogLabel.length + 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                liveSpan.setSpan(sizeSpan, 0, liveBlogLabel.length + 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

                binding.titleTV.text = liveSpan
                // Live blogs open their wu url in a custom tab rather than the in-app story page.
                binding.root.setOnClickListener { v ->
                        Utils.openChromeCustomTabs(context, it.wu)
                }
            }
        }
    }

    /**
     * Inner so the click listener can call the adapter's onStoryItemClick with the adapter's list.
     */
    inner class PrimeBigImageVH(dataBinding: ViewDataBinding) : RecyclerView.ViewHolder(dataBinding.root) {
        private val binding: ViewItemTopNewsPrimeBigImageBinding

        init {
            binding = dataBinding as ViewItemTopNewsPrimeBigImageBinding
        }

        fun setData(data: NewsItemNew?, position: Int) {
            data.let {
                it?:return
                val TXT_SPACE = " \u2022 "
                // The separator sits inside the else branch, so it is added only when both minRead
                // and bl are non-empty. For example, "5 mins read" with bl "Staff" gives "5 mins
                // read • By Staff", an empty minRead gives "By Staff", and an empty bl gives "5
                // mins read".
                val title = if (TextUtils.isEmpty(it.minRead)) "" else it.minRead + if (TextUtils.isEmpty(it.bl)) "" else TXT_SPACE
                val authorNameTxt = "By "
                val authorName = if (TextUtils.isEmpty(it.bl)) "" else authorNameTxt + it.bl
                // These are layout variables, so how the line, headline and image render is
                // decided by the bound layout.
                binding.minsRead = title + authorName
                binding.headline = it.hl
                binding.imageUrl = it.im
                binding.root.setOnClickListener { v -> onStoryItemClick(binding.root, data) }
            }
        }
    }

    inner class PrimeVH(dataBinding: ViewDataBinding) : RecyclerView.ViewHolder(dataBinding.root) {
        private val binding: ViewItemTopNewsPrimeBinding

        init {
            binding = dataBinding as ViewItemTopNewsPrimeBinding
        }

        fun setData(data: NewsItemNew?, position: Int) {
            data.let {
                it?:return
                val TXT_SPACE = " \u2022 "
                // Same text building as PrimeBigImageVH; only the layout and binding class differ.
                val title = if (TextUtils.isEmpty(it.minRead)) "" else it.minRead + if (TextUtils.isEmpty(it.bl)) "" else TXT_SPACE
                val authorNameTxt = "By "
                val authorName = if (TextUtils.isEmpty(it.bl)) "" else authorNameTxt + it.bl
                binding.minsRead = title + authorName
                binding.headline = it.hl
                binding.imageUrl = it.im
                binding.root.setOnClickListener { v -> onStoryItemClick(binding.root, data) }
            }
        }
    }

    /**
     * Plain news rows bind only headline and image, with no read time or author line.
     */
    inner class NewsItemVH(dataBinding: ViewDataBinding) : RecyclerView.ViewHolder(dataBinding.root) {
        private val binding: ViewItemTopNewsBinding

        init {
            binding = dataBinding as ViewItemTopNewsBinding
        }

        fun setData(data: NewsItemNew?, position: Int) {
            data.let {
                it ?: return
                binding.headline = it.hl
                binding.imageUrl = it.im
                binding.root.setOnClickListener { v -> onStoryItemClick(binding.root, data) }
            }
        }
    }


    /**
     * Does nothing when data is null. Every item in the current list whose template is "News"
     * (ignoring case), prime ones included, is stored as the clicked item's newsCollection, and
     * live blogs and placeholders are left out.
     */
    fun onStoryItemClick(view: View, data: NewsItemNew?) {

        val fragment = NewStoryPageFragment()
        if(data != null) {
            val newsList: ArrayList<NewsItemNew> = ArrayList<NewsItemNew>()
            // With a null or empty list the clicked item's existing newsCollection is left as it
            // was.
            if(topNewsList?.size?:0 > 0) {
                topNewsList?.let {
                    it.forEach { newsItem ->
                        if ("News".equals(newsItem.template, true)) {
                            newsList.add(newsItem)
                        }
                    }
                    data.newsCollection = newsList
                }

            }
            fragment.navigationControl = navigationControl
            fragment.clickedNewsItemId = data.id
            fragment.setNewsItem(data, false)
            // isPrimeArticle is tested first, so an item with both flags sets only
            // clickedItemPrime.
            if(data.isPrimeArticle) {
                fragment.clickedItemPrime = true
            }else if(data.isPrimePlusArticle) {
                fragment.clickedItemPrimePlus = true
            }
            // The event is sent before the fragment change. The row's context must be a
            // BaseActivity, or the cast below throws.
            setGA(data)
            (view.context as BaseActivity).changeFragment(fragment)
        }
    }

    /**
     * Tracks only when mContext is a FragmentContainerActivity whose current fragment is a
     * HomeFragmentNew; in every other case nothing is sent.
     */
    private fun setGA(data: NewsItemNew?) {
        val dimension = HashMap<Int, String?>()
        var gaCategory = "Home"
        var gaData: String? = null

        val activity = if (mContext is FragmentContainerActivity) mContext as FragmentContainerActivity else null
        val fragment = activity?.currentFragment
        if (fragment != null && fragment is HomeFragmentNew) {
            val homeFragment = fragment
            // The "Home" default is replaced by the fragment's category whenever an event is
            // actually sent.
            gaCategory = homeFragment.gaCategory
            gaData = data?.ga
            val mapGaDimension = homeFragment.mapGaDimension
            // The fragment's own dimension map is passed in and then sent with the event, so
            // whatever this call puts into it goes out with the click.
            GADimensions.setNewsClickGADimension(mapGaDimension, data)
            var section = data?.gaSectionName
            // Falls back to the parent section when gaSectionName is empty. With an empty
            // gaSectionName and parent "Markets" the action is "Markets Click", and with both
            // empty it is just "Click".
            if (TextUtils.isEmpty(section) && !TextUtils.isEmpty(data?.parentSectionName)) {
                section = data?.parentSectionName
            }
            val gaAction = if (!TextUtils.isEmpty(section)) "$section Click" else "Click"
            AnalyticsTracker.getInstance().trackEventsForGaAndSeldeLix(gaCategory, gaAction, gaData, mapGaDimension)
        }
    }
}
