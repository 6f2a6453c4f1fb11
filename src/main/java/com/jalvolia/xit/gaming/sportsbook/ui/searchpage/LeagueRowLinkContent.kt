/*
 * Renders one clickable league row in a lazy list. The title and the click handler are function
 * objects built from the same leagueItem, so both require it to be an EventGroupItem.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.searchpage

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.jalvolia.redux.Action

private class LeagueRowLinkContent(
    private val index: Int,
    private val leagueList: State<List<LeagueItem>>,
    private val leagueItem: LeagueItem,
    private val dispatch: (Action) -> Unit,
) : @Composable LazyItemScope.() -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope)
    {
        // New title and click objects are created on every composition; the first and last flags
        // compare the index with leagueList as read now.
        LeagueRowItem(
            isFirstItem = index == 0,
            isLastItem = index == leagueList.value.lastIndex,
            title = LeagueRowTitleContent(leagueItem),
            onClick = LeagueRowOpenLinkAction(dispatch, leagueItem)
        )
    }
}
