/*
 * Three install outcomes with no string keys: install, update and a not-applicable value.
 */
package com.seldelix.entity.keys;

public enum InstallationEventType {
  APP_INSTALL,
  APP_UPDATE,
  APP_STATUS_EVENT_NA
}
