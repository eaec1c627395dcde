/*
 * Four fullscreen rotation choices, DEFAULT, AUTO_ROTATE, LANDSCAPE_ONLY and PORTRAIT_ONLY.
 */
package in.slike.player.v3core.enums;

public enum FullscreenRotationMode {
    DEFAULT,
    AUTO_ROTATE,
    LANDSCAPE_ONLY,
    PORTRAIT_ONLY
}
