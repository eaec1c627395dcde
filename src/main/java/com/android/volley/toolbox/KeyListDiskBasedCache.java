package com.android.volley.toolbox;

import com.android.volley.Cache;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * A disk cache that can list its keys (the app's Volley fork had Cache.getKeysList()). The keys
 * are those put or read through this cache since it was made; entries left on disk by an earlier
 * run are listed once they are read.
 */
public class KeyListDiskBasedCache extends DiskBasedCache {

    private final Set<String> keys = new LinkedHashSet<>();

    public KeyListDiskBasedCache(File rootDirectory, int maxCacheSizeInBytes) {
        super(rootDirectory, maxCacheSizeInBytes);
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
        if (entry != null) {
            keys.add(key);
        }
        return entry;
    }

    @Override
    public synchronized void put(String key, Cache.Entry entry) {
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
}
