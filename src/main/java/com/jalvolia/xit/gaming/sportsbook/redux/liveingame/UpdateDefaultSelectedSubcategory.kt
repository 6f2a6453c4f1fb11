/*
 * Defines the live in-game action that carries the DefaultSubcategory to record as the default
 * selected one.
 */
package com.jalvolia.xit.gaming.sportsbook.redux.liveingame

import com.jalvolia.xit.gaming.sportsbook.repository.livebetoffers.DefaultSubcategory

internal data class UpdateDefaultSelectedSubcategory(
    val defaultSubcategory: DefaultSubcategory,
) : LiveInGameAction
