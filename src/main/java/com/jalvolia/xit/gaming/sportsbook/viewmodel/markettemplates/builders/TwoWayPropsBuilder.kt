/*
 * Builds one market template view model per event-offers entry by laying that entry's offers out
 * as a grid of outcome cells. For each entry, the column keys come from getMarketKeysFromOutcomes
 * over its offers, and each offer becomes a row with one cell per key. The rows are then flattened
 * into an OddsPackViewModel together with the side labels and a divider flag. Keys are computed
 * per entry, so separate entries can have different columns.
 */
package com.jalvolia.xit.gaming.sportsbook.viewmodel.markettemplates.builders

import com.jalvolia.xit.gaming.sportsbook.viewmodel.markettemplates.builders.MarketTemplateBuilder.Util.toOutcomeViewModel
import com.jalvolia.xit.gaming.sportsbook.viewmodel.markettemplates.builders.MarketTemplateBuilder.Util.getMarketKeysFromOutcomes
import com.jalvolia.xit.gaming.sportsbook.viewmodel.markettemplates.builders.MarketTemplateBuilder.Util.getSideLabelViewModel
import com.jalvolia.xit.gaming.sportsbook.viewmodel.event.EventOffersViewModel.Companion.shouldShowDividerForIndex
import com.jalvolia.xit.gaming.sportsbook.redux.common.action.UserActionParams
import com.jalvolia.xit.gaming.sportsbook.util.extension.toUiTextList
import com.jalvolia.xit.gaming.sportsbook.viewmodel.event.EventOffersViewModel
import com.jalvolia.xit.gaming.sportsbook.viewmodel.event.EventViewModel
import com.jalvolia.xit.gaming.sportsbook.viewmodel.event.OutcomeViewModel
import com.jalvolia.xit.gaming.sportsbook.viewmodel.markettemplates.MarketTemplateViewModel
import com.jalvolia.xit.gaming.sportsbook.viewmodel.markettemplates.OddsPackViewModel

object TwoWayPropsBuilder : MarketTemplateBuilder {
    override fun build(
        eventOffersList: List<EventOffersViewModel>,
        onLeftSideLabelClicked: (UserActionParams.OnLeftSideLabelClickedParams) -> Unit,
        onEventClicked: (UserActionParams.OnEventClickedParams) -> Unit,
        showScoreboard: Boolean,
        showBottomDivider: Boolean
    ): List<MarketTemplateViewModel> {
        return eventOffersList.mapIndexed { index, item ->
            val eventViewModel = EventViewModel.fromModels(item.event, onEventClicked)
            val headerTitles = item.offers.getMarketKeysFromOutcomes()
            // Every row has exactly headerTitles.size cells, because a key with no matching
            // outcome becomes OutcomeViewModel.default(); for example, 3 offers and 2 keys flatten
            // to 6 cells that are read back with cols = 2.
            val rows = item.offers.map { offer ->
                headerTitles.map { eachHeader ->
                    offer.outcomes
                        .firstOrNull {
                            // Only the first outcome whose label equals the key is used, so a
                            // repeated label within one offer yields a single cell.
                            it.label == eachHeader
                        }?.let { outcome ->
                            outcome.toOutcomeViewModel(
                                onLeftSideLabelClicked,
                                OutcomeViewModel.LabelType.OULineOrNone
                            )
                        } ?: OutcomeViewModel.default()
                }
            }
            // A row gives a side label only when one of its cells has an outcome with a
            // participant, so the list can hold fewer labels than there are rows.
            val leftSideLabels = rows.mapNotNull { eachRow ->
                eachRow.firstOrNull { outcome ->
                    outcome.outcome?.participant != null
                }?.let { outcome ->
                    outcome.getSideLabelViewModel()
                }
            }

            // Divider visibility depends on this entry's position in eventOffersList as well as
            // showBottomDivider.
            val onePackViewModel = OddsPackViewModel(
                outcomes = rows.flatten(),
                cols = headerTitles.size,
                isDividerVisible = eventOffersList.shouldShowDividerForIndex(index,
                    showBottomDivider
                ),
                keys = headerTitles.toUiTextList(),
                leftSideLabels = leftSideLabels
            )
            MarketTemplateViewModel(
                id = item.id,
                oddsPackViewModel = onePackViewModel,
                subcategoryName = item.subcategoryName,
                event = eventViewModel,
                showScoreboard = showScoreboard
            )
        }
    }
}
