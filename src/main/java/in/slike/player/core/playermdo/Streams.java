/*
 * Holds one playable stream: a primary URL, an optional secondary URL, bitrate flavors, dimensions
 * and a source type. createStream sets the type, either as given or inferred by getSourceType from
 * the URL's extension. getPlayableURL returns the primary or secondary URL according to
 * usePrimary, which switchToSecondary and removeSecondry change. hasDVR treats any non-empty
 * secondary URL as available.
 */
package in.slike.player.core.playermdo;

import android.text.TextUtils;

import in.slike.player.core.enums.VideoSourceType;

import java.io.Serializable;

public class Streams implements Serializable {
    private static final long serialVersionUID = -6306890753661625740L;

    public String strURL = "";
    public String strURLSec = "";
    public String[] arrBitrate = null;
    public String strBitrates = "";
    public int bitrate = 0;
    public int width = 0;
    public int height = 0;
    /**
     * Starts true, so getPlayableURL returns strURL until switchToSecondary(true) runs on a stream
     * that has a secondary URL.
     */
    private boolean usePrimary = true;
    public String hs = "";
    public VideoSourceType sourceType = VideoSourceType.VIDEO_SOURCE_HLS;

    /**
     * An argument of -1 returns the combined strBitrates string. Other values index arrBitrate,
     * and the result is "" when there is no array or the index is too large. For example, with
     * three flavors, index 3 gives "".
     */
    public String getBitrateFlavorID(int currentBitrate) {

        if (currentBitrate == -1) {
            return strBitrates;
        }
        if (arrBitrate == null) {
            return "";
        }

        if (currentBitrate >= arrBitrate.length) {
            return "";
        }

        return arrBitrate[currentBitrate];
    }
    /**
     * The HLS variants map to "m3u8", DASH and DRM to "mpd", and MP4 and MP3 to their names
     * without a dot. Any other type returns the URL's tail from its last dot, dot included, for
     * example ".webm".
     */
    public String getExt() {

        if (sourceType == VideoSourceType.VIDEO_SOURCE_HLS) {
            return "m3u8";
        } else if(sourceType == VideoSourceType.VIDEO_SOURCE_SHLS){
            return "m3u8";
        } else if(sourceType == VideoSourceType.VIDEO_SOURCE_FHLS) {
            return "m3u8";
        }else if (sourceType == VideoSourceType.VIDEO_SOURCE_DASH) {
            return "mpd";
        } else if (sourceType == VideoSourceType.VIDEO_SOURCE_DRM) {
            return "mpd";
        } else if (sourceType == VideoSourceType.VIDEO_SOURCE_MP4) {
            return "mp4";
        } else if (sourceType == VideoSourceType.VIDEO_SOURCE_MP3) {
            return "mp3";
        }

        return strURL.substring(strURL.lastIndexOf("."));
    }

    public String getHs() {
        return hs;
    }

    public String getPlayableURL() {
       return usePrimary ? strURL : strURLSec;
    }

    /**
     * Null or empty URLs map to YT, and an unknown extension maps to HLS. The extension is taken
     * from the last dot before any query string.
     */
    public VideoSourceType getSourceType(String mediaURL) {

        VideoSourceType type=null;
        if(mediaURL==null)
            return VideoSourceType.VIDEO_SOURCE_YT;
        if(mediaURL.isEmpty())
            return VideoSourceType.VIDEO_SOURCE_YT;



        String path = mediaURL;
        // The query string is cut off only when a dot comes before the '?'. For example,
        // "a/v.mp4?t=1" becomes "a/v.mp4", which yields ".mp4".
        int queryStart = path.indexOf('?');
        if (queryStart >= 0 && path.lastIndexOf('.', queryStart) >= 0)
            path = path.substring(0, queryStart);
        // The extension keeps its leading dot and is compared below without regard to case.
        String ext = path.substring(path.lastIndexOf("."));

        if (ext.equalsIgnoreCase(".m3u8")) {
            type = VideoSourceType.VIDEO_SOURCE_HLS;

        } else if (ext.equalsIgnoreCase(".mp4")) {
            type = VideoSourceType.VIDEO_SOURCE_MP4;
        } else if (ext.equalsIgnoreCase(".mpd")) {
            type = VideoSourceType.VIDEO_SOURCE_DASH;
        } else if (ext.equalsIgnoreCase(".mp3")) {
            type = VideoSourceType.VIDEO_SOURCE_MP3;
        } else if (ext.equalsIgnoreCase(".3gp")) {
            type = VideoSourceType.VIDEO_SOURCE_3GP;
        } else if (ext.equalsIgnoreCase(".webm")) {
            type = VideoSourceType.VIDEO_SOURCE_WEBM;
        }

        // Extensions not listed, such as ".ts", fall back to HLS.
        if (type == null)
            return VideoSourceType.VIDEO_SOURCE_HLS;

        return type;
    }

    public boolean hasDVR() {
        return !TextUtils.isEmpty(strURLSec);
    }

    public boolean hasHS() {
        return !TextUtils.isEmpty(hs);
    }

    public boolean isLocal() {
        return strURL.startsWith("file://") || strURL.startsWith("content://");
    }

    public boolean isPrimary() {
        return usePrimary;
    }

    /**
     * Clears the secondary URL and returns to the primary, so hasDVR becomes false.
     */
    public void removeSecondry() {
        strURLSec = "";
        usePrimary = true;
    }

    /**
     * Without a secondary URL the stream is forced back to primary, whatever is asked. Otherwise
     * true selects the secondary URL and false the primary.
     */
    public void switchToSecondary(boolean switchTo) {

        if (!hasDVR()) {
            usePrimary = true;
            return;
        }

        usePrimary = !switchTo;
    }

    /**
     * Infers the type from the URL, so a null or empty URL gets YT.
     */
    public static Streams createStream(String strUrl) {
        Streams stream = new Streams();
        stream.strURL = strUrl;
        stream.sourceType = stream.getSourceType(strUrl);
        return stream;
    }
    
    public static Streams createStream(String strUrl, VideoSourceType sourceType) {
        Streams stream = new Streams();
        stream.strURL = strUrl;
        stream.sourceType = sourceType;
        return stream;
    }
}
