/*
 * Lists two traffic scopes: mobile only, or all traffic.
 */
package in.slike.player.v3core.utils;

public enum TrafficSpeedMeasurer$TrafficType {
    MOBILE,
    ALL;
}
