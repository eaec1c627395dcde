/*
 * Sends analytics to Google Analytics and SeldeLix through one lazily created instance and a
 * single-thread executor, so tracking calls return at once and their work runs one task at a time
 * in submission order, with task failures caught and dropped. Session-level tracking decides
 * whether to refetch the user's subscription details, stores the result and the current
 * subscription plan, then queues the user-level GA dimensions, the watchlist stock count and the
 * SeldeLix profile. The current plan sits in a static field shared by every caller. Page-view
 * methods prefix the screen name with the app's language code when one is set.
 */
package com.et.market.analytics;

import android.text.TextUtils;

import com.et.market.ETMarketApplication;
import com.et.market.seldelix.SeldeLixHelper;
import com.et.market.interfaces.OnStockCountInWatchlistListener;
import com.et.market.managers.GoogleAnalyticsManager;
import com.et.market.managers.InstallRefererManager;
import com.et.market.managers.LanguageManagerNew;
import com.et.market.subscription.common.SubscriptionInterfaces;
import com.et.market.subscription.common.SubscriptionManager;
import com.et.market.subscription.model.feed.MySubscriptionFeed;
import com.et.market.subscription.model.pojo.SubscriptionPlan;
import com.et.market.util.Utils;
import com.ixbevan.services.Util;

import java.util.Date;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AnalyticsTracker {
    private static AnalyticsTracker analyticsTracker;
    /**
     * This is the single worker thread. Every tracking method posts here, so callers do not wait
     * on analytics and tasks never run at the same time as each other.
     */
    private static ExecutorService executorService;
    /**
     * Written on the executor thread after the subscription data is read, and returned by
     * getCurrentETPrimeSubscriptionPlan.
     */
    private static SubscriptionPlan currentETPrimeSubscriptionPlan;

    /**
     * Decides on the calling thread whether the subscription details should be fetched again. It
     * returns true when more than a day has passed since the stored fetch time, or when no
     * subscription feed is stored.
     */
    private boolean forceFetch() {
        MySubscriptionFeed mySubscriptionFeed = AnalyticsUtil.getSubscriptionAnalyticsDataFromPref();
        Long newFetchTime = new Date().getTime();
        Long oldFetchTime = Util.getlongFromUserSettingsPreferences(ETMarketApplication.getInstance().getApplicationContext(), "subscription_fetch_time", 0L);
        // On the first check no time is stored, so now is written before any fetch. diffTime still
        // uses the old 0, so it equals the current epoch time and the method returns true. Later
        // calls measure the day from this write or from the last successful fetch.
        if (oldFetchTime <= 0) {
            Util.writeLongToUserSettingsPreferences(ETMarketApplication.getInstance().getApplicationContext(), "subscription_fetch_time", newFetchTime);
        }

        // Example: a fetch stored 3 hours ago gives 10,800,000, below 86,400,000, so the result
        // falls to the stored-feed check. 25 hours gives 90,000,000 and returns true.
        long diffTime = newFetchTime - oldFetchTime;
        android.util.Log.d("subs_analytics", "forceFetch :: diffTime :: " + diffTime);
        // refetch once a day (86400000 ms)
        if (diffTime > 86400000L) {
            android.util.Log.d("subs_analytics", "diffTime > offsetTime");
            return true;
        }
        if (mySubscriptionFeed == null) {
            android.util.Log.d("subs_analytics", "mySubscriptionFeed == null");
            return true;
        }
        return false;
    }

    /**
     * Creates the instance and the executor on first use. Every tracking method relies on
     * executorService, which is set only through this method.
     */
    public static AnalyticsTracker getInstance() {
        if (analyticsTracker == null) {
            analyticsTracker = new AnalyticsTracker();
        }
        if (executorService == null) {
            initExecutorService();
        }
        return analyticsTracker;
    }

    private static void initExecutorService() {
        executorService = Executors.newSingleThreadExecutor();
    }

    /**
     * Queues a task that sets the app-launch GA dimension and then calls
     * trackStockInWatchlistInGAProfile, which queues a further task behind any already waiting.
     */
    private void trackGAUserLevelData() {
        android.util.Log.d("subs_analytics", "trackGAUserLevelData :: ");
        executorService.execute(new Runnable() {
            public void run() {
                try {
                    GoogleAnalyticsManager.getInstance().setGoogleAnalyticsDimension(GADimensions.getAppLaunchGaDimension());
                    // With one worker thread this only enqueues, so the running task does not wait
                    // on the one it submits.
                    trackStockInWatchlistInGAProfile();
                } catch (Exception e) {
                }

            }
        });
    }

    /**
     * Queues the SeldeLix user profile update. Any exception ends the task silently.
     */
    private void trackSeldeLixUserLevelData() {
        executorService.execute(new Runnable() {
            public void run() {
                try {
                    SeldeLixHelper.getInstance().setAndTrackUserProfile();
                } catch (Exception e) {
                }

            }
        });
    }

    /**
     * A throw in the count lookup is caught, so it ends this task silently inside the
     * executor.
     */
    private void trackStockInWatchlistInGAProfile() {
        executorService.execute(new Runnable() {
            public void run() {
                try {
                AnalyticsUtil.getNoOfStocksInWatchlist(new OnStockCountInWatchlistListener() {

                    @Override
                    public void onStockCountInWatchlistFetch(int count) {
                        // The count from the listener is recorded as a string dimension, for
                        // example 7 becomes "7".
                        GoogleAnalyticsManager.getInstance().setGoogleAnalyticsDimension(GADimensions.getStockInWatchlistGaDimension(String.valueOf(count)));
                    }

                });
                } catch (Exception e) {
                }
            }
        });
    }

    public SubscriptionPlan getCurrentETPrimeSubscriptionPlan() {
        return currentETPrimeSubscriptionPlan;
    }

    public void setCurrentETPrimeSubscriptionPlan(SubscriptionPlan currentETPrimeSubscriptionPlan) {
        AnalyticsTracker.currentETPrimeSubscriptionPlan = currentETPrimeSubscriptionPlan;
    }

    /**
     * Queues the SeldeLix company-name session dimension.
     */
    public void trackCompanyVisitSessionData() {
        executorService.execute(new Runnable() {
            public void run() {
                try {
                    SeldeLixHelper.getInstance().setCompanyNameAndCounterSessionLevelDimension();
                } catch (Exception e) {
                }

            }
        });
    }

    /**
     * Sends only the GA event. SeldeLix is not called.
     */
    public void trackEventsForGAOnly(final String category, final String action, final String label, final Map<Integer, String> mGADimensions) {
        executorService.execute(new Runnable() {
            public void run() {
                try {
                    GoogleAnalyticsManager.getInstance().setGoogleAnalyticsEvent(category, action, label, mGADimensions);
                } catch (Exception e) {
                }

            }
        });
    }

    /**
     * A null model is ignored. GA is skipped when the category is empty, but SeldeLix is still
     * called with it.
     */
    public void trackEventsForGaAndSeldeLix(final GaModel gaObj) {
        executorService.execute(new Runnable() {
            public void run() {
                try {
                    if (gaObj != null) {
                        if (!TextUtils.isEmpty(gaObj.getGaCategory()))
                            GoogleAnalyticsManager.getInstance().setGoogleAnalyticsEvent(gaObj.getGaCategory(), gaObj.getGaAction(), gaObj.getGaLabel(), gaObj.getGaDimension());
                        SeldeLixHelper.getInstance().setAndTrackEventsWithGaDimensions(gaObj.getGaCategory(), gaObj.getGaAction(), gaObj.getGaLabel(), gaObj.getGaDimension(),null);
                    }
                } catch (Exception e) {
                }

            }
        });
    }

    /**
     * This is the SeldeLix-only counterpart. The GA dimension map is handed to SeldeLix, but no GA
     * hit is sent.
     */
    public void trackEventsForSeldeLixOnly(final String category, final String action, final String label, final Map<Integer, String> mGADimensions, final Map<String, String> mGrxEventProperties) {
        executorService.execute(new Runnable() {
            public void run() {
                try {
                    SeldeLixHelper.getInstance().setAndTrackEventsWithGaDimensions(category, action, label, mGADimensions, mGrxEventProperties);
                } catch (Exception e) {
                }

            }
        });
    }

    /**
     * Queues install-referrer tracking through InstallRefererManager.
     */
    public void trackInstallRefererSessionData() {
        executorService.execute(new Runnable() {
            public void run() {
                try {
                    InstallRefererManager.trackInstallReferrer();
                } catch (Exception e) {
                }

            }
        });
    }

    /**
     * Example: with language code "en" and screen "Home", both GA and SeldeLix receive "en/Home",
     * and with an empty code both receive "Home". The code is read inside the task, so it reflects
     * the language when the task runs.
     */
    public void trackPageViewForGaAndSeldeLix(final String screenName, final Map<Integer, String> mGADimensions, final Map<String, String> mGrxEventProperties) {
        executorService.execute(new Runnable() {
            public void run() {
                try {
                    String entityId = LanguageManagerNew.getInstance().getLanguageCode(ETMarketApplication.getAppContext());
                    if (!TextUtils.isEmpty(entityId)) {
                        GoogleAnalyticsManager.getInstance().setGoogleAnalyticsScreen(entityId + "/" + screenName, mGADimensions);
                        SeldeLixHelper.getInstance().setAndTrackPageViewDimension(entityId + "/" + screenName, mGADimensions, mGrxEventProperties);
                    } else {
                        GoogleAnalyticsManager.getInstance().setGoogleAnalyticsScreen(screenName, mGADimensions);
                        SeldeLixHelper.getInstance().setAndTrackPageViewDimension(screenName, mGADimensions, mGrxEventProperties);
                    }
                } catch (Exception e) {
                }

            }
        });
    }

    /**
     * Uses the same screen naming as trackPageViewForGaAndSeldeLix, but only SeldeLix records the
     * page view.
     */
    public void trackPageViewForSeldeLixOnly(final String screenName, final Map<Integer, String> mGADimensions, final Map<String, String> mGrxEventProperties) {
        executorService.execute(new Runnable() {
            public void run() {
                try {
                    String entityId = LanguageManagerNew.getInstance().getLanguageCode(ETMarketApplication.getAppContext());
                    if (!TextUtils.isEmpty(entityId)) {
                        SeldeLixHelper.getInstance().setAndTrackPageViewDimension(entityId + "/" + screenName, mGADimensions, mGrxEventProperties);
                    } else {
                        SeldeLixHelper.getInstance().setAndTrackPageViewDimension(screenName, mGADimensions, mGrxEventProperties);
                    }
                } catch (Exception e) {
                }

            }
        });
    }

    /**
     * The decision runs on the caller's thread. A logged-out user, or a logged-in one with no
     * refresh due, takes the else branch and uses stored subscription data. Otherwise the details
     * are fetched and the callbacks post follow-up work to the executor. Because && and ||
     * short-circuit, forceFetch is not called when the user is logged out or forceRefresh is true,
     * so its first-run timestamp write is skipped then.
     */
    public void trackSessionLevelData(final boolean forceRefresh) {
        // This try covers only work done on the caller's thread, such as the login check and
        // forceFetch. Each queued task has its own catch.
        try {
            android.util.Log.d("subs_analytics", "trackSessionLevelData :: ");
            if (Utils.isUserLoggedIn() && (forceRefresh || forceFetch())) {
                SubscriptionManager.fetchMySubscriptionDetails(true, new SubscriptionInterfaces.OnMySubscriptionDetail() {

                    @Override
                    public void onDetail(final MySubscriptionFeed mySubscriptionFeed) {
                        executorService.execute(new Runnable() {
                            public void run() {
                                try {
                                    android.util.Log.d("subs_analytics", "trackSessionLevelData :: fetchMySubscriptionDetails :: onDetail");
                                    // The fetch time is stored only on success, so after a failure
                                    // forceFetch keeps its earlier timestamp.
                                    Long newFetchTime = new Date().getTime();
                                    Util.writeLongToUserSettingsPreferences(ETMarketApplication.getInstance().getApplicationContext(), "subscription_fetch_time", newFetchTime);
                                    AnalyticsUtil.persistSubscriptionAnalyticsData(mySubscriptionFeed);
                                    setCurrentETPrimeSubscriptionPlan(AnalyticsUtil.getCurrentPurchasedETPrimeSubscriptionPlan());
                                    // The order is: persist the feed, set the plan, then queue the
                                    // GA task A and the SeldeLix task B. A later queues the
                                    // watchlist task C, so they run A, B, C.
                                    trackGAUserLevelData();
                                    trackSeldeLixUserLevelData();
                                } catch (Exception e) {
                                    android.util.Log.d("subs_analytics", " trackSessionLevelData  :: fetchMySubscriptionDetails :: onDetail :: Exception :: " + e.getMessage());
                                }
                            }
                        });
                    }

                    @Override
                    public void onDetailFailed() {
                        // On failure the user-level data is still sent, without updating the
                        // stored time, feed or current plan.
                        executorService.execute(new Runnable() {
                            public void run() {
                                try {
                                    android.util.Log.d("subs_analytics", "trackSessionLevelData :: fetchMySubscriptionDetails :: onDetailFailed ");
                                    trackGAUserLevelData();
                                    trackSeldeLixUserLevelData();
                                } catch (Exception e) {
                                    android.util.Log.d("subs_analytics", "trackSessionLevelData :: fetchMySubscriptionDetails :: onDetailFailed :: Exception :: " + e.getMessage());
                                }
                            }
                        });
                    }
                });

            } else {
                // With no fetch, the plan is taken from what is already stored, then the same
                // user-level tasks are queued.
                executorService.execute(new Runnable() {
                    public void run() {
                        android.util.Log.d("subs_analytics", "trackSessionLevelData :: forceFetch :: false ");
                        try {
                            setCurrentETPrimeSubscriptionPlan(AnalyticsUtil.getCurrentPurchasedETPrimeSubscriptionPlan());
                            trackGAUserLevelData();
                            trackSeldeLixUserLevelData();
                        } catch (Exception e) {
                        }

                    }
                });
            }

        } catch (Exception e) {

        }
    }

    /**
     * Queues the SeldeLix session dimension for the number of stocks added to the watchlist.
     */
    public void trackStockAddedToWatchlistSessionData() {
        executorService.execute(new Runnable() {
            public void run() {
                try {
                    SeldeLixHelper.getInstance().setAndTrackNoOfStockAddedToWatchlistSessionLevelDimension();
                } catch (Exception e) {
                }

            }
        });
    }

    public void trackTrafficSourceSessionData(final String trafficSource) {
        executorService.execute(new Runnable() {
            public void run() {
            }
        });
    }
    /**
     * GA and SeldeLix receive the same category, action, label and dimensions. SeldeLix gets no
     * event properties.
     */
    public void trackEventsForGaAndSeldeLix(final String category, final String action, final String label, final Map<Integer, String> mGADimensions) {
        executorService.execute(new Runnable() {
            public void run() {
                try {

                    GoogleAnalyticsManager.getInstance().setGoogleAnalyticsEvent(category, action, label, mGADimensions);
                    SeldeLixHelper.getInstance().setAndTrackEventsWithGaDimensions(category, action, label, mGADimensions, null);
                } catch (Exception e) {
                }

            }
        });

    }

    /**
     * Only GA receives nonInteraction; SeldeLix gets the same event without it.
     */
    public void trackEventsForGaAndSeldeLix(final String category, final String action, final String label,final boolean nonInteraction, final Map<Integer, String> mGADimensions) {
        executorService.execute(new Runnable() {
            public void run() {
                try {

                    GoogleAnalyticsManager.getInstance().setGoogleAnalyticsEvent(category, action, label, nonInteraction,mGADimensions);
                    SeldeLixHelper.getInstance().setAndTrackEventsWithGaDimensions(category, action, label, mGADimensions, null);
                } catch (Exception e) {
                }

            }
        });

    }

    /**
     * Works like the four-argument form, but the event properties map is also passed to SeldeLix.
     */
    public void trackEventsForGaAndSeldeLix(final String category, final String action, final String label, final Map<Integer, String> mGADimensions, final Map<String, String> mGrxEventProperties) {
        executorService.execute(new Runnable() {
            public void run() {
                try {
                    GoogleAnalyticsManager.getInstance().setGoogleAnalyticsEvent(category, action, label, mGADimensions);
                    SeldeLixHelper.getInstance().setAndTrackEventsWithGaDimensions(category, action, label, mGADimensions, mGrxEventProperties);
                } catch (Exception e) {
                }

            }
        });
    }

    /**
     * nonInteraction goes to GA only, and the properties map goes to SeldeLix only.
     */
    public void trackEventsForGaAndSeldeLix(final String category, final String action, final String label,final boolean nonInteraction, final Map<Integer, String> mGADimensions, final Map<String, String> mGrxEventProperties) {
        executorService.execute(new Runnable() {
            public void run() {
                try {
                    GoogleAnalyticsManager.getInstance().setGoogleAnalyticsEvent(category, action, label, nonInteraction, mGADimensions);
                    SeldeLixHelper.getInstance().setAndTrackEventsWithGaDimensions(category, action, label, mGADimensions, mGrxEventProperties);
                } catch (Exception e) {
                }

            }
        });
    }
    /**
     * Delegates with forceRefresh false, so the refresh decision rests on login state and
     * forceFetch alone. The trace log line is written twice, once here and once in the callee.
     */
    public void trackSessionLevelData() {
        android.util.Log.d("subs_analytics", "trackSessionLevelData :: ");
        trackSessionLevelData(false);
    }
}
