/*
 * Defines the actions dispatched for the progressive parlay page, each a ProgressiveParlayActions
 * subtype of Action: tutorial events, subcategory and odds-format choices, a search query, and
 * changes to the selected outcomes.
 */
package com.jalvolia.xit.gaming.sportsbook.viewmodel.leaguepage.progressiveparlay

import com.jalvolia.redux.Action
import com.jalvolia.xit.gaming.sportsbook.model.OddsFormatType
import com.jalvolia.xit.gaming.sportsbook.model.SelectedOutcome

interface ProgressiveParlayActions : Action {
    object DisplayProgressiveParlayTutorial : ProgressiveParlayActions
    object ClickProgressiveParlayTutorial : ProgressiveParlayActions
    data class SelectProgressiveParlaySubcategory(val subcategoryId: Int) : ProgressiveParlayActions
    data class UpdateOddsFormat(val oddsFormatType: OddsFormatType) : ProgressiveParlayActions
    data class SetSearchFilter(val query: String) : ProgressiveParlayActions
    /**
     * The outcome ID is nullable, so this action can be dispatched without any outcome.
     */
    data class SelectOutcome(val outcomeId: String?) : ProgressiveParlayActions
    data class UpdateReceivedSelectedOutcomes(val selectedOutcomes: List<String>) : ProgressiveParlayActions
    /**
     * Adding takes a whole SelectedOutcome, while removing needs only the outcome's ID.
     */
    data class AddSelectedOutcome(val selectedOutcome: SelectedOutcome) : ProgressiveParlayActions
    data class RemoveSelectedOutcome(val outcomeId: String) : ProgressiveParlayActions
}
