package com.android.volley.toolbox;

import com.android.volley.Cache;
import com.android.volley.Header;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A disk cache that can list its keys (the app's Volley fork had Cache.getKeysList()) and that
 * applies the cache controls of {@link com.android.volley.CachePolicyRequest}: each entry keeps
 * the version stamp ("upd") and the time it was stored, and an entry read for a request is made
 * fresh, stale or due for refresh by that request's controls. The keys listed are those put or
 * read through this cache since it was made.
 */
public class KeyListDiskBasedCache extends DiskBasedCache {

    /** Entry headers that carry the stamp and the store time. */
    public static final String HEADER_UPD = "X-Cache-Upd";
    public static final String HEADER_STORED_AT = "X-Cache-Stored-At";
    private static final long FOREVER_MS = 365L * 24 * 60 * 60 * 1000;

    private static final Map<String, Policy> POLICIES = new ConcurrentHashMap<>();

    private final Set<String> keys = new LinkedHashSet<>();

    private static final class Policy {
        final String upd;
        final int cachingTimeInMins;
        final boolean toBeRefreshed;

        Policy(String upd, int cachingTimeInMins, boolean toBeRefreshed) {
            this.upd = upd;
            this.cachingTimeInMins = cachingTimeInMins;
            this.toBeRefreshed = toBeRefreshed;
        }
    }

    public KeyListDiskBasedCache(File rootDirectory, int maxCacheSizeInBytes) {
        super(rootDirectory, maxCacheSizeInBytes);
    }

    /** Records the cache controls of the request about to be looked up under this key. */
    public static void setPolicy(String key, String upd, int cachingTimeInMins, boolean toBeRefreshed) {
        if (key == null) {
            return;
        }
        if ((upd == null || upd.isEmpty()) && cachingTimeInMins <= 0 && !toBeRefreshed) {
            POLICIES.remove(key);
        } else {
            POLICIES.put(key, new Policy(upd, cachingTimeInMins, toBeRefreshed));
        }
    }

    /** The version stamp a cached entry was saved under, or null. */
    public static String getUpd(Cache.Entry entry) {
        return entry == null || entry.responseHeaders == null ? null : entry.responseHeaders.get(HEADER_UPD);
    }

    public synchronized List<String> getKeysList() {
        List<String> present = new ArrayList<>();
        for (String key : keys) {
            if (getFileForKey(key).exists()) {
                present.add(key);
            }
        }
        return present;
    }

    @Override
    public synchronized Cache.Entry get(String key) {
        Cache.Entry entry = super.get(key);
        if (entry == null) {
            return null;
        }
        keys.add(key);
        Policy policy = POLICIES.get(key);
        if (policy == null) {
            return entry;
        }
        long now = System.currentTimeMillis();
        if (policy.upd != null && !policy.upd.isEmpty()) {
            if (policy.upd.equalsIgnoreCase(getUpd(entry))) {
                entry.ttl = now + FOREVER_MS;
                entry.softTtl = entry.ttl;
            } else {
                entry.ttl = 0;
                entry.softTtl = 0;
            }
        } else if (policy.cachingTimeInMins > 0) {
            long storedAt = storedAt(entry);
            entry.ttl = storedAt + policy.cachingTimeInMins * 60_000L;
            entry.softTtl = entry.ttl;
        }
        // a copy saved under the request's stamp is current: it is served once, not refreshed
        if (policy.toBeRefreshed && (policy.upd == null || policy.upd.isEmpty()) && !entry.isExpired()) {
            entry.softTtl = 0;
        }
        return entry;
    }

    @Override
    public synchronized void put(String key, Cache.Entry entry) {
        Policy policy = POLICIES.get(key);
        Map<String, String> headers = entry.responseHeaders == null
                ? new HashMap<>() : new HashMap<>(entry.responseHeaders);
        headers.put(HEADER_STORED_AT, Long.toString(System.currentTimeMillis()));
        if (policy != null && policy.upd != null && !policy.upd.isEmpty()) {
            headers.put(HEADER_UPD, policy.upd);
        } else if (entry.responseHeaders != null && entry.responseHeaders.containsKey(HEADER_UPD)) {
            headers.put(HEADER_UPD, entry.responseHeaders.get(HEADER_UPD));
        }
        entry.responseHeaders = Collections.unmodifiableMap(headers);
        List<Header> all = new ArrayList<>();
        for (Map.Entry<String, String> h : headers.entrySet()) {
            all.add(new Header(h.getKey(), h.getValue()));
        }
        entry.allResponseHeaders = all;
        super.put(key, entry);
        keys.add(key);
    }

    @Override
    public synchronized void remove(String key) {
        super.remove(key);
        keys.remove(key);
    }

    @Override
    public synchronized void clear() {
        super.clear();
        keys.clear();
    }

    private static long storedAt(Cache.Entry entry) {
        String value = entry.responseHeaders == null ? null : entry.responseHeaders.get(HEADER_STORED_AT);
        if (value != null) {
            try {
                return Long.parseLong(value);
            } catch (NumberFormatException ignored) {
                // fall through to the server date
            }
        }
        return entry.serverDate;
    }
}
