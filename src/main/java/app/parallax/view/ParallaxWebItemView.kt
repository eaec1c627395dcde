/*
 * Renders the item's HTML script in a WebView, loads it with JavaScript, DOM storage, third-party
 * cookies and no cache, and on success stacks it between two empty spacers, each one screen tall.
 * applyTranslation then moves the WebView by startOffset minus scrollY minus screenHeight. Scroll
 * changes and page-finished events both call the translate listener, and a touch listener turns
 * short taps into calls on the click listener. clearBitmaps destroys the only WebView the view
 * holds.
 */
package app.parallax.view

import android.content.Context
import android.os.Build
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import app.visibility.VisibilityTracker
import app.ads.bid.ParallaxWebView
import com.ixvevel.colombia.android.internal.Log
import com.ixvevel.colombia.android.service.NativeItem
import kotlin.math.abs

/** WebView variant: hosts the ad's HTML snippet and lets the parent's translation slide it. */
class ParallaxWebItemView(
    context: Context,
    visibilityChecker: VisibilityTracker.VisibilityChecker,
    translateListener: ParallaxItemView.TranslateListener
) : ParallaxItemView(context, visibilityChecker, translateListener) {

    private val webView: ParallaxWebView = ParallaxWebView(context)
    private val scrollListener: ViewTreeObserver.OnScrollChangedListener = WebScrollListener(translateListener)

    private fun loadHtml(html: String): Boolean {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                val cookieManager = CookieManager.getInstance()
                // Needs API 21 or later, and only switches third-party cookies on when they are
                // off.
                if (!cookieManager.acceptThirdPartyCookies(webView)) {
                    cookieManager.setAcceptThirdPartyCookies(webView, true)
                }
            }
            configureWebView()
            // The HTML is passed inline with a null base URL and no history URL.
            webView.loadDataWithBaseURL(null, html, "text/html; charset=utf-8", "utf-8", null)
            return true
        } catch (t: Throwable) {
            Log.internal("Col:aos:5.4.0", "unable to load Parallax-Web ", t)
            return false
        }
    }

    private fun configureWebView() {
        webView.settings.javaScriptEnabled = true
        webView.settings.javaScriptCanOpenWindowsAutomatically = true
        webView.settings.pluginState = WebSettings.PluginState.ON_DEMAND
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            webView.settings.mediaPlaybackRequiresUserGesture = false
        }
        webView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        webView.settings.loadWithOverviewMode = true
        webView.settings.useWideViewPort = true
        webView.settings.domStorageEnabled = true
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            webView.settings.mediaPlaybackRequiresUserGesture = false
        }
        webView.isVerticalScrollBarEnabled = false
        webView.isHorizontalScrollBarEnabled = false
        webView.webChromeClient = DefaultChromeClient()
        webView.webViewClient = PageFinishedClient(translateListener)
        webView.viewTreeObserver.addOnScrollChangedListener(scrollListener)
        // The wrapper reads clickListener when the tap happens, so a listener set after bind still
        // receives it.
        webView.setOnTouchListener(ClickDetector(object : OnClickListener {
            override fun onClick(v: View?) {
                clickListener?.onClick(v)
            }
        }))
    }

    override fun bind(item: NativeItem) {
        // item.script is inserted into the HTML as it is; the layout is built only if loading did
        // not throw.
        if (loadHtml("<meta name=\"viewport\" content=\"width=device-width, initial-scale=1, shrink-to-fit=no\"/>" +
                "<div style=\"text-align:center;\" > ${item.script}</div>")) {
            // The WebView and each spacer are full width and one screen tall, so the column is
            // three screens high.
            val lp = LayoutParams(LayoutParams.MATCH_PARENT, screenHeight)
            LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
                addView(LinearLayout(context), lp)
                addView(webView, lp)
                addView(LinearLayout(context), lp)
            }.also {
                addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
            }
            visibilityChecker.checkPartialVisibility(rootView, webView)
        }
    }

    override fun recycle() {
        clearBitmaps()
    }

    override fun applyTranslation(scrollY: Int) {
        // At startOffset 400, scrollY 1000 and screenHeight 1920 this gives -2520; the
        // -screenHeight term cancels the spacer above it, so when scrollY equals startOffset the
        // WebView sits at the top of the column.
        webView.translationY = startOffset - scrollY.toFloat() - screenHeight
    }

    override fun clearBitmaps() {
        webView.stopLoading()
        webView.clearHistory()
        webView.clearCache(true)
        // The WebView is held in a val, so once destroyed this view has no other WebView to load
        // into.
        webView.destroy()
    }

    /** Forwards scroll events to [TranslateListener.doTranslate]. */
    private class WebScrollListener(private val translateListener: TranslateListener) : ViewTreeObserver.OnScrollChangedListener {
        override fun onScrollChanged() { translateListener.doTranslate() }
    }

    class DefaultChromeClient : WebChromeClient()

    /** Notifies the listener when the page finishes loading. */
    class PageFinishedClient(private val translateListener: TranslateListener) : WebViewClient() {
        /**
         * Translates again once content exists, so the page is placed for the current scroll.
         */
        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            translateListener.doTranslate()
        }
    }

    /** Detects taps on the underlying WebView and forwards them to the click listener. */
    class ClickDetector(private val clickListener: View.OnClickListener?) : View.OnTouchListener {
        private var x = 0f
        private var y = 0f

        override fun onTouch(v: View, event: MotionEvent): Boolean {
            return when (event.action) {
                // Records the press point and returns false, so the WebView still gets the DOWN
                // event.
                MotionEvent.ACTION_DOWN -> { x = event.x; y = event.y; false }
                MotionEvent.ACTION_UP -> {
                    val dx = abs(event.x - x)
                    val dy = abs(event.y - y)
                    // A tap counts only if the finger moved at most 8 px on each axis: DOWN at
                    // (100,200) and UP at (105,206) clicks, but UP at (100,215) does not.
                    if (dx <= 8f && dy <= 8f) clickListener?.onClick(v)
                    // UP and every other non-DOWN event return true, which consumes them before
                    // the WebView's own touch handling.
                    true
                }
                else -> true
            }
        }
    }

    companion object
}
