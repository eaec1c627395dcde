package com.seldelix.gatewayimpl;

import dagger.internal.Factory;
import javax.inject.Provider;
import sdk.analytics.gateway.DataSource;

/**
 * Wraps the DataSource in a new DataSourceWrapper on every call, so each wrapper is a separate
 * instance around what the provider returns.
 */
public final class DataSourceFactory implements Factory<DataSourceWrapper> {
  private final Provider<DataSource> sourceProvider;

  public DataSourceFactory(Provider<DataSource> sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  @Override
  public DataSourceWrapper get() {
    return newDataSourceWrapper(sourceProvider.get());
  }

  public static DataSourceFactory create(Provider<DataSource> sourceProvider) {
    return new DataSourceFactory(sourceProvider);
  }

  /** Proxies {@link DataSourceWrapper#DataSourceWrapper(DataSource)}. */
  public static DataSourceWrapper newDataSourceWrapper(DataSource dataSource) {
    return new DataSourceWrapper(dataSource);
  }
}
