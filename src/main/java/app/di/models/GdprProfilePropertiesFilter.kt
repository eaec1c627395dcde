/*
 * Removes a fixed set of personal profile keys from a map of non-null values, comparing keys
 * regardless of letter case.
 */
package app.di.models

import com.seldelix.entity.keys.ProfileProperties

class GdprProfilePropertiesFilter {

    private val personalKeys = arrayOf(
        ProfileProperties.FIRST_NAME.key,
        ProfileProperties.LAST_NAME.key,
        ProfileProperties.EMAIL_ID.key,
        ProfileProperties.MOBILE_NUMBER.key,
        ProfileProperties.ADDRESS.key
    )

    /**
     * Each key is checked against all five listed keys. Kept entries retain their original values.
     */
    fun filterProperties(properties: Map<String, Any>): Map<String, Any> {
        return properties.filterKeys { key ->
            personalKeys.none { key.equals(it, ignoreCase = true) }
        }
    }
}
