package com.jalvolia.xit.gaming.sportsbook.init

import com.jalvolia.xit.gaming.sportsbook.manager.XitSelectedOutcome
import com.jalvolia.xit.gaming.sportsbook.model.BetSlipSGP
import com.jalvolia.xit.gaming.sportsbook.model.BetSlipSettings
import com.jalvolia.xit.gaming.sportsbook.model.OddsBoostToken
import com.jalvolia.xit.gaming.sportsbook.model.SelectedOutcome
import com.jalvolia.xit.gaming.sportsbook.model.SelectedSGP
import com.jalvolia.xit.gaming.sportsbook.model.common.SelectionModel

/**
 * The host's bet slip. The SDK hands it the outcomes, same-game parlays and selections the user
 * picks (handle*), and the host tells the SDK what its bet slip holds through the register*
 * callbacks (resets, validated outcomes, odds boosts, settings).
 */
interface BetSlipProvider {
    fun handleAddOutcome(outcome: SelectedOutcome)
    fun handleRemoveOutcome(outcomeId: String)
    fun handleAddSGP(sgp: SelectedSGP)
    fun handleRemoveSGP(sgpId: String)
    fun handleAddSelections(selections: List<SelectionModel>, trackingData: Map<String, String>)
    fun handleRemoveSelections(selections: List<SelectionModel>)
    fun handleProgressiveParlayAddOutcome(outcome: SelectedOutcome)
    fun handleProgressiveParlayRemoveOutcome(outcomeId: String)

    /** Returns the current settings; [callback] gets every later change. */
    fun registerBetSlipSettingsChangedCallback(callback: (BetSlipSettings) -> Unit): BetSlipSettings

    /** [callback] gets the ids of the outcomes in the host's progressive parlay. */
    fun registerProgressiveParlaySelectionsUpdate(callback: (List<String>) -> Unit)

    /** Returns the current odds boost tokens; [callback] gets every later list. */
    fun registerResetOddsBoostTokensCallback(callback: (List<OddsBoostToken>) -> Unit): List<OddsBoostToken>

    /** [callback] gets the ids of the outcomes the bet slip holds after a change on the host side. */
    fun registerResetSelectedOutcomesCallback(callback: (List<String>) -> Unit)

    /** [callback] gets the same-game parlays the bet slip holds after a change on the host side. */
    fun registerResetSelectedSGPsCallback(callback: (List<BetSlipSGP>) -> Unit)

    /** [callback] gets each outcome the bet slip has validated (current odds, closed or not). */
    fun registerValidationCallback(callback: (XitSelectedOutcome) -> Unit)

    fun unregisterBetSlipSettingsChangedCallback()
    fun unregisterResetOddsBoostsTokensCallback()
    fun unregisterResetSelectedOutcomesCallback()
    fun unregisterResetSelectedSGPsCallback()
    fun unregisterValidationCallback()
}
