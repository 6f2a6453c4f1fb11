/*
 * Sort order choice; Descending is declared first, so its ordinal is 0.
 */
package com.jalvolia.xit.gaming.sportsbook.viewmodel.mybets.bet

enum class Direction {
    Descending,
    Ascending,
}
