/*
 * Works out which profile properties changed between an updated user profile and the previous one,
 * and returns a map from each changed key to its new value. diffProfile sends each property of the
 * updated profile to three key-matched handlers, which compare it with the old profile's typed
 * fields through putIfChanged. A second pass over the same property map then compares values with
 * the old profile's property map and drops every standard key, so each key appears once. With a
 * null old profile, every non-null standard value and every custom value counts as changed. Lists
 * are compared by membership, not by order.
 */
package app.di.viewmodels

import com.seldelix.entity.keys.ProfileProperties
import sdk.core.gateway.PreferenceGateway
import seldelix.event.UserProfile as SeldeLixUserProfile
import java.util.Locale

class ProfileDiffer(private val preferenceGateway: PreferenceGateway) {
    fun diffProfile(
        seldeLixUpdatedUserProfile: SeldeLixUserProfile,
        oldProfile: SeldeLixUserProfile?
    ): HashMap<String, Any?> {
        val diff: HashMap<String, Any?> = HashMap()
        // Keys that none of the three handlers lists produce nothing here and are left to the
        // custom pass below.
        seldeLixUpdatedUserProfile.properties.forEach {
            putPersonalChanges(it.key, diff, it.value, oldProfile)
            putAttributionChanges(it.key, diff, it.value, oldProfile)
            putDeviceChanges(it.key, diff, it.value, oldProfile)
        }
        // The custom pass has already removed every standard key, so putAll cannot overwrite a
        // value the handlers wrote.
        diff.putAll(diffCustomProperties(seldeLixUpdatedUserProfile, oldProfile))


        return diff
    }

    private fun diffCustomProperties(
        newProfile: SeldeLixUserProfile,
        oldProfile: SeldeLixUserProfile?
    ): HashMap<String, Any?> {
        val diff: HashMap<String, Any?> = HashMap()
        newProfile.properties.forEach {
            val currentProperty = it.key
            val newPropertyValue = it.value

            // A key missing from a non-null old profile's map is a new insertion and is recorded
            // even when its value is null. When the old map itself is null, the safe call gives
            // null rather than false, so the key goes to the comparison branch with a null old
            // value.
            if (oldProfile != null && oldProfile.properties?.containsKey(currentProperty) == false) {
                // new value inserted
                diff[currentProperty] = newPropertyValue
            } else {
                // This is null when there is no old profile, no old map, or the key maps to null;
                // a null new value then equals it and is not recorded.
                val oldPropertyValue = oldProfile?.properties?.get(currentProperty)

                // Non-list values use equals, so unlike the standard handlers a change only in
                // letter case counts: "Red" to "red" is recorded.
                when (newPropertyValue) {
                    is List<*> -> putIfListChanged(
                        currentProperty,
                        newPropertyValue,
                        oldPropertyValue,
                        diff
                    )
                    else -> if (newPropertyValue != oldPropertyValue) {
                        diff[currentProperty] = newPropertyValue
                    }
                }
            }
        }

        // remove the standard profile properties, which are diffed separately, so they are not inserted twice
        ProfileProperties.values().forEach {
            if (diff.containsKey(it.key)){
                diff.remove(it.key)
            }
        }
        return diff
    }

    private fun putPersonalChanges(
        key: String,
        diff: HashMap<String, Any?>,
        newValue: Any?,
        oldProfile: SeldeLixUserProfile?
    ) {
        // Each branch reads the matching typed field of the old profile instead of its property
        // map; keys not listed here have no effect.
        when (key) {
            ProfileProperties.FIRST_NAME.key -> putIfChanged(key, newValue, oldProfile?.firstName, diff)
            ProfileProperties.LAST_NAME.key -> putIfChanged(key, newValue, oldProfile?.lastName, diff)
            ProfileProperties.GENDER.key -> putIfChanged(key, newValue, oldProfile?.gender, diff)
            ProfileProperties.DATE_OF_BIRTH.key -> putIfChanged(
                key,
                newValue,
                oldProfile?.dateOfBirth,
                diff
            )
            ProfileProperties.AGE.key -> putIfChanged(key, newValue, oldProfile?.age, diff)
            ProfileProperties.ADDRESS.key -> putIfChanged(key, newValue, oldProfile?.address, diff)
            ProfileProperties.PIN_CODE.key -> putIfChanged(key, newValue, oldProfile?.pinCode, diff)
            ProfileProperties.EMAIL_ID.key -> putIfChanged(key, newValue, oldProfile?.emailId, diff)
            ProfileProperties.MOBILE_NUMBER.key -> putIfChanged(
                key,
                newValue,
                oldProfile?.mobileNumber,
                diff
            )
        }
    }

    private fun putAttributionChanges(
        key: String,
        diff: HashMap<String, Any?>,
        newValue: Any?,
        oldProfile: SeldeLixUserProfile?
    ) {
        when (key) {
            ProfileProperties.ACQUISITION_SOURCE.key -> putIfChanged(
                key,
                newValue,
                oldProfile?.acquisitionSource,
                diff
            )
            ProfileProperties.APP_STORE.key -> putIfChanged(key, newValue, oldProfile?.appStore, diff)
            ProfileProperties.UTM_SOURCE.key -> putIfChanged(key, newValue, oldProfile?.utmSource, diff)
            ProfileProperties.UTM_MEDIUM.key -> putIfChanged(key, newValue, oldProfile?.utmMedium, diff)
            ProfileProperties.UTM_CAMPAIGN.key -> putIfChanged(
                key,
                newValue,
                oldProfile?.utmCampaign,
                diff
            )
            ProfileProperties.UTM_CONTENT.key -> putIfChanged(
                key,
                newValue,
                oldProfile?.utmContent,
                diff
            )
        }
    }

    private fun putDeviceChanges(
        key: String,
        diff: HashMap<String, Any?>,
        newValue: Any?,
        oldProfile: SeldeLixUserProfile?
    ) {
        when (key) {
            ProfileProperties.DISABLE_SMS.key -> putIfChanged(
                key,
                newValue,
                oldProfile?.disableSms,
                diff
            )
            ProfileProperties.DISABLE_EMAIL.key -> putIfChanged(
                key,
                newValue,
                oldProfile?.disableEmail,
                diff
            )
            ProfileProperties.DISABLE_PUSH.key -> putIfChanged(
                key,
                newValue,
                oldProfile?.disablePush,
                diff
            )
            ProfileProperties.GCM_ID.key -> putIfChanged(key, newValue, oldProfile?.gcmId, diff)
            ProfileProperties.FCM_ID.key -> putIfChanged(key, newValue, oldProfile?.fcmId, diff)
            ProfileProperties.UA_CHANNEL_ID.key -> putIfChanged(
                key,
                newValue,
                oldProfile?.uaChannelId,
                diff
            )
            ProfileProperties.CARRIER.key -> putIfChanged(key, newValue, oldProfile?.carrier, diff)
        }
    }

    private fun putIfListChanged(
        key: String,
        newValue: List<*>,
        oldValue: Any?,
        diff: HashMap<String, Any?>
    ) {
        // The new list is recorded when there is no old value, when the old value is not a list,
        // when sizes differ, or when some old element is missing from the new list. For example,
        // old [a, b] and new [b, a] record nothing.
        if (oldValue != null) {
            if (oldValue is List<*>) {
                if (oldValue.size != newValue.size) {
                    diff[key] = newValue
                } else {
                    if (!oldValue.sameElements(newValue)) {
                        diff[key] = newValue
                    }
                }
            } else {
                diff[key] = newValue
            }
        } else {
            diff[key] = newValue
        }
    }

    private fun putIfChanged(
        key: String,
        newValue: Any?,
        oldValue: Any?,
        diff: HashMap<String, Any?>
    ) {
        // A change counts only when both values are String, Int or Boolean of the same type and
        // differ. Strings are lowercased with Locale.ROOT first, so "John" to "JOHN" records
        // nothing. A type mismatch, such as a new Int against an old String, also records nothing.
        if (oldValue != null) {
            when (newValue) {
                is String -> {
                    if (oldValue is String) {
                        if (newValue.lowercase(Locale.ROOT) != oldValue.lowercase(Locale.ROOT)) {
                            diff[key] = newValue
                        }
                    }
                }
                is Int -> {
                    if (oldValue is Int) {
                        if (newValue != oldValue) {
                            diff[key] = newValue
                        }
                    }
                }
                is Boolean -> {
                    if (oldValue is Boolean) {
                        if (newValue != oldValue) {
                            diff[key] = newValue
                        }
                    }
                }
                else -> {
                    // While an old value exists, any other new type, such as Long or Double, is
                    // ignored; only a null new value is recorded, which stores the key with a null
                    // value.
                    if (newValue == null) {
                        diff[key] = newValue
                    }
                }
            }
        } else {
            // With no old value, any non-null new value of any type counts as a change, while null
            // to null records nothing.
            if (newValue != null) {
                diff[key] = newValue
            }
        }
    }

    /**
     * Returns true when the sizes match and every element of the receiver is found with contains
     * somewhere in otherList; position is not checked.
     */
    private infix fun List<*>.sameElements(otherList: List<*>): Boolean {
        return if (size == otherList.size) {
            this.all { otherList.contains(it) }
        } else false
    }

}
