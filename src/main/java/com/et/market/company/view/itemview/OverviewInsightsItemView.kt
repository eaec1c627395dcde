/*
 * Renders a company's insights card inside a recycler item. Each bind clears the container, shows
 * the rank and ranking year when both exist, then inflates one row per insight with an icon picked
 * from its label, a title and an HTML-rendered description. For logged-out users with two or more
 * insights, only the first two rows are drawn, followed by a sign-in wall and a fade overlay.
 * Otherwise, or when the list is empty, the fade is hidden and a one-time thumbs up/down feedback
 * prompt may appear. Rank data and the company id come from the view model's live data, while the
 * insights come from the public field.
 */
package com.et.market.company.view.itemview

import android.content.Context
import android.content.Intent
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.et.fonts.MontserratBoldTextView
import com.et.fonts.MontserratRegularTextView
import com.et.market.R
import com.et.market.activities.BaseActivity
import com.et.market.activities.LoginActivity
import com.et.market.analytics.AnalyticsTracker
import com.et.market.analytics.SurvicateHelper
import com.et.market.company.helper.SectionalFeedbackTemplate
import com.et.market.company.model.Insights
import com.et.market.company.model.OverviewModel
import com.et.market.company.viewmodel.CompanyDetailViewModel
import com.et.market.custom.control.CustomImageView
import com.et.market.databinding.ItemViewOverviewInsightsBinding
import com.et.market.managers.SessionManager
import com.et.market.util.Utils
import com.et.market.views.itemviews.BaseRecyclerItemView

class OverviewInsightsItemView(context: Context) : BaseCompanyDetailItemView(context) {

    /**
     * Set from outside before binding. When it is null or empty, setViewData shows the no-data
     * layout instead of rows.
     */
    var insightsList: ArrayList<Insights>? = null
    /**
     * Both are refreshed from the current OverviewModel on every setViewData call, so they reflect
     * what the live data holds at bind time.
     */
    private var rank: String? = null
    private var rankingYear: String? = null
    /**
     * Cast from the base viewModel during each bind, then read by the click listeners for the
     * company name and id sent with analytics events.
     */
    var companyDetailViewModel: CompanyDetailViewModel? = null
    override fun getLayoutId(): Int
        = R.layout.item_view_overview_insights

    /**
     * Order matters here. The analytics name is reset to "Insights" first and switched to the wall
     * variant only when the wall applies. The container is emptied so a reused view doesn't keep
     * rows from an earlier bind.
     */
    override fun setViewData(model: Any?, holder: BaseRecyclerItemView.ThisViewHolder?) {
        gaStringViewName = "Insights"
        val binding = holder?.binding as ItemViewOverviewInsightsBinding?
        companyDetailViewModel = viewModel as CompanyDetailViewModel?
        rank = (companyDetailViewModel?.companyDetailLiveData?.value as OverviewModel?)?.etRank
        rankingYear = (companyDetailViewModel?.companyDetailLiveData?.value as OverviewModel?)?.etRankYear
        binding?.itemsContainer?.removeAllViews()
        if (!insightsList.isNullOrEmpty()) {
            bindRankingDetail(binding)
            // i is the number of rows to draw. For example, 5 insights while logged out gives i =
            // 2 and a wall, and 1 insight while logged out stays at 1 with no wall. A logged-in
            // user gets all rows.
            var i = insightsList?.size ?: 0
            if (shouldShowSignInWall(i)) {
                gaStringViewName = "Insights SignIn Wall"
                // Logged-out users only see the first two insights
                i = 2
            }

            if (i > 0) {
                for (j in 0 until i) {
                    val insights = insightsList?.get(j)
                    insights?.let {
                        // Rows are inflated without a parent and attached to the container below
                        // with addView.
                        val childView = LayoutInflater.from(mContext).inflate(R.layout.view_overview_insight_item, null, false)
                        val iconResourceId = com.et.market.company.helper.Utils.getInsightIcon(it.label)
                        val imageView = childView.findViewById<CustomImageView>(R.id.icon)
                        imageView?.setImageDrawable(ContextCompat.getDrawable(mContext, iconResourceId))
                        val titleTextView = childView.findViewById<MontserratBoldTextView>(R.id.title)
                        titleTextView?.text = it.title
                        val descriptionTextView = childView.findViewById<MontserratRegularTextView>(R.id.description)
                        descriptionTextView?.text = Html.fromHtml(it.description)
                        val dividerView = childView.findViewById<View>(R.id.divider_view)
                        // Only the last drawn row hides its divider, so under the wall (i = 2) the
                        // second row has none. A null entry adds no row but still uses its index.
                        dividerView?.visibility = if (j == i - 1) View.GONE else View.VISIBLE
                        binding?.itemsContainer?.addView(childView)
                    }
                }
            }
            // This check runs again with the capped i and still returns true, because the cap is 2
            // and the login state is unchanged.
            if (shouldShowSignInWall(i)) {
                // Sets the container's minimum height to getPx(290) while the wall is shown. The
                // else branch resets it to getPx(0), so a reused view doesn't keep the larger
                // height.
                binding?.itemsContainer?.minimumHeight = com.et.market.company.helper.Utils.getPx(290)
                // Cleared first so repeated binds don't stack several walls.
                binding?.signInWallContainer?.removeAllViews()
                val childView = LayoutInflater.from(mContext)
                    .inflate(R.layout.overall_insight_sign_in_wall, null, false)
                val textView = childView.findViewById<TextView>(R.id.tv_wallSignIn)
                textView.setOnClickListener {
                    // Opens LoginActivity for a result with request code 9002, tagging the source
                    // as Overview-Insights, then logs the wall click. The cast requires mContext
                    // to be a BaseActivity.
                    val intent = Intent(mContext, LoginActivity::class.java)
                    intent.putExtra("login_page_click_source", "Overview-Insights")
                    (mContext as BaseActivity).startActivityForResult(intent, 9002)
                    val tracker = AnalyticsTracker.getInstance()
                    tracker.trackEventsForGaAndSeldeLix("Co Page Signin Wall", "Clicks-Overview-Insights", companyDetailViewModel?.companyNameAndId, null)
                }
                binding?.signInWallContainer?.addView(childView)
                binding?.fade?.visibility = View.VISIBLE
            } else {
                binding?.itemsContainer?.minimumHeight = com.et.market.company.helper.Utils.getPx(0)
                binding?.signInWallContainer?.removeAllViews()
                binding?.fade?.visibility = View.GONE
                // The feedback prompt is only offered when no sign-in wall is shown.
                addSectionalFeedback(binding)
            }
        } else {
            // For a null or empty list, a no-data layout takes the place of the insight rows.
            val childView = LayoutInflater.from(mContext).inflate(R.layout.layout_no_data_available, null, false)
            binding?.itemsContainer?.addView(childView)
            binding?.fade?.visibility = View.GONE
            addSectionalFeedback(binding)
        }
    }

    /**
     * The wall applies only when at least two rows would be drawn and Utils.isUserLoggedIn()
     * reports no user.
     */
    private fun shouldShowSignInWall(i: Int): Boolean {
        return (i >= 2 && !Utils.isUserLoggedIn())
    }

    /**
     * Returns early when there is no company id, or when SessionManager already marks this section
     * visited for that company. Either thumb sends its event, records the visit, hides the prompt
     * and shows a snackbar. The two thumbs differ only in event names and message.
     */
    private fun addSectionalFeedback(binding: ItemViewOverviewInsightsBinding?) {
        val companyId = (companyDetailViewModel?.companyDetailLiveData?.value as OverviewModel?)?.companyId
        if (companyId == null)
            return
        val key = SectionalFeedbackTemplate.OverviewInsightsSection.key
        val isOverviewInsightsSfVisited = SessionManager.isSectionalFeedbackVisited(key, companyId)
        if (isOverviewInsightsSfVisited)
            return
        binding?.layoutSectionalFeedback?.root?.visibility = View.VISIBLE
        binding?.layoutSectionalFeedback?.sfHeader?.text = mContext.resources.getString(R.string.sf_insights)
        binding?.layoutSectionalFeedback?.ivThumbsUp?.setOnClickListener {
            SurvicateHelper.sendEvent("Sectional Feedback Overview Insights Positive")
            AnalyticsTracker.getInstance().trackEventsForGaAndSeldeLix("Co Page Sectional Feedback", "Clicks " + key + " - Positive", companyDetailViewModel?.companyNameAndId, null)
            SessionManager.setSectionalFeedbackValue(key, companyId)
            binding?.layoutSectionalFeedback?.root?.visibility = View.GONE
            (mContext as BaseActivity).showSnackBar(mContext.resources.getString(R.string.sf_positive_message))
        }
        binding?.layoutSectionalFeedback?.ivThumbsDown?.setOnClickListener {
            SurvicateHelper.sendEvent("Sectional Feedback Overview Insights Negative")
            AnalyticsTracker.getInstance().trackEventsForGaAndSeldeLix("Co Page Sectional Feedback", "Clicks " + key + " - Negative", companyDetailViewModel?.companyNameAndId, null)
            SessionManager.setSectionalFeedbackValue(key, companyId)
            binding?.layoutSectionalFeedback?.root?.visibility = View.GONE
            (mContext as BaseActivity).showSnackBar(mContext.resources.getString(R.string.sf_negative_message))
        }
    }

    /**
     * The rank group needs both values, and if either is null or empty the whole group is hidden.
     * Each value is put into its string resource with String.format.
     */
    private fun bindRankingDetail(binding: ItemViewOverviewInsightsBinding?) {
        if (rank.isNullOrEmpty() || rankingYear.isNullOrEmpty()) {
            binding?.rankGroup?.visibility = View.GONE
        } else {
            binding?.rankGroup?.visibility = View.VISIBLE
            binding?.rank?.text = String.format(mContext.getString(R.string.rank), rank)
            binding?.rankingYear?.text = String.format(mContext.getString(R.string.ranking_year), rankingYear)
        }
    }
}
