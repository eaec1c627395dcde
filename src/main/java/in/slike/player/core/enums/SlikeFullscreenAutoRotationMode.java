package in.slike.player.core.enums;

/**
 * Fullscreen rotation behaviour: default or rotate with the device.
 */
public enum SlikeFullscreenAutoRotationMode {
    DEFAULT, AUTO_ROTATE
}
