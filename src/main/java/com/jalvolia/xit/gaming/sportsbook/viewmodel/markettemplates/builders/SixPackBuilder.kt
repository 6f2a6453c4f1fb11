/*
 * Builds six-pack rows, one per event, each a three-column grid of spread, total and moneyline
 * outcomes for the two sides. build first derives the three column titles once for the whole list.
 * It then walks the events in order while a captured date variable remembers the previous event's
 * day, so titles are attached only where the day changes. getSixPack picks the main offer per
 * market type and fills missing cells with a default outcome. createSixPackViewModel wraps the
 * resulting six outcomes with the event header, date label and divider flag.
 */
package com.jalvolia.xit.gaming.sportsbook.viewmodel.markettemplates.builders

import com.jalvolia.xit.gaming.sportsbook.viewmodel.markettemplates.builders.MarketTemplateBuilder.Util.toOutcomeViewModelsFixedWidth
import com.jalvolia.xit.gaming.sportsbook.model.MarketType
import com.jalvolia.xit.gaming.sportsbook.model.Offer
import com.jalvolia.xit.gaming.sportsbook.redux.common.action.UserActionParams.OnEventClickedParams
import com.jalvolia.xit.gaming.sportsbook.redux.common.action.UserActionParams.OnLeftSideLabelClickedParams
import com.jalvolia.xit.gaming.sportsbook.util.UiText
import com.jalvolia.xit.gaming.sportsbook.util.extension.orDefault
import com.jalvolia.xit.gaming.sportsbook.util.extension.toUiTextList
import com.jalvolia.xit.gaming.sportsbook.viewmodel.event.EventOffersViewModel
import com.jalvolia.xit.gaming.sportsbook.viewmodel.event.EventOffersViewModel.Companion.getMainOfferForMarketType
import com.jalvolia.xit.gaming.sportsbook.viewmodel.event.EventOffersViewModel.Companion.shouldShowDividerForIndex
import com.jalvolia.xit.gaming.sportsbook.viewmodel.event.EventViewModel
import com.jalvolia.xit.gaming.sportsbook.viewmodel.event.OutcomeViewModel
import com.jalvolia.xit.gaming.sportsbook.viewmodel.event.OutcomeViewModel.OutcomeUtil
import com.jalvolia.xit.gaming.sportsbook.viewmodel.markettemplates.MarketTemplateViewModel
import com.jalvolia.xit.gaming.sportsbook.viewmodel.markettemplates.OddsPackViewModel

/**
 * A SixPackBuilder turns a list of EventOffersViewModels to a list of MarketTemplateViewModels
 */
object SixPackBuilder : MarketTemplateBuilder {

    override fun build(
        eventOffersList: List<EventOffersViewModel>,
        onLeftSideLabelClicked: ((OnLeftSideLabelClickedParams) -> Unit),
        onEventClicked: ((OnEventClickedParams) -> Unit),
        showScoreboard: Boolean,
        showBottomDivider: Boolean
    ): List<MarketTemplateViewModel> {
        // Titles are shared by every row, so they come from the first event that has a labelled
        // main offer of each type rather than from each row's own offers.
        val spreadOffersName: String = getSixPackColumnName(eventOffersList, MarketType.Spread)
        val totalOffersName: String = getSixPackColumnName(eventOffersList, MarketType.Total)
        val h2hName: String = getSixPackColumnName(eventOffersList, MarketType.Moneyline)
        var date: UiText.DateValue? = null

        // For example, events on days Mon, Mon, Tue get keys, null, keys. If the first event's
        // formattedDay is null, it matches the initial null date and gets no keys.
        return eventOffersList.mapIndexed { index, offerList ->
            val newDate = offerList.event.formattedDay
            // Column headers are only shown on the first event of each day
            val getNewOddPackKeys: () -> List<String>? = {
                if (date != newDate) {
                    listOf(
                        spreadOffersName,
                        totalOffersName,
                        h2hName,
                    )
                } else {
                    null
                }
            }

            // The keys lambda is called while the arguments are evaluated, before also stores
            // newDate, so each comparison sees the previous event's day. Storing the date first
            // would make every comparison equal and blank every header.
            createSixPackViewModel(
                eventOffersViewModel = offerList,
                dateLabel = newDate,
                oddsPackKeys = getNewOddPackKeys(),
                onEventClicked = onEventClicked,
                showScoreboard = showScoreboard,
                showBottomDivider = eventOffersList.shouldShowDividerForIndex(index, showBottomDivider)
            ).also {
                date = newDate
            }
        }.toList()
    }

    /**
     * Adds a Spread, Total, and Money Line outcome to construct the Six Pack.
     * Separates the outcomes into two halves by team
     */
    fun getSixPack(
        offers: List<Offer>,
        onLeftSideLabelClick: ((OnLeftSideLabelClickedParams) -> Unit)? = null,
        isHeadToHead: Boolean = false,
        labelsToAlign: List<String>? = null,
    ): List<List<OutcomeViewModel>> {
        // Spread and moneyline pass labelsToAlign as participants, while total does not.
        val spreadOffersPair = offers.getMainOfferForMarketType(MarketType.Spread)?.toOutcomeViewModelsFixedWidth(
            onLeftSideLabelClicked = onLeftSideLabelClick,
            isHeadToHead = isHeadToHead,
            participants = labelsToAlign
        )
        val totalOffersPair = offers.getMainOfferForMarketType(MarketType.Total)?.toOutcomeViewModelsFixedWidth(
            onLeftSideLabelClicked = onLeftSideLabelClick,
            isHeadToHead = isHeadToHead
        )
        val h2HOffersPair =
            offers.getMainOfferForMarketType(MarketType.Moneyline)?.toOutcomeViewModelsFixedWidth(
            onLeftSideLabelClicked = onLeftSideLabelClick,
            isHeadToHead = isHeadToHead,
            participants = labelsToAlign
        )

        // Row one holds index 0 of each offer and row two holds index 1, always three cells each.
        // A missing offer, or one with fewer than two outcomes, falls back to
        // OutcomeUtil.default() for that cell. Outcomes past index 1 are dropped.
        return listOf(
            listOf(
                spreadOffersPair?.getOrNull(0).orDefault(OutcomeUtil.default()),
                totalOffersPair?.getOrNull(0).orDefault(OutcomeUtil.default()),
                h2HOffersPair?.getOrNull(0).orDefault(OutcomeUtil.default())
            ),
            listOf(
                spreadOffersPair?.getOrNull(1).orDefault(OutcomeUtil.default()),
                totalOffersPair?.getOrNull(1).orDefault(OutcomeUtil.default()),
                h2HOffersPair?.getOrNull(1).orDefault(OutcomeUtil.default())
            )

        )
    }

    /**
     * Returns the label of the first event whose main offer of that type has a non-null label, or
     * an empty string when none does. The lookup runs a second time on the matched event to read
     * the label.
     */
    private fun getSixPackColumnName(
        eventOffersList: List<EventOffersViewModel>,
        marketType: MarketType
    ): String =
        (eventOffersList.firstOrNull {
            it.offers.getMainOfferForMarketType(marketType)?.label != null
        }?.let {
            it.offers.getMainOfferForMarketType(marketType)?.label
        } ?: "")

    private fun createSixPackViewModel(
        eventOffersViewModel: EventOffersViewModel,
        dateLabel: UiText.DateValue?,
        oddsPackKeys: List<String?>?,
        onEventClicked: ((OnEventClickedParams) -> Unit),
        showScoreboard: Boolean,
        showBottomDivider: Boolean
    ): MarketTemplateViewModel {
        val eventViewModel = EventViewModel.fromModels(eventOffersViewModel.event, onEventClicked)
        // getSixPack is called with offers only, so there is no side-label click handler,
        // isHeadToHead is false and there are no aligned labels. flatten yields spread, total and
        // moneyline for the first side, then the second, matching cols = 3. An event name without
        // "@" turns showVersus on.
        return MarketTemplateViewModel(
            id = eventOffersViewModel.id,
            oddsPackViewModel = OddsPackViewModel(
                outcomes = getSixPack(eventOffersViewModel.offers).flatten(),
                cols = 3,
                isDividerVisible = showBottomDivider,
                keys = oddsPackKeys?.toUiTextList(),
                showVersus = !eventViewModel.eventName.contains("@")
            ),
            subcategoryName = null,
            event = eventViewModel,
            true,
            dateLabel = dateLabel,
            showScoreboard = showScoreboard,
        )
    }
}
