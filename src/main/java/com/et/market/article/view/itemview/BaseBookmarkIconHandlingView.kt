/*
 * Adds bookmark icon handling to home list item views. A shared click listener toggles an
 * article's saved state through BookmarkManager, and helper members choose the icon image and its
 * visibility. The listener acts only for users who are both subscribed and logged in. On success
 * handleBookmarkClick swaps the icon and shows a snackbar, and on failure it shows a connectivity
 * or generic error, so the inherited mContext must be a BaseActivity.
 */
package com.et.market.article.view.itemview

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import com.et.market.R
import com.et.market.activities.BaseActivity
import com.et.market.helper.PrimeHelper
import com.et.market.managers.BookmarkManager
import com.et.market.models.NewsItemNew
import com.et.market.util.Utils
import com.et.market.views.itemviews.BaseItemViewNew
import com.et.market.views.itemviews.BookmarkNewsItemView

abstract class BaseBookmarkIconHandlingView : BasePrimeHomeRecyclerItemView {
    private var mContext1: Context

    constructor(mContext1: Context) : super(mContext1) {
        this.mContext1 = mContext1
    }

    /**
     * Taps from users who are not subscribed or not logged in do nothing, and offline taps show a
     * toast and leave the bookmark unchanged. The clicked view must be an ImageView whose tag is a
     * NewsItemNew, or the casts throw.
     */
    val bookmarkClickListener: View.OnClickListener = View.OnClickListener {
        if( (PrimeHelper.getInstance().isUserSubscribed() && PrimeHelper.getInstance().isUserLoggedin())  ){
            if (Utils.hasInternetAccess(context)) {
                val nin = it.tag as NewsItemNew
                this.handleBookmarkClick(it as ImageView, nin)
            } else {
                Toast.makeText(context, context.getString(R.string.no_internet_connection), Toast.LENGTH_SHORT).show()
            }
        }
    }


    /**
     * Toggles from the stored state: an unsaved item is added and gets the selected icon, and a
     * saved one is deleted and gets the normal icon. The icon changes only when BookmarkManager
     * reports success.
     */
    private fun handleBookmarkClick(view: ImageView, nin: NewsItemNew) {
        var isSuccessBookmarkAction = false;
        if (!BookmarkManager.getInstance().isBookmarked(nin)) {
            if (BookmarkManager.getInstance().addBookmark(nin)) {
                isSuccessBookmarkAction = true
                (mContext as BaseActivity).showSnackBar("Article saved for later")
                view.setImageResource(bookmarkSelectedIcon);
            }
        } else  {
            if(BookmarkManager.getInstance().deleteBookmark(nin)) {
                isSuccessBookmarkAction = true
                view.setImageResource(bookmarkNormalIcon)
                (mContext as BaseActivity).showSnackBar("Article removed from bookmarks")
            }
        }
        // Reached only when the add or delete failed, and connectivity is checked again to choose
        // between the no-connection message and the generic error.
        if (!isSuccessBookmarkAction) {
            val msg = if (!Utils.hasInternetAccess(mContext)) {
                mContext.getString(R.string.no_internet_connection_found)
            } else mContext.getString(R.string.someting_went_wrong)
            (mContext as BaseActivity).showSnackBar(msg)
        }
    }


    /**
     * Used when binding, so the icon matches the stored state before any click.
     */
    fun getBookmarkIconResource(newsItem: NewsItemNew): Int {
        return if (BookmarkManager.getInstance().isBookmarked(newsItem))  {
            bookmarkSelectedIcon
        } else {
            bookmarkNormalIcon
        }
    }

    val bookmarkNormalIcon: Int
        get() = R.drawable.ic_bookmark_card

    val bookmarkSelectedIcon: Int
        get() = R.drawable.ic_bookmark_card_selected

    /**
     * Sets only visibility. A BookmarkNewsItemView always shows the icon, and other views show it
     * only to subscribed, logged-in users. INVISIBLE keeps the icon's layout space.
     */
    fun observeBookmarksLiveData(bookmarkIv: ImageView) {
        if (showBookmarkIcon()) {
            if(this is BookmarkNewsItemView){
                bookmarkIv.visibility = View.VISIBLE
            }else if( (PrimeHelper.getInstance().isUserSubscribed() && PrimeHelper.getInstance().isUserLoggedin())   ){
                bookmarkIv.visibility = View.VISIBLE
            }else
            bookmarkIv.visibility = View.INVISIBLE
        } else {
            bookmarkIv.visibility = View.INVISIBLE
        }
    }

    /**
     * Uses an identity comparison, so lists of the ET type hide the icon, and subclasses may
     * override this.
     */
    open fun showBookmarkIcon(): Boolean {
        return listType !== BaseItemViewNew.LIST_TYPE.ET
    }

}
