/*
 * Home and away outcome sides, each with an identical string value.
 */
package com.jalvolia.xit.gaming.sportsbook.model.bettingsplits

enum class BetSplitOutcomeType(val value: String) {
    Home("Home"),
    Away("Away")
}
