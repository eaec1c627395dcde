/*
 * Fetches and parses two JSON feeds: an account-level player config keyed by API key, and a
 * per-media stream feed whose URL is derived from the media id. loadConfig and loadSettings try a
 * cached config string from PlayerConfig first and otherwise issue a Volley GET. Responses pass
 * through parseSettingConfig or applyWebConfig into SlikeConfig fields and into process-wide state
 * in PlayerSettings, SlikeUtils and the PlayerConfig singleton. loadStream returns a media entry
 * already held by PlayerConfig, or else fetches the stream feed and runs parseStreamData. That
 * method fills streaming info, embedded or flavor streams, clip bounds and an ad list built from
 * the settings JSON passed in as vendor. Loader results reach the caller through
 * LoadCallback.onResult(success, config, message), while requestData uses ResponseCallback.
 */
package in.slike.player.slikeplayer.loader;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import in.slike.player.core.enums.SlikeAdPriority;
import in.slike.player.core.enums.SlikeAdProvider;
import in.slike.player.core.enums.SlikePlayerType;
import in.slike.player.core.enums.SlikePreview;
import in.slike.player.core.enums.VideoSourceType;
import in.slike.player.core.playermdo.SlikeAdsQueue;
import in.slike.player.core.playermdo.SlikeConfig;
import in.slike.player.core.playermdo.SlikeMediaPreview;
import in.slike.player.core.playermdo.StreamingInfo;
import in.slike.player.core.playermdo.Streams;
import in.slike.player.core.utils.PlayerSettings;
import in.slike.player.core.utils.PlayerConfig;
import in.slike.player.slikeplayer.SlikePlayer;
import in.slike.player.slikeplayer.listeners.LoadCallback;
import in.slike.player.slikeplayer.listeners.ResponseCallback;
import in.slike.player.v3core.DebugFlags;
import in.slike.player.v3core.utils.SlikeUtils;
import in.slike.player.v3core.utils.NetworkManager;
import in.slike.player.v3core.AnalyticsManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Apart from constant strings, instances hold no state of their own. Every parse writes into the
 * SlikeConfig it is given or into shared statics and singletons, so results depend on what those
 * already hold when a call runs.
 */
public class ConfigLoader {

    private final String tag = ConfigLoader.class.getName();
    /**
     * loadStream fills this with the base URL, characters 2–4 of the lowercased media id,
     * characters 4–6, and then the id twice. For example, id "ab12cd34" gives base +
     * "feed/stream/12/cd/ab12cd34/ab12cd34.json".
     */
    private final String streamUrlFormat = "%sfeed/stream/%s/%s/%s/%s.json";
    /**
     * Filled with the base URL, the literal "beta", and the API key.
     */
    private final String playerConfigUrlFormat = "%sfeed/playerconfig/%s/r001/%s.json";

    /**
     * Applies the two settings that applyWebConfig needs. The analytics URL keeps its current
     * value when the key is absent, and PlayerSettings.prefetchKey takes packageName, or "" when
     * it is absent. The context is not read, and nothing changes when there is no settings object.
     */
    private void parseSettings(JSONObject result, Context context) {
        JSONObject settings = result.optJSONObject("settings");
        if (settings != null) {
            SlikeUtils.setAnalyticsUrl(settings.optString("analytics-url", SlikeUtils.getAnalyticsUrl()));
            PlayerSettings.prefetchKey = settings.optString("packageName", "");
        }
    }

    /**
     * Uses String.split, so trailing empty pieces are dropped and "" yields one empty element. For
     * example, "360,720," gives ["360","720"]. parseStream always passes a non-null string here.
     */
    public String[] splitBitrates(String flavors) {
        return flavors.split(",");
    }

    private Streams buildStream(String midUrl, VideoSourceType videoSourceType) {
        Streams stream = null;
        if (midUrl != null) {
            stream = new Streams();
            if (videoSourceType == VideoSourceType.VIDEO_SOURCE_YT || videoSourceType == VideoSourceType.VIDEO_SOURCE_RUMBLE || videoSourceType == VideoSourceType.VIDEO_SOURCE_DM || videoSourceType == VideoSourceType.VIDEO_SOURCE_FB
                    || midUrl.contains("http:") || midUrl.contains("https:")) {
                stream.strURL = midUrl;
            } else {
                stream.strURL = "https:" + midUrl;
            }
            stream.sourceType = videoSourceType;
        }
        return stream;
    }

    /**
     * Builds one Streams from a flavors entry; missing keys default to "" or 0. The primary URL is
     * kept as is for the yt, dm and fb types or when it contains a scheme, and is otherwise
     * prefixed with "https:". The dvr URL is stored as "" when absent and is otherwise prefixed
     * the same way.
     */
    private Streams parseStream(JSONObject jstream, VideoSourceType videoSourceType) {
        Streams stream = null;
        String arrBitrate = jstream.optString("flavor", "");
        String strURL = jstream.optString("url", "");
        String strURLSec = jstream.optString("dvr", "");
        int bitrate = jstream.optInt("bitrate", 0);
        int width = jstream.optInt("width", 0);
        int height = jstream.optInt("height", 0);
        if (strURL != null) {
            stream = new Streams();
            if (videoSourceType == VideoSourceType.VIDEO_SOURCE_YT || videoSourceType == VideoSourceType.VIDEO_SOURCE_DM || videoSourceType == VideoSourceType.VIDEO_SOURCE_FB || strURL.contains("http:") || strURL.contains("https:")) {
                stream.strURL = strURL;
            } else {
                stream.strURL = "https:" + strURL;
            }
            if (strURLSec.isEmpty() || strURLSec.contains("http:") || strURLSec.contains("https:")) {
                stream.strURLSec = strURLSec;
            } else {
                stream.strURLSec = "https:" + strURLSec;
            }
            // arrBitrate keeps the individual flavor labels, while strBitrates keeps the raw
            // comma-separated list.
            stream.arrBitrate = splitBitrates(arrBitrate);
            stream.strBitrates = arrBitrate != null ? arrBitrate : "";
            stream.sourceType = videoSourceType;
            stream.bitrate = bitrate;
            stream.width = width;
            stream.height = height;
        }
        return stream;
    }

    /**
     * Turns the flavors array into at most one Streams per VideoSourceType, then asks
     * SlikePlayer.pickBestSourceType for the preferred type. Entries are matched on their own
     * "type", except gif and meme, which are chosen from the feed-level at argument. So when at is
     * gif, any entry whose type is not hls, shls, fhls, dash or mp3 is stored as GIF. For repeated
     * types the last entry wins, except mp4, where the highest bitrate wins. A null array leaves
     * config untouched.
     */
    private void parseFlavors(JSONArray arrFlavors, SlikeConfig config, String type,
                              String hs) {
        if (arrFlavors == null) {
            return;
        }

        HashMap<VideoSourceType, Streams> arrSources = new HashMap<>();
        for (int i = 0; i < arrFlavors.length(); i++) {
            JSONObject jstream = arrFlavors.optJSONObject(i);
            Streams stream = null;
            if (jstream != null) {
                // This is only a starting value: each matching branch sets its own type, and an
                // entry that matches no branch leaves the map unchanged.
                VideoSourceType cType = VideoSourceType.VIDEO_SOURCE_HLS;
                if (jstream.optString("type", "").equalsIgnoreCase("hls")) {
                    cType = VideoSourceType.VIDEO_SOURCE_HLS;
                    stream = parseStream(jstream, cType);
                    if (stream == null) {
                        continue;
                    }
                    arrSources.put(cType, stream);

                } else if (jstream.optString("type", "").equalsIgnoreCase("shls")) {
                    cType = VideoSourceType.VIDEO_SOURCE_SHLS;
                    stream = parseStream(jstream, cType);
                    if (stream == null) {
                        continue;
                    }
                    arrSources.put(cType, stream);
                } else if (jstream.optString("type", "").equalsIgnoreCase("fhls")) {
                    cType = VideoSourceType.VIDEO_SOURCE_FHLS;
                    stream = parseStream(jstream, cType);
                    if (stream == null) {
                        continue;
                    }
                    arrSources.put(cType, stream);
                } else if (jstream.optString("type", "").equalsIgnoreCase("dash")) {
                    cType = VideoSourceType.VIDEO_SOURCE_DASH;
                    stream = parseStream(jstream, cType);
                    if (stream == null) {
                        continue;
                    }
                    arrSources.put(cType, stream);
                } else if (jstream.optString("type", "").equalsIgnoreCase("mp3")) {
                    cType = VideoSourceType.VIDEO_SOURCE_MP3;
                    stream = parseStream(jstream, cType);
                    if (stream == null) {
                        continue;
                    }
                    arrSources.put(cType, stream);
                } else if (type.equalsIgnoreCase("gif")) {
                    cType = VideoSourceType.VIDEO_SOURCE_GIF;
                    stream = parseStream(jstream, cType);
                    if (stream == null) {
                        continue;
                    }
                    arrSources.put(cType, stream);
                } else if (type.equalsIgnoreCase("meme")) {
                    cType = VideoSourceType.VIDEO_SOURCE_MEME;
                    stream = parseStream(jstream, cType);
                    if (stream == null) {
                        continue;
                    }
                    arrSources.put(cType, stream);
                } else if (jstream.optString("type", "").equalsIgnoreCase("mp4")) {
                    cType = VideoSourceType.VIDEO_SOURCE_MP4;
                    stream = parseStream(jstream, cType);
                    if (stream == null) {
                        continue;
                    }
                    // Entries with bitrates 800, then 1200, then 500 leave the 1200 stream in
                    // place. An equal bitrate replaces the earlier stream because the test is <=.
                    Streams currentStream = arrSources.get(cType);
                    if (currentStream == null || currentStream.bitrate <= stream.bitrate) {
                        arrSources.put(cType, stream);
                    } else {
                        // A lower-bitrate mp4 is dropped before hs is attached.
                        continue;
                    }
                }

                // hs is the feed's "hs" object serialized to a string by parseStreamData, and it
                // is attached to each stream stored in this pass.
                if (stream != null) {
                    stream.hs = hs;
                }
            }
        }

        // This overwrites any preferredVideoType set earlier, and the stream map is replaced as a
        // whole rather than merged.
        VideoSourceType bestSourceType = SlikePlayer.pickBestSourceType(arrSources);
        config.preferredVideoType = bestSourceType;
        config.streamingInfo.streamsHashMap = arrSources;
    }

    /**
     * Returns true whenever the feed has an "embed" key, even if its value is empty or its prefix
     * is unknown. A true result makes parseStreamData skip flavors, midrolls and clip handling. A
     * value like "yt::abc" is split on "::": the second part becomes config.mediaId, the old id
     * moves to embededID, and the prefix selects the player type, the preferred source type and a
     * one-entry stream map. Exceptions are swallowed and the method still returns true.
     */
    private boolean parseEmbed(JSONObject jstream, SlikeConfig config) {
        if (jstream.has("embed")) {
            try {
                config.streamingInfo.embeded = jstream.optString("embed", "");
                HashMap<VideoSourceType, Streams> arrSources = new HashMap<>();
                if (!config.streamingInfo.embeded.isEmpty()) {
                    config.embededID = config.mediaId;
                    if (config.streamingInfo.vendorName.isEmpty()) {
                        config.streamingInfo.vendorName = jstream.optString("AG", config.vendorName);
                    }

                    // "dm::x9k" gives prefix "dm" and mediaId "x9k", and any parts after a second
                    // "::" are ignored. A value with no "::" changes only embeded, embededID and
                    // vendorName.
                    String[] arrEmbeddData = config.streamingInfo.embeded.split("::");
                    if (arrEmbeddData.length > 1) {
                        config.mediaId = arrEmbeddData[1];
                        if (arrEmbeddData[0].equalsIgnoreCase("yt")) {
                            config.playerType = SlikePlayerType.VIDEO_PLAYER_TYPE_YT;
                            config.preferredVideoType = VideoSourceType.VIDEO_SOURCE_YT;
                            arrSources.put(config.preferredVideoType, buildStream(config.mediaId, VideoSourceType.VIDEO_SOURCE_YT));
                        } else if (arrEmbeddData[0].equalsIgnoreCase("dm")) {
                            config.playerType = SlikePlayerType.VIDEO_PLAYER_TYPE_DM;
                            config.preferredVideoType = VideoSourceType.VIDEO_SOURCE_DM;
                            arrSources.put(config.preferredVideoType, buildStream(config.mediaId, VideoSourceType.VIDEO_SOURCE_DM));
                        } else if (arrEmbeddData[0].equalsIgnoreCase("fb") || config.vendorName.equalsIgnoreCase("facebook")) {
                            config.playerType = SlikePlayerType.VIDEO_PLAYER_TYPE_FB;
                            config.preferredVideoType = VideoSourceType.VIDEO_SOURCE_FB;
                            arrSources.put(config.preferredVideoType, buildStream(config.mediaId, VideoSourceType.VIDEO_SOURCE_FB));
                        } else if (arrEmbeddData[0].equalsIgnoreCase("url")) {
                            config.playerType = SlikePlayerType.VIDEO_PLAYER_TYPE_EMBEDDED;
                            config.preferredVideoType = VideoSourceType.VIDEO_SOURCE_EMBEDDED;
                            arrSources.put(config.preferredVideoType, buildStream(config.mediaId, VideoSourceType.VIDEO_SOURCE_EMBEDDED));
                        } else if (arrEmbeddData[0].equalsIgnoreCase("viuing")) {
                            config.playerType = SlikePlayerType.VIDEO_PLAYER_TYPE_VIUCLIP;
                            config.preferredVideoType = VideoSourceType.VIDEO_SOURCE_VIUCLIP;
                            arrSources.put(config.preferredVideoType, buildStream(config.mediaId, VideoSourceType.VIDEO_SOURCE_VIUCLIP));
                        } else if (arrEmbeddData[0].equalsIgnoreCase("ru")) {
                            config.streamingInfo.vendorName = jstream.optString("AG", config.vendorName);
                            config.playerType = SlikePlayerType.VIDEO_PLAYER_TYPE_RUMBLE;
                            config.preferredVideoType = VideoSourceType.VIDEO_SOURCE_RUMBLE;
                            // The Rumble stream is stored under the preferred type, RUMBLE.
                            arrSources.put(config.preferredVideoType, buildStream(config.mediaId, VideoSourceType.VIDEO_SOURCE_RUMBLE));
                        }

                        // Stored even when no prefix matched, in which case the stream map is
                        // empty.
                        config.streamingInfo.streamsHashMap = arrSources;
                    }
                }
            } catch (Exception ignored) {

            }
            return true;
        }
        return false;
    }

    /**
     * Copies the stream feed's metadata into config.streamingInfo, creating it when needed, and
     * pushes several config values into PlayerSettings statics. Any exception stops parsing
     * silently: fields set so far remain, and parsePreview is skipped.
     */
    private void parseStreamingInfo(JSONObject jstream, SlikeConfig config, int analyticsInterval) {
        try {
            if (config.streamingInfo == null) {
                config.streamingInfo = new StreamingInfo();
            }
            // _kid is preferred over _id when it is present and non-empty. optString without a
            // default returns "" for a missing key.
            if (jstream.has("_kid") && !TextUtils.isEmpty(jstream.optString("_kid"))) {
                config.streamingInfo.strID = jstream.optString("_kid");
            } else {
                config.streamingInfo.strID = jstream.optString("_id");
            }
            config.streamingInfo.strTitle = jstream.optString("name", "");
            // PlayerSettings.cdnHost takes seoTitle when it is non-empty and falls back to the
            // feed name otherwise.
            if (config.seoTitle != null) {
                PlayerSettings.cdnHost = TextUtils.isEmpty(config.seoTitle) ? config.streamingInfo.strTitle : config.seoTitle;
            } else {
                PlayerSettings.cdnHost = config.streamingInfo.strTitle;
            }
            String strThumbURL = jstream.optString("thumb");
            if (strThumbURL != null && !strThumbURL.contains("http:") && !strThumbURL.contains("https:")) {
                strThumbURL = "https:" + strThumbURL;
            }

            config.streamingInfo.strThumb_160 = strThumbURL;

            String strThumbURL_640 = jstream.optString("image", "");
            // The large image gets "https:" prepended when it lacks a scheme; an absolute URL is
            // stored as is.
            if (strThumbURL_640 != null && !strThumbURL_640.contains("http:") && !strThumbURL_640.contains("https:")) {
                config.streamingInfo.strImageURL = "https:" + strThumbURL_640;
            } else {
                config.streamingInfo.strImageURL = strThumbURL_640;
            }

            // durationms is read as milliseconds. Otherwise duration is read as seconds and
            // scaled, so 95 becomes 95000, and with neither key the duration is 0.
            if (jstream.has("durationms"))
                config.streamingInfo.lDuration = jstream.optLong("durationms");
            else config.streamingInfo.lDuration = jstream.optLong("duration", 0) * 1000;

            config.streamingInfo.evtUrl = jstream.optString("evturl", "");
            if (jstream.has("vendor_name")) {
                config.vendorName = jstream.optString("vendor_name", "");
            }
            // isLive and intl are true for any non-zero integer, and missing keys count as false.
            config.streamingInfo.isLive = jstream.optInt("isLive", 0) != 0;
            config.streamingInfo.intl = jstream.optInt("intl", 0) != 0;
            config.streamingInfo.hurl = jstream.optString("hurl", "");

            if (jstream.has("vendor")) {
                config.vendorID = jstream.optString("vendor");
            }

            // Each prefetch static is written only from a non-empty config value, so values from
            // an earlier media stay when the current config lacks them.
            if (config.pid != null && !config.pid.isEmpty()) {
                PlayerSettings.prefetchSource = config.pid;
            }
            if (config.vendorID != null && !config.vendorID.isEmpty()) {
                PlayerSettings.prefetchTarget = config.vendorID;
            }
            if (config.section != null && !config.section.isEmpty()) {
                PlayerSettings.prefetchScope = config.section;
            }
            if (config.sg != null && !config.sg.isEmpty()) {
                PlayerSettings.prefetchMode = config.sg;
            }
            if (config.description_url != null && !config.description_url.isEmpty()) {
                PlayerSettings.prefetchPolicy = config.description_url;
            }
            if (config.appVersion != null && !config.appVersion.isEmpty()) {
                PlayerSettings.prefetchType = config.appVersion;
            }
            // gca and gcb are lowercased using the device locale.
            config.streamingInfo.gca = jstream.optString("gca", "").toLowerCase(Locale.getDefault());
            config.streamingInfo.gcb = jstream.optString("gcb", "").toLowerCase(Locale.getDefault());
            config.errorMsg = jstream.optString("error", "");
            config.streamingInfo.analyticsInterval = analyticsInterval;
            // An interval of 1000 ms or less clears strID. This includes the 0 that
            // parseStreamData passes when the settings JSON has no interval.
            if (config.streamingInfo.analyticsInterval <= 1000) {
                config.streamingInfo.strID = "";
            }
            // The whole duration becomes the default window. Clip bounds live on SlikeConfig and
            // are applied later by parseStreamData.
            config.streamingInfo.lStartTime = 0;
            config.streamingInfo.lEndTime = config.streamingInfo.lDuration;
            // PlayerSettings.retryCount receives the duration in milliseconds, cast to int.
            PlayerSettings.retryCount = (int) config.streamingInfo.lDuration;
            parsePreview(jstream, config);
        } catch (Exception e) {
        }
    }

    /**
     * Builds the seek-thumbnail grid from "imagereel". Columns rc and rows rr default to 8, the
     * thumbnail size th×tw defaults to 90×160, and totalSlices is rc*rr, so 10×6 gives 60. Each tc
     * entry is rounded to an int, so 12.5 becomes 13. If tc exists but is empty, the method
     * returns before the preview is attached; without tc, a preview with no time counts is
     * attached. A missing imagereel, or any exception, sets slikePreview to OFF.
     */
    private void parsePreview(JSONObject jstream, SlikeConfig config) {
        try {
            if (jstream.has("imagereel")) {
                SlikeMediaPreview preview = new SlikeMediaPreview();
                ArrayList<Integer> arrTimeCounts = new ArrayList<>();
                JSONObject jimagereel = jstream.getJSONObject("imagereel");
                if (jimagereel != null) {
                    preview.setColumns(jimagereel.optInt("rc", 8));
                    preview.setRows(jimagereel.optInt("rr", 8));
                    preview.setThumbHight(jimagereel.optInt("th", 90));
                    preview.setThumbWidth(jimagereel.optInt("tw", 160));
                    preview.setTotalSlices((jimagereel.optInt("rc", 8) * jimagereel.optInt("rr", 8)));
                    if (jimagereel.has("tc")) {
                        JSONArray jarrTimeCounts = jimagereel.getJSONArray("tc");
                        // totalTiledImages is the number of entries in tc.
                        preview.setTotalTiledImages(jarrTimeCounts.length());
                        for (int i = 0; i < jarrTimeCounts.length(); i++) {
                            arrTimeCounts.add((int) Math.round(jarrTimeCounts.getDouble(i)));
                        }
                        if (arrTimeCounts.size() == 0) {
                            return;
                        }
                        preview.setTimeCounts(arrTimeCounts);
                    }
                    config.streamingInfo.setSlikeMediaPreview(preview);
                }
            } else {
                config.slikePreview = SlikePreview.OFF;
            }
        } catch (Exception ex) {
            config.slikePreview = SlikePreview.OFF;
            if (DebugFlags.debugMode) {
                Log.d("preview", "Exception in parsePreview :: " + ex.getMessage());
            }
        }
    }

    /**
     * Builds the prefetch preroll queue from ads._prefetch.pre, read as flat pairs [id0, tag0,
     * id1, tag1, ...]. It runs only when settings.pre is 0 or absent, and every entry uses that 0
     * as its position. Pairs whose tag resolves to UNDEFINED are skipped. The first kept pair
     * creates the SlikeAdsQueue and later pairs are appended. A missing ads or settings object
     * throws and is caught, leaving what was built so far. Ads are marked enabled exactly when a
     * queue exists.
     */
    private SlikeAdsQueue parsePrefetchQueue(JSONObject result) {
        SlikeAdsQueue adsQueue = null;
        boolean isEnabled = false;
        try {
            if (result != null) {
                JSONObject ads = result.optJSONObject("ads");
                JSONObject settings = result.optJSONObject("settings");
                JSONObject jpreroll = ads.optJSONObject("_prefetch");
                if (jpreroll != null && jpreroll.has("pre") && settings.optInt("pre", 0) == 0) {
                    JSONArray jarrPrerolls = jpreroll.optJSONArray("pre");
                    if (jarrPrerolls != null) {
                        // k steps by 2, so in an odd-length array the last id gets an empty tag,
                        // which resolves to IMA.
                        for (int k = 0; k < jarrPrerolls.length(); k = k + 2) {
                            String vTag = jarrPrerolls.optString(k + 1, "");
                            SlikeAdProvider provider = resolveAdProvider(vTag);

                            if (!SlikeAdProvider.UNDEFINED.equals(provider)) {
                                if (vTag.contains("::")) {
                                    // Only the part after the first "::" is kept; for example,
                                    // "fan::123_456" resolves to FAN and is stored as "123_456".
                                    String[] arrTag = vTag.split("::");
                                    if (arrTag != null && arrTag.length > 1) {
                                        vTag = arrTag[1];
                                    }
                                }

                                if (adsQueue == null) {
                                    adsQueue = new SlikeAdsQueue(settings.optInt("pre"), jarrPrerolls.optString(k, ""), vTag, provider);
                                } else {
                                    adsQueue.add(settings.optInt("pre"), jarrPrerolls.optString(k, ""), vTag, provider);
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception ex) {
            if (DebugFlags.debugMode) {
                ex.printStackTrace();
            }
        }
        isEnabled = (adsQueue != null);
        PlayerConfig.getInstance2().setAdsEnabled(isEnabled);
        return adsQueue;
    }

    /**
     * Rebuilds streamingInfo.arrAds from the ads section matched by findAdsSection, descending
     * into a nested key for config.section or "default". Prerolls need settings.pre == 0,
     * postrolls need settings.post == -1, and midrolls need config.arrMidRoll together with
     * isMidrollEnabled ON. The list is cleared first so repeated loads do not pile up entries. An
     * exception here, for example from missing settings, propagates to parseStreamData, which
     * reports a failed result.
     */
    private void parseAds(JSONObject result, SlikeConfig config) {
        if (result == null) {
            return;
        }

        if (!config.streamingInfo.arrAds.isEmpty()) {
            config.streamingInfo.arrAds.clear();
        }

        JSONObject jAds = result.optJSONObject("ads");
        JSONObject settings = result.optJSONObject("settings");
        JSONObject jSections = findAdsSection(config.section, jAds);

        if (jSections != null) {
            // The config.section key is used when the found object has it, and "default"
            // otherwise. If neither key exists, the object itself serves as the slot map.
            String scope = ((config.section == null || !jSections.has(config.section)) ? "default" : config.section);
            if (jSections.has(scope)) {
                jSections = jSections.optJSONObject(scope);
            }

            if (jSections != null) {
                SlikeAdsQueue adsQueue;
                if (jSections.has("pre") && settings.optInt("pre") == 0) {
                    JSONArray jarrPrerolls = jSections.optJSONArray("pre");
                    if (jarrPrerolls != null) {
                        config.streamingInfo.preRollEnabled = true;
                        adsQueue = null;
                        // Pairs are read and filtered as in parsePrefetchQueue. After each kept
                        // pair the same queue object is added to arrAds again, so arrAds holds one
                        // reference per kept pair, all pointing to that one queue.
                        for (int k = 0; k < jarrPrerolls.length(); k = k + 2) {
                            String vTag = jarrPrerolls.optString(k + 1, "");
                            SlikeAdProvider provider = resolveAdProvider(vTag);

                            if (!SlikeAdProvider.UNDEFINED.equals(provider)) {
                                if (vTag.contains("::")) {
                                    String[] arrTag = vTag.split("::");
                                    if (arrTag != null && arrTag.length > 1) {
                                        vTag = arrTag[1];
                                    }
                                }
                                if (adsQueue == null) {
                                    adsQueue = new SlikeAdsQueue(settings.optInt("pre"), jarrPrerolls.optString(k, ""), vTag, provider);
                                } else {
                                    adsQueue.add(settings.optInt("pre"), jarrPrerolls.optString(k, ""), vTag, provider);
                                }
                                config.streamingInfo.arrAds.add(adsQueue);
                            }
                        }
                    }
                }

                // One entry is created per value in arrMidRoll, at position value*1000 ms, so [30,
                // 90] gives 30000 and 90000. The tag is read from index 1 of the mid array and the
                // id from index k. The entry is added whatever the provider resolves to, UNDEFINED
                // included.
                if (jSections.has("mid")) {
                    JSONArray jarrMidrolls = jSections.optJSONArray("mid");
                    if (config.arrMidRoll != null && config.isMidrollEnabled == SlikeAdPriority.ON) {
                        config.streamingInfo.midRollEnabled = true;
                        for (int k = 0; k < config.arrMidRoll.length; k++) {
                            String vTag = jarrMidrolls.optString(1, "");
                            SlikeAdProvider provider = resolveAdProvider(vTag);
                            long millis = config.arrMidRoll[k] * 1000;

                            if (SlikeAdProvider.UNDEFINED != provider) {
                                if (vTag.contains("::")) {
                                    String[] arrTag = vTag.split("::");
                                    if (arrTag != null && arrTag.length > 1) {
                                        vTag = arrTag[1];
                                    }
                                }
                            }

                            adsQueue = new SlikeAdsQueue(millis, jarrMidrolls.optString(k, ""), vTag, provider);
                            Log.d(tag, "ALEX "+ adsQueue.position);
                            config.streamingInfo.arrAds.add(adsQueue);
                        }
                    }
                }

                // Postroll pairs are read like prerolls, but each pair is queued with position
                // settings.post (here -1), including pairs whose provider is UNDEFINED. The "::"
                // split is applied only to defined providers.
                if (jSections.has("post") && settings.optInt("post") == -1) {
                    JSONArray jarrPostrolls = jSections.optJSONArray("post");
                    if (jarrPostrolls != null) {
                        config.streamingInfo.postRollEnabled = true;
                        adsQueue = null;
                        for (int k = 0; k < jarrPostrolls.length(); k = k + 2) {
                            String vTag = jarrPostrolls.optString(k + 1, "");
                            SlikeAdProvider provider = resolveAdProvider(vTag);
                            if (SlikeAdProvider.UNDEFINED != provider) {
                                if (vTag.contains("::")) {
                                    String[] arrTag = vTag.split("::");
                                    if (arrTag != null && arrTag.length > 1) {
                                        vTag = arrTag[1];
                                    }
                                }
                            }

                            if (adsQueue == null) {
                                adsQueue = new SlikeAdsQueue(settings.optInt("post"), jarrPostrolls.optString(k, ""), vTag, provider);
                            } else {
                                adsQueue.add(settings.optInt("post"), jarrPostrolls.optString(k, ""), vTag, provider);
                            }

                            config.streamingInfo.arrAds.add(adsQueue);
                        }
                    }
                }
            }
        }
    }

    /**
     * Maps a tag to a provider by case-insensitive prefix: "fan…" gives FAN, "http…" gives IMA,
     * and any other non-empty tag gives UNDEFINED. An empty or null tag gives IMA. A tag like
     * "ima::id" is therefore UNDEFINED and is dropped from preroll queues.
     */
    private SlikeAdProvider resolveAdProvider(String credentials) {
        SlikeAdProvider adProvider = SlikeAdProvider.IMA;

        if (!TextUtils.isEmpty(credentials)) {
            if (credentials.toLowerCase(Locale.getDefault()).startsWith("fan")) {
                adProvider = SlikeAdProvider.FAN;
            } else if (credentials.toLowerCase(Locale.getDefault()).startsWith("http")) {
                adProvider = SlikeAdProvider.IMA;
            } else {
                adProvider = SlikeAdProvider.UNDEFINED;
            }
        }
        return adProvider;
    }

    /**
     * pieces[index] names the key looked up inside the node; for "news.sports" matched on
     * "sports", the node itself must contain a "sports" key. A node with none of pre, post or
     * default yields null.
     */
    private JSONObject getSectionObject(JSONObject sections, String[] pieces, int index) {
        JSONObject section = null;
        try {
            // A section node that already has ad slots ("pre"/"post") is used as is. A node with a
            // "default" is searched for the section name; a missing key throws JSONException,
            // which is logged, and null is returned.
            if (sections.has("pre") || sections.has("post")) {
                section = sections;
            }else if (sections.has("default")) {
                section = sections.getJSONObject(pieces[index]);
            }
        } catch (JSONException ex) {
            if (DebugFlags.debugMode) {
                ex.printStackTrace();
            }
        }
        return section;
    }

    /**
     * Resolves a dotted section such as "news.sports" against the ads object. The last piece is
     * tried first, then the first piece, then a top-level "default"; middle pieces of longer paths
     * are never tried. A null section throws inside the try and yields null, and so does any JSON
     * error.
     */
    JSONObject findAdsSection(String section, JSONObject jAdSections) {
        if (jAdSections == null) return null;
        JSONObject jSection = null;
        try {
            String[] pieces = section.split("\\.");
            if (pieces.length > 0) {
                if (jAdSections.has(pieces[pieces.length - 1])) {
                    jSection = getSectionObject(jAdSections.getJSONObject(pieces[pieces.length - 1]), pieces, pieces.length - 1);
                } else if (jAdSections.has(pieces[0])) {
                    jSection = getSectionObject(jAdSections.getJSONObject(pieces[0]), pieces, 0);
                } else if (jAdSections.has("default")) {
                    jSection = jAdSections.getJSONObject("default");
                }
            }
        } catch (JSONException ex) {
            if (DebugFlags.debugMode) {
                ex.printStackTrace();
            }
        } catch (Exception ex) {
            if (DebugFlags.debugMode) {
                ex.printStackTrace();
            }
        }
        return jSection;
    }

    /**
     * Loads the account config into the passed SlikeConfig, taking the JSON from cacheString if
     * given, else from the PlayerConfig cache, else from a GET to the player-config URL. Both
     * paths run parseSettingConfig and report through callback: on success the message is the raw
     * JSON, on failure it is the parse message. The URL uses the key read from the context, while
     * the cache lookup uses PlayerSettings.getApiKey(). The empty-key and cache paths call back
     * synchronously, and the network path calls back later.
     */
    public void loadSettings(Context activity, SlikeConfig streamingInfo, String cacheString, LoadCallback callback) {
        String apiKey = PlayerSettings.getApiKeyFrom(activity.getApplicationContext());

        if (TextUtils.isEmpty(apiKey)) {
            callback.onResult(false, streamingInfo, "Error while getting api key");
            return;
        }

        String strURL = String.format(playerConfigUrlFormat, SlikeUtils.getBaseUrl(), "beta", apiKey);
        if (DebugFlags.debugMode) {
            Log.d(tag, "loadSettingConfig() strURL :: " + strURL);
        }
        if (DebugFlags.debugMode) {
            SlikeUtils.logTiming("Setting loading", false, true);
        }

        if (TextUtils.isEmpty(cacheString)) {
            cacheString = PlayerConfig.getInstance2().getCachedString(PlayerSettings.getApiKey());
        }

        if (TextUtils.isEmpty(cacheString)) {
            StringRequest strRequest = NetworkManager.getInstance(activity.getApplicationContext()).createStringRequest(Request.Method.GET, strURL, preResult -> {
                handleSettingsResponse(activity, streamingInfo, callback, preResult);
            }, error -> {
                //Handle error
                if (null != callback)
                    callback.onResult(false, streamingInfo, error.getMessage());
                if (DebugFlags.debugMode) {
                    SlikeUtils.logTiming("Setting loading end(from web)(error)", true, false);
                }
            });
            // The retry policy sets a 5000 ms initial timeout with Volley's default retry count
            // and backoff multiplier.
            NetworkManager.getInstance(activity.getApplicationContext()).addToRequestQueue(strRequest);
            strRequest.setRetryPolicy(new DefaultRetryPolicy(5000,
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        } else {
            // Cached JSON is parsed synchronously, and this path does not re-fetch from the
            // network.
            ParseResult result = parseSettingConfig(cacheString, activity, streamingInfo);
            if (result != null && callback != null) {
                if (result.isSuccess()) {
                    callback.onResult(true, result.getConfig(), cacheString);
                    if (DebugFlags.debugMode)
                        SlikeUtils.logTiming("Setting loading end(from cache)", true, false);
                } else {
                    callback.onResult(false, result.getConfig(), result.getMessage());
                    if (DebugFlags.debugMode)
                        SlikeUtils.logTiming("Setting loading end(from cache)(parse error)", true, false);
                }
            }
        }
    }

    /**
     * Applies the cached config for the current API key first. If that succeeds, cb has already
     * been posted with success, and a background fetch refreshes the stored string using a no-op
     * callback. If there is no cache or the cache fails to parse, cb waits for the web fetch
     * instead.
     */
    public void loadConfig(LoadCallback cb) {
        String cacheString = PlayerConfig.getInstance2().getCachedString(PlayerSettings.getApiKey());
        if (!TextUtils.isEmpty(cacheString)) {
            //If cache applied, just make a web call also
            boolean cacheApplied = applyWebConfig(cacheString, cb, false);
            if (cacheApplied) {
                fetchSettingConfig((cbSuccess, config, responseString) -> {
                    // Do nothing.
                });
                return;
            }
        }

        //Only make web call
        fetchSettingConfig(cb);
    }

    /**
     * GETs the player config for PlayerSettings.getApiKey() using the app context held by
     * PlayerConfig. A success goes to applyWebConfig with caching on, and a failure reports the
     * Volley message with a null config. No retry policy is set here, unlike loadSettings and
     * loadStream.
     */
    private void fetchSettingConfig(LoadCallback cb) {
        String strURL = String.format(playerConfigUrlFormat, SlikeUtils.getBaseUrl(), "beta", PlayerSettings.getApiKey());
        if (DebugFlags.debugMode) {
            SlikeUtils.logTiming("Setting config loading", false, true);
        }
        if (DebugFlags.debugMode) {
            Log.d("Setting config", strURL);
        }
        StringRequest strRequest = NetworkManager.getInstance(PlayerConfig.getInstance2().getAppContext()).createStringRequest(Request.Method.GET, strURL, result -> {
            handleWebConfig(cb, result);
        }, error -> {
            //Handle error
            if (null != cb) {
                cb.onResult(false, null, error.getMessage());
            }
            if (DebugFlags.debugMode) {
                SlikeUtils.logTiming("Setting config loading end(web)(error)", true, false);
            }
        });
        NetworkManager.getInstance(PlayerConfig.getInstance2().getAppContext()).addToRequestQueue(strRequest);
    }

    /**
     * Network responses that parse are always written to the cache.
     */
    private void handleWebConfig(LoadCallback cb, String result) {
        applyWebConfig(result, cb, true);
    }

    // returns flag that tells whether cache could successfully be applied or not.
    // Also, It can terminate this session by calling callback with false status and error string.
    private boolean applyWebConfig(String config, LoadCallback cb, boolean shouldCache) {
        // isProcessFailed becomes true only once parsing succeeds. That value is returned, and it
        // gates both caching and the success callback.
        boolean isProcessFailed = false;
        if (DebugFlags.debugMode) {
            SlikeUtils.logTiming("Setting config loading1(web)", false, false);
        }
        // A null cb skips all work, including caching, and returns false.
        if (!TextUtils.isEmpty(config) && cb != null) {
            try {
                JSONObject result = new JSONObject(config);
                if (DebugFlags.debugMode) {
                    SlikeUtils.logTiming("Setting config loading2(web)", false, false);
                }
                //build Ad queue (Prefetch mode)
                PlayerConfig.getInstance2().setAdsQueue(parsePrefetchQueue(result));
                if (DebugFlags.debugMode) {
                    SlikeUtils.logTiming("Setting config loading3(web)", false, false);
                }
                parseSettings(result, PlayerConfig.getInstance2().getAppContext());
                isProcessFailed = true;
            } catch (JSONException e) {
                if (DebugFlags.debugMode) {
                    e.printStackTrace();
                }
                isProcessFailed = false;
            }
            if (DebugFlags.debugMode) {
                SlikeUtils.logTiming("Setting config loading4(web)", false, false);
            }
            // Only web responses (shouldCache) are written back, keyed by the current API key, so
            // a cached string is never rewritten from itself.
            if (shouldCache && isProcessFailed) {
                PlayerConfig.getInstance2().cacheStringAsync(config, PlayerSettings.getApiKey());
            }
            // The callback reports success only when JSON parsing succeeded; a failed web response
            // reports an error. It is posted to the current thread's looper, which must exist.
            if (isProcessFailed) {
                new Handler().post(() -> {
                    cb.onResult(true, null, config);
                });
            } else if (shouldCache) {
                cb.onResult(false, null, "parse-error");
            }
            if (DebugFlags.debugMode)
                SlikeUtils.logTiming("Setting config loading end(web)", true, false);
        } else if (cb != null) {
            // Empty input reports parse-error whatever shouldCache is.
            cb.onResult(false, null, "parse-error");
            if (DebugFlags.debugMode) {
                SlikeUtils.logTiming("Setting config loading end(web)(parse error)", true, false);
            }
        }
        return isProcessFailed;
    }

    /**
     * Resolves stream data for config.mediaId. A StreamingInfo already held by PlayerConfig is
     * attached and reported at once; otherwise the stream feed is fetched and handleStreamResponse
     * parses it, using vendor as the settings JSON. An empty API key fails immediately. The media
     * id needs at least six characters because the URL takes its substrings 2–4 and 4–6; a shorter
     * or null id throws, and the catch turns that into a failed callback.
     */
    public void loadStream(Context context, String vendor, SlikeConfig config, LoadCallback callback) {
        try {
            if (TextUtils.isEmpty(PlayerSettings.getApiKey())) {
                callback.onResult(false, config, "invalid_api_key");
                return;
            }

            if (DebugFlags.debugMode) {
                SlikeUtils.logTiming("loading stream", false, true);
            }

            StreamingInfo streamingInfo = PlayerConfig.getInstance2().getMediaInfo(config.mediaId);

            if(streamingInfo != null) {
                config.streamingInfo = streamingInfo;
                callback.onResult(true, config, "success");
                if (DebugFlags.debugMode) {
                    SlikeUtils.logTiming("loading stream end(cache)", true, false);
                }
                return;
            }

            String mediaId = config.mediaId.toLowerCase(Locale.getDefault());
            String strURL = String.format(streamUrlFormat, SlikeUtils.getBaseUrl(), mediaId.substring(2, 4), mediaId.substring(4, 6), mediaId, mediaId);
            if (DebugFlags.debugMode) Log.d("slike-ads", "loadStreamData() strURL :: " + strURL);
            StringRequest strRequest = NetworkManager.getInstance(context.getApplicationContext())
                    .createStringRequest(Request.Method.GET, strURL,
                            preResult -> handleStreamResponse(vendor, context, config, callback, preResult),
                            new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            if (DebugFlags.debugMode)
                                SlikeUtils.logTiming("loading stream end(error)", true, false);
                            //Handle error
                            if (DebugFlags.debugMode)
                                Log.d("slike-player", "onErrorResponse :: " + callback);

                            if (null != callback)
                                callback.onResult(false, config, error.getMessage());
                        }
                    });
            NetworkManager.getInstance(context.getApplicationContext()).addToRequestQueue(strRequest);
            // The retry policy is the same as in loadSettings: a 5000 ms initial timeout with
            // Volley's default retry count and backoff.
            strRequest.setRetryPolicy(new DefaultRetryPolicy(5000,
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        } catch (Exception ex) {
            if (DebugFlags.debugMode)
                SlikeUtils.logTiming("loading stream end(critical error)", true, false);

            //Handle error
            if (null != callback)
                callback.onResult(false, config, ex.getMessage());
        }
    }

    /**
     * Reports a network body the same way loadSettings reports its cache path: success passes the
     * raw body as the message, and failure passes the parse message.
     */
    private void handleSettingsResponse(Context activity, SlikeConfig streamingInfo, LoadCallback callback, String preResult) {
        ParseResult result = parseSettingConfig(preResult, activity, streamingInfo);
        if (result != null && callback != null) {
            if (result.isSuccess()) {
                callback.onResult(true, result.getConfig(), preResult);
                if (DebugFlags.debugMode)
                    SlikeUtils.logTiming("Setting loading end(from web)", true, false);
            } else {
                callback.onResult(false, result.getConfig(), result.getMessage());
                if (DebugFlags.debugMode)
                    SlikeUtils.logTiming("Setting loading end(from web)(parse error)", true, false);
            }
        }
    }

    /**
     * On a successful parse the config goes to PlayerConfig.cacheConfigAsync before the callback
     * runs. On failure the callback receives the raw body, not the parse message.
     */
    private void handleStreamResponse(String vendor, Context context, SlikeConfig config, LoadCallback callback, String preResult) {
        if (DebugFlags.debugMode) {
            SlikeUtils.logTiming("loading stream 1", false, false);
        }
        ParseResult result = parseStreamData(vendor, preResult, context, config);
        if (DebugFlags.debugMode)
            Log.d("slike-player", "loadStreamData() onResponse :: " + result.isSuccess());

        if (result != null && callback != null) {
            if (result.isSuccess()) {
                if (DebugFlags.debugMode) {
                    SlikeUtils.logTiming("loading stream 2", false, false);
                }
                PlayerConfig.getInstance2().cacheConfigAsync(result.getConfig());
                if (DebugFlags.debugMode) {
                    SlikeUtils.logTiming("loading stream 3", false, false);
                }
                callback.onResult(true, result.getConfig(), preResult);
                if (DebugFlags.debugMode)
                    SlikeUtils.logTiming("loading stream end (web)", true, false);
            } else {
                if (DebugFlags.debugMode)
                    SlikeUtils.logTiming("loading stream end(parse error)", true, false);
                callback.onResult(false, result.getConfig(), preResult);
            }
        }
    }

    /**
     * Parses the account config into the passed SlikeConfig and several globals. Fields already
     * set (analyticsUrl, channel, business, gaId, cs_publisherId, c3, meta, screenName, and
     * adInterval when non-zero) are kept; the rest are overwritten. Fails with
     * "package_name_not_matched" when packageName differs from the app's package, after the
     * earlier fields were already applied. Null or empty input fails with a null message, and a
     * JSON syntax error fails with its own message. A body without settings succeeds with nothing
     * changed.
     */
    private ParseResult parseSettingConfig(String preResult, Context activity, SlikeConfig streamingInfo) {
        try {
            if (null != preResult && !preResult.isEmpty()) {
                JSONObject result = new JSONObject(preResult);
                JSONObject settings = result.optJSONObject("settings");

                if (null != settings) {
                    // SlikeUtils' analytics URL is set again further down from the same key, that
                    // time with an empty default.
                    if (TextUtils.isEmpty(streamingInfo.analyticsUrl)) {
                        streamingInfo.analyticsUrl = settings.optString("analytics-url", SlikeUtils.getAnalyticsUrl());
                        SlikeUtils.setAnalyticsUrl(streamingInfo.analyticsUrl);
                    }
                    if (settings.has("gifInterval"))
                        streamingInfo.gifInterval = settings.optInt("gifInterval", PlayerSettings.defaultDelayMs);
                    // tracker url
                    if (settings.has("tsu")) {
                        // Non-empty tracker URLs are passed to AnalyticsManager. If every entry is
                        // empty, the earlier trackers stay in place.
                        JSONArray trackersURL = settings.optJSONArray("tsu");
                        if (null != trackersURL && trackersURL.length() > 0) {
                            ArrayList<String> trackingURL = new ArrayList<>();
                            for (int index = 0, size = trackersURL.length(); index < size; index++) {
                                String url = trackersURL.optString(index, "");
                                if (url.length() != 0) {
                                    trackingURL.add(url);
                                }
                            }
                            if (!trackingURL.isEmpty())
                                AnalyticsManager.getInstance().setTrackerUrls(activity, trackingURL.toArray(new String[trackingURL.size()]));
                        }
                    }

                    // hintervals
                    try {
                        if (settings.has("hintervals")) {
                            JSONArray hIntervals = settings.optJSONArray("hintervals");
                            if (null != hIntervals && hIntervals.length() > 0) {
                                // Only the first four hintervals values are used, and missing
                                // positions become 0, so [200, 400] gives [200, 400, 0, 0].
                                int[] arrBitrates = new int[4];
                                for (int index = 0, size = hIntervals.length(); index < size; index++) {
                                    arrBitrates[0] = hIntervals.optInt(0);
                                    arrBitrates[1] = hIntervals.optInt(1);
                                    arrBitrates[2] = hIntervals.optInt(2);
                                    arrBitrates[3] = hIntervals.optInt(3);
                                }
                                PlayerConfig.getInstance2().setBitrates(arrBitrates);
                            }
                        }
                    } catch (Exception ex) {
                        if (DebugFlags.debugMode) {
                            ex.printStackTrace();
                        }
                        if (DebugFlags.debugMode) {
                            Log.d(tag, "Exception in hintervals parsing");
                        }
                    }

                    // tpAds
                    try {
                        // A tpAds key that is not a non-empty array leaves the stored types as
                        // they are; only a missing key clears them.
                        if (settings.has("tpAds")) {
                            JSONArray tpAds = settings.optJSONArray("tpAds");
                            if (null != tpAds && tpAds.length() > 0) {
                                PlayerConfig.getInstance2().setTypes(tpAds);
                            }
                        } else {
                            PlayerConfig.getInstance2().setTypes(null);
                        }
                    } catch (Exception ex) {
                        if (DebugFlags.debugMode) {
                            ex.printStackTrace();
                        }
                    }

                    if (TextUtils.isEmpty(streamingInfo.channel))
                        streamingInfo.channel = settings.optString("channel", "");
                    if (TextUtils.isEmpty(streamingInfo.business))
                        streamingInfo.business = settings.optString("business", "");
                    // nextCounter defaults to 5000, while videoPlayed and adPlayed keep their
                    // current values when absent.
                    streamingInfo.nextCounter = settings.optInt("nextCounter", 5000);

                    streamingInfo.videoPlayed = settings.optInt("videoPlayed", streamingInfo.videoPlayed);
                    streamingInfo.adPlayed = settings.optInt("adPlayed", streamingInfo.adPlayed);
                    if (TextUtils.isEmpty(streamingInfo.gaId))
                        streamingInfo.gaId = settings.optString("gaId", "");
                    if (TextUtils.isEmpty(streamingInfo.cs_publisherId))
                        streamingInfo.cs_publisherId = settings.optString("comscoreId", "");
                    if (TextUtils.isEmpty(streamingInfo.c3))
                        streamingInfo.c3 = settings.optString("c3", "");
                    // This session timeout is replaced further down by userSessionInterval, whose
                    // default is 15×60×1000 = 900000 ms.
                    SlikeUtils.setSessionTimeout(settings.optInt("sessionTimeout", PlayerSettings.defaultTimeoutMs));

                    // A missing packageName compares as "", so it fails this check for any app.
                    if (!settings.optString("packageName", "").equals(activity.getPackageName())) {
                        return new ParseResult(streamingInfo, false, "package_name_not_matched");
                    }

                    if (TextUtils.isEmpty(streamingInfo.meta))
                        streamingInfo.meta = settings.optString("meta", "");
                    // adtimeout, default 6000, is stored on the config and also passed to
                    // PlayerConfig.setSequence.
                    streamingInfo.adCleanupTime = settings.optInt("adtimeout", 6000);
                    if(streamingInfo.adInterval == 0) {
                        streamingInfo.adInterval = settings.optInt("adInterval", 5000);
                    }
                    PlayerConfig.getInstance2().setSequence(streamingInfo.adCleanupTime);
                    // prefExpire is read in milliseconds and stored in seconds, so the default
                    // 3600000 becomes 3600.
                    streamingInfo.prefechExpire = settings.optLong("prefExpire", 3600000) / 1000;
                    streamingInfo.thumbPreviewUrl = settings.optString("imgBaseUrl", "https://images.player.example/");
                    // The class name of the passed context fills an empty screenName.
                    if (TextUtils.isEmpty(streamingInfo.screenName))
                        streamingInfo.screenName = activity.getClass().getName();
                    if (TextUtils.isEmpty(streamingInfo.screenName))
                        streamingInfo.screenName = activity.getClass().getName();
                    // apibase replaces the base URL that later stream and config requests are
                    // formatted with. A scheme-less value like "//host/" gets "https:" prepended,
                    // and anything starting with "http" is kept as is.
                    if (settings.has("apibase")) {
                        String baseURL = settings.optString("apibase", "");
                        if (!TextUtils.isEmpty(baseURL)) {
                            if (baseURL.startsWith("http")) {
                                SlikeUtils.setBaseUrl(baseURL);
                            } else {
                                SlikeUtils.setBaseUrl("https:" + baseURL);
                            }
                        }
                    }
                    SlikeUtils.setAnalyticsUrl(settings.optString("analytics-url", ""));
                    SlikeUtils.setSessionTimeout(settings.optInt("userSessionInterval", 15 * 60 * 1000));
                    if (settings.has("enableRangeRequest")) {
                        PlayerConfig.getInstance2().setPauseOnBackground(settings.optBoolean("enableRangeRequest", false));
                    }
                    //Cache Configuration
                    PlayerConfig.getInstance2().setPrefetchWindowMs(settings.optLong("cueExpTime", 13000));
                    PlayerConfig.getInstance2().setMaxRetries(settings.optInt("maxCueQueLen", 30));
                    PlayerConfig.getInstance2().setStreamTimeoutMs(settings.optLong("minCueTrigTime", 11000));
                    // cuePollingInterval is divided by 1000, so its default of 3000 is stored as
                    // 3. The neighbouring values are stored as read.
                    PlayerConfig.getInstance2().setRetryDelay(settings.optInt("cuePollingInterval", 3000) / 1000);
                    PlayerConfig.getInstance2().setCacheDurationMs(settings.optLong("maxSeekTime", 11000));
                    PlayerConfig.getInstance2().setAdCount(settings.optInt("lowBitrate4G", 0));
                    PlayerConfig.getInstance2().setPlayOrder(settings.optInt("chunckDurSegment", 1));
                    PlayerConfig.getInstance2().setBgAllowed(settings.optBoolean("enableLiveHandling", false));
                    PlayerConfig.getInstance2().setErrorMessage(settings.optString("playlist_url", ""));
                }
                return new ParseResult(streamingInfo, true, null);
            }
        } catch (JSONException e) {
            if (DebugFlags.debugMode) {
                e.printStackTrace();
            }
            return new ParseResult(streamingInfo, false, e.getMessage());
        }
        return new ParseResult(streamingInfo, false, null);
    }

    /**
     * Parses one stream feed into the config. vendor is the settings JSON text, which may be
     * empty; it supplies the analytics interval and the ads. Order matters: streaming info comes
     * first because embed and clip handling read lDuration and isLive from it; then either embed
     * or flavors, midrolls and clip; then ads, which read arrMidRoll. Any exception, including
     * invalid JSON in either string, yields a failed result carrying its message, and fields set
     * before it remain.
     */
    private ParseResult parseStreamData(String vendor, String preResult, Context context, SlikeConfig streamingInfo) {
        JSONObject settings, jstream;
        String strMetaData = "";
        try {
            if (!TextUtils.isEmpty(vendor)) {
                settings = new JSONObject(vendor);
            } else {
                settings = null;
            }
            jstream = new JSONObject(preResult);
            if (jstream.has("hs")) {
                JSONObject jhsMSG = jstream.optJSONObject("hs");
                if (jhsMSG != null) {
                    strMetaData = jhsMSG.toString();
                }
            }

            // The default of 30000 ms applies only when no settings JSON was passed; a settings
            // object without interval yields 0.
            int interval = 30000;
            if (null != settings) {
                JSONObject jsetting = settings.optJSONObject("settings");
                if (jsetting != null) {
                    interval = jsetting.optInt("interval", 0);
                }
            }

            parseStreamingInfo(jstream, streamingInfo, interval);

            if (!parseEmbed(jstream, streamingInfo)) {
                if (jstream.has("midroll_arr")) {
                    JSONArray jarMidRoll = jstream.optJSONArray("midroll_arr");
                    // Midroll offsets from the feed are used only when arrMidRoll is still null.
                    // Entries are read as ints, and non-numeric ones become 0.
                    if (null != jarMidRoll && streamingInfo.arrMidRoll == null) {
                        streamingInfo.arrMidRoll = new int[jarMidRoll.length()];
                        for (int index = 0; index < streamingInfo.arrMidRoll.length; index++) {
                            streamingInfo.arrMidRoll[index] = jarMidRoll.optInt(index);
                        }
                    }
                }
                parseFlavors(jstream.optJSONArray("flavors"), streamingInfo, jstream.optString("at", ""), strMetaData);
                // Times are in ms. With clipStart and clipEnd both 0, or a span under 5000, there
                // is no clip. With lDuration 60000, start 10000 and end 30000 are clipped as
                // given, while start 10000 and end 90000 clamp the end to 60000. On a live stream
                // with a valid start the end is also set to lDuration. A negative start with an
                // end below a positive duration resets start to 0.
                if (streamingInfo.clipEnd - streamingInfo.clipStart < 5000) {
                    streamingInfo.streamingInfo.isClipped = false;
                } else if (!(streamingInfo.clipStart < 0 || streamingInfo.streamingInfo.lDuration <= 0 || streamingInfo.clipEnd >= streamingInfo.streamingInfo.lDuration || streamingInfo.streamingInfo.isLive)) {
                    streamingInfo.streamingInfo.isClipped = true;
                } else if (!(streamingInfo.clipStart < 0 || streamingInfo.streamingInfo.lDuration <= 0)) {
                    // clip runs to the end of the stream
                    streamingInfo.clipEnd = streamingInfo.streamingInfo.lDuration;
                    streamingInfo.streamingInfo.isClipped = true;
                } else if (streamingInfo.clipEnd < streamingInfo.streamingInfo.lDuration && streamingInfo.streamingInfo.lDuration > 0) {
                    streamingInfo.clipStart = 0;
                    streamingInfo.streamingInfo.isClipped = true;
                }else {
                    streamingInfo.streamingInfo.isClipped = false;
                }

                // Any clipped playback sets isSkipAds, and this method never clears it.
                if(streamingInfo.streamingInfo.isClipped) {
                    streamingInfo.isSkipAds = true;
                }
            }
            // Ads are parsed for embedded media too. A null settings JSON leaves arrAds as it was,
            // without clearing it.
            parseAds(settings, streamingInfo);
        } catch (JSONException ex) {
            if (DebugFlags.debugMode) {
                ex.printStackTrace();
            }
            return new ParseResult(streamingInfo, false, ex.getMessage());
        } catch (Exception ex) {
            if (DebugFlags.debugMode) {
                ex.printStackTrace();
            }
            return new ParseResult(streamingInfo, false, ex.getMessage());
        }
        return new ParseResult(streamingInfo, true, null);
    }

    /**
     * GETs strURL and hands the body, or the error message, to callback; a null callback drops
     * both. It first calls NetworkManager.cancelAll with the URL, and the same URL is set as the
     * new request's Volley tag, which is the key Volley's cancelAll matches on.
     */
    public void requestData(Context context, String strURL, ResponseCallback callback) {
        NetworkManager.getInstance(PlayerConfig.getInstance2().getAppContext()).cancelAll(strURL);
        StringRequest strRequest = NetworkManager.getInstance(context.getApplicationContext()).createStringRequest(Request.Method.GET, strURL,
                result -> {
                    if (null != callback) callback.onResponse(result);
                },
                error -> {
                    //Handle error
                    if (null != callback) callback.onError(error.getMessage());
                });
        strRequest.setTag(strURL);
        NetworkManager.getInstance(context.getApplicationContext()).addToRequestQueue(strRequest);
    }
}
