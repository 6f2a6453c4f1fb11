/*
 * Click handler that dispatches an OpenLeagueLink action built from a league item's event group
 * info.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.searchpage

import com.jalvolia.redux.Action
import com.jalvolia.xit.gaming.sportsbook.redux.searchpage.SearchPageAction

private class LeagueRowOpenLinkAction(
    private val dispatch: (Action) -> Unit,
    private val leagueItem: LeagueItem,
) : () -> Unit
{
    override fun invoke()
    {
        // leagueItem must be an EventGroupItem or the cast throws ClassCastException; smart cast
        // then lets the next lines read eventGroupInfo, and null fields become empty strings.
        dispatch(
            SearchPageAction.OpenLeagueLink(
                leagueName = (leagueItem as LeagueItem.EventGroupItem).eventGroupInfo.eventGroupName.orEmpty(),
                sportId = leagueItem.eventGroupInfo.displayGroupId.orEmpty(),
                leagueId = leagueItem.eventGroupInfo.eventGroupId.orEmpty()
            )
        )
    }
}
