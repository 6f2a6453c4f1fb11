/*
 * Turns a progressive parlay response into player rows, one per offer, each with an over and an
 * under bet button, and keeps such a list current. getMarketListForLeagueProgressiveParley wraps
 * each event with its offers and drops those failing the filter. buildMarketList then pairs
 * outcomes into sorted rows. toOutcomeViewState sets each button's state from the selected ids.
 * One update overload only refreshes button states; the other merges a new response by id,
 * slotting new rows in with findIndex.
 */
package com.jalvolia.xit.gaming.sportsbook.viewmodel.progressiveparlay.marketlistitem

import com.jalvolia.xit.gaming.sportsbook.model.EventOffers
import com.jalvolia.xit.gaming.sportsbook.model.Outcome
import com.jalvolia.xit.gaming.sportsbook.model.SelectedOutcome
import com.jalvolia.xit.gaming.sportsbook.util.extension.orDefault
import com.jalvolia.xit.gaming.sportsbook.viewmodel.event.EventOffersViewModel
import com.jalvolia.xit.gaming.sportsbook.viewmodel.event.EventOffersViewModel.Companion.doesEventMatchQuery
import com.jalvolia.xit.gaming.sportsbook.viewmodel.event.OutcomeViewModel
import com.jalvolia.xit.gaming.sportsbook.viewmodel.leaguepage.progressiveparlay.ProgressiveParlayResponse
import com.jalvolia.xit.gaming.sportsbook.viewmodel.markettemplates.builders.MarketTemplateBuilder

fun ProgressiveParlayResponse.toMarketList(
    subcategoryId: Int,
    selectedOutcomeIds: Set<String>,
    filter: String = "",
): List<MarketListItemState> {
    return getMarketListForLeagueProgressiveParley(
        filter = filter,
        subcategoryId = subcategoryId,
        eventOffers = mappedEventOffers,
        selectedOutcomeIds = selectedOutcomeIds,
    )
}

private fun getMarketListForLeagueProgressiveParley(
    filter: String,
    subcategoryId: Int,
    eventOffers: Map<String, EventOffers>,
    selectedOutcomeIds: Set<String>,
): List<MarketListItemState> {
    // Entries with a null event are dropped before filtering, so they produce no rows.
    return eventOffers.entries
        .mapNotNull { (_, eventOffer) ->
            eventOffer.event?.let { event ->
                EventOffersViewModel(
                    event = event,
                    offers = eventOffer.offers.values.toList(),
                    maintainSelections = eventOffer.maintainSelections,
                    subcategoryId = subcategoryId,
                )
            }
        }
        .filter { it.doesEventMatchQuery(filter) }
        .toList()
        .buildMarketList(selectedOutcomeIds)
        .orDefault(emptyList())
}

private fun List<EventOffersViewModel>.buildMarketList(
    selectedOutcomeIds: Set<String>,
): List<MarketListItemState> {
    // Each event yields one row per offer. The stable sorts give a combined order: displayOrder
    // first, then line high to low, then name. Lines that don't parse as numbers sort after
    // numeric ones.
    return flatMap { eventOffersViewModel ->
        val marketKeys: List<String> = with(MarketTemplateBuilder.Util) {
            eventOffersViewModel.offers.getMarketKeysFromOutcomes()
        }
        // One list per offer with a slot per market key. A slot is null where the offer has no
        // outcome with that label, so every list has marketKeys.size slots.
        val outcomes: List<List<Outcome?>> =
            eventOffersViewModel.offers.map { offer ->
                marketKeys.map { marketKey ->
                    offer.outcomes.firstOrNull { it.label == marketKey }
                }
            }
        outcomes.map { outcomeList ->
            val outcome1: Outcome?
            val outcome2: Outcome?
            if (outcomeList.size == 2) {
                outcome1 = outcomeList.firstOrNull()
                outcome2 = outcomeList.lastOrNull()
            } else {
                val firstOutcome = outcomeList.firstOrNull()
                val label = firstOutcome?.label?.lowercase()
                if (label == "over") {
                    outcome1 = firstOutcome
                    outcome2 = null
                } else {
                    outcome2 = if (label == "under") firstOutcome else null
                    outcome1 = null
                }
            }
            // displayOrder is the event's index in the filtered list, so all rows of one event
            // share it. Name, image, line and id take the over outcome's value, falling back to
            // the under one.
            MarketListItemState(
                displayOrder = indexOf(eventOffersViewModel),
                playerInfo = PlayerInfoState(
                    name = outcome1?.participant ?: outcome2?.participant.orEmpty(),
                    imageUrl = outcome1?.imageUrl ?: outcome2?.imageUrl
                ),
                lineOdds = outcome1?.line?.toString() ?: outcome2?.line?.toString().orEmpty(),
                homeTeam = TeamInfoState(
                    initials = eventOffersViewModel.event.participant1ShortName.orEmpty()
                ),
                awayTeam = TeamInfoState(
                    initials = eventOffersViewModel.event.participant2ShortName.orEmpty()
                ),
                overBetButtonState = OutcomeState(
                    outcomeId = outcome1?.id,
                    viewState = outcome1.toOutcomeViewState(selectedOutcomeIds),
                    selectedOutcome = outcome1.toSelectedOutcome(),
                ),
                underBetButtonState = OutcomeState(
                    outcomeId = outcome2?.id,
                    viewState = outcome2.toOutcomeViewState(selectedOutcomeIds),
                    selectedOutcome = outcome2.toSelectedOutcome(),
                ),
                id = outcome1?.providerOfferId ?: outcome2?.providerOfferId.orEmpty(),
            )
        }
    }.sortedBy { it.playerInfo.name }
        .sortedByDescending { it.lineOdds.toDoubleOrNull() }
        .sortedBy { it.displayOrder }
}

/**
 * Checked in order: no outcome is Locked, and a suspended one is Disabled even if also locked. An
 * unlocked one with odds is Locked without the eligibility tag, else Selected if its id is in the
 * set, else Default. Anything else is Locked.
 */
fun Outcome?.toOutcomeViewState(selectedOutcomeIds: Set<String> = emptySet()): OutcomeViewState {
    return when {
        this == null -> OutcomeViewState.Locked
        this.isSuspended == true -> OutcomeViewState.Disabled
        !this.isLocked && this.trueOdds != null -> if (!this.isProgressiveParlayEligible()) {
            OutcomeViewState.Locked
        } else if (selectedOutcomeIds.contains(this.id))
            OutcomeViewState.Selected
        else
            OutcomeViewState.Default

        else -> OutcomeViewState.Locked
    }
}

/**
 * Null when the outcome or its metadata is missing, so the button then carries no bet payload.
 */
private fun Outcome?.toSelectedOutcome(): SelectedOutcome? {
    if (this == null) return null
    return this.selectedOutcomeMetadata?.let {
        SelectedOutcome(
            selectedOutcomeMetadata = it,
            displayLabel = with(OutcomeViewModel.OutcomeUtil) {
                this@toSelectedOutcome.getButtonLabel(OutcomeViewModel.LabelType.OverUnderLabelLine)
            }
        )
    }
}

private fun Outcome.isProgressiveParlayEligible(): Boolean {
    return tags?.contains("ProgressiveParlayEligible") == true
}

/**
 * Only button view states change; lines, names and order stay, which suits a selection change
 * without new data.
 */
fun List<MarketListItemState>.update(selectedOutcomeIds: Set<String>): List<MarketListItemState> {
    return map { state ->
        state.copy(
            overBetButtonState = state.overBetButtonState.update(selectedOutcomeIds),
            underBetButtonState = state.underBetButtonState.update(selectedOutcomeIds)
        )
    }
}

/**
 * Locked and Disabled never change, so a selection can't unlock a button. A listed id becomes
 * Selected, and a Selected button whose id has left the set returns to Default.
 */
private fun OutcomeState.update(selectedOutcomeIds: Set<String>): OutcomeState {
    return copy(
        viewState = if (this.viewState == OutcomeViewState.Locked || this.viewState == OutcomeViewState.Disabled) {
            this.viewState
        } else if (selectedOutcomeIds.contains(this.outcomeId)) {
            OutcomeViewState.Selected
        } else if (this.viewState == OutcomeViewState.Selected) {
            OutcomeViewState.Default
        } else {
            this.viewState
        }
    )
}

/**
 * Rows found again by id keep their place, player, teams and displayOrder but take the new line
 * and buttons. Rows that vanished are dropped, and rows found only in the response are inserted
 * afterwards.
 */
fun List<MarketListItemState>.update(
    response: ProgressiveParlayResponse,
    subcategoryId: Int,
    selectedOutcomeIds: Set<String>,
    filter: String,
): List<MarketListItemState> {
    val latestMarketList = getMarketListForLeagueProgressiveParley(
        filter = filter,
        subcategoryId = subcategoryId,
        eventOffers = response.mappedEventOffers,
        selectedOutcomeIds = selectedOutcomeIds,
    ).toMutableList()
    val updatedMarketList = mapNotNull { existing ->
        val new = existing.elementMatching(latestMarketList)
        if (new != null) {
            // Removing the match leaves only unmatched rows here and stops a second existing row
            // with the same id from claiming it.
            latestMarketList.remove(new)
            existing.copy(
                lineOdds = new.lineOdds,
                overBetButtonState = new.overBetButtonState,
                underBetButtonState = new.underBetButtonState,
            )
        } else {
            null
        }
    }.toMutableList()

    val newItems = latestMarketList // remaining new items that were not accounted for in the existing list
    // Each new row goes into its displayOrder group before the first row with a smaller line, or
    // just after the group. With no group, it goes at the end.
    newItems.forEach {
        val index = updatedMarketList.findIndex(it)
        if (index != -1) {
            updatedMarketList.add(index, it)
        } else {
            updatedMarketList.add(it)
        }
    }
    return updatedMarketList
}

private fun MarketListItemState.elementMatching(
    list: List<MarketListItemState>,
): MarketListItemState? {
    return list.firstOrNull { it.id == this.id }
}

/**
 * Looks only at rows with the same displayOrder. For lines "2.5","1.5" and a new "2.0", it returns
 * the index of "1.5". With no larger match it returns the index just after the group, or -1 if
 * there is no group.
 */
private fun List<MarketListItemState>.findIndex(newItem: MarketListItemState): Int {
    var lastIndex = -1
    forEachIndexed { index, item ->
        if (item.displayOrder == newItem.displayOrder) {
            // Lines are numeric strings, so compare them as numbers
            if (compareValues(newItem.lineOdds.toDoubleOrNull(), item.lineOdds.toDoubleOrNull()) > 0) {
                return index
            }
            lastIndex = index
        }
    }
    return if (lastIndex == -1) -1 else lastIndex + 1
}
