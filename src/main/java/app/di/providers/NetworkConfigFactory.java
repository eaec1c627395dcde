/*
 * Stateless factory that returns a new IntegerEventSubject on every get(), using the no-argument
 * constructor.
 */
package app.di.providers;

import dagger.internal.Factory;

public final class NetworkConfigFactory implements Factory<IntegerEventSubject> {
  @Override
  public IntegerEventSubject get() {
    return newInstance();
  }

  public static NetworkConfigFactory getInstance() {
    return SingletonHolder.INSTANCE;
  }

  public static IntegerEventSubject newInstance() {
    return new IntegerEventSubject();
  }

  /**
   * Holder idiom: the one factory instance is made lazily, the first time getInstance() runs.
   */
  private static final class SingletonHolder {
    private static final NetworkConfigFactory INSTANCE = new NetworkConfigFactory();
  }
}
