/*
 * Analytics categories; getIndex returns the zero-based ordinal, so S_A_T_MEDIA is 0.
 */
package in.slike.player.core.enums;

public enum SlikeAnalyticsType {
    S_A_T_MEDIA, S_A_T_AD, S_A_T_MEDIA_GIF, S_A_T_MEDIA_EMBEDED, S_A_T_INTERNAL, S_A_T_CUE;

    public int getIndex() {
        return ordinal();
    }
}
