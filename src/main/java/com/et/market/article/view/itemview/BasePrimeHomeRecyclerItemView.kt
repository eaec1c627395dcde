/*
 * Base for prime home list items that makes a whole NewsItemNew row clickable, sending taps to
 * newsClickListener with the item stored as the root view's tag.
 */
package com.et.market.article.view.itemview

import android.content.Context
import com.et.market.interfaces.NewsClickListener
import com.et.market.models.NewsItemNew
import com.et.market.views.itemviews.BaseRecyclerItemView

abstract class BasePrimeHomeRecyclerItemView : BaseRecyclerItemView {
    lateinit var newsClickListener: NewsClickListener

    constructor(context: Context?) : super(context) {

    }

    /**
     * newsClickListener is lateinit and must be assigned before a NewsItemNew is bound, and
     * objects of any other type are ignored.
     */
    override fun setViewData(`object`: Any?, holder: ThisViewHolder?) {
        if (`object` is NewsItemNew) {
            holder!!.getBinding().getRoot()
                .setOnClickListener(newsClickListener)
            holder.getBinding().getRoot().setTag(`object`)
        }

    }

}
