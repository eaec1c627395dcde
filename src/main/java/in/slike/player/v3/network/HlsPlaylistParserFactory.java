/*
 * Hands ExoPlayer's HLS playlist tracker new PlaylistParser instances. Each parser copies the
 * current allowVariants, playlistSource and independentSegmentsOnly settings and is wrapped in a
 * FilteringManifestParser for the stream keys given at construction. Setters affect only parsers
 * created afterwards. The two-argument form also gives the parser the master playlist and the
 * previous media playlist, for refreshes of a media playlist.
 */
package in.slike.player.v3.network;

import com.google.android.exoplayer2.offline.StreamKey;
import com.google.android.exoplayer2.offline.FilteringManifestParser;
import com.google.android.exoplayer2.source.hls.playlist.HlsMasterPlaylist;
import com.google.android.exoplayer2.source.hls.playlist.HlsMediaPlaylist;
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylist;
import com.google.android.exoplayer2.upstream.ParsingLoadable;

import java.util.Collections;
import java.util.List;

public final class HlsPlaylistParserFactory implements com.google.android.exoplayer2.source.hls.playlist.HlsPlaylistParserFactory {

	private final List<StreamKey> streamKeys;
	private String playlistSource;
	private boolean independentSegmentsOnly;
	private boolean allowVariants;

	/** Creates a factory whose parsers are not filtered by any stream keys. */
	public HlsPlaylistParserFactory() {
		// An empty key list makes FilteringManifestParser return parsed playlists unchanged.
		this(Collections.emptyList());
	}

	/** Creates a factory whose parsers are filtered by the given stream keys. */
	public HlsPlaylistParserFactory(List<StreamKey> streamKeys) {
		// The list is stored as given and shared by every parser this factory creates.
		this.streamKeys = streamKeys;
		this.playlistSource = "";
		this.independentSegmentsOnly = false;
		this.allowVariants = true;
	}


	@Override
	public ParsingLoadable.Parser<HlsPlaylist> createPlaylistParser() {
		PlaylistParser parser = new PlaylistParser();
		parser.setAllowVariants(allowVariants);
		parser.setPlaylistSource(playlistSource);
		parser.setIndependentSegmentsOnly(independentSegmentsOnly);

		return new FilteringManifestParser<>(parser, streamKeys);
	}

	@Override
	public ParsingLoadable.Parser<HlsPlaylist> createPlaylistParser(HlsMasterPlaylist masterPlaylist, HlsMediaPlaylist previousMediaPlaylist) {
		PlaylistParser mp = new PlaylistParser(masterPlaylist, previousMediaPlaylist);
		mp.setAllowVariants(allowVariants);
		mp.setPlaylistSource(playlistSource);
		mp.setIndependentSegmentsOnly(independentSegmentsOnly);

		return new FilteringManifestParser<>(mp, streamKeys);
	}

	public void setAllowVariants(boolean allowVariants) {
		this.allowVariants = allowVariants;
	}

	public void setPlaylistSource(String playlistSource) {
		// A null is ignored, so the previous source, initially the empty string, stays in effect.
		if(playlistSource == null) return;
		this.playlistSource = playlistSource;
	}

	public void setIndependentSegmentsOnly(boolean independentSegmentsOnly) {
		this.independentSegmentsOnly = independentSegmentsOnly;
	}
}
