/*
 * Builds a row of tappable period labels from a text-array attribute and keeps one of them styled
 * as selected. initView creates one label per entry and gives its text view the 0-based entry
 * index as view id. changeSelection finds each label again by that id, making the selected one
 * bold black and the rest normal grey. A tap stores the index, notifies the listener, then
 * restyles; setUISelection restyles without notifying.
 */
package com.et.market.company.helper

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.et.market.R

class ChartPeriodCompoundButton : LinearLayout {
    constructor(context: Context) : this(context, null)

    private var parentView: View? = null
    private var periods: Array<CharSequence>? = null
    private var selectedIndex = 0
    var onChartPeriodChangedListener: OnChartPeriodChangedListener? = null

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // The first entry of the styleable is read as the label list; with no labels, periods
        // stays null and no labels are shown.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ChartPeriodCompoundButton, 0, 0)
        periods = typedArray.getTextArray(0)
        typedArray.recycle()
        initView()
    }

    private fun initView() {
        val weight = 1.0f
        // Inflating with attachToRoot true returns the root, so parentView is this view itself and
        // the container lookups search its own children.
        parentView = LayoutInflater.from(context).inflate(R.layout.ll_horizontal_container, this, true)
        // One params object with weight 1 is shared by every label, so n labels split the row into
        // n equal parts.
        val param = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, weight)
        param.gravity = Gravity.CENTER
        periods?.let { text ->
            if (text.isNotEmpty()) {
                val length = text.size
                var i = 0
                // Pre-increment makes i run from 1 to length, hence the i - 1 indexing; with three
                // labels the ids become 0, 1 and 2.
                while (++i <= length) {
                    val txtView = LayoutInflater.from(context).inflate(R.layout.view_period_text, null, false)
                    txtView.layoutParams = param
                    txtView.findViewById<com.et.fonts.MontserratMediumTextView?>(R.id.text_view)?.text = text[i - 1]
                    // each period label uses its index as view id
                    txtView.findViewById<com.et.fonts.MontserratMediumTextView?>(R.id.text_view)?.id = i - 1
                    txtView.setOnClickListener {
                        // Reads the root's id, which equals the label index only if the inflated
                        // root is the view that received the id above.
                        selectedIndex = txtView.id
                        setSelection(selectedIndex)
                    }
                    parentView?.findViewById<LinearLayout?>(R.id.container)?.addView(txtView)
                }
            }
        }
        changeSelection()
    }

    private fun setSelection(index: Int) {
        // Passes selectedIndex rather than index, which the sole caller sets to the same value;
        // the listener hears of the change before the labels are restyled.
        onChartPeriodChangedListener?.onPeriodChanged(selectedIndex)
        changeSelection()
    }

    private fun changeSelection() {
        // Does nothing if periods is null, e.g. when the attribute array was absent.
        periods?.let { text ->
            val length = text.size
            if (length > 0) {
                var i = 0
                while (++i <= length) {
                    // The cast throws if no TextView carries id i - 1, so every label index must
                    // resolve to a TextView here.
                    val view = parentView?.findViewById<LinearLayout?>(R.id.container)?.findViewById<TextView?>(i - 1) as TextView
                    view.let {
                        if ((i - 1) == selectedIndex) {
                            val typeface = it.typeface
                            it.setTypeface(typeface, Typeface.BOLD)
                            it.setTextColor(ContextCompat.getColor(context, R.color.black))
                        } else {
                            val typeface = it.typeface
                            it.setTypeface(typeface, Typeface.NORMAL)
                            it.setTextColor(ContextCompat.getColor(context, R.color.color_a5a5a5))
                        }
                    }

                }
            }
        }
    }

    /**
     * No range check: with three labels, a selection of 5 matches no index and every label is
     * drawn grey.
     */
    fun setUISelection(selection: Int) {
        selectedIndex = selection
        changeSelection()
    }

    interface OnChartPeriodChangedListener {
        fun onPeriodChanged(index: Int)
    }
}
