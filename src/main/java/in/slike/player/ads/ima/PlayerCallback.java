package in.slike.player.ads.ima;

/** Told by an ISlikeVideoPlayer when the video it plays has completed. */
public interface PlayerCallback {
    /**
     * SlikeAdPlayerController reports ad completion and content resume from this call.
     */
    void onCompleted();
}
