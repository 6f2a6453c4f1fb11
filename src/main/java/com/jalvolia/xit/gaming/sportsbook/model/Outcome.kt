/*
 * Builds the Outcome model from three network shapes: a bet-offer outcome with its offer, a market
 * selection with its market, and an unboosted price record. The two event-based factories each
 * work out which of the event's two participants the outcome belongs to, pick a player id, look up
 * an optional player image and attach metadata through fromApiAndModels. The offer factory also
 * calls the unboosted factory to nest the pre-boost prices in unboostedOutcome. Locked and
 * suspended flags come from offer or market state.
 */
package com.jalvolia.xit.gaming.sportsbook.model

import com.jalvolia.xit.gaming.sportsbook.init.PlayerImageProvider
import com.jalvolia.xit.gaming.sportsbook.model.SelectedOutcomeMetadata.Companion.fromApiAndModels
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.betoffers.ApiOffer
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.betoffers.ApiOutcome
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.betoffers.UnboostedOutcome
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.markets.Market
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.markets.Selection
import com.jalvolia.xit.gaming.sportsbook.util.PlayerImageSize
import com.jalvolia.xit.gaming.sportsbook.util.extension.orDefault

/**
 * Every property has a default, so any factory may leave fields unset; unboostedOutcome is the
 * only mutable property.
 */
data class Outcome(
    val id: String? = null,
    val providerId: Int? = null,
    val providerOfferId: String? = null,
    val label: String? = null,
    val criterionName: String? = null,
    val line: Double? = null,
    val oddsAmerican: String? = null,
    val oddsDecimalDisplay: String? = null,
    val oddsFractional: String? = null,
    val trueOdds: Double? = null,
    val participantPlayer: String? = null,
    val participant: String? = null,
    val dkPlayerId: String? = null,
    var unboostedOutcome: Outcome? = null,
    val isSuspended: Boolean = false,
    val isLocked: Boolean = false,
    val main: Boolean = false,
    val associatedParticipant: AssociatedParticipant? = null,
    val selectedOutcomeMetadata: SelectedOutcomeMetadata? = null,
    val imageUrl: String? = null,
    val tags: Array<String>? = null
) {

    /**
     * Computed once when the object is built, so a null or empty dkPlayerId both give false.
     */
    val hasPlayer = !dkPlayerId.isNullOrEmpty()

    companion object {
        fun fromApi(
            outcome: ApiOutcome,
            offer: ApiOffer,
            event: Event,
            playerImageProvider: PlayerImageProvider? = null
        ): Outcome {
            val playerId = outcome.dkPlayerId orDefault offer.dkPlayerId
            // Participant1 is checked first, so a value equal to both participant names resolves
            // to Participant1; a label such as "Over" that matches neither gives null, and a null
            // label or participant also matches a null participant name.
            val associatedParticipant = when {
                listOf(outcome.label, outcome.participant).contains(event.participant1) -> AssociatedParticipant.Participant1
                listOf(outcome.label, outcome.participant).contains(event.participant2) -> AssociatedParticipant.Participant2
                else -> null
            }
            // providerId is always null here; isLocked is true when the outcome is hidden or when
            // offer.isOpen is false or null, since "!= true" treats null as closed; imageUrl stays
            // null when there is no player id or no provider.
            return Outcome(
                id = outcome.providerOutcomeId,
                providerId = null,
                providerOfferId = outcome.providerOfferId,
                label = outcome.label,
                oddsAmerican = outcome.oddsAmerican,
                oddsDecimalDisplay = outcome.oddsDecimalDisplay,
                oddsFractional = outcome.oddsFractional,
                trueOdds = outcome.oddsDecimal,
                line = outcome.line,
                main = outcome.main.orDefault(false),
                participantPlayer = outcome.participant,
                participant = outcome.participant,
                criterionName = outcome.criterionName,
                unboostedOutcome = outcome.unboostedOutcome?.let { fromApi(it) },
                isLocked = outcome.hidden orDefault false || offer.isOpen != true,
                isSuspended = offer.isSuspended orDefault false,
                associatedParticipant = associatedParticipant,
                selectedOutcomeMetadata = outcome.fromApiAndModels(offer, event),
                imageUrl = playerId?.let { playerImageProvider?.getPlayerImage(offer.eventGroupId, it) },
                dkPlayerId = playerId,
                tags = outcome.tags
            )
        }
        fun fromApi(selection: Selection,
                    market: Market,
                    event: Event,
                    playerImageProvider: PlayerImageProvider?
        ): Outcome {
            // participant is the first Player or Unknown entry, while outcomeParticipant is simply
            // the first entry of any type and serves as a name fallback.
            val participant = selection.participants?.firstOrNull {it.type == "Player" || it.type == "Unknown"}
            val outcomeParticipant = selection.participants?.firstOrNull()
            // Fall back to the market's player when the selection has no participant id
            val playerId = if (participant?.id == null && market.participants?.any { it.type == "Player" } == true) {
                // first cannot throw here because the condition already confirmed a Player entry
                // exists.
                market.participants?.first { it.type == "Player" }?.id
            } else if (participant?.type == "Player") participant?.id else null

            // Matches on the first participant's name rather than the Player-or-Unknown one chosen
            // above.
            val associatedParticipant = when {
                listOf(selection.label, outcomeParticipant?.name).contains(event.participant1) -> AssociatedParticipant.Participant1
                listOf(selection.label, outcomeParticipant?.name).contains(event.participant2) -> AssociatedParticipant.Participant2
                else -> null
            }
            // This path never locks the outcome and never nests an unboosted outcome; participant
            // falls back to the first participant's name, and the image is requested in the Small
            // size by league.
            return Outcome(
                id = selection.id,
                providerId = null,
                providerOfferId = selection.marketId,
                label = selection.label,
                oddsAmerican = selection.displayOdds.american,
                oddsDecimalDisplay = selection.displayOdds.decimal,
                oddsFractional = selection.displayOdds.fractional,
                trueOdds = selection.trueOdds.toDouble(),
                line = selection.points?.toDouble(),
                main = selection.main.orDefault(false),
                participantPlayer = participant?.name,
                dkPlayerId = playerId,
                participant = participant?.name orDefault outcomeParticipant?.name,
                criterionName = selection.outcomeType,
                unboostedOutcome = null,
                isLocked = false,
                isSuspended = market.isSuspended orDefault false,
                associatedParticipant = associatedParticipant,
                selectedOutcomeMetadata = selection.fromApiAndModels(market, event),
                imageUrl = playerId?.let { playerImageProvider?.getPlayerImage(market.leagueId, it, PlayerImageSize.Small) },
                tags = selection.tags
            )
        }
        // Copies only the odds and the boosted outcome id; every other field keeps its default, so
        // the result is never locked, suspended or marked main.
        fun fromApi(outcome: UnboostedOutcome): Outcome {
            return Outcome(
                id = outcome.boostedOutcomeId,
                providerId = null,
                providerOfferId = null,
                label = null,
                oddsAmerican = outcome.oddsAmerican,
                oddsDecimalDisplay = outcome.oddsDecimalDisplay,
                oddsFractional = outcome.oddsFractional,
                trueOdds = outcome.oddsDecimal,
                line = null,
                main = false,
                participantPlayer = null,
                dkPlayerId = null,
                participant = null,
                criterionName = null,
                unboostedOutcome = null
            )
        }
    }
}
