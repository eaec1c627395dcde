/*
 * One object serves all three of ExoPlayer's parser interfaces by delegating to a library default
 * held in a field: HLS playlist parsers, DASH manifest parsing and progressive-media extractors.
 * No method adds behaviour of its own, so results match those defaults. One instance can therefore
 * be handed to HLS, DASH and progressive sources alike. The DASH parser and the extractors factory
 * are shared by every call on an instance, while each HLS call returns a newly made parser.
 */
package in.slike.player.slikeplayer.exoplayer.network;

import android.net.Uri;

import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.source.dash.manifest.DashManifest;
import com.google.android.exoplayer2.source.dash.manifest.DashManifestParser;
import com.google.android.exoplayer2.source.hls.playlist.DefaultHlsPlaylistParserFactory;
import com.google.android.exoplayer2.source.hls.playlist.HlsMasterPlaylist;
import com.google.android.exoplayer2.source.hls.playlist.HlsMediaPlaylist;
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylist;
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylistParserFactory;
import com.google.android.exoplayer2.upstream.ParsingLoadable;

import java.io.IOException;
import java.io.InputStream;

/**
 * The one parser setting the old player gives every source type: HLS playlists, DASH manifests and
 * the extractors of progressive media.
 */
public class PlaylistParserFactory implements HlsPlaylistParserFactory, ExtractorsFactory,
        ParsingLoadable.Parser<DashManifest> {

    private final HlsPlaylistParserFactory hls = new DefaultHlsPlaylistParserFactory();
    /**
     * A single DashManifestParser serves every parse call on this instance.
     */
    private final DashManifestParser dash = new DashManifestParser();
    private final DefaultExtractorsFactory extractors = new DefaultExtractorsFactory();

    @Override
    public ParsingLoadable.Parser<HlsPlaylist> createPlaylistParser() {
        return hls.createPlaylistParser();
    }

    /**
     * The master playlist and the previously loaded media playlist are passed through so the
     * parser can use them when reading a refreshed media playlist.
     */
    @Override
    public ParsingLoadable.Parser<HlsPlaylist> createPlaylistParser(HlsMasterPlaylist masterPlaylist,
                                                                     HlsMediaPlaylist previousMediaPlaylist) {
        return hls.createPlaylistParser(masterPlaylist, previousMediaPlaylist);
    }

    @Override
    public Extractor[] createExtractors() {
        // Returns a new array of new extractors on each call, so separate media items do not share
        // extractor state.
        return extractors.createExtractors();
    }

    @Override
    public DashManifest parse(Uri uri, InputStream inputStream) throws IOException {
        return dash.parse(uri, inputStream);
    }
}
