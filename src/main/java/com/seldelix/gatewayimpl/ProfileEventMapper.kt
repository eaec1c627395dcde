/*
 * Converts between UserProfile objects and JSON byte payloads built from the Profile model.
 * serializeProfile tags a profile with its project id and writes it as JSON. groupEvents turns a
 * batch of these payloads back into PROFILE project events and groups them by project id. It
 * rebuilds each event's custom properties through the injected EventBuilderGateway.
 */
package com.seldelix.gatewayimpl

import seldelix.event.SeldeLixProjectEvent
import seldelix.event.UserProfile
import sdk.core.gateway.EventBuilderGateway
import sdk.core.gateway.ProfileGateway
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.seldelix.entity.keys.SeldeLixEventTypes
import com.seldelix.gatewayimpl.model.Profile

class ProfileEventMapper(private val createProfileFromMapGateway: EventBuilderGateway) : ProfileGateway {

    override fun serializeProfile(seldeLixUserProfile: UserProfile, projectID: String): ByteArray {
        val profile = Profile.createFrom(seldeLixUserProfile, projectID)
        val s = Gson().toJson(profile).toByteArray()
        return s
    }

    override fun groupEvents(list: ArrayList<ByteArray>): List<List<SeldeLixProjectEvent>> {
        val eventGroupMap = HashMap<String, ArrayList<SeldeLixProjectEvent>>()
        val gson = Gson()
        // Each payload is read as UTF-8 JSON. A payload that Gson parses to null is skipped, while
        // malformed JSON throws out of the method.
        list.forEach { payload ->
            val eventGroupString = payload.toString(Charsets.UTF_8)

            //parsing profile from event group string
            val profile: Profile? = gson.fromJson(eventGroupString, Profile::class.java)

            //create project event from profile and add it into map
            profile?.let {
                val seldeLixProjectEvent = createProjectEvent((it))
                addEventToMap(eventGroupMap, profile, seldeLixProjectEvent)
            }
        }

        // The groups come from a HashMap, so their order is unspecified, while the events inside
        // each group keep payload order.
        return eventGroupMap.values.toList()
    }

    private fun addEventToMap(eventGroupMap: HashMap<String, ArrayList<SeldeLixProjectEvent>>, profile: Profile, seldeLixProjectEvent: SeldeLixProjectEvent) {
        val projectId = profile.projectId
        val seldeLixProjectEvents = eventGroupMap[projectId]

        seldeLixProjectEvents?.let {
            it.add(seldeLixProjectEvent)
        } ?: run {
            val eventGroup = ArrayList<SeldeLixProjectEvent>()
            eventGroup.add(seldeLixProjectEvent)
            eventGroupMap[projectId] = eventGroup
        }
    }


    private fun createProjectEvent(profile: Profile): SeldeLixProjectEvent {
        val profileBuilder = UserProfile.builder()
        profileBuilder.setAutoCollectedEvent(profile.isAutoCollected)
        profileBuilder.setBackgroundEvent(profile.isBackGroundEvent)
        profileBuilder.setUserId(profile.userId)

        val type = ProfileMapTypeToken().type
        // Gson reads untyped JSON numbers as Double, so a stored 30 reaches buildEvent as 30.0.
        val customProperties = Gson().fromJson<Any>(profile.customPropertiesMap, type) as HashMap<String, Any?>
        val build = createProfileFromMapGateway.buildEvent(profileBuilder, customProperties)
        val seldeLixProjectEvent = SeldeLixProjectEvent
                .create(profile.projectId, build, SeldeLixEventTypes.PROFILE)
        return seldeLixProjectEvent
    }

    /**
     * Subclassing TypeToken keeps the generic map type at runtime, so Gson knows what to build.
     */
    class ProfileMapTypeToken : TypeToken<HashMap<String, Any>>() {}
}
