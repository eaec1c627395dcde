/*
 * Holds the log tag that FANAdView's debug logging uses.
 */
package in.slike.player.ads.ima;

public class AdsConstants {

    public static final String DEBUG_AD = "slike-ads";

}
