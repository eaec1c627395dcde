/*
 * Video source kinds; getIndex is one-based, so VIDEO_SOURCE_YT gives 1 and VIDEO_SOURCE_EMBEDED
 * gives 6.
 */
package in.slike.player.core.enums;

public enum VideoSourceStreamType {
    VIDEO_SOURCE_YT, VIDEO_SOURCE_KALTURA, VIDEO_SOURCE_SLIKE, VIDEO_SOURCE_VIUING, VIDEO_SOURCE_DM, VIDEO_SOURCE_EMBEDED;

    public int getIndex() {
        return ordinal() + 1;
    }
}
