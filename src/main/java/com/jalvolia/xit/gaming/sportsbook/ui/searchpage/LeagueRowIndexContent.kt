/*
 * Renders one league row in a lazy list with an empty title, passing no click handler to
 * LeagueRowItem.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.searchpage

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

private class LeagueRowIndexContent(
    private val index: Int,
    private val leagueList: State<List<LeagueItem>>,
) : @Composable LazyItemScope.() -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope)
    {
        // The first and last flags compare the index with the list's current lastIndex; an empty
        // list has lastIndex -1, so no row is marked last.
        LeagueRowItem(
            isFirstItem = index == 0,
            isLastItem = index == leagueList.value.lastIndex,
            title = {},
        )
    }
}
