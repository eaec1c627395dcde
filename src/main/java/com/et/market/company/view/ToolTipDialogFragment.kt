/*
 * Bottom sheet that shows help entries for a company view. onCreateView reads a type and sub type
 * from the arguments. onViewCreated sets the headline, shows a progress bar and asks
 * ToolTipViewModel to fetch from the feed URL. The first LiveData value then hides the bar and
 * adds one row per chosen item to the container, or a no-data view when nothing is chosen. The
 * type field drives both the headline and which list is used.
 */
package com.et.market.company.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.et.fonts.FaustinaRegularTextView
import com.et.fonts.FaustinaSemiBoldTextView
import com.et.market.R
import com.et.market.company.helper.ToolTipType
import com.et.market.company.model.ToolTipItemModel
import com.et.market.company.model.ToolTipModel
import com.et.market.company.viewmodel.ToolTipViewModel
import com.et.market.feed.RootFeedManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class ToolTipDialogFragment : BottomSheetDialogFragment() {

    /**
     * Set from arguments in onCreateView; getInt gives 0 when the key is absent, and null is kept
     * only when there are no arguments at all.
     */
    private var toolTipType: Int? = null
    private var toolTipSubType: String? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        arguments?.let {
            toolTipType = it.getInt(Type)
            toolTipSubType = it.getString(SubType)
        }
        return inflater.inflate(R.layout.dialog_fragment_tool_tip, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadFeed()
    }

    private fun loadFeed() {
        bindHeadLine(requireView().findViewById(R.id.tt_headline))
        requireView().findViewById<ProgressBar>(R.id.tt_progress_bar).visibility = View.VISIBLE
        // Scoped to this fragment, so the same ViewModel is returned while the fragment lives.
        val toolTipViewModel = ViewModelProvider(this)[ToolTipViewModel::class.java]
        val url = RootFeedManager.getInstance().newCompanyToolTipUrl
        toolTipViewModel.fetchToolTipData(url)
        // If tooltipLiveData is null, nothing is observed and the progress bar stays visible.
        toolTipViewModel.tooltipLiveData?.observe(viewLifecycleOwner, object: Observer<ToolTipModel> {
            override fun onChanged(model: ToolTipModel?) {
                requireView().findViewById<ProgressBar>(R.id.tt_progress_bar).visibility = View.GONE
                bindView(model)
                // The observer detaches after its first value, so later emissions do not rebind; a
                // fresh view fetches and observes again.
                toolTipViewModel.tooltipLiveData?.removeObserver(this)
            }
        })
    }

    private fun bindHeadLine(headlineView: TextView) {
        headlineView.text = if (toolTipType == ToolTipType.KEY_METRICS.key)
            context?.getString(R.string.key_metrics_help)
        else
            context?.getString(R.string.help)
    }

    private fun bindView(model: ToolTipModel?) {
        // Binding is skipped when the fragment is no longer attached to a context.
        context?.let {
            // Clears earlier rows so a repeat bind does not stack duplicates.
            view?.findViewById<LinearLayout>(R.id.tt_container)?.removeAllViews()
            val toolTipItems = getToolTipItems(model)
            if (!toolTipItems.isNullOrEmpty()) {
                val inflater = LayoutInflater.from(it)
                for (toolTipItem in toolTipItems) {
                    val v = inflater.inflate(R.layout.view_tool_tip_item, null, false)
                    val titleView = v.findViewById<FaustinaSemiBoldTextView>(R.id.title)
                    titleView.text = toolTipItem.title
                    val descView = v.findViewById<FaustinaRegularTextView>(R.id.description)
                    val strBuilder = StringBuilder()
                    toolTipItem.desc?.let {descList ->
                        if(descList.isNotEmpty()) {
                            val length = descList.size
                            // Paragraphs are joined with a blank line and no trailing separator,
                            // e.g. ["a","b","c"] gives "a\n\nb\n\nc"; a null or empty desc leaves
                            // the text empty.
                            for ((count, desc) in descList.withIndex()) {
                                strBuilder.append(desc)
                                if(count != length - 1) {
                                    strBuilder.append("\n\n")
                                }
                            }
                        }
                    }
                    descView.text = strBuilder.toString()
                    view?.findViewById<LinearLayout>(R.id.tt_container)?.addView(v)
                }
            } else {
                val v = LayoutInflater.from(it).inflate(R.layout.layout_no_data_available, null, false)
                view?.findViewById<LinearLayout>(R.id.tt_container)?.addView(v)
            }
            // The close listener is attached only after data arrives; dismissAllowingStateLoss
            // avoids the exception a normal dismiss throws after state is saved.
            requireView().findViewById<ImageView>(R.id.tt_close).setOnClickListener{
                dismissAllowingStateLoss()
            }

        }
    }

    // Key metrics show the whole list; other types show only the item matching the sub type.
    private fun getToolTipItems(model: ToolTipModel?): ArrayList<ToolTipItemModel>? {
        return if(toolTipType == ToolTipType.KEY_METRICS.key) {
            // May be null when the model is null; bindView then shows the no-data view.
            return model?.keymetrics
        } else {
            var list:ArrayList<ToolTipItemModel>? = null
            if(toolTipType == ToolTipType.BUY_SELL_SIGNALS.key) {
                list = model?.buySellSignals
            } else if(toolTipType == ToolTipType.TECHNICALS.key) {
                list = model?.technicals
            }
            if(!list.isNullOrEmpty()) {
                for(listItem in list) {
                    val id = listItem.id
                    // The id is compared ignoring case, and only the first match is returned,
                    // wrapped in a new one-item list.
                    if(!id.isNullOrEmpty() && id.equals(toolTipSubType, true)) {
                        val finalList = ArrayList<ToolTipItemModel>()
                        finalList.add(listItem)
                        return finalList
                    }
                }
            }
            // No match, or a type other than the three handled, yields an empty list, which
            // bindView shows as no data.
            return ArrayList()
        }
    }

    companion object {
        /**
         * Argument keys that callers must use when building the fragment's Bundle.
         */
        const val Type = "Type"
        const val SubType = "SubType"
        const val TAG = "ToolTipDialogFragment"
    }
}
