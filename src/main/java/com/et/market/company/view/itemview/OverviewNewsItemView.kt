/*
 * Builds a company page's news and analysis card from an OverviewNewsModel. setViewData takes the
 * holder's binding and passes the news list to bindNewsItems, which clears the container and then
 * adds one inflated row per item and a "view all" footer, or a no-data layout if the list is null
 * or empty. Rows and announcement labels store tags (the NewsModel, the row index, the download
 * URL) and send clicks to this view's onClick. onClick reads those tags to log analytics and then
 * either downloads a PDF or opens a story fragment. The view model cached in setViewData supplies
 * the headline company name and the analytics arguments.
 */
package com.et.market.company.view.itemview

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.et.fonts.FaustinaSemiBoldTextView
import com.et.fonts.MontserratBoldTextView
import com.et.fonts.MontserratMediumTextView
import com.et.fonts.MontserratSemiBoldTextView
import com.et.market.R
import com.et.market.activities.BaseActivity
import com.et.market.analytics.AnalyticsTracker
import com.et.market.article.view.NewStoryPageFragment
import com.et.market.company.helper.Interfaces
import com.et.market.company.helper.Utils.downloadPDF
import com.et.market.company.helper.Utils.parseNewsTimeFormat
import com.et.market.company.model.NewsModel
import com.et.market.company.model.OverviewNewsModel
import com.et.market.company.view.NewCompanyDetailFragment
import com.et.market.company.viewmodel.CompanyDetailViewModel
import com.et.market.databinding.ItemViewNewsAnalysisBinding
import com.et.market.fragments.StoryPageFragmentNew
import com.et.market.util.Utils.convertDpToPixelInt
import com.et.market.util.Utils.showNewStoryPage
import com.et.market.views.itemviews.BaseRecyclerItemView

class OverviewNewsItemView(context: Context) : BaseCompanyDetailItemView(context) {

    /**
     * Refreshed on every setViewData from the inherited viewModel; while null, the headline name
     * and the analytics fields are passed as null.
     */
    private var companyDetailViewModel: CompanyDetailViewModel? = null
    var onViewMoreClickListener: Interfaces.OnViewMoreClickListener? = null
    override fun setViewData(`object`: Any?, holder: BaseRecyclerItemView.ThisViewHolder?) {
        gaStringViewName = "News & Analysis"
        // A nullable cast: null passes through, but a non-null view model of another type throws
        // ClassCastException.
        companyDetailViewModel = viewModel as CompanyDetailViewModel?
        val itemViewNewsAnalysisBinding =
                holder?.getBinding() as ItemViewNewsAnalysisBinding?
        val newsModel = `object` as OverviewNewsModel?
        bindNewsItems(newsModel?.newsList, itemViewNewsAnalysisBinding)
    }

    private fun bindNewsItems(newsList: ArrayList<NewsModel>?, binding: ItemViewNewsAnalysisBinding?) {
        var mHeadline: TextView? = binding?.headline
        mHeadline?.setText(String.format(mContext
                .getResources().getString(R.string.company_news_and_analysis,
                        companyDetailViewModel?.getCompanyShortName())))
        // Clearing first keeps a rebind from appending a second full set of rows under the old
        // ones.
        binding?.newsItemContainer?.removeAllViews()
        if (newsList != null && newsList.size > 0) {
            newsList.let {
                run {
                    // The index is needed for the click tags and the divider rule, so the loop
                    // runs by position rather than by element.
                    for (i in 0 until newsList.size) {
                        val newsModel = newsList[i]
                        // Inflating with a null parent drops the root's XML layout params, so
                        // addView later gives the row the container's defaults.
                        val itemLayout = LayoutInflater.from(mContext).inflate(R.layout.view_overview_news, null, false)
                        val mTvNewsTitle: FaustinaSemiBoldTextView? = itemLayout?.findViewById<View>(R.id.headline) as FaustinaSemiBoldTextView?
                        mTvNewsTitle?.setText(newsModel.hl)
                        val mTvCreationTime: MontserratMediumTextView? = itemLayout?.findViewById<View>(R.id.date_time) as MontserratMediumTextView?
                        mTvCreationTime?.setText(parseNewsTimeFormat(mContext, newsModel.da))
                        // The signal is shown only when the nested recos label is non-null, and
                        // that label is what gets coloured.
                        if (newsModel.recos?.recos != null) {
                            itemLayout?.findViewById<MontserratSemiBoldTextView>(R.id.recos_signal)?.visibility = View.VISIBLE
                            bindRecosSignal(itemLayout?.findViewById<TextView>(R.id.recos_signal), newsModel.recos?.recos)
                        } else itemLayout?.findViewById<MontserratSemiBoldTextView>(R.id.recos_signal)?.visibility = View.GONE
                        // For the type label, sv equal to "Announcement" in any case wins, then a
                        // non-null recos object gives "Recos", else "News". For example, sv
                        // "announcement" with an empty wu shows "Announcement" with no icon and no
                        // click listener.
                        if ("Announcement".equals(newsModel.sv, ignoreCase = true)) {
                            itemLayout?.findViewById<MontserratMediumTextView>(R.id.type)?.setText("Announcement")
                            if (!newsModel.wu.isNullOrEmpty()) {
                                // The download icon goes in the end slot, and
                                // setCompoundDrawablePadding takes raw pixels, so 12 is not scaled
                                // by density.
                                itemLayout?.findViewById<MontserratMediumTextView>(R.id.type)?.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(mContext, R.drawable.ic_download_blue), null)
                                itemLayout?.findViewById<MontserratMediumTextView>(R.id.type)?.setCompoundDrawablePadding(12)
                                // These tags are read back in onClick's R.id.type branch. The
                                // index becomes the 1-based number in the analytics label.
                                itemLayout?.findViewById<MontserratMediumTextView>(R.id.type)?.setTag(R.id.tag_download_url, newsModel.wu)
                                itemLayout?.findViewById<MontserratMediumTextView>(R.id.type)?.setTag(R.id.tag_item_index, i)
                                itemLayout?.findViewById<MontserratMediumTextView>(R.id.type)?.setOnClickListener(this@OverviewNewsItemView)
                            }
                        } else if (null != newsModel.recos) itemLayout?.findViewById<MontserratMediumTextView>(R.id.type)?.setText("Recos") else itemLayout?.findViewById<MontserratMediumTextView>(R.id.type)?.setText("News")
                        val layout: ConstraintLayout? = itemLayout?.findViewById<View>(R.id.parent_layout) as ConstraintLayout?
                        layout?.setTag(newsModel)
                        itemLayout?.findViewById<ConstraintLayout>(R.id.parent_layout)?.setTag(R.id.tag_item_index, i)
                        itemLayout?.findViewById<ConstraintLayout>(R.id.parent_layout)?.setOnClickListener(this@OverviewNewsItemView)
                        val dividerView: View? = itemLayout?.findViewById(R.id.divider_view)
                        // Only the last row hides its divider: with 4 items, index 3 is GONE and 0
                        // to 2 stay visible.
                        dividerView?.visibility = if (i == newsList.size - 1) View.GONE else View.VISIBLE
                        binding?.newsItemContainer?.addView(itemLayout)
                    }
                    // The footer is added once, after all rows, and only for a non-empty list.
                    addViewMoreItem(binding)
                }
            }
        } else {
            // An empty or null list gets this placeholder and no "view all" footer.
            val itemLayout = LayoutInflater.from(mContext).inflate(R.layout.layout_no_data_available, null, false)
            binding?.newsItemContainer?.addView(itemLayout)
        }
    }

    private fun bindRecosSignal(mRecos: TextView?, recoLabel: String?) {
        mRecos?.setText(recoLabel)
        // Buy/Accumulate/Outperform use color_009060, Sell/Underperform/Reduce use lava,
        // Hold/Neutral use dove_gray. Any other label, including null, also falls back to
        // color_009060.
        if ("Buy".equals(recoLabel, ignoreCase = true) || "Accumulate".equals(recoLabel, ignoreCase = true) || "Outperform".equals(recoLabel, ignoreCase = true)) mRecos?.setTextColor(ContextCompat.getColor(mContext, R.color.color_009060)) else if ("Sell".equals(recoLabel, ignoreCase = true) || "Underperform".equals(recoLabel, ignoreCase = true) || "Reduce".equals(recoLabel, ignoreCase = true)) mRecos?.setTextColor(ContextCompat.getColor(mContext, R.color.lava)) else if ("Hold".equals(recoLabel, ignoreCase = true) || "Neutral".equals(recoLabel, ignoreCase = true)) mRecos?.setTextColor(ContextCompat.getColor(mContext, R.color.dove_gray)) else mRecos?.setTextColor(ContextCompat.getColor(mContext, R.color.color_009060))
    }

    private fun addViewMoreItem(binding: ItemViewNewsAnalysisBinding?) {
        val view = LayoutInflater.from(context).inflate(R.layout.layout_overview_view_more, null, false)
        // The view was inflated without a parent and so has no params yet; they must be set here
        // before setMargins can cast them.
        view?.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        (view?.layoutParams as LinearLayout.LayoutParams).setMargins(convertDpToPixelInt(12f, mContext),
                convertDpToPixelInt(25f, mContext), convertDpToPixelInt(12f, mContext), convertDpToPixelInt(30f, mContext))
        val viewAllText = view.findViewById<MontserratBoldTextView>(R.id.tv_view_all)
        viewAllText.text = mContext.getResources().getString(R.string.View_All_News_and_Analysis)
        // The tap is always logged, but navigation happens only through onViewMoreClickListener.
        // Without one, the tap only records analytics.
        view.setOnClickListener({ v: View? ->
            AnalyticsTracker.getInstance().trackEventsForGaAndSeldeLix("News & Analysis", "Clicks View All",
                    companyDetailViewModel?.getCompanyNameAndId(), companyDetailViewModel?.getCompanyPageGADimension())
            if (onViewMoreClickListener != null) {
                onViewMoreClickListener!!.onViewMoreClick(NewCompanyDetailFragment.ViewMoreClickItems.News.key)
            }
        })
        binding?.newsItemContainer?.addView(view)
    }

    override fun getLayoutId(): Int
        = R.layout.item_view_news_analysis

    /**
     * Clicks are routed by view id: the row container opens or downloads the item, and the type
     * label only downloads.
     */
    override fun onClick(v: View?) {
        super.onClick(v)
        if (v?.id == R.id.parent_layout) {
            val newsModel = v.getTag() as NewsModel?
            val itemIndex = v.getTag(R.id.tag_item_index) as Int
            // The label is 1-based, so the first row logs "Clicks List - 1".
            AnalyticsTracker.getInstance().trackEventsForGaAndSeldeLix("News & Analysis", "Clicks List - " + (itemIndex + 1),
                    companyDetailViewModel?.getCompanyNameAndId(), companyDetailViewModel?.getCompanyPageGADimension())
            if ("Announcement".equals(newsModel?.sv, ignoreCase = true)) {
                // Announcement rows never open a story page. They download from wu when it is
                // present and otherwise do nothing.
                if (!newsModel?.wu.isNullOrEmpty()) downloadPDF(context!!, newsModel?.wu!!) else return
            } else {
                // showNewStoryPage picks which story fragment to use. Both branches pass the
                // navigation control and the item id, then cast mContext to BaseActivity to swap
                // fragments.
                if (showNewStoryPage(mContext)) {

                    var newsPage = NewStoryPageFragment()
                    newsPage.setNavigationControl(mNavigationControl)
                    newsPage.setClickedNewsItemId(newsModel?.id)
                    (mContext as BaseActivity).changeFragment(newsPage)

                } else {

                    var newsPage = StoryPageFragmentNew()
                    newsPage.setNavigationControl(mNavigationControl)
                    newsPage.setClickedNewsItemId(newsModel?.id)
                    (mContext as BaseActivity).changeFragment(newsPage)
                }
            }
        } else if (v?.id == R.id.type) {
            // The type label gets these tags and this listener only for announcements with a
            // non-empty wu, so the Int cast here finds its tag.
            val downloadUrl = v.getTag(R.id.tag_download_url) as String?
            val itemIndex = v.getTag(R.id.tag_item_index) as Int
            AnalyticsTracker.getInstance().trackEventsForGaAndSeldeLix("News & Analysis", "Clicks Download - " + (itemIndex + 1),
                    companyDetailViewModel?.getCompanyNameAndId(), companyDetailViewModel?.getCompanyPageGADimension())
            if (downloadUrl != null && downloadUrl.length > 0) downloadPDF(v.getContext(), downloadUrl)
        }
    }
}
