/*
 * Wraps one HlsPlaylistParser picked by constructor and post-processes only master playlists in
 * parse. The three setters configure that step and must be called before parse, since parse reads
 * the fields on every call. The host filter runs first and the single-variant cap second, so with
 * both set the kept variant is the first one from the preferred host. When nothing changes, the
 * parsed master object itself is returned. Otherwise a copy is returned with the new variant list
 * and independent-segments flag.
 */
package in.slike.player.v3.network;

import android.net.Uri;
import android.text.TextUtils;

import com.google.android.exoplayer2.source.hls.playlist.HlsMasterPlaylist;
import com.google.android.exoplayer2.source.hls.playlist.HlsMediaPlaylist;
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylist;
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylistParser;
import com.google.android.exoplayer2.upstream.ParsingLoadable;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Parses HLS playlists, then applies the SDK's rules to a master playlist: with a playlist source
 * (host) set, variants served from that host are preferred; without variants allowed only the
 * first variant is kept (no adaptive switching); independentSegmentsOnly marks every segment as
 * decodable on its own. Media playlists pass through unchanged.
 */
public final class PlaylistParser implements ParsingLoadable.Parser<HlsPlaylist> {
    private final HlsPlaylistParser parser;
    private boolean allowVariants = true;
    /**
     * An empty string means no host preference; the setter maps null to empty so parse only needs
     * isEmpty.
     */
    private String playlistSource = "";
    private boolean independentSegmentsOnly = false;

    public PlaylistParser() {
        parser = new HlsPlaylistParser();
    }

    public PlaylistParser(HlsMasterPlaylist masterPlaylist, HlsMediaPlaylist previousMediaPlaylist) {
        parser = new HlsPlaylistParser(masterPlaylist, previousMediaPlaylist);
    }

    public void setAllowVariants(boolean allowVariants) {
        this.allowVariants = allowVariants;
    }

    public void setPlaylistSource(String playlistSource) {
        this.playlistSource = playlistSource == null ? "" : playlistSource;
    }

    public void setIndependentSegmentsOnly(boolean independentSegmentsOnly) {
        this.independentSegmentsOnly = independentSegmentsOnly;
    }

    @Override
    public HlsPlaylist parse(Uri uri, InputStream inputStream) throws IOException {
        HlsPlaylist playlist = parser.parse(uri, inputStream);
        // Media playlists, and anything else that is not a master playlist, leave here untouched.
        if (!(playlist instanceof HlsMasterPlaylist)) return playlist;

        HlsMasterPlaylist master = (HlsMasterPlaylist) playlist;
        List<HlsMasterPlaylist.Variant> variants = master.variants;
        if (!TextUtils.isEmpty(playlistSource)) {
            List<HlsMasterPlaylist.Variant> sameHost = new ArrayList<>();
            for (HlsMasterPlaylist.Variant v : variants) {
                if (playlistSource.equalsIgnoreCase(v.url.getHost())) sameHost.add(v);
            }
            // The host filter applies only when it keeps some but not all variants. For example,
            // with 4 variants and 2 on the host, those 2 are kept. With 0 or 4 matches the list
            // stays as it was, so a host that matches nothing never empties the playlist. A
            // variant whose URL has no host never matches.
            if (!sameHost.isEmpty() && sameHost.size() < variants.size()) variants = sameHost;
        }
        if (!allowVariants && variants.size() > 1) {
            // Example: 3 variants with variants disallowed leaves only the first in playlist
            // order, after any host filtering.
            variants = Collections.singletonList(variants.get(0));
        }
        boolean independent = master.hasIndependentSegments || independentSegmentsOnly;
        // This is a reference comparison: variants is still master.variants only when neither
        // filter replaced it, so an unchanged master is returned without rebuilding.
        if (variants == master.variants && independent == master.hasIndependentSegments) return master;

        // Every other field is copied across; only the variant list and the independent-segments
        // flag can differ from the parsed master.
        return new HlsMasterPlaylist(master.baseUri, master.tags, variants, master.videos, master.audios,
                master.subtitles, master.closedCaptions, master.muxedAudioFormat, master.muxedCaptionFormats,
                independent, master.variableDefinitions, master.sessionKeyDrmInitData);
    }
}
