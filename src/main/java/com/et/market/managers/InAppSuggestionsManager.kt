/*
 * Fetches an in-app article suggestion and, when the feed marks it as shown and its deep-link id
 * differs from the last one shown, schedules a snackbar after the feed's delay. The Retrofit
 * callback passes the model to callHandler, which keeps one pending Handler/Runnable pair in the
 * shared fields. showSnackBar records the shown id in preferences and always clears that pair.
 * init starts the flow, and removeInAppSuggestionHandler cancels a pending suggestion.
 */
package com.et.market.managers

import android.content.Context
import android.os.Handler
import android.text.TextUtils
import android.view.View
import com.et.market.R
import com.et.market.activities.FragmentContainerActivity
import com.et.market.feed.RootFeedManager
import com.et.market.models.InAppSuggestionModel
import com.et.market.retrofit.ApiClient
import com.ixbevan.services.Util
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object InAppSuggestionsManager {

    private var handler: Handler? = null
    private var runnable: Runnable? = null

    private fun loadFeed(context: Context) {
        val apiService = ApiClient.client
        val call = apiService.getInAppSuggestion(RootFeedManager.getInstance().inAppSuggestionUrl())

        with(call) {
            enqueue(object : Callback<InAppSuggestionModel> {
                override fun onResponse(call: Call<InAppSuggestionModel>, response: Response<InAppSuggestionModel>) {
                    // A null body or a failed call is dropped silently, so no snackbar is
                    // scheduled for that load.
                    if (response.body() != null) {
                        callHandler(response.body(), context)
                    }
                }

                override fun onFailure(call: Call<InAppSuggestionModel>, t: Throwable) {
                }
            })
        }
    }

    private fun callHandler(model: InAppSuggestionModel?, context: Context) {

        // The case-insensitive match treats a null model or a null isShown as not shown.
        if ("1".equals(model?.isShown, true)) {
            val previousId = Util.getStringPrefrences(context, "IN_APP_SUGGESTION_PREVIOUS_ID")
            val newDataId = model?.deepLinkId
            // Cancels any earlier pending suggestion, so at most one runnable is queued.
            if (handler != null) {
                removeInAppSuggestionHandler()
            }
            if (!TextUtils.isEmpty(newDataId) && !newDataId.equals(previousId, true)) {
                handler = Handler()
                runnable = Runnable {
                    showSnackBar(context, newDataId)
                }
                // A timeInMin of 2 gives 2 * 60 * 1000 = 120000 ms, and a null value posts with no
                // delay.
                handler?.postDelayed(runnable, (model?.timeInMin?.toLong()
                        ?: 0) * 60 * 1000)

            }

        }
    }

    private fun showSnackBar(context: Context, previousId: String?) {
        if (context is FragmentContainerActivity && context.showCustomRecoSnackbar(context.getString(R.string.read_suggestion), 10000, context.getString(R.string.readnow), View.OnClickListener {
                    GoogleAnalyticsManager.getInstance().setGoogleAnalyticsEvent("Read Suggestion", "OK", previousId)
                    DeepLinkingManagerNew.getInstance().handleDeepLinkingSupport(context, "etmarketandroidapp://articleshow/" + previousId)
                })) {

            // The id is saved only when the snackbar was actually shown, so a suggestion that
            // failed to show is offered again on a later load.
            GoogleAnalyticsManager.getInstance().setGoogleAnalyticsEvent("Read Suggestion", "Show", previousId)
            Util.writeToPrefrences(context, "IN_APP_SUGGESTION_PREVIOUS_ID", previousId)
        }
        removeInAppSuggestionHandler()
    }

    fun removeInAppSuggestionHandler() {
        handler?.removeCallbacks(runnable)
        handler = null
        runnable = null
    }

    fun init(context: Context) {
        loadFeed(context)
    }
}
