/*
 * Turns each event's offers into market view models, one per offer, event after event in list
 * order. The outcome view models and the column count follow the builder's mode; the other fields
 * depend only on the offer's place inside its event. A market's id joins the event's offers id
 * with the offer's index. Only an event's last market can show a bottom divider, and only when
 * shouldShowDividerForIndex allows it for that event's place in the whole list.
 */
package com.jalvolia.xit.gaming.sportsbook.viewmodel.markettemplates.builders

import com.jalvolia.xit.gaming.sportsbook.redux.common.action.UserActionParams
import com.jalvolia.xit.gaming.sportsbook.viewmodel.event.EventOffersViewModel
import com.jalvolia.xit.gaming.sportsbook.viewmodel.event.EventOffersViewModel.Companion.shouldShowDividerForIndex
import com.jalvolia.xit.gaming.sportsbook.viewmodel.event.EventViewModel
import com.jalvolia.xit.gaming.sportsbook.viewmodel.event.OutcomeViewModel
import com.jalvolia.xit.gaming.sportsbook.viewmodel.markettemplates.MarketTemplateViewModel
import com.jalvolia.xit.gaming.sportsbook.viewmodel.markettemplates.OddsPackViewModel
import com.jalvolia.xit.gaming.sportsbook.viewmodel.markettemplates.builders.MarketTemplateBuilder.Util.getSideLabelViewModel
import com.jalvolia.xit.gaming.sportsbook.viewmodel.markettemplates.builders.MarketTemplateBuilder.Util.toOutcomeViewModels
import com.jalvolia.xit.gaming.sportsbook.viewmodel.markettemplates.builders.MarketTemplateBuilder.Util.toOutcomeViewModelsFixedWidth

/**
 * Game props: each offer of an event is one market, titled with the offer's label, whose outcomes
 * fill [columns] columns. [isHeadToHead] pairs the outcomes by participant (away, then home);
 * [styleRightSide] puts each outcome's label on the left of its own row and leaves the odds on the
 * right.
 */
class GamePropsBuilder(
    private val columns: Int = 2,
    private val isHeadToHead: Boolean = false,
    private val styleRightSide: Boolean = false,
) : MarketTemplateBuilder {
    /**
     * flatMapIndexed keeps events in order. For example, events A with three offers and B with two
     * give five markets: A-0, A-1, A-2, B-0 and B-1. Only A-2 and B-1 can get a divider, and only
     * A-0 and B-0 carry the event view model. An event with no offers adds no markets.
     */
    override fun build(
        eventOffersList: List<EventOffersViewModel>,
        onLeftSideLabelClicked: (UserActionParams.OnLeftSideLabelClickedParams) -> Unit,
        onEventClicked: (UserActionParams.OnEventClickedParams) -> Unit,
        showScoreboard: Boolean,
        showBottomDivider: Boolean,
    ): List<MarketTemplateViewModel> = eventOffersList.flatMapIndexed { eventOffersIndex, eventOffers ->
        val eventViewModel = EventViewModel.fromModels(eventOffers.event, onEventClicked)
        // The event view model is built once per event, before the offers are mapped.
        eventOffers.offers.mapIndexed { index, offer ->
            val outcomes = when {
                // isHeadToHead is checked first. If styleRightSide is also set, the outcomes are
                // fixed width, but cols is still 1 and the side labels are still built from them.
                isHeadToHead -> offer.toOutcomeViewModelsFixedWidth(onLeftSideLabelClicked, isHeadToHead = true)
                // NoLabel leaves the odds without labels, because the labels move into
                // leftSideLabels and cols becomes 1.
                styleRightSide -> offer.toOutcomeViewModels(onLeftSideLabelClicked, OutcomeViewModel.LabelType.NoLabel)
                else -> offer.toOutcomeViewModels(onLeftSideLabelClicked)
            }
            // Only the event's first market carries the scoreboard and the subcategory's name.
            MarketTemplateViewModel(
                id = "${eventOffers.id}-$index",
                oddsPackViewModel = OddsPackViewModel(
                    outcomes = outcomes,
                    cols = if (styleRightSide) 1 else columns,
                    isDividerVisible = index == eventOffers.offers.lastIndex &&
                        eventOffersList.shouldShowDividerForIndex(eventOffersIndex, showBottomDivider),
                    label = offer.label,
                    leftSideLabels = if (styleRightSide) outcomes.map { it.getSideLabelViewModel() } else null,
                ),
                subcategoryName = eventOffers.subcategoryName.takeIf { index == 0 },
                event = eventViewModel.takeIf { index == 0 },
                showScoreboard = showScoreboard,
            )
        }
    }
}
