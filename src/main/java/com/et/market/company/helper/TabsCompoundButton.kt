/*
 * A horizontal selector with three tabs. On construction it inflates a container layout and adds
 * PRICE, REVENUE and EARNINGS tabs, each built from the same item layout. Each tab's click sets
 * selectedIndex and calls changeSelection, which notifies onTabChangedListener and then marks only
 * that tab as selected. The listener can be assigned only after the constructor returns, so the
 * initial selection of index 0 is never reported to it.
 */
package com.et.market.company.helper

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.et.market.R

class TabsCompoundButton : LinearLayout {
    /**
     * Index of the active tab: 0 is price, 1 is revenue and 2 is earnings. This matches the click
     * handlers and the branches in changeSelection.
     */
    private var selectedIndex: Int = 0
    lateinit var earningTextViewLayout: View
    lateinit var revenueTextViewLayout: View
    lateinit var priceTextViewLayout: View
    /**
     * Called on every tab click, including a click on the tab that is already selected; null until
     * a caller assigns it.
     */
    var onTabChangedListener: TabChangedListener? = null

    interface TabChangedListener {
        fun onChanged(index: Int)
    }


    /**
     * Delegates with null attributes, so views built in code run the same initView setup as views
     * inflated from XML.
     */
    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    private fun initView() {

        // Attaching the inflated layout to this view lets the later findViewById calls reach its
        // container child.
        LayoutInflater.from(context).inflate(R.layout.ll_horizontal_container, this, true)


        // Each tab gets weight 1, so the three tabs share the container's width equally. The same
        // params object is reused for all three tabs.
        val linearLayoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.MATCH_PARENT, 1.0f
        )
        linearLayoutParams.gravity = Gravity.CENTER

        priceTextViewLayout =
            LayoutInflater.from(context).inflate(R.layout.view_chart_text, null, false)
        // Hides the item layout's image, so each tab shows only its text label.
        priceTextViewLayout?.findViewById<ImageView>(R.id.tab_img)?.visibility = View.GONE
        priceTextViewLayout?.findViewById<TextView>(R.id.tab_text)?.text = "PRICE"
        priceTextViewLayout?.layoutParams = linearLayoutParams
        findViewById<LinearLayout>(R.id.container).addView(priceTextViewLayout)

        revenueTextViewLayout =
            LayoutInflater.from(context).inflate(R.layout.view_chart_text, null, false)
        revenueTextViewLayout?.findViewById<ImageView>(R.id.tab_img)?.visibility = View.GONE
        revenueTextViewLayout?.findViewById<TextView>(R.id.tab_text)?.text = "REVENUE"
        revenueTextViewLayout?.layoutParams = linearLayoutParams
        findViewById<LinearLayout>(R.id.container).addView(revenueTextViewLayout)

        earningTextViewLayout =
            LayoutInflater.from(context).inflate(R.layout.view_chart_text, null, false)
        earningTextViewLayout?.findViewById<ImageView>(R.id.tab_img)?.visibility = View.GONE
        earningTextViewLayout?.findViewById<TextView>(R.id.tab_text)?.text = "EARNINGS"
        earningTextViewLayout?.layoutParams = linearLayoutParams
        findViewById<LinearLayout>(R.id.container).addView(earningTextViewLayout)

        // Applies the default selection, index 0, before any click; onTabChangedListener is always
        // null at this point.
        changeSelection()

        priceTextViewLayout.setOnClickListener {
            selectedIndex = 0
            changeSelection()
        }

        revenueTextViewLayout.setOnClickListener {
            selectedIndex = 1
            changeSelection()
        }

        earningTextViewLayout.setOnClickListener {
            selectedIndex = 2
            changeSelection()
        }
    }

    private fun changeSelection() {
        // The listener runs before the views' selected states change, so during the callback the
        // previous tab still shows as selected.
        onTabChangedListener?.onChanged(selectedIndex)
        // Each valid index selects one tab and clears the other two. The else branch changes
        // nothing, and it is unreachable because only 0, 1 and 2 are ever assigned.
        when (selectedIndex) {
            0 -> {
                priceTextViewLayout.isSelected = true
                revenueTextViewLayout.isSelected = false
                earningTextViewLayout.isSelected = false
            }
            1 -> {
                priceTextViewLayout.isSelected = false
                revenueTextViewLayout.isSelected = true
                earningTextViewLayout.isSelected = false
            }
            2 -> {
                priceTextViewLayout.isSelected = false
                revenueTextViewLayout.isSelected = false
                earningTextViewLayout.isSelected = true
            }
            else -> {
            }
        }
    }
}
