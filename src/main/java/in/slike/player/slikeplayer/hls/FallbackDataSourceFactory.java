/*
 * Creates data sources that serve playlists built from an HsPlaylistInfo and send other requests
 * to the wrapped factory's source. Each call creates a fresh pair of sources.
 */
package in.slike.player.slikeplayer.hls;

import com.google.android.exoplayer2.upstream.DataSource;

public final class FallbackDataSourceFactory implements DataSource.Factory {

    private final DataSource.Factory upstreamFactory;
    private HsPlaylistInfo builder = null;

    public FallbackDataSourceFactory(HsPlaylistInfo builder, DataSource.Factory manifestDataSourceFactory) {
        upstreamFactory = manifestDataSourceFactory;
        this.builder = builder;
    }

    @Override
    public DataSource createDataSource() {
        return new ManifestDataSource(builder, upstreamFactory.createDataSource());
    }
}
