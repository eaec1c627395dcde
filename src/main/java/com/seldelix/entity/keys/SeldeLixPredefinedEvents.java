/*
 * Pairs each default app event with the snake_case name that getKey returns. LOG_IN and LOG_OUT
 * map to login and logout, with no underscores.
 */
package com.seldelix.entity.keys;

/** Default App Events */
public enum SeldeLixPredefinedEvents {
  READ("read"),
  PAGE_VIEW("page_view"),
  NOTIFICATION_DELIVERED("notification_delivered"),
  NOTIFICATION_OPENED("notification_opened"),
  ADD_TO_CART("add_to_cart"),
  PURCHASE("purchase"),
  LOG_IN("login"),
  LOG_OUT("logout"),
  SHARE("share"),
  COMMENT("comment"),
  INSTALL("install"),
  APP_UPDATED("app_updated");

  private String key;

  SeldeLixPredefinedEvents(String key) {
    this.key = key;
  }

  public String getKey() {
    return key;
  }
}
