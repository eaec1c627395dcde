/*
 * Answers session id requests with the upload_url string resource, read through the given Context
 * on every call.
 */
package com.seldelix.gatewayimpl

import sdk.core.gateway.SessionIdGateway
import android.content.Context

open class UploadUrlProvider(private val context: Context) : SessionIdGateway {
    override fun getSessionId(): String {
        return context.resources.getString(R.string.upload_url)
    }

}
