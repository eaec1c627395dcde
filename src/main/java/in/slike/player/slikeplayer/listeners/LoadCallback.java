/*
 * Callback receiving whether a load succeeded, the resulting SlikeConfig and a message.
 */
package in.slike.player.slikeplayer.listeners;

import in.slike.player.core.playermdo.SlikeConfig;

public interface LoadCallback {
    void onResult(boolean isSuccess, SlikeConfig config, String message);
}
