/*
 * Renders a scrolling list of same-game parlay rows, one per event, built from pre-packs and the
 * events they belong to. Pre-packs are grouped by event id and joined to events by that id. Each
 * pack becomes a parlay view model, and the search text then filters the packs. Events left with
 * parlays each get a keyed row, or one empty-state row replaces them all, and a divider with
 * bottom spacing always closes the list.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.quicksgp

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.jalvolia.xit.gaming.sportsbook.model.Event
import com.jalvolia.xit.gaming.sportsbook.model.SameGameParlay
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.sportsdata.PrePack
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.sportsdata.PrePackOriginPage
import com.jalvolia.xit.gaming.sportsbook.redux.common.action.UserActionParams
import com.jalvolia.xit.gaming.sportsbook.ui.common.SearchEmptyState
import com.jalvolia.xit.gaming.sportsbook.viewmodel.event.EventViewModel
import com.jalvolia.xit.gaming.sportsbook.viewmodel.sgp.SameGameParlayViewModel

@Composable
fun QuickSGPList(
    prePacks: List<PrePack>,
    events: List<Event>,
    onEventClicked: (UserActionParams.OnEventClickedParams) -> Unit,
    eventGroupId: String?,
    filterName: String,
    originPage: PrePackOriginPage,
    searchFilter: String
) {
    // groupBy keeps keys in the order each event id first appears in prePacks, and that order
    // later sets the row order; packs with a null event id share one group.
    val prePacksGroupedByEventId: Map<String, List<PrePack>> =
        prePacks.groupBy { PrePack.getEventId(it).orEmpty() }

    // If two events share an eventId, the later one in the list replaces the earlier.
    val eventsById: Map<String, Event> = events.associateBy(Event::eventId)
    // Built for every event, including events that have no pre-packs.
    val eventViewModels: Map<String, EventViewModel> =
        eventsById.mapValues { (_, event) -> EventViewModel.fromModels(event, onEventClicked) }

    LazyColumn(modifier = Modifier.fillMaxSize()) {
        // Packs whose event id has no matching event are dropped; e.g. packs A(e1), B(e2), C(e1)
        // with only event e1 give e1 to [A, C] and e2 to an empty list.
        val sgpsByEventId: Map<String, List<SameGameParlayViewModel>> =
            prePacksGroupedByEventId.mapValues { (eventId, packs) ->
                val viewModels: List<SameGameParlayViewModel> = packs.mapNotNull { prePack ->
                    eventsById[eventId]?.let { event ->
                        SameGameParlayViewModel(
                            SameGameParlay.fromPrePack(
                                prePack = prePack,
                                event = event,
                                eventGroupId = eventGroupId,
                                filterName = filterName,
                                originPage = originPage
                            )
                        )
                    }
                }
                // keep only the parlays matching the search; if none are left at all,
                // the "search-empty-state" item is shown instead
                viewModels.filter { it.doesEventMatchQuery(searchFilter) }
            }

        // Also true when prePacks is empty or no pack matches any event.
        if (sgpsByEventId.values.flatten().isEmpty()) {
            item(key = "search-empty-state") {
                SearchEmptyState(searchFilter)
            }
        } else {
            // Map keys are distinct, so each row key is unique; groups emptied by the join or the
            // search get no row.
            for ((eventId: String, sgps: List<SameGameParlayViewModel>) in sgpsByEventId) {
                if (sgps.isNotEmpty()) {
                    item(key = eventId) {
                        QuickSGPItem(
                            sgps = sgps,
                            onEventClicked = onEventClicked,
                            model = eventViewModels[eventId],
                            event = eventsById[eventId]
                        )
                    }
                }
            }
        }

        // Added after both branches, so it also follows the empty state.
        item {
            HorizontalDivider(modifier = Modifier.padding(PaddingValues(top = 8.dp)))
            Spacer(Modifier.height(64.dp))
        }
    }
}
