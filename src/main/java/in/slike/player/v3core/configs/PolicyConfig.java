/*
 * Holds a policy: whether content is blocked, which ad provider applies, and analytics rules for
 * media, ad and other data. Fields start null, meaning unset. The plain getters turn null into a
 * default of NONE or ALL, while the raw getters return null, which lets a caller tell an unset
 * field from an explicit value. parseRules fills the fields from a five-part string array.
 */
package in.slike.player.v3core.configs;

import in.slike.player.v3core.enums.AdProvider;
import in.slike.player.v3core.enums.AnalyticsRules;
import in.slike.player.v3core.enums.BlockRules;

import java.io.Serializable;

public final class PolicyConfig implements Serializable {
    private static final long serialVersionUID = -200082035708790423L;

    private BlockRules blocked = null;
    private AdProvider adProvider = null;
    private AnalyticsRules mediaRules = null, adRules = null, otherRules = null;

    public PolicyConfig() {
    }

    public PolicyConfig(BlockRules blocked, AdProvider adProvider, AnalyticsRules mediaDataRules, AnalyticsRules adDataRules, AnalyticsRules otherRules) {
        this.blocked = blocked;
        this.adProvider = adProvider;
        this.mediaRules = mediaDataRules;
        this.adRules = adDataRules;
        this.otherRules = otherRules;
    }

    /**
     * Parsing conditions for using in analytics
     *
     * @param conditions blcked|adProvider|datapolicyMedia|datapolicyAd|datapolicyother
     */
    public void parseRules(String[] conditions) {

        // Arrays shorter than five entries change nothing; longer ones use only the first five.
        if (conditions == null) return;
        if (conditions.length < 5) return;

        // Each numeric entry is an ordinal into its enum. A non-number or out-of-range index is
        // swallowed and leaves that field as it was. For example, "1" picks the second BlockRules
        // constant.
        try {
            int v1 = Integer.parseInt(conditions[0]);
            this.blocked = BlockRules.values()[v1];
        } catch (Exception e) {
        }

        // Provider names match without regard to case, and both spellings map to COLAMBIA. Unknown
        // names leave the provider unchanged.
        if (conditions[1] != null) {
            if (conditions[1].equalsIgnoreCase("ima")) {
                this.adProvider = AdProvider.IMA;
            } else if (conditions[1].equalsIgnoreCase("fan")) {
                this.adProvider = AdProvider.FAN;
            } else if (conditions[1].equalsIgnoreCase("columbia") || conditions[1].equalsIgnoreCase("colambia")) {
                this.adProvider = AdProvider.COLAMBIA;
            }
        }
        try {
            int v2 = Integer.parseInt(conditions[2]);
            this.mediaRules = AnalyticsRules.values()[v2];
        } catch (Exception ignored) {
        }

        try {
            int v3 = Integer.parseInt(conditions[3]);
            this.adRules = AnalyticsRules.values()[v3];
        } catch (Exception ignored) {
        }

        try {
            int v4 = Integer.parseInt(conditions[4]);
            this.otherRules = AnalyticsRules.values()[v4];
        } catch (Exception ignored) {
        }
    }

    public AdProvider getAdProvider() {
        return adProvider;
    }

    public void setAdProvider(AdProvider adProvider) {
        this.adProvider = adProvider;
    }

    /**
     * Unset ad rules read as ALL, as do unset media and other rules below.
     */
    public AnalyticsRules getAdRules() {
        return adRules == null ? AnalyticsRules.ALL : adRules;
    }

    public void setAdRules(AnalyticsRules adDataRules) {
        this.adRules = adDataRules;
    }

    /**
     * Unset blocking reads as NONE, which AdPlaybackConfig does not treat as blocked.
     */
    public BlockRules getBlocked() {
        return blocked == null ? BlockRules.NONE : blocked;
    }

    public void setBlocked(BlockRules blocked) {
        this.blocked = blocked;
    }

    public AnalyticsRules getMediaRules() {
        return mediaRules == null ? AnalyticsRules.ALL : mediaRules;
    }

    public void setMediaRules(AnalyticsRules mediaDataRules) {
        this.mediaRules = mediaDataRules;
    }

    public AnalyticsRules getOtherRules() {
        return this.otherRules == null ? AnalyticsRules.ALL : this.otherRules;
    }

    public void setOtherRules(AnalyticsRules otherRules) {
        this.otherRules = otherRules;
    }

    /**
     * The raw getters return the stored value, which is null when unset.
     */
    public AnalyticsRules getRawAdRules() {
        return adRules;
    }

    public BlockRules getRawBlocked() {
        return blocked;
    }

    public AnalyticsRules getRawMediaRules() {
        return mediaRules;
    }

    public AnalyticsRules getRawOtherRules() {
        return otherRules;
    }
}
