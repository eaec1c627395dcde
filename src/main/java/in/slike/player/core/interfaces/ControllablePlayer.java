/*
 * Player that also accepts a ControlDataReceiver through setControl.
 */
package in.slike.player.core.interfaces;

public interface ControllablePlayer extends Player {

    void setControl(ControlDataReceiver dataRec);
}
