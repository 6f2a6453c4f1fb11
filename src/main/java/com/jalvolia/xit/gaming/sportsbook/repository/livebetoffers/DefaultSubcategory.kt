package com.jalvolia.xit.gaming.sportsbook.repository.livebetoffers

/**
 * Default subcategory of a display group.
 *
 * @property displayGroupId The ID of the display group.
 * @property subcategoryId The ID of the subcategory.
 * @property eventGroupIds The IDs of the event groups.
 */
internal data class DefaultSubcategory(
    val displayGroupId: String,
    val subcategoryId: Int,
    val eventGroupIds: List<String>,
)
