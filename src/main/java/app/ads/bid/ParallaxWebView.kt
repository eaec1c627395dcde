package app.ads.bid

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

/**
 * WebView used for parallax cards.
 */
class ParallaxWebView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : WebView(context, attrs, defStyleAttr)
