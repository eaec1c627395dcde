/*
 * Renders the recommendations block of a company overview list row: a mean-recommendation gauge
 * with an analyst count, up to two recent recommendation news rows, a view-all row and an optional
 * sectional feedback prompt. setViewData is the entry point. It reads the public
 * CompanyDetailViewModel and RecosViewModel fields and picks a layout by whether reco data and
 * recent reco news exist. It then calls the setup helpers in a fixed order, and addViewMoreItem
 * always ends by calling addSectionalFeedback. Taps on news rows reach onClick through tags set
 * during setup, which opens a story page or downloads a PDF. A top-level binding adapter lets
 * layouts set a top margin in pixels.
 */
package com.et.market.company.view.itemview

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import androidx.databinding.DataBindingUtil
import com.et.fonts.MontserratBoldTextView
import com.et.market.R
import com.et.market.activities.BaseActivity
import com.et.market.analytics.AnalyticsTracker
import com.et.market.analytics.SurvicateHelper
import com.et.market.article.view.NewStoryPageFragment
import com.et.market.company.helper.Interfaces
import com.et.market.company.helper.SectionalFeedbackTemplate
import com.et.market.company.model.NewsItem
import com.et.market.company.view.NewCompanyDetailFragment
import com.et.market.company.viewmodel.CompanyDetailViewModel
import com.et.market.company.viewmodel.RecosViewModel
import com.et.market.databinding.ItemViewRecosOverviewBinding
import com.et.market.databinding.RecentsRecoNewsBinding
import com.et.market.feed.RootFeedManager
import com.et.market.fragments.RecosFragment
import com.et.market.fragments.StoryPageFragmentNew
import com.et.market.managers.SessionManager
import com.et.market.models.SectionItem
import com.et.market.util.Utils
import com.et.market.views.itemviews.BaseRecyclerItemView

class OverviewRecosItemView(context: Context) : BaseCompanyDetailItemView(context) {

    /**
     * Holds the binding of the current holder and is replaced on every setViewData call;
     * noDataAvaiableView reads this field rather than taking a parameter.
     */
    var binding: ItemViewRecosOverviewBinding? = null
    /**
     * Nullable and always read through safe calls, so a missing model leaves the company name
     * empty, skips the PP/DVR collapse and stops addSectionalFeedback from showing the prompt.
     */
    var companyDetailViewModel: CompanyDetailViewModel? = null
    /**
     * Supplies both the gauge values and the recentReco list; the three special-case branches in
     * setViewData only match when it is non-null.
     */
    var recosViewModel: RecosViewModel? = null
    var ltp: String? = null
    /**
     * Receives the Recos key when the view-all row is tapped; with a null listener the tap only
     * records analytics.
     */
    var onViewMoreClickListener: Interfaces.OnViewMoreClickListener? = null

    override fun getLayoutId(): Int {
        return R.layout.item_view_recos_overview
    }

    override fun setViewData(data: Any?, holder: BaseRecyclerItemView.ThisViewHolder?) {
        // A recycled holder keeps views added by an earlier bind, so the table container is
        // emptied before anything is added again.
        binding = (holder?.binding as ItemViewRecosOverviewBinding?)?.also {
            it.tableContainer?.removeAllViews()
        }
        
        // When the company check is true, the whole section is collapsed to zero height and all
        // setup is skipped.
        if (companyDetailViewModel?.isCompanyPPorDVR() == true) {
            binding?.overviewRecoContainer?.layoutParams?.height = 0
            return
        }

        binding?.tableContainer?.visibility = View.GONE

        // Neither reco data nor recent reco news: show the no-data view
        if (recosViewModel != null && recosViewModel!!.isRecoDataNull() && recosViewModel!!.recentReco.isNullOrEmpty()) {
            binding?.errorType = 404
            binding?.recoErrorType = 404
            noDataAvaiableView()
            return
        } else if (recosViewModel != null && !recosViewModel!!.isRecoDataNull() && recosViewModel!!.recentReco.isNullOrEmpty()) {
            binding?.errorType = 200
            binding?.recoErrorType = 404
            setupMeanRecosProgressBar(binding)
            binding?.newsRecoContainer?.removeAllViews()
            addViewMoreItem(binding)
            return
        } else if (recosViewModel != null && recosViewModel!!.isRecoDataNull() && !recosViewModel!!.recentReco.isNullOrEmpty()) {
            binding?.errorType = 404
            binding?.recoErrorType = 200
            setupNewsRecos(binding)
            addViewMoreItem(binding)
            return
        }

        // Reached when none of the three branches above matched; both error types become 200 and
        // all parts are built in order: gauge, news rows, then view-all.
        binding?.errorType = 200
        binding?.recoErrorType = 200
        setupMeanRecosProgressBar(binding)
        setupNewsRecos(binding)
        addViewMoreItem(binding)

    }

    /**
     * Builds the fallback message into the table container: the recos string formatted with the
     * company name, whose tail is a tappable link that opens the recos listing fragment.
     */
    fun noDataAvaiableView() {


        val noDataLayout = LayoutInflater.from(mContext).inflate(R.layout.layout_no_data_available, null, false)


        val tvNodataAvailable = noDataLayout.findViewById<TextView>(R.id.no_data_text)
        var message = resources.getString(R.string.that_all_for_company_name_checkout_other_stock_recos)
        // With no view model or no name, an empty string is substituted so the message still
        // formats.
        val actualTextWithClickabaleText = String.format(message, if (companyDetailViewModel != null && companyDetailViewModel!!.companyName != null) companyDetailViewModel!!.companyName else "")
        val formated = SpannableString(actualTextWithClickabaleText)


        // The trailing 18 characters act as a link to the recos listing
        val clickableSpan1 = object : ClickableSpan() {
            // Builds a SectionItem from the root feed defaults (listing URL plus header, footer
            // and story ads), passes it as a Serializable argument and swaps in the fragment
            // through the hosting BaseActivity, to which the context is cast.
            override fun onClick(widget: View) {
                val recosFragment = RecosFragment()
                val item = SectionItem()
                item.defaultUrl = RootFeedManager.getInstance().recoListingUrl
                item.headerAd = RootFeedManager.getInstance().defaultHeaderAd
                item.footerAd = RootFeedManager.getInstance().defaultFooterAd
                item.storyAd = RootFeedManager.getInstance().defaultStoryAd
                val bundle = Bundle()
                bundle.putSerializable("bundle recos", item)
                recosFragment.arguments = bundle
                mNavigationControl.setActionBarTitle("Recos")
                recosFragment.setNavigationControl(mNavigationControl)
                (mContext as BaseActivity).changeFragment(recosFragment)

            }

            override fun updateDrawState(textPaint: TextPaint) {
                super.updateDrawState(textPaint)
                // Turns the underline off so the tappable part looks like the rest of the message.
                textPaint.isUnderlineText = false
            }
        }
        // The span starts 18 characters before the end; for a 60-character message it covers
        // indices 42 up to 60.
        formated.setSpan(clickableSpan1, formated.length - 18, formated.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        tvNodataAvailable.text = formated
        // LinkMovementMethod is required for taps on a ClickableSpan to reach its onClick.
        tvNodataAvailable.movementMethod = LinkMovementMethod.getInstance()
        // Fully transparent ARGB, so tapping the link draws no highlight.
        val textColor = 0x00000000
        tvNodataAvailable.setHighlightColor(textColor)
        binding?.tableContainer?.addView(noDataLayout)

    }

    /**
     * Rebuilds the news rows from recentReco, inflating one data-bound row per item and stopping
     * after the second.
     */
    private fun setupNewsRecos(binding: ItemViewRecosOverviewBinding?) {
        binding?.newsRecoContainer?.removeAllViews()

        val size = recosViewModel?.recentReco?.size ?: 0
        var i = 0
        for (item in recosViewModel?.recentReco!!) {
            val mRecoNewsBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.recents_reco_news, null, false) as RecentsRecoNewsBinding


            mRecoNewsBinding.reco.text = item.recos?.reco
            // The color string goes through Color.parseColor, falling back to black when the item
            // has no color.
            mRecoNewsBinding.reco.setTextColor(Color.parseColor(item.recos?.color ?: "#000000"))

            mRecoNewsBinding.recoNews.text = item.hl
            mRecoNewsBinding.recoTime.text = item.da
            binding?.newsRecoContainer?.addView(mRecoNewsBinding.root)
            //set the click listener on the news  item
            mRecoNewsBinding.newsContainer.tag = item
            mRecoNewsBinding.newsContainer.setTag(R.id.tag_item_index, i)

            // Every row uses this item view as its listener, so taps are handled by onClick below.
            mRecoNewsBinding.newsContainer.setOnClickListener(this@OverviewRecosItemView)
            // A single-item list hides the divider of its only row.
            if (size == 1 && i == 0) {
                mRecoNewsBinding.divider.visibility = View.GONE
            }
            // Show at most two items; the second one has no divider
            if (i < 1) {
                i++
            } else {
                mRecoNewsBinding.divider.visibility = View.GONE
                break
            }

        }
    }
    
    /**
     * Fills the gauge from recosViewModel: analyst count, instance text, mean label with its text
     * and background colors, and the seek bar position.
     */
    fun setupMeanRecosProgressBar(binding: ItemViewRecosOverviewBinding?) {
        binding?.analystCount?.text = recosViewModel?.numberOfRecommendation.toString()

        binding?.recoInstance?.text = recosViewModel?.recoInstance

        binding?.meanText?.text = recosViewModel?.recoMeanText
        (binding?.meanText?.background as? GradientDrawable)?.setColor(ContextCompat.getColor(mContext, recosViewModel?.meanTextBkgColor ?: 0))
        binding?.meanText?.setTextColor(ContextCompat.getColor(mContext, recosViewModel?.meanTextColor ?: 0))

        // The position defaults to 1 when there is no view model.
        binding?.indicatorSeekBar?.setProgress(recosViewModel?.recoMean ?: 1f)

    }


    /**
     * Appends a full-width view-all row with 12 dp side margins, 25 dp above and 30 dp below,
     * after whatever the news container already holds, then sets up sectional feedback.
     */
    private fun addViewMoreItem(binding: ItemViewRecosOverviewBinding?) {

        val itemViewMore = LayoutInflater.from(context).inflate(R.layout.layout_overview_view_more, null, false)
        val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        params.setMargins(Utils.convertDpToPixelInt(12f, mContext), Utils.convertDpToPixelInt(25f, mContext), Utils.convertDpToPixelInt(12f, mContext), Utils.convertDpToPixelInt(30f, mContext))
        itemViewMore.layoutParams = params
        val tvViewAll = itemViewMore.findViewById<MontserratBoldTextView>(R.id.tv_view_all)
        tvViewAll.text = mContext.resources.getString(R.string.view_all_recommendation)
        itemViewMore.setOnClickListener {

            // Tracks the tap with the company name and id and the company page dimension before
            // notifying the listener.
            AnalyticsTracker.getInstance().trackEventsForGaAndSeldeLix("Co Page Overview Recommendations", "Clicks View All", companyDetailViewModel?.companyNameAndId, companyDetailViewModel?.companyPageGADimension)

            onViewMoreClickListener?.onViewMoreClick(NewCompanyDetailFragment.ViewMoreClickItems.Recos.key)
        }
        binding?.newsRecoContainer?.addView(itemViewMore)

        addSectionalFeedback(binding)
    }

    private fun addSectionalFeedback(binding: ItemViewRecosOverviewBinding?) {
        // Without a known company id, the prompt setup is skipped entirely.
        val companyId = companyDetailViewModel?.companyDetailLiveData?.value?.companyId ?: return
        val sectionalFeedbackKey = SectionalFeedbackTemplate.OverviewRecosSection.key
        // The visited flag is stored per feedback key and company id, so answering for one company
        // leaves the prompt in place for others.
        val sectionalFeedbackVisited = SessionManager.isSectionalFeedbackVisited(sectionalFeedbackKey, companyId)
        if (sectionalFeedbackVisited)
            return

        binding?.layoutSectionalFeedback?.root?.visibility = View.VISIBLE
        binding?.layoutSectionalFeedback?.sfHeader?.text = mContext.resources.getString(R.string.sf_recos)
        // Both thumbs follow the same steps: send a feedback event, track analytics with the key
        // and sentiment, mark the key as visited for this company, hide the prompt and show a
        // snackbar with the matching message.
        binding?.layoutSectionalFeedback?.ivThumbsUp?.setOnClickListener {
            SurvicateHelper.sendEvent("Sectional Feedback Overview Reco Positive")
            AnalyticsTracker.getInstance().trackEventsForGaAndSeldeLix("Co Page Sectional Feedback", "Clicks ${sectionalFeedbackKey} - Positive", companyDetailViewModel?.companyNameAndId, null)
            SessionManager.setSectionalFeedbackValue(sectionalFeedbackKey, companyId)
            // This listener only exists when binding is non-null, so binding is dereferenced
            // directly here.
            binding.layoutSectionalFeedback.root.visibility = View.GONE
            (mContext as BaseActivity).showSnackBar(mContext.resources.getString(R.string.sf_positive_message))
        }
        binding?.layoutSectionalFeedback?.ivThumbsDown?.setOnClickListener {
            SurvicateHelper.sendEvent("Sectional Feedback Overview Reco Negative")
            AnalyticsTracker.getInstance().trackEventsForGaAndSeldeLix("Co Page Sectional Feedback", "Clicks ${sectionalFeedbackKey} - Negative", companyDetailViewModel?.companyNameAndId, null)
            SessionManager.setSectionalFeedbackValue(sectionalFeedbackKey, companyId)
            binding.layoutSectionalFeedback.root.visibility = View.GONE
            (mContext as BaseActivity).showSnackBar(mContext.resources.getString(R.string.sf_negative_message))
        }
    }

    override fun onClick(view: View?) {
        // Only news rows are handled; taps on any other view are ignored.
        when (view?.id) {
            R.id.news_container -> {
                val item = view!!.tag as NewsItem?
                val index = view.getTag(R.id.tag_item_index) as Int

                // The stored index is zero-based, so the first row is reported as "Clicks Recos -
                // 1".
                AnalyticsTracker.getInstance().trackEventsForGaAndSeldeLix("Co Page Overview Recommendations", "Clicks Recos - " + (index + 1), companyDetailViewModel?.companyNameAndId, companyDetailViewModel?.companyPageGADimension)

                // Announcements with a non-empty wu are downloaded as a PDF; announcements without
                // one do nothing and never fall through to a story page.
                if ("Announcement".equals(item?.sv, ignoreCase = true)) {
                    if (!item?.wu.isNullOrEmpty()) {
                        com.et.market.company.helper.Utils.downloadPDF(context, item?.wu!!)
                    }
                } else if (Utils.showNewStoryPage(mContext)) {
                    val newStoryPageFragment = NewStoryPageFragment()
                    newStoryPageFragment.setNavigationControl(mNavigationControl)
                    item?.id?.let {
                        newStoryPageFragment.setClickedNewsItemId(it)
                    }
                    (mContext as BaseActivity).changeFragment(newStoryPageFragment)
                } else {
                    val mStoryPageFragmentNew = StoryPageFragmentNew()
                    mStoryPageFragmentNew.setNavigationControl(mNavigationControl)
                    item?.id?.let {
                        mStoryPageFragmentNew.setClickedNewsItemId(it)
                    }
                    (mContext as BaseActivity).changeFragment(mStoryPageFragmentNew)
                }


            }
            else -> {
            }
        }
    }
}

/**
 * Binding adapter for android:layout_marginTop given as a dimension in pixels; views whose
 * layout params carry no margins are left as they are.
 */
@BindingAdapter("android:layout_marginTop")
fun setLayoutMarginTop(view: View, marginTop: Float) {
    val layoutParams = view.layoutParams as? ViewGroup.MarginLayoutParams ?: return
    // The conversion truncates toward zero, so 12.7 px becomes 12.
    layoutParams.topMargin = marginTop.toInt()
    // Reassigning the params makes the view request a new layout with the updated margin.
    view.layoutParams = layoutParams
}
