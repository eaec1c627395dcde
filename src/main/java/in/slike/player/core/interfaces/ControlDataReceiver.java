/*
 * Receives a SlikeConfig that carries control data.
 */
package in.slike.player.core.interfaces;

import in.slike.player.core.playermdo.SlikeConfig;

public interface ControlDataReceiver {
    void setControlData(SlikeConfig config);
}
