/*
 * Supplies an ExpandableListView with seven fixed corporate-action sections, each holding exactly
 * one child view built from the matching list in the CorporateActionsModel. getChildView picks one
 * builder per section by group position. Each builder inflates a container, fills it with one row
 * per entry or a no-data message, and tags the root with the group number so that a recycled view
 * carrying that tag is returned untouched. Group headers show the section title from getGroup and
 * an up or down arrow. As click and expand listener, the adapter also logs a Collapse or Expand
 * event and keeps only the most recently expanded group open, tracked in lastPosition.
 */
package com.et.market.company.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.ExpandableListView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.et.fonts.MontserratMediumTextView
import com.et.fonts.MontserratRegularTextView
import com.et.market.R
import com.et.market.analytics.AnalyticsTracker
import com.et.market.company.helper.Utils
import com.et.market.company.model.CorporateActionsModel
import com.et.market.company.view.itemview.CorporateActionRecentItem
import com.et.market.company.viewmodel.CompanyDetailViewModel
import com.obbenor.recyclerview.MultiItemRowAdapter
import com.obbenor.recyclerview.MultiItemRecycleView
import com.obbenor.recyclerview.AdapterParam

/**
 * data supplies every section's content. listView is used only for isGroupExpanded and
 * collapseGroup. companyDetailViewModel is read only for the company label in no-data messages and
 * for analytics fields. Both listView and companyDetailViewModel may be null, and every use of
 * them is null-safe.
 */
class CorporateActionsAdapter(
    var data: CorporateActionsModel, var context: Context,
    var listView: ExpandableListView?, var companyName: String?, var companyDetailViewModel: CompanyDetailViewModel?
) : BaseExpandableListAdapter(), ExpandableListView.OnGroupClickListener,
    ExpandableListView.OnGroupExpandListener {

    /**
     * Holds the group expanded most recently, or -1 before any expansion. onGroupExpand reads and
     * updates it, and nothing resets it when a group collapses.
     */
    var lastPosition = -1

    /**
     * With one child per group, childPosition is 0, so this returns the group position itself,
     * e.g. 4 for Splits. getChildView does not use it.
     */
    override fun getChild(groupPosition: Int, childPosition: Int): Any {
        return groupPosition + childPosition

    }

    /**
     * Gives the same sum as getChild, as a Long. hasStableIds returns false for these ids.
     */
    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        return groupPosition.toLong() + childPosition

    }

    // Each child view is tagged with its group position so a recycled view of the same group is reused as is
    override fun getChildView(
        groupPosition: Int,
        childPosition: Int,
        isLastChild: Boolean,
        convertView: View?,
        parent: ViewGroup?
    ): View? {

        // Positions 0 to 6 match getGroup's titles and each builder's tag value. Any other
        // position falls back to the Recent builder.
        when (groupPosition) {
            0 -> {
                return getRecentView(convertView)
            }

            1 -> {
                return getBoardMeetingsView(convertView)
            }

            2 -> {
                return getDividendsView(convertView)
            }

            3 -> {
                return getBonusView(convertView)
            }

            4 -> {
                return getSplitsView(convertView)
            }

            5 -> {
                return getRightsView(convertView)
            }

            6 -> {
                return getAGMView(convertView)
            }

            else -> return getRecentView(convertView)
        }


    }

    /**
     * Builds the Recent section as a horizontally scrolling list. Unlike the other builders, it
     * keeps the root's first child when showing the no-data message.
     */
    private fun getRecentView(view: View?): View? {
        var convertViews: View? = view

        // A fresh view is inflated unless the given one already carries tag 0, so a view built for
        // another group, such as one tagged 3, is never reused here.
        if (convertViews == null || convertViews.tag != 0) {
            convertViews =
                LayoutInflater.from(context).inflate(R.layout.company_corporate_recent_container, null)
        }
        // Only a recycled view finished by this method passes this check. It is returned with the
        // rows it already holds and is not rebuilt from data.
        if (convertViews.tag == 0) {
            return convertViews
        }
        // Every row or message for this section is appended to this LinearLayout, found under the
        // container id from the fonts module's R class.
        var container: LinearLayout = (convertViews as ViewGroup).findViewById(com.et.fonts.R.id.container)
        val latest = data.latest
        // A null or empty latest list gives one no-data row. Its message is formatted with the
        // section name and the view model's company label, which may be null.
        if (latest == null || latest.isEmpty()) {
            val inflate =
                LayoutInflater.from(context)
                    .inflate(R.layout.company_corporate_action_no_data_item, null)
            val message = inflate.findViewById<MontserratRegularTextView>(R.id.message)
            message.text =
                context.getString(R.string.No_Data_Available_ca_item, "Recent", companyDetailViewModel?.companyNameAndType)
            container.addView(inflate)
        } else {
            // Every entry becomes one single-column AdapterParam rendered by a new
            // CorporateActionRecentItem, kept in list order.
            val items = mutableListOf<AdapterParam>()
            latest!!.forEach {
                val item = AdapterParam(it, CorporateActionRecentItem(context))
                item.setNumOfColumns(1)
                items.add(item)
            }
            val recyclerDataBinder = MultiItemRowAdapter()
            recyclerDataBinder.setAdapterParams(items)
            // The list view is built with true as its second argument and switched to horizontal
            // scrolling. Its populated view is what ends up in the container.
            val recentListView = MultiItemRecycleView(context, true)
            recentListView.setHorizontalScroll(true)
            recentListView.getRecyclerView().setClipToPadding(false)

            // With clipToPadding off, a right padding of 10 dp converted to pixels lets items
            // scroll through the padding while leaving a gap after the last item.
            recentListView.getRecyclerView().setPadding(0, 0, com.et.market.util.Utils.convertDpToPixelInt(10f, context), 0)
            recentListView.setPullToRefreshEnabled(false)
            recentListView.setLinearAdapter(recyclerDataBinder)
            container.addView(recentListView.getPopulatedView())

        }

        // The tag is set only after the container is filled, so the early return above fires only
        // for views that completed this method.
        convertViews.tag = 0

        return convertViews
    }

    /**
     * Builds one row per board meeting, showing the announcement date, the meeting date and an
     * optional details line.
     */
    private fun getBoardMeetingsView(view: View?): View? {
        var convertViews: View? = view

        if (convertViews == null || convertViews.tag != 1) {
            convertViews = LayoutInflater.from(context)
                .inflate(R.layout.company_corporate_actions_board_meeting_container, null)
        }
        if (convertViews.tag == 1) {
            return convertViews
        }
        var container: LinearLayout? = (convertViews as ViewGroup).findViewById(com.et.fonts.R.id.container)
        val boardMeetingList = data.boardMeetingList

        if (boardMeetingList == null || boardMeetingList.isEmpty()) {
            // In the empty case, the root's first child is removed before the no-data row is added
            // to the container. The container lookup here is nullable, unlike in Recent.
            convertViews.removeViewAt(0)
            val inflate =
                LayoutInflater.from(context)
                    .inflate(R.layout.company_corporate_action_no_data_item, null)
            val message = inflate.findViewById<MontserratRegularTextView>(R.id.message)
            message.text =
                context.getString(R.string.No_Data_Available_ca_item, "Board Meetings", companyDetailViewModel?.companyNameAndType)
            container?.addView(inflate)
        } else {
            boardMeetingList.forEachIndexed { index, boardMeeting ->
                val view = LayoutInflater.from(context)
                    .inflate(R.layout.company_corporate_actions_board_meeting_item, null)
                // Rows without details hide the message line with GONE so it takes no space, while
                // rows with details show it.
                if (!boardMeeting.details.isNullOrEmpty()) {
                    view.findViewById<MontserratRegularTextView>(R.id.tv_message).text =
                        boardMeeting.details
                    view.findViewById<MontserratRegularTextView>(R.id.tv_message).visibility =
                        View.VISIBLE
                } else {
                    view.findViewById<MontserratRegularTextView>(R.id.tv_message).visibility =
                        View.GONE
                }


                // Both dates go through Utils.parseDateInFormat with the pattern MMM dd, yyyy.
                view.findViewById<MontserratMediumTextView>(R.id.tv_annponce_on).text =
                    Utils.parseDateInFormat(
                        boardMeeting.announcement,
                        "MMM dd, yyyy"
                    )
                view.findViewById<MontserratMediumTextView>(R.id.tv_meeting_on).text =
                    Utils.parseDateInFormat(
                        boardMeeting.meetingDate,
                        "MMM dd, yyyy"
                    )

                // The separator is hidden only on the final row. For example, with three meetings,
                // rows 0 and 1 keep it and row 2 drops it.
                if (index == boardMeetingList.lastIndex) {
                    view.findViewById<View>(R.id.seperator_line).visibility = View.GONE
                }


                container?.addView(view)
            }


        }
        convertViews.tag = 1
        return convertViews
    }

    /**
     * Dividends uses its own item layout. The details text fills tv_dividend, and the second date
     * is the xdDate, shown in tv_expire_on.
     */
    private fun getDividendsView(view: View?): View? {

        var convertViews: View? = view

        if (convertViews == null || convertViews.tag != 2) {
            convertViews = LayoutInflater.from(context)
                .inflate(R.layout.company_corporate_actions_dividend_container, null)
        }
        if (convertViews.tag == 2) {
            return convertViews
        }
        var container: LinearLayout? = (convertViews as ViewGroup).findViewById(com.et.fonts.R.id.container)
        val dividendList = data.dividendList

        if (dividendList == null || dividendList.isEmpty()) {
            convertViews.removeViewAt(0)
            val inflate =
                LayoutInflater.from(context)
                    .inflate(R.layout.company_corporate_action_no_data_item, null)
            val message = inflate.findViewById<MontserratRegularTextView>(R.id.message)
            message.text =
                context.getString(R.string.No_Data_Available_ca_item, "Dividends", companyDetailViewModel?.companyNameAndType)
            container?.addView(inflate)
        } else {
            dividendList.forEachIndexed { index, dividend ->
                val view = LayoutInflater.from(context)
                    .inflate(R.layout.company_corporate_actions_dividened_item, null)
                // No null-or-empty check is made on details here, unlike the other sections, so
                // the text is set as it comes.
                view.findViewById<MontserratMediumTextView>(R.id.tv_dividend).text =
                    dividend.details

                view.findViewById<MontserratMediumTextView>(R.id.tv_annponce_on).text =
                    Utils.parseDateInFormat(
                        dividend.announcementDate,
                        "MMM dd, yyyy"
                    )
                view.findViewById<MontserratMediumTextView>(R.id.tv_expire_on).text =
                    Utils.parseDateInFormat(
                        dividend.xdDate,
                        "MMM dd, yyyy"
                    )
                if (index == dividendList.lastIndex) {
                    view.findViewById<View>(R.id.seperator_line).visibility = View.GONE
                }

                container?.addView(view)
            }
        }
        convertViews.tag = 2

        return convertViews
    }

    /**
     * Bonus reuses the board meeting item layout. It puts the announcement date in tv_annponce_on
     * and the exDate in tv_meeting_on.
     */
    private fun getBonusView(view: View?): View? {

        var convertViews: View? = view

        if (convertViews == null || convertViews.tag != 3) {
            convertViews = LayoutInflater.from(context)
                .inflate(R.layout.company_corporate_actions_bonus_container, null)
        }
        if (convertViews.tag == 3) {
            return convertViews
        }
        var container: LinearLayout? = (convertViews as ViewGroup).findViewById(com.et.fonts.R.id.container)
        val bonusList = data.bonusList

        if (bonusList == null || bonusList.isEmpty()) {
            convertViews.removeViewAt(0)
            val inflate =
                LayoutInflater.from(context)
                    .inflate(R.layout.company_corporate_action_no_data_item, null)
            val message = inflate.findViewById<MontserratRegularTextView>(R.id.message)
            message.text =
                context.getString(R.string.No_Data_Available_ca_item, "Bonus", companyDetailViewModel?.companyNameAndType)
            container?.addView(inflate)
        } else {
            bonusList.forEachIndexed { index, bonus ->
                val view = LayoutInflater.from(context)
                    .inflate(R.layout.company_corporate_actions_board_meeting_item, null)

                // This works the same way as the board meeting rows: a missing or empty details
                // value removes the message line from the layout.
                if (!bonus.details.isNullOrEmpty()) {
                    view.findViewById<MontserratRegularTextView>(R.id.tv_message).text =
                        bonus.details
                    view.findViewById<MontserratRegularTextView>(R.id.tv_message).visibility =
                        View.VISIBLE
                } else {
                    view.findViewById<MontserratRegularTextView>(R.id.tv_message).visibility =
                        View.GONE
                }

                view.findViewById<MontserratMediumTextView>(R.id.tv_annponce_on).text =
                    Utils.parseDateInFormat(
                        bonus.announcementDate,
                        "MMM dd, yyyy"
                    )
                view.findViewById<MontserratMediumTextView>(R.id.tv_meeting_on).text =
                    Utils.parseDateInFormat(
                        bonus.exDate,
                        "MMM dd, yyyy"
                    )

                if (index == bonusList.lastIndex) {
                    view.findViewById<View>(R.id.seperator_line).visibility = View.GONE
                }


                container?.addView(view)
            }
        }
        convertViews.tag = 3
        return convertViews
    }

    /**
     * Splits shares the bonus container and the board meeting item layout. Tag 4 keeps its cached
     * view apart from the one Bonus tags 3.
     */
    private fun getSplitsView(view: View?): View? {

        var convertViews: View? = view

        if (convertViews == null || convertViews.tag != 4) {
            convertViews = LayoutInflater.from(context)
                .inflate(R.layout.company_corporate_actions_bonus_container, null)
        }
        if (convertViews.tag == 4) {
            return convertViews
        }
        var container: LinearLayout? = (convertViews as ViewGroup).findViewById(com.et.fonts.R.id.container)
        val splitsList = data.splitsList

        // The no-data path matches Bonus but names the Splits section in the message.
        if (splitsList == null || splitsList.isEmpty()) {
            convertViews.removeViewAt(0)
            val inflate =
                LayoutInflater.from(context)
                    .inflate(R.layout.company_corporate_action_no_data_item, null)
            val message = inflate.findViewById<MontserratRegularTextView>(R.id.message)
            message.text =
                context.getString(R.string.No_Data_Available_ca_item, "Splits", companyDetailViewModel?.companyNameAndType)
            container?.addView(inflate)
        } else {
            splitsList.forEachIndexed { index, splits ->
                val view = LayoutInflater.from(context)
                    .inflate(R.layout.company_corporate_actions_board_meeting_item, null)

                if (!splits.details.isNullOrEmpty()) {
                    view.findViewById<MontserratRegularTextView>(R.id.tv_message).text =
                        splits.details
                    view.findViewById<MontserratRegularTextView>(R.id.tv_message).visibility =
                        View.VISIBLE
                } else {
                    view.findViewById<MontserratRegularTextView>(R.id.tv_message).visibility =
                        View.GONE
                }

                view.findViewById<MontserratMediumTextView>(R.id.tv_annponce_on).text =
                    Utils.parseDateInFormat(
                        splits.announcementDate,
                        "MMM dd, yyyy"
                    )
                view.findViewById<MontserratMediumTextView>(R.id.tv_meeting_on).text =
                    Utils.parseDateInFormat(
                        splits.exDate,
                        "MMM dd, yyyy"
                    )

                if (index == splitsList.lastIndex) {
                    view.findViewById<View>(R.id.seperator_line).visibility = View.GONE
                }

                container?.addView(view)
            }
        }
        convertViews.tag = 4
        return convertViews
    }

    /**
     * Rights uses the same layout pair as Splits, with the announcement date and exDate, and is
     * tagged 5.
     */
    private fun getRightsView(view: View?): View? {
        var convertViews: View? = view

        if (convertViews == null || convertViews.tag != 5) {
            convertViews = LayoutInflater.from(context)
                .inflate(R.layout.company_corporate_actions_bonus_container, null)
        }
        if (convertViews.tag == 5) {
            return convertViews
        }
        var container: LinearLayout? = (convertViews as ViewGroup).findViewById(com.et.fonts.R.id.container)
        val rightsList = data.rightsList

        if (rightsList == null || rightsList.isEmpty()) {
            convertViews.removeViewAt(0)
            val inflate =
                LayoutInflater.from(context)
                    .inflate(R.layout.company_corporate_action_no_data_item, null)
            val message = inflate.findViewById<MontserratRegularTextView>(R.id.message)
            message.text =
                context.getString(R.string.No_Data_Available_ca_item, "Rights", companyDetailViewModel?.companyNameAndType)
            container?.addView(inflate)
        } else {
            rightsList.forEachIndexed { index, rights ->
                val view = LayoutInflater.from(context)
                    .inflate(R.layout.company_corporate_actions_board_meeting_item, null)

                if (!rights.details.isNullOrEmpty()) {
                    view.findViewById<MontserratRegularTextView>(R.id.tv_message).text =
                        rights.details
                    view.findViewById<MontserratRegularTextView>(R.id.tv_message).visibility =
                        View.VISIBLE
                } else {
                    view.findViewById<MontserratRegularTextView>(R.id.tv_message).visibility =
                        View.GONE
                }
                view.findViewById<MontserratMediumTextView>(R.id.tv_annponce_on).text =
                    Utils.parseDateInFormat(
                        rights.announcementDate,
                        "MMM dd, yyyy"
                    )
                view.findViewById<MontserratMediumTextView>(R.id.tv_meeting_on).text =
                    Utils.parseDateInFormat(
                        rights.exDate,
                        "MMM dd, yyyy"
                    )

                if (index == rightsList.lastIndex) {
                    view.findViewById<View>(R.id.seperator_line).visibility = View.GONE
                }


                container?.addView(view)
            }
        }
        convertViews.tag = 5
        return convertViews
    }

    /**
     * AGM/EGM uses the board meeting container and item layout with the announcement and
     * meetingDate fields, and is tagged 6.
     */
    private fun getAGMView(view: View?): View? {
        var convertViews: View? = view

        if (convertViews == null || convertViews.tag != 6) {
            convertViews = LayoutInflater.from(context)
                .inflate(R.layout.company_corporate_actions_board_meeting_container, null)
        }
        if (convertViews.tag == 6) {
            return convertViews
        }
        var container: LinearLayout? = (convertViews as ViewGroup).findViewById(com.et.fonts.R.id.container)
        val generalMeetingList = data.generalMeetingList

        if (generalMeetingList == null || generalMeetingList.isEmpty()) {
            convertViews.removeViewAt(0)
            val inflate =
                LayoutInflater.from(context)
                    .inflate(R.layout.company_corporate_action_no_data_item, null)
            val message = inflate.findViewById<MontserratRegularTextView>(R.id.message)
            message.text =
                context.getString(R.string.No_Data_Available_ca_item, "AGM/EGM", companyDetailViewModel?.companyNameAndType)
            container?.addView(inflate)
        } else {
            generalMeetingList.forEachIndexed { index, generalMeeting ->
                val view = LayoutInflater.from(context)
                    .inflate(R.layout.company_corporate_actions_board_meeting_item, null)

                if (!generalMeeting.details.isNullOrEmpty()) {
                    view.findViewById<MontserratRegularTextView>(R.id.tv_message).text =
                        generalMeeting.details
                    view.findViewById<MontserratRegularTextView>(R.id.tv_message).visibility =
                        View.VISIBLE
                } else {
                    view.findViewById<MontserratRegularTextView>(R.id.tv_message).visibility =
                        View.GONE
                }

                view.findViewById<MontserratMediumTextView>(R.id.tv_annponce_on).text =
                    Utils.parseDateInFormat(
                        generalMeeting.announcement,
                        "MMM dd, yyyy"
                    )
                view.findViewById<MontserratMediumTextView>(R.id.tv_meeting_on).text =
                    Utils.parseDateInFormat(
                        generalMeeting.meetingDate,
                        "MMM dd, yyyy"
                    )

                if (index == generalMeetingList.lastIndex) {
                    view.findViewById<View>(R.id.seperator_line).visibility = View.GONE
                }


                container?.addView(view)
            }
        }
        convertViews.tag = 6

        return convertViews
    }

    /**
     * Each group has exactly one child, the whole section view, so a section's entries are rows
     * inside that single child rather than separate list children.
     */
    override fun getChildrenCount(groupPosition: Int): Int {
        return 1
    }

    /**
     * These titles feed both the header text and the analytics label. Positions outside 0 to 6
     * give an empty string.
     */
    override fun getGroup(groupPosition: Int): Any {
        when (groupPosition) {
            0 -> return "Recent"
            1 -> return "Board Meetings"
            2 -> return "Dividends"
            3 -> return "Bonus"
            4 -> return "Splits"
            5 -> return "Rights"
            6 -> return "AGM/EGM"
        }
        return ""
    }

    override fun getGroupId(groupPosition: Int): Long {
        return groupPosition.toLong()
    }

    override fun getGroupView(
        groupPosition: Int,
        isExpanded: Boolean,
        convertView: View?,
        parent: ViewGroup?
    ): View? {

        // Header views are recycled without a tag check because all groups share one layout. Title
        // and arrow are set again on every call, so a reused header never keeps another group's
        // state.
        val view: View? = convertView
            ?: LayoutInflater.from(context).inflate(R.layout.company_corporate_actions_group_item, null)
        val textView: TextView = view!!.findViewById(R.id.textView)
        textView.text = getGroup(groupPosition).toString()
        val imageView = view.findViewById<ImageView>(R.id.iv_icon)
        // Shows the up arrow for an expanded group and the down arrow for a collapsed one.
        if (isExpanded)
            imageView.setImageResource(R.drawable.ic_up_arrow_black)
        else
            imageView.setImageResource(R.drawable.ic_down_arrow_black)
        return view
    }

    /**
     * This count must agree with the seven branches of getGroup and getChildView.
     */
    override fun getGroupCount(): Int {
        return 7
    }

    override fun hasStableIds(): Boolean {
        return false
    }

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
        return false
    }

    override fun onGroupClick(
        parent: ExpandableListView?,
        v: View?,
        groupPosition: Int,
        id: Long
    ): Boolean {

        // isGroupExpanded is read before the list toggles the group, so an expanded group logs
        // Collapse and a collapsed one logs Expand. A null listView counts as expanded. For
        // example, tapping collapsed group 2 sends CLICKS Expand - Dividends along with the view
        // model's name-and-id and dimension values.
        AnalyticsTracker.getInstance().trackEventsForGaAndSeldeLix(
            "Corporate Actions", "CLICKS " +
                    (if (listView?.isGroupExpanded(groupPosition) ?: true) "Collapse" else "Expand") + " - " + getGroup(
                    groupPosition
                ), companyDetailViewModel?.companyNameAndId,
            companyDetailViewModel?.companyPageGADimension
        )
        // Returning false lets the list perform its own expand or collapse, and an expansion then
        // reaches onGroupExpand.
        return false
    }

    /**
     * Keeps the list as an accordion, where expanding one group collapses the previously expanded
     * one. For example, expanding 1 and then 3 collapses 1 and sets lastPosition to 3. Expanding 3
     * again later collapses nothing, because lastPosition already equals 3.
     */
    override fun onGroupExpand(groupPosition: Int) {
        if (lastPosition != -1 &&
            lastPosition != groupPosition
        ) {
            // This call can also target a group the user has already collapsed by hand, because
            // collapsing does not clear lastPosition.
            listView?.collapseGroup(lastPosition);
        }
        // The value is recorded after the collapse, so the group just opened becomes the one
        // collapsed by the next expansion of a different group.
        lastPosition = groupPosition;
    }
}
