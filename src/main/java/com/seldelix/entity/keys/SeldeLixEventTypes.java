/*
 * Three record kinds, each with the lowercase string key that getKey returns.
 */
package com.seldelix.entity.keys;

public enum SeldeLixEventTypes {
  EVENT("event"),
  PROFILE("profile"),
  DEDUPE("dedupe");

  private String key;

  SeldeLixEventTypes(String key) {
    this.key = key;
  }

  public String getKey() {
    return key;
  }
}
