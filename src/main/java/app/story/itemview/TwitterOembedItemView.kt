/*
 * Renders an embedded tweet in a story list row. setViewData reserves a placeholder height, and
 * fetchTweet builds an oEmbed request from the tweet id for the shared StoryItemsViewModel. It
 * then observes the view model's LiveData until HTML arrives. loadTwitterHtml adds the widgets
 * script, configures the WebView and loads the page. When the page finishes, a delayed step swaps
 * the placeholder height for wrap-content and reveals the WebView.
 */
package app.story.itemview

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.et.market.R
import com.et.market.activities.BaseActivity
import com.et.market.article.models.TwitterOembedResponse
import com.et.market.article.view.itemview.StoryMobileFrameItemView
import com.et.market.article.viewmodel.StoryItemsViewModel
import com.et.market.databinding.ViewItemStoryTwitterBinding
import com.et.market.util.Utils
import com.et.market.views.itemviews.BaseRecyclerItemView
import org.jsoup.Jsoup

class TwitterOembedItemView(context: Context) : StoryMobileFrameItemView(context) {
  private var viewModel: StoryItemsViewModel? = null
  /**
   * Kept as a field because the delayed onPageFinished step edits this same params object after
   * the bind has returned.
   */
  private var layoutParams: GridLayoutManager.LayoutParams? = null
  val TAG = "TwitterOembedItemView"

  override fun setViewData(businessObject: Any, thisViewHolder: BaseRecyclerItemView.ThisViewHolder) {
    val binding = thisViewHolder.binding as ViewItemStoryTwitterBinding
    this.viewModel = getViewModel() as StoryItemsViewModel
    // Assumes the row's parent uses GridLayoutManager; layout params from any other manager make
    // this cast throw.
    layoutParams = binding.root.layoutParams as GridLayoutManager.LayoutParams
    layoutParams!!.height =
      Utils.convertDpToPixelInt(Utils.getScreenWidth(mContext as BaseActivity), mContext)
    binding.root.layoutParams = layoutParams
    fetchTweet(binding, businessObject as String)
  }

  private fun fetchTweet(binding: ViewItemStoryTwitterBinding, tweetId: String) {
    var url = "https://publish.twitter.com/oembed?url=https://twitter.com/twitter/status/$tweetId&maxwidth=" +
        Utils.getScreenWidth() + "&lang=en&align=center&theme=light"
    Log.d(TAG, "fetchData: $url")
    viewModel?.fetchTwitterEmbed(url)
    // The hosting context must implement LifecycleOwner. The observer removes itself after the
    // first response that has HTML, while null or empty responses leave it waiting.
    viewModel?.twitterResponseMutableLiveData?.observe(this.context as LifecycleOwner, object :
        Observer<TwitterOembedResponse?> {
      override fun onChanged(response: TwitterOembedResponse?) {
        if (response != null && !TextUtils.isEmpty(response.html)) {
          loadTwitterHtml(binding, response)
          viewModel?.twitterResponseMutableLiveData
              ?.removeObserver(this)
        }
      }
    })
  }

  @SuppressLint("SetJavaScriptEnabled")
  private fun loadTwitterHtml(
      binding:  ViewItemStoryTwitterBinding,
    response: TwitterOembedResponse
  ) {
    val html = response.html
    var webView = binding.webView
    val progressLoader = binding.progressLoader
    Log.d(TAG, "bindData: $html")
    val doc = Jsoup.parse(html)
    // The script tag goes into the parsed document's head. The serialized document, not the raw
    // html, is what gets loaded below, and JavaScript is enabled so the script can run.
    doc.head().appendElement("script").attr("type", "text/javascript")
        .attr("src", "https://platform.twitter.com/widgets.js")
    Log.d(TAG, "bindData: print data after append $doc")
    if (!TextUtils.isEmpty(html)) {
      Log.d(TAG, "bindData: ")
      val s = webView.settings
      webView.webChromeClient = WebChromeClient()
      s.javaScriptEnabled = true
      s.domStorageEnabled = true
      s.loadsImagesAutomatically = true
      s.defaultTextEncodingName = "UTF-8"
      s.layoutAlgorithm = WebSettings.LayoutAlgorithm.NORMAL
      s.useWideViewPort = false
      webView.isHorizontalScrollBarEnabled = false
      webView.isVerticalScrollBarEnabled = false
      webView.isScrollContainer = false
      // Returning true consumes ACTION_MOVE events, so drags never scroll the WebView; all other
      // touch events pass through.
      webView.setOnTouchListener { view, motionEvent ->
        isMoveEvent(
            view,
            motionEvent
        )
      }

      webView.webViewClient = object : WebViewClient() {
        // Every navigation request returns true, so the WebView never navigates itself. A
        // non-empty URL is first sent to the com.twitter.android package, and if that app is
        // missing any ACTION_VIEW handler gets it.
        public override fun shouldOverrideUrlLoading(
          view: WebView?,
          url: String?
        ): Boolean {
          Log.d(TAG, "shouldOverrideUrlLoading: url $url")
          if (!TextUtils.isEmpty(url)) {
            val appUri = Uri.parse(url)
            val callTwitter = Intent(Intent.ACTION_VIEW, appUri)
            callTwitter.setPackage("com.twitter.android")
            try {
              mContext.startActivity(callTwitter)
            } catch (ex: ActivityNotFoundException) {
              mContext.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            }
          }
          return true
        }

        override fun onPageStarted(
          view: WebView?,
          url: String?,
          favicon: Bitmap?
        ) {
          super.onPageStarted(view, url, favicon)
        }

        override fun onPageFinished(
          view: WebView?,
          url: String?
        ) {
          Log.d(TAG, "onPageFinished: url $url")
          val handler = Handler()
          // After a fixed 3000 ms delay, the loader hides, the row switches to WRAP_CONTENT and
          // the WebView appears.
          handler.postDelayed({
            progressLoader.visibility = View.GONE
            layoutParams!!.height = ViewGroup.LayoutParams.WRAP_CONTENT
            binding.root.layoutParams = layoutParams
            webView.visibility = View.VISIBLE
          }, 3000)
        }
      }

      try {
        webView.loadDataWithBaseURL(
            "https://twitter.com", doc.toString(), "text/html",
            "utf-8", null
        )
      } catch (e: Exception) {
        e.printStackTrace()
      }
    } else {
      progressLoader.visibility = View.GONE
    }
  }

  private fun isMoveEvent(
    view: View?,
    motionEvent: MotionEvent
  ): Boolean {
    return motionEvent.action == MotionEvent.ACTION_MOVE
  }

  override fun getLayoutId(): Int {
    return R.layout.view_item_story_twitter
  }

  override fun isMultiTypedItem(): Boolean {
    return true
  }
}
