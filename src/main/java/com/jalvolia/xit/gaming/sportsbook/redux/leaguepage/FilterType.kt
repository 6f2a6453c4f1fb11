/*
 * Defines a fixed set of three filter kinds, with no behaviour attached.
 */
package com.jalvolia.xit.gaming.sportsbook.redux.leaguepage

enum class FilterType {
    Ranking,
    Conference,
    Region
}
