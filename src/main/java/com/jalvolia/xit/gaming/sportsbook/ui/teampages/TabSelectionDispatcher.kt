/*
 * Turns a selected TabItem into a TeamPageAction.SelectTab and sends it through the supplied
 * dispatch function.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.teampages

import com.jalvolia.redux.Action
import com.jalvolia.xit.gaming.sportsbook.redux.teampage.TeamPageAction
import com.jalvolia.xit.gaming.sportsbook.redux.teampage.TeamPageTab
import com.jalvolia.xit.gaming.sportsbook.ui.common.TabItem

internal class TabSelectionDispatcher(
    private val dispatch: (Action) -> Unit
) : (TabItem) -> Unit {
    override fun invoke(it: TabItem) {
        // The tab id must match a TeamPageTab constant name exactly, or valueOf throws
        // IllegalArgumentException.
        dispatch(TeamPageAction.SelectTab(TeamPageTab.valueOf(it.id.orEmpty())))
    }
}
