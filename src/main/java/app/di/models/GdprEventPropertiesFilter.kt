/*
 * Removes a fixed set of event property keys from a map, matching keys regardless of letter case,
 * and leaves every other entry's value untouched.
 */
package app.di.models

import com.seldelix.entity.keys.EventProperties

class GdprEventPropertiesFilter {

    private val sensitiveKeys = arrayOf(
        EventProperties.ADVERTISEMENT_ID.key,
        EventProperties.ANDROID_ID.key,
        EventProperties.CITY.key,
        EventProperties.COUNTRY.key,
        EventProperties.DEVICE_LOCALE.key,
        EventProperties.DEVICE_TIMEZONE.key,
        EventProperties.LATITUDE.key,
        EventProperties.LONGITUDE.key,
        EventProperties.REGION.key,
        EventProperties.SOURCE.key
    )

    /**
     * Returns a new map. A key that differs from a listed key only in letter case is dropped too.
     * Null values on kept keys stay, and an empty input gives an empty map.
     */
    fun filterProperties(properties: Map<String, Any?>): Map<String, Any?> {
        return properties.filterKeys { key ->
            sensitiveKeys.none { key.equals(it, ignoreCase = true) }
        }
    }
}
