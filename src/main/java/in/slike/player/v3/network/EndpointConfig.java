/*
 * Builds ExoPlayer media sources from a stream's metadata and creates the player that plays them,
 * using static state shared across calls. buildMediaSource looks up the stream, checks its URL and
 * playback rules, then picks a DASH, HLS or progressive source by content type. loadMediaSource
 * wraps that call and keeps each successful source in a bounded, id-keyed list that
 * findMediaSource searches. Network reads go through one lazily built shared data source factory,
 * which is an OkHttp factory using the client from initHttpClient or a default factory. The shared
 * factories and the player use the bandwidth meter from getProxy. createPlayer tunes track
 * selection, buffering and repeat mode, and releasePlayer frees the last player it made.
 */
package in.slike.player.v3.network;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.URLUtil;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.LoadControl;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.RenderersFactory;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.analytics.AnalyticsCollector;
import com.google.android.exoplayer2.ext.ima.ImaAdsLoader;
import com.google.android.exoplayer2.ext.okhttp.OkHttpDataSourceFactory;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelector;
import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultAllocator;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.cache.CacheDataSourceFactory;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.Clock;
import com.google.android.exoplayer2.util.PriorityTaskManager;
import com.google.android.exoplayer2.util.Util;

import in.slike.player.v3.SlikePlayer3;
import in.slike.player.slikeplayer.exoplayer.crypto.DecryptingDataSourceFactory;
import in.slike.player.v3.playlist.PlaylistBuilder;
import in.slike.player.v3.playlist.PlaylistDataSourceFactory;
import in.slike.player.v3.h.SourceHolder;
import in.slike.player.v3core.AdsStatus;
import in.slike.player.v3core.DebugFlags;
import in.slike.player.v3core.Status;
import in.slike.player.v3core.Stream;
import in.slike.player.v3core.StreamUnit;
import in.slike.player.v3core.configs.AdPlaybackConfig;
import in.slike.player.v3core.configs.MediaConfig;
import in.slike.player.v3core.db.DbHelper;
import in.slike.player.v3core.enums.BitrateModes;
import in.slike.player.v3core.enums.MediaPlaybackRules;
import in.slike.player.v3core.enums.VideoSourceType;
import in.slike.player.v3core.utils.NetworkManager;
import in.slike.player.v3core.utils.Pair;
import in.slike.player.v3core.utils.SAException;
import in.slike.player.v3core.utils.SlikeUtils;

import java.io.File;
import java.util.ArrayList;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Has only static members and a private constructor, so all state below is process-wide rather
 * than per instance.
 */
public final class EndpointConfig {
    /**
     * Parallel lists: the id at each index names the source at the same index, in insertion order,
     * so the oldest entry sits at index 0. addMediaSource and clearMediaSources change both
     * together to keep them paired.
     */
    private static ArrayList<MediaSource> mediaSources = new ArrayList<>();
    private static ArrayList<String> mediaSourceIds = new ArrayList<>();
    /**
     * Id of the stream most recently accepted by buildMediaSource; it is set only after the
     * playback rules pass.
     */
    private static String streamId;
    /**
     * Capacity of the source lists; a value of zero or less turns the cap off.
     */
    private static int maxMediaSources = 20;
    private static SimpleExoPlayer player;
    /**
     * Shared by the OkHttp and default factory getters; whichever of them runs first decides the
     * factory type both return.
     */
    private static DataSource.Factory dataSourceFactory;
    private static DataSource.Factory cacheDataSourceFactory;
    private static Status status = new Status();
    private static AdsStatus adsStatus = new AdsStatus();
    /**
     * Lazily built by getProxy and shared by the data source factories and the player as their
     * bandwidth meter.
     */
    private static DefaultBandwidthMeter proxy;
    private static ImaAdsLoader adsLoader;
    /**
     * Built once by initHttpClient; the OkHttp data source factories load through it.
     */
    private static OkHttpClient httpClient;
    private static Cache httpCache;


    private EndpointConfig() {

    }


    /**
     * Null sources and empty ids are ignored. Eviction runs before the duplicate check, so
     * re-adding a known id at capacity still drops index 0 and then adds nothing. A duplicate id
     * never replaces the source already stored.
     */
    private synchronized static void addMediaSource(String sourceId, MediaSource source) {
        if (source == null || TextUtils.isEmpty(sourceId)) return;

        // With the cap at 20 and 20 entries held, entry 0 is dropped and the new source becomes
        // entry 19.
        if (maxMediaSources > 0 && mediaSources.size() >= maxMediaSources) {
            mediaSourceIds.remove(0);
            mediaSources.remove(0);
        }

        MediaSource exists = findMediaSource(sourceId);
        if (exists == null) {
            mediaSourceIds.add(sourceId);
            mediaSources.add(source);
        }
    }


    @Override
    protected void finalize() throws Throwable {
        super.finalize();
    }


    /**
     * Built once and reused, so context and supportProxy matter only on the first call. It reads
     * through the cache from CacheProvider and loads misses over OkHttp with the shared
     * httpClient.
     */
    private synchronized static DataSource.Factory getCachedDataSourceFactory(Context context, boolean supportProxy) {
        if (cacheDataSourceFactory == null) {
            cacheDataSourceFactory = new CacheDataSourceFactory(CacheProvider.getCache(context),
                    new OkHttpDataSourceFactory(httpClient,
                            Util.getUserAgent(context, SlikeUtils.getAppName(context)),
                            supportProxy ? getProxy(context) : null));
        }
        return cacheDataSourceFactory;
    }

    /**
     * Returns the shared dataSourceFactory and creates an OkHttp one only if none exists yet; if
     * getDefaultDataSourceFactory ran first, its default factory comes back instead. The proxy
     * meter is attached as transfer listener when supportProxy is true.
     */
    private synchronized static DataSource.Factory getOkHttpDataSourceFactory(Context context, boolean supportProxy) {
        if (dataSourceFactory == null) {
            dataSourceFactory = new OkHttpDataSourceFactory(httpClient,
                    Util.getUserAgent(context, SlikeUtils.getAppName(context)),
                    supportProxy ? getProxy(context) : null);
        }

        return dataSourceFactory;
    }

    /**
     * Follows the same lazy rule on the same field as the OkHttp getter, so the first of the two
     * to run fixes the factory both return.
     */
    private synchronized static DataSource.Factory getDefaultDataSourceFactory(Context context, boolean supportProxy) {
        if (dataSourceFactory == null) {
            // Produces DataSource instances through which media data is loaded.
            dataSourceFactory = new DefaultDataSourceFactory(context, Util.getUserAgent(context, SlikeUtils.getAppName(context)),
                    supportProxy ? getProxy(context) : null);
        }
        return dataSourceFactory;
    }

    @SuppressLint("RestrictedApi")
    public static Pair<MediaSource, SAException> createDummySource(MediaConfig config) {
        MediaSource source = null;

        DataSource.Factory factory = getDataSourceFactory(SlikeUtils.getAppContext());

        Uri randomUri = Uri.parse("file://dummy.example/abcxyzlmn001" + Math.random() + ".mp4");

        source = new ProgressiveMediaSource.Factory(factory)
            .setTag(config.getId())
            .setLoadErrorHandlingPolicy(new HlsLoadErrorPolicy())
            .createMediaSource(randomUri);

        return Pair.create(source, null);
    }

    @SuppressLint("RestrictedApi")
    public static Pair<MediaSource, SAException> buildMediaSource(Context context, MediaConfig config, String fileFormat, boolean allowChunkLessPreparation,
                                                         boolean allowVariants) {
        // Throws at once if an ads loader is held, before any checks run.
        ensureNoAdsLoader();
        if (config == null)
            return Pair.create(null, new SAException("Media config not found", 403));

        Stream stream;
        stream = DebugFlags.getInstance().getStreamById(config.getId());
        if (stream == null)
            return Pair.create(null, new SAException("Media metadata not found", 405));

        StreamUnit content = stream.getVideo(config);

        if (content == null)
            return Pair.create(null, new SAException("Media url not found ", 406));

        //allow valid url only
        if (!URLUtil.isValidUrl(content.getURL())) {
            return Pair.create(null, new SAException("Invalid URL found", 407));
        }

        //proceed to work on media
        AdPlaybackConfig ad = new AdPlaybackConfig();
        // A fresh AdPlaybackConfig resolves the rules for this config; any result other than no
        // blocking is returned as a 501 that carries the rule and uses its name as the message.
        MediaPlaybackRules rules = ad.resolveRules(config, true, SlikePlayer3.getListener());
        if (rules != MediaPlaybackRules.RULES_NO_BLOCKING)
            return Pair.create(null, new SAException(rules.name(), 501, rules));

        streamId = stream.getId();

        boolean isLocalFile = false;
        Uri uri = null;
        String key = "";
        String iv = "";

        String tempSource = content.getURL();

        if (tempSource.startsWith("content://") || tempSource.startsWith("file://")) {
            isLocalFile = true;
            //parse key and iv
            if (tempSource.indexOf("&key=") != -1) {
                String[] keyData = tempSource.split("&key=");
                if (keyData.length == 2) {
                    key = keyData[1];
                    uri = Uri.parse(keyData[0]);

                    // the key part may also carry an iv after ':'
                    if (key.contains(":")) {
                        String[] keyData2 = key.split(":");
                        if (keyData2.length == 2) {
                            key = keyData2[0];
                            iv = keyData2[1];
                            uri = Uri.parse(keyData[0]);
                        }
                    }
                }
            }
        }

        // Remote URLs, and local ones without a usable key part, are parsed whole.
        if (uri == null)
            uri = Uri.parse(tempSource);

        int type;
        // Util.inferContentType maps a file name to C.TYPE_DASH (0), TYPE_SS (1), TYPE_HLS (2) or
        // TYPE_OTHER. For example, "mp4" becomes ".mp4" and falls to TYPE_OTHER.
        if (TextUtils.isEmpty(fileFormat)) {
            type = Util.inferContentType(uri.getLastPathSegment());
        } else {
            type = Util.inferContentType("." + fileFormat); //external format is , type .m3u8 , .mpd etc
        }

        MediaSource source = null;
        switch (type) {
            case 0: // DASH
            case 1: { // SmoothStreaming is built with the DASH source as well

                // With false, setLivePresentationDelayMs keeps any delay the manifest gives, and
                // 30000 ms applies only when the manifest gives none.
                source = new DashMediaSource.Factory(getDataSourceFactory(context))
                        .setTag(stream.getId())
                        .setLivePresentationDelayMs(30000, false)
                        .setLoadErrorHandlingPolicy(new HlsLoadErrorPolicy())
                        .createMediaSource(uri);

                break;

            } //dash

            case 2: { // HLS
                // Parser settings: variants as the caller allows, the URL host as playlist source,
                // and independent segments only for SHLS source types.
                HlsPlaylistParserFactory fac = new HlsPlaylistParserFactory();
                fac.setAllowVariants(allowVariants);
                fac.setPlaylistSource(uri.getHost());
                fac.setIndependentSegmentsOnly(content.getSourceType() == VideoSourceType.VIDEO_SOURCE_SHLS);

                DataSource.Factory factory1 = null;


                PlaylistDataSourceFactory ds = null;
                PlaylistBuilder plBuilder = null;
                // When the stream carries HS data, its JSON and the manifest URL build a
                // PlaylistBuilder whose factory wraps the shared one. Malformed JSON leaves
                // factory1 null, and the plain shared factory is used.
                if (stream.hasHS()) {
                    try {
                        JSONObject obj = new JSONObject(stream.getHs());
                        Uri manifestUrl = uri;
                        plBuilder = new PlaylistBuilder(obj, manifestUrl);
                        ds = new PlaylistDataSourceFactory(plBuilder, getDataSourceFactory(context));

                        factory1 = ds;

                    } catch (JSONException ignored) {
                        // falls back to the plain data source factory below
                    }
                }

                if (factory1 == null)
                    factory1 = getDataSourceFactory(context);


                source = new HlsMediaSource.Builder(factory1)
                        .setTag(stream.getId())
                        .setAllowChunklessPreparation(allowChunkLessPreparation)
                        .setLoadErrorHandlingPolicy(new HlsLoadErrorPolicy())
                        .setPlaylistParserFactory(fac)
                        .createMediaSource(uri);

                break;
            } // hls

            case C.TYPE_OTHER: { // other (3 before ExoPlayer 2.13 added RTSP)

                // Local files without a key use a default factory of their own, so file and
                // content URIs open even when the shared factory is an OkHttp one.
                if (isLocalFile) {
                    if (key.isEmpty()) {
                        DataSource.Factory factore = new DefaultDataSourceFactory(context, Util.getUserAgent(context, SlikeUtils.getAppName(context)),
                                getProxy(context));
                        source = new ProgressiveMediaSource.Factory(factore).setTag(stream.getId()).setLoadErrorHandlingPolicy(new HlsLoadErrorPolicy()).createMediaSource(uri);
                    } else {
                        // Keyed local files are read through DecryptingDataSourceFactory with the
                        // parsed key and iv, and no bandwidth meter is attached to it.
                        DecryptingDataSourceFactory enc = new DecryptingDataSourceFactory(context, key, iv);
                        source = new ProgressiveMediaSource.Factory(enc).setTag(stream.getId()).setLoadErrorHandlingPolicy(new HlsLoadErrorPolicy()).createMediaSource(uri);
                    }

                } else {

                    // Unless caching is disabled, remote progressive URLs go through
                    // DbHelper.resolveUrl. With useCachedDataSource set, they return at once
                    // through the cached factory instead of the shared one.
                    String finalUrlStr = uri.toString();

                    if (!NetworkManager.getInstance().isCacheDisabled()) {
                        finalUrlStr = DbHelper.getInstance(context).resolveUrl(context, finalUrlStr, false);

                        if (DebugFlags.getInstance().getCoreConfigs().useCachedDataSource) {
                            return Pair.create(new ProgressiveMediaSource.Factory(getCachedDataSourceFactory(context, true))
                                .setTag(stream.getId())
                                .setLoadErrorHandlingPolicy(new HlsLoadErrorPolicy())
                                .createMediaSource(Uri.parse(DbHelper.getInstance(context).resolveUrl(context, finalUrlStr, false))), null);
                        }
                    }

                    source = new ProgressiveMediaSource.Factory(getDataSourceFactory(context))
                        .setTag(stream.getId())
                        .setLoadErrorHandlingPolicy(new HlsLoadErrorPolicy())
                        .createMediaSource(Uri.parse(finalUrlStr));
                }
            } //other

        } // type switch

        // Types other than DASH, SS, HLS and other (e.g. RTSP) reach here with a null source and
        // produce the 500 error.
        if (source != null) {
            return Pair.create(source, null);
        } else {
            return Pair.create(null, new SAException ("Unable to create media source", 500));
        }
    }

    /**
     * Builds with no file format, so the type comes from the URL, and with variants allowed;
     * shouldForceAvc is passed as allowChunkLessPreparation. A null context falls back to the app
     * context. Only successful sources are stored, keyed by config id, for findMediaSource.
     */
    public static Pair<MediaSource, SAException> loadMediaSource(Context context, MediaConfig config, boolean shouldForceAvc) {
        if (context == null)
            context = SlikeUtils.getAppContext();

        @SuppressLint("RestrictedApi")
        Pair<MediaSource, SAException> exResult = buildMediaSource(context, config, null, shouldForceAvc, true);

        if (exResult.first != null)
            addMediaSource(config.getId(), exResult.first);

        return exResult;
    }

    /**
     * Releases only the player from the latest createPlayer call, then clears the field so a
     * second call does nothing.
     */
    public static void releasePlayer() {
        if (player != null) {
            player.release();
            player = null;
        }
    }

    /**
     * Empties both lists together so their indexes stay paired.
     */
    public synchronized static void clearMediaSources() {
        if (mediaSources != null)
            mediaSources.clear();

        if (mediaSourceIds != null)
            mediaSourceIds.clear();
    }

    /**
     * Runs once, so a later call returns at once even if the cache setting has since changed. With
     * caching on, responses are cached in a private app directory (mode 0) up to 104,857,600
     * bytes.
     */
    public static void initHttpClient(Context context) {
        if (httpClient != null) return;

        if (!NetworkManager.getInstance().isCacheDisabled()) {
            if (context == null) context = SlikeUtils.getAppContext();
            File cacheDir = context.getDir("slikeokcachex", 0);
            httpCache = new Cache(cacheDir, 100L * 1024 * 1024);//100mb
            httpClient = new OkHttpClient.Builder().cache(httpCache).build();
        } else {
            httpClient = new OkHttpClient.Builder().build();

        }
    }

    /**
     * Both branches ask for the proxy meter. Because the field is shared, the factory type follows
     * the first call that filled it, not the flag at this call.
     */
    public static DataSource.Factory getDataSourceFactory(Context context) {
        if (DebugFlags.getInstance().getCoreConfigs().useOkHttp) {
            return getOkHttpDataSourceFactory(context, true);
        } else {
            return getDefaultDataSourceFactory(context, true);
        }
    }
    /**
     * A single meter with an initial estimate for country code IN, timed by a ThrottledLoadSource
     * clock; the context is used only on the first call.
     */
    public synchronized static DefaultBandwidthMeter getProxy(Context context) {

        if (proxy == null) {
            ThrottledLoadSource source = new ThrottledLoadSource();
            proxy = new DefaultBandwidthMeter.Builder(context)
                .setInitialBitrateEstimate("IN")
                .setClock(source)
                .build();
        }

        return proxy;
    }


    /**
     * Linear search that matches ids case-insensitively. index tracks the position in
     * mediaSourceIds, so the source at the same index in mediaSources is returned. Returns the
     * first match, or null when the list is empty or no id matches.
     */
    public synchronized static MediaSource findMediaSource(String sourceId) {

        if (mediaSourceIds.isEmpty())
            return null;

        int index = -1;
        for (String id : mediaSourceIds) {
            ++index;
            if (id.equalsIgnoreCase(sourceId)) {
                return mediaSources.get(index);
            }
        }

        return null;

    }

    /**
     * Builds a new player, stores it in the static player field for releasePlayer, and returns it
     * with a SourceHolder over the track selector and the adaptive factory.
     */
    public static Pair<SimpleExoPlayer, SourceHolder> createPlayer(Context context, Looper looper) {

        // This clock times adaptive track selection and analytics; the player itself keeps the
        // builder's default clock.
        ThrottledLoadSource source = new ThrottledLoadSource();
        boolean isWifi = SlikeUtils.isWifiConnected(context);
        boolean isSlowNetwork = SlikeUtils.isSlowNetwork(context);

        // Extension renderer mode 2 is EXTENSION_RENDERER_MODE_PREFER, so extension decoders are
        // tried before platform ones. Video joining may take up to 5000 ms.
        RenderersFactory where = new DefaultRenderersFactory(context)
                .setAllowedVideoJoiningTimeMs(5000)
                .setExtensionRendererMode(2);

        // Adaptive switching needs 20 s buffered before moving up, allows 10 s before moving down,
        // and keeps 10 s after a discard. It uses a 0.5 bandwidth fraction and a 0.5 buffered
        // fraction, and is timed by the ThrottledLoadSource clock.
        AdaptiveTrackSelection.Factory factory = new AdaptiveTrackSelection.Factory(20_000, 10_000, 10_000, .5f, .5f, source);
        DefaultTrackSelector trackSelector =  new DefaultTrackSelector(factory);

        // Registers a task at priority 0 with the manager the player is given below.
        PriorityTaskManager priorityTaskManager = new PriorityTaskManager();
        priorityTaskManager.add(0);



        // Buffers 15 s minimum and 50 s maximum, starts playback at 2.5 s and resumes after a
        // rebuffer at 5 s. It keeps no back buffer and trims the allocator of 64 KiB segments on
        // reset. Time thresholds take priority over the 8000-byte target.
        LoadControl loadControl = new DefaultLoadControl.Builder()
            .setAllocator(new DefaultAllocator(true, 65536))
            .setBackBuffer(0, false)
            .setBufferDurationsMs(15000,
                    50000,
                    2500,
                    5000)
            .setPrioritizeTimeOverSizeThresholds(true)
            .setTargetBufferBytes(8000)
            .createDefaultLoadControl();



        DefaultTrackSelector.ParametersBuilder parameters = trackSelector.getParameters().buildUpon();

        AdPlaybackConfig cfg = new AdPlaybackConfig();

        // A slow network forces the lowest bitrate; otherwise a non-Wi-Fi connection caps video at
        // 18 fps.
        if (isSlowNetwork) {
            parameters.setForceLowestBitrate(true);
        } else {
            if (!isWifi) {
                parameters.setExceedRendererCapabilitiesIfNecessary(false);
                parameters.setMaxVideoFrameRate(18);
            }
        }

        // The bitrate cap follows the mode: AUTO 800,000 bps, HIGH none, MEDIUM 720,000 bps, and
        // any other mode 450,000 bps, so AUTO allows more than MEDIUM.
        if (cfg.getBitrateMode() == BitrateModes.AUTO) {
            parameters.setMaxVideoBitrate(800_000);
        } else if (cfg.getBitrateMode() == BitrateModes.HIGH) {
            parameters.setMaxVideoBitrate(Integer.MAX_VALUE);
        } else if (cfg.getBitrateMode() == BitrateModes.MEDIUM) {
            parameters.setMaxVideoBitrate(720_000);
        } else {
            parameters.setMaxVideoBitrate(450_000);
        }

        // These settings apply on every network type, after the branches above.
        parameters.setExceedRendererCapabilitiesIfNecessary(true);
        // The viewport follows the physical display size and may switch with orientation.
        parameters.setViewportSizeToPhysicalDisplaySize(context, true);
        parameters.setAllowVideoMixedMimeTypeAdaptiveness(true);
        parameters.setExceedVideoConstraintsIfNecessary(true);
        parameters.setAllowVideoNonSeamlessAdaptiveness(false);
        parameters.setPreferredAudioLanguage("en");

        trackSelector.setParameters(parameters.build());


        ensureNoAdsLoader();

        // The builder receives the meter shared with the data source factories, so both feed the
        // same bandwidth estimate.
        PlayerBuilder builder = new PlayerBuilder (context, where);
        builder.setBandwidthMeter(getProxy(context));
        builder.setTrackSelector(trackSelector);
        builder.setLoadControl(loadControl);
        // The player runs on the main looper.
        builder.setLooper(Looper.getMainLooper());
        builder.setUseLazyPreparation(true);
        builder.setAnalyticsCollector(new AnalyticsCollector(source));

        player = builder.build2();
        player.setPriorityTaskManager(priorityTaskManager);
        player.setHandleAudioBecomingNoisy(true);
        player.setPlayWhenReady(DebugFlags.getInstance().getCoreConfigs().playWhenReady);
        // Speed comes from the core configs; pitch stays at 1.
        PlaybackParameters params = new PlaybackParameters(DebugFlags.getInstance().getCoreConfigs().getPlaybackSpeed(), 1f);
        player.setPlaybackParameters(params);

        final boolean autoplay = DebugFlags.getInstance().getCoreConfigs().autoPlay;
        final boolean repeat = DebugFlags.getInstance().getCoreConfigs().repeat;

        // Repeat mode 1 is REPEAT_MODE_ONE, 2 is REPEAT_MODE_ALL and 0 is REPEAT_MODE_OFF. repeat
        // wins over autoplay, so with both set the current item loops.
        if (repeat) {
            player.setRepeatMode(1);
        } else {
            if (autoplay) player.setRepeatMode(2);
            else player.setRepeatMode(0);

        }

        return Pair.create(player, new SourceHolder(trackSelector, factory));

    }

    /**
     * throw null raises a NullPointerException, so any call made while an ads loader is held stops
     * the caller.
     */
    public static void ensureNoAdsLoader() {
        if (adsLoader != null) throw null;
    }

    /**
     * Single-use builder that holds the settings passed to SimpleExoPlayer.Builder. Each setter
     * and build2 check the built flag, so any call after build2 throws IllegalStateException.
     * clock has no setter and keeps the value the constructor gave it.
     */
    private static final class PlayerBuilder {
        private final Context context;
        private final RenderersFactory renderersFactory;

        private LoadControl loadControl;
        private TrackSelector trackSelector;
        private BandwidthMeter bandwidthMeter;
        private Looper looper;
        private AnalyticsCollector analyticsCollector;
        private boolean useLazyPreparation;
        private Clock clock;
        private boolean built;

        /**
         * Defaults: a new track selector and load control, the library's singleton bandwidth
         * meter, the current or main looper, an analytics collector on Clock.DEFAULT, lazy
         * preparation, and Clock.DEFAULT.
         */
        public PlayerBuilder(Context context, RenderersFactory renderersFactory){
            this(context, renderersFactory,
                    new DefaultTrackSelector(context),
                    new DefaultLoadControl(),
                    DefaultBandwidthMeter.getSingletonInstance(context),
                    Util.getCurrentOrMainLooper(),
                    new AnalyticsCollector(Clock.DEFAULT),
                    true,
                    Clock.DEFAULT
            );
        }

        public SimpleExoPlayer build2() {
            Assertions.checkState(!built);
            built = true;
            return new SimpleExoPlayer.Builder(
                    context,
                    renderersFactory)
                    .setTrackSelector(trackSelector)
                    .setLoadControl(loadControl)
                    .setBandwidthMeter(bandwidthMeter)
                    .setLooper(looper)
                    .setAnalyticsCollector(analyticsCollector)
                    .setUseLazyPreparation(useLazyPreparation)
                    .setClock(clock).build();
        }

        public PlayerBuilder setAnalyticsCollector(AnalyticsCollector analyticsCollector) {
            Assertions.checkState(!built);
            this.analyticsCollector = analyticsCollector;
            return this;
        }

        public PlayerBuilder setBandwidthMeter(BandwidthMeter bandwidthMeter) {
            Assertions.checkState(!built);
            this.bandwidthMeter = bandwidthMeter;
            return this;
        }

        public PlayerBuilder setLoadControl(LoadControl loadControl) {
            Assertions.checkState(!built);
            this.loadControl = loadControl;
            return this;
        }

        public PlayerBuilder setLooper(Looper looper) {
            Assertions.checkState(!built);
            this.looper = looper;
            return this;
        }

        public PlayerBuilder setTrackSelector(TrackSelector trackSelector) {
            Assertions.checkState(!built);
            this.trackSelector = trackSelector;
            return this;
        }

        public PlayerBuilder setUseLazyPreparation(boolean useLazyPreparation) {
            Assertions.checkState(!built);
            this.useLazyPreparation = useLazyPreparation;
            return this;
        }

        public PlayerBuilder(
                Context context,
                RenderersFactory renderersFactory,
                TrackSelector trackSelector,
                LoadControl loadControl,
                BandwidthMeter bandwidthMeter,
                Looper looper,
                AnalyticsCollector analyticsCollector,
                boolean useLazyPreparation,
                Clock clock) {
            this.context = context;
            this.renderersFactory = renderersFactory;
            this.trackSelector = trackSelector;
            this.loadControl = loadControl;
            this.bandwidthMeter = bandwidthMeter;
            this.looper = looper;
            this.analyticsCollector = analyticsCollector;
            this.useLazyPreparation = useLazyPreparation;
            this.clock = clock;
        }
    }

}
