/*
 * Converts an ApiOutcome from the bet-offer contract into a Selection with non-null text and
 * decimal odds. fromApiOutcome is the only constructor path shown: it first decides whether the
 * outcome names a player, then copies the ids, label, three odds formats, line and tags. Missing
 * strings become empty, and a missing decimal price becomes zero.
 */
package com.jalvolia.xit.gaming.sportsbook.networking.api.contract.markets

import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.betoffers.ApiOutcome
import com.jalvolia.xit.gaming.sportsbook.util.extension.orDefault
import com.jalvolia.xit.gaming.sportsbook.util.extension.orZero
import java.math.BigDecimal

data class Selection(
    val id: String,
    val marketId: String,
    val label: String,
    val displayOdds: DisplayOdds,
    val trueOdds: BigDecimal,
    val points: BigDecimal?,
    val outcomeType: String?,
    val main: Boolean?,
    val participants: List<ParticipantSlim>?,
    val sortOrder: Int,
    val tags: Array<String>? = null,
) {
    companion object {
        fun fromApiOutcome(apiOutcome: ApiOutcome, dkPlayerId: String?, sortOrder: Int): Selection {
            // When either the outcome or the caller supplies a player id, the label is passed to
            // orDefault as the fallback name. Without any player id the raw participant is kept,
            // and a null result leaves participants null.
            val participant =
                when {
                    apiOutcome.dkPlayerId != null || dkPlayerId != null -> apiOutcome.participant.orDefault(apiOutcome.label)
                    else -> apiOutcome.participant
                }
            // trueOdds and points are built from each number's string form, so 1.91 becomes
            // BigDecimal "1.91" with scale 2.
            return Selection(
                id = apiOutcome.providerOutcomeId.orEmpty(),
                marketId = apiOutcome.providerOfferId.orEmpty(),
                label = apiOutcome.label.orEmpty(),
                displayOdds =
                    DisplayOdds(
                        apiOutcome.oddsAmerican.orEmpty(),
                        apiOutcome.oddsDecimalDisplay.orEmpty(),
                        apiOutcome.oddsFractional.orEmpty(),
                    ),
                trueOdds = BigDecimal(apiOutcome.oddsDecimal.orZero().toString()),
                points = apiOutcome.line?.let { line -> BigDecimal(line.toString()) },
                outcomeType = apiOutcome.criterionName,
                main = apiOutcome.main,
                participants =
                    participant?.let {
                        // The id falls back to the dkPlayerId argument whenever the outcome has
                        // no player id.
                        listOf(
                            ParticipantSlim(
                                id = apiOutcome.dkPlayerId ?: dkPlayerId,
                                name = participant,
                                type = "Player",
                            ),
                        )
                    },
                sortOrder = sortOrder,
                tags = apiOutcome.tags,
            )
        }
    }
}
