/*
 * Builds one shared Retrofit proxy for ApiInteface and hands it out. The client gets a network
 * user-agent interceptor, 15-second connect, read and write timeouts, Gson parsing and a fixed
 * base URL. The lazy instance is built on first access through client or getClient and then
 * reused.
 */
package com.et.market.retrofit

import com.android.volley.toolbox.UserAgentInterceptor
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object ApiClient {

    private val instance: ApiInteface by lazy {
        create()
    }

    /**
     * Each direct call builds a new OkHttp client and proxy. Callers wanting the shared instance
     * should use client or getClient instead.
     */
    fun create(): ApiInteface {
        val clientBuilder = OkHttpClient().newBuilder()
        setLoggingInterceptor(clientBuilder)
        setUserAgentInterceptor(clientBuilder)

        //  set timeout
        val okHttpClient = clientBuilder
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .writeTimeout(15, TimeUnit.SECONDS)
            .build()
        val retrofit = Retrofit.Builder()
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .baseUrl("https://market-news.example/")
            .build()
        return retrofit.create(ApiInteface::class.java)
    }

    /**
     * Both this getter and getClient() would compile to the same JVM name, so the JvmName keeps
     * them from clashing.
     */
    @get:JvmName("client")
    val client: ApiInteface
        get() = instance

    fun getClient(): ApiInteface = instance

    // Logging is currently disabled.
    private fun setLoggingInterceptor(clientBuilder: OkHttpClient.Builder) {
    }

    private fun setUserAgentInterceptor(clientBuilder: OkHttpClient.Builder) {
        clientBuilder.addNetworkInterceptor(UserAgentInterceptor())
    }
}
