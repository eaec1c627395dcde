/*
 * Dagger factory that builds a NetworkGateway from a SessionIdGateway and an RxJava Scheduler.
 * get() delegates to the static newNetworkScheduler, which calls the NetworkGateway constructor,
 * so each call gives a new gateway.
 */
package com.seldelix.gatewayimpl;

import dagger.internal.Factory;
import javax.inject.Provider;
import sdk.core.gateway.SessionIdGateway;

/**
 * Couples a SessionIdGateway gateway with a scheduler, both read from their providers at the moment get()
 * is called.
 */
public final class NetworkSchedulerFactory implements Factory<NetworkGateway> {
  /**
   * Supplies the SessionIdGateway that is passed first to the NetworkGateway constructor.
   */
  private final Provider<SessionIdGateway> networkProvider;

  private final Provider<io.reactivex.Scheduler> schedulerProvider;

  public NetworkSchedulerFactory(
      Provider<SessionIdGateway> networkProvider, Provider<io.reactivex.Scheduler> schedulerProvider) {
    this.networkProvider = networkProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public NetworkGateway get() {
    return newNetworkScheduler(
        networkProvider.get(),
        schedulerProvider.get());
  }

  /**
   * Only wraps the two providers; neither provider is called until get() runs.
   */
  public static NetworkSchedulerFactory create(
      Provider<SessionIdGateway> networkProvider, Provider<io.reactivex.Scheduler> schedulerProvider) {
    return new NetworkSchedulerFactory(networkProvider, schedulerProvider);
  }

  /** Proxies {@link NetworkGateway#NetworkGateway(SessionIdGateway, io.reactivex.Scheduler)}. */
  public static NetworkGateway newNetworkScheduler(SessionIdGateway network, io.reactivex.Scheduler scheduler) {
    return new NetworkGateway(network, scheduler);
  }
}
