/*
 * Holds the pricing, duration and new expiry and grace details that describe one plan upgrade
 * option.
 */
package com.et.market.subscription.model.feed

/**
 * Because newExpiryDate is typed Any, callers must check its runtime type before using it.
 */
data class UpgradedPlansDetail(
    val newExpiryDate: Any,
    val newGraceDate: String,
    val offeredSlashPrice: Double,
    val planActualPrice: Double,
    val planChangeType: String,
    val planCode: String,
    val planCurrency: String,
    val planDuration: Int,
    val planDurationUnit: String,
    val planId: Int,
    val planName: String,
    val saving: Double,
    val planShortName: String,
    val totalAmountPayable: Double,
    val extraBenefit: Boolean,
    val extraPeriodMonth: Double,
    val monthEffectivePrice: Double
)
