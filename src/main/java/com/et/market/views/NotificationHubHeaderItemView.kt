/*
 * Renders the header row of the notification hub as a single text message. onCreateHolder builds a
 * ThisViewHolder and stores it in the item view's tag under R.id.noti_hub_header_item.
 * onGetViewCalled later reads that tag back to set the text, so the row it receives must have come
 * through onCreateHolder.
 */
package com.et.market.views

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.et.market.R
import com.et.market.util.Utils
import com.et.market.views.itemviews.BaseItemViewNew

class NotificationHubHeaderItemView(context: Context) : BaseItemViewNew(context) {
    private var mViewHolder: ThisViewHolder? = null
    private val mLayoutId: Int


    init {
        mLayoutId = R.layout.noti_hub_header_item
    }

    override fun onGetViewCalled(convertView: View?, parent: ViewGroup?, businessObject: Any?, isSelected: Boolean?): View? {
        var rowView: View? = convertView
        if (rowView == null) {
            rowView = super.getNewView(mLayoutId, parent)
        }
        mViewHolder = rowView!!.getTag(R.id.noti_hub_header_item) as ThisViewHolder
        // The object is treated as a String, and the text is set only when it is non-null and
        // non-empty, so an empty message leaves a reused row's previous text.
        if (businessObject != null && !TextUtils.isEmpty(businessObject as String?)) {
            mViewHolder!!.message.text = businessObject
        }
        return rowView
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder = getViewHolder(mLayoutId, parent) as BaseItemViewNew.CustomViewHolder
        val viewHolder = ThisViewHolder(holder.itemView)
        holder.itemView.setTag(R.id.noti_hub_header_item, viewHolder)
        return holder
    }

    private inner class ThisViewHolder internal constructor(view: View?) : BaseViewHolder() {

        var message: TextView

        init {
            message = view!!.findViewById<View>(R.id.tv_message) as TextView
            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_SEMIBOLD, message)
        }

    }
}
