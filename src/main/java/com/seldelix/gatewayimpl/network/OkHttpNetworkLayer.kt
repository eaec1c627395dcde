/*
 * Sends a JSON body as an HTTP POST through OkHttp and reports whether the server answered with a
 * 2xx status. Each request carries a sentAt header holding the current epoch milliseconds.
 */
package com.seldelix.gatewayimpl.network

import seldelix.core.logging.Logger
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response

internal class OkHttpNetworkLayer : NetworkLayer {
    private val client = OkHttpClient()
    private val mediaType = "application/json".toMediaType()

    override fun send(url: String, body: String): Boolean {
        val requestBody: RequestBody = RequestBody.create(mediaType, body)
        val request: Request = Request.Builder()
            .header("sentAt", System.currentTimeMillis().toString())
            .url(url)
            .post(requestBody)
            .build()

        // execute blocks the calling thread, and its IOException reaches the caller; use closes
        // the response on both return paths.
        val response: Response = client.newCall(request).execute()
        response.use {
            if (response.isSuccessful && response.code in 200..299) {
                if (Logger.logging) Logger.log("SeldeLixEvent", "Okhttp networkLayer: response :" + response.body?.string())
                return true
            }
            Logger.log("SeldeLixEvent", "Okhttp networkLayer : failed")
            return false
        }
    }
}
