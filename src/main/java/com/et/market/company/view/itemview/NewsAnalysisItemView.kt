/*
 * Renders one company-detail card that lists news, recommendations or announcements as rows
 * inflated by hand, and routes taps on those rows. setViewData picks the heading and the list from
 * a NewsAnalysisModel by templateType, which the creator must set before binding. bindNewsItems
 * clears the container and adds one row per item, storing the item, its index and the template
 * type as view tags, with this view as the click listener. onClick reads those tags back:
 * announcement rows download a PDF and other rows open a story page fragment, with an analytics
 * event logged before either action.
 */
package com.et.market.company.view.itemview

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.et.fonts.FaustinaSemiBoldTextView
import com.et.fonts.MontserratMediumTextView
import com.et.fonts.MontserratSemiBoldTextView
import com.et.market.R
import com.et.market.activities.BaseActivity
import com.et.market.analytics.AnalyticsTracker
import com.et.market.article.view.NewStoryPageFragment
import com.et.market.company.helper.Utils
import com.et.market.company.model.NewsAnalysisModel
import com.et.market.company.model.NewsModel
import com.et.market.company.viewmodel.CompanyDetailViewModel
import com.et.market.databinding.ItemViewNewsAnalysisBinding
import com.et.market.fragments.StoryPageFragmentNew
import com.et.market.views.itemviews.BaseRecyclerItemView

class NewsAnalysisItemView(context: Context) : BaseCompanyDetailItemView(context) {

    /**
     * Reassigned from the inherited viewModel on every setViewData call, and null until the first
     * bind; onClick reads the company name, id and GA dimension from it for analytics.
     */
    private var companyDetailViewModel: CompanyDetailViewModel? = null
    /**
     * Only "Announcement", "Recos" and "News" match in setViewData; any other value, including
     * null, leaves the heading and rows untouched.
     */
    public var templateType: String? = null

    override fun getLayoutId(): Int {
        return R.layout.item_view_news_analysis
    }

    override fun isMultiTypedItem(): Boolean {
        return true
    }

    /**
     * Both casts are nullable, so a null obj gives a null list and the card shows the no-data
     * layout under the chosen heading.
     */
    override fun setViewData(obj: Any?, holder: BaseRecyclerItemView.ThisViewHolder?) {
        companyDetailViewModel = viewModel as CompanyDetailViewModel?
        var binding = holder?.binding as ItemViewNewsAnalysisBinding?
        val newsAnalysisModel = obj as NewsAnalysisModel?

        when(templateType) {
            "Announcement" -> {
                binding?.headline?.text = mContext.resources.getString(R.string.announcements)
                val announcementList: ArrayList<NewsModel>? = newsAnalysisModel?.announcementList
                bindNewsItems(announcementList, binding, templateType)
            }
            "Recos" -> {
                binding?.headline?.text = mContext.resources.getString(R.string.recos)
                val recosList: ArrayList<NewsModel>? = newsAnalysisModel?.recosList
                bindNewsItems(recosList, binding, templateType)
            }
            "News" ->{
                binding?.headline?.text = mContext.resources.getString(R.string.news_and_analysis)
                val  newsList: ArrayList<NewsModel>? = newsAnalysisModel?.newsList
                bindNewsItems(newsList, binding, templateType)
            }
        }

    }

    /**
     * Empties the container first because a recycled holder still has the rows from its previous
     * bind; a null or empty list gets one no-data layout instead of rows.
     */
    private fun bindNewsItems(newsList: ArrayList<NewsModel>?, binding: ItemViewNewsAnalysisBinding?, templateType: String?) {
        binding?.newsItemContainer?.removeAllViews()
        if (newsList.isNullOrEmpty()) {

            // NO DATA AVAILABLE
            var viewNoDataAvailable = LayoutInflater.from(mContext).inflate(R.layout.layout_no_data_available, null, false);
            binding?.newsItemContainer?.addView(viewNoDataAvailable)

        } else {
            val size = newsList.size
            if (size > 0) {
                var i = 0
                // The do-while runs its body before testing the index, which is safe only because
                // the list is non-empty in this branch.
                do {
                    val newsModel = newsList[i]
                    // Inflated without a parent, so the container supplies the layout params when
                    // addView attaches the row.
                    var view = LayoutInflater.from(mContext).inflate(R.layout.view_news_analysis, null, false);

                    view.findViewById<FaustinaSemiBoldTextView>(R.id.headline)?.text = newsModel.hl
                    view.findViewById<MontserratMediumTextView>(R.id.date_time)?.text = Utils.parseNewsTimeFormat(mContext, newsModel.da)

                    // The recommendation label is shown only when the item carries a non-null
                    // recos value.
                    var recosSignal: String? = newsModel.recos?.recos
                    if(recosSignal != null) {
                        view.findViewById<MontserratSemiBoldTextView>(R.id.recos_signal)?.visibility = View.VISIBLE
                        bindRecosSignal(view.findViewById<MontserratSemiBoldTextView>(R.id.recos_signal), recosSignal)
                    } else {
                        view.findViewById<MontserratSemiBoldTextView>(R.id.recos_signal)?.visibility = View.GONE
                    }

                    var sv: String? = newsModel.sv

                    var wu: String? = newsModel.wu
                    // The download icon appears only when sv equals "Announcement" ignoring case
                    // and wu is non-empty; its index and URL tags are read back in onClick.
                    if("Announcement".equals(sv, true) && !wu.isNullOrEmpty()) {
                        view.findViewById<ImageView>(R.id.download)?.visibility = View.VISIBLE
                        view.findViewById<ImageView>(R.id.download)?.setTag(R.id.tag_item_index, i)
                        view.findViewById<ImageView>(R.id.download)?.setTag(R.id.tag_download_url, newsModel.wu)
                        view.findViewById<ImageView>(R.id.download)?.setOnClickListener(this)
                    } else {
                        view.findViewById<ImageView>(R.id.download)?.visibility = View.GONE
                    }

                    // The untagged slot holds the NewsModel and the keyed slots hold the index and
                    // templateType; onClick casts all three.
                    view?.findViewById<ConstraintLayout>(R.id.parent_layout)?.tag = newsModel

                    view?.findViewById<ConstraintLayout>(R.id.parent_layout)?.setTag(R.id.tag_item_index, i)
                    view?.findViewById<ConstraintLayout>(R.id.parent_layout)?.setTag(R.id.tag_item_type, templateType)

                    view.findViewById<ConstraintLayout>(R.id.parent_layout)?.setOnClickListener(this)

                    // The divider separates rows only: with 3 items, indices 0 and 1 show it and
                    // index 2 hides it.
                    view.findViewById<View>(R.id.divider_view)?.visibility = if(i != size-1) View.VISIBLE else View.GONE

                    binding?.newsItemContainer?.addView(view)
                } while (++i < size)
            }
        }
    }

    /**
     * Compares case-insensitively: Buy, Accumulate and Outperform use color_009060, Sell,
     * Underperform and Reduce use lava, Hold and Neutral use dove_gray. Any other or null label
     * falls back to color_009060, so "hold" is gray but "Strong Hold" is not.
     */
    private fun bindRecosSignal(recosSignalTextView: TextView?, name: String?) {
        recosSignalTextView?.text = name
        if ("Buy".equals(name, true) || "Accumulate".equals(name, true) || "Outperform".equals(name, true)) {
            recosSignalTextView?.setTextColor(ContextCompat.getColor(mContext, R.color.color_009060))
        } else if ("Sell".equals(name, true) || "Underperform".equals(name, true) || "Reduce".equals(name, true)) {
            recosSignalTextView?.setTextColor(ContextCompat.getColor(mContext, R.color.lava))
        } else if ("Hold".equals(name, true) || "Neutral".equals(name, true)) {
            recosSignalTextView?.setTextColor(ContextCompat.getColor(mContext, R.color.dove_gray))
        } else {
            recosSignalTextView?.setTextColor(ContextCompat.getColor(mContext, R.color.color_009060))
        }
    }

    /**
     * Handles two sources by view id, the row body and the download icon.
     */
    override fun onClick(view: View?) {
        super.onClick(view)

        if(view?.id == R.id.parent_layout) {
            var newsModel: NewsModel? = view.tag as NewsModel?
            val itemType: String? = view.getTag(R.id.tag_item_type) as String?
            val itemIndex = view.getTag(R.id.tag_item_index) as Int

            // An announcement row with an empty wu does nothing, not even the analytics event.
            if ("Announcement".equals(newsModel?.sv, true)) {
                // DOWNLOAD PDF
                val wu: String? = newsModel?.wu
                if (!wu.isNullOrEmpty()) {
                    AnalyticsTracker.getInstance().trackEventsForGaAndSeldeLix("News & Analysis", "Clicks " + itemType + " - " + (itemIndex + 1), companyDetailViewModel?.getCompanyNameAndId(), companyDetailViewModel?.getCompanyPageGADimension())
                    Utils.downloadPDF(context, wu)
                }
            } else {
                // STORY PAGE SCREEN
                AnalyticsTracker.getInstance().trackEventsForGaAndSeldeLix("News & Analysis", "Clicks " + itemType + " - " + (itemIndex + 1), newsModel?.wu, companyDetailViewModel?.getCompanyPageGADimension())
                // Picks one of two story page fragments with the app-wide showNewStoryPage check;
                // both receive the navigation control and the tapped item's id before
                // changeFragment, which requires mContext to be a BaseActivity.
                if (com.et.market.util.Utils.showNewStoryPage(mContext)) {
                    val storyPageFragment = NewStoryPageFragment()
                    storyPageFragment.setNavigationControl(mNavigationControl)
                    storyPageFragment.setClickedNewsItemId(newsModel?.id)
                    (mContext as BaseActivity).changeFragment(storyPageFragment)
                } else {
                    val storyPageFragmentNew = StoryPageFragmentNew()
                    storyPageFragmentNew.setNavigationControl(mNavigationControl)
                    storyPageFragmentNew.setClickedNewsItemId(newsModel?.id)
                    (mContext as BaseActivity).changeFragment(storyPageFragmentNew)
                }
            }


        } else if (view?.id == R.id.download) {
            // Both tags were set on the icon in bindNewsItems; the event label here uses the
            // zero-based index unchanged.
            val downloadUrl = view.getTag(R.id.tag_download_url) as String?
            val itemIndex = view.getTag(R.id.tag_item_index) as Int
            if(!downloadUrl.isNullOrEmpty()) {
                AnalyticsTracker.getInstance().trackEventsForGaAndSeldeLix("News & Analysis", "Clicks Download Announcements - " + itemIndex, companyDetailViewModel?.getCompanyNameAndId(), companyDetailViewModel?.getCompanyPageGADimension())
                Utils.downloadPDF(context, downloadUrl)
            }
        }

    }
}
