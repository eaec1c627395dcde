package sdk.ads.core.internal.util;

import net.zalvilix.EndpointConfig;

/**
 * Stand-in for the ad SDK's ad-server settings (the ad server is not part of this build): the
 * third-party ad code of each ad unit and its kind (0 native, 23 native banner), where failures
 * are reported, and the ad-choices logo. Codes, kinds and logo come with the ad server's answer;
 * none is known here.
 */
public class AdConfig {

    /** The ad code known for the unit: none. */
    public static String getAdCode(Long adUnitId) {
        return null;
    }

    /** The kind of the ad code: -1, unknown. */
    public static int getAdCodeType(String adCode) {
        return -1;
    }

    /** The address failures are reported to. */
    public static String getFailureData() {
        return EndpointConfig.getBaseUrl() + "/fail";
    }

    public static String getLogoUrl() {
        return null;
    }
}
