/*
 * Shows the blocked part of a story with a sign-in prompt. setViewData expects the item to be the
 * story text as a String and the holder binding to be ViewItemStoryContentSigninBinding. It also
 * wires the inherited storyItemClickListener and an analytics model for the sign-in tap.
 */
package app.story.itemview

import android.content.Context
import androidx.databinding.ViewDataBinding
import com.et.market.R
import com.et.market.analytics.GADimensions
import com.et.market.analytics.GaModel
import com.et.market.article.view.itemview.BaseStoryItemView
import com.et.market.databinding.ViewItemStoryContentSigninBinding
import com.et.market.models.NewsItemNew
import com.et.market.views.itemviews.BaseRecyclerItemView

class SignInPromptItemView constructor(
  context: Context,
  newsItem: NewsItemNew
) : BaseStoryItemView(context) {
  override fun setViewData(
    `object`: Any?,
    holder: BaseRecyclerItemView.ThisViewHolder?
  ) {
    val storyContent = `object` as String
    var binding: ViewDataBinding? = null
    // A null holder gives a null binding, and the cast on the next line then throws instead of
    // producing null.
    binding = holder?.binding
    val viewItemStoryContentSigninBinding =
      binding as ViewItemStoryContentSigninBinding
    viewItemStoryContentSigninBinding.blockedStoryContent = storyContent
    viewItemStoryContentSigninBinding.signInText = "Sign In"
    viewItemStoryContentSigninBinding.signInToReadText =
      "Sign in to read the full article"
    viewItemStoryContentSigninBinding.clickListener = storyItemClickListener
    viewItemStoryContentSigninBinding.gaObj = gaObj
  }

  /**
   * Built again on every read, so each bind passes the layout a new GaModel with the same fixed
   * category, action, label and login-flow dimension.
   */
  private val gaObj: GaModel
    get() {
      val gaModel = GaModel()
      gaModel.gaCategory = "ET Login"
      gaModel.gaAction = "Sign in"
      gaModel.gaLabel = "CBS"
      gaModel.gaDimension = GADimensions.getLoginFlowGADimension(
        "CBS",
        "Article Box"
      )
      return gaModel
    }

  override fun getLayoutId(): Int {
    return R.layout.view_item_story_content_signin
  }
}
