/*
 * Three error-handling modes, SAFE_ONLY, SAFE_NETWORK and ALL_ERRORS, as plain constants.
 */
package in.slike.player.v3core.enums;

public enum ErrorHandlingModes {
    SAFE_ONLY,
    SAFE_NETWORK,
    ALL_ERRORS
}
