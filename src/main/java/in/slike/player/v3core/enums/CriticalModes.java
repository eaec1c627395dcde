/*
 * Three modes, OFF, LAZY_LOADING and CRITICAL, declared as plain constants.
 */
package in.slike.player.v3core.enums;

public enum CriticalModes {
    OFF,
    LAZY_LOADING,
    CRITICAL
}
