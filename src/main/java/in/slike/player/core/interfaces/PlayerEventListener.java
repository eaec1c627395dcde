/*
 * Callback a host registers to receive player changes along with video info, the player and
 * session data, and to handle clicks, reporting the outcome as a boolean.
 */
package in.slike.player.core.interfaces;

import in.slike.player.core.enums.SlikeEventType;
import in.slike.player.core.enums.SlikePlayerState;
import in.slike.player.core.playermdo.PlaybackSession;
import in.slike.player.core.playermdo.VideoInfo;

public interface PlayerEventListener {
    void onChange(SlikeEventType type, SlikePlayerState state, VideoInfo info, ControllablePlayer player, PlaybackSession analyticsInfoHolder);

    boolean onClick(SlikeEventType type, SlikePlayerState state);
}
