/*
 * Fills a peers comparison table from a PeersViewModel. The constructor's type picks the model: 2
 * selects RatioPerformanceTableModel and any other value selects StockPerformanceModel. The model
 * builds the column header, row header and cell lists, and setAllItems hands them to the table.
 * For each column the model also gives a view type, which chooses either a normal cell layout or a
 * narrow close-column layout. Binding stores a color resource id in a container's tag and
 * setBackgroundColor applies it later, so a holder must be bound before its background is set.
 * Normal cells and column headers each take half of the screen width left over after the row
 * header.
 */
package com.et.market.company.adapter

import android.app.Activity
import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat

import com.et.fonts.MontserratBoldTextView
import com.et.fonts.MontserratMediumTextView
import com.et.market.R
import com.et.market.company.helper.Utils
import com.et.market.company.model.PeerCell
import com.et.market.company.model.PeerColumnHeader
import com.et.market.company.model.PeerRowHeader
import com.et.market.company.model.RatioPerformanceTableModel
import com.et.market.company.model.StockPerformanceModel
import com.et.market.company.viewmodel.PeersViewModel
import com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractViewHolder
import com.evrencoskun.tableview.adapter.AbstractTableAdapter

/**
 * type is fixed for the adapter's life; the view-type methods cast peerTableModel according to
 * type, so the two must keep matching.
 */
class PeersTableAdapter(val type: Int) : AbstractTableAdapter<PeerColumnHeader,
        PeerRowHeader, PeerCell>() {

    private val TAG ="PeersTableAdapter"
    /**
     * Typed as Any, so every use must cast; the hard casts in the view-type methods throw if this
     * is reassigned to the other model class, while the data-set setters use safe casts and do
     * nothing on a mismatch.
     */
    var peerTableModel:Any = if(type == 2) RatioPerformanceTableModel() else  StockPerformanceModel()

    /**
     * viewType comes from getCellItemViewType for the column; CLOSE_TYPE gets the close layout,
     * and DEFAULT_CELL_TYPE and every other value get the same peers cell layout.
     */
    override fun onCreateCellViewHolder(parent: ViewGroup, viewType: Int): AbstractViewHolder {
      val   viewHolder:AbstractViewHolder
        if (viewType == RatioPerformanceTableModel.CLOSE_TYPE) {
            val layout = LayoutInflater.from(parent.context).inflate(R.layout.close_cell_layout, parent, false);
            viewHolder = CloseViewHolder(layout);
        } else if (viewType == RatioPerformanceTableModel.DEFAULT_CELL_TYPE) {
            val layout = LayoutInflater.from(parent.context).inflate(R.layout.peers_cell_layout, parent, false);
            viewHolder = PeerCellViewHolder(layout);
        } else {
            val layout = LayoutInflater.from(parent.context).inflate(R.layout.peers_cell_layout, parent, false);
            viewHolder = PeerCellViewHolder(layout)
        }

        return viewHolder
    }

    /**
     * Mirrors onCreateCellViewHolder so that a close-type column gets a close header above close
     * cells, and every other column gets the financial header layout.
     */
    override fun onCreateColumnHeaderViewHolder(parent: ViewGroup, viewType: Int): AbstractViewHolder {

      val  viewHolder:AbstractViewHolder

        if (viewType == RatioPerformanceTableModel.CLOSE_TYPE) {
            val layout = LayoutInflater.from(parent.context).inflate(R.layout.close_col_header_layout, parent, false);
            viewHolder = CloseColumnHeaderViewHolder(layout);
        } else if (viewType == RatioPerformanceTableModel.DEFAULT_CELL_TYPE) {
            val layout = LayoutInflater.from(parent.context).inflate(R.layout.financial_column_header_layout, parent, false);
            viewHolder = PeerColumnHeaderViewHolder(layout);
        } else {
            val layout = LayoutInflater.from(parent.context).inflate(R.layout.financial_column_header_layout, parent, false);
            viewHolder = PeerColumnHeaderViewHolder(layout);
        }


        return viewHolder
    }

    /**
     * Reuses the financials corner layout, sets the fixed text "Name", clears any compound
     * drawables that layout may carry and hides the corner separator.
     */
    override fun onCreateCornerView(parent: ViewGroup): View {


        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.financials_corner_layout, parent, false)

        val financePeriodTextView = view
            .findViewById<TextView>(R.id.finance_period)
        financePeriodTextView.text = "Name"
        financePeriodTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        view.findViewById<View>(R.id.corner_sep).visibility = View.GONE

        return view


    }

    /**
     * Row headers have a single layout, matching getRowHeaderItemViewType, which always returns 0.
     */
    override fun onCreateRowHeaderViewHolder(parent: ViewGroup, viewType: Int): AbstractViewHolder {

        var layout = LayoutInflater.from(parent.context).inflate(R.layout.peers_row_header, parent, false);
        return PeerRowHeaderViewHolder(layout);
    }

    /**
     * Binds according to the holder's class; a holder of any other class is left unbound.
     */
    override fun onBindCellViewHolder(holder: AbstractViewHolder, cellItemModel: PeerCell?, columnPosition: Int, rowPosition: Int) {

        if(holder is PeerCellViewHolder){
            holder.bindView(holder.itemView.context,cellItemModel,columnPosition,rowPosition)
        }else if(holder is CloseViewHolder){
            holder.bindView(cellItemModel,columnPosition,rowPosition)
        }
    }

    override fun onBindColumnHeaderViewHolder(holder: AbstractViewHolder, alphabeticalColumnHeaderModel: PeerColumnHeader?, columnPosition: Int) {

        if(holder is PeerColumnHeaderViewHolder){
            holder.bindView(alphabeticalColumnHeaderModel, columnPosition)
        }else if(holder is CloseColumnHeaderViewHolder){
            holder.bindView(alphabeticalColumnHeaderModel, columnPosition)
        }

    }

    override fun onBindRowHeaderViewHolder(holder: AbstractViewHolder, rowHeaderModel: PeerRowHeader?, rowPosition: Int) {

        if (holder is PeerRowHeaderViewHolder) {
            holder.bindData(rowHeaderModel)
        }
    }

    /**
     * Column headers use the same per-column lookup as cells, so a header and the cells below it
     * always share a view type.
     */
    override fun getColumnHeaderItemViewType(position: Int): Int {
        return if(type == 2) (peerTableModel as RatioPerformanceTableModel).getCellItemViewType(position)
        else (peerTableModel as StockPerformanceModel).getCellItemViewType(position);
    }

    /**
     * Only one row header type exists, so onCreateRowHeaderViewHolder ignores its viewType.
     */
    override fun getRowHeaderItemViewType(position: Int): Int {
        return 0
    }

    override fun getCellItemViewType(columnPosition: Int): Int {
        return if(type == 2)  (peerTableModel as RatioPerformanceTableModel).getCellItemViewType(columnPosition)
        else (peerTableModel as StockPerformanceModel).getCellItemViewType(columnPosition)
    }

    inner class PeerCellViewHolder(itemView: View) : AbstractViewHolder (itemView){


        /**
         * Destructuring reads PeerCell's first three components as text, data type and banding; a
         * null cell fails at the cast.
         */
        fun bindView(context: Context, cellItemModel: PeerCell?, columnPosition: Int, rowPosition: Int) {

            var (cellData,cellDataType,bandedType) = cellItemModel as PeerCell;
            // Data type 11 is plain black text with no arrow, and 12 is a value that may get a
            // sign color; any other data type leaves the text as it is.
            when(cellDataType)
            {
                11 -> {
                    itemView.findViewById<MontserratMediumTextView>(R.id.peers_cell_data).setTextColor(ContextCompat.
                        getColor(context, R.color.black))
                    itemView.findViewById<MontserratMediumTextView>(R.id.peers_cell_data)
                        .setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                    itemView.findViewById<MontserratMediumTextView>(R.id.peers_cell_data).text = cellData ?: "-"
                }
                12 -> {

                    // Ratio tables (type 2) and null or empty values get the plain style, so only
                    // non-empty stock-table values reach the sign check.
                    if(type == 2 || cellData == null || cellData.length <= 0) {
                        itemView.findViewById<MontserratMediumTextView>(R.id.peers_cell_data).setTextColor(ContextCompat.
                            getColor(itemView.findViewById<MontserratMediumTextView>(R.id.peers_cell_data).context, R.color.black))
                        itemView.findViewById<MontserratMediumTextView>(R.id.peers_cell_data)
                            .setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                        itemView.findViewById<MontserratMediumTextView>(R.id.peers_cell_data).text = cellData ?: "-"

                    }else {
                        // A result of -1 gets a red down arrow and text passed through
                        // Utils.ignoreNegativeCharacter, 1 gets a green up arrow, and 0 gets black
                        // text with no arrow; the positive and zero branches show cellData
                        // unchanged.
                        var result =   Utils.isPositiveOrNegative(cellData)
                        when (result) {
                            -1 -> {
                                itemView.findViewById<MontserratMediumTextView>(R.id.peers_cell_data)
                                    .setCompoundDrawablesWithIntrinsicBounds(
                                        ContextCompat.getDrawable(context,R.drawable.ic_down_arrow_red),
                                        null,
                                        null,
                                        null
                                    )
                                // compoundDrawablePadding is in raw pixels, so this gap does not
                                // scale with screen density.
                                itemView.findViewById<MontserratMediumTextView>(R.id.peers_cell_data).compoundDrawablePadding =7
                                itemView.findViewById<MontserratMediumTextView>(R.id.peers_cell_data).text = Utils.ignoreNegativeCharacter(cellData)
                                itemView.findViewById<MontserratMediumTextView>(R.id.peers_cell_data).setTextColor(ContextCompat.
                                    getColor(context, R.color.lava))
                            }
                            1 -> {
                                itemView.findViewById<MontserratMediumTextView>(R.id.peers_cell_data)
                                    .setCompoundDrawablesWithIntrinsicBounds(
                                        ContextCompat.getDrawable(context,R.drawable.ic_up_arrow_green),
                                        null,
                                        null,
                                        null
                                    )
                                itemView.findViewById<MontserratMediumTextView>(R.id.peers_cell_data).compoundDrawablePadding =7
                                itemView.findViewById<MontserratMediumTextView>(R.id.peers_cell_data).text = cellData
                                itemView.findViewById<MontserratMediumTextView>(R.id.peers_cell_data).setTextColor(ContextCompat.
                                    getColor(context, R.color.color_009060))

                            }
                            0 -> {
                                itemView.findViewById<MontserratMediumTextView>(R.id.peers_cell_data)
                                    .setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                                itemView.findViewById<MontserratMediumTextView>(R.id.peers_cell_data).text = cellData
                                itemView.findViewById<MontserratMediumTextView>(R.id.peers_cell_data).setTextColor(ContextCompat.
                                    getColor(context, R.color.black))
                            }
                        }
                    }
                }
            }



            // The banding color is only remembered in the tag here; setBackgroundColor applies it
            // later. 1 maps to black_haze, 2 maps to color_ffe9e2, and anything else maps to
            // white.
            when(bandedType){
                1 -> {
                    itemView.findViewById<RelativeLayout>(R.id.peers_cell_container).tag = R.color.black_haze
                }
                2 -> {
                    itemView.findViewById<RelativeLayout>(R.id.peers_cell_container).tag = R.color.color_ffe9e2
                }
                else -> {
                    itemView.findViewById<RelativeLayout>(R.id.peers_cell_container).tag = R.color.white
                }
            }

            // Two data columns share the screen width left after the row header
            val rowHeaderWidth = itemView.context.getResources().
            getDimension(R.dimen.peers_row_header_width).toInt()+ Utils.getPx(36)
            // For example, if getDeviceWidth returns 1080 and the row header dimension plus
            // Utils.getPx(36) totals 400, each cell is (1080 - 400) / 2 = 340 px wide; integer
            // division drops a remainder of 1.
            var col_cell_width =  (Utils.getDeviceWidth(itemView.context as? Activity)-rowHeaderWidth)/2
            itemView.findViewById<RelativeLayout>(R.id.peers_cell_container).layoutParams.width = col_cell_width
            // The width is changed on existing layout params, so requestLayout is needed for the
            // new width to take effect.
            itemView.findViewById<RelativeLayout>(R.id.peers_cell_container).requestLayout()
        }

        /**
         * Applies the color id that bindView left in the tag; if the tag is not an Int, 0 is used
         * as the resource id. The position argument is not used.
         */
        public override fun setBackgroundColor(position: Int) {
            itemView.findViewById<RelativeLayout>(R.id.peers_cell_container).setBackgroundColor(ContextCompat.
                getColor(itemView.context, itemView.findViewById<RelativeLayout>(R.id.peers_cell_container).tag as? Int?: 0))
        }

    }

    inner class PeerColumnHeaderViewHolder(itemView: View) : AbstractViewHolder (itemView){

        /**
         * Only the first component of PeerColumnHeader is read, and it becomes the header text.
         */
        fun bindView(alphabeticalColumnHeaderModel: PeerColumnHeader?, position: Int) {

            var (header) = alphabeticalColumnHeaderModel as PeerColumnHeader;
            itemView.findViewById<MontserratBoldTextView>(R.id.column_header_textView).text = header

            val rowHeaderWidth = itemView.context.getResources().
            getDimension(R.dimen.peers_row_header_width).toInt()+ Utils.getPx(36)
            // The same formula as the cells is used, so each header stays exactly as wide as the
            // column beneath it.
            var col_cell_width = (Utils.getDeviceWidth(itemView.context as? Activity)-rowHeaderWidth)/2
            itemView.findViewById<RelativeLayout>(R.id.column_header_container).layoutParams.width = col_cell_width
            itemView.findViewById<MontserratBoldTextView>(R.id.column_header_textView).requestLayout()

        }
    }

    inner class PeerRowHeaderViewHolder(itemView: View) : AbstractViewHolder(itemView) {

        /**
         * The "Add More" row is drawn in curious_blue and all other rows in black. With a null
         * model the text is set to null and the tag is left untouched.
         */
        fun bindData(rowHeaderModel: PeerRowHeader?) {

            val rowHeaderContent = rowHeaderModel?.data;

            if("Add More" == rowHeaderModel?.data){
                Log.d(TAG,"bindData: " + rowHeaderModel?.data)
                itemView.findViewById<MontserratMediumTextView>(R.id.peers_title_tv).setTextColor(ContextCompat.
                    getColor(itemView.findViewById<MontserratMediumTextView>(R.id.peers_title_tv).context, R.color.curious_blue))
            }else{
                itemView.findViewById<MontserratMediumTextView>(R.id.peers_title_tv).setTextColor(ContextCompat.
                    getColor(itemView.findViewById<MontserratMediumTextView>(R.id.peers_title_tv).context, R.color.black))
            }
                itemView.findViewById<MontserratMediumTextView>(R.id.peers_title_tv).text = rowHeaderContent
            // The tag takes the same banding mapping as the cells, so a row header band matches
            // its row of cells.
            rowHeaderModel?.let {

                if(it.isBanded == 1) {
                    itemView.findViewById<RelativeLayout>(R.id.row_root).tag = R.color.black_haze
                }else if(it.isBanded ==2){
                    itemView.findViewById<RelativeLayout>(R.id.row_root).tag = R.color.color_ffe9e2
                }else{
                    itemView.findViewById<RelativeLayout>(R.id.row_root).tag = R.color.white
                }

            }
        }
        /**
         * The tag is cast to Int without a fallback, so bindData must have run with a non-null
         * model before this is called.
         */
        public override fun setBackgroundColor(position: Int) {

            itemView.findViewById<RelativeLayout>(R.id.row_root).setBackgroundColor(ContextCompat.
                getColor(itemView.context, itemView.findViewById<RelativeLayout>(R.id.row_root).tag as Int))
        }
    }

    inner class CloseColumnHeaderViewHolder(itemView: View) : AbstractViewHolder(itemView)
    {
        /**
         * The body is empty, so the close header keeps whatever background its layout defines.
         */
        public override fun setBackgroundColor(position: Int) {

        }
        /**
         * The model is ignored; the header only switches to WRAP_CONTENT width so the close column
         * is sized to its content rather than to half the screen.
         */
        fun bindView(alphabeticalColumnHeaderModel: PeerColumnHeader?, position: Int) {

            itemView.findViewById<RelativeLayout>(R.id.close_col_container).layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
            itemView.findViewById<RelativeLayout>(R.id.close_col_container).requestLayout()
        }
    }

    inner class CloseViewHolder(itemView: View):AbstractViewHolder(itemView){
        /**
         * Data type 13 shows the remove icon and 14 hides it; INVISIBLE still reserves the icon's
         * space, so row heights stay the same. Any other type leaves the visibility unchanged.
         */
        fun bindView(cellItemModel: PeerCell?, columnPosition: Int, rowPosition: Int) {

            var (cellData,cellDataType,bandedType) =cellItemModel as PeerCell;
            when(cellDataType)
            {
                13 -> itemView.findViewById<ImageView>(R.id.remove_stock_icon).visibility = View.VISIBLE
                14 -> itemView.findViewById<ImageView>(R.id.remove_stock_icon).visibility = View.INVISIBLE
            }

            // The banding is stored in the tag the same way as in PeerCellViewHolder, so close
            // cells band in step with the rest of the row.
            when(bandedType){
                1 -> {
                    itemView.findViewById<RelativeLayout>(R.id.close_cell_container).tag = R.color.black_haze
                }
                2 -> {
                    itemView.findViewById<RelativeLayout>(R.id.close_cell_container).tag = R.color.color_ffe9e2
                }
                else -> {
                    itemView.findViewById<RelativeLayout>(R.id.close_cell_container).tag = R.color.white
                }
            }

            itemView.findViewById<RelativeLayout>(R.id.close_cell_container).layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
            itemView.findViewById<RelativeLayout>(R.id.close_cell_container).requestLayout()

        }

        /**
         * The unchecked Int cast requires bindView to have stored a color id in the tag first.
         */
        public override fun setBackgroundColor(position: Int) {
           itemView.findViewById<RelativeLayout>(R.id.close_cell_container)
               .setBackgroundColor(ContextCompat.getColor(itemView.context, itemView.findViewById<RelativeLayout>(R.id.close_cell_container).tag as Int))
        }

    }


    /**
     * Deletes the same index from both cells and row headers so the two stay aligned, while the
     * column headers are untouched. With shouldNotify false, no refresh happens and the caller
     * must notify the adapters itself.
     */
    override fun removeRow(row: Int, shouldNotify: Boolean) {
        cellRecyclerViewAdapter.deleteItem(row)
        rowHeaderRecyclerViewAdapter.deleteItem(row)

        if (shouldNotify) {
            cellRecyclerViewAdapter.notifyDataSetChanged()
            rowHeaderRecyclerViewAdapter.notifyDataSetChanged()
        }

    }

    /**
     * Acts only when the adapter was built with type 2; otherwise the safe cast yields null and
     * nothing happens. generateListForTableView must run first because setAllItems reads the lists
     * it fills.
     */
    fun setRatioPerformanceDefaultDataSet(peersViewModel: PeersViewModel) {
        (peerTableModel as? RatioPerformanceTableModel)?.let {
            it.generateListForTableView(peersViewModel);
            setAllItems(it.columHeaderModeList,
                it.rowHeaderModelList,
                it.cellModelList);
        }
    }

    /**
     * The stock counterpart of setRatioPerformanceDefaultDataSet; it has an effect only when the
     * adapter was built with any type other than 2.
     */
    fun setStockPerformanceDefaultDataSet(peersViewModel: PeersViewModel) {
    (peerTableModel as? StockPerformanceModel)?.let {
        it.generateListForTableView(peersViewModel);
        setAllItems(it.columHeaderModeList,
            it.rowHeaderModelList,
            it.cellModelList);
      }
    }


}
