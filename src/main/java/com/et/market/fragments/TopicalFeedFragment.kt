/*
 * Shows a topical feed screen: it fetches a TopicalFeedModel over Retrofit from a URL passed in
 * the arguments, puts a header row first and binds the list to a RecyclerView with an optional
 * market countdown, or shows an error state instead. Podcast rows, those whose template equals
 * TAG, are flattened into two parallel lists, playlist and audioIds, and their shared indices map
 * a tapped audio id to a player position. loadMedia either hands that playlist to SlikePlayer3 or
 * toggles the one already loaded, and the iMediaStatus listener turns player events into play
 * states on the rows. Those states reach the adapter through background tasks that find the row as
 * a "root~sub" index pair and then notify the changed row. The listener is attached in onResume
 * and removed in onPause, so row states are synced with the player again each time the screen
 * comes back.
 */
package com.et.market.fragments

import android.app.PendingIntent
import android.content.Intent
import android.os.AsyncTask
import android.os.Bundle
import android.os.CountDownTimer
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.et.market.ETMarketApplication
import com.et.market.R
import com.et.market.activities.BaseActivity
import com.et.market.activities.Splash
import com.et.market.adapters.TopicalFeedAdapter
import com.et.market.constants.Constants
import com.et.market.managers.Interfaces
import com.et.market.models.PodcastPlayable
import com.et.market.models.TopicalFeedItem
import com.et.market.models.TopicalFeedModel
import com.et.market.retrofit.ApiClient
import com.et.market.retrofit.ApiInteface
import com.et.market.util.Utils
import com.ixbevan.services.Util

import `in`.slike.player.v3.SlikePlayer3
import `in`.slike.player.v3core.Status
import `in`.slike.player.v3core.PlayerListener
import `in`.slike.player.v3core.configs.MediaConfig
import `in`.slike.player.v3core.enums.PlayerState
import `in`.slike.player.v3core.ui.PlayerView
import `in`.slike.player.v3core.utils.Pair
import `in`.slike.player.v3core.utils.SAException

import java.util.ArrayList
import java.util.Locale


import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Serves as the click listener for the retry button, the adapter's podcast callbacks (loadMedia,
 * share) and the back handler.
 */
class TopicalFeedFragment : BaseFragmentETMarket(), View.OnClickListener,Interfaces.HomePodcastItemViewListener,BackFragment {


    /**
     * Null until the first successful response; onViewCreated uses that to load only once, and the
     * background tasks read its item list to find row indices.
     */
    private var topicalFeedModel: TopicalFeedModel?=null
    private val TAG = "TopicalPodcast"
    /**
     * When true, the next buffering or progress event first resets every podcast row to paused. It
     * is set on each media request and in addSlikeListener, and cleared after that one reset.
     */
    private var resetOnProgress = true
    /**
     * Whether loadMedia must hand the whole playlist to the player again. It is cleared once the
     * player is ready and set again on errors, on player exit, on a missing engine or on a
     * playlist source mismatch.
     */
    private var loadPlayer = true
    /**
     * playlist and audioIds are filled in the same step by preparePodcastList, so index i in one
     * describes the same podcast as index i in the other.
     */
    private val playlist = ArrayList<PodcastPlayable>()
    private val audioIds = ArrayList<MediaConfig>()
    /**
     * Outer row index of the last status update, or -1 when the audio id was not found.
     */
    private var adptPosition: Int = -1
    private var audioId: String?=null
    /**
     * Counts 409 errors since the last progress or exit event and is used to throttle the offline
     * snackbar.
     */
    private var noNetErrCount = 0
    /**
     * elapsedRealtime of the last accepted loadMedia call, used for the one second debounce.
     */
    private var loadMediaLastClick =0L
    /**
     * Index into playlist and audioIds of the requested audio, or -1 if it is not found.
     */
    private var playAudioAtPos: Int = -1
    /**
     * Kept so that starting a new countdown cancels the previous one.
     */
    private var countDownTimer: CountDownTimer?=null
    private var isFromDeepLink: Boolean = false
    private var topicalFeedURL: String?=null

    private var topicalFeedType:String?=null

    /**
     * Given this fragment as its listener, so rows call back into loadMedia and share.
     */
    val topicalFeedAdapter = TopicalFeedAdapter(this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // The inflated view is kept in mView and reused when the view is recreated. A reused view
        // is first detached from its old parent, because a View can have only one parent and
        // adding it again would throw.
        if (null == mView) {
            mView = inflater.inflate(R.layout.fragment_topical_feed, container, false)
        } else if (mView.parent != null) {
            (mView.parent as ViewGroup).removeView(mView)
        }
        return mView
    }

    override fun setActionBar() {
        val actionBar = (mContext as BaseActivity).getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        var argument = arguments
        // Loads only while no model is held; a recreated view reuses mView, which already shows
        // the earlier data, so no new request is made.
        if(topicalFeedModel==null){
            topicalFeedURL=argument?.getString("TOPICAL_FEED_URL")
            topicalFeedType=argument?.getString("TOPICAL_FEED_TYPE")
            initView()
        }
    }

    private fun initView() {
        setGaValues()
        view?.findViewById<View>(R.id.button_try_again)?.setOnClickListener(this)
        // A swipe reloads in place, while the first load below uses the full-screen progress bar.
        requireView().findViewById<SwipeRefreshLayout>(R.id.tf_swipe_to_refresh).setOnRefreshListener {
            loadFeed(true)
        }
        loadFeed(false)
    }

    private fun setGaValues() {
        // Builds parent/current/type, e.g. sections A and B with type C give A/B/C. The result
        // becomes the new parentSection and currentSection is cleared, so screens opened from here
        // sit under this path.
        val screenAction = StringBuilder()
            .append(mNavigationControl?.parentSection)
            .append('/')
            .append(mNavigationControl?.currentSection)
            .append('/')
            .append(topicalFeedType)
            .toString()
        setGAandScreenName(screenAction)
        mNavigationControl.parentSection = screenAction
        mNavigationControl.currentSection = null
    }

    fun loadFeed(isSwipeToRefresh:Boolean) {
        view?.findViewById<View>(R.id.tf_error_view)?.visibility = View.GONE
        // A swipe already shows its own spinner, so only the central progress bar is hidden and
        // the current list stays visible. A normal load hides the list and the countdown behind
        // the progress bar.
        if (isSwipeToRefresh) {
            view?.findViewById<ProgressBar>(R.id.tf_progressbar)?.visibility = View.GONE
        } else {
            view?.findViewById<RecyclerView>(R.id.tf_recyclerView)?.visibility = View.GONE
            view?.findViewById<View>(R.id.tf_marketCountDown_group)?.visibility = View.GONE
            view?.findViewById<ProgressBar>(R.id.tf_progressbar)?.visibility = View.VISIBLE
        }
        // With no URL no request is made, and the no-content view (or the offline view) is shown.
        if (!topicalFeedURL.isNullOrEmpty()) {
            val service: ApiInteface = ApiClient.getClient()
            val call: Call<TopicalFeedModel> = service.getTopicalFeed(topicalFeedURL!!)

            call.enqueue(object : Callback<TopicalFeedModel> {
                override fun onResponse(
                    call: Call<TopicalFeedModel>,
                    response: Response<TopicalFeedModel>
                ) {
                    // Callbacks can arrive after the fragment is detached, when getString and the
                    // view are no longer usable, so they return early.
                    if (!isAdded) return
                    view?.findViewById<SwipeRefreshLayout>(R.id.tf_swipe_to_refresh)?.isRefreshing = false
                    // A response with no body hides the progress bar and shows the error view with
                    // a retry button.
                    response.body()?.let {
                        topicalFeedModel = it
                        // Content is shown only when isShown is exactly the string "1". Any other
                        // value, null included, gives the no-content view without a retry button
                        // unless the device is offline.
                        if ("1"==topicalFeedModel?.isShown) {
                            bindView()
                        } else {
                            view?.findViewById<ProgressBar>(R.id.tf_progressbar)?.visibility = View.GONE
                            showErrorView(false)
                        }
                    } ?: run {
                        view?.findViewById<ProgressBar>(R.id.tf_progressbar)?.visibility = View.GONE
                        showErrorView(true)
                    }
                }

                override fun onFailure(call: Call<TopicalFeedModel>, t: Throwable) {
                    if (!isAdded) return
                    view?.findViewById<SwipeRefreshLayout>(R.id.tf_swipe_to_refresh)?.isRefreshing = false
                    view?.findViewById<ProgressBar>(R.id.tf_progressbar)?.visibility = View.GONE
                    showErrorView(true)
                }

            })
        } else {
            showErrorView(false)
        }
    }

    private fun bindView() {
        view?.findViewById<ProgressBar>(R.id.tf_progressbar)?.visibility = View.GONE
        view?.findViewById<RecyclerView>(R.id.tf_recyclerView)?.visibility = View.VISIBLE
        var marketCountDownText = topicalFeedModel?.marketCountDownText
        var marketCountDownInMillis = topicalFeedModel?.marketCountDownInMillis
        // The countdown appears only when both the text and the millis are non-empty, and the
        // millis string must parse as a Long.
        if (marketCountDownText.isNullOrEmpty() || marketCountDownInMillis.isNullOrEmpty()){
            view?.findViewById<View>(R.id.tf_marketCountDown_group)?.visibility=View.GONE
        }else{
            view?.findViewById<View>(R.id.tf_marketCountDown_group)?.visibility=View.VISIBLE
            view?.findViewById<TextView>(R.id.tf_market_count_down_text)?.text=topicalFeedModel?.marketCountDownText
            countDownFunctionality(java.lang.Long.parseLong(marketCountDownInMillis!!))
        }
        val topicalFeedItem = TopicalFeedItem(
            topicalFeedModel?.title,
            "TopicalHeaderItem",
            topicalFeedModel?.date,
            null,
            topicalFeedModel?.headLine,
            null
        )
        // Order matters here: the header is inserted at index 0 before the adapter and the podcast
        // scan see the list, so the row indices found later match adapter positions.
        topicalFeedModel?.topicalFeedItem?.add(0, topicalFeedItem)
        bindRecyclerView(topicalFeedModel?.topicalFeedItem)
        preparePodcastList(topicalFeedModel?.topicalFeedItem)
    }

    private fun countDownFunctionality(millisUntilFinished: Long) {
        countDownTimer?.cancel()
        // Ticks once per second from the given duration and hides the countdown group when it
        // reaches zero.
        countDownTimer = object: CountDownTimer(millisUntilFinished, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Example: 3,725,000 ms gives 1 h, 2 min and 5 s and shows 01:02:05, while 125,000
                // ms has no hours and shows 02:05. Hours are taken modulo 24.
                val hours = (millisUntilFinished / (1000 * 60 * 60) % 24).toInt()
                val minutes = (millisUntilFinished / (1000 * 60) % 60).toInt()
                val seconds = (millisUntilFinished / 1000 % 60).toInt()
                var timeInFormattedDate = if (hours > 0) {
                    String.format(Locale.getDefault(), "%02d:%02d:%02d", hours, minutes, seconds)
                } else {
                    String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds)
                }
                view?.findViewById<TextView>(R.id.tf_market_count_down_time)?.text = timeInFormattedDate
            }

            override fun onFinish() {
                view?.findViewById<View>(R.id.tf_marketCountDown_group)?.visibility = View.GONE
            }
        }.start()
    }


    private fun bindRecyclerView(list: ArrayList<TopicalFeedItem>?) {
        // The background tasks take their indices from topicalFeedModel's item list, which is the
        // list passed in here, so those indices are used directly as adapter positions.
        topicalFeedAdapter.navigationControl = mNavigationControl
        topicalFeedAdapter.topicalFeedItem = list
        view?.findViewById<RecyclerView>(R.id.tf_recyclerView)?.layoutManager = LinearLayoutManager(context)
        view?.findViewById<RecyclerView>(R.id.tf_recyclerView)?.adapter = topicalFeedAdapter
        view?.findViewById<RecyclerView>(R.id.tf_recyclerView)?.addOnScrollListener(TopicalFeedFragmentBindRecyclerViewClosure())
    }

    /**
     * Offline takes priority over the flag: without a connection the no-internet message and the
     * retry button show whatever isApiFailed is. Only the no-content case hides the retry button.
     */
    private fun showErrorView(isApiFailed: Boolean) {
        view?.findViewById<RecyclerView>(R.id.tf_recyclerView)?.visibility = View.GONE
        view?.findViewById<View>(R.id.tf_error_view)?.visibility = View.VISIBLE
        if (!Utils.isConnected(context)) {
            view?.findViewById<View>(R.id.button_try_again)?.visibility = View.VISIBLE
            view?.findViewById<TextView>(R.id.tv_no_internet)?.text = getString(R.string.no_internet_connection)
            view?.findViewById<TextView>(R.id.tv_no_internet)?.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_no_internet, 0, 0)
        } else if (isApiFailed){
            view?.findViewById<View>(R.id.button_try_again)?.visibility = View.VISIBLE
            view?.findViewById<TextView>(R.id.tv_no_internet)?.text = getString(R.string.something_went_wrong)
            view?.findViewById<TextView>(R.id.tv_no_internet)?.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_alert, 0, 0)
        }else {
            view?.findViewById<View>(R.id.button_try_again)?.visibility = View.GONE
            view?.findViewById<TextView>(R.id.tv_no_internet)?.text = getString(R.string.no_content_available)
            view?.findViewById<TextView>(R.id.tv_no_internet)?.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_no_content, 0, 0)
        }
    }

    private fun preparePodcastList(feedItemList: ArrayList<TopicalFeedItem>?) {
        if (feedItemList == null) return
        // The lists are cleared once before the scan, so every podcast row in the feed ends up in
        // the playlist.
        playlist.clear()
        audioIds.clear()
        // Only rows whose template equals TAG count as podcast rows. Within them, items without an
        // audioId are skipped, so both lists stay aligned.
        for (topicalFeedItem in feedItemList) {
            if (TAG == topicalFeedItem.template) {
                // A podcast row with a null item list ends the whole scan, not just that row.
                val podcastItems = topicalFeedItem.topicalNewsItem ?: break
                for (podcastItem in podcastItems) {
                    podcastItem.audioId?.apply {
                        playlist.add(
                            PodcastPlayable(
                                podcastItem.headline,
                                podcastItem.audioId,
                                podcastItem.type,
                                Constants.PODCAST_TOPICAL
                            )
                        )
                        audioIds.add(MediaConfig(podcastItem.audioId!!).apply {
                            title = podcastItem.headline
                            // Thumbnail URLs are switched from http to https, and the same value
                            // is used as the poster.
                            thumb = podcastItem.image?.replace("http:", "https:")
                            poster = thumb
                            desc = podcastItem.headline
                        })
                    }
                }
            }
        }
    }

    /**
     * Returns the first index whose id matches ignoring case, or -1 for an empty id or no match;
     * e.g. ids a, B, c with input b give 1. That index also addresses playlist.
     */
    private fun findInList(audioId: String?): Int {
        if (TextUtils.isEmpty(audioId)) return -1
        for (i in audioIds.indices) {
            if (audioIds[i].id.equals(audioId, ignoreCase = true)) {
                return i
            }
        }
        return -1
    }

    /**
     * The row lookup runs in FindAdapterPosition off the main thread, and the found row gets
     * playStatus in onPostExecute. In the calls in this class, 0 is set on request and buffering,
     * 1 on start and play, and 2 on pause, end and exit.
     */
    fun setPlayStatus(playStatus: Int, audioId: String?) {
        if (Util.isNotNull(audioId)) {
            FindAdapterPosition().also { it ->
                findAdptWorker = it
            }.execute(IOObject(playStatus, audioId!!))
        }
    }

    /**
     * Same case-insensitive search as findInList, but returns the stored desc (set to the headline
     * by preparePodcastList) or the string "-1".
     */
    internal fun findTitleInList(audioId: String?): String {
        if (TextUtils.isEmpty(audioId)) return "-1"
        for (i in audioIds.indices) {
            if (audioIds[i].id.equals(audioId, ignoreCase = true)) {
                return audioIds[i].desc
            }
        }
        return "-1"
    }

    override fun share(title: String?, image: String?, keywords: String?) {

    }

    override fun slikeDataFetchSuccess() {
    }

    /**
     * Called when a podcast row is tapped. It refuses to act when offline, debounces, maps the id
     * to a playlist index and marks the row with status 0. Then it either gives the whole playlist
     * to the player or toggles the one already loaded.
     */
    override fun loadMedia(audioId: String?) {
        Log.d(TAG, "loadMedia: loading audio id $audioId")
        if (!Utils.isConnected(mContext)) {
            Utils.showSnackBar(mContext, mContext.getString(R.string.no_internet_connection_found))
            return
        }
        // Taps within 1000 ms are dropped, e.g. an accepted tap at 5,000 ms blocks one at 5,600
        // ms. Taps are also dropped while the shared ETMarketApplication.blockClick flag is set.
        if (SystemClock.elapsedRealtime() - loadMediaLastClick < 1000 || ETMarketApplication.blockClick) {
            Log.d(TAG + "LM", "onClick: I am here retuning clicks")
            return
        }
        loadMediaLastClick = SystemClock.elapsedRealtime()
        // blockClick is set before the lookup, and within this method it is cleared again only
        // when the id is not in the playlist.
        ETMarketApplication.blockClick = true
        Log.d("blockclick", "blockClick " + ETMarketApplication.blockClick)
        this.audioId = audioId
        playAudioAtPos = findInList(audioId)
        Log.d(TAG, "loadMedia: playing at playlist position $playAudioAtPos")
        if (playAudioAtPos == -1) {
            if (isFromDeepLink) {
                isFromDeepLink = false
            }
            ETMarketApplication.blockClick = false
            return
        }
        setPlayStatus(0, audioId)
        try {
            // Decides whether the player must be reloaded. A loaded player that holds another
            // playlist source forces a reload, while a pending reload is skipped if the engine is
            // ready and already holds this source.
            if (!loadPlayer &&
                playlist[playAudioAtPos].playlistSrc != PodcastPlayerFragment.getCurrentPlaylistSrc()
            ) {
                Log.d(
                    TAG,
                    "loadMedia: fragment was not recreated and playlist needs to be updated"
                )
                loadPlayer = true
            } else if (loadPlayer && SlikePlayer3.currentPlayerEngine() != null &&
                SlikePlayer3.currentPlayerEngine().isPlayerReady() &&
                playlist[playAudioAtPos].playlistSrc == PodcastPlayerFragment.getCurrentPlaylistSrc()
            ) {
                loadPlayer = false
            }
        } catch (e: IndexOutOfBoundsException) {
            e.printStackTrace()
        }

        if (loadPlayer) {
            Log.d(TAG, "loadMedia: I am loading player")
            // Passes every MediaConfig with the start pair (index, 0 ms), so playback begins at
            // the tapped item from its start, and registers iMediaStatus for events.
            SlikePlayer3.playMedia(
                PlayerView(null, null, null),
                audioIds.toTypedArray<MediaConfig>(), Pair<Int, Long>(
                    playAudioAtPos, 0L
                ), iMediaStatus
            )
            PodcastPlayerFragment.showPlayerFragment(
                mContext as BaseActivity,
                playlist[playAudioAtPos],
                playlist,
                false
            )
        } else {
            playPauseMediaUpdatePlayer()
        }

    }

    /**
     * Registered by playMedia and by addSlikeListener, and removed in onPause.
     */
    private val iMediaStatus: PlayerListener = object : PlayerListener {

        override fun onPlayerReady(fromLocal: Boolean) {
            Log.d(TAG, "onPlayerReady: $fromLocal")
            // Once the player is ready, the requested item is played or toggled, and later taps
            // skip the reload.
            playPauseMediaUpdatePlayer()
            loadPlayer = false
        }

        override fun onStatus(state: PlayerState?, extra: Status?) {
            // MEDIAREQUEST arms resetOnProgress, so the first buffering or progress event of the
            // new item clears stale play states from the other rows before this one is marked.
            if (PlayerState.MEDIAREQUEST == state) {
                setPlayStatus(0, extra?.id)
                resetOnProgress = true
                Log.d(TAG + "RESET", "RESET ON PROGRESS " + resetOnProgress.toString())
            } else if (PlayerState.MEDIA_START == state) {
                setPlayStatus(1, extra?.id)
            } else if (PlayerState.MEDIA_BUFFERING == state) {
                if (resetOnProgress) {
                    resetOnProgress = false
                    Log.d(TAG + "RESET", "RESET ON PROGRESS IS NOW " + resetOnProgress.toString())
                    resetListToPause()
                }
                setPlayStatus(0, extra?.id)
            } else if (PlayerState.MEDIA_PROGRESS == state) {
                // Progress means the stream is playing, so the 409 counter starts over.
                noNetErrCount = 0
                if (resetOnProgress) {
                    resetOnProgress = false
                    Log.d(TAG + "RESET", "RESET ON PROGRESS IS NOW " + resetOnProgress.toString())
                    resetListToPause()
                    setPlayStatus(1, extra?.id)
                }
            } else if (PlayerState.MEDIA_PLAY == state) {
                setPlayStatus(1, extra?.id)
            } else if (PlayerState.MEDIA_PAUSE == state) {
                setPlayStatus(2, extra?.id)
            } else if (PlayerState.MEDIA_ENDED == state || PlayerState.MEDIA_COMPLETED == state) {
                setPlayStatus(2, extra?.id)
            } else if (PlayerState.MEDIA_USER_EXIT == state) {
                noNetErrCount = 0
                // A user exit with no id leaves no row to mark, so all rows are reset to paused.
                if (TextUtils.isEmpty(extra?.id)) {
                    resetListToPause()
                } else {
                    setPlayStatus(2, extra?.id)
                }
            } else if (PlayerState.MEDIA_PLAYER_EXIT == state) {
                noNetErrCount = 0
                // After the player exits, the next tap must load the playlist again.
                loadPlayer = true
            }
        }

        override fun onError(error: SAException?) {
            Log.e(TAG, "onError: " + error?.message)
            Log.e(TAG, "onError: " + error?.code)
            // Any error forces a full reload on the next tap.
            loadPlayer = true
            // A 409 shows the offline snackbar only when the counter is a multiple of 10: counts
            // 0, 10 and 20 show it, while 1 to 9 stay silent, and the counter is raised at the end
            // of this method. A null error has no code and falls into the last branch, which shuts
            // the player down.
            if (error?.code == 409 && noNetErrCount % 10 == 0) {
                Utils.showSnackBar(mContext, mContext.getString(R.string.no_internet_connection_found))
            } else if (error?.code == 404) {
                // For a 404, the player is shut down only if the player fragment is on its last
                // item; otherwise only a snackbar about the next podcast is shown.
                val fragmentPlayer = (mContext as BaseActivity).supportFragmentManager
                    .findFragmentByTag("PodcastPlayerFragment") as PodcastPlayerFragment?
                if (fragmentPlayer != null && fragmentPlayer.isPlayingLastMedia()) {
                    SlikePlayer3.shutdown(ETMarketApplication.getAppContext())
                    Utils.showSnackBar(mContext, mContext.getString(R.string.something_went_wrong))
                } else {
                    Utils.showSnackBar(mContext, mContext.getString(R.string.trying_to_play_next_podcast))
                }
            } else if (error?.code != 409) {
                Utils.showSnackBar(mContext, mContext.getString(R.string.something_went_wrong))
                SlikePlayer3.shutdown(ETMarketApplication.getAppContext())
            }
            if (error?.code == 409) noNetErrCount++
        }

        // Tapping the player notification opens Splash as the launcher entry point. Request code 3
        // with FLAG_UPDATE_CURRENT updates any earlier PendingIntent made with the same code.
        override fun onPendingIntent(config: MediaConfig?): PendingIntent {
            Log.d(TAG, "onPendingIntent: ")
            val launchIntent = Intent(mContext, Splash::class.java)
            launchIntent.setAction(Intent.ACTION_MAIN)
            launchIntent.addCategory(Intent.CATEGORY_LAUNCHER)
            return PendingIntent.getActivity(mContext.getApplicationContext(), 3, launchIntent, PendingIntent.FLAG_UPDATE_CURRENT)
        }
    }


    /**
     * Finds the row for an audio id off the main thread and returns its position as root~sub,
     * where root indexes topicalFeedModel's item list (header included) and sub indexes the
     * podcast inside that row. -1~-1 means not found or cancelled. Matching here is exact, while
     * findInList ignores case.
     */
    inner class FindAdapterPosition :
        AsyncTask<IOObject?, Void?, IOObject>() {
        override fun doInBackground(vararg input: IOObject?): IOObject {
            val received = input.get(0)
            // Cancellation is checked before the loops and inside both of them, so a cancelled
            // task returns the not-found result at once.
            if (isCancelled){
                var item = IOObject(received!!.playStatus, "-1~-1")
                Log.d(TAG, "doInBackground: cancelled $item")
                return item
            }

            topicalFeedModel?.let { it ->
                for ((rootIndex, topicalFeedItem) in it.topicalFeedItem.withIndex()) {
                    if (isCancelled) {
                        var item = IOObject(received!!.playStatus, "-1~-1")
                        Log.d(TAG, "doInBackground: cancelled $item")
                        return item
                    }
                    if (TAG == topicalFeedItem.template) {
                        for ((tabTemIndex, podcastItem) in (topicalFeedItem.topicalNewsItem ?: emptyList()).withIndex()) {
                            if (isCancelled) {
                                var item = IOObject(received!!.playStatus, "-1~-1")
                                Log.d(TAG, "doInBackground: cancelled $item")
                                return item
                            }
                            val audioId = podcastItem.audioId
                            if (audioId == received!!.str) {
                                val item = IOObject(received.playStatus, rootIndex.toString() + "~" + tabTemIndex)
                                Log.d(TAG, "doInBackground: the result $item")
                                return item
                            }
                        }
                    }
                }
            }
            //we didnt find any match
            var item = IOObject(received!!.playStatus, "-1~-1")
            Log.d(TAG, "doInBackground: podcast list is null $item")
            return item
        }

        override fun onPostExecute(result: IOObject) {
            if (isFromDeepLink) {
                Log.d(TAG, "onPostExecute: i am here scrolling")
                isFromDeepLink = false
                TopicalFeedFragmentFindAdapterPositionOnPostExecuteSmoothScrollerClosure(mContext)
            }
            // Runs on the main thread, where the adapter may be touched.
            notifyDataSetDispatcher(result)
        }
    }

    fun notifyDataSetDispatcher(result: IOObject) {
        // Splits root~sub, e.g. 3~1 sets adptPosition to 3 and marks item 1 of row 3, while -1~-1
        // changes nothing. Only the outer row is notified, so the whole podcast row is redrawn.
        val position = result.str.split("~").toTypedArray()
        adptPosition = position[0].toInt()
        val subAdptPosition = position[1].toInt()
        val playStatus = result.playStatus
        if (adptPosition != -1) {
            val item = topicalFeedAdapter.topicalFeedItem?.get(adptPosition) as TopicalFeedItem
            Log.d(TAG, "notifyDataSetDispatcher: play status $playStatus")
            item.topicalNewsItem?.get(subAdptPosition)?.playerState = playStatus
            try {
                    // notifyItemChanged can throw IllegalStateException while the RecyclerView is
                    // computing a layout or scrolling. It is caught and logged, and the new state
                    // stays stored in the item.
                    topicalFeedAdapter.notifyItemChanged(adptPosition)
            } catch (e: IllegalStateException) {
                e.printStackTrace()
            }
        }
    }

    // This method will remove the slike listener on the player
    fun removeSlikeListener() {
        if (SlikePlayer3.getInstance() != null) {
            Log.d("SLIKE_LISTENER", "removeSlikeListener: removing...")
            SlikePlayer3.getInstance().removeListener(iMediaStatus)
        }
    }

    // This method will add the slike listener on the player
    fun addSlikeListener() {
        // Arms the one-time reset and marks all rows paused. Then, if the player holds a config
        // from this playlist, that row is marked playing (1) or paused (2); with no engine or no
        // config, the next tap reloads the playlist.
        resetOnProgress = true
        resetListToPause()
        if (SlikePlayer3.currentPlayerEngine() != null &&
            SlikePlayer3.getInstance().getCurrentConfig() != null
        ) {
            SlikePlayer3.getInstance().setEventListener(iMediaStatus)
            Log.d("SLIKE_LISTENER", "addSlikeListener: adding...")
            if (findInList(SlikePlayer3.getInstance().getCurrentConfig().id) != -1) {
                setPlayStatus(
                    if (SlikePlayer3.currentPlayerEngine().isPlaying()) 1 else 2, SlikePlayer3.getInstance().getCurrentConfig().id
                )
            }
        } else {
            loadPlayer = true
        }
    }


    fun playPauseMediaUpdatePlayer() {
        // Expects audioId to have been set by loadMedia first. If the player's current media is
        // this audio, the tap toggles it: a playing item pauses, a stopped one resumes, and an
        // ended or fully completed one restarts. Otherwise the engine jumps to playAudioAtPos in
        // the already loaded playlist and starts playing.
        if (SlikePlayer3.getInstance() != null && SlikePlayer3.getInstance().isCurrentMedia(audioId!!)) {
            if (SlikePlayer3.getInstance().isPlaying()) {
                SlikePlayer3.getInstance().pause()
            } else if (SlikePlayer3.currentPlayerEngine().getStatus().currentState != PlayerState.MEDIA_ENDED &&
                SlikePlayer3.currentPlayerEngine().getStatus().currentState != PlayerState.MEDIA_ALLCOMPLETED
            ) {
                SlikePlayer3.getInstance().play()
            } else {
                SlikePlayer3.currentPlayerEngine().restartAsync()
            }
        } else if (SlikePlayer3.currentPlayerEngine() != null && playAudioAtPos > -1) {
            SlikePlayer3.currentPlayerEngine().seekToWindowAsync(playAudioAtPos)
            if (!SlikePlayer3.getInstance().isPlaying()) SlikePlayer3.getInstance().play()
        }
        // The player fragment is shown again with the tapped item whenever that item is in the
        // playlist.
        if (playAudioAtPos != -1) {
            PodcastPlayerFragment.showPlayerFragment(
                mContext as BaseActivity,
                playlist[playAudioAtPos],
                playlist,
                false
            )
        }
    }

    /**
     * Collects root~sub for each podcast item not already in state 2 off the main thread, then
     * sets each to 2 on the main thread through notifyDataSetDispatcher. For example, items in
     * states 1 and 0 at 2~0 and 2~1 give two updates, one for each.
     */
    fun resetListToPause() {
        class ResetAllState : AsyncTask<Void, Void, List<String>>() {
            override fun doInBackground(vararg params: Void): List<String> {
                val resetPlayerAt: MutableList<String> = ArrayList()
                topicalFeedModel?.let{ it ->
                    for ((rootIndex, topicalFeedItem) in it.topicalFeedItem.withIndex()) {
                        if (TAG == topicalFeedItem.template) {
                            for ((tabTemIndex, podcastItem) in (topicalFeedItem.topicalNewsItem?:emptyList()).withIndex()) {
                                val builder = StringBuilder()
                                //We send only those as list who have the state not paused.
                                if (podcastItem.playerState != 2) {
                                    builder.append(rootIndex).append('~').append(tabTemIndex)
                                    resetPlayerAt.add(builder.toString())
                                }
                            }
                        }
                    }
                }
                return resetPlayerAt
            }

            override fun onPostExecute(resetPlayerAt: List<String>) {
                for (s in resetPlayerAt) {
                    Log.d(TAG, "onPostExecute: I am reseting UI for $s")

                    notifyDataSetDispatcher(
                        IOObject(
                            2,
                            s
                        )
                    )
                }
            }
        }
        ResetAllState().execute()
    }

    override fun onResume() {
        super.onResume()
        Log.d("SLIKE_LISTENER", "onResume: add listeneer podcast fragment lhs")
        // Paired with onPause, so the fragment receives player events only while resumed and its
        // rows are synced again on return.
        addSlikeListener()
    }

    override fun onPause() {
        super.onPause()
        Log.d("SLIKE_LISTENER", "onPause: remove listerner podcast fragment lhs")
        removeSlikeListener()
    }

    /**
     * Holds the most recent lookup task started by setPlayStatus.
     */
    private var findAdptWorker: FindAdapterPosition? = null

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.button_try_again -> {
                loadFeed(false)
            }
        }
    }

    override fun onBackPressed() {
        Utils.sendMinimizeBroadcast(7)
        super.onBackPressed()
    }

    /**
     * Carries a play state together with either an audio id (as input) or a root~sub position (as
     * output).
     */
    data class IOObject(var playStatus: Int, var str: String)

}
