package in.slike.player.v3.playlist;

import com.google.android.exoplayer2.upstream.DataSource;

/** A factory for {@link PlaylistDataSource}. */
public final class PlaylistDataSourceFactory implements DataSource.Factory {

    private final DataSource.Factory upstreamFactory;
    private PlaylistBuilder builder = null;

    /**
     * @param upstream Factory for the upstream {@link DataSource} that serves requests
     *     not answered by the playlist builder.
     */
    public PlaylistDataSourceFactory(PlaylistBuilder builder, DataSource.Factory upstream) {
        this.upstreamFactory = upstream;
        this.builder = builder;
    }

    @Override
    public DataSource createDataSource() {
        // Each source gets a fresh upstream but shares the builder. The cached playlist bytes live
        // per source, not per factory.
        return new PlaylistDataSource(builder, upstreamFactory.createDataSource());
    }
}
