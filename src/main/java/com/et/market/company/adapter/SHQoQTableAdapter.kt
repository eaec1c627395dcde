/*
 * Adapts quarter-on-quarter data for the evrencoskun TableView library. The library first calls
 * the onCreate methods, which inflate a layout and wrap it in a view holder. It then calls the
 * onBind methods, which fill those holders from ShQoqColumnHeader, ShQoqRowHeader and ShQoqCell
 * models. Each row header's itemType picks its holder: 1 gives a title row with a tinted bullet, 2
 * gives a subtitle row, and any other value gives a blank item. Column headers and cells size
 * themselves with the same width formula, so each header lines up with the cells below it.
 */
package com.et.market.company.adapter

import androidx.core.content.ContextCompat
import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.widget.ImageViewCompat

import com.et.fonts.MontserratMediumTextView
import com.et.fonts.MontserratRegularTextView
import com.et.market.R
import com.et.market.company.helper.Utils
import com.et.market.company.model.ShQoqCell
import com.et.market.company.model.ShQoqColumnHeader
import com.et.market.company.model.ShQoqRowHeader
import com.et.market.company.view.BlankTableViewItem
import com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractViewHolder
import com.evrencoskun.tableview.adapter.AbstractTableAdapter

class SHQoQTableAdapter : AbstractTableAdapter<ShQoqColumnHeader, ShQoqRowHeader, ShQoqCell>() {

    private val TAG = "SHQoQTableAdapter"
    /**
     * Divisor in both width calculations, read again on every bind, so a change only affects views
     * bound afterwards. For example, a 1080 px device with a 360 px row header and 3 quarters
     * gives 240 px per column. A value of 0 makes the integer division throw.
     */
    var  noOfQuarters : Int = 3
         get() = field
         set(value) {
             field = value
         }

    /**
     * Every cell uses a single view type, so onCreateCellViewHolder ignores viewType.
     */
    override fun getCellItemViewType(position: Int): Int {
        return 0
    }

    override fun onCreateCornerView(parent: ViewGroup): View {
        val layout = LayoutInflater.from(parent.context).inflate(R.layout.sh_qoq_corner_layout, parent, false)
        return layout
    }

    override fun onCreateCellViewHolder(parent: ViewGroup, viewType: Int): AbstractViewHolder {
        val layout = LayoutInflater.from(parent.context).inflate(R.layout.sh_qoq_cell_layout, parent, false)
        return QoQCellViewHolder(layout)
    }

    override fun onCreateColumnHeaderViewHolder(parent: ViewGroup, viewType: Int): AbstractViewHolder {
        val layout = LayoutInflater.from(parent.context).inflate(R.layout.sh_qoq_column_header_layout, parent, false)
        return QoQColumnHeaderViewHolder(layout)
    }

    /**
     * viewType is the value returned by getRowHeaderItemViewType for that row.
     */
    override fun onCreateRowHeaderViewHolder(parent: ViewGroup, viewType: Int): AbstractViewHolder {
        return when (viewType) {
            1 -> {
                val layout = LayoutInflater.from(parent.context).inflate(R.layout.sh_qoq_row_header, parent, false)
                QoQRowHeaderTitleViewHolder(layout)
            }
            2 -> {
                val layout = LayoutInflater.from(parent.context).inflate(R.layout.sh_qoq_row_sub_header, parent, false)
                QoQRowHeaderSubTitleViewHolder(layout)
            }
            else -> {
                val layout = LayoutInflater.from(parent.context).inflate(R.layout.view_item_blank, parent, false)
                BlankTableViewItem(layout)
            }
        }
    }

    override fun onBindCellViewHolder(holder: AbstractViewHolder, cellItemModel: ShQoqCell?, column: Int, row: Int) {
        val cellViewHolder = holder as QoQCellViewHolder
        cellViewHolder.bindView(cellItemModel, column, row)
    }

    override fun onBindColumnHeaderViewHolder(holder: AbstractViewHolder, columnHeaderItemModel: ShQoqColumnHeader?, columnPosition: Int) {
        val columnViewHolder = holder as QoQColumnHeaderViewHolder
        // Only the first component, the header name, is used; the cast throws if the model is
        // null.
        val (name) = columnHeaderItemModel as ShQoqColumnHeader
        columnViewHolder.column_header_textView.text=name
        val rowHeaderWidth = columnViewHolder.itemView.context.resources.getDimension(R.dimen.sh_row_header_width).toInt()
        // Share the width beside the row header evenly between the quarters
        columnViewHolder.column_header_container.layoutParams.width= (Utils.getDeviceWidth(columnViewHolder.itemView.context as? Activity) - rowHeaderWidth) / noOfQuarters
        // Asks for a new layout pass so the width set above takes effect on a recycled view.
        columnViewHolder.column_header_textView.requestLayout()

    }

    override fun onBindRowHeaderViewHolder(holder: AbstractViewHolder, rowItemModel: ShQoqRowHeader?, rowPosition: Int) {
        if (holder is QoQRowHeaderTitleViewHolder) {
            holder.bindData(rowItemModel)
        } else if (holder is QoQRowHeaderSubTitleViewHolder){
            holder.bindData(rowItemModel)
        }
    }

    override fun getColumnHeaderItemViewType(position: Int): Int {
        return 0
    }

    /**
     * A null model at this position yields 0, which onCreateRowHeaderViewHolder turns into a blank
     * item.
     */
    override fun getRowHeaderItemViewType(position: Int): Int {
        val rowModel = mRowHeaderItems[position]
        return rowModel?.itemType ?: 0
    }

    inner class QoQCellViewHolder(itemView: View) : AbstractViewHolder(itemView) {

        fun bindView(cell: ShQoqCell? , column : Int , row : Int) {
            // The cast throws on a null cell, and riskPart must also be a String for the cast
            // below to succeed.
            val (riskPart , type,separatorVisibility) = cell as ShQoqCell
            itemView.findViewById<MontserratMediumTextView>(R.id.cell_data).text = riskPart as String
            // Type 1 gives medium black text and type 2 gives regular dove-gray text. Any other
            // type leaves the typeface and colour from whatever this recycled view showed last.
            when(type){
                1  -> {
                    itemView.findViewById<MontserratMediumTextView>(R.id.cell_data).typeface = Typeface.createFromAsset(itemView.findViewById<MontserratMediumTextView>(R.id.cell_data).context.assets, "fonts/Montserrat-Medium.ttf")
                    itemView.findViewById<MontserratMediumTextView>(R.id.cell_data).setTextColor(ContextCompat.getColor(itemView.findViewById<MontserratMediumTextView>(R.id.cell_data).context, R.color.black))
                }
                2  ->  {
                    itemView.findViewById<MontserratMediumTextView>(R.id.cell_data).typeface = Typeface.createFromAsset(itemView.findViewById<MontserratMediumTextView>(R.id.cell_data).context.assets, "fonts/Montserrat-Regular.ttf")
                    itemView.findViewById<MontserratMediumTextView>(R.id.cell_data).setTextColor(ContextCompat.getColor(itemView.findViewById<MontserratMediumTextView>(R.id.cell_data).context, R.color.dove_gray))
                }
            }
            Log.d(TAG, "bindView: values is $separatorVisibility Row $row Col $column")
            // Visibility is set in both branches so a recycled view never keeps the previous row's
            // separator state.
            if (separatorVisibility){
                itemView.findViewById<ImageView>(R.id.cell_separator).visibility = View.VISIBLE
            }else {
                itemView.findViewById<ImageView>(R.id.cell_separator).visibility = View.GONE
            }
            // Same formula as onBindColumnHeaderViewHolder; both must stay in step or the cells
            // will not line up with their headers.
            val rowHeaderWidth = itemView.context.resources.getDimension(R.dimen.sh_row_header_width).toInt()
            itemView.findViewById<LinearLayout>(R.id.cell_container).layoutParams.width = (Utils.getDeviceWidth(itemView.context as? Activity) - rowHeaderWidth) / noOfQuarters
            itemView.findViewById<LinearLayout>(R.id.cell_container).requestLayout()
        }
    }

    inner class QoQColumnHeaderViewHolder(itemView: View) : AbstractViewHolder(itemView) {
        val column_header_textView: TextView  = itemView.findViewById(R.id.column_header_textView)
        val column_header_container : RelativeLayout =  itemView.findViewById(R.id.column_header_container)
    }

    inner class QoQRowHeaderTitleViewHolder(itemView: View) : AbstractViewHolder(itemView) {
        fun bindData(rowItemModel: ShQoqRowHeader?) {
            // A null model clears the text but leaves the separator and bullet as the recycled
            // view last had them.
            itemView.findViewById<MontserratMediumTextView>(R.id.rh_qoq_title_tv).text = rowItemModel?.data
            rowItemModel?.let {
                itemView.findViewById<ImageView>(R.id.rh_qoq_title_seprator).visibility = if (it.sepratorVisibility) View.VISIBLE else View.GONE
                // dotColor is used directly as a colour int, not as a resource id, to tint the
                // bullet.
                ImageViewCompat.setImageTintList(itemView.findViewById<ImageView>(R.id.rh_qoq_title_bullet), ColorStateList.valueOf(it.dotColor))
            }

        }


    }

    inner class QoQRowHeaderSubTitleViewHolder(itemView: View) : AbstractViewHolder(itemView) {

        fun bindData(rowItemModel: ShQoqRowHeader?) {
            // Same null handling as the title row: the text is cleared and the separator is left
            // unchanged.
            itemView.findViewById<MontserratRegularTextView>(R.id.rh_qoq_sub_title_tv).text = rowItemModel?.data
            rowItemModel?.let {
                itemView.findViewById<ImageView>(R.id.rh_qoq_sub_title_seprator).visibility = if (it.sepratorVisibility) View.VISIBLE else View.GONE
            }

        }


    }

}
