/*
 * Gson maps the JSON keys "financial", "technical" and "peerperformance" onto three nullable
 * sub-models, so a section missing from the response stays null.
 */
package com.et.market.company.model

import com.google.gson.annotations.SerializedName

data class OverviewFTPModel(
    @SerializedName("financial") val overviewFinancialModel: OverviewFinancialModel?,
    @SerializedName("technical") val overviewTechnicalModel: OverviewTechnicalModel?,
    @SerializedName("peerperformance") val overviewPeersModel: OverviewPeersModel?
)
