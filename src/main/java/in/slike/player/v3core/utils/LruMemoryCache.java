/*
 * Caps the size of a caller-supplied LinkedHashMap and guards it with a read-write lock. Every
 * mutation and every get take the write lock, while contains takes the read lock. Once the cap is
 * reached, put evicts the first key in the map's iteration order. That is the oldest insertion or,
 * for an access-ordered map, the least recently used entry.
 */
package in.slike.player.v3core.utils;

import java.util.LinkedHashMap;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public final class LruMemoryCache {

    private final int maxSize;
    private LinkedHashMap<String, Object> map = null;
    private ReadWriteLock lock = null;

    public LruMemoryCache(LinkedHashMap<String, Object> map, int maxiumSize) {
        this.map = map;
        this.maxSize = maxiumSize;
        this.lock = new ReentrantReadWriteLock();
    }


    public void clear() {
        Lock writeLock = this.lock.writeLock();
        try {
            writeLock.lock();
            this.map.clear();
        } finally {
            writeLock.unlock();
        }
    }

    public boolean contains(String key) {
        Lock readLock = this.lock.readLock();
        try {
            readLock.lock();
            return this.map.containsKey(key);
        } finally {
            readLock.unlock();
        }
    }

    public Object get(String key) {
        // An access-ordered map reorders its entries on get, so this needs the write lock.
        Lock writeLock = this.lock.writeLock();

        try {
            writeLock.lock();
            return this.map.get(key);
        } finally {
            writeLock.unlock();
        }
    }

    public void put(String key, Object value) {
        Lock writeLock = this.lock.writeLock();

        try {
            writeLock.lock();
            // A cap of zero or less disables eviction. Example: with cap 2 and entries a then b,
            // put of c removes a, leaving b and c.
            if (this.map.size() >= this.maxSize && this.maxSize > 0) {
                // remove takes the write lock again. This works because the write lock of
                // ReentrantReadWriteLock is reentrant for the thread that holds it.
                this.remove(this.map.keySet().iterator().next());
            }

            this.map.put(key, value);
        } finally {
            writeLock.unlock();
        }
    }

    public Object remove(String key) {
        Lock writeLock = this.lock.writeLock();

        try {
            writeLock.lock();
            return this.map.remove(key);
        } finally {
            writeLock.unlock();
        }
    }
}
