/*
 * Builds the EventDataCollector from the platform and SDK information gateways, AppInfo, the
 * advertising-id gateway and an RxJava Scheduler. get() resolves the five providers on each call
 * and forwards the instances to newEventTracker, which runs the constructor. create() only wraps
 * the providers. ConfigManagerFactory takes an EventDataCollector, so this factory sits upstream
 * of EventBuilder.
 */
package app.di;

import sdk.core.gateway.AdvertisingIdGateway;
import sdk.core.gateway.AppInfo;
import sdk.core.gateway.PlatformInformationGateway;
import sdk.core.gateway.SdkInfoGateway;
import dagger.internal.Factory;

public final class EventTrackerFactory implements Factory<EventDataCollector> {
  private final javax.inject.Provider<PlatformInformationGateway> clock;

  private final javax.inject.Provider<SdkInfoGateway> networkInfo;

  private final javax.inject.Provider<AppInfo> appInfo;

  private final javax.inject.Provider<AdvertisingIdGateway> analytics;

  /**
   * The Scheduler is passed straight to EventDataCollector, and whichever binding supplies it
   * decides what it runs on.
   */
  private final javax.inject.Provider<io.reactivex.Scheduler> scheduler;

  public EventTrackerFactory(
      javax.inject.Provider<PlatformInformationGateway> clock,
      javax.inject.Provider<SdkInfoGateway> networkInfo,
      javax.inject.Provider<AppInfo> appInfo,
      javax.inject.Provider<AdvertisingIdGateway> analytics,
      javax.inject.Provider<io.reactivex.Scheduler> scheduler) {
    this.clock = clock;
    this.networkInfo = networkInfo;
    this.appInfo = appInfo;
    this.analytics = analytics;
    this.scheduler = scheduler;
  }

  @Override
  public EventDataCollector get() {
    // Resolves the providers afresh and builds a new EventDataCollector on every call.
    return newEventTracker(
        clock.get(), networkInfo.get(), appInfo.get(), analytics.get(), scheduler.get());
  }

  public static EventTrackerFactory create(
      javax.inject.Provider<PlatformInformationGateway> clock,
      javax.inject.Provider<SdkInfoGateway> networkInfo,
      javax.inject.Provider<AppInfo> appInfo,
      javax.inject.Provider<AdvertisingIdGateway> analytics,
      javax.inject.Provider<io.reactivex.Scheduler> scheduler) {
    return new EventTrackerFactory(clock, networkInfo, appInfo, analytics, scheduler);
  }

  public static EventDataCollector newEventTracker(
      PlatformInformationGateway clock,
      SdkInfoGateway networkInfo,
      AppInfo appInfo,
      AdvertisingIdGateway analytics,
      io.reactivex.Scheduler scheduler) {
    return new EventDataCollector(clock, networkInfo, appInfo, analytics, scheduler);
  }
}
