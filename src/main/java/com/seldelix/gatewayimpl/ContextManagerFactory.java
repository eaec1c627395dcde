package com.seldelix.gatewayimpl;

import android.content.Context;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Reads the Context on every call and returns a new EventQueue each time.
 */
public final class ContextManagerFactory implements Factory<EventQueue> {
  private final Provider<Context> contextProvider;

  public ContextManagerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public EventQueue get() {
    return newContextManager(contextProvider.get());
  }

  public static ContextManagerFactory create(Provider<Context> contextProvider) {
    return new ContextManagerFactory(contextProvider);
  }

  /** Proxies {@link EventQueue#EventQueue(Context)}. */
  public static EventQueue newContextManager(Context context) {
    return new EventQueue(context);
  }
}
