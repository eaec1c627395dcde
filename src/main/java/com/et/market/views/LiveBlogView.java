/*
 * Shows a live blog as a list made of an optional header block and a group of entries fetched from
 * a feed, with an optional video player above it and header and footer ads. initView inflates the
 * layout and starts the fetch, and each successful response goes to setViewItems. setViewItems
 * rebuilds mArrListAdapterParam, starts the player if a video URL was given, puts the header ad at
 * index 0, serves the footer ad, and then creates the list adapter on the first load or refreshes
 * it. The player's share control builds a share intent, and onResume, onPauseVideo and onDestroy
 * pass lifecycle events to the player.
 */
package com.et.market.views;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.et.market.R;
import com.et.market.activities.BaseActivity;
import com.et.market.feed.RootFeedManager;
import com.et.market.managers.FeedManager;
import com.et.market.managers.FeedParams;
import com.et.market.models.AdFeedItems;
import com.et.market.models.LiveBlogModel;
import com.et.market.util.Utils;
import com.et.market.views.itemviews.BaseItemViewNew;
import com.et.market.views.itemviews.LiveBlogHeaderItemView;
import com.et.market.views.itemviews.LiveBlogItemView;
import com.obbenor.recyclerview.AdapterParams;
import com.obbenor.recyclerview.MultiItemListView;
import com.obbenor.recyclerview.MultiItemRowAdapter;
import com.obbenor.recyclerview.OnPullToRefreshListener;

import in.slike.player.core.interfaces.ControllablePlayer;
import in.slike.player.core.interfaces.PlayerEventListener;
import in.slike.player.core.enums.SlikeEventType;
import in.slike.player.core.enums.SlikePlayerState;
import in.slike.player.core.playermdo.PlaybackSession;
import in.slike.player.core.playermdo.SlikeConfig;
import in.slike.player.core.playermdo.VideoInfo;
import in.slike.player.core.utils.PlayerSettings;
import in.slike.player.slikeplayer.SlikePlayer;

import java.util.ArrayList;

public class LiveBlogView extends BaseViewNew implements View.OnClickListener, PlayerEventListener {

    private View mView = null;
    private int mWidthParent;
    private int videoViewHeight;
    private SlikePlayer videoView;
    private MultiItemListView mMultiItemListView;
    private MultiItemRowAdapter mMultiItemRowAdapter;
    /**
     * At least one of msid and liveblogUrl must be non-empty for anything to load, and liveblogUrl
     * wins when both are set.
     */
    private String msid = null;
    private String liveblogUrl = null;
    /**
     * Only checked for emptiness; the player itself is started from the fixed media id in its
     * config.
     */
    private String mVideoURL;

    private LinearLayout mListContainer;
    private ProgressBar mProgressBar;
    private AdapterParams mAdapterParam;
    /**
     * Row groups in display order; once the header ad is added, it always sits at index 0.
     */
    private ArrayList<AdapterParams> mArrListAdapterParam;
    private AdItemView adItemView;

    /**
     * Set once playback starts, so launchVideo skips later calls and a feed refresh does not
     * restart the player.
     */
    private boolean isVideoPlaying;

    private final String LIVE_TV_SHARE_TITLE = "LIVE TV - StockNews";
    private final String LIVE_TV_MEDIA_ID = "1x13qpcggu";

    /**
     * Only stores the identifiers; nothing loads until initView is called.
     */
    public LiveBlogView(Context context, String msid, String dpl, String vdoUrl) {
        super(context);
        this.msid = msid;
        this.liveblogUrl = dpl;
        this.mVideoURL = vdoUrl;
    }

    /**
     * The pull-to-refresh callback is empty, so pulling does not refetch. If mListContainer is
     * null, the adapter is still set but nothing is shown and the progress bar stays visible.
     */
    private void initMultiListAdapter() {

        mMultiItemRowAdapter = new MultiItemRowAdapter();
        mMultiItemListView.setOnPullToRefreshListener(new com.obbenor.recyclerview.OnPullToRefreshListener() {
            @Override
            public void onPulltoRefreshCalled() {

            }
        });
        mMultiItemRowAdapter.setAdapterParams(mArrListAdapterParam);
        mMultiItemListView.setAdapter(mMultiItemRowAdapter, true);
        if (null != mListContainer) {
            mListContainer.removeAllViews();
            mListContainer.addView(mMultiItemListView.getPopulatedView());
            mProgressBar.setVisibility(View.GONE);
        }
    }
    @SuppressLint("RestrictedApi")
    private void launchVideo() {

        // Each guard returns without starting the player and leaves isVideoPlaying false, so a
        // later call can try again.
        if (TextUtils.isEmpty(mVideoURL)) {
            return;
        }

        if (getContext() == null) {
            return;
        }
        Activity playerActivity = PlayerSettings.getActivity(getContext());
        if (playerActivity == null) {
            return;
        }

        // Activity.isDestroyed exists only from API 17, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            if (playerActivity.isDestroyed()) {
                return;
            }
        }

        if (!isVideoPlaying) {
            if (!playerActivity.isFinishing()) {
                videoView.setVisibility(VISIBLE);
                DisplayMetrics displayMetrics = new DisplayMetrics();
                ((Activity) mContext).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                mWidthParent = displayMetrics.widthPixels;
                // 16:9 height by integer division: a width of 1080 gives 1080 * 9 / 16 = 607.
                videoViewHeight = mWidthParent * 9 / 16;
                videoView.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, videoViewHeight));
                SlikeConfig playerConfig = SlikeConfig.createConfig(LIVE_TV_MEDIA_ID, true);
                playerConfig.gaId = "UA-XXXXXXXX-X";
                playerConfig.isFullscreenControl = false;
                playerConfig.isCloseControl = false;

                // The config is built for the fixed live media id, and msid is added only when
                // present.
                if(!TextUtils.isEmpty(msid)) {
                    playerConfig.msId = msid;
                }
                videoView.playVideo(playerConfig);
                isVideoPlaying = true;
            }
        }
    }

    /**
     * Must run before the lifecycle methods and setVideoView do anything, because it creates
     * videoView and the list view; the first load forces a refresh.
     */
    public void initView() {
        mView = mInflater.inflate(R.layout.view_live_blog, this, true);
        mListContainer = (LinearLayout) mView.findViewById(R.id.list_container);
        mProgressBar = (ProgressBar) mView.findViewById(R.id.lb_progress_bar);
        videoView = (SlikePlayer) mView.findViewById(R.id.videoView_liveblog);
        mMultiItemListView = new MultiItemListView(mContext);
        loadLiveBlogFeed(true);
    }

    /**
     * Returns silently when both identifiers are empty; otherwise each {msid} placeholder in the
     * root feed's template is replaced by msid.
     */
    private void loadLiveBlogFeed(boolean isRefresh) {
        if (TextUtils.isEmpty(msid) && TextUtils.isEmpty(liveblogUrl)) return;
        if (!TextUtils.isEmpty(liveblogUrl)) {
            retrieveLiveblog(liveblogUrl, isRefresh);
        } else {
            retrieveLiveblog(RootFeedManager.getInstance().getLiveBlogDpl().replace("{msid}", msid), isRefresh);
        }
    }

    /**
     * The fetch is queued asynchronously; success hands only a LiveBlogModel to setViewItems, and
     * an error just ends the refresh state and keeps the current rows.
     */
    private void retrieveLiveblog(String strURL, boolean isRefresh) {

        FeedParams mParams = new FeedParams(strURL, LiveBlogModel.class, new Response.Listener<Object>() {
            @Override
            public void onResponse(Object object) {
                if (null != object && object instanceof LiveBlogModel) {
                    LiveBlogModel model = (LiveBlogModel) object;
                    setViewItems(model);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (mMultiItemListView != null) {
                    mMultiItemListView.onRefreshComplete();
                }
            }
        });
        mParams.isToBeRefreshed(isRefresh);
        mParams.setTrackingCategory("Detail Feed");
        FeedManager.getInstance().queueJob(mParams);
    }

    /**
     * The default footer unit is replaced by the live blog's own value whenever live blog ads
     * exist, and it is served only when the context is a BaseActivity.
     */
    private void serveFooterAd() {
        AdFeedItems.AdValue adValue = RootFeedManager.getInstance().getLiveBlogAds();
        String footerAdUnit = RootFeedManager.getInstance().getDefaultFooterAd();
        if (adValue != null) {
            footerAdUnit = adValue.getFooterAd();
        }
        if(mContext instanceof BaseActivity) {
            ((BaseActivity)mContext).serveFooterAdNew(footerAdUnit);
        }
    }

    @Override
    public void onChange(SlikeEventType slikeEventType, SlikePlayerState slikePlayerState, VideoInfo videoInfo, ControllablePlayer controllablePlayer, PlaybackSession playbackSession) {

    }

    /**
     * After the base refresh, the header ad row is rebuilt in refresh mode.
     */
    @Override
    protected void refreshTopAdView() {
        super.refreshTopAdView();
        setTopAdAdapterParam(true);
    }

    /**
     * Reuses one AdItemView and returns before the list exists. Only a leading AdItemView is
     * removed, so [ad, header, entries] becomes [newAd, header, entries] and [header, entries]
     * becomes [ad, header, entries].
     */
    private void setTopAdAdapterParam(boolean isRefresh) {
        if (adItemView == null) {
            adItemView = new AdItemView(mContext);
        }

        AdFeedItems.AdValue adValue = RootFeedManager.getInstance().getLiveBlogAds();
        String adUnit = RootFeedManager.getInstance().getDefaultHeaderAd();
        if (adValue != null) {
            adUnit = adValue.getHeaderAd();
        }

        adItemView.setRefreshAdView(isRefresh);
        AdapterParams adapterParam = new AdapterParams(adUnit, adItemView);
        adapterParam.setNumOfColumns(1);

        if (null == mArrListAdapterParam) {
            return;
        }

        if (mArrListAdapterParam.size() > 0) {
            AdapterParams view = mArrListAdapterParam.get(0);
            if (view != null && view.getItemView() instanceof AdItemView) {
                mArrListAdapterParam.remove(0);
            }
        }
        mArrListAdapterParam.add(0, adapterParam);
        if (null != mMultiItemRowAdapter) {
            mMultiItemRowAdapter.notifyDatasetChanged();
        }
    }


    /**
     * A new list is created before refreshTopAdView, which inserts into it, so the final order is
     * ad, header, entries and the earlier rows are dropped.
     */
    private void setViewItems(LiveBlogModel model) {

        if (null == model) {
            return;
        }

        mMultiItemListView.onRefreshComplete();
        mArrListAdapterParam = new ArrayList<>();
        setVideoView();
        refreshTopAdView();
        serveFooterAd();

        if (null != model.getLbcontainer()) {
            LiveBlogHeaderItemView headerItemView = new LiveBlogHeaderItemView(mContext);

            mAdapterParam = new AdapterParams(
                    model.getLbcontainer(), headerItemView);
            mAdapterParam.setNumOfColumns(1);
            mArrListAdapterParam.add(mAdapterParam);
        }
        if (null != model.getLbcontent() && model.getLbcontent().size() > 0) {
            ArrayList<LiveBlogModel.Lbcontent> listLBContent = model.getLbcontent();

            // All entries form one group rendered by a single LiveBlogItemView, which gets the
            // navigation control.
            BaseItemViewNew baseItemViewNew = new LiveBlogItemView(mContext);
            baseItemViewNew.setNavigationControl(mNavigationControl);
            mAdapterParam = new AdapterParams(listLBContent, baseItemViewNew);
            mAdapterParam.setNumOfColumns(1);
            mArrListAdapterParam.add(mAdapterParam);
        }

        // The first response builds the adapter; later ones swap in the new list and notify.
        if (null == mMultiItemRowAdapter) {
            initMultiListAdapter();
        } else {
            mMultiItemRowAdapter.setAdapterParams(mArrListAdapterParam);
            mMultiItemRowAdapter.notifyDatasetChanged();
        }
    }


    /**
     * videoView is null before initView, so these lifecycle calls do nothing then.
     */
    public void onResume() {
        if (videoView != null) {
            videoView.handleOnResume(getContext());
        }
    }

    public void onPauseVideo() {
        if (videoView != null) {
            videoView.handleOnPause();
        }
    }

    public void onDestroy() {
        if (videoView != null) {
            videoView.handleOnDestroy(true);
        }
    }

    /**
     * Consumes only the share control; a live stream shares the fixed title and link, otherwise
     * the blog URL serves as both title and link. Every other event returns false.
     */
    @Override
    public boolean onClick(SlikeEventType slikeEventType, SlikePlayerState slikePlayerState) {
        if (slikeEventType == SlikeEventType.CONTROL && slikePlayerState == SlikePlayerState.SL_SHARE) {
            if (videoView.isLive()) {
                shareVideo(LIVE_TV_SHARE_TITLE, "https://go.onelink.me/yUbC/e89821bb");
            } else {
                shareVideo(liveblogUrl, liveblogUrl);
            }
            return true;
        }
        return false;
    }

    /**
     * The shared text is the title, a newline and the url, passed through
     * Utils.getFooterShareText; any exception while opening the chooser is swallowed.
     */
    private void shareVideo(String title, String url) {
        try {
            Intent I = new Intent(Intent.ACTION_SEND);
            I.setType("text/plain");
            I.putExtra(Intent.EXTRA_SUBJECT, title);
            String text = title + "\n" + url; // Title + Article URL
            I.putExtra(Intent.EXTRA_TEXT, Utils.getFooterShareText(text, false));
            mContext.startActivity(Intent.createChooser(I, "Share with"));
        } catch (Exception e) {
        }
    }

    /**
     * Hides the player when there is no video URL; otherwise launchVideo may still return early
     * and leave visibility unchanged.
     */
    public void setVideoView() {
        if (!TextUtils.isEmpty(mVideoURL)) {
            launchVideo();
        } else {
            videoView.setVisibility(GONE);
        }
    }








}
