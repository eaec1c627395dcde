/*
 * Backs an expandable list in which each group is one search result, with its title in the header
 * and its description in a single child. As the list's group-expand listener, it collapses the
 * group expanded before, so opening one group closes the previous one. Child rows read from the
 * group rather than from getChild.
 */
package com.et.market.company.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.ExpandableListView
import android.widget.ImageView
import android.widget.TextView

import com.et.market.R
import com.et.market.company.model.MngAndDataModel
import com.et.market.company.model.SearchResult

class MngAndDAdapter(var mngAndDataModel : MngAndDataModel?, var listView: ExpandableListView) : BaseExpandableListAdapter() , ExpandableListView.OnGroupExpandListener{

    /**
     * The group last expanded through onGroupExpand, or -1 until the first expansion.
     */
    private var lastPosition = -1

    /**
     * Returns a plain sum, not data. getChildView reads the group's description directly.
     */
    override fun getChild(groupPosition: Int, childPosition: Int): Any {
        return groupPosition+childPosition
    }

    /**
     * With one child per group, childPosition is 0, so the id equals groupPosition.
     */
    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        return groupPosition.toLong() + childPosition
    }

    override fun getChildView(groupPosition: Int, childPosition: Int,
                              isLastChild: Boolean, convertView: View?,
                              parent: ViewGroup?): View {
        var convertView = convertView

        if (convertView == null) {
             // Inflated with no parent, so the root's layout params from the XML are not applied.
             // Recycled views skip this step.
             convertView = LayoutInflater.from(parent?.context).inflate(
                R.layout.child_item_view_mng_and_decision, null)
        }

        convertView?.findViewById<TextView>(R.id.tvDescription)?.let {
            it.text = getGroup(groupPosition)?.description
        }

        // The divider is hidden only under the last group's child.
        convertView?.findViewById<View>(R.id.divider)?.visibility = if(groupPosition == groupCount-1) View.INVISIBLE else View.VISIBLE

        return convertView!!
    }

    override fun getChildrenCount(groupPosition: Int): Int {
        return 1
    }

    override fun getGroup(groupPosition: Int): SearchResult? = mngAndDataModel?.searchResult?.get(groupPosition)

    override fun getGroupId(groupPosition: Int) = groupPosition.toLong()

    /**
     * Throws if mngAndDataModel or its searchResult is null, so both must be set before the list
     * asks for its size.
     */
    override fun getGroupCount() = mngAndDataModel?.searchResult?.size!!

    override fun getGroupView(groupPosition: Int, isExpanded: Boolean, convertView: View?, parent: ViewGroup?): View {

        var convertView = convertView

        if (convertView == null) {
            convertView = LayoutInflater.from(parent?.context).inflate(R.layout.group_item_view_mng_and_decision, null)
        }

        // toString turns a null title into the text "null".
        convertView!!.findViewById<TextView>(R.id.textView).text = getGroup(groupPosition)?.title.toString()

        val iconUp = convertView.findViewById<ImageView>(R.id.iv_icon)
        // The arrow points up while the group is open and down while it is closed.
        if (isExpanded) {
            iconUp.setImageResource(R.drawable.ic_up_arrow_black)
        } else {
            iconUp.setImageResource(R.drawable.ic_down_arrow_black)
        }

        return convertView
    }

    override fun hasStableIds() = false

    override fun isChildSelectable(groupPosition: Int, childPosition: Int) = false

    override fun onGroupExpand(groupPosition: Int) {
        // Expanding 2 then 5 collapses 2 and records 5. Re-expanding the recorded group collapses
        // nothing, and collapsing a group by hand leaves lastPosition unchanged.
        if ((lastPosition != -1) && (lastPosition != groupPosition)) {
            listView.collapseGroup(lastPosition)
        }
        lastPosition = groupPosition
    }

}
