/*
 * Shows a home-screen row of podcast items in a horizontal list and keeps each row's play-state
 * marker in step with a shared audio player. Binding takes a HomeNewsItemList and builds the row
 * either from its embedded items or from a feed request. Each item gets an adapter entry, a
 * MediaConfig and a PodcastPlayable at the same index, so a position found in one list is valid in
 * the other two. Item taps come back through loadMedia, which either hands the whole list to the
 * player or toggles the current media. A PlayerListener then reports player states, and these are
 * written into the items' player state and redrawn.
 */
package com.et.market.views.itemviews;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.et.market.ETMarketApplication;
import com.et.market.R;
import com.et.market.activities.BaseActivity;
import com.et.market.activities.Splash;
import com.et.market.constants.Constants;
import com.et.market.fragments.PodcastPlayerFragment;
import com.et.market.managers.FeedManager;
import com.et.market.managers.FeedParams;
import com.et.market.managers.HomePodcastItemViewBinder;
import com.et.market.managers.Interfaces;
import com.et.market.models.BusinessObjectNew;
import com.et.market.models.HomeNewsItemList;
import com.et.market.models.MultiNewsItems;
import com.et.market.models.NewsItemNew;
import com.et.market.models.PodcastPlayable;
import com.et.market.util.Utils;
import com.et.market.views.BaseViewHolder;
import com.obbenor.recyclerview.AdapterParams;
import com.obbenor.recyclerview.MultiItemRecycleView;
import com.obbenor.recyclerview.MultiItemRowAdapter;

import in.slike.player.v3.SlikePlayer3;
import in.slike.player.v3core.AdsStatus;
import in.slike.player.v3core.PlayerCallbackDispatcher;
import in.slike.player.v3core.PlayerListener;
import in.slike.player.v3core.Status;
import in.slike.player.v3core.configs.MediaConfig;
import in.slike.player.v3core.configs.PolicyConfig;
import in.slike.player.v3core.enums.AdType;
import in.slike.player.v3core.enums.PlayerState;
import in.slike.player.v3core.mdos.AdObject;
import in.slike.player.v3core.ui.PlayerView;
import in.slike.player.v3core.utils.Pair;
import in.slike.player.v3core.utils.SAException;

import java.util.ArrayList;
import java.util.List;

/**
 * The view is also the listener for every item view it creates, so item-level actions such as play
 * and share arrive at this instance.
 */
public class HomePodcastView extends BaseItemViewNew implements Interfaces.HomePodcastItemViewListener {

    private final String TAG = "HomePodcastView";
    protected MultiItemRecycleView mMultiItemRecycleView;
    /**
     * Used both when creating a recycler holder and when inflating a fresh view for the list-style
     * path.
     */
    private int mLayoutId = R.layout.view_home_podcast;
    /**
     * Holder of the most recently bound row; the progress bar, container and error methods all act
     * on it, so it must be set by onGetViewCalled before they run.
     */
    private ThisViewHolder mViewHolder;
    private String mSectionName;
    /**
     * Shared by reference with the adapter, so it is cleared and refilled in place rather than
     * replaced.
     */
    private ArrayList<AdapterParams> mArrListAdapterParam;
    private AdapterParams mAdapterParam;
    private MultiItemRowAdapter mMultiItemRowAdapter;
    private List<NewsItemNew> newsItemNews;
    private Interfaces.OnMoreItemsClickedListener onMoreItemsClickedListener;
    private HomeNewsItemList newsItemList;
    /**
     * Index-aligned with mArrListAdapterParam and playlist; findInList positions are used across
     * all three.
     */
    private ArrayList<MediaConfig> audioIds = new ArrayList<>();
    private ArrayList<PodcastPlayable> playlist = new ArrayList<>();
    private PlayerListener iMediaStatus;
    private String audioId;
    /**
     * True means the next loadMedia must hand the full list to the player instead of toggling the
     * media already loaded; it is set on errors, on player exit and when no player is active, and
     * cleared once the player reports ready.
     */
    private boolean loadPlayer = true;
    /**
     * Index of the item last passed to loadMedia, or -1 before any tap or when the id was not
     * found.
     */
    private int adptPosition = -1;
    /**
     * Both are SystemClock.elapsedRealtime values in milliseconds, used for 1000 ms tap
     * debouncing.
     */
    private long mLastClickTime = 0, loadMediaLastClick = 0;
    /**
     * Set on each new media request so that the first buffering or progress event that follows
     * clears every row's marker once before marking the current one.
     */
    private boolean resetOnProgress = true;
    /**
     * Counts consecutive 409 errors so the no-network snackbar is not repeated on every retry; it
     * is reset by progress, user exit and player exit events.
     */
    private int noNetErrCount = 0;

    public HomePodcastView(Context context) {
        super(context);
        // Player callbacks for this row; state changes are mapped to per-item markers through
        // setPlayStatus and resetListToPause.
        iMediaStatus = new PlayerListener() {
            @Override
            public void onError(SAException errorObj) {
                Log.e(TAG, "onError: "+ errorObj.getMessage() );
                Log.e(TAG, "onError: "+ errorObj.getCode() );
                // Any error forces the next tap to reload the whole list into the player.
                loadPlayer = true;
                // 409: no network, 404: media not found
                if(errorObj.getCode() == 409 && noNetErrCount % 10 == 0){
                    Utils.showSnackBar(mContext, mContext.getString(R.string.no_internet_connection_found));
                }else if(errorObj.getCode() == 404){
                    // Looks the player fragment up by tag; if it is absent, the code falls through
                    // to the "next podcast" message without shutting down.
                    PodcastPlayerFragment playerFragment = (PodcastPlayerFragment)((BaseActivity)mContext).getSupportFragmentManager().findFragmentByTag("PodcastPlayerFragment");
                    if(playerFragment!=null && playerFragment.isPlayingLastMedia()){
                        SlikePlayer3.shutdown(ETMarketApplication.getAppContext());
                        Utils.showSnackBar(mContext, mContext.getString(R.string.something_went_wrong));
                    }else{
                        Utils.showSnackBar(mContext, mContext.getString(R.string.trying_to_play_next_podcast));
                    }
                }else if(errorObj.getCode() != 409){
                    Utils.showSnackBar(mContext, mContext.getString(R.string.something_went_wrong));
                    SlikePlayer3.shutdown(ETMarketApplication.getAppContext());
                }
                if(errorObj.getCode() == 409){
                    noNetErrCount++;
                }
            }

            @Override
            public void onPlayerReady(boolean b) {
                Log.e(TAG, "onPlayerReady: " + b );
                // Runs after playMedia has prepared the player, so the tapped item is played or
                // paused and the player fragment is shown.
                playPauseMediaUpdatePlayer();
                loadPlayer = false;
            }

            @Override
            public PendingIntent onPendingIntent(MediaConfig mediaConfig) {
                // Tapping the player notification relaunches the app through its launcher entry;
                // FLAG_UPDATE_CURRENT with request code 3 reuses one PendingIntent slot and
                // refreshes its extras.
                Intent splashIntentPendng = new Intent(getContext(), Splash.class);
                splashIntentPendng.setAction(Intent.ACTION_MAIN);
                splashIntentPendng.addCategory(Intent.CATEGORY_LAUNCHER);
                return PendingIntent.getActivity(HomePodcastView.this.mContext.getApplicationContext(), 3, splashIntentPendng, PendingIntent.FLAG_UPDATE_CURRENT);
            }

            @Override
            public void onStatus(PlayerState playerState, Status status) {
                    // Marker values written here: 0 on request and buffering, 1 on start, play and
                    // first progress, 2 on pause, completion, end and exit.
                    if(PlayerState.MEDIAREQUEST == playerState){
                        setPlayStatus(0,status.id);
                        resetOnProgress = true;
                        Log.d("HomePodcastViewRESET", "RESET ON PROGRESS "+resetOnProgress);
                    }else if(PlayerState.MEDIA_START == playerState){
                        setPlayStatus(1,status.id);
                    }else if(PlayerState.MEDIA_BUFFERING == playerState){
                        if(resetOnProgress) {
                            resetOnProgress = false;
                            Log.d("HomePodcastViewRESET", "RESET ON PROGRESS IS NOW " + resetOnProgress);
                            resetListToPause();
                        }
                        setPlayStatus(0,status.id);
                    }else if(PlayerState.MEDIA_PROGRESS == playerState){
                        noNetErrCount = 0;
                        if(resetOnProgress) {
                            resetOnProgress = false;
                            Log.d("HomePodcastViewRESET", "RESET ON PROGRESS IS NOW " + resetOnProgress);
                            resetListToPause();
                            setPlayStatus(1,status.id);
                        }
                    }else if(PlayerState.MEDIA_PLAY == playerState){
                        setPlayStatus(1,status.id);
                    }else if(PlayerState.MEDIA_PAUSE == playerState){
                        setPlayStatus(2,status.id);
                    }else if(PlayerState.MEDIA_COMPLETED == playerState){
                        setPlayStatus(2,status.id);
                    }else if(PlayerState.MEDIA_ENDED == playerState){
                        setPlayStatus(2,status.id);
                    }else if(PlayerState.MEDIA_USER_EXIT == playerState){
                        noNetErrCount = 0;
                        // An exit event with no media id cannot be matched to a row, so every row
                        // is set back to 2.
                        if(TextUtils.isEmpty(status.id)){
                            resetListToPause();
                        }else{
                            setPlayStatus(2,status.id);
                        }
                    }else if(PlayerState.MEDIA_PLAYER_EXIT == playerState){
                        noNetErrCount = 0;
                        loadPlayer = true;
                    }
            }

            @Override
            public void onCues(Object o) {
                // The remaining callbacks are not handled by this view and are forwarded unchanged
                // to the dispatcher together with this listener.
                PlayerCallbackDispatcher.notifyCues(this, o);
            }

            @Override
            public AdObject onAdFor(MediaConfig mediaConfig, AdType adType, long l) {
                return PlayerCallbackDispatcher.fetchAd(this, mediaConfig, adType, l);
            }

            @Override
            public PolicyConfig onPolicyConfig(MediaConfig mediaConfig) {
                return PlayerCallbackDispatcher.getPolicyConfig(this, mediaConfig);
            }

            @Override
            public void onVolumeChanged(float v) {
                PlayerCallbackDispatcher.notifyVolumeChanged(this, v);
            }

            @Override
            public void onAdStatus(AdsStatus adsStatus) {
                PlayerCallbackDispatcher.notifyAdsStatus(this, adsStatus);
            }

            @Override
            public Pair<Integer, FragmentManager> onContainerRequired() {
                return PlayerCallbackDispatcher.getProgress(this);
            }

            @Override
            public void onVideoSizeChanged(int i, int i1, int i2, float v) {
                PlayerCallbackDispatcher.notifyVideoSizeChanged(this, i, i1, i2, v);
            }
        };
    }

    public HomePodcastView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Same behavior as the single-argument constructor's listener; the two are separate
        // copies, so a change to one does not reach the other.
        iMediaStatus = new PlayerListener() {
            @Override
            public void onError(SAException errorObj) {
                Log.e(TAG, "onError: "+ errorObj.getMessage() );
                Log.e(TAG, "onError: "+ errorObj.getCode() );
                loadPlayer = true;
                // 409: no network, 404: media not found
                if(errorObj.getCode() == 409 && noNetErrCount % 10 == 0){
                    Utils.showSnackBar(mContext, mContext.getString(R.string.no_internet_connection_found));
                }else if(errorObj.getCode() == 404){
                    PodcastPlayerFragment playerFragment = (PodcastPlayerFragment)((BaseActivity)mContext).getSupportFragmentManager().findFragmentByTag("PodcastPlayerFragment");
                    if(playerFragment!=null && playerFragment.isPlayingLastMedia()){
                        SlikePlayer3.shutdown(ETMarketApplication.getAppContext());
                        Utils.showSnackBar(mContext, mContext.getString(R.string.something_went_wrong));
                    }else{
                        Utils.showSnackBar(mContext, mContext.getString(R.string.trying_to_play_next_podcast));
                    }
                }else if(errorObj.getCode() != 409){
                    Utils.showSnackBar(mContext, mContext.getString(R.string.something_went_wrong));
                    SlikePlayer3.shutdown(ETMarketApplication.getAppContext());
                }
                if(errorObj.getCode() == 409){
                    noNetErrCount++;
                }
            }

            @Override
            public void onPlayerReady(boolean b) {
                Log.e(TAG, "onPlayerReady: " + b );
                playPauseMediaUpdatePlayer();
                loadPlayer = false;
            }

            @Override
            public PendingIntent onPendingIntent(MediaConfig mediaConfig) {
                Intent splashIntentPendng = new Intent(getContext(), Splash.class);
                splashIntentPendng.setAction(Intent.ACTION_MAIN);
                splashIntentPendng.addCategory(Intent.CATEGORY_LAUNCHER);
                return PendingIntent.getActivity(HomePodcastView.this.mContext.getApplicationContext(), 3, splashIntentPendng, PendingIntent.FLAG_UPDATE_CURRENT);
            }

            @Override
            public void onStatus(PlayerState playerState, Status status) {
                if(PlayerState.MEDIAREQUEST == playerState){
                    setPlayStatus(0,status.id);
                    resetOnProgress = true;
                    Log.d("HomePodcastViewRESET", "RESET ON PROGRESS "+resetOnProgress);
                }else if(PlayerState.MEDIA_START == playerState){
                    setPlayStatus(1,status.id);
                }else if(PlayerState.MEDIA_BUFFERING == playerState){
                    if(resetOnProgress) {
                        resetOnProgress = false;
                        Log.d("HomePodcastViewRESET", "RESET ON PROGRESS IS NOW " + resetOnProgress);
                        resetListToPause();
                    }
                    setPlayStatus(0,status.id);
                }else if(PlayerState.MEDIA_PROGRESS == playerState){
                    noNetErrCount = 0;
                    if(resetOnProgress) {
                        resetOnProgress = false;
                        Log.d("HomePodcastViewRESET", "RESET ON PROGRESS IS NOW " + resetOnProgress);
                        resetListToPause();
                        setPlayStatus(1,status.id);
                    }
                }else if(PlayerState.MEDIA_PLAY == playerState){
                    setPlayStatus(1,status.id);
                }else if(PlayerState.MEDIA_PAUSE == playerState){
                    setPlayStatus(2,status.id);
                }else if(PlayerState.MEDIA_COMPLETED == playerState){
                    setPlayStatus(2,status.id);
                }else if(PlayerState.MEDIA_ENDED == playerState){
                    setPlayStatus(2,status.id);
                }else if(PlayerState.MEDIA_USER_EXIT == playerState){
                    noNetErrCount = 0;
                    if(TextUtils.isEmpty(status.id)){
                        resetListToPause();
                    }else{
                        setPlayStatus(2,status.id);
                    }
                }else if(PlayerState.MEDIA_PLAYER_EXIT == playerState){
                    noNetErrCount = 0;
                    loadPlayer = true;
                }
            }

            @Override
            public void onCues(Object o) {
                PlayerCallbackDispatcher.notifyCues(this, o);
            }

            @Override
            public AdObject onAdFor(MediaConfig mediaConfig, AdType adType, long l) {
                return PlayerCallbackDispatcher.fetchAd(this, mediaConfig, adType, l);
            }

            @Override
            public PolicyConfig onPolicyConfig(MediaConfig mediaConfig) {
                return PlayerCallbackDispatcher.getPolicyConfig(this, mediaConfig);
            }

            @Override
            public void onVolumeChanged(float v) {
                PlayerCallbackDispatcher.notifyVolumeChanged(this, v);
            }

            @Override
            public void onAdStatus(AdsStatus adsStatus) {
                PlayerCallbackDispatcher.notifyAdsStatus(this, adsStatus);
            }

            @Override
            public Pair<Integer, FragmentManager> onContainerRequired() {
                return PlayerCallbackDispatcher.getProgress(this);
            }

            @Override
            public void onVideoSizeChanged(int i, int i1, int i2, float v) {
                PlayerCallbackDispatcher.notifyVideoSizeChanged(this, i, i1, i2, v);
            }
        };
    }

    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int type) {
        ThisViewHolder thisViewHolder;
        // The ThisViewHolder is stored as a view tag so onGetViewCalled can fetch it back from the
        // recycled item view.
        CustomViewHolder viewHolder = (CustomViewHolder) super
                .getViewHolder(mLayoutId, parent);
        thisViewHolder = new ThisViewHolder(viewHolder.itemView);
        viewHolder.itemView.setTag(R.id.view_home_podcast,
                thisViewHolder);
        return viewHolder;
    }

    @Override
    public View onGetViewCalled(View convertView, ViewGroup parent,
                                Object object, Boolean isRefreshLayout) {
        if (convertView == null) {

            convertView = super.getNewView(mLayoutId, parent);
        }
        // Expects the view to carry a ThisViewHolder under R.id.view_home_podcast, as
        // onCreateHolder stores it; the field is overwritten on every bind.
        mViewHolder = (ThisViewHolder) convertView
                .getTag(R.id.view_home_podcast);

        BusinessObjectNew businessObjectNew = (BusinessObjectNew) object;
        super.getPopulatedView(convertView, parent, businessObjectNew);
        // The bound model replaces the default tag, while the holder stays under its own keyed
        // tag.
        convertView.setTag(businessObjectNew);
        setData(businessObjectNew);
        return convertView;
    }

    private void initMultiListAdapter() {
        // The adapter receives the same list object that prepareAdapterParams refills, so later
        // refreshes only need notifyDataSetChanged.
        mMultiItemRowAdapter = new MultiItemRowAdapter();
        mMultiItemRowAdapter.setAdapterParams(mArrListAdapterParam);
        mMultiItemRecycleView.setAdapter(mMultiItemRowAdapter);

        // Any previous recycler or error content in the container is removed before the recycler
        // view is added, so it is never added twice.
        if (mViewHolder.llRecyclerContainer != null) {
            mViewHolder.llRecyclerContainer.removeAllViews();
            mViewHolder.llRecyclerContainer.addView(mMultiItemRecycleView.getView());
        }
    }

    private void setData(BusinessObjectNew businessObjectNew) {
        // Only HomeNewsItemList models are handled; any other model leaves the row as it was.
        if (businessObjectNew != null && businessObjectNew instanceof HomeNewsItemList) {
            HomeNewsItemList newsItemList = (HomeNewsItemList) businessObjectNew;
            this.newsItemList = newsItemList;
            if (mNavigationControl != null && !TextUtils.isEmpty(newsItemList.getGA())) {
                mNavigationControl.setCurrentSection(newsItemList.getGA());
            }
            // An empty section name keeps whatever title text the row already shows.
            if (!TextUtils.isEmpty(newsItemList.getSectionName())) {
                mSectionName = newsItemList.getSectionName();
                mViewHolder.tvTitle.setText(mSectionName);
            }
            if (newsItemList.getData() != null
                    && newsItemList.getData() instanceof MultiNewsItems) {
                MultiNewsItems items = (MultiNewsItems) newsItemList.getData();
                // Items embedded in the model are shown directly; an empty or missing list falls
                // back to fetching the default URL.
                if (items.getArrlistItem() != null && items.getArrlistItem().size() > 0) {
                    prepareHorizontalRecycler(items.getArrlistItem());
                } else {

                    loadData(newsItemList.getDefaultUrl(), false, newsItemList.getErrorMessage());
                }
            } else {
                loadData(newsItemList.getDefaultUrl(), false, newsItemList.getErrorMessage());
            }
        }
    }


    private void prepareHorizontalRecycler(List<NewsItemNew> newsItemNews) {
        // The recycler is created once per view instance and reused on later binds, with
        // right-hand padding of 10 dp and clipToPadding off, so the last card can scroll clear of
        // the edge.
        if (mMultiItemRecycleView == null) {
            mMultiItemRecycleView = new MultiItemRecycleView(mContext, true);
            mMultiItemRecycleView.setHorizontalScroll(true);
            mMultiItemRecycleView.getRecyclerView().setClipToPadding(false);
            mMultiItemRecycleView.getRecyclerView().setPadding(0, 0, Utils.convertDpToPixelInt(10, mContext), 0);
            mMultiItemRecycleView.setPullToRefreshEnabled(false);
        }
        mViewHolder.llRecyclerContainer.setVisibility(View.VISIBLE);
        prepareAdapterParams(newsItemNews);
        // The first build also attaches the player listener and syncs the markers; later builds
        // only tell the existing adapter that its shared list changed.
        if (mMultiItemRowAdapter == null) {
            initMultiListAdapter();
            addSlikeListener();
        }else {
            Log.d(TAG, "prepareHorizontalRecycler: I am notifyDatahasChanged");
            mMultiItemRowAdapter.notifyDataSetChanged();
        }

        // When the bound holder's container is empty, the single recycler view is moved from its
        // current parent into this container, since a view can have only one parent.
        if(mViewHolder.llRecyclerContainer.getChildCount() == 0){
            ViewGroup parent = (ViewGroup) mMultiItemRecycleView.getView().getParent();
            parent.removeAllViews();
            mViewHolder.llRecyclerContainer.addView(mMultiItemRecycleView.getView());
        }

    }

    /**
     * Resets every row to 2, then, if a player already has media loaded, registers this listener
     * and marks that media's row 1 when playing or 2 otherwise. The row is marked only when the
     * media is in this list. With no active player, the next tap will build a new player.
     */
    public void addSlikeListener(){
        resetOnProgress = true;
        resetListToPause();
        if(SlikePlayer3.currentPlayerEngine()!=null && SlikePlayer3.getInstance().getCurrentConfig()!=null) {
            SlikePlayer3.getInstance().setEventListener(iMediaStatus);
            Log.d("SLIKE_LISTENER", "addSlikeListener: adding...");
            int adtPosition = findInList(SlikePlayer3.getInstance().getCurrentConfig().getId());
            if(adtPosition!=-1){
                if(SlikePlayer3.currentPlayerEngine().isPlaying()) {
                    setPlayStatus(1, SlikePlayer3.getInstance().getCurrentConfig().getId());
                }else{
                    setPlayStatus(2,SlikePlayer3.getInstance().getCurrentConfig().getId());
                }
            }
        }else {
            loadPlayer = true;
        }
    }

    /**
     * Counterpart to addSlikeListener: detaches this view's listener so player events stop
     * updating rows.
     */
    public void removeSlikeListener(){
        if(SlikePlayer3.getInstance()!=null) {
            Log.d("SLIKE_LISTENER", "removeSlikeListener: removing...");
            SlikePlayer3.getInstance().removeListener(iMediaStatus);
        }
    }

    public void resetListToPause(){
        // The index walks newsItemNews and mArrListAdapterParam together, which holds because
        // prepareAdapterParams fills both from the same list in one loop. Only rows whose state is
        // not already 2 are changed and notified.
        if(newsItemNews!=null){
            int index = 0;
            for(NewsItemNew newsItemNew:newsItemNews){
                if(newsItemNew.getPlayerState()!=2) {
                    NewsItemNew newsItemNewAdptPara = (NewsItemNew) mArrListAdapterParam.get(index).getDataObject();
                    Log.d(TAG, "resetListToPause: posotion is "+ index);
                    newsItemNewAdptPara.setPlayerState(2);
                    try {
                        // RecyclerView throws IllegalStateException if notified while computing a
                        // layout or scrolling; the state is already set, so the row shows it when
                        // it is next bound.
                        mMultiItemRowAdapter.notifyItemChanged(index);
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                    }
                }
            index+=1;
        }
        }
    }

    /**
     * Case-insensitive search over the MediaConfig ids; for example ids ["A1", "b2"] and id "B2"
     * give 1. Null or empty ids give -1 without searching.
     */
    private int findInList(String id){
        if(TextUtils.isEmpty(id)) return -1;
        int listCount = audioIds.size();
        for (int i = 0; i<listCount; i++){
            if(audioIds.get(i).getId().equalsIgnoreCase(id)){
                return i;
            }
        }
        return -1;
    }

    /**
     * Returns the description set from the item's headline in prepareAdapterParams, or the string
     * "-1" when the id is empty or absent.
     */
    private String findTitleInList(String id){
        if(TextUtils.isEmpty(id)) return "-1";
        int listCount = audioIds.size();
        for (int i = 0; i<listCount; i++){
            if(audioIds.get(i).getId().equalsIgnoreCase(id)){
                return audioIds.get(i).getDesc();
            }
        }
        return "-1";
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.home_pod_see_more_text) {
            // Debounce: a click at 5600 ms after one at 5000 ms is 600 ms apart and is ignored;
            // elapsedRealtime is used because it does not jump when the wall clock is changed.
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1000){
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();
            // Without a listener or a bound list, the click only refreshes the debounce time.
            if (onMoreItemsClickedListener != null && newsItemList != null) {
                setGoogleAnalyticsEvent(newsItemList.getTemplateName(), "Clicks See More", mNavigationControl.getParentSection());
                onMoreItemsClickedListener.onMoreItemClicked(newsItemList.getTemplateName());
            }
        }
    }

    public void setOnMoreItemsClickedListener(Interfaces.OnMoreItemsClickedListener onMoreItemsClickedListener) {
        this.onMoreItemsClickedListener = onMoreItemsClickedListener;
    }

    private HomePodcastItemView getItemView() {
        // A new item view per entry, wired to this view as its listener, so taps on any card reach
        // loadMedia and share here.
        HomePodcastItemView itemView = new HomePodcastItemView(mContext);
        itemView.setNavigationControl(mNavigationControl);
        itemView.setListener(this);
        return itemView;
    }

    /**
     * The adapter params, audioIds and playlist are rebuilt from newsItemNews on every call. The
     * adapter params list object is kept so the adapter that holds it sees the new items.
     */
    private void prepareAdapterParams(List<NewsItemNew> newsItemNews) {
        this.newsItemNews = newsItemNews;
        if (mArrListAdapterParam == null) {
            mArrListAdapterParam = new ArrayList<>();
        }
        mArrListAdapterParam.clear();
        // audioIds and playlist are replaced rather than cleared, so a playlist object already
        // given to the player fragment is not changed by this code.
        audioIds = new ArrayList<>();
        playlist = new ArrayList<>();
        {
            for (NewsItemNew newsItem : newsItemNews) {
                mAdapterParam = new AdapterParams(newsItem, getItemView());
                MediaConfig mediaConfig = new MediaConfig(newsItem.getAudioId());
                mediaConfig.setTitle(newsItem.getTitle());
                // Thumbnail URLs are rewritten from http: to https:, and the poster reuses the
                // rewritten thumbnail.
                mediaConfig.setThumb(newsItem.getIm().replace("http:","https:"));
                mediaConfig.setPoster(mediaConfig.getThumb());
                mediaConfig.setDesc(newsItem.getHl());
                audioIds.add(mediaConfig);
                // Each item's playlist source is PODCAST_HOME, which loadMedia compares with the
                // player fragment's current source.
                playlist.add(new PodcastPlayable(newsItem.getHl(), newsItem.getAudioId(), newsItem.getType(), Constants.PODCAST_HOME));
                mArrListAdapterParam.add(mAdapterParam);
            }
        }
    }

    private void loadData(String defaultUrl, boolean refreshToBeFetched, String errorMessage) {
        // The list stays hidden until a fetch succeeds; with an empty URL no request is made and
        // no error view is shown.
        mViewHolder.llRecyclerContainer.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(defaultUrl)) {
            showProgressBar();
            FeedParams feedParams = new FeedParams(defaultUrl,
                    MultiNewsItems.class, detailResponse -> {
                // Only a non-empty MultiNewsItems response builds the list; an empty list, a
                // different type or a network error all show errorMessage.
                if (detailResponse != null && detailResponse instanceof MultiNewsItems) {
                    hideProgressBar();
                    MultiNewsItems multiNewsItems = (MultiNewsItems) detailResponse;
                    if (multiNewsItems.getArrlistItem() != null
                            && multiNewsItems.getArrlistItem().size() > 0) {
                        prepareHorizontalRecycler(multiNewsItems.getArrlistItem());
                    } else {
                        showErrView(errorMessage);
                    }
                } else {
                    showErrView(errorMessage);
                }
            }, error -> showErrView(errorMessage)
            );
            // The response may be served from cache; callers pass refreshToBeFetched to ask for
            // fresh data.
            feedParams.setShouldCache(true);
            feedParams.isToBeRefreshed(refreshToBeFetched);
            FeedManager.getInstance().queueJob(feedParams);
        }
    }

    private void showErrView(String errorMessage) {
        hideProgressBar();
        mViewHolder.llParent.setVisibility(View.VISIBLE);
        // Everything inside llParent is replaced by the error view, not only the recycler
        // container.
        mViewHolder.llParent.removeAllViews();
        mViewHolder.llParent.addView(getErrorView(errorMessage));
    }

    private View getErrorView(String errorMessage) {
        // Inflated with a null root, so layout_ attributes on the layout's root view are not
        // applied.
        View topicView = mInflater.inflate(R.layout.home_items_error_view, null);
        TextView tvErrorMsg = (TextView) topicView.findViewById(R.id.home_err_msg);

        Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_LIGHT, new TextView[]{
                tvErrorMsg});
        tvErrorMsg.setText(errorMessage);
        return topicView;
    }

    /**
     * Uses its own position lookup and leaves the adptPosition field unchanged. Ids not in this
     * row's list, such as media from another playlist, are ignored.
     */
    public void setPlayStatus(int state, String id) {
        int adptPosition = findInList(id);
        if (adptPosition != -1) {
            NewsItemNew newsItemNew = (NewsItemNew) mArrListAdapterParam.get(adptPosition).getDataObject();
            newsItemNew.setPlayerState(state);
            try {
                mMultiItemRowAdapter.notifyItemChanged(adptPosition);
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }

    }

    public void playPauseMediaUpdatePlayer() {
        // When the player already holds the tapped media, the tap toggles it: pause if playing,
        // else play. After the media has ended or the whole list has completed, it is restarted
        // instead.
        if(SlikePlayer3.getInstance()!=null && audioId!=null && SlikePlayer3.getInstance().isCurrentMedia(audioId)) {
            if (SlikePlayer3.getInstance().isPlaying()) {
                SlikePlayer3.getInstance().pause();
            } else {
                if (SlikePlayer3.currentPlayerEngine().getStatus().currentState != PlayerState.MEDIA_ENDED && SlikePlayer3.currentPlayerEngine().getStatus().currentState != PlayerState.MEDIA_ALLCOMPLETED){
                    SlikePlayer3.getInstance().play();
                }else {
                    SlikePlayer3.currentPlayerEngine().restartAsync();
                }
            }
        }else{
            // Otherwise the player already holds this row's list, so it jumps to the tapped
            // window; the window index equals adptPosition because the player's array was built
            // from audioIds in order.
            if(SlikePlayer3.currentPlayerEngine()!=null && adptPosition> -1){
                SlikePlayer3.currentPlayerEngine().seekToWindowAsync(adptPosition);
                if(!SlikePlayer3.getInstance().isPlaying()){
                    SlikePlayer3.getInstance().play();
                }
            }
        }
        // The player fragment is shown for the tapped item in either case, as long as a valid
        // position was recorded.
        if (adptPosition!=-1){
          PodcastPlayerFragment.showPlayerFragment((BaseActivity) mContext,playlist.get(adptPosition),playlist, false);
        }
    }

    @Override
    public void loadMedia(String audioId) {
        Log.d(TAG, "loadMedia: loading audio id "+audioId);
        // No request is made offline, and neither the marker nor the debounce time changes.
        if(!Utils.isConnected(mContext)){
            Utils.showSnackBar(mContext, mContext.getString(R.string.no_internet_connection_found));
            return;
        }
        // Two guards: taps under 1000 ms apart are dropped, and so are taps while the
        // application-wide blockClick flag is set. This method sets that flag, and later calls
        // return early while it stays set.
        if(SystemClock.elapsedRealtime() - loadMediaLastClick < 1000 || ETMarketApplication.blockClick){
            Log.d(TAG, "onClick: I am here retuning clicks");
            return;
        }
        loadMediaLastClick = SystemClock.elapsedRealtime();
        ETMarketApplication.blockClick = true;
        Log.d("blockclick","blockClick "+ETMarketApplication.blockClick);
        this.audioId = audioId;
        adptPosition = findInList(audioId);
        Log.d(TAG, "loadMedia: playing at playlist position "+adptPosition);
        // An id not found in this row's list stops here, after the flag and debounce time were
        // already updated.
        if(adptPosition == -1) return;
        setPlayStatus(0,audioId);
        try {
            // If the player is loaded but the fragment holds a playlist from another source, the
            // full list is loaded again so window indexes match this row.
            if(!loadPlayer && playlist.get(adptPosition).getPlaylistSrc()!= PodcastPlayerFragment.getCurrentPlaylistSrc()) {
                Log.d(TAG, "loadMedia: fragment was not recreated and playlist needs to be updated");
                loadPlayer = true;
            }
        }catch (IndexOutOfBoundsException e){
            e.printStackTrace();
        }

        if (loadPlayer){
            // The whole row list goes to the player starting at the tapped index, with 0 passed
            // alongside it; onPlayerReady later runs playPauseMediaUpdatePlayer against the
            // prepared player.
            if(audioIds == null) return;
            MediaConfig[] mediaConfigs = new MediaConfig[audioIds.size()];
            mediaConfigs = audioIds.toArray(mediaConfigs);
            SlikePlayer3.playMedia(new PlayerView(null,null, null), mediaConfigs, new Pair<>(adptPosition,0l), iMediaStatus);
            PodcastPlayerFragment.showPlayerFragment((BaseActivity) mContext,playlist.get(adptPosition),playlist, false);
        }else {
            playPauseMediaUpdatePlayer();
        }
    }

    @Override
    public void share(String audioId, String itemName, String hiv12Id) {
        // Share requests are passed to the binder with this view and the item's ids.
        HomePodcastItemViewBinder.bindPodcastItemView(this,audioId,itemName,hiv12Id);
    }

    @Override
    public void slikeDataFetchSuccess() {
        // Called once the share data has been fetched, releasing the binding made in share.
        HomePodcastItemViewBinder.unbindPodcastItemView(this);
    }

    @Override
    public void showProgressBar() {
        // Null-checked because feed callbacks or listeners may call it before any row has been
        // bound.
        if (mViewHolder != null) {
            mViewHolder.progressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideProgressBar() {
        if (mViewHolder != null) {
            mViewHolder.progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Looks up the row's views once per item view; the see-more text reports clicks to the outer
     * view's onClick, and the title and see-more text get their fonts here.
     */
    private class ThisViewHolder extends BaseViewHolder {
        TextView tvTitle, homePodcastSeeMoreText;
        LinearLayout llParent, llRecyclerContainer;
        ProgressBar progressBar;

        public ThisViewHolder(View view) {
            tvTitle = (TextView) view.findViewById(R.id.tv_title);
            homePodcastSeeMoreText = (TextView) view.findViewById(R.id.home_pod_see_more_text);
            llParent = (LinearLayout) view.findViewById(R.id.ll_parent);
            llRecyclerContainer = (LinearLayout) view.findViewById(R.id.home_pod_hScrollView);
            progressBar = (ProgressBar) view.findViewById(R.id.home_pod_progress_bar);
            homePodcastSeeMoreText.setOnClickListener(HomePodcastView.this);

            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_BOLD, new TextView[]{
                    tvTitle});
            Utils.setFont(mContext,
                    Utils.Fonts.HINDGUNTUR_LIGHT, new TextView[]{
                            homePodcastSeeMoreText});

        }

    }
}
