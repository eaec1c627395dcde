/*
 * Source categories that player events are grouped under.
 */
package in.slike.player.core.enums;

public enum SlikeEventType {
    MEDIA, AD, CONTROL,
    ACTIVITY, GESTURE,
    CUE
}
