package com.seldelix.gatewayimpl;

import dagger.internal.Factory;
import javax.inject.Provider;
import sdk.analytics.gateway.Network;

/**
 * Couples a Network gateway with a scheduler, both read from their providers at the moment get()
 * is called.
 */
public final class NetworkSchedulerFactory implements Factory<NetworkScheduler> {
  private final Provider<Network> networkProvider;

  private final Provider<io.reactivex.Scheduler> schedulerProvider;

  public NetworkSchedulerFactory(
      Provider<Network> networkProvider, Provider<io.reactivex.Scheduler> schedulerProvider) {
    this.networkProvider = networkProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public NetworkScheduler get() {
    return newNetworkScheduler(
        networkProvider.get(),
        schedulerProvider.get());
  }

  public static NetworkSchedulerFactory create(
      Provider<Network> networkProvider, Provider<io.reactivex.Scheduler> schedulerProvider) {
    return new NetworkSchedulerFactory(networkProvider, schedulerProvider);
  }

  /** Proxies {@link NetworkScheduler#NetworkScheduler(Network, io.reactivex.Scheduler)}. */
  public static NetworkScheduler newNetworkScheduler(Network network, io.reactivex.Scheduler scheduler) {
    return new NetworkScheduler(network, scheduler);
  }
}
