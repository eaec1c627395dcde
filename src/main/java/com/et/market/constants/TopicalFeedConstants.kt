/*
 * Groups constants for a topical feed: integer view types, template name strings, and two string
 * keys. The ten template names line up by prefix with the ten view types, for example
 * TopicalBriefTemplate and TopicalBriefViewType (9).
 */
package com.et.market.constants

class TopicalFeedConstants {

    /**
     * Values run from 1 to 10 with no gaps or repeats, so a new kind needs a new unused number.
     */
    class TopicalViewType {
        companion object {
            const val TopicalHeaderViewType = 1
            const val TopicalTopItemViewType = 2
            const val TopicalTopStockViewType = 3
            const val TopicalTopNewsViewType = 4
            const val TopicalPodcastViewType = 5
            const val TopicalExpertViewViewType = 6
            const val TopicalCaughtUpViewType = 7
            const val TopicalSeparatorViewType = 8
            const val TopicalBriefViewType = 9
            const val TopicalSlideViewType = 10
        }
    }

    /**
     * Plain string names, one for each view type above and matched to it only by name.
     */
    class TopicalTemplate {
        companion object {
            const val TopicalHeaderItemTemplate = "TopicalHeaderItem"
            const val TopicalTopItemTemplate = "TopicalTopItem"
            const val TopicalTopStockTemplate = "TopicalTopStock"
            const val TopicalTopNewsTemplate = "TopicalTopNews"
            const val TopicalPodcastTemplate = "TopicalPodcast"
            const val TopicalExpertViewTemplate = "TopicalExpertView"
            const val TopicalCaughtUpTemplate = "TopicalCaughtUp"
            const val TopicalSeparatorTemplate = "TopicalSeparator"
            const val TopicalBriefTemplate = "TopicalBrief"
            const val TopicalSlideTemplate = "TopicalSlide"
        }
    }

    /**
     * Each key's value is the same text as its own name.
     */
    companion object {
        const val TOPICAL_FEED_TYPE = "TOPICAL_FEED_TYPE"
        const val TOPICAL_FEED_URL = "TOPICAL_FEED_URL"
    }
}
