/*
 * Analytics rule choices: NONE, ALL and two ANONYMOUS variants, as plain constants.
 */
package in.slike.player.v3core.enums;

public enum AnalyticsRules {
    NONE,
    ALL,
    ANONYMOUS,
    ANONYMOUS_DEVICEONLY
}
