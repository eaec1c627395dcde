/*
 * Renders one notification-hub entry: an optional image, a headline, a synopsis and a relative or
 * absolute time, plus a tap action and an overflow share popup. onGetViewCalled fetches the
 * ThisViewHolder from the R.id.view_item_notification_hub_id tag and tags the row and its option
 * icon with the bound model. setViewData then attaches the listeners and fills the views through
 * updateData. The listeners read the item back from the clicked view's tag, so each tap acts on
 * the item currently bound to that recycled row. A row tap logs an analytics event and opens
 * either the deep link or the web URL, while the option icon opens a popup whose share entry logs
 * and shares the item.
 */
package com.et.market.views.itemviews

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.et.market.R
import com.et.market.managers.CustomImageViewNew
import com.et.market.managers.DeepLinkingManagerNew
import com.et.market.managers.GoogleAnalyticsManager
import com.et.market.managers.ShareManager
import com.et.market.models.BusinessObjectNew
import com.et.market.models.NotificationHubModel
import com.et.market.util.Utils
import com.et.market.views.BaseViewHolder

import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class NotificationHubItemView(context: Context) : BaseItemViewNew(context),View.OnClickListener {

    private val mLayoutId: Int = R.layout.view_item_notification_hub

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder = getViewHolder(mLayoutId, parent) as BaseItemViewNew.CustomViewHolder
        val viewHolder = ThisViewHolder(holder.itemView)
        holder.itemView.setTag(R.id.view_item_notification_hub_id, viewHolder)
        return holder
    }

    override fun onGetViewCalled(convertView: View?, parent: ViewGroup?, `object`: Any?, isRotated: Boolean?): View? {
        var v = convertView
        if(null == v) {
            v = super.getNewView(mLayoutId, parent)
        }

        // These are a non-null assertion and hard casts: the view must already carry the holder
        // tag set in onCreateHolder, and the object must be a BusinessObjectNew, or this throws.
        val viewHolder = v!!.getTag(R.id.view_item_notification_hub_id) as ThisViewHolder
        val model: BusinessObjectNew = `object` as BusinessObjectNew
        super.getPopulatedView(v, parent, model)

        // The click listeners in setViewData read these tags back; they are set before
        // setViewData, so the first tap already finds the current item.
        v.tag = model
        viewHolder.mOptions.tag = model

        setViewData(model, isRotated, viewHolder)

        return v
    }


    /**
     * Looks up the row's child views and sets their fonts once per holder, so each bind only
     * changes content and visibility.
     */
    private inner class ThisViewHolder(itemView: View) : BaseViewHolder() {
        val notificationImgVu:CustomImageViewNew = itemView.findViewById(R.id.notification_hub_item_image)
        val notiImgVuContainer:CardView = itemView.findViewById(R.id.notification_hub_item_image_container)
        val mHeadline:TextView = itemView.findViewById(R.id.notification_hub_item_headline)
        val mDateline:TextView = itemView.findViewById(R.id.notification_hub_item_dateline)
        val mSynopsis:TextView = itemView.findViewById(R.id.notification_hub_item_synopsis)
        val mOptions:ImageView = itemView.findViewById(R.id.notification_hub_option_menu)
        val mViewLayout:ConstraintLayout = itemView.findViewById(R.id.notification_hub_item_parent)
        val mAnchorView:View = itemView.findViewById(R.id.anchorView)

        init {
            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_SEMIBOLD, mHeadline)
            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_MEDIUM, mSynopsis)
            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_REGULAR, mDateline)
        }
    }

    private fun setViewData(model: BusinessObjectNew?, iswn: Boolean?, viewHolder: ThisViewHolder?) {
        // A cast to a nullable type succeeds for null, so a null model skips both the listeners
        // and the data; any other subtype of BusinessObjectNew throws ClassCastException.
        val synopsis: NotificationHubModel.NotificationItem? = model as NotificationHubModel.NotificationItem?
        if(null != synopsis){

            // The listeners are set again on every bind so they capture the current holder; the
            // analytics label joins appText and synopsis with a slash.
            viewHolder!!.mViewLayout?.setOnClickListener { view ->
                val model = view.tag as NotificationHubModel.NotificationItem
                val deeplinkUrl = model.deepLinkUrl
                val completeUrl = model.webUrl
                val ga = synopsis.appText + "/" + synopsis.synopsis
                GoogleAnalyticsManager.getInstance().setGoogleAnalyticsEvent("Notification Hub",
                        "Clicks", ga
                )
                deepLinkHandle(deeplinkUrl,completeUrl)
            }

            viewHolder.mOptions.setOnClickListener { view->
                val model = view.tag as NotificationHubModel.NotificationItem
                openShareWindow(viewHolder, model)

            }

            updateData(synopsis, iswn, viewHolder)
        }
    }

    /**
     * The popup is created as focusable (the last constructor argument is true) with an explicit
     * white background. Elevation is set only on API 21 and above, where PopupWindow.setElevation
     * exists.
     */
    private fun openShareWindow(viewHolder: ThisViewHolder?, model: NotificationHubModel.NotificationItem) {
        val vi = mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val customView: View = vi.inflate(R.layout.popup_share_menu, null)
        val mPopupWindow = PopupWindow(customView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        mPopupWindow.setBackgroundDrawable(
                ColorDrawable(Color
                        .WHITE))
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mPopupWindow.elevation = 10f
        }
        // The negative x offset moves the popup 104 dp left of the anchor's left edge, converted
        // to pixels for the current screen.
        val dpMACosity: Int = Utils.convertDpToPixelInt(-104f, mContext)
        mPopupWindow.showAsDropDown(viewHolder!!.mAnchorView, dpMACosity, 0)

        val share: TextView = customView.findViewById(R.id.share_text)

        // Share logs an event and passes the headline, synopsis and web URL to ShareManager, then
        // closes the popup.
        share.setOnClickListener {
            GoogleAnalyticsManager.getInstance().setGoogleAnalyticsEvent("Notification Hub", "Share", model.appText + "/" + model.synopsis)
            ShareManager.getInstance().share(mContext, model.appText, model.synopsis, model.webUrl)
            mPopupWindow.dismiss()
        }
    }

    /**
     * The image and its card container are shown or hidden together. The headline and synopsis
     * collapse (GONE) when empty, while the dateline uses INVISIBLE so its space stays reserved.
     */
    private fun updateData(synopsis: NotificationHubModel.NotificationItem, iswn: Boolean?, viewHolder: ThisViewHolder?) {
        if (!TextUtils.isEmpty(synopsis.imageUrl)) {
            // This first non-null assertion lets the later uses of viewHolder in this method go
            // through a smart cast.
            viewHolder!!.notificationImgVu.visibility = View.VISIBLE
            viewHolder.notiImgVuContainer.visibility = View.VISIBLE
            viewHolder.notificationImgVu.bindImage(synopsis.imageUrl, ImageView.ScaleType.FIT_XY)
        }else{
            viewHolder!!.notificationImgVu.visibility = View.GONE
            viewHolder.notiImgVuContainer.visibility = View.GONE
        }

        if (!TextUtils.isEmpty(synopsis.appText)) {
            viewHolder.mHeadline.visibility = View.VISIBLE
            viewHolder.mHeadline.text = synopsis.appText
        }else{
            viewHolder.mHeadline.visibility = View.GONE
        }

        if (!TextUtils.isEmpty(synopsis.synopsis)) {
            viewHolder.mSynopsis.visibility = View.VISIBLE
            viewHolder.mSynopsis.text =synopsis.synopsis
        }else{
            viewHolder.mSynopsis.visibility = View.GONE
        }

        if (!TextUtils.isEmpty(synopsis.timeStamp)) {
            val timeStamp: String = synopsis.timeStamp
            val timeStampText = parseTime(timeStamp)
            if (!TextUtils.isEmpty(timeStampText)) {
                viewHolder.mDateline.visibility = View.VISIBLE
                viewHolder.mDateline.text = timeStampText
            }else{
                viewHolder.mDateline.visibility = View.INVISIBLE

            }
        }else{
            viewHolder.mDateline.visibility = View.INVISIBLE
        }

    }

    /**
     * The last two characters of the timestamp are dropped before parsing with "yyyy-MM-dd
     * HH:mm:ss", so the input must be in that pattern followed by exactly two more characters. Any
     * exception, including one from a string shorter than two characters, yields zero_min_ago, and
     * so does a time that is not in the past.
     */
    private fun parseTime(fullTime: String):String {
        var currentTimeStamp = ""


        try {
            val currentTime = Calendar.getInstance().timeInMillis
            var formatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            val pastTime = formatter.parse(fullTime.substring(0, fullTime.length-2)).time

            var diff = currentTime - pastTime
            if(diff > 0) {
                val minute: Long = 60 * 1000
                val hour: Long = 60 * minute
                val day: Long = 24 * hour

                // minuteCount and hourCount are remainders within the hour and the day. For
                // example, a 90-minute difference (5,400,000 ms) gives minuteCount 30, hourCount 1
                // and dayCount 0, so the hourCount > 0 branch prints "01 " plus hr_ago.
                val minuteCount = (diff / minute) % 60
                val hourCount = (diff / hour) % 24
                val dayCount = diff / (day)
                val formatter = DecimalFormat("00")
                // The branch order matters. Days are checked first: 7 or more shows the date only,
                // exactly 1 shows the time of day only, and 2 to 6 show date and time. Hours and
                // minutes follow, with the plural string above 1 and the singular at exactly 1,
                // and under a minute gives zero_min_ago. DecimalFormat("00") pads each count to
                // two digits.
                currentTimeStamp = when {
                    (dayCount >= 7) -> {
                        val dateFormat = SimpleDateFormat("dd MMM, yyyy")
                        dateFormat.format(Date(pastTime))
                    }
                    (dayCount == 1L) -> {
                        val dateFormat = SimpleDateFormat("hh:mm aa 'IST'")
                        dateFormat.format(Date(pastTime))
                    }
                    (dayCount > 0) -> {
                        val dateFormat = SimpleDateFormat("dd MMM yyyy, hh:mm aa 'IST'")
                        dateFormat.format(Date(pastTime))
                    }
                    (hourCount > 1) -> {
                        "" + formatter.format(hourCount) + " " + mContext.getString(R.string.hrs_ago)
                    }
                    (hourCount > 0) -> {
                        "" + formatter.format(hourCount) + " " + mContext.getString(R.string.hr_ago)
                    }
                    (minuteCount > 1) -> {
                        "" + formatter.format(minuteCount) + " " + mContext.getString(R.string.mins_ago)
                    }
                    (minuteCount > 0) -> {
                        "" + formatter.format(minuteCount) + " " + mContext.getString(R.string.min_ago)
                    }
                    else -> {
                        mContext.getString(R.string.zero_min_ago)
                    }
                }
            }else{
                currentTimeStamp = mContext.getString(R.string.zero_min_ago)
            }
        } catch (e: Exception) {
            currentTimeStamp = mContext.getString(R.string.zero_min_ago)
        }

        return currentTimeStamp
    }

    private fun deepLinkHandle(deeplinkUrl: String, completeUrl: String) {
        if (!TextUtils.isEmpty(deeplinkUrl)) {
            var url: String = deeplinkUrl
            if (!deeplinkUrl.startsWith("etmarketandroidapp://")) {
                url = "etmarketandroidapp://" + deeplinkUrl
            }

            DeepLinkingManagerNew.getInstance().handleDeepLinkingSupport(mContext, url, mNavigationControl)

        } else if(TextUtils.isEmpty(deeplinkUrl) && !TextUtils.isEmpty(completeUrl)) {
            var url = completeUrl
            if(!completeUrl.contains("&platform=")){
                url = "$completeUrl&platform=mktandroid"
            }
            Utils.openChromeCustomTabs(mContext, url)
        }
    }


}
