/*
 * Lazy list item that renders the leagues view-more row through MarketListItem. It wraps a
 * remembered LeaguesViewMoreItemAction in a MarketListViewMoreItem using the "Leagues" template,
 * loading false and preemptive behaviour left enabled. The current more-bets flag is also passed
 * to MarketListItem.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.searchpage

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import com.jalvolia.redux.Action
import com.jalvolia.xit.gaming.sportsbook.redux.searchpage.state.SearchSecondaryTab
import com.jalvolia.xit.gaming.sportsbook.ui.markets.MarketListItem
import com.jalvolia.xit.gaming.sportsbook.viewmodel.markettemplates.MarketListViewMoreItem
import java.util.UUID

private class LeaguesViewMoreItemContent(
    private val dispatch: (Action) -> Unit,
    private val tab: SearchSecondaryTab,
    private val nextCursor: State<String?>,
    private val dirty: Int,
    private val isMoreBetsEnabled: State<Boolean>
) : @Composable LazyItemScope.() -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        // A fresh id is generated on every composition
        val id = UUID.randomUUID().toString()

        // Keyed on the State object rather than its value, so one action instance persists across
        // recompositions and reads the latest cursor at click time.
        val onClick =
            remember(dispatch, tab, nextCursor) { LeaguesViewMoreItemAction(dispatch, tab, nextCursor) }

        // The item object is rebuilt on each composition with a new stableId; reading
        // isMoreBetsEnabled.value here makes a change to the flag recompose this item.
        MarketListItem(
            item = MarketListViewMoreItem(
                stableId = id,
                loading = false,
                onClick = onClick,
                template = "Leagues",
                disablePreemptive = false
            ),
            isMoreBetsEnabled = isMoreBetsEnabled.value
        )
    }
}
