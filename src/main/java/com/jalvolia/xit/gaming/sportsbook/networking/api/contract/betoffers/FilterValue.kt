/*
 * Pairs a non-null string with a non-null integer.
 */
package com.jalvolia.xit.gaming.sportsbook.networking.api.contract.betoffers

data class FilterValue(
    val Item1: String,
    val Item2: Int
)
