/*
 * Ad slots; getIndexVal is one-based, so SL_PRE gives 1 and SL_POST 3.
 */
package in.slike.player.core.enums;

public enum SlikeAdsPosition {
    SL_PRE, SL_MID, SL_POST;

    public int getIndexVal() {
        return ordinal() + 1;
    }
}
