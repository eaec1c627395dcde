/*
 * Builds InstallationStatusGatewayImpl objects from a Context and a PreferenceGateway. get() reads
 * both providers on every call and passes them to newInstance, so each call returns a new gateway.
 * Keeping a single instance is up to whoever wraps this factory, such as a DoubleCheck provider.
 */
package com.seldelix.gatewayimpl.installation;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import sdk.core.gateway.PreferenceGateway;

public final class ConfigGatewayFactory implements Factory<InstallationStatusGatewayImpl> {
  private final Provider<Context> contextProvider;
  private final Provider<PreferenceGateway> jsonProvider;

  public ConfigGatewayFactory(Provider<Context> contextProvider, Provider<PreferenceGateway> jsonProvider) {
    this.contextProvider = contextProvider;
    this.jsonProvider = jsonProvider;
  }

  public static ConfigGatewayFactory create(Provider<Context> contextProvider,
      Provider<PreferenceGateway> jsonProvider) {
    return new ConfigGatewayFactory(contextProvider, jsonProvider);
  }

  public static InstallationStatusGatewayImpl newInstance(Context context, PreferenceGateway json) {
    return new InstallationStatusGatewayImpl(context, json);
  }

  @Override
  public InstallationStatusGatewayImpl get() {
    return newInstance(contextProvider.get(), jsonProvider.get());
  }
}
