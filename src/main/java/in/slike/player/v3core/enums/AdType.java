/*
 * Ad position tags; AdObject starts each adType at UNDEFINED.
 */
package in.slike.player.v3core.enums;

public enum AdType {
    UNDEFINED,
    PRE,
    MID,
    POST
}
