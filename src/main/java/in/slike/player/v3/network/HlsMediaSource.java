package in.slike.player.v3.network;

import android.net.Uri;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlayerLibraryInfo;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.offline.StreamKey;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.source.BaseMediaSource;
import com.google.android.exoplayer2.source.CompositeSequenceableLoaderFactory;
import com.google.android.exoplayer2.source.DefaultCompositeSequenceableLoaderFactory;
import com.google.android.exoplayer2.source.MediaPeriod;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.MediaSourceEventListener;
import com.google.android.exoplayer2.source.SinglePeriodTimeline;
import com.google.android.exoplayer2.source.hls.DefaultHlsDataSourceFactory;
import com.google.android.exoplayer2.source.hls.HlsDataSourceFactory;
import com.google.android.exoplayer2.source.hls.HlsExtractorFactory;
import com.google.android.exoplayer2.source.hls.HlsMediaPeriod;
import com.google.android.exoplayer2.source.hls.playlist.DefaultHlsPlaylistParserFactory;
import com.google.android.exoplayer2.source.hls.playlist.DefaultHlsPlaylistTracker;
import com.google.android.exoplayer2.source.hls.playlist.FilteringHlsPlaylistParserFactory;
import com.google.android.exoplayer2.source.hls.playlist.HlsMasterPlaylist;
import com.google.android.exoplayer2.source.hls.playlist.HlsMediaPlaylist;
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylistTracker;
import com.google.android.exoplayer2.upstream.Allocator;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy;
import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy;
import com.google.android.exoplayer2.upstream.TransferListener;
import com.google.android.exoplayer2.util.Assertions;

import java.util.List;

/** A HLS media source. */
public final class HlsMediaSource extends BaseMediaSource implements HlsPlaylistTracker.PrimaryPlaylistListener {

  static {
      // Runs once, when the class is first loaded, before any instance or builder exists.
      ExoPlayerLibraryInfo.registerModule("goog.exo.hls");
  }

    /**
     * Number of segments back from the end where live playback starts by default when no offset is
     * given; only read in onPrimaryPlaylistRefreshed().
     */
    private int liveEdgeSegmentCount = 3;

  /**
   * Builder for {@link HlsMediaSource}.
   */
  public static final class Builder {

    private final HlsDataSourceFactory dataSourceFactory;

    private HlsExtractorFactory extractorFactory;
    private LoadErrorHandlingPolicy loadErrorHandlingPolicy;
    private com.google.android.exoplayer2.source.hls.playlist.HlsPlaylistParserFactory playlistParserFactory;
    private HlsPlaylistTracker.Factory playlistTrackerFactory;
    private DrmSessionManager drmSessionManager;
    private CompositeSequenceableLoaderFactory eventDispatcher;
    private List<StreamKey> streamKeys;
    private int timestampAdjusterTimeoutMs;
    private boolean allowChunklessPreparation;
    private boolean useSessionKeys;
    private Object tag;
    /**
     * Set by createMediaSource(Uri); every setter passes !created to a check first, so configuration is only meant
     * to change before the first source is built.
     */
    private boolean created;

    /**
     * Creates a new builder for {@link HlsMediaSource}.
     *
     * @param dataSourceFactory A data source factory that will be wrapped into an HLS data source
     *     factory for manifests, playlists and media data.
     */
    public Builder(DataSource.Factory dataSourceFactory) {
      this(new DefaultHlsDataSourceFactory(dataSourceFactory));
    }

    /**
     * Creates a new builder for {@link HlsMediaSource}.
     *
     * @param hlsDataSourceFactory A factory for the data sources of manifests, playlists and media data.
     */
    public Builder(HlsDataSourceFactory hlsDataSourceFactory) {
      dataSourceFactory = Assertions.checkNotNull(hlsDataSourceFactory);
      playlistParserFactory = new DefaultHlsPlaylistParserFactory();
      playlistTrackerFactory = DefaultHlsPlaylistTracker.FACTORY;
      extractorFactory = HlsExtractorFactory.DEFAULT;
      drmSessionManager = DrmSessionManager.DUMMY;
      loadErrorHandlingPolicy = new DefaultLoadErrorHandlingPolicy();
      eventDispatcher = new DefaultCompositeSequenceableLoaderFactory();
      // No setter is shown for this value, so every source built here gets 1.
      timestampAdjusterTimeoutMs = 1;
    }

    /**
     * Sets the {@link LoadErrorHandlingPolicy} to use.
     *
     * @param loadErrorHandlingPolicy A {@link LoadErrorHandlingPolicy}.
     * @return This builder, for convenience.
     */
    public Builder setLoadErrorHandlingPolicy(LoadErrorHandlingPolicy loadErrorHandlingPolicy) {
      Assertions.checkState(!created);
      this.loadErrorHandlingPolicy = loadErrorHandlingPolicy;
      return this;
    }

    /**
     * Sets the factory from which playlist parsers will be obtained.
     *
     * @param playlistParserFactory A factory from which playlist parsers will be obtained.
     * @return This builder, for convenience.
     */
    public Builder setPlaylistParserFactory(com.google.android.exoplayer2.source.hls.playlist.HlsPlaylistParserFactory playlistParserFactory) {
      Assertions.checkState(!created);
      this.playlistParserFactory = Assertions.checkNotNull(playlistParserFactory);
      return this;
    }

    /**
     * Sets whether chunkless preparation is allowed. Default is false.
     *
     * @param allowChunklessPreparation Whether chunkless preparation is allowed.
     * @return This builder, for convenience.
     */
    public Builder setAllowChunklessPreparation(boolean allowChunklessPreparation) {
      Assertions.checkState(!created);
      this.allowChunklessPreparation = allowChunklessPreparation;
      return this;
    }

    /**
     * Sets a tag for the media source which will be published in the timeline of the source.
     *
     * @param tag A tag for the media source.
     * @return This builder, for convenience.
     */
    public Builder setTag(Object tag) {
      Assertions.checkState(!created);
      this.tag = tag;
      return this;
    }

    /**
     * Returns a new {@link HlsMediaSource} using the current parameters.
     *
     * @param playlistUri The playlist URI.
     * @return The new {@link HlsMediaSource}.
     */
    public HlsMediaSource createMediaSource(Uri playlistUri) {
      // Marked before building, so setters called afterwards pass false to their check, while
      // further createMediaSource(Uri) calls still build sources.
      created = true;
      if (streamKeys != null) {
        playlistParserFactory =
            new FilteringHlsPlaylistParserFactory(playlistParserFactory, streamKeys);
      }

      return new HlsMediaSource(
          playlistUri,
          dataSourceFactory,
          extractorFactory,
          eventDispatcher,
          drmSessionManager,
          loadErrorHandlingPolicy,
          playlistTrackerFactory.createTracker(
              dataSourceFactory, loadErrorHandlingPolicy, playlistParserFactory),
          allowChunklessPreparation,
          timestampAdjusterTimeoutMs,
          useSessionKeys,
          tag);
    }
  }

  private final boolean allowChunklessPreparation;
  private final Uri playlistUri;
  private final HlsDataSourceFactory dataSourceFactory;
  private final HlsExtractorFactory extractorFactory;
  private final CompositeSequenceableLoaderFactory eventDispatcher;
  private final DrmSessionManager drmSessionManager;
  private final LoadErrorHandlingPolicy loadErrorHandlingPolicy;
  private final HlsPlaylistTracker playlistTracker;
  private final boolean useSessionKeys;
  private final int timestampAdjusterTimeoutMs;
  private final Object tag;

  /**
   * Null until prepareSourceInternal() runs; periods created by createPeriod() before then receive null.
   */
  private TransferListener transferListener;

  private HlsMediaSource(
      Uri playlistUri,
      HlsDataSourceFactory dataSourceFactory,
      HlsExtractorFactory extractorFactory,
      CompositeSequenceableLoaderFactory eventDispatcher,
      DrmSessionManager drmSessionManager,
      LoadErrorHandlingPolicy loadErrorHandlingPolicy,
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
  public void maybeThrowSourceInfoRefreshError() throws java.io.IOException {
    playlistTracker.maybeThrowPrimaryPlaylistRefreshError();
  }

  @Override
  public MediaPeriod createPeriod(
      MediaSource.MediaPeriodId id, Allocator allocator, long startPositionUs) {
    MediaSourceEventListener.EventDispatcher mediaSourceEventDispatcher = createEventDispatcher(id);
    return new HlsMediaPeriod(
        extractorFactory,
        playlistTracker,
        dataSourceFactory,
        transferListener,
        drmSessionManager,
        createDrmEventDispatcher(id),
        loadErrorHandlingPolicy,
        mediaSourceEventDispatcher,
        allocator,
        eventDispatcher,
        allowChunklessPreparation,
        timestampAdjusterTimeoutMs,
        useSessionKeys);
  }

  /**
   * Assumes the period was created by createPeriod(); any other MediaPeriod makes this cast throw ClassCastException.
   */
  @Override
  public void releasePeriod(MediaPeriod mediaPeriod) {
    ((HlsMediaPeriod) mediaPeriod).release();
  }

  @Override
  public Object getTag() {
    return tag;
  }

  @Override
  public MediaItem getMediaItem() {
    return new MediaItem.Builder().setUri(playlistUri).setTag(tag).build();
  }

  @Override
  protected void prepareSourceInternal(TransferListener mediaTransferListener) {
    transferListener = mediaTransferListener;
    // DRM is prepared before the tracker starts, and releaseSourceInternal() stops the tracker before releasing DRM,
    // so the manager stays prepared while the tracker runs.
    drmSessionManager.prepare();
    // Source-level dispatcher, not tied to any period.
    MediaSourceEventListener.EventDispatcher mediaSourceEventDispatcher = createEventDispatcher(/* mediaPeriodId= */ null);
    playlistTracker.start(playlistUri, mediaSourceEventDispatcher, this);
  }

  @Override
  protected void releaseSourceInternal() {
    playlistTracker.stop();
    drmSessionManager.release();
  }

  // PlaylistEventListener implementation.

  @Override
  public void onPrimaryPlaylistRefreshed(HlsMediaPlaylist playlist) {
    long startOffsetUs =  C.usToMs(playlist.startTimeUs);
    // -9223372036854775807L (Long.MIN_VALUE + 1) is the no-value marker throughout this method;
    // the offset checks below test for it.
    long windowDefaultStartPositionUs = -9223372036854775807L;

    // Without playlist.hasProgramDateTime the start offset is dropped, and the default window start is only taken
    // from it when playlist.playlistType is 1 or 2.
    if(!playlist.hasProgramDateTime) startOffsetUs = -9223372036854775807L;
    if(playlist.playlistType == 2 || playlist.playlistType ==1) windowDefaultStartPositionUs = startOffsetUs;
    long offsetMs = playlist.startOffsetUs;
    HlsMasterPlaylist masterPlaylist =
        Assertions.checkNotNull(playlistTracker.getMasterPlaylist());
    PlaylistPair pair = new PlaylistPair(masterPlaylist, playlist);

    SinglePeriodTimeline timeline;
    if (playlistTracker.isLive()) {
      long liveEdgeOffsetUs = playlist.startTimeUs - playlistTracker.getInitialStartTimeUs();
      // Window duration is only known when playlist.hasEndTag is set; otherwise it stays the no-value
      // marker.
      long windowDurationUs = playlist.hasEndTag ? liveEdgeOffsetUs + playlist.durationUs : -9223372036854775807L;
      List<HlsMediaPlaylist.Segment> segments = playlist.segments;

      if (offsetMs == -9223372036854775807L) {
        if(!segments.isEmpty()) {
          // Start liveEdgeSegmentCount segments from the end, moving back until the segment starts
          // at least two target durations before the end of the playlist.
          int adjSegmentIndex = Math.max(0, segments.size() - liveEdgeSegmentCount);
          // Example: 10 segments start at index 7; with playlist.durationUs = 60 and playlist.targetDurationUs = 10 the
          // limit is 40, so a segment 7 start of 42 moves back to index 6 (start 36). The loop
          // stops at index 0, so with fewer than three segments playback starts at the first.
          long lastLiveSegmentStart = playlist.durationUs - playlist.targetDurationUs * 2L;
          while (adjSegmentIndex > 0 && segments.get(adjSegmentIndex).relativeStartTimeUs > lastLiveSegmentStart) {
            adjSegmentIndex--;
          }

          offsetMs = segments.get(adjSegmentIndex).relativeStartTimeUs;
        } else {
          // A live playlist with no segments starts at offset 0.
          offsetMs = 0;
        }
      }
      timeline = new SinglePeriodTimeline(
              windowDefaultStartPositionUs,
              startOffsetUs,
              C.TIME_UNSET,
              windowDurationUs,
              playlist.durationUs,
              liveEdgeOffsetUs,
              offsetMs,
              true,
              !playlist.hasEndTag,
              true,
              pair,
              tag);

    } else {
      if (offsetMs == -9223372036854775807L) {
        // VOD streams default to the beginning of the timeline.
        offsetMs = 0;
      }

      // For non-live playlists the window and period durations are both playlist.durationUs and the live
      // edge offset is 0.
      timeline = new SinglePeriodTimeline(windowDefaultStartPositionUs, startOffsetUs, C.TIME_UNSET, playlist.durationUs, playlist.durationUs, 0, offsetMs,
              true, false, false,
              pair, tag);
    }

    refreshSourceInfo(timeline);
  }
}
