/*
 * Supplies a fixed loading-tile layout shown while benchmark data is awaited. It binds no data, so
 * both the holder path and the view path only inflate that layout.
 */
package com.et.market.views.itemviews

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.et.market.R
import com.et.market.views.BaseViewHolder

class HomeBenchmarkPlaceholderItem(context: Context?) : BaseItemViewNew(context) {
    private val mLayoutId = R.layout.home_benchmark_placeholder_item

    inner class ThisViewHolder(view: View) : BaseViewHolder() {
    }

    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder? {
        val customViewHolder: CustomViewHolder = getViewHolder(mLayoutId, parent) as CustomViewHolder
        return customViewHolder
    }

    override fun onGetViewCalled(
        convertView: View?,
        parent: ViewGroup?,
        o: Any?,
        isGrid: Boolean?
    ): View? {
        var convertView = convertView
        // A recycled view is returned unchanged, since nothing on this tile differs between
        // positions.
        if (convertView == null) {
            convertView = super.getNewView(mLayoutId, parent)
        }
        return convertView!!
    }
}
