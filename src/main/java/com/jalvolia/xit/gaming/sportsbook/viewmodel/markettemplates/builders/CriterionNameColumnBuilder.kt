/*
 * Turns each event's offers into one market template laid out as a grid with one column per
 * criterion name collected from the offers. Only the first market's outcomes fill the grid. They
 * are grouped into rows by participant, falling back to label through orDefault, and each row
 * holds one cell per column, with a default outcome wherever nothing matches. The rows are
 * flattened into the odds pack, and each row's first outcome that is not null supplies that row's
 * left side label.
 */
package com.jalvolia.xit.gaming.sportsbook.viewmodel.markettemplates.builders

import com.jalvolia.xit.gaming.sportsbook.viewmodel.markettemplates.builders.MarketTemplateBuilder.Util.getSideLabelViewModel
import com.jalvolia.xit.gaming.sportsbook.viewmodel.markettemplates.builders.MarketTemplateBuilder.Util.getMarketKeysFromOutcomes
import com.jalvolia.xit.gaming.sportsbook.viewmodel.markettemplates.builders.MarketTemplateBuilder.Util.toOutcomeViewModel
import com.jalvolia.xit.gaming.sportsbook.viewmodel.event.EventOffersViewModel.Companion.shouldShowDividerForIndex
import com.jalvolia.xit.gaming.sportsbook.redux.common.action.UserActionParams
import com.jalvolia.xit.gaming.sportsbook.util.extension.groupByNotNull
import com.jalvolia.xit.gaming.sportsbook.util.extension.orDefault
import com.jalvolia.xit.gaming.sportsbook.util.extension.toUiTextList
import com.jalvolia.xit.gaming.sportsbook.viewmodel.event.EventOffersViewModel
import com.jalvolia.xit.gaming.sportsbook.viewmodel.event.EventViewModel
import com.jalvolia.xit.gaming.sportsbook.viewmodel.event.OutcomeViewModel
import com.jalvolia.xit.gaming.sportsbook.viewmodel.markettemplates.MarketTemplateViewModel
import com.jalvolia.xit.gaming.sportsbook.viewmodel.markettemplates.OddsPackViewModel

/** Market template where all categories share criterion name */
object CriterionNameColumnBuilder : MarketTemplateBuilder {
    override fun build(
        eventOffersList: List<EventOffersViewModel>,
        onLeftSideLabelClicked: (UserActionParams.OnLeftSideLabelClickedParams) -> Unit,
        onEventClicked: (UserActionParams.OnEventClickedParams) -> Unit,
        showScoreboard: Boolean,
        showBottomDivider: Boolean
    ): List<MarketTemplateViewModel> = eventOffersList.mapIndexed { index, entry ->
        val eventViewModel = EventViewModel.fromModels(entry.event, onEventClicked)
        // Only this first market supplies row cells, while the column keys below are gathered from
        // every offer.
        val market = entry.offers.firstOrNull()
        val criterionNameList = entry.offers.getMarketKeysFromOutcomes {
            it.criterionName
        }
        val rowList = market?.outcomes
            ?.groupByNotNull { it.participant.orDefault(it.label) }
            ?.values
            ?.map { outcomes ->
                criterionNameList.map {
                    // Each row gets exactly criterionNameList.size cells in column order, so the
                    // flattened list stays grid-aligned. For example, columns [Over, Under] and a
                    // row holding only Under give [default, Under].
                    outcomes.firstOrNull { outcome -> outcome.criterionName == it }
                        ?.let { outcome ->
                            outcome.toOutcomeViewModel(
                                onLeftSideLabelClicked,
                                OutcomeViewModel.LabelType.NoLabel
                            )
                        }.orDefault(OutcomeViewModel.OutcomeUtil.default())
                }
            }.orEmpty()
        // The column count passed here equals the row width built above, which the flattened cell
        // list relies on.
        MarketTemplateViewModel(
            id = entry.id,
            oddsPackViewModel = OddsPackViewModel(
                rowList.flatten(),
                criterionNameList.size,
                isDividerVisible = eventOffersList.shouldShowDividerForIndex(index,
                    showBottomDivider
                ),
                keys = criterionNameList.toUiTextList(),
                leftSideLabels = rowList.mapNotNull {
                    // A row with no cell whose outcome is not null adds no side label, so
                    // leftSideLabels can be shorter than the number of rows.
                    it.firstOrNull { vm -> vm.outcome != null }
                        ?.let { vm -> vm.getSideLabelViewModel() }
                }
            ),
            subcategoryName = entry.subcategoryName,
            event = eventViewModel,
            showScoreboard = showScoreboard
        )
    }
}
