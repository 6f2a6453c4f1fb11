/*
 * Describes navigation to a share-bet page, turning bet name, status, receipt ids and selection
 * ids into a deeplink; unlike the other navigation actions, it takes no UserActionParams.
 */
package com.jalvolia.xit.gaming.sportsbook.redux.common.action

import com.jalvolia.xit.gaming.core.redux.action.DeeplinkAction
import com.jalvolia.xit.gaming.sportsbook.routing.DeeplinkBuilder

/**
 * Action to navigate to share bet page
 */
data class NavigateToShareBet(
    val betName: String,
    val betStatus: String,
    val receiptIds: List<String>,
    val selectionIds: List<String>,
) : DeeplinkAction {
    override val link = DeeplinkBuilder.forShareBet(
        betName,
        betStatus,
        receiptIds,
        selectionIds
    )
}
