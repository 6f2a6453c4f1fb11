/*
 * Lazy list item that renders SearchViewMoreError with a LeaguesViewMoreAction as its view-more
 * callback, so it dispatches the same league paging request as the normal view-more row.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.searchpage

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import com.jalvolia.redux.Action
import com.jalvolia.xit.gaming.sportsbook.redux.searchpage.state.SearchSecondaryTab

private class LeaguesViewMoreErrorContent(
    private val dispatch: (Action) -> Unit,
    private val tab: SearchSecondaryTab,
    private val nextCursor: State<String?>,
    private val dirty: Int
) : @Composable LazyItemScope.() -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        // Keys are dispatch, tab and the State object itself, not its value, so the action
        // survives recompositions while still reading the latest cursor when invoked.
        val onViewMore =
            remember(dispatch, tab, nextCursor) { LeaguesViewMoreAction(dispatch, tab, nextCursor) }

        SearchViewMoreError(onViewMore = onViewMore)
    }
}
