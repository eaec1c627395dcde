/*
 * Creates a new GdprProfilePropertiesFilter with its no-argument constructor on each get(). One
 * shared factory object is exposed through getInstance().
 */
package app.di.models;

import dagger.internal.Factory;

public final class SettingsFactory implements Factory<GdprProfilePropertiesFilter> {
  @Override
  public GdprProfilePropertiesFilter get() {
    return newInstance();
  }

  public static SettingsFactory getInstance() {
    return SingletonHolder.INSTANCE;
  }

  public static GdprProfilePropertiesFilter newInstance() {
    return new GdprProfilePropertiesFilter();
  }

  /**
   * The holder defers creating the shared factory until getInstance() first loads this class, and
   * class initialization runs once.
   */
  private static final class SingletonHolder {
    private static final SettingsFactory INSTANCE = new SettingsFactory();
  }
}
