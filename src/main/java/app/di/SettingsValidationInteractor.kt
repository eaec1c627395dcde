package app.di

import sdk.core.gateway.PreferenceGateway

/***
 * [SettingsValidationInteractor] Checks if auto collection event
 *  and user initiated event is enabled
 */
class SettingsValidationInteractor(
    private val preferenceGateway: PreferenceGateway
) {

    /**
     * Preferences store a disabled flag, so enabled is its negation.
     */
    fun isAutoCollectionEnabled(): Boolean {
        val autoCollectionDisabled = preferenceGateway.isAutoCollectionDisabled()
        return !autoCollectionDisabled
    }

    fun isUserInitiatedEnabled(): Boolean {
        return !preferenceGateway.isUserOptedOut()
    }
}
