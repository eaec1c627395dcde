/*
 * Connects a DMP SDK to the integration framework. A factory registered under the key "tildmp"
 * builds the integration from a settings map, and the constructor initializes the SDK only when
 * the map has an "enabled" entry. The other methods forward to the SDK's singleton.
 */
package dmp;

import com.ixvevel.colombia.dmp.android.DmpManager;

import sdk.core.config.ConfigRequest;

import in.til.core.integrations.BaseIntegration;

import java.util.HashMap;

public class DmpIntegration extends BaseIntegration<Void> {

    public static final BaseIntegration.IntegrationFactory FACTORY = new BaseIntegration.IntegrationFactory() {
        @Override
        public String key() {
            return "tildmp";
        }
        @Override
        public BaseIntegration<?> create(HashMap map, ConfigRequest configRequest) {
            return new DmpIntegration(map, configRequest);
        }
    };

    public DmpIntegration(HashMap map, ConfigRequest configRequest) {
        // Any non-null value under "enabled" counts, even Boolean.FALSE, because the value itself
        // is never inspected.
        if (map != null && map.get("enabled") != null) {
            DmpManager.initialize(configRequest.getContext());
        } else {
            System.out.println("please enter proper settings... for DMP SDK");
        }
    }

    @Override
    public String[] getPermissions() {
        // Reports the SDK's audience array as this integration's permissions.
        return DmpManager.getInstance().getAudsArray();
    }

    @Override
    public void logEvent(String key, String value) {
        DmpManager.getInstance().addEvents(key, value);
    }

    @Override
    public void reset() {
        // A reset ends the SDK's current session.
        DmpManager.getInstance().completeSession();
    }
}
