/*
 * Loads the player's user-facing strings from the library's resources once, at construction, using
 * the app context from SlikeUtils, and exposes some of them through getters. The constructor also
 * passes seven of the loaded strings to setters on the shared PlayerConfig instance, so creating
 * an instance changes that global configuration as a side effect. The strings reflect the
 * resources resolved at construction time and are never reloaded afterwards.
 */
package in.slike.player.slikeplayer.helpers;

import android.content.Context;

import in.slike.player.core.utils.PlayerConfig;
import in.slike.player.slikeplayer.R;
import in.slike.player.v3core.utils.SlikeUtils;

public class SlikeStrings {

    /**
     * Every field is set only by the constructor and never reassigned.
     */
    private String defaultSelection;
    private String noneSelection;
    private String drmNotSupported;
    private String drmUnsupportedScheme;
    private String drmUnknown;
    private String internetUnavailable;
    private String connectedToSlikecast;
    private String reload;
    private String selectQuality;
    private String startingIn;
    private String next;
    private String videoTitle;
    private String live;
    private String genericError;
    private String videoNotSupported;
    private String networkUnavailable;
    private String networkStillUnavailable;
    private String fullscreenDescription;
    private String invalidApi;
    private String geoError;
    private String unauthorizedAccess;
    private String noneLabel;
    private String gestureControlImage;
    private String bitrateAuto, bitrateLow, bitrateMedium, bitrateHigh;
    private String eventStartText, eventResumeText, eventEndText, liveEventNotStarted,
            liveEventEnded, eventPausedText, gotoLive, gotoDvr;

    /**
     * SlikeUtils.getAppContext() must return a non-null context before this runs, since every
     * lookup dereferences it.
     */
    public SlikeStrings() {
        Context context = SlikeUtils.getAppContext();
        defaultSelection = context.getString(R.string.selection_default);
        noneSelection = context.getString(R.string.selection_default_none);
        drmNotSupported = context.getString(R.string.error_drm_not_supported);
        drmUnsupportedScheme = context.getString(R.string.error_drm_unsupported_scheme);
        drmUnknown = context.getString(R.string.error_drm_unknown);
        internetUnavailable = context.getString(R.string.internet_is_not_available);
        connectedToSlikecast = context.getString(R.string.connected_to_slikecast);
        // Each PlayerConfig call in this constructor reuses the resource string loaded on the line
        // before it. Here the connected_to_slikecast text is passed to setBaseUrl.
        PlayerConfig.getInstance2().setBaseUrl(context.getString(R.string.connected_to_slikecast));
        reload = context.getString(R.string.reload);
        selectQuality = context.getString(R.string.select_quality);
        startingIn = context.getString(R.string.starting_in);
        PlayerConfig.getInstance2().setStreamUrl(context.getString(R.string.starting_in));
        next = context.getString(R.string.next);
        PlayerConfig.getInstance2().setVastTag(context.getString(R.string.next));
        videoTitle = context.getString(R.string.video_title);
        PlayerConfig.getInstance2().setAppVersion(context.getString(R.string.video_title));
        live = context.getString(R.string.live);
        PlayerConfig.getInstance2().setAdTag(context.getString(R.string.live));
        genericError = context.getString(R.string.vplayer_generic_error);
        videoNotSupported = context.getString(R.string.video_not_supported);
        networkUnavailable = context.getString(R.string.network_not_available);
        networkStillUnavailable = context.getString(R.string.network_still_unavailable);
        fullscreenDescription = context.getString(R.string.controls_fullscreen_description);
        invalidApi = context.getString(R.string.invalid_api);
        geoError = context.getString(R.string.geo_error);
        unauthorizedAccess = context.getString(R.string.unauthorized_access_content_disabled);
        noneLabel = context.getString(R.string.none);
        gestureControlImage = context.getString(R.string.imgGestureControl);
        bitrateAuto = context.getString(R.string.bitrate_auto);
        bitrateLow = context.getString(R.string.bitrate_low);
        bitrateMedium = context.getString(R.string.bitrate_medium);
        bitrateHigh = context.getString(R.string.bitrate_high);
        eventStartText = context.getString(R.string.event_start_text);
        eventResumeText = context.getString(R.string.event_resume_text);
        eventEndText = context.getString(R.string.event_end_text);
        liveEventNotStarted = context.getString(R.string.live_event_not_started_yet);
        liveEventEnded = context.getString(R.string.live_event_has_ended);
        eventPausedText = context.getString(R.string.the_event_is_paused);
        gotoLive = context.getString(R.string.gotolive);
        PlayerConfig.getInstance2().setContentId(context.getString(R.string.gotolive));
        gotoDvr = context.getString(R.string.gotodvr);
        PlayerConfig.getInstance2().setDeviceId(context.getString(R.string.gotodvr));
    }

    /**
     * The getters return the strings captured at construction and do no resource lookups of their
     * own.
     */
    public String getBitrateAuto() {
        return bitrateAuto;
    }
    public String getGenericError() {
        return genericError;
    }
    public String getInternetUnavailable() {
        return internetUnavailable;
    }
    public String getBitrateHigh() {
        return bitrateHigh;
    }
    public String getInvalidApi() {
        return invalidApi;
    }
    public String getLiveEventEnded() {
        return liveEventEnded;
    }
    public String getLiveEventNotStarted() {
        return liveEventNotStarted;
    }
    public String getBitrateLow() {
        return bitrateLow;
    }
    public String getBitrateMedium() {
        return bitrateMedium;
    }
    public String getNetworkUnavailable() {
        return networkUnavailable;
    }
    public String getNetworkStillUnavailable() {
        return networkStillUnavailable;
    }
    public String getReload() {
        return reload;
    }
    public String getVideoNotSupported() {
        return videoNotSupported;
    }
    public String getEventEndText() {
        return eventEndText;
    }
    public String getEventPausedText() {
        return eventPausedText;
    }
    public String getEventResumeText() {
        return eventResumeText;
    }
    public String getEventStartText() {
        return eventStartText;
    }

    public String getGeoError() {
        return geoError;
    }
    public String getUnauthorizedAccess() {
        return unauthorizedAccess;
    }

}
