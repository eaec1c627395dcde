/*
 * Renders a financial table for the TableView library, which asks this adapter to create and bind
 * column headers, row headers, the corner and cells, each from a single layout. Column headers and
 * cells share one width: the device width less the row-header width, split evenly across
 * numberOfColumn, so the grid fills the screen. Banding travels in view tags. Binding stores a
 * colour resource in the row or cell container's tag, and the overridden setBackgroundColor reads
 * it back, ignoring the colour it is passed. Cells of type 12 add a green up or red down arrow
 * according to the value's sign.
 */
package com.et.market.company.adapter

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat

import com.et.fonts.MontserratMediumTextView
import com.et.market.R
import com.et.market.company.helper.Utils
import com.et.market.company.model.FinancialCell
import com.et.market.company.model.FinancialColumnHeader
import com.et.market.company.model.FinancialRowHeader
import com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractViewHolder
import com.evrencoskun.tableview.adapter.AbstractTableAdapter

class GenericFinanceTableAdapter: AbstractTableAdapter<FinancialColumnHeader,
        FinancialRowHeader, FinancialCell>() {
    private val TAG = "GenericFinanceTableAdapter"
    /**
     * Divisor for the width of each column header and cell. With a device width of 1080, a
     * row-header width of 300 and the default of 2, each is (1080 - 300) / 2 = 390; integer
     * division drops any remainder.
     */
    var numberOfColumn = 2

    override fun onCreateColumnHeaderViewHolder(parent: ViewGroup,
                                                viewType: Int): AbstractViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.financial_column_header_layout,
            parent, false)
        return FinancialColumnHeaderViewHolder(view)
    }

    override fun onCreateRowHeaderViewHolder(parent: ViewGroup,
                                             viewType: Int): AbstractViewHolder {
        val inflater= LayoutInflater.from(parent.context)
        val view= inflater.inflate(R.layout.financials_row_header,parent, false)
        return FinancialsRowHeaderViewHolder(view)
    }

    override fun onCreateCornerView(parent: ViewGroup): View {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.financials_corner_layout, parent, false)
        return view
    }

    override fun onCreateCellViewHolder(parent: ViewGroup,
                                        viewType: Int): AbstractViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val view = layoutInflater.inflate(R.layout.financial_cell_layout, parent, false)
        return FinancialCellViewHolder(view)
    }

    override fun onBindColumnHeaderViewHolder(holder: AbstractViewHolder, columnHeaderModel: FinancialColumnHeader?,
                                              columnPosition: Int) {
        // The cast throws if the library passes a null model. Destructuring takes the header's
        // first component as its label.
        val (data) = columnHeaderModel as FinancialColumnHeader
        val viewHolder = holder as FinancialColumnHeaderViewHolder
        viewHolder.column_header_textView.text = data

        // getDimension gives pixels, and toInt truncates the fraction before the value is
        // subtracted from the device width.
        val rowHeaderWidth= viewHolder.itemView.resources.getDimension(R.dimen.finance_row_header_width).toInt()

        val params = viewHolder.column_header_container.layoutParams
        // Same formula as FinancialCellViewHolder.bindView, so headers line up with their cells.
        // The params object is changed in place and takes effect only once layout is requested.
        params.width = (Utils.getDeviceWidth(viewHolder.column_header_container.context as? Activity) -
                rowHeaderWidth) / numberOfColumn
        viewHolder.column_header_textView.requestLayout()
    }

    override fun onBindRowHeaderViewHolder(holder: AbstractViewHolder, rowHeaderModel: FinancialRowHeader?, rowPosition: Int) {
        if (holder is FinancialsRowHeaderViewHolder) {
            holder.bindData(rowHeaderModel)
        }
    }

    override fun onBindCellViewHolder(holder: AbstractViewHolder, cellItemModel: FinancialCell?, columnPosition: Int, rowPosition: Int) {
        (holder as FinancialCellViewHolder).bindView(holder.itemView.context, cellItemModel, columnPosition, rowPosition)
    }

    /**
     * Every part uses a single view type, so each create method inflates one layout and ignores
     * viewType.
     */
    override fun getColumnHeaderItemViewType(position: Int): Int {
        return 0
    }

    override fun getRowHeaderItemViewType(position: Int): Int{
        return 0
    }

    override fun getCellItemViewType(position: Int): Int {
        return 0
    }

    inner class FinancialColumnHeaderViewHolder(itemView: View) : AbstractViewHolder(itemView) {
        val column_header_container: RelativeLayout = itemView.findViewById(R.id.column_header_container)
        val column_header_textView : TextView = itemView.findViewById(R.id.column_header_textView)

    }

    /**
     * Row header holder. bindData must run before the library calls setBackgroundColor, because
     * that override reads the colour from the tag bindData sets.
     */
    inner class FinancialsRowHeaderViewHolder(itemView: View): AbstractViewHolder(itemView) {

        fun bindData(rowHeaderModel: FinancialRowHeader?){
            itemView.findViewById<MontserratMediumTextView>(R.id.financials_title_tv).text =
                rowHeaderModel?.data
            // A null model clears the title text but leaves the tag as the recycled view had it.
            if (rowHeaderModel != null) {
                if (rowHeaderModel.isBanded) itemView.findViewById<RelativeLayout>(R.id.row_root).
                setTag(R.color.black_haze) else itemView.findViewById<RelativeLayout>(R.id.row_root).
                setTag(R.color.white)
            }
        }

        /**
         * The color argument is ignored. The tag must hold a colour resource id, or the Int cast
         * throws.
         */
        override fun setBackgroundColor(color: Int) {
            itemView.findViewById<RelativeLayout>(R.id.row_root).setBackgroundColor(ContextCompat.getColor(itemView.context,
                    itemView.findViewById<RelativeLayout>(R.id.row_root).tag as Int))
        }
    }

    inner class FinancialCellViewHolder(itemView: View): AbstractViewHolder(itemView){
        /**
         * Picks text, colour and arrow by cellType, then stores the band colour in the container
         * tag and applies the shared column width.
         */
        fun bindView(context: Context, cell: FinancialCell?, column: Int, row: Int){
            // The cast throws on a null cell. Components are taken in declaration order as value,
            // type and band flag. A cellType other than 11 or 12 leaves text, colour and arrow as
            // the recycled view had them.
            val (cellValue, cellType, isBanded) = cell as FinancialCell
            // 11: plain value, 12: value shown with an up/down arrow by its sign
            when (cellType){
                // Type 11 also clears any colour and arrow left over from a recycled type-12 view.
                // A null or empty value shows a dash.
                11->{
                    itemView.findViewById<MontserratMediumTextView>(R.id.financial_cell_data).
                    setTextColor(ContextCompat.getColor(context, R.color.black))
                    itemView.findViewById<MontserratMediumTextView>(R.id.financial_cell_data).
                    setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                    itemView.findViewById<MontserratMediumTextView>(R.id.financial_cell_data).
                    text = if (cellValue.isNullOrEmpty()) "-" else cellValue
                }
                12->{
                    // A missing value shows a plain black dash with no arrow, the same as type 11.
                    if (cellValue.isNullOrEmpty()){
                        itemView.findViewById<MontserratMediumTextView>(R.id.financial_cell_data).
                        setCompoundDrawablesWithIntrinsicBounds(null, null,
                            null, null)

                        itemView.findViewById<MontserratMediumTextView>(R.id.financial_cell_data).
                        text="-"

                        itemView.findViewById<MontserratMediumTextView>(R.id.financial_cell_data).
                        setTextColor(ContextCompat.getColor(context, R.color.black))

                    }else{
                        // Only the results 0, 1 and -1 have branches. Any other result leaves the
                        // view as the recycled holder had it.
                        when(Utils.isPositiveOrNegative(cellValue)){
                            // Zero gets no arrow and black text.
                            0->{
                                itemView.findViewById<MontserratMediumTextView>(R.id.financial_cell_data).
                                setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                                itemView.findViewById<MontserratMediumTextView>(R.id.financial_cell_data).
                                text = cellValue
                                itemView.findViewById<MontserratMediumTextView>(R.id.financial_cell_data).
                                setTextColor(ContextCompat.getColor(context, R.color.black))
                            }

                            1->{
                                itemView.findViewById<MontserratMediumTextView>(R.id.financial_cell_data).
                                setCompoundDrawablesWithIntrinsicBounds(
                                    ContextCompat.getDrawable(context, R.drawable.ic_up_arrow_green),
                                    null, null, null)
                                // setCompoundDrawablePadding takes pixels, so the gap beside the
                                // arrow does not scale with screen density.
                                itemView.findViewById<MontserratMediumTextView>(R.id.financial_cell_data).
                                setCompoundDrawablePadding(7)
                                itemView.findViewById<MontserratMediumTextView>(R.id.financial_cell_data).
                                text = cellValue
                                itemView.findViewById<MontserratMediumTextView>(R.id.financial_cell_data).
                                setTextColor(ContextCompat.getColor(context, R.color.color_009060))
                            }
                            -1-> {
                                itemView.findViewById<MontserratMediumTextView>(R.id.financial_cell_data).
                                setCompoundDrawablesWithIntrinsicBounds(
                                    ContextCompat.getDrawable(context, R.drawable.ic_down_arrow_red),
                                    null, null, null)
                                itemView.findViewById<MontserratMediumTextView>(R.id.financial_cell_data).
                                setCompoundDrawablePadding(7)
                                // The value is shown after passing through
                                // Utils.ignoreNegativeCharacter, with the red down arrow beside
                                // it.
                                itemView.findViewById<MontserratMediumTextView>(R.id.financial_cell_data).
                                text= Utils.ignoreNegativeCharacter(cellValue)
                                itemView.findViewById<MontserratMediumTextView>(R.id.financial_cell_data).
                                setTextColor(ContextCompat.getColor(context, R.color.lava))
                            }
                        }
                    }
                }

            }


            // Read back by setBackgroundColor below. Banded cells get black_haze and others get
            // white. The tag is set on every bind, so a recycled cell takes its new row's band.
            itemView.findViewById<RelativeLayout>(R.id.financial_cell_container).setTag(
                if (isBanded) R.color.black_haze else R.color.white)

            val rowHeaderWidth= itemView.context.resources.getDimension(R.dimen.finance_row_header_width).toInt()

            val params =
                itemView.findViewById<RelativeLayout>(R.id.financial_cell_container).layoutParams
            // Same width as the column headers: (device width - row-header width) /
            // numberOfColumn.
            params.width =
                (Utils.getDeviceWidth(itemView.context as? Activity) - rowHeaderWidth) /
                        numberOfColumn
            itemView.findViewById<RelativeLayout>(R.id.financial_cell_container).requestLayout()
        }

        /**
         * Ignores color and uses the tag set in bindView, so bindView must have run first.
         */
        override fun setBackgroundColor(color: Int) {
            itemView.findViewById<RelativeLayout>(R.id.financial_cell_container).setBackgroundColor(ContextCompat.getColor(itemView.context,
                itemView.findViewById<RelativeLayout>(R.id.financial_cell_container).tag as Int))
        }
    }
}
