/*
 * Renders a company page's analyst-recommendation card: a mean-recommendation indicator, a ratings
 * table that compares analyst counts across two selectable durations, and a "no data" message that
 * links to the recos listing. setViewData picks one of four layouts, based on whether reco data is
 * null and whether the recent-reco list is empty, and then fills the card from recosViewModel.
 * Nothing here assigns recosViewModel, so callers must set it before binding. makeTable rebuilds
 * the table from scratch as a header row with two duration dropdowns, one row per rating, and a
 * totals row. Tapping a header cell opens a bottom sheet; the chosen duration is mapped back to a
 * column index in the view model, and the table is redrawn through the stored binding.
 */
package com.et.market.company.view.itemview

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.et.market.R
import com.et.market.activities.BaseActivity
import com.et.market.analytics.AnalyticsTracker
import com.et.market.company.helper.Interfaces
import com.et.market.company.helper.Utils
import com.et.market.company.view.CustomBottomSheetDialogFragment
import com.et.market.company.viewmodel.CompanyDetailViewModel
import com.et.market.company.viewmodel.RecosViewModel
import com.et.market.databinding.ItemViewRecosBinding
import com.et.market.databinding.RecosTableRowBinding
import com.et.market.feed.RootFeedManager
import com.et.market.fragments.RecosFragment
import com.et.market.models.SectionItem
import com.et.market.views.itemviews.BaseRecyclerItemView

class RecoItemView (context: Context): BaseCompanyDetailItemView(context){

    /**
     * Supplies every value shown on the card; while it is null, setViewData runs no branch and the
     * card keeps only its cleared table.
     */
    var recosViewModel: RecosViewModel? = null
    /**
     * Kept from the last setViewData so that updateTable and noDataAvaiableView can redraw the
     * card later, outside the bind call.
     */
    var binding: ItemViewRecosBinding? = null
    var companyDetailViewModel: CompanyDetailViewModel? = null
    var ltp: String? = null


    override fun getLayoutId(): Int {
        return R.layout.item_view_recos
    }


    /**
     * Four cases. Reco data present with no recent recos: indicator, table, header and no-data
     * message. Reco data null with recent recos: only errorType 404. Both absent: errorType 404,
     * header hidden, no-data message. Both present: indicator, table and header, with no message.
     */
    override fun setViewData(`object`: Any?, thisViewHolder: BaseRecyclerItemView.ThisViewHolder?) {
        binding = thisViewHolder?.binding as ItemViewRecosBinding?
        binding?.tableContainer?.removeAllViews()
        // The empty-recent test counts a null list and an empty list the same, so both reach this
        // branch or the third one.
        if (recosViewModel != null && !recosViewModel!!.isRecoDataNull() && (recosViewModel!!.getRecentReco() == null || recosViewModel!!.getRecentReco()!!.isEmpty())) {
            setupMeanRecosProgressBar(binding)
            setupAnalystTrends(binding)
            binding?.recentRecoHeader?.visibility = View.VISIBLE
            noDataAvaiableView()
        } else if (recosViewModel != null && recosViewModel!!.isRecoDataNull() && recosViewModel!!.getRecentReco() != null && recosViewModel!!.getRecentReco()!!.isNotEmpty()) {
            binding?.errorType = 404
        } else if (recosViewModel != null && recosViewModel!!.isRecoDataNull() && (recosViewModel!!.getRecentReco() == null || recosViewModel!!.getRecentReco()!!.isEmpty())) {
            binding?.errorType = 404
            binding?.recentRecoHeader?.visibility = View.GONE
            noDataAvaiableView()
        } else if (recosViewModel != null && !recosViewModel!!.isRecoDataNull() && recosViewModel!!.getRecentReco() != null && recosViewModel!!.getRecentReco()!!.isNotEmpty()) {
            setupMeanRecosProgressBar(binding)
            setupAnalystTrends(binding)
            binding?.recentRecoHeader?.visibility = View.VISIBLE
        }
    }

    /**
     * Fills the analyst count, instance text and mean label, then tints the label's background and
     * text with colour resources from the view model.
     */
    fun setupMeanRecosProgressBar(binding: ItemViewRecosBinding?) {
        binding?.analystCount?.text = recosViewModel?.numberOfRecommendation.toString()
        binding?.recoInstance?.text = recosViewModel?.recoInstance
        binding?.meanText?.text = recosViewModel?.recoMeanText
        val meanText: TextView? = binding?.meanText
        val drawable: Drawable? = meanText?.background
        // The tint is applied only when the background is a GradientDrawable; any other background
        // keeps its own colour.
        if (drawable is GradientDrawable) {
            drawable.setColor(ContextCompat.getColor(mContext, recosViewModel?.meanTextBkgColor ?: 0))
        }
        binding?.meanText?.setTextColor(ContextCompat.getColor(mContext, recosViewModel?.meanTextColor ?: 0))
        // Falls back to 1f for the seek bar when the view model or its recoMean is null.
        val progress: Float =  recosViewModel?.recoMean?:1f
       binding?.indicatorSeekBar?.setProgress(progress)
    }

    fun setupAnalystTrends(binding: ItemViewRecosBinding?) {
        // formatTableData runs before the table is built on bind; updateTable later calls
        // makeTable alone and reuses what the view model already holds.
        recosViewModel?.formatTableData()
        makeTable(binding)
    }

    private fun makeTable(binding: ItemViewRecosBinding?) {
        // Cleared first because makeTable runs again after every dropdown choice, and old rows
        // would otherwise stack under the new ones.
        binding?.tableContainer?.removeAllViews()
        addFirstRow(binding)
        addRows(binding)
        addLastRow(binding)
    }

    /**
     * Totals row: each count cell reads numberOfRecommendation from the second mapper entry's
     * recommendations, at the same index the column uses in listDuration, so the two lists are
     * read as parallel.
     */
    private fun addLastRow(binding: ItemViewRecosBinding?) {
        val layoutInflater: LayoutInflater = LayoutInflater.from(mContext)
        var recosTableItemRow: RecosTableRowBinding = DataBindingUtil.inflate(layoutInflater, R.layout.recos_table_row, null, false)
        recosTableItemRow.col1.text = "# ANALYSTS"
        val customTypeFeticeBold: Typeface = Typeface.createFromAsset(context.assets, "fonts/Montserrat-Bold.ttf")
        recosTableItemRow.col1.typeface = customTypeFeticeBold
        recosTableItemRow.col1.setTextSize(16f)
        recosTableItemRow.col1.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        recosTableItemRow.col2.text = recosViewModel?.recommendationModel?.value?.marketsApiMapperDataDto?.get(1)?.response?.recommendations?.get(recosViewModel!!.columnOneSelectedIndex)?.numberOfRecommendation.toString()
        recosTableItemRow.col2.typeface = customTypeFeticeBold
        recosTableItemRow.col2.setTextSize(16f)
        recosTableItemRow.col3.text = recosViewModel?.recommendationModel?.value?.marketsApiMapperDataDto?.get(1)?.response?.recommendations?.get(recosViewModel!!.columnTwoSelectedIndex)?.numberOfRecommendation.toString()
        recosTableItemRow.rowContainer.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_fff8f8))
        recosTableItemRow.col3.typeface = customTypeFeticeBold
        recosTableItemRow.col3.setTextSize(16f)
        recosTableItemRow.titleSeprator.visibility = View.GONE
        binding?.tableContainer?.addView(recosTableItemRow.root)
    }

    /**
     * One row per entry in columnList. The row index picks the bullet colour (0 to 4 run from
     * strong buy to strong sell, anything higher is black) and also selects the rating entry in
     * each duration's list.
     */
    private fun addRows(binding: ItemViewRecosBinding?) {
        val currentRatingsList: List<String>? = recosViewModel?.columnList
        if (currentRatingsList != null) {
            for (i in currentRatingsList.indices) {
                val layoutInflater: LayoutInflater = LayoutInflater.from(mContext)
                var recosTableItemRow: RecosTableRowBinding = DataBindingUtil.inflate(layoutInflater, R.layout.recos_table_row, null, false)
                recosTableItemRow.col1.text = currentRatingsList[i]
                var ratingColor: Int
                when (i) {
                    0 -> ratingColor = R.color.strong_buy_color
                    1 -> ratingColor = R.color.buy_color
                    2 -> ratingColor = R.color.hold_color
                    3 -> ratingColor = R.color.sell_color
                    4 -> ratingColor = R.color.strong_sell_color
                    else -> ratingColor = R.color.black
                }
                // A fresh bullet drawable is requested for each row and recoloured before it is
                // set as the left compound drawable.
                val ratingDrawable: Drawable? = ContextCompat.getDrawable(mContext, R.drawable.bullet13)
                if (ratingDrawable is GradientDrawable) {
                    ratingDrawable.setColor(ContextCompat.getColor(mContext, ratingColor))
                }
                recosTableItemRow.col1.setCompoundDrawablesWithIntrinsicBounds(ratingDrawable, null, null, null)
                val durationCol2: String? = recosViewModel?.listDuration?.get(recosViewModel?.columnOneSelectedIndex ?: 0)
                // Path to the count: the column's selected index gives a duration string from
                // listDuration, that string keys timeToRatingToValue, and entry i gives
                // numberOfAnalysts. For example, with i = 1 and an entry holding 4 analysts the
                // cell shows "4".
                val numberCol2: Int? = durationCol2?.let { recosViewModel?.timeToRatingToValue?.get(it) }?.get(i)?.numberOfAnalysts
                var numberCol2Value = 0
                if (numberCol2 != null) {
                    numberCol2Value = numberCol2
                }
                // A missing entry and a zero count both display as "-".
                recosTableItemRow.col2.text = if (numberCol2Value == 0) "-" else numberCol2Value.toString()


                val durationCol3: String? = recosViewModel?.listDuration?.get(recosViewModel?.columnTwoSelectedIndex ?: 0)
                val numberCol3: Int? = durationCol3?.let { recosViewModel?.timeToRatingToValue?.get(it) }?.get(i)?.numberOfAnalysts
                var numberCol3Value = 0
                if (numberCol3 != null) {
                    numberCol3Value = numberCol3
                }
                recosTableItemRow.col3.text = if (numberCol3Value == 0) "-" else numberCol3Value.toString()
                // Stripes the rows: even indexes get black_haze and odd ones get white.
                if (i % 2 == 0) {
                    recosTableItemRow.rowContainer.setBackgroundColor(ContextCompat.getColor(mContext, R.color.black_haze))
                } else {
                    recosTableItemRow.rowContainer.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white))
                }
                binding?.tableContainer?.addView(recosTableItemRow.root)
            }
        }
    }

    /**
     * Header row: the two cells to the right show the durations selected for each column, each
     * with a drop-down icon that opens the duration picker.
     */
    private fun addFirstRow(binding: ItemViewRecosBinding?) {
        val layoutInflater: LayoutInflater = LayoutInflater.from(mContext)
        var recosTableItemRow: RecosTableRowBinding = DataBindingUtil.inflate(layoutInflater, R.layout.recos_table_row, null, false)
        recosTableItemRow.col1.text = "Ratings"
        val customTypeFeticeBold: Typeface = Typeface.createFromAsset(context.assets, "fonts/Montserrat-Bold.ttf")
        recosTableItemRow.col1.typeface = customTypeFeticeBold
        recosTableItemRow.col1.textSize = 12f

        recosTableItemRow.col1.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null)
        // Index 0 is used when the view model is null.
        recosTableItemRow.col2.text = recosViewModel?.listDuration?.get(recosViewModel?.columnOneSelectedIndex ?: 0)
        recosTableItemRow.col2.typeface = customTypeFeticeBold
        recosTableItemRow.col2.textSize =  12f
        recosTableItemRow.col2.setPadding(0, 0, Utils.getPx(10),0)
        recosTableItemRow.col2.setCompoundDrawablesWithIntrinsicBounds(0,0, R.drawable.ic_drop_down, 0)
        recosTableItemRow.col2.setOnClickListener {
            // Offer every duration except the one already shown in the other column
            if (recosViewModel != null) {
                // Leaves the listener without opening a dialog when listDuration is null.
                recosViewModel!!.listDurationDropDown = recosViewModel!!.listDuration?.toMutableList() ?: return@setOnClickListener
            }
            // The removal shifts the later items down. With four durations and column two at index
            // 2, the sheet shows old items 0, 1 and 3 at positions 0, 1 and 2, so a sheet position
            // is not a listDuration index.
            recosViewModel!!.listDurationDropDown?.removeAt(recosViewModel!!.columnTwoSelectedIndex)
            // Source 3 marks the choice as being for the first duration column.
            launchDialog(mContext, recosViewModel!!.listDurationDropDown?.toTypedArray()!!, 3)
        }


        recosTableItemRow.col3.text = recosViewModel?.listDuration?.get(recosViewModel?.columnTwoSelectedIndex ?: 0)
        recosTableItemRow.col3.setPadding(0, 0, Utils.getPx(10),0)
        recosTableItemRow.col3.setCompoundDrawablesWithIntrinsicBounds(0,0, R.drawable.ic_drop_down, 0)
        recosTableItemRow.col3.typeface = customTypeFeticeBold
        recosTableItemRow.col3.textSize =  12f
        recosTableItemRow.col3.setOnClickListener {
            // Offer every duration except the one already shown in the other column
            if (recosViewModel != null) {
                recosViewModel!!.listDurationDropDown = recosViewModel!!.listDuration?.toMutableList() ?: return@setOnClickListener
            }
            recosViewModel!!.listDurationDropDown?.removeAt(recosViewModel!!.columnOneSelectedIndex)
            // Source 4 marks the choice as being for the second duration column.
            launchDialog(mContext, recosViewModel!!.listDurationDropDown?.toTypedArray()!!, 4)
        }
        recosTableItemRow.titleSeprator.setBackgroundColor(ContextCompat.getColor(mContext, R.color.black))
        binding?.tableContainer?.addView(recosTableItemRow.root)
    }

    /**
     * Passes the item labels and the source code in the arguments under "Items" and "Source", and
     * sets the click listener directly on the fragment instance. The context is cast to
     * BaseActivity, so any other context throws a ClassCastException.
     */
    private fun launchDialog(context: Context, list: Array<String>, source: Int) {
        val customBottomSheetDialogFragment: CustomBottomSheetDialogFragment = CustomBottomSheetDialogFragment()
        val bundle: Bundle = Bundle()
        bundle.putStringArray("Items", list)
        bundle.putInt("Source",source)
        customBottomSheetDialogFragment.onBottomSheetItemClickListener = onBottomSheetResponseListener();
        customBottomSheetDialogFragment.setArguments(bundle);
        customBottomSheetDialogFragment.show((context as BaseActivity).supportFragmentManager, "CustomBottomSheetDialogFragment")
    }

    /**
     * Sends sources 3 and 4 to updateTable and ignores any other source. An
     * IndexOutOfBoundsException is printed rather than thrown.
     */
    private fun onBottomSheetResponseListener():Interfaces.OnBottomSheetItemClickListener{
      return  object : Interfaces.OnBottomSheetItemClickListener {
          override fun onBottomSheetItemClick(itemIndex: Int, source: Int) {
              try {
                  if (source == 3) {
                      updateTable(3, itemIndex)
                  } else if (source == 4) {
                      updateTable(4, itemIndex)
                  }
              } catch (e: IndexOutOfBoundsException) {
                  e.printStackTrace()
              }
          }
      }
    }

    /**
     * Position indexes the trimmed listDurationDropDown. The chosen string is then looked up in
     * the full listDuration to get the real column index.
     */
    private fun updateTable(source:Int, position: Int) {
        try{
            val itemTimePeriod: String? = recosViewModel?.listDurationDropDown?.get(position)
            if (source == 3 || source == 4) {
                if (recosViewModel != null) {
                    // indexOf returns -1 when the string is absent; the 0 fallback applies only
                    // when listDuration is null.
                    val index: Int = recosViewModel!!.listDuration?.indexOf(itemTimePeriod)?:0
                    if (source == 3) {
                        recosViewModel!!.columnOneSelectedIndex = index
                    } else {
                        recosViewModel!!.columnTwoSelectedIndex = index
                    }
                }
            }
            // source - 2 turns the codes 3 and 4 into column numbers 1 and 2, so the label reads,
            // for example, "... - 1 - " followed by the chosen period.
            AnalyticsTracker.getInstance().trackEventsForGaAndSeldeLix(
                "Recommendations",
                "Clicks Dropdown - Time Duration - " + (source - 2) + " - " + itemTimePeriod,
                companyDetailViewModel?.companyNameAndId,
                companyDetailViewModel?.companyPageGADimension
            )
            // Redraws from the stored binding without calling formatTableData again.
            makeTable(binding)
        }
        catch(e:IndexOutOfBoundsException){
            e.printStackTrace()
        }
    }

    // No Reco available
    fun noDataAvaiableView() {
        // Removes any earlier message so that repeated binds leave exactly one in the container.
        if (binding != null) {
            if (binding?.recentErrorContainer != null) {
                binding?.recentErrorContainer?.removeAllViews()
            }
        }
        val view = LayoutInflater.from(mContext).inflate(R.layout.layout_no_data_available, null, false)
        val textview = view.findViewById<TextView>(R.id.no_data_text)
        val textToSpan = resources.getString(R.string.that_all_for_company_name_checkout_other_stock_recos)
        // The company name fills the format string's placeholder; an empty name is used when the
        // company view model or its name is null.
        val spannableString = SpannableString(String.format(textToSpan, companyDetailViewModel?.companyName ?: "" ))

        // The last 18 characters of the message open the recos listing
        spannableString.setSpan(object : ClickableSpan() {
            // Opens the recos listing. A SectionItem carries the listing URL and the default
            // header, footer and story ads from RootFeedManager, is passed under "bundle recos",
            // and the fragment is shown through the BaseActivity after the title is set to
            // "Recos".
            override fun onClick(widget: View) {
                val recosFragment = RecosFragment()

                val sectionItem: SectionItem = SectionItem()
                sectionItem.setDefaultUrl(RootFeedManager.getInstance().recoListingUrl)
                sectionItem.setHeaderAd(RootFeedManager.getInstance().defaultHeaderAd)
                sectionItem.setFooterAd(RootFeedManager.getInstance().defaultFooterAd)
                sectionItem.setStoryAd(RootFeedManager.getInstance().defaultStoryAd)

                val bundle = Bundle()
                bundle.putSerializable("bundle recos",sectionItem)
                recosFragment.setArguments(bundle)
                mNavigationControl.setActionBarTitle("Recos")
                recosFragment.setNavigationControl(mNavigationControl)
                (mContext as BaseActivity).changeFragment(recosFragment)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // Drops the underline but keeps the other link styling from the superclass.
                ds.isUnderlineText = false
            }
        }, spannableString.length - 18, spannableString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)


        textview.setText(spannableString)
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpan.
        textview.setMovementMethod(LinkMovementMethod.getInstance())
        // A transparent highlight keeps the pressed link from showing a coloured background.
        textview.highlightColor = Color.TRANSPARENT
        if (binding != null) {
            if (binding?.recentErrorContainer != null) {
                // The message is attached only when the binding and its error container exist;
                // otherwise the inflated view is discarded.
                binding?.recentErrorContainer?.addView(view)
            }
        }
    }
}
