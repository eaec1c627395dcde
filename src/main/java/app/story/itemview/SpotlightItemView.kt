/*
 * Fills a spotlight card from the first entry of a story's spotlight list. Its headline, inner
 * text, image URL and web URL go into ViewStorySpotlightBinding along with the inherited click
 * listener. An analytics model labelled with that web URL is attached for the tap.
 */
package app.story.itemview

import android.content.Context
import androidx.databinding.ViewDataBinding
import com.et.market.R
import com.et.market.analytics.GaModel
import com.et.market.article.view.itemview.BaseStoryItemView
import com.et.market.databinding.ViewStorySpotlightBinding
import com.et.market.models.NewsItemNew
import com.et.market.views.itemviews.BaseRecyclerItemView

class SpotlightItemView constructor(
  context: Context,
  newsItem: NewsItemNew
) : BaseStoryItemView(context, newsItem) {
  override fun setViewData(
    `object`: Any?,
    holder: BaseRecyclerItemView.ThisViewHolder?
  ) {
    val nin = `object` as NewsItemNew
    var binding: ViewDataBinding? = null
    binding = holder?.binding
    val viewStorySpotlight = binding as ViewStorySpotlightBinding
    val spotlight = nin.spotlight
    // A null or empty list leaves the binding untouched. Only index 0 is shown, and later entries
    // are ignored.
    if (spotlight != null && !spotlight.isEmpty()) {
      val spotlightObj = nin.spotlight[0]
      viewStorySpotlight.spotlightHl = spotlightObj.title1 + " " + spotlightObj.title2
      viewStorySpotlight.spotlightInnerText = spotlightObj.hl
      viewStorySpotlight.spotlightImgUrl = spotlightObj.im
      viewStorySpotlight.clickListener = storyItemClickListener
      viewStorySpotlight.webUrl = spotlightObj.wu
      val gaModel: GaModel = buildGaModel(spotlightObj.wu)
      viewStorySpotlight.gaObj = gaModel
    }
  }

  override fun getLayoutId(): Int {
    return R.layout.view_story_spotlight
  }

  /**
   * The label is the spotlight's web URL and the dimension comes from the inherited
   * getGaDimensionForWidget.
   */
  private fun buildGaModel(element: String): GaModel {
    return GaModel().apply {
      gaLabel = element
      gaDimension = getGaDimensionForWidget()
    }
  }
}
