/*
 * Turns player events from EventHub into Google Analytics event hits for video playback and ads.
 * update receives each event, filters by event type and player state, and either sends a video hit
 * straight from the event's config or first copies ad details from the event params into instance
 * fields and then sends an ad hit. Both paths build a category path, a state label and a detail
 * string, and sendHit sends them to every registered tracker. The GoogleAnalytics handle and the
 * tracker list are static, so they outlast the instance that getInstance replaces on each call.
 */
package in.slike.player.ga;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import in.slike.player.core.events.EventHub;
import in.slike.player.core.enums.SlikeAnalyticsType;
import in.slike.player.core.enums.SlikeEventType;
import in.slike.player.core.enums.SlikePlayerState;
import in.slike.player.core.playermdo.AdInfo;
import in.slike.player.core.playermdo.PlayerEvent;
import in.slike.player.core.playermdo.SlikeAdsQueue;
import in.slike.player.core.playermdo.SlikeConfig;
import in.slike.player.core.playermdo.VideoInfo;
import in.slike.player.core.utils.PlayerConfig;

import java.util.ArrayList;
import java.util.Formatter;
import java.util.HashMap;
import java.util.Locale;
import java.util.Observable;
import java.util.Observer;

public class AnalyticsReporter implements Observer{

    /**
     * Holds the observer that is registered with EventHub; getInstance swaps it for a new one.
     */
    private static AnalyticsReporter instance;
    protected final String tag = AnalyticsReporter.class.getName();
    /**
     * Shared across instances; sendHit also overwrites tracker with each list entry as it loops,
     * so after one hit it is no longer null.
     */
    private static Tracker tracker, defaultTracker;
    private static GoogleAnalytics analytics;
    /**
     * Stays null until addTracker runs, and while it is null sendHit sends nothing.
     */
    private static ArrayList<Tracker> trackers = null;


    /**
     * Ad details are kept between events: an ad request event does not overwrite them, so its hit
     * carries whatever the previous ad event left here.
     */
    private String adTitle = "";
    private String adAdvertiser = "";
    private String adNetwork = "";
    private String adSkippable = "";
    private String adPosition = "";
    private Double adDuration = 0.0;
    private String adType = "";
    /**
     * Set only on an ad error event and never cleared, so later ad hits keep the last error code.
     */
    private int errorCode;


    private void sendVideoHit(Context context, SlikeConfig config, SlikePlayerState state) {

        // With a null config the category is just "ANDROID".
        String cat = buildCategory(state, config);

        if (cat.isEmpty()) return;


        String label = videoStateLabel(state);
        String mediaDetails = buildMediaTitle(context, config, state);
        sendHit(label, buildMediaTitle(context, config, state), cat, 0);

    }

    private void sendAdHit(Context context, SlikeConfig config, SlikeAdsQueue adsQueue, SlikePlayerState state) {

        String cat = buildCategory(state, config);
        String label = adStateLabel(state);
        String adDetails = buildHitLabel();
        sendHit(label, buildHitLabel(), cat, 0);


    }

    /**
     * Joins the stored ad fields with "/" in a fixed order and ends with the error code, for
     * example "Title/GOOGLE/Brand/video-mp4/15.0/true/pre-roll/0".
     */
    private String buildHitLabel() {

        try {

            // Each null field is replaced with "", so the joined label never contains the word
            // null.
            if (adTitle == null || adTitle.isEmpty()) {
                adTitle = "";
            }

            if (adNetwork == null || adNetwork.isEmpty()) {
                adNetwork = "";
            }

            if (adAdvertiser == null || adAdvertiser.isEmpty()) {
                adAdvertiser = "";
            }

            if(adPosition ==null|| adPosition.isEmpty()) {
                adPosition = "";
            }

            if(adSkippable == null || adSkippable.isEmpty()) {
                adSkippable = "";
            }


            if(adSkippable == null || adSkippable.isEmpty()) {
                adSkippable = "";
            }

            if (adType == null || adType.isEmpty()) {
                adType = "";
            } else {
                // A slash inside the type would add an extra segment to the slash-separated label,
                // so it becomes a dash.
                if(adType.contains("/")) {

                    adType = adType.replace("/", "-");
                }
            }


            // A missing duration is reset to 0.0, so the label always shows a number for the
            // duration.
            if (adDuration == null) {
                adDuration = 0.0;
            }



            String adStr = adTitle+"/"+adNetwork+"/"+adAdvertiser+"/"+adType+"/"+adDuration+"/"+adSkippable+"/"+adPosition+
                    "/"+errorCode;

            return adStr;
        } catch (NullPointerException e) {

            e.printStackTrace();
        }

        return "";

    }


    private String buildMediaTitle(Context context, SlikeConfig config, SlikePlayerState state) {

        String media = "";
        // With no config the title is empty.
        if(config == null) return media;

        try {
            if(config.streamingInfo !=null) {

                // Builds title/vendor/Live-or-VOD/duration; title "Clip", empty vendor, not live
                // and duration 65000 give "Clip//VOD/01:05".
                if (!config.streamingInfo.strTitle.isEmpty()) {

                    media = media+ config.streamingInfo.strTitle;
                }

                if (!config.vendorName.isEmpty()) {

                    media = media+ "/"+ config.vendorName;
                }else {
                    // The vendor slot is kept even when empty, so the live or VOD part stays in
                    // the same position.
                    media = media +"/";
                }

                if(config.streamingInfo.isLive) {

                    media = media+"/Live";
                }else {
                    media = media+"/VOD";
                }


                // A zero or negative duration adds no duration part.
                if (config.streamingInfo.lDuration > 0) {

                    media = media + "/"+formatDuration(config.streamingInfo.lDuration);
                }

            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        return media;

    }

    /**
     * States that are not listed, such as SL_ERROR, give an empty label.
     */
    private String adStateLabel(SlikePlayerState state) {

        String label = "";

        if (state.ordinal() == SlikePlayerState.SL_ADREQUEST.ordinal()) {
            label = "ADREQUEST";  //AD_EVENT

        } else if (state.ordinal() == SlikePlayerState.SL_ADRESPONSE.ordinal()) {
            label = "ADLOADED"; //AD_EVENT

        }  else if (state.ordinal() == SlikePlayerState.SL_ADSTART.ordinal()) {
            label = "ADVIEW"; //AD_EVENT

        } else if (state.ordinal() == SlikePlayerState.SL_COMPLETED.ordinal()) {
            label = "ADCOMPLETE"; //AD_EVENT

        } else if (state.ordinal() == SlikePlayerState.SL_Q1.ordinal()) {
            label = "QUARTILE1"; //AD_EVENT

        } else if (state.ordinal() == SlikePlayerState.SL_Q2.ordinal()) {
            label = "QUARTILE2"; //AD_EVENT

        } else if (state.ordinal() == SlikePlayerState.SL_Q3.ordinal()) {
            label = "QUARTILE3"; //AD_EVENT

        } else if(state.ordinal() == SlikePlayerState.SL_CLICKED.ordinal()) {
            label = "ADCLICK";

        } else if(state.ordinal() == SlikePlayerState.SL_SKIPPED.ordinal()) {
            label = "ADSKIP";

        }

        return label;
    }

    /**
     * Several states share a label, for example SL_RESUME and SL_VIDEOREQUEST. States that are not
     * listed, including SL_COMPLETED, give an empty label.
     */
    private String videoStateLabel(SlikePlayerState state) {

        String label = "";

        if (state.ordinal() == SlikePlayerState.SL_VIDEOREQUEST.ordinal()) {
            label = "VIDEOREQUEST";
        } else if (state.ordinal() == SlikePlayerState.SL_RESUME.ordinal()) {
            label = "VIDEOREQUEST";
        } else if (state.ordinal() == SlikePlayerState.SL_LOADED.ordinal()) {
            label = "VIDEOREADY";
        } else if (state.ordinal() == SlikePlayerState.SL_READY.ordinal()) {
            label = "VIDEOREADY";
        } else if(state.ordinal() == SlikePlayerState.SL_START.ordinal()) {
            label = "VIDEOVIEW";
        } else if(state.ordinal() == SlikePlayerState.SL_ENDED.ordinal()) {
            label = "VIDEOCOMPLETE";
        } else if(state.ordinal() == SlikePlayerState.SL_ALLCOMPLETED.ordinal()) {
            label = "VIDEOENDED";
        } else if(state.ordinal() == SlikePlayerState.SL_PAUSE.ordinal()) {
            label = "VIDEOPAUSE";
        } else if(state.ordinal() == SlikePlayerState.SL_PLAY.ordinal()) {
            label = "VIDEOPLAY";
        } else if(state.ordinal() == SlikePlayerState.SL_NEXT.ordinal()) {
            label = "VIDEONEXT";
        } else if(state.ordinal() == SlikePlayerState.SL_PREVIOUS.ordinal()) {
            label = "VIDEOPRE";
        } else if(state.ordinal() == SlikePlayerState.SL_SEEKING.ordinal()) {
            label = "VIDEOSEEK";
        } else if(state.ordinal() == SlikePlayerState.SL_REPLAY.ordinal()) {
            label = "VIDEOREPLAY";
        }  else if(state.ordinal() == SlikePlayerState.SL_QUALITYCHANGE.ordinal()) {
            label = "QUALITYCHNAGED";
        }
        return label;
    }

    /**
     * Starts from "ANDROID" and appends business, then section or screen name, then page template,
     * then the autoplay mode; business "news", no section, screen "home", empty template and
     * autoplay give "ANDROID/news/home/autoplay".
     */
    private String buildCategory(SlikePlayerState state, SlikeConfig config) {
        String cat = "ANDROID";

        if (config == null) return cat;

        if (config.business != null && !config.business.isEmpty()) {
            cat = cat + "/" + config.business;
        }

        if (config.section != null && !config.section.isEmpty()) {
            cat = cat + "/" + config.section;
        }else {
            // When the section is null or empty, the screen name goes in its place.
            cat = cat + "/" + config.screenName;
        }

        if (!config.pageTemplate.isEmpty()) {
            cat = cat + "/" + config.pageTemplate + "/";
        }

        if (config.isAutoPlay) {
            cat = cat + "/autoplay";
        } else {
            cat = cat + "/user-gen";
        }
        return cat;
    }


    /**
     * Each call removes the previous instance from EventHub and registers a new one, so the per-ad
     * fields start fresh but the static trackers stay.
     */
    public static AnalyticsReporter getInstance() {

        if (instance != null) {
            EventHub.removeObserver(instance);
            instance = null;
        }

        instance = new AnalyticsReporter();
        EventHub.addObserver(instance);
        return instance;
    }


    /**
     * Divides by 1000 and rounds to the nearest second by adding 500 first; 3723400 gives 3723
     * seconds, which is 1 hour, 2 minutes and 3 seconds, so "1:02:03", while 65000 gives "01:05".
     */
    private String formatDuration(long durationUs) {

        StringBuilder mFormatBuilder = new StringBuilder();
        Formatter mFormatter = new Formatter(mFormatBuilder, Locale.getDefault());
        // the "time unset" marker counts as zero
        if (durationUs == -9223372036854775807L) {
            durationUs = 0;
        }
        long totalSeconds = (durationUs + 500) / 1000;
        long seconds = totalSeconds % 60;
        long minutes = (totalSeconds / 60) % 60;
        long hours = totalSeconds / 3600;
        // Clears the builder before formatting, so the result holds only this duration.
        mFormatBuilder.setLength(0);
        // The hours part appears only when it is above zero, so shorter clips use mm:ss.
        return hours > 0 ? mFormatter.format("%d:%02d:%02d", hours, minutes, seconds).toString()
                : mFormatter.format("%02d:%02d", minutes, seconds).toString();
    }


    /**
     * Sends the same event, built from these arguments in the order of the builder calls, to each
     * tracker in the list. The value argument is not read.
     */
    public void sendHit(String label, String additionalInfo, String category, int value) {
        if (trackers == null) {
            return;
        }

        // The shared tracker field is reused as the loop variable, which is what makes initTracker
        // skip later ids.
        for (int tac = 0; tac < trackers.size(); tac++) {
            tracker = trackers.get(tac);

            tracker.send(new HitBuilders.EventBuilder()
                    .setCategory(label)
                    .setAction(additionalInfo)
                    .setLabel(category)
                    .build());
        }

    }


    @SuppressLint("MissingPermission")
    public synchronized void initTracker(Context context, String trackId) {
        // The GoogleAnalytics handle is created once and kept in a static field.
        if (analytics == null) {
            analytics = GoogleAnalytics.getInstance(context);
        }

        // Only the first non-empty id creates a tracker; after that the tracker field is set and
        // later ids are ignored, and an empty id creates none.
        if (tracker == null && !trackId.isEmpty()) {
            tracker = analytics.newTracker(trackId);
            addTracker(tracker);
        }
    }


    /**
     * Accepts up to five distinct trackers.
     */
    public void addTracker(Tracker tracker) {

        if (trackers == null) {
            trackers = new ArrayList<>();
        }

        // Set before the checks, so a tracker that is then rejected still becomes the default
        // tracker.
        defaultTracker = tracker;

        // A duplicate tracker is also rejected, with the same log message as a full list.
        if (!trackers.contains(tracker) && trackers.size() < 5) {
            trackers.add(tracker);
        } else {
            Log.e(tag, "Slike Error: #Warning, You can't add trackers more than 5");
        }
    }


    @Override
    public void update(Observable o, Object event) {

        // Casts the event without checking its type, so update expects PlayerEvent objects from
        // EventHub.
        PlayerEvent playerEvent = (PlayerEvent) event;
        HashMap<String, Object> map = playerEvent.getParams();
        SlikePlayerState slikePlayerState = playerEvent.getState();
        SlikeEventType slikeEventType = playerEvent.getType();

        if (slikePlayerState == null) return;

        if (slikeEventType == SlikeEventType.MEDIA) {

            // Only these media states can produce a video hit; other media states are ignored.
            if (slikePlayerState == SlikePlayerState.SL_VIDEOREQUEST ||
                    slikePlayerState == SlikePlayerState.SL_LOADED ||
                    slikePlayerState == SlikePlayerState.SL_READY ||
                    slikePlayerState == SlikePlayerState.SL_START ||
                    slikePlayerState == SlikePlayerState.SL_COMPLETED ||
                    slikePlayerState == SlikePlayerState.SL_ENDED ||
                    slikePlayerState == SlikePlayerState.SL_PAUSE ||
                    slikePlayerState == SlikePlayerState.SL_PLAY ||
                    slikePlayerState == SlikePlayerState.SL_NEXT ||
                    slikePlayerState == SlikePlayerState.SL_PREVIOUS ||
                    slikePlayerState == SlikePlayerState.SL_SEEKING ||
                    slikePlayerState == SlikePlayerState.SL_REPLAY) {

                SlikeAnalyticsType SATYPE;
                boolean slikeAnalytics = true;
                boolean forSlikeAnalytics = true;
                SlikeConfig config =null;
                if (map != null) {
                    // With no satype entry the type defaults to internal, which the next check
                    // rejects, so an event needs an explicit media or ad type.
                    SATYPE = map.containsKey("satype") ? (SlikeAnalyticsType)map.get("satype") : SlikeAnalyticsType.S_A_T_INTERNAL;
                    forSlikeAnalytics = map.containsKey("forSlikeAnalytics") ? (boolean)map.get("forSlikeAnalytics") : true;
                    if ((SATYPE != SlikeAnalyticsType.S_A_T_MEDIA && SATYPE != SlikeAnalyticsType.S_A_T_AD) ||
                            playerEvent.getState() == SlikePlayerState.SL_ADPROGRESS) return;

                    // An empty map or a false forSlikeAnalytics flag stops the hit.
                    if ((map.size() == 0) || !forSlikeAnalytics) return;

                    // only media analytics events produce a video hit
                    slikeAnalytics = SATYPE == SlikeAnalyticsType.S_A_T_MEDIA;

                    // Without a config entry the hit uses the bare "ANDROID" category and an empty
                    // title.
                    if(map.containsKey("config")){
                        config = (SlikeConfig) map.get("config");
                    }
                }

                // If the map is null, none of the checks above run, and a video hit is sent with a
                // null config.
                if (slikeAnalytics) {
                    sendVideoHit(PlayerConfig.getInstance2().getAppContext(), config, slikePlayerState);
                }
            }
        } else if (slikeEventType == SlikeEventType.AD) {


            if(slikePlayerState == SlikePlayerState.SL_ERROR) {
                // Reads the error code from the params and casts it to Integer; the value stays in
                // errorCode for later ad hits.
                errorCode = (Integer) playerEvent.getParams().get("playererrorcode");
            }

            if (slikePlayerState == SlikePlayerState.SL_ADREQUEST ||
                    slikePlayerState == SlikePlayerState.SL_ADSTART ||
                    slikePlayerState == SlikePlayerState.SL_COMPLETED ||
                    slikePlayerState == SlikePlayerState.SL_ERROR ||
                    slikePlayerState == SlikePlayerState.SL_SKIPPED ||
                    slikePlayerState == SlikePlayerState.SL_CLICKED ||
                    slikePlayerState == SlikePlayerState.SL_Q1 ||
                    slikePlayerState == SlikePlayerState.SL_Q2 ||
                    slikePlayerState == SlikePlayerState.SL_Q3) {

                // An ad request comes before any ad data, so the stored ad details are overwritten
                // only for the other ad states.
                if (slikePlayerState != SlikePlayerState.SL_ADREQUEST) {

                    adTitle = (String) playerEvent.getParams().get("ad_title");
                    adAdvertiser = (String) playerEvent.getParams().get("ad_advertizer");
                    adDuration = (Double) playerEvent.getParams().get("ad_duration");
                    adType = (String) playerEvent.getParams().get("ad_type");
                    adAdvertiser = (String) playerEvent.getParams().get("ad_advertizer");
                    adSkippable = (String) playerEvent.getParams().get("ad_skipble");

                }

                VideoInfo videoInfo = null;

                // When no VideoInfo comes with the event, an empty one is used, so the ad info
                // lookup below still has an object to write to.
                if (map.containsKey("ps")) {
                    videoInfo = (VideoInfo) map.get("ps");
                }

                if (videoInfo == null) {
                    videoInfo = new VideoInfo();
                }

                videoInfo.adInfo = map.containsKey("adstatusinfo") ? (AdInfo) map.get("adstatusinfo") : null;
                AdInfo adInfo = map.containsKey("adstatusinfo") ? (AdInfo) map.get("adstatusinfo") : null;

                // The ad network is picked from the ad info's errorCode field: 1 gives GOOGLE, 3
                // gives FAN, and anything else, including missing ad info, gives 3P.
                int addSource = videoInfo.adInfo != null ? videoInfo.adInfo.errorCode : 0;
                if (addSource == 1) {
                    adNetwork = "GOOGLE";
                } else if (addSource == 3) {
                    adNetwork = "FAN";
                } else {
                    adNetwork = "3P";
                }

                // This local int is separate from the adType field; it takes the ad info's
                // viewCount and only picks the position: 1 is pre-roll, 3 is post-roll, and
                // anything else is mid-roll.
                int adType = adInfo != null ? adInfo.viewCount : 0;

                if (adType == 1) {
                    adPosition = "pre-roll";
                } else if (adType == 3) {
                    adPosition = "post-roll";
                } else {
                    adPosition = "mid-roll";
                }


                // A null config gives the category "ANDROID"; the label comes from adStateLabel
                // and the detail string from the stored ad fields.
                sendAdHit(PlayerConfig.getInstance2().getAppContext(), null, null, slikePlayerState);


            }
        }
    }
}
