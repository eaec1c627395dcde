/*
 * Describes one media item to play, identified by a slike ID, a third-party ID or a URL, along
 * with display text and images. Agency and section are not stored per instance: they are written
 * to and read from the base configs on the DebugFlags singleton, so every MediaConfig shares them.
 * Setting a TPID or URL also asks the singleton to build a stream from this object. getId derives
 * a lookup key from whichever source is set, and title and description have HTML stripped on the
 * way in.
 */
package in.slike.player.v3core.configs;

import android.text.TextUtils;
import android.webkit.URLUtil;

import in.slike.player.v3core.DebugFlags;
import in.slike.player.v3core.enums.VideoSourceType;
import in.slike.player.v3core.internal.encoding.MapEncoder;
import in.slike.player.v3core.utils.SlikeUtils;

import java.io.Serializable;

public final class MediaConfig implements Serializable {
    private static final long serialVersionUID = -200082035708790009L;

    private String slikeID = "", provider = "", TPID = "", title = "", desc = "";
    private Object poster = null, thumb = null;
    private String URL = null;
    private VideoSourceType streamType = null;
    private String ID = "";

    public MediaConfig() {
    }

    public MediaConfig(String slikeID) {
        this.setSlikeID(slikeID);
    }

    public MediaConfig(String slikeID, VideoSourceType streamType) {
        this.setSlikeID(slikeID);
        this.setStreamType(streamType);
    }

    public String getAgency() {
        return DebugFlags.getInstance().getBaseConfigs().getAgency();
    }

    public MediaConfig setAgency(String agency) {
        agency = agency == null ? "" : agency;
        DebugFlags.getInstance().getBaseConfigs().setAgency(agency);
        return this;
    }

    /**
     * Empty or null input is ignored, so the shared section keeps its current value.
     */
    public MediaConfig setSection(String section) {
        if (!TextUtils.isEmpty(section))
            DebugFlags.getInstance().getBaseConfigs().setSection(section);

        return this;
    }

    public String getDesc() {
        return desc;
    }

    public MediaConfig setDesc(String desc) {
        this.desc = SlikeUtils.stripHtml(desc);
        return this;
    }

    /**
     * The ID is computed on the first call and cached, so sources set afterwards do not change it.
     * A URL wins over a TPID, which wins over the slike ID. A URL gives the stream type, a dot and
     * a hash of the URL; a TPID of "abc" gives the stream type, a dot and "abc".
     */
    public String getId() {
        if (ID.isEmpty()) {
            if (URL != null) ID = streamType.getType() + '.' + MapEncoder.hash(URL);
            else if (!TPID.isEmpty()) ID = streamType.getType() + '.' + TPID;
            else ID = slikeID;
        }
        return ID;
    }

    public Object getPoster() {
        return poster;
    }

    public MediaConfig setPoster(Object poster) {
        this.poster = poster;
        return this;
    }

    /**
     * When a stream type is set, its enum name overwrites the stored provider on every call.
     */
    public String getProvider() {
        if (streamType != null)
            provider = streamType.name();
        return provider;
    }

    public String getSection() {
        return DebugFlags.getInstance().getBaseConfigs().getSection();
    }

    public String getSlikeID() {
        return slikeID;
    }

    /**
     * Empty or null input throws NullPointerException. Values that are not aliases are stored as
     * given.
     */
    public MediaConfig setSlikeID(String slikeID) {
        if (TextUtils.isEmpty(slikeID))
            throw new NullPointerException("Slike ID must not be empty.");

        // Known channel aliases map to their Slike IDs
        switch (slikeID) {
            case"timesnow":
            case "tnow1":
            case "tnow2":
            case "timesnow-bt-hd":
            case "times-now":
                slikeID = "1x13qpaggu";
                break;
            case "economicstimes":
            case "etnow":
            case "et-now":
                slikeID = "1x13qpcggu";
                break;
            case "mirrornow":
            case "mirror-now":
            case "magicbricks-now":
            case "mb-now":
                slikeID = "1x13qpjggu";
                break;
            case "zoomtv":
            case "zoom-tv":
                slikeID = "1x13qpdggu";
                break;
            case "times-now-audio":
                slikeID = "1x13w1fggu";
                break;
            case "et-now-audio":
                slikeID = "1x13w1wggu";
                break;

            default:

                break;
        }

        this.slikeID = slikeID;
        return this;
    }

    public VideoSourceType getStreamType() {
        return streamType;
    }

    public MediaConfig setStreamType(VideoSourceType streamType) {
        this.streamType = streamType;
        return this;
    }

    public String getTPID() {
        return TPID;
    }

    /**
     * The stream type and TPID are stored before buildStream runs, so buildStream receives an
     * object that already carries them.
     */
    public MediaConfig setTPID(String TPID, VideoSourceType streamType) {
        if (TextUtils.isEmpty(TPID))
            throw new NullPointerException("TPID must not be empty.");

        this.setStreamType(streamType);
        this.TPID = TPID;
        DebugFlags.getInstance().buildStream(this);
        return this;
    }

    public Object getThumb() {
        return thumb;
    }

    public MediaConfig setThumb(Object thumb) {
        this.thumb = thumb;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public MediaConfig setTitle(String title) {
        this.title = SlikeUtils.stripHtml(title);
        return this;
    }

    public String getURL() {
        return URL;
    }

    /**
     * A URL that fails URLUtil.isValidUrl throws NullPointerException and leaves the object
     * unchanged. The type and URL are set before buildStream for the same reason as in setTPID.
     */
    public MediaConfig setURL(String URL, VideoSourceType streamType) {
        if (!URLUtil.isValidUrl(URL))
            throw new NullPointerException("Not a valid URL.");
        this.setStreamType(streamType);
        this.URL = URL;
        DebugFlags.getInstance().buildStream(this);
        return this;
    }

    /**
     * Only the file: and content: schemes count as local; a missing or empty URL is not local.
     */
    public boolean isLocalContent() {
        if (TextUtils.isEmpty(URL))
            return false;
        return URL.startsWith("file:") || URL.startsWith("content:");
    }

    public boolean isThirdPartyID() {
        return !TextUtils.isEmpty(TPID);
    }

}
