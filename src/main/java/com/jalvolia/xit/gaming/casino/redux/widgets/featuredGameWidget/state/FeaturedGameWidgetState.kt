/*
 * Immutable widget state, which the reducer replaces through copy when data loads.
 */
package com.jalvolia.xit.gaming.casino.redux.widgets.featuredGameWidget.state

import com.jalvolia.xit.gaming.casino.model.JackpotDetails

data class FeaturedGameWidgetState(
    val gameGuid: String = "",
    val backgroundImage: String = "https://casino.example/static/games/sample/05a0cfbc-f9ac-4b68-81a0-2a9278bc948c/baseballsquare.png",
    val jackpot: JackpotDetails? = null,
    val casinoCreditsAmount: String = "",
    val widgetRank: Int = 0,
    val category: String = "",
)
