/*
 * A LiveInGameAction that carries one DefaultSubcategory value for the default selected
 * subcategory.
 */
package com.jalvolia.xit.gaming.sportsbook.redux.liveingame.actions

import com.jalvolia.xit.gaming.sportsbook.repository.livebetoffers.DefaultSubcategory

data class UpdateDefaultSelectedSubcategory(
    val defaultSubcategory: DefaultSubcategory): LiveInGameAction
