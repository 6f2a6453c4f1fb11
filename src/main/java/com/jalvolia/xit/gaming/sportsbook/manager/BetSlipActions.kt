/*
 * Bet-slip events, each a data class under the Action interface, so equality and copies come from
 * their payloads. Adding an outcome or SGP carries the full model, while removing one needs only
 * its id.
 */
package com.jalvolia.xit.gaming.sportsbook.manager

import com.jalvolia.redux.Action
import com.jalvolia.xit.gaming.sportsbook.model.BetSlipSGP
import com.jalvolia.xit.gaming.sportsbook.model.OddsBoostToken
import com.jalvolia.xit.gaming.sportsbook.model.SelectedOutcome
import com.jalvolia.xit.gaming.sportsbook.model.SelectedSGP
import com.jalvolia.xit.gaming.sportsbook.model.common.SelectionModel

interface BetSlipActions : Action {
  data class SelectOutcome(val outcome: SelectedOutcome) : BetSlipActions
  data class DeselectOutcome(val outcomeId: String) : BetSlipActions
  /**
   * XitSelectedOutcome is not imported, so it resolves from this same package.
   */
  data class ValidateSelection(
    val xitSelectedOutcome: XitSelectedOutcome,
  ) : BetSlipActions

  data class ResetSelections(val outcomesIds: List<String>) : BetSlipActions
  data class ResetSGPSelections(val sgps: List<BetSlipSGP>) : BetSlipActions
  data class ResetOddsBoostTokens(val oddsBoostTokens: List<OddsBoostToken>) : BetSlipActions
  data class AddSelections(
    val selections: List<SelectionModel>,
    val trackingData: Map<String, String>
  ) : BetSlipActions

  data class RemoveSelections(val selections: List<SelectionModel>) : BetSlipActions

  data class SelectSGP(val sgp: SelectedSGP) : BetSlipActions

  /**
   * Removes a same-game parlay by provider event id, while SelectSGP supplies the whole model.
   */
  data class DeselectSGP(val providerEventId: String) : BetSlipActions
}
