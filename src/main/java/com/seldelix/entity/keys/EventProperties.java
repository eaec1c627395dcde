/*
 * Pairs each default app event property with the string key that getKey returns. Constant names
 * and keys differ: for example, DEVICE_LOCALE maps to localeLang and EU_USER maps to isEUUser.
 */
package com.seldelix.entity.keys;

/** Default App Event Properties */
public enum EventProperties {
  NETWORK("network"),
  APP_VERSION("appVersion"),
  APP_VERSION_CODE("appVersionCode"),
  DEVICE_MODEL("deviceModel"),
  DEVICE_MAUFACTURER("deviceManufacturer"),
  OS_VERSION("osVersion"),
  OS_API_LEVEL("osAPILevel"),
  DEVICE_LOCALE("localeLang"),
  DEVICE_TIMEZONE("timezone"),
  LATITUDE("latitude"),
  LONGITUDE("longitude"),
  CITY("city"),
  COUNTRY("country"),
  REGION("region"),
  SOURCE("source"),
  ANDROID_ID("androidId"),
  ADVERTISEMENT_ID("advertisementId"),
  /**
   * These two keys use snake_case, unlike the camelCase keys around them.
   */
  OLD_VERSION_NAME("old_version"),
  NEW_VERSION_NAME("new_version"),
  EU_USER("isEUUser");

  private String key;

  EventProperties(String key) {
    this.key = key;
  }

  public String getKey() {
    return key;
  }
}
