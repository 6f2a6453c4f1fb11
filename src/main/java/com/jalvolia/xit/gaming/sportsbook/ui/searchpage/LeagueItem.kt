/*
 * Models search-page league rows as either a wrapped EventGroupInfo or one shared Placeholder
 * object.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.searchpage

import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.betoffers.EventGroupInfo

internal interface LeagueItem {

    data class EventGroupItem(val eventGroupInfo: EventGroupInfo) : LeagueItem

    object Placeholder : LeagueItem
}
