package com.seldelix.gatewayimpl;

import dagger.internal.Factory;
import javax.inject.Provider;
import sdk.core.gateway.EventBuilderGateway;

/**
 * Wraps the EventBuilderGateway in a new ProfileEventMapper on every call, so each wrapper is a separate
 * instance around what the provider returns.
 */
public final class DataSourceFactory implements Factory<ProfileEventMapper> {
  private final Provider<EventBuilderGateway> sourceProvider;

  public DataSourceFactory(Provider<EventBuilderGateway> sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  @Override
  public ProfileEventMapper get() {
    return newDataSourceWrapper(sourceProvider.get());
  }

  public static DataSourceFactory create(Provider<EventBuilderGateway> sourceProvider) {
    return new DataSourceFactory(sourceProvider);
  }

  /** Proxies {@link ProfileEventMapper#ProfileEventMapper(EventBuilderGateway)}. */
  public static ProfileEventMapper newDataSourceWrapper(EventBuilderGateway dataSource) {
    return new ProfileEventMapper(dataSource);
  }
}
