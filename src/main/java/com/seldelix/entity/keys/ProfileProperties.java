/*
 * Pairs each default user profile property with the string key that getKey returns. Keys often
 * differ from constant names: for example, DATE_OF_BIRTH maps to dob and MOBILE_NUMBER maps to
 * phone.
 */
package com.seldelix.entity.keys;

/** Default User Properties */
public enum ProfileProperties {
  FIRST_NAME("firstName"),
  LAST_NAME("lastName"),
  GENDER("gender"),
  DATE_OF_BIRTH("dob"),
  AGE("age"),
  ADDRESS("address"),
  PIN_CODE("pinCode"),
  GCM_ID("gcmId"),
  FCM_ID("fcmId"),
  UA_CHANNEL_ID("channelId"),
  DISABLE_PUSH("dndPush"),
  DISABLE_EMAIL("dndEmail"),
  DISABLE_SMS("dndSms"),
  EMAIL_ID("email"),
  MOBILE_NUMBER("phone"),
  ACQUISITION_SOURCE("acquistionSource"),
  APP_STORE("appStore"),
  CARRIER("carrier"),
  /**
   * The UTM keys use snake_case, while the other keys here use camelCase.
   */
  UTM_SOURCE("utm_source"),
  UTM_MEDIUM("utm_medium"),
  UTM_CAMPAIGN("utm_campaign"),
  UTM_CONTENT("utm_content");

  private String key;

  ProfileProperties(String key) {
    this.key = key;
  }

  public String getKey() {
    return key;
  }
}
