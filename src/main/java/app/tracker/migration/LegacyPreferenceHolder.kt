/*
 * Holds a private preference gateway passed in at construction.
 */
package app.tracker.migration

import sdk.core.gateway.PreferenceGateway

class LegacyPreferenceHolder(
    private val preferenceGateway: PreferenceGateway
)
