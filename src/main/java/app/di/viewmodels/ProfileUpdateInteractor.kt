/*
 * Merges an incoming user profile event with the profile stored for its project and saves the
 * result. handleProfileEvent loads the stored builder and diffs the new profile against it. It
 * then saves that builder combined with the diff map, and hands the same diff map to
 * ProfileEventBuilder to form the response. The diff is taken before saving, so it compares
 * against the previously stored state.
 */
package app.di.viewmodels

import app.platform.model.ResponseModel
import sdk.core.gateway.EventBuilderGateway
import sdk.core.gateway.ProfileStore
import seldelix.event.SeldeLixProjectEvent
import seldelix.event.UserProfile as SeldeLixUserProfile

class ProfileUpdateInteractor(
    private val trackerProfileStorageGateway: ProfileStore,
    private val profileDifferenceInteractor: ProfileDiffer,
    private val createProfileFromMapGateway: EventBuilderGateway,
    private val profileEventCreationInteractor: ProfileEventBuilder
) {

    private fun storeProfile(
        projectId: String,
        loadedProfile: SeldeLixUserProfile.Builder,
        profileStringHashMap: HashMap<String, Any?>
    ) {
        val profileObject = createProfileFromMapGateway.buildEvent(loadedProfile, profileStringHashMap)
        trackerProfileStorageGateway.saveProfile(projectId, profileObject)
    }

    private fun computeProfileDifference(
        newProfile: SeldeLixUserProfile,
        loadedProfile: SeldeLixUserProfile.Builder?
    ): HashMap<String, Any?> {
        // With no stored profile, the comparison runs against an empty built profile.
        val oldProfile = loadedProfile?.build() ?: SeldeLixUserProfile.builder().build()
        return profileDifferenceInteractor.diffProfile(newProfile, oldProfile)
    }

    fun handleProfileEvent(seldeLixProjectEvent: SeldeLixProjectEvent): ResponseModel<SeldeLixProjectEvent> {
        val projectID = seldeLixProjectEvent.projectId
        // The base event must be a UserProfile; any other type makes this cast throw.
        val newProfile = seldeLixProjectEvent.seldeLixBaseEvent as SeldeLixUserProfile
        val loadedProfile = trackerProfileStorageGateway.loadProfile(projectID).data
        val diffProfileMap = computeProfileDifference(newProfile, loadedProfile)
        storeProfile(projectID, loadedProfile ?: SeldeLixUserProfile.builder(), diffProfileMap)
        return profileEventCreationInteractor.buildProfileResponse(seldeLixProjectEvent, diffProfileMap)
    }

}
