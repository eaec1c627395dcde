/*
 * Turns cue data from two routes into callbacks on a PlayerListener. Stream subtitles arrive
 * through onSubtitles; load fetches a JSON events feed with Volley, and onPlaylistLoaded hands it
 * to parseEvents. Both routes go through handlePayload, which decrypts payloads starting with the
 * cue prefix, and parseCueArray, which builds an ItemRecord for dispatchCue. Stream cues are
 * emitted at once and feed cues after a delay on the main-thread handler, while the shownCues and
 * pendingCues queues keep the same text from firing twice. A cipher exists only if the constructor
 * gets a non-empty key, and release cancels the delayed emissions.
 */
package in.slike.player.v3.cues;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.android.exoplayer2.text.Cue;

import in.slike.player.v3core.AnalyticsManager;
import in.slike.player.v3core.DebugFlags;
import in.slike.player.v3core.PlayerListener;
import in.slike.player.v3core.mdos.ItemRecord;
import in.slike.player.v3core.utils.AesCipher;
import in.slike.player.v3core.utils.NetworkManager;
import in.slike.player.v3core.utils.Pair;
import in.slike.player.v3core.utils.SlikeUtils;
import in.slike.player.v3core.internal.encoding.MapEncoder;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONObject;

public class CueManager {

    private final String tag = CueManager.class.getName();
    /**
     * Main-thread handler that runs the delayed feed cues; release clears its callbacks and sets
     * it to null.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * E-tag of the last events payload processed; a payload carrying the same value is skipped
     * whole.
     */
    private long lastEtag;
    /**
     * Texts already delivered to the listener, kept to a bounded length by addToQueue.
     */
    private ConcurrentLinkedQueue<String> shownCues = new ConcurrentLinkedQueue<>();
    /**
     * Texts already scheduled from the feed, so a repeated feed entry is not posted a second time.
     */
    private ConcurrentLinkedQueue<String> pendingCues = new ConcurrentLinkedQueue<>();
    private final String cuePrefix = ":::";
    private final String skipPrefix = "___";
    private CueType type;
    private long lastCueTime = 0;
    private AesCipher cipher = null;
    private Pair<String, String> keyPair = Pair.create("", "");
    /**
     * True while an events request is in flight; set in load and cleared by either Volley
     * callback.
     */
    private AtomicBoolean loading = new AtomicBoolean();
    private PlayerListener listener;

    public CueManager(CueType cuePoint, String key, PlayerListener listener) {
        // With an empty key the constructor returns before setting type, cipher or listener, so
        // encrypted cues are then never decrypted and no callback is made.
        if (TextUtils.isEmpty(key)) return;
        this.type = cuePoint == null ? CueType.CUEPOINT : cuePoint;
        if (cipher == null) cipher = new AesCipher(deriveKey(key));
        this.listener = listener;
    }

    // Derives a 16 character cipher key from the given key; the last result is cached.
    private String deriveKey(String memoryKey) {
        if (!keyPair.first.equalsIgnoreCase(memoryKey)) {
            StringBuilder key = new StringBuilder(memoryKey);
            String rev = key.reverse().toString();
            // The hash input is the key, its reverse, the key and its reverse again, e.g. "ab"
            // gives "abbaabba"; the check above ignores case, so "AB" reuses the key derived from
            // "ab".
            keyPair = Pair.create(memoryKey, MapEncoder.hash(memoryKey.concat(rev).concat(memoryKey).concat(rev)).substring(0, 16));
        }
        return keyPair.second;
    }

    private String resolveUrl(String masterurl, String eventUrl) {
        // An explicit events URL wins; otherwise the feed sits beside the HLS master, e.g.
        // "live/master.m3u8" becomes "live/master/evt.json", and any other master URL yields an
        // empty string that makes load return.
        if (!TextUtils.isEmpty(eventUrl)) return eventUrl;
        if (TextUtils.isEmpty(masterurl) || !masterurl.endsWith(".m3u8"))
            return "";

        return masterurl.replace(".m3u8", "/evt.json");
    }

    private void onPlaylistLoaded(String cueData) {
        loading.set(false);
        if (TextUtils.isEmpty(cueData)) return;
        parseEvents(cueData);
    }

    private void onLoadError(VolleyError error) {
        loading.set(false);
    }

    private void emitCue(ItemRecord record) {
        // Re-checks shownCues when the delay ends, so a cue already delivered from the stream in
        // the meantime is dropped.
        if (!shownCues.contains(record.getText())) {
            addToQueue(shownCues, record.getText());
            if (listener != null) listener.onCues(record);
        }
    }

    private void parseEvents(String cueData) {
        try {
            if (TextUtils.isEmpty(cueData)) return;
            JSONObject object = new JSONObject(cueData);

            JSONArray array = object.optJSONArray("payload");
            if (array == null || array.length() == 0) return;

            // A missing e-tag reads as 0, the initial lastEtag, so such a payload is skipped until
            // a non-zero tag has been processed.
            long eTag = object.optLong("e-tag");
            if (lastEtag == eTag) return;

            lastEtag = eTag;

            int count = array.length();

            String last = "";

            for (int i = 0; i < count; i++) {
                String line = array.get(i).toString();

                // Skips empty entries and any entry equal, ignoring case, to the one just before
                // it; a parse error anywhere ends the whole pass silently.
                if (!TextUtils.isEmpty(line) && !last.equalsIgnoreCase(line)) {
                    handlePayload(line, 1);
                }
                last = line;
            }
        } catch (Exception err) {
        }

    }

    private void parseCueArray(String cueData, int orgin) {
        if (TextUtils.isEmpty(cueData)) return;
        try {
            JSONArray cueArray = new JSONArray(cueData);
            ItemRecord record = new ItemRecord();
            ArrayList<String> tags = new ArrayList<>();

            // Element 0 is the timestamp, element 1 the text and the rest are tags, e.g. [5000,
            // "hi", "x"] gives timestamp 5000, text "hi" and tags ["x"]; a shorter array leaves
            // the missing fields unset.
            for (int i = 0; i < cueArray.length(); i++) {
                if (i == 0) {
                    record.setTimestamp(cueArray.optLong(i, 0));
                } else if (i == 1) {
                    record.setText(cueArray.optString(i, ""));
                } else {
                    String t = cueArray.optString(i, "");
                    tags.add(t);
                }
            }
            record.setTags(tags);
            dispatchCue(record, orgin);
        } catch (Throwable throwable) {
        }
    }

    // Returns 1 for an encrypted cue point, 2 for subtitle text, 0 when ignored.
    private int handlePayload(String data, int orgin) {
        if (TextUtils.isEmpty(data)) return 0;

        // Payloads with this prefix are dropped before any other check.
        if (data.startsWith("000000")) return 0;

        if (data.startsWith(cuePrefix)) {
            String cueData = data.substring(cuePrefix.length());
            // With no cipher plain stays null and parseCueArray returns at once, but 1 is still
            // returned.
            String plain = cipher == null ? null : cipher.decryptToString(cueData);
            parseCueArray(plain, orgin);
            return 1;
        } else if (data.startsWith(skipPrefix)) {
            return 0;
        } else {
            // Plain text counts as subtitles only in SUBTITLE mode; in the other modes it is
            // ignored.
            if (type == CueType.SUBTITLE) {
                return 2;
            }
        }

        return 0;
    }

    // origin 0: cue from the stream itself, fired at once; origin 1: cue from the events feed, fired after a delay.
    private void dispatchCue(ItemRecord record, int origin) {
        // The origin is stored as the record's index, so listeners can tell the two routes apart.
        record.setIndex(origin);
        // Only CUEPOINT mode delivers records; in ALL or SUBTITLE mode parsed cues are dropped
        // here.
        if (type == CueType.CUEPOINT) {
            if (origin == 0) {
                lastCueTime = AnalyticsManager.getInstance().getSyncedTime(SlikeUtils.getAppContext()) - record.getTimestamp();
                if (!shownCues.contains(record.getText())) {
                    addToQueue(shownCues, record.getText());
                    if (listener != null) {
                        listener.onCues(record);
                    }
                }

            } else if (origin == 1) {
                AnalyticsManager.getInstance().getSyncLatency(SlikeUtils.getAppContext());
                AnalyticsManager.getInstance().getSyncServerTime(SlikeUtils.getAppContext());
                long ctime = AnalyticsManager.getInstance().getSyncedTime(SlikeUtils.getAppContext());
                // Age of the cue by the synced clock; only ages above 0 and below the configured
                // expiry are scheduled, in the units postDelayed reads as milliseconds.
                long timeSinceLastCue = ctime - record.getTimestamp();
                if ((timeSinceLastCue > 0) && timeSinceLastCue < DebugFlags.getInstance().getConfig().getCueExpTime()) {
                    if (!pendingCues.contains(record.getText())) {
                        // Waits until the cue reaches the minimum trigger age, or 100 ms if it
                        // already has: with a minimum of 3000, an age of 1000 waits 2000 and an
                        // age of 4000 waits 100.
                        long expTime = timeSinceLastCue > DebugFlags.getInstance().getConfig().getMinCueTrigTime() ? 100 : (DebugFlags.getInstance().getConfig().getMinCueTrigTime() - timeSinceLastCue);

                        addToQueue(pendingCues, record.getText());

                        handler.postDelayed(() -> emitCue(record), expTime);
                    }
                }
            }
        }
    }

    private void addToQueue(ConcurrentLinkedQueue<String> queue, String t) {
        // Keeps at most maxCueLen entries by evicting the oldest, e.g. with a limit of 3, adding d
        // to [a, b, c] gives [b, c, d]; an evicted text can then fire again.
        if (queue.size() >= DebugFlags.getInstance().getConfig().getMaxCueLen()) queue.poll();
        queue.add(t);
    }

    public void release() {
        if (handler != null) {
            // Removes every pending emitCue callback before the handler is dropped.
            handler.removeCallbacksAndMessages(null);
        }

        handler = null;
    }

    public boolean isReady() {
        // True when no events request is in flight.
        return !loading.get();
    }

    public void onSubtitles(List<Cue> subtitles) {
        if (subtitles == null || subtitles.size() == 0) return;
        StringBuilder sb = new StringBuilder();
        // All cue texts are joined into one payload; an encrypted cue point among them is
        // dispatched as a stream cue with origin 0, and the list itself reaches the listener only
        // for plain text in SUBTITLE mode.
        for (Cue acube : subtitles) sb.append(acube.text);
        String cue = sb.toString();
        int attr = handlePayload(cue, 0);
        if (attr == 2 && listener != null) listener.onCues(subtitles);
    }

    public void load(String masterUrl, String evtUrl) {
        String jsonUrl = resolveUrl(masterUrl, evtUrl);
        if (TextUtils.isEmpty(jsonUrl)) return;
        // The Volley tag is the hash of the URL, so cancelAll targets requests for that feed only.
        String tag = MapEncoder.hash(jsonUrl);
        if (!SlikeUtils.isNetworkConnected(null)) return;

        // Only one request runs at a time; calls made during a load are dropped, and isReady
        // reports the same flag.
        if (loading.get()) return;
        // Cancels an earlier request for the same URL before a new one is sent.
        NetworkManager.getInstance().cancelAll(tag);
        // Set before queuing so a second call cannot slip in; onPlaylistLoaded or onLoadError
        // clears it.
        loading.set(true);

        Request request = NetworkManager.getInstance().createStringRequest(
                jsonUrl, this::onPlaylistLoaded, this::onLoadError);

        request.setTag(tag);

        NetworkManager.getInstance().addToRequestQueue(request);
    }
}
