/*
 * Binds each NewsItemNew of one pager page into the prime widget item layout through data binding.
 * Each binding gets the shared click listener, the item, and a GaModel for analytics. Every bound
 * item receives the full widget list as its news collection. GA labels number items across pages
 * from pagerPosition, counting two items per page. The bookmark helpers toggle state in
 * BookmarkManager and report the outcome through the hosting BaseActivity's snackbar.
 */
package com.et.market.article.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.et.market.R
import com.et.market.activities.BaseActivity
import com.et.market.analytics.GaModel
import com.et.market.article.listener.StoryItemClickListener
import com.et.market.databinding.ViewItemStoryPrimeWidgetPagerItemBinding
import com.et.market.managers.BookmarkManager
import com.et.market.models.NewsItemNew
import com.et.market.util.Utils

/**
 * primeWidgetModels holds only this page's items, while totalWidgetModels holds the whole widget
 * and becomes each item's collection. pagerPosition is the page index used in GA labels.
 */
class PrimeWidgetSingleItemAdapter(
    private val primeWidgetModels: ArrayList<NewsItemNew>,
    storyItemClickListener: StoryItemClickListener,
    gaDimensions: Map<Int, String>,
    private val totalWidgetModels: ArrayList<NewsItemNew>,
    private val pagerPosition : Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val clickListener : StoryItemClickListener = storyItemClickListener
    private val gaDimensionValue : Map<Int, String>  = gaDimensions

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater: LayoutInflater = LayoutInflater.from(parent.context)
        val binding: ViewDataBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.view_item_story_prime_widget_pager_item,
            parent,
            false
        )
        return PrimeWidgetSingleItemAdapterVH(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        setData(
            holder as PrimeWidgetSingleItemAdapterVH,
            primeWidgetModels[position],
            position
        )
    }

    override fun getItemCount(): Int {
        // Returns the list size; the branch yields 0 only when the list is already empty.
        return if (primeWidgetModels.size > 0) primeWidgetModels.size else 0
    }

    class PrimeWidgetSingleItemAdapterVH(binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {
        val binding: ViewDataBinding = binding
    }

    /**
     * Picks the filled bookmark icon when BookmarkManager already holds the item, otherwise the
     * outline icon.
     */
    private fun getImageSource(nin: NewsItemNew): Int {
        return if (BookmarkManager.getInstance().isBookmarked(nin)) {
            R.drawable.ic_bookmark_card_selected
        } else R.drawable.ic_bookmark_card
    }

    /**
     * Adds the bookmark when it is absent and deletes it when it is present. On success it swaps
     * the icon and shows a confirmation. The view's context is cast to BaseActivity, so the view
     * must sit inside one or the cast throws.
     */
    private fun handleBookmarkClick(view: ImageView, nin: NewsItemNew) {
        var isSuccess = true

        if (!BookmarkManager.getInstance().isBookmarked(nin)) {
            isSuccess = BookmarkManager.getInstance().addBookmark(nin)
            if (isSuccess) {
                (view.context as BaseActivity).showSnackBar("Article saved for later")
                view.setImageResource(R.drawable.ic_bookmark_card_selected)
            }
        } else {
            isSuccess = BookmarkManager.getInstance().deleteBookmark(nin)
            if (isSuccess) {
                view.setImageResource(R.drawable.ic_bookmark_card)
                (view.context as BaseActivity).showSnackBar("Article removed from bookmarks")
            }
        }
        // Either operation reported failure; the message tells a missing connection apart from a
        // generic error.
        if (!isSuccess) {
            var message: String
            message = if (!Utils.hasInternetAccess(view.context)) {
                view.context.getString(R.string.no_internet_connection_found)
            } else {
                view.context.getString(R.string.someting_went_wrong)
            }

            (view.context as BaseActivity).showSnackBar(message);
        }
    }

    /**
     * Sets the listener first, then the item with its collection, then a GA object built from the
     * item's ga string. The holder's binding is cast to the prime widget binding type, which
     * matches the layout inflated in onCreateViewHolder.
     */
    fun setData(viewHolder : PrimeWidgetSingleItemAdapterVH, primeWidgetModel: NewsItemNew, position : Int){
        primeWidgetModel?.let {
            val binding: ViewItemStoryPrimeWidgetPagerItemBinding =
                viewHolder.binding as ViewItemStoryPrimeWidgetPagerItemBinding
            binding.setClickListener(clickListener)
            // tempList is the same list object, not a copy, so every item on every page shares
            // totalWidgetModels as its collection.
            var tempList = totalWidgetModels
            primeWidgetModel.setNewsCollection(tempList)
            binding.setNewsItem(primeWidgetModel)
            binding.setGaObj(getGaObj(getGaLabel(position,primeWidgetModel.ga)))
        }
    }

    /**
     * Builds a 1-based overall position followed by the ga URL. For example, indexPosition 1 on
     * pagerPosition 2 gives 1 + 4 + 1 = 6, producing "6 - <gaUrl>".
     */
    fun getGaLabel(indexPosition: Int, gaUrl: String): String {
        val baseGaLabel = "${indexPosition + (pagerPosition * 2) + 1} - $gaUrl"
        return baseGaLabel
    }

    /**
     * Builds a fresh GaModel on every bind with a fixed category and action. Only the label
     * varies, and the same dimensions map is attached each time.
     */
    fun getGaObj(gaLabel: String): GaModel {
        val gaObj = GaModel()
        gaObj.setGaCategory("Prime Distribution - Main Android")
        gaObj.setGaAction("Clicks - Article End - Articleshow")
        gaObj.setGaLabel(gaLabel)
        gaObj.setGaDimension(gaDimensionValue)
        return gaObj
    }


}
