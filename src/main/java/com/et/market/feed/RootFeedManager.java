/*
 * Loads the app's configuration feeds as a chain and serves typed values from them. A master feed,
 * requested with density, version, platform and language parameters, names the root feed; the root
 * feed in turn names the URL feed, the ad feed and the left-hand-side feed, and carries an update
 * stamp for each. Every request is queued on FeedManager with Volley listeners, and the master,
 * root, URL and ad results are serialized into preferences and kept in fields of the one shared
 * instance. The many getters reload those fields from preferences on demand and fall back to an
 * empty string, null or a fixed default when a value is missing, while a separate location request
 * sets the region flags that gate some ad checks.
 */
package com.et.market.feed;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;

import com.android.volley.Cache;
import com.android.volley.toolbox.KeyListDiskBasedCache;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.et.market.ETMarketApplication;
import com.et.market.R;
import com.et.market.interfaces.ConfigListener;
import com.et.market.managers.AdManagerNew;
import com.et.market.managers.FeedManager;
import com.et.market.managers.FeedParams;
import com.et.market.models.AdFeedItems;
import com.et.market.models.CrptoDetails;
import com.et.market.models.LocationResponse;
import com.et.market.models.MasterFeedItems;
import com.et.market.models.MessageConfigData;
import com.et.market.models.MessageConfigFeed;
import com.et.market.models.RootFeedItemsNew;
import com.et.market.models.SectionFeedItems;
import com.et.market.models.StockReports;
import com.et.market.models.UrlsFeed;
import com.et.market.subscription.common.SubscriptionManager;
import com.et.market.util.Utils;
import com.et.market.viewmodel.MessageConfigViewModel;
import com.et.market.volley.VolleyUtils;
import com.ixbevan.services.Util;
import com.google.android.gms.ads.AdSize;
import com.library.util.Serializer;

import java.util.ArrayList;

/**
 * Used through a single process-wide instance, so every caller shares the same in-memory feeds,
 * location response and region flags held in the fields below.
 */
public class RootFeedManager {

    /**
     * Compared case-insensitively with a country id in checkLocationIfEUEnabled, which is its only
     * use in this class.
     */
    private static final String LOCATION_EU = "5";
    /**
     * Milliseconds, applied to the master-feed request only when a stored master feed already
     * exists, so a slow network gives up after five seconds and handleMasterFeedError serves the
     * stored copy instead of the caller waiting on the request's default timeout.
     */
    private static final int REQUEST_TIME_OUT_FOR_MASTER_FEED = 5000;
    /**
     * Paragraph position returned by getShowParaAd when the ad feed has no value or one that
     * doesn't parse as an integer.
     */
    private static final int SHOW_PARA_AD_DEFAULT_VALUE = 3;

    /**
     * In-memory master feed; set by a successful initMasterFeed response or by getMasterFeedItems
     * deserializing the master_feed_items preference, and null while neither has produced
     * anything.
     */
    private MasterFeedItems masterFeedItems = null;
    /**
     * In-memory root feed; set by a successful root request or by getRootFeedItems. Several prime
     * getters read this field directly, so they see nothing until one of those has run.
     */
    private RootFeedItemsNew mRootFeedItems = null;
    /**
     * In-memory ad feed; only the ad getters fill it, and persistAdFeedItems sets it back to null
     * after storing a fresh feed so the next read picks up the stored version.
     */
    private AdFeedItems mAdFeedItems = null;
    /**
     * In-memory URL feed; set by fetchUrlFeed's listeners, persistURLFeedItems or getURLFeedItems.
     * Some getters read it directly and so fall back to their defaults until it has been loaded.
     */
    private UrlsFeed urlFeedItems = null;
    /**
     * Created lazily by getInstance under the class lock; the constructor is private, so nothing
     * else assigns it.
     */
    private static RootFeedManager mInstance;

    /**
     * Last response stored by loadLocationAPI; stays null until that request succeeds, and the
     * country and location getters return an empty string meanwhile.
     */
    private LocationResponse locationResponse;
    /**
     * Seeded from the is_location_eu preference in the constructor and afterwards changed only
     * through setLocationFromEU; the tracking switches further down return its negation.
     */
    private boolean isLocationFromEU = false;
    /**
     * Starts true, so isColumbiaAdEnabled and isMrecEnabled report false until loadLocationAPI
     * gets a response that checkCCPALocation judges not to be the US/CA pair, or until
     * setCcpaLocation(false) is called.
     */
    private boolean ccpaLocation = true;

    /**
     * Double-checked creation: the unsynchronized first test skips the lock once the instance
     * exists, and the second test inside the lock stops two threads that both saw null from each
     * building an instance.
     */
    public static RootFeedManager getInstance() {
        if (RootFeedManager.mInstance == null) {
            // The lock is the class object, so it doesn't depend on any instance existing yet.
            synchronized (RootFeedManager.class) {
                if (RootFeedManager.mInstance == null) {
                    RootFeedManager.mInstance = new RootFeedManager();
                }
            }
        }
        return RootFeedManager.mInstance;
    }

    /**
     * Private so that getInstance is the only way to obtain the manager; the stored EU flag is
     * read with false as its default, so a fresh install counts as outside the EU until something
     * sets the flag.
     */
    private RootFeedManager() {
        isLocationFromEU = Util.getBooleanDataFromSharedPref("is_location_eu",
                ETMarketApplication.getInstance().getApplicationContext(), false);
    }

    /**
     * This method will fetch the Master feed and cache it into preference.
     */
    public void initMasterFeed(final iMasterFeedFetched masterFeedFetched) {

        // Offline, no request is queued: handleMasterFeedError answers at once with code 1, which
        // means the stored master feed if there is one and an error otherwise.
        if (!Utils.hasInternetAccess(ETMarketApplication.getAppContext())) {
            handleMasterFeedError(masterFeedFetched, 1);
            return;
        }

        // The base already carries a query string, which is why every parameter below is appended
        // with an ampersand rather than a question mark.
        String baseUrl = "https://news.example/masterfeed_marketsapp.cms?feedtype=etjson";
        String appVersion = String.valueOf(Utils.getVersionCode(ETMarketApplication.getInstance()));

        // Worked example: if the density name is xxhdpi, the version code is 250 and no language
        // is stored, the base gains &res=xxhdpi&andver=250&platform=mktandroid&language=ENG, in
        // exactly that order.
        String masterUrl = baseUrl;
        if (!TextUtils.isEmpty(baseUrl)) {
            masterUrl = masterUrl + "&res=" + Utils.getDensityName(ETMarketApplication.getInstance());
        }
        if (!TextUtils.isEmpty(appVersion)) {
            masterUrl = masterUrl + "&andver=" + appVersion;
        }
        masterUrl = masterUrl + "&platform=mktandroid";

        // To send Preference Language in Master Feed.
        String languageType = Util.getStringPrefrences(ETMarketApplication.getAppContext(), "PREFERENCE_LANGUAGE");
        // A missing or empty preference falls back to ENG, so the language parameter is present on
        // every master request.
        if (TextUtils.isEmpty(languageType)) {
            languageType = "ENG";
        }

        masterUrl = masterUrl + "&language=" + languageType;
        // Only a MasterFeedItems counts as success; any other body, including null, goes down the
        // same path as being offline, with code 1 and a preference for the stored copy.
        FeedParams feedParam = new FeedParams(masterUrl, MasterFeedItems.class, new Response.Listener<Object>() {
            @Override
            public void onResponse(Object response) {

                MasterFeedItems masterFeedItems1 = null;

                if (response != null && response instanceof MasterFeedItems) {
                    masterFeedItems1 = (MasterFeedItems) response;

                    // The field is updated before the callback runs, so getMasterFeedItems already
                    // returns the fresh feed when the caller reacts to it.
                    masterFeedItems = masterFeedItems1;

                    // Persisting here is what lets a later offline start or failed request recover
                    // this feed through handleMasterFeedError.
                    persistMasterFeedItems(masterFeedItems1);
                }

                if (masterFeedItems1 != null) {
                    masterFeedFetched.onMasterFeedFetched(masterFeedItems1);
                } else {
                    handleMasterFeedError(masterFeedFetched, 1);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Volley errors, including timeouts, use code 0, which separates them from the
                // offline and unusable-body paths that use code 1; a stored copy still takes
                // precedence over either code.
                handleMasterFeedError(masterFeedFetched, 0);
            }
        });

        feedParam.setTrackingCategory("Master Feed");
        feedParam.setTrackingSectionName("Master Feed");
        // The request layer is told not to cache this feed, so offline recovery for the master
        // feed depends solely on the preferences copy written by persistMasterFeedItems.
        feedParam.setShouldCache(false);
        feedParam.isToBeRefreshed(true);
        // Only a device that already holds a master feed gets the short timeout; on a first launch
        // there is nothing to fall back on, so the request keeps its default timeout.
        if (getMasterFeedItems() != null) {
            feedParam.setTimeoutInMs(REQUEST_TIME_OUT_FOR_MASTER_FEED);
        }
        FeedManager.getInstance().queueJob(feedParam);
    }

    /**
     * This method will return master feed
     */
    public MasterFeedItems getMasterFeedItems() {
        // While the field is null, each call reads and deserializes the preference again; once a
        // feed has been loaded it is served from memory until resetAllFeeds clears it.
        if (masterFeedItems == null) {
            MasterFeedItems masterFeed = (MasterFeedItems) Serializer.deserialize(Util.getStringPrefrences(ETMarketApplication.getInstance(), "master_feed_items"));
            masterFeedItems = masterFeed;
        }
        return masterFeedItems;
    }

    /**
     * This method will handle the error for master error
     */
    private void handleMasterFeedError(iMasterFeedFetched masterFeedFetched, int msgId) {
        // A stored master feed always wins over the error: the caller gets
        // onMasterFeedFetchedFromCache, and msgId reaches onMasterFeedError only when nothing has
        // ever been stored.
        MasterFeedItems masterFeedItems1 = getMasterFeedItems();
        if (masterFeedItems1 != null) {
            masterFeedFetched.onMasterFeedFetchedFromCache(masterFeedItems1);
        } else {
            masterFeedFetched.onMasterFeedError(msgId);
        }
    }

    /**
     * This method will persist master feed
     */
    private void persistMasterFeedItems(MasterFeedItems masterFeedItems) {
        // Written under master_feed_items, the same key getMasterFeedItems reads back.
        Util.writeToPrefrences(ETMarketApplication.getInstance(), "master_feed_items", Serializer.serialize(masterFeedItems));
    }

    /**
     * Callback contract for initMasterFeed; exactly one of the three methods runs per call,
     * whichever path is taken.
     */
    public interface iMasterFeedFetched {
        void onMasterFeedFetched(MasterFeedItems masterFeedItems);

        /**
         * Runs instead of onMasterFeedFetched when the network path failed or was skipped and the
         * stored copy was used, so callers can tell stale data from fresh.
         */
        void onMasterFeedFetchedFromCache(MasterFeedItems masterFeedItems);

        void onMasterFeedError(int msgId);
    }

    /**
     * This method will fetch the root feed
     */
    private void fetchRootFeed(final iRootFeedFetched rootfeedFeteched, final MasterFeedItems masterItem) {
        // Offline, handleRootFeedError hands any stored root feed to the ordinary success
        // callback, so callers can't tell it apart from a fresh one.
        if (!Utils.hasInternetAccess(ETMarketApplication.getAppContext())) {
            handleRootFeedError(rootfeedFeteched, 1);
            return;
        }

        // The caller must pass a non-null master feed; its root URL is used as given for the
        // request.
        String root = masterItem.getRoot();
        // As with the master feed, only a RootFeedItemsNew counts as success, and it is put into
        // the field and preferences before the callback runs.
        FeedParams feedParam = new FeedParams(root, RootFeedItemsNew.class, new Response.Listener<Object>() {
            @Override
            public void onResponse(Object response) {

                RootFeedItemsNew rfin = null;

                if (response != null && response instanceof RootFeedItemsNew) {

                    rfin = (RootFeedItemsNew) response;

                    mRootFeedItems = rfin;

                    persistRootFeedItems(rfin);
                }
                if (rfin != null) {
                    rootfeedFeteched.onRootFeedFetched(rfin);
                } else {
                    // Unlike the Volley error path, an unusable body reports code 1 straight away
                    // without trying the stored root feed.
                    rootfeedFeteched.onRootFeedError(1);
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                handleRootFeedError(rootfeedFeteched, 0);
            }
        });

        // Tracking labels for the root request; the master request sets its own pair the same way.
        feedParam.setTrackingCategory("Root Feed");
        feedParam.setTrackingSectionName("Root Feed");
        feedParam.isToBeRefreshed(true);
        // The master feed's stamp for the root feed travels with the request; it is the same kind
        // of stamp that isResponseInCache compares with a cache entry's stored one.
        feedParam.setUpdTime(masterItem.getRoot_upd());
        FeedManager.getInstance().queueJob(feedParam);
    }

    /**
     * Same fallback rule as for the master feed, except that a stored copy goes to
     * onRootFeedFetched, because this interface has no separate from-cache callback.
     */
    private void handleRootFeedError(iRootFeedFetched rootfeedFeteched, int msgId) {
        RootFeedItemsNew rootFeedItems = getRootFeedItems();
        if (rootFeedItems != null) {
            rootfeedFeteched.onRootFeedFetched(rootFeedItems);
        } else {
            rootfeedFeteched.onRootFeedError(msgId);
        }
    }

    /**
     * This method will persist Root Feed Items into preference.
     */
    private void persistRootFeedItems(RootFeedItemsNew rfin) {
        // Written under root_feed_items, the key getRootFeedItems reads back.
        Util.writeToPrefrences(ETMarketApplication.getInstance(), "root_feed_items", Serializer.serialize(rfin));

    }

    /**
     * This method will persist URL Feed Items into preference.
     */
    private void persistURLFeedItems(UrlsFeed mUrlFeedItems) {
        // A null feed is skipped, leaving both the preference and the field unchanged.
        if (mUrlFeedItems != null) {
            Util.writeToPrefrences(ETMarketApplication.getInstance(), "url_feed_items", Serializer.serialize(mUrlFeedItems));
            urlFeedItems = mUrlFeedItems;
        }
    }

    /**
     * Stores a fresh ad feed under ad_feed_items for getAdFeedItems and
     * getAdFeedItemsFromPreference; null input changes nothing.
     */
    private void persistAdFeedItems(AdFeedItems mAdFeedItems) {
        if (mAdFeedItems != null) {
            Util.writeToPrefrences(ETMarketApplication.getInstance(), "ad_feed_items", Serializer.serialize(mAdFeedItems));
            // The parameter shadows the field, hence this. Setting the field to null rather than
            // to the new feed makes the next ad getter deserialize the stored version, and it also
            // drops any empty placeholder that getAdFeedItems created earlier.
            this.mAdFeedItems = null;
        }
    }

    /**
     * This method will return root feed items
     */
    public RootFeedItemsNew getRootFeedItems() {
        // Loaded from preferences only while the field is null; with nothing stored, the result
        // stays null and every call repeats the read.
        if (mRootFeedItems == null) {
            RootFeedItemsNew rfin = (RootFeedItemsNew) Serializer.deserialize(Util.getStringPrefrences(ETMarketApplication.getInstance(), "root_feed_items"));
            mRootFeedItems = rfin;
        }
        return mRootFeedItems;
    }

    /**
     * Goes through getLocationResponse; returns an empty string until loadLocationAPI has stored a
     * response.
     */
    public String getCountryFromAPI() {
        if (getLocationResponse() != null) {
            return getLocationResponse().getCountryCode();
        } else {
            return "";
        }
    }

    /**
     * Reads the field directly and returns an empty string until a location response exists.
     */
    public String getLocationFromAPI() {
        if (locationResponse != null) {
            return locationResponse.getGeolocation();
        }
        return "";
    }

    /**
     * Unlike getAdFeedItems, this can return null when nothing is in memory and nothing is stored.
     */
    public AdFeedItems getAdFeedItemsFromPreference() {
        if (mAdFeedItems == null) {
            AdFeedItems rfin = (AdFeedItems) Serializer.deserialize(Util.getStringPrefrences(ETMarketApplication.getInstance(), "ad_feed_items"));
            mAdFeedItems = rfin;
        }
        return mAdFeedItems;
    }

    /**
     * Never returns null, which is why the ad checks below dereference the result without testing
     * it.
     */
    public AdFeedItems getAdFeedItems() {
        if (mAdFeedItems == null) {
            AdFeedItems rfin = (AdFeedItems) Serializer.deserialize(Util.getStringPrefrences(ETMarketApplication.getInstance(), "ad_feed_items"));
            mAdFeedItems = rfin;
        }
        // With neither memory nor preferences holding an ad feed, an empty AdFeedItems is created
        // and kept in the field, so the ad checks read its default values; it is not persisted and
        // lasts until persistAdFeedItems clears the field.
        if (mAdFeedItems == null) {
            mAdFeedItems = new AdFeedItems();
        }

        return mAdFeedItems;
    }

    /**
     * This method wll be used to fetch the Root feed items.
     */
    public void initRootFeed(final iRootFeedFetched rootfeedFeteched) {

        // A stored master feed with a non-empty root URL skips the master request; otherwise the
        // master feed is fetched first, and its result, fresh or stored, drives fetchRootFeed.
        MasterFeedItems masterItem = getMasterFeedItems();
        if (masterItem != null && !TextUtils.isEmpty(masterItem.getRoot())) {
            fetchRootFeed(rootfeedFeteched, masterItem);
        } else {
            // Both the fresh and the from-cache callbacks lead to fetchRootFeed, so a root request
            // is still attempted after a master failure whenever a stored master feed exists.
            initMasterFeed(new iMasterFeedFetched() {
                @Override
                public void onMasterFeedFetched(MasterFeedItems masterItems) {
                    fetchRootFeed(rootfeedFeteched, masterItems);
                }

                @Override
                public void onMasterFeedFetchedFromCache(MasterFeedItems masterItems) {
                    fetchRootFeed(rootfeedFeteched, masterItems);
                }

                @Override
                public void onMasterFeedError(int errprMsg) {
                    // Any master failure becomes root error code 0, whatever code the master path
                    // itself produced.
                    rootfeedFeteched.onRootFeedError(0);
                }
            });
        }
    }

    /**
     * This method will fetch the URL Feed
     */
    public void fetchUrlFeed(final iURLFeedFetchistener urlFetchListener) {

        // With a stored root feed naming the URL feed, the request is queued straight away;
        // otherwise initRootFeed runs first and an identical request is built inside its success
        // callback.
        RootFeedItemsNew rootfeed = getRootFeedItems();
        if (rootfeed != null && !TextUtils.isEmpty(rootfeed.getOtherf())) {
            // Success stores the parsed feed in the field and in preferences before the optional
            // listener hears about it.
            FeedParams feedParam = new FeedParams(rootfeed.getOtherf(), UrlsFeed.class, new Response.Listener<Object>() {
                @Override
                public void onResponse(Object response) {
                    // A body that doesn't parse (null) is reported as the feed's error.
                    if (response != null && response instanceof UrlsFeed) {
                        urlFeedItems = (UrlsFeed) response;
                        persistURLFeedItems(urlFeedItems);
                        // The listener may be null; getURLFeedItems passes null to start a
                        // background refresh whose result only shows up through the field.
                        if (urlFetchListener != null) {
                            urlFetchListener.onUrlsFeteched(urlFeedItems);
                        }
                    } else if (urlFetchListener != null) {
                        urlFetchListener.onURLFeedError(0);
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    if (urlFetchListener != null) {
                        urlFetchListener.onURLFeedError(0);
                    }
                }
            });
            feedParam.isToBeRefreshed(true);
            // Unlike the master feed, this one may be cached by the request layer while still
            // being forced to refresh.
            feedParam.setShouldCache(true);
            // Tagged with the root feed's update stamp for the URL feed.
            feedParam.setUpdTime(rootfeed.getOtherf_upd());
            FeedManager.getInstance().queueJob(feedParam);
        } else {
            // Fallback path: the root feed is obtained, fresh or stored, before the URL feed can
            // be requested.
            initRootFeed(new iRootFeedFetched() {
                @Override
                public void onRootFeedFetched(RootFeedItemsNew rootfeedItems) {
                    // Here the URL comes from the root feed just delivered, which may be a stored
                    // copy when the root request failed or the device is offline.
                    FeedParams feedParam = new FeedParams(rootfeedItems.getOtherf(), UrlsFeed.class, new Response.Listener<Object>() {
                        @Override
                        public void onResponse(Object response) {
                            if (response != null && response instanceof UrlsFeed) {
                                urlFeedItems = (UrlsFeed) response;
                                persistURLFeedItems(urlFeedItems);
                                if (urlFetchListener != null) {
                                    urlFetchListener.onUrlsFeteched(urlFeedItems);
                                }
                            } else if (urlFetchListener != null) {
                                urlFetchListener.onURLFeedError(0);
                            }
                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            if (urlFetchListener != null) {
                                urlFetchListener.onURLFeedError(0);
                            }
                        }
                    });
                    feedParam.isToBeRefreshed(true);
                    feedParam.setShouldCache(true);
                    feedParam.setUpdTime(rootfeedItems.getOtherf_upd());
                    FeedManager.getInstance().queueJob(feedParam);

                }

                @Override
                public void onRootFeedError(int messageId) {
                    if (urlFetchListener != null) {
                        // Any root failure surfaces as URL-feed error 0, whatever code the root
                        // path produced.
                        urlFetchListener.onURLFeedError(0);
                    }
                }
            });
        }
    }


    /**
     * This method will return the URL Feed Items
     */
    public UrlsFeed getURLFeedItems() {
        // Memory first, then the url_feed_items preference.
        if (urlFeedItems == null) {
            UrlsFeed mUrlFeeds = (UrlsFeed) Serializer.deserialize(Util.getStringPrefrences(ETMarketApplication.getInstance(), "url_feed_items"));
            urlFeedItems = mUrlFeeds;
        }
        // With nothing in memory or preferences, a listener-less fetch is queued and null is
        // returned now; the response later fills urlFeedItems, so later calls can succeed. Every
        // call made while nothing is stored queues another fetch, which matters because most
        // getters below route through here.
        if (urlFeedItems == null) {
            fetchUrlFeed(null);
        }
        return urlFeedItems;
    }

    public boolean isColombiaAdRail1_6() {
        AdFeedItems mAdFeedItems = getAdFeedItems();
        // The feed flags are evaluated, but the ad rail is always enabled
        return !"1".equalsIgnoreCase(mAdFeedItems.getShowcoladrail())
                && "true".equalsIgnoreCase(mAdFeedItems.getShowcoladrail())
                && AdManagerNew.getInstance().colombiaAdRailAdEnabledForPrimeUser() ? true : true;
    }

    /**
     * Lead-gen ads follow exactly the same three conditions as isColumbiaAdEnabled.
     */
    public boolean isLeadGenAdEnabled() {
        return isColumbiaAdEnabled();
    }

    /**
     * True only when the showcol value is 1 or true in any case, AdManagerNew allows it for the
     * current user, and the device isn't flagged as a CCPA location. Example: showcol TRUE with
     * the user check passing and ccpaLocation false gives true; the same inputs before any
     * location response give false, since ccpaLocation starts true.
     */
    public boolean isColumbiaAdEnabled() {
        AdFeedItems mAdFeedItems = getAdFeedItems();
        return ("1".equalsIgnoreCase(mAdFeedItems.getShowcol())
                || "true".equalsIgnoreCase(mAdFeedItems.getShowcol()))
                && AdManagerNew.getInstance().colombiaAdEnabledForPrimeUser() && !getInstance().isCcpaLocation();
    }

    /**
     * Compares the location API's country code with IN ignoring case; before any location response
     * the code is an empty string and the result is false.
     */
    public boolean isINDRegion(){return "IN".equalsIgnoreCase(getInstance().getCountryFromAPI());}

    /**
     * Same shape as isColumbiaAdEnabled but driven by showmrec and the MREC user check; the CCPA
     * flag blocks it in the same way.
     */
    public boolean isMrecEnabled() {
        AdFeedItems mAdFeedItems = getAdFeedItems();
        return ("1".equalsIgnoreCase(mAdFeedItems.getShowmrec())
                || "true".equalsIgnoreCase(mAdFeedItems.getShowmrec()))
                && AdManagerNew.getInstance().mrecAdEnabledForPrimeUser() && !getInstance().isCcpaLocation();
    }


    /**
     * These switches return the ad feed's own flags; when only the empty placeholder from
     * getAdFeedItems exists, they return whatever an empty AdFeedItems holds.
     */
    public boolean isHeaderAdEnabled() {
        return getAdFeedItems().getShowha();
    }

    public boolean isFooterAdEnabled() {
        return getAdFeedItems().getShowfa();
    }

    /**
     * Video ad and autoplay switches come from the same ad feed object and follow the same
     * placeholder rule.
     */
    public boolean isCTNVideoAdsEnabled() {
        return getAdFeedItems().getShowva();
    }

    public boolean isCTNVideoAdAutoPlayEnabled() {
        return getAdFeedItems().getIsVideoAutoPlayEnabled();
    }

    /**
     * Example: showparaad 5 gives 5, an empty or missing value keeps 3, and five throws
     * NumberFormatException, which is caught and gives 3.
     */
    public int getShowParaAd() {
        int paraAdShowPos = SHOW_PARA_AD_DEFAULT_VALUE;
        AdFeedItems mAdFeedItems = getAdFeedItems();
        if (mAdFeedItems != null) {
            // The broad catch turns any parse failure into the default rather than letting it
            // escape to the caller.
            try {
                if (!TextUtils.isEmpty(mAdFeedItems.getShowparaad())) {
                    paraAdShowPos = Integer.parseInt(mAdFeedItems.getShowparaad());
                }
            } catch (Exception e) {
                paraAdShowPos = SHOW_PARA_AD_DEFAULT_VALUE;
            }
        }
        return paraAdShowPos;
    }

    /**
     * Returns null rather than an empty string when the ad feed has no header ad, unlike most
     * getters in this class; the footer and story variants behave the same.
     */
    public String getDefaultHeaderAd() {
        AdFeedItems mAdFeedItems = getAdFeedItems();
        if (!TextUtils.isEmpty(mAdFeedItems.getHa())) {
            return mAdFeedItems.getHa();
        } else {
            return null;
        }
    }

    public String getDefaultFooterAd() {
        AdFeedItems mAdFeedItems = getAdFeedItems();
        if (!TextUtils.isEmpty(mAdFeedItems.getFa())) {
            return mAdFeedItems.getFa();
        } else {
            return null;
        }
    }

    /**
     * Null again signals that no default story ad is configured.
     */
    public String getDefaultStoryAd() {
        AdFeedItems mAdFeedItems = getAdFeedItems();
        if (!TextUtils.isEmpty(mAdFeedItems.getStryad())) {
            return mAdFeedItems.getStryad();
        } else {
            return null;
        }
    }

    /**
     * An empty or missing id parses the literal 0, giving 0L; a configured id such as 12345 gives
     * 12345L.
     */
    public Long getColombiaId() {
        AdFeedItems adfeed = getAdFeedItems();
        return Long.parseLong(!TextUtils.isEmpty(adfeed.getColid()) ? adfeed.getColid() : "0");
    }

    /**
     * Same rule as getColombiaId, reading the rail id from the ad feed.
     */
    public Long getColombiaIdAdRail1_6() {
        AdFeedItems adfeed = getAdFeedItems();
        return Long.parseLong(!TextUtils.isEmpty(adfeed.getColadrail()) ? adfeed.getColadrail() : "0");
    }

    public Long getColombiaIdRest() {
        AdFeedItems adfeed = getAdFeedItems();
        return Long.parseLong(!TextUtils.isEmpty(adfeed.getColros()) ? adfeed.getColros() : "0");
    }

    /**
     * Builds one AdSize per feed entry, in feed order, or the single resource-defined size when
     * the list is null or empty.
     */
    public AdSize[] getMrecAdSizes(Context context) {
        ArrayList<AdFeedItems.Adsize> mrecad = getAdFeedItems().getMrecad();
        if (mrecad != null && mrecad.size() > 0) {
            AdSize[] adSizes = new AdSize[mrecad.size()];
            for (int i = 0; i < mrecad.size(); i++) {
                int width = 0;
                int height;
                // Width is parsed first, so a bad width leaves both at 0, while a bad height after
                // a good width keeps that width: entries 300/250, abc/250 and 300/x give 300x250,
                // 0x0 and 300x0.
                try {
                    width = Integer.parseInt(mrecad.get(i).getWidth());
                    height = Integer.parseInt(mrecad.get(i).getHeight());
                } catch (Exception e) {
                    height = 0;
                }
                // The array length always matches the feed list, including entries that ended up
                // 0x0.
                adSizes[i] = new AdSize(width, height);
            }
            return adSizes;
        }
        return getDefaultMrecAdSizes(context);
    }

    /**
     * The one-element fallback uses the first in-page size pair from integer resources.
     */
    private AdSize[] getDefaultMrecAdSizes(Context context) {
        AdSize[] adSizes = new AdSize[1];
        Resources resources = context.getResources();
        adSizes[0] = new AdSize(resources.getInteger(R.integer.ad_inpage_width_adsize1),
                resources.getInteger(R.integer.ad_inpage_height_adsize1));
        return adSizes;
    }

    /**
     * Each feed entry contributes only its height; an empty or missing list falls back to the six
     * resource-defined sizes.
     */
    public AdSize[] getHeaderFooterAdSizes(Context context) {
        ArrayList<AdFeedItems.Adsize> hfad = getAdFeedItems().getHfad();
        if (hfad != null && hfad.size() > 0) {
            AdSize[] adSizes = new AdSize[hfad.size()];
            for (int i = 0; i < hfad.size(); i++) {
                int width = 0;
                int height;
                try {
                    // The width comes from resources, only the height from the feed
                    width = context.getResources().getInteger(R.integer.ad_native_width_int);
                    height = Integer.parseInt(hfad.get(i).getHeight());
                } catch (Exception e) {
                    // A height that doesn't parse becomes 0, so entry heights 50 and x give the
                    // resource width paired with 50 and with 0.
                    height = 0;
                }
                adSizes[i] = new AdSize(width, height);
            }
            return adSizes;
        }
        return getHeaderFooterDefaultAdSizes(context);
    }

    /**
     * Six fixed sizes, hfad1 through hfad6 in that order, each width and height read from integer
     * resources.
     */
    private AdSize[] getHeaderFooterDefaultAdSizes(Context context) {
        Resources resources = context.getResources();
        return new AdSize[]{new AdSize(resources.getInteger(R.integer.ad_inpage_width_hfad1),
                resources.getInteger(R.integer.ad_inpage_height_hfad1)),
                new AdSize(resources.getInteger(R.integer.ad_inpage_width_hfad2),
                        resources.getInteger(R.integer.ad_inpage_height_hfad2)),
                new AdSize(resources.getInteger(R.integer.ad_inpage_width_hfad3),
                        resources.getInteger(R.integer.ad_inpage_height_hfad3)),
                new AdSize(resources.getInteger(R.integer.ad_inpage_width_hfad4),
                        resources.getInteger(R.integer.ad_inpage_height_hfad4)),
                new AdSize(resources.getInteger(R.integer.ad_inpage_width_hfad5),
                        resources.getInteger(R.integer.ad_inpage_height_hfad5)),
                new AdSize(resources.getInteger(R.integer.ad_inpage_width_hfad6),
                        resources.getInteger(R.integer.ad_inpage_height_hfad6))};
    }

    /**
     * Read from the root feed, loaded from preferences when needed; null when no root feed is
     * available.
     */
    public String getMoreOnCategory() {
        RootFeedItemsNew rootfeed = getRootFeedItems();
        if (rootfeed != null) {
            return rootfeed.getMoreOnCategory();
        }
        return null;
    }

    /**
     * The URL-feed getters in this form return an empty string when the URL feed, its section or
     * the value is missing. Each goes through getURLFeedItems, so an absent feed also queues a
     * background fetch.
     */
    public String getSectorsDetailUrl() {
        UrlsFeed mUrlFeedItem = getURLFeedItems();
        // The checks run left to right, so a missing section stops before the nested getter is
        // called.
        if (mUrlFeedItem != null && mUrlFeedItem.getOthers() != null
                && mUrlFeedItem.getOthers().getSectorUrl() != null) {
            return mUrlFeedItem.getOthers().getSectorUrl();
        }
        return "";
    }

    public String getIndustryDetailUrl() {
        UrlsFeed mUrlfeeditem = getURLFeedItems();
        if (mUrlfeeditem != null && mUrlfeeditem.getOthers() != null
                && mUrlfeeditem.getOthers().getIndustryUrl() != null) {
            return mUrlfeeditem.getOthers().getIndustryUrl();
        }
        return "";
    }

    /**
     * Index news and index detail read the sn and dt values of the same section.
     */
    public String getIndexNewsUrl() {
        UrlsFeed mUrlFeeditem = getURLFeedItems();
        if (mUrlFeeditem != null && mUrlFeeditem.getIndexNews() != null
                && mUrlFeeditem.getIndexNews().getSn() != null) {
            return mUrlFeeditem.getIndexNews().getSn();
        }
        return "";
    }

    public String getIndexDetailUrl() {
        UrlsFeed mUrlFeeditem = getURLFeedItems();
        if (mUrlFeeditem != null && mUrlFeeditem.getIndexNews() != null
                && mUrlFeeditem.getIndexNews().getDt() != null) {
            return mUrlFeeditem.getIndexNews().getDt();
        }
        return "";
    }

    /**
     * The ETF getters share one section; each returns its own value or an empty string.
     */
    public String getETFTopHoldingUrl() {
        UrlsFeed mUrlFeedItems = getURLFeedItems();
        if (mUrlFeedItems != null && mUrlFeedItems.getEtf() != null
                && mUrlFeedItems.getEtf().getTh() != null) {
            return mUrlFeedItems.getEtf().getTh();
        }
        return "";
    }

    public String getETFTopSectorUrl() {
        UrlsFeed mUrlFeedItems = getURLFeedItems();
        if (mUrlFeedItems != null && mUrlFeedItems.getEtf() != null
                && mUrlFeedItems.getEtf().getTs() != null) {
            return mUrlFeedItems.getEtf().getTs();
        }
        return "";
    }

    public String getETFHeaderGraphUrl() {
        UrlsFeed mUrlFeedItems = getURLFeedItems();
        if (mUrlFeedItems != null && mUrlFeedItems.getEtf() != null
                && mUrlFeedItems.getEtf().getDg() != null) {
            return mUrlFeedItems.getEtf().getDg();
        }
        return "";
    }

    public String getETFSummaryUrl() {
        UrlsFeed mUrlFeedItems = getURLFeedItems();
        if (mUrlFeedItems != null && mUrlFeedItems.getEtf() != null
                && mUrlFeedItems.getEtf().getSumUrl() != null) {
            return mUrlFeedItems.getEtf().getSumUrl();
        }
        return "";
    }

    /**
     * Requests the given URL as a section feed with caching turned off and no connectivity check.
     * The listener is required: it gets code 1 for an unusable body and 0 for a Volley error.
     */
    public void initHomeTabFeed(String homeTabFeedUrl, final iHomeTabsFeedFetchedListener tabsFeedFetchListener) {
        // The parsed section feed is only passed to the listener; nothing here keeps it in a field
        // or in preferences.
        FeedParams feedParam = new FeedParams(homeTabFeedUrl, SectionFeedItems.class, new Response.Listener<Object>() {
            @Override
            public void onResponse(Object response) {
                SectionFeedItems sectionItems = null;

                if (response != null && response instanceof SectionFeedItems) {
                    sectionItems = (SectionFeedItems) response;
                }
                if (sectionItems != null) {
                    tabsFeedFetchListener.onHomeTabsFeedFetched(sectionItems);
                } else {
                    tabsFeedFetchListener.onHomeTabsFeedError(1);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                tabsFeedFetchListener.onHomeTabsFeedError(0);

            }
        });

        // No refresh flag or update stamp is set, so only the request layer's defaults apply.
        feedParam.setShouldCache(false);
        FeedManager.getInstance().queueJob(feedParam);
    }

    public void fetchFooterFeed(final iHomeTabsFeedFetchedListener tabsFeedFetchedListener, String footerLink, String footerUpd) {

        // Offline, the request still goes ahead when the footer URL's cache entry carries the same
        // update stamp, so the cached copy can answer; only offline with no matching entry fails
        // at once with code 1.
        if (!Utils.hasInternetAccess(ETMarketApplication.getAppContext()) && !isResponseInCache(footerLink, footerUpd)) {
            tabsFeedFetchedListener.onHomeTabsFeedError(1);
            return;
        }
        // Same success and error codes as initHomeTabFeed, and the result is not kept either.
        FeedParams feedParam = new FeedParams(footerLink, SectionFeedItems.class, new Response.Listener<Object>() {
            @Override
            public void onResponse(Object response) {

                SectionFeedItems sectionItems = null;

                if (response != null && response instanceof SectionFeedItems) {

                    sectionItems = (SectionFeedItems) response;

                }
                if (sectionItems != null) {
                    tabsFeedFetchedListener.onHomeTabsFeedFetched(sectionItems);
                } else {
                    tabsFeedFetchedListener.onHomeTabsFeedError(1);
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                tabsFeedFetchedListener.onHomeTabsFeedError(0);

            }
        });
        // Not forced to refresh, unlike the master, root, URL and ad feeds, which is what lets a
        // matching cache entry answer.
        feedParam.isToBeRefreshed(false);
        if (!TextUtils.isEmpty(footerUpd)) {
            // This will be used to detect if response is already cached
            feedParam.setUpdTime(footerUpd);

        }
        FeedManager.getInstance().queueJob(feedParam);
    }

    /**
     * Fetches the ad feed named by the root feed; the listener is optional on every path.
     */
    public void initAdFeed(final iAdFeedFetchedListener adFeedFetchedListener) {

        // Same two-path shape as fetchUrlFeed: a stored root feed with an ad-feed URL queues the
        // request now, otherwise the root feed is obtained first.
        RootFeedItemsNew rootfeed = getRootFeedItems();
        if (rootfeed != null && !TextUtils.isEmpty(rootfeed.getAdFeed())) {
            String adFeedUrl = rootfeed.getAdFeed();
            FeedParams feedParam = new FeedParams(adFeedUrl, AdFeedItems.class, new Response.Listener<Object>() {
                @Override
                public void onResponse(Object response) {

                    AdFeedItems mAdFeedItems = null;
                    if (response != null && response instanceof AdFeedItems) {
                        mAdFeedItems = (AdFeedItems) response;
                        // persistAdFeedItems writes the feed and clears the in-memory copy, so
                        // later ad getters deserialize it, while the callback still receives this
                        // parsed object.
                        persistAdFeedItems(mAdFeedItems);
                    }
                    // Code 1 marks a body that isn't an AdFeedItems; code 0 marks a Volley error
                    // or a root-feed failure.
                    if (adFeedFetchedListener != null) {
                        if (mAdFeedItems != null) {
                            adFeedFetchedListener.onAdFeedFeteched(mAdFeedItems);
                        } else {
                            adFeedFetchedListener.onAdFeedError(1);
                        }
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    if (adFeedFetchedListener != null) {
                        adFeedFetchedListener.onAdFeedError(0);
                    }
                }
            });
            feedParam.isToBeRefreshed(true);
            feedParam.setShouldCache(true);
            // Tagged with the root feed's epoch-time stamp for the ad feed.
            feedParam.setUpdTime(rootfeed.getAdfEpochTime());
            FeedManager.getInstance().queueJob(feedParam);
        } else {

            // Fallback path: the ad-feed URL comes from whichever root feed initRootFeed delivers,
            // fresh or stored.
            initRootFeed(new iRootFeedFetched() {
                @Override
                public void onRootFeedFetched(RootFeedItemsNew rootfeedItems) {

                    String adFeedUrl = rootfeedItems.getAdFeed();
                    FeedParams feedParam = new FeedParams(adFeedUrl, AdFeedItems.class, new Response.Listener<Object>() {
                        @Override
                        public void onResponse(Object response) {

                            AdFeedItems mAdFeedItems = null;
                            if (response != null && response instanceof AdFeedItems) {
                                mAdFeedItems = (AdFeedItems) response;
                                persistAdFeedItems(mAdFeedItems);
                            }
                            if (adFeedFetchedListener != null) {
                                if (mAdFeedItems != null) {
                                    adFeedFetchedListener.onAdFeedFeteched(mAdFeedItems);
                                } else {
                                    adFeedFetchedListener.onAdFeedError(1);
                                }
                            }
                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            if (adFeedFetchedListener != null) {
                                adFeedFetchedListener.onAdFeedError(0);
                            }
                        }
                    });
                    feedParam.isToBeRefreshed(true);
                    feedParam.setShouldCache(true);
                    feedParam.setUpdTime(rootfeedItems.getAdfEpochTime());
                    FeedManager.getInstance().queueJob(feedParam);
                }

                @Override
                public void onRootFeedError(int messageId) {
                    if (adFeedFetchedListener != null) {
                        adFeedFetchedListener.onAdFeedError(0);
                    }
                }
            });
        }
    }

    public void initLhsFeed(final iLHSFeedFetchedListener lhsFeedFetchedListener) {

        // The left-hand-side feed is neither stored in a field nor in preferences; its listener is
        // called without null checks, so callers must always supply one.
        RootFeedItemsNew rootfeed = getRootFeedItems();
        if (rootfeed != null && !TextUtils.isEmpty(rootfeed.getLhsFeed())) {
            // A stored root feed naming this feed lets the request go out now; otherwise the root
            // feed is obtained first, as for the other child feeds.
            String adFeedUrl = rootfeed.getLhsFeed();
            FeedParams feedParam = new FeedParams(adFeedUrl, SectionFeedItems.class, new Response.Listener<Object>() {
                @Override
                public void onResponse(Object response) {

                    SectionFeedItems sectionFeedItems = null;
                    if (response != null && response instanceof SectionFeedItems) {
                        sectionFeedItems = (SectionFeedItems) response;
                    }
                    if (sectionFeedItems != null) {
                        // Code 1 marks an unusable body and code 0 a Volley error or a root-feed
                        // failure.
                        lhsFeedFetchedListener.onLHSFeedFetched(sectionFeedItems);
                    } else {
                        lhsFeedFetchedListener.onLHSFeedError(1);
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    lhsFeedFetchedListener.onLHSFeedError(0);

                }
            });
            // Cached and tagged with the root feed's update stamp for this feed; no forced refresh
            // is requested.
            feedParam.setShouldCache(true);
            feedParam.setUpdTime(rootfeed.getLhsUpd());
            FeedManager.getInstance().queueJob(feedParam);
        } else {
            initRootFeed(new iRootFeedFetched() {
                @Override
                public void onRootFeedFetched(RootFeedItemsNew rootfeedItems) {

                    String adFeedUrl = rootfeedItems.getLhsFeed();
                    FeedParams feedParam = new FeedParams(adFeedUrl, SectionFeedItems.class, new Response.Listener<Object>() {
                        @Override
                        public void onResponse(Object response) {

                            SectionFeedItems sectionFeedItems = null;
                            if (response != null && response instanceof SectionFeedItems) {
                                sectionFeedItems = (SectionFeedItems) response;
                            }
                            if (sectionFeedItems != null) {
                                lhsFeedFetchedListener.onLHSFeedFetched(sectionFeedItems);
                            } else {
                                lhsFeedFetchedListener.onLHSFeedError(1);
                            }
                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            lhsFeedFetchedListener.onLHSFeedError(0);
                        }
                    });
                    feedParam.setShouldCache(true);
                    feedParam.setUpdTime(rootfeedItems.getLhsUpd());
                    FeedManager.getInstance().queueJob(feedParam);
                }

                @Override
                public void onRootFeedError(int messageId) {
                    // Any root failure becomes error 0 for the left-hand-side feed.
                    lhsFeedFetchedListener.onLHSFeedError(0);

                }
            });
        }
    }

    public void initMarketFeed() {

    }

    /**
     * The caller's listener may be null; the shared maps are filled whether or not it is given.
     */
    public void fetchMessageConfigData(ConfigListener.OnMessageConfigListener configListener) {

        // A new view model is created for each call; nothing here keeps a reference to it.
        MessageConfigViewModel mConfig = new MessageConfigViewModel();
        mConfig.getMessageConfig(new ConfigListener.OnMessageConfigListener() {
            @Override
            public void onSuccess(MessageConfigFeed messageConfigFeed) {

                MessageConfigData configData = messageConfigFeed.getData();
                // The message and error maps from the response's data go into SubscriptionManager
                // first, so the listener can already read them from there when onSuccess reaches
                // it.
                SubscriptionManager.getInstance().setMessageConnfigMap(configData.getMessageConfig());
                SubscriptionManager.getInstance().setErrorConnfigMap(configData.getErrorConfig());
                // Failures are only forwarded; the maps held by SubscriptionManager stay as they
                // were.
                if (configListener != null) {
                    configListener.onSuccess(messageConfigFeed);
                }
            }

            @Override
            public void onFailure(Throwable e) {
                if (configListener != null) {
                    configListener.onFailure(e);
                }
            }
        });
    }

    /**
     * Reads the field directly rather than getURLFeedItems, so it neither loads from preferences
     * nor queues a fetch; it stays false until something else has put the URL feed in memory. True
     * only for the value 1.
     */
    public boolean isStockReportWidgetEnabled() {
        UrlsFeed urlsFeed = urlFeedItems;
        if (urlsFeed != null) {
            StockReports sr = urlsFeed.getStockReports();
            if (sr != null && "1".equalsIgnoreCase(sr.getStockReportWidget())) {
                return true;
            }
        }
        return false;
    }

    /**
     * The stock-report getters use the same direct field read and fall back to fixed addresses
     * when the value is missing or empty.
     */
    public String getStockReportsUrl() {
        UrlsFeed urlsFeed = urlFeedItems;
        if (urlsFeed != null) {
            StockReports sr = urlsFeed.getStockReports();
            if (sr != null && !TextUtils.isEmpty(sr.getSrFeed())) {
                return sr.getSrFeed();
            }
        }
        // Fixed fallback used when no URL feed is in memory or it has no stock-report feed URL.
        return "https://news.example/feed/feed_stockreport.cms?feedtype=etjson";
    }

    public String getStockReportsPDFDetailsUrl() {
        UrlsFeed urlsFeed = urlFeedItems;
        if (urlsFeed != null) {
            StockReports sr = urlsFeed.getStockReports();
            if (sr != null && !TextUtils.isEmpty(sr.getSrPDFFeed())) {
                return sr.getSrPDFFeed();
            }
        }
        // The fallback ends with companyid= and no value, so the caller appends the company id.
        return "https://reports.news.example/api/view/153/stock_reports?companyid=";
    }

    public String getBrandwireUrl() {
        return "";
    }

    public boolean isBrandwireEnabled() {
        return false;
    }

    /**
     * This fallback ends with reportid= for the caller to complete.
     */
    public String getStockReportsPDFWebViewUrl() {
        UrlsFeed urlsFeed = urlFeedItems;
        if (urlsFeed != null) {
            StockReports sr = urlsFeed.getStockReports();
            if (sr != null && !TextUtils.isEmpty(sr.getSrPDFWebUrl())) {
                return sr.getSrPDFWebUrl();
            }
        }
        return "https://m.news.example/stockreports_webview.cms?reportid=";
    }

    public String getStockReportsCompanySearchUrl() {
        UrlsFeed urlsFeed = urlFeedItems;
        if (urlsFeed != null) {
            StockReports sr = urlsFeed.getStockReports();
            if (sr != null && !TextUtils.isEmpty(sr.getSrCompanyUrl())) {
                return sr.getSrCompanyUrl();
            }
        }
        return "https://news.example/js_feed/searchfeed_etapp.cms?feedtype=etjson&platform=android&type=stockreports&query=";
    }

    /**
     * A report id counts as free only when the in-memory URL feed's stock-report section says so;
     * with no feed in memory or no section the answer is false.
     */
    public boolean isSampleReportIdFree(String requestId) {
        UrlsFeed urlsFeed = urlFeedItems;
        if (urlsFeed != null) {
            StockReports stockReport = urlsFeed.getStockReports();
            return stockReport != null && stockReport.isReportIdFree(requestId);
        }
        return false;
    }

    /**
     * These four tracking switches are all the negation of the EU flag, so they turn off together
     * once setLocationFromEU(true) runs or the stored flag was true at startup.
     */
    public boolean isComScoreEnabled() {
        return !isLocationFromEU;
    }

    public boolean isTwitterEnabled() {
        return !isLocationFromEU;
    }

    public boolean isFBTrackingEnabled() {
        return !isLocationFromEU;
    }

    public boolean isTilSDKEnabled() {
        return !isLocationFromEU;
    }

    /**
     * Matches only the code held in LOCATION_EU, ignoring case; it doesn't change
     * isLocationFromEU, which callers set separately.
     */
    public boolean checkLocationIfEUEnabled(String countryId) {
        return LOCATION_EU.equalsIgnoreCase(countryId);
    }

    /**
     * Result contract for fetchUrlFeed; onURLFeedError always receives 0 in this class.
     */
    public interface iURLFeedFetchistener {

        void onUrlsFeteched(UrlsFeed mUrlFeedItems);

        void onURLFeedError(int msgId);
    }

    /**
     * Shared by initHomeTabFeed and fetchFooterFeed: code 1 for offline-without-cache or an
     * unusable body, code 0 for Volley errors.
     */
    public interface iHomeTabsFeedFetchedListener {

        void onHomeTabsFeedFetched(SectionFeedItems sectionFeedItems);

        void onHomeTabsFeedError(int msgId);
    }

    /**
     * Result contract for initRootFeed; a stored root feed arrives through onRootFeedFetched as
     * well.
     */
    public interface iRootFeedFetched {

        void onRootFeedFetched(RootFeedItemsNew rootfeedItems);

        void onRootFeedError(int messageId);
    }

    /**
     * Result contract for initAdFeed; the same 1 and 0 code split as the other feeds.
     */
    public interface iAdFeedFetchedListener {

        void onAdFeedFeteched(AdFeedItems mAdFeedItems);

        void onAdFeedError(int messageId);
    }

    /**
     * Result contract for initLhsFeed; both methods must be implemented since they are called
     * without null checks.
     */
    public interface iLHSFeedFetchedListener {

        void onLHSFeedFetched(SectionFeedItems sectionFeedItems);

        void onLHSFeedError(int messageId);
    }

    /**
     * Reads mRootFeedItems directly, so a root feed held only in preferences is not consulted; the
     * fallback address ends with the version code read from the given context.
     */
    public String getPrimeBenefitsApiUrl(Context context) {
        String primeBenefitsUrl;
        if (mRootFeedItems != null && Util.isNotNull(mRootFeedItems.getBlockerApi())) {
            primeBenefitsUrl = mRootFeedItems.getBlockerApi();
        } else {
            primeBenefitsUrl = "https://news.example/primefeed_blocker.cms?feedtype=etjson&msid=74493520&platform=mktandroid&andver="
                    + Utils.getVersionCode(context);
        }
        return primeBenefitsUrl;
    }

    public String getPrimeNavigationApi() {

        // Goes through getRootFeedItems, so a stored root feed is loaded if needed; an empty
        // string means no path is configured.
        if (getInstance().getRootFeedItems() != null && getInstance().getRootFeedItems().getPrimeNavigationApi() != null) {
            String api = getInstance().getRootFeedItems().getPrimeNavigationApi();
            // A value not starting with http gets the fixed site prefix in front: prime/nav.cms
            // becomes the prefix followed by prime/nav.cms, while an https address also starts
            // with http and is kept as is.
            if (!api.startsWith("http")) {
                api = "https://news.example/" + api;
            }
            return api;
        } else {
            return "";
        }
    }

    /**
     * Direct field read; returns an empty string until the root feed is in memory and has a stamp.
     */
    public String getPrimeBenefitsApiUpd() {
        String primeBenefitsApiUpd = "";
        if (mRootFeedItems != null && Utils.isNotNull(mRootFeedItems.getPrimeBlockerEpochTime())) {
            primeBenefitsApiUpd = mRootFeedItems.getPrimeBlockerEpochTime();
        }
        return primeBenefitsApiUpd;
    }

    /**
     * Direct field read; when the article-blocker section exists, its text is returned as given,
     * whatever value that is.
     */
    public String getPrimeRefreshMembershipText() {
        String refreshMembershipText = "";
        if (mRootFeedItems != null && mRootFeedItems.getPrime() != null
                && mRootFeedItems.getPrime().getArticleBlocker() != null) {
            refreshMembershipText = mRootFeedItems.getPrime().getArticleBlocker().getRefText1();
        }
        return refreshMembershipText;
    }

    /**
     * Enabled only for the value 1, compared ignoring case.
     */
    public boolean isRefreshPrimeMembershipEnabled() {
        boolean refreshEnabled = false;
        if (mRootFeedItems != null && mRootFeedItems.getPrime() != null
                && mRootFeedItems.getPrime().getArticleBlocker() != null) {
            refreshEnabled = "1".equalsIgnoreCase(mRootFeedItems.getPrime().getArticleBlocker().getRefTextEnable());
        }
        return refreshEnabled;
    }

    /**
     * Unlike its neighbours, this goes through getRootFeedItems and so also sees a root feed held
     * only in preferences; true only for the value 1.
     */
    public boolean isPrimeIssueGATrackingEnabled() {
        boolean gaTrackingEnabled = false;
        RootFeedItemsNew rootfeed = getRootFeedItems();
        if (rootfeed != null && rootfeed.getPrime() != null
                && rootfeed.getPrime().getArticleBlocker() != null) {
            gaTrackingEnabled = "1".equalsIgnoreCase(rootfeed.getPrime().getArticleBlocker().getGaTrack());
        }
        return gaTrackingEnabled;
    }

    public String getPrimeRefreshMembershipClickText() {
        String refreshMembershipText = "";
        if (mRootFeedItems != null && mRootFeedItems.getPrime() != null
                && mRootFeedItems.getPrime().getArticleBlocker() != null) {
            refreshMembershipText = mRootFeedItems.getPrime().getArticleBlocker().getRefText2();
        }
        return refreshMembershipText;
    }
    /**
     * A sale counts as active whenever the URL feed has an article-blocker sale object, whatever
     * that object contains.
     */
    public boolean isArticleBlockerSaleActive() {
        return getURLFeedItems() != null && getURLFeedItems().getArticleBlockerSale() != null;
    }

    /**
     * Each of these sale getters returns an empty string unless a sale is active and its own field
     * is non-empty; each call runs getURLFeedItems several times.
     */
    public String getArticleBlockerSaleCTA() {
        return isArticleBlockerSaleActive() && !TextUtils.isEmpty(getURLFeedItems().getArticleBlockerSale().getCtaText()) ? getURLFeedItems().getArticleBlockerSale().getCtaText() : ""; 
    }
    public String getArticleBlockerSaleSubHeader() {
        return isArticleBlockerSaleActive() && !TextUtils.isEmpty(getURLFeedItems().getArticleBlockerSale().getSubHeader()) ? getURLFeedItems().getArticleBlockerSale().getSubHeader() : "";
    }

    public String getArticleBlockerSaleHeader() {
        return isArticleBlockerSaleActive() && !TextUtils.isEmpty(getURLFeedItems().getArticleBlockerSale().getHeader()) ? getURLFeedItems().getArticleBlockerSale().getHeader() : "";
    }

    /**
     * Direct field read; true only for the value 1.
     */
    public boolean isSurvicateEnabled() {
        boolean primeSurvicate = false;
        if (mRootFeedItems != null && mRootFeedItems.getPrime() != null) {
            if (Utils.isNotNull(mRootFeedItems.getPrime().getCancellationSurvicateFlow())) {
                primeSurvicate = "1".equalsIgnoreCase(mRootFeedItems.getPrime().getCancellationSurvicateFlow());
            }
        }
        return primeSurvicate;
    }

    /**
     * The ad-value getters rely on getAdFeedItems never returning null and return the requested
     * section, or null when the ad feed, including the empty placeholder, lacks it.
     */
    public AdFeedItems.AdValue getIndexAds() {

        AdFeedItems adfeed = getAdFeedItems();
        if (adfeed.getIndexAdValues() != null) {
            return adfeed.getIndexAdValues();
        }
        return null;
    }

    public AdFeedItems.AdValue getCompanyAds() {

        AdFeedItems adfeed = getAdFeedItems();
        if (adfeed.getCompanyAdValues() != null) {
            return adfeed.getCompanyAdValues();
        }
        return null;
    }

    public AdFeedItems.AdValue getETFAds() {
        AdFeedItems adfeed = getAdFeedItems();
        if (adfeed.getEtfAdValues() != null) {
            return adfeed.getEtfAdValues();
        }
        return null;
    }

    public AdFeedItems.AdValue getCommodityAds() {
        AdFeedItems adfeed = getAdFeedItems();
        if (adfeed.getCommodityAdValues() != null) {
            return adfeed.getCommodityAdValues();
        }
        return null;
    }

    public AdFeedItems.AdValue getCurrencyAds() {
        AdFeedItems adfeed = getAdFeedItems();
        if (adfeed.getCurrencyAdValues() != null) {
            return adfeed.getCurrencyAdValues();
        }
        return null;

    }

    public AdFeedItems.AdValue getMFAds() {
        AdFeedItems adfeed = getAdFeedItems();
        if (adfeed.getMfAdValues() != null) {
            return adfeed.getMfAdValues();
        }
        return null;

    }

    public AdFeedItems.AdValue getLiveBlogAds() {
        AdFeedItems adfeed = getAdFeedItems();
        if (adfeed.getLbAdValues() != null) {
            return adfeed.getLbAdValues();
        }
        return null;
    }

    public AdFeedItems.AdValue getIPOAds() {
        AdFeedItems adfeed = getAdFeedItems();
        if (adfeed.getIpoAdValues() != null) {
            return adfeed.getIpoAdValues();
        }
        return null;
    }

    /**
     * Returns a new empty list rather than null when nothing is configured, so callers can iterate
     * without a null check.
     */
    public ArrayList<CrptoDetails.CryptoWidgetItem> getCrptoWidgetItems() {
        UrlsFeed mUrlfeeditem = getURLFeedItems();
        if (mUrlfeeditem != null && mUrlfeeditem.getCrptoDetails() != null
                && mUrlfeeditem.getCrptoDetails().getCryptoWidgetItems() != null
                && mUrlfeeditem.getCrptoDetails().getCryptoWidgetItems().size() > 0) {
            return mUrlfeeditem.getCrptoDetails().getCryptoWidgetItems();
        }
        return new ArrayList<>();
    }

    /**
     * The company-detail getters in this form test only for null, so a configured empty string is
     * returned unchanged.
     */
    public String getCompanyDetailsRecosTabUrl() {
        UrlsFeed mUrlfeeditem = getURLFeedItems();
        if (mUrlfeeditem != null && mUrlfeeditem.getCompanyDetails() != null
                && mUrlfeeditem.getCompanyDetails().getRecos() != null) {
            return mUrlfeeditem.getCompanyDetails().getRecos();
        }
        return "";
    }

    public String getCompanyDetailNewsTabUrl() {
        UrlsFeed mUrlfeeditem = getURLFeedItems();
        if (mUrlfeeditem != null && mUrlfeeditem.getCompanyDetails() != null
                && mUrlfeeditem.getCompanyDetails().getNews() != null) {
            return mUrlfeeditem.getCompanyDetails().getNews();
        }
        return "";
    }

    public String getCompanyDetailUrl() {
        UrlsFeed mUrlfeeditem = getURLFeedItems();
        if (mUrlfeeditem != null && mUrlfeeditem.getCompanyDetails() != null
                && mUrlfeeditem.getCompanyDetails().getCompanyUrl() != null) {
            return mUrlfeeditem.getCompanyDetails().getCompanyUrl();
        }
        return "";
    }

    /**
     * This one uses TextUtils.isEmpty, so an empty value counts as missing; the result is an empty
     * string either way.
     */
    public String getCompanyScreenerHighlightUrl() {
        UrlsFeed mUrlfeeditem = getURLFeedItems();
        if (mUrlfeeditem != null && mUrlfeeditem.getCompanyDetails() != null
                && !TextUtils.isEmpty(mUrlfeeditem.getCompanyDetails().getScreenerHighlightUrl())) {
            return mUrlfeeditem.getCompanyDetails().getScreenerHighlightUrl();
        }
        return "";
    }

    /**
     * The sparkline and chart getters all use TextUtils.isEmpty on the value and return an empty
     * string when it is missing or empty.
     */
    public String getIndexSparkLineGraphUrl() {
        UrlsFeed mUrlfeeditem = getURLFeedItems();
        if (mUrlfeeditem != null && mUrlfeeditem.getSparkLineGraphUrls() != null
                && !TextUtils.isEmpty(mUrlfeeditem.getSparkLineGraphUrls().getIndexSparkLine())) {
            return mUrlfeeditem.getSparkLineGraphUrls().getIndexSparkLine();
        }
        return "";
    }

    public String getFutureOptionGraphUrl() {
        UrlsFeed mUrlfeeditem = getURLFeedItems();
        if (mUrlfeeditem != null && mUrlfeeditem.getSparkLineGraphUrls() != null
                && !TextUtils.isEmpty(mUrlfeeditem.getSparkLineGraphUrls().getIndexFutureOption())) {
            return mUrlfeeditem.getSparkLineGraphUrls().getIndexFutureOption();
        }
        return "";
    }

    public String getCompanyQuarterlyBarGraphUrl() {
        UrlsFeed mUrlfeeditem = getURLFeedItems();
        if (mUrlfeeditem != null && mUrlfeeditem.getSparkLineGraphUrls() != null
                && !TextUtils.isEmpty(mUrlfeeditem.getSparkLineGraphUrls().getCompanyQuarterlyBar())) {
            return mUrlfeeditem.getSparkLineGraphUrls().getCompanyQuarterlyBar();
        }
        return "";
    }

    public String getCompanyFinancialBarChartUrl() {
        UrlsFeed mUrlfeeditem = getURLFeedItems();
        if (mUrlfeeditem != null && mUrlfeeditem.getSparkLineGraphUrls() != null
                && !TextUtils.isEmpty(mUrlfeeditem.getSparkLineGraphUrls().getCompanyFinancialBar())) {
            return mUrlfeeditem.getSparkLineGraphUrls().getCompanyFinancialBar();
        }
        return "";
    }

    public String getCompanyPerformanceSparkLineUrl() {
        UrlsFeed mUrlfeeditem = getURLFeedItems();
        if (mUrlfeeditem != null && mUrlfeeditem.getSparkLineGraphUrls() != null
                && !TextUtils.isEmpty(mUrlfeeditem.getSparkLineGraphUrls().getCompanyPerformanceSparkLine())) {
            return mUrlfeeditem.getSparkLineGraphUrls().getCompanyPerformanceSparkLine();
        }
        return "";
    }

    public String getCurrencySparkLineGraphUrl() {
        UrlsFeed mUrlfeeditem = getURLFeedItems();
        if (mUrlfeeditem != null && mUrlfeeditem.getSparkLineGraphUrls() != null
                && !TextUtils.isEmpty(mUrlfeeditem.getSparkLineGraphUrls().getCurrencySparkLine())) {
            return mUrlfeeditem.getSparkLineGraphUrls().getCurrencySparkLine();
        }
        return "";
    }

    public String getCommoditySpotSparkLineUrl() {
        UrlsFeed mUrlfeeditem = getURLFeedItems();
        if (mUrlfeeditem != null && mUrlfeeditem.getSparkLineGraphUrls() != null
                && !TextUtils.isEmpty(mUrlfeeditem.getSparkLineGraphUrls().getCommoditySpot())) {
            return mUrlfeeditem.getSparkLineGraphUrls().getCommoditySpot();
        }
        return "";
    }

    public String getCommoditySparkLineGraphUrl() {
        UrlsFeed mUrlfeeditem = getURLFeedItems();
        if (mUrlfeeditem != null && mUrlfeeditem.getSparkLineGraphUrls() != null
                && !TextUtils.isEmpty(mUrlfeeditem.getSparkLineGraphUrls().getCommoditySparkLine())) {
            return mUrlfeeditem.getSparkLineGraphUrls().getCommoditySparkLine();
        }
        return "";
    }

    public String getCommoditySpreadUrl() {
        UrlsFeed mUrlfeeditem = getURLFeedItems();
        if (mUrlfeeditem != null && mUrlfeeditem.getSparkLineGraphUrls() != null
                && !TextUtils.isEmpty(mUrlfeeditem.getSparkLineGraphUrls().getCommoditySpread())) {
            return mUrlfeeditem.getSparkLineGraphUrls().getCommoditySpread();
        }
        return "";
    }

    public String getCommodityPeerComparisionUrl() {
        UrlsFeed mUrlfeeditem = getURLFeedItems();
        if (mUrlfeeditem != null && mUrlfeeditem.getSparkLineGraphUrls() != null
                && !TextUtils.isEmpty(mUrlfeeditem.getSparkLineGraphUrls().getCommodityPeerComparision())) {
            return mUrlfeeditem.getSparkLineGraphUrls().getCommodityPeerComparision();
        }
        return "";
    }

    public String getCommoditySpotPremiumDiscountUrl() {
        UrlsFeed mUrlfeeditem = getURLFeedItems();
        if (mUrlfeeditem != null && mUrlfeeditem.getSparkLineGraphUrls() != null
                && !TextUtils.isEmpty(mUrlfeeditem.getSparkLineGraphUrls().getCommoditySpotPremiumDiscount())) {
            return mUrlfeeditem.getSparkLineGraphUrls().getCommoditySpotPremiumDiscount();
        }
        return "";
    }
    public String getCommodityPremiumDiscountUrl() {
        UrlsFeed mUrlfeeditem = getURLFeedItems();
        if (mUrlfeeditem != null && mUrlfeeditem.getSparkLineGraphUrls() != null
                && !TextUtils.isEmpty(mUrlfeeditem.getSparkLineGraphUrls().getCommodityPremiumDiscount())) {
            return mUrlfeeditem.getSparkLineGraphUrls().getCommodityPremiumDiscount();
        }
        return "";
    }
    public String getCommoditySparkLinePremiumDiscountUrl() {
        UrlsFeed mUrlfeeditem = getURLFeedItems();
        if (mUrlfeeditem != null && mUrlfeeditem.getSparkLineGraphUrls() != null
                && !TextUtils.isEmpty(mUrlfeeditem.getSparkLineGraphUrls().getCommoditySparkLinePremiumDiscount())) {
            return mUrlfeeditem.getSparkLineGraphUrls().getCommoditySparkLinePremiumDiscount();
        }
        return "";
    }

    /**
     * Forex getters read their own section and test only for null.
     */
    public String getCurrencyOverviewUrl() {
        UrlsFeed mUrlfeeditem = getURLFeedItems();
        if (mUrlfeeditem != null && mUrlfeeditem.getForex() != null
                && mUrlfeeditem.getForex().getCurrency_overview() != null) {
            return mUrlfeeditem.getForex().getCurrency_overview();
        }
        return "";
    }

    public String getForexConverterUrl() {
        UrlsFeed mUrlfeeditem = getURLFeedItems();
        if (mUrlfeeditem != null && mUrlfeeditem.getForex() != null
                && mUrlfeeditem.getForex().getForex_conv_url() != null) {
            return mUrlfeeditem.getForex().getForex_conv_url();
        }
        return "";
    }

    public String getCompanyFinancialComplUrl() {
        UrlsFeed mUrlfeeditem = getURLFeedItems();
        if (mUrlfeeditem != null && mUrlfeeditem.getCompanyDetails() != null
                && mUrlfeeditem.getCompanyDetails().getComp_fin_com() != null) {
            return mUrlfeeditem.getCompanyDetails().getComp_fin_com();
        }
        return "";
    }

    public String getCompanyQuaterlyResultUrl() {
        UrlsFeed mUrlfeeditem = getURLFeedItems();
        if (mUrlfeeditem != null && mUrlfeeditem.getCompanyDetails() != null
                && mUrlfeeditem.getCompanyDetails().getComp_quat_res() != null) {
            return mUrlfeeditem.getCompanyDetails().getComp_quat_res();
        }
        return "";
    }

    public String getCompanyFinancialPerformanceUrl() {
        UrlsFeed mUrlfeeditem = getURLFeedItems();
        if (mUrlfeeditem != null && mUrlfeeditem.getCompanyDetails() != null
                && mUrlfeeditem.getCompanyDetails().getComp_fin_perf() != null) {
            return mUrlfeeditem.getCompanyDetails().getComp_fin_perf();
        }
        return "";
    }

    public String getCompanyPerformanceUrl() {
        UrlsFeed mUrlfeeditem = getURLFeedItems();
        if (mUrlfeeditem != null && mUrlfeeditem.getCompanyDetails() != null
                && mUrlfeeditem.getCompanyDetails().getComp_perf_url() != null) {
            return mUrlfeeditem.getCompanyDetails().getComp_perf_url();
        }
        return "";
    }

    public String getCompanyShareHoldingUrl() {
        UrlsFeed mUrlfeeditem = getURLFeedItems();
        if (mUrlfeeditem != null && mUrlfeeditem.getCompanyDetails() != null
                && mUrlfeeditem.getCompanyDetails().getComp_share_hold_url() != null) {
            return mUrlfeeditem.getCompanyDetails().getComp_share_hold_url();
        }
        return "";
    }

    public String getCompanyAboutlUrl() {
        UrlsFeed mUrlfeeditem = getURLFeedItems();
        if (mUrlfeeditem != null && mUrlfeeditem.getCompanyDetails() != null
                && mUrlfeeditem.getCompanyDetails().getComp_about_url() != null) {
            return mUrlfeeditem.getCompanyDetails().getComp_about_url();
        }
        return "";
    }

    public String getIPOsDetailUrl() {
        UrlsFeed mUrlfeeditem = getURLFeedItems();
        if (mUrlfeeditem != null && mUrlfeeditem.getIpo() != null
                && mUrlfeeditem.getIpo().getIpoUrl() != null) {
            return mUrlfeeditem.getIpo().getIpoUrl();
        }
        return "";
    }

    public String getEtfDetailHeaderUrl() {
        UrlsFeed mUrlfeeditem = getURLFeedItems();
        if (mUrlfeeditem != null && mUrlfeeditem.getEtf() != null
                && mUrlfeeditem.getEtf().getDh() != null) {
            return mUrlfeeditem.getEtf().getDh();
        }
        return "";
    }

    public String getCommoditySpotDetailUrl() {
        UrlsFeed mUrlfeeditem = getURLFeedItems();
        if (mUrlfeeditem != null && mUrlfeeditem.getCommodityDetails() != null
                && mUrlfeeditem.getCommodityDetails().getCommodity_spot() != null) {
            return mUrlfeeditem.getCommodityDetails().getCommodity_spot();
        }
        return "";
    }

    public String getCommodityDetailNewsUrl() {
        UrlsFeed mUrlfeeditem = getURLFeedItems();
        if (mUrlfeeditem != null && mUrlfeeditem.getCommodityDetails() != null
                && mUrlfeeditem.getCommodityDetails().getCommodity_detail_news() != null) {
            return mUrlfeeditem.getCommodityDetails().getCommodity_detail_news();
        }
        return "";
    }

    public String getCommodityExpiryOthersUrl() {
        UrlsFeed mUrlfeeditem = getURLFeedItems();
        if (mUrlfeeditem != null && mUrlfeeditem.getCommodityDetails() != null
                && mUrlfeeditem.getCommodityDetails().getCommodity_exp_oth() != null) {
            return mUrlfeeditem.getCommodityDetails().getCommodity_exp_oth();
        }
        return "";
    }

    public String getCommodityOverviewUrl() {
        UrlsFeed mUrlfeeditem = getURLFeedItems();
        if (mUrlfeeditem != null && mUrlfeeditem.getCommodityDetails() != null
                && mUrlfeeditem.getCommodityDetails().getCommodity_overview() != null) {
            return mUrlfeeditem.getCommodityDetails().getCommodity_overview();
        }
        return "";
    }

    public String getCommodityPeerRangeUrl() {
        UrlsFeed mUrlfeeditem = getURLFeedItems();
        if (mUrlfeeditem != null && mUrlfeeditem.getCommodityDetails() != null
                && mUrlfeeditem.getCommodityDetails().getCommodity_peer_range() != null) {
            return mUrlfeeditem.getCommodityDetails().getCommodity_peer_range();
        }
        return "";
    }

    public String getCommodityVsOtherMetalsUrl() {
        UrlsFeed mUrlfeeditem = getURLFeedItems();
        if (mUrlfeeditem != null && mUrlfeeditem.getCommodityDetails() != null
                && mUrlfeeditem.getCommodityDetails().getCommodity_oth_metal() != null) {
            return mUrlfeeditem.getCommodityDetails().getCommodity_oth_metal();
        }
        return "";
    }

    /**
     * Dashboard, settings, comment and chart getters follow the same null-only pattern, each over
     * its own section of the URL feed.
     */
    public String getDashBoardUrl() {
        UrlsFeed mUrlfeeditem = getURLFeedItems();
        if (mUrlfeeditem != null && mUrlfeeditem.getDashboard() != null
                && mUrlfeeditem.getDashboard().getDau() != null) {
            return mUrlfeeditem.getDashboard().getDau();
        }
        return "";
    }

    public String getDashBoardNewsUrl() {
        UrlsFeed mUrlfeeditem = getURLFeedItems();
        if (mUrlfeeditem != null && mUrlfeeditem.getDashboard() != null
                && mUrlfeeditem.getDashboard().getDn() != null) {
            return mUrlfeeditem.getDashboard().getDn();
        }
        return "";
    }

    public String getUserSettingsUrl() {
        UrlsFeed mUrlfeeditem = getURLFeedItems();
        if (mUrlfeeditem != null && mUrlfeeditem.getSettings() != null
                && mUrlfeeditem.getSettings().getUs() != null) {
            return mUrlfeeditem.getSettings().getUs();
        }
        return "";
    }

    public String getSaveSettingsUrl() {
        UrlsFeed mUrlfeeditem = getURLFeedItems();
        if (mUrlfeeditem != null && mUrlfeeditem.getSettings() != null
                && mUrlfeeditem.getSettings().getSs() != null) {
            return mUrlfeeditem.getSettings().getSs();
        }
        return "";
    }

    public String getCommentListUrl() {
        UrlsFeed mUrlfeeditem = getURLFeedItems();
        if (mUrlfeeditem != null && mUrlfeeditem.getComments() != null
                && mUrlfeeditem.getComments().getCl() != null) {
            return mUrlfeeditem.getComments().getCl();
        }
        return "";
    }

    public String getCommentPostUrl() {
        UrlsFeed mUrlfeeditem = getURLFeedItems();
        if (mUrlfeeditem != null && mUrlfeeditem.getComments() != null
                && mUrlfeeditem.getComments().getCp() != null) {
            return mUrlfeeditem.getComments().getCp();
        }
        return "";
    }

    public String getCommentsCountUrl() {
        UrlsFeed mUrlfeeditem = getURLFeedItems();
        if (mUrlfeeditem != null && mUrlfeeditem.getComments() != null
                && mUrlfeeditem.getComments().getCc() != null) {
            return mUrlfeeditem.getComments().getCc();
        }
        return "";
    }

    public String getLargeChartUrl() {
        UrlsFeed mUrlfeeditem = getURLFeedItems();
        if (mUrlfeeditem != null && mUrlfeeditem.getChart() != null
                && mUrlfeeditem.getChart().getFull() != null) {
            return mUrlfeeditem.getChart().getFull();
        }
        return "";
    }

    public String getSmallChartUrl() {
        UrlsFeed mUrlfeeditem = getURLFeedItems();
        if (mUrlfeeditem != null && mUrlfeeditem.getChart() != null
                && mUrlfeeditem.getChart().getSmall() != null) {
            return mUrlfeeditem.getChart().getSmall();
        }
        return "";
    }

    /**
     * Reads urlFeedItems directly and appends ETMarketApplication.getTicketId() to the configured
     * prefix; returns an empty string when the URL feed isn't in memory or has no prefix.
     */
    public String getWatchListURL() {
        if (urlFeedItems != null && urlFeedItems.getOthers() != null && urlFeedItems.getOthers().getWl() != null) {
            return urlFeedItems.getOthers().getWl() + ETMarketApplication.getTicketId();
        }
        return "";
    }

    /**
     * The share, story and topic feed getters read the feeds section of the URL feed.
     */
    public String getShareFeed() {
        UrlsFeed mUrlFeedItems = getURLFeedItems();
        if (mUrlFeedItems != null && mUrlFeedItems.getFeeds() != null && mUrlFeedItems.getFeeds().getShf() != null) {
            return mUrlFeedItems.getFeeds().getShf();
        }

        return "";
    }

    public String getStoryFeed() {
        UrlsFeed mUrlFeedItems = getURLFeedItems();
        if (mUrlFeedItems != null && mUrlFeedItems.getFeeds() != null && mUrlFeedItems.getFeeds().getSf() != null) {
            return mUrlFeedItems.getFeeds().getSf();
        }

        return "";
    }

    public String getTopicFeed() {
        UrlsFeed mUrlFeedItems = getURLFeedItems();
        if (mUrlFeedItems != null && mUrlFeedItems.getFeeds() != null && mUrlFeedItems.getFeeds().gettf() != null) {
            return mUrlFeedItems.getFeeds().gettf();
        }

        return "";
    }

    /**
     * Search getters read the search section; both return an empty string when it is missing.
     */
    public String getSearchFeedUrl() {
        UrlsFeed mUrlFeedItems = getURLFeedItems();
        if (mUrlFeedItems != null && mUrlFeedItems.getSearch() != null && mUrlFeedItems.getSearch().getSf() != null) {
            return mUrlFeedItems.getSearch().getSf();
        }

        return "";
    }

    public String getSearchPreFeedURL() {
        UrlsFeed mUrlFeedItems = getURLFeedItems();
        if (mUrlFeedItems != null && mUrlFeedItems.getSearch() != null
                && mUrlFeedItems.getSearch().getMvsf() != null) {
            return mUrlFeedItems.getSearch().getMvsf();
        }

        return "";
    }

    public String getBondFeed() {
        UrlsFeed mUrlFeedItems = getURLFeedItems();
        if (mUrlFeedItems != null && mUrlFeedItems.getBonds() != null && mUrlFeedItems.getBonds().getBf() != null) {
            return mUrlFeedItems.getBonds().getBf();
        }
        return "";
    }

    /**
     * These getters read the others section, which also supplies the privacy, terms and sign-on
     * texts near the end.
     */
    public String getFilterUrl() {
        UrlsFeed urlItems = getURLFeedItems();
        if (urlItems != null && urlItems.getOthers() != null && urlItems.getOthers().getMfilterUrl() != null) {
            return urlItems.getOthers().getMfilterUrl();
        }
        return "";
    }

    public String getComparativeAnalysisUrl() {
        UrlsFeed urlItems = getURLFeedItems();
        if (urlItems != null && urlItems.getOthers() != null && urlItems.getOthers().getMfCp() != null) {
            return urlItems.getOthers().getMfCp();
        }
        return "";
    }

    public String getMFSecondaryObjUrl() {
        UrlsFeed urlItems = getURLFeedItems();
        if (urlItems != null && urlItems.getOthers() != null && urlItems.getOthers().getmfSecObj() != null) {
            return urlItems.getOthers().getmfSecObj();
        }
        return "";
    }

    public String getUuidUrl() {
        UrlsFeed urlItems = getURLFeedItems();
        if (urlItems != null && urlItems.getOthers() != null && urlItems.getOthers().getUuid() != null) {
            return urlItems.getOthers().getUuid();
        }
        return "";
    }

    /**
     * The screener getters read the screener data in the root feed, not the URL feed, and load the
     * root feed from preferences when needed.
     */
    public String getUserScreenerUrl() {
        RootFeedItemsNew rootfeed = getRootFeedItems();
        if (rootfeed != null && rootfeed.getScreenerData() != null
                && rootfeed.getScreenerData().getScreenerUrl() != null) {
            return rootfeed.getScreenerData().getScreenerUrl();
        }
        return "";
    }

    public String getSaveScreenerUrl() {
        RootFeedItemsNew rootfeed = getRootFeedItems();
        if (rootfeed != null && rootfeed.getScreenerData() != null
                && rootfeed.getScreenerData().getSaveScreenerUrl() != null) {
            return rootfeed.getScreenerData().getSaveScreenerUrl();
        }
        return "";
    }

    /**
     * Direct field read; the fallback ends with uuid= and no value, for the caller to append an
     * id. The home variant differs only in asking for five items per page.
     */
    public String getPopularWithReadersApi() {
        if (urlFeedItems != null && urlFeedItems.getPersonalisation() != null &&
                Utils.isNotNull(urlFeedItems.getPersonalisation().getPopularStory())) {
            return urlFeedItems.getPersonalisation().getPopularStory();
        }
        return "https://recos.news.example/personaliseduserfiltering/personalizedContent/?isprime=1&gettrending=1&uuid=";
    }

    public String getPopularWithReadersHomeApi() {
        if (urlFeedItems != null && urlFeedItems.getPersonalisation() != null &&
                Utils.isNotNull(urlFeedItems.getPersonalisation().getPopularStoryHome())) {
            return urlFeedItems.getPersonalisation().getPopularStoryHome();
        }
        return "https://recos.news.example/personaliseduserfiltering/personalizedContent/?isprime=1&gettrending=1&perpage=5&uuid=";
    }

    /**
     * The listing URL and its update stamp both come from the root feed's screener data.
     */
    public String getStockScreenerListingUrl() {
        RootFeedItemsNew rootfeed = getRootFeedItems();
        if (rootfeed != null && rootfeed.getScreenerData() != null
                && rootfeed.getScreenerData().getListingStockScreenerUrl() != null) {
            return rootfeed.getScreenerData().getListingStockScreenerUrl();
        }
        return "";
    }

    public String getStockScreenerUPD() {
        RootFeedItemsNew rootfeed = getRootFeedItems();
        if (rootfeed != null && rootfeed.getScreenerData() != null
                && rootfeed.getScreenerData().getStockScreenerupd() != null) {
            return rootfeed.getScreenerData().getStockScreenerupd();
        }
        return "";
    }

    public String getDetailScreenerUrl() {
        RootFeedItemsNew rootfeed = getRootFeedItems();
        if (rootfeed != null && rootfeed.getScreenerData() != null
                && rootfeed.getScreenerData().getScreenerDetailUrl() != null) {
            return rootfeed.getScreenerData().getScreenerDetailUrl();
        }
        return "";
    }

    public String getDefaultScreenerUrl() {
        RootFeedItemsNew rootfeed = getRootFeedItems();
        if (rootfeed != null && rootfeed.getScreenerData() != null
                && rootfeed.getScreenerData().getDefaultUrl() != null) {
            return rootfeed.getScreenerData().getDefaultUrl();
        }
        return "";
    }

    /**
     * Active only for 1 or true in any case; other values, including 0 and false, give false.
     */
    public boolean isStockScreenerWidgetActive() {
        RootFeedItemsNew rootfeed = getRootFeedItems();
        if (rootfeed != null && rootfeed.getScreenerData() != null
                && rootfeed.getScreenerData().getActive() != null
                && ("1".equalsIgnoreCase(rootfeed.getScreenerData().getActive())
                || "true".equalsIgnoreCase(rootfeed.getScreenerData().getActive()))) {
            return true;
        }
        return false;
    }

    public String getScreenerWidgetCTR() {
        RootFeedItemsNew rootfeed = getRootFeedItems();
        if (rootfeed != null && rootfeed.getScreenerData() != null
                && rootfeed.getScreenerData().getCta() != null) {
            return rootfeed.getScreenerData().getCta();
        }
        return "";
    }

    public String getScreenerWidgetHeadline() {
        RootFeedItemsNew rootfeed = getRootFeedItems();
        if (rootfeed != null && rootfeed.getScreenerData() != null
                && rootfeed.getScreenerData().getHeadline() != null) {
            return rootfeed.getScreenerData().getHeadline();
        }
        return "";
    }

    public String getScreenerWidgetDescription1() {
        RootFeedItemsNew rootfeed = getRootFeedItems();
        if (rootfeed != null && rootfeed.getScreenerData() != null
                && rootfeed.getScreenerData().getDescriptionText1() != null) {
            return rootfeed.getScreenerData().getDescriptionText1();
        }
        return "";
    }

    public String getScreenerWidgetDescription2() {
        RootFeedItemsNew rootfeed = getRootFeedItems();
        if (rootfeed != null && rootfeed.getScreenerData() != null
                && rootfeed.getScreenerData().getDescriptionText2() != null) {
            return rootfeed.getScreenerData().getDescriptionText2();
        }
        return "";
    }

    /**
     * Portfolio web getters read their own section of the URL feed.
     */
    public String getWebDashBoardUrl() {
        UrlsFeed urlItems = getURLFeedItems();
        if (urlItems != null && urlItems.getPortfolioWebFeeds() != null
                && urlItems.getPortfolioWebFeeds().getWebDashboardUrl() != null) {
            return urlItems.getPortfolioWebFeeds().getWebDashboardUrl();
        }
        return "";
    }

    public String getWebDashBoardAddStockUrl() {
        UrlsFeed urlItems = getURLFeedItems();
        if (urlItems != null && urlItems.getPortfolioWebFeeds() != null
                && urlItems.getPortfolioWebFeeds().getWebDashBoardAddStockUrl() != null) {
            return urlItems.getPortfolioWebFeeds().getWebDashBoardAddStockUrl();
        }
        return "";
    }

    public String getPortfolioDataOnLHSUrl() {
        UrlsFeed urlItems = getURLFeedItems();
        if (urlItems != null && urlItems.getOthers() != null && urlItems.getOthers().getPf() != null) {
            return urlItems.getOthers().getPf();
        }
        return "";
    }

    /**
     * The mutual-fund getters read the mutual-fund detail section and test only for null.
     */
    public String getMFPerformancePeriodUrl() {
        UrlsFeed mUrlfeeditem = getURLFeedItems();
        if (mUrlfeeditem != null && mUrlfeeditem.getMfDetails() != null
                && mUrlfeeditem.getMfDetails().getPerformancePeriod() != null) {
            return mUrlfeeditem.getMfDetails().getPerformancePeriod();
        }
        return "";
    }

    public String getMutualFundFactSheetlUrl() {
        UrlsFeed mUrlfeeditem = getURLFeedItems();
        if (mUrlfeeditem != null && mUrlfeeditem.getMfDetails() != null
                && mUrlfeeditem.getMfDetails().getFactsheetUrl() != null) {
            return mUrlfeeditem.getMfDetails().getFactsheetUrl();
        }
        return "";
    }

    public String getMutualFundPortfolioAssetlUrl() {
        UrlsFeed mUrlfeeditem = getURLFeedItems();
        if (mUrlfeeditem != null && mUrlfeeditem.getMfDetails() != null
                && mUrlfeeditem.getMfDetails().getPortfolioAssetUrl() != null) {
            return mUrlfeeditem.getMfDetails().getPortfolioAssetUrl();
        }
        return "";
    }

    public String getMFTop5SectorsUrl() {
        UrlsFeed mUrlfeeditem = getURLFeedItems();
        if (mUrlfeeditem != null && mUrlfeeditem.getMfDetails() != null
                && mUrlfeeditem.getMfDetails().getPortfolioTopFiveSectorUrl() != null) {
            return mUrlfeeditem.getMfDetails().getPortfolioTopFiveSectorUrl();
        }
        return "";
    }

    public String getMFTop10HoldingUrl() {
        UrlsFeed mUrlfeeditem = getURLFeedItems();
        if (mUrlfeeditem != null && mUrlfeeditem.getMfDetails() != null
                && mUrlfeeditem.getMfDetails().getPortfolioTopTenHoldingUrl() != null) {
            return mUrlfeeditem.getMfDetails().getPortfolioTopTenHoldingUrl();
        }
        return "";
    }

    public String getMutualFundsUrl() {
        UrlsFeed mUrlfeeditem = getURLFeedItems();
        if (mUrlfeeditem != null && mUrlfeeditem.getOthers() != null
                && mUrlfeeditem.getOthers().getMutualUrl() != null) {
            return mUrlfeeditem.getOthers().getMutualUrl();
        }
        return "";
    }

    public String getMutualFundsUrlTopRated() {
        UrlsFeed mUrlfeeditem = getURLFeedItems();
        if (mUrlfeeditem != null && mUrlfeeditem.getOthers() != null
                && mUrlfeeditem.getOthers().getMutualUrlTopRt() != null) {
            return mUrlfeeditem.getOthers().getMutualUrlTopRt();
        }
        return "";
    }

    public String getMutualFundsUrlTopPerforming() {
        UrlsFeed mUrlfeeditem = getURLFeedItems();
        if (mUrlfeeditem != null && mUrlfeeditem.getOthers() != null
                && mUrlfeeditem.getOthers().getMutualUrlTopPf() != null) {
            return mUrlfeeditem.getOthers().getMutualUrlTopPf();
        }
        return "";
    }

    /**
     * Reflects the constructor's stored value until setLocationFromEU changes it; the setter
     * doesn't write the preference back.
     */
    public boolean isLocationFromEU() {
        return isLocationFromEU;
    }

    public void setLocationFromEU(boolean locationFromEU) {
        isLocationFromEU = locationFromEU;
    }

    /**
     * Null until loadLocationAPI succeeds or setLocationResponse is called.
     */
    public LocationResponse getLocationResponse() {
        return locationResponse;
    }

    /**
     * Uses the root feed's location URL when it is non-empty, otherwise a fixed address;
     * loadLocationAPI requests whichever this returns.
     */
    public String getLocationUrl() {
        RootFeedItemsNew rootfeed = getRootFeedItems();
        if (rootfeed != null && !TextUtils.isEmpty(rootfeed.getLocationUrl())) {
            return rootfeed.getLocationUrl();
        }
        return "https://geo.news.example/";
    }

    /**
     * Replaces the response without recomputing ccpaLocation, unlike the listener in
     * loadLocationAPI.
     */
    public void setLocationResponse(LocationResponse locationResponse) {
        this.locationResponse = locationResponse;
    }

    /**
     * Direct field read; enabled only for the status 1.
     */
    public boolean isPrimeDealsEnabled() {
        if (urlFeedItems != null && urlFeedItems.getPrimeDeal() != null
                && "1".equalsIgnoreCase(urlFeedItems.getPrimeDeal().getStatus())) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Shown only for the status 1; an empty status fails the isEmpty test first.
     */
    public boolean isNewsLetterWidgetShown() {
        UrlsFeed urlsFeed = getURLFeedItems();
        if (urlsFeed != null && urlsFeed.getNewsLetterWidget() != null
                && !TextUtils.isEmpty(urlsFeed.getNewsLetterWidget().getStatus())
                && "1".equalsIgnoreCase(urlsFeed.getNewsLetterWidget().getStatus())) {
            return true;
        }
        return false;
    }

    /**
     * Falls back to a fixed address when no check-status URL is configured; the suggestion and
     * subscribe getters fall back to an empty string instead.
     */
    public String getNewsLetterCheckStatusUrl() {
        UrlsFeed urlFeedItems2 = getURLFeedItems();
        if (urlFeedItems2 != null && urlFeedItems2.getNewsLetterWidget() != null
                && !TextUtils.isEmpty(urlFeedItems2.getNewsLetterWidget().getNewsLetterCheckStatusUrl())) {
            return urlFeedItems2.getNewsLetterWidget().getNewsLetterCheckStatusUrl();
        }
        return "https://subs.news.example/etsubscription/ok/chkStatus";
    }

    public String getNewLetterSuggestionUrl() {
        UrlsFeed urlFeedItems2 = getURLFeedItems();
        if (urlFeedItems2 != null && urlFeedItems2.getNewsLetterWidget() != null
                && !TextUtils.isEmpty(urlFeedItems2.getNewsLetterWidget().getSuggestionUrl())) {
            return urlFeedItems2.getNewsLetterWidget().getSuggestionUrl();
        }
        return "";
    }

    public String getNewsLetterSubscribeUrl() {
        UrlsFeed urlFeedItems2 = getURLFeedItems();
        if (urlFeedItems2 != null && urlFeedItems2.getNewsLetterWidget() != null
                && !TextUtils.isEmpty(urlFeedItems2.getNewsLetterWidget().getSubscribeUrl())) {
            return urlFeedItems2.getNewsLetterWidget().getSubscribeUrl();
        }
        return "";
    }

    public boolean isGAEnabled() {
        return true;
    }

    /**
     * Notification and personalisation getters read the others section and test only for null.
     */
    public String getNotificationCountUrl() {
        UrlsFeed mUrlfeeditem = getURLFeedItems();
        if (mUrlfeeditem != null && mUrlfeeditem.getOthers() != null
                && mUrlfeeditem.getOthers().getNotCount() != null) {
            return mUrlfeeditem.getOthers().getNotCount();
        }
        return "";
    }

    public String getNotificationHubUrl() {
        UrlsFeed mUrlfeeditem = getURLFeedItems();
        if (mUrlfeeditem != null && mUrlfeeditem.getOthers() != null
                && mUrlfeeditem.getOthers().getNotHub() != null) {
            return mUrlfeeditem.getOthers().getNotHub();
        }
        return "";
    }

    public String getPersonalisedUrl() {
        UrlsFeed mUrlfeeditem = getURLFeedItems();
        if (mUrlfeeditem != null && mUrlfeeditem.getOthers() != null
                && mUrlfeeditem.getOthers().getPersonalisedUrl() != null) {
            return mUrlfeeditem.getOthers().getPersonalisedUrl();
        }
        return "";
    }

    public String getPersonalisedPostNotificationUrl() {
        UrlsFeed mUrlfeeditem = getURLFeedItems();
        if (mUrlfeeditem != null && mUrlfeeditem.getOthers() != null
                && mUrlfeeditem.getOthers().getPersonalisedPostBackUrl() != null) {
            return mUrlfeeditem.getOthers().getPersonalisedPostBackUrl();
        }
        return "";
    }

    /**
     * Returns null, not an empty string, when no link is configured.
     */
    public String getGdprTNClink() {
        RootFeedItemsNew rootfeed = getRootFeedItems();
        if (rootfeed != null && rootfeed.getGdprTNClink() != null) {
            return rootfeed.getGdprTNClink();
        }
        return null;
    }

    /**
     * Empty text counts as missing and gives an empty string.
     */
    public String getGdprText() {
        RootFeedItemsNew rootfeed = getRootFeedItems();
        if (rootfeed != null && rootfeed.getGdpr() != null
                && !TextUtils.isEmpty(rootfeed.getGdpr().getGdprText())) {

            return rootfeed.getGdpr().getGdprText();
        }
        return "";
    }

    /**
     * Default 6: a target score of 8 gives 8, while an empty value keeps 6 and abc fails to parse
     * and resets to 6.
     */
    public Integer getTargetScore() {
        Integer targetScore = 6;
        UrlsFeed mUrlfeeditem = getURLFeedItems();
        if (mUrlfeeditem != null && mUrlfeeditem.getWatchListReco() != null
                && !TextUtils.isEmpty(mUrlfeeditem.getWatchListReco().getTargetScore())) {
            try {
                // Parse failures are printed and swallowed, so callers only ever see a number.
                targetScore = Integer.parseInt(mUrlfeeditem.getWatchListReco().getTargetScore());
            } catch (NumberFormatException e) {
                e.printStackTrace();
                targetScore = 6;
            }
        }
        return targetScore;
    }

    /**
     * Enabled when the status parses to exactly 1: 1 and 01 give true, 2 gives false, and true
     * fails to parse and gives false.
     */
    public boolean isWatchlistRecoEnabled() {
        UrlsFeed mUrlfeeditem = getURLFeedItems();
        if (mUrlfeeditem != null && mUrlfeeditem.getWatchListReco() != null
                && !TextUtils.isEmpty(mUrlfeeditem.getWatchListReco().getStatus())) {
            try {
                return 1 == Integer.parseInt(mUrlfeeditem.getWatchListReco().getStatus());
            } catch (NumberFormatException e) {
                e.printStackTrace();
                return false;
            }
        }
        return false;
    }

    /**
     * Default 1.0: a news score of 0.5 gives 0.5, and an unparsable value such as abc resets to
     * 1.0.
     */
    public Float getWatchlistRecoNewsScore() {
        Float score = 1.0F;
        UrlsFeed mUrlfeeditem = getURLFeedItems();
        if (mUrlfeeditem != null && mUrlfeeditem.getWatchListReco() != null
                && !TextUtils.isEmpty(mUrlfeeditem.getWatchListReco().getNewsScore())) {
            try {
                score = Float.parseFloat(mUrlfeeditem.getWatchListReco().getNewsScore());
            } catch (NumberFormatException e) {
                e.printStackTrace();
                score = 1.0F;
            }
        }
        return score;
    }

    /**
     * Same parsing and default as the news score, for the company-detail score.
     */
    public Float getWatchlistRecoCDScore() {
        Float score = 1.0F;
        UrlsFeed mUrlfeeditem = getURLFeedItems();
        if (mUrlfeeditem != null && mUrlfeeditem.getWatchListReco() != null
                && !TextUtils.isEmpty(mUrlfeeditem.getWatchListReco().getCompDetailScore())) {
            try {
                score = Float.parseFloat(mUrlfeeditem.getWatchListReco().getCompDetailScore());
            } catch (NumberFormatException e) {
                e.printStackTrace();
                score = 1.0F;
            }
        }
        return score;
    }

    /**
     * Empty string unless the root feed's in-app suggestion section has a non-empty URL.
     */
    public String inAppSuggestionUrl() {
        String url = "";
        RootFeedItemsNew rootfeed = getRootFeedItems();
        if (rootfeed != null && rootfeed.getInAppSuggestion() != null
                && !TextUtils.isEmpty(rootfeed.getInAppSuggestion().getInAppSuggestionUrl())) {
            url = rootfeed.getInAppSuggestion().getInAppSuggestionUrl();
        }
        return url;
    }

    /**
     * Enabled only for the status 1.
     */
    public boolean isInAppSuggestionEnabled() {
        boolean isInAppSuggestionEnabled = false;
        RootFeedItemsNew rootfeed = getRootFeedItems();
        if (rootfeed != null && rootfeed.getInAppSuggestion() != null
                && !TextUtils.isEmpty(rootfeed.getInAppSuggestion().getStatus())
                && "1".equalsIgnoreCase(rootfeed.getInAppSuggestion().getStatus())) {
            isInAppSuggestionEnabled = true;
        }
        return isInAppSuggestionEnabled;

    }

    /**
     * The share getters each return an empty string unless the share section has a non-null value
     * for their channel.
     */
    public String getTwitterShareUrl() {
        UrlsFeed urlItems = getURLFeedItems();
        String shareUrl = "";
        if (urlItems != null && urlItems.getShareUrls() != null &&
                urlItems.getShareUrls().getTwitterUrl() != null) {
            shareUrl = urlItems.getShareUrls().getTwitterUrl();
        }
        return shareUrl;
    }

    public String getFaceboookShareUrl() {
        UrlsFeed urlItems = getURLFeedItems();
        String shareUrl = "";
        if (urlItems != null && urlItems.getShareUrls() != null &&
                urlItems.getShareUrls().getFbUrl() != null) {
            shareUrl = urlItems.getShareUrls().getFbUrl();
        }
        return shareUrl;
    }

    public String getWhatsAppShareUrl() {
        UrlsFeed urlItems = getURLFeedItems();
        String shareUrl = "";
        if (urlItems != null && urlItems.getShareUrls() != null &&
                urlItems.getShareUrls().getWhatsAppUrl() != null) {
            shareUrl = urlItems.getShareUrls().getWhatsAppUrl();
        }
        return shareUrl;
    }

    public String getEmailShareUrl() {
        UrlsFeed urlItems = getURLFeedItems();
        String shareUrl = "";
        if (urlItems != null && urlItems.getShareUrls() != null &&
                urlItems.getShareUrls().getEmailUrl() != null) {
            shareUrl = urlItems.getShareUrls().getEmailUrl();
        }
        return shareUrl;
    }

    public String getSmsShareUrl() {
        UrlsFeed urlItems = getURLFeedItems();
        String shareUrl = "";
        if (urlItems != null && urlItems.getShareUrls() != null &&
                urlItems.getShareUrls().getSmsUrl() != null) {
            shareUrl = urlItems.getShareUrls().getSmsUrl();
        }
        return shareUrl;
    }

    public String getGplusShareUrl() {
        UrlsFeed urlItems = getURLFeedItems();
        String shareUrl = "";
        if (urlItems != null && urlItems.getShareUrls() != null &&
                urlItems.getShareUrls().getGplusUrl() != null) {
            shareUrl = urlItems.getShareUrls().getGplusUrl();
        }
        return shareUrl;
    }

    /**
     * Read from the root feed; empty string when missing.
     */
    public String getPodCastDetailUrl() {
        RootFeedItemsNew rootfeed = getRootFeedItems();
        String podcastApi = "";
        if (rootfeed != null && rootfeed.getPodcastUrl() != null) {
            podcastApi = rootfeed.getPodcastUrl();
        }
        return podcastApi;
    }

    /**
     * Live-blog getters share the lb section of the URL feed.
     */
    public String getLiveBlogUrl() {
        UrlsFeed urlsFeed = getURLFeedItems();
        String liveBlogUrl = "";
        if (urlsFeed != null && urlsFeed.getLb() != null
                && urlsFeed.getLb().getLbSlot() != null) {
            liveBlogUrl = urlsFeed.getLb().getLbSlot();
        }
        return liveBlogUrl;
    }


    public String getLiveBlogDpl() {
        UrlsFeed urlsFeed = getURLFeedItems();
        String liveBlogDpl = "";
        if (urlsFeed != null && urlsFeed.getLb() != null &&
                urlsFeed.getLb().getLbl_dpl() != null) {
            liveBlogDpl = urlsFeed.getLb().getLbl_dpl();
        }
        return liveBlogDpl;
    }

    public String getLiveBlogVideoURL() {
        UrlsFeed urlsFeed = getURLFeedItems();
        String liveBlogVideoURL = "";
        if (urlsFeed != null && urlsFeed.getLb() != null &&
                urlsFeed.getLb().getLbDpl_vdu() != null) {
            liveBlogVideoURL = urlsFeed.getLb().getLbDpl_vdu();
        }
        return liveBlogVideoURL;
    }

    /**
     * Brief getters share the briefs section of the URL feed.
     */
    public String getMorningBriefUrl() {
        UrlsFeed urlsFeed = getURLFeedItems();
        String morningBriefUrl = "";
        if (urlsFeed != null && urlsFeed.getBriefs() != null &&
                urlsFeed.getBriefs().getMb() != null) {
            morningBriefUrl = urlsFeed.getBriefs().getMb();
        }
        return morningBriefUrl;
    }

    public String getEveningBriefUrl() {
        UrlsFeed urlsFeed = getURLFeedItems();
        String eveningBriefUrl = "";
        if (urlsFeed != null && urlsFeed.getBriefs() != null &&
                urlsFeed.getBriefs().getEb() != null) {
            eveningBriefUrl = urlsFeed.getBriefs().getEb();
        }
        return eveningBriefUrl;
    }

    public String getNewsBriefFeedUrl() {
        UrlsFeed urlsFeed = getURLFeedItems();
        String dbUrl = "";
        if (urlsFeed != null && urlsFeed.getBriefs() != null &&
                urlsFeed.getBriefs().getDb() != null) {
            dbUrl = urlsFeed.getBriefs().getDb();
        }
        return dbUrl;
    }

    /**
     * The new company-detail getters all use TextUtils.isEmpty on their value and return an empty
     * string when it is missing or empty.
     */
    public String getPriceForecastChartUrl() {
        UrlsFeed urlsFeed = getURLFeedItems();
        String priceForecastChartUrl = "";
        if (urlsFeed != null && urlsFeed.getNewCompanyDetailFeeds() != null &&
                !TextUtils.isEmpty(urlsFeed.getNewCompanyDetailFeeds().getPriceForecastChartUrl())) {
            priceForecastChartUrl = urlsFeed.getNewCompanyDetailFeeds().getPriceForecastChartUrl();
        }
        return priceForecastChartUrl;
    }

    public String getNewCompanySearchUrl() {
        UrlsFeed urlsFeed = getURLFeedItems();
        String companyOverviewTodayNewsStoryMetaTag = "";
        if (urlsFeed != null && urlsFeed.getNewCompanyDetailFeeds() != null &&
                !TextUtils.isEmpty(urlsFeed.getNewCompanyDetailFeeds().getSearchCompanyUrl())) {
            companyOverviewTodayNewsStoryMetaTag = urlsFeed.getNewCompanyDetailFeeds().getSearchCompanyUrl();
        }
        return companyOverviewTodayNewsStoryMetaTag;
    }

    public String getNewCompanyAboutUsUrl() {
        UrlsFeed urlsFeed = getURLFeedItems();
        String url = "";
        if (urlsFeed != null && urlsFeed.getNewCompanyDetailFeeds() != null &&
                !TextUtils.isEmpty(urlsFeed.getNewCompanyDetailFeeds().getAboutUsUrl())) {
            url = urlsFeed.getNewCompanyDetailFeeds().getAboutUsUrl();
        }
        return url;
    }

    public String getNewCompanyCorporateActionUrl() {
        UrlsFeed urlsFeed = getURLFeedItems();
        String url = "";
        if (urlsFeed != null && urlsFeed.getNewCompanyDetailFeeds() != null &&
                !TextUtils.isEmpty(urlsFeed.getNewCompanyDetailFeeds().getCorporateActionUrl())) {
            url = urlsFeed.getNewCompanyDetailFeeds().getCorporateActionUrl();
        }
        return url;
    }

    public String getNewCompanyFinancialBalanceSheetUrl() {
        UrlsFeed urlsFeed = getURLFeedItems();
        String url = "";
        if (urlsFeed != null && urlsFeed.getNewCompanyDetailFeeds() != null &&
                !TextUtils.isEmpty(urlsFeed.getNewCompanyDetailFeeds().getFinancialBalanceSheetUrl())) {
            url = urlsFeed.getNewCompanyDetailFeeds().getFinancialBalanceSheetUrl();
        }
        return url;
    }

    public String getNewCompanyFinancialCashFlowUrl() {
        UrlsFeed urlsFeed = getURLFeedItems();
        String url = "";
        if (urlsFeed != null && urlsFeed.getNewCompanyDetailFeeds() != null &&
                !TextUtils.isEmpty(urlsFeed.getNewCompanyDetailFeeds().getFinancialCashFlowUrl())) {
            url = urlsFeed.getNewCompanyDetailFeeds().getFinancialCashFlowUrl();
        }
        return url;
    }

    public String getNewCompanyFinancialMdaDataUrl() {
        UrlsFeed urlsFeed = getURLFeedItems();
        String url = "";
        if (urlsFeed != null && urlsFeed.getNewCompanyDetailFeeds() != null &&
                !TextUtils.isEmpty(urlsFeed.getNewCompanyDetailFeeds().getFinancialMdaDataUrl())) {
            url = urlsFeed.getNewCompanyDetailFeeds().getFinancialMdaDataUrl();
        }
        return url;
    }

    public String getNewCompanyFinancialPLUrl() {
        UrlsFeed urlsFeed = getURLFeedItems();
        String url = "";
        if (urlsFeed != null && urlsFeed.getNewCompanyDetailFeeds() != null &&
                !TextUtils.isEmpty(urlsFeed.getNewCompanyDetailFeeds().getFinancialPLUrl())) {
            url = urlsFeed.getNewCompanyDetailFeeds().getFinancialPLUrl();
        }
        return url;
    }

    public String getNewCompanyFinancialRatioUrl() {
        UrlsFeed urlsFeed = getURLFeedItems();
        String url = "";
        if (urlsFeed != null && urlsFeed.getNewCompanyDetailFeeds() != null &&
                !TextUtils.isEmpty(urlsFeed.getNewCompanyDetailFeeds().getFinancialRatioUrl())) {
            url = urlsFeed.getNewCompanyDetailFeeds().getFinancialRatioUrl();
        }
        return url;
    }

    public String getNewCompanyForecastUrl() {
        UrlsFeed urlsFeed = getURLFeedItems();
        String url = "";
        if (urlsFeed != null && urlsFeed.getNewCompanyDetailFeeds() != null &&
                !TextUtils.isEmpty(urlsFeed.getNewCompanyDetailFeeds().getForecastUrl())) {
            url = urlsFeed.getNewCompanyDetailFeeds().getForecastUrl();
        }
        return url;
    }

    public String getNewCompanyInsightUrl() {
        UrlsFeed urlsFeed = getURLFeedItems();
        String url = "";
        if (urlsFeed != null && urlsFeed.getNewCompanyDetailFeeds() != null &&
                !TextUtils.isEmpty(urlsFeed.getNewCompanyDetailFeeds().getInsightUrl())) {
            url = urlsFeed.getNewCompanyDetailFeeds().getInsightUrl();
        }
        return url;
    }

    public String getNewCompanyMFUrl() {
        UrlsFeed urlsFeed = getURLFeedItems();
        String url = "";
        if (urlsFeed != null && urlsFeed.getNewCompanyDetailFeeds() != null &&
                !TextUtils.isEmpty(urlsFeed.getNewCompanyDetailFeeds().getMfUrl())) {
            url = urlsFeed.getNewCompanyDetailFeeds().getMfUrl();
        }
        return url;
    }

    public String getNewCompanyNewsUrl() {
        UrlsFeed urlsFeed = getURLFeedItems();
        String url = "";
        if (urlsFeed != null && urlsFeed.getNewCompanyDetailFeeds() != null &&
                !TextUtils.isEmpty(urlsFeed.getNewCompanyDetailFeeds().getNewsUrl())) {
            url = urlsFeed.getNewCompanyDetailFeeds().getNewsUrl();
        }
        return url;
    }

    public String getNewCompanyOverviewChartUrl() {
        UrlsFeed urlsFeed = getURLFeedItems();
        String url = "";
        if (urlsFeed != null && urlsFeed.getNewCompanyDetailFeeds() != null &&
                !TextUtils.isEmpty(urlsFeed.getNewCompanyDetailFeeds().getOverviewChartUrl())) {
            url = urlsFeed.getNewCompanyDetailFeeds().getOverviewChartUrl();
        }
        return url;
    }

    public String getNewCompanyOverviewFTPUrl() {
        UrlsFeed urlsFeed = getURLFeedItems();
        String url = "";
        if (urlsFeed != null && urlsFeed.getNewCompanyDetailFeeds() != null &&
                !TextUtils.isEmpty(urlsFeed.getNewCompanyDetailFeeds().getOverviewFTPUrl())) {
            url = urlsFeed.getNewCompanyDetailFeeds().getOverviewFTPUrl();
        }
        return url;
    }

    public String getNewCompanyOverviewMFUrl() {
        UrlsFeed urlsFeed = getURLFeedItems();
        String url = "";
        if (urlsFeed != null && urlsFeed.getNewCompanyDetailFeeds() != null &&
                !TextUtils.isEmpty(urlsFeed.getNewCompanyDetailFeeds().getOverviewMFUrl())) {
            url = urlsFeed.getNewCompanyDetailFeeds().getOverviewMFUrl();
        }
        return url;
    }

    public String getNewCompanyOverviewNewsUrl() {
        UrlsFeed urlsFeed = getURLFeedItems();
        String url = "";
        if (urlsFeed != null && urlsFeed.getNewCompanyDetailFeeds() != null &&
                !TextUtils.isEmpty(urlsFeed.getNewCompanyDetailFeeds().getOverviewNewsUrl())) {
            url = urlsFeed.getNewCompanyDetailFeeds().getOverviewNewsUrl();
        }
        return url;
    }

    public String getNewCompanyOverviewSCAUrl() {
        UrlsFeed urlsFeed = getURLFeedItems();
        String url = "";
        if (urlsFeed != null && urlsFeed.getNewCompanyDetailFeeds() != null &&
                !TextUtils.isEmpty(urlsFeed.getNewCompanyDetailFeeds().getOverviewSCAUrl())) {
            url = urlsFeed.getNewCompanyDetailFeeds().getOverviewSCAUrl();
        }
        return url;
    }

    public String getNewCompanyOverviewUrl() {
        UrlsFeed urlsFeed = getURLFeedItems();
        String url = "";
        if (urlsFeed != null && urlsFeed.getNewCompanyDetailFeeds() != null &&
                !TextUtils.isEmpty(urlsFeed.getNewCompanyDetailFeeds().getOverviewUrl())) {
            url = urlsFeed.getNewCompanyDetailFeeds().getOverviewUrl();
        }
        return url;
    }

    public String getNewCompanyPeersRPDataUrl() {
        UrlsFeed urlsFeed = getURLFeedItems();
        String url = "";
        if (urlsFeed != null && urlsFeed.getNewCompanyDetailFeeds() != null &&
                !TextUtils.isEmpty(urlsFeed.getNewCompanyDetailFeeds().getPeersRpDataUrl())) {
            url = urlsFeed.getNewCompanyDetailFeeds().getPeersRpDataUrl();
        }
        return url;
    }

    public String getNewCompanyPeersRPUrl() {
        UrlsFeed urlsFeed = getURLFeedItems();
        String url = "";
        if (urlsFeed != null && urlsFeed.getNewCompanyDetailFeeds() != null &&
                !TextUtils.isEmpty(urlsFeed.getNewCompanyDetailFeeds().getPeersRpUrl())) {
            url = urlsFeed.getNewCompanyDetailFeeds().getPeersRpUrl();
        }
        return url;
    }

    public String getNewCompanyPeersSPChartUrl() {
        UrlsFeed urlsFeed = getURLFeedItems();
        String url = "";
        if (urlsFeed != null && urlsFeed.getNewCompanyDetailFeeds() != null &&
                !TextUtils.isEmpty(urlsFeed.getNewCompanyDetailFeeds().getPeersSpChartUrl())) {
            url = urlsFeed.getNewCompanyDetailFeeds().getPeersSpChartUrl();
        }
        return url;
    }

    public String getNewCompanyPeersSPDataUrl() {
        UrlsFeed urlsFeed = getURLFeedItems();
        String url = "";
        if (urlsFeed != null && urlsFeed.getNewCompanyDetailFeeds() != null &&
                !TextUtils.isEmpty(urlsFeed.getNewCompanyDetailFeeds().getPeersSpDataUrl())) {
            url = urlsFeed.getNewCompanyDetailFeeds().getPeersSpDataUrl();
        }
        return url;
    }

    public String getNewCompanyPeersSPUrl() {
        UrlsFeed urlsFeed = getURLFeedItems();
        String url = "";
        if (urlsFeed != null && urlsFeed.getNewCompanyDetailFeeds() != null &&
                !TextUtils.isEmpty(urlsFeed.getNewCompanyDetailFeeds().getPeersSpUrl())) {
            url = urlsFeed.getNewCompanyDetailFeeds().getPeersSpUrl();
        }
        return url;
    }

    public String getNewCompanyRecoUrl() {
        UrlsFeed urlsFeed = getURLFeedItems();
        String url = "";
        if (urlsFeed != null && urlsFeed.getNewCompanyDetailFeeds() != null &&
                !TextUtils.isEmpty(urlsFeed.getNewCompanyDetailFeeds().getRecoUrl())) {
            url = urlsFeed.getNewCompanyDetailFeeds().getRecoUrl();
        }
        return url;
    }

    public String getNewCompanySHUrl() {
        UrlsFeed urlsFeed = getURLFeedItems();
        String url = "";
        if (urlsFeed != null && urlsFeed.getNewCompanyDetailFeeds() != null &&
                !TextUtils.isEmpty(urlsFeed.getNewCompanyDetailFeeds().getShUrl())) {
            url = urlsFeed.getNewCompanyDetailFeeds().getShUrl();
        }
        return url;
    }

    public String getNewCompanyTechnicalUrl() {
        UrlsFeed urlsFeed = getURLFeedItems();
        String url = "";
        if (urlsFeed != null && urlsFeed.getNewCompanyDetailFeeds() != null &&
                !TextUtils.isEmpty(urlsFeed.getNewCompanyDetailFeeds().getTechnicalUrl())) {
            url = urlsFeed.getNewCompanyDetailFeeds().getTechnicalUrl();
        }
        return url;
    }

    public String getNewCompanyToolTipUrl() {
        UrlsFeed urlsFeed = getURLFeedItems();
        String url = "";
        if (urlsFeed != null && urlsFeed.getNewCompanyDetailFeeds() != null &&
                !TextUtils.isEmpty(urlsFeed.getNewCompanyDetailFeeds().getToolTipUrl())) {
            url = urlsFeed.getNewCompanyDetailFeeds().getToolTipUrl();
        }
        return url;
    }

    /**
     * Returns a fixed template; the <companyId> placeholder is left for the caller to replace.
     */
    public String getTrendingStockUrl() {
        return "https://news.example/feed/stockinsights_feed.cms?companyid=<companyId>&feedtype=etjson";
    }

    /**
     * Null-only test, so a configured empty string is returned unchanged.
     */
    public String getddUlipCompanyListUrl() {
        UrlsFeed urlsFeed = getURLFeedItems();
        String ddUlipCompanyListUrl = "";
        if (urlsFeed != null && urlsFeed.getCompanyDetails() != null && urlsFeed.getCompanyDetails().getDdUlipCl() != null) {
            ddUlipCompanyListUrl = urlsFeed.getCompanyDetails().getDdUlipCl();
        }
        return ddUlipCompanyListUrl;
    }

    public String getRecoListingUrl() {
        UrlsFeed urlsFeed = getURLFeedItems();
        String recoListingUrl = "";
        if (urlsFeed != null && urlsFeed.getNewCompanyDetailFeeds() != null
                && !TextUtils.isEmpty(urlsFeed.getNewCompanyDetailFeeds().getRecoListingUrl())) {
            recoListingUrl = urlsFeed.getNewCompanyDetailFeeds().getRecoListingUrl();
        }
        return recoListingUrl;
    }

    /**
     * Returns null, not an empty string, when the root feed has no consent API.
     */
    public String getConsentApi() {
        RootFeedItemsNew rootFeedItem = getRootFeedItems();
        String eprivacyTncString = null;
        if (rootFeedItem != null && rootFeedItem.getConsentApi() != null) {
            eprivacyTncString = rootFeedItem.getConsentApi();
        }
        return eprivacyTncString;
    }

    public String getGdprGAText() {
        RootFeedItemsNew rootfeed = getRootFeedItems();
        if (rootfeed != null && rootfeed.getGdpr() != null && rootfeed.getGdprGaText() != null
                && !TextUtils.isEmpty(rootfeed.getGdprGaText().getGdprText())) {

            return rootfeed.getGdprGaText().getGdprText();
        }
        return "";
    }

    /**
     * The CCPA getters read the URL feed's CCPA section and return an empty string when a value is
     * missing or empty.
     */
    public String getDnsmiText() {
        String text = "";
        UrlsFeed items = getURLFeedItems();
        if (items != null && items.getCcpaDetails() != null
                && !TextUtils.isEmpty(items.getCcpaDetails().getDnsmiText())) {
            text = items.getCcpaDetails().getDnsmiText();
        }
        return text;
    }

    public String getDnsmiCheckboxText() {
        String text = "";
        UrlsFeed items = getURLFeedItems();
        if (items != null && items.getCcpaDetails() != null
                && !TextUtils.isEmpty(items.getCcpaDetails().getDnsmiCheckboxText())) {
            text = items.getCcpaDetails().getDnsmiCheckboxText();
        }
        return text;
    }

    public String getDnsmiSaveCcpaConsentUrl() {
        String url = "";
        UrlsFeed items = getURLFeedItems();
        if (items != null && items.getCcpaDetails() != null
                && !TextUtils.isEmpty(items.getCcpaDetails().getDnsmiSaveCcpaConsentUrl())) {
            url = items.getCcpaDetails().getDnsmiSaveCcpaConsentUrl();
        }
        return url;
    }

    public String getDnsmiGetCcpConsentUrl() {
        String url = "";
        UrlsFeed items = getURLFeedItems();
        if (items != null && items.getCcpaDetails() != null
                && !TextUtils.isEmpty(items.getCcpaDetails().getDnsmiGetCcpConsentUrl())) {
            url = items.getCcpaDetails().getDnsmiGetCcpConsentUrl();
        }
        return url;
    }

    /**
     * A non-empty text from the root feed replaces the built-in default; an empty one keeps the
     * default.
     */
    public String getCCPADialogText1() {
        String text = "We will collect your location details to determine your region and device ID to identify you as a unique user for the Acme apps.";
        RootFeedItemsNew rootfeed = getRootFeedItems();
        if (rootfeed != null && !TextUtils.isEmpty(rootfeed.getCcpaText1())) {
            text = rootfeed.getCcpaText1();
        }
        return text;
    }

    /**
     * Same rule for the second dialog text, whose default carries HTML markup for the caller to
     * render.
     */
    public String getCCPADialogText2() {
        String text = "By clicking ‘I accept’ you allow Acme to process your personal data and accept our <font color='#1d1d1d'><a href=\"https://m.news.example/terms-conditions\">terms and condition</a> and our <font color='#1d1d1d'><a href=\"https://m.news.example/privacypolicy.cms\">privacy policy</a>.”";
        RootFeedItemsNew rootfeed = getRootFeedItems();
        if (rootfeed != null && !TextUtils.isEmpty(rootfeed.getCcpaText2())) {
            text = rootfeed.getCcpaText2();
        }
        return text;
    }

    /**
     * Starts true; changed by loadLocationAPI's listener or by setCcpaLocation.
     */
    public boolean isCcpaLocation() {
        return ccpaLocation;
    }

    public void setCcpaLocation(boolean ccpaLocation) {
        this.ccpaLocation = ccpaLocation;
    }

    /**
     * True only when the country code is US and the region code is CA, both compared ignoring
     * case; the response must be non-null.
     */
    public boolean checkCCPALocation(LocationResponse response) {
        return "US".equalsIgnoreCase(response.getCountryCode())
                && "CA".equalsIgnoreCase(response.getRegionCode());
    }

    /**
     * Queues a request to getLocationUrl with caching off and refresh forced; there is no
     * callback, so results are read later through the getters.
     */
    public void loadLocationAPI() {
        String locationUrl = getLocationUrl();
        FeedParams feedParam = new FeedParams(locationUrl, LocationResponse.class, new Response.Listener<Object>() {
            @Override
            public void onResponse(Object response) {
                // Only a LocationResponse body changes state; a Volley error leaves the previous
                // response and flag as they were, so a failure before any success keeps
                // ccpaLocation at true.
                if (response != null && response instanceof LocationResponse) {
                    locationResponse = (LocationResponse) response;
                    // The flag is recomputed from each new response, so a later response can
                    // switch it either way.
                    ccpaLocation = checkCCPALocation(locationResponse);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        });
        // Forced refresh with caching off, so every call asks the network for the current
        // location.
        feedParam.isToBeRefreshed(true);
        feedParam.setShouldCache(false);
        FeedManager.getInstance().queueJob(feedParam);
    }

    public boolean isDynamicOfferDealCodeFromPrefAvailable(Context context) {
        return false;
    }

    /**
     * Default 12 hours; a configured value of 24 is parsed as an integer and gives 24.
     */
    public int getDealCodeCachingTime() {
        double hours = 12;
        if (urlFeedItems != null && urlFeedItems.getAdaptive() != null &&
                !TextUtils.isEmpty(urlFeedItems.getAdaptive().getAdaptiveOffersApiCachingHours())) {
            hours = Integer.parseInt(urlFeedItems.getAdaptive().getAdaptiveOffersApiCachingHours());
        }
        return (int) hours;
    }

    /**
     * Clears the in-memory master, URL and root feeds so the next getters re-read their
     * preferences entries; the ad feed field is not touched here.
     */
    public void resetAllFeeds() {
        masterFeedItems = null;
        urlFeedItems = null;
        mRootFeedItems = null;
        persistMasterFeedItems(null);
        persistURLFeedItems(null);
        persistRootFeedItems(null);
    }

    public boolean isLocationEUOrCCPA() {
        return false;
    }

    /**
     * Uses the URL feed's adaptive offers address when non-empty, otherwise a fixed address.
     */
    public String getDynamicDiscountsUrl() {

        UrlsFeed urlItems = getInstance().getURLFeedItems();
        if (urlItems != null && urlItems.getAdaptive() != null &&
                !TextUtils.isEmpty(urlItems.getAdaptive().getAdaptiveOffersApi())) {
            return urlItems.getAdaptive().getAdaptiveOffersApi();
        }
        return "https://apw.news.example/adaptivepaywall/getDealCodes.json";
    }

    /**
     * Uses the root feed's paywall address when non-empty, otherwise a fixed address.
     */
    public String getAdaptivePaywallUrl() {
        RootFeedItemsNew rootFeedItems = getRootFeedItems();
        if (rootFeedItems != null && !TextUtils.isEmpty(rootFeedItems.getAdaptivePaywallApi())) {
            return rootFeedItems.getAdaptivePaywallApi();
        } else {

            return "https://apw.news.example/adaptivepaywall/getPaywallHitStatus";
        }
    }

    public boolean isAdFreeEnabled() {
        return false;
    }

    /**
     * Enabled when the value parses to exactly 1; unparsable values are printed and give false.
     */
    public boolean isGAImpressionEnabled() {
        UrlsFeed urlItems = getURLFeedItems();
        if (urlItems != null && !TextUtils.isEmpty(urlItems.getGaImpression())) {
            try {
                return 1 == Integer.parseInt(urlItems.getGaImpression());
            } catch (NumberFormatException e) {
                e.printStackTrace();
                return false;
            }
        }
        return false;
    }

    /**
     * Empty string unless the rating widget section has a non-empty URL.
     */
    public String getAppRatingUrl() {
        UrlsFeed urlfeed = getURLFeedItems();
        if (urlfeed != null && urlfeed.getRatingWidget() != null
                && !TextUtils.isEmpty(urlfeed.getRatingWidget().getRatingUrl())) {
            return urlfeed.getRatingWidget().getRatingUrl();
        }
        return "";
    }

    /**
     * Same parse-to-1 rule as the GA impression switch, applied to the rating widget status.
     */
    public boolean isRatingPopEnabled() {
        UrlsFeed urlItems = getURLFeedItems();
        if (urlItems != null && urlItems.getRatingWidget() != null
                && !TextUtils.isEmpty(urlItems.getRatingWidget().getStatus())) {
            try {
                return 1 == Integer.parseInt(urlItems.getRatingWidget().getStatus());
            } catch (NumberFormatException e) {
                e.printStackTrace();
                return false;
            }
        }
        return false;
    }

    public boolean isRatingReconsiderEnabled() {
        UrlsFeed urlItems = getURLFeedItems();
        if (urlItems != null && urlItems.getRatingWidget() != null
                && !TextUtils.isEmpty(urlItems.getRatingWidget().getRatingReconsider())) {
            try {
                return 1 == Integer.parseInt(urlItems.getRatingWidget().getRatingReconsider());
            } catch (NumberFormatException e) {
                e.printStackTrace();
                return false;
            }
        }
        return false;
    }

    /**
     * Default -1: a session count of 5 gives 5, while an empty or unparsable value gives -1.
     */
    public Integer getRatingPopSessionCount() {
        UrlsFeed urlFeed = getURLFeedItems();
        Integer sessionCount = -1;
        if (urlFeed != null && urlFeed.getRatingWidget() != null
                && !TextUtils.isEmpty(urlFeed.getRatingWidget().getSessionCount())) {
            try {
                sessionCount = Integer.parseInt(urlFeed.getRatingWidget().getSessionCount());
            } catch (NumberFormatException e) {
                e.printStackTrace();
                sessionCount = -1;
            }
        }
        return sessionCount;
    }

    /**
     * Default 1: a configured delay of 3 gives 3, while an empty or unparsable value keeps 1.
     */
    public Integer getRatingPopDelay() {
        UrlsFeed urlFeed = getURLFeedItems();
        Integer delay = 1;
        if (urlFeed != null && urlFeed.getRatingWidget() != null
                && !TextUtils.isEmpty(urlFeed.getRatingWidget().getPopUpDelay())) {
            try {
                delay = Integer.parseInt(urlFeed.getRatingWidget().getPopUpDelay());
            } catch (NumberFormatException e) {
                e.printStackTrace();
                delay = 1;
            }
        }
        return delay;
    }

    /**
     * Same parsing and -1 default as the rating session count.
     */
    public Integer getRatingReconsiderSessionCount() {
        UrlsFeed urlFeed = getURLFeedItems();
        Integer sessionCount = -1;
        if (urlFeed != null && urlFeed.getRatingWidget() != null
                && !TextUtils.isEmpty(urlFeed.getRatingWidget().getRatingReconsiderSession())) {
            try {
                sessionCount = Integer.parseInt(urlFeed.getRatingWidget().getRatingReconsiderSession());
            } catch (NumberFormatException e) {
                e.printStackTrace();
                sessionCount = -1;
            }
        }
        return sessionCount;
    }

    /**
     * Looks up the URL in Volley's request-queue cache and compares the entry's stored update
     * stamp with the given one, ignoring case. An empty URL, an empty stamp, a missing entry or an
     * empty stored stamp all give false; footerUpd 1700 against a stored 1700 gives true, against
     * 1699 false.
     */
    private boolean isResponseInCache(String url, String header) {

        Cache cache = VolleyUtils.getInstance().getRequestQueue().getCache();
        if (cache != null && !TextUtils.isEmpty(url)) {
            Cache.Entry cacheEntry = cache.get(url);
            // The stored stamp is read through KeyListDiskBasedCache.getUpd, so the comparison
            // uses whatever stamp that cache recorded for the entry.
            if (cacheEntry != null && !TextUtils.isEmpty(header) && !TextUtils.isEmpty(KeyListDiskBasedCache.getUpd(cacheEntry))) {
                if (header.equalsIgnoreCase(KeyListDiskBasedCache.getUpd(cacheEntry))) {
                    return true;
                }
            }

        }
        return false;
    }

    /**
     * Empty string when the root feed has no launch count; the value is returned as text for the
     * caller to parse.
     */
    public String getInAppUpdateLaunchCount() {

        String inAppUpdateLaunchCount = "";
        RootFeedItemsNew rootfeed = getRootFeedItems();
        if (rootfeed != null && rootfeed.getInAppUpdateLaunchCount() != null) {
            inAppUpdateLaunchCount = rootfeed.getInAppUpdateLaunchCount();
        }
        return inAppUpdateLaunchCount;
    }

    /**
     * Privacy policy and terms getters fall back to fixed addresses when the others section lacks
     * a non-empty value.
     */
    public String getPrivacyPolicyUrl() {
        UrlsFeed urlFeed = getURLFeedItems();
        if (urlFeed != null && urlFeed.getOthers() != null && !TextUtils.isEmpty(urlFeed.getOthers().getPrivacyPolicyUrl())) {
            return urlFeed.getOthers().getPrivacyPolicyUrl();
        }
        return "https://m.news.example/privacypolicy.cms";
    }

    public String getTermsOfUseUrl() {
        UrlsFeed urlFeed = getURLFeedItems();
        if (urlFeed != null && urlFeed.getOthers() != null && !TextUtils.isEmpty(urlFeed.getOthers().getTermsOfUseUrl())) {
            return urlFeed.getOthers().getTermsOfUseUrl();
        }
        return "https://m.news.example/terms-conditions";
    }

    /**
     * The plan-page texts fall back to fixed strings when the section or value is missing or
     * empty.
     */
    public String getObCta() {
        UrlsFeed urlFeed = getURLFeedItems();
        if (urlFeed != null && urlFeed.getObjPlanPage() != null
                && !TextUtils.isEmpty(urlFeed.getObjPlanPage().getNormalUser())) {
            return urlFeed.getObjPlanPage().getNormalUser();
        }
        return "START YOUR FREE TRIAL";
    }

    public String getObCtaExp() {
        UrlsFeed urlFeed = getURLFeedItems();
        if (urlFeed != null && urlFeed.getObjPlanPage() != null
                && !TextUtils.isEmpty(urlFeed.getObjPlanPage().getExpiredUser())) {
            return urlFeed.getObjPlanPage().getExpiredUser();
        }
        return "EXPLORE PLANS";
    }

    public String getObPlanPageHeading() {
        UrlsFeed urlFeed = getURLFeedItems();
        if (urlFeed != null && urlFeed.getObjPlanPage() != null
                && !TextUtils.isEmpty(urlFeed.getObjPlanPage().getTitle())) {
            return urlFeed.getObjPlanPage().getTitle();
        }
        return "Become an Acme Plus Member";
    }

    /**
     * -1 signals that no URL feed is available; otherwise the feed's own number is returned
     * unchecked.
     */
    public int getScripsLimit() {
        UrlsFeed urlFeed = getURLFeedItems();
        if (urlFeed != null) {
            return urlFeed.getScripsLimit();
        }
        return -1;
    }

    public int getScripsLimitLogin() {
        UrlsFeed urlFeed = getURLFeedItems();
        if (urlFeed != null) {
            return urlFeed.getScripsLimitLogin();
        }
        return -1;
    }

    /**
     * Direct field read; the fallback ends with ids= for the caller to complete.
     */
    public String getSlikeDetailUrl() {
        if (urlFeedItems != null && urlFeedItems.getSlike() != null
                && !TextUtils.isEmpty(urlFeedItems.getSlike().getDetailUrl())) {
            return urlFeedItems.getSlike().getDetailUrl();
        }
        return "https://news.example/getslikeurllist.cms?ids=";
    }

    /**
     * The built-in HTML message is replaced only by a non-empty message from the others section.
     */
    public String getSSOTermsConditionsMessage() {
        String ssoTncMsgDefault = "<font color=\"#be4200\">*</font>I warrant that I am 18 yrs old or above and read, understood and agree with the <b><font color=\"#98aafd\"><a href=\" https://sso-cdn.news.example/policy/termsandcondition.html</a></font></b> " +
                "and <b><font color=\"#98aafd\"><a href=\" https://sso-cdn.news.example/policy/privacypolicy.html</a></font></b> of Acme Network " +
                "login policy”";
        UrlsFeed urlfeed = getURLFeedItems();
        if (urlfeed != null && urlfeed.getOthers() != null && !TextUtils.isEmpty(urlfeed.getOthers().getSsoTncMsg())) {
            ssoTncMsgDefault = urlfeed.getOthers().getSsoTncMsg();
        }
        return ssoTncMsgDefault;
    }

    /**
     * Same replacement rule for the CCPA variant of the sign-on terms message.
     */
    public String getSSOTermsConditionsCCPAMessage() {
        String ssoTncMsgCCPADefault = "<font color='#be4200'>*</font>I warrant that I am 18 yrs old or above and read, understood and agree with the" +
                " <b><font color='#98aafd'><a href=\"https://sso-cdn.news.example/policy/termsandcondition.html\">terms and condition</a></font></b> and " +
                "<b><font color='#98aafd'><a href=\" https://sso-cdn.news.example/policy/euprivacypolicy.html\">privacy " +
                "policy</a></font></b> of Acme Network login policy";
        UrlsFeed urlfeed = getURLFeedItems();
        if (urlfeed != null && urlfeed.getOthers() != null && !TextUtils.isEmpty(urlfeed.getOthers().getSsoTncMsgCCPA())) {
            ssoTncMsgCCPADefault = urlfeed.getOthers().getSsoTncMsgCCPA();
        }
        return ssoTncMsgCCPADefault;
    }

    /**
     * Same replacement rule for the single-sign-on consent message.
     */
    public String getSSOPrivacyPolicyMessage() {
        String ssoPrivacyPolicyMsgDefault = "<font color='#be4200'>*</font>I agree to a single sign on for seamless experience across Acme sites";
        UrlsFeed urlfeed = getURLFeedItems();
        if (urlfeed != null && urlfeed.getOthers() != null
                && !TextUtils.isEmpty(urlfeed.getOthers().getSsoPrivacyPolicyMsg())) {
            ssoPrivacyPolicyMsgDefault = urlfeed.getOthers().getSsoPrivacyPolicyMsg();
        }
        return ssoPrivacyPolicyMsgDefault;
    }
}
