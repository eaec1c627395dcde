/*
 * Collects click and feed tracker URLs and posts them in batches as JSON arrays. addClickUrl and
 * addFeedUrl append on a background thread and, if no batch is in flight, schedule a flush 3
 * seconds later. A flush moves pending URLs into the matching sent list and posts that snapshot.
 * It then clears the sent list and schedules again if more URLs arrived during the post. The add
 * threads and the scheduler thread share the lists, and each pair is guarded by locking on its
 * pending list.
 */
package net.zalvilix;

import app.dmp.network.DmpController;
import app.visibility.StringUtils;

import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;

public class EventBatcher {

    /**
     * A sent list holds entries only while its batch is being posted, and the add methods read
     * that as the in-flight flag.
     */
    public List<String> clickPending = new ArrayList<>();
    public List<String> feedPending = new ArrayList<>();

    public List<String> clickSent = new ArrayList<>();
    public List<String> feedSent = new ArrayList<>();

    public ScheduledExecutorService scheduler;

    private synchronized void clearList(List<String> list) {
        if (list != null) {
            list.clear();
        }
    }

    /**
     * Writes the JSON body, then reads the status code. Any exception, including a 15-second
     * connect or read timeout, is printed and returns false, and the connection is always
     * disconnected.
     */
    private boolean postJson(String json, String urlStr) {

        HttpURLConnection conn = null;
        try {
            URL url = new URL(urlStr);

            conn = (HttpURLConnection) url.openConnection();

            conn.setConnectTimeout(15000);
            conn.setReadTimeout(15000);
            conn.setDoOutput(true);
            // The SDK tag is appended directly to the system http.agent value, with no separator.
            String userAgent = System.getProperty("http.agent") + "Col:aos:5.4.0";
            conn.setRequestProperty("User-Agent", userAgent);
            conn.setRequestProperty("Content-Type",
                    "application/json; charset=UTF-8");

            conn.setRequestMethod("POST");
            conn.setUseCaches(false);
            OutputStreamWriter wr = new OutputStreamWriter(
                    conn.getOutputStream());

            wr.write(json);

            wr.flush();
            conn.connect();
            int statusCode = conn.getResponseCode();
            // only 200..209 count as success
            if (statusCode / 10 == 20) {
                return true;
            } else {
                return false;
            }

        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }

    }

    private void scheduleFlush() {

        // A fresh single-thread scheduler replaces a missing or shut-down one, so flushing resumes
        // after shutdown().
        if (scheduler == null || scheduler.isShutdown() || scheduler.isTerminated()) {
            scheduler = Executors.newScheduledThreadPool(1);
        }
        Runnable flusher = new Runnable() {
            @Override
            public void run() {
                // Both flushes run on each tick, and their exceptions are dropped.
                try {
                    flushClicks();
                    flushFeeds();
                } catch (Exception e) {

                }
            }
        };
        // Each call schedules a separate one-shot run 3000 ms ahead. The scheduler has one thread,
        // so runs do not overlap.
        scheduler.schedule(flusher, 3000, TimeUnit.MILLISECONDS);

    }

    public synchronized void shutdown() {
        clearList(clickPending);
        clearList(clickSent);

        clearList(feedPending);
        clearList(feedSent);

        if (scheduler != null) {
            scheduler.shutdownNow();
        }
    }

    /**
     * Returns at once on a null or empty URL. Each add runs on its own new thread, so the order of
     * additions across calls is not guaranteed.
     */
    public void addFeedUrl(final String url) {
        if (StringUtils.isEmpty(url)) {
            return;
        }
        if (feedPending == null) {
            feedPending = new ArrayList<>();
        }
        if (feedSent == null) {
            feedSent = new ArrayList<>();
        }
        Thread t = new Thread(new Runnable() {
            @Override
            public void run() {
                // Locks the same monitor as flushFeeds, so the add and the in-flight check see the
                // two lists in a consistent state.
                synchronized (feedPending) {
                    try {
                        feedPending.add(url);
                        // schedule a flush only when no batch is in flight
                        if (feedPending.size() > 0) {
                            if (feedSent.isEmpty()) {
                                scheduleFlush();
                            }
                        }
                    } catch (Exception e) {
                    }
                }
            }
        });
        t.start();
    }

    public void flushClicks() {
        ArrayList<String> clicks = new ArrayList<>();
        // Example: pending [a,b] becomes sent [a,b], batch [a,b] and pending []. If c is added
        // during the post, it sees a non-empty sent list and does not schedule. The block below
        // then schedules a flush for c.
        synchronized (clickPending) {
            clickSent.addAll(clickPending);
            clicks.addAll(clickSent);
            clickPending.removeAll(clickSent);
        }

        if (!clicks.isEmpty()) {
            // The post runs outside the lock, so adds are not blocked by the network call. The
            // sent list is cleared below whatever postJson returns.
            postJson(new JSONArray(clicks).toString(), DmpController.getClickTrackerUrl());
        }

        synchronized (clickPending) {
            clearList(clickSent);
            if (!clickPending.isEmpty()) {
                scheduleFlush();
            }
        }
    }

    public void addClickUrl(final String url) {
        if (StringUtils.isEmpty(url)) {
            return;
        }
        if (clickPending == null) {
            clickPending = new ArrayList<>();
        }
        if (clickSent == null) {
            clickSent = new ArrayList<>();
        }
        Thread t = new Thread(new Runnable() {
            @Override
            public void run() {
                synchronized (clickPending) {
                    try {
                        clickPending.add(url);
                        // schedule a flush only when no batch is in flight
                        if (clickPending.size() > 0) {
                            if (clickSent.isEmpty()) {
                                scheduleFlush();
                            }
                        }
                    } catch (Exception e) {
                    }
                }
            }
        });
        t.start();
    }

    /**
     * Runs the same snapshot, post and clear cycle as flushClicks, but for feed URLs sent to
     * EndpointConfig's feed tracker URL.
     */
    public void flushFeeds() {

        ArrayList<String> feeds = new ArrayList<>();
        synchronized (feedPending) {
            feedSent.addAll(feedPending);
            feeds.addAll(feedSent);
            feedPending.removeAll(feedSent);
        }

        if (!feeds.isEmpty()) {
            JSONArray json = new JSONArray(feeds);
            postJson(json.toString(), EndpointConfig.getFeedTrackerUrl());
        }

        synchronized (feedPending) {
            clearList(feedSent);
            if (!feedPending.isEmpty()) {
                scheduleFlush();
            }
        }

    }

}
