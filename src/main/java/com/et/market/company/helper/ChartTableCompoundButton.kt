/*
 * Shows a two-part chart and table toggle in which index 0 marks the chart view selected and any
 * other index marks the table view. Each tap sets the index, notifies onChartTableChangedListener,
 * then flips both views' selected state.
 */
package com.et.market.company.helper

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import com.et.market.R

class ChartTableCompoundButton : LinearLayout {
    constructor(context: Context) : this(context, null)

    private var chartView: View? = null
    private var tableView: View? = null
    private var selectedIndex = 0
    var onChartTableChangedListener: OnChartTableChangedListener? = null

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    private fun initView() {
        val weight = 1.0f
        val view = LayoutInflater.from(context).inflate(R.layout.ll_horizontal_container, this, true)
        // Both halves share one params object with weight 1, so they split the row equally.
        val param = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, weight)
        param.gravity = Gravity.CENTER
        chartView = LayoutInflater.from(context).inflate(R.layout.view_chart_text, null, false)
        chartView?.layoutParams = param
        tableView = LayoutInflater.from(context).inflate(R.layout.view_table_text, null, false)
        tableView?.layoutParams = param
        view.findViewById<LinearLayout>(R.id.container).addView(chartView)
        view.findViewById<LinearLayout>(R.id.container).addView(tableView)
        // Runs inside the constructor, before any listener can be set, so the initial chart
        // selection notifies nobody.
        changeSelection()

        chartView?.setOnClickListener(OnClickListener {
            // Tapping the half that is already selected still notifies the listener again.
            selectedIndex = 0
            changeSelection()
        })

        tableView?.setOnClickListener(OnClickListener {
            selectedIndex = 1
            changeSelection()
        })
    }

    private fun changeSelection() {
        val select = selectedIndex == 0
        // The listener fires before the selected states change.
        onChartTableChangedListener?.onChanged(selectedIndex)
        chartView?.isSelected = select
        tableView?.isSelected = !select
    }

    interface OnChartTableChangedListener {
        fun onChanged(index: Int)
    }
}
