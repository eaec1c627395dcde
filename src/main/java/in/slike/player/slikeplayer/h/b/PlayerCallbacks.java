/*
 * UI hooks a player calls back into for loader, poster and initial-play visibility, poster
 * loading, init status, state changes, next-video requests and error codes.
 */
package in.slike.player.slikeplayer.h.b;

import android.content.Context;

public interface PlayerCallbacks {
    void setLoaderVisibility(int visibility);

    void setPosterVisibility(int visibility);

    void loadPoster(Context context, String url);

    void setInitialPlayVisible(boolean visible);

    void setInitStatus(int value);

    void onPlayerStateChanged(int state, boolean startedPlayback, boolean isAdActive, long pos);

    void getNextVideoData();

    void onError(int code);
}
