/*
 * Ad placement rules, from NONE or ALL_ADS to single or paired roll positions.
 */
package in.slike.player.v3core.enums;

public enum AdRules {
    NONE,
    ALL_ADS,
    PREROLL,
    MIDROLL,
    POSTROLL,
    PREPOSTROLL
}
