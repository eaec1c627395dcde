/*
 * Creates a new GdprEventPropertiesFilter with its no-argument constructor each time get() is
 * called. The factory itself is reached through one shared instance.
 */
package app.di.models;

import dagger.internal.Factory;

public final class UserIdentityFactory implements Factory<GdprEventPropertiesFilter> {
  @Override
  public GdprEventPropertiesFilter get() {
    return newInstance();
  }

  public static UserIdentityFactory getInstance() {
    return SingletonHolder.INSTANCE;
  }

  public static GdprEventPropertiesFilter newInstance() {
    return new GdprEventPropertiesFilter();
  }

  /**
   * The nested class is initialized only on the first getInstance() call, which creates INSTANCE
   * exactly once.
   */
  private static final class SingletonHolder {
    private static final UserIdentityFactory INSTANCE = new UserIdentityFactory();
  }
}
