/*
 * Actions of the card stack store: a fetch request, a new card list with its loading flag, and the
 * page swiped to.
 */
package com.jalvolia.xit.gaming.casino.viewmodel.ppw

import com.jalvolia.redux.Action

sealed interface PPWActions : Action {
    /**
     * Loads (again) every card's data.
     */
    object FetchCards : PPWActions

    data class UpdateCards(val isLoading: Boolean, val cards: List<PPWCardName>) : PPWActions

    data class CardSwiped(val position: Int) : PPWActions
}
