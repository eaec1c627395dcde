package com.et.market.company.helper

/**
 * Each label carries a lowercase key string that is distinct from its constant name.
 */
enum class InsightsLabel(val key: String) {
    POSITIVE("positive"),
    NEGATIVE("negative"),
    GREEN("green"),
    RED("red"),
    NEUTRAL("neutral"),
    LOUDSPEAKER("loudspeaker"),
    BULB("bulb")
}
