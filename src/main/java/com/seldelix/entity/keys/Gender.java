package com.seldelix.entity.keys;

/**
 * A profile's gender, stored and sent as its value text.
 */
public enum Gender {
  MALE("male"),
  FEMALE("female");

  private final String value;

  Gender(String value) {
    this.value = value;
  }

  /**
   * Gives the stored text, for example "male" for MALE, not name().
   */
  public String getValue() {
    return value;
  }
}
