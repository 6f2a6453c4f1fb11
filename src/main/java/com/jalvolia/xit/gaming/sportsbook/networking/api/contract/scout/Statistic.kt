/*
 * Holds one statistic entry; its value is kept as optional text, not a number.
 */
package com.jalvolia.xit.gaming.sportsbook.networking.api.contract.scout

data class Statistic(
    val statisticId: Int,
    val name: String?,
    val abbreviation: String?,
    val value: String?
)
