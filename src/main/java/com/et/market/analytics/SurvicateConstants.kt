/*
 * Screen and event names handed to the Survicate SDK as plain strings. There are three
 * article-tier screen names, two company page event names, and paired Positive/Negative sectional
 * feedback events. Changing any value changes the name Survicate receives.
 */
package com.et.market.analytics

/**
 * Screen names, one per article tier, of the kind enterScreen forwards to Survicate.enterScreen.
 */
const val SCREEN_FREE_ARTICLE = "Free Article"
const val SCREEN_PRIME_ARTICLE = "Prime Article"
const val SCREEN_PREMIUM_ARTICLE = "Premium Article"

/**
 * Company page action names, suited to sendEvent, which forwards them to Survicate.invokeEvent.
 */
const val ADD_TO_WATCHLIST ="Company Page Add to Watchlist"
const val DETAILED_PEERS ="Company Page Detailed Peers"

/**
 * Feedback events come in Positive/Negative pairs per section. The Overview set and the plain set
 * from RECO_POSITIVE onward differ only by the word Overview, so keep both halves of a pair in
 * step when renaming.
 */
const val OVERVIEW_FORECAST_POSITIVE ="Sectional Feedback Overview Forecast Positive"
const val OVERVIEW_FORECAST_NEGATIVE ="Sectional Feedback Overview Forecast Negative"

const val OVERVIEW_RECO_POSITIVE ="Sectional Feedback Overview Reco Positive"
const val OVERVIEW_RECO_NEGATIVE ="Sectional Feedback Overview Reco Negative"

const val OVERVIEW_INSIGHTS_POSITIVE ="Sectional Feedback Overview Insights Positive"
const val OVERVIEW_INSIGHTS_NEGATIVE ="Sectional Feedback Overview Insights Negative"

const val OVERVIEW_FINANCIALS_POSITIVE ="Sectional Feedback Overview Financials Positive"
const val OVERVIEW_FINANCIALS_NEGATIVE ="Sectional Feedback Overview Financials Negative"

const val OVERVIEW_PEERS_POSITIVE ="Sectional Feedback Overview Peers Positive"
const val OVERVIEW_PEERS_NEGATIVE ="Sectional Feedback Overview Peers Negative"

const val RECO_POSITIVE ="Sectional Feedback Reco Positive"
const val RECO_NEGATIVE ="Sectional Feedback Reco Negative"

const val FORECAST_POSITIVE ="Sectional Feedback Forecast Positive"
const val FORECAST_NEGATIVE ="Sectional Feedback Forecast Negative"

const val FINANCIALS_POSITIVE ="Sectional Feedback Financials Positive"
const val FINANCIALS_NEGATIVE ="Sectional Feedback Financials Negative"

const val PEERS_POSITIVE ="Sectional Feedback Peers Positive"
const val PEERS_NEGATIVE ="Sectional Feedback Peers Negative"
