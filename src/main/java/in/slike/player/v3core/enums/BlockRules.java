/*
 * Blocking rule choices NONE, ALL and ADONLY, with no behaviour attached here.
 */
package in.slike.player.v3core.enums;

public enum BlockRules {
    NONE,
    ALL,
    ADONLY
}
