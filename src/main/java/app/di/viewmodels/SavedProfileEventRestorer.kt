/*
 * Rebuilds profile events from serialized saved events. ProfileGateway.groupEvents turns the byte
 * arrays into groups, and each non-empty group collapses into one PROFILE event. Within a group
 * the events are folded into a single key-to-value map, where a field set by a later event wins
 * over an earlier one. For standard fields, null, empty strings and -1 for age and PIN code are
 * skipped. createProfileEvent turns that map into a fresh UserProfile through EventBuilderGateway.
 * A new map is made for each group, so values never carry from one group to the next.
 */
package app.di.viewmodels

import com.seldelix.entity.keys.SeldeLixEventTypes
import com.seldelix.entity.keys.ProfileProperties
import com.seldelix.entity.keys.ProfileProperties.*
import sdk.core.gateway.EventBuilderGateway
import sdk.core.gateway.PreferenceGateway
import sdk.core.gateway.ProfileGateway
import seldelix.event.SeldeLixProjectEvent
import seldelix.event.UserProfile as SeldeLixUserProfile

class SavedProfileEventRestorer(
    private val profileToByteArrayGateway: ProfileGateway, private val createProfileFromMapGateway
    : EventBuilderGateway, private val preferenceGateway: PreferenceGateway
) {

    private fun createProfileEvent(
        projectId: String,
        eventDataMap: HashMap<String, Any>
    ): SeldeLixProjectEvent {
        val profileObject = SeldeLixUserProfile.builder()
        // Starts from an empty builder, so the resulting profile holds only the merged values; the
        // map is copied into a HashMap<String, Any?> to match the type buildEvent accepts.
        val baseEvent = createProfileFromMapGateway.buildEvent(profileObject, HashMap<String, Any?>(eventDataMap))
        // Every restored event is tagged with SeldeLixEventTypes.PROFILE.
        return SeldeLixProjectEvent.create(projectId, baseEvent, SeldeLixEventTypes.PROFILE)
    }


    /**
     * Appends at most one merged event to eventList per call; an empty group adds nothing.
     */
    private fun mergeProfileEvents(savedEvents: List<SeldeLixProjectEvent>, eventList: ArrayList<SeldeLixProjectEvent>) {
        if (savedEvents.isEmpty()) return
        var eventDataMap = HashMap<String, Any>()
        // The project ID comes from the group's first event only; the other events' IDs are not
        // checked.
        val projectId = savedEvents[0].projectId
        // walked from last to first; the first value found for a key is kept
        savedEvents.reversed().forEach {
            // Example: saved [A with firstName Ann, B with firstName Bo, C with no firstName] is
            // visited as C, B, A. C adds nothing, B sets Bo and A is skipped, so the latest
            // non-empty value Bo wins. Reassigning is harmless because the same map comes back.
            eventDataMap = collectProfileProperties(it.seldeLixBaseEvent as SeldeLixUserProfile, eventDataMap)
        }
        eventList.add(createProfileEvent(projectId, eventDataMap))
    }

    /**
     * Fills initialData in place and returns that same map, adding a field only when its key is
     * still absent, so earlier calls in a fold take precedence.
     */
    private fun collectProfileProperties(
        oldProfile: SeldeLixUserProfile,
        initialData: HashMap<String, Any>
    ): HashMap<String, Any> {
        var eventData = initialData

        // Entries of ProfileProperties without a branch here fall into the empty else and are
        // never copied.
        ProfileProperties.values().forEach {
            when (it) {
                FIRST_NAME -> {
                    // String fields count as unset when null or empty, so an empty string never
                    // blanks out a value from an older event.
                    if (!eventData.containsKey(FIRST_NAME.key) && !oldProfile.firstName.isNullOrEmpty()) {
                        eventData[FIRST_NAME.key] = oldProfile.firstName!!
                    }
                }
                LAST_NAME -> {
                    if (!eventData.containsKey(LAST_NAME.key) && !oldProfile.lastName.isNullOrEmpty()) {
                        eventData[LAST_NAME.key] = oldProfile.lastName!!
                    }
                }
                GENDER -> {
                    if (!eventData.containsKey(GENDER.key) && !oldProfile.gender.isNullOrEmpty()) {
                        eventData[GENDER.key] = oldProfile.gender!!
                    }
                }
                DATE_OF_BIRTH -> {
                    if (!eventData.containsKey(DATE_OF_BIRTH.key) && !oldProfile.dateOfBirth.isNullOrEmpty()) {
                        eventData[DATE_OF_BIRTH.key] = oldProfile.dateOfBirth!!
                    }
                }
                AGE -> {
                    // Age and PIN code treat both null and -1 as unset; a -1 in a newer event lets
                    // an older real age through.
                    if (!eventData.containsKey(AGE.key) && oldProfile.age != null && oldProfile.age != -1) {
                        eventData[AGE.key] = oldProfile.age!!
                    }
                }
                ADDRESS -> {
                    if (!eventData.containsKey(ADDRESS.key) && !oldProfile.address.isNullOrEmpty()) {
                        eventData[ADDRESS.key] = oldProfile.address!!
                    }
                }
                PIN_CODE -> {
                    if (!eventData.containsKey(PIN_CODE.key) && oldProfile.pinCode != null && oldProfile.pinCode != -1) {
                        eventData[PIN_CODE.key] = oldProfile.pinCode!!
                    }
                }
                GCM_ID -> {
                    if (!eventData.containsKey(GCM_ID.key) && !oldProfile.gcmId.isNullOrEmpty()) {
                        eventData[GCM_ID.key] = oldProfile.gcmId!!
                    }
                }
                FCM_ID -> {
                    if (!eventData.containsKey(FCM_ID.key) && !oldProfile.fcmId.isNullOrEmpty()) {
                        eventData[FCM_ID.key] = oldProfile.fcmId!!
                    }
                }
                UA_CHANNEL_ID -> {
                    if (!eventData.containsKey(UA_CHANNEL_ID.key) && !oldProfile.uaChannelId.isNullOrEmpty()) {
                        eventData[UA_CHANNEL_ID.key] = oldProfile.uaChannelId!!
                    }
                }
                DISABLE_PUSH -> {
                    // The three opt-out flags only need to be non-null, so an explicit false is
                    // kept and blocks an older true.
                    if (!eventData.containsKey(DISABLE_PUSH.key) && oldProfile.disablePush != null) {
                        eventData[DISABLE_PUSH.key] = oldProfile.disablePush!!
                    }
                }
                DISABLE_EMAIL -> {
                    if (!eventData.containsKey(DISABLE_EMAIL.key) && oldProfile.disableEmail != null) {
                        eventData[DISABLE_EMAIL.key] = oldProfile.disableEmail!!
                    }
                }
                DISABLE_SMS -> {
                    if (!eventData.containsKey(DISABLE_SMS.key) && oldProfile.disableSms != null) {
                        eventData[DISABLE_SMS.key] = oldProfile.disableSms!!
                    }
                }
                EMAIL_ID -> {
                    if (!eventData.containsKey(EMAIL_ID.key) && !oldProfile.emailId.isNullOrEmpty()) {
                        eventData[EMAIL_ID.key] = oldProfile.emailId!!
                    }
                }
                MOBILE_NUMBER -> {
                    if (!eventData.containsKey(MOBILE_NUMBER.key) && !oldProfile.mobileNumber.isNullOrEmpty()) {
                        eventData[MOBILE_NUMBER.key] = oldProfile.mobileNumber!!
                    }
                }
                ACQUISITION_SOURCE -> {
                    if (!eventData.containsKey(ACQUISITION_SOURCE.key) && !oldProfile.acquisitionSource.isNullOrEmpty()) {
                        eventData[ACQUISITION_SOURCE.key] = oldProfile.acquisitionSource!!
                    }
                }
                APP_STORE -> {
                    if (!eventData.containsKey(APP_STORE.key) && !oldProfile.appStore.isNullOrEmpty()) {
                        eventData[APP_STORE.key] = oldProfile.appStore!!
                    }
                }
                CARRIER -> {
                    if (!eventData.containsKey(CARRIER.key) && !oldProfile.carrier.isNullOrEmpty()) {
                        eventData[CARRIER.key] = oldProfile.carrier!!
                    }
                }
                UTM_SOURCE -> {
                    if (!eventData.containsKey(UTM_SOURCE.key) && !oldProfile.utmSource.isNullOrEmpty()) {
                        eventData[UTM_SOURCE.key] = oldProfile.utmSource!!
                    }
                }
                UTM_MEDIUM -> {
                    if (!eventData.containsKey(UTM_MEDIUM.key) && !oldProfile.utmMedium.isNullOrEmpty()) {
                        eventData[UTM_MEDIUM.key] = oldProfile.utmMedium!!
                    }
                }
                UTM_CAMPAIGN -> {
                    if (!eventData.containsKey(UTM_CAMPAIGN.key) && !oldProfile.utmCampaign.isNullOrEmpty()) {
                        eventData[UTM_CAMPAIGN.key] = oldProfile.utmCampaign!!
                    }
                }
                UTM_CONTENT -> {
                    if (!eventData.containsKey(UTM_CONTENT.key) && !oldProfile.utmContent.isNullOrEmpty()) {
                        eventData[UTM_CONTENT.key] = oldProfile.utmContent!!
                    }
                }
                else -> {
                }
            }
        }

        // Custom properties are added after the standard fields with no emptiness check. A custom
        // key equal to a standard key already filled is skipped, while an empty custom value still
        // claims its key.
        if (oldProfile.properties.isNotEmpty()) {
            oldProfile.properties.forEach { map ->
                if (!eventData.containsKey(map.key)) {
                    eventData[map.key] = map.value
                }
            }
        }
        return eventData
    }

    /**
     * Keeps group order: the n-th non-empty group yields the n-th event, so groups [[a,b],[],[c]]
     * give two events, for [a,b] then [c].
     */
    private fun mergeEventGroups(events: List<List<SeldeLixProjectEvent>>)
            : List<SeldeLixProjectEvent> {
        val eventList = ArrayList<SeldeLixProjectEvent>()
        events.forEach { events: List<SeldeLixProjectEvent> ->
            mergeProfileEvents(
                events, eventList
            )
        }
        return eventList
    }

    fun restoreEvents(savedEvents: ArrayList<ByteArray>): List<SeldeLixProjectEvent> =
        mergeEventGroups(profileToByteArrayGateway.groupEvents(savedEvents))
}
