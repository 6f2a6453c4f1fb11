/*
 * Click handler for the leagues view-more row that dispatches LeaguesSectionViewMore with the same
 * tab ids and cursor as the error-state action.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.searchpage

import androidx.compose.runtime.State
import com.jalvolia.redux.Action
import com.jalvolia.xit.gaming.sportsbook.redux.searchpage.SearchPageAction
import com.jalvolia.xit.gaming.sportsbook.redux.searchpage.state.SearchSecondaryTab

private class LeaguesViewMoreItemAction(
    private val dispatch: (Action) -> Unit,
    private val tab: SearchSecondaryTab,
    private val nextCursor: State<String?>
) : () -> Unit {

    override fun invoke() {
        // The primary id is taken directly from the tab and the secondary id from
        // getSecondaryTabId; the cursor is read on each call, and null turns into "null".
        dispatch(
            SearchPageAction.LeaguesSectionViewMore(
                primaryTabId = tab.primaryTabId,
                secondaryTabId = SearchSecondaryTab.getSecondaryTabId(tab),
                cursor = nextCursor.value.toString()
            )
        )
    }
}
