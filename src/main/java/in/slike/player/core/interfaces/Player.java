/*
 * Contract a player implementation fulfils so the host can drive it. It covers lifecycle hooks for
 * configuration changes, pause, resume and destroy, and attaching to a parent view and starting
 * playback from a SlikeConfig. It also covers fullscreen, media controls and key handling. Finally
 * it lets the host read or set position, seeking, duration, buffering, volume, speed, live state,
 * playback state and resize mode.
 */
package in.slike.player.core.interfaces;

import android.content.Context;
import android.content.res.Configuration;
import android.view.KeyEvent;
import android.view.ViewGroup;

import in.slike.player.core.enums.SlikePlayerType;
import in.slike.player.core.playermdo.SlikeConfig;

public interface Player {
    void showMediaControl(boolean show);

    void onConfigurationChanged(Configuration config);

    boolean handleKeyboard(KeyEvent event, double inc);

    void handleOnPause();

    void handleOnResume(Context context);

    void handleOnDestroy(boolean con);

    void reloadPlayer();

    SlikePlayerType getPlayerType();

    void setParent(ViewGroup parent);

    void playVideo(SlikeConfig config);

    void showFullscreen(boolean fullscreen, boolean withAnimation);

    boolean isFullScreen();

    float getVolume();

    boolean isPlaying();

    boolean getPlayWhenReady();

    long getPosition();

    void seekTo(long pos, boolean lastCommand);

    long getBufferedPosition();

    long getDuration();

    boolean isAdInProgress();

    void setPlaybackSpeed(float speed);

    float getPlaybackSpeed();

    boolean isLive();

    void setVolume(float volume);

    int getPlaybackState();

    void setDeviceVolume(float val);

    void setResizeMode(int type);
}
