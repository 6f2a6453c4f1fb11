/*
 * Holds the betting split selections of one market.
 */
package com.jalvolia.xit.gaming.sportsbook.model.bettingsplits

data class BetSplitMarketModel(
    val selections: List<BetSplitSelectionModel>
)
