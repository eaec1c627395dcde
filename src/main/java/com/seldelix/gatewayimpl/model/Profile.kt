/*
 * A Gson-serialisable profile summary built from a user profile and a project code. It holds the
 * user id, two flags and the custom properties as JSON text.
 */
package com.seldelix.gatewayimpl.model

import seldelix.event.UserProfile
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

data class Profile(@SerializedName(value = "projectCode") val projectId: String) {

    @SerializedName(value = "userId")
    var userId: String? = null

    @SerializedName(value = "isAutoCollected")
    var isAutoCollected: Boolean = false

    @SerializedName(value = "isBackGroundEvent")
    var isBackGroundEvent: Boolean = false

    @SerializedName(value = "customPropertiesMap")
    var customPropertiesMap: String? = null

    companion object {
        fun createFrom(seldeLixUserProfile: UserProfile,
                       projectCode: String): Profile {
            val profile = Profile(projectCode)
            profile.apply {
                isAutoCollected = seldeLixUserProfile.isAutoCollectedEvent
                isBackGroundEvent = seldeLixUserProfile.isBackgroundEvent
                userId = seldeLixUserProfile.userId
                // A new Gson writes the properties map to a JSON string, so this field holds text
                // rather than a nested object; null properties become the text null.
                customPropertiesMap = Gson().toJson(seldeLixUserProfile.properties)

            }
            return profile
        }
    }
}
