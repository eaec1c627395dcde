/*
 * Two states, started and stopped, with no keys or other data.
 */
package com.seldelix.entity.keys;

public enum TrackerState {
  STARTED,
  STOPPED
}
