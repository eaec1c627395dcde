/*
 * Lists three kinds of divider; the code here gives them no data or behavior.
 */
package com.et.market.article.models

enum class PrimeHomeListingDivider {
    ITEM_DIVIDER,
    SECTION_DIVIDER,
    VIEW_ALL_SECTION_DIVIDER
}
