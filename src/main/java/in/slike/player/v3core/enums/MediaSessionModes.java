/*
 * Five media-session modes, from NONE to two wall variants differing on seek.
 */
package in.slike.player.v3core.enums;

public enum MediaSessionModes {
    NONE,
    MEDIA_SESSION_ONLY,
    MEDIA_SESSION_NOSEEK,
    ENABLE_WALL_NOSEEK,
    ENABLE_WALL_WITHSEEK
}
