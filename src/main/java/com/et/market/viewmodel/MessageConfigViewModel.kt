/*
 * Supplies the message-configuration feed to a listener, picking one of three sources: a copy
 * serialized in shared preferences, a network fetch, or a JSON file bundled in the app's assets.
 * getMessageConfig compares the upd value from the root feed with the upd of the stored copy. On a
 * match it returns the stored copy; otherwise it fetches from the URL built by getUrl. A fetched
 * feed with non-empty errorConfig and messageConfig lists is written back under the
 * "message_config_feeds" key and delivered. Anything else, including any exception, falls back to
 * the assets file. The shared preference key links persistMessageConfigFeed to the two read
 * helpers.
 */
package com.et.market.viewmodel

import android.text.TextUtils
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.et.market.ETMarketApplication
import com.et.market.feed.RootFeedManager
import com.et.market.interfaces.ConfigListener
import com.et.market.models.MessageConfigFeed
import com.et.market.retrofit.ApiClient
import com.et.market.retrofit.ApiInteface
import com.et.market.util.Utils
import com.ixbevan.services.Util
import com.google.gson.Gson
import com.library.util.Serializer
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MessageConfigViewModel : ViewModel() {

     /**
      * Created on first use, so calls that are served from the stored copy never build the API
      * client.
      */
     private val retrofitApiInterface: ApiInteface by lazy { ApiClient.getClient() }

    /**
     * Returns null when nothing has been stored yet. Otherwise it deserializes the stored string
     * and hard-casts it, so a stored value of another type throws instead of yielding null.
     */
    private fun getMessageConfigFeedFromPref() = if (Util.getStringPrefrences(
        ETMarketApplication.getInstance(),
        "message_config_feeds"
    ).isEmpty()) null else Serializer.deserialize(Util.getStringPrefrences(ETMarketApplication.getInstance(),
            "message_config_feeds")) as MessageConfigFeed

    /**
     * Yields "" when there is no stored feed or Utils.isNotNull rejects its upd, so a stored feed
     * without a usable upd can never match getUpd.
     */
    private fun getMessageUpdFromPref() = if (null != getMessageConfigFeedFromPref() && Utils.isNotNull(
            getMessageConfigFeedFromPref()!!.upd)) getMessageConfigFeedFromPref()!!.upd else ""

    /**
     * Returns "" whenever the root feed or its messageConfigUpd is missing. getMessageConfig then
     * always goes past the stored copy.
     */
    private fun getUpd(): String {
        return if (RootFeedManager.getInstance() != null && RootFeedManager.getInstance().rootFeedItems != null && !TextUtils.isEmpty(
                RootFeedManager.getInstance().rootFeedItems.messageConfigUpd
            )
        ) {
            RootFeedManager.getInstance().rootFeedItems.messageConfigUpd
        } else ""
    }

    /**
     * Uses the root feed's messageConfigApi path when there is one; otherwise it uses a fixed
     * default path that carries the app's version code as a query parameter.
     */
    private fun getUrl(): String {
        return if (RootFeedManager.getInstance() != null && RootFeedManager.getInstance().rootFeedItems != null && !TextUtils.isEmpty(
                RootFeedManager.getInstance().rootFeedItems.messageConfigApi
            )
        ) "https://newsfeed.example/" + RootFeedManager.getInstance().rootFeedItems.messageConfigApi else "https://newsfeed.example/" + "feeds/primeapi_messageconfig_new.cms?feedtype=etjson&platform=mktandroid&andver=${Utils.getVersionCode(
            ETMarketApplication.getInstance().applicationContext)}"
    }

    /**
     * Overwrites the key that getMessageConfigFeedFromPref reads, so the next call whose upd
     * matches is answered without a network request.
     */
    private fun persistMessageConfigFeed(messageConfigFeed: MessageConfigFeed) {
        Util.writeToPrefrences(
            ETMarketApplication.getInstance().applicationContext,
            "message_config_feeds",
            Serializer.serialize(messageConfigFeed)
        )
    }


    /**
     * Collects the bundled JSON one line at a time. readLine drops line breaks, which JSON parsing
     * tolerates, and an empty file is reported through onFailure.
     */
    private fun readFromAssets(messageConfigListener: ConfigListener.OnMessageConfigListener) {
        var br: BufferedReader? = null
        var response: String?
        try {
            val sb = StringBuilder()
            val `is` = ETMarketApplication.getInstance().resources.assets.open("defaultJson/message_config.json")
            br = BufferedReader(InputStreamReader(`is`, "UTF-8"))
            while (br.readLine().also { response = it } != null) {
                sb.append(response)
            }
            br.close()
            if (!TextUtils.isEmpty(sb.toString())) {
                val messageConfig =
                    Gson().fromJson(sb.toString(), MessageConfigFeed::class.java)
                messageConfigListener.onSuccess(messageConfig)
            } else {
                messageConfigListener.onFailure(RuntimeException("Unable to read local message config"))
            }
        } catch (e: IOException) {
            e.printStackTrace()
            messageConfigListener.onFailure(RuntimeException("Unable to read local message config"))
        }
    }


    /**
     * Does its work on a Dispatchers.Default context, so listener callbacks do not arrive on the
     * main thread.
     */
    fun getMessageConfig(messageConfigListener: ConfigListener.OnMessageConfigListener) {

        val parentJob = SupervisorJob()
        val scope = CoroutineScope(Dispatchers.Default + parentJob)
        viewModelScope.launch {
            withContext(scope.coroutineContext) {
                try {
                    // Reuse the stored feed while its upd still matches the root feed's
                    val upd = getUpd()
                    // The comparison ignores case, so a root upd of "abc" reuses a stored feed
                    // whose upd is "ABC". An empty root upd always forces a fetch.
                    if (!TextUtils.isEmpty(upd) && upd.equals(getMessageUpdFromPref(), ignoreCase = true)) {
                        messageConfigListener.onSuccess(getMessageConfigFeedFromPref())
                    } else {
                        // A result that is not a MessageConfigFeed drops to the Elvis branch below
                        // and is served from assets.
                        val result = retrofitApiInterface.getMessageConfigData(getUrl())
                        (result as? MessageConfigFeed)?.let { messageConfigFeed ->
                            if (messageConfigFeed.data != null) {
                                // Both lists must be non-empty. A feed that has only one of them
                                // is neither stored nor delivered.
                                if (messageConfigFeed.data?.errorConfig?.isNotEmpty() == true && messageConfigFeed.data?.messageConfig?.isNotEmpty() == true) {
                                    persistMessageConfigFeed(messageConfigFeed)
                                    messageConfigListener.onSuccess(messageConfigFeed)
                                } else {
                                    readFromAssets(messageConfigListener)
                                }
                            } else {
                                readFromAssets(messageConfigListener)
                            }
                        } ?: readFromAssets(messageConfigListener)
                    }
                } catch (e: Exception) {
                    // Network and parsing errors end up here, so the listener is served from the
                    // bundled file.
                    readFromAssets(messageConfigListener)
                }
            }
        }
    }
}
