package sdk.ads.core.internal.util;

import net.zalvilix.EndpointConfig;

import java.util.HashMap;
import java.util.Map;

/**
 * Ad settings of the SDK: the third-party ad code of each ad unit and its kind (0 native,
 * 23 native banner), where failures are reported, and the ad-choices logo. The ad server fills
 * them; without it none are known.
 */
public class AdConfig {

    private static final Map<Long, String> adCodes = new HashMap<>();
    private static final Map<String, Integer> adCodeTypes = new HashMap<>();
    private static String logoUrl;

    /** The ad code known for the unit, or null. */
    public static String getAdCode(Long adUnitId) {
        return adCodes.get(adUnitId);
    }

    /** The kind of the ad code; -1 when unknown. */
    public static int getAdCodeType(String adCode) {
        Integer type = adCodeTypes.get(adCode);
        return type == null ? -1 : type;
    }

    /** The address failures are reported to. */
    public static String getFailureData() {
        return EndpointConfig.getBaseUrl() + "/fail";
    }

    public static String getLogoUrl() {
        return logoUrl;
    }
}
