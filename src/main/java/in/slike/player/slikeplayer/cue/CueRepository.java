/*
 * Turns a stream of cue lines into player cue events, from either a polled JSON payload or
 * subtitle text from the player. fetchCuePayload fetches the payload, and onPayload passes it to
 * parsePayload. Each line then goes through processLine, which decrypts lines prefixed with ":::"
 * and then parses them with parseCueEntry. dispatchCue either fires a cue at once or schedules it
 * on the main-thread handler. Two bounded label queues keep a cue from firing or being scheduled
 * twice. The fetching flag allows only one request at a time.
 */
package in.slike.player.slikeplayer.cue;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.android.exoplayer2.text.Cue;

import in.slike.player.core.events.EventHub;
import in.slike.player.core.enums.CueType;
import in.slike.player.core.enums.SlikeAnalyticsType;
import in.slike.player.core.enums.SlikeEventType;
import in.slike.player.core.enums.SlikePlayerState;
import in.slike.player.core.playermdo.SlikeConfig;
import in.slike.player.core.playermdo.TrackInfo;
import in.slike.player.core.playermdo.VideoInfo;
import in.slike.player.core.utils.PlayerConfig;
import in.slike.player.v3core.DebugFlags;
import in.slike.player.v3core.AnalyticsManager;
import in.slike.player.v3core.utils.NetworkManager;
import in.slike.player.v3core.utils.Pair;
import in.slike.player.v3core.utils.SlikeUtils;
import in.slike.player.v3core.internal.encoding.MapEncoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One instance per config; the cipher key depends on the config's mediaId.
 */
public class CueRepository {
   private final String tag = CueRepository.class.getName();
   private final String cuePrefix = ":::";
   private final String skipPrefix = "___";
   private Handler handler;
   private AtomicBoolean fetching;
   private SlikeConfig config;
   /**
    * Labels already sent as events, checked before firing so a cue fires once; trimmed by
    * recordId, so a long-evicted label could fire again.
    */
   private ConcurrentLinkedQueue<String> triggeredCues;
   /**
    * Labels already posted to the handler, so a repeated payload line does not schedule the same
    * cue twice.
    */
   private ConcurrentLinkedQueue<String> scheduledCues;
   private PayloadDecryptor cipher = null;
   /**
    * Starts at 0, so a payload whose "e-tag" is absent (optLong gives 0) matches and is skipped
    * until a non-zero tag has been seen.
    */
   private long lastETag;
   /**
    * Set only on the primary path in dispatchCue and attached to every event by sendCueEvent;
    * stays 0 until a primary cue arrives.
    */
   private long latency;
   private CueType cueType;
   private Pair<String, String> cachedKey = Pair.create("", "");

   public CueRepository(SlikeConfig config) {
      // Main looper, so delayed cues from dispatchCue fire on the UI thread whatever thread parsed
      // the payload.
      this.handler = new Handler(Looper.getMainLooper());
      this.triggeredCues = new ConcurrentLinkedQueue<>();
      this.scheduledCues = new ConcurrentLinkedQueue<>();
      this.latency = 0L;
      this.fetching = new AtomicBoolean();
      this.config = config;

      this.cueType = config.cuePointType == null ? CueType.CUEPOINT : config.cuePointType;
      // The field is initialised to null, so this branch always runs and the cipher is built from
      // the config's mediaId.
      if (this.cipher == null) {
         this.cipher = new PayloadDecryptor(this.deriveKey(config.mediaId));
      }
   }

   // The key is the first 16 characters of the hash of id + reversed id + id + reversed id.
   private String deriveKey(String mediaId) {
      // Recomputed only when the id differs from the cached one ignoring case, so repeated calls
      // for one media reuse the key.
      if (!this.cachedKey.first.equalsIgnoreCase(mediaId)) {
         StringBuilder builder = (new StringBuilder(mediaId)).reverse();
         String md5 = MapEncoder.hash(mediaId
                 .concat(builder
                         .toString())
                         .concat(mediaId)
                         .concat(builder.toString()));
         this.cachedKey = Pair.create(mediaId, md5.substring(0, 16));
         if (DebugFlags.debugMode) {
            Log.d(this.tag, "buildKey : key updated");
         }
      }
      return this.cachedKey.second;
   }

   /**
    * An explicit cue URL wins; otherwise an HLS playlist URL is mapped to its event file, for
    * example "a/live.m3u8" becomes "a/live/evt.json". Any other media URL gives "", which makes
    * fetchCuePayload do nothing.
    */
   private String resolveUrl(String mediaUrl, String cueUrl) {
      if (!TextUtils.isEmpty(cueUrl)) {
         return cueUrl;
      } else if (!TextUtils.isEmpty(mediaUrl) && mediaUrl.endsWith(".m3u8")) {
         String event = mediaUrl.replace(".m3u8", "/evt.json");
         return event;
      } else {
         return "";
      }
   }

   /**
    * Clears the busy flag before parsing, so a new fetch can start even if parsing throws.
    */
   private void onPayload(String payload) {
      this.fetching.set(false);
      if (!TextUtils.isEmpty(payload)) {
         this.parsePayload(payload);
      }
   }

   private void onError(VolleyError volleyError) {
      this.fetching.set(false);
   }

   /**
    * Runs later on the handler; the label is checked again because a primary cue with the same
    * label may have fired during the delay.
    */
   private void fireScheduledCue(TrackInfo cue) {
      if (!this.triggeredCues.contains(cue.getLabel())) {
         if (DebugFlags.debugMode) {
            Log.d(this.tag, "Scheduled Cue triggered and id is : " + cue.getLabel());
         }

         this.recordId(this.triggeredCues, cue.getLabel());
         this.sendCueEvent(SlikeEventType.CUE, SlikePlayerState.SL_CUE, cue, "");
      } else if (DebugFlags.debugMode) {
         Log.d(this.tag, "Scheduled cue point discarded because already triggered " + cue.getLabel());
      }

   }

   private void parsePayload(String payload) {
      try {
         if (TextUtils.isEmpty(payload)) {
            return;
         }

         JSONObject root = new JSONObject(payload);
         JSONArray entries = root.optJSONArray("payload");
         if (entries == null || entries.length() == 0) {
            return;
         }

         // An unchanged e-tag means the same payload was polled again, so none of its lines are
         // reprocessed.
         long newETag = root.optLong("e-tag");
         if (this.lastETag == newETag) {
            return;
         }

         this.lastETag = newETag;
         String lastLine = "";
         int index = 0;

         // Adjacent duplicate lines (case-insensitive) are skipped, but the same line further
         // apart is still processed; every line takes the scheduled path (position 1).
         for (int count = entries.length(); index < count; ++index) {
            String line = entries.get(index).toString();
            if (!TextUtils.isEmpty(line) && !lastLine.equalsIgnoreCase(line)) {
               this.processLine(line, 1);
            }

            lastLine = line;
         }
      } catch (JSONException jsonException) {
         if (DebugFlags.debugMode) {
            jsonException.printStackTrace();
         }
      } catch (Exception exception) {
         if (DebugFlags.debugMode) {
            exception.printStackTrace();
         }
      }

   }

   /**
    * Field 0 is read as a long into duration, field 1 as the label, and the rest as languages, for
    * example [1700, "a", "en"] gives duration 1700, label "a" and languages ["en"]. A failed
    * decrypt or malformed JSON is swallowed, so one bad line does not stop the loop.
    */
   private void parseCueEntry(String raw, int position) {
      if (!TextUtils.isEmpty(raw)) {
         try {
            JSONArray fields = new JSONArray(raw);
            TrackInfo cue = new TrackInfo();
            ArrayList<String> languages = new ArrayList<>();

            for(int i = 0; i < fields.length(); ++i) {
               if (i == 0) {
                  cue.setDuration(fields.optLong(i, 0L));
               } else if (i == 1) {
                  cue.setLabel(fields.optString(i, ""));
               } else {
                  languages.add(fields.optString(i, ""));
               }
            }

            cue.setLanguages(languages);
            this.dispatchCue(cue, position);
         } catch (Throwable throwable) {
            if (DebugFlags.debugMode) {
               Log.e(this.tag, "Could not parse malformed JSON: \"" + raw + "\"");
            }
         }

      }
   }

   // Returns 1 for an encrypted cue line, 2 for a subtitle line and 0 otherwise.
   private int processLine(String line, int position) {
      if (TextUtils.isEmpty(line)) {
         return 0;
      } else if (line.startsWith("000000")) {
         return 0;
      } else if (line.startsWith(":::")) {
         String payload = line.substring(3);
         String json = this.cipher.decryptToString(payload);
         this.parseCueEntry(json, position);
         return 1;
      } else if (line.startsWith("___")) {
         return 0;
      } else {
         return this.cueType == CueType.SUBTITLE ? 2 : 0;
      }
   }

   /**
    * Only CUEPOINT mode dispatches; in SUBTITLE mode decrypted cue entries are dropped. Position 0
    * comes from subtitle text and position 1 from the polled payload.
    */
   private void dispatchCue(TrackInfo cue, int position) {
      cue.setIndex(position);
      if (this.cueType == CueType.CUEPOINT) {
         if (position == 0) {
            // The synced clock minus the cue's first field gives the latency reported with every
            // later event.
            this.latency = AnalyticsManager.getInstance().getSyncedTime(PlayerConfig.getInstance2().getAppContext()) - cue.getDuration();
            if (!this.triggeredCues.contains(cue.getLabel())) {
               if (DebugFlags.debugMode) {
                  Log.d(this.tag, "Cue triggered primary, id : " + cue.getLabel());
               }

               this.recordId(this.triggeredCues, cue.getLabel());
               this.sendCueEvent(SlikeEventType.CUE, SlikePlayerState.SL_CUE, cue, "");
            } else if (DebugFlags.debugMode) {
               Log.d(this.tag, "Primary cue point discarded because already triggered " + cue.getLabel());
            }
         } else if (position == 1) {
            long latency = AnalyticsManager.getInstance().getSyncLatency(PlayerConfig.getInstance2().getAppContext());
            long serverTs = AnalyticsManager.getInstance().getSyncServerTime(PlayerConfig.getInstance2().getAppContext());
            long gap = AnalyticsManager.getInstance().getSyncedTime(PlayerConfig.getInstance2().getAppContext()) - cue.getDuration();
            // Only cues whose gap is positive and below the prefetch window are kept; gaps of zero
            // or less, or at or past the window, are logged and dropped.
            if (gap > 0L && gap < PlayerConfig.getInstance2().getPrefetchWindowMs()) {
               if (DebugFlags.debugMode) {
                  Log.d(this.tag, "My gap is: " + gap);
               }

               if (!this.scheduledCues.contains(cue.getLabel())) {
                  long delay;
                  // Once the gap passes the stream timeout the cue fires almost at once. Otherwise
                  // it waits out the rest of the timeout. With a timeout of 5000 and a gap of
                  // 3000, delay is 2000; with a gap of 6000 inside a 10000 window, delay is 100.
                  if (gap > PlayerConfig.getInstance2().getStreamTimeoutMs() && gap < PlayerConfig.getInstance2().getPrefetchWindowMs()) {
                     delay = 100L;
                  } else {
                     delay = PlayerConfig.getInstance2().getStreamTimeoutMs() - gap;
                  }

                  if (DebugFlags.debugMode) {
                     Log.d(this.tag, delay + ":" + serverTs + ":" + latency + ":" + cue.getDuration() + ":" + AnalyticsManager.getInstance().getSyncedTime(PlayerConfig.getInstance2().getAppContext()) + ":" + System.currentTimeMillis());
                  }

                  this.recordId(this.scheduledCues, cue.getLabel());
                  if (DebugFlags.debugMode) {
                     Log.d(this.tag, "Cue Scheduled with the gap time : " + delay + " and id is : " + cue.getLabel());
                  }

                  this.handler.postDelayed(() -> {
                     this.fireScheduledCue(cue);
                  }, delay);
               }
            } else if (DebugFlags.debugMode) {
               Log.d(this.tag, "Cue point discarded because gap is beyond limit, id : " + cue.getLabel() + " : gap :" + gap);
            }
         }
      }

   }

   /**
    * Wraps the payload under "cue_data" with the current latency in a VideoInfo, and flags it for
    * the parent and for analytics as a cue.
    */
   private void sendCueEvent(SlikeEventType event, SlikePlayerState state, Object payload, String reserved) {
      HashMap<String, Object> extras = new HashMap<>();
      extras.put("cue_data", payload);
      extras.put("latency", this.latency);
      VideoInfo info = new VideoInfo();
      info.extras = extras;
      HashMap<String, Object> payloadMap = new HashMap<>();
      payloadMap.put("status_info", info);
      payloadMap.put("dispatch_to_Parent", true);
      payloadMap.put("forSlikeAnalytics", true);
      payloadMap.put("satype", SlikeAnalyticsType.S_A_T_CUE);
      EventHub.dispatch(event, state, payloadMap, reserved);
   }

   /**
    * Keeps each queue as a bounded FIFO. With a limit of 3 and [a, b, c], adding d evicts a. With
    * a limit of 0 or 1 the queue ends up holding just the newest id.
    */
   private void recordId(ConcurrentLinkedQueue<String> bucket, String id) {
      int maxRetries = PlayerConfig.getInstance2().getMaxRetries();
      if (bucket.size() >= maxRetries) {
         bucket.poll();
      }

      bucket.add(id);
   }

   /**
    * Drops every pending scheduled cue; the handler is nulled, so the instance is not meant to
    * schedule cues afterwards.
    */
   public void release() {
      Handler current = this.handler;
      if (current != null) {
         current.removeCallbacksAndMessages(null);
      }

      this.handler = null;
   }

   public boolean isIdle() {
      return !this.fetching.get();
   }

   /**
    * The text of all cues is joined into one line. An encrypted line is dispatched on the primary
    * path, and plain text in SUBTITLE mode sends the original cue list as the event payload.
    */
   public void onSubtitleCues(List<Cue> cues) {
      if (cues != null) {
         if (cues.size() != 0) {
            StringBuilder textBuilder = new StringBuilder();

            for(Cue cue: cues) {
               textBuilder.append(cue.text);
            }

            int kind = this.processLine(textBuilder.toString(), 0);
            if (kind == 2) {
               this.sendCueEvent(SlikeEventType.CUE, SlikePlayerState.SL_CUE, cues, "");
            }

         }
      }
   }

   public void fetchCuePayload(String mediaUrl, String cueUrl) {
      String resolved = this.resolveUrl(mediaUrl, cueUrl);
      if (!TextUtils.isEmpty(resolved)) {
         // Hashing the resolved URL gives a stable request tag, so cancelAll removes only earlier
         // requests for the same URL.
         String tag = MapEncoder.hash(resolved);
         if (this.fetching.get()) {
            return;
         }

         NetworkManager.getInstance(PlayerConfig.getInstance2().getAppContext()).cancelAll(tag);
         if (!SlikeUtils.isNetworkConnected(PlayerConfig.getInstance2().getAppContext())) {
            return;
         }

         // Checked again after the slower cancel and connectivity calls; the flag is set just
         // before queuing and cleared only by onPayload or onError.
         if (this.fetching.get()) {
            return;
         }

         this.fetching.set(true);
         Request request = NetworkManager.getInstance(PlayerConfig.getInstance2().getAppContext()).createStringRequest(resolved, this::onPayload, this::onError);
         request.setTag(tag);
         NetworkManager.getInstance(PlayerConfig.getInstance2().getAppContext()).addToRequestQueue(request);
      }

   }
}
