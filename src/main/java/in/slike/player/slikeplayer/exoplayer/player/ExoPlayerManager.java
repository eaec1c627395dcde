/*
 * Wraps one ExoPlayer SimpleExoPlayer and drives it from a Streams description. It builds the
 * player with custom track selection, buffering and audio settings, and builds a DASH, HLS or
 * progressive media source for the stream, including decrypted local files. Built sources are
 * cached by source key. A load goes load → prepareNewSource → initPlayback (surface, data source
 * factory, handlers, cookies, listener) → ensurePlayer, which posts createPlayer to the main
 * looper. Its callback onPrepared reattaches listeners and the surface, then applyMediaSource
 * prepares and seeks. The `preparing` flag blocks overlapping loads until that callback runs. The
 * inner listener forwards player events, retries recoverable source errors by re-preparing, and
 * can switch off adaptive HLS.
 */
package in.slike.player.slikeplayer.exoplayer.player;

import android.content.Context;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceView;
import android.view.TextureView;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.source.BehindLiveWindowException;
import com.google.android.exoplayer2.source.ClippingMediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.MediaSourceEventListener;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.hls.HlsManifest;
import com.google.android.exoplayer2.source.hls.SampleQueueMappingException;
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylistTracker;
import com.google.android.exoplayer2.source.hls.playlist.HlsMediaPlaylist;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultAllocator;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.PriorityTaskManager;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.analytics.AnalyticsCollector;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;

import in.slike.player.core.enums.VideoSourceType;
import in.slike.player.core.playermdo.Streams;
import in.slike.player.core.utils.ConfigManager;
import in.slike.player.slikeplayer.exoplayer.crypto.DecryptingDataSourceFactory;
import in.slike.player.slikeplayer.exoplayer.network.BandwidthListener;
import in.slike.player.slikeplayer.exoplayer.network.HlsRequestOptions;
import in.slike.player.slikeplayer.exoplayer.network.NetworkClient;
import in.slike.player.slikeplayer.exoplayer.network.PlaylistParserFactory;
import in.slike.player.slikeplayer.exoplayer.network.SlikeHlsMediaSourceFactory;
import in.slike.player.slikeplayer.hls.FallbackDataSourceFactory;
import in.slike.player.slikeplayer.hls.HsPlaylistInfo;
import in.slike.player.slikeplayer.h.b.PlayerEventHandler;
import in.slike.player.slikeplayer.ui.bitrate.BitrateSelector;
import in.slike.player.v3core.DebugFlags;
import in.slike.player.v3core.utils.SlikeUtils;

import java.io.IOException;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.HashMap;
import java.util.List;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import org.json.JSONException;
import org.json.JSONObject;

public final class ExoPlayerManager {
    /**
     * Static, so every instance shares it; initPlayback installs it as the process-wide default
     * CookieHandler.
     */
    private static CookieManager cookieManager = new CookieManager();
    SlikeHlsMediaSourceFactory hlsMediaSource;
    private Streams streams = null;
    private final String tag = ExoPlayerManager.class.getName();
    /**
     * Maps a source key to its built MediaSource. applyMediaSource clears the whole map once it
     * grows past cacheLimit, and a reported error drops the current key's entry.
     */
    private HashMap<String, MediaSource> mediaSourceCache = new HashMap<>();
    private Handler handler = new Handler();
    /**
     * Set on every timeline change. applyMediaSource prepares with resetPosition and resetState
     * set to !isLive, so a live source keeps its position and state when re-prepared.
     */
    private boolean isLive;
    private PlayerEventListener eventListener = null;
    /**
     * Key under which the current source is cached. The same-URL path in prepareNewSource returns
     * before this is updated.
     */
    private String currentKey = "";
    private boolean clipEnabled = false;
    private DefaultTrackSelector trackSelector;
    private BitrateSelector trackSelectionHelper;
    private boolean prepared;

    private boolean secondaryPending = false;
    private boolean backupPolling = false;
    private boolean stopped = false;
    private boolean inBackground;
    private int windowIndex = 0;
    private int rendererIndex = 0;
    /**
     * Caching limit checked before each insert: negative values are clamped to 0, and 0 turns
     * caching off.
     */
    private int cacheLimit = 2;
    private long clipStartSec = 0;
    private long clipEndSec = 0;
    /**
     * Copied from the load offset in initPlayback. Only the unset-time value -9223372036854775807L
     * makes applyMediaSource seek to the window's default position.
     */
    private long startPosition;
    private SimpleExoPlayer player = null;
    /**
     * Holds a TextureView, SurfaceView or Surface. Any other object is stored, but setSurface
     * attaches nothing for it.
     */
    private Object surface = null;

    private PlayerEventHandler playerEventHandler = null;
    private HandlerThread handlerThread = null;
    /**
     * A single Window reused by onTimelineChanged to read the last window without allocating one
     * per callback.
     */
    private Timeline.Window window;
    private Format format = null;
    private AudioManager audioManager = null;
    private OkHttpClient okHttpClient = null;
    private Cache httpCache = null;
    private DataSource.Factory dataSourceFactory;
    private NetworkClient networkClient;
    /**
     * Set by selectTrack and applied again after every prepare in applyMediaSource, so a manual
     * track choice survives re-preparing. prepareNewSource nulls this and selectionOverride when a
     * different URL is loaded.
     */
    private TrackGroupArray trackGroups = null;
    private DefaultTrackSelector.SelectionOverride selectionOverride = null;
    private boolean preferCache = false;

    private float playbackSpeed = 1;

    /**
     * Bound to the main looper, where the player also runs. ensurePlayer posts player creation
     * through it, so manageHandlerThread(true) must run first.
     */
    private Handler mainHandler;
    private Handler backgroundHandler;

    /**
     * When set, applyMediaSource prepares the source but skips the follow-up seek.
     */
    private boolean locked;
    /**
     * Written only through setMuted. When set, onTimelineChanged may jump a lagging live stream to
     * its default position.
     */
    private boolean seekOnLive = false;
    /**
     * Passed into each new HLS source factory. Clearing it affects only sources built afterwards,
     * which is why the SampleQueueMappingException path also empties the cache.
     */
    private boolean allowAdaptive = true;

    /**
     * Forces applyMediaSource to build a fresh source instead of using the cached one; it is
     * consumed, and reset, by that call.
     */
    private boolean switchPending = false;
    /**
     * Once set by release, onPlayerError only reports errors and attempts no recovery.
     * prepareNewSource clears it again.
     */
    private boolean released = false;
    /**
     * The -1 value means no volume is waiting. A player volume set before the player exists is
     * stored here and applied in createPlayer.
     */
    private float pendingVolume = -1;
    private int pendingWindow = -1;
    /**
     * The seek target used after prepare for non-dynamic windows. It is cleared on the first
     * rendered frame so later re-prepares do not jump back.
     */
    private long startOffset = 0;

    /**
     * Set when a load begins and cleared in onPrepared. While set, any further prepareNewSource
     * call is ignored.
     */
    private boolean preparing = false;

    /**
     * This flag and retryLimitEnabled choose between retrying and reporting for stuck-playlist and
     * 404 source errors in onPlayerError.
     */
    private boolean failOnStuckPlaylist = false;
    private boolean retryLimitEnabled = false;

    static {
        // Cookies are accepted only from the server that served the request.
        cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER);
    }

    /**
     * Called with true once a player instance exists, whether it was just built or already there.
     */
    private interface ReadyCallback {
        void onReady(boolean isReady);
    }

    /**
     * With a null context this returns without calling the callback, so onPrepared never runs and
     * `preparing` stays set. An existing player with a callback answers at once. Otherwise
     * creation is posted to the main looper.
     */
    private void ensurePlayer(final Context context, final ReadyCallback playerCallback) {
        if (context == null)
            return;

        if (isPlayerReady() && playerCallback != null) {
            playerCallback.onReady(true);
            return;
        }

        // mainHandler must already exist here. initPlayback creates it through
        // manageHandlerThread(true) before prepareNewSource calls this method.
        mainHandler.post(() -> createPlayer(context, playerCallback));
    }

    private boolean isLocked() {
        return locked;
    }

    /**
     * Builds the player at most once; later calls only invoke the callback. If neither the audio
     * manager nor a context is available, it returns without calling back.
     */
    private void createPlayer(final Context context, final ReadyCallback callback) {
        if (audioManager == null) {
            if (context == null)
                return;

            audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        }
        if (player == null) {
            // Initialize the player.
            BandwidthListener bandwidthStateListener = new BandwidthListener();
            // Built once and kept. It becomes the player's bandwidth meter below.
            if (networkClient == null) {
                networkClient = new NetworkClient.Builder(context)
                        .setCountry("IN")
                        .setBandwidthListener(bandwidthStateListener)
                        .build();
            }
            boolean isWifi = SlikeUtils.isWifiConnected(context);
            boolean isTablet = SlikeUtils.isTablet(context);

            DefaultRenderersFactory renderersFactory = new DefaultRenderersFactory(context).setAllowedVideoJoiningTimeMs(5000L);
            AdaptiveTrackSelection.Factory videoTrackSelectionFactory =
                    new AdaptiveTrackSelection.Factory(20000, 10000, 10000,
                            0.5f, 0.5f, bandwidthStateListener);
            trackSelector = new DefaultTrackSelector(videoTrackSelectionFactory);
            trackSelectionHelper = new BitrateSelector(trackSelector, videoTrackSelectionFactory);
            // Registers priority 0 with the task manager, which is then attached to the player.
            PriorityTaskManager priorityTaskManager = new PriorityTaskManager();
            priorityTaskManager.add(0);

            // These four values are passed to setBufferDurationsMs() in the order listed.
            int[] bufferParms = new int[]{15000, 50000, 2500, 5000};

            // Uses 64 KiB allocation blocks and keeps no back buffer behind the playhead. Because
            // time thresholds take priority, the small 8000-byte target does not stop loading
            // before the minimum buffer duration is reached.
            DefaultLoadControl loadControl = new DefaultLoadControl.Builder().
                    setAllocator(new DefaultAllocator(true, 65536))
                    .setBackBuffer(0, false)
                    .setBufferDurationsMs(bufferParms[0], bufferParms[1], bufferParms[2], bufferParms[3])
                    .setPrioritizeTimeOverSizeThresholds(true)
                    .setTargetBufferBytes(8000)
                    .build();

            DefaultTrackSelector.ParametersBuilder defaultTrackSelectorParameters = trackSelector.getParameters().buildUpon();

            // Tablets always get the highest supported bitrate. Phones off wifi are capped: a live
            // stream uses the configured max bitrate when it is above 0, otherwise 800000. For
            // example, live with config 1200000 gives a 1200000 cap, and VOD gives 800000.
            if (isTablet) {
                defaultTrackSelectorParameters.setForceHighestSupportedBitrate(true);
            } else if (!isWifi) {
                // Cap the bitrate when not on wifi
                defaultTrackSelectorParameters.setExceedVideoConstraintsIfNecessary(false);
                defaultTrackSelectorParameters.setMaxVideoBitrate((isLiveStream() ? ((ConfigManager.getInstance().getMaxBitrate() > 0) ? ConfigManager.getInstance().getMaxBitrate() : 800000) : 800000));
            }
            // This runs after both branches, so the setExceedVideoConstraintsIfNecessary(false) set for non-wifi phones is replaced
            // by true.
            defaultTrackSelectorParameters.setExceedVideoConstraintsIfNecessary(true);
            // Limits video size to the physical display, allowing for orientation changes.
            defaultTrackSelectorParameters.setViewportSizeToPhysicalDisplaySize(context, true);
            defaultTrackSelectorParameters.setAllowVideoMixedMimeTypeAdaptiveness(true);
            defaultTrackSelectorParameters.setExceedRendererCapabilitiesIfNecessary(true);
            defaultTrackSelectorParameters.setAllowVideoNonSeamlessAdaptiveness(false);
            defaultTrackSelectorParameters.setPreferredAudioLanguage("en");
            trackSelector.setParameters(defaultTrackSelectorParameters.build());

            SimpleExoPlayer.Builder playerBuilder = new SimpleExoPlayer.Builder(context, renderersFactory);
            playerBuilder.setBandwidthMeter(networkClient);
            playerBuilder.setTrackSelector(trackSelector);
            playerBuilder.setLoadControl(loadControl);
            // The player runs on the main looper, so its methods must be called there and its
            // listener callbacks arrive there.
            playerBuilder.setLooper(Looper.getMainLooper());
            // With lazy preparation off, sources are prepared as soon as they are set rather than
            // when first needed.
            playerBuilder.setUseLazyPreparation(false);
            playerBuilder.setAnalyticsCollector(new AnalyticsCollector(bandwidthStateListener));
            player = playerBuilder.build();
            player.setPriorityTaskManager(priorityTaskManager);
            // Playback pauses when audio becomes noisy, for example when headphones are unplugged.
            player.setHandleAudioBecomingNoisy(true);
            pendingWindow = -1;

            // MP3 sources get a different audio attribute type than other content
            int audioType = 3;
            if (streams != null && streams.sourceType == VideoSourceType.VIDEO_SOURCE_MP3)
                audioType = 1;
            AudioAttributes audioAttributes = new AudioAttributes.Builder()
                    .setUsage(1)
                    .setContentType(audioType)
                    .build();
            // The true flag lets the player manage audio focus itself using these attributes.
            player.setAudioAttributes(audioAttributes, true);
            if (playerEventHandler != null && player != null)
                playerEventHandler.onPlayerCreated();

            // A failed listener attach is swallowed and only printed in debug mode; the pending
            // volume is applied in the same guarded block.
            try {
                player.addListener((Player.EventListener) eventListener);
                if (pendingVolume != -1) {
                    player.setVolume(pendingVolume);
                }

            } catch (Exception e) {
                if (DebugFlags.debugMode)
                    e.printStackTrace();
            }
            // Tells onPrepared that the surface and media source should be applied.
            prepared = true;
        }

        if (callback != null) {
            callback.onReady(true);
        }
    }

    /**
     * Re-registers the listener, then attaches the surface before the source is prepared.
     * `preparing` is cleared even when isReady is false, so a new load can begin.
     */
    private void onPrepared(final Context context, boolean isReady) {
        if (isReady) {
            detachListeners();
            if (prepared) {
                setSurface(surface);
                applyMediaSource(context);
            }
        }
        preparing = false;
    }

    /**
     * Start creates the main-looper handler and the background thread at most once each. Stop
     * drops queued background messages and quits the thread: quitSafely on API 18+ lets due
     * messages finish, and quit otherwise.
     */
    private void manageHandlerThread(boolean forStart) {
        if (forStart) {
            if (mainHandler == null) {
                mainHandler = new Handler(Looper.getMainLooper());
            }

            /* initialize a handler in a new thread */
            if (handlerThread == null) {
                handlerThread = new HandlerThread(ExoPlayerManager.class.getSimpleName());
                handlerThread.start();
                backgroundHandler = new Handler(handlerThread.getLooper());
            }
        } else {
            if (backgroundHandler != null) {
                backgroundHandler.removeCallbacksAndMessages(null);
                backgroundHandler = null;
            }
            if (handlerThread != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                    handlerThread.quitSafely();
                } else {
                    try {
                        handlerThread.quit();
                    } catch (Exception ignored) {
                    }
                }
                handlerThread = null;
            }
        }
    }

    /**
     * Thin wrapper over buildDataSourceFactory.
     */
    private DataSource.Factory createDataSourceFactory(Context context, boolean isLive) {
        return buildDataSourceFactory(context, isLive);
    }

    /**
     * The user agent is built from the app name. The network client is passed as transfer listener
     * only for live; initPlayback always passes true, so the client's state at that moment is what
     * is used.
     */
    private DataSource.Factory buildDataSourceFactory(Context context, boolean isLive) {
        return new DefaultDataSourceFactory(context, Util.getUserAgent(context, SlikeUtils.getAppName(context)), isLive ? networkClient : null);
    }

    /**
     * Replaces mainHandler with a fresh main-looper handler on each build. The source kind is
     * inferred from the stream's extension or the URI's last path segment.
     */
    private MediaSource buildMediaSource(Context context, Streams streams, String secrets) {
        mainHandler = new Handler(Looper.getMainLooper());

        String playableUri = streams.getPlayableURL();
        String initKey = "";
        String ivKey = "";
        boolean isLocalFile = false;
        // Local files may carry a decryption key (and IV after ':') behind "&key="
        if (playableUri.startsWith("content://") || playableUri.startsWith("file://")) {
            isLocalFile = true;
            if (playableUri.indexOf("&key=") != -1) {
                String[] tmpData = playableUri.split("&key=");
                if (tmpData.length == 2) {
                    initKey = tmpData[1];
                    playableUri = tmpData[0];

                    if (initKey.contains(":")) {
                        tmpData = initKey.split(":");
                        if (tmpData.length == 2) {
                            initKey = tmpData[0];
                            ivKey = tmpData[1];
                        }
                    }
                }
            }
        }

        Uri uri = Uri.parse(playableUri);

        // A non-empty extension wins. For example, "m3u8" becomes ".m3u8", which is inferred as
        // HLS (2) whatever the URI path looks like.
        int type = Util.inferContentType(!TextUtils.isEmpty(secrets) ? "." + secrets : uri.getLastPathSegment());
        if (DebugFlags.debugMode)
            Log.d(tag, uri.toString());
        switch (type) {
            case 0: // DASH
            case 1: // SmoothStreaming is built as a DASH source as well
                DashMediaSource.Factory dashBuilder = new DashMediaSource.Factory(dataSourceFactory);
                // Uses a 30 s live presentation delay; false means a delay given in the manifest
                // takes precedence.
                DashMediaSource dashMediaSource = dashBuilder.setLivePresentationDelayMs(30000L, false).setManifestParser(new PlaylistParserFactory()).createMediaSource(uri);

                dashMediaSource.addEventListener(mainHandler, mediaSourceEventListener);

                return dashMediaSource;
            case 2: // HLS
                // Request options carry the cache preference, the URI's host, and whether the
                // source type is SHLS.
                HlsRequestOptions options = new HlsRequestOptions();
                options.setPreferCache(preferCache);
                options.setHost(uri.getHost());

                if (streams.sourceType == VideoSourceType.VIDEO_SOURCE_SHLS) {
                    options.setShls(true);
                } else {
                    options.setShls(false);
                }

                DataSource.Factory fallbackFactory = null;
                // When the stream has HS data, its JSON drives a fallback data source factory.
                // Malformed JSON is ignored and the plain factory is used.
                if (streams.hasHS()) {
                    try {
                        HsPlaylistInfo playlistInfo = new HsPlaylistInfo(new JSONObject(streams.getHs()), uri);
                        fallbackFactory = new FallbackDataSourceFactory(playlistInfo, dataSourceFactory);
                    } catch (JSONException ignored) {
                    }
                }
                DataSource.Factory hlsDataSourceFactory = fallbackFactory == null ? dataSourceFactory : fallbackFactory;

                // Kept in a field as well as returned; it is built with the current allowAdaptive
                // value.
                hlsMediaSource = new SlikeHlsMediaSourceFactory.Builder(hlsDataSourceFactory).
                        setAllowAdaptive(allowAdaptive).
                        setPlaylistParserFactory(new PlaylistParserFactory()).setRequestOptions(options).createMediaSource(uri);

                hlsMediaSource.addEventListener(mainHandler, mediaSourceEventListener);
                return hlsMediaSource;
            case 3: // other (progressive)
                // Local files without a key use a new plain data source factory. Keyed files read
                // through a DecryptingDataSourceFactory built from the key and IV.
                if (isLocalFile) {

                    if (initKey.isEmpty()) {
                        DataSource.Factory factory = new DefaultDataSourceFactory(context, Util.getUserAgent(context, "ExoPlayerInfo"));
                        ProgressiveMediaSource.Factory on = new ProgressiveMediaSource.Factory(factory)
                                .setExtractorsFactory(new PlaylistParserFactory());
                        return on.createMediaSource(uri);
                    } else {
                        DecryptingDataSourceFactory factory = new DecryptingDataSourceFactory(context, initKey, ivKey);
                        ProgressiveMediaSource.Factory on = new ProgressiveMediaSource.Factory(factory)
                                .setExtractorsFactory(new PlaylistParserFactory());
                        return on.createMediaSource(uri);
                    }

                } else {
                    // Remote progressive media uses the shared data source factory.
                    ProgressiveMediaSource.Factory on = new ProgressiveMediaSource.Factory(dataSourceFactory)
                            .setExtractorsFactory(new PlaylistParserFactory());
                    return on.createMediaSource(Uri.parse(uri.toString()));
                }
            default: {
                // applyMediaSource catches this, so an unknown type leaves the player unprepared
                // without any callback.
                throw new IllegalStateException("Unsupported type: " + type);
            }
        }
    }

    /**
     * Removes and then re-adds the shared listener for player, video and text events, so it ends
     * up registered once. Removal failures are ignored. The video surface is also cleared, and
     * setSurface reattaches it afterwards.
     */
    private void detachListeners() {
        if (isPlayerReady()) {
            if (eventListener == null)
                eventListener = new PlayerEventListener();

            try {
                player.removeListener((Player.EventListener) eventListener);
                player.removeTextOutput(eventListener);
                player.removeVideoListener(eventListener);
            } catch (Exception ignored) {
            }

            player.setVideoSurface(null);
            player.addVideoListener(eventListener);
            player.addListener((Player.EventListener) eventListener);
            player.addTextOutput(eventListener);
        }
    }

    /**
     * Prepares shared state for a load: surface, start position, data source factory (built once),
     * handlers, reusable window, default cookie handler and event callbacks. It does not create
     * the player.
     */
    private void initPlayback(Context context, Object renderView, long offset, PlayerEventHandler playbackCallbacks) {
        setSurface(renderView);
        startPosition = offset;

        if (dataSourceFactory == null)
            dataSourceFactory = createDataSourceFactory(context, true);

        manageHandlerThread(true);

        if (window == null)
            window = new Timeline.Window();

        if (CookieHandler.getDefault() != cookieManager) {
            CookieHandler.setDefault(cookieManager);
        }

        playerEventHandler = playbackCallbacks;

        if (eventListener == null)
            eventListener = new PlayerEventListener();
    }

    public long getCurrentPosition() {
        if (isPlayerReady()) {
            return player.getCurrentPosition();
        } else {
            return 0L;
        }
    }

    /**
     * Returns 0 when no player exists.
     */
    public int getRendererType(int index) {
        return player == null ? 0 : player.getRendererType(index);
    }

    /**
     * Falls back to 1 when no player exists.
     */
    public int getPlaybackState() {
        // 1 is the idle state
        return player == null ? 1 : player.getPlaybackState();
    }

    public Streams getStreams() {
        return streams;
    }

    public BitrateSelector getTrackSelectionHelper() {
        return trackSelectionHelper;
    }

    public DefaultTrackSelector getTrackSelector() {
        return trackSelector;
    }

    public boolean isPlayerReady() {
        return player != null;
    }

    public boolean isBuffering() {
        // 2 is the buffering state
        return player != null && player.getPlaybackState() == 2;
    }

    public boolean isPaused() {
        return stopped;
    }

    /**
     * Requires a dynamic current window and an unset duration. A dynamic window with a known
     * duration counts as not live.
     */
    public boolean isLiveStream() {
        // A live stream needs an unset duration, the -9223372036854775807L value, together with
        // the player's isCurrentWindowDynamic() check. Without a player this is always false.
        return isPlayerReady() && player.isCurrentWindowDynamic() && getDuration() == -9223372036854775807L;
    }

    public boolean isActive() {
        // ready, ended or buffering
        return player != null && (player.getPlaybackState() == 3 || player.getPlaybackState() == 4 || player.getPlaybackState() == 2);
    }

    public boolean isSecondaryPending() {
        return secondaryPending;
    }

    public boolean isPlaying() {
        // 3 is the ready state
        return player != null && player.getPlaybackState() == 3 && player.getPlayWhenReady();
    }

    public boolean isInBackground() {
        return inBackground;
    }

    /**
     * Stores clip bounds for applyMediaSource, then loads from offset 0.
     */
    public void load(final Context context, final Streams streams, final String sourceKey, final Object renderView, long clipFrom, long clipTo, boolean clipMedia, final PlayerEventHandler playbackCallbacks) {
        clipEnabled = clipMedia;
        clipStartSec = clipFrom;
        clipEndSec = clipTo;
        prepareNewSource(context, streams, sourceKey, renderView, 0, playbackCallbacks);
    }

    /**
     * A null render view only clears the surface; it neither starts a load nor sets `preparing`.
     * With the same URL and an existing player, the source is re-applied directly and seeked to
     * offset, and `preparing` is cleared here because onPrepared never runs. A new URL drops saved
     * track overrides and goes through ensurePlayer.
     */
    public void prepareNewSource(final Context context, final Streams streams, final String sourceKey, final Object renderView, long offset, final PlayerEventHandler playbackCallbacks) {

        startOffset = offset;

        released = false;

        if (renderView == null) {
            setSurface(null);
            return;
        }

        if (DebugFlags.debugMode)
            Log.d(tag, "isPlayerPreparing: " + preparing + ":" + streams.getPlayableURL());

        // A load already in progress wins; this call is dropped, not queued.
        if (preparing)
            return;

        preparing = true;

        initPlayback(context,
                renderView,
                offset,
                playbackCallbacks);

        prepared = true;
        if (this.streams != null && this.streams.getPlayableURL() != null && streams != null && streams.getPlayableURL() != null) {
            if (!this.streams.getPlayableURL().equalsIgnoreCase(streams.getPlayableURL())) {
                this.trackGroups = null;
                this.selectionOverride = null;

                this.streams = streams;
            } else {
                if (isPlayerReady()) {
                    trackSelector.setParameters(trackSelector.buildUponParameters().clearSelectionOverrides().build());
                    detachListeners();
                    setSurface(surface);
                    applyMediaSource(context);
                    player.seekTo(offset);

                    if (isPlayerReady()) {
                        preparing = false;
                        return;
                    }
                }
            }
        } else {
            this.streams = streams;
            prepared = true;
        }

        this.currentKey = sourceKey;

        ensurePlayer(context, isReady -> onPrepared(context, isReady));
    }

    /**
     * Pauses only while playing or buffering.
     */
    public void pause() {
        if (isPlaying() || isBuffering())
            setPlayWhenReady(false);
    }

    public void play() {
        if (!isPlaying())
            setPlayWhenReady(true);
    }

    /**
     * Uses the cached source for currentKey unless it is missing or a switch is pending. Because
     * the cache is cleared only when its size exceeds cacheLimit, a limit of 2 lets it reach 3
     * entries: the fourth insert first clears it back to 0, then holds 1. Any exception is caught
     * and only printed in debug mode.
     */
    public void applyMediaSource(final Context context) {
        try {
            if (streams == null || player == null)
                return;

            MediaSource mediaSource = currentKey == null ? null : mediaSourceCache.get(currentKey);

            if (mediaSource == null || switchPending) {
                switchPending = false;
                mediaSource = buildMediaSource(context, streams, streams.getExt());

                if (cacheLimit < 0)
                    cacheLimit = 0;

                if (mediaSourceCache.size() > cacheLimit)
                    mediaSourceCache.clear();

                if (cacheLimit > 0) {
                    mediaSourceCache.put(currentKey, mediaSource);
                }
            }

            // When clipping, the clip bounds in seconds are multiplied by 1000 before being handed
            // to ClippingMediaSource.
            if (clipEnabled)
                player.prepare(new ClippingMediaSource(mediaSource, clipStartSec * 1000, clipEndSec * 1000));
            else
                player.prepare(mediaSource, !isLive, !isLive);

            // Cleared so a later onPrepared does not prepare again unless prepareNewSource sets
            // it.
            prepared = false;
            if (selectionOverride != null) {
                trackSelector.setParameters(trackSelector.buildUponParameters().setSelectionOverride(rendererIndex, trackGroups, selectionOverride).build());
            }

            // A locked manager keeps the position the player reached. Otherwise it seeks to the
            // window default for an unset start, or to startOffset when the window is not dynamic.
            if (!isLocked()) {
                // start position not set
                if (startPosition == -9223372036854775807L) {
                    player.seekToDefaultPosition(windowIndex);
                } else if (!player.isCurrentWindowDynamic()) {
                    player.seekTo(windowIndex, startOffset);
                }
            }
        } catch (Exception e) {
            if (DebugFlags.debugMode)
                e.printStackTrace();
        }
    }

    /**
     * Ignored unless the player exists and is ready, buffering or ended.
     */
    public void seekTo(long position) {
        if (!isPlayerReady() || !isActive())
            return;

        if (player != null)
            player.seekTo(position);
    }

    public void seekToDefault() {
        if (!isPlayerReady() || !isActive())
            return;

        player.seekToDefaultPosition(windowIndex);
    }

    /**
     * Only stores the value in seekOnLive; player volume is not touched.
     */
    public void setMuted(boolean muted) {
        if (seekOnLive != muted) {
            seekOnLive = muted;
        }
    }

    /**
     * Changes the device's music stream volume, not the player's. The level is truncated, so 7.9
     * becomes 7, and flags 0 shows no system volume UI.
     */
    public void setVolume(float level) {
        if (level < 0)
            return;

        if (audioManager != null) {
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, (int) level, 0);
        }
    }

    public void setRetryLimitEnabled(boolean isRetryLimitEnabled) {
        retryLimitEnabled = isRetryLimitEnabled;
    }

    public void setStopped(boolean stopped) {
        this.stopped = stopped;
    }

    public void setFailOnStuckPlaylist(boolean failOnStuckPlaylist) {
        this.failOnStuckPlaylist = failOnStuckPlaylist;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public void setBackupPolling(boolean backupPolling) {
        this.backupPolling = backupPolling;
    }

    public void setSecondaryPending(boolean secondaryPending) {
        this.secondaryPending = secondaryPending;
    }

    public void setPlayWhenReady(boolean playing) {
        if (isPlayerReady() && player != null)
            player.setPlayWhenReady(playing);
    }

    /**
     * Pitch stays at 1. Without a player the call throws inside the try, but the speed is still
     * stored.
     */
    public void setPlaybackSpeed(float v) {
        try {
            playbackSpeed = v;
            PlaybackParameters playbackParameters = new PlaybackParameters(v, 1f);
            player.setPlaybackParameters(playbackParameters);
        } catch (Exception e) {
            if (DebugFlags.debugMode) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Without a player the value is kept in pendingVolume and applied when the player is built.
     */
    public void setPlayerVolume(float volume) {
        if (volume < 0)
            return;

        if (player != null) {
            player.setVolume(volume);
        } else {
            pendingVolume = volume;
        }
    }

    /**
     * Always stores the view. With a player, a non-null view is attached by type and scaling mode
     * 1 is set; a null view clears the player's surface.
     */
    public void setSurface(Object surface) {
        this.surface = surface;

        if (isPlayerReady() && this.surface != null) {
            Object renderView = this.surface;
            if (renderView instanceof TextureView) {
                player.setVideoTextureView((TextureView) renderView);
            } else if (renderView instanceof SurfaceView) {
                player.setVideoSurfaceView((SurfaceView) renderView);
            } else if (renderView instanceof Surface) {
                player.setVideoSurface((Surface) renderView);
            }

            player.setVideoScalingMode(1);
        } else if (isPlayerReady()) {
            player.clearVideoSurface();
        }
    }

    public void setInBackground(boolean inBackground) {
        this.inBackground = inBackground;
    }

    /**
     * Stops playback and detaches the listener and surfaces, but keeps the player instance so it
     * can be reused.
     */
    public void reset() {
        streams = null;
        preparing = false;

        preparing = false;

        if (player != null) {
            player.removeTextOutput(eventListener);
            player.removeListener((Player.EventListener) eventListener);
            player.clearVideoSurface();
            player.setVideoSurface(null);
            player.setVideoTextureView(null);
            player.setPlayWhenReady(false);
            player.stop();
        }
    }

    /**
     * Needs non-null streams. It does nothing when already on the secondary. switchPending makes
     * applyMediaSource build a new source instead of reusing the cached one. The null context is
     * only read for local progressive files.
     */
    public void switchToSecondary() {
        if (!streams.isPrimary())
            return;

        streams.switchToSecondary(true);
        switchPending = true;
        applyMediaSource(null);
    }


    /**
     * Mirror of switchToSecondary, going back to the primary.
     */
    public void switchToPrimary() {
        if (streams.isPrimary())
            return;

        streams.switchToSecondary(false);
        switchPending = true;
        applyMediaSource(null);
    }

    /**
     * Sets `released` first so errors during teardown are only reported. It then resets, releases
     * the player, drops references and stops the background thread.
     */
    public void release() {
        released = true;

        reset();

        if (player != null) {
            player.clearVideoSurface();
            player.release();
        }

        player = null;
        audioManager = null;
        trackSelector = null;
        surface = null;

        manageHandlerThread(false);
    }

    public long getBufferedPosition() {
        if (isPlayerReady()) {
            return player.getBufferedPosition();
        } else {
            return 0L;
        }
    }

    /**
     * Remembers the override so applyMediaSource re-applies it after each prepare. Returns -1 when
     * there is no selector or when a null override clears all overrides.
     */
    public int selectTrack(int rendererIndex, TrackGroupArray trackGroups, DefaultTrackSelector.SelectionOverride selectionOverride) {
        if (trackSelector == null)
            return -1;

        this.rendererIndex = rendererIndex;
        this.trackGroups = trackGroups;
        this.selectionOverride = selectionOverride;

        if (this.selectionOverride != null) {
            trackSelector.setParameters(trackSelector.buildUponParameters().setSelectionOverride(this.rendererIndex, this.trackGroups, this.selectionOverride).build());
            // The return value is the first index in the override's tracks array.
            return this.selectionOverride.tracks[0];
        } else {
            trackSelector.setParameters(trackSelector.buildUponParameters().clearSelectionOverrides().build());
            return -1;
        }
    }

    public int getNetworkType() {
        return SlikeUtils.getNetworkClass();
    }

    /**
     * A non-numeric or null format id yields 0. For example, "800000" gives 800000 and "v1" gives
     * 0.
     */
    public int getBitrate() {
        if (format == null)
            return 0;
        else {
            int bitrate = 0;
            try {
                // format.id is parsed as an integer, and non-numeric text yields 0.
                bitrate = Integer.valueOf(format.id);
            } catch (NumberFormatException ignored) {
            }
            return bitrate;
        }
    }

    /**
     * The first step gives a fraction from 0 to 1, which the second step overwrites with a
     * whole-number percent. For example, 7 of 15 gives 0.466 and then 46. If audioManager is null,
     * the second step throws and 0 is returned.
     */
    public float getVolumePercent() {
        float vol = 0;
        try {
            if (audioManager != null)
                vol = (float) audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) / audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);

            AudioManager audiomanager = (AudioManager) ConfigManager.getInstance().getContext().getSystemService(Context.AUDIO_SERVICE);
            vol = (int) (100f * audiomanager.getStreamVolume(AudioManager.STREAM_MUSIC) / (float) audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
        } catch (Exception ignored) {
        }
        return vol;
    }

    /**
     * Returns 0 when no player exists.
     */
    public long getDuration() {
        if (isPlayerReady()) {
            return player.getDuration();
        } else {
            return 0L;
        }
    }

    public float getPlaybackSpeedValue() {
        return playbackSpeed;
    }

    public float getPlayerVolume() {
        if (player != null && DebugFlags.debugMode)
            Log.d(tag, "getPlayerVolume: player.getVolume() " + player.getVolume());

        return player == null ? 0 : player.getVolume();
    }

    /**
     * Attached only to DASH and HLS sources. It records the bitrate of each downstream format
     * change and completed load, and only prints load errors in debug mode.
     */
    private MediaSourceEventListener mediaSourceEventListener = new MediaSourceEventListener() {
        @Override
        public void onLoadStarted(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {

        }

        public void onMediaPeriodCreated(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId) {

        }

        @Override
        public void onDownstreamFormatChanged(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId, MediaLoadData mediaLoadData) {
            if (mediaLoadData != null && mediaLoadData.trackFormat != null) {
                SlikeUtils.setCurrentBitrate(mediaLoadData.trackFormat.bitrate);
            }

        }

        @Override
        public void onLoadCompleted(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
            if (mediaLoadData != null && mediaLoadData.trackFormat != null) {
                SlikeUtils.setCurrentBitrate(mediaLoadData.trackFormat.bitrate);
            }
        }

        public void onMediaPeriodReleased(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId) {

        }

        @Override
        public void onLoadCanceled(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {

        }

        @Override
        public void onLoadError(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, IOException error, boolean wasCanceled) {
            if (DebugFlags.debugMode)
                error.printStackTrace();
        }

        public void onReadingStarted(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId) {

        }

        @Override
        public void onUpstreamDiscarded(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId, MediaLoadData mediaLoadData) {

        }
    };

    /**
     * The single listener for player, video and text events, which forwards them to
     * playerEventHandler. It also holds the retry counter and the one-time HLS segment length
     * check.
     */
    public final class PlayerEventListener implements Player.EventListener, com.google.android.exoplayer2.video.VideoListener, com.google.android.exoplayer2.text.TextOutput {
        /**
         * The -1 value means not yet measured. It stays -1 while no HLS segment is found, so the
         * check repeats on each timeline change.
         */
        int durationChecked = -1;
        /**
         * Counts unlimited retries for stuck playlists and 404s. It is reset only when it reaches
         * Integer.MAX_VALUE.
         */
        int retryCount = 0;


        /**
         * The manifest check runs before isLive and the live catch-up read the last window's
         * fields into the shared window.
         */
        @Override
        public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {
            checkManifestDuration(manifest);

            // The stream is treated as live when the timeline's last window has its isSeekable flag
            // cleared. An empty or null timeline counts as not live.
            isLive = timeline != null && (timeline.getWindowCount() > 0 && !timeline.getWindow(timeline.getWindowCount() - 1, window).isSeekable);

            if (playerEventHandler != null)
                playerEventHandler.onTimelineUpdated(timeline, manifest);

            // Seeking to the live default only happens while seekOnLive is set, playback is
            // running, and the window's default position is at most 60000. The gap to the current position must
            // also exceed the configured threshold.
            if (seekOnLive && isPlaying() && window.getDefaultPositionMs() <= 60000L) {
                // For example, a default position of 40000, a current position of 25000 and a
                // threshold of 10000 give a gap of 15000, which is more than 10000, so the player
                // seeks.
                if (window.getDefaultPositionMs() - player.getCurrentPosition() > ConfigManager.getInstance().getLiveSeekThreshold()) {
                    seekToDefault();
                }
            }
        }

        @Override
        public void onSurfaceSizeChanged(int width, int height) {
        }

        @Override
        public void onRenderedFirstFrame() {
            // After the first onRenderedFirstFrame() callback the offset is cleared, so later reapplies do not jump
            // back to the original start point.
            if (startOffset > 0) startOffset = 0;

            if (playerEventHandler != null)
                playerEventHandler.onFirstFrameShown();
        }

        @Override
        public void onTracksChanged(TrackGroupArray trackGroups, com.google.android.exoplayer2.trackselection.TrackSelectionArray trackSelections) {

            if (playerEventHandler != null)
                playerEventHandler.onTrackSelectionChanged(trackGroups, trackSelections);
        }

        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            if (playerEventHandler != null) {
                playerEventHandler.onPlaybackStateChanged(playWhenReady, playbackState);
            }
        }

        @Override
        public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

        }

        @Override
        public void onLoadingChanged(boolean isLoading) {
            if (playerEventHandler != null)
                playerEventHandler.onLoadingStateChanged(isLoading);
        }

        // Disables adaptive playback when the HLS segments are a second or shorter
        private void checkManifestDuration(Object manifest) {
            // Runs the measurement at most once per listener.
            if (durationChecked != -1)
                return;

            try {
                if (manifest instanceof HlsManifest) {
                    HlsManifest dmanifest = (HlsManifest) manifest;
                    HlsMediaPlaylist playlist = dmanifest.mediaPlaylist;
                    if (playlist != null && playlist.segments != null && !playlist.segments.isEmpty() && dmanifest.mediaPlaylist.segments.get(0).durationUs > 0) {
                        // The first entry's c is divided by 1,000,000 with integer truncation; for
                        // example 6,000,000 gives 6, while 1,900,000 gives 1.
                        int segmentDurationSec = (int) (dmanifest.mediaPlaylist.segments.get(0).durationUs / 1000000);
                        durationChecked = segmentDurationSec;
                        // A segment under 2 s qualifies; 900000 µs truncates to 0. Adaptive
                        // playback is then switched off for sources built later, and the config is
                        // set to adaptive mode 3.
                        if (durationChecked <= 1) {
                            allowAdaptive = false;
                            ConfigManager.getInstance().setAdaptiveMode(3);
                        }
                    }
                }
            } catch (Exception e) {
                if (DebugFlags.debugMode)
                    e.printStackTrace();
                // Any failure while reading the manifest also turns adaptive playback off.
                allowAdaptive = false;
            }
        }

        @Override
        public void onPlayerError(ExoPlaybackException error) {
            // After release or without a player, no recovery is tried: the cached source is
            // dropped and the error is reported.
            if (released || player == null) {
                if (currentKey != null)
                    mediaSourceCache.remove(currentKey);

                if (playerEventHandler != null)
                    playerEventHandler.onPlaybackError(error);
                return;
            }


            boolean sendCallback = false;

            switch (error.type) {
                case ExoPlaybackException.TYPE_UNEXPECTED:
                    if (DebugFlags.debugMode)
                        Log.e(tag, "TYPE_UNEXPECTED: " + error.getUnexpectedException().getMessage());

                    sendCallback = true;
                    break;

                case ExoPlaybackException.TYPE_RENDERER:
                    if (DebugFlags.debugMode)
                        Log.e(tag, "TYPE_RENDERER: " + error.getRendererException().getMessage());
                    sendCallback = true;
                    break;

                case ExoPlaybackException.TYPE_SOURCE:
                    if (DebugFlags.debugMode)
                        Log.e(tag, "TYPE_SOURCE: " + error.getSourceException().toString());

                    // A source error with no cause is neither retried nor reported.
                    if (error.getCause() != null) {
                        if (error.getCause() instanceof BehindLiveWindowException) {
                            // Retries with applyMediaSource(null); switchPending is not set, so
                            // the cached source for currentKey is prepared again.
                            applyMediaSource(null);
                        } else if (error.getCause() instanceof HlsPlaylistTracker.PlaylistStuckException) {
                            // With the retry limit on, failOnStuckPlaylist picks between retrying
                            // and reporting. With it off, the error is retried and counted until
                            // the counter hits Integer.MAX_VALUE, then the counter resets and the
                            // error is reported.
                            if (retryLimitEnabled) {
                                if (!failOnStuckPlaylist) {
                                    applyMediaSource(null);
                                } else {
                                    sendCallback = true;
                                }
                            } else if (retryCount < Integer.MAX_VALUE) {
                                retryCount++;
                                applyMediaSource(null);
                            } else {
                                retryCount = 0;
                                sendCallback = true;
                            }
                        } else if (error.getCause() instanceof HlsPlaylistTracker.PlaylistResetException) {
                            applyMediaSource(null);
                        } else if (error.getCause() instanceof HttpDataSource.HttpDataSourceException && error.getMessage() != null && error.getMessage().contains("unexpected end")) {
                            applyMediaSource(null);
                        } else if (error.getCause() instanceof HttpDataSource.HttpDataSourceException && error.getMessage() != null && error.getMessage().contains("Response code: 404")) {
                            if (retryLimitEnabled) {
                                if (!failOnStuckPlaylist) {
                                    applyMediaSource(null);
                                } else {
                                    sendCallback = true;
                                }
                            } else if (retryCount < Integer.MAX_VALUE) {
                                retryCount++;
                                applyMediaSource(null);
                            } else {
                                retryCount = 0;
                                sendCallback = true;
                            }
                        } else if (error.getCause() instanceof IllegalStateException) {
                            applyMediaSource(null);
                        } else if (error.getCause() instanceof SampleQueueMappingException) {
                            // Clears the whole cache so the rebuilt source picks up allowAdaptive
                            // being false.
                            allowAdaptive = false;
                            if (mediaSourceCache != null)
                                mediaSourceCache.clear();
                            applyMediaSource(null);
                        } else {
                            sendCallback = true;
                        }
                    }

                    break;
            }

            // The failing key's source is dropped from the cache first, so the next load builds a
            // fresh one. Error types outside the three cases above never set this.
            if (sendCallback) {
                if (currentKey != null)
                    mediaSourceCache.remove(currentKey);

                if (playerEventHandler != null)
                    playerEventHandler.onPlaybackError(error);
            }
        }


        @Override
        public void onRepeatModeChanged(int repeatMode) {

        }

        /**
         * Cues are handed to the main looper instead of being delivered inside the player
         * callback. Nothing is posted when there is no handler or event handler.
         */
        @Override
        public void onCues(List<com.google.android.exoplayer2.text.Cue> cues) {

            if (playerEventHandler == null || mainHandler == null) return;

            mainHandler.post(() -> dispatchCues(cues));
        }

        private void dispatchCues(List<com.google.android.exoplayer2.text.Cue> cues) {

            playerEventHandler.onSubtitlesChanged(cues);
        }

        @Override
        public void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
            if (playerEventHandler != null) {
                playerEventHandler.onVideoSizeChanged(width, height, unappliedRotationDegrees, pixelWidthHeightRatio);
            }
        }

        /**
         * Every position discontinuity, whatever its reason, is reported as a jump.
         */
        @Override
        public void onPositionDiscontinuity(int reason) {
            if (playerEventHandler != null)
                playerEventHandler.onPositionJumped();

        }
    }
}
