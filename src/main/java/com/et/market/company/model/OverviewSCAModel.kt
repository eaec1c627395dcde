/*
 * Groups three nullable sections of a company response, filled from the "corporateAction",
 * "shareholding" and "aboutCompanyUs" keys.
 */
package com.et.market.company.model

import com.google.gson.annotations.SerializedName

data class OverviewSCAModel(
    @SerializedName("corporateAction")
    val overviewCorporateActionsModel: OverviewCorporateActionModel?,
    @SerializedName("shareholding")
    val overviewShareHoldingModel: OverviewShareHoldingModel?,
    @SerializedName("aboutCompanyUs")
    val overviewAboutUsModel: OverviewAboutUsModel?
)
