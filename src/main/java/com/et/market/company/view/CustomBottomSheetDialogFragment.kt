/*
 * Shows a bottom sheet that lists string items, each with an optional icon, and reports which row
 * was tapped. Callers pass the items, the icon resource ids and a source code through the
 * arguments under the companion keys. onCreateView reads these arguments, and onViewCreated builds
 * one row per item. A caller must set onBottomSheetItemClickListener before any row is tapped.
 */
package com.et.market.company.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.et.market.R
import com.et.market.company.helper.Interfaces
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

@Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
class CustomBottomSheetDialogFragment : BottomSheetDialogFragment() {
    private var dataArray: Array<String>? = null
    private var drawableArrayList: ArrayList<Int>? = null
    private var sourceType: Int? = -1
    /**
     * Must be assigned before a tap. Otherwise the lateinit access throws.
     */
    lateinit var onBottomSheetItemClickListener: Interfaces.OnBottomSheetItemClickListener

    private fun bindView() {
        if (context == null) return
        // Clears the container first, so rebuilding the rows does not duplicate them.
        view?.findViewById<LinearLayout>(R.id.ll_container)?.removeAllViews()
        // The Items argument is required, since a missing array makes this throw.
        dataArray!!.let { dataArr ->
            val size = dataArr.size
            for (i in dataArr.indices) {
                val rootView = LayoutInflater.from(context).inflate(R.layout.item_view_custom_dialog_fragment, null, false)
                (rootView.findViewById(R.id.item_text) as TextView).text = dataArr[i]
                // Icons are matched to items by index. If the icon list is shorter than the item
                // list, later rows get no icon. If the list is absent or empty, all icons are
                // hidden.
                if (drawableArrayList == null || drawableArrayList!!.isEmpty()) {
                    rootView.findViewById<ImageView>(R.id.item_icon).visibility = View.GONE
                } else {
                    if (drawableArrayList!!.size > i) {
                        rootView.findViewById<ImageView>(R.id.item_icon).visibility = View.VISIBLE
                        rootView.findViewById<ImageView>(R.id.item_icon).setImageDrawable(ContextCompat.getDrawable(context!!, drawableArrayList!![i]))
                    } else {
                        rootView.findViewById<ImageView>(R.id.item_icon).visibility = View.GONE
                    }
                }

                val divider = rootView.findViewById<View>(R.id.item_divider)
                // Hides the divider on the last row only. With 3 items, rows 0 and 1 show dividers
                // and row 2 does not.
                divider.visibility = if (i == size - 1) View.GONE else View.VISIBLE
                // Each tap calls both listener overloads, first with the index alone and then with
                // the index and source type, and then dismisses without failing if the state is
                // already saved.
                rootView.setOnClickListener {
                    onBottomSheetItemClickListener.onBottomSheetItemClick(i)
                    onBottomSheetItemClickListener.onBottomSheetItemClick(i, sourceType ?: -1)
                    dismissAllowingStateLoss()
                }
                view?.findViewById<LinearLayout>(R.id.ll_container)?.addView(rootView)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val args = arguments
        dataArray = args?.getStringArray(Items)
        drawableArrayList = arguments?.getIntegerArrayList(DrawableItems)
        // Bundle.getInt returns 0 when the key is absent. The value is null only when there are no
        // arguments, and the click handler then sends -1.
        sourceType = arguments?.getInt(SourceType)
        return inflater.inflate(R.layout.dialog_fragment_bottom_sheet_custom, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindView()
    }

    companion object {
        const val TAG = "CustomBottomSheetDialogFragment"
        const val Items = "Items"
        const val DrawableItems = "DrawableItems"
        const val SourceType = "Source"
    }
}
