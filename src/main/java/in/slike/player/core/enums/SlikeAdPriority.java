/*
 * Three-way ad setting: auto, forced on or off.
 */
package in.slike.player.core.enums;

public enum SlikeAdPriority {
    AUTO, ON, OFF
}
