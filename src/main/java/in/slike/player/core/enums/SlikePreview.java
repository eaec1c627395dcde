package in.slike.player.core.enums;

/**
 * Three-way preview setting: auto, forced on or off.
 */
public enum SlikePreview {
    AUTO, ON, OFF
}
