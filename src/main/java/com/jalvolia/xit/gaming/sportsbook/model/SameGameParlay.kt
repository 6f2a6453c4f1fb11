/*
 * Turns a sports-data PrePack and an Event into a SameGameParlay. fromPrePack maps each pre-pack
 * selection to an SGPSelection tagged with the pre-pack id and derives the in-house flag from the
 * feed id. It then builds SelectedSGPMetadata from event and pre-pack fields. It returns a parlay
 * that carries those selections, that metadata and the pre-pack's display odds.
 */
package com.jalvolia.xit.gaming.sportsbook.model

import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.sportsdata.PrePack
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.sportsdata.PrePackOriginPage

data class SameGameParlay(
    val id: String,
    val selections: List<SGPSelection>,
    val eventId: String? = null,
    val isLive: Boolean = false,
    val isSuspended: Boolean = false,
    val trueOdds: Double? = null,
    val isInHouseSgp: Boolean,
    val oddsAmerican: String? = null,
    val oddsDecimal: String? = null,
    val oddsFractional: String? = null,
    val selectedSGPMetadata: SelectedSGPMetadata? = null,
    val event: Event = Event.default()
) {
    companion object {
        fun fromPrePack(
            prePack: PrePack,
            event: Event,
            eventGroupId: String?,
            filterName: String,
            originPage: PrePackOriginPage
        ): SameGameParlay {
            // Each leg keeps its own eventId but takes prePack.id as prePackId; the metadata and
            // the parlay share this one list.
            val selections = prePack.selections.map { selection ->
                SGPSelection(
                    id = selection.id,
                    points = selection.points,
                    eventId = selection.eventId,
                    marketId = selection.marketId,
                    prePackId = prePack.id,
                    selectionName = selection.selectionName,
                    marketName = selection.marketName
                )
            }

            // Only an exact, case-sensitive feedId match counts as in-house; any other feed id
            // gives false.
            val isInternalMath = prePack.feedId == "InternalMathFeed"

            val selectedSGPMetadata = SelectedSGPMetadata(
                selections = selections,
                providerEventId = event.eventId,
                eventId = event.eventId,
                eventGroupId = eventGroupId,
                displayGroupId = event.displayGroupId,
                startDate = event.startDate,
                isInHouseSgp = isInternalMath,
                isLiveEvent = event.eventState == EventState.Live,
                isBetBuilderAvailable = event.isBetBuilderAvailable,
                prePackId = prePack.id,
                filterName = filterName,
                isSuspended = prePack.isSuspended,
                displayOdds = prePack.displayOdds,
                prePackOriginPage = originPage,
                prePackFeedId = prePack.feedId
            )

            return SameGameParlay(
                id = prePack.id,
                selections = selections,
                eventId = PrePack.getEventId(prePack),
                isLive = prePack.isLive,
                isSuspended = prePack.isSuspended,
                trueOdds = prePack.americanOdds.toDouble(),
                isInHouseSgp = isInternalMath,
                oddsAmerican = prePack.displayOdds.american,
                oddsDecimal = prePack.displayOdds.decimal,
                oddsFractional = prePack.displayOdds.fractional,
                selectedSGPMetadata = selectedSGPMetadata,
                event = event
            )
        }
    }
}
