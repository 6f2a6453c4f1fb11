/*
 * Builds the move-the-line rows of a market list. Each of an event's offers becomes its own
 * two-column odds row, ordered by the key regexPadTo10Digits derives from the offer label. The
 * event header is attached only to the first row of each event, so it shows once above that
 * event's group.
 */
package com.jalvolia.xit.gaming.sportsbook.viewmodel.markettemplates.builders

import com.jalvolia.xit.gaming.sportsbook.viewmodel.markettemplates.builders.MarketTemplateBuilder.Util.toOutcomeViewModels
import com.jalvolia.xit.gaming.sportsbook.viewmodel.markettemplates.builders.MarketTemplateBuilder.Util.regexPadTo10Digits
import com.jalvolia.xit.gaming.sportsbook.redux.common.action.UserActionParams.OnEventClickedParams
import com.jalvolia.xit.gaming.sportsbook.redux.common.action.UserActionParams.OnLeftSideLabelClickedParams
import com.jalvolia.xit.gaming.sportsbook.viewmodel.event.EventOffersViewModel
import com.jalvolia.xit.gaming.sportsbook.viewmodel.event.EventViewModel
import com.jalvolia.xit.gaming.sportsbook.viewmodel.markettemplates.MarketTemplateViewModel
import com.jalvolia.xit.gaming.sportsbook.viewmodel.markettemplates.OddsPackViewModel

/**
 * A MoveTheLineBuilder turns a list of EventOffersViewModels to a list of MarketTemplateViewModels.
 */
object MoveTheLineBuilder : MarketTemplateBuilder {
    override fun build(
        eventOffersList: List<EventOffersViewModel>,
        onLeftSideLabelClicked: ((OnLeftSideLabelClickedParams) -> Unit),
        onEventClicked: ((OnEventClickedParams) -> Unit),
        showScoreboard: Boolean,
        showBottomDivider: Boolean
    ): List<MarketTemplateViewModel> {
        return eventOffersList.flatMap { eventOffer ->
            val eventViewModel = EventViewModel.fromModels(eventOffer.event, onEventClicked)

            // Row ids use the index after sorting, so an event with id 7 and three offers yields
            // ids 7-0, 7-1 and 7-2 in label-key order. An event with no offers adds no rows and no
            // header.
            eventOffer.offers.sortedBy { regexPadTo10Digits(it.label) }.mapIndexed { index, offer ->
                val outcomeViewModels = offer.toOutcomeViewModels(onLeftSideLabelClicked)
                // maxCollapsedRows uses integer division of the outcome count, so six outcomes
                // give three collapsed rows and five give two.
                MarketTemplateViewModel(
                    id = "${eventOffer.id}-${index}",
                    oddsPackViewModel = OddsPackViewModel(
                        outcomes = outcomeViewModels,
                        cols = 2,
                        isDividerVisible = false,
                        maxCollapsedRows = outcomeViewModels.size / 2,
                    ),
                    event = if (index == 0) eventViewModel else null,
                    isMoveTheLine = true
                )
            }
        }
    }
}
