package in.slike.player.v3core.enums;

/**
 * Bitrate preference; AUTO leaves the choice to the adaptive ladder.
 */
public enum BitrateModes {
    AUTO,//Adaptive ladder selection,
    LOW,//Less Bitrates
    MEDIUM,//Normal Bitrates
    HIGH//Best Bitrates
}
