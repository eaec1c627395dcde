/*
 * Two levels of analytics tracking: basic or advance.
 */
package in.slike.player.core.enums;

public enum GAType {
    BASIC, ADVANCE
}
