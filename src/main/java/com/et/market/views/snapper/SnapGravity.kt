/*
 * Maps each gravity choice to an integer code: CENTER is 0, START is 1 and END is 2.
 */
package com.et.market.views.snapper

enum class SnapGravity constructor(value: Int) {
    CENTER(0),
    START(1),
    END(2);

    val value: Int

    init {
        this.value = value
    }

    companion object {

        fun valueOf(value: Int): SnapGravity {
            for (gravity in SnapGravity.values()) {
                if (gravity.value == value) return gravity
            }
            // The lookup scans every constant, so an unknown code such as 3 throws rather than
            // falling back to a default.
            throw IllegalArgumentException("no such enum object for the value: $value")
        }
    }
}
