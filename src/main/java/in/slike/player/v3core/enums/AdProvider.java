/*
 * Tags for ad sources; AdObject.setUrl infers IMA or FAN from a URL prefix.
 */
package in.slike.player.v3core.enums;

public enum AdProvider {
    IMA,
    COLAMBIA,
    FAN,
    UNDEFINED
}
