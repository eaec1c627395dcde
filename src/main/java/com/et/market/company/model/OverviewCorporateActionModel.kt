package com.et.market.company.model

import com.google.gson.s.c_2

/**
 * latestList is nullable; treat null as no corporate actions.
 */
data class OverviewCorporateActionModel(
    @c_2("latest") val latestList: ArrayList<Latest>?
)
