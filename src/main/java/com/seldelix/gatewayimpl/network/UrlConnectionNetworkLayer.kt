/*
 * Sends a JSON body as an HTTP POST through HttpURLConnection, with the same sentAt header as the
 * OkHttp layer, and returns true only for a 2xx response code. The body is written and its stream
 * closed before responseCode is read, because reading responseCode is what completes the exchange
 * and waits for the reply.
 */
package com.seldelix.gatewayimpl.network

import com.google.common.base.Charsets
import seldelix.core.logging.Logger
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL

internal class UrlConnectionNetworkLayer : NetworkLayer {
    @Throws(IOException::class)
    override fun send(url: String, body: String): Boolean {
        val httpClient = (URL(url).openConnection() as HttpURLConnection)
        httpClient.addRequestProperty("sentAt", System.currentTimeMillis().toString())
        httpClient.setRequestProperty("Connection", "keep-alive")
        httpClient.useCaches = false
        httpClient.doOutput = true
        httpClient.requestMethod = "POST"
        httpClient.addRequestProperty("Content-Type", "application/json")
        httpClient.instanceFollowRedirects = true
        // This changes the process-wide default for every HttpURLConnection, not only this one.
        HttpURLConnection.setFollowRedirects(true)
        val wr = DataOutputStream(httpClient.outputStream)
        wr.write(body.toByteArray(Charsets.UTF_8))
        wr.flush()
        wr.close()
        // Failures while opening the connection or writing the body propagate as IOException; only
        // failures while reading the response are caught and reported as false.
        try {
            if (httpClient.responseCode in 200..299) {
                if (Logger.logging) {
                    Logger.log("SeldeLixEvent", "UrlConnection networkLayer : response :" + readStream(httpClient.inputStream))
                }
                return true
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        Logger.log("SeldeLixEvent", "UrlConnection networkLayer : failed")
        return false
    }

    private fun readStream(stream: InputStream?): String? {
        if (stream == null) return null
        val os = ByteArrayOutputStream()
        var read: Int
        val buffer = ByteArray(1024)
        // Copies the stream in 1024-byte chunks until read returns -1 at end of stream, then
        // decodes all bytes as UTF-8.
        while (stream.read(buffer).also { read = it } != -1) {
            os.write(buffer, 0, read)
        }
        stream.close()
        os.flush()
        return String(os.toByteArray(), Charsets.UTF_8)
    }
}
