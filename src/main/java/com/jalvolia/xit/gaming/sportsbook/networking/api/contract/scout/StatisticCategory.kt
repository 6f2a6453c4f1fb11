/*
 * Pairs a statistic category's integer id with an optional display name.
 */
package com.jalvolia.xit.gaming.sportsbook.networking.api.contract.scout

data class StatisticCategory(
    val statisticCategoryId: Int,
    val statisticCategoryName: String?,
)
