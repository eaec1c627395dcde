/*
 * Ad providers; getIndexVal is one-based, so IMA gives 1 and UNDEFINED 4.
 */
package in.slike.player.core.enums;

public enum SlikeAdProvider {
    IMA, COLAMBIA, FAN, UNDEFINED;

    public int getIndexVal() {
        return ordinal() + 1;
    }
}
