/*
 * Fills a UserProfile builder from a loose map of property names to values and returns the built
 * profile. Each known ProfileProperties key goes to its typed setter through a strict type check
 * in the extension helpers. A value of the wrong type becomes null instead of being converted. Any
 * other key becomes a custom property through putValue, which picks string, boolean, int or list
 * storage from the value's runtime type.
 */
package com.seldelix.gatewayimpl

import com.seldelix.entity.keys.Gender
import com.seldelix.entity.keys.ProfileProperties
import seldelix.event.UserProfile
import sdk.core.gateway.EventBuilderGateway
import seldelix.sdk.core.DateFormatter

class ProfilePropertiesMapper : EventBuilderGateway {

    override fun buildEvent(seldeLixUserProfileBuilder: UserProfile.Builder, properties: HashMap<String, Any?>): UserProfile {

        // An empty map skips the loop and builds the profile from whatever the builder already
        // holds.
        if (properties.size > 0) {
            properties.forEach {

                when (it.key) {
                    // A non-String value, such as a number passed for a name, is set as null.
                    ProfileProperties.FIRST_NAME.key -> seldeLixUserProfileBuilder.setFirstName(it.value.toStringOrNull())
                    ProfileProperties.LAST_NAME.key -> seldeLixUserProfileBuilder.setLastName(it.value.toStringOrNull())
                    // Only exact matches of the Gender values map to a constant; any other text,
                    // including a different letter case, gives null.
                    ProfileProperties.GENDER.key -> seldeLixUserProfileBuilder.setGender(it.value
                        .toStringOrNull()
                        ?.toGender())
                    // The text is parsed with the yyyy-MM-dd pattern; what DateFormatter returns
                    // for null or for text in another form decides what is set.
                    ProfileProperties.DATE_OF_BIRTH.key -> seldeLixUserProfileBuilder.setDateOfBirth(DateFormatter
                        .parseDate(
                            it
                                .value
                                .toStringOrNull(), "yyyy-MM-dd"))
                    // toInteger truncates toward zero, so 42.9 becomes 42; the same helper feeds
                    // the pin code below.
                    ProfileProperties.AGE.key -> seldeLixUserProfileBuilder.setAge(it.value.toInteger())
                    ProfileProperties.ADDRESS.key -> seldeLixUserProfileBuilder.setAddress(it.value.toStringOrNull())
                    ProfileProperties.PIN_CODE.key -> seldeLixUserProfileBuilder.setPinCode(it.value.toInteger())
                    ProfileProperties.GCM_ID.key -> seldeLixUserProfileBuilder.setGcmId(it.value.toStringOrNull())
                    ProfileProperties.FCM_ID.key -> seldeLixUserProfileBuilder.setFcmId(it.value.toStringOrNull())
                    ProfileProperties.UA_CHANNEL_ID.key -> seldeLixUserProfileBuilder.setUaChannelId(it
                        .value
                        .toStringOrNull())
                    // Only an actual Boolean is kept; the string "true" gives null.
                    ProfileProperties.DISABLE_PUSH.key -> seldeLixUserProfileBuilder.setDisablePush(it.value.toBoolean())
                    ProfileProperties.DISABLE_EMAIL.key -> seldeLixUserProfileBuilder.setDisableEmail(it.value.toBoolean())
                    ProfileProperties.DISABLE_SMS.key -> seldeLixUserProfileBuilder.setDisableSms(it.value.toBoolean())
                    ProfileProperties.EMAIL_ID.key -> seldeLixUserProfileBuilder.setEmailId(it.value.toStringOrNull())
                    ProfileProperties.MOBILE_NUMBER.key -> seldeLixUserProfileBuilder.setMobileNumber(it
                        .value
                        .toStringOrNull())
                    ProfileProperties.ACQUISITION_SOURCE.key -> seldeLixUserProfileBuilder.setAcquisitionSource(it
                        .value
                        .toStringOrNull())
                    ProfileProperties.APP_STORE.key -> seldeLixUserProfileBuilder.setAppStore(it.value.toStringOrNull())
                    ProfileProperties.CARRIER.key -> seldeLixUserProfileBuilder.setCarrier(it.value.toStringOrNull())
                    ProfileProperties.UTM_SOURCE.key -> seldeLixUserProfileBuilder.setUtmSource(it.value.toStringOrNull())
                    ProfileProperties.UTM_MEDIUM.key -> seldeLixUserProfileBuilder.setUtmMedium(it.value.toStringOrNull())
                    ProfileProperties.UTM_CAMPAIGN.key -> seldeLixUserProfileBuilder.setUtmCampaign(it.value.toStringOrNull())
                    ProfileProperties.UTM_CONTENT.key -> seldeLixUserProfileBuilder.setUtmContent(it.value.toStringOrNull())
                    else -> putValue(seldeLixUserProfileBuilder, it.key, it.value)
                }
            }
        }
        return seldeLixUserProfileBuilder.build()
    }

    /**
     * A whole Double within the Int range is stored as an int property. A Long, any other
     * Double, null or any other type is stored as a null string property, with no conversion.
     */
    private fun putValue(builder: UserProfile.Builder, key: String, value: Any?) {
        // Example: 3.0 is stored as int 3. 3.5 becomes a null string property, and so does 1e10,
        // because toInt clamps it to Int.MAX_VALUE, which no longer equals 1e10.
        when (value) {
            is String -> builder.putStringProperty(key, value)
            is Boolean -> builder.putBooleanProperty(key, value)
            is Int -> builder.putIntProperty(key, value)
            is Double -> if (value == value.toInt().toDouble()) builder.putIntProperty(key, value.toInt()) else builder.putStringProperty(key, null)
            is List<*> -> putStringList(key, builder, value)
            else -> builder.putStringProperty(key, null)
        }
    }

    /**
     * Stores the list only when every element is a String. A single non-String or null element
     * turns the whole property into a null string. An empty list passes the check and is stored as
     * an empty list property.
     */
    private fun putStringList(key: String, builder: UserProfile.Builder, value: List<*>) {
        val listAsString = value.filterIsInstance(String::class.java)
        val res = if (listAsString.count() == value.size) listAsString else null
        res?.let {
            builder.putListProperty(key, res)
        } ?: run {
            builder.putStringProperty(key, null)
        }
    }

    /**
     * Compares exactly against each constant's value string and returns null when neither matches.
     */
    private fun String.toGender(): Gender? {
        if (this == Gender.MALE.value) {
            return Gender.MALE
        } else if (this == Gender.FEMALE.value) {
            return Gender.FEMALE
        }
        return null
    }

    /**
     * Float, String and all other types give null. Long and Double are narrowed with Kotlin's
     * toInt, so 3000000000L wraps to -1294967296 and 1e10 clamps to Int.MAX_VALUE.
     */
    private fun Any?.toInteger(): Int? {
        return when {
            this is Int -> this
            this is Long -> this.toInt()
            this is Double -> this.toInt()
            else -> null
        }
    }

    /**
     * Only a real Boolean passes; anything else, including null, gives null.
     */
    private fun Any?.toBoolean(): Boolean? {
        return if (this is Boolean) this else null
    }

    /**
     * Only a real String passes; numbers and other types are not converted to text.
     */
    private fun Any?.toStringOrNull(): String? {
        return if (this is String) this else null
    }
}
