/*
 * A WebViewClient whose error callback only passes through to the default WebViewClient behaviour,
 * adding no handling of its own. The internal constructor keeps creation within this module.
 */
package com.et.market.company.view.itemview

import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

class OverviewForecastItemViewCreatePriceGraphClosure internal constructor() : WebViewClient() {


    override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
        super.onReceivedError(view, request, error)
    }

}
