/*
 * Defines the user and lifecycle actions that the event page store accepts. Each one is a Redux
 * Action.
 */
package com.jalvolia.xit.gaming.sportsbook.viewmodel.eventpage

import com.jalvolia.redux.Action
import com.jalvolia.xit.gaming.sportsbook.util.RefreshAction

sealed interface EventPageActions : Action {
    /**
     * scrollToCategory defaults to false, so a selection only asks for scrolling when the caller
     * sets it.
     */
    data class SelectCategory(
        val selectedCategoryId: Int,
        val selectedCategoryName: String,
        val scrollToCategory: Boolean = false
    ) : EventPageActions

    data class Refresh(
        val refreshAction: RefreshAction,
        val isPullToRefresh: Boolean
    ) : EventPageActions

    /**
     * These are singleton objects with no payload, so every pause or resume dispatch is the same
     * instance.
     */
    object OnPaused : EventPageActions
    object OnResumed : EventPageActions

    data class ToggleSubcategoryExpansion(
        val subcategoryId: Int,
        val categoryId: Int
    ) : EventPageActions

    data class SwitchEvent(val eventId: String) : EventPageActions
}
