/*
 * Binds a story's date line, reading time and outline block into a data-bound row layout.
 * setViewData casts the item to NewsItemNew and the holder's binding to
 * ViewPrimeStoryOutlineWithAuthorBinding. It sets a binding variable only for a field that has
 * text, so blank fields leave those variables as they were.
 */
package app.story.itemview

import android.content.Context
import android.text.TextUtils
import com.et.market.R
import com.et.market.article.view.itemview.BaseStoryItemView
import com.et.market.databinding.ViewPrimeStoryOutlineWithAuthorBinding
import com.et.market.models.NewsItemNew
import com.et.market.views.itemviews.BaseRecyclerItemView

class DateLineAuthorView constructor(
  context: Context,
  nin: NewsItemNew
) : BaseStoryItemView(context, nin) {
  override fun setViewData(
    `object`: Any,
    thisViewHolder: BaseRecyclerItemView.ThisViewHolder
  ) {
    // The item must be a NewsItemNew; any other type throws ClassCastException here.
    val nin = `object` as NewsItemNew
    val binding = thisViewHolder.binding
    val viewItemStoryContentSigninBinding = binding as ViewPrimeStoryOutlineWithAuthorBinding
    if (!TextUtils.isEmpty(nin.dtline1)) {
      viewItemStoryContentSigninBinding.authorAgencyName = nin.dtline1
      // Either date-line field being non-empty sets the flag to true; nothing here sets it to
      // false, so the layout's own default applies when both are empty.
      viewItemStoryContentSigninBinding.setIsDateLineAvailable(true)
    }
    if (!TextUtils.isEmpty(nin.dtline2)) {
      viewItemStoryContentSigninBinding.publishTime = nin.dtline2
      if (!TextUtils.isEmpty(nin.minRead)) {
        // The suffix is added only when it is missing and the match is case-sensitive: "4 min"
        // becomes "4 min Read", while "4 min Read" stays as it is. Reading time is set only when
        // dtline2 has text.
        if (nin.minRead.contains("Read")) {
          viewItemStoryContentSigninBinding.minRead = nin.minRead
        } else viewItemStoryContentSigninBinding.minRead = nin.minRead + " Read"
      }
      viewItemStoryContentSigninBinding.setIsDateLineAvailable(true)
    }
    // Highlights take priority over the synopsis. A null or empty list falls through to syn, and
    // if both are absent no outline variables are set.
    if (nin.highlights != null && nin.highlights.size > 0) {
      viewItemStoryContentSigninBinding.outlineHeading =
        mContext.resources.getString(R.string.story_outline)
      viewItemStoryContentSigninBinding.storyOutlines = nin.highlights
    } else if (!TextUtils.isEmpty(nin.syn)) {
      viewItemStoryContentSigninBinding.outlineHeading =
        mContext.resources.getString(R.string.synopsis)
      viewItemStoryContentSigninBinding.summaryText = nin.syn
    }
  }

  override fun getLayoutId(): Int {
    return R.layout.view_prime_story_outline_with_author
  }

  override fun isMultiTypedItem(): Boolean {
    return true
  }
}
