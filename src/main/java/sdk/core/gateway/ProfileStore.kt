package sdk.core.gateway

import app.platform.model.ResponseModel
import seldelix.event.UserProfile

/** Keeps the last user profile of each project. */
interface ProfileStore {
    /**
     * Keyed by project code; saving again replaces that project's profile.
     */
    fun saveProfile(projectCode: String, userProfile: UserProfile): Boolean
    fun loadProfile(projectCode: String): ResponseModel<UserProfile.Builder>
}
