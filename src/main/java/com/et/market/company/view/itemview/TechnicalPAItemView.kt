/*
 * Renders a price-analysis card. When the bound PriceBehaviourItem has any positive or negative
 * movements, the card builds a horizontally scrolling list with two PAChartItemView sections over
 * the same item (movementType 0 and 1), then lists exclude rows with switches below it; otherwise
 * it shows the no-data view. The period label, the dropdown and the analytics events all read one
 * string array, indexed by periodIndex or by the chosen index. Tapping the label opens a bottom
 * sheet whose selection comes back through onBottomSheetItemClick, and the index is passed on to
 * onTechnicalItemChangeListener. Switch toggles report through that same listener, so it must be
 * assigned before any switch or selection fires.
 */
package com.et.market.company.view.itemview

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat

import com.et.fonts.MontserratBoldTextView
import com.et.fonts.MontserratRegularTextView
import com.et.market.R
import com.et.market.activities.BaseActivity
import com.et.market.analytics.AnalyticsTracker
import com.et.market.company.helper.Interfaces
import com.et.market.company.helper.TechnicalType
import com.et.market.company.helper.ToolTipType
import com.et.market.company.model.ExcludeItem
import com.et.market.company.model.PriceBehaviourItem
import com.et.market.company.view.CustomBottomSheetDialogFragment
import com.et.market.company.view.ToolTipDialogFragment
import com.et.market.company.viewmodel.CompanyDetailViewModel
import com.et.market.databinding.ItemViewCompanyTechnicalPaBinding
import com.et.market.util.Utils
import com.et.market.views.itemviews.BaseRecyclerItemView
import com.obbenor.recyclerview.MultiItemRowAdapter
import com.obbenor.recyclerview.MultiItemRecycleView
import com.obbenor.recyclerview.AdapterParam

class TechnicalPAItemView(context: Context) : BaseCompanyDetailItemView(context),
    Interfaces.OnBottomSheetItemClickListener {
    /**
     * Declared lateinit, so a switch toggle or period selection before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var onTechnicalItemChangeListener: Interfaces.OnTechnicalItemChangeListener
    /**
     * Captured in setViewData and read only for the analytics dimensions, so events fired before a
     * bind carry null values.
     */
    private var companyDetailViewModel: CompanyDetailViewModel? = null
    /**
     * Indexes technical_pa_period_array_values in setViewData and in the switch handler, so it
     * must stay within that array's bounds or those calls throw.
     */
    var periodIndex = 0

    override fun getLayoutId(): Int {
        return R.layout.item_view_company_technical_pa
    }

    override fun setViewData(objItem: Any?, holder: BaseRecyclerItemView.ThisViewHolder?) {
        // A non-null viewModel of another type makes this cast throw ClassCastException.
        companyDetailViewModel = viewModel as CompanyDetailViewModel?
        val dataItem = objItem as PriceBehaviourItem?
        val binding = holder?.binding as ItemViewCompanyTechnicalPaBinding?
        if (dataItem != null && !(dataItem.positiveMovementList.isNullOrEmpty() && dataItem.negativeMovementList.isNullOrEmpty())) {
            binding?.contentGroup?.visibility = View.VISIBLE
            binding?.noDataAvailable?.root?.visibility = View.GONE
            val periodValueArray: Array<String> =
                context.resources.getStringArray(R.array.technical_pa_period_array_values)

            binding?.paPeriod?.text = periodValueArray[periodIndex]
            binding?.paPeriod?.setCompoundDrawablesWithIntrinsicBounds(
                null, null, ContextCompat.getDrawable(mContext, R.drawable.ic_drop_down),
                null
            )
            // This view is the click listener, and onClick routes by view id.
            binding?.paPeriod?.setOnClickListener(this)
            // A new list and adapter are built on every bind rather than reused.
            val recyclerAdapter: MultiItemRecycleView = MultiItemRecycleView(
                mContext, false
            )
            recyclerAdapter.setHorizontalScroll(true)
            // Turning off clipToPadding with the 12dp side padding keeps the first and last charts
            // inset, while items still scroll through the padded area.
            recyclerAdapter.getRecyclerView()?.clipToPadding = false
            recyclerAdapter.getRecyclerView()?.setPadding(
                Utils.convertDpToPixelInt(12f, mContext), 0,
                Utils.convertDpToPixelInt(12f, mContext), 0
            )
            recyclerAdapter.setPullToRefreshEnabled(false)
            val recyclerSectionItems: ArrayList<AdapterParam> = ArrayList()
            // Both sections share dataItem, and only movementType tells them apart: 0 for the
            // positive chart, 1 for the negative.
            val paChartItemPositive = PAChartItemView(mContext)
            paChartItemPositive.movementType = 0
            val iPositiveRecyclerSectionItem: AdapterParam = AdapterParam(dataItem, paChartItemPositive)
            iPositiveRecyclerSectionItem.setNumOfColumns(1)
            recyclerSectionItems.add(iPositiveRecyclerSectionItem)
            val paChartItemNegative = PAChartItemView(mContext)
            paChartItemNegative.movementType = 1
            val iNegativeRecyclerSectionItem: AdapterParam = AdapterParam(dataItem, paChartItemNegative)
            iNegativeRecyclerSectionItem.setNumOfColumns(1)
            recyclerSectionItems.add(iNegativeRecyclerSectionItem)
            val multipleSectionAdapter: MultiItemRowAdapter = MultiItemRowAdapter()
            multipleSectionAdapter.setAdapterParams(recyclerSectionItems)
            recyclerAdapter.setLinearAdapter(multipleSectionAdapter)
            // The container is cleared first, so rebinding a recycled holder replaces the chart
            // list instead of stacking a second one.
            binding?.paChartsContainer?.removeAllViews()
            binding?.paChartsContainer?.addView(recyclerAdapter.getPopulatedView())
            bindExcludeItems(binding, dataItem.excludeList)
        } else {
            binding?.contentGroup?.visibility = View.GONE
            binding?.noDataAvailable?.root?.visibility = View.VISIBLE
        }

        // The tooltip listener is set in both branches, so it works even when the no-data view is
        // showing.
        binding?.paTooltip?.setOnClickListener(this)
    }

    /**
     * Clears the container, then for a non-empty list inflates one header row followed by one row
     * per ExcludeItem; a null or empty list leaves the container empty.
     */
    private fun bindExcludeItems(binding: ItemViewCompanyTechnicalPaBinding?, excludeList: ArrayList<ExcludeItem>?) {
        binding?.paExcludeItemContainer?.removeAllViews()
        if (excludeList != null && excludeList.size > 0) {
            var itemView: View = LayoutInflater.from(mContext).inflate(R.layout.item_view_exclude_text, null, false)
            binding?.paExcludeItemContainer?.addView(itemView)
            val size = excludeList.size
            if (size > 0) {
                for (i in 0 until size) {
                    itemView = LayoutInflater.from(mContext).inflate(R.layout.item_view_exclude_pa, null, false)
                    val excludeItem = excludeList[i]
                    itemView.findViewById<MontserratBoldTextView>(R.id.exclude_name).text = excludeItem.attributeName
                    itemView.findViewById<MontserratRegularTextView>(R.id.exclude_date_range).text =
                        excludeItem.dateRangeString
                    // The checked state is set before the listener is attached, so this initial
                    // assignment does not fire the change callback.
                    itemView.findViewById<SwitchCompat>(R.id.exclude_item_switch).isChecked =
                        excludeItem.parameterValue
                    // The item rides on the switch's tag, and the callback reads it back from
                    // buttonView to know which entry changed.
                    itemView.findViewById<SwitchCompat>(R.id.exclude_item_switch).tag = excludeItem
                    itemView.findViewById<SwitchCompat>(R.id.exclude_item_switch)
                        .setOnCheckedChangeListener { buttonView, isChecked ->
                            val item = buttonView.tag as ExcludeItem
                            // The flag is flipped rather than set to isChecked, so it stays in
                            // step only because the switch started from parameterValue.
                            item.parameterValue = !item.parameterValue
                            // The listener is told after the model has changed, and is passed an
                            // empty string.
                            onTechnicalItemChangeListener.onExcludeListChange("")
                            // Analytics are sent only when a switch is turned on; turning one off
                            // changes the model silently.
                            if (isChecked) {
                                val periodValueArray = context.resources.getStringArray(
                                    R.array.technical_pa_period_array_values
                                )
                                val event = "Clicks Exclude Price Analysis - " + periodValueArray[periodIndex] +
                                        " - " + item.attributeName
                                AnalyticsTracker.getInstance().trackEventsForGaAndSeldeLix(
                                    "Technicals",
                                    event, companyDetailViewModel?.companyNameAndId, companyDetailViewModel?.companyPageGADimension
                                )
                            }
                        }
                    binding?.paExcludeItemContainer?.addView(itemView)
                }
            }
        }
    }

    /**
     * The index points into the same period array that launchPeriodDialog handed to the bottom
     * sheet.
     */
    override fun onBottomSheetItemClick(index: Int) {
        val periodValueArray: Array<String> =
            context.resources.getStringArray(R.array.technical_pa_period_array_values)
        val event = "Clicks Dropdown Price Analysis - " + periodValueArray[index]
        AnalyticsTracker.getInstance().trackEventsForGaAndSeldeLix(
            "Technicals",
            event, companyDetailViewModel?.companyNameAndId, companyDetailViewModel?.companyPageGADimension
        )
        // periodIndex is not changed here, so the label keeps its old text until periodIndex is
        // set and the view is rebound.
        onTechnicalItemChangeListener.onPeriodChangeIndex(index)
    }

    override fun onClick(view: View?) {
        // super.onClick runs before the id-based routing below.
        super.onClick(view)
        when (view?.id) {
            R.id.pa_period -> launchPeriodDialog()
            R.id.pa_tooltip -> launchToolTipDialog()
        }
    }

    private fun launchToolTipDialog() {
        val toolTipDialogFragment = ToolTipDialogFragment()
        val data = Bundle()
        data.putInt("Type", ToolTipType.TECHNICALS.key)
        data.putString("SubType", TechnicalType.PRICEANALYSIS.key)
        toolTipDialogFragment.arguments = data
        // mContext must be a BaseActivity, or this cast throws ClassCastException.
        toolTipDialogFragment.show((mContext as BaseActivity).supportFragmentManager, "ToolTipDialogFragment")
    }

    private fun launchPeriodDialog() {
        val customBottomSheetDialogFragment = CustomBottomSheetDialogFragment()
        val periodValueArray: Array<String> =
            context.resources.getStringArray(R.array.technical_pa_period_array_values)

        val data = Bundle()
        // The order of this array sets the indices that the sheet returns to
        // onBottomSheetItemClick.
        data.putStringArray("Items", periodValueArray)
        customBottomSheetDialogFragment.setArguments(data)
        // The selection callback comes back to this view, in onBottomSheetItemClick.
        customBottomSheetDialogFragment.onBottomSheetItemClickListener = this
        customBottomSheetDialogFragment.show(
            (mContext as BaseActivity).supportFragmentManager,
            "CustomBottomSheetDialogFragment"
        )
    }
}
