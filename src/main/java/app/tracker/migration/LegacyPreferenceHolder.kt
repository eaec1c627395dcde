package app.tracker.migration

import gateway.PreferenceGateway

class LegacyPreferenceHolder(
    private val preferenceGateway: PreferenceGateway
)
