/*
 * Holds an HLS master playlist together with a media playlist in two final public fields, both set
 * once by the constructor.
 */
package in.slike.player.v3.network;

public class PlaylistPair {

    public final com.google.android.exoplayer2.source.hls.playlist.HlsMasterPlaylist masterPlaylist;
    public final com.google.android.exoplayer2.source.hls.playlist.HlsMediaPlaylist mediaPlaylist;

    public PlaylistPair(com.google.android.exoplayer2.source.hls.playlist.HlsMasterPlaylist masterPlaylist,
            com.google.android.exoplayer2.source.hls.playlist.HlsMediaPlaylist mediaPlaylist) {
        this.masterPlaylist = masterPlaylist;
        this.mediaPlaylist = mediaPlaylist;
    }
}
