/*
 * Groups two enums: connection speed categories and the source a response came from.
 */
package com.et.market.util;

public class Enums {

    public enum ConnectionType {
        WIFI, H_SPEED, L_SPEED
    }

    public enum ResponseType {
        NETWORK,
        CACHE,
        NOT_MODIFIED,
        CACHE_NOT_EXPIRED
    }
}
