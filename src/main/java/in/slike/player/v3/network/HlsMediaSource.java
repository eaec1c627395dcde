package in.slike.player.v3.network;

import android.net.Uri;

import com.google.android.exoplayer2.d0;
import com.google.android.exoplayer2.offline.StreamKey;
import com.google.android.exoplayer2.source.a0;
import com.google.android.exoplayer2.source.c0;
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylistTracker;
import com.google.android.exoplayer2.source.k0;
import com.google.android.exoplayer2.source.o;
import com.google.android.exoplayer2.source.s;
import com.google.android.exoplayer2.upstream.b0;
import com.google.android.exoplayer2.upstream.u;
import com.google.android.exoplayer2.upstream.w;
import com.google.android.exoplayer2.v;

import java.util.List;

/** A HLS media source. */
public final class HlsMediaSource extends o implements HlsPlaylistTracker.c_2 {

  static {
      // Runs once, when the class is first loaded, before any instance or builder exists.
      d0.a("goog.exo.hls");
  }

    /**
     * Number of segments back from the end where live playback starts by default when no offset is
     * given; only read in d().
     */
    private int liveEdgeSegmentCount = 3;

  /**
   * Builder for {@link HlsMediaSource}.
   */
  public static final class Builder {

    private final com.google.android.exoplayer2.source.hls.h_2 dataSourceFactory;

    private com.google.android.exoplayer2.source.hls.i extractorFactory;
    private w loadErrorHandlingPolicy;
    private com.google.android.exoplayer2.source.hls.playlist.i playlistParserFactory;
    private HlsPlaylistTracker.a_2 playlistTrackerFactory;
    private com.google.android.exoplayer2.drm.k<?> drmSessionManager;
    private s eventDispatcher;
    private List<StreamKey> streamKeys;
    private int timestampAdjusterTimeoutMs;
    private boolean allowChunklessPreparation;
    private boolean useSessionKeys;
    private Object tag;
    /**
     * Set by a(Uri); every setter passes !created to a check first, so configuration is only meant
     * to change before the first source is built.
     */
    private boolean created;

    /**
     * Creates a new builder for {@link HlsMediaSource}.
     *
     * @param dataSourceFactory A data source factory that will be wrapped into an HLS data source
     *     factory for manifests, playlists and media data.
     */
    public Builder(com.google.android.exoplayer2.upstream.l.a_2 dataSourceFactory) {
      this(new com.google.android.exoplayer2.source.hls.e_2(dataSourceFactory));
    }

    /**
     * Creates a new builder for {@link HlsMediaSource}.
     *
     * @param hlsDataSourceFactory A factory for the data sources of manifests, playlists and media data.
     */
    public Builder(com.google.android.exoplayer2.source.hls.h_2 hlsDataSourceFactory) {
      dataSourceFactory = com.google.android.exoplayer2.util.e_2.e(hlsDataSourceFactory);
      playlistParserFactory = new com.google.android.exoplayer2.source.hls.playlist.b_2();
      playlistTrackerFactory = com.google.android.exoplayer2.source.hls.playlist.c_2.a;
      extractorFactory = com.google.android.exoplayer2.source.hls.i.a;
      drmSessionManager = com.google.android.exoplayer2.drm.j.d();
      loadErrorHandlingPolicy = new u();
      eventDispatcher = new com.google.android.exoplayer2.source.u();
      // No setter is shown for this value, so every source built here gets 1.
      timestampAdjusterTimeoutMs = 1;
    }

    /**
     * Sets the {@link w} to use.
     *
     * @param loadErrorHandlingPolicy A {@link w}.
     * @return This builder, for convenience.
     */
    public Builder c(w loadErrorHandlingPolicy) {
      com.google.android.exoplayer2.util.e_2.f(!created);
      this.loadErrorHandlingPolicy = loadErrorHandlingPolicy;
      return this;
    }

    /**
     * Sets the factory from which playlist parsers will be obtained.
     *
     * @param playlistParserFactory A factory from which playlist parsers will be obtained.
     * @return This builder, for convenience.
     */
    public Builder d(com.google.android.exoplayer2.source.hls.playlist.i playlistParserFactory) {
      com.google.android.exoplayer2.util.e_2.f(!created);
      this.playlistParserFactory = com.google.android.exoplayer2.util.e_2.e(playlistParserFactory);
      return this;
    }

    /**
     * Sets whether chunkless preparation is allowed. Default is false.
     *
     * @param allowChunklessPreparation Whether chunkless preparation is allowed.
     * @return This builder, for convenience.
     */
    public Builder b(boolean allowChunklessPreparation) {
      com.google.android.exoplayer2.util.e_2.f(!created);
      this.allowChunklessPreparation = allowChunklessPreparation;
      return this;
    }

    /**
     * Sets a tag for the media source which will be published in the timeline of the source.
     *
     * @param tag A tag for the media source.
     * @return This builder, for convenience.
     */
    public Builder e(Object tag) {
      com.google.android.exoplayer2.util.e_2.f(!created);
      this.tag = tag;
      return this;
    }

    /**
     * Returns a new {@link HlsMediaSource} using the current parameters.
     *
     * @param playlistUri The playlist URI.
     * @return The new {@link HlsMediaSource}.
     */
    public HlsMediaSource a(Uri playlistUri) {
      // Marked before building, so setters called afterwards pass false to their check, while
      // further a(Uri) calls still build sources.
      created = true;
      if (streamKeys != null) {
        playlistParserFactory =
            new com.google.android.exoplayer2.source.hls.playlist.d_2(playlistParserFactory, streamKeys);
      }

      return new HlsMediaSource(
          playlistUri,
          dataSourceFactory,
          extractorFactory,
          eventDispatcher,
          drmSessionManager,
          loadErrorHandlingPolicy,
          playlistTrackerFactory.a(
              dataSourceFactory, loadErrorHandlingPolicy, playlistParserFactory),
          allowChunklessPreparation,
          timestampAdjusterTimeoutMs,
          useSessionKeys,
          tag);
    }
  }

  private final boolean allowChunklessPreparation;
  private final Uri playlistUri;
  private final com.google.android.exoplayer2.source.hls.h_2 dataSourceFactory;
  private final com.google.android.exoplayer2.source.hls.i extractorFactory;
  private final s eventDispatcher;
  private final com.google.android.exoplayer2.drm.k<?> drmSessionManager;
  private final w loadErrorHandlingPolicy;
  private final HlsPlaylistTracker playlistTracker;
  private final boolean useSessionKeys;
  private final int timestampAdjusterTimeoutMs;
  private final Object tag;

  /**
   * Null until r() runs; periods created by b() before then receive null.
   */
  private b0 transferListener;

  private HlsMediaSource(
      Uri playlistUri,
      com.google.android.exoplayer2.source.hls.h_2 dataSourceFactory,
      com.google.android.exoplayer2.source.hls.i extractorFactory,
      s eventDispatcher,
      com.google.android.exoplayer2.drm.k<?> drmSessionManager,
      w loadErrorHandlingPolicy,
      HlsPlaylistTracker playlistTracker,
      boolean allowChunklessPreparation,
      int timestampAdjusterTimeoutMs,
      boolean useSessionKeys,
      Object tag) {
    this.playlistUri = playlistUri;
    this.dataSourceFactory = dataSourceFactory;
    this.extractorFactory = extractorFactory;
    this.eventDispatcher = eventDispatcher;
    this.drmSessionManager = drmSessionManager;
    this.loadErrorHandlingPolicy = loadErrorHandlingPolicy;
    this.playlistTracker = playlistTracker;
    this.allowChunklessPreparation = allowChunklessPreparation;
    this.timestampAdjusterTimeoutMs = timestampAdjusterTimeoutMs;
    this.useSessionKeys = useSessionKeys;
    this.tag = tag;
  }

  // MediaSource implementation.

  @Override
  public void a() {
    playlistTracker.f();
  }

  @Override
  public a0 b(
      com.google.android.exoplayer2.source.b0.a_2 id, com.google.android.exoplayer2.upstream.e_2 allocator, long startPositionUs) {
    c0.a_2 mediaSourceEventDispatcher = m(id);
    return new com.google.android.exoplayer2.source.hls.k(
        extractorFactory,
        playlistTracker,
        dataSourceFactory,
        transferListener,
        drmSessionManager,
        loadErrorHandlingPolicy,
        mediaSourceEventDispatcher,
        allocator,
        eventDispatcher,
        allowChunklessPreparation,
        timestampAdjusterTimeoutMs,
        useSessionKeys);
  }

  /**
   * Assumes the period was created by b(); any other a0 makes this cast throw ClassCastException.
   */
  @Override
  public void g(a0 mediaPeriod) {
    ((com.google.android.exoplayer2.source.hls.k) mediaPeriod).A();
  }

  @Override
  public Object getTag() {
    return tag;
  }

  @Override
  protected void r(b0 mediaTransferListener) {
    transferListener = mediaTransferListener;
    // DRM is prepared before the tracker starts, and t() stops the tracker before releasing DRM,
    // so the manager stays prepared while the tracker runs.
    drmSessionManager.prepare();
    // Source-level dispatcher, not tied to any period.
    c0.a_2 mediaSourceEventDispatcher = m(/* mediaPeriodId= */ null);
    playlistTracker.j(playlistUri, mediaSourceEventDispatcher, this);
  }

  @Override
  protected void t() {
    playlistTracker.stop();
    drmSessionManager.release();
  }

  // PlaylistEventListener implementation.

  @Override
  public void d(com.google.android.exoplayer2.source.hls.playlist.f_2 playlist) {
    long startOffsetUs =  v.b(playlist.f);
    // -9223372036854775807L (Long.MIN_VALUE + 1) is the no-value marker throughout this method;
    // the offset checks below test for it.
    long windowDefaultStartPositionUs = -9223372036854775807L;

    // Without playlist.m the start offset is dropped, and the default window start is only taken
    // from it when playlist.d is 1 or 2.
    if(!playlist.m) startOffsetUs = -9223372036854775807L;
    if(playlist.d == 2 || playlist.d ==1) windowDefaultStartPositionUs = startOffsetUs;
    long offsetMs = playlist.e;
    com.google.android.exoplayer2.source.hls.playlist.e_2 masterPlaylist =
        com.google.android.exoplayer2.util.e_2.e(playlistTracker.c());
    PlaylistPair pair = new PlaylistPair(masterPlaylist, playlist);

    k0 timeline;
    if (playlistTracker.isLive()) {
      long liveEdgeOffsetUs = playlist.f - playlistTracker.b();
      // Window duration is only known when playlist.l is set; otherwise it stays the no-value
      // marker.
      long windowDurationUs = playlist.l ? liveEdgeOffsetUs + playlist.p : -9223372036854775807L;
      List<com.google.android.exoplayer2.source.hls.playlist.f_2.a_2> segments = playlist.o;

      if (offsetMs == -9223372036854775807L) {
        if(!segments.isEmpty()) {
          // Start liveEdgeSegmentCount segments from the end, moving back until the segment starts
          // at least two target durations before the end of the playlist.
          int adjSegmentIndex = Math.max(0, segments.size() - liveEdgeSegmentCount);
          // Example: 10 segments start at index 7; with playlist.p = 60 and playlist.k = 10 the
          // limit is 40, so a segment 7 start of 42 moves back to index 6 (start 36). The loop
          // stops at index 0, so with fewer than three segments playback starts at the first.
          long lastLiveSegmentStart = playlist.p - playlist.k * 2L;
          while (adjSegmentIndex > 0 && segments.get(adjSegmentIndex).f > lastLiveSegmentStart) {
            adjSegmentIndex--;
          }

          offsetMs = segments.get(adjSegmentIndex).f;
        } else {
          // A live playlist with no segments starts at offset 0.
          offsetMs = 0;
        }
      }
      timeline = new k0(
              windowDefaultStartPositionUs,
              startOffsetUs,
              windowDurationUs,
              playlist.p,
              liveEdgeOffsetUs,
              offsetMs,
              true,
              !playlist.l,
              true,
              pair,
              tag);

    } else {
      if (offsetMs == -9223372036854775807L) {
        // VOD streams default to the beginning of the timeline.
        offsetMs = 0;
      }

      // For non-live playlists the window and period durations are both playlist.p and the live
      // edge offset is 0.
      timeline = new k0(windowDefaultStartPositionUs, startOffsetUs, playlist.p, playlist.p, 0, offsetMs,
              true, false, false,
              pair, tag);
    }

    s(timeline);
  }
}
