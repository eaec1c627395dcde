/*
 * Wraps an upstream data source so that requests whose last path segment contains ".m3u8" can be
 * served from playlist text held by an HsPlaylistInfo. All other requests, and playlists it cannot
 * resolve, go to the upstream source. open picks the active source, read and close forward to it,
 * and close clears it so the next open can run. Transfer listeners are kept in a list and passed
 * both to the upstream source and to the in-memory source.
 */
package in.slike.player.slikeplayer.hls;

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

public class ManifestDataSource implements DataSource {

    /**
     * Upstream source used for segments and unresolved playlists; never null.
     */
    private final DataSource defaultSource;
    /**
     * Kept so that an in-memory source created later can receive the same listeners.
     */
    private final List<TransferListener> transferListeners;

    private HsPlaylistInfo builder;
    /**
     * In-memory playlist source, created on the first resolved playlist request and reused for
     * every later playlist open on this instance.
     */
    private DataSource hlsSource;
    /**
     * Source opened by the current open call; null when closed.
     */
    private DataSource activeSource;

    public ManifestDataSource(HsPlaylistInfo builder, DataSource upstream) {
        this.builder = builder;
        this.defaultSource = Assertions.checkNotNull(upstream);
        this.transferListeners = new ArrayList<>();
    }

    private void attachListeners(DataSource dataSourceInstance) {
        for (int i = 0; i < transferListeners.size(); i++) {
            dataSourceInstance.addTransferListener(transferListeners.get(i));
        }
    }

    /**
     * Returns the cached in-memory source if one exists. Otherwise it asks the builder for bytes
     * and, when none match, returns the upstream source without caching anything, so a later
     * playlist request is resolved again.
     */
    private DataSource getPlaylistSource(DataSpec dataSpec) {
        if (hlsSource == null) {
            byte[] content = builder.resolveBytes(dataSpec);
            if (content == null) {
                return defaultSource;
            }

            hlsSource = new ByteArrayDataSource(content);
            attachListeners(hlsSource);
        }

        return hlsSource;
    }

    private void forwardListener(DataSource dataSourceInstance, TransferListener listener) {
        if (dataSourceInstance != null) {
            dataSourceInstance.addTransferListener(listener);
        }
    }


    @Override
    public Uri getUri() {
        return activeSource == null ? null : activeSource.getUri();
    }

    @Override
    public Map<String, List<String>> getResponseHeaders() {
        return activeSource == null ? Collections.emptyMap() : activeSource.getResponseHeaders();
    }

    @Override
    public long open(DataSpec dataSpec) throws IOException {
        // Calling open twice without a close in between fails this check.
        Assertions.checkState(activeSource == null);

        String path = dataSpec.uri.getLastPathSegment();
        // Only the last path segment is checked, so query parameters do not affect the choice; a
        // URI with no path segments goes upstream.
        boolean isHls = path != null && path.contains(".m3u8");

        if (isHls) {
            activeSource = getPlaylistSource(dataSpec);
            attachListeners(activeSource);
        } else {
            activeSource = this.defaultSource;
        }

        // The returned length comes from whichever source was chosen.
        return activeSource.open(dataSpec);
    }

    @Override
    public void addTransferListener(TransferListener transferListener) {
        // The listener goes to the upstream source and the list now, and to the in-memory source
        // only if that source already exists.
        defaultSource.addTransferListener(transferListener);
        transferListeners.add(transferListener);

        forwardListener(hlsSource, transferListener);
    }

    @Override
    public void close() throws AssetDataSource.AssetDataSourceException, ContentDataSource.ContentDataSourceException,
            FileDataSource.FileDataSourceException, HttpDataSource.HttpDataSourceException,
            RawResourceDataSource.RawResourceDataSourceException, CacheDataSink.CacheDataSinkException,
            EncryptedFileDataSource.EncryptedFileDataSourceException,
            in.slike.player.slikeplayer.exoplayer.crypto.EncryptedFileDataSource.EncryptedFileDataSourceException, java.io.IOException {

        if (activeSource != null) {
            try {
                activeSource.close();
            } finally {
                // Cleared in finally so that a failed close still lets the next open pass its
                // state check.
                activeSource = null;
            }
        }
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        // Fails at once when read is called without a successful open.
        return Assertions.checkNotNull(activeSource).read(buffer, offset, length);
    }

}
