/*
 * Builds the row list for a notification feed and groups the notification items under date headers
 * as batches arrive. addNewsObject compares each item's parsed timestamp with the date of the
 * current group and adds a header row when a new day starts. Before the yesterday header it also
 * adds a newsletter row. The four date fields carry this grouping across calls, so a later batch
 * continues the groups of an earlier one, and onPullToRefresh clears them before a reload.
 */
package com.et.market.views

import android.content.Context
import android.text.TextUtils
import com.et.market.R
import com.et.market.models.BusinessObjectNew
import com.et.market.models.NotificationHubModel
import com.et.market.models.SectionItem
import com.et.market.util.Utils
import com.et.market.util.ViewTemplate
import com.et.market.views.itemviews.NewsLetterItemView
import com.obbenor.recyclerview.AdapterParam
import com.obbenor.recyclerview.HeaderAdapterParam

class NotificationHubWrapperView : MultiListWrapperView {
    /**
     * One day in milliseconds. An item must be at least this far from the current group's date to
     * start a new header.
     */
    private val ONE_DAY = 86400000L
    /**
     * Zero means no item has been grouped yet, which lets the first entry of the next batch open
     * the recents header.
     */
    private var currDate: Long = 0
    private var dateDiff: Long = 0
    /**
     * Date of the first grouped item. Only an item exactly ONE_DAY older than this gets the
     * yesterday header.
     */
    private var firstDate : Long = 0
    /**
     * Date of the most recent header, which each later timestamp is measured against.
     */
    private var prevDate : Long = 0

    constructor(mContext: Context) : super(mContext){}

    constructor(baseContext: Context, sectionItem: SectionItem, classs: Class<*>?) : super(
        baseContext,
        sectionItem,
        classs)

    override fun isStickyRequired(): Boolean {
        return true
    }

    /**
     * Clears the grouping state before the parent reloads, so the refreshed first item opens a new
     * recents header instead of joining the old groups.
     */
    override fun onPullToRefresh(isPullToRefresh: Boolean) {
        currDate = 0
        firstDate = 0
        prevDate = 0
        dateDiff = 0
        super.onPullToRefresh(isPullToRefresh)
    }
    /**
     * Appends a one-column newsletter row, backed by an empty BusinessObjectNew, to the end of the
     * list.
     */
    private fun addNewsLetterItemView() {
        var newsLetterItemView = NewsLetterItemView(mContext)
        newsLetterItemView.setTopDividerShown(true)
        newsLetterItemView.setNavigationControl(mNavigationControl)
        mAdapterParam = AdapterParam(BusinessObjectNew(), newsLetterItemView)
        mAdapterParam!!.setNumOfColumns(1)
        mArrListAdapterParam.add(mAdapterParam)
    }
    private fun addNotificationHubHeaderView(headerText:String){
        var notificationHubHeaderItemView = NotificationHubHeaderItemView(mContext)
        mAdapterParam = HeaderAdapterParam(headerText, notificationHubHeaderItemView)
        mAdapterParam!!.setNumOfColumns(1)
        mArrListAdapterParam.add(mAdapterParam)
    }

    /**
     * For example, with firstDate T, an item at T minus one day gets dateDiff and ydayDiff of
     * ONE_DAY, so a newsletter row and a yesterday header come before it. A following item at T
     * minus two days is one day past prevDate but two days past firstDate, so it gets a weekday
     * header instead. Entries that aren't NotificationItem are skipped.
     */
    override fun addNewsObject(
        mLabel: String?,
        objectArrayList: ArrayList<*>?,
        category: String?,
        pos: Int,
        isFetched: Boolean,
        subcategory: String?
    ) {
        if (objectArrayList == null) return
        var insertPos = pos

        for (i in 0..(objectArrayList.size-1)) {
            if (objectArrayList.get(i) is NotificationHubModel.NotificationItem) {
                val notificationItem = objectArrayList.get(i) as NotificationHubModel.NotificationItem
                // Any rows added beyond this size while handling this item are its new headers,
                // which the insert step below moves into place.
                val rowsBefore = mArrListAdapterParam.size

                // Only the first entry of a batch, arriving while currDate is zero, opens the
                // recents group. If that entry has no timestamp, currDate stays zero and no
                // recents header is added.
                if (currDate == 0L && i == 0 && !TextUtils.isEmpty(notificationItem.timeStamp)) {
                    currDate = Utils.parseDateFromTS(notificationItem.timeStamp)
                    firstDate = currDate
                    prevDate = currDate
                    val header = mContext.getString(R.string.recents)
                    addNotificationHubHeaderView(header)
                }
                else {
                    if (!TextUtils.isEmpty(notificationItem.timeStamp)) {
                        currDate = Utils.parseDateFromTS(notificationItem.timeStamp)
                        // A new date header starts when the timestamp is one day or more before the previous header's date
                        dateDiff = prevDate - currDate
                        // A gap shorter than one day adds no header and the item joins the
                        // current group.
                        if (dateDiff >= ONE_DAY) {
                            val ydayDiff = firstDate - currDate
                            // The difference must equal ONE_DAY exactly, so an item one and a half
                            // days before firstDate gets the weekday label.
                            if (ydayDiff == ONE_DAY) {
                                addNewsLetterItemView()
                                val yesterdayLabel = mContext.getString(R.string.yesterday) + Utils.getDate("dd MMM, yyyy", currDate)
                                addNotificationHubHeaderView(yesterdayLabel)
                            }
                            else {
                                val notificationDate = Utils.getDate("EEEE, dd MMM, yyyy", currDate)
                                addNotificationHubHeaderView(notificationDate)
                            }
                            // Only a new header moves prevDate, so gaps are measured from the
                            // start of the current group rather than from the previous item.
                            prevDate = currDate
                        }
                    }
                }

                if (insertPos > -1) {
                    // Each new header is taken off the end and put at insertPos, and insertPos
                    // advances each time so two headers keep their order.
                    for (k in 0 until mArrListAdapterParam.size - rowsBefore) {
                        mArrListAdapterParam.add(insertPos++, mArrListAdapterParam.removeAt(rowsBefore + k))
                    }
                }

                val itemView = getItemView(ViewTemplate.NOTIFICATION)
                if (itemView != null) {
                    itemView.setNavigationControl(mNavigationControl)
                    mAdapterParam = AdapterParam(objectArrayList.get(i), itemView)
                    val index = mArrListAdapterParam.size
                    val column = getNumColumn(index)
                    mAdapterParam!!.setNumOfColumns(column)
                    // With pos at or above zero each item goes in after the rows already placed from pos, so a batch
                    // keeps its order inside an existing list; headers added above are moved
                    // in just before their item.
                    if (insertPos > -1) {
                        mArrListAdapterParam.add(insertPos++, mAdapterParam)
                    } else {
                        mArrListAdapterParam.add(mAdapterParam)
                    }
                }
            }
        }
    }
}
