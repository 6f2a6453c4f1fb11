/*
 * Builds one market template per event, turning each market in the event's offers into a row of at
 * most numCols visible outcomes and setting the rest aside as collapsed outcomes. A single pass
 * over the offers fills three lists in market order: visible outcomes, collapsed remainders and
 * side labels. The divider is visible only when the event has more than one market and the shared
 * index rule allows it.
 */
package com.jalvolia.xit.gaming.sportsbook.viewmodel.markettemplates.builders

import com.jalvolia.xit.gaming.sportsbook.viewmodel.markettemplates.builders.MarketTemplateBuilder.Util.toOutcomeViewModels
import com.jalvolia.xit.gaming.sportsbook.viewmodel.markettemplates.builders.MarketTemplateBuilder.Util.getSideLabelViewModel
import com.jalvolia.xit.gaming.sportsbook.viewmodel.event.EventOffersViewModel.Companion.shouldShowDividerForIndex
import com.jalvolia.xit.gaming.sportsbook.redux.common.action.UserActionParams
import com.jalvolia.xit.gaming.sportsbook.viewmodel.event.EventOffersViewModel
import com.jalvolia.xit.gaming.sportsbook.viewmodel.event.EventViewModel
import com.jalvolia.xit.gaming.sportsbook.viewmodel.event.OutcomeViewModel
import com.jalvolia.xit.gaming.sportsbook.viewmodel.markettemplates.MarketTemplateViewModel
import com.jalvolia.xit.gaming.sportsbook.viewmodel.markettemplates.OddsPackViewModel
import com.jalvolia.xit.gaming.sportsbook.viewmodel.markettemplates.SideLabelViewModel

/**
 * numCols is both the visible row width and the point where a market's outcomes are split into
 * shown and collapsed parts.
 */
class ExpandablePlayerPropBuilder(private val numCols: Int) : MarketTemplateBuilder {
    override fun build(
        eventOffersList: List<EventOffersViewModel>,
        onLeftSideLabelClicked: (UserActionParams.OnLeftSideLabelClickedParams) -> Unit,
        onEventClicked: (UserActionParams.OnEventClickedParams) -> Unit,
        showScoreboard: Boolean,
        showBottomDivider: Boolean
    ): List<MarketTemplateViewModel> = eventOffersList.mapIndexed { index, entry ->
        val eventViewModel = EventViewModel.fromModels(entry.event, onEventClicked)
        val outcomes = mutableListOf<OutcomeViewModel>()
        val remainingOutcomes = mutableListOf<List<OutcomeViewModel>>()
        val sideLabels = mutableListOf<SideLabelViewModel>()
        val displayExpandCheckUrl = entry.offers.map { market ->
            val outcomeViewModels = market.toOutcomeViewModels(onLeftSideLabelClicked
            )
            // take keeps fewer than numCols when a market has fewer outcomes, so the flattened
            // list can hold short rows.
            outcomes.addAll(outcomeViewModels.take(numCols))
            // A market with no outcome that is not null adds no label, so sideLabels can fall out
            // of step with the markets.
            outcomeViewModels.firstOrNull { it.outcome != null }
                ?.let {
                    sideLabels.add(
                        it.getSideLabelViewModel()
                    )
                }
            // Every market appends exactly one entry, which is empty when nothing overflows, so
            // collapsedOutcomes stays index-aligned with the markets. For example, numCols 3 and 5
            // outcomes keep indexes 3 and 4 collapsed. When numCols is 0, nothing is shown and
            // nothing is collapsed.
            if (numCols > 0 && outcomeViewModels.size > numCols) {
                remainingOutcomes.add(
                    outcomeViewModels.subList(numCols, outcomeViewModels.lastIndex + 1)
                )
            } else {
                remainingOutcomes.add(emptyList())
            }
        }
        MarketTemplateViewModel(
            id = entry.id,
            oddsPackViewModel = OddsPackViewModel(
                outcomes,
                numCols,
                isDividerVisible = entry.offers.size > 1 &&
                    eventOffersList.shouldShowDividerForIndex(index,
                        showBottomDivider
                    ),

                leftSideLabels = sideLabels,
                collapsedOutcomes = remainingOutcomes
            ),
            subcategoryName = entry.subcategoryName,
            event = eventViewModel,
            showScoreboard = showScoreboard
        )
    }
}
