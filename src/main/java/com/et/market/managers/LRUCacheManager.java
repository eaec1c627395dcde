/*
 * Keeps the last value seen for each id in nine separate LRU caches, one per instrument Type, and
 * uses them to choose a red or green change animation when a new value arrives. getInstance
 * creates all the caches together with the singleton. getAnimationDrawable reads the old value
 * through getValue, compares it numerically with the new one, then stores the new one through
 * putValue, so each call both compares and records. The caches are static and shared by every
 * caller.
 */
package com.et.market.managers;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;

import com.et.market.R;

import androidx.collection.LruCache;

public class LRUCacheManager  {

    /**
     * Created together with all nine caches on the first getInstance call; the private constructor
     * keeps other code from making more instances.
     */
    private static LRUCacheManager lruCacheManager;

    /**
     * Each cache maps an id to the last value stored for it under one Type.
     */
    private static LruCache<String, String> lruCacheStocks;

    private static LruCache<String, String> lruCacheIndices;

    private static LruCache<String, String> lruCacheCommodities;

    private static LruCache<String, String> lruCacheCurrencyPairs;

    private static LruCache<String, String> lruCacheETF;

    private static LruCache<String, String> lruCacheMutualFund;

    private static LruCache<String, String> lruCacheBond;

    private static LruCache<String, String> lruCacheSector;

    private static LruCache<String, String> lruCacheIndustry;


    private LRUCacheManager() {
    }

    public static LRUCacheManager getInstance() {
        if (lruCacheManager == null) {
            lruCacheManager = new LRUCacheManager();

            // A capacity of 50 with the default entry size of 1 means 50 ids per cache; storing a
            // 51st id evicts the least recently used one.
            lruCacheStocks = new LruCache<String, String>(50);
            lruCacheIndices = new LruCache<String, String>(50);
            lruCacheCommodities = new LruCache<String, String>(50);
            lruCacheCurrencyPairs = new LruCache<String, String>(50);
            lruCacheETF = new LruCache<String, String>(50);
            lruCacheMutualFund = new LruCache<String, String>(50);
            lruCacheBond = new LruCache<String, String>(50);
            lruCacheSector = new LruCache<String, String>(50);
            lruCacheIndustry = new LruCache<String, String>(50);

        }
        return lruCacheManager;
    }

    /**
     * Private helpers, reached only through the Type switches in getValue and putValue.
     */
    private void putStockValue(String key, String value) {
        lruCacheStocks.put(key, value);
    }

    private void putIndicesValue(String key, String value) {
        lruCacheIndices.put(key, value);
    }

    private void putCurrencyPairValue(String key, String value) {
        lruCacheCurrencyPairs.put(key, value);
    }

    private void putCommodityValue(String key, String value) {
        lruCacheCommodities.put(key, value);
    }

    private void putETFValue(String key, String value) {
        lruCacheETF.put(key, value);
    }

    private void putMutualFundValue(String key, String value) {
        lruCacheMutualFund.put(key, value);
    }

    private void putBondValue(String key, String value) {
        lruCacheBond.put(key, value);
    }

    private void putSectorValue(String key, String value) {
        lruCacheSector.put(key, value);
    }

    private void putIndustryValue(String key, String value) {
        lruCacheIndustry.put(key, value);
    }

    private String getStockValue(String key) {
        return lruCacheStocks.get(key);
    }

    private String getIndicesValue(String key) {
        return lruCacheIndices.get(key);
    }

    private String getCurrencyPairValue(String key) {
        return lruCacheCurrencyPairs.get(key);
    }

    private String getCommodityValue(String key) {
        return lruCacheCommodities.get(key);
    }

    private String getETFValue(String key) {
        return lruCacheETF.get(key);
    }

    private String getMutualFundValue(String key) {
        return lruCacheMutualFund.get(key);
    }

    private String getBondValue(String key) {
        return lruCacheBond.get(key);
    }

    private String getSectorValue(String key) {
        return lruCacheSector.get(key);
    }

    private String getIndustryValue(String key) {
        return lruCacheIndustry.get(key);
    }

    /**
     * Empties only the stock, index, commodity and currency-pair caches; ETF, mutual fund, bond,
     * sector and industry values survive this call.
     */
    public void clearLRUCache() {
        lruCacheStocks.evictAll();
        lruCacheIndices.evictAll();
        lruCacheCommodities.evictAll();
        lruCacheCurrencyPairs.evictAll();
    }


    /**
     * @param type - the cache the value belongs to
     * @return a red or green change animation when the value moved, otherwise null
     */
    public AnimationDrawable getAnimationDrawable(Context context, String id, String newValue, Type type) {
        // Old and new values are parsed as floats. An old value of 101.5 with a new value of 100.0
        // gives the red animation, and a new value of 102 gives green; equal values or no stored
        // value give null. Both strings must parse when an old value exists, or parseFloat throws
        // NumberFormatException.
        String oldValue = getValue(id, newValue, type);
        AnimationDrawable animationDrawable = null;

        if (!TextUtils.isEmpty(oldValue)) {
            if (Float.parseFloat(oldValue) > Float.parseFloat(newValue)) {
                animationDrawable = (AnimationDrawable) ((context.getResources()).getDrawable(R.drawable.red_change));
            } else if (Float.parseFloat(oldValue) < Float.parseFloat(newValue)) {
                animationDrawable = (AnimationDrawable) ((context.getResources()).getDrawable(R.drawable.green_change));
            }
        }

        // Stored whether or not an animation was chosen, so the next call compares against this
        // value.
        putValue(id, newValue, type);

        return animationDrawable;


    }

    /**
     * @param type - the cache to look in
     * @return the cached value, or null
     */
    public String getValue(String id, String value, Type type) {
        // The value argument is not read; lookup uses only id and type. An empty id or a null type
        // returns null.
        if (TextUtils.isEmpty(id) || type == null)
            return null;
        switch (type) {
            case STOCK:
                return getStockValue(id);
            case INDICES:
                return getIndicesValue(id);
            case COMMODITY:
                return getCommodityValue(id);
            case CURRENCY_PAIR:
                return getCurrencyPairValue(id);
            case ETF:
                return getETFValue(id);
            case MUTUAL_FUND:
                return getMutualFundValue(id);
            case BOND:
                return getBondValue(id);
            case SECTOR:
                return getSectorValue(id);
            case INDUSTRY:
                return getIndustryValue(id);

        }

        // Reached only by a Type constant that has no case above.
        return null;
    }


    /**
     * @param type - the cache to store in
     */
    public void putValue(String id, String value, Type type) {
        // An empty id or a null type stores nothing and reports nothing.
        if (TextUtils.isEmpty(id) || type == null)
            return;
        switch (type) {

            case STOCK:
                putStockValue(id, value);
                break;
            case INDICES:
                putIndicesValue(id, value);
                break;
            case COMMODITY:
                putCommodityValue(id, value);
                break;
            case CURRENCY_PAIR:
                putCurrencyPairValue(id, value);
                break;
            case ETF:
                putETFValue(id, value);
                break;
            case MUTUAL_FUND:
                putMutualFundValue(id, value);
                break;
            case BOND:
                putBondValue(id, value);
                break;
            case SECTOR:
                putSectorValue(id, value);
                break;
            case INDUSTRY:
                putIndustryValue(id, value);
                break;
        }
    }


    /**
     * Each constant selects one of the nine caches in getValue and putValue.
     */
    public enum Type {STOCK, INDICES, COMMODITY, CURRENCY_PAIR, ETF, MUTUAL_FUND, BOND, SECTOR,INDUSTRY}

}
