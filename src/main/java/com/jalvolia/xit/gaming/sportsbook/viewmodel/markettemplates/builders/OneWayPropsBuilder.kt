/*
 * Builds one-column prop rows in which every offer of every event becomes its own row, with the
 * event header set only on the event's first row. Outcomes are labelled as parlays when any
 * outcome label holds the comma delimiter, and each outcome gets its own side label. The offer
 * header appears only when the constructor flag is set. The bottom divider is drawn only after an
 * event's last offer, and only when shouldShowDividerForIndex allows it for that event's position
 * in the list.
 */
package com.jalvolia.xit.gaming.sportsbook.viewmodel.markettemplates.builders

import com.jalvolia.xit.gaming.sportsbook.viewmodel.markettemplates.builders.MarketTemplateBuilder.Util.toOutcomeViewModels
import com.jalvolia.xit.gaming.sportsbook.viewmodel.markettemplates.builders.MarketTemplateBuilder.Util.getSideLabelViewModel
import com.jalvolia.xit.gaming.sportsbook.redux.common.action.UserActionParams.OnEventClickedParams
import com.jalvolia.xit.gaming.sportsbook.redux.common.action.UserActionParams.OnLeftSideLabelClickedParams
import com.jalvolia.xit.gaming.sportsbook.viewmodel.event.EventOffersViewModel
import com.jalvolia.xit.gaming.sportsbook.viewmodel.event.EventOffersViewModel.Companion.shouldShowDividerForIndex
import com.jalvolia.xit.gaming.sportsbook.viewmodel.event.EventViewModel
import com.jalvolia.xit.gaming.sportsbook.viewmodel.event.OutcomeViewModel
import com.jalvolia.xit.gaming.sportsbook.viewmodel.markettemplates.MarketTemplateViewModel
import com.jalvolia.xit.gaming.sportsbook.viewmodel.markettemplates.OddsPackViewModel

/**
 * An OneWayPropsBuilder turns a list of EventOffersViewModels to a list of MarketTemplateViewModels.
 */
class OneWayPropsBuilder(private val showOfferHeader: Boolean = false) : MarketTemplateBuilder {
    override fun build(
        eventOffersList: List<EventOffersViewModel>,
        onLeftSideLabelClicked: ((OnLeftSideLabelClickedParams) -> Unit),
        onEventClicked: ((OnEventClickedParams) -> Unit),
        showScoreboard: Boolean,
        showBottomDivider: Boolean
    ): List<MarketTemplateViewModel> {
        return eventOffersList.flatMapIndexed { eventOffersIndex, eventOffer ->
            val eventViewModel = EventViewModel.fromModels(eventOffer.event, onEventClicked)

            eventOffer.offers.mapIndexed { index, offer ->

                val hasParlay = offer.outcomes.any { outcome -> outcome.label?.contains(delimiter) == true }

                // A label such as "A, B" marks the whole offer as a parlay. A null label counts as
                // no match, so offers whose labels are all null or free of the delimiter get
                // NoLabel.
                val outcomeList = offer.toOutcomeViewModels(
                    onLeftSideLabelClicked = onLeftSideLabelClicked,
                    labelType = when (hasParlay) {
                        true -> OutcomeViewModel.LabelType.ParlayLabel
                        false -> OutcomeViewModel.LabelType.NoLabel
                    }
                )
                // Side labels are built from the outcome view models, one per outcome and in the
                // same order, so leftSideLabels lines up row by row with outcomes.
                val marketLabelViewModels = outcomeList.map { it.getSideLabelViewModel() }

                // For an event with three offers, only the row at index 2 can show the divider. An
                // event with a single offer checks the divider on its only row.
                MarketTemplateViewModel(
                    id = "${eventOffer.id}-$index",
                    oddsPackViewModel = OddsPackViewModel(
                        outcomes = outcomeList,
                        cols = 1,
                        isDividerVisible = index == eventOffer.offers.lastIndex &&
                                eventOffersList.shouldShowDividerForIndex(eventOffersIndex, showBottomDivider),
                        leftSideLabels = marketLabelViewModels,
                        label = if (showOfferHeader) offer.label else null
                    ),
                    subcategoryName = eventOffer.subcategoryName,
                    event = if (index == 0) eventViewModel else null,
                    showScoreboard = showScoreboard,
                )
            }
        }
    }

    companion object {
        private const val delimiter = ", "
    }
}
