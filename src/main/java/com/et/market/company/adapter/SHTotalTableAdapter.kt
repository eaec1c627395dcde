/*
 * Supplies the corner view, column headers, row headers and cells for a shareholding total table
 * built on the TableView library. Row headers pick a layout from each row model's itemType, while
 * cells and column headers each use a single layout. Column headers and cells both take half of
 * the screen width left after the row header dimension, so two data columns fill the screen beside
 * the row headers. Binding stores a colour resource id in a container's tag (banded or plain), and
 * each holder's setBackgroundColor reads that tag instead of its argument, so binding must run
 * before the library calls setBackgroundColor.
 */
package com.et.market.company.adapter

import android.app.Activity
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat

import com.et.fonts.MontserratMediumTextView
import com.et.fonts.MontserratRegularTextView
import com.et.market.R
import com.et.market.company.helper.Utils
import com.et.market.company.model.ShTotalCell
import com.et.market.company.model.ShTotalColumnHeader
import com.et.market.company.model.ShTotalRowHeader
import com.et.market.company.view.BlankTableViewItem
import com.evrencoskun.tableview.adapter.AbstractTableAdapter
import com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractViewHolder

class SHTotalTableAdapter :
    AbstractTableAdapter<ShTotalColumnHeader, ShTotalRowHeader, ShTotalCell>() {

    /**
     * The row model's itemType picks the layout in onCreateRowHeaderViewHolder; a null entry at
     * that row falls back to 0, which gives the blank row layout.
     */
    override fun getRowHeaderItemViewType(row: Int): Int {
        return mRowHeaderItems[row]?.itemType ?: 0
    }

    /**
     * Every cell reports the same view type, so QoQCellViewHolder is the only cell holder and the
     * cast in onBindCellViewHolder holds.
     */
    override fun getCellItemViewType(column: Int): Int {
        return 0
    }

    override fun getColumnHeaderItemViewType(column: Int): Int {
        return 0
    }

    override fun onCreateColumnHeaderViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): AbstractViewHolder {
        val layout = LayoutInflater.from(parent.context).inflate(
            R.layout.sh_qoq_column_header_layout, parent, false
        )
        return QoQColumnHeaderViewHolder(layout)
    }

    override fun onBindColumnHeaderViewHolder(
        holder: AbstractViewHolder,
        columnHeaderItemModel: ShTotalColumnHeader?,
        position: Int
    ) {
        // The cast throws if the model is null; the header's first component is the text shown.
        val (data) = columnHeaderItemModel as ShTotalColumnHeader
        (holder as QoQColumnHeaderViewHolder).column_header_textView.text = data

        // Each column gets (device width − row header width) / 2; for example, a 1080 px screen
        // and a 360 px row header dimension give 360 px per column. The context is passed as an
        // Activity, or as null when it is not one.
        val rowHeaderWidth = holder.itemView.context.resources.getDimension(R.dimen.sh_row_header_width).toInt()
        holder.column_header_container.layoutParams.width = (
            Utils.getDeviceWidth(holder.itemView.context as? Activity) - rowHeaderWidth) / 2

        // Asks for a new layout pass so that a width changed on a recycled holder is applied.
        holder.column_header_textView.requestLayout()
    }

    override fun onCreateRowHeaderViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): AbstractViewHolder {
        // 1 = title row, 2 = sub-title row, anything else is a blank row
        return when (viewType) {
            1 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.sh_total_row_header, parent, false)
                QoQRowHeaderTitleViewHolder(view)
            }
            2 ->{
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.sh_total_row_sub_header, parent, false)
                QoQRowHeaderSubTitleViewHolder(view)
            }
            else ->{
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.view_item_blank, parent, false)
                // Blank rows get a holder that onBindRowHeaderViewHolder never binds, so they keep
                // their inflated layout.
                BlankTableViewItem(view)
            }
        }
    }

    override fun onBindRowHeaderViewHolder(
        holder: AbstractViewHolder,
        rowHeaderItemModel: ShTotalRowHeader?,
        position: Int
    ) {

        // Only title and sub-title holders carry data; blank holders fall through both checks.
        if (holder is QoQRowHeaderTitleViewHolder){
            holder.bindData(rowHeaderItemModel)
        }else if(holder is QoQRowHeaderSubTitleViewHolder){
            holder.bindData(rowHeaderItemModel)
        }
    }


    override fun onCreateCellViewHolder(parent: ViewGroup, viewType: Int): AbstractViewHolder {
        val layout = LayoutInflater.from(parent.context).inflate(
            R.layout.sh_total_cell_layout, parent, false
        )

        return QoQCellViewHolder(layout)
    }

    /**
     * Column and row positions are unused, because each cell model carries its own style,
     * separator and band flags.
     */
    override fun onBindCellViewHolder(
        holder: AbstractViewHolder,
        cellItemModel: ShTotalCell?,
        columnPosition: Int,
        rowPosition: Int
    ) {

        (holder as QoQCellViewHolder).bindView(cellItemModel)
    }

    /**
     * The corner is a static layout with nothing bound to it.
     */
    override fun onCreateCornerView(parent: ViewGroup): View {
        return LayoutInflater.from(parent.context)
            .inflate(R.layout.sh_total_corner_layout, parent, false)
    }


    /**
     * A title row shows text, an optional separator and a bullet tinted from the model's dotColor,
     * and it records its band colour for setBackgroundColor.
     */
    inner class QoQRowHeaderTitleViewHolder(itemView: View) :

        AbstractViewHolder(itemView) {
        fun bindData(rowHeaderItemModel: ShTotalRowHeader?) {
            // The text is set even for a null model, which clears it, but the separator, tint and
            // tag keep whatever a previous binding left.
            itemView.findViewById<MontserratMediumTextView>(R.id.rh_total_title_tv).text = rowHeaderItemModel?.data
            if (rowHeaderItemModel != null) {
                itemView.findViewById<ImageView>(R.id.rh_total_title_seprator).visibility = if (rowHeaderItemModel.sepratorVisibility) View.VISIBLE else View.GONE
                ImageViewCompat.setImageTintList(
                    itemView.findViewById<ImageView>(R.id.rh_total_title_bullet),
                    ColorStateList.valueOf(rowHeaderItemModel.dotColor)
                )

                // The tag holds a colour resource id, not a resolved colour; setBackgroundColor
                // turns it into a colour value.
                if (rowHeaderItemModel.isBanded) {
                    itemView.findViewById<RelativeLayout>(R.id.row_header_container).tag = R.color.black_haze
                } else {
                    itemView.findViewById<RelativeLayout>(R.id.row_header_container).tag = R.color.white
                }
            }
        }

        /**
         * The color argument is not used; the colour comes from the id that bindData put in the
         * tag, so the cast to Int needs bindData to have run with a non-null model first.
         */
        override fun setBackgroundColor(color: Int) {
            itemView.findViewById<RelativeLayout>(R.id.row_header_container).setBackgroundColor(
                ContextCompat.getColor(itemView.context, itemView.findViewById<RelativeLayout>(R.id.row_header_container).tag as Int)
            )
        }
    }

    /**
     * A sub-title row works like a title row but has no bullet and uses its own container and view
     * ids.
     */
    inner class QoQRowHeaderSubTitleViewHolder(itemView: View) :

        AbstractViewHolder(itemView) {
        fun bindData(rowHeaderItemModel: ShTotalRowHeader?) {
            itemView.findViewById<MontserratRegularTextView>(R.id.rh_total_sub_title_tv).text = rowHeaderItemModel?.data

            if (rowHeaderItemModel != null) {
                itemView.findViewById<ImageView>(R.id.rh_total_sub_title_seprator).visibility = if (rowHeaderItemModel.sepratorVisibility) View.VISIBLE else View.GONE

                if (rowHeaderItemModel.isBanded) {
                    itemView.findViewById<RelativeLayout>(R.id.row_sub_header_container).tag = R.color.black_haze
                } else {
                    itemView.findViewById<RelativeLayout>(R.id.row_sub_header_container).tag = R.color.white
                }
            }
        }

        /**
         * This reads the band id from the tag, like the title holder, and likewise needs a prior
         * binding with a non-null model.
         */
        override fun setBackgroundColor(color: Int) {
            itemView.findViewById<RelativeLayout>(R.id.row_sub_header_container).setBackgroundColor(
                ContextCompat.getColor(itemView.context, itemView.findViewById<RelativeLayout>(R.id.row_sub_header_container).tag as Int)
            )
        }
    }

    /**
     * These views are looked up once at creation and kept in fields, whereas the other holders
     * call findViewById on every bind.
     */
    inner class QoQColumnHeaderViewHolder(itemView: View) : AbstractViewHolder(itemView) {
        val column_header_textView: TextView
        val column_header_container: RelativeLayout

        init {
            column_header_container = itemView.findViewById(R.id.column_header_container) as RelativeLayout
            column_header_textView = itemView.findViewById(R.id.column_header_textView) as TextView
        }
    }

    inner class QoQCellViewHolder(itemView: View) : AbstractViewHolder(itemView) {

        fun bindView(cellItemModel: ShTotalCell?) {

            // The components are, in order, the display text, a style code, the separator flag and
            // the band flag; the cast throws on a null model, and the text is cast to String
            // below.
            val (cellData, cellStyleType, separatorVisibility, banded) = cellItemModel as ShTotalCell

            itemView.findViewById<MontserratMediumTextView>(R.id.sh_total_cell_data).text = cellData as String
            // Style 11 is medium black, 12 is medium green or red by sign, and 13 is regular grey.
            // Any other code leaves the typeface and colour from the holder's previous binding
            // unchanged.
            when (cellStyleType) {
                11 -> {
                    // The font is loaded again from the app's assets each time a cell with this
                    // style is bound.
                    val symbol = Typeface.createFromAsset(
                        itemView.findViewById<MontserratMediumTextView>(R.id.sh_total_cell_data).context.assets,
                        "fonts/Montserrat-Medium.ttf"
                    )
                    itemView.findViewById<MontserratMediumTextView>(R.id.sh_total_cell_data).typeface = symbol

                    itemView.findViewById<MontserratMediumTextView>(R.id.sh_total_cell_data).setTextColor(
                        ContextCompat.getColor(
                            itemView.findViewById<MontserratMediumTextView>(R.id.sh_total_cell_data).context,
                            R.color.black
                        )
                    )
                }

                12 -> {
                    val symbol = Typeface.createFromAsset(
                        itemView.findViewById<MontserratMediumTextView>(R.id.sh_total_cell_data).context.assets,
                        "fonts/Montserrat-Medium.ttf"
                    )
                    itemView.findViewById<MontserratMediumTextView>(R.id.sh_total_cell_data).typeface = symbol
                    // Text that does not parse as a float counts as 0 and shows green. For
                    // example, "-2.5" shows red, "3.1" shows green, and "N/A" or "1,234" show
                    // green.
                    if ((cellData.toFloatOrNull() ?: 0f) >= 0) {
                        itemView.findViewById<MontserratMediumTextView>(R.id.sh_total_cell_data).setTextColor(
                            ContextCompat.getColor(
                                itemView.findViewById<MontserratMediumTextView>(R.id.sh_total_cell_data).context,
                                R.color.pigment_green
                            )
                        )
                    } else {
                        itemView.findViewById<MontserratMediumTextView>(R.id.sh_total_cell_data).setTextColor(
                            ContextCompat.getColor(
                                itemView.findViewById<MontserratMediumTextView>(R.id.sh_total_cell_data).context,
                                R.color.lava
                            )
                        )
                    }
                }

                13 -> {
                    val symbol = Typeface.createFromAsset(
                        itemView.findViewById<MontserratMediumTextView>(R.id.sh_total_cell_data).context.assets,
                        "fonts/Montserrat-Regular.ttf"
                    )
                    itemView.findViewById<MontserratMediumTextView>(R.id.sh_total_cell_data).typeface = symbol
                    itemView.findViewById<MontserratMediumTextView>(R.id.sh_total_cell_data).setTextColor(
                        ContextCompat.getColor(
                            itemView.findViewById<MontserratMediumTextView>(R.id.sh_total_cell_data).context,
                            R.color.dove_gray
                        )
                    )
                }
                else -> Unit
            }

            // GONE removes the separator from layout entirely rather than just hiding it.
            if (separatorVisibility) {
                itemView.findViewById<ImageView>(R.id.sh_total_cell_separator).visibility = View.VISIBLE
            } else {
                itemView.findViewById<ImageView>(R.id.sh_total_cell_separator).visibility = View.GONE
            }

            // The band colour id is stored for setBackgroundColor, as in the row header holders,
            // so cells and row headers in one row can share a shade.
            if (banded) {
                itemView.findViewById<LinearLayout>(R.id.sh_total_cell_container).tag = R.color.black_haze
            } else {
                itemView.findViewById<LinearLayout>(R.id.sh_total_cell_container).tag = R.color.white
            }

            // This is the same half-width formula as the column headers, so each cell lines up
            // under its header.
            val rowHeaderWidth = itemView.context.resources.getDimension(R.dimen.sh_row_header_width).toInt()
            itemView.findViewById<LinearLayout>(R.id.sh_total_cell_container).layoutParams.width = (
                Utils.getDeviceWidth(itemView.context as? Activity) - rowHeaderWidth
                    ) / 2

            itemView.findViewById<LinearLayout>(R.id.sh_total_cell_container).requestLayout()
        }

        /**
         * The passed colour is ignored; the background comes from the band id stored in the tag by
         * bindView, which must have run first.
         */
        override fun setBackgroundColor(color: Int) {
            itemView.findViewById<LinearLayout>(R.id.sh_total_cell_container).setBackgroundColor(
                ContextCompat.getColor(itemView.context, itemView.findViewById<LinearLayout>(R.id.sh_total_cell_container).tag as Int)
            )
        }
    }
}
