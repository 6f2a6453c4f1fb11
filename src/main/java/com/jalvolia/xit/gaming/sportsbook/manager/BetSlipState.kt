package com.jalvolia.xit.gaming.sportsbook.manager

import com.jalvolia.xit.gaming.sportsbook.model.BetSlipSGP
import com.jalvolia.xit.gaming.sportsbook.model.OddsBoostToken
import com.jalvolia.xit.gaming.sportsbook.model.common.SelectionModel

/**
 * What the bet slip holds, as far as the screens need it: the ids of the selected outcomes and
 * selections, the selected same-game parlays, the outcomes the host validated and the odds boosts.
 */
data class BetSlipState(
    val selectedOutcomeIds: Set<String> = emptySet(),
    val selectedSGPs: List<BetSlipSGP> = emptyList(),
    val validatedOutcomes: Map<String, XitSelectedOutcome> = emptyMap(),
    val oddsBoostTokens: Map<String, OddsBoostToken> = emptyMap(),
) {
    fun isSelected(outcomeId: String?): Boolean = outcomeId != null && outcomeId in selectedOutcomeIds

    /** True when every one of [selections] is selected (and there is at least one). */
    fun areSelected(selections: List<SelectionModel>): Boolean =
        selections.isNotEmpty() && selections.all { it.id in selectedOutcomeIds }

    /** A pre-packed parlay matches on its pre-pack id too; a built one on its event only. */
    fun isSGPSelected(eventId: String?, prePackId: String?): Boolean =
        eventId != null && selectedSGPs.any {
            it.providerEventId == eventId && (prePackId == null || it.prePackId == prePackId)
        }
}
