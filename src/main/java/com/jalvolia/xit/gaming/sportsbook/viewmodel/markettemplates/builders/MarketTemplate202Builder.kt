/*
 * Turns each event's offers into one market-template view model per offer, flattening all events
 * into one list in event-then-offer order. Each offer's outcomes are rearranged by the extension
 * below into a row-major grid with one column per participant. The distinct participant names
 * become the grid's keys.
 */
package com.jalvolia.xit.gaming.sportsbook.viewmodel.markettemplates.builders

import com.jalvolia.xit.gaming.sportsbook.viewmodel.event.EventOffersViewModel.Companion.shouldShowDividerForIndex
import com.jalvolia.xit.gaming.sportsbook.model.Offer
import com.jalvolia.xit.gaming.sportsbook.redux.common.action.UserActionParams
import com.jalvolia.xit.gaming.sportsbook.util.extension.toUiTextList
import com.jalvolia.xit.gaming.sportsbook.viewmodel.event.EventOffersViewModel
import com.jalvolia.xit.gaming.sportsbook.viewmodel.event.EventViewModel
import com.jalvolia.xit.gaming.sportsbook.viewmodel.event.OutcomeViewModel
import com.jalvolia.xit.gaming.sportsbook.viewmodel.markettemplates.MarketTemplateViewModel
import com.jalvolia.xit.gaming.sportsbook.viewmodel.markettemplates.OddsPackViewModel

data class MarketTemplate202Builder(
    private val showOfferHeader: Boolean = false,
) : MarketTemplateBuilder {
    override fun build(
        eventOffersList: List<EventOffersViewModel>,
        onLeftSideLabelClicked: (UserActionParams.OnLeftSideLabelClickedParams) -> Unit,
        onEventClicked: (UserActionParams.OnEventClickedParams) -> Unit,
        showScoreboard: Boolean,
        showBottomDivider: Boolean,
    ): List<MarketTemplateViewModel> {
        // The event index is kept for the divider check, and one EventViewModel is built per event
        // and shared by all of its offers.
        return eventOffersList.flatMapIndexed { eventOfferIndex, eventOffer ->
            val eventViewModel =
                EventViewModel.fromModels(
                    eventOffer.event,
                    onEventClicked,
                )

            eventOffer.offers.mapIndexed { offerIndex, offer ->
                val rowCount = offer.outcomes.map { it.participant ?: "" }.distinct()
                // Null counts as one distinct participant, so participants A, B and null give
                // three columns.
                val colCount = offer.outcomes.map { it.participant }.toSet().size

                MarketTemplateViewModel(
                    id = "${eventOffer.id}-$offerIndex",
                    oddsPackViewModel =
                        OddsPackViewModel(
                            outcomes = offer.reorganizeOutcomes(onLeftSideLabelClicked),
                            cols = colCount,
                            isDividerVisible =
                                offerIndex == eventOffer.offers.lastIndex &&
                                    eventOffersList.shouldShowDividerForIndex(eventOfferIndex,
                                        showBottomDivider,
                                    ),
                            keys = rowCount.toUiTextList(),
                            label = if (showOfferHeader) offer.label else null,
                        ),
                    subcategoryName = eventOffer.subcategoryName,
                    event = eventViewModel,
                    showScoreboard = showScoreboard,
                )
            }
        }
    }
}

// Lays the outcomes out row by row, with one column per participant; empty cells get a default outcome.
fun Offer.reorganizeOutcomes(
    onLeftSideLabelClicked: (UserActionParams.OnLeftSideLabelClickedParams) -> Unit,
): List<OutcomeViewModel> {
    val outcomes = this.outcomes
    // groupBy keeps first-appearance order, so the column order follows the order in which
    // participants first occur.
    val columns =
        outcomes
            .groupBy { it.participant }
            .values
            .toList()

    // Indexed as [row][column]: the row count is the largest group size and the column count is
    // the group count; no outcomes means zero rows and an empty result.
    val outcomesByColumn: MutableList<MutableList<OutcomeViewModel>> =
        MutableList(columns.maxOfOrNull { it.size } ?: 0) {
            MutableList(columns.size) { OutcomeViewModel.default() }
        }

    // Outcomes A1, B1, A2 give the columns [A1, A2] and [B1], so row 0 holds A1 and B1, and row 1
    // holds A2 and a default.
    columns.forEachIndexed { index, column ->
        column.forEachIndexed { rowIndex, outcome ->
            outcomesByColumn[rowIndex][index] = OutcomeViewModel(outcome, onLeftSideLabelClicked)
        }
    }
    // Flattening row by row turns that example into A1, B1, A2, default.
    return outcomesByColumn.flatten()
}
