/*
 * Decides whether a media item may play, and answers simple questions about player settings. Every
 * instance reads shared state from the DebugFlags singleton. Core settings are captured once in a
 * field, while stream lookups, package blocking and policy are fetched on each call. resolveRules
 * runs an ordered chain of checks for a MediaConfig and returns the first MediaPlaybackRules value
 * that applies; its last step merges service, user and listener-supplied PolicyConfig. The other
 * methods turn PlayerSettings fields and modes into booleans or values. For title and description
 * they fall back from the config's own text to the stream's.
 */
package in.slike.player.v3core.configs;

import android.text.TextUtils;

import in.slike.player.v3core.DebugFlags;
import in.slike.player.v3core.PlayerListener;
import in.slike.player.v3core.PolicyEnforceConfig;
import in.slike.player.v3core.Stream;
import in.slike.player.v3core.enums.BitrateModes;
import in.slike.player.v3core.enums.BlockRules;
import in.slike.player.v3core.enums.CriticalModes;
import in.slike.player.v3core.enums.ErrorHandlingModes;
import in.slike.player.v3core.enums.MediaPlaybackRules;
import in.slike.player.v3core.enums.MediaSessionModes;
import in.slike.player.v3core.utils.SlikeUtils;

import java.util.Arrays;
import java.util.List;

public final class AdPlaybackConfig {
    private DebugFlags player = DebugFlags.getInstance();
    /**
     * Captured when the instance is built, so the settings getters below read this object, while
     * isSettingsEnabled asks the singleton again on every call.
     */
    private PlayerSettings settings = player.getCoreConfigs();

    public AdPlaybackConfig() {
    }

    public boolean isSettingsEnabled() {
        return player.getCoreConfigs().isEnabled();
    }

    public boolean isReady() {
        // Both flags must be true. enabledCopy is a public field that setEnabled keeps in step
        // with enabled, but code can also change it directly.
        return isSettingsEnabled() && this.settings.enabledCopy;
    }

    /**
     * Checks run in a fixed order and the first failure wins, so a null config reports
     * RULES_NO_CONFIG even when enabled is false. For example, a config whose stream exists but
     * with enabled false gives RULES_NO_SUPPORT before media or geo are looked at.
     */
    public MediaPlaybackRules resolveRules(MediaConfig config, boolean enabled, PlayerListener listener) {

        if (config == null) {
            return MediaPlaybackRules.RULES_NO_CONFIG;
        }

        // When the derived ID differs from the slike ID, as it does once a URL or TPID was set,
        // every later check is skipped and playback is not blocked.
        if (!config.getId().equalsIgnoreCase(config.getSlikeID())) {
            return MediaPlaybackRules.RULES_NO_BLOCKING;
        }

        final Stream stream = player.getStreamById(config.getId());

        if (stream == null) {
            return MediaPlaybackRules.RULES_NO_STREAM;
        }

        if (!enabled) {
            return MediaPlaybackRules.RULES_NO_SUPPORT;
        }

        if (!stream.isMediaExists() || stream.getVideo(config) == null) {
            return MediaPlaybackRules.RULES_NO_MEDIA;
        }

        // Package blocking comes from the singleton's config, not from the stream, so it applies
        // the same to every item.
        if (player.getConfig().isPackageBlocking()) {
            return MediaPlaybackRules.RULES_PACKAGE_MISMATCH;
        }

        // gca is passed as the allow list and gcb as the block list.
        if (!this.isGeoAllowed(stream.getGca(), stream.getGcb())) {
            return MediaPlaybackRules.RULES_GEO_BLOCKING;
        }

        // Only BlockRules.ALL blocks here; any other value, including the NONE that an unset rule
        // reads as, lets playback through.
        final PolicyConfig policyConfig = resolvePolicy(config, listener);
        final BlockRules blockRules = policyConfig.getBlocked();

        if (blockRules == BlockRules.ALL) {
            return MediaPlaybackRules.RULES_POLICY_BLOCKING;
        }

        return MediaPlaybackRules.RULES_NO_BLOCKING;
    }

    /**
     * A non-null policy from the listener replaces the stored user policy for this call only. The
     * service policy and the chosen user policy are both handed to mergeConfig, and the user-side
     * object is what gets returned.
     */
    private PolicyConfig resolvePolicy(MediaConfig mediaConfig, PlayerListener listener) {

        PolicyEnforceConfig configMgr = player.getPolicyConfig();

        final PolicyConfig serviceConfig = configMgr.getPolicy();
        PolicyConfig userConfig = configMgr.getUserPolicy();

        if (listener != null) {
            PolicyConfig listenerConfig;
            listenerConfig = listener.onPolicyConfig(mediaConfig);
            if (listenerConfig != null) {
                userConfig = listenerConfig;
            }
        }

        configMgr.mergeConfig(serviceConfig, userConfig);

        return userConfig;
    }

    /**
     * Null lists count as empty, and with no known user country the result is always true. Entries
     * are compared exactly as split on commas, with no trimming: with user country "in", the allow
     * list "us,in" passes, while "us, in" fails because its entry is " in". A country on both
     * lists is refused, since the block check runs after the allow check.
     */
    private boolean isGeoAllowed(String whiteRegion, String blackRegion) {

        whiteRegion = whiteRegion == null ? "" : whiteRegion;
        blackRegion = blackRegion == null ? "" : blackRegion;

        final String userCountry = SlikeUtils.getCountryCodeLower();
        boolean isMatch = true;

        if (userCountry.length() > 0) {

            String[] herCountries = whiteRegion.length() > 0 ? whiteRegion.split(",") : null;
            String[] herBlockedCountries = blackRegion.length() > 0 ? blackRegion.split(",") : null;

            if (herCountries != null && herCountries.length > 0) {
                List<String> listC = Arrays.asList(herCountries);
                if (!listC.contains(userCountry)) {
                    isMatch = false;
                }
            }

            if (herBlockedCountries != null && herBlockedCountries.length > 0) {
                List<String> listblocked = Arrays.asList(herBlockedCountries);
                if (listblocked.contains(userCountry)) {
                    isMatch = false;
                }
            }
        }

        return isMatch;
    }

    public boolean canSendData2() {
        return player.getPolicyConfig().canSendData();
    }

    /**
     * NONE counts as no-seek, so a player with no session mode configured is treated as a no-seek
     * session.
     */
    public boolean isNoSeekSession() {
        MediaSessionModes mode = settings.getSessionMode();
        return mode == MediaSessionModes.MEDIA_SESSION_NOSEEK ||
                mode == MediaSessionModes.ENABLE_WALL_NOSEEK ||
                mode == MediaSessionModes.NONE;
    }

    public boolean isWallSession() {
        MediaSessionModes mode = settings.getSessionMode();
        return mode == MediaSessionModes.ENABLE_WALL_NOSEEK || mode == MediaSessionModes.ENABLE_WALL_WITHSEEK;
    }

    public BitrateModes getBitrateMode() {
        return settings.getBitrateMode();
    }

    /**
     * Prefers the config's own description. An empty one falls back to the stream found by ID, and
     * a null config or a missing stream gives an empty string.
     */
    public String getDescription(MediaConfig config) {
        if (config != null) {
            if (!TextUtils.isEmpty(config.getDesc())) {
                return config.getDesc();
            } else {
                Stream stream = player.getStreamById(config.getId());
                if (stream != null) {
                    return stream.getDesc();
                }
            }
        }

        return "";
    }

    /**
     * Same fallback order as getDescription, but uses the stream's name.
     */
    public String getTitle(MediaConfig config) {
        if (config != null) {
            if (!TextUtils.isEmpty(config.getTitle())) {
                return config.getTitle();
            } else {
                Stream stream = player.getStreamById(config.getId());
                if (stream != null) {
                    return stream.getName();
                }
            }
        }

        return "";
    }

    public int getMaxBitrate() {
        return this.settings.getMaxBitrate();
    }

    public boolean isAllErrorsHandling() {
        return this.settings.getErrorHandlingMode() == ErrorHandlingModes.ALL_ERRORS;
    }

    public boolean isCriticalMode() {
        return this.settings.getCriticalMode() == CriticalModes.CRITICAL;
    }

    /**
     * Reads playWhenReady, not the separate autoPlay field.
     */
    public boolean isAutoPlayEnabled() {
        return this.settings.playWhenReady;
    }

    public boolean isReplayEnabled() {
        return this.settings.isReplayEnabled();
    }

    public boolean isRetryDisabled() {
        return this.settings.isRetryDisabled();
    }

    public int getInitialVolume() {
        return this.settings.getInitialVolume();
    }

    /**
     * Any mode other than NONE counts as active, including the no-seek modes.
     */
    public boolean isSessionActive() {
       return this.settings.getSessionMode() != MediaSessionModes.NONE;
    }

}
