/*
 * Single callback that takes no arguments and returns nothing.
 */
package in.slike.player.core.interfaces;

public interface Action2 {
    void execute();
}
