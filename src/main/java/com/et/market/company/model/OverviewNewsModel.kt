/*
 * Wraps the "newsanalysis" array as newsList, whose declared default is null.
 */
package com.et.market.company.model

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class OverviewNewsModel(@SerializedName("newsanalysis") val newsList: ArrayList<NewsModel>? = null)
