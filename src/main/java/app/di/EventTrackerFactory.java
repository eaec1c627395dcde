package app.di;

import app.gateway.AdvertisingIdGateway;
import app.gateway.AppInfo;
import app.gateway.PlatformInformationGateway;
import app.gateway.SdkInfoGateway;
import dagger.internal.Factory;

/**
 * Dagger factory for EventDataCollector, including the scheduler it receives.
 */
public final class EventTrackerFactory implements Factory<EventDataCollector> {
  private final g.a.a_2<PlatformInformationGateway> clock;

  private final g.a.a_2<SdkInfoGateway> networkInfo;

  private final g.a.a_2<AppInfo> appInfo;

  private final g.a.a_2<AdvertisingIdGateway> analytics;

  private final g.a.a_2<io.reactivex.p> scheduler;

  public EventTrackerFactory(
      g.a.a_2<PlatformInformationGateway> clock,
      g.a.a_2<SdkInfoGateway> networkInfo,
      g.a.a_2<AppInfo> appInfo,
      g.a.a_2<AdvertisingIdGateway> analytics,
      g.a.a_2<io.reactivex.p> scheduler) {
    this.clock = clock;
    this.networkInfo = networkInfo;
    this.appInfo = appInfo;
    this.analytics = analytics;
    this.scheduler = scheduler;
  }

  @Override
  public EventDataCollector get() {
    // Each call resolves all five providers and returns a new EventDataCollector.
    return newEventTracker(
        clock.get(), networkInfo.get(), appInfo.get(), analytics.get(), scheduler.get());
  }

  public static EventTrackerFactory create(
      g.a.a_2<PlatformInformationGateway> clock,
      g.a.a_2<SdkInfoGateway> networkInfo,
      g.a.a_2<AppInfo> appInfo,
      g.a.a_2<AdvertisingIdGateway> analytics,
      g.a.a_2<io.reactivex.p> scheduler) {
    return new EventTrackerFactory(clock, networkInfo, appInfo, analytics, scheduler);
  }

  /**
   * Takes resolved values, so callers holding instances can bypass the providers.
   */
  public static EventDataCollector newEventTracker(
      PlatformInformationGateway clock,
      SdkInfoGateway networkInfo,
      AppInfo appInfo,
      AdvertisingIdGateway analytics,
      io.reactivex.p scheduler) {
    return new EventDataCollector(clock, networkInfo, appInfo, analytics, scheduler);
  }
}
