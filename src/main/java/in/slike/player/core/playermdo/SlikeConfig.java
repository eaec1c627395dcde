/*
 * Serializable bag of public settings for one playback: analytics fields, ad flags, control
 * toggles, streaming info and player options, mostly with inline defaults. Instances come from
 * three static createConfig factories, each of which validates its inputs and gives the config a
 * random pid; a deprecated public constructor also exists. toString renders a query-string
 * fragment from section, ssoid, skip-ads state, msid, channel, meta and product, and getTitle
 * falls back to the stream title.
 */
package in.slike.player.core.playermdo;

import android.text.TextUtils;

import in.slike.player.core.enums.CueType;
import in.slike.player.core.enums.PrerollResume;
import in.slike.player.core.enums.SlikeAdPriority;
import in.slike.player.core.enums.SlikeFullscreenAutoRotationMode;
import in.slike.player.core.enums.SlikePlayerType;
import in.slike.player.core.enums.SlikePreview;
import in.slike.player.core.enums.VideoSourceType;
import in.slike.player.v3core.utils.SlikeUtils;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Random;

public class SlikeConfig implements Serializable {

    public int[] arrMidRoll;

    // parameters for the analytics
    public String section = "", vendorID = "", mediaId = "", msId = "", gaId = "", cs_publisherId = "", c3 = "", pid = "",
            pageSection = "", sg = "", screenName = "", fbAppId = "", errorMsg = "", pageTemplate = "", title = "", channel = "", business = "", product ="", vendorName="";

    public boolean allowConfigCache = false;

    @Deprecated
    public boolean showPlaylistEndUI = true;

    //parameters for the global ad settings

    public boolean isSkipAds = false, resumeDuckAds = false, ispr = false;

    public int adInterval = 0; // default value 0

    /**
     * Typed as plain Enum, so any enum constant, not only SlikeAdPriority, can be assigned.
     */
    public Enum isPrerollEnabled = SlikeAdPriority.ON, isPostrollEnabled = SlikeAdPriority.ON, isMidrollEnabled = SlikeAdPriority.ON; // default value set to on

    //extra controls
    public boolean isCromeCastDisable = true, isDocEnable = false, resetPlayerInformation = false, adPrefetchEnable = false;

    public String posterImage = "";


    public long timecode = 0;

    public int controlTimeout = 5000;

    public boolean enableCoachMark = false;

    public boolean isAutoPlay = true, isAutoPlayNext = false;

    public SlikeFullscreenAutoRotationMode autorotationMode = SlikeFullscreenAutoRotationMode.AUTO_ROTATE;
    public boolean isFullscreenControl = true, isCloseControl = true, isShareControl = false, isPIPControl = false, isBitrateControl = true, isNextControl = false, isPreviousControl = false;

    // video centric values
    public VideoSourceType preferredVideoType = null;

    public boolean customControl = false, isGestureEnable = false, isAllowSlikePlaceHolder = true;

    //custom share text
    public String shareText = "";


    public int  gifInterval = 5000, postRollPreFetchInterval = 10, adCleanupTime = 6000;
    public long prefechExpire = 3600, clipStart = 0, clipEnd = 0;
    public int videoPlayed = 3000, adPlayed = 2000;
    public String strLatLong = "", country = "", state = "", city = "", gender = "";
    public int age = 0;

    public String ssoid = "", videoID = "", appVersion = "", description_url = "";
    public int nextCounter = 5000;

    //player behaviour
    public boolean fullscreenOverride = false;

    //stream specific params
    public StreamingInfo streamingInfo = null;

    public String analyticsUrl = "", thumbPreviewUrl = "https://images.example/", meta="";

    public SlikePlayerType playerType = SlikePlayerType.VIDEO_PLAYER_TYPE_EXO;

    public String embededID = "";

    public int previewsDndStartTime = 10;

    public SlikePreview slikePreview = SlikePreview.OFF;

    /**
     * Null arguments become empty strings, and every slash in section becomes a dot, so
     * "news/india" is stored as "news.india".
     */
    @Deprecated
    public SlikeConfig(String title,String mediaId, String section, String msId) {
        this.title = title == null ? "" : title;
        this.mediaId = mediaId == null ? "" : mediaId;
        this.section = section == null ? "" : section.replaceAll("/", ".");
        this.msId = msId == null ? "" : msId;
    }

    /**
     * Private, so the only way to get the inline defaults without the deprecated constructor is a
     * createConfig factory.
     */
    private SlikeConfig() {

    }

    /**
     * A null or empty mediaId throws NullPointerException, including for "" and not only null.
     */
    public static SlikeConfig createConfig(String mediaId, boolean isAutoplay) {
        if (TextUtils.isEmpty(mediaId))
            throw new NullPointerException("Mediaid must not be empty");
        SlikeConfig slikeConfig = new SlikeConfig();
        slikeConfig.mediaId = mediaId;
        slikeConfig.isAutoPlay = isAutoplay;
        // nextInt(4) returns 0 to 3, so pid is one of "101" to "104".
        slikeConfig.pid = String.valueOf(new Random().nextInt(4) + 101);
        slikeConfig.mediaId = mediaId;

        return slikeConfig;
    }

    /**
     * Falls back to the streaming info's title only when the config's own title is empty and
     * streaming info is set.
     */
    public String getTitle() {
        String title = this.title;
        if (title.isEmpty() && streamingInfo != null)
            title = streamingInfo.strTitle;
        return title;
    }

    @Override
    public String toString() {
        // Slashes become dots here too, so a section set directly on the field with slashes is
        // still normalised before it is sent.
        String section = this.section.replaceAll("/", "\\.");
        // Drops the first character when the section begins with a dot. For example, ".news.india"
        // becomes "news.india".
        if (section.length() > 0 && section.startsWith(".")) {
            section = section.substring(1);
        }
        // skipAds is reported as true only when streaming info is present as well as isSkipAds
        // being set.
        String strSkipAd = (streamingInfo != null && isSkipAds) ? "true" : "false";
        StringBuilder builder = new StringBuilder();

        builder.append("&ssoid=%s");
        builder.append("&skipAds=%s");
        builder.append("&section=%s");
        builder.append("&chs=%s");
        builder.append("&msid=%s");
        // The second placeholder receives meta, which is appended raw right after the encoded
        // channel.
        builder.append("&ch=%s%s");
        builder.append("&tpr=%s");

        // Arguments fill the eight placeholders in order: section appears twice, for section and
        // chs, and ssoid and meta are inserted without encoding. For example, ssoid "u1" with no
        // skip gives a result starting "&ssoid=u1&skipAds=false".
        return String.format(builder.toString(), this.ssoid, strSkipAd, SlikeUtils.urlEncode(section),
                SlikeUtils.urlEncode(section), SlikeUtils.urlEncode(this.msId),
                SlikeUtils.urlEncode(channel), this.meta,
                SlikeUtils.urlEncode(this.product));
    }


    public static SlikeConfig createConfig(VideoSourceType preferredVideoType, String mediaId, boolean isAutoplay) {
        if (TextUtils.isEmpty(mediaId))
            throw new NullPointerException("Mediaid must not be empty");
        SlikeConfig slikeConfig = new SlikeConfig();
        slikeConfig.mediaId = mediaId;
        slikeConfig.isAutoPlay = isAutoplay;
        slikeConfig.preferredVideoType = preferredVideoType;
        slikeConfig.pid = String.valueOf(new Random().nextInt(4) + 101);
        slikeConfig.mediaId = mediaId;

        return slikeConfig;
    }

    /**
     * Needs a title, a URL and a type; the thumbnail may be null or empty. Builds streaming info
     * holding a single stream keyed by the preferred type and marks it as an external player.
     * mediaId is left at its empty default.
     */
    public static SlikeConfig createConfig(VideoSourceType preferredVideoType, String title, String vidUrl, String strThumb,
                                            boolean isAutoPlay) {
        if (TextUtils.isEmpty(title) || TextUtils.isEmpty(vidUrl) || preferredVideoType == null)
            throw new NullPointerException("url, title and type must not be empty");

        SlikeConfig slikeConfig = new SlikeConfig();
        slikeConfig.title = title;
        slikeConfig.isAutoPlay = isAutoPlay;

        slikeConfig.pid = String.valueOf(new Random().nextInt(4) + 101);

        StreamingInfo streamingInfo = new StreamingInfo();
        streamingInfo.streamsHashMap = new HashMap<>();
        Streams streams = new Streams();
        streams.sourceType = preferredVideoType;
        streams.strURL = vidUrl;
        streamingInfo.strImageURL = strThumb;

        streamingInfo.streamsHashMap.put(preferredVideoType, streams);
        slikeConfig.streamingInfo = streamingInfo;
        slikeConfig.preferredVideoType = preferredVideoType;
        streamingInfo.isExternalPlayer = true;
        return slikeConfig;
    }

    public boolean resumeSupported = false;
    public PrerollResume preroll_resume = PrerollResume.NO;

    public String nextVideoTitle = "";
    /**
     * Default quality labels in fixed order, from AUTO through HIGH.
     */
    public String[] qualityName = {"AUTO","LOW","MEDIUM","HIGH"};
    public String nextVideoThumbnail = "";
    public String seoTitle = "";
    public CueType cuePointType= CueType.CUEPOINT;
    public boolean enableCueBackupPoll = true;
    public long playerTimeOut =0;
}
