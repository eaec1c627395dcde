/*
 * Shows a home-feed row titled by its section, holding a horizontal list of slideshow, podcast and
 * live-channel item views. The items come from the bound object if it already holds any, otherwise
 * from a feed fetched by URL. While the rows are built, each audio or live item also adds one
 * entry to a player media list and one to a podcast playlist, in the same order, so one index
 * picks matching entries in both. Item clicks come back through the listener interface as
 * loadMedia. That call either starts the shared player with the whole media list and opens the
 * player fragment, or toggles or seeks the player already loaded. One player listener writes each
 * player state back onto the matching item's playerState and refreshes that row, so the list's
 * play and pause icons follow the player.
 */
package com.et.market.views.itemviews

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.SystemClock
import android.text.TextUtils
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.et.market.ETMarketApplication
import com.et.market.R
import com.et.market.activities.BaseActivity
import com.et.market.activities.Splash
import com.et.market.constants.Constants
import com.et.market.fragments.PodcastPlayerFragment
import com.et.market.managers.FeedManager
import com.et.market.managers.FeedParams
import com.et.market.managers.Interfaces
import com.et.market.models.BusinessObjectNew
import com.et.market.models.HomeNewsItemList
import com.et.market.models.MultiMediaNewsItems
import com.et.market.models.NavigationControl
import com.et.market.models.NewsItemNew
import com.et.market.models.PodcastPlayable
import com.et.market.util.Utils
import com.et.market.views.BaseViewHolder
import com.obbenor.recyclerview.MultiItemRowAdapter
import com.obbenor.recyclerview.MultiItemRecycleView
import com.obbenor.recyclerview.AdapterParam

import `in`.slike.player.v3.SlikePlayer3
import `in`.slike.player.v3core.Status
import `in`.slike.player.v3core.configs.MediaConfig
import `in`.slike.player.v3core.enums.PlayerState
import `in`.slike.player.v3core.PlayerListener
import `in`.slike.player.v3core.ui.PlayerView
import `in`.slike.player.v3core.utils.Pair
import `in`.slike.player.v3core.utils.SAException

/**
 * One instance keeps one view holder, one adapter and one player listener, so these always belong
 * to the view bound most recently.
 */
class HomeMultiMediaView : BaseItemViewNew, Interfaces.HomePodcastItemViewListener {
	private val TAG = "HomeMultiMediaView"
	private val mLayoutId = R.layout.view_home_multimedia

	private var mViewHolder: ThisViewHolder? = null
	private var mAdapterParam: AdapterParam? = null
	private var mArrListAdapterParam: ArrayList<AdapterParam>? = null
	private var mMultiItemRowAdapter: MultiItemRowAdapter? = null
	protected var mMultiItemRecycleView: MultiItemRecycleView? = null

	private var mSectionName: String? = null

	private var newsItemList: HomeNewsItemList? = null
	private var newsItemNews: List<NewsItemNew>? = null

	// For Playing Media
	private val audioIds = ArrayList<MediaConfig>()
	/**
	 * Replaced by a new list on each rebuild rather than cleared, so a list already handed to the
	 * player fragment is not changed by this class.
	 */
	private var playlist = ArrayList<PodcastPlayable>()
	/**
	 * Last clicked media id; playPauseMediaUpdatePlayer uses it to tell whether the click is on
	 * the media the player currently holds.
	 */
	private var audioId: String? = null
	/**
	 * When true, the next click calls playMedia with the full list. Set false in onPlayerReady,
	 * and back to true on player exit, on any error, when no engine is loaded, or when the
	 * playlist source differs.
	 */
	private var loadPlayer = true
	/**
	 * Index of the clicked media in audioIds and playlist, or -1 when it was not found.
	 */
	private var audioPosInPlaylist = -1
	/**
	 * elapsedRealtime in milliseconds of the last accepted click; any click less than 1000 ms
	 * after it is ignored.
	 */
	private var loadMediaLastClick: Long = 0

	constructor(context: Context?) : super(context)

	constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)


	/**
	 * Case-insensitive id match over audioIds, returning -1 for an empty id or no match; with ids
	 * "a1" and "B2", findInList("b2") returns 1.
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
	 * Same lookup as findInList, but returns the entry's desc (the headline, or "Live Channel :
	 * title" for live items), with the string "-1" when nothing matches.
	 */
	private fun findTitleInList(audioId: String?): String {
		if (TextUtils.isEmpty(audioId)) return "-1"

		for (i in audioIds.indices) {
			if (audioIds[i].id.equals(audioId, ignoreCase = true)) {
				return audioIds[i].desc
			}
		}
		return "-1"
	}


	/**
	 * Stores a ThisViewHolder in the item view's tag under the view_home_multi_media key, so
	 * onGetViewCalled can read it back, and returns the base holder.
	 */
	override fun onCreateHolder(viewGroup: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
		val viewHolder = getViewHolder(mLayoutId, viewGroup) as BaseItemViewNew.CustomViewHolder
		val view = viewHolder.itemView
		val baseViewHolder = ThisViewHolder(view)
		viewHolder.itemView!!.setTag(R.id.view_home_multi_media, baseViewHolder)
		return viewHolder
	}

	/**
	 * Reuses convertView or inflates a new one, reads the keyed holder, puts the bound object in
	 * the plain tag and then fills the view through setData.
	 */
	override fun onGetViewCalled(convertView: View?, parent: ViewGroup?, item: Any?, isScrolling: Boolean?): View {
		var convertView = convertView
		if (null == convertView) convertView = super.getNewView(mLayoutId, parent)

		mViewHolder = convertView?.getTag(R.id.view_home_multi_media) as ThisViewHolder
		val homeNewsItem = if (item is BusinessObjectNew) item else null
		super.getPopulatedView(convertView, parent, homeNewsItem)
		convertView?.setTag(homeNewsItem)

		setData(homeNewsItem)

		return convertView!!
	}

	override fun isMultiTypedItem(): Boolean {
		return true
	}

	/**
	 * Only a HomeNewsItemList is handled; any other object leaves the view as it was. Items
	 * already embedded are used when non-empty; otherwise the default URL is fetched with the
	 * refresh flag false.
	 */
	private fun setData(bon: BusinessObjectNew?) {
		if (bon != null && bon is HomeNewsItemList) {
			newsItemList = bon
			// Item views clone this navigation control in getItemView and append their own suffix
			// to this section.
			if (mNavigationControl != null && !TextUtils.isEmpty(bon.ga))
				mNavigationControl!!.currentSection = bon.ga
			if (!TextUtils.isEmpty(bon.sectionName)) {
				mSectionName = bon.sectionName
				mViewHolder!!.tvTitle.text = mSectionName
			}
			if (bon.data != null && bon.data is MultiMediaNewsItems) {
				val multiItems = bon.data as MultiMediaNewsItems
				if (multiItems.arrlistItem != null && multiItems.arrlistItem!!.size > 0) {
					hideProgressBar()
					prepareHorizontalRecycler(multiItems.arrlistItem)
				} else loadData(bon.defaultUrl, false, bon.errorMessage)
			} else loadData(bon.defaultUrl, false, bon.errorMessage)
		}
	}

	/**
	 * The recycler is created once and then reused. Turning clipToPadding off lets cards draw into
	 * the 10dp right padding while scrolling.
	 */
	private fun prepareHorizontalRecycler(arrlistItem: List<NewsItemNew>?) {
		if (mMultiItemRecycleView == null) {
			mMultiItemRecycleView = MultiItemRecycleView(mContext, true)
			mMultiItemRecycleView!!.setHasFixedSize(true)
			mMultiItemRecycleView!!.getRecyclerView().clipToPadding = false
			mMultiItemRecycleView!!.getRecyclerView().setPadding(0,0, Utils.convertDpToPixelInt(10f, mContext), 0)
			mMultiItemRecycleView!!.setNestedScrolling(false)
		}
		// Showing the list hides and empties the error container that showErrView may have filled.
		mViewHolder!!.llRecyclerContainer!!.visibility = View.VISIBLE
		if (mViewHolder!!.llParent.visibility == View.VISIBLE) {
			mViewHolder!!.llParent.visibility = View.GONE
			mViewHolder!!.llParent.removeAllViews()
		}

		// The rows are rebuilt before the adapter is created or notified, because the adapter
		// reads this same params list.
		prepareAdapterParams(arrlistItem)

		// The player listener is registered only when the adapter is first created; later calls
		// only refresh the existing adapter.
		if (mMultiItemRowAdapter == null) {
			initMultiListAdapter()
			Log.d("SLIKE_LISTENER", "add slike listener from home multimedia view")
			addSlikeListener()
		} else {
			Log.d(TAG, "prepareHorizontalRecycler: I am notifyDatahasChanged")
			mMultiItemRowAdapter!!.notifyDataSetChanged()
		}
		// An empty container gets the recycler again, after the recycler is detached from its
		// current parent, because a view can have only one parent.
		if (mViewHolder!!.llRecyclerContainer!!.childCount == 0) {
			(mMultiItemRecycleView!!.view.getParent() as ViewGroup).removeAllViews()
			mViewHolder!!.llRecyclerContainer!!.addView(mMultiItemRecycleView!!.view)
		}
	}

	/**
	 * The adapter receives mArrListAdapterParam itself, which is why prepareAdapterParams clears
	 * that list and refills it instead of replacing it.
	 */
	private fun initMultiListAdapter() {
		mMultiItemRowAdapter = MultiItemRowAdapter()

		mMultiItemRowAdapter!!.setItems(mArrListAdapterParam)
		mMultiItemRecycleView!!.setAdapter(mMultiItemRowAdapter)

		if (mViewHolder!!.llRecyclerContainer != null) {
			mViewHolder!!.llRecyclerContainer!!.removeAllViews()
			mViewHolder!!.llRecyclerContainer!!.addView(mMultiItemRecycleView!!.view)
		}
	}

	private fun prepareAdapterParams(list: List<NewsItemNew>?) {
		newsItemNews = list
		// The params, and with them audioIds and playlist, are rebuilt from the list on every call.
		// The params list object is kept so the adapter that holds it sees the new rows.
		if (mArrListAdapterParam == null) {
			mArrListAdapterParam = ArrayList()
		}
		mArrListAdapterParam!!.clear()
		audioIds.clear()
		playlist = ArrayList()
		run {
			// The list must not be null; both callers pass only lists they have checked are
			// non-empty.
			for (businessObjectNew in list!!) {
				// Rows whose template gets no item view are skipped entirely, so they are in
				// neither the adapter rows nor the media lists. getItemView matches by substring
				// while the checks below need exact text, so a template such as "audioX" gets a
				// podcast view but no media entry.
				val view = getItemView(businessObjectNew.template) ?: continue
				if ("audio".equals(businessObjectNew.template)){
					val media = MediaConfig(businessObjectNew.audioId)
					media.title = businessObjectNew.title
					// The thumbnail URL scheme is changed from http: to https: for audio items
					// only; live items keep their thumbnail as given.
					media.thumb = businessObjectNew.im.replace("http:", "https:")
					media.poster = media.thumb
					media.desc = businessObjectNew.hl
					audioIds.add(media)
					playlist.add(PodcastPlayable(businessObjectNew.hl, businessObjectNew.audioId, businessObjectNew.type, Constants.PODCAST_MULTIMEDIA))
				} else if ("LiveTv".equals(businessObjectNew.template)) {
					// The item itself is changed: its audioId becomes slikeId, and its headline
					// becomes, for example, "Live Channel : News" for the title "News". Later
					// lookups by audioId therefore match the live stream id.
					businessObjectNew.audioId = businessObjectNew.slikeId
					val media2 = MediaConfig(businessObjectNew.audioId)
					media2.title = "Now Playing"
					media2.thumb = businessObjectNew.im
					media2.poster = media2.thumb
					businessObjectNew.hl = "Live Channel : "+businessObjectNew.title
					media2.desc = businessObjectNew.hl
					audioIds.add(media2)
					val podcastPlayable = PodcastPlayable(businessObjectNew.hl, businessObjectNew.audioId, businessObjectNew.type, Constants.PODCAST_MULTIMEDIA)
					podcastPlayable.isLiveTV = true
					playlist.add(podcastPlayable)
				}
				mAdapterParam = AdapterParam(businessObjectNew, view)
				mArrListAdapterParam!!.add(mAdapterParam!!)
			}
		}
	}

	/**
	 * Each item works on a clone of the navigation control, so a suffix such as "/podcast" turns
	 * "home" into "home/podcast" only for that item. Podcast and live views get this view as their
	 * listener, which routes their clicks to loadMedia. Templates are tested in order slide,
	 * audio, LiveTv, and any other template returns null.
	 */
	private fun getItemView(template: String): BaseItemViewNew? {
		var view: BaseItemViewNew? = null
		val navigationControl = mNavigationControl.clone() as NavigationControl

		if (template.contains("slide")) {
			view = HomeSlideItemView(mContext)
			navigationControl.currentSection += "/slideshow"
			view!!.setNavigationControl(navigationControl)
		} else if (template.contains("audio")) {
			view = HomeMmPodItemView(mContext)
			navigationControl.currentSection += "/podcast"
			view!!.setNavigationControl(navigationControl)
			view!!.setListener(this)
		} else if (template.contains("LiveTv")) {
			view = HomeLiveItemView(mContext)
			view!!.setNavigationControl(navigationControl)
			view!!.setListener(this)
		}
		return view
	}

	/**
	 * An empty URL does nothing. Otherwise the progress bar is shown and the fetch result either
	 * fills the list when it holds items, or shows errorMsg when it is empty, of the wrong type or
	 * failed.
	 */
	private fun loadData(defaultUrl: String?, isCache: Boolean, errorMsg: String?) {
		if (!TextUtils.isEmpty(defaultUrl)) {
			showProgressBar()
			val mFactory = FeedParams(defaultUrl, MultiMediaNewsItems::class.java, { result ->
				if (result != null && result is MultiMediaNewsItems) {
					hideProgressBar()
					val homeNewsItemList = result as MultiMediaNewsItems?
					if (homeNewsItemList!!.arrListNewsItems != null && homeNewsItemList.arrListNewsItems!!.size > 0) {
						prepareHorizontalRecycler(homeNewsItemList.arrListNewsItems)
					} else showErrView(errorMsg)
				} else showErrView(errorMsg)
			}, { showErrView(errorMsg) })
			mFactory.setShouldCache(true)
			// The isCache argument is passed on as the refresh flag.
			mFactory.isToBeRefreshed(isCache)
			FeedManager.getInstance().queueJob(mFactory)
		}
	}

	/**
	 * The error replaces nothing while the list container is visible; it is shown only when that
	 * container is GONE.
	 */
	private fun showErrView(error: String?) {
		hideProgressBar()
		if (mViewHolder!!.llRecyclerContainer?.visibility == View.GONE) {
			mViewHolder!!.llParent.visibility = View.VISIBLE
			mViewHolder!!.llParent.removeAllViews()
			mViewHolder!!.llParent.addView(getErrorView(error))
		}
	}

	private fun getErrorView(error: String?): View {
		val view1 = mInflater.inflate(R.layout.home_items_error_view, null)
		val tvMsg = view1.findViewById<TextView>(R.id.home_err_msg)
		Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_LIGHT, *arrayOf(tvMsg))
		tvMsg.text = error
		return view1
	}

	/**
	 * Registering first marks every media row paused and re-arms resetOnProgress. If the player
	 * already holds media from this list, that row is then marked playing (1) or paused (2); with
	 * no engine loaded, loadPlayer is set so the next click starts the player fresh.
	 */
	fun addSlikeListener() {
		resetOnProgress = true
		resetListToPause()
		if (SlikePlayer3.currentPlayerEngine() != null && SlikePlayer3.getInstance().getCurrentConfig() != null) {
			SlikePlayer3.getInstance().setEventListener(iMediaStatus)
			Log.d("SLIKE_LISTENER", "addSlikeListener: adding...")
			if (findInList(SlikePlayer3.getInstance().getCurrentConfig().id) != -1) {
				val isPause = !SlikePlayer3.currentPlayerEngine().isPlaying()
				setPlayStatus(if (isPause) 2 else 1, SlikePlayer3.getInstance().getCurrentConfig().id)
			}
		} else {
			loadPlayer = true
		}
	}

	/**
	 * Required by the listener interface; it does nothing here.
	 */
	override fun share(url: String?, title: String?, id: String?) {
	}

	override fun slikeDataFetchSuccess() {
	}

	/**
	 * Clicks are dropped when offline, when blockClick is set, or when they come within 1000 ms of
	 * the last accepted click: a click at 5000 ms is accepted, one at 5600 ms is dropped and one
	 * at 6200 ms is accepted. An accepted click sets blockClick, marks the item loading (0), and
	 * then either starts the player with every media entry from the clicked index or toggles the
	 * loaded player.
	 */
	override fun loadMedia(audioId: String?) {
		Log.d(TAG, "loadMedia: loading audio id $audioId")

		if (!Utils.isConnected(mContext)) {
			Utils.showSnackBar(mContext, mContext.getString(R.string.no_internet_connection_found))
			return
		}

		if (SystemClock.elapsedRealtime() - loadMediaLastClick < 1000 || ETMarketApplication.blockClick) {
			Log.d(TAG, "onClick: I am here retuning clicks")
			return
		} else loadMediaLastClick = SystemClock.elapsedRealtime()

		ETMarketApplication.blockClick = true
		Log.d("blockclick", "blockClick " + ETMarketApplication.blockClick)

		this.audioId = audioId
		audioPosInPlaylist = findInList(audioId)
		Log.d(TAG, "loadMedia: playing at playlist position $audioPosInPlaylist")
		if (audioPosInPlaylist == -1) return
		setPlayStatus(0, audioId)
		try {
			// A loaded player still needs a full reload when its playlist source differs from the
			// clicked playable's source.
			if (!loadPlayer && playlist[audioPosInPlaylist].playlistSrc != PodcastPlayerFragment.getCurrentPlaylistSrc()) {
				Log.d(TAG, "loadMedia: fragment was not recreated and playlist needs to be updated")
				loadPlayer = true
			}
		} catch (e: IndexOutOfBoundsException) {
			e.printStackTrace()
		}

		if (loadPlayer) {
			SlikePlayer3.playMedia(PlayerView(null, null, null), audioIds.toTypedArray(), Pair(audioPosInPlaylist, 0L), iMediaStatus)
			PodcastPlayerFragment.showPlayerFragment(mContext as BaseActivity, playlist[audioPosInPlaylist], playlist, false)
		} else playPauseMediaUpdatePlayer()

	}

	/**
	 * For the media the player currently holds, this pauses if it is playing, restarts if it has
	 * ended or completed, and plays otherwise. For other media with a known index, it seeks the
	 * player to that window and plays. It then shows the player fragment for the clicked playable,
	 * and onPlayerReady also calls it after a fresh load.
	 */
	fun playPauseMediaUpdatePlayer() {
		if (SlikePlayer3.getInstance() != null && audioId != null && SlikePlayer3.getInstance().isCurrentMedia(audioId!!)) {
			if (SlikePlayer3.getInstance().isPlaying()) {
				SlikePlayer3.getInstance().pause()
			} else {
				if (SlikePlayer3.currentPlayerEngine().getStatus().currentState === PlayerState.MEDIA_ENDED || SlikePlayer3.currentPlayerEngine().getStatus().currentState === PlayerState.MEDIA_ALLCOMPLETED)
					SlikePlayer3.currentPlayerEngine().restartAsync()
				else
					SlikePlayer3.getInstance().play()
			}
		} else if (SlikePlayer3.currentPlayerEngine() != null) {
			if (audioPosInPlaylist > -1) {
				SlikePlayer3.currentPlayerEngine().seekToWindowAsync(audioPosInPlaylist)
				if (!SlikePlayer3.getInstance().isPlaying())
					SlikePlayer3.getInstance().play()
			}
		}
		if (audioPosInPlaylist != -1)
			PodcastPlayerFragment.showPlayerFragment(mContext as BaseActivity, playlist[audioPosInPlaylist], playlist, false)
	}

	/**
	 * One-shot flag: the first buffering or progress event after a request or a listener
	 * registration resets every row to paused, so only the current media shows an active state.
	 */
	private var resetOnProgress = true
	/**
	 * Counts 409 errors so the offline snackbar appears only when the count is a multiple of 10:
	 * the first error shows it, the next nine do not, and the eleventh does. Progress, user exit
	 * and player exit reset it to 0.
	 */
	private var noNetErrCount: Int = 0

	private val iMediaStatus = object : PlayerListener {

		// Maps player states onto row states: 0 for a media request or buffering, 1 for start,
		// play or the first progress, and 2 for pause, completion, end or user exit.
		override fun onStatus(status: PlayerState?, playerInfo: Status?) {
			if (PlayerState.MEDIAREQUEST === status) {
				setPlayStatus(0, playerInfo?.id)
				resetOnProgress = true
				Log.d(TAG + "RESET", "RESET ON PROGRESS $resetOnProgress")
			} else if (PlayerState.MEDIA_START === status) {
				setPlayStatus(1, playerInfo?.id)
			} else if (PlayerState.MEDIA_BUFFERING === status) {
				if (resetOnProgress) {
					resetOnProgress = false
					Log.d(TAG + "RESET", "RESET ON PROGRESS IS NOW $resetOnProgress")
					resetListToPause()
				}
				setPlayStatus(0, playerInfo?.id)
			} else if (PlayerState.MEDIA_PROGRESS === status) {
				noNetErrCount=0
				if (resetOnProgress) {
					resetOnProgress = false
					Log.d(TAG + "RESET", "RESET ON PROGRESS IS NOW $resetOnProgress")
					resetListToPause()
					setPlayStatus(1, playerInfo?.id)
				}
			} else if (PlayerState.MEDIA_PLAY === status) {
				setPlayStatus(1, playerInfo?.id)
			} else if (PlayerState.MEDIA_PAUSE === status) {
				setPlayStatus(2, playerInfo?.id)
			} else if (PlayerState.MEDIA_COMPLETED === status) {
				setPlayStatus(2, playerInfo?.id)
			} else if (PlayerState.MEDIA_ENDED === status) {
				setPlayStatus(2, playerInfo?.id)
			} else if (PlayerState.MEDIA_USER_EXIT === status) {
				noNetErrCount = 0
				// A user exit without a media id pauses every row, because there is no single row
				// to update.
				if (TextUtils.isEmpty(playerInfo?.id)) {
					resetListToPause()
				} else {
					setPlayStatus(2, playerInfo?.id)
				}
			} else if (PlayerState.MEDIA_PLAYER_EXIT === status) {
				noNetErrCount = 0
				loadPlayer = true
			}
		}

		// Every error forces a full reload on the next click. A 404 shuts the player down only
		// when the fragment reports it was playing the last media; otherwise it only shows a
		// message. Errors other than 409 and 404 show a message and shut the player down. The 409
		// counter goes up after the snackbar check.
		override fun onError(exception: SAException?) {
			Log.e(TAG, "onError: ${exception?.message}")
			Log.e(TAG, "onError: ${exception?.code}")
			loadPlayer = true
			if (exception?.code == 409 && noNetErrCount % 10 == 0)
				Utils.showSnackBar(mContext, mContext.getString(R.string.no_internet_connection_found))
			else if (exception?.code == 404) {
				val fragment = (mContext as BaseActivity).supportFragmentManager.findFragmentByTag("PodcastPlayerFragment") as PodcastPlayerFragment?
				if (fragment != null && fragment.isPlayingLastMedia) {
					SlikePlayer3.shutdown(ETMarketApplication.getAppContext())
					Utils.showSnackBar(mContext, mContext.getString(R.string.something_went_wrong))
				} else Utils.showSnackBar(mContext, mContext.getString(R.string.trying_to_play_next_podcast))
			} else if (exception?.code != 409) {
				Utils.showSnackBar(mContext, mContext.getString(R.string.something_went_wrong))
				SlikePlayer3.shutdown(ETMarketApplication.getAppContext())
			}
			if (exception?.code == 409)
				noNetErrCount++
		}

		// Applies the pending click to the new player first, then clears loadPlayer so later
		// clicks reuse this player.
		override fun onPlayerReady(isReady: Boolean) {
			Log.e(TAG, "onPlayerReady: $isReady")
			playPauseMediaUpdatePlayer()
			loadPlayer = false
		}

		// The notification reopens Splash as a launcher main intent with request code 3;
		// FLAG_UPDATE_CURRENT makes a matching pending intent take this intent's extras.
		override fun onPendingIntent(mediaConfig: MediaConfig?): PendingIntent? {
			val notificationIntent = Intent(context, Splash::class.java)
			notificationIntent.action = Intent.ACTION_MAIN
			notificationIntent.addCategory(Intent.CATEGORY_LAUNCHER)
			return PendingIntent.getActivity(mContext.applicationContext, 3,
					notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT)
		}
	}

	/**
	 * Writes the state on the matching row and refreshes only that row. A null id becomes empty
	 * and matches nothing, and an IllegalStateException thrown while notifying is caught.
	 */
	fun setPlayStatus(playerStatus: Int, mediaId: String?) {
		val pos = findPositionInList(mediaId.orEmpty())

		if (pos != -1) {
			val newsItem = mArrListAdapterParam!![pos].data as NewsItemNew
			newsItem.playerState = playerStatus
			try {
				mMultiItemRowAdapter!!.notifyItemChanged(pos)
			} catch (e: IllegalStateException) {
				e.printStackTrace()
			}

		}
	}

	fun removeSlikeListener() {
		if (SlikePlayer3.getInstance() != null) {
			Log.d("SLIKE_LISTENER", "removeSlikeListener: removing...")
			SlikePlayer3.getInstance().removeListener(iMediaStatus)
		}
	}

	/**
	 * Positions count every row, slides included, so the result is an adapter position. A row
	 * matches when mediaId contains its audioId: "x123" matches audioId "123".
	 */
	private fun findPositionInList(mediaId: String): Int {
		if (TextUtils.isEmpty(mediaId)) return -1

		if (mArrListAdapterParam != null) {
			var pos = -1
			var bo: Any
			for (adapterParam in mArrListAdapterParam!!) {
				pos++
				bo = adapterParam.data
				if (bo is NewsItemNew && ("audio".equals(bo.template) || "LiveTv".equals(bo.template))) {
					val newsItem = bo as NewsItemNew?
					if (mediaId.contains(newsItem!!.audioId)) {
						return pos
					}
				}
			}
		}
		return -1
	}

	/**
	 * Sets every audio and live row to paused and refreshes only the rows whose state actually
	 * changed.
	 */
	fun resetListToPause() {
		if (mArrListAdapterParam != null) {
			var pos = -1
			var bo: Any
			for (adapterParam in mArrListAdapterParam!!) {
				pos++
				bo = adapterParam.data
				if (bo is NewsItemNew && ("audio".equals(bo.template) || "LiveTv".equals(bo.template))) {
					val newsItem = bo as NewsItemNew?
					// 2 is the paused state
					if (newsItem!!.playerState != 2) {
						newsItem.playerState = 2
						try {
							mMultiItemRowAdapter!!.notifyItemChanged(pos)
						} catch (e: IllegalStateException) {
							e.printStackTrace()
						}

					}
				}
			}
		}
	}

	override fun hideProgressBar() {
		if (mViewHolder != null && mViewHolder!!.progressBar != null)
			mViewHolder!!.progressBar!!.visibility = View.GONE
	}

	/**
	 * The spinner appears only while the list container is GONE, so a list that is already showing
	 * is not covered during a refetch.
	 */
	override fun showProgressBar() {
		if (mViewHolder != null) {
			if (mViewHolder!!.llRecyclerContainer?.visibility == View.GONE) {
				if (mViewHolder!!.progressBar != null)
					mViewHolder!!.progressBar!!.visibility = View.VISIBLE
			}
		}
	}

	/**
	 * The view with id hScrollView serves as the recycler container and is cast to LinearLayout;
	 * both it and the progress bar may be missing from the layout.
	 */
	private inner class ThisViewHolder(view: View) : BaseViewHolder() {
		var tvTitle: TextView
		var progressBar: ProgressBar? = null
		var llParent: LinearLayout
		var llRecyclerContainer: LinearLayout? = null

		init {
			tvTitle = view.findViewById<View>(R.id.tv_title) as TextView
			llParent = view.findViewById<View>(R.id.llParent) as LinearLayout
			llRecyclerContainer = view.findViewById<View>(R.id.hScrollView) as LinearLayout?
			progressBar = view.findViewById(R.id.progress_bar)
			Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_BOLD, *arrayOf(tvTitle))
		}
	}

}
