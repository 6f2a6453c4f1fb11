package com.jalvolia.xit.gaming.sportsbook.redux.teampage

import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.dugout.WebSocketSubscriptionParameters
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.scout.Player

/** Internal data class for TeamPage odds fetching logic. */
internal data class OddsTabCallsResult(
    val featuredEventId: String?,
    val oddsData: Map<TeamSubcategoryDomain, TeamSubcategoryData>,
    val playersData: List<Player>,
    val errorCount: Int,
    val subscriptionParameters: Map<Int, WebSocketSubscriptionParameters>,
)
