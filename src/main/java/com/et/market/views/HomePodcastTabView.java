/*
 * Shows a podcast tab that loads a news feed, groups its items into one list per publish date plus
 * one list of special items, and drives a shared audio player engine. The grouped lists feed a
 * RecyclerView adapter, and in the same pass every item is appended to two parallel playlists
 * whose index is the player's window index. Player events arrive in iMediaStatus, which turns each
 * state into a play status (0 loading, 1 playing, 2 paused or stopped) through setPlayStatus.
 * setPlayStatus resolves the audio id to a "group~item" position on a background task, and
 * notifyDataSetDispatcher then updates that item and redraws its row. For a deep link,
 * setDataFromDeepLink must run before the feed response arrives.
 */
package com.et.market.views;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.et.market.ETMarketApplication;
import com.et.market.R;
import com.et.market.activities.BaseActivity;
import com.et.market.activities.Splash;
import com.et.market.constants.Constants;
import com.et.market.feed.RootFeedManager;
import com.et.market.fragments.PodcastPlayerFragment;
import com.et.market.managers.FeedManager;
import com.et.market.managers.FeedParams;
import com.et.market.managers.HomePodcastItemViewBinder;
import com.et.market.managers.Interfaces;
import com.et.market.models.NewsItemListModel;
import com.et.market.models.NewsItemNew;
import com.et.market.models.NewsItemsNew;
import com.et.market.models.PodcastList;
import com.et.market.models.PodcastPlayable;
import com.et.market.models.SectionItem;
import com.et.market.util.Utils;
import com.et.market.views.itemviews.BaseItemViewNew;
import com.et.market.views.itemviews.PodcastItemView;
import com.ixbevan.services.Util;
import com.obbenor.recyclerview.AdapterParams;
import com.obbenor.recyclerview.MultiItemRowAdapter;

import in.slike.player.v3.SlikePlayer3;
import in.slike.player.v3core.PlayerListener;
import in.slike.player.v3core.Status;
import in.slike.player.v3core.configs.MediaConfig;
import in.slike.player.v3core.enums.PlayerState;
import in.slike.player.v3core.ui.PlayerView;
import in.slike.player.v3core.utils.Pair;
import in.slike.player.v3core.utils.SAException;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the listener for every row view, so taps in any row come back here as loadMedia, share
 * or slikeDataFetchSuccess.
 */
public class HomePodcastTabView extends BaseViewNew implements
        Interfaces.HomePodcastItemViewListener{

    private ViewGroup mListContainer = null;
    private MultiItemRowAdapter mMultiItemRowAdapter;
    /**
     * Inflated by initView; it must contain the list_container view that populateView looks up.
     */
    private int mLayoutId = R.layout.layout_podcast_view;
    /**
     * Holds one AdapterParams per PodcastList, in the same order as podcastListArrayList, so a
     * group index found by a scan is also the adapter position to redraw.
     */
    private ArrayList<AdapterParams> mArrListAdapterParam;
    private AdapterParams mAdapterParam;
    private String deepLinkMSId;
    /**
     * Holds the adapter position last resolved by notifyDataSetDispatcher; the delayed deep-link
     * scroll reads it when it runs.
     */
    private int adptPosition = -1;
    /**
     * When true, the next loadMedia rebuilds the player with the whole playlist through playMedia.
     * It is cleared in onPlayerReady and set again on errors, on player exit, when no engine or
     * config exists, and when the playlist source differs.
     */
    private boolean loadPlayer = true;
    /**
     * Shares its indexes with audioIds: entry i in both describes the same item, and i is the
     * window index given to the player.
     */
    private ArrayList<PodcastPlayable> playlist = new ArrayList<>();
    private ArrayList<MediaConfig> audioIds = new ArrayList<>();
    /**
     * Holds the index in audioIds of the last requested audio, or -1 when the id was not found.
     */
    private int playAudioAtPos = -1;
    private boolean isFromDeepLink = false;
    /**
     * Holds the elapsedRealtime of the last accepted loadMedia, used for the one-second tap
     * filter.
     */
    private long loadMediaLastClick = 0;
    private ArrayList<PodcastList> podcastListArrayList;
    private String audioId;
    private FindAdapterPosition findAdptWorker;
    /**
     * While true, the next buffering or progress event first resets every row to paused, so rows
     * left showing an earlier item's state are cleared once per media request.
     */
    private boolean resetOnProgress = true;
    /**
     * Counts 409 errors in a row. It is reset on playback progress and on user or player exit.
     */
    private int noNetErrCount = 0;
    private final String TAG = "HomePodcastTabView";
    /**
     * Registered with the player engine by playMedia and addSlikeListener, and removed again in
     * gotoBg.
     */
    private PlayerListener iMediaStatus = new PlayerListener() {

        @Override
        public void onError(SAException e) {
            Log.e(TAG, "onError: "+e.getMessage());
            Log.e(TAG, "onError: "+e.getCode());
            loadPlayer = true;

            // The snackbar shows only when the count is a multiple of 10. The count is raised
            // after this check, so 409 errors number 1, 11, 21 and so on show it, while errors 2
            // to 10 stay silent.
            if(e.getCode() == 409 && noNetErrCount%10 == 0) {
                Utils.showSnackBar(mContext,
                        mContext.getString(R.string.no_internet_connection_found));
            } else if (e.getCode() == 404) {
                // On a 404 the player fragment is looked up by its tag. If it is on the last item,
                // the player is shut down. Otherwise the user is only told that the next podcast
                // is being tried.
                PodcastPlayerFragment podcastPlayerFragment = (PodcastPlayerFragment)
                        ((BaseActivity)mContext).getSupportFragmentManager().
                                findFragmentByTag("PodcastPlayerFragment");

                if(podcastPlayerFragment != null && podcastPlayerFragment.isPlayingLastMedia()) {
                    SlikePlayer3.shutdown(ETMarketApplication.getAppContext());
                    Utils.showSnackBar(mContext,
                            mContext.getString(R.string.something_went_wrong));
                } else {
                    Utils.showSnackBar(mContext,
                            mContext.getString(R.string.trying_to_play_next_podcast));
                }
            } else if (e.getCode() != 409) {
                Utils.showSnackBar(mContext,
                        mContext.getString(R.string.something_went_wrong));
                SlikePlayer3.shutdown(ETMarketApplication.getAppContext());
            }

            if(e.getCode() == 409)
            noNetErrCount++;

        }

        @Override
        public PendingIntent onPendingIntent(MediaConfig mediaConfig) {
            Log.d(TAG, "onPendingIntent: ");
            Intent intent = new Intent(mContext, Splash.class);
            intent.setAction(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            return PendingIntent.getActivity(mContext.getApplicationContext(),
                    3, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT);        }

        @Override
        public void onPlayerReady(boolean b) {
            Log.d(TAG, "onPlayerReady: "+b);
            playPauseMediaUpdatePlayer();
            loadPlayer = false;
        }

        @Override
        public void onStatus(PlayerState playerState, Status status) {
            //===Player state management on pervious item===
            if (PlayerState.MEDIAREQUEST == playerState) {
                // A new media request marks its row as loading and arms resetOnProgress for the
                // first buffering or progress event that follows.
                setPlayStatus(0, status.id);
                resetOnProgress = true;
                Log.d("HomePodcastTabViewRESET", "RESET ON PROGRESS "+resetOnProgress);
            } else if (PlayerState.MEDIA_START == playerState) {
                setPlayStatus(1, status.id);
            } else if (PlayerState.MEDIA_BUFFERING == playerState) {

                // resetListToPause and setPlayStatus both start AsyncTasks through execute(),
                // which runs them one after another on the serial executor. The full reset
                // therefore lands before the status set right after it.
                if(resetOnProgress) {
                    resetOnProgress = false;
                    Log.d("HomePodcastTabViewRESET", "RESET ON PROGRESS IS NOW "+resetOnProgress);
                    resetListToPause();
                }
                setPlayStatus(0, status.id);
            } else if (PlayerState.MEDIA_PROGRESS == playerState) {
                // Progress means playback is working, so the no-network count starts over.
                noNetErrCount = 0;
                if(resetOnProgress) {
                    resetOnProgress = false;
                    Log.d("HomePodcastTabViewRESET", "RESET ON PROGRESS IS NOW "+resetOnProgress);
                    resetListToPause();
                    setPlayStatus(1, status.id);
                }
            } else if (PlayerState.MEDIA_PLAY == playerState) {
                setPlayStatus(1, status.id);
            } else if (PlayerState.MEDIA_PAUSE == playerState) {
                setPlayStatus(2, status.id);
            } else if (PlayerState.MEDIA_ENDED == playerState) {
                setPlayStatus(2, status.id);
            } else if (PlayerState.MEDIA_COMPLETED == playerState) {
                setPlayStatus(2, status.id);
            } else if (PlayerState.MEDIA_USER_EXIT == playerState) {
                noNetErrCount = 0;
                // A user exit that carries no id cannot be matched to a row, so every row is reset
                // instead.
                if (TextUtils.isEmpty(status.id)) {
                    resetListToPause();
                } else {
                    setPlayStatus(2, status.id);
                }
            } else if (PlayerState.MEDIA_PLAYER_EXIT == playerState) {
                // The engine is gone, so the next tap must build a new player.
                noNetErrCount = 0;
                loadPlayer = true;
            }
        }

    };

    public HomePodcastTabView(Context context) {
        super(context);
    }

    public HomePodcastTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomePodcastTabView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Picks the row view for a group: special groups get SpecialPodcastItemView and the others get
     * PodcastItemView. Both share the navigation control and use this view as their listener.
     */
    private BaseItemViewNew getItemView(boolean isSpecial) {
        BaseItemViewNew itemView;
        if(isSpecial){
            itemView = new SpecialPodcastItemView(mContext);
            itemView.setNavigationControl(mNavigationControl);
            ((SpecialPodcastItemView)itemView).setListener(this);
        }
        else{
            itemView = new PodcastItemView(mContext);
            itemView.setNavigationControl(mNavigationControl);
            ((PodcastItemView)itemView).setListener(this);
        }
        return itemView;
    }

    /**
     * Creates the adapter over the same mArrListAdapterParam list that prepareAdapterParams fills.
     * It disables pull to refresh and replaces whatever is in list_container with the populated
     * recycler view.
     */
    private void initMultiListAdapter() {
        mMultiItemRowAdapter = new MultiItemRowAdapter();
        mMultiItemRowAdapter.setAdapterParams(mArrListAdapterParam);
        mMultiItemRecycleView.setAdapter(mMultiItemRowAdapter);
        mMultiItemRecycleView.setPullToRefreshEnabled(false);
        if (mListContainer != null) {
            mListContainer.removeAllViews();
            mListContainer.addView(mMultiItemRecycleView.getPopulatedView());
        }
    }

    public void initView() {
        // The retry button reruns the same feed request.
        addRetryListener(new OnRetryListener() {
            @Override
            public void onRetryClicked() {
                loadData();
            }
        });

        View view = getNewView(mLayoutId, this);
        populateView(view);
    }

    private void populateView(View view) {
        mListContainer = view.findViewById(R.id.list_container);
        loadData();
    }

    /**
     * Get News from API
     */
    private void loadData() {
        String newsUrl;

        // Uses the section's own URL when it has one; otherwise it falls back to the podcast URL
        // from the root feed.
        if(mSectionItem != null && !TextUtils.isEmpty(mSectionItem.getDefaultUrl())) {
            newsUrl = mSectionItem.getDefaultUrl();
        } else {
            newsUrl = RootFeedManager.getInstance().getPodCastDetailUrl();
        }
        showProgressView();
        showErrorResponseView(false);
        // The response is parsed into NewsItemListModel. Only the items of its first news list are
        // grouped and shown. A failure hides the progress view and shows the error view.
        FeedParams feedParams = new FeedParams(newsUrl,
                NewsItemListModel.class, new Response.Listener<Object>() {
            @Override
            public void onResponse(Object response) {
                hideProgressView();
                if(response != null && response instanceof NewsItemListModel) {
                    NewsItemListModel newsModel = (NewsItemListModel) response;
                    ArrayList<NewsItemNew> newsItemsList = newsModel.getNewsList().get(0).getNewsItems();
                    ArrayList<PodcastList> podcastList = formatData(newsItemsList);
                    populateListView(podcastList);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                hideProgressView();
                pullToRefreshComplete();
                showErrorResponseView(true);
            }
        });

        // Asks FeedManager to cache the response and to refresh it.
        feedParams.setShouldCache(true);
        feedParams.isToBeRefreshed(true);
        FeedManager.getInstance().queueJob(feedParams);

    }

    private void populateListView(ArrayList<PodcastList> podcastList) {

        // The grouped list is kept for the index scans in FindAdapterPosition, resetListToPause
        // and findAudioIdFromMsid.
        podcastListArrayList = podcastList;
        prepareAdapterParams(podcastList);
        // The first load creates the adapter and the scroll listener, then either plays the
        // deep-linked item or syncs with a running player. Later loads only notify the existing
        // adapter.
        if (mMultiItemRowAdapter == null) {

            initMultiListAdapter();
            mMultiItemRecycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // A downward scroll of more than 15 pixels in one callback sends the minimize
                    // broadcast with value 4.
                    if(dy>15) {
                        Utils.sendMinimizeBroadcast(4);
                    }
                }
            });

            // A deep link maps the msid to an audio id. If no item matches, "-1" comes back,
            // findInList gives -1, and loadMedia clears isFromDeepLink and returns without
            // playing.
            if (isFromDeepLink) {
                loadMedia(findAudioIdFromMsid(deepLinkMSId));
            } else {
                // Without a deep link, the listener is attached only when an engine already
                // exists, so the rows show the state of its current item.
                if(SlikePlayer3.currentPlayerEngine() != null)
                    addSlikeListener();
            }

        } else {
            mMultiItemRowAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The adapter params and both playlists are built only on the first call, while
     * mArrListAdapterParam is still null. After that the existing lists are kept as they are.
     */
    private void prepareAdapterParams(ArrayList<PodcastList> podcastList) {
        if(mArrListAdapterParam == null) {
            mArrListAdapterParam = new ArrayList<>();
            if(podcastList != null && podcastList.size() > 0) {
                for (PodcastList bo : podcastList) {
                    mAdapterParam = new AdapterParams(bo,
                            getItemView(bo.isSpecialPodcast()));
                    mArrListAdapterParam.add(mAdapterParam);

                    // Items are appended in group order to playlist and audioIds together. For
                    // groups [special: s1] and [day: a1, a2], the result is audioIds [s1, a1, a2],
                    // and index 2 means a2 in both lists and in the player.
                    for(NewsItemNew nin : bo.getNewsItems()) {
                        playlist.add(new PodcastPlayable(nin.getHl(),nin.getAudioId(),nin.getType(), Constants.PODCAST_LISTING));
                        MediaConfig srcContent = new MediaConfig(nin.getAudioId());
                        srcContent.setTitle(nin.getTitle());
                        // Image URLs are switched from http: to https:, and the thumbnail is also
                        // used as the poster.
                        srcContent.setThumb(nin.getIm().replace("http:", "https:"));
                        srcContent.setPoster(srcContent.getThumb());
                        srcContent.setDesc(nin.getHl());
                        audioIds.add(srcContent);
                    }
                }
            } else {
                // An empty or null feed shows the no-content state. The list stays non-null and
                // empty, so a later call does not build it again.
                showNoContentAvailable();
            }
        }
        // Adds the divider decoration defined below to the recycler view.
        VerticalSpaceItemDecoration verticalSpaceItemDecoration =
                new VerticalSpaceItemDecoration(mContext, R.drawable.podcast_divider);
        mMultiItemRecycleView.getRecyclerView().addItemDecoration(verticalSpaceItemDecoration);
    }

    @Override
    public void slikeDataFetchSuccess() {
        HomePodcastItemViewBinder.unbindPodcastItemView(this);
    }

    @Override
    public void share(String title, String subText, String url) {
        if(!TextUtils.isEmpty(url) && !TextUtils.isEmpty(title)) {
            try {
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                share.putExtra(Intent.EXTRA_SUBJECT, title);
                String desc = !TextUtils.isEmpty(subText) ? ("\n\n" + subText) : "";
                String shareMsg = title + desc +"\n\n" + url;
                shareMsg = Utils.getFooterShareText(shareMsg, false);

                share.putExtra(Intent.EXTRA_TEXT, shareMsg);
                mContext.startActivity(Intent.createChooser(share, mContext
                        .getString(R.string.share)));
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void gotoBg(int tabIndex) {
        super.gotoBg(tabIndex);
        Log.d("SLIKE_LISTENER", "gotoBg: removing slike listener podcast tab view");
        removeSlikeListener();
        Utils.sendMinimizeBroadcast(8);
    }

    @Override
    public void gotoFgAdRefresh(int tabIndex) {
        super.gotoFgAdRefresh(tabIndex);
        Log.d("SLIKE_LISTENER", "gotoFgAdRefresh: adding slike listener podcast tab view");
        addSlikeListener();
    }

    /**
     * Adds Slike listener
     */
    public void addSlikeListener(){
        resetOnProgress = true;
        resetListToPause();
        if (SlikePlayer3.currentPlayerEngine() == null || SlikePlayer3.currentPlayerEngine().getCurrentConfigOrDefault() == null) {
            loadPlayer = true;
        } else {

            SlikePlayer3.currentPlayerEngine().registerListener(iMediaStatus);
            Log.d("SLIKE_LISTENER", "addSlikeListener: adding...");
            //if its paused or playing
            if(findInList(SlikePlayer3.currentPlayerEngine().getCurrentConfigOrDefault().getId()) != -1)
            if(SlikePlayer3.currentPlayerEngine().isPlaying())
                setPlayStatus(1,SlikePlayer3.currentPlayerEngine().getCurrentConfigOrDefault().getId());
            else setPlayStatus(2,SlikePlayer3.currentPlayerEngine().getCurrentConfigOrDefault().getId());

        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        Log.d(TAG, "onDetachedFromWindow: I am going to remove");
    }

    /**
     * Removes Slike listener
     */
    public void removeSlikeListener(){
        if(SlikePlayer3.currentPlayerEngine() != null) {
            Log.d("SLIKE_LISTENER", "removeSlikeListener: removing...");
            SlikePlayer3.currentPlayerEngine().removeListener(iMediaStatus);
        }
    }

    @Override
    public void loadMedia(String audioId) {
        Log.d(TAG, "loadMedia: loading audio id " + audioId);
        if (!Utils.isConnected(mContext)) {
            Utils.showSnackBar(mContext, mContext.getString(R.string.no_internet_connection_found));
            return;
        }

        // Taps less than 1000 ms apart are ignored: a tap at 5000 ms followed by one at 5600 ms
        // drops the second. The application-wide blockClick flag is set just below; in this method
        // it is cleared only on the not-found path.
        if(SystemClock.elapsedRealtime()-loadMediaLastClick < 1000 || ETMarketApplication.blockClick){
            Log.d("HomePodcastTabViewLM","onClick: I am here retuning clicks");
            return;
        }

        loadMediaLastClick = SystemClock.elapsedRealtime();

        ETMarketApplication.blockClick =true;
        Log.d("blockclick","blockClick "+ ETMarketApplication.blockClick);

        this.audioId = audioId;
        this.playAudioAtPos = findInList(audioId);
        Log.d(TAG, "loadMedia: playing at playlist position " + playAudioAtPos);

        // The id is not in this tab's list, so nothing plays. The deep-link flag is dropped and
        // the click block is released.
        if (this.playAudioAtPos == -1) {
            if (isFromDeepLink) {
                isFromDeepLink = false;

            }
            ETMarketApplication.blockClick = false;
            return;
        }

        //Show loading icon for this id
        setPlayStatus(0, audioId);

        try {
            // The player exists, but the fragment's current playlist source differs from the
            // tapped item's source, so the engine must be rebuilt with this tab's playlist. An
            // index error here leaves the decision unchanged.
            if (!loadPlayer && playlist.get(playAudioAtPos).
                    getPlaylistSrc() != PodcastPlayerFragment.getCurrentPlaylistSrc()) {
                Log.d(TAG, "loadMedia: fragment was not recreated and playlist needs to be updated");
                loadPlayer = true;
            }
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }

            // A rebuild passes the whole audioIds array to playMedia, together with the pair
            // (tapped index, 0L) and iMediaStatus. It then shows the player fragment for the
            // tapped item with the full playlist.
            if (loadPlayer) {
                Log.d(TAG, "loadMedia: I am loading player");
                if(audioIds == null)
                    return;
                    MediaConfig[] array = new MediaConfig[audioIds.size()];
                    array = audioIds.toArray(array);
                    SlikePlayer3.playMedia(new PlayerView(null, null, null), array,
                            new Pair<>(playAudioAtPos, 0L),
                            iMediaStatus);
                    PodcastPlayerFragment.showPlayerFragment((BaseActivity) mContext,
                            playlist.get(playAudioAtPos), playlist, false);

            } else {
                // The existing engine is reused: the current item is toggled, or the player seeks
                // to the tapped one.
                playPauseMediaUpdatePlayer();
            }
    }

    public void setDataFromDeepLink(String deepLinkMsid) {
        // Only a non-null msid turns on deep-link handling; populateListView acts on it after the
        // feed arrives.
        if (Utils.isNotNull(deepLinkMsid)) {
            isFromDeepLink = true;
            this.deepLinkMSId = deepLinkMsid;
        }
    }

    /**
     * If the engine's current media is audioId, it pauses a playing item, restarts one that has
     * ended or completed its whole list, and otherwise resumes. For any other item it seeks to
     * playAudioAtPos and resumes if paused. It then shows the player fragment whenever the index
     * is known.
     */
    public void playPauseMediaUpdatePlayer() {
        if (SlikePlayer3.currentPlayerEngine() != null && SlikePlayer3.currentPlayerEngine().isCurrentMedia(audioId)) {
            if (SlikePlayer3.currentPlayerEngine().isPlaying()) SlikePlayer3.currentPlayerEngine().pause();
            else {

                if(SlikePlayer3.currentPlayerEngine().getStatus().currentState == PlayerState.MEDIA_ENDED ||
                   SlikePlayer3.currentPlayerEngine().getStatus().currentState == PlayerState.MEDIA_ALLCOMPLETED)SlikePlayer3.currentPlayerEngine().restartAsync();
                else SlikePlayer3.currentPlayerEngine().resumeSilently();
            }
        }
        else{
           if(SlikePlayer3.currentPlayerEngine() != null && this.playAudioAtPos > -1){
               SlikePlayer3.currentPlayerEngine().seekToWindowAsync(playAudioAtPos);
               if(!SlikePlayer3.currentPlayerEngine().isPlaying())
               SlikePlayer3.currentPlayerEngine().resumeSilently();
           }
        }
        if (playAudioAtPos != -1) {
            PodcastPlayerFragment.showPlayerFragment((BaseActivity) mContext,
                    playlist.get(playAudioAtPos), playlist, false);
        }
    }

    /**
     * Scans audioIds linearly and ignores case when comparing ids. A null or empty id, or no
     * match, gives -1.
     */
    private int findInList(String audioId){
        if(TextUtils.isEmpty(audioId)){
            return -1;
        }
        int len = audioIds.size();
        for (int i = 0; i < len; i++) {
            if(audioIds.get(i).getId().equalsIgnoreCase(audioId)){
                return i;
            }
        }
        return -1;
    }

    /**
     * Returns the description of the matching entry, using the same case-insensitive scan; the
     * string "-1" stands for no match.
     */
    private String findTitleInList(String audioId){
        if(TextUtils.isEmpty(audioId)) {
            return "-1";
        }
        int len = audioIds.size();
        for (int i = 0; i < len; i++) {
            if(audioIds.get(i).getId().equalsIgnoreCase(audioId)){
                return audioIds.get(i).getDesc();
            }
        }
        return "-1";
    }

    /**
     * Compares the msid with each item's id, case-sensitively and in group order, and returns the
     * first match's audio id. It returns "-1" when there is no match or the grouped list is not
     * loaded yet.
     */
    private String findAudioIdFromMsid(String msid){
        if(podcastListArrayList != null){
            for (PodcastList p  : podcastListArrayList){
                for(NewsItemNew nin : p.getNewsItems()){
                    if(nin.getId().equals(msid)){
                        Log.d(TAG, "getting audio id from msid "+nin.getAudioId());
                        return nin.getAudioId();
                    }
                }
            }
        }
        return "-1";
    }
    //================================start helper class to manage adapter ================================

    class IOObject{
        int playStatus;
        String str;

        public IOObject(int playStatus, String str) {
            this.playStatus = playStatus;
            this.str = str;
        }

        @Override
        public String toString() {
            return "IOObject{" +
                    "str='" + str + '\'' +
                    ", playStatus=" + playStatus +
                    '}';
        }
    }


    /*
    This method is to set the player state in the list
     */
    public void notifyDataSetDispatcher(IOObject ioObject) {
        // Expects "group~item", for example "2~3", which sets item 3 of group 2 to the status and
        // redraws adapter row 2. A group index of -1, as in "-1~-1", changes nothing.
        String[] arr = ioObject.str.split("~");
        this.adptPosition = Integer.parseInt(arr[0]);

        int rvPosition = Integer.parseInt(arr[1]);
        int playState = ioObject.playStatus;
            if (this.adptPosition != -1) {
                // The group index is also the adapter position, because the adapter params were
                // built in the same order as podcastListArrayList.
                PodcastList list = (PodcastList) mArrListAdapterParam.get(this.adptPosition).getDataObject();
                Log.d(TAG, "notifyDataSetDispatcher: play status "+playState);
                list.getNewsItems().get(rvPosition).setPlayerState(playState);

                try {
                    // A special group also records which item its pager should show. The
                    // IllegalStateException catch keeps a redraw refused by the RecyclerView from
                    // crashing the view.
                    if (list.isSpecialPodcast()) {
                        list.setPagerPositionToPlay(rvPosition);
                    }
                    mMultiItemRowAdapter.notifyItemChanged(this.adptPosition);
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
            }
    }

    /**
     * Resolves an audio id to "group~item" by scanning the grouped lists off the main thread.
     * Matching is exact, and the first match wins. Cancellation, a null list or no match all
     * return "-1~-1" with the original status.
     */
    class FindAdapterPosition extends AsyncTask<IOObject, Void, IOObject> {

        @Override
        protected IOObject doInBackground(IOObject... params) {
            IOObject io = params[0];
            if(isCancelled()){
                io = new IOObject(io.playStatus,"-1~-1");
                Log.d(TAG, "doInBackground: cancelled "+io.toString());
                return io;
            }
            if(podcastListArrayList != null){
                int pl_idx = -1,np_idx;
                for (PodcastList p  : podcastListArrayList){
                    if(isCancelled()){
                        io = new IOObject(io.playStatus,"-1~-1");
                        Log.d(TAG, "doInBackground: cancelled "+io.toString());
                        return io;
                    }
                    ++pl_idx;
                    np_idx = -1;
                    for(NewsItemNew nin : p.getNewsItems()){
                        if(isCancelled()){
                            io = new IOObject(io.playStatus,"-1~-1");
                            Log.d(TAG, "doInBackground: cancelled "+io.toString());
                            return io;
                        }
                        ++np_idx;
                        if(nin.getAudioId().equals(io.str)){
                            io = new IOObject(io.playStatus, pl_idx+"~"+np_idx);
                            Log.d(TAG, "doInBackground: the result "+io.toString());
                            return io;
                        }
                    }
                }
            }
            io = new IOObject(io.playStatus,"-1~-1");
            Log.d(TAG, "doInBackground: podcast list is null "+io.toString());
            return io;
        }

        @Override
        protected void onPostExecute(IOObject iOObject) {
            super.onPostExecute(iOObject);
            // Only the first result after a deep link scrolls the list; the flag is cleared so
            // later status changes do not scroll. The scroll runs 500 ms later and snaps the
            // group's row to the top.
            if(isFromDeepLink){
                Log.d(TAG, "onPostExecute: i am here scrolling");
                isFromDeepLink = false;
                final LinearSmoothScroller smoothScroller =
                        new LinearSmoothScroller(mContext) {
                    @Override protected int getVerticalSnapPreference() {
                        return SNAP_TO_START;
                    }
                };
                mHandler.postDelayed(new Runnable() {
                    @Override public void run() {
                        // adptPosition is read when the runnable runs. By then
                        // notifyDataSetDispatcher below has already set it from this result.
                        smoothScroller.setTargetPosition(adptPosition);
                        if(mMultiItemRecycleView != null && mMultiItemRecycleView.getLayoutManager() != null) {
                            mMultiItemRecycleView.getLayoutManager()
                                    .startSmoothScroll(smoothScroller);
                        }
                    }
                }, 500);
            }
            notifyDataSetDispatcher(iOObject);
        }
    }

    public void setPlayStatus(int playStatus, String audioId){
        // Each call starts a new task; findAdptWorker keeps only the latest one. Ids rejected by
        // Util.isNotNull are ignored.
        if(Util.isNotNull(audioId)) {
                findAdptWorker = new FindAdapterPosition();
                findAdptWorker.execute(new IOObject(playStatus, audioId));
        }
    }

    //================================end helper class to manage adapter ================================



    private Handler mHandler = new Handler();



        /**
         * Puts items of type "3" into one special group and splits the rest into runs of the same
         * getNewDt value. For dates D1, D1, D2 the result is [D1: two items] and [D2: one item].
         * The last run is added after the loop even when it is empty.
         */
        private ArrayList<PodcastList> formatData(ArrayList<NewsItemNew> newsItemsList) {
        ArrayList<PodcastList> podcastList = new ArrayList<>();

        ArrayList<NewsItemNew> specialNewsItemList = new ArrayList<>();
        String newDt = null;
        String prevDt = null;
        String currentDt = Utils.getTodaysDate();
        PodcastList podcast = new PodcastList();
        boolean isTodaysPodcastAvailable = false;
        for (int index = 0; index < newsItemsList.size(); index++) {
            NewsItemNew newsItemNew = newsItemsList.get(index);
            if(newsItemNew == null){
                continue;
            }

            if ("3".equals(newsItemNew.getType())) {
                specialNewsItemList.add(newsItemNew);
            } else {
                newDt = newsItemNew.getNewDt();
                if (currentDt.equals(newDt)) {
                    isTodaysPodcastAvailable = true;
                }
                // The first regular item never starts a new group, because prevDt is still null;
                // it goes into the initial group.
                if (isDateChanged(prevDt, newDt)) {
                    podcastList.add(podcast);
                    podcast = new PodcastList();
                    podcast.getNewsItems().add(newsItemNew);
                } else {
                    podcast.getNewsItems().add(newsItemNew);
                }
                prevDt = newDt;
            }
        }

        podcastList.add(podcast);

        PodcastList specialPodcast = new PodcastList();
        specialPodcast.setSpecialPodcast(true);
        specialPodcast.getNewsItems().addAll(specialNewsItemList);
        // special podcasts follow today's group, or come first when there is none
        if(isTodaysPodcastAvailable) {
            podcastList.add(1, specialPodcast);
        } else {
            podcastList.add(0, specialPodcast);
        }
        return podcastList;
    }

    /**
     * Returns false when there is no previous date, so a run only ends when two non-empty dates
     * differ.
     */
    private boolean isDateChanged(String prevDt, String newDt) {
        if (!TextUtils.isEmpty(prevDt)) {
            return !prevDt.equals(newDt);
        }
        return false;
    }

    /**
     * Reset all items play status.
     */
    public void resetListToPause() {
        // Collects "group~item" for every item whose state is not 2 on a background thread. Back
        // on the main thread it dispatches status 2 for each one, and each dispatch redraws its
        // group's row.
        class ResetAllState extends AsyncTask<Void, Void, List<String>> {

            @Override
            protected List<String> doInBackground(Void... params) {
                List<String> l = new ArrayList<>();
                if(podcastListArrayList != null) {
                    ArrayList<NewsItemNew> newsItemNewArrayList;
                    int podcastIndex = -1, newsItemIndex = -1;
                    for (PodcastList pl : podcastListArrayList) {
                        podcastIndex++;
                        newsItemIndex = -1;
                        newsItemNewArrayList = pl.getNewsItems();
                        for (NewsItemNew nin : newsItemNewArrayList) {
                            newsItemIndex++;
                            if (nin.getPlayerState() != 2) {
                                l.add(podcastIndex + "~" + newsItemIndex);
                            }
                        }
                    }
                }
                return l;
            }

            @Override
            protected void onPostExecute(List<String> strings) {
                super.onPostExecute(strings);
                for(String s : strings){
                    Log.d(TAG, "onPostExecute: I am reseting UI for "+s);
                    notifyDataSetDispatcher(new IOObject(2, s));
                }

            }
        }
        new ResetAllState().execute();
    }

    /**
     * Adds a 24 dp gap above rows tagged with view type "1". It draws the divider drawable under
     * every visible child that lacks a pod_name view, spanning the width inside the padding.
     */
    public class VerticalSpaceItemDecoration extends RecyclerView.ItemDecoration {

        private Drawable divider;

        public VerticalSpaceItemDecoration(Context context, int drawableId) {
            divider = ContextCompat.getDrawable(context, drawableId);
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            if("1".equals(view.getTag(R.id.view_type))) {
                outRect.top = Utils.convertDpToPixelInt(24, mContext);
            }
        }

        @Override
        public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
            int left = parent.getPaddingLeft();
            int right = parent.getWidth() - parent.getPaddingRight();

            int childCount = parent.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View child = parent.getChildAt(i);
                View podName = child.findViewById(R.id.pod_name);
                if (podName == null) {
                    RecyclerView.LayoutParams params =
                            (RecyclerView.LayoutParams) child.getLayoutParams();
                    // The divider starts below the child's bottom margin, and its height is the
                    // drawable's intrinsic height.
                    int top = child.getBottom() + params.bottomMargin;
                    int bottom = top + divider.getIntrinsicHeight();
                    divider.setBounds(left, top, right, bottom);
                    divider.draw(c);
                }
            }
        }
    }

}
