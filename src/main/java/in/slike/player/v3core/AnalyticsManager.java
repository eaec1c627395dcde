/*
 * Collects player and ad status reports in a queue and sends them once the stream for the reported
 * id is known. recordStatus filters and copies each status and queues it under the write lock of
 * the shared stateLock. It then either starts flushPending on a new thread or asks DebugFlags to
 * fetch the stream, and the fetch callback runs the flush. flushPending passes each queued triplet
 * to reportStatus and empties the queue. The singleton also forwards cache, resume-position and
 * clearing calls to the sender from BaseAnalytics, and reads time-sync values from preferences.
 */
package in.slike.player.v3core;

import android.content.Context;
import android.text.TextUtils;

import in.slike.player.v3core.configs.MediaConfig;
import in.slike.player.v3core.enums.PlayerState;
import in.slike.player.v3core.utils.Pair;
import in.slike.player.v3core.utils.PrefsUtils;
import in.slike.player.v3core.utils.SAException;
import in.slike.player.v3core.utils.SlikeUtils;
import in.slike.player.v3core.utils.Triplet;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public final class AnalyticsManager extends BaseAnalytics {
    private static AnalyticsManager instance;
    /**
     * Time of the last AD_START seen for a known stream. It stays 0 until then, so the first
     * elapsed-time check measures from the epoch and gives a very large value.
     */
    private long lastAdTime;
    private String logTag = "SANEWLOGIC";
    /**
     * Copies waiting for flushPending. Entries with a null MediaConfig are skipped when sent, and
     * the list is emptied after each flush.
     */
    private ArrayList<Triplet<MediaConfig, Status, AdsStatus>> pendingTriplets = new ArrayList<>();
    /**
     * Set true once an AD_Q0 entry has been queued and reset by AD_START, so at most one AD_Q0 is
     * queued between ad starts.
     */
    private boolean adStarted = false;

    private AnalyticsManager() {
        // A second construction throws once the instance exists.
        if (instance != null) {
            throw new RuntimeException("Use get() method to get the single instance of this class.");
        }
        // stateLock is inherited from BaseAnalytics, and its write lock guards pendingTriplets
        // here.
        this.stateLock = new ReentrantReadWriteLock();
    }

    private void loadStream(Context context, final String id) {
        if (TextUtils.isEmpty(id)) {
            return;
        }
        // The stream callback triggers a flush whether or not exception is set, so entries queued
        // for this id are sent either way.
        DebugFlags.getInstance().fetchStream(id, new StreamListener() {
            @Override
            public void onStream(Stream stream, SAException exception) {
                onStreamLoaded(id);
            }

            @Override
            public void onStreamList(ArrayList<Stream> streams, SAException exception) {
                StreamCallbacks.notifyStreamList(this, streams, exception);
            }
        });
    }

    private void onStreamLoaded(final String id) {
        flushPending();
    }

    /**
     * Sends every queued triplet, then clears the queue. It takes the write lock while clear()
     * changes the list, so a writer can't add during it and two flushes can't run at once.
     */
    private void flushPending() {
        // The loop stops at the smaller of the size read here and the list's current size.
        int size = this.pendingTriplets.size();
        Lock writeLock = this.stateLock.writeLock();
        writeLock.lock();
        for (int i = 0; i < size && this.pendingTriplets.size() > i; i++) {
            try {
                Triplet<MediaConfig, Status, AdsStatus> triplet = this.pendingTriplets.get(i);
                if (triplet.first != null) {
                    reportStatus(triplet.first, triplet.second, triplet.third);
                }
            } catch (Exception e) {
                // An exception from one entry ends the loop, and clear() below still drops every
                // entry, sent or not.
                break;
            }
        }
        this.pendingTriplets.clear();
        writeLock.unlock();
    }

    public static AnalyticsManager getInstance() {
        // The class lock is taken only while no instance exists yet.
        if (instance == null) {
            synchronized (AnalyticsManager.class) {
                if (instance == null) {
                    instance = new AnalyticsManager();
                }
            }
        }
        return instance;
    }

    public void clearCache(Context context) {
        getSender().clearEntries();
    }

    public Serializable getCached(Context context, String key) {
        return getSender().loadEntry(key);
    }

    public Pair<Long, Long> getCachedPair(Context context, String key) {
        return getSender().getResumePosition(key);
    }

    public void recordStatus(MediaConfig mediaConfig, Status status, AdsStatus adsStatus) {
        boolean needsStream;
        Context context = SlikeUtils.getAppContext();
        // Nothing is recorded without a status, or while the session config is missing or has
        // settings disabled.
        if (status == null || this.sessionConfig == null || !this.sessionConfig.isSettingsEnabled()) {
            return;
        }
        PlayerState playerState = status.currentState;
        if (playerState == PlayerState.MEDIA_PLAYER_EXIT) {
            return;
        }
        // A replay is recorded only when the last status was progress or ended, or when there is
        // no last status yet.
        if (playerState == PlayerState.MEDIA_REPLAY && this.lastStatus != null
                && this.lastStatus.currentState != PlayerState.MEDIA_PROGRESS
                && this.lastStatus.currentState != PlayerState.MEDIA_ENDED) {
            return;
        }
        // Seeds lastStatus with a copy marked MEDIA_ENDED and with its id cleared, so the state
        // comparisons below always have a previous status.
        if (this.lastStatus == null) {
            Status initialStatus = new Status(status);
            this.lastStatus = initialStatus;
            initialStatus.currentState = PlayerState.MEDIA_ENDED;
            initialStatus.id = "";
        }
        // An ad-progress tick that arrives while the player state is unchanged is dropped before
        // any timestamp or lock.
        if (status.currentState == this.lastStatus.currentState && adsStatus != null && adsStatus.currentState == PlayerState.AD_PROGRESS) {
            return;
        }
        status.timestamp = System.currentTimeMillis();
        if (adsStatus != null) {
            adsStatus.timestamp = System.currentTimeMillis();
        }
        Lock writeLock = this.stateLock.writeLock();
        writeLock.lock();
        // The queue holds copies made under the lock, so later changes the caller makes to status
        // or adsStatus don't reach what is sent.
        Stream stream = DebugFlags.getInstance().getStreamById(status.id);
        Status statusCopy = new Status(status);
        // AD_START for a known stream restarts the ad clock. Otherwise the first ad status at
        // least getAdPlayed() ms later queues an extra AD_Q0 copy. For example, with getAdPlayed()
        // at 5000 and the last start 6000 ms ago, 6000 >= 5000 queues AD_Q0.
        if (adsStatus != null && stream != null && adsStatus.currentState == PlayerState.AD_START) {
            this.lastAdTime = System.currentTimeMillis();
            this.adStarted = false;
        } else if (!this.adStarted && adsStatus != null && System.currentTimeMillis() - this.lastAdTime >= DebugFlags.getInstance().getConfig().getAdPlayed()) {
            this.adStarted = true;
            AdsStatus quartileStatus = new AdsStatus(adsStatus);
            quartileStatus.currentState = PlayerState.AD_Q0;
            this.pendingTriplets.add(Triplet.create(mediaConfig, statusCopy, quartileStatus));
        }
        boolean isAdProgress = adsStatus != null && adsStatus.currentState == PlayerState.AD_PROGRESS;
        AdsStatus adsStatusCopy = adsStatus == null ? null : new AdsStatus(adsStatus);
        // AD_PROGRESS itself is not queued, though an AD_Q0 entry from above may already be
        // waiting for the next flush.
        if (isAdProgress) {
            writeLock.unlock();
            return;
        }
        this.pendingTriplets.add(Triplet.create(mediaConfig, statusCopy, adsStatusCopy));
        writeLock.unlock();
        // Flush right away when the stream is known; otherwise the flush follows the stream load.
        if (stream != null && statusCopy.id.equalsIgnoreCase(stream.id)) {
            needsStream = false;
        } else {
            Status previousStatus = this.lastStatus;
            // A fetch is needed only when the state changed and no stream is cached for the id.
            // The same state, or a cached stream with another id, gives false and an immediate
            // flush.
            needsStream = previousStatus == null || (previousStatus.currentState != statusCopy.currentState && stream == null);
            // isPending keeps a second fetch from starting for an id that is already being
            // fetched.
            if (needsStream && !DebugFlags.getInstance().isPending(statusCopy.id)) {
                loadStream(context, statusCopy.id);
            }
        }
        if (!needsStream) {
            // The flush runs off the caller's thread and takes the write lock itself.
            new Thread(AnalyticsManager.this::flushPending).start();
        }
        this.sessionTag = statusCopy.id;
    }

    /**
     * Keeps the third-party tracker URLs from the player settings, cached under "tracker_urls".
     */
    public void setTrackerUrls(Context context, String[] urls) {
        putCache(context, "tracker_urls", urls);
    }

    public boolean putCache(Context context, String key, Serializable serializable) {
        return getSender().saveEntry(key, serializable);
    }

    public void putTime(Context context, String key, long time) {
        getSender().saveResumePosition(key, time);
    }

    public void clearAll(Context context) {
        getSender().clearAnalytics();
    }

    public void removeCache(Context context, String key) {
        getSender().removeResumePosition(key);
    }

    /**
     * Both sync values default to 0 when no preference has been stored.
     */
    public long getSyncServerTime(Context context) {
        return PrefsUtils.getLongPref(context, "satimesyncservertime", 0L);
    }

    public long getSyncLatency(Context context) {
        return PrefsUtils.getLongPref(context, "satimesynclatency", 0L);
    }

    /**
     * For example, a stored latency of 1000 moves the result 1000 ms ahead of the local clock;
     * with nothing stored it is the plain current time.
     */
    public long getSyncedTime(Context context) {
        return System.currentTimeMillis() + getSyncLatency(context);
    }

    public void release() {
        super.shutdown(SlikeUtils.getAppContext());
    }
}
