/*
 * Wraps one HLS media source in a composite source that forwards everything to it. Preparing
 * prepares the child, the child's timeline is passed up unchanged, and periods are created and
 * released on the child. The nested Builder is the only way to construct it. The builder turns the
 * adaptive flag into chunkless preparation and stores the request options next to the source,
 * where callers can read them back.
 */
package in.slike.player.slikeplayer.exoplayer.network;

import android.net.Uri;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.CompositeMediaSource;
import com.google.android.exoplayer2.source.MediaPeriod;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylistParserFactory;
import com.google.android.exoplayer2.upstream.Allocator;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.TransferListener;

/**
 * The old player's HLS source: an HLS media source built with the player's playlist parser, kept
 * with the request options it was built for. Without adaptive playback the source prepares from
 * the master playlist alone (chunkless), so the first variant plays without switching.
 */
public class SlikeHlsMediaSourceFactory extends CompositeMediaSource<Void> {

    private final HlsMediaSource hlsSource;
    /**
     * Only stored and returned; the builder does not pass these options to the HLS source.
     */
    private final HlsRequestOptions requestOptions;

    private SlikeHlsMediaSourceFactory(HlsMediaSource hlsSource, HlsRequestOptions requestOptions) {
        this.hlsSource = hlsSource;
        this.requestOptions = requestOptions;
    }

    public HlsRequestOptions getRequestOptions() {
        return requestOptions;
    }

    @Override
    public MediaItem getMediaItem() {
        return hlsSource.getMediaItem();
    }

    @Override
    protected void prepareSourceInternal(@Nullable TransferListener mediaTransferListener) {
        super.prepareSourceInternal(mediaTransferListener);
        // Null is the single child's id, matching the Void type parameter. The composite base then
        // delivers the child's timeline to onChildSourceInfoRefreshed.
        prepareChildSource(null, hlsSource);
    }

    @Override
    protected void onChildSourceInfoRefreshed(Void id, MediaSource mediaSource, Timeline timeline) {
        // The child's timeline becomes this source's timeline unchanged, so the period ids that
        // createPeriod forwards match the child.
        refreshSourceInfo(timeline);
    }

    @Override
    public MediaPeriod createPeriod(MediaPeriodId id, Allocator allocator, long startPositionUs) {
        return hlsSource.createPeriod(id, allocator, startPositionUs);
    }

    @Override
    public void releasePeriod(MediaPeriod mediaPeriod) {
        hlsSource.releasePeriod(mediaPeriod);
    }

    public static class Builder {
        private final DataSource.Factory dataSourceFactory;
        /**
         * True by default, which leaves chunkless preparation off.
         */
        private boolean allowAdaptive = true;
        private HlsPlaylistParserFactory playlistParserFactory;
        /**
         * A fresh options object by default, so getRequestOptions returns null only if null is set
         * explicitly.
         */
        private HlsRequestOptions requestOptions = new HlsRequestOptions();

        public Builder(DataSource.Factory dataSourceFactory) {
            this.dataSourceFactory = dataSourceFactory;
        }

        public Builder setAllowAdaptive(boolean allowAdaptive) {
            this.allowAdaptive = allowAdaptive;
            return this;
        }

        public Builder setPlaylistParserFactory(HlsPlaylistParserFactory playlistParserFactory) {
            this.playlistParserFactory = playlistParserFactory;
            return this;
        }

        public Builder setRequestOptions(HlsRequestOptions requestOptions) {
            this.requestOptions = requestOptions;
            return this;
        }

        /** Builds the source for the playlist at uri. */
        public SlikeHlsMediaSourceFactory createMediaSource(Uri uri) {
            HlsMediaSource.Factory factory = new HlsMediaSource.Factory(dataSourceFactory)
                    .setAllowChunklessPreparation(!allowAdaptive);
            // Without a parser factory, the HLS library's default parser is used.
            if (playlistParserFactory != null) {
                factory.setPlaylistParserFactory(playlistParserFactory);
            }
            // Each call builds a new factory and source, so one builder can produce sources for
            // several URIs with the same settings.
            return new SlikeHlsMediaSourceFactory(factory.createMediaSource(MediaItem.fromUri(uri)), requestOptions);
        }
    }
}
