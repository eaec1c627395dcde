/*
 * Holds the analytics and blocking policy in two layers: a user policy changed through the public
 * setters, and per-key policies whose non-null fields are merged, in insertion order, into one
 * combined policy. Each addPolicy variant ends in the PolicyConfig one, which stores or merges the
 * entry and then rebuilds the combined policy from scratch.
 */
package in.slike.player.v3core;

import android.text.TextUtils;

import in.slike.player.v3core.configs.PolicyConfig;
import in.slike.player.v3core.enums.AnalyticsRules;
import in.slike.player.v3core.enums.BlockRules;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;

public final class PolicyEnforceConfig implements Serializable {

    private static final long serialVersionUID = -200482035708790423L;

    /**
     * By default all analytics are allowed and nothing is blocked; setUserPolicy can replace this
     * object.
     */
    private PolicyConfig userPolicy = new PolicyConfig(BlockRules.NONE, null,
            AnalyticsRules.ALL, AnalyticsRules.ALL, AnalyticsRules.ALL);

    private PolicyConfig policyConfig;
    /**
     * Keys are lower-cased before use, and insertion order decides which entry wins in
     * updatePolicy.
     */
    private LinkedHashMap<String, PolicyConfig> map = new LinkedHashMap<>();

    public PolicyEnforceConfig() {
    }

    /**
     * Later entries override earlier ones field by field, because mergeConfig copies only non-null
     * values; if keys a and then b both set ad rules, b's rule is the one kept.
     */
    private void updatePolicy() {
        policyConfig = new PolicyConfig();
        for (Map.Entry<String, PolicyConfig> obj : map.entrySet()) {
            mergeConfig(obj.getValue(), policyConfig);
        }
    }

    void addPolicy(String key, PolicyConfig policy) {
        if (policy == null)
            return;

        key = key.toLowerCase();
        PolicyConfig old = map.get(key);

        // A repeated key keeps the first object and lays the new policy's non-null fields over it.
        if (old == null)
            map.put(key, policy);
        else
            mergeConfig(policy, old);

        updatePolicy();
    }

    void addPolicy(String key, String[] policy) {
        PolicyConfig conf = new PolicyConfig();
        conf.parseRules(policy);

        addPolicy(key, conf);
    }

    void addPolicy(String key, JSONArray policy) {
        // A null or empty array adds nothing; non-string items are turned into strings and missing
        // ones into empty strings.
        if (policy == null)
            return;

        int size = policy.length();
        if (size == 0)
            return;

        String[] tmp = new String[size];
        for (int i = 0; i < size; i++) {
            tmp[i] = policy.optString(i, "");
        }

        addPolicy(key, tmp);
    }

    public boolean canSendData() {
        // True as long as any one of the three user rule sets allows all data.
        return getUserPolicy().getAdRules() == AnalyticsRules.ALL ||
                getUserPolicy().getMediaRules() == AnalyticsRules.ALL ||
                getUserPolicy().getOtherRules() == AnalyticsRules.ALL;
    }

    public PolicyConfig getPolicy(String key) {
        if (TextUtils.isEmpty(key))
            return getPolicy();

        key = key.toLowerCase();
        // An unknown key is registered with a blank policy, which also rebuilds the combined
        // policy; later edits to the returned object reach the combined policy only at the next
        // addPolicy.
        if (!map.containsKey(key))
            addPolicy(key, new PolicyConfig());

        return map.get(key);
    }

    public PolicyConfig getPolicy() {
        if (policyConfig == null)
            policyConfig = new PolicyConfig();

        return policyConfig;
    }

    public PolicyConfig getUserPolicy() {
        return userPolicy;
    }

    public boolean isSkipAd() {
        // True only for ADONLY, so it is false for every other block rule.
        return getUserPolicy().getBlocked() == BlockRules.ADONLY;
    }

    public void mergeConfig(PolicyConfig src, PolicyConfig dest) {
        if (src == null)
            return;

        if (src.getRawBlocked() != null)
            dest.setBlocked(src.getRawBlocked());

        if (src.getAdProvider() != null)
            dest.setAdProvider(src.getAdProvider());

        if (src.getRawMediaRules() != null)
            dest.setMediaRules(src.getRawMediaRules());

        if (src.getRawAdRules() != null)
            dest.setAdRules(src.getRawAdRules());

        if (src.getRawOtherRules() != null)
            dest.setOtherRules(src.getRawOtherRules());
    }

    /**
     * Enabling sets all three user rules to NONE and disabling sets them to ALL, overwriting any
     * rule set on its own before.
     */
    public void setGDPREnabled(boolean enabled) {
        AnalyticsRules rule;
        if (enabled)
            rule = AnalyticsRules.NONE;
        else
            rule = AnalyticsRules.ALL;

        getUserPolicy().setAdRules(rule);
        getUserPolicy().setMediaRules(rule);
        getUserPolicy().setOtherRules(rule);
    }

    public void setUserPolicy(PolicyConfig userPolicy) {
        // A null argument is replaced with a new blank PolicyConfig, so getUserPolicy never
        // returns null.
        if (userPolicy == null)
            this.userPolicy = new PolicyConfig();
        else
            this.userPolicy = userPolicy;
    }

    public void skipAds(boolean yes) {
        getUserPolicy().setBlocked(yes ? BlockRules.ADONLY : BlockRules.NONE);

    }
}
