/*
 * Builds the header of an article story: headline, section labels, an optionally coloured
 * headline, and then either a market-expert block or a swipeable media pager. setViewData binds
 * the item's fields and, when no market expert is set, calls handleImage, which merges related
 * videos, embedded slideshow images and the lead image into one list and adds a pager with an
 * indicator to the image layout. Each page is inflated on demand by getStoryImage, which picks the
 * play, slideshow or zoom overlay from the entry type and tags the share button with a URL and the
 * type. The caption under the pager follows the selected page, and getImageBitmap reads the first
 * page's image drawable so it can be shared.
 */
package com.et.market.article.view.itemview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.text.Html
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.text.PrecomputedTextCompat
import androidx.core.widget.TextViewCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.viewpager.widget.ViewPager

import com.bumptech.glide.load.resource.gif.GifDrawable
import com.et.market.R
import com.et.market.article.interfaces.OnShareImageBitmapListener
import com.et.market.databinding.ViewItemStoryHeaderBinding
import com.et.market.databinding.ViewStoryImageNewBinding
import com.et.market.library.controls.CustomViewPager
import com.et.market.library.controls.IndicatingViewPager
import com.et.market.models.NewsItemNew
import com.et.market.models.RelatedVideos
import com.et.market.views.itemviews.BaseRecyclerItemView

/**
 * Implementing OnShareImageBitmapListener lets share flows pull the header image through
 * getLeadImageBitmap.
 */
class StoryHeaderItemView : BaseStoryItemView, OnShareImageBitmapListener {
    /**
     * Assigned in setViewData from the view holder; handleImage and getImageBitmap read it, so
     * they must run only after setViewData has set it.
     */
    lateinit var binding: ViewItemStoryHeaderBinding
    private fun getStoryImage(
        relatedVideos: RelatedVideos,
        newsItem: NewsItemNew?
    ): View {
        // A fresh page view is inflated with no parent for each entry; the pager attaches it.
        val mViewImageNewBinding = DataBindingUtil
            .inflate<ViewDataBinding>(
                mInflater,
                R.layout.view_story_image_new, null, false
            ) as ViewStoryImageNewBinding
        val root = mViewImageNewBinding.root
        val imageButton = root.findViewById<ImageView>(R.id.iv_share)
        imageButton.setOnClickListener(this)
        imageButton.bringToFront()
        val imageVieoPlayorZoom = root.findViewById<ImageView>(R.id.imageZoom)
        val slideshowTextView = root.findViewById<AppCompatTextView>(R.id.slideshowTitle)
        // The type match ignores case. "video" and "slideshow" entries tag the share button with
        // detailFeed, while any other type, such as "image" for the lead image, tags it with thumb
        // and hides the overlay icon.
        if ("video".equals(relatedVideos.type, true)) {
            imageVieoPlayorZoom.setImageResource(R.drawable.ic_video_play_story_header)
            slideshowTextView.visibility = View.GONE
            imageVieoPlayorZoom.visibility = View.VISIBLE
            imageButton.setTag(R.string.url_type, relatedVideos.detailFeed)

        } else if ("slideshow".equals(relatedVideos.type, true)) {

            imageVieoPlayorZoom.setImageResource(R.drawable.ic_slide_show_white)
            slideshowTextView.visibility = View.VISIBLE
            imageVieoPlayorZoom.visibility = View.VISIBLE
            imageButton.setTag(R.string.url_type, relatedVideos.detailFeed)
        } else {
            imageVieoPlayorZoom.setImageResource(R.drawable.ic_zoom_in)
            slideshowTextView.visibility = View.GONE
            imageVieoPlayorZoom.visibility = View.GONE
            imageButton.setTag(R.string.url_type, relatedVideos.thumb)
        }
        // The type tag travels with the url_type tag, so this view's click handler for the share
        // button can tell which kind of media it is sharing.
        imageButton.setTag(R.string.type, relatedVideos.type)
        // The slide name is converted from HTML and laid out through PrecomputedTextCompat using
        // the title view's own text metrics. An empty name hides the title, even for a slideshow
        // entry whose title was just made visible.
        if (!TextUtils.isEmpty(relatedVideos.slidename)) {
            slideshowTextView.setTextFuture(
                PrecomputedTextCompat.getTextFuture(
                    Html.fromHtml(relatedVideos.slidename),
                    TextViewCompat.getTextMetricsParams(slideshowTextView), null
                )
            )
        } else {
            slideshowTextView.visibility = View.GONE
        }
        mViewImageNewBinding.imageURL = relatedVideos.thumb
        mViewImageNewBinding.storyItemClickListener = storyItemClickListener
        mViewImageNewBinding.relatedVideo = relatedVideos
        // newsItem is non-null whenever a page exists, because handleImage fills the list only
        // when the item is non-null.
        mViewImageNewBinding.agency = newsItem!!.imAg
        // A tap on the image reports this header and the page's own entry to
        // storyItemClickListener.
        mViewImageNewBinding.imgView.setOnClickListener {
            storyItemClickListener.onHeaderItemClick(
                this@StoryHeaderItemView,
                relatedVideos
            )
        }

        return root
    }

    private fun handleImage(newsItem: NewsItemNew?) {
        val mImagePagerLayout = binding.imagePagerLayout
        // A child already present means the pager was built on an earlier bind of this view;
        // returning here stops a second pager from being stacked on top of it.
        if (mImagePagerLayout.childCount != 0)
            return
        val mScrollingPagerIndicator = CustomViewPager(mContext)
        val relatedVideosList: java.util.ArrayList<RelatedVideos> = java.util.ArrayList()
        // The list order is related videos, then embedded slides, then the lead image. For
        // example, 2 videos, 3 slides and a lead image give 6 pages, with the first video at index
        // 0 and the lead image at index 5.
        if (newsItem != null) {
            //Related video
            if (newsItem.relatedVideos != null && newsItem.relatedVideos.size > 0) {
                relatedVideosList.addAll(newsItem.relatedVideos)
            }

            //Embedded Slideshow
            if (newsItem.embedSlide != null && newsItem.embedSlide.embedSlideImages != null
                && newsItem.embedSlide.embedSlideImages.size > 0) {
                // Null slide entries are skipped. Each other entry becomes a "slideshow" entry
                // that carries its slide URL and slide name.
                newsItem.embedSlide.embedSlideImages.forEach { embededImage ->
                    if (embededImage != null) {
                        val relatedVideo = RelatedVideos()
                        relatedVideo.thumb = embededImage.imageUrl
                        relatedVideo.type = "slideshow"
                        relatedVideo.headline = embededImage.headline
                        relatedVideo.videoCaption = embededImage.caption
                        relatedVideo.detailFeed = embededImage.slideUrl
                        relatedVideo.slidename = embededImage.slideName
                        relatedVideosList.add(relatedVideo)
                    }
                }
            }

            //lead Image
            if (!TextUtils.isEmpty(newsItem.im)) {
                // The lead image is added unless noim equals "1" (compared ignoring case); an
                // empty noim counts as showing the image.
                if (TextUtils.isEmpty(newsItem.noim) || !"1".equals(newsItem.noim, true)) {
                    val relatedVideo: RelatedVideos = RelatedVideos()
                    relatedVideo.thumb = newsItem.im
                    relatedVideo.videoCaption = newsItem.caption
                    relatedVideo.type = "image"
                    relatedVideosList.add(relatedVideo)
                }
            }
        }



        if (relatedVideosList.size > 0) {
            // The pager gets only the page count and a factory that builds each page from the list
            // entry at its position.
            mScrollingPagerIndicator.setAdapterParams(relatedVideosList.size, { position, v -> getStoryImage(relatedVideosList[position], newsItem) })
            mScrollingPagerIndicator.setFullScreenWidthAspectRatio(1.38F)
            val indicatingViewPager = IndicatingViewPager(mContext)
            indicatingViewPager.setRadius(10)
            indicatingViewPager.setViewPager(mScrollingPagerIndicator)
            mImagePagerLayout.addView(indicatingViewPager)
            // The first caption comes from entry 0, which is the page the pager opens on; the HTML
            // is reduced to plain text.
            if (!TextUtils.isEmpty(relatedVideosList[0]!!.videoCaption)) {
                binding.storyCaption = Html.fromHtml(relatedVideosList[0]!!.videoCaption).toString()
                binding.storyCaptionStatus = true
            } else {
                binding.storyCaptionStatus = false
            }
            binding.executePendingBindings()

            // The caption follows each newly selected page, and the position is passed on to the
            // indicator so its dots track swipes.
            mScrollingPagerIndicator.setOnPageChangeListener(
                object : ViewPager.OnPageChangeListener {
                    override fun onPageScrolled(
                        position: Int,
                        positionOffset: Float, positionOffsetPixels: Int
                    ) {

                    }

                    override fun onPageSelected(position: Int) {

                        if (!TextUtils.isEmpty(relatedVideosList[position]!!.videoCaption)) {
                            if (!TextUtils.isEmpty(relatedVideosList[position]!!.videoCaption)) {
                                binding.storyCaption =
                                    Html.fromHtml(relatedVideosList[position]!!.videoCaption).toString()
                                binding.storyCaptionStatus = true
                            }
                        } else {
                            binding.storyCaptionStatus = false
                        }
                        binding.executePendingBindings()
                        indicatingViewPager.onIndicatorPageChangeListener(position)
                    }

                    override fun onPageScrollStateChanged(state: Int) {}
                })


        } else {
            // With no media, the caption is hidden, overriding the visible caption status that
            // setViewData set before calling handleImage.
            binding.storyCaptionStatus = false
            binding.executePendingBindings()

        }
    }

    /**
     * Walks the hierarchy that handleImage builds: image layout, then IndicatingViewPager, then
     * its first child CustomViewPager, then that pager's first child RelativeLayout, then imgView.
     * It returns the bitmap of a BitmapDrawable or the first frame of a GIF, and null when there
     * is no pager or the drawable is of another type.
     */
    fun getImageBitmap(): Bitmap? {
        val mImagePagerLayout = binding.imagePagerLayout
        if (mImagePagerLayout.childCount > 0) {
            val child = mImagePagerLayout.getChildAt(0)
            if (child is IndicatingViewPager) {
                val scrollingPagerIndicator = child.getChildAt(0) as CustomViewPager
                val relativeLayout = scrollingPagerIndicator.getChildAt(0) as RelativeLayout
                val imgView = relativeLayout.findViewById<ImageView>(R.id.imgView)


                if (imgView.getDrawable() is BitmapDrawable) {
                    return (imgView.getDrawable() as BitmapDrawable).bitmap
                } else if (imgView.getDrawable() is GifDrawable) {
                    return (imgView.getDrawable() as GifDrawable).firstFrame
                }
            }

        }
        return null
    }


    /**
     * Satisfies OnShareImageBitmapListener by delegating to getImageBitmap.
     */
    override fun getLeadImageBitmap(): Bitmap {
        return getImageBitmap()!!

    }


    constructor(context: Context, newsItem1: NewsItemNew) : super(context, newsItem1)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override fun getLayoutId(): Int {
        return R.layout.view_item_story_header
    }

    override fun isMultiTypedItem(): Boolean {
        return true
    }


    protected override fun setViewData(
        businessObject: Any,
        thisViewHolder: BaseRecyclerItemView.ThisViewHolder
    ) {

        // The incoming object replaces the newsItem field, and the holder's binding is kept for
        // later calls to handleImage and getImageBitmap.
        newsItem = businessObject as NewsItemNew
        val viewDataBinding: ViewDataBinding = thisViewHolder.binding
        binding = viewDataBinding as ViewItemStoryHeaderBinding
        binding.setStoryHeadline(newsItem!!.hl)
        // The caption starts as the item's own caption; handleImage may then replace it with a
        // page caption or hide it.
        binding.storyCaptionStatus = true
        binding.setStoryCaption(newsItem!!.caption)
        binding.storySection1 = newsItem!!.sectionName
        binding.storySection2 = newsItem!!.adv_text
        binding.bwdr = newsItem!!.bwdr

        if (!TextUtils.isEmpty(newsItem!!.clr))
            // clr is stored without the leading '#', so "FF0000" becomes "#FF0000".
            // Color.parseColor throws IllegalArgumentException on a string it cannot parse.
            binding.bwdrHeadline.setTextColor(Color.parseColor("#" + newsItem!!.clr))

        // When a market expert is present, no pager is built; the caption is hidden and the expert
        // is bound instead.
        if (newsItem!!.marketExpert == null) {
            handleImage(newsItem)
        } else {
            binding.setStoryCaptionStatus(false)
            binding.setMarketExpert(newsItem!!.marketExpert)
        }
        // Applies the pending binding values now instead of waiting for the next frame.
        binding.executePendingBindings()
    }


}
