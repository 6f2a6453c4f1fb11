package com.jalvolia.xit.gaming.sportsbook.viewmodel.markettemplates

/**
 * One row of a market list: a market, a heading, a footer or a state. [id] keys the row in a lazy
 * list, so it must be unique within one list.
 */
interface MarketListItem {
    val id: String
}
