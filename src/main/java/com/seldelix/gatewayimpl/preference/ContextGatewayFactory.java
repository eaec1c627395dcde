/*
 * Builds PreferenceGatewayImpl objects from a Context. get() pulls the Context from its provider
 * and calls newInstance, so every call yields a new gateway unless the caller wraps this factory
 * in a caching provider.
 */
package com.seldelix.gatewayimpl.preference;

import android.content.Context;

import dagger.internal.Factory;

import com.seldelix.gatewayimpl.preferences.PreferenceGatewayImpl;

import javax.inject.Provider;

public final class ContextGatewayFactory implements Factory<PreferenceGatewayImpl> {
  private final Provider<Context> contextProvider;

  public ContextGatewayFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static ContextGatewayFactory create(Provider<Context> contextProvider) {
    return new ContextGatewayFactory(contextProvider);
  }

  public static PreferenceGatewayImpl newInstance(Context context) {
    return new PreferenceGatewayImpl(context);
  }

  @Override
  public PreferenceGatewayImpl get() {
    return newInstance(contextProvider.get());
  }
}
