/*
 * Routes ExoPlayer reads: a request whose last path segment contains ".m3u8" is served from bytes
 * produced by PlaylistBuilder, while others, and playlist requests the builder cannot answer, go
 * to the upstream source. The first playlist bytes found are wrapped in a ByteArrayDataSource that
 * is kept, so later .m3u8 opens reuse those same bytes. Transfer listeners are stored so that
 * sources created later get them too. Calls follow the DataSource order of open, read, close, and
 * close must come before the next open.
 */
package in.slike.player.v3.playlist;

import android.net.Uri;

import com.google.android.exoplayer2.upstream.AssetDataSource;
import com.google.android.exoplayer2.upstream.ByteArrayDataSource;
import com.google.android.exoplayer2.upstream.ContentDataSource;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.FileDataSource;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.upstream.RawResourceDataSource;
import com.google.android.exoplayer2.upstream.TransferListener;
import com.google.android.exoplayer2.upstream.cache.CacheDataSink;
import com.google.android.exoplayer2.util.Assertions;

import in.slike.player.slikeplayer.exoplayer.crypto.EncryptedFileDataSource;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/** Serves generated playlists for .m3u8 requests and reads everything else from upstream. */
public class PlaylistDataSource implements DataSource {

    private final DataSource upstream;
    private final List<TransferListener> transferListeners;
    /**
     * playlistSource is created once and then reused; currentSource is the source opened by the
     * last open, and is null after close.
     */
    private DataSource playlistSource, currentSource;
    private PlaylistBuilder builder;

    public PlaylistDataSource(PlaylistBuilder builder, DataSource src) {
        this.builder = builder;
        upstream = Assertions.checkNotNull(src);
        transferListeners = new ArrayList<>();
    }

    private void addTransferListeners(DataSource source) {
        for (int i = 0; i < transferListeners.size(); i++) {
            source.addTransferListener(transferListeners.get(i));
        }
    }

    private DataSource resolvePlaylistSource(DataSpec dataSpec)
    {
        // While the builder has no bytes, upstream is returned and playlistSource stays null, so
        // the builder is asked again on the next playlist request.
        if (playlistSource==null)
        {
            byte []resource = builder.getBytesFor(dataSpec);
            if (resource == null) return upstream;
            playlistSource = new ByteArrayDataSource(resource );
            addTransferListeners(playlistSource);
        }

        return playlistSource;
    }

    private void notifyListener(DataSource source, TransferListener listener) {
        if (source != null) source.addTransferListener(listener);
    }

    @Override
    public Uri getUri() {
        return currentSource == null ? null : currentSource.getUri();
    }

    @Override
    public Map<String, List<String>> getResponseHeaders() {
        return currentSource == null ? Collections.emptyMap() : currentSource.getResponseHeaders();
    }

    @Override
    public long open(DataSpec dataSpec) throws IOException {
        // open needs the previous request closed, since close is what clears currentSource.
        Assertions.checkState(currentSource == null);

        String sname = dataSpec.uri.getLastPathSegment();

        if (sname !=null && sname.contains(".m3u8")) {
            currentSource = resolvePlaylistSource(dataSpec);
            addTransferListeners(currentSource);
        }
        else {
            currentSource = upstream;
        }

        return currentSource.open(dataSpec);
    }

    @Override
    public void addTransferListener(TransferListener transferListener) {
        // Added to upstream at once, kept for a playlist source made later, and added to one that
        // already exists.
        upstream.addTransferListener(transferListener);
        transferListeners.add(transferListener);
        notifyListener(playlistSource, transferListener);
    }

    @Override
    public void close() throws AssetDataSource.AssetDataSourceException, ContentDataSource.ContentDataSourceException, FileDataSource.FileDataSourceException, HttpDataSource.HttpDataSourceException, RawResourceDataSource.RawResourceDataSourceException, CacheDataSink.CacheDataSinkException, EncryptedFileDataSource.EncryptedFileDataSourceException, in.slike.player.slikeplayer.exoplayer.crypto.EncryptedFileDataSource.EncryptedFileDataSourceException, java.io.IOException {
        if (currentSource != null) {
            try {
                currentSource.close();
            } finally {
                // Clears currentSource even when close throws, so the next open passes its state
                // check.
                currentSource = null;
            }
        }
    }

    @Override
    public int read(byte[] target, int offset, int length) throws IOException {
        // Valid only between open and close; without an open source the check throws.
        return Assertions.checkNotNull(currentSource).read(target, offset, length);
    }
}
