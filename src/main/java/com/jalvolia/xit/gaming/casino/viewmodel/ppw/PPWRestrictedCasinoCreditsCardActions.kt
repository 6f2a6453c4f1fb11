/*
 * Actions of the restricted casino credits card: replacing its list of credit games, and tapping a
 * game icon by guid.
 */
package com.jalvolia.xit.gaming.casino.viewmodel.ppw

import com.jalvolia.redux.Action
import com.jalvolia.xit.gaming.casino.model.PPWCasinoCreditGame

sealed interface PPWRestrictedCasinoCreditsCardActions : Action {
    data class UpdateGames(val games: List<PPWCasinoCreditGame>) : PPWRestrictedCasinoCreditsCardActions

    data class ClickGameIcon(val guid: String) : PPWRestrictedCasinoCreditsCardActions
}
