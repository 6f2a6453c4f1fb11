/*
 * One page of bets, with events in a string-keyed map, optional cash-out data and a nullable
 * nextToDate.
 */
package com.jalvolia.xit.gaming.sportsbook.networking.api.contract.shelbypush

import java.util.Date

data class BetsPage(
    val bets: List<Bet>,
    val events: Map<String, Event>,
    val cashOut: CashOutResponse?,
    val nextToDate: Date?
)
