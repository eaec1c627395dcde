package in.slike.player.v3core.enums;

/**
 * Reasons playback may be refused; RULES_NO_BLOCKING is the only constant that allows playback.
 */
public enum MediaPlaybackRules {
    RULES_NO_BLOCKING,//When error is zero
    RULES_GEO_BLOCKING,//Geoblocking error
    RULES_POLICY_BLOCKING,//Policy blocking error
    RULES_NO_STREAM,//When MDO Stream [incomming] is zero
    RULES_NO_CONFIG,//When player Config [incomming] is zero
    RULES_NO_MEDIA,//When MDO is null
    RULES_NO_AD,//When AD responce is zero
    RULES_NO_SUPPORT,//When Player type is unsuported
    RULES_PACKAGE_MISMATCH//When Player package type is lagacy

}
