/*
 * Builds one grid row per event in which each offer is a column and each distinct participant is a
 * line of cells. Participants come from every outcome, using the participant or else the label,
 * and are deduplicated in first-seen order. Each cell holds the first outcome in that offer
 * matching the participant by participant or label, or null. For example, two offers and three
 * participants give six cells in participant-major order with cols = 2. Each participant's side
 * label comes from its first non-null cell.
 */
package com.jalvolia.xit.gaming.sportsbook.viewmodel.markettemplates.builders

import com.jalvolia.xit.gaming.sportsbook.viewmodel.markettemplates.builders.MarketTemplateBuilder.Util.getSideLabelViewModel
import com.jalvolia.xit.gaming.sportsbook.viewmodel.event.EventOffersViewModel.Companion.shouldShowDividerForIndex
import com.jalvolia.xit.gaming.sportsbook.redux.common.action.UserActionParams
import com.jalvolia.xit.gaming.sportsbook.util.extension.toUiTextList
import com.jalvolia.xit.gaming.sportsbook.viewmodel.event.EventOffersViewModel
import com.jalvolia.xit.gaming.sportsbook.viewmodel.event.EventViewModel
import com.jalvolia.xit.gaming.sportsbook.viewmodel.event.OutcomeViewModel
import com.jalvolia.xit.gaming.sportsbook.viewmodel.markettemplates.MarketTemplateViewModel
import com.jalvolia.xit.gaming.sportsbook.viewmodel.markettemplates.OddsPackViewModel
import com.jalvolia.xit.gaming.sportsbook.viewmodel.markettemplates.SideLabelViewModel

object MarketTemplate18Builder : MarketTemplateBuilder {
    override fun build(
        eventOffersList: List<EventOffersViewModel>,
        onLeftSideLabelClicked: (UserActionParams.OnLeftSideLabelClickedParams) -> Unit,
        onEventClicked: (UserActionParams.OnEventClickedParams) -> Unit,
        showScoreboard: Boolean,
        showBottomDivider: Boolean
    ): List<MarketTemplateViewModel> {
        return eventOffersList.mapIndexed { index, eventOffersViewModel ->
            val offers = eventOffersViewModel.offers
            // An outcome with neither participant nor label yields "". No outcome matches "" here,
            // so that line gets only null cells and no side label.
            val participants = offers.flatMap { offer ->
                offer.outcomes.map { outcome -> outcome.participant ?: outcome.label.orEmpty() }
            }.toSet()

            val sideLabelViewModels = mutableMapOf<String, SideLabelViewModel>()
            // Participants are the outer loop and offers the inner one, so flattening gives rows
            // per participant and columns per offer, matching cols = offers.size.
            val outcomeViewModelList = participants.map { participant ->
                offers.map { offer ->
                    OutcomeViewModel(
                        outcome = offer.outcomes.find { outcome ->
                            outcome.participant == participant ||
                                outcome.label == participant
                        },
                        leftSideLabelNavFun = onLeftSideLabelClicked,
                        labelType = OutcomeViewModel.LabelType.OULineOrNone
                    ).also { outcomeViewModel ->
                        if (outcomeViewModel.outcome != null && participant !in sideLabelViewModels) {
                            sideLabelViewModels[participant] =
                                outcomeViewModel.getSideLabelViewModel()
                        }
                    }
                }
            }
            MarketTemplateViewModel(
                id = eventOffersViewModel.id,
                oddsPackViewModel = OddsPackViewModel(
                    outcomes = outcomeViewModelList.flatten(),
                    cols = offers.size,
                    isDividerVisible = eventOffersList.shouldShowDividerForIndex(index,
                        showBottomDivider
                    ),
                    keys = offers.map { offer -> offer.label.orEmpty() }.toUiTextList(),
                    leftSideLabels = sideLabelViewModels.values.toList()
                ),
                subcategoryName = eventOffersViewModel.subcategoryName,
                event = EventViewModel.fromModels(eventOffersViewModel.event, onEventClicked),
                showScoreboard = showScoreboard
            )
        }
    }
}
