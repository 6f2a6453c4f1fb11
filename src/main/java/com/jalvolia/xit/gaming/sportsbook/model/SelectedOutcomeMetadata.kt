/*
 * Flattens one chosen betting outcome, together with its parent offer or market and its event,
 * into a single record of event, outcome, odds and offer fields. Two extension builders in the
 * companion map two API shapes onto this one record: an ApiOutcome with its ApiOffer, and a
 * Selection with its Market. Downstream code can then read one type whatever the source. Either
 * parent may be null. A missing parent leaves its fields null, except betOfferTypeId, which is a
 * non-null Int and goes through orZero.
 */
package com.jalvolia.xit.gaming.sportsbook.model

import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.betoffers.ApiOffer
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.betoffers.ApiOutcome
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.markets.Market
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.markets.Selection
import com.jalvolia.xit.gaming.sportsbook.util.extension.containsIgnoreCase
import com.jalvolia.xit.gaming.sportsbook.util.extension.orZero

/**
 * tags is an Array, so the generated equals and hashCode compare it by reference rather than by
 * content.
 */
data class SelectedOutcomeMetadata (
    // Event Info
    val displayGroupId: String?,
    val providerOfferId: String?,
    val subcategoryId: Int?,
    val betOfferTypeId: Int,
    val eventGroupId: String?,
    val eventId: String?,
    val eventTags: List<String>?,
    val eventName: String?,
    val startDate: String?,
    val eventStatusState: String?,
    // Outcome Info
    val outcomeId: String?,
    val outcomeLabel: String?,
    val line: Double?,
    val participant: String?,
    val main: Boolean?,
    val displayOddsAmerican: String?,
    val displayOddsFractional: String?,
    val displayOddsDecimal: String?,
    val trueOdds: Double?,
    // Bet offer info
    val offerIndex: Int?,
    val offerLabel: String?,
    val offerExtra: String?,
    val criterionName: String?,
    val tags: Array<String>? = null
) {
    companion object {
        /**
         * Offer-level ids, group index, label and extra come from the ApiOffer, and display group,
         * tags, name, start date and live status come from the Event. The outcome's own
         * criterionName and tags are copied unchanged.
         */
        fun ApiOutcome.fromApiAndModels(offer: ApiOffer?, event: Event?) : SelectedOutcomeMetadata =
            SelectedOutcomeMetadata(
                displayGroupId = event?.displayGroupId,
                providerOfferId = offer?.providerOfferId,
                subcategoryId = offer?.offerSubcategoryId,
                betOfferTypeId = offer?.betOfferTypeId.orZero(),
                eventGroupId = offer?.eventGroupId,
                eventId = offer?.eventId,
                eventTags = event?.tagKeys,
                eventName = event?.name,
                startDate = event?.startDate,
                eventStatusState = event?.liveEventInfo?.eventStatusState,
                outcomeId = providerOutcomeId,
                outcomeLabel = label,
                line = line,
                participant = participant,
                main = main,
                displayOddsAmerican = oddsAmerican,
                displayOddsFractional = oddsFractional,
                displayOddsDecimal = oddsDecimalDisplay,
                trueOdds = oddsDecimal,
                offerIndex = offer?.offerGroupIndex,
                offerLabel = offer?.label,
                offerExtra = offer?.extra,
                criterionName = criterionName,
                tags = tags
            )

        /**
         * Here the market id stands in as providerOfferId and leagueId as eventGroupId. The
         * integer points become a Double line, and participant is the first participant's name, or
         * null when there are none. offerIndex and offerExtra are always null. The criterion keeps
         * outcomeType only when containsIgnoreCase finds no match for it in
         * filteredOutOutcomeTypes. For example, "over" is dropped to null and "Correct Score" is
         * kept. A null outcomeType yields null either way.
         */
        fun Selection.fromApiAndModels(market: Market?, event: Event?) : SelectedOutcomeMetadata =
            SelectedOutcomeMetadata(
                displayGroupId = event?.displayGroupId,
                providerOfferId = market?.id,
                subcategoryId = market?.subcategoryId,
                betOfferTypeId = market?.marketType?.betOfferTypeId.orZero(),
                eventGroupId = market?.leagueId,
                eventId = market?.eventId,
                eventTags = event?.tagKeys,
                eventName = event?.name,
                startDate = event?.startDate,
                eventStatusState = event?.liveEventInfo?.eventStatusState,
                outcomeId = id,
                outcomeLabel = label,
                line = points?.toDouble(),
                participant = participants?.firstOrNull()?.name,
                main = main,
                displayOddsAmerican = displayOdds.american,
                displayOddsFractional = displayOdds.fractional,
                displayOddsDecimal = displayOdds.decimal,
                trueOdds = trueOdds.toDouble(),
                offerIndex = null,
                offerLabel = market?.name,
                offerExtra = null,
                criterionName = if (!filteredOutOutcomeTypes.containsIgnoreCase(outcomeType.orEmpty())) outcomeType else null,
                tags = tags
            )

        /**
         * Generic side labels that say nothing about the market, so they are never shown as a
         * criterion name for a Selection.
         */
        private val filteredOutOutcomeTypes = listOf("home", "away", "over", "under", "odd", "even", "tie", "draw", "yes", "no")
    }

}
