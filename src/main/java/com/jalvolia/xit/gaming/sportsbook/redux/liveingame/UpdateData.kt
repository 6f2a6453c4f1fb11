/*
 * A LiveInGameAction that carries SportCategory values keyed by string.
 */
package com.jalvolia.xit.gaming.sportsbook.redux.liveingame

import com.jalvolia.xit.gaming.sportsbook.model.SportCategory

data class UpdateData(
    val data: Map<String, SportCategory>): LiveInGameAction
